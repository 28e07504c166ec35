/*
 * Shows a pattern-unlock screen, with optional fingerprint unlock. Callers start it through
 * launch, which packs a request code, an icon bitmap and an optional flattened component name into
 * the Intent. onCreate reads these back to choose the header, and onUnlocked later uses the
 * request code to choose the outcome. The failed-attempt count is kept between screens in the
 * "pattern_lock_prefs" file, and a stored count of 4 or more shows a forgot-pattern hint. On
 * success, onUnlocked clears that count, then either launches the stored component (code 1103) or
 * reports RESULT_OK, and finishes; onDestroy tears down the fingerprint helper and ends the
 * process.
 */
package com.sp.launcher.locker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.sp.launcher.R;

import java.lang.ref.WeakReference;

import unnamed.LauncherUtils;
import unnamed.LauncherUtils2;
import unnamed.FingerprintHelper;
import unnamed.UnlockPatternClickListener;
import unnamed.InsetsInterpolator;
import unnamed.UnlockHolder;
import unnamed.TaskDispatcher;
import unnamed.ActivityDelegate;
import unnamed.FingerprintAuthHandler;
import unnamed.PrefsHelper;
import unnamed.FeatureFlags2;

public class UnlockPatternActivity extends AppCompatActivity {

    public static final int ZERO_VALUE = 0;

    /**
     * Failed attempts, loaded in onCreate from the "error_count" key; a value of 4 or more makes
     * the forgot-pattern hint visible, and onUnlocked resets it to 0 and deletes the key.
     */
    public int errorCount = 0;

    public LockPatternView patternView;
    public String savedPattern;

    /**
     * Non-null only while the fingerprint preference is on; onCreate creates it and onDestroy
     * clears and nulls it, and the fingerprint title and icon are shown only when it exists.
     */
    public FingerprintHelper fingerprintManager;

    /**
     * Taken from the intent, defaulting to 1100; it picks the header in onCreate and the outcome
     * in onUnlocked.
     */
    public int requestCode;
    /**
     * Set only for request code 1103, and null when no component name was passed.
     */
    public ComponentName targetComponent;

    public final Handler handler = new Handler();

    public final TaskDispatcher errorResetTask = new TaskDispatcher(this, 5);

    /**
     * Held in a final field because the helper keeps only a WeakReference to it; this strong
     * reference keeps the callback reachable as long as the activity lives.
     */
    public final UnlockHolder fingerprintCallback = new UnlockHolder(this);

