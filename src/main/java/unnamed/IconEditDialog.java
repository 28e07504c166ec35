package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gardera.launcher.model.data.ItemInfo;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

/**
 * The home screen's "edit icon" dialog: one item's icon and label. Tapping the icon opens the
 * picker (ClickHandler3 kind 2, then MediaPickClickListener), the switch applies the icon to the
 * app everywhere (SwitchCheckedListener kind 1), and the buttons are IconEditDialogListener's
 * (mode 0 cancels, mode 1 saves). The launcher keeps the open one in iconEditDialog.
 */
public final class IconEditDialog {
    public final Launcher launcher;
    public final Context context;
    public final IconCache iconCache;
    public Dialog dialog;
    /** The dialog's content: the preview, the label field (R.id.info_edit_text) and the switch. */
    public View contentView;
    public ImageView iconPreview;
    /** The view that was long-pressed, and the item it shows. */
    public View targetView;
    public View editTarget;
    public ItemInfo itemInfo;
    public String originalTitle;
    /** The label typed before the picker opened. */
    public String iconLabel;
    public boolean titleChanged;
    public boolean iconChanged;
    /** Save the icon for the app itself, not only for this item. */
    public boolean applyToApp;
    /** The "apply to app" switch's state. */
    public boolean checked;
    public boolean pickedImage;
    public boolean cropEnabled;
    /** The icon picked but not yet saved, and where it came from. */
    public Bitmap pendingIcon;
    public Object pendingIconSource;

    public IconEditDialog(Launcher launcher) {
        this.launcher = launcher;
        this.context = launcher;
        this.iconCache = launcher.iconCache;
    }

    /** Opens the dialog for view (its tag is the item unless info is given). */
    public void showEditor(View view, ItemInfo info) {
        editTarget = view;
        targetView = view;
        itemInfo = info != null ? info : (view != null && view.getTag() instanceof ItemInfo ? (ItemInfo) view.getTag() : null);
        if (itemInfo == null) {
            return;
        }
        originalTitle = itemInfo.title != null ? itemInfo.title.toString() : null;
        titleChanged = false;
        iconChanged = false;
        applyToApp = false;
        checked = false;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, 0);
        iconPreview = new ImageView(context);
        Drawable icon = currentIcon(view);
        if (icon != null) {
            iconPreview.setImageDrawable(icon);
        }
        EditText label = new EditText(context);
        label.setId(R.id.info_edit_text);
        label.setSingleLine(true);
        label.setText(iconLabel != null ? iconLabel : originalTitle);
        iconPreview.setOnClickListener(new ClickHandler3(2, this, label));
        SwitchCompat toApp = new SwitchCompat(context);
        toApp.setText("Apply to app");
        SwitchCheckedListener switchListener = new SwitchCheckedListener(this, 1);
        // The switch's listener keeps checked; saving reads applyToApp.
        toApp.setOnCheckedChangeListener((button, isChecked) -> {
            switchListener.onCheckedChanged(button, isChecked);
            applyToApp = checked;
        });
        content.addView(iconPreview, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        content.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(toApp, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentView = content;
        dialog = new MaterialAlertDialogBuilder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new IconEditDialogListener(this, 1))
                .setNegativeButton(android.R.string.cancel, new IconEditDialogListener(this, 0))
                .show();
        launcher.iconEditDialog = this;
    }

    private static Drawable currentIcon(View view) {
        if (view instanceof TextView) {
            Drawable[] drawables = ((TextView) view).getCompoundDrawables();
            for (Drawable d : drawables) {
                if (d != null) {
                    return d.getConstantState() != null ? d.getConstantState().newDrawable() : d;
                }
            }
        }
        return null;
    }

    /** Puts the item's own icon (the cached one) back in the preview. */
    public static void resetIcon(IconEditDialog dialog) {
        dialog.pendingIcon = null;
        dialog.pendingIconSource = null;
        if (dialog.itemInfo == null || dialog.iconPreview == null) {
            return;
        }
        Bitmap bitmap = dialog.iconCache != null ? dialog.iconCache.loadIcon(dialog.itemInfo.getIntent(), UserHandles.myUser()) : null;
        if (bitmap != null) {
            dialog.iconPreview.setImageBitmap(bitmap);
        }
        dialog.iconChanged = true;
    }

    /** Shows the launcher's own icon as the item's icon. */
    public static void applySelfIcon(IconEditDialog dialog) {
        if (dialog.iconPreview == null) {
            return;
        }
        Drawable own = dialog.context.getApplicationInfo().loadIcon(dialog.context.getPackageManager());
        Bitmap bitmap = dialog.iconCache != null ? dialog.iconCache.toBitmap(own) : null;
        if (bitmap != null) {
            dialog.iconPreview.setImageDrawable(new BitmapDrawable(dialog.context.getResources(), bitmap));
            dialog.pendingIcon = bitmap;
            dialog.iconChanged = true;
        }
    }

    /** Whether the label in the field differs from the item's title. */
    public boolean labelChanged(CharSequence label) {
        return !TextUtils.equals(originalTitle, label);
    }
}
