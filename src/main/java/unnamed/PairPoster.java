package unnamed;

/**
 * Posts a pair of integers as progress: kind 0 as download progress, any other kind as extraction
 * progress.
 */
public final class PairPoster implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final ThemeOnlineViewModel viewModel;

    public PairPoster(ThemeOnlineViewModel themeOnlineViewModel, int i) {
        this.kind = i;
        this.viewModel = themeOnlineViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Integers; null fails on unboxing.
        int first = (Integer) obj;
        int second = (Integer) obj2;
        switch (this.kind) {
            case 0:
                ThemeOnlineViewModel themeOnlineViewModel = this.viewModel;
                // postValue allows this to be called off the main thread.
                themeOnlineViewModel.progressState.postValue(new DownloadProgress(first, second));
                return kotlin.Unit.INSTANCE;
            default:
                ThemeOnlineViewModel extractingViewModel = this.viewModel;
                extractingViewModel.progressState.postValue(new ExtractingProgress(first, second));
                return kotlin.Unit.INSTANCE;
        }
    }

}
