package com.sp.customwidget.rahmen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.gardera.launcher.widget.WidgetsFullSheet;
import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The photo-frame widget from the widget list: a frame picked, then a photo picked and cropped, shows on the page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FrameRahmenWidgetTest {
    private static final int FRAME_BROWN = 0xFF8B5A2B;

    /** A photo of one colour, as the system's picker would hand it. */
    private static Uri photo(Activity activity, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), "photo" + Integer.toHexString(color) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The photo pick the widget starts: the system picker answers with the photo, then OK in the crop screen. */
    private static void pickAndCrop(Launcher launcher, int color) throws Exception {
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectPhotoHideActivity.class.getName(), pick.getComponent().getClassName());
        SelectPhotoHideActivity hide = Robolectric.buildActivity(SelectPhotoHideActivity.class, pick).setup().get();
        Intent getContent = shadowOf(hide).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        shadowOf(hide).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(photo(hide, color)));
        Intent crop = shadowOf(hide).getNextStartedActivity();
        CropPhotoActivity cropActivity = Robolectric.buildActivity(CropPhotoActivity.class, crop).setup().visible().get();
        cropActivity.findViewById(R.id.action).performClick();
        HomeScreenFixture.idle();
    }

    private static Bitmap shown(FrameRahmenWidgetView widget) {
        return ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.rahmen)).getDrawable()).getBitmap();
    }

    @Test
    public void aPhotoPickedAndCroppedShowsInTheFrameOnThePageAndAnotherReplacesIt() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        WidgetsFullSheet sheet = WidgetsFullSheetTest.openFromHome(launcher);
        int position = 0;
        while (!(sheet.adapter.items.get(position).widgetInfo.customWidget instanceof PhotoFrameAppWidget)) position++;
        sheet.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();

        // The list opens the frame picker; the rectangle frame (the second) is picked.
        Intent frames = shadowOf(launcher).getNextStartedActivity();
        SelectRahmenActivity select = Robolectric.buildActivity(SelectRahmenActivity.class, frames).setup().get();
        GridView grid = select.findViewById(R.id.rahmen_grid);
        View frame = grid.getAdapter().getView(1, null, grid);
        grid.performItemClick(frame, 1, 1);
        HomeScreenFixture.idle();

        FrameRahmenWidgetView widget = null;
        for (View v : launcher.workspace.getAllItemViews()) {
            if (v instanceof FrameRahmenWidgetView) widget = (FrameRahmenWidgetView) v;
        }
        assertNotNull(widget);
        // Then the photo: a red one shows inside the brown frame.
        pickAndCrop(launcher, Color.RED);
        Bitmap shown = shown(widget);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(FRAME_BROWN, shown.getPixel(2, 2));

        // A tap on the widget picks another photo: a blue one replaces the red.
        widget.findViewById(R.id.frame_view).performClick();
        pickAndCrop(launcher, Color.BLUE);
        shown = shown(widget);
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(FRAME_BROWN, shown.getPixel(2, 2));
    }
}
