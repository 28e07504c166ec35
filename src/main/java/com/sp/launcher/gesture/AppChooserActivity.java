/*
 * Lets the user pick a launcher action, an app or an installed shortcut for a gesture, and records
 * the choice. Callers go through startChooser, which passes the gesture index and the preference
 * key as extras and, when started from a Launcher, stores that Launcher's dock gesture dialog in
 * the static sGestureDialog. onCreate builds three tabbed lists. A pick goes into that dialog
 * through setGestureAction when the fling gesture is 3 or 4, or into preferences under the key
 * when it is 0. updateGestureStateAndFinish then brings the Workspace gesture flags up to date and
 * closes the screen, and onDestroy clears the static dialog.
 */
package com.sp.launcher.gesture;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppChooserAdapter;
import unnamed.AppChooserTabs;
import unnamed.ClickDispatcher;
import unnamed.DockGestureDialog;
import unnamed.FeatureFlags2;
import unnamed.ItemClickListener;
import unnamed.LauncherUtils;
import unnamed.PrefsHelper;
import unnamed.TabPageChangeListener;
import unnamed.AppChooserPagerAdapter;

public class AppChooserActivity extends AppCompatActivity {
    /**
     * Read from the fling_gesture extra. 0 means the choice is saved to preferences under
     * mKKShortcutKey, while 3 and 4 send it into sGestureDialog instead.
     */
    public int mFlingGesture;
    public AppChooserAdapter mKKShortcutsAdapter;
    public ListView mKKShortcutsListView;
    /**
     * Alias of this activity, used wherever a Context is needed for adapters and preferences.
     */
    public AppChooserActivity mContext;
    /**
     * Preference key of the gesture being edited, from the preference_key extra. When it is null,
     * no Workspace flag is touched on finishing.
     */
    public String mKKShortcutKey;
    public AppChooserAdapter mAppsAdapter;
    public ListView mAppsListView;
    public AppChooserAdapter mShortcutsAdapter;
    public ListView mShortcutsListView;

    /**
     * Shared between startChooser and the activity instance it starts. It is set only when the
     * starter is a Launcher and is reset to null in onDestroy.
     */
    public static DockGestureDialog sGestureDialog = null;
    /**
     * Copies one chosen action into the dialog's down-swipe fields when flingGesture is 3, or its
     * up-swipe fields when it is 4. Any other value, or a null dialog, leaves it untouched. A null
     * name or uri is stored as the placeholder "null_string", and a null label falls back to
     * updateDownLabel or updateUpLabel with the action type.
     */
    public static void setGestureAction(DockGestureDialog itemInfo,
                                             int type, String name, String uri, CharSequence label, int flingGesture) {
        if (itemInfo != null) {
            if (flingGesture == 3) {
                itemInfo.downAction = type;
                if (name != null) {
                    itemInfo.downTitle = name;
                } else {
                    itemInfo.downTitle = "null_string";
                }
                if (uri != null) {
                    itemInfo.downIntentUri = uri;
                } else {
                    itemInfo.downIntentUri = "null_string";
                }
                if (label != null) {
                    itemInfo.downSwipeButton.setText(label);
                } else {
                    itemInfo.updateDownLabel(type);
                }
            } else if (flingGesture == 4) {
                itemInfo.upAction = type;
                if (name != null) {
                    itemInfo.upTitle = name;
                } else {
                    itemInfo.upTitle = "null_string";
                }
                if (uri != null) {
                    itemInfo.upIntentUri = uri;
                } else {
                    itemInfo.upIntentUri = "null_string";
                }
                if (label != null) {
                    itemInfo.upSwipeButton.setText(label);
                } else {
                    itemInfo.updateUpLabel(type);
                }
            }
        }
    }

    /**
     * The dialog reference is stored before startActivity, so it is already there when the new
     * activity handles a pick. A caller that is not a Launcher leaves whatever sGestureDialog
     * already held.
     */
    public static void startChooser(Activity activity, String KKShortcutKey, int flingGesture) {
        Intent intent = new Intent(activity, AppChooserActivity.class);
        intent.putExtra("fling_gesture", flingGesture);
        if (KKShortcutKey != null) intent.putExtra(KEY_KK_SHORTCUT, KKShortcutKey);

        if (activity instanceof Launcher)
            sGestureDialog = ((Launcher) activity).mDockGestureDialog;

        activity.startActivity(intent);
    }

