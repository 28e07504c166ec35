/*
 * Declares an empty Activity subclass that adds no behavior of its own.
 */
package com.sp.launcher;

import android.app.Activity;

public class ToggleWeightWatcher extends Activity {
}
