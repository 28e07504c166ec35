/*
 * Relays events from an icon-decoration panel's controls and loaders back into the shared
 * IconDecorationPanel. The three setters write a value onto the panel's selected option and
 * refresh the panel. onOptionsLoaded replaces the panel's option list, selects its first entry and
 * updates the adapter and count label. onSuccess posts a ResultRunnable to the panel's view, with
 * a code that depends on kind. The panel object is the only state, and it is shared with the panel
 * itself.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;
import java.util.List;

public final class OptionsFetchedListener implements DecorationListener, ResultCallback, OptionsLoadedCallback {

    /**
     * Selects behaviour in onError and onSuccess: kinds 1 and 2 log nothing on error, and kind 1
     * posts result code 3 where every other kind posts 4.
     */
    public final int kind;
    public final IconDecorationPanel panel;

    public OptionsFetchedListener(IconDecorationPanel panel, int kind) {
        this.kind = kind;
        this.panel = panel;
    }

    // No-op callbacks.
    private final void reportError(Throwable e) {
    }

    private final void reportFailure(Throwable e) {
    }

    @Override
    public void setDecScale(float decScale) {
        // While no option is selected the value is dropped, not stored; after a change the static
        // refresh redraws the panel from selectedOption.
        IconDecorationPanel iconDecorationPanel = this.panel;
        IconDecOption iconDecOption = iconDecorationPanel.selectedOption;
        if (iconDecOption != null) {
            iconDecOption.decScale = decScale;
            IconDecorationPanel.refresh(iconDecorationPanel);
        }
    }

    @Override
    public void setOffsetY(float offsetY) {
        // Same null guard as setDecScale, so an offset set before options load is lost.
        IconDecorationPanel iconDecorationPanel = this.panel;
        IconDecOption iconDecOption = iconDecorationPanel.selectedOption;
        if (iconDecOption != null) {
            iconDecOption.offsetY = offsetY;
            IconDecorationPanel.refresh(iconDecorationPanel);
        }
    }

    @Override
    public void setOffsetX(float offsetX) {
        IconDecorationPanel iconDecorationPanel = this.panel;
        IconDecOption iconDecOption = iconDecorationPanel.selectedOption;
        if (iconDecOption != null) {
            iconDecOption.offsetX = offsetX;
            IconDecorationPanel.refresh(iconDecorationPanel);
        }
    }

    @Override
    public void onOptionsLoaded(List list) {
        IconDecorationPanel iconDecorationPanel = this.panel;
        Context context = iconDecorationPanel.context;
        ArrayList options = iconDecorationPanel.options;
        // Clearing before addAll makes a reload replace the list rather than append to it; an
        // empty result keeps the previous selectedOption unchanged.
        options.clear();
        options.addAll(list);
        // The first fetched option becomes the selection.
        if (options.size() > 0) {
            iconDecorationPanel.selectedOption = (IconDecOption) options.get(0);
        }
        // The adapter may still be null; the list itself is updated either way.
        RecyclerView.Adapter adapter = iconDecorationPanel.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The count label is written only when more than one decoration is allowed; it formats a
        // string resource with the option count and the maximum, for example 2 and 5.
        if (DecorationLimits.getMaxCount(context) > 1) {
            iconDecorationPanel.countText.setText(context.getResources().getString(2131952114,
                    Integer.valueOf(options.size()), Integer.valueOf(DecorationLimits.getMaxCount(context))));
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 1:
            case 2:
                break;
            default:
                // Other kinds log only a non-null error; a null error is ignored.
                if (error != null) {
                    Log.e("OptionsFecthedListener", "Error loading options", error);
                    break;
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 1:
                // Without a listener nothing is posted; the themed-icon preview flag is read now
                // and passed in, and the post runs the runnable later on the view's thread.
                if (this.panel.listener != null) {
                    boolean isAvailable = SharedComponents.getMainCache().forContext(this.panel.view.getContext()).isThemedIconPreviewEnabled();
                    this.panel.view.post(new ResultRunnable(3, this, isAvailable));
                    break;
                }
                break;
            default:
                if (this.panel.listener != null) {
                    boolean isAvailable = SharedComponents.getMainCache().forContext(this.panel.view.getContext()).isThemedIconPreviewEnabled();
                    this.panel.view.post(new ResultRunnable(4, this, isAvailable));
                    break;
                }
                break;
        }
    }
}