    /**
     * Keeps the Workspace on/off flags in step with the gesture just edited. With kkShortcutSet
     * true, the flag for that gesture's family is switched on. Paired gestures share one flag, so
     * with false the flag follows the other member of the pair. For example, for
     * pref_guesture_swipe_down, mSwipeGestureOn stays true only if getSwipeUpGesture still returns
     * non-zero. Double tap has no partner and is simply turned off. The activity finishes in every
     * case.
     */
    public final void updateGestureStateAndFinish(boolean kkShortcutSet) {
        if (mKKShortcutKey != null) {
            if (kkShortcutSet) {
                if (mKKShortcutKey.equals("pref_guesture_swipe_down")
                        || mKKShortcutKey.equals("pref_guesture_swipe_up")) {
                    Workspace.mSwipeGestureOn = true;
                } else if (mKKShortcutKey.equals("pref_guesture_pinch_in")
                        || mKKShortcutKey.equals("pref_guesture_pinch_out")) {
                    Workspace.mPinchGestureOn = true;
                } else if (mKKShortcutKey.equals("pref_guesture_desktop_double_tap")) {
                    Workspace.mDoubleTapGestureOn = true;
                } else if (mKKShortcutKey.equals("pref_guesture_two_fingers_up")
                        || mKKShortcutKey.equals("pref_guesture_two_fingers_down")) {
                    Workspace.sTwoFingersUpDownOn = true;
                } else if (mKKShortcutKey.equals("pref_guesture_two_fingers_rotate_ccw")
                        || mKKShortcutKey.equals("pref_guesture_two_fingers_rotate_cw")) {
                    Workspace.sTwoFingersRotateOn = true;
                }
            } else {
                if (mKKShortcutKey.equals("pref_guesture_swipe_down")) {
                    Workspace.mSwipeGestureOn = (LauncherUtils.getSwipeUpGesture(this) != 0);
                } else if (mKKShortcutKey.equals("pref_guesture_swipe_up")) {
                    Workspace.mSwipeGestureOn = (LauncherUtils.getSwipeDownGesture(this) != 0);
                } else if (mKKShortcutKey.equals("pref_guesture_pinch_in")) {
                    Workspace.mPinchGestureOn = (LauncherUtils.getPinchOutGesture(this) != 0);
                } else if (mKKShortcutKey.equals("pref_guesture_pinch_out")) {
                    Workspace.mPinchGestureOn = (LauncherUtils.getPinchInGesture(this) != 0);
                } else if (mKKShortcutKey.equals("pref_guesture_desktop_double_tap")) {
                    Workspace.mDoubleTapGestureOn = false;
                } else if (mKKShortcutKey.equals("pref_guesture_two_fingers_up")) {
                    Workspace.sTwoFingersUpDownOn = (LauncherUtils.getTwoFingersDownGesture(this) != 0);
                } else if (mKKShortcutKey.equals("pref_guesture_two_fingers_down")) {
                    Workspace.sTwoFingersUpDownOn = (LauncherUtils.getTwoFingersUpGesture(this) != 0);
                } else if (mKKShortcutKey.equals("pref_guesture_two_fingers_rotate_ccw")) {
                    Workspace.sTwoFingersRotateOn = (LauncherUtils.getTwoFingersRotateCwGesture(this) != 0);
                } else if (mKKShortcutKey.equals("pref_guesture_two_fingers_rotate_cw")) {
                    Workspace.sTwoFingersRotateOn = (LauncherUtils.getTwoFingersRotateCcwGesture(this) != 0);
                }
            }
        }
        finish();
    }

    /**
     * Extra name shared by startChooser, which writes it, and onCreate, which reads it.
     */
    static final String KEY_KK_SHORTCUT = "preference_key";

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 1 is handled, and any other result leaves the
        // activity open. An OK result with null data still refreshes the flags and finishes.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                String extra = Intent.EXTRA_SHORTCUT_INTENT;
                // The picked shortcut's launch intent. The user's name for it is copied into this
                // intent as shortcut_extra_name, so the name travels inside the stored URI.
                Intent customIntent = (Intent) data.getParcelableExtra(extra);

