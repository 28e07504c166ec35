/*
 * Hosts a shortcut panel of ringer, brightness and mobile-data controls: initPanel builds and
 * wires it, and onDetach tears its listeners down. initPanel creates a ToggleStripView and fills
 * its icon and value tables. It then inflates the panel's layout, starts a background load task,
 * seeds the ringer and network state and attaches click listeners. Finally it registers a ringer
 * broadcast receiver, a brightness settings observer, and either a network callback or a
 * connectivity receiver. onDetach unregisters those same objects, so each registration added in
 * initPanel needs a matching removal there.
 */
package com.welrovan.sidebar.widget;

import com.sp.launcher.R;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import unnamed.SettingsObserver;
import unnamed.PanelReceiver;
import unnamed.NetworkChangeListener;
import unnamed.PanelLoadTask;
import unnamed.ToggleStripView;
import unnamed.SystemSettingsUtils;
import unnamed.FeatureFlags2;
import unnamed.AppUtils;

public class ShortcutContainerView extends BaseContainer
{
   public Context context;
   public FrameLayout panelContainer;
   public ToggleStripView shortcutPanel;
   public ArrayList receivers;

   public ShortcutContainerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initPanel(context);
   }

   /**
    * This constructor skips initPanel, so shortcutPanel is not set here. onDetach dereferences
    * shortcutPanel and therefore requires initPanel to have run first.
    */
   public ShortcutContainerView(Context context) {
      super(context);
   }

   /**
    * Undoes initPanel's registrations. The ringer receiver and settings observer are unregistered
    * and their fields set to null, so a repeated call skips them. The connectivity receiver and
    * network listener are released but their fields are kept.
    */
   @Override
   public final void onDetach() {
      ToggleStripView panel = this.shortcutPanel;
      Context panelContext = panel.context;
      PanelReceiver ringerReceiver = panel.panelReceiver;
      if (ringerReceiver != null) {
         panelContext.unregisterReceiver(ringerReceiver);
         panel.panelReceiver = null;
      }

      if (panel.settingsObserver != null) {
         ContentResolver resolver = panelContext.getContentResolver();
         resolver.unregisterContentObserver(panel.settingsObserver);
         panel.settingsObserver = null;
      }

      PanelReceiver connectivityReceiver = panel.secondPanelReceiver;
      if (connectivityReceiver != null) {
         // Unregistering a receiver that is not registered throws IllegalArgumentException. The
         // exception is swallowed here so the network listener below is still released.
         try {
            panelContext.unregisterReceiver(connectivityReceiver);
         } catch (Exception e) {
         }
      }

      NetworkChangeListener networkListener = panel.networkListener;
      if (networkListener != null) {
         AppUtils.unregisterNetworkCallback(networkListener);
      }
   }

   /**
    * Registration comes only after every view lookup and listener is in place. The panel is added
    * to panelContainer last, once it is fully wired.
    */
   public final void initPanel(Context context) {
      this.context = context;
      ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shortcut_panel_container, this);
      ViewGroup containerView = (ViewGroup)this.findViewById(R.id.sidebar_shortcut_container);
      this.panelContainer = (FrameLayout)containerView;
      if (this.receivers == null) {
         this.receivers = new ArrayList();
      }

      this.receivers.clear();
      Context panelContext = this.context;
      ToggleStripView panel = new ToggleStripView(panelContext);
      // brightnessIconIds and brightnessValues are parallel four-entry arrays indexed by
      // brightnessIndex, which starts at entry 0.
      panel.brightnessIndex = 0;
      int[] brightnessIcons = new int[]{
            R.drawable.shortcut_panel_brightness_7_24px,
            R.drawable.shortcut_panel_brightness_6_24px,
            R.drawable.shortcut_panel_brightness_5_24px,
            R.drawable.shortcut_panel_brightness_4_24px
      };
      panel.brightnessIconIds = brightnessIcons;
      panel.brightnessValues = new int[]{
            64,
            128,
            192,
            -1
      };
      // dataModeIconIds and dataModeLabelIds are parallel three-entry arrays indexed by
      // dataModeIndex, which starts at 0.
      panel.dataModeIndex = 0;
      int[] dataModeIcons = new int[]{
            R.drawable.shortcut_panel_sync_24px,
            R.drawable.shortcut_panel_4g_plus_mobiledata_24px,
            R.drawable.shortcut_panel_wifi_24px
      };
      panel.dataModeIconIds = dataModeIcons;
      int[] dataModeLabels = new int[]{
            R.string.qs_data_auto_4g,
            R.string.qs_data_4g,
            R.string.qs_data_wifi
      };
      panel.dataModeLabelIds = dataModeLabels;
      PanelReceiver ringerReceiver = new PanelReceiver(panel, 0);
      panel.panelReceiver = ringerReceiver;
      // Binding the observer to a main-looper Handler makes its change callbacks run on the UI
      // thread.
      Handler mainHandler = new Handler(Looper.getMainLooper());
      SettingsObserver brightnessObserver = new SettingsObserver(panel, mainHandler, 9);
      panel.settingsObserver = brightnessObserver;
      panel.context = panelContext;
      LayoutInflater inflater = LayoutInflater.from(panelContext);
      int layoutId = R.layout.shortcut_panel;
      // inflate with a non-null root attaches the layout to the panel and returns that root. So
      // panel.root is the panel itself, and the lookups below search its children.
      View rootView = inflater.inflate(layoutId, panel);
      panel.root = rootView;
      int viewId = R.id.btn_vibrate;
      LinearLayout button = panel.root.findViewById(viewId);
      panel.vibrateButton = button;
      viewId = R.id.btn_sound;
      button = panel.root.findViewById(viewId);
      panel.soundButton = button;
      viewId = R.id.btn_silent;
      button = panel.root.findViewById(viewId);
      panel.silentButton = button;
      viewId = R.id.btn_dataSaver;
      button = panel.root.findViewById(viewId);
      panel.dataSaverButton = button;
      viewId = R.id.btn_dataMode;
      button = panel.root.findViewById(viewId);
      panel.dataModeButton = button;
      viewId = R.id.img_ringer;
      ImageView image = panel.root.findViewById(viewId);
      panel.ringerImage = image;
      viewId = R.id.img_light_talkback;
      image = panel.root.findViewById(viewId);
      panel.lightTalkbackImage = image;
      viewId = R.id.img_light;
      image = panel.root.findViewById(viewId);
      panel.brightnessIcon = image;
      viewId = R.id.txt_light;
      TextView lightText = panel.root.findViewById(viewId);
      viewId = R.id.txt_ringer;
      TextView ringerText = panel.root.findViewById(viewId);
      viewId = R.id.txt_silent;
      TextView text = panel.root.findViewById(viewId);
      panel.silentText = text;
      viewId = R.id.txt_data_saver;
      text = panel.root.findViewById(viewId);
      panel.dataSaverText = text;
      viewId = R.id.txt_data_mode;
      text = panel.root.findViewById(viewId);
      panel.dataModeText = text;
      // The task holds the panel only through a WeakReference, so the task does not keep the panel
      // alive. It runs on the shared thread pool rather than the serial executor.
      PanelLoadTask loadTask = new PanelLoadTask();
      loadTask.started = false;
      loadTask.finished = false;
      WeakReference panelRef = new WeakReference(panel);
      loadTask.panelRef = panelRef;
      Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
      loadTask.executeOnExecutor(executor);
      panel.soundButton.setSelected(true);
      panel.vibrateButton.setSelected(true);

      // ringerIndex stays -1 for any ringer mode other than 0, 1 or 2. An exception anywhere in
      // this block skips both the index assignment and updateRingerMode, without stopping
      // initPanel.
      int ringerIndex = -1;
      try {
         String audioService = Context.AUDIO_SERVICE;
         AudioManager audioManager = (AudioManager)panelContext.getApplicationContext().getSystemService(audioService);
         int ringerMode = audioManager.getRingerMode();
         // silent -> 0, vibrate -> 2, normal -> 1
         if (ringerMode != 0) {
            if (ringerMode != 1) {
               if (ringerMode == 2) {
                  ringerIndex = 1;
               }
            } else {
               ringerIndex = 2;
            }
         } else {
            ringerIndex = 0;
         }

         panel.dataModeIndex = ringerIndex;
         panel.updateRingerMode(ringerIndex, false);
      } catch (Exception e) {
      }

      // If reading the network mode throws, the dataSaverText selection is skipped as well,
      // because it shares this try block.
      try {
         panel.updateNetworkMode(SystemSettingsUtils.getNetworkMode(panelContext));
         panel.dataSaverText.setSelected(true);
      } catch (Exception e) {
      }

      panel.dataModeText.setSelected(true);
      // The panel handles clicks for all five buttons, and the vibrate button also gets the panel
      // as its long-click handler.
      LinearLayout clickTarget = panel.vibrateButton;
      clickTarget.setOnClickListener(panel);
      clickTarget = panel.silentButton;
      clickTarget.setOnClickListener(panel);
      clickTarget = panel.dataSaverButton;
      clickTarget.setOnClickListener(panel);
      clickTarget = panel.dataModeButton;
      clickTarget.setOnClickListener(panel);
      clickTarget = panel.soundButton;
      clickTarget.setOnClickListener(panel);
      clickTarget = panel.vibrateButton;
      clickTarget.setOnLongClickListener(panel);
      IntentFilter ringerFilter = new IntentFilter("android.media.RINGER_MODE_CHANGED");
      // onDetach removes this receiver and clears panel.panelReceiver, so the field must still
      // hold the registered instance at detach time.
      ContextCompat.registerReceiver(panelContext, panel.panelReceiver, ringerFilter, 2);
      ContentResolver resolver = panelContext.getContentResolver();
      Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
      // One observer watches both the brightness level and the brightness mode. Because
      // notifyForDescendants is true, it also hears changes to descendant URIs.
      resolver.registerContentObserver(brightnessUri, true, panel.settingsObserver);
      Uri brightnessModeUri = Settings.System.getUriFor("screen_brightness_mode");
      resolver.registerContentObserver(brightnessModeUri, true, panel.settingsObserver);
      // The flag picks one connectivity source: a network callback when set, otherwise a
      // CONNECTIVITY_ACTION receiver. onDetach checks both fields, so whichever one was set is
      // released.
      if (FeatureFlags2.useNetworkCallback) {
         AppUtils.initConnectivity(panelContext);
         NetworkChangeListener networkListener = new NetworkChangeListener(panel);
         panel.networkListener = networkListener;
         AppUtils.registerNetworkCallback(networkListener);
      } else {
         PanelReceiver connectivityReceiver = new PanelReceiver(panel, 1);
         panel.secondPanelReceiver = connectivityReceiver;
         IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
         ContextCompat.registerReceiver(panelContext, connectivityReceiver, connectivityFilter, 2);
      }

      // The panel is stored and shown only after all the steps above. An uncaught exception
      // earlier leaves shortcutPanel unset and the container empty.
      this.shortcutPanel = panel;
      this.panelContainer.addView(panel);
   }
}
