/*
 * Handles clicks on the app recommendation screen. Type 0 simply finishes the activity. Any other
 * type opens the recommended package's market page in com.android.vending, falls back to its
 * play.google.com web page, and then adds the package to a stored set of clicked packages.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.da.config.activity.AppRecommendActivity;

import java.util.HashSet;

public final class RecommendClickListener implements View.OnClickListener {
    public final int type;
    public final AppRecommendActivity activity;

    public RecommendClickListener(AppRecommendActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.finish();
                return;
            default:
                // open the store page, falling back to the web page
                String pkg = activity.recommendedApp.packageName;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + pkg));
                intent.setPackage("com.android.vending");
                // Null when no activity in that package handles the intent; the fallback is then
                // taken without trying a launch.
                ComponentName derp = intent.resolveActivity(activity.getPackageManager());
                // Stays true unless startActivity succeeds, so a resolved store that throws on
                // launch still falls back to the web page.
                boolean pz = true;
                if (derp != null) {
                    intent.setComponent(derp);
                    try {
                        activity.startActivity(intent);
                        pz = false;
                    } catch (Exception ignored) {
                    }
                }
                if (pz) {
                    // Clearing the component and package lets any handler of the https URL open
                    // it.
                    intent.setComponent(null);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
                    intent.setPackage(null);
                    FeatureFlags2.startActivitySafely(activity, intent);
                }

                // save to pref
                pkg = activity.recommendedApp.packageName;
                SharedPreferences prefs = activity.getSharedPreferences("mix_ad_pref", 0);
                // The copy is needed because the set returned by getStringSet must not be modified
                // in place. Being a set, it ignores a package that is already present.
                HashSet<String> links = new HashSet<>(prefs.getStringSet("pref_last_click_pkg", new HashSet<>()));
                links.add(pkg);
                // commit writes synchronously on the calling thread, so the set is saved before
                // onClick returns.
                prefs.edit()
                        .putStringSet("pref_last_click_pkg", links)
                        .commit();

                pkg = activity.recommendedApp.packageName;

                return;
        }
    }
}
