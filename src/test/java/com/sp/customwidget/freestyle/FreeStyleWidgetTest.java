package com.sp.customwidget.freestyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.gardera.launcher.widget.WidgetsFullSheetTest;
import com.sp.customwidget.FreeStyleWidget;
import com.sp.customwidget.freestyle.util.HeartShapeTemplate;
import com.sp.customwidget.freestyle.util.ShapeView;
import com.sp.customwidget.freestyle.util.SquareShapeTemplate;
import com.sp.launcher.HomeScreenFixture;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import unnamed.LauncherItem;

/** The free-style widget picked in the widget list: its shape is chosen next, and the widget on the page takes it. */
@RunWith(RobolectricTestRunner.class)
public class FreeStyleWidgetTest {
    @Test
    public void aDroppedFreeStyleWidgetAsksForItsShapeAndShowsTheOnePicked() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        // The user empties the first page (the system folder) for it: the free-style widget takes four rows.
        WidgetsFullSheetTest.clearPageShown(launcher);
        View widget = WidgetsFullSheetTest.pickOwnWidget(launcher, FreeStyleWidget.class);
        assertTrue(widget instanceof FreeStyleWidgetView);
        int id = (int) ((LauncherItem) ((View) widget.getParent()).getTag()).id;

        // The style picker opens for the new widget.
        Intent pick = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FreeStyleSelectStyleActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(id, pick.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        FreeStyleSelectStyleActivity select = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class, pick).setup().get();
        select.findViewById(R.id.heart_style).performClick();

        // The heart's settings, confirmed: the widget on the page draws a heart.
        ShadowActivity.IntentForResult settings = shadowOf(select).getNextStartedActivityForResult();
        FreeStyleSettingActivity setting = Robolectric.buildActivity(FreeStyleSettingActivity.class, settings.intent).setup().get();
        setting.findViewById(R.id.ok).performClick();
        shadowOf(select).receiveResult(settings.intent, shadowOf(setting).getResultCode(), null);
        HomeScreenFixture.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        Object shape = ReflectionHelpers.getField(widget.findViewById(R.id.shape), "shape");
        assertTrue(shape instanceof HeartShapeTemplate);
    }

    @Test
    public void aFreeStyleWidgetOnThePageListensForItsSettingsOnce() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        WidgetsFullSheetTest.clearPageShown(launcher);
        View widget = WidgetsFullSheetTest.pickOwnWidget(launcher, FreeStyleWidget.class);
        Object receiver = ReflectionHelpers.getField(widget, "updateWidget");
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getBroadcastReceiver() == receiver).count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSquareInAWideShapeSitsInItsMiddle() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HomeScreenFixture.idle();
        ShapeView shape = new ShapeView(launcher);
        SquareShapeTemplate square = new SquareShapeTemplate(launcher);
        square.setModle(ShapeView.ShapeTemplate.SHOWMODLE);
        square.setCount(4);
        shape.setShapeTempalte(square);
        shape.setRadiusScale(1f);
        shape.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        shape.layout(0, 0, 800, 400);
        // The first two of four apps sit on the square's top corners, as far from the left edge as from the right.
        View first = shape.getChildAt(0);
        View second = shape.getChildAt(1);
        assertEquals(800 - (second.getLeft() + second.getRight()) / 2, (first.getLeft() + first.getRight()) / 2);
    }
}
