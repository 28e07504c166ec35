package com.sp.customwidget.rahmen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The photo-frame widget's photo pick, with no screen of its own: it asks the system for an image
 * and hands the one picked to CropPhotoActivity with the widget's id. Cancelling, or having no
 * app to pick with, just closes it.
 */
public class SelectPhotoHideActivity extends Activity {
    static final int REQUEST_PICK_PHOTO = 1;
    private int widgetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra(FrameRahmenWidgetView.EXTRA_WIDGET_ID, 0);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK_PHOTO);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && uri != null) {
            Intent crop = new Intent(this, CropPhotoActivity.class);
            crop.setData(uri);
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            crop.putExtra(FrameRahmenWidgetView.EXTRA_WIDGET_ID, widgetId);
            startActivity(crop);
        }
        finish();
    }
}
