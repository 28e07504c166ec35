package unnamed;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The icon mask choices of the icon style screen (ClickHandler3 kind 4): one mask is selected at a
 * time; a mask other than "none" needs an icon back from iconBack.
 */
public final class IconMaskAdapter {
    public final FragmentActivity activity;
    public final IconBackPanel iconBack;
    public final ArrayList selectedOptions = new ArrayList();
    public ImageView selectedView;
    /** Opens the mask's edit sheet. */
    public DecorationListener dialogCallback;
    /** Told the selected masks after each change. */
    public Consumer<ArrayList> listener;

    public IconMaskAdapter(FragmentActivity activity, IconBackPanel iconBack) {
        this.activity = activity;
        this.iconBack = iconBack;
    }

    public static void notifySelectionChanged(IconMaskAdapter adapter) {
        if (adapter.listener != null) {
            adapter.listener.accept(adapter.selectedOptions);
        }
    }
}
