/*
 * Screen for choosing a corner style. It builds a fixed array of drawable ids, gives it to
 * CornerStyleAdapter inside a RecyclerView and attaches whichever header and footer decorations
 * the adapter supplies. Saving goes through SaveStyleClickListener. Every stop reapplies the style
 * stored in Prefs to the CornerManager and releases the adapter, so the manager ends up with the
 * saved style whatever happened while browsing.
 */
package rounded.corners.roundcorner;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.sp.launcher.R;

import rounded.corners.roundcorner.adapter.CornerStyleAdapter;
import rounded.corners.roundcorner.util.AppUtils;
import rounded.corners.roundcorner.util.Prefs;

public class CornerStyleActivity extends AppCompatActivity {
    int[] cornerDrawables;
    public CornerStyleAdapter styleAdapter;
    public CornerManager cornerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);

        Toolbar toolbar = (Toolbar) findViewById(R.id.j);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.show();

        if (ab != null) {
            AppUtils.setStatusBarColor(getWindow(), getResources().getColor(R.color.a), ab.isShowing());
        }

        // The same getInstance accessor used by MainActivity and RadiusCornerService.
        cornerManager = CornerManager.getInstance(this);

        // All 42 ids are passed to the adapter in this order, so reordering changes which drawable
        // sits at each list position.
        cornerDrawables = new int[]{
                R.drawable.I, R.drawable.a, R.drawable.l, R.drawable.q, R.drawable.r,
                R.drawable.s, R.drawable.t, R.drawable.u, R.drawable.v, R.drawable.w,
                R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f,
                R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j, R.drawable.k,
                R.drawable.m, R.drawable.n, R.drawable.o, R.drawable.p, R.drawable.x,
                R.drawable.A, R.drawable.B, R.drawable.C, R.drawable.D, R.drawable.E,
                R.drawable.F, R.drawable.G, R.drawable.H, R.drawable.y, R.drawable.z,
                R.drawable.L, R.drawable.M, R.drawable.N, R.drawable.O, R.drawable.P,
                R.drawable.J, R.drawable.K
        };

        final Button save = (Button) findViewById(R.id.a);
        save.setOnClickListener(new SaveStyleClickListener(this));

        RecyclerView rv = (RecyclerView) findViewById(R.id.f);
        styleAdapter = new CornerStyleAdapter(this, cornerDrawables);

        // Both decorations are optional; each is added only when the adapter returns one, header
        // before footer.
        if (styleAdapter.getHeaderDecoration() != null) {
            rv.addItemDecoration(styleAdapter.getHeaderDecoration());
        }
        if (styleAdapter.getFooterDecoration() != null) {
            rv.addItemDecoration(styleAdapter.getFooterDecoration());
        }
        rv.setAdapter(styleAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The up arrow is enabled when the menu is built; the home item then acts like Back.
            ab.setDisplayHomeAsUpEnabled(true);
            ab.show();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Runs on every stop, including after a save, and needs styleAdapter and cornerManager,
        // which onCreate always sets.
        cornerManager.setStyle(Prefs.getStyle(this));
        styleAdapter.release();
    }

}
