/*
 * Declares an activity with no code of its own; all its behavior comes from the platform Activity.
 */
package com.sp.launcher;

import android.app.Activity;

public class WidgetAdder extends Activity {
}
