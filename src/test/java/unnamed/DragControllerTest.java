package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gardera.launcher.DragOptions;
import com.gardera.launcher.DropTargetLib;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A drag enters, moves over and leaves the drop targets under the finger, and drops on the last one. */
@RunWith(RobolectricTestRunner.class)
public class DragControllerTest {
    private final ArrayList<String> events = new ArrayList<>();

    private class Target implements DropTarget {
        final Rect hit;
        final boolean accepts;
        final String name;

        Target(String name, Rect hit, boolean accepts) {
            this.name = name;
            this.hit = hit;
            this.accepts = accepts;
        }

        @Override public boolean isDropEnabled() { return true; }
        @Override public void getHitRectRelativeToDragLayer(Rect outRect) { outRect.set(hit); }
        @Override public boolean acceptDrop(DragObject d) { return accepts; }
        @Override public void onDrop(DragObject d, DragOptions options) { events.add("drop " + name + " " + d.x + "," + d.y); }
        @Override public void onDragEnter(DragObject d) { events.add("enter " + name); }
        @Override public void onDragOver(DropTargetLib.DragObjectLib d) { }
        @Override public void onDragExit(DropTargetLib.DragObjectLib d) { events.add("exit " + name); }
    }

    private static void touch(DragController controller, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        controller.onTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void dropGoesToTheTargetUnderTheFingerAndTheSourceLearnsTheResult() {
        DragController controller = new DragController();
        controller.addDropTarget(new Target("folder", new Rect(0, 0, 100, 100), true));
        controller.addDropTarget(new Target("bar", new Rect(0, 200, 300, 260), false));
        DragObject drag = new DragObject();
        boolean[] result = {false, false};
        drag.dragSource = (View target, DropTargetLib.DragObjectLib d, boolean fling, boolean success) -> {
            result[0] = true;
            result[1] = success;
        };
        controller.startDrag(drag, null);
        assertTrue(controller.isDragging());

        touch(controller, MotionEvent.ACTION_MOVE, 150, 220);
        touch(controller, MotionEvent.ACTION_MOVE, 40, 30);
        touch(controller, MotionEvent.ACTION_UP, 40, 30);

        assertEquals("[enter bar, exit bar, enter folder, exit folder, drop folder 40,30]", events.toString());
        assertTrue(result[0] && result[1]);
        assertFalse(controller.isDragging());
        assertSame(null, controller.dragObject);

        // A target that refuses the item: the source hears of a failed drop.
        controller.startDrag(new DragObject(), null);
        controller.dragObject.dragSource = drag.dragSource;
        touch(controller, MotionEvent.ACTION_UP, 10, 230);
        assertFalse(result[1]);
    }

    @Test
    public void anAlarmSetAgainAfterACancelGoesOffAtItsNewTime() {
        // The drag's hover alarms (a folder's reorder) are cancelled and set again as the finger moves.
        Alarm alarm = new Alarm();
        int[] fired = {0};
        alarm.setOnAlarmListener(() -> fired[0]++);
        alarm.setAlarm(1000);
        alarm.cancelAlarm();
        alarm.setAlarm(100);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        assertEquals(1, fired[0]);
    }
}