    /**
     * Every code except 1103 goes through startActivityForResult on the context cast to Activity,
     * while 1103 uses plain startActivity, so no result comes back for it.
     */
    public static void launch(Context context, Bitmap bitmap, String className, int requestCode) {
        Intent intent = new Intent(context, UnlockPatternActivity.class);
        intent.putExtra("extra_requestcode_tag", requestCode);

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_icon_bitmap", bitmap);
        intent.putExtra("extra_bundle", bundle);

        // A null or empty name adds no extra, so onCreate's 1103 branch later finds no component.
        if (className != null && !className.isEmpty()) {
            intent.putExtra("extra_componentname", className);
        }

        if (requestCode != 1103) {
            try {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                // Retries once with FLAG_ACTIVITY_NEW_TASK; a second failure propagates to the
                // caller.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
            return;
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the call is
            // retried with it; a second failure propagates to the caller.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        FeatureFlags2.setupWindow(getWindow());
        FeatureFlags2.setupWindow(getWindow());

        // Restores the count left by earlier screens so the forgot-pattern hint below can appear
        // straight away.
        errorCount = getSharedPreferences("pattern_lock_prefs", Context.MODE_PRIVATE)
                .getInt("error_count", 0);

        Context context = getApplicationContext();
        // The fingerprint path is set up only when this preference is on; it is off when absent.
        if (PrefsHelper.getInstance(context).getBoolean(PrefsHelper.getPrefsName(context), "pref_common_unlock_by_fingerprint", false)) {
            fingerprintManager = new FingerprintHelper(this);
            fingerprintManager.callbackRef = new WeakReference<>(fingerprintCallback);
        }

        setContentView(R.layout.unlock_pattern_md3);

        View contentContainer = findViewById(R.id.contentContainer);
        ViewCompat.setOnApplyWindowInsetsListener(contentContainer, new InsetsInterpolator(13));

        ImageView icon = findViewById(R.id.titleIcon);
        TextView title = findViewById(R.id.unlock_finger_tip);
        TextView message = findViewById(R.id.messageText);

        requestCode = getIntent().getIntExtra("extra_requestcode_tag", 1100);

        switch (requestCode) {
            case 1101:
            case 1102:
                icon.setImageResource(R.drawable.unlock_security_and_privacy);
                message.setText(R.string.unlock_draw_pattern);
                break;
            case 1103:
                String flattenedName = getIntent().getStringExtra("extra_componentname");
                targetComponent = flattenedName != null ? ComponentName.unflattenFromString(flattenedName) : null;
                PackageManager pm = getPackageManager();
                try {
                    // With no component, getPackageName throws here; that and an unknown package
                    // both land in the catch, which only prints the trace and leaves the layout's
                    // own icon and texts.
                    ApplicationInfo appInfo = pm.getApplicationInfo(targetComponent.getPackageName(), 0);
                    icon.setImageDrawable(pm.getApplicationIcon(appInfo));
                    title.setText(pm.getApplicationLabel(appInfo).toString());
                    message.setText(R.string.unlock_draw_pattern);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1104:
                // Relies on the bundle that launch always adds; a null bitmap clears the icon.
                icon.setImageBitmap((Bitmap) getIntent().getBundleExtra("extra_bundle")
                        .getParcelable("extra_icon_bitmap"));
                message.setText(R.string.unlock_draw_pattern);
                break;
            // Other codes, such as the default 1100 and 1105 or 1106, keep the layout's icon and
            // message.
            default:
                break;
        }

        patternView = findViewById(R.id.unlockPattern);
        // State saving is off, so a half-drawn pattern is not restored when the activity is
        // recreated.
        patternView.setSaveEnabled(false);
        patternView.setFocusable(false);

        // Hidden drawing is the default when the preference is absent.
        boolean invisiblePattern = PrefsHelper.getInstance(this).getBoolean(PrefsHelper.getPrefsName(this), "pref_common_unlock_invisible_pattern_draw", true);
        patternView.invisiblePattern = invisiblePattern;

        patternView.onPatternListener = new ActivityDelegate((Object) this);

        // The stored pattern, read once when the screen is created.
        savedPattern = LauncherUtils.getUnlockPattern(this);

        if (fingerprintManager != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(R.string.unlock_by_Fingerprint_title);
            ImageView fingerprintIcon = findViewById(R.id.fingerprintIcon);
            fingerprintIcon.setVisibility(View.VISIBLE);
            fingerprintIcon.setOnClickListener(new UnlockPatternClickListener(this, 0));
        } else {
            // Without fingerprint unlock the title is hidden, since it doubles as the fingerprint
            // prompt.
            title.setVisibility(View.GONE);
        }

        TextView forgotHint = findViewById(R.id.forgotPatternHint);
        // Compared against the count stored before this screen opened.
        if (errorCount >= 4) {
            forgotHint.setVisibility(View.VISIBLE);
            forgotHint.setOnClickListener(new UnlockPatternClickListener(this, 1));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FingerprintHelper helper = fingerprintManager;
        if (helper != null) {
            CancellationSignal signal = helper.cancellationSignal;
            // state 1 marks the authentication as already cancelled
            if (signal != null && helper.state != 1) {
                // The state is set before cancel so a later teardown of the same helper skips the
                // cancel.
                helper.state = 1;
                signal.cancel();
                helper.cancellationSignal = null;
            }
            // Drops every reference the helper and its auth handler hold, including the activity,
            // so neither refers back to this screen.
            helper.manager = null;
            helper.authCallback = null;
            helper.callbackRef = null;
            helper.cancellationSignal = null;
            helper.activity = null;
            FingerprintAuthHandler authHandler = helper.authHandler;
            if (authHandler != null) {
                authHandler.context = null;
                authHandler.listener = null;
                authHandler.handler = null;
                helper.authHandler = null;
            }
            fingerprintManager = null;
        }
        patternView.release();
        patternView = null;
        // Ends this app's whole process after teardown, so any in-memory state elsewhere in the
        // process is lost too.
        Process.killProcess(Process.myPid());
    }

    /**
     * The pattern or the fingerprint matched: the failures are cleared and input re-enabled, then
     * the request code decides (launch the locked app, or report RESULT_OK), and the screen ends.
     */
    public final void onUnlocked() {
        errorCount = 0;
        // Removing the key, rather than writing 0, makes the next onCreate fall back to its
        // default of 0.
        getSharedPreferences("pattern_lock_prefs", 0).edit().remove("error_count").apply();
        patternView.inputEnabled = true;
        patternView.setEnabled(true);
        patternView.clearPattern();
        switch (requestCode) {
            case 1103:
                ComponentName componentName = targetComponent;
                if (componentName != null) {
                    // Builds a launch intent for the saved component; if starting it throws, the
                    // error is dropped and the screen still finishes without setting a result.
                    Intent launchIntent = LauncherUtils2.createLauncherIntent(componentName.getPackageName(),
                            componentName
                                    .getClassName());
                    try {
                        startActivity(launchIntent);
                        break;
                    } catch (Exception ignored) {
                    }
                }
                break;

            case 1101:
            case 1102:
            case 1104:
            case 1105:
            case 1106:
                // Only these codes report success; any other, like the default 1100, finishes with
                // the activity's default canceled result.
                setResult(Activity.RESULT_OK);
                break;
        }
        finish();
    }
}
