package com.sp.launcher.dragndrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.sp.launcher.R;

import java.lang.reflect.Proxy;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** An app's request to pin a shortcut (CONFIRM_PIN_SHORTCUT): the card shows it, "add automatically" accepts and queues it. */
@RunWith(RobolectricTestRunner.class)
public class AddItemActivityTest {
    @Test
    public void aPinnedShortcutIsShownThenAcceptedAndQueuedForTheHomeScreen() throws Exception {
        // The home screen runs (it made the device profile the card sizes its preview by).
        Robolectric.buildActivity(com.sp.launcher.Launcher.class).setup();
        com.sp.launcher.HomeScreenFixture.idle();
        ShortcutInfo shortcut = new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "call-mum")
                .setShortLabel("Call Mum")
                .setIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123")))
                .build();
        // The system's request object, as the launcher receives it.
        AtomicBoolean accepted = new AtomicBoolean();
        Class<?> inner = Class.forName("android.content.pm.IPinItemRequest");
        Object request = Proxy.newProxyInstance(inner.getClassLoader(), new Class<?>[] {inner}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getShortcutInfo": return shortcut;
                case "isValid": return true;
                case "accept": accepted.set(true); return true;
                default: return method.getReturnType() == boolean.class ? false : null;
            }
        });
        LauncherApps.PinItemRequest pin = ReflectionHelpers.callConstructor(LauncherApps.PinItemRequest.class,
                ClassParameter.from(inner, request), ClassParameter.from(int.class, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, pin);

        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        assertEquals("Call Mum", ((TextView) activity.findViewById(R.id.widget_name)).getText().toString());
        activity.onPlaceAutomaticallyClick(null);

        assertTrue(accepted.get());
        assertTrue(activity.isFinishing());
        Set<String> queued = activity.getSharedPreferences("com.sp.launcher.prefs", 0).getStringSet("apps_to_install", null);
        assertEquals(1, queued.size());
        assertTrue(queued.iterator().next().contains("call-mum"));
    }
}
