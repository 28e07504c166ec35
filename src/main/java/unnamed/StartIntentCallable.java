/*
 * Starts an intent through the launcher for a view and an extra value. Any Exception is swallowed,
 * and the call returns null in every case.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.sp.launcher.Launcher;

import java.util.concurrent.Callable;

public final class StartIntentCallable implements Callable {
   public final Launcher launcher;

   public final View view;

   public final Intent intent;

   public final Object extra;

   @Override // java.util.concurrent.Callable
   public final Object call() {
       BitmapDrawable icon = Launcher.sDrawable;
       try {
           launcher.startIntent(view, intent, extra);
           return null;
       } catch (Exception unused) {
           return null;
       }
   }

    public StartIntentCallable(Launcher launcher, View view, Intent intent, Object extra) {
        this.launcher = launcher;
        this.view = view;
        this.intent = intent;
        this.extra = extra;
    }
}
