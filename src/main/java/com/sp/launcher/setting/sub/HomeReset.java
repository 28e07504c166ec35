/*
 * An Activity subclass with no members, so its behaviour is exactly that of Activity.
 */
package com.sp.launcher.setting.sub;

import android.app.Activity;

public class HomeReset extends Activity {
}
