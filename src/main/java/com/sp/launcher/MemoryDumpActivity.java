package com.sp.launcher;

import android.app.Activity;

/**
 * A screen TaskRunnable3 kind 13 closes; nothing constructs that kind and the code says no more of
 * it (it is not declared in the manifest).
 */
public class MemoryDumpActivity extends Activity {
}
