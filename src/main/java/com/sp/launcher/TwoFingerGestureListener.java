/*
 * Turns two-finger rotate and pinch gestures on the workspace into gesture codes. While either
 * runs, the workspace touch state is 6, and it resets to 0 at the end. The end reading is compared
 * with the start reading stored in startAngle.
 */
package com.sp.launcher;

import unnamed.PinchGestureDetector;
import unnamed.TouchGestureDetector;

public final class TwoFingerGestureListener {
    public float startAngle;
    public final Workspace workspace;

    public TwoFingerGestureListener(Workspace workspace) {
        this.workspace = workspace;
    }

    public void onRotateBegin(TouchGestureDetector gestureDetector) {
        workspace.touchState = 6;
        // atan2 of the start vector, converted to degrees in the range -180 to 180.
        startAngle = (float) (Math.atan2(gestureDetector.startVectorY, gestureDetector.startVectorX) * 180.0d / 3.141592653589793d);
    }

    public void onRotateEnd(TouchGestureDetector gestureDetector) {
        workspace.touchState = 0;
        float angle = (float) (Math.atan2(gestureDetector.currentVectorY, gestureDetector.currentVectorX) * 180.0d / 3.141592653589793d);
        float delta = angle - startAngle;
        // The difference is wrapped into -180 to 180. Example: start 170 and end -170 gives -340,
        // which becomes +20. That exceeds 15 and sends code 13; below -15 sends 12.
        if (delta > 180F) {
            delta -= 360F;
        } else if (delta < -180F) {
            delta += 360F;
        }
        if (delta > 15F) {
            workspace.handleTwoFingersGesture(13);
        } else if (delta < -15F) {
            workspace.handleTwoFingersGesture(12);
        }
    }

    public void onScaleBegin(PinchGestureDetector scaleGestureDetector) {
        workspace.touchState = 6;
        // startAngle is reused here to hold the starting finger distance.
        startAngle = scaleGestureDetector.startDistance;
    }

    public void onScaleEnd(PinchGestureDetector scaleGestureDetector) {
        workspace.touchState = 0;
        float distance = scaleGestureDetector.currentDistance;
        // Spreading by more than 200 sends code 11, pinching by more than 200 sends code 10, and
        // smaller changes send nothing.
        if (distance - startAngle > 200F) {
            workspace.handleTwoFingersGesture(11);
        } else if (distance - startAngle < -200F) {
            workspace.handleTwoFingersGesture(10);
        }
    }
}
