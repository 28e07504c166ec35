/*
 * Click handler shared by several theme preferences, with the behaviour chosen by the action code
 * given at construction. Codes 0 and 1 open the store tab activity. Codes 2 and 3 show a seek-bar
 * dialog for icon scale or text size, whose confirm button hands the seek bar to
 * ConfirmClickListener, and any other code starts a font scan with a progress dialog. The font
 * scan posts a request to a handler on a background looper held by the ItemSelection singleton,
 * and ScanProgressHandler is given the dialog's views to update.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.ThemePreFragment;

public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {

    public PreferenceClickHandler(ThemePreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Selects the branch in onPreferenceClick; any value other than 0 to 3 starts a font scan.
     */
    public final int action;

    public final ThemePreFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch(this.action) {
            case 0:
                // Sets the fragment's pendingSummaryUpdate flag before leaving for the store
                // activity.
                this.fragment.pendingSummaryUpdate = true;
                // Opens the store with no tab and false, while code 1 names the "THEME" tab and
                // passes true.
                KKStoreTabHostActivity.startWithTab(this.fragment.mContext, null, false);
                break;
            case 1:
                KKStoreTabHostActivity.startWithTab(this.fragment.mContext, "THEME", true);
                break;
            case 2: {
                Activity activity = this.fragment.getActivity();
                View vsl_view = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar iconSizeSB = (SeekBar)vsl_view.findViewById(R.id.drawerIconSizeseekBar);
                TextView iconSizeTV = (TextView)vsl_view.findViewById(R.id.drawerIconSizetextView);
                // The scale factor is shown as a truncated whole percent; e.g. 0.87 gives 87%.
                int scalePercent = (int)(LauncherUtils.getIconScale(activity) * 100.0F);
                iconSizeTV.setText(scalePercent + "%");
                // Progress 0 stands for 50%, so progress is percent minus 50: 87% gives progress
                // 37.
                iconSizeSB.setProgress(scalePercent - 50);
                // The label and mode 9 go to SeekBarTextListener, which receives the bar's
                // changes.
                iconSizeSB.setOnSeekBarChangeListener(new SeekBarTextListener(iconSizeTV, 9));
                MaterialAlertDialogBuilder iconScaleDialog = new MaterialAlertDialogBuilder(activity);
                // The seek bar is handed to ConfirmClickListener with selector 1, and cancel
                // passes no listener, so cancelling only dismisses.
                iconScaleDialog.setTitle(R.string.pref_all_icon_scale_title)
                        .setView(vsl_view)
                        .setPositiveButton(R.string.confirm, new ConfirmClickListener(this.fragment, activity, iconSizeSB, 1))
                        .setNegativeButton(R.string.cancel, null);

                Drawable background = iconScaleDialog.getBackground();

                // Corners are rounded only when the Material background is a shape drawable; other
                // backgrounds keep their shape.
                if (background instanceof MaterialShapeDrawable) {
                    float cornerSize = this.fragment.getResources().getDimension(R.dimen.theme_card_round_corner);
                    ((MaterialShapeDrawable)background).setCornerSize(cornerSize);
                }

                iconScaleDialog.show();
                break;
            }
            case 3: {
                Activity activity = this.fragment.getActivity();
                View vsl_view = activity.getLayoutInflater().inflate(R.layout.preference_seekbar_drawericonsize, null);
                SeekBar iconSizeSB = (SeekBar)vsl_view.findViewById(R.id.drawerIconSizeseekBar);
                TextView iconSizeTV = (TextView)vsl_view.findViewById(R.id.drawerIconSizetextView);
                TextView textHintTV = (TextView)vsl_view.findViewById(R.id.drawerIconSizetextHint);
                textHintTV.setText(R.string.pref_text_size_hint);
                // Here progress maps one-to-one to percent over 0 to 150; e.g. a stored 1.2 shows
                // 120% at progress 120.
                iconSizeSB.setMax(150);
                // Defaults to 1.0 when the preference is unset, so the dialog then shows 100%.
                int sizePercent = (int)(PreferenceManager.getDefaultSharedPreferences(activity).getFloat("pref_theme_all_text_size", 1.0F) * 100.0F);
                iconSizeTV.setText(sizePercent + "%");
                iconSizeSB.setProgress(sizePercent);
                iconSizeSB.setOnSeekBarChangeListener(new SeekBarTextListener(iconSizeTV, 8));
                MaterialAlertDialogBuilder dialogSelectSize = new MaterialAlertDialogBuilder(activity);
                // Built like the icon-scale dialog, but ConfirmClickListener gets selector 0
                // instead of 1.
                dialogSelectSize.setTitle(R.string.pref_theme_all_text_size_title)
                        .setView(vsl_view)
                        .setPositiveButton(R.string.confirm, new ConfirmClickListener(this.fragment, activity, iconSizeSB, 0))
                        .setNegativeButton(R.string.cancel, null);
                Drawable background = dialogSelectSize.getBackground();
                if (background instanceof MaterialShapeDrawable) {
                    float cornerSize = this.fragment.getResources().getDimension(R.dimen.theme_card_round_corner);
                    ((MaterialShapeDrawable)background).setCornerSize(cornerSize);
                }

                dialogSelectSize.show();
                break;
            }
            default:
                // Any exception from building or showing the scan dialog is dropped, so the click
                // still returns normally.
                try {
                    showFontScanDialog();
                } catch (Exception ignored) {
                }
                break;
        }

        // Returning false reports the click as not consumed.
        return false;
    }

    public void showFontScanDialog() {
        Activity activity = this.fragment.getActivity();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.theme_scan_font_dialog, null);
        TextView pkgTV = (TextView)dialogView.findViewById(R.id.theme_scan_font_pakge);
        TextView countTV = (TextView)dialogView.findViewById(R.id.theme_scan_font_count);
        // The count line starts at zero before any font is found.
        countTV.setText(this.fragment.getString(R.string.pref_theme_scan_font_count, 0));
        ItemSelection handler = ItemSelection.getInstance();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.fragment.getActivity());
        // Cancel and dismiss both use listeners bound to the ItemSelection instance, with
        // selectors 7 and 1.
        builder.setTitle(R.string.pref_theme_scan_font_title)
                .setView(dialogView)
                .setNegativeButton(R.string.cancel, new SelectionClickListener(handler, 7))
                .setOnDismissListener(new DismissHandler(handler, 1));
        Drawable background = builder.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            float cornerSize = this.fragment.getResources().getDimension(R.dimen.theme_card_round_corner);
            ((MaterialShapeDrawable)background).setCornerSize(cornerSize);
        }

        // The dialog is shown first so ScanProgressHandler can hold it together with the package
        // and count text views.
        AlertDialog dialog = builder.show();
        Context context = this.fragment.mContext;
        ScanProgressHandler progressHandler = new ScanProgressHandler(this, pkgTV, countTV, dialog);
        // the font scan runs on one shared background looper
        synchronized (ItemSelection.class) {
            // The looper is created lazily under the class lock, so concurrent first scans start
            // only one "fonthandler" thread.
            if ((Looper)handler.dragItem == null) {
                HandlerThread thread = new HandlerThread("fonthandler");
                thread.start();
                handler.dragItem = thread.getLooper();
            }
        }
        // scanning is set before the request is queued.
        handler.scanning = true;
        FontHandler fontServiceHandler = new FontHandler(handler, (Looper)handler.dragItem);
        // Message code 0 carries a FontScanRequest holding the context and the progress callback.
        Message message = fontServiceHandler.obtainMessage(0);
        FontScanRequest request = new FontScanRequest();
        request.context = context;
        request.callback = progressHandler;
        message.obj = request;
        fontServiceHandler.sendMessage(message);
    }

}
