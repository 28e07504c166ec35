/*
 * Shows a list of quick system toggles and sliders (Wi-Fi, mobile data, ringer, brightness, screen
 * timeout, auto sync, auto rotate, GPS, Bluetooth, haptic feedback, hotspot) and keeps them in
 * step with the device. onCreate builds the eleven row objects in a fixed order, reads each
 * current setting into its row by list index, then hands the list to SwitcherAdapter and registers
 * receivers and content observers that track later changes. Static helpers and setWifiApEnabled
 * write settings back, and postUpdate sends message 1 to SwitcherHandler. onDestroy unregisters
 * the listeners, and onResume asks for write-settings permission on Android M and later.
 */
package com.sp.customwidget.toolbox.battery;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sp.launcher.R;
import com.sp.launcher.SystemBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SwitcherActivity extends Activity{
	
	/**
	 * With auto set, only the brightness mode is switched to automatic and the method returns
	 * before notifyChange. Otherwise the mode becomes manual and the 0..255 level is written,
	 * rescaled on one brand above API 23. For example, 128 becomes (128 / 255) * 1000 = 501.96,
	 * truncated to 501.
	 */
	public static void setScreenBrightness(ContentResolver resolver, int brightness, boolean auto) {
		Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
		if (auto) {
			Settings.System.putInt(
			resolver,
			Settings.System.SCREEN_BRIGHTNESS_MODE,
			Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
			return;
		} else {
			android.provider.Settings.System.putInt(
				resolver,
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			int val = brightness;
			// Xiaomi devices above API 23 use a 0..1000 brightness range
			if ("Xiaomi".equals(Build.BRAND) && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
				val = (int) ((brightness / 255.0f) * 1000.0f);
			}
			// If writing the scaled value throws, the raw 0..255 value is tried once more, but
			// only when scaling changed it; a second failure is swallowed.
			try{
				Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, val);
			}catch (Exception e){
				 
					if(brightness != val){
						try {
							Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
						} catch (Exception e2) {
						}
					}
                
			}
	        
		}
		// Notifying the brightness URI lets brightnessObserver, registered in onCreate on that
		// URI, refresh the brightness row.
		resolver.notifyChange(uri, null);
	}

	// Maps a timeout level to milliseconds; any other level writes -1
	static void setScreenTimeout(SwitcherActivity activity, int level) {
		// For example, level 3 writes 300000 ms (five minutes). Level 5 writes -1, which
		// readScreenTimeout maps back to level 5 because it falls outside 0..600000.
		long timeout = -1L;
		if (level == 0) {
			timeout = 10000L;
		} else if (level == 1) {
			timeout = 30000L;
		} else if (level == 2) {
			timeout = 60000L;
		} else if (level == 3) {
			timeout = 300000L;
		} else if (level == 4) {
			timeout = 600000L;
		}
		try {
			Settings.System.putLong(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Flips the device-wide master sync switch; updateAutoSync reads the same switch back into row
	 * 5.
	 */
	static void setAutoSync(boolean enable) {
		ContentResolver.setMasterSyncAutomatically(enable);
	}

	/**
	 * Writes 1 or 0 and ignores a failed write, for example one refused for lack of write-settings
	 * permission. It then calls postUpdate either way.
	 */
	static void setHapticFeedback(SwitcherActivity activity, boolean enable) {
		try {
			Settings.System.putInt(activity.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, enable ? 1 : 0);
		} catch (Exception e) {}
		activity.postUpdate();
	}
	
	LocationManager locationManager;
	private WifiManager wifiManager;
	/**
	 * When enabling, Wi-Fi is switched off first; disabling leaves Wi-Fi untouched. The hotspot
	 * call goes through reflection, and its boxed result is parsed from its string form. Any
	 * reflection failure, or a null result, yields false.
	 */
	final boolean setWifiApEnabled(boolean enable) {
        try{
        	if(enable){
        		wifiManager.setWifiEnabled(!enable);
        	}
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            Object o = method.invoke(wifiManager, null, enable);
            if(o!=null)
            	return Boolean.valueOf(o.toString());
            else return false;
        }catch(IllegalAccessException e){
           e.printStackTrace();
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }catch(InvocationTargetException e){
           e.printStackTrace();
        }catch(NoSuchMethodException e){
            e.printStackTrace();
        }
        return false;
    }
	/**
	 * Buckets the stored timeout by upper bound into row 4's timeoutLevel, which indexes
	 * timeoutIcons. For example, 15000 ms gives level 1 (the 30 s icon) and 120000 ms gives level
	 * 3. If the read throws, the level is left unchanged and 0 is returned; otherwise the raw
	 * milliseconds are returned.
	 */
	final int readScreenTimeout() {
		SliderItem i = ((SliderItem) items.get(4));
		int s = 0;
		try {
			s = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
			if(s>=0&&s<=10000){
				i.timeoutLevel = 0;
			}else if(s>10000&&s<=30000){
				i.timeoutLevel = 1;
			}else if(s>30000&&s<=60000){
				i.timeoutLevel = 2;
			}else if(s>60000&&s<=300000){
				i.timeoutLevel = 3;
			}else if(s>300000&&s<=600000){
				i.timeoutLevel = 4;
			}else{
				i.timeoutLevel = 5;
			}
		} catch (Exception e) {}
		return s;
	}
	/**
	 * A missing or unreadable setting leaves i at 0, so row 9 shows unchecked.
	 */
	final void readHapticFeedback() {
		int i = 0;
		try {
			i = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED);
		} catch (Exception e) {}
		if (i == 1) {
			(items.get(9)).checked = true;
		} else {
			(    items.get(9)).checked = false;
		}
	}
	/**
	 * handler is only assigned near the end of onCreate, so this must not run before then or it
	 * throws NullPointerException.
	 */
	final void postUpdate() {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}
	private ListView listView;
	/**
	 * Listeners are built at field initialisation with a reference to this activity, and are
	 * registered later in onCreate.
	 */
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
	/**
	 * Despite its name, onCreate registers this observer on the ACCELEROMETER_ROTATION setting,
	 * which feeds the auto-rotate row.
	 */
	private ContentObserver brightnessModeObserver = new BrightnessModeObserver(this, new Handler());
	private BroadcastReceiver bluetoothReceiver = new BluetoothReceiver(this);
	private ContentObserver hapticObserver = new HapticFeedbackObserver(this);
	private ContentObserver screenTimeoutObserver = new ScreenTimeoutObserver(this);
	/**
	 * Registered on both the brightness value and the brightness mode URIs, so a change to either
	 * reaches the same observer.
	 */
	private ContentObserver brightnessObserver = new BrightnessObserver(this, new Handler());
	private BroadcastReceiver syncStatusReceiver = new SyncStatusReceiver(this);
	private ContentObserver locationObserver = new LocationSettingsObserver(this);
	private BroadcastReceiver ringerModeReceiver = new RingerModeReceiver(this);
	private SwitcherHandler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActionBar actionBar = getActionBar();
		if (actionBar != null){
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getString(R.string.switcher_title));
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			SystemBarUtils.setTranslucentStatusColor(this,R.color.switcher_status_bar_color);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.switcher_status_bar_color));
		}
		
		locationManager = (LocationManager) getSystemService(Service.LOCATION_SERVICE);
		wifiManager = (WifiManager) getSystemService(Service.WIFI_SERVICE);
		// Positions 0 to 10 are Wi-Fi, mobile data, ringer, brightness, timeout, sync, rotate,
		// GPS, Bluetooth, haptic and hotspot. Readers and casts rely on this order, with rows 2 to
		// 4 being SliderItem.
		items.add(new ToggleItem(this, getResources().getDrawable(R.drawable.switcher_ic_wifi_off), getString(R.string.switcher_wifi),false));
		items.add(new ToggleItem(this, getResources().getDrawable(R.drawable.switcher_ic_mobile_data_off), getString(R.string.switcher_mobile_data),false));
		items.add(new SliderItem(this, getResources().getDrawable(R.drawable.switcher_ic_ringer), getString(R.string.switcher_ringer)));
		items.add(new SliderItem(this, getResources().getDrawable(R.drawable.switcher_ic_brightness), getString(R.string.switcher_brightness)));
		items.add(new SliderItem(this, getResources().getDrawable(R.drawable.switcher_ic_screen_timeout), getString(R.string.switcher_screen_timeout)));
		items.add(new ToggleItem(this, getResources().getDrawable(R.drawable.switcher_ic_auto_sync), getString(R.string.switcher_auto_sync),false));
		items.add(new ToggleItem(this, getResources().getDrawable(R.drawable.switcher_ic_auto_rotate), getString(R.string.switcher_auto_rotate),false));
		items.add(new ToggleItem(this, getResources().getDrawable(R.drawable.switcher_ic_gps), getString(R.string.switcher_gps),false));
		items.add(new ToggleItem(this, getResources().getDrawable(R.drawable.switcher_ic_bluetooth), getString(R.string.switcher_bluetooth),false));
		items.add(new ToggleItem(this, getResources().getDrawable(R.drawable.switcher_ic_haptic_feedback), getString(R.string.switcher_haptic_feedback),false));
		items.add(new ToggleItem(this, getResources().getDrawable(R.drawable.switcher_ic_hotspot), getString(R.string.switcher_hotspot),false));
		
		setContentView(R.layout.switcher_activity);
		
		// findViewById only works after setContentView has inflated the layout.
		listView = (ListView) findViewById(R.id.listView1);
		updateMobileData();
		
		// 3,屏幕亮度
		getApplicationContext();
		updateBrightness(); 
		// getDefaultAdapter returns null on devices without Bluetooth, and the row then keeps its
		// initial false.
		BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
		if(bta != null)
			(items.get(8)).checked = bta.isEnabled();
		updateAutoRotate(this);
		updateAutoSync();
		readHapticFeedback();
		try {
			// Reads the hotspot state through reflection. A reflection failure leaves row 10 at
			// its initial false.
			Method method = wifiManager.getClass().getMethod("getWifiApState");
			Object o = method.invoke(wifiManager);
			// 13 is the "enabled" hotspot state
			if(Integer.parseInt(o.toString()) == 13)	
				items.get(10).checked = true;
			else {
					items.get(10).checked = false;
			}
				
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
		} catch(IllegalArgumentException e){
			
		}catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		readScreenTimeout();
		
		adapter = new SwitcherAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		
		// Wi-Fi and mobile-data rows follow connectivity broadcasts, and the ringer row follows
		// ringer-mode broadcasts.
		registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		registerReceiver(ringerModeReceiver, new IntentFilter("android.media.RINGER_MODE_CHANGED"));
	    getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),true,brightnessObserver);
	    getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE),true,brightnessObserver);
	    registerReceiver(bluetoothReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
	    registerReceiver(syncStatusReceiver, new IntentFilter("com.android.sync.SYNC_CONN_STATUS_CHANGED"));
	    // The auto-rotate row follows ACCELEROMETER_ROTATION.
	    getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),true,brightnessModeObserver);
	    
	    // The GPS row follows the allowed location providers setting. Descendant URIs are not
	    // watched here, unlike the brightness and timeout registrations.
	    getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),false,locationObserver);
	    getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED),false,hapticObserver);
	    getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT),true,screenTimeoutObserver);
	    
	    // Set after all registrations; postUpdate relies on it.
	    handler = new SwitcherHandler(this);
	    
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * brightnessIcons and brightnessValues run in parallel by brightnessLevel: levels 0 to 3 give
	 * 64, 128, 192 and automatic. updateBrightness splits at 96 and 160, the midpoints between
	 * 64/128 and 128/192.
	 */
	int[] brightnessIcons = {R.drawable.switch_brightness_low, R.drawable.switch_brightness_middle, R.drawable.switch_brightness_high, R.drawable.switch_brightness_auto};
	// -1 stands for automatic brightness
	int[] brightnessValues = {64, 128, 192, -1};
	/**
	 * Three ringer icons, indexed by the ringer row's level.
	 */
	int[] ringerModeIcons = {R.drawable.switch_ringer_off_vibrate_off, R.drawable.switch_ringer_off_vibrate_on, R.drawable.switch_ringer_on_vibrate_off};
	/**
	 * Six icons indexed by timeoutLevel 0..5, the last used for -1 and for anything above ten
	 * minutes.
	 */
	int[] timeoutIcons = {R.drawable.switch_screentimeout_10s, R.drawable.switch_screentimeout_30s, R.drawable.switch_screentimeout_1m, R.drawable.switch_screentimeout_5m, R.drawable.switch_screentimeout_10m, R.drawable.switch_screentimeout_infinity};
	
	ArrayList<ToggleItem> items = new ArrayList<ToggleItem>();
	
	SwitcherAdapter adapter;
	@Override
	protected void onDestroy() {

		// Each listener is unregistered only if it is still non-null, and most are then cleared.
		if (connectivityReceiver != null)
			unregisterReceiver(connectivityReceiver);
		connectivityReceiver = null;
		if (ringerModeReceiver != null)
			unregisterReceiver(ringerModeReceiver);
		if (brightnessObserver != null) {
			getContentResolver().unregisterContentObserver(brightnessObserver);
			brightnessObserver = null;
		}
		if (bluetoothReceiver != null)
			this.unregisterReceiver(bluetoothReceiver);
		bluetoothReceiver = null;
		if (syncStatusReceiver != null) {
			this.unregisterReceiver(syncStatusReceiver);
			syncStatusReceiver = null;
		}
		if (brightnessModeObserver != null) {
			getContentResolver().unregisterContentObserver(brightnessModeObserver);
			brightnessModeObserver = null;
		}
		if (locationObserver != null) {
			getContentResolver().unregisterContentObserver(locationObserver);
			locationObserver = null;
		}
		if (hapticObserver != null) {
			getContentResolver().unregisterContentObserver(hapticObserver);
			hapticObserver = null;
		}
		if (screenTimeoutObserver != null) {
			getContentResolver().unregisterContentObserver(screenTimeoutObserver);
			screenTimeoutObserver = null;
		}
		
		super.onDestroy();
	}
    

	/**
	 * A missing setting defaults to 0, so the row shows unchecked.
	 */
	public final void updateAutoRotate(Context ctx) {
		int i = 0;
		i = Settings.System.getInt(ctx.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
		if (i == 1) {
			(items.get(6)).checked = true;
		} else {
			(items.get(6)).checked = false;
		}
	}

	public final void updateAutoSync() {
		(items.get(5)).checked = ContentResolver.getMasterSyncAutomatically();
	}
	/**
	 * In automatic mode, brightness stays -1, which selects level 3. In manual mode, a failed read
	 * also leaves -1. A failed mode read leaves mode at 0, the manual constant.
	 */
	public final void updateBrightness() {
		int mode = 0;
		int brightness = -1;
		
		
		try {
			mode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (SettingNotFoundException e) {
			e.printStackTrace();
		}
		
        if(mode!=Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC){
            //手动模式
	        try {
				brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
			} catch (SettingNotFoundException e) {
				e.printStackTrace();
			}
        }
        
        // Reverses the scaling done in setScreenBrightness. For example, 501 becomes (501 / 1000)
        // * 255 = 127.755, truncated to 127, which is level 1.
        if(brightness!=-1&&"Xiaomi".equals(Build.BRAND) && Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
        	brightness = (int) ((brightness / 1000.0f) * 255.0f);
        }

        SliderItem slider = (SliderItem)this.items.get(3);
        // 0..96 gives level 0, 97..160 gives level 1, and above 160 gives level 2.
        B : if(brightness<0){
        	slider.brightnessLevel = 3;
			break B;
		}else if(brightness<=96){
			slider.brightnessLevel = 0;
		}else if(brightness<=160){
			slider.brightnessLevel = 1;
		}else if(brightness>160){
			slider.brightnessLevel = 2;
		}
		
	}
	/**
	 * With no network operator name (empty or null) or before Gingerbread, the method returns and
	 * row 1 keeps its prior value. A reflection failure also leaves the prior value.
	 */
	public final void updateMobileData() {
		String operator = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
		if(operator == null||operator.length()==0)
			return ;
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.GINGERBREAD){
			return ;
		}
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	try{
	    	Method method = cm.getClass().getMethod("getMobileDataEnabled");
	    	Object result = method.invoke(cm);
	    	if(result!=null)
	    		(items.get(1)).checked = Boolean.valueOf(result.toString());
	    	else
	    		(items.get(1)).checked = false;
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
	
	 
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) { 
		// The home/up button closes the screen; the superclass still receives the event.
		if (item.getItemId() == android.R.id.home) {
			finish();
		} 
		
		return super.onOptionsItemSelected(item); 
	} 
	
	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause and resume calls are kept paired with the lifecycle callbacks.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// On Android M and later, a non-cancelable dialog appears on every resume until the app
		// may write system settings. Its positive button hands off to PermissionDialogListener.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&!android.provider.Settings.System.canWrite(SwitcherActivity.this)){
			MaterialDialog md = new MaterialDialog(SwitcherActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
			md.title(R.string.switcher_permission_title, null).message(R.string.switcher_permission_message, null, null)
			.positiveButton(R.string.switcher_permission_allow, null, new PermissionDialogListener(this)).negativeButton(R.string.switcher_permission_cancel, null, null)
			.cancelable(false);
			md.show();
			
		}
	}
}
