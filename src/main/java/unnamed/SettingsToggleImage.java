/*
 * Drives one quick-settings image toggle whose type picks the system setting: 0 airplane mode, 1
 * Bluetooth, 2 brightness, 3 screen-off timeout, any other value auto-rotation. bindView stores
 * the image, shows the icon for the current state and registers observer. That observer is a
 * broadcast receiver for types 0 and 1 and a content observer otherwise, and unregister must later
 * release it. toggle moves to the next state, getState maps the system setting to an index into
 * iconResIds, and setState writes it back. ringerMode, inherited along with activity and key,
 * caches the last state set.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.sp.switchwidget.SwitchViewImageView;

public final class SettingsToggleImage extends SwitchItem {
   public final int type;
   /**
    * Icons indexed by state, so it needs an entry for each value getState can return for this
    * type.
    */
   public int[] iconResIds;
   public ImageView imageView;
   /**
    * Must be set before bindView; its cast depends on type: ActionReceiver for 0 and 1,
    * SettingsObserver otherwise.
    */
   public Object observer;


   @Override
   public final void toggle() {
      switch (this.type) {
         case 0:
            // Only the values 0 and 1 are flipped; any other stored airplane value leaves the
            // setting unchanged.
            switch (this.getState()) {
               case 0:
                  this.setState(1);
                  break;
               case 1:
                  this.setState(0);
                  break;
            }
            return;

         case 1:
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            int newState;
            // newState 1 means turn on; with no adapter, nothing below runs.
            if(defaultAdapter == null) {
               newState = 1;
            } else {
               newState = (defaultAdapter.isEnabled()?0:1);
            }

            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if(adapter != null) {
               try {
                  // When IconUtils.isApi33 is true, the Bluetooth settings screen opens instead
                  // and ringerMode is left unchanged.
                  if(IconUtils.isApi33) {
                     Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);

                     try {
                        this.activity.startActivity(intent);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                     return;
                  }

                  if(newState == 1) {
                     adapter.enable();
                  } else {
                     adapter.disable();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               // ringerMode is updated even when enable or disable threw.
               this.ringerMode = newState;
            }

            return;
         case 2:
            // Cycles 0, 1, 2, 3 and back to 0, where 3 is automatic brightness; without
            // write-settings permission nothing happens.
            if(this.hasWriteSettingsPermission()) {
               switch(this.getState()) {
               case 0:
                  this.setState(1);
                  break;
               case 1:
                  this.setState(2);
                  break;
               case 2:
                  this.setState(3);
                  break;
               case 3:
                  this.setState(0);
               }
            }
            break;
         case 3:
            int[] icons = this.iconResIds;
            if(this.hasWriteSettingsPermission()) {
               int timeoutSeconds = -1;
               // Wraps at the icon count: with five icons, state 4 goes to 0, and the out-of-range
               // state 5 goes to 1.
               int nextState = (this.getState() + 1) % icons.length;
               switch (nextState) {
                  case 0:
                     timeoutSeconds = 10;
                     break;
                  case 1:
                     timeoutSeconds = 30;
                     break;
                  case 2:
                     timeoutSeconds = 60;
                     break;
                  case 3:
                     timeoutSeconds = 5 * 60;
                     break;
                  case 4:
                     timeoutSeconds = 10 * 60;
               }

               // A state with no listed timeout keeps -1, which is written as -1000 ms before API
               // 23 and as 0 from API 23 on.
               if(timeoutSeconds >= 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                  Settings.System.putInt(this.activity.getContentResolver(), "screen_off_timeout", timeoutSeconds * 1000);
               } else {
                  Settings.System.putInt(this.activity.getContentResolver(), "screen_off_timeout", 0);
               }

               if (0 <= nextState && nextState < icons.length) {
                  this.imageView.setImageResource(icons[nextState]);
               }

               // This type updates the icon and the cache itself and never calls setState.
               this.ringerMode = nextState;
            }
            break;
         default:
            // Rotation toggles between locked (0) and automatic (1).
            if(this.hasWriteSettingsPermission()) {
               switch(this.getState()) {
               case 0:
                  this.setState(1);
                  break;
               case 1:
                  this.setState(0);
               }
            }
            break;
      }

      return;
   }

   /**
    * Types 0 and 1 unregister the receiver and type 2 the content observer. Type 3 and rotation
    * skip a null observer and clear the field afterwards, so a second call does nothing for them.
    */
   @Override
   public final void unregister() {
      ActionReceiver actionReceiver;
      switch (this.type) {
         case 0:
            actionReceiver = (ActionReceiver) this.observer;
            this.activity.unregisterReceiver(actionReceiver);
            return;
         case 1:
            actionReceiver = (ActionReceiver) this.observer;
            this.activity.unregisterReceiver(actionReceiver);
            return;
         case 2:
            this.activity.getContentResolver().unregisterContentObserver((SettingsObserver) this.observer);
            return;
         case 3:
            if (this.observer != null) {
               // Failures while unregistering the timeout observer are ignored.
               try {
                  this.activity.getContentResolver().unregisterContentObserver((SettingsObserver) this.observer);
                  this.observer = null;
               } catch (Exception e) {
                  ;
               }
            }
            return;
         default:
            if (this.observer != null) {
               this.activity.getContentResolver().unregisterContentObserver((SettingsObserver) this.observer);
               this.observer = null;
            }
            return;
      }
   }

   /**
    * Every type returns the same inherited key.
    */
   @Override
   public final String getKey() {
      switch (this.type) {
         case 0:
            return this.key;
         case 1:
            return this.key;
         case 2:
            return this.key;
         case 3:
            return this.key;
         default:
            return this.key;
      }
   }

   /**
    * Each branch registers the observer that unregister later releases, so this must run before
    * unregister.
    */
   @Override
   public final void bindView(SwitchViewImageView switchView) {
      switch (this.type) {
         case 0:
            this.imageView = switchView;
            this.imageView.setImageResource(this.iconResIds[this.getState()]);
            IntentFilter airplaneFilter = new IntentFilter();
            airplaneFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            // RECEIVER_EXPORTED lets the system's airplane-mode broadcast reach the receiver.
            ContextCompat.registerReceiver(this.activity, (ActionReceiver) this.observer, airplaneFilter, ContextCompat.RECEIVER_EXPORTED);
            return;
         case 1:
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // Reads the adapter directly, giving 1 when enabled and 0 otherwise or when there is
            // no adapter. getState has no Bluetooth branch and would fall through to rotation.
            int enabled = defaultAdapter == null?0:(defaultAdapter.isEnabled()?1:0);
            this.imageView = switchView;
            this.imageView.setImageResource(this.iconResIds[enabled]);
            IntentFilter bluetoothFilter = new IntentFilter();
            bluetoothFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            ContextCompat.registerReceiver(this.activity, (ActionReceiver) this.observer, bluetoothFilter, ContextCompat.RECEIVER_EXPORTED);
            return;
         case 2:
            this.imageView = switchView;
            this.imageView.setImageResource(this.iconResIds[this.getState()]);
            // Both the level and the mode URIs are watched, descendants included, so switching to
            // automatic also notifies the observer.
            this.activity.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, (SettingsObserver) this.observer);
            this.activity.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness_mode"), true, (SettingsObserver) this.observer);
            return;
         case 3:
            this.imageView = switchView;
            int timeoutState = this.getState();
            this.imageView.setImageResource(this.iconResIds[timeoutState]);

            // A failed registration is swallowed, leaving the icon set but unobserved.
            try {
               this.activity.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_off_timeout"), true, (SettingsObserver) this.observer);
               return;
            } catch (Exception e) {
               return;
            }
         default:
            this.imageView = switchView;
            int rotationState = this.getState();
            this.imageView.setImageResource(this.iconResIds[rotationState]);
            this.activity.getContentResolver().registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, (SettingsObserver) this.observer);
      }
   }

   /**
    * Maps the current system setting to a state index; any type without its own branch, Bluetooth
    * included, reads the rotation setting.
    */
   public int getState() {
      int state = -1;
      ContentResolver ctResolver;
      switch (this.type) {
         case 0:
            ctResolver = this.activity.getContentResolver();

            try {
               // A missing setting makes getString return null; parseInt then throws
               // NumberFormatException and the state falls back to 0.
               state = Integer.parseInt(Settings.System.getString(ctResolver, "airplane_mode_on"));
            } catch (NumberFormatException e) {
               state = 0;
            }

            return state;
         case 2:
            int brightness;
            try {
               brightness = Settings.System.getInt(this.activity.getContentResolver(), "screen_brightness_mode");
               // Automatic mode becomes -1 so the check below reports state 3.
               if(brightness == 1) {
                  brightness = -1;
               } else {
                  brightness = Settings.System.getInt(this.activity.getContentResolver(), "screen_brightness");
               }

               // Rescales the 0–1000 Xiaomi value to 0–255: 500 becomes 127, which maps to state
               // 1.
               if(brightness >= 0 && TextUtils.equals("Xiaomi", Build.BRAND) && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                  brightness = (int)((float)brightness / 1000.0F * 255.0F);
               }

               // Thresholds: up to 96 is state 0, 97–160 state 1, above 160 state 2; 0 or less,
               // automatic included, is state 3.
               if(brightness <= 0) {
                  return 3;
               }

               if(brightness <= 96) {
                  return 0;
               }

               if(brightness <= 160) {
                  state = 1;
                  return state;
               }

               if(brightness > 160) {
                  state = 2;
                  return state;
               }
            } catch (Settings.SettingNotFoundException e) {
               e.printStackTrace();
            }

            // Reached only when a setting is missing; the cached ringerMode is returned.
            return this.ringerMode;
         case 3:
            int timeout = 0;

            try {
               // If the setting is missing, timeout stays 0 and the state is 0.
               timeout = Settings.System.getInt(this.activity.getContentResolver(), "screen_off_timeout");
            } catch (Settings.SettingNotFoundException e) {
               e.printStackTrace();
            }

            // Milliseconds to seconds: 120000 ms gives 120, which lies between 60 and 300 and
            // returns 3.
            timeout /= 1000;
            // A negative timeout returns 5, one past the highest timeout state toggle cycles
            // through.
            if(timeout < 0) {
               return 5;
            }

            if(timeout <= 10) {
               return 0;
            }

            if(timeout <= 30) {
               state = 1;
               return state;
            }

            if(timeout <= 60) {
               state = 2;
               return state;
            }

            if(timeout > 300) {
               state = 4;
               return state;
            }

            state = 3;
            return state;
         default:
            try {
               state = Settings.System.getInt(this.activity.getContentResolver(), "accelerometer_rotation");
            } catch (Settings.SettingNotFoundException e) {
               e.printStackTrace();
               // A missing rotation setting counts as automatic (1).
               state = 1;
            }

            return state;
      }
   }

   /**
    * Writes the state for types 0, 2 and rotation and caches it in ringerMode. Every other type, 1
    * and 3 included, reaches the rotation branch, though toggle only calls this for types 0, 2 and
    * rotation.
    */
   public void setState(int state) {
      Activity activity = this.activity;


      switch (type) {
         default:
            // Before auto-rotate is turned off, USER_ROTATION is set to the display's present
            // rotation so the screen stays as it is.
            if (state == 0) {
               // Lock to the current rotation.
               WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
               @SuppressWarnings("deprecation")
               int rotation = windowManager.getDefaultDisplay().getRotation();
               Settings.System.putInt(activity.getContentResolver(), Settings.System.USER_ROTATION, rotation);
            }
            // Set Auto-rotate setting.
            if (state == 1) {
               Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
            } else {
               Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            }
            ringerMode = state;
            break;


         case 2:


            // Calculate level.
            int level = 1;
            // States 0–2 map to levels 64, 128 and 192; state 3 selects automatic mode and keeps
            // the placeholder level 1. Only state 0 also writes manual mode.
            switch (state) {
               case 0:
                  Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0); // Manual.
                  level = 64;
                  break;
               case 1:
                  level = 128;
                  break;
               case 2:
                  level = 192;
                  break;
               case 3:
                  Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1); // Auto.
                  break;
            }

            // Xiaomi example: level 128 becomes (128 / 255) × 1000 ≈ 501.
            int value = level;
            // On Xiaomi above API 23 brightness is stored in a 0 - 1000 range.
            if (TextUtils.equals("Xiaomi", Build.BRAND) && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
               // Convert level to 0 - 1000 range.
               value = (int) ((level / 255f) * 1000f);
            }

            // Only IllegalArgumentException leads to the retry, and only when the value was
            // converted; other failures propagate.
            try {
               Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
            } catch (IllegalArgumentException ignored) {
               // Retry with the unconverted level.
               if (value != level) {
                  try {
                     Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
                  } catch (Exception ignore) {

                  }
               }
            }


            // Notify observers of {@link Settings.System#SCREEN_BRIGHTNESS}.
            Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);


            // Notifies content observers of the brightness URI, such as the one bindView registers
            // for type 2.
            activity.getContentResolver().notifyChange(uri, null);


            // Set change directly on window.
            String brand = Build.BRAND;
            // Samsung devices skip the window override and rely on the system setting alone.
            if (!TextUtils.equals(brand, "samsung")) {
               WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
               float brightness = value;
               if (TextUtils.equals("Xiaomi", brand) && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                  // Brightness is stored in range 0-1000.
                  brightness = (int) ((brightness / 1000) * 255);
               }
               // Xiaomi example: 501 goes back to 127, and 127 / 255 ≈ 0.5; state 3 clears the
               // override so the system value applies.
               layoutParams.screenBrightness = state == 3 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness / 255f;
               activity.getWindow().setAttributes(layoutParams);
            }


            ringerMode = state;
            break;


         case 0:


            ringerMode = state;
            // Writes AIRPLANE_MODE_ON, then broadcasts the change to a single package with a
            // boolean state extra.
            Settings.System.putInt(activity.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, state);
            final Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);

            intent.putExtra("state", state == 1);
            try {
               intent.setPackage("launcher.super.p.launcher");
               activity.sendBroadcast(intent);
            } catch (Exception e) {

               // Fall back to the wireless settings screen.
               activity.startActivity(
                     new Intent(
                           Settings.ACTION_WIRELESS_SETTINGS
                     ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               );

            }
            break;
      }

   }

   /**
    * type is fixed for the object's whole life and selects the branch in every method.
    */
   public SettingsToggleImage(Activity activity, int type) {
      super(activity);
      this.type = type;
   }
}
