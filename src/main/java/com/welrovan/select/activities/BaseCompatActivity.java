/*
 * Puts a toolbar over whatever content an activity sets. Each setContentView override lets the
 * superclass install the content first and then calls setUpToolbar. That method adds the inflated
 * toolbar at the top of the content frame, moves the earlier first child down by the toolbar's
 * minimum height, and installs the toolbar as the support action bar with an up arrow.
 */
package com.welrovan.select.activities;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ironsource.sdk.mediation.R;

public class BaseCompatActivity extends AppCompatActivity {
    public Toolbar toolbar;

    public final void setUpToolbar() {
        // The view is inflated against the decor view with attachToRoot false, so its layout
        // attributes resolve but it is not yet attached.
        View inflate = LayoutInflater.from(this).inflate(2131558730, (ViewGroup) getWindow().getDecorView(), false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP;
        addContentView(inflate, layoutParams);
        Toolbar toolbarViewById = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbarViewById;
        int minimumHeight = toolbarViewById.getMinimumHeight();
        // After addContentView, the inflated view's parent is the content frame, and child 0 there
        // is the content set just before.
        View childAt = ((ViewGroup) inflate.getParent()).getChildAt(0);
        if (childAt != null) {
            ViewGroup.LayoutParams layoutParams2 = childAt.getLayoutParams();
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin += minimumHeight;
                childAt.setLayoutParams(layoutParams2);
            }
        }
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        // Even after onBackPressed, the item still goes on to the superclass handler.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    public final void setContentView(int i) {
        super.setContentView(i);
        setUpToolbar();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    public void setContentView(View view) {
        super.setContentView(view);
        setUpToolbar();
    }
}
