/*
 * A row of color swatches that sets the background color of the folder held in the folder field;
 * clicks do nothing until that field is set. onFinishInflate hands out the colors array to child
 * ColorViews by position and makes this view the click listener of every child. Clicking a
 * ColorView stores its color in preferences under a key built from the folder id, applies it to
 * the folder, and refreshes the icon and preview. Clicking a plain ImageView opens a color picker
 * seeded with the stored color, which runs the same steps when a value is chosen. onSizeChanged
 * spreads leftover width across children as margins.
 */
package com.sp.launcher.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.colorpicker.ColorPickerPreference;
import com.sp.launcher.Folder;
import com.sp.launcher.FolderIcon;
import com.sp.launcher.R;

import unnamed.LauncherUtils;
import unnamed.PrefsHelper;

public class ColorListView extends LinearLayout implements View.OnClickListener {
    /**
     * Five entries: the first comes from a resource and the rest are fixed ARGB values. Entry i
     * goes to child i.
     */
    public final int[] colors;
    public int selectedColor;
    public Folder folder;

    public ColorListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.colors = new int[]{
                getResources().getColor(R.color.folder_background_color_default),
                0xFF9EBCD4,
                0xFF8EC4B4,
                0xFFD4B48D,
                0xFFD9C89C,
        };
        // Starting at the first entry means the first swatch shows the check mark after inflation.
        selectedColor = this.colors[0];
    }

    /**
     * Both directions fade over 150 ms. Showing resets alpha to 0 first so the fade starts from
     * transparent, and it clears the listener so a pending hide listener cannot set GONE after the
     * show.
     */
    public final void setAnimatedVisible(boolean visible) {
        if (visible) {
            setAlpha(0f);
            setVisibility(View.VISIBLE);
            animate().alpha(1f).setDuration(150)
                    .setListener(null).start();
        } else {
            animate().alpha(0f).setDuration(150)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // GONE is set only once the fade ends, so the fade-out stays visible.
                            setVisibility(View.GONE);
                        }
                    }).start();
        }
    }

    @Override
    public final void onClick(View v) {
        if (v instanceof ColorView) {
            if (folder == null) return;
            int color = ((ColorView) v).color;
            // save folder color
            final Context context = folder.getContext();
            // For example, folder id 12 gives the key "pref_folder_background_color_12".
            final long folderId = folder.folderInfo.id;
            PrefsHelper.getInstance(context).putInt(color, PrefsHelper.getPrefsName(context),
                    "pref_folder_background_color_" + folderId);

            folder.applyColor(color);
            FolderIcon folderIcon = folder.folderIcon;
            // The folder icon is redrawn only when Folder.oneUiStyle is set.
            if (folderIcon != null && Folder.oneUiStyle) {
                folderIcon.invalidate();
            }
            folder.updatePreview();
        } else if (v instanceof ImageView) {
            // goto color picker
            if (this.folder == null) return;
            int initialColor = LauncherUtils.getFolderBackgroundColor(folder.getContext(), folder.folderInfo.id);

            ColorPickerPreference preference = new ColorPickerPreference(folder.getContext());
            // Both hex input options are turned off on the picker.
            preference.hexWithAlpha = false;
            preference.hexEnabled = false;
            preference.setInitialColor(initialColor);
            preference.setOnPreferenceChangeListener((preference1, newValue) -> {
                // A non-Integer value returns false, so the change is reported as not accepted and
                // nothing is stored or applied.
                if (newValue instanceof Integer) {
                    Context pickerContext = folder.getContext();
                    PrefsHelper.getInstance(pickerContext).putInt((int) newValue,
                            PrefsHelper.getPrefsName(pickerContext),
                            "pref_folder_background_color_" + folder.folderInfo.id);
                    folder.applyColor((int) newValue);
                    FolderIcon folderIcon = folder.folderIcon;
                    if (folderIcon != null && Folder.oneUiStyle) {
                        folderIcon.invalidate();
                    }
                    folder.updatePreview();
                    return true;
                }
                return false;
            });
            preference.showPicker();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Every child gets this listener, including a non-swatch child such as the picker
        // ImageView.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setOnClickListener(this);
            if (child instanceof ColorView) {
                // The index counts all children, so a non-ColorView at position i still uses up
                // colors[i]. Swatches past the array length keep their default color.
                if (colors.length > i) {
                    ((ColorView) child).color = colors[i];
                    ((ColorView) child).invalidate();

                    ((ColorView) child).selected = (colors[i] == selectedColor);
                    ((ColorView) child).invalidate();
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int totalChildWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            totalChildWidth += getChildAt(i).getMeasuredWidth();
        }

        // Example: width 500 with five children of 60 each leaves 200, and 200 / 5 = 40. Children
        // 1 to 4 get leftMargin 40 and the last also gets rightMargin 40, so the five margins fill
        // the 200. The first child's margin is left alone.
        if (totalChildWidth > 0 && getChildCount() > 1) {
            int extraSpace = getMeasuredWidth() - totalChildWidth;
            int additionalMargin = extraSpace / getChildCount();

            for (int i = 1; i < getChildCount(); i++) {
                LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
                params.leftMargin = additionalMargin;
                if (i == getChildCount() - 1) {
                    params.rightMargin = additionalMargin;
                }
            }
        }
        // Needed so the changed margins take effect in a new layout pass.
        requestLayout();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