                // Gets the custom shortcut name set by the user
                String customShortcutName = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);

                // Set custom name
                customIntent.putExtra("shortcut_extra_name", customShortcutName);

                // With a fling gesture, the pick goes to the dialog as action type 7, with the
                // shortcut name as the button label. A fling value other than 3 or 4 stores
                // nothing.
                if (mFlingGesture != 0) {
                    if (mFlingGesture == 3
                            || mFlingGesture == 4) {
                        setGestureAction(sGestureDialog, 7, null,
                            customIntent.toURI(), customShortcutName, mFlingGesture);
                    }
                } else {
                    // Without a fling gesture, the intent URI is saved under the key plus
                    // "_shortcut_intent", and the key itself is set to "7". For example, key
                    // pref_guesture_swipe_up gets pref_guesture_swipe_up_shortcut_intent next to
                    // it.
                    String itemIntentUri = customIntent.toURI();
                    PrefsHelper.getInstance(mContext).putString(PrefsHelper.getPrefName(mContext),
                            mKKShortcutKey + "_shortcut_intent", itemIntentUri);

                    PrefsHelper.getInstance(mContext).putString(PrefsHelper.getPrefName(mContext),
                            mKKShortcutKey, "7");
                }
            }
            updateGestureStateAndFinish(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        mContext = this;
        mFlingGesture = getIntent().getIntExtra("fling_gesture",
                0);
        mKKShortcutKey = getIntent().getStringExtra(KEY_KK_SHORTCUT);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View chooseView = inflater.inflate(R.layout.dialog_app_chooser, null);

        ViewGroup tabs = chooseView.findViewById(R.id.dialog_tabs);
        ViewPager viewPager = chooseView.findViewById(R.id.pager);

        final Resources res = getResources();
        // 16dp converted to pixels for the current density, for example 32 px at density 2.0. It
        // is used as the gap between pager pages.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                res.getDisplayMetrics());
        viewPager.setPageMargin(gap);
        // The tab helper's map, tab list, click dispatcher, pager adapter, activity, container and
        // pager are all assigned by hand before any addTab call.
        AppChooserTabs tabHelper = new AppChooserTabs();
        tabHelper.tabViewIndexMap = new HashMap<>();
        tabHelper.tabs = new ArrayList<>();
        tabHelper.tabClickListener = new ClickDispatcher(tabHelper, 19);
        AppChooserPagerAdapter pagerAdapter = tabHelper.adapter = new AppChooserPagerAdapter(tabHelper);
        tabHelper.activity = mContext;
        tabHelper.container = tabs;
        tabHelper.viewPager = viewPager;
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(tabHelper));

        // quick shortcuts
        tabHelper.addTab(R.string.shortcut_actions, R.id.kk_shortcuts_list);
        // applications
        tabHelper.addTab(R.string.group_applications, R.id.apps_list);
        // shortcuts
        tabHelper.addTab(R.string.group_shortcuts, R.id.shortcuts_list);

        mKKShortcutsListView = chooseView.findViewById(R.id.kk_shortcuts_list);
        // Each list gets its own ItemClickListener, numbered 0, 1 and 2 in the same order in which
        // the tabs were added.
        mKKShortcutsListView.setOnItemClickListener(new ItemClickListener(this, 0));

        mAppsListView = chooseView.findViewById(R.id.apps_list);
        mAppsListView.setOnItemClickListener(new ItemClickListener(this, 1));

        mShortcutsListView = chooseView.findViewById(R.id.shortcuts_list);
        mShortcutsListView.setOnItemClickListener(new ItemClickListener(this, 2));

        // On a fresh instance all three fields are null, so the adapters are built here. The
        // quick-shortcut adapter gets no intent, the apps adapter a MAIN/LAUNCHER intent, and the
        // shortcuts adapter a CREATE_SHORTCUT intent.
        if (mKKShortcutsAdapter == null && mAppsAdapter == null && mShortcutsAdapter == null) {
            // quick shortcuts
            mKKShortcutsAdapter = new AppChooserAdapter(mContext, null, true, false);
            // applications
            Intent mainIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            mAppsAdapter = new AppChooserAdapter(mContext, mainIntent, false, true);
            // shortcuts
            Intent shortcutsIntent = new Intent(Intent.ACTION_CREATE_SHORTCUT)
                    .addCategory(Intent.CATEGORY_DEFAULT);
            mShortcutsAdapter = new AppChooserAdapter(mContext, shortcutsIntent,
                    false, false);
        }

        if (mKKShortcutsAdapter != null && mKKShortcutsListView != null 
                && mAppsAdapter != null && mAppsListView != null 
                && mShortcutsAdapter != null && mShortcutsListView != null) {
            mKKShortcutsListView.setAdapter(mKKShortcutsAdapter);
            mAppsListView.setAdapter(mAppsAdapter);
            mShortcutsListView.setAdapter(mShortcutsAdapter);
        }

        setContentView(chooseView);

        // The toolbar is looked up after setContentView, because the activity's findViewById
        // searches only the content set there. Its home button acts as Up and is handled in
        // onOptionsItemSelected.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FeatureFlags2.updateSystemBars(getWindow().getDecorView(), true);
    }

    @Override
    public final void onDestroy() {
        // Clears the static reference so the dialog is not held after this screen is gone.
        AppChooserActivity.sGestureDialog = null;
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up button closes the chooser without recording a pick.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
