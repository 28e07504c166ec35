/*
 * Handles a long press on a RecyclerView item at a fixed position by asking whether to delete it.
 * Kind chooses between a HomeActivity icon config list and a wallpaper list. The target is cast to
 * HomeActivity or WallpaperViewHolder2 and the adapter to the matching type, so all three
 * constructor arguments must agree with kind. The deletion itself runs only from the dialog's
 * positive button.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.bean.IconConfig;
import com.ironsource.sdk.mediation.R;

public final class LongClickDeleteListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final RecyclerView.Adapter adapter;
    /**
     * Captured when the listener is made and used as the index into the adapter's items.
     */
    public final int position;

    public LongClickDeleteListener(RecyclerView.Adapter adapter, int position, Object target, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        Object obj = this.target;
        int i = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                IconConfigAdapter iconAdapter = (IconConfigAdapter) adapter;
                HomeActivity activity = (HomeActivity) obj;

                // Titles listed in builtInTitles cannot be deleted, so no dialog appears for them.
                // The Chinese strings ask the user to confirm deleting the named icon pack, and
                // DialogClickHandler with kind 5 carries the context and config for the delete.
                if (!ArrayUtilsKt.contains(HomeActivity.builtInTitles, ((IconConfig) iconAdapter.items.get(i)).getTitle())) {
                    Context context = v.getContext();
                    context.getClass();
                    IconConfig iconConfig = (IconConfig) iconAdapter.items.get(i);
                    iconConfig.getClass();
                    new MaterialAlertDialogBuilder(context, 2132017543)
                            .setTitle((CharSequence) ("删除 " + iconConfig.getTitle()))
                            .setMessage((CharSequence) "确定要删除这个图标包吗？")
                            .setPositiveButton((CharSequence) "删除", new DialogClickHandler(activity, 5, context, iconConfig))
                            .setNegativeButton((CharSequence) "取消", null)
                            .show();
                }
                // Returning false leaves the long press unconsumed, even when the dialog was
                // shown.
                return false;
            default:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) adapter;
                WallpaperViewHolder2 holder = (WallpaperViewHolder2) obj;
                // Position 0 is never offered for deletion, but the press is still consumed.
                if (i != 0) {
                    ImageView imageView = holder.iconView;
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(wallpaperAdapter.view.context, 2132017539);
                    materialAlertDialogBuilder.setTitle((CharSequence) "Delete wallpaper").setMessage((CharSequence) "Are you sure you want to delete this wallpaper?").setNegativeButton(R.string.cancel, null).setPositiveButton((CharSequence) "Delete", new SettingsDialogListener(3, wallpaperAdapter, imageView));
                    Drawable background = materialAlertDialogBuilder.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize((int) (Resources.getSystem().getDisplayMetrics().density * 20));
                    }
                    materialAlertDialogBuilder.show();
                }
                return true;
        }
    }
}
