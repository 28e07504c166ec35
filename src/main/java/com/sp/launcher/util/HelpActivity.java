/*
 * Shows a web page in a WebView, chosen by the "switch_webview_select" intent extra, which picks
 * both the window title and either a bundled asset page or a remote page. The "show_or_hide_title"
 * extra is read before super.onCreate and can drop the title feature and set titleHidden.
 * onPostCreate then uses titleHidden to hide the action bar and toolbar and attach an insets
 * listener to the decor view. A back key press steps back through the WebView history before
 * falling to the activity default. onDestroy destroys the WebView and clears the field.
 */
package com.sp.launcher.util;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.sp.launcher.BaseCompatActivity;
import com.sp.launcher.R;

import unnamed.HelpInsetsListener;
import unnamed.HelpWebViewClient;

public class HelpActivity extends BaseCompatActivity {
    public WebView webView = null;
    public ProgressBar progressBar;

    public final HelpWebViewClient webClient = new HelpWebViewClient(this);

    public boolean titleHidden = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The default is 101 when the extra is absent, and only 100 hides the title.
        // requestWindowFeature has to run before content is added, which is why this comes ahead
        // of super.onCreate and setContentView.
        int type = getIntent().getIntExtra("show_or_hide_title", 101);
        if (type == 100) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            titleHidden = true;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_view);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        webView.setVisibility(View.VISIBLE);

        WebSettings webSetting = webView.getSettings();

        //支持javascript
        webSetting.setJavaScriptEnabled(true);
        // Only 207 turns on DOM storage and file-URL access. The same extra is read again below to
        // pick the page, so 207 gets these settings together with its page.
        if (getIntent().getIntExtra("switch_webview_select", 201) == 207) {
            webSetting.setDomStorageEnabled(true);
            //启用本地文件安全引用访问
            webSetting.setAllowFileAccessFromFileURLs(true);
            webSetting.setAllowUniversalAccessFromFileURLs(true);
        }

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(webClient);

        String url = null;

        // With the default 201, the bundled help page loads and setTitle is never called. 207 sets
        // an empty title and loads a remote guide page.
        int which = getIntent().getIntExtra("switch_webview_select", 201);
        switch (which) {
            case 207:
                setTitle("");
                url = "https://download.example/web/guide/s_s/index.html";
                break;
            case 206:
                setTitle(R.string.pref_terms_of_service);
                url = "file:///android_asset/terms.html";
                break;
            case 205:
                setTitle(R.string.pref_privacy_policy);
                url = "file:///android_asset/privacy.html";
                break;
            case 202:
                setTitle(R.string.about);
                url = "file:///android_asset/about.html";
                break;
            case 201:
                url = "file:///android_asset/help.html";
                break;
            default:
                // ignore
                break;
        }

        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nulling the field after destroy drops the reference to the destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press while history exists. Once canGoBack is false,
        // the activity's normal back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both bars are looked up only in the title-hidden case, and each is null-checked before
        // it is hidden.
        if (titleHidden) {
            ActionBar abar = getSupportActionBar();
            if (abar != null) abar.hide();
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) toolbar.setVisibility(View.GONE);

            // 设置窗口内嵌监听
            View decorView = getWindow().getDecorView();
            // The insets listener gets this activity and is attached only when the title is
            // hidden.
            ViewCompat.setOnApplyWindowInsetsListener(decorView,
                    new HelpInsetsListener(this));
        }
    }
}
