/*
 * Kotlin two-argument function that posts a progress pair to the view model's progressState: kind
 * 0 posts DownloadProgress, any other kind posts ExtractingProgress.
 */
package unnamed;

public final class PairPoster implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final ThemeOnlineViewModel viewModel;

    public PairPoster(ThemeOnlineViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed as Integer, so a null or a value of another type throws;
        // postValue allows calls from any thread.
        int first = (Integer) obj;
        int second = (Integer) obj2;
        switch (this.kind) {
            case 0:
                this.viewModel.progressState.postValue(new DownloadProgress(first, second));
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.progressState.postValue(new ExtractingProgress(first, second));
                return kotlin.Unit.INSTANCE;
        }
    }

}
