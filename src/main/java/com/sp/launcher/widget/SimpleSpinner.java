package com.sp.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sp.launcher.Folder;

import unnamed.DropDownAdapter;
import unnamed.SpinnerSelectionListener;
import unnamed.SpinnerPopup;

/**
 * A menu button: a tap opens a drop-down list of its adapter's entries under it, and the entry
 * picked goes to the selection listener.
 */
public class SimpleSpinner extends ImageView implements View.OnClickListener {
    public DropDownAdapter dropDownAdapter;
    public SpinnerPopup popup;
    public SpinnerSelectionListener selectionListener;
    public int selection = -1;
    /** The folder this menu belongs to, when it is a folder's menu. */
    public Folder folder;

    public SimpleSpinner(Context context) {
        this(context, null);
    }

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new SpinnerPopup(context, this);
        setOnClickListener(this);
    }

    /** Opens the list under {@code anchor}. */
    public void show(View anchor) {
        if (dropDownAdapter == null) return;
        popup.setAdapter(dropDownAdapter);
        popup.setAnchorView(anchor);
        int width = getResources().getDisplayMetrics().widthPixels / 2;
        popup.setContentWidth(width);
        popup.show();
    }

    public void handleClick(View v) {
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            show(v);
        }
    }

    @Override
    public void onClick(View v) {
        // A folder's menu button is handled by the folder's own click listener.
        if (folder != null) {
            folder.onClick(v);
        } else {
            handleClick(v);
        }
    }
}
