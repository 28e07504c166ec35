/*
 * Runs a weather widget settings panel inside WidgetWeatherActivity: a temperature-unit toggle
 * plus a city search box whose typed text or search key starts a CitySearchTask for a URL built
 * from that text. Each new search cancels the task still held in searchTask. Results come back
 * through the AsyncRequestListener callbacks: asyncRequestSuccess replaces searchResults and
 * refreshes resultAdapter, and asyncRequestError shows a toast. Picking a result row in onClick
 * writes the city and its unit into the activity, closes the search layout and the panel, then
 * asks the activity to reload weather and the widget. showPanel records the unit in force on
 * opening so that dismissPanel can tell whether the toggle changed it.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.weather.widget.WidgetWeatherActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CitySearchPanel
        implements View.OnClickListener, TextView.OnEditorActionListener,
        TextWatcher, AsyncRequestListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Latest search request; startSearch cancels the previous one before replacing it, and
     * clearSearch and closeSearch cancel it too.
     */
    public CitySearchTask searchTask;
    /**
     * Looked up lazily by onEditorAction or onTextChanged on the first search, so every other
     * method null-checks it before hiding it.
     */
    public ProgressBar progressBar;
    /**
     * Replaced wholesale on each search response and cleared by clearSearch; resultAdapter, which
     * was built with this panel, is notified after each change.
     */
    public ArrayList searchResults;
    /**
     * Unit in force when showPanel ran (true for "C"); dismissPanel compares it with the checkbox
     * to detect a unit change.
     */
    public boolean celsius;

    public final MixedTypeListAdapter resultAdapter;
    public final TextView cityNameView, emptyView;
    public final CheckedTextView celsiusCheckBox;
    public final LinearLayout panel, searchLayout;
    public final EditText searchInput;
    /**
     * Both refer to the activity; context serves the toast, the asset font and the keyboard in
     * onClick, while activity serves view lookups and shared state.
     */
    public final WidgetWeatherActivity activity, context;

    public CitySearchPanel(
            WidgetWeatherActivity activity,
            WidgetWeatherActivity context) {
        this.activity = activity;
        this.celsius = true;
        this.context = context;
        this.panel = (LinearLayout) activity.findViewById(2131362803);
        this.panel.findViewById(2131363483).setOnClickListener(this);
        this.celsiusCheckBox = (CheckedTextView) this.panel.findViewById(2131363495);
        // The unit checkbox routes its clicks through a ClickDispatcher with code 22 rather than
        // through this panel's onClick.
        this.celsiusCheckBox.setOnClickListener(new ClickDispatcher(this, 22));
        this.cityNameView = (TextView) this.panel.findViewById(2131363485);
        ((LinearLayout) this.panel.findViewById(2131363486)).setOnClickListener(this);
        this.searchLayout = (LinearLayout) activity.findViewById(2131362804);
        this.searchLayout.findViewById(2131363487).setOnClickListener(this);
        this.searchInput = (EditText) this.searchLayout.findViewById(2131363492);
        // A missing or unreadable font asset is swallowed here, so the input keeps its default
        // typeface instead of failing construction.
        try {
            this.searchInput.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTPro-Th.otf"));
        } catch (Exception e) {
        }
        // Both the search key and every text change can start a search, through onEditorAction and
        // onTextChanged respectively.
        this.searchInput.setOnEditorActionListener(this);
        this.searchInput.addTextChangedListener(this);
        this.searchLayout.findViewById(2131363488).setOnClickListener(this);
        this.emptyView = (TextView) activity.findViewById(2131363403);
        ListView listView = (ListView) this.searchLayout.findViewById(2131363491);
        this.resultAdapter = new MixedTypeListAdapter(this);
        listView.setAdapter(this.resultAdapter);
    }

    public final void clearSearch() {
        // Setting null text fires onTextChanged with length 0, which is below its two-character
        // threshold, so clearing the box starts no new search.
        this.searchInput.setText(null);
        this.searchResults.clear();
        this.resultAdapter.notifyDataSetChanged();
        AsyncTask asyncTask = this.searchTask;
        if (asyncTask != null) {
            // Passes true (interrupt if running) only when the task is not cancelled yet; a task
            // that is already cancelled gets cancel(false).
            asyncTask.cancel(!asyncTask.isCancelled());
        }
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void asyncRequestError(Exception exception) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The exception's message becomes the toast text, so an exception without a message
        // produces a toast with no text.
        String message = exception.getMessage();
        Toast toast = Toast.makeText(this.context, message, Toast.LENGTH_SHORT);
        int i = Build.VERSION.SDK_INT;
        // Only API 24 and 25 toasts get the CoreUtils workaround before being shown.
        if (i == Build.VERSION_CODES.N || i == Build.VERSION_CODES.N_MR1) {
            CoreUtils.applyToastWorkaround(toast);
        }
        toast.show();
    }

    @Override
    public final void asyncRequestSuccess(String response, int requestCode) {
        // 104 is the code startSearch gives every CitySearchTask; responses carrying any other
        // code are ignored.
        if (requestCode == 104) {
            try {
                this.searchResults = ContentItem.parseCities(response);
            } catch (Exception e) {
                // A parse failure becomes a one-item list whose ContentItem carries the exception
                // message, so the error appears as a result row and the empty view stays hidden.
                this.searchResults = new ArrayList<>(1);
                ContentItem contentItem = new ContentItem();
                contentItem.message = e.getMessage();
                this.searchResults.add(contentItem);
            }
            ProgressBar progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            TextView textView = this.emptyView;
            // The empty text is shown only with no results, otherwise hidden.
            int visibility = this.searchResults.size() == 0 ? View.VISIBLE : View.GONE;
            textView.setVisibility(visibility);
            // Refreshes the list only after searchResults has been replaced, so rows are built
            // from the new list.
            this.resultAdapter.notifyDataSetChanged();
        }
    }

    public final void closeSearch() {
        LinearLayout linearLayout = this.searchLayout;
        linearLayout.setVisibility(View.GONE);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        AsyncTask asyncTask = this.searchTask;
        if (asyncTask != null) {
            asyncTask.cancel(!asyncTask.isCancelled());
        }
        // clearSearch cancels the task a second time; because it is now marked cancelled, that
        // call passes false. The keyboard is then hidden using the search layout's window token.
        clearSearch();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void dismissPanel() {
        this.panel.setVisibility(View.GONE);
        // A reload is needed only when the checkbox now differs from the unit captured by
        // showPanel; if no weather data or city is loaded yet, the panel just closes.
        if (this.celsius != this.celsiusCheckBox.isChecked()) {
            WidgetWeatherActivity activity2 = this.activity;
            if (activity2.weatherInfo == null || activity2.currentCity == null) {
                return;
            }
            // The follow-up work, TaskDispatcher with code 22's sibling code 13, runs on a new
            // background thread rather than the UI thread.
            new Thread(new TaskDispatcher(this, 13)).start();
        }
    }

    public final void startSearch(String url) {
        WidgetWeatherActivity activity = this.activity;
        // Marks the activity as being in search mode before the request goes out.
        activity.requestMode = 1;
        activity.searchStarted = true;
        AsyncTask asyncTask = this.searchTask;
        if (asyncTask != null) {
            asyncTask.cancel(!asyncTask.isCancelled());
        }
        this.searchTask = new CitySearchTask();
        // The task holds the panel only weakly, so a pending request does not keep the panel
        // reachable on its own.
        this.searchTask.owner = new WeakReference<>(this);
        CitySearchTask citySearchTask = this.searchTask;
        citySearchTask.requestCode = 104;
        // THREAD_POOL_EXECUTOR lets this request start at once instead of queuing behind other
        // AsyncTasks on the default serial executor.
        citySearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
    }

    public final void showPanel() {
        this.panel.setVisibility(View.VISIBLE);
        // celsius is true only when the activity's unit is exactly "C"; any other value shows
        // Fahrenheit.
        this.celsius = this.activity.unit.equals("C");
        this.celsiusCheckBox.setChecked(this.celsius);
        WidgetWeatherActivity activity = this.activity;
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        Window window2 = activity.getWindow();
        // Work out whether the device shows a software navigation bar
        Resources resources = activity.getResources();
        // The starting guess comes from the platform's config_showNavigationBar bool; a missing
        // resource (identifier 0) counts as no navigation bar.
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = identifier > 0 && resources.getBoolean(identifier);
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            String str = (String) cls.getMethod("get", String.class).invoke(cls, "qemu.hw.mainkeys");
            // The qemu.hw.mainkeys system property overrides that guess: "1" means hardware keys
            // and no bar, "0" forces a bar, and any other value leaves the guess alone. Reflection
            // failures are ignored, keeping the resource-based guess.
            if (!"1".equals(str)) {
                if ("0".equals(str)) {
                    hasNavigationBar = true;
                }
            } else {
                hasNavigationBar = false;
            }
        } catch (Throwable th) {
        }
        // On this one brand, long screens decide the bar from a global setting instead; the
        // long-screen test runs once and is cached in the activity's longScreenChecked and
        // isLongScreen fields.
        if (TextUtils.equals("Xiaomi", Build.BRAND)) {
            boolean longScreen;
            if (activity.longScreenChecked) {
                longScreen = activity.isLongScreen;
            } else {
                activity.longScreenChecked = true;
                activity.isLongScreen = false;
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    int i = point.x;
                    int i2 = point.y;
                    float shortSide;
                    float longSide;
                    if (i < i2) {
                        shortSide = i;
                        longSide = i2;
                    } else {
                        longSide = i;
                        shortSide = i2;
                    }
                    // A screen is long when the long side divided by the short side is at least
                    // 1.97; for example, 2340/1080 ≈ 2.17 is long, while 1920/1080 ≈ 1.78 is not.
                    if (longSide / shortSide >= 1.97f) {
                        activity.isLongScreen = true;
                    }
                }
                longScreen = activity.isLongScreen;
            }
            if (longScreen) {
                // A missing force_fsg_nav_bar setting reads as 0, which counts as a navigation bar
                // being shown.
                hasNavigationBar = Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) == 0;
            }
        }
        // With a navigation bar, both the status and navigation bars get the panel colour; without
        // one, only the status bar is recoloured and made opaque.
        if (hasNavigationBar) {
            window2.clearFlags(201326592);
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window2.setStatusBarColor(activity.getResources().getColor(2131100750));
            window2.setNavigationBarColor(activity.getResources().getColor(2131100750));
        } else {
            window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window2.setStatusBarColor(activity.getResources().getColor(2131100750));
        }
        // The decor's system UI visibility is changed only when both SystemBarHelper checks return
        // false and the device runs API 23 or later.
        if (!SystemBarHelper.checkNavBarFlag(activity.getWindow(), true) && !SystemBarHelper.checkNavBarFlagAlt(activity.getWindow(), true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(9216);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stages "C" or "F" in the activity's shared editor and mirrors the same value in
        // activity.unit.
        SharedPreferences.Editor editor = this.activity.editor;
        if (isChecked) {
            editor.putString("unit", "C");
            this.activity.unit = "C";
        } else {
            editor.putString("unit", "F");
            this.activity.unit = "F";
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Confirming the panel refreshes the widget before dismissPanel checks for a unit change.
        if (id == 2131363483) {
            this.activity.updateWidget();
            dismissPanel();
        } else if (id == 2131363486) {
            // Opening search shows the layout, makes the input focusable, focuses it and then
            // requests the soft keyboard for it.
            this.searchLayout.setVisibility(View.VISIBLE);
            EditText editText = this.searchInput;
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else if (id == 2131363487) {
            closeSearch();
        } else if (id == 2131363488) {
            clearSearch();
        } else if (id == 2131363490) {
            // Result rows carry their ContentItem in the view tag; its message text is what
            // appears as the city name.
            WidgetWeatherActivity activity2 = this.activity;
            ContentItem contentItem = (ContentItem) view.getTag();
            activity2.currentCity = contentItem;
            this.cityNameView.setText(activity2.currentCity.message);
            // A unit that comes with the chosen city overrides the current one and is committed
            // right away; any other value leaves the unit unchanged.
            if (TextUtils.equals(activity2.currentCity.unit, "C") || TextUtils.equals(activity2.currentCity.unit, "F")) {
                String unit = activity2.currentCity.unit;
                activity2.unit = unit;
                activity2.editor.putString("unit", unit).commit();
            }
            // dismissPanel runs after currentCity is set, so its null check passes whenever
            // weather data exists; the city view, the weather load and the widget update follow in
            // that order.
            closeSearch();
            dismissPanel();
            activity2.updateCityView();
            activity2.loadWeather(activity2.currentCity, activity2);
            activity2.updateWidget();
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false leaves default editor handling in
        // place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The progress bar is fetched from the activity on first use and kept in the field
            // afterwards.
            if (this.progressBar == null) {
                this.progressBar = (ProgressBar) this.activity.findViewById(2131363489);
            }
            this.progressBar.setVisibility(View.VISIBLE);
            // Java's \w is ASCII-only here, so "São Paulo, BR" loses "ã" and the comma, giving "So
            // Paulo BR", and spaces become %20 to yield "So%20Paulo%20BR".
            startSearch("https://api.example/weather/CityNameApi.php?q=" + textView.getText().toString().replaceAll("[^\\w ]+", "").replaceAll(" ", "%20"));
        }
        return false;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every change that leaves at least two characters starts a fresh search, cancelling the
        // previous one; typing "Lon" searches for "Lo" and then for "Lon".
        if (charSequence.length() > 1) {
            if (this.progressBar == null) {
                this.progressBar = (ProgressBar) this.activity.findViewById(2131363489);
            }
            this.progressBar.setVisibility(View.VISIBLE);
            startSearch("https://api.example/weather/CityNameApi.php?q=" + charSequence.toString().replaceAll("[^\\w ]+", "").replaceAll(" ", "%20"));
        }
    }
}
