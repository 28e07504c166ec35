/*
 * Activity that shows the premium feature list directly instead of through PrimeActivityShowView.
 * It always inflates the portrait activity_prime_show layout and fills items with nine UpgradeItem
 * entries. These are shown in a single-column RecyclerView through PrimeItemAdapter, and the buy
 * and close buttons get UpgradeClickListener with codes 0 and 1. onCreate stores a BillingHelper
 * built with this activity as its ListCallback, and onItemsLoaded turns the purchased products
 * into the launcher's premium flags. launch starts the screen from any Context.
 */
package com.sp.da.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;

import java.util.ArrayList;

import unnamed.BillingHelper;
import unnamed.FeatureFlags2;
import unnamed.InsetsListener;
import unnamed.ListCallback;
import unnamed.LauncherUtils2;
import unnamed.MiscUtils;
import unnamed.PrimeItemAdapter;
import unnamed.PurchaseItem;
import unnamed.UpgradeClickListener;
import unnamed.UpgradeGridDecoration;
import unnamed.UpgradeItem;

public class UpgradePrimeDialogActivity extends AppCompatActivity implements ListCallback {

    public BillingHelper presenter;
    public final ArrayList items = new ArrayList<>();
    /**
     * Computed at the end of onCreate from LauncherUtils2.isPremium.
     */
    public boolean isPrime;

    public static void launch(Context context) {
        Intent intent = new Intent(context, UpgradePrimeDialogActivity.class);
        // Needed when the context is not an Activity, for example an application context, since
        // starting an activity from such a context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before the content view is set so the window draws behind the system bars; insets
        // are handled by InsetsListener on the main content below.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_show);
        FeatureFlags2.configureWindow(getWindow());
        FeatureFlags2.configureStatusBar(getWindow());
        // Stored in a field so the click listeners and adapter, which receive this activity, can
        // reach it.
        presenter = new BillingHelper(this, this);
        View goToGp = findViewById(R.id.go_to_gp);
        PrimeItemAdapter primeItemAdapter = new PrimeItemAdapter(this);
        RecyclerView primeRv = findViewById(R.id.prime_rv);

        // Same nine features as the non-Super13 branch of PrimeActivityShowView, in a different
        // order.
        items.add(new UpgradeItem(R.drawable.prime_item_remove_ad, getResources().getString(R.string.prime_item_remove_ad)));
        items.add(new UpgradeItem(R.drawable.prime_item_gesture, getResources().getString(R.string.prime_item_gesture)));
        items.add(new UpgradeItem(R.drawable.prime_item_hideapps, getResources().getString(R.string.prime_item_hide_apps)));
        items.add(new UpgradeItem(R.drawable.prime_item_drawer_folder, getResources().getString(R.string.prime_item_create_folder)));
        items.add(new UpgradeItem(R.drawable.prime_item_unread, getResources().getString(R.string.prime_item_notification)));
        items.add(new UpgradeItem(R.drawable.prime_item_theme, getResources().getString(R.string.prime_item_more_theme)));
        items.add(new UpgradeItem(R.drawable.prime_item_iconpack, getResources().getString(R.string.prime_item_iconpack)));
        items.add(new UpgradeItem(R.drawable.prime_item_effect, getResources().getString(R.string.prime_item_effect)));
        items.add(new UpgradeItem(R.drawable.prime_item_icon_size, getResources().getString(R.string.prime_item_icon_size)));

        primeRv.setAdapter(primeItemAdapter);
        // A span count of 1 makes the grid lay items out as a single vertical column.
        primeRv.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        primeRv.addItemDecoration(new UpgradeGridDecoration());
        goToGp.setOnClickListener(new UpgradeClickListener(this, 0));
        findViewById(R.id.close).setOnClickListener(new UpgradeClickListener(this, 1));

        View mainContent = findViewById(R.id.ll_main_content);
        
        // The listener is attached only when the layout contains ll_main_content.
        if (mainContent != null) {
            ViewCompat.setOnApplyWindowInsetsListener(mainContent, new InsetsListener());
        }
        isPrime = LauncherUtils2.isPremium(this);
    }

    @Override
    public final void onItemsLoaded(ArrayList arrayList) {
        // A null list leaves the sub-user flag untouched, whereas an empty list still sets it to
        // false.
        if (arrayList != null) {
            boolean isPremium = false;
            int length = arrayList.size();

            for (int i = 0; i < length; ++i) {
                Object object = arrayList.get(i);
                PurchaseItem iapitem = (PurchaseItem) object;

                if (iapitem.getProductId().contains("super_p_prime")) {
                    MiscUtils.markPurchased(this);
                    Launcher.C2 = true;
                } else if (iapitem.getProductId().contains("p_launcher_subscription_year")) {
                    Launcher.C2 = true;
                    isPremium = true;
                }
            }

            MiscUtils.setSubUser(this, isPremium);
        }
    }

    /**
     * Nothing to release when the billing callback is cleared.
     */
    @Override
    public final void onCleared() {

    }
}
