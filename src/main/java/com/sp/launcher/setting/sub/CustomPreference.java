/*
 * A preference that remembers the view it was last bound to and, when a fragment holder is
 * attached, shows the current theme's icon in the widget frame of that fragment's icon-theme
 * preference. onBindView stores boundView before the superclass binds, and getView later reads
 * boundView from someFrag.iconThemePreference, so the icon only appears once that preference has
 * been bound at least once. Built-in theme names use the app's own launcher icon, and any other
 * name is loaded from the installed package through PackageManager.
 */
package com.sp.launcher.setting.sub;

import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sp.launcher.R;
import com.sp.launcher.setting.fragment.ThemePreFragment;

import unnamed.ActivityDelegate;
import unnamed.LauncherUtils;

public class CustomPreference extends Preference {
    /**
     * Last view passed to onBindView, or null before the first bind; getView reads this field on
     * the fragment's iconThemePreference, which need not be this instance.
     */
    public View boundView;
    /**
     * When null, getView returns the superclass view and does nothing else.
     */
    public ActivityDelegate fragmentHolder;

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the icon of the current theme in the widget frame of the fragment's theme preference.
     */
    @Override
    public final View getView(View convertView, ViewGroup parent) {
        View view = super.getView(convertView, parent);
        ActivityDelegate customeCallBack = fragmentHolder;
        if (customeCallBack != null) {
            // fragmentHolder.host must be a ThemePreFragment here, or the cast throws.
            ThemePreFragment someFrag = (ThemePreFragment) customeCallBack.host;
            ImageView icon = new ImageView(someFrag.mContext);
            String packageName = LauncherUtils.getThemePackageName(someFrag.mContext);
            try {
                // These six names, "native" among them, are built-in themes and not installed
                // packages, so they use the app's mipmap; any other name is looked up as a
                // package.
                if (TextUtils.equals(packageName, "com.sp.launcher.androidL")
                || TextUtils.equals(packageName, "com.sp.launcher.androidN_1") || TextUtils.equals(packageName, "com.sp.launcher.android.S")
                || TextUtils.equals(packageName, "com.sp.launcher.android.S.unity") || TextUtils.equals(packageName, "native")
                || TextUtils.equals(packageName, "com.sp.launcher")) {
                    icon.setImageResource(R.mipmap.ic_launcher_home);
                } else {
                    icon.setImageDrawable(someFrag.mContext.getPackageManager().getApplicationIcon(packageName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the package is not installed, the ImageView stays empty but is still added to
                // the frame below.
                e.printStackTrace();
            }
            CustomPreference iconTheme = someFrag.iconThemePreference;
            final View parentLayout = iconTheme.boundView;
            if (parentLayout != null) {
                final ViewGroup widgetFrame = (ViewGroup) parentLayout.findViewById(android.R.id.widget_frame);
                if (widgetFrame != null) {
                    widgetFrame.setVisibility(View.VISIBLE);
                    // Square layout params, with both sides taken from the preview-width
                    // dimension.
                    int droidPreviewWidth = iconTheme.getContext().getResources().getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width) ;
                    final ViewGroup.LayoutParams layoutParams = new ViewGroup
                            .LayoutParams(droidPreviewWidth, droidPreviewWidth);
                    //先移除该view的所有子view
                    final int childCount = widgetFrame.getChildCount();
                    // getView runs on every rebind, so clearing the frame first leaves exactly one
                    // icon in it instead of a growing stack.
                    if (childCount > 0) {
                        widgetFrame.removeViews(0, childCount);
                    }
                    widgetFrame.addView(icon, layoutParams);
                }
            }
        }
        return view;
    }

    @Override
    public final void onBindView(View view) {
        // Stored before the superclass binds, so the view is already recorded when binding runs.
        this.boundView = view;
        super.onBindView(view);
    }
}
