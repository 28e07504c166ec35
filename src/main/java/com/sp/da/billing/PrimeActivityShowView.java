/*
 * FrameLayout that shows the list of premium features. It inflates a portrait or landscape layout,
 * fills items with PrimeItem entries and shows them in a single-column RecyclerView through a
 * PrimeShowAdapter that is given this view. The buy and close buttons get PrimeClickListener with
 * codes 0 and 1. The constructor leaves presenter and isPrime unset; a host such as PrimeActivity
 * assigns them after inflation. Inside an Activity it pads the content for the navigation bar, and
 * inside SettingsActivity it also makes the status bar transparent.
 */
package com.sp.da.billing;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;
import com.sp.launcher.setting.pref.SettingsActivity;

import java.util.ArrayList;

import unnamed.BillingHelper;
import unnamed.FeatureFlags2;
import unnamed.GridSpacingDecoration;
import unnamed.IconUtils;
import unnamed.PrimeClickListener;
import unnamed.PrimeItem;
import unnamed.PrimeShowAdapter;

public class PrimeActivityShowView extends FrameLayout {

    /**
     * Kept for hosts; PrimeActivity passes it to LauncherUtils2.isPremium.
     */
    public final Context context;
    public boolean isPrime;
    /**
     * Looked up once in the constructor from the inflated layout.
     */
    public final View loadingView;
    /**
     * Filled in the constructor before the adapter is attached to the RecyclerView.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Null until the host assigns it.
     */
    public BillingHelper presenter;

    /**
     * Two-argument form used by layout inflation; it delegates with a default style of 0.
     */
    public PrimeActivityShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("deprecation")
    public PrimeActivityShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        int i = R.layout.activity_prime_show;

        // Any orientation other than portrait, including undefined, picks the landscape layout.
        if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            i = R.layout.activity_prime_show_land;
        }

        // attachToRoot is true, so the inflated views become children of this frame and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(i, this, true);

        loadingView = findViewById(R.id.prime_tip_loading);

        View goToGp = findViewById(R.id.go_to_gp);
        PrimeShowAdapter showAdapter = new PrimeShowAdapter(this);
        RecyclerView primeRv = findViewById(R.id.prime_rv);

        // The Super13 variant lists eight features without remove-ad. The other branch lists nine,
        // with remove-ad first and the same entries in another order.
        if (IconUtils.isSuper13Launcher) {
            items.add(new PrimeItem(R.drawable.prime_item_theme, getResources().getString(R.string.prime_item_more_theme)));
            items.add(new PrimeItem(R.drawable.prime_item_gesture, getResources().getString(R.string.prime_item_gesture)));
            items.add(new PrimeItem(R.drawable.prime_item_hideapps, getResources().getString(R.string.prime_item_hide_apps)));
            items.add(new PrimeItem(R.drawable.prime_item_drawer_folder, getResources().getString(R.string.prime_item_create_folder)));
            items.add(new PrimeItem(R.drawable.prime_item_unread, getResources().getString(R.string.prime_item_notification)));
            items.add(new PrimeItem(R.drawable.prime_item_iconpack, getResources().getString(R.string.prime_item_iconpack)));
            items.add(new PrimeItem(R.drawable.prime_item_effect, getResources().getString(R.string.prime_item_effect)));
            items.add(new PrimeItem(R.drawable.prime_item_icon_size, getResources().getString(R.string.prime_item_icon_size)));
        } else {
            items.add(new PrimeItem(R.drawable.prime_item_remove_ad, getResources().getString(R.string.prime_item_remove_ad)));
            items.add(new PrimeItem(R.drawable.prime_item_theme, getResources().getString(R.string.prime_item_more_theme)));
            items.add(new PrimeItem(R.drawable.prime_item_iconpack, getResources().getString(R.string.prime_item_iconpack)));
            items.add(new PrimeItem(R.drawable.prime_item_gesture, getResources().getString(R.string.prime_item_gesture)));
            items.add(new PrimeItem(R.drawable.prime_item_hideapps, getResources().getString(R.string.prime_item_hide_apps)));
            items.add(new PrimeItem(R.drawable.prime_item_drawer_folder, getResources().getString(R.string.prime_item_create_folder)));
            items.add(new PrimeItem(R.drawable.prime_item_unread, getResources().getString(R.string.prime_item_notification)));
            items.add(new PrimeItem(R.drawable.prime_item_effect, getResources().getString(R.string.prime_item_effect)));
            items.add(new PrimeItem(R.drawable.prime_item_icon_size, getResources().getString(R.string.prime_item_icon_size)));
        }

        primeRv.setAdapter(showAdapter);
        // A span count of 1 makes the grid lay items out as a single vertical column.
        primeRv.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false));
        primeRv.addItemDecoration(new GridSpacingDecoration());
        goToGp.setOnClickListener(new PrimeClickListener(this, 0));
        // The layout must contain a close view, since its result is used without a null check.
        findViewById(R.id.close).setOnClickListener(new PrimeClickListener(this, 1));

        if (context instanceof Activity) {
            int navigationBarHeight = IconUtils.getNavigationBarHeight(getResources());

            // With a 48 px navigation bar, for example, the main content gets 48 px of bottom
            // padding and the buy button's bottom margin drops to 0. The cast needs the button's
            // layout params to be MarginLayoutParams.
            if (navigationBarHeight > 0) {
                findViewById(R.id.ll_main_content).setPadding(0, 0, 0, navigationBarHeight);
                ((MarginLayoutParams) goToGp.getLayoutParams()).bottomMargin = 0;
            }
            if (context instanceof SettingsActivity) {
                try {
                    Window window = ((Activity) context).getWindow();
                    window.getDecorView().getSystemUiVisibility();
                    View decorView = window.getDecorView();
                    // The color in use before the change is saved as a tag on the decor view under
                    // original_status_bar_color, so it can be read back from there later.
                    int originalStatusBarColor = window.getStatusBarColor();

                    // A transparent color only shows through once
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and FLAG_TRANSLUCENT_STATUS is
                    // cleared, which the next two lines do.
                    window.setStatusBarColor(Color.TRANSPARENT);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // LAYOUT_FULLSCREEN lets content draw under the status bar, and FULLSCREEN
                    // hides the bar.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    decorView.setTag(R.id.original_status_bar_color, originalStatusBarColor);
                    FeatureFlags2.configureStatusBar(window);
                } catch (Exception err) {
                }
            }
        }
        // Runs after super has applied any android:id from the XML attributes, so this id replaces
        // it.
        setId(R.id.prime_tips_container);
    }
}
