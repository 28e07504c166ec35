/*
 * About screen that shows a toolbar with an up arrow and a text view holding the app version
 * formatted into a string resource. Tapping that text view passes the package name to
 * AppUtils.openStore. Analytics session calls are paired with pause and resume.
 */
package rounded.corners.roundcorner;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.sp.launcher.R;

import rounded.corners.roundcorner.util.AppUtils;

public class AboutActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);

        toolbar = (Toolbar) findViewById(R.id.j);
        setSupportActionBar(toolbar);

        TextView push = (TextView) findViewById(R.id.o);
        // The version from AppUtils.getVersion fills the format placeholder of the string
        // resource.
        push.setText(String.format(getResources().getString(R.string.a), AppUtils.getVersion(this)));
        push.setOnClickListener(new AboutLinkClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The up arrow is enabled when the menu is built, not in onCreate.
            ab.setDisplayHomeAsUpEnabled(true);
            ab.show();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // The up arrow arrives as android.R.id.home and acts like Back; the super result is
            // still returned.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below so the analytics session covers only the visible
        // period.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
