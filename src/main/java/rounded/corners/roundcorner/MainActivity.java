/*
 * Main settings screen. onCreate restores the enable box, service box and radius from Prefs,
 * starts RadiusCornerService when the service preference is on, and registers ToggleReceiver for
 * the package-scoped enable-corner action. It also sets up a ProcessGuard when protection is on.
 * Every row click goes through the single onClick, which compares view ids: row clicks forward to
 * checkboxes, and the other rows open a style dialog, a color picker, other screens, or share and
 * email intents. onDestroy unregisters the receiver and stops the guard.
 */
package rounded.corners.roundcorner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sp.launcher.R;
import com.android.colorpicker.ColorPickerPreference;

import java.util.Locale;

import rounded.corners.roundcorner.protectprocess.ProcessGuard;
import rounded.corners.roundcorner.protectprocess.ProtectionManager;
import rounded.corners.roundcorner.util.AppUtils;
import rounded.corners.roundcorner.util.Prefs;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private CheckBox serviceCheckBox;

    /**
     * Listens for the enable-corner broadcast that RadiusCornerService sends after its
     * notification toggle.
     */
    private ToggleReceiver toggleReceiver;

    /**
     * Public because CornerSwitchListener reads and unchecks it.
     */
    public CheckBox enableCheckBox;

    private SeekBar radiusSeekBar;

    private View checkboxRow;
    private View serviceRow;
    private View pickStyleRow;
    private View colorRow;
    private View styleRow;
    private View rateRow;
    private View aboutRow;
    private View shareRow;
    private View feedbackRow;

    public CornerManager cornerManager;

    final String storeUrl = "https://play.google.com/store/apps/details?id=com.example.home&referrer=utm_source%3Droundcorner";

    /**
     * Stays null unless protection was on when the activity was created, which is why onDestroy
     * checks it.
     */
    private ProcessGuard processGuard;

    @Override
    public void onClick(View v) {
        // Row clicks call performClick on the matching checkbox, so the checkbox's change listener
        // runs just as for a direct tap.
        if (v.getId() == R.id.s) {
            enableCheckBox.performClick();
        } else if (v.getId() == R.id.u) {
            serviceCheckBox.performClick();
        } else if (v.getId() == R.id.w) {
            // Inflated with a null parent, so the root's XML layout params are not applied; the
            // view is then given to the dialog.
            View cornerStyleView = LayoutInflater.from(this).inflate(R.layout.e, null);

            ListView listView = (ListView) cornerStyleView.findViewById(R.id.d);
            CornerStyleListAdapter adapter = new CornerStyleListAdapter(this, v.getContext(),
                    getResources().getStringArray(R.array.a));
            listView.setAdapter(adapter);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(cornerStyleView).setCancelable(true);

            // The OK and cancel views live in the custom layout, so their listeners are set after
            // show and receive the live dialog.
            final AlertDialog dialog = builder.show();

            TextView mOk = (TextView) cornerStyleView.findViewById(R.id.k);
            TextView mCancel = (TextView) cornerStyleView.findViewById(R.id.m);

            mOk.setOnClickListener(new DialogRateClickListener(this, dialog));
            mCancel.setOnClickListener(new DialogCloseClickListener(this, adapter, dialog));

        } else if (v.getId() == R.id.q) {
            // corner color
            ColorPickerPreference cp = new ColorPickerPreference(this);
            // The picker is built in code, so its key and hex options are set by hand before
            // showing.
            cp.setKey("pref_corner_color");
            cp.hexWithAlpha = false;
            cp.hexEnabled = true;
            // Opens on the color currently stored in Prefs.
            cp.setInitialColor(Prefs.getColor(getApplicationContext()));
            cp.setOnPreferenceChangeListener(new ColorChangeListener(this));

            cp.showPicker();

        } else if (v.getId() == R.id.v) {
            // rate us
            AppUtils.openStore(getApplicationContext(), getPackageName());

        } else if (v.getId() == R.id.p) {
            // about
            Intent aboutIntent = new Intent(this, AboutActivity.class);
            startActivity(aboutIntent);

        } else if (v.getId() == R.id.x) {
            // Share us
            Context context = getApplicationContext();
            try {
                // The application context is used, so the chooser intent must carry
                // FLAG_ACTIVITY_NEW_TASK; any exception is only printed.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                Resources resources = context.getResources();
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.l));
                shareIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.m));

                context.startActivity(Intent.createChooser(shareIntent,
                        resources.getString(R.string.k)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.t) {
            // feedback
            Context context = getApplicationContext();

            Resources resources = getResources();
            String subject = resources.getString(R.string.b, AppUtils.getVersion(getApplicationContext()));
            // Each field is on its own line under a System Info header; Android version is the
            // numeric SDK_INT, not the release name.
            String text = "\n--- System Info ---" + "\n" + "App version: "
                    + AppUtils.getVersion(getApplicationContext()) + "\n" + "Phone model: " + Build.MODEL + "\n"
                    + "Android version: " + Build.VERSION.SDK_INT + "\n" + "Country: "
                    + Locale.getDefault().getCountry() + "\n" + "Language: "
                    + Locale.getDefault().getLanguage() + "\n";
            try {
                // ACTION_SENDTO with a mailto Uri limits handlers to email apps; if none exists,
                // startActivity throws and the toast below appears.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                emailIntent.setData(Uri.parse("mailto:" + "feedback@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, text);
                context.startActivity(emailIntent);

            } catch (Exception e) {
                Toast.makeText(context, R.string.f, Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.r) {
            // style
            Intent styleIntent = new Intent(this, CornerStyleActivity.class);
            startActivity(styleIntent);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.d);

        cornerManager = CornerManager.getInstance(this);

        checkboxRow = findViewById(R.id.s);
        checkboxRow.setOnClickListener(this);

        // Corners are enabled straight away if the saved flag is on, before any listener exists.
        boolean enabled = Prefs.isEnabled(getApplicationContext());
        if (enabled) {
            cornerManager.enable();
        }

        enableCheckBox = (CheckBox) findViewById(R.id.h);
        // The saved state is set before the listener is attached, so restoring it doesn't run
        // CornerSwitchListener's permission check or write Prefs.
        enableCheckBox.setChecked(enabled);

        enableCheckBox.setOnCheckedChangeListener(new CornerSwitchListener(this));

        serviceRow = findViewById(R.id.u);
        serviceRow.setOnClickListener(this);

        serviceCheckBox = (CheckBox) findViewById(R.id.i);

        boolean serviceEnabled = Prefs.isServiceEnabled(getApplicationContext());
        if (serviceEnabled) {
            // The same order as above: the box is set before ServiceToggleListener is attached, so
            // restoring it triggers nothing.
            serviceCheckBox.setChecked(true);

            Intent i = new Intent(this, RadiusCornerService.class);
            i.setPackage(getPackageName());
            // No action is set, so the service goes straight to posting its notification.
            startService(i);

        } else {
            serviceCheckBox.setChecked(false);

        }

        serviceCheckBox.setOnCheckedChangeListener(new ServiceToggleListener(this));


        pickStyleRow = findViewById(R.id.w);
        pickStyleRow.setOnClickListener(this);

        radiusSeekBar = (SeekBar) findViewById(R.id.g);
        final TextView radiusValue = (TextView) findViewById(R.id.n);
        int radius = Prefs.getRadius(getApplicationContext());
        radiusValue.setText(String.valueOf(radius));
        // Text and progress are set before RadiusChangeListener is attached, so restoring the
        // radius doesn't fire it.
        radiusSeekBar.setProgress(radius);
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusChangeListener(this, radiusValue));

        colorRow = findViewById(R.id.q);
        colorRow.setOnClickListener(this);

        styleRow = findViewById(R.id.r);
        styleRow.setOnClickListener(this);

        rateRow = findViewById(R.id.v);
        rateRow.setOnClickListener(this);

        aboutRow = findViewById(R.id.p);
        aboutRow.setOnClickListener(this);

        shareRow = findViewById(R.id.x);
        shareRow.setOnClickListener(this);

        feedbackRow = findViewById(R.id.t);
        feedbackRow.setOnClickListener(this);

        toggleReceiver = new ToggleReceiver(this, (byte) 0);
        IntentFilter filter = new IntentFilter();
        // Matches the action string RadiusCornerService broadcasts after a notification toggle.
        filter.addAction(getPackageName() + ".action_enable_corner");
        // Android 14 wants an app's own broadcasts received by a receiver registered as not exported.
        androidx.core.content.ContextCompat.registerReceiver(this, toggleReceiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);

        ProtectionManager pm = ProtectionManager.getInstance((Context) this);
        boolean protectEnabled = Prefs.isProtectEnabled(this);
        // The listener starts or stops protection through ProtectionManager as the guard reports
        // foreground changes.
        if (protectEnabled){
            processGuard = new ProcessGuard(this);
            processGuard.setListener(new ProcessStateListener(this, pm));
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.j);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.show();

        if (ab != null) {
            AppUtils.setStatusBarColor(getWindow(), getResources().getColor(R.color.a),
                    ab.isShowing());
        }

        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_recommend_launcher", true);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        if (toggleReceiver != null) {
            unregisterReceiver(toggleReceiver);
        }
        if (processGuard != null){
            processGuard.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume for the analytics session.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
