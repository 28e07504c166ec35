/*
 * Shows the current date as text in a sidebar card. On each onUpdate call it formats the date with
 * a pattern from resources and the default locale.
 */
package com.welrovan.sidebar.widget;

import com.sp.launcher.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextClock;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SidebarDateClockContainerView extends BaseContainer {
   public final TextView dateView;

   public SidebarDateClockContainerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.item_date_time, this, true);
      TextClock textClock =  findViewById(R.id.sidebar_card_item_layoutTextTime);
      this.dateView =  findViewById(R.id.sidebar_card_item_layoutTextDate);
   }

   @Override
   public final void onAttach() {
   }

   /**
    * A new SimpleDateFormat is built on every call, so a change of default locale or pattern
    * resource shows at the next update. An invalid pattern makes the constructor throw
    * IllegalArgumentException.
    */
   @Override
   public final void onUpdate() {
      String pattern = this.getResources().getString(R.string.sidebar_date_format);
      Locale locale = Locale.getDefault();
      SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);
      Date now = new Date();
      String formatted = dateFormat.format(now);
      this.dateView.setText(formatted);
   }
}
