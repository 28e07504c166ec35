/*
 * Runs one of several launcher actions chosen by an integer code, so that each can be posted as a
 * Runnable. The actions clear cached icon pack preview folders, refresh, show a toast, change
 * workspace state, set up analytics and interstitial ads, record version install info, or forward
 * lifecycle calls. Any other code posts a new instance with action 4 unless the user is premium.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.io.File;

public final class LauncherActionRunnable implements Runnable {
    public final int action;
    public final Launcher launcher;

    public LauncherActionRunnable(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public void run() {

        switch (action) {
            case 0: {
                try {
                    // Only entries under res/preview whose names begin with "icon_pack_res_" are
                    // deleted. Any Throwable during this cleanup is swallowed, so the action
                    // itself does not fail.
                    File externalFilesDir = new File(launcher.getExternalFilesDir(null), "res");
                    File file = new File(externalFilesDir, "preview");
                    if (file.isDirectory()) {
                        File[] listFiles = file.listFiles();
                        if (listFiles != null) {
                            for (File file2 : listFiles) {
                                String name = file2.getName();
                                if (StringChecks.startsWith(name, "icon_pack_res_", false)) {
                                    FileUtils.deleteRecursively(file2);
                                }
                            }
                        }
                    }
                } catch (Throwable unused) {
                }
                break;
            }
            case 1: {
                launcher.refresh();
                break;
            }
            case 2: {
                Toast.makeText(launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                launcher.workspace.setState(1, 1);
                break;
            }
            case 4: {
                // Creates the analytics singleton only if none exists. A failure here is ignored,
                // and getInstance is still called below.
                if (Analytics.instance == null) {
                    try {
                        Analytics.instance = new Analytics(launcher);
                        Analytics.initialized = true;
                    } catch (Exception ignored) {
                    }
                }
                Analytics.getInstance(launcher).init(launcher);

                IronSourceAdManager.getInstance();
                IronSource.isInterstitialReady();
                // Loads an interstitial only when none is ready yet.
                if (!(!IronSource.isInterstitialReady())) {
                    break;
                }
                IronSource.loadInterstitial();
                break;
            }
            case 5: {
                IronSourceAdManager ironSourceAdManager = IronSourceAdManager.getInstance();

                IronSource.AD_UNIT[] adUnits = {IronSource.AD_UNIT.INTERSTITIAL};

                // Setup runs at most once, because later runs exit here once interstitialEnabled
                // is set. It also requires blurFeatureEnabled and a non-empty app key.
                if (!(!IronSourceAdManager.interstitialEnabled)) {
                    break;
                }
                if (IconUtils.blurFeatureEnabled && !TextUtils.isEmpty("YOUR_IRONSOURCE_APP_KEY")) {
                    IronSource.setLevelPlayInterstitialListener(ironSourceAdManager);
                    IronSource.setLevelPlayRewardedVideoListener(ironSourceAdManager);
                    IronSource.init(launcher, "YOUR_IRONSOURCE_APP_KEY", new AdInitListener());
                    adUnits.toString();
                    IronSourceAdManager.interstitialEnabled = true;
                }
                break;
            }

            case 6: {
                // When an upgrade notice is needed, records the current version code and the
                // current time as that version's install time, then applies both edits.
                if (LauncherUtils2.needsUpgradeNotice(launcher)) {
                    int versionCode = LauncherUtils2.getVersionCode(launcher);
                    PrefsHelper prefs = PrefsHelper.getInstance(launcher);
                    PrefsHelper.put(prefs.edit(PrefsHelper.getPrefsName(launcher)), versionCode, "key_primary_version");
                    String prefsName = PrefsHelper.getPrefsName(launcher);
                    long currentTimeMillis = System.currentTimeMillis();
                    PrefsHelper.put(prefs.edit(prefsName), currentTimeMillis, "key_current_version_install_time");
                    prefs.apply(PrefsHelper.getPrefsName(launcher));
                    break;
                }
                break;
            }
            case 7: {
                launcher.onResume();
                break;
            }
            case 8: {
                launcher.onStart();
                break;
            }
            case 9: {
                try {
                    launcher.getExternalCacheDir();
                } catch (Exception ignored) {
                }
                break;
            }
            // Unknown codes schedule action 4, the analytics and ad setup, through TaskRunner2;
            // this is skipped for premium users.
            default: {
                if (LauncherUtils2.isPremium(launcher)) {
                    break;
                }
                TaskRunner2.execute(new LauncherActionRunnable(launcher, 4));
                break;
            }

        }
    }
}
