/*
 * Runs the screen where a user picks a widget style. onCreate reads the current style JSON and
 * widget id from the intent and sets up a single-column list backed by WeatherCfgAdapter. It wires
 * the back and apply buttons, shows the loading view and requests the style list, handing results
 * to WeatherCfgLoadCallback. The binding, config and savedConfig are public fields other helpers
 * can reach. binding must be assigned in onCreate before getBinding is called.
 */
package com.sp.launcher.widget.weather;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;
import com.liblauncher.ToolbarActivity;
import com.sp.launcher.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.FeatureFlags2;
import unnamed.IconUtils;
import unnamed.MiscHelpers;
import unnamed.TaskRunnable;
import unnamed.WeatherCfgAdapter;
import unnamed.WeatherCfgClickListener;
import unnamed.WeatherCfgItemDecoration;
import unnamed.WeatherCfgLoadCallback;
import unnamed.WeatherDateCfgActivityLayoutBinding;

public final class WeatherConfigActivity extends ToolbarActivity {
    public WeatherDateCfgActivityLayoutBinding binding;
    /**
     * -1 means the intent carried no widget id, matching the getIntExtra default.
     */
    public int widgetId = -1;

    public final WeatherCfgAdapter adapter = new WeatherCfgAdapter(this);
    public final ArrayList items = new ArrayList();

    public static final int DEFAULT_INDEX = 0;

    public WeatherCfgBean config;
    public WeatherCfgBean savedConfig;


    @Override
    public final void setToolbarColor(int i) {
        // Ignores the requested colour and always passes -1, which as an ARGB int is opaque white.
        super.setToolbarColor(-1);
    }

    @NonNull
    public final WeatherDateCfgActivityLayoutBinding getBinding() {
        WeatherDateCfgActivityLayoutBinding layoutBinding = binding;
        // Throws if reached before onCreate has assigned binding.
        if(layoutBinding == null) {
            MiscHelpers.throwUninitialized("binding");
            throw null;
        }
        return layoutBinding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FeatureFlags2.setTranslucentStatus(getWindow());
        FeatureFlags2.setTranslucentNavigation(getWindow());


        // Inflates the layout, sets it as the content view and returns its binding.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.weather_date_cfg_activity_layout);
        viewDataBinding.getClass();
        binding = ((WeatherDateCfgActivityLayoutBinding) viewDataBinding);

        String configString = getIntent().getStringExtra("widget_cfg");

        // Null when the extra is absent; malformed JSON makes Gson throw JsonSyntaxException.
        config = configString != null ? new Gson().fromJson(configString, WeatherCfgBean.class) : null;

        widgetId = getIntent().getIntExtra("widget_id", -1);
        getBinding().cfgList.setAdapter(adapter);
        // Span count 1 with orientation 1 (vertical) and no reversal gives a single vertical
        // column.
        getBinding().cfgList.setLayoutManager(new GridLayoutManager(this,1,1,false));

        int h = getResources().getDisplayMetrics().heightPixels;
        int w = getResources().getDisplayMetrics().widthPixels;
        // Uses the shorter screen side so the result is the same in portrait and landscape.
        int minHeight = Math.min(h, w);
        // Subtracts 300 dp converted to pixels. Example: a 1080x2340 screen at density 3 gives
        // 1080 - 900 = 180 px.
        int targetHeight = minHeight - (int)(300 * Resources.getSystem().getDisplayMetrics().density);
        // Half of the same difference, so 90 px in that example; a side shorter than 300 dp makes
        // both values negative.
        int padding = (minHeight - (int)(300 * Resources.getSystem().getDisplayMetrics().density))/2;

        getBinding().cfgList.addItemDecoration(new WeatherCfgItemDecoration(padding,targetHeight));

        // The same listener class serves both buttons, with the second argument telling them
        // apart.
        getBinding().backButton.setOnClickListener(new WeatherCfgClickListener(this,0));
        getBinding().applyButton.setOnClickListener(new WeatherCfgClickListener(this,1));

        // 开始加载资源
        getBinding().loadingView.setVisibility(View.VISIBLE);


        WeatherCfgLoadCallback callback_weather = new WeatherCfgLoadCallback(this);
        // The type token tells the loader to build WeatherCfgBean objects.
        Type weatherCfgType = TypeToken.get(WeatherCfgBean.class).getType();

        // The resource id depends on the launcher variant flag.
        String clockId = IconUtils.isS22Launcher ? "widget-date-super-s22" : "weather-date";

        Request.Companion.loadJson(this, "https://res.weather-widgets.example/clock/", "weather_cfg.json", clockId, callback_weather, weatherCfgType);

        ConstraintLayout root = getBinding().contentLayout;
        root.getClass();
        insetViews.add(root);

        Toolbar actionBar = toolbar;
        // The inherited toolbar may be null, hence the check.
        if(actionBar != null) {
            actionBar.setTitle("");
        }

        WeatherDateClockView clockView = getBinding().clockView;
        clockView.getClass();
        // OneShotPreDrawListener runs the task once before the clock view's first draw, after
        // layout, and then removes itself.
        OneShotPreDrawListener.add(clockView,new TaskRunnable(1,clockView,this)).getClass();

        setTitle("");
    }
}
