package unnamed;

import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.welrovan.lib.theme.widget.model.WidgetEntry;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of WidgetPreviewViewModel (kind 19): downloads the widget's archive to
 * widget_res/type/name.zip, unpacks it (WidgetInstallRunnable) and posts PreviewReady; a failed
 * download posts PreviewFailed.
 */
public final class LoadWidgetPreview implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final WidgetPreviewViewModel viewModel;
    public final WidgetEntry entry;
    public final int kind;

    public LoadWidgetPreview(WidgetPreviewViewModel viewModel, WidgetEntry entry, kotlin.coroutines.Continuation<?> continuation, int kind) {
        this.viewModel = viewModel;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        if (kind != 19) return Unit.INSTANCE;
        String url = entry.getDownloadUrl();
        if (url == null || entry.getWidgetType() == null || entry.getWidgetName() == null) {
            viewModel.mutablePreviewState.postValue(PreviewFailed.INSTANCE);
            return Unit.INSTANCE;
        }
        File archive = PrefUtils.Companion.getWidgetFile(viewModel.application, entry.getWidgetType(), entry.getWidgetName());
        WidgetInstallRunnable install = new WidgetInstallRunnable(viewModel.application, entry.getWidgetType(), entry.getWidgetName(), url);
        Request.Companion.downloadFile(viewModel.application, url, archive, new Request.DownloadCallback() {
            @Override
            public void onSuc() {
                install.invoke();
                viewModel.mutablePreviewState.postValue(PreviewReady.INSTANCE);
            }

            @Override
            public void onError() {
                viewModel.mutablePreviewState.postValue(PreviewFailed.INSTANCE);
            }
        });
        return Unit.INSTANCE;
    }
}
