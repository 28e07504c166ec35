package unnamed;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.search.view.RippleView;
import com.sp.launcher.Launcher;

public final class LauncherActionListener implements RippleCompleteListener {

    /**
     * mode picks the action in onComplete: 0 opens the calendar, and any other value opens search.
     */
    public LauncherActionListener(Launcher launcher, int m) {
        mode = m;
        this.launcher = launcher;
    }

    public final Launcher launcher;
    public final int mode;

    /**
     * Cases 1, 2 and default all call onSearchRequested, so every mode except 0 behaves the same.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (mode) {
            case 0:
            // Any exception from the launch is printed and swallowed, so a missing calendar
            // handler never escapes the ripple callback.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(
                        Uri.parse("content://com.android.calendar/"), "time/epoch");
                launcher.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        break;
            case 1:
        launcher.onSearchRequested();
        break;
            case 2:
        launcher.onSearchRequested();
        break;
            default:
        launcher.onSearchRequested();
    }
    }

    public void launchSearch() {
        Context context = launcher;
        try {
            // getLaunchIntentForPackage returns null when the package has no launchable entry, so
            // null here means the quick search box app is absent.
            boolean isGoogleSearchBox =
                    context.getPackageManager().getLaunchIntentForPackage(
                            "com.google.android.googlequicksearchbox") != null;
            if (isGoogleSearchBox) {
                Intent googleSearchIntent = new Intent();
                googleSearchIntent.setAction("com.google.android.googlequicksearchbox.GOOGLE_SEARCH");
                googleSearchIntent.addCategory(Intent.CATEGORY_DEFAULT);
                googleSearchIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    context.startActivity(googleSearchIntent);
                    // The flag is set only after startActivity returns. If the launch throws, the
                    // flag keeps its old value and the fallback below can still run.
                    Launcher.searchLaunched = true;
                } catch (Exception ignored) {
                }
            }
            // searchLaunched is static and is never reset here. Once any earlier launch has set
            // it, this fallback is skipped even when the Google intent was not tried.
            if (!Launcher.searchLaunched) {
                // A failure in this step, such as a null component, is caught by the outer catch
                // and ignored.
                ComponentName globalSearchActivity = ((SearchManager) context.getSystemService(
                        Context.SEARCH_SERVICE)).getGlobalSearchActivity();
                context.startActivity(new Intent()
                        .setComponent(globalSearchActivity));
                Launcher.searchLaunched = true;
            }
        } catch (Exception ignored) {
        }
    }
}
