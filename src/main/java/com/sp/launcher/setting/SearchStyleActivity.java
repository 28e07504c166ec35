/*
 * Lets the user choose a search bar background style (0 to 5), a logo (0 to 4) and a bar color,
 * with a live preview. It saves the style, color and logo in onPause. The three choices live in
 * the fields backgroundStyle, logoIndex and searchBarColor, which every update method reads. A
 * radio change updates one of those fields, shows exactly one of three preview containers
 * (previewSearch for styles 0 to 2, previewGoogleSearch for 3 and 4, previewNoBg for 5), then
 * calls updateLogo and updatePreview. Tapping the color swatch opens a ColorPickerPreference whose
 * changes go to a PreferenceChangeDispatcher rather than to this class.
 */
package com.sp.launcher.setting;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.android.colorpicker.ColorPickerPreference;
import com.sp.launcher.R;

import java.util.Calendar;

import unnamed.LauncherUtils;
import unnamed.PreferenceChangeDispatcher;
import unnamed.TintedDrawable;
import unnamed.SearchBarDrawable;
import unnamed.PrefsHelper;
import unnamed.FeatureFlags2;
import unnamed.IconUtils;

public class SearchStyleActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Set to this in onCreate and used as the Context for every drawable lookup, so the update
     * methods must not run before onCreate assigns it.
     */
    public SearchStyleActivity activity;

    public RelativeLayout previewSearch,previewNoBg;
    public FrameLayout previewGoogleSearch,bgColorContent,previewGoogleColor;

    public RadioGroup logoGroup, bgGroup;
    public ImageView searchIcon, searchVoice, bgColorImage,noBgLogo, noBgVoice, noBgBox;
    /**
     * backgroundStyle follows the bg radio order: 0 rectangle, 1 round, 2 rectangular box, 3 and 4
     * the "g" rectangle and round, 5 no background. logoIndex follows the logo radio order 0 to 4.
     * searchBarColor is an ARGB int.
     */
    public int backgroundStyle, searchBarColor, logoIndex;

    /**
     * Two separate drawables, so the styles 0 to 2 preview and the styles 3 and 4 preview keep
     * their own style, color, logo index and logo bitmap.
     */
    public SearchBarDrawable searchBgDrawable,googleBgDrawable;

    public View divideLine;
    public TextView dayText,yearText;

    /**
     * The same params object belongs to previewGoogleColor; updateLogo changes its width and
     * height in place and then sets it back on the view.
     */
    public FrameLayout.LayoutParams layoutParams;

    /**
     * Parallel arrays filled from typed arrays in onCreate and indexed by logoIndex; an entry that
     * is not a resource holds 0.
     */
    public int[] logoResIds, micResIds;

    /**
     * Callers should use the returned drawable, because wrap may hand back a different object than
     * the one passed in, and the tint is set on that returned object.
     */
    public static Drawable tintDrawable(Drawable d, int color) {
        d = DrawableCompat.wrap(d);
        DrawableCompat.setTint(d, color);
        return d;
    }

    /**
     * Acts only for logo indexes 1, 3 and 4. Logo 4 switches to the small logo drawable unless the
     * style is 3 or 4, and the logo and mic drawables are tinted light gray.
     */
    public final void updateIconTint() {
        if (logoIndex != 0 && logoIndex != 2) { // colored logos keep their own colors
            Drawable logoDrawable;
            if (logoIndex == 4 && (backgroundStyle != 3 && backgroundStyle != 4))
                logoDrawable = ContextCompat.getDrawable(activity, R.drawable.search_widget_logo_small);
            else logoDrawable = ContextCompat.getDrawable(activity, logoResIds[logoIndex]);

            Drawable voiceDrawable = ContextCompat.getDrawable(activity, micResIds[logoIndex]);

            // Change tint color for the search icon or logo
            tintDrawable(logoDrawable, 0xFFBDBDBD);

            // Change tint color for the search voice
            tintDrawable(voiceDrawable, 0xFFBDBDBD);
        }
    }

    /**
     * Calendar.MONTH is zero-based, so it indexes months directly, while DAY_OF_WEEK runs from 1
     * to 7. For a Wednesday, DAY_OF_WEEK is 4 and weeks[3] is used, so R.array.weeks needs 7
     * entries and R.array.months needs 12.
     */
    public final void updateDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int week = cal.get(Calendar.DAY_OF_WEEK);

        String[] weeks = getResources().getStringArray(R.array.weeks);
        String[] months = getResources().getStringArray(R.array.months);

        // Despite the variable names, sWeek holds the month-and-day text shown in dayText, and
        // sDay holds the weekday-and-year text shown in yearText.
        String sWeek = String.format(getResources().getString(R.string.month_and_day),
                months[month], day);
        String sDay = String.format(getResources().getString(R.string.week_and_year),
                weeks[week - 1], year);
        dayText.setText(sWeek);
        yearText.setText(sDay);
    }


    /**
     * Logos 0 and 2 keep their own colors on the colored box. Every other index loads the plain
     * box, and logo, mic and box are all tinted with searchBarColor.
     */
    public final void applyNoBgPreview(int index){
        Drawable logoDrawable = ContextCompat.getDrawable(activity, logoResIds[index]);
        Drawable micDrawable = ContextCompat.getDrawable(activity, micResIds[index]);

        if (index == 0 || index == 2) {
            // Preview for "No background" + colored logo
            Drawable boxDrawable = ContextCompat.getDrawable(activity, R.drawable.search_widget_no_bg_color_box);
            noBgLogo.setBackgroundDrawable(logoDrawable);
            noBgVoice.setBackgroundDrawable(micDrawable);
            noBgBox.setBackgroundDrawable(boxDrawable);
            return;
        }

        // Preview for "No background" + uncolored logo, tinted with the bar color
        Drawable boxDrawable = ContextCompat.getDrawable(activity, R.drawable.search_widget_no_bg_box);
        noBgLogo.setBackgroundDrawable(tintDrawable(logoDrawable, searchBarColor));
        noBgLogo.setBackgroundDrawable(tintDrawable(logoDrawable, searchBarColor));
        noBgVoice.setBackgroundDrawable(tintDrawable(micDrawable, searchBarColor));
        noBgBox.setBackgroundDrawable(tintDrawable(boxDrawable, searchBarColor));
    }

    /**
     * Only the drawable for the active preview group is updated and redrawn. Style 5 has no
     * background drawable and only refreshes the logo, mic and box images.
     */
    public final void updatePreview() {
        if (backgroundStyle == 3 || backgroundStyle == 4) {
            // The style and color fields are written straight into the drawable, and
            // invalidateSelf makes it redraw with them.
            googleBgDrawable.backgroundStyle = backgroundStyle;
            googleBgDrawable.color = searchBarColor;
            googleBgDrawable.invalidateSelf();
            previewGoogleColor.setBackgroundDrawable(googleBgDrawable);
            updateDate();
        }  else if (backgroundStyle == 5){
            applyNoBgPreview(logoIndex);
        }else {
            searchBgDrawable.backgroundStyle = backgroundStyle;
            searchBgDrawable.color = searchBarColor;
            searchBgDrawable.invalidateSelf();
            previewSearch.setBackgroundDrawable(searchBgDrawable);

            // The divider alpha is half the bar's alpha. For example, a color alpha of 204 gives
            // 204 / 255 × 0.5 = 0.4.
            if(divideLine != null)divideLine.setAlpha((float)((double)Color.alpha(searchBarColor)/255 * 0.5));

        }

    }


    /**
     * Ignores an id that is not below logoResIds.length and leaves logoIndex unchanged. Otherwise
     * it resizes and refreshes the logo for whichever preview group the current backgroundStyle
     * uses.
     */
    public final void updateLogo(int id){
        if(id < logoResIds.length) {
            logoIndex = id;

            // In the rectangle style, logos 2 and 3 get a 100dp-wide preview and the others 80dp,
            // all 50dp high.
            if (backgroundStyle == 3) {
                //Google Rectangle Bg
                if (logoIndex >= 2 && logoIndex <= 3)
                    layoutParams.width = IconUtils.dpToPx(100.0F, getResources().getDisplayMetrics());
                else layoutParams.width = IconUtils.dpToPx(80.0F, getResources().getDisplayMetrics());

                layoutParams.height = IconUtils.dpToPx(50.0F, getResources().getDisplayMetrics());
                previewGoogleColor.setLayoutParams(layoutParams);


                updateIconTint();

                googleBgDrawable.logoIndex = logoIndex;
                // Checked against the drawable's own logo array, which can differ in length from
                // logoResIds.
                if (logoIndex < googleBgDrawable.logoResIds.length)
                    googleBgDrawable.logoBitmap = SearchBarDrawable.toBitmap(ContextCompat.getDrawable(googleBgDrawable.context, googleBgDrawable.logoResIds[logoIndex]));
                googleBgDrawable.invalidateSelf();
            } else if (backgroundStyle == 4) {
                //Google Round Bg
                layoutParams.height = IconUtils.dpToPx(50.0F, getResources().getDisplayMetrics());
                layoutParams.width = IconUtils.dpToPx(80.0F, getResources().getDisplayMetrics());
                previewGoogleColor.setLayoutParams(layoutParams);


                updateIconTint();

                //set logo scaling to 0.7
                if (logoIndex >= 2 && logoIndex <= 3) {
                    googleBgDrawable.logoIndex = logoIndex;
                    if (logoIndex < googleBgDrawable.logoResIds.length) {
                        Bitmap logo = SearchBarDrawable.toBitmap(ContextCompat.getDrawable(googleBgDrawable.context, googleBgDrawable.logoResIds[logoIndex]));
                        Matrix matrix = new Matrix();
                        matrix.postScale(0.7f, 0.7f);
                        googleBgDrawable.logoBitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
                    }
                    googleBgDrawable.invalidateSelf();
                } else {
                    googleBgDrawable.logoIndex = logoIndex;
                    if (logoIndex < googleBgDrawable.logoResIds.length)
                        googleBgDrawable.logoBitmap = SearchBarDrawable.toBitmap(ContextCompat.getDrawable(googleBgDrawable.context, googleBgDrawable.logoResIds[logoIndex]));
                    googleBgDrawable.invalidateSelf();
                }

            } else {
                // Style 5 is passed the raw id, which equals logoIndex after the assignment above.
                if (backgroundStyle == 5)applyNoBgPreview(id);
                else {
                   updateIconTint();


                    // Logo 4 uses the small logo drawable in styles 0 to 2, matching the choice in
                    // updateIconTint.
                    if (logoIndex == 4) {
                        searchIcon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.search_widget_logo_small));
                    } else {
                        searchIcon.setBackgroundDrawable(ContextCompat.getDrawable(activity, logoResIds[id]));
                    }

                    searchVoice.setBackgroundDrawable(ContextCompat.getDrawable(activity, micResIds[id]));
                }
            }
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Both radio groups share this listener, so the group id picks the branch. A checked id
        // that matches no case leaves the current value unchanged.
        int groupID = radioGroup.getId();

        if (groupID == R.id.search_bg_group) {
            if (i == R.id.search_rectangle_bg) {
                backgroundStyle = 0;
            } else if (i == R.id.search_round_bg) {
                backgroundStyle = 1;
            } else if (i == R.id.search_rectangular_box_bg) {
                backgroundStyle = 2;
            }else if(i ==  R.id.search_rectangle_g_bg){
                backgroundStyle = 3;
            }else if(i == R.id.search_round_g_bg){
                backgroundStyle = 4;
            }else if(i == R.id.search_no_bg){
                backgroundStyle = 5;
            }

            // Exactly one of the three preview containers stays visible for any style.
            if(backgroundStyle==3 || backgroundStyle == 4){
                previewNoBg.setVisibility(View.GONE);
                previewSearch.setVisibility(View.GONE);
                previewGoogleSearch.setVisibility(View.VISIBLE);
            }else if(backgroundStyle == 5){
                previewSearch.setVisibility(View.GONE);
                previewGoogleSearch.setVisibility(View.GONE);
                previewNoBg.setVisibility(View.VISIBLE);
            }
            else {
                previewSearch.setVisibility(View.VISIBLE);
                previewGoogleSearch.setVisibility(View.GONE);
                previewNoBg.setVisibility(View.GONE);
            }

            // updateLogo runs first, so the logo size and bitmap are set for the new style before
            // updatePreview redraws the background.
            updateLogo(logoIndex);
            updatePreview();
        }
        else if (groupID == R.id.search_logo_group) {
            if (i == R.id.search_color_g_logo) {
                logoIndex = 0;
            } else if (i == R.id.search_g_logo) {
                logoIndex = 1;
            } else if (i == R.id.search_color_google_logo) {
                logoIndex = 2;
            } else if (i == R.id.search_google_logo) {
                logoIndex = 3;
            } else if (i == R.id.search_logo) {
                logoIndex = 4;
            }

            // A logo change does not call updatePreview, because only the logo images depend on
            // logoIndex, apart from the style 5 path that updateLogo already covers.
            updateLogo(logoIndex);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_bg_color_content) {
            // The picker starts from the stored bar color, and changes are handed to
            // PreferenceChangeDispatcher.
            final ColorPickerPreference updateColor = new ColorPickerPreference(this);
            updateColor.setKey("pref_search_bar_color");
            // Hex entry is enabled without alpha digits.
            updateColor.hexWithAlpha = false;
            updateColor.hexEnabled = true;
            updateColor.setInitialColor(LauncherUtils.getSearchBarColor(this));
            updateColor.showPicker();

            updateColor.setOnPreferenceChangeListener(new PreferenceChangeDispatcher(this, 9));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and setContentView, so the window is
        // configured before the content is attached.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_bar_style);
        FeatureFlags2.applySystemBarAppearance(getWindow().getDecorView(), true);
        activity = this;

        FeatureFlags2.applyStatusBarStyle(getWindow());
        FeatureFlags2.applyNavigationBarStyle(getWindow());

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is optional; without it the theme's own action bar, if any, is configured
        // below.
        if (toolbar != null)
            setSupportActionBar(toolbar);

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle(getResources().getString(R.string.pref_searchbar_style));
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowHomeEnabled(false);
        }

        previewSearch = findViewById(R.id.preview_search);
        searchIcon = findViewById(R.id.search_icon);
        searchVoice = findViewById(R.id.search_voice);

        previewGoogleSearch = findViewById(R.id.preview_search_g);
        ImageView googleLogo = findViewById(R.id.preview_g_logo);
        previewGoogleColor = findViewById(R.id.preview_g_color);
        dayText = findViewById(R.id.preview_day);
        yearText = findViewById(R.id.preview_year);

        previewNoBg = findViewById(R.id.preview_no_bg);
        noBgLogo = findViewById(R.id.preview_no_bg_logo);
        noBgVoice = findViewById(R.id.preview_no_bg_voice);
        noBgBox = findViewById(R.id.preview_no_bg_box);

        bgGroup = findViewById(R.id.search_bg_group);
        bgGroup.setOnCheckedChangeListener(this);
        bgColorContent = findViewById(R.id.search_bg_color_content);
        bgColorContent.setOnClickListener(this);
        bgColorImage = findViewById(R.id.search_bg_color);
        logoGroup = findViewById(R.id.search_logo_group);
        logoGroup.setOnCheckedChangeListener(this);

        // The cast requires previewGoogleColor's parent to be a FrameLayout, otherwise a
        // ClassCastException is thrown here.
        layoutParams = (FrameLayout.LayoutParams)previewGoogleColor.getLayoutParams();

        divideLine = findViewById(R.id.search_widget_divide_line);
        // searchBarColor has not been loaded yet at this point, so the alpha comes from the
        // field's initial value. updatePreview sets it again from the loaded color for styles 0 to
        // 2.
        if(divideLine != null)divideLine.setAlpha((float)((double)Color.alpha(searchBarColor)/255 * 0.5));


        // The missing-resource default of 0 keeps the array length equal to the typed array's
        // length. recycle returns the TypedArray once the ids are copied.
        TypedArray logos = getResources().obtainTypedArray(R.array.pref_search_logo);
        int[] logoResId = new int[logos.length()];
        for (int i = 0; i < logoResId.length; i++) {
            logoResId[i] = logos.getResourceId(i, 0);
        }
        logos.recycle();

        logoResIds = logoResId;

        TypedArray mics = getResources().obtainTypedArray(R.array.pref_mic_logo);
        int[] micLogoId = new int[mics.length()];
        for (int i = 0; i < micLogoId.length; i++) {
            micLogoId[i] = mics.getResourceId(i, 0);
        }
        mics.recycle();

        micResIds = micLogoId;

        backgroundStyle = LauncherUtils.getSearchBarBackground(this);
        searchBarColor = LauncherUtils.getSearchBarColor(this);

        SharedPreferences defaultPref = PreferenceManager.getDefaultSharedPreferences(this);
        logoIndex = defaultPref.getInt("pref_search_bar_logo", 0);
        // An index above 4 falls back to 3, so a stored 7 becomes 3. Indexes 0 to 4 pass through
        // unchanged.
        if(logoIndex>4)logoIndex = 3;


        // The drawables, arrays and layout params must exist before the check calls below, because
        // checking a radio button fires onCheckedChanged, which uses all of them.
        searchBgDrawable = new SearchBarDrawable(this,backgroundStyle,searchBarColor,logoIndex);
        googleBgDrawable = new SearchBarDrawable(this,backgroundStyle,searchBarColor,logoIndex);

        // Maps logoIndex back to its radio id. The default of 0 matches no button, so no logo case
        // in onCheckedChanged applies.
        int logoRadioID;
        switch (logoIndex){
            case 0:logoRadioID = R.id.search_color_g_logo;break;
            case 1:logoRadioID = R.id.search_g_logo;break;
            case 2:logoRadioID = R.id.search_color_google_logo;break;
            case 3:logoRadioID = R.id.search_google_logo;break;
            case 4:logoRadioID = R.id.search_logo;break;
            default:logoRadioID = 0;break;
        }
        logoGroup.check(logoRadioID);

        int bgRadioID;
        switch (backgroundStyle){
            case 0:bgRadioID = R.id.search_rectangle_bg;break;
            case 1:bgRadioID = R.id.search_round_bg;break;
            case 2:bgRadioID = R.id.search_rectangular_box_bg;break;
            case 3:bgRadioID = R.id.search_rectangle_g_bg;break;
            case 4:bgRadioID = R.id.search_round_g_bg;break;
            case 5:bgRadioID = R.id.search_no_bg;break;
            default:bgRadioID = 0;break;
        }
        bgGroup.check(bgRadioID);

        // The swatch image is built from the bar color loaded above.
        bgColorImage.setImageDrawable(new TintedDrawable(getResources(), searchBarColor, 1));

        // The updates run again explicitly, so the preview is drawn even when a check call above
        // caused no checked-change callback.
        updateLogo(logoIndex);
        updatePreview();
        updateDate();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the activity, and the item is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Saving in onPause writes all three choices each time the activity leaves the foreground,
     * including when it is finished by the up button.
     */
    @Override
    public final void onPause() {
        PrefsHelper.getInstance(this).saveInt(backgroundStyle, PrefsHelper.getPrefsName(this), "pref_search_bar_background");
        PrefsHelper.getInstance(this).saveInt(searchBarColor, PrefsHelper.getPrefsName(this), "pref_search_bar_color");
        PrefsHelper.getInstance(this).saveInt(logoIndex, PrefsHelper.getPrefsName(this), "pref_search_bar_logo");
        super.onPause();
    }


}
