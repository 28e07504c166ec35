/*
 * Runs one of many unrelated jobs from a single Runnable: kind, fixed at construction, selects a
 * switch branch, and target is cast to the type that branch expects. A kind paired with a target
 * of the wrong type fails with ClassCastException only when run() executes. The BillingConnection
 * constructor always sets kind 17, which falls to the default branch, and it does not store its
 * second argument. Branch 15 posts a branch-14 dispatcher that wraps the branch-15 dispatcher
 * itself, so branch 14 reaches the store through that outer dispatcher's target.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.gardera.launcher.blur.BlurWallpaperProvider;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.material.widget.Switch;
import com.sp.blurfilter.TeachingView;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.WallpaperPickerActivity;
import com.sp.launcher.locker.UnlockPatternActivity;
import com.sp.slidingmenu.lib.SlidingMenu;
import com.evmeria.LiveWallpaperService;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class TaskDispatcher implements Runnable {
    public final Object target;
    public final int kind;

    public TaskDispatcher(BillingConnection client, Object task) {
        this.kind = 17;
        this.target = client;
    }

    public TaskDispatcher(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                Switch switchButton = (Switch) this.target;
                int i = Switch.G;
                // Elapsed time since v divided by w, capped at 1, so the interpolator gets a value
                // between 0 and 1 once time has moved on; for example, 80 ms elapsed with w at 160
                // gives 0.5.
                float min = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - switchButton.v)) / switchButton.w);
                float interpolation = switchButton.p.getInterpolation(min);
                // When r is false, n = x * (1 - interpolation), which runs from x at the start
                // down to 0 at the end.
                switchButton.n = switchButton.r ? CommonHelpers.interpolate(1.0f, switchButton.x, interpolation, switchButton.x) : switchButton.x * (1.0f - interpolation);
                if (min == 1.0f) {
                    switchButton.g();
                }
                // While d is set, the next step is posted 16 ms ahead on the view's handler. If
                // the view has no handler, g() is called instead of posting.
                if (switchButton.d) {
                    if (switchButton.getHandler() != null) {
                        switchButton.getHandler().postAtTime(switchButton.F, SystemClock.uptimeMillis() + 16);
                    } else {
                        switchButton.g();
                    }
                }
                switchButton.invalidate();
                return;
            case 1:
                // Pulls tasks under the runner's lock until nextTask returns null. Each task then
                // runs outside the lock, so other threads can queue work meanwhile.
                while (true) {
                    TaskRunner taskRunner = (TaskRunner) this.target;
                    Task runTask;
                    synchronized (taskRunner) {
                        runTask = taskRunner.nextTask();
                    }
                    if (runTask == null) {
                        return;
                    }
                    TaskQueue queue = runTask.queue;
                    queue.getClass();
                    TaskRunner runner = (TaskRunner) this.target;
                    // Timing and log lines are produced only when FINE logging is enabled;
                    // otherwise nanoTime stays -1 and is never read.
                    boolean isLoggable = TaskRunner.logger.isLoggable(Level.FINE);
                    long nanoTime = -1;
                    if (isLoggable) {
                        nanoTime = System.nanoTime();
                        LauncherUtils.logMessage(runTask, queue, "starting");
                    }
                    try {
                        TaskRunner.runTask(runner, runTask);
                    } catch (Throwable th) {
                        // If a task throws, this same runnable is first resubmitted to the
                        // runner's executor so the remaining tasks keep draining, then the failure
                        // is logged and the throwable is rethrown, ending this thread's loop.
                        try {
                            ((ThreadPoolExecutor) runner.backend.target).execute(this);
                            throw th;
                        } finally {
                            if (isLoggable) {
                                LauncherUtils.logMessage(runTask, queue, "failed a run in " + LauncherUtils.formatDuration(System.nanoTime() - nanoTime));
                            }
                        }
                    }
                    if (isLoggable) {
                        LauncherUtils.logMessage(runTask, queue, "finished run in " + LauncherUtils.formatDuration(System.nanoTime() - nanoTime));
                    }
                }
            case 2:
                DelayedAction action = (DelayedAction) this.target;
                // The menu is switched to its content only while the action is still marked
                // visible.
                if (action.visible) {
                    ((SlidingMenu) ((TeachingView) action.view).launcher.slidingHelper.slidingMenu).showContent(true);
                }
                return;
            case 3:
                TeachingView teachingView = ((TeachingStep) this.target).teachingView;
                // The guide views change only while Launcher.isActive is true. Each view is
                // null-checked because any of them may be absent, and enterStarted is reset so the
                // entry can start again.
                if (Launcher.isActive) {
                    View view = teachingView.settingView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    View view2 = teachingView.handView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    View view3 = teachingView.buttonView;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    TextView textView = teachingView.titleView;
                    if (textView != null) {
                        textView.setText(R.string.desktop_user_guide);
                    }
                    teachingView.enterStarted = false;
                }
                return;
            case 4:
                ThemeFragment context = (ThemeFragment) this.target;
                // Runs only while the fragment is attached: it finishes the activity and then
                // kills the app's own process.
                if (context.getActivity() != null) {
                    context.getActivity().finish();
                    context.getActivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                return;
            case 5:
                ((UnlockPatternActivity) this.target).patternView.clearPattern();
                return;
            case 6:
                ((Wallpaper3dPreview) ((FontHandler) this.target).owner).progressView.setVisibility(View.GONE);
                return;
            case 7:
                // applyRequested is set before the live wallpaper chooser opens with this app's
                // LiveWallpaperService preselected. FLAG_ACTIVITY_NEW_TASK is added to the intent.
                Wallpaper3dPreview wallpaper3dPreview = (Wallpaper3dPreview) ((ClickDispatcher) this.target).target;
                wallpaper3dPreview.applyRequested = true;
                wallpaper3dPreview.startActivity(new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(wallpaper3dPreview.appContext, LiveWallpaperService.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 8:
                // The preview's layout may have no progress cover, so progressView may be null.
                View progressView = ((Wallpaper3dPreview) this.target).progressView;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                return;
            case 9:
                ((WallpaperPickerActivity) this.target).refresh(0, 0);
                return;
            case 10:
                WallpaperCropperActivity cropperActivity = ((CropperClickListener) this.target).activity;
                try {
                    Bitmap cropped = cropperActivity.cropView.getCroppedBitmap();
                    Bitmap bitmap = null;
                    if (cropped != null) {
                        // The crop is scaled so that its height equals screenHeight while keeping
                        // its aspect ratio. For example, a 3000x2000 crop on a 1920-pixel-high
                        // screen has factor 2000/1920 ≈ 1.042 and becomes 2880x1920. A null crop
                        // leaves bitmap null.
                        float f = LauncherAppsCompat.screenHeight;
                        float height = ((float) cropped.getHeight()) * 1.0f;
                        bitmap = Bitmap.createScaledBitmap(cropped, (int) (((float) cropped.getWidth()) / (height / f)), (int) (((float) cropped.getHeight()) / (height / f)), false);
                    }
                    BlurWallpaperProvider loader = BlurWallpaperProvider.getInstance(cropperActivity);
                    loader.cachedBitmap = bitmap;
                    Thread currentThread = Thread.currentThread();
                    Thread thread = Looper.getMainLooper().getThread();
                    Runnable loadTask = loader.blurTask;
                    // Off the main thread the blur task runs inline, and on the main thread it is
                    // handed to TaskRunner2.execute, so the cached bitmap must be stored first.
                    if (currentThread != thread) {
                        loadTask.run();
                    } else {
                        TaskRunner2.execute(loadTask);
                    }
                    cropperActivity.wallpaperManager.setBitmap(bitmap);
                    // The desired wallpaper size depends on the chosen option: std_height uses the
                    // screen size, std_width uses 1.1 times the screen width (1080 becomes 1188),
                    // and any other option uses double the width.
                    int checkedRadioButtonId = cropperActivity.sizeGroup.getCheckedRadioButtonId();
                    if (checkedRadioButtonId == R.id.std_height) {
                        cropperActivity.wallpaperManager.suggestDesiredDimensions(LauncherAppsCompat.screenWidth, LauncherAppsCompat.screenHeight);
                    } else if (checkedRadioButtonId == R.id.std_width) {
                        cropperActivity.wallpaperManager.suggestDesiredDimensions((int) (((float) LauncherAppsCompat.screenWidth) * 1.1f), LauncherAppsCompat.screenHeight);
                    } else {
                        cropperActivity.wallpaperManager.suggestDesiredDimensions( 2 * LauncherAppsCompat.screenWidth, LauncherAppsCompat.screenHeight);
                    }
                    Uri uri = cropperActivity.imageUri;
                    if (uri != null) {
                        WallpaperCropperActivity.applyImageUri(cropperActivity, uri);
                    }
                    // For a theme image, the thumbnail and the full image load through Glide on
                    // the DIRECT executor and are read with get(), from the stand-in server as the
                    // crop screen loads them (Request.localUrl). Only the full image is saved.
                    if (cropperActivity.themeImage != null) {
                        // get() waits for each load to finish and throws if it fails, which sends
                        // control to the catch blocks. The thumbnail's bitmap is read and then
                        // discarded.
                        FutureTarget<Drawable> thumbnailTarget = Glide.with(cropperActivity).load(com.lib.request.Request.localUrl(cropperActivity.themeImage.thumbnailUrl)).submit();
                        ((BitmapDrawable) thumbnailTarget.get()).getBitmap();
                        FutureTarget<Drawable> imageTarget = Glide.with(cropperActivity).load(com.lib.request.Request.localUrl(cropperActivity.themeImage.imageUrl)).submit();
                        WallpaperCropperActivity.saveThemeWallpaper(((BitmapDrawable) imageTarget.get()).getBitmap(), cropperActivity.themeImage);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("order", "finish");
                    // -1 is Activity.RESULT_OK. The result is set and the activity finished only
                    // if every earlier step succeeded.
                    cropperActivity.setResult(-1, intent);
                    cropperActivity.finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (cropperActivity.handler != null) {
                        cropperActivity.handler.sendEmptyMessage(1001);
                    }
                } catch (Exception e) {
                    Handler handler = cropperActivity.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1001);
                    }
                }
                cropperActivity.getApplicationContext();
                return;
            case 11:
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) this.target;
                Context context2 = wallpaperLocalView.context;
                ArrayList<ThemeDataBeans> arrayList = wallpaperLocalView.themes;
                // The existing list is reused, so each run rebuilds the theme list from scratch.
                if (arrayList != null) {
                    arrayList.clear();
                } else {
                    wallpaperLocalView.themes = new ArrayList<>();
                }
                try {
                    // Five package queries: three match an action alone and two match MAIN plus a
                    // category. An Exception or OutOfMemoryError skips the remaining queries, but
                    // themes already added are still processed below.
                    PackageManager packageManager = context2.getPackageManager();
                    wallpaperLocalView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    wallpaperLocalView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    wallpaperLocalView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.kk.launcher.themes"), 0));
                    Intent intent2 = new Intent("android.intent.action.MAIN");
                    intent2.addCategory("com.fede.launcher.THEME_ICONPACK");
                    wallpaperLocalView.addThemes(packageManager, packageManager.queryIntentActivities(intent2, 0));
                    Intent intent3 = new Intent("android.intent.action.MAIN");
                    intent3.addCategory("com.anddoes.launcher.THEME");
                    wallpaperLocalView.addThemes(packageManager, packageManager.queryIntentActivities(intent3, 0));
                } catch (Exception | OutOfMemoryError ignored) {
                }
                Iterator<ThemeDataBeans> it = wallpaperLocalView.themes.iterator();
                while (it.hasNext()) {
                    ThemeDataBeans next = it.next();
                    InputStream input = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    FileOutputStream fos = null;
                    try {
                        // Each theme package must define a string resource theme_wallpaper that
                        // names a drawable in the same package. A missing resource has identifier
                        // 0, and that theme is skipped.
                        Resources resources = context2.createPackageContext(next.mThemePackageName, Context.CONTEXT_IGNORE_SECURITY).getResources();
                        String packageName = next.mThemePackageName;
                        int identifier = resources.getIdentifier("theme_wallpaper", "string", packageName);
                        if (identifier <= 0) {
                            continue;
                        }
                        String wallpaperName = resources.getString(identifier);
                        int identifier2 = resources.getIdentifier(wallpaperName, "drawable", packageName);
                        if (identifier2 <= 0) {
                            continue;
                        }
                        input = resources.openRawResource(identifier2);
                        fos = new FileOutputStream(new File(next.mImgFilePath));
                        bufferedOutputStream = new BufferedOutputStream(fos);
                        // Together the two loops copy every byte one at a time: the first runs
                        // while at least 1024 bytes are reported available, and the second runs
                        // until read returns -1. The buffered stream groups these single-byte
                        // writes.
                        while (input.available() >= 1024) {
                            bufferedOutputStream.write(input.read());
                        }
                        while (true) {
                            int read = input.read();
                            if (read == -1) {
                                break;
                            }
                            bufferedOutputStream.write(read);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        // The buffered stream is closed before fos, so its buffer is flushed into
                        // the file before the file stream closes.
                        DeviceUtils.closeStream(input);
                        DeviceUtils.closeStream(bufferedOutputStream);
                        DeviceUtils.closeStream(fos);
                    }
                }
                return;
            case 12:
                WidgetWeatherActivity activity = (WidgetWeatherActivity) this.target;
                try {
                    SharedPreferences sharedPreferences = activity.preferences;
                    String forecastJson = null;
                    try {
                        // If the value was stored under another type, getString throws
                        // ClassCastException; the entry is then removed and forecastJson stays
                        // null.
                        forecastJson = sharedPreferences.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        sharedPreferences.edit().remove("last_weather_forecast").commit();
                    }
                    ItemHolder2 forecast = ItemHolder2.fromJson(forecastJson);
                    // The cached forecast takes the current city's name and id only when that city
                    // exists and has a non-empty name.
                    if (forecast != null && activity.currentCity != null && !TextUtils.isEmpty(activity.currentCity.name)) {
                        ContentItem city = activity.currentCity;
                        forecast.name = city.name;
                        forecast.id = city.id;
                    }
                    // Message 105 is sent even when forecast is null, so the handler must accept a
                    // null obj.
                    Message message = Message.obtain();
                    message.what = 105;
                    message.obj = forecast;
                    activity.handler.sendMessage(message);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 13:
                // Same work as branch 12, for the activity reached through the city search panel.
                WidgetWeatherActivity activity2 = ((CitySearchPanel) this.target).activity;
                try {
                    SharedPreferences sharedPreferences2 = activity2.preferences;
                    String forecastJson2 = null;
                    try {
                        forecastJson2 = sharedPreferences2.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        sharedPreferences2.edit().remove("last_weather_forecast").commit();
                    }
                    ItemHolder2 forecast2 = ItemHolder2.fromJson(forecastJson2);
                    if (forecast2 != null && activity2.currentCity != null && !TextUtils.isEmpty(activity2.currentCity.name)) {
                        ContentItem city2 = activity2.currentCity;
                        forecast2.name = city2.name;
                        forecast2.id = city2.id;
                    }
                    Message message2 = Message.obtain();
                    message2.what = 105;
                    message2.obj = forecast2;
                    activity2.handler.sendMessage(message2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 14:
                wallpaper3dStoreMain store = (wallpaper3dStoreMain) ((TaskDispatcher) this.target).target;
                AsyncTask asyncTask = store.loadTask;
                // The load is cancelled only while it is running and not already cancelled, and
                // the dialog is dismissed only if it is showing.
                if (asyncTask != null && !asyncTask.isCancelled() && store.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    store.loadTask.cancel(true);
                }
                LoadingDialogHolder tracker = store.dialogHolder;
                if (tracker != null) {
                    AlertDialog alertDialog = (AlertDialog) tracker.dialog;
                    boolean showing = false;
                    if (alertDialog != null) {
                        showing = alertDialog.isShowing();
                    }
                    if (showing) {
                        wallpaper3dStoreMain.dismissDialog(store);
                    }
                }
                Toast toast = Toast.makeText(store, 2131952384, Toast.LENGTH_LONG);
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 24 and 25 the toast goes through MiscHelpers.patchToastHandler before show().
                if (sdkInt == Build.VERSION_CODES.N || sdkInt == Build.VERSION_CODES.N_MR1) {
                    MiscHelpers.patchToastHandler(toast);
                }
                toast.show();
                return;
            case 15:
                wallpaper3dStoreMain store2 = (wallpaper3dStoreMain) this.target;
                Handler handler2 = store2.handler;
                // A branch-14 dispatcher runs after 10000 ms (10 s). By then it cancels the load
                // only if the load is still running.
                handler2.postDelayed(new TaskDispatcher((Object) this, 14), 10000);
                WallpaperLoadTask wallpaperLoadTask = new WallpaperLoadTask();
                wallpaperLoadTask.arg = handler2;
                // The task holds the store through a WeakReference, so the running load does not
                // keep the activity reachable.
                wallpaperLoadTask.target = new WeakReference<>(store2);
                store2.loadTask = wallpaperLoadTask;
                wallpaperLoadTask.execute(new Void[0]);
                return;
            case 16:
                ServiceConnectionHandler connectionHandler = (ServiceConnectionHandler) this.target;
                // The connection is marked as state 0 with no service before the timeout is logged
                // and reported, so whatever onResult triggers sees the cleared connection.
                connectionHandler.client.connectionState = 0;
                connectionHandler.client.service = null;
                BillingResult result = BillingResults.serviceTimeout;
                connectionHandler.client.log(BillingEvents.create(24, 6, result));
                connectionHandler.onResult(result);
                return;
            default:
                // Logs the same service-timeout result with a different event code and leaves the
                // connection state unchanged.
                BillingConnection client = (BillingConnection) this.target;
                client.getClass();
                client.log(BillingEvents.create(24, 3, BillingResults.serviceTimeout));
                return;
        }
    }
}
