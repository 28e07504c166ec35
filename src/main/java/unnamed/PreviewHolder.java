package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.sp.launcher.grahpics.GridCustomizationsProvider;

/**
 * One live preview of GridCustomizationsProvider: released when the caller's process dies or when
 * the caller sends any message to its callback messenger.
 */
public final class PreviewHolder implements IBinder.DeathRecipient, Handler.Callback {
    public final GridCustomizationsProvider provider;
    public final PreviewRequest request;
    public boolean released;

    public PreviewHolder(GridCustomizationsProvider provider, PreviewRequest request) {
        this.provider = provider;
        this.request = request;
    }

    @Override
    public void binderDied() {
        provider.releasePreview(this);
    }

    @Override
    public boolean handleMessage(Message message) {
        provider.releasePreview(this);
        return true;
    }
}
