/*
 * Base activity that enables edge-to-edge drawing before super.onCreate and maps the home item to
 * onBackPressed. Both setContentView overloads install the content, then overlay a toolbar layout
 * at the top of the content frame. They push the content down by the toolbar's minimum height,
 * make that toolbar the support action bar and request light status bar styling.
 */
package com.sp.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.view.Gravity;

import androidx.activity.EdgeToEdge;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.FeatureFlags2;

public class BaseCompatActivity extends AppCompatActivity {

    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // back
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home item still falls through to super, so super's return value decides whether the
        // event counts as handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        int layout = R.layout.base_compat_activity;
        // Inflating against the decor view with attachToRoot false resolves the layout's params
        // without attaching it. addContentView then adds it to the content frame after the
        // content, so it draws on top.
        View appBarParent = LayoutInflater
                .from(this)
                .inflate(
                        layout,
                        (ViewGroup) this.getWindow().getDecorView(), false
                );
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
        layoutParams.gravity = Gravity.TOP;
        this.addContentView(appBarParent, params);

        mToolbar = findViewById(R.id.toolbar);
        // The toolbar has not been laid out yet, so its minimum height serves as the offset; a
        // layout with no toolbar id would fail here with a NullPointerException.
        int toolbarHeight = mToolbar.getMinimumHeight();

        ViewParent viewParent = appBarParent.getParent();
        // Child 0 is the content set by super.setContentView, added before the toolbar. For
        // example, a top margin of 0 with a 56px minimum height becomes 56.
        View contentRoot = ((ViewGroup) viewParent).getChildAt(0);
        if (contentRoot != null) {
            ViewGroup.LayoutParams contentRootParams = contentRoot.getLayoutParams();
            if (contentRootParams != null && contentRootParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margingParams = (ViewGroup.MarginLayoutParams) contentRootParams;
                margingParams.topMargin += toolbarHeight;
                contentRoot.setLayoutParams(contentRootParams);
            }
        }

        // This must follow the toolbar lookup; subclasses get a support action bar only after this
        // call.
        setSupportActionBar(mToolbar);
        FeatureFlags2.setStatusBarLight(getWindow().getDecorView(), true);
    }

    @Override
    public void setContentView(View view) {
        // Same steps as the layout-resource overload, for content built in code, such as view
        // bindings.
        super.setContentView(view);
        int layout = R.layout.base_compat_activity;
        View appBarParent = LayoutInflater
                .from(this)
                .inflate(
                        layout,
                        (ViewGroup) this.getWindow().getDecorView(), false
                );
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
        layoutParams.gravity = Gravity.TOP;
        this.addContentView(appBarParent, params);

        mToolbar = findViewById(R.id.toolbar);
        int toolbarHeight = mToolbar.getMinimumHeight();

        ViewParent viewParent = appBarParent.getParent();
        View contentRoot = ((ViewGroup) viewParent).getChildAt(0);
        if (contentRoot != null) {
            ViewGroup.LayoutParams contentRootParams = contentRoot.getLayoutParams();
            if (contentRootParams != null && contentRootParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margingParams = (ViewGroup.MarginLayoutParams) contentRootParams;
                margingParams.topMargin += toolbarHeight;
                contentRoot.setLayoutParams(contentRootParams);
            }
        }
        setSupportActionBar(mToolbar);
        FeatureFlags2.setStatusBarLight(getWindow().getDecorView(), true);
    }
}
