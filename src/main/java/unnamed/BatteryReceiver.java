/*
 * Turns battery broadcasts into the battery indicator of a WeatherWidgetView, with variant
 * choosing which layout's views get updated. On each broadcast the level extra is scaled to a
 * whole-number percentage as level * 100 / scale. The matching branch then finds its views with
 * findViewById, stores them in the widget's fields, and sets text, visibility, images or a ring
 * bitmap from that percentage. The widget's view fields are the only shared state. They are
 * reassigned on every broadcast, except in the default branch, which reads fields that must
 * already have been set before it runs.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sp.launcher.R;

public final class BatteryReceiver extends BroadcastReceiver {
    /**
     * Picks the branch of onReceive: values 0 to 6 each have their own layout handling, and any
     * other value goes to the default branch.
     */
    public final int variant;
    /**
     * Widget whose child views are looked up and changed; the views found are also cached back
     * into its public fields.
     */
    public final WeatherWidgetView widget;

    public BatteryReceiver(WeatherWidgetView widget, int variant) {
        this.variant = variant;
        this.widget = widget;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WeatherWidgetView widget = this.widget;
        // Every case ends in return, so no variant falls through into the next one's handling.
        switch (variant) {
            case 0:
                // Missing extras default to level 100 and scale 1, so a broadcast without them
                // shows 100 percent.
                int intExtra = intent.getIntExtra("level", 100);
                int intExtra2 = intent.getIntExtra("scale", 1);
                // A zero scale is replaced by 1 so the division below cannot divide by zero; the
                // result is then the raw level times 100.
                if (intExtra2 == 0) {
                    intExtra2 = 1;
                }
                // Integer division truncates: level 45 of scale 100 gives 45, and level 2 of scale
                // 3 gives 66, not 67.
                String prefixInt = ViewUtils2.concatIntFirst((intExtra * 100) / intExtra2, "%");
                // The found view is stored in widget.titleText before its text is set, so other
                // code reading that field sees the current title view.
                TextView textView = (TextView) widget.findViewById(R.id.title_text);
                widget.titleText = textView;
                textView.setText(prefixInt);
                return;
            case 1:
                int intExtra3 = intent.getIntExtra("level", 100);
                // Same zero-scale guard as variant 0, written inline: a missing or zero scale
                // becomes 1.
                int intExtra4 = intent.getIntExtra("scale", 1) != 0 ? intent.getIntExtra("scale", 1) : 1;
                int i2 = (intExtra3 * 100) / intExtra4;
                String prefixInt2 = ViewUtils2.concatIntFirst(i2, "%");
                TextView textView2 = (TextView) widget.findViewById(R.id.title_text);
                widget.titleText = textView2;
                // The four icon views are looked up again on every broadcast and cached in the
                // widget before their visibility is changed.
                widget.batteryIconView = (ImageView) widget.findViewById(R.id.glasses_img);
                widget.secondBatteryIcon = (ImageView) widget.findViewById(R.id.sunglasses_img);
                widget.thirdBatteryIcon = (ImageView) widget.findViewById(R.id.hat_img);
                widget.fourthBatteryIcon = (ImageView) widget.findViewById(R.id.moustache_img);
                textView2.setText(prefixInt2);
                Drawable drawable = ContextCompat.getDrawable(context, 2131233410);
                // All four icons are first made visible so each broadcast starts from a full row;
                // without this reset, icons hidden by an earlier low reading would stay hidden
                // after the level rises.
                widget.batteryIconView.setVisibility(View.VISIBLE);
                widget.secondBatteryIcon.setVisibility(View.VISIBLE);
                widget.thirdBatteryIcon.setVisibility(View.VISIBLE);
                widget.fourthBatteryIcon.setVisibility(View.VISIBLE);
                // Bands on the percentage: 80 or more keeps all four shown; 76 to 79 hides the
                // first; 51 to 75 hides two; 26 to 50 hides three; 25 or less hides all four. For
                // example, 60 falls in 51 to 75 and hides batteryIconView and secondBatteryIcon.
                if (i2 <= 75 || i2 >= 80) {
                    if (i2 <= 75 && i2 > 50) {
                        widget.batteryIconView.setVisibility(View.INVISIBLE);
                        widget.secondBatteryIcon.setVisibility(View.INVISIBLE);
                    } else if (i2 <= 50 && i2 > 25) {
                        widget.batteryIconView.setVisibility(View.INVISIBLE);
                        widget.secondBatteryIcon.setVisibility(View.INVISIBLE);
                        widget.thirdBatteryIcon.setVisibility(View.INVISIBLE);
                    } else if (i2 <= 25) {
                        widget.batteryIconView.setVisibility(View.INVISIBLE);
                        widget.secondBatteryIcon.setVisibility(View.INVISIBLE);
                        widget.thirdBatteryIcon.setVisibility(View.INVISIBLE);
                        widget.fourthBatteryIcon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Reached only for 76 to 79, so just the first icon is hidden.
                    widget.batteryIconView.setVisibility(View.INVISIBLE);
                }
                return;
            case 2:
                // Here missing extras default to -1, and scale is used as received; with both
                // missing, -1 * 100 / -1 gives 100 and the first image is chosen.
                int intExtra5 = intent.getIntExtra("level", -1);
                int intExtra6 = intent.getIntExtra("scale", -1);
                int i3 = (intExtra5 * 100) / intExtra6;
                ImageView imageView = (ImageView) widget.findViewById(R.id.pallet_img);
                widget.backgroundView = imageView;
                // Quarter bands pick the image: 75 and up, 50 to 74, 25 to 49, and 0 to 24. A
                // negative percentage, such as level -1 with a positive scale, sets no image and
                // leaves the previous one in place.
                if (i3 >= 75) {
                    imageView.setImageResource(2131233394);
                    return;
                } else if (i3 >= 50) {
                    imageView.setImageResource(2131233395);
                    return;
                } else if (i3 >= 25) {
                    imageView.setImageResource(2131233396);
                    return;
                } else if (i3 >= 0) {
                    imageView.setImageResource(2131233397);
                    return;
                } else {
                    return;
                }
            case 3:
                int intExtra7 = intent.getIntExtra("level", 100);
                // Same zero-scale guard as variant 1.
                int intExtra8 = intent.getIntExtra("scale", 1) != 0 ? intent.getIntExtra("scale", 1) : 1;
                int i4 = (intExtra7 * 100) / intExtra8;
                String prefixInt3 = ViewUtils2.concatIntFirst(i4, "%");
                // Converts the percentage to degrees of a full circle for the ring: 50 percent
                // gives 180, 100 gives 360, and truncation turns 33 percent into 118 rather than
                // 118.8.
                int i5 = (i4 * 360) / 100;
                TextView textView3 = (TextView) widget.findViewById(R.id.title_text);
                widget.titleText = textView3;
                textView3.setText(prefixInt3);
                ImageView imageView2 = (ImageView) widget.findViewById(R.id.bar);
                widget.backgroundView = imageView2;
                // WeatherWidgetView.createRingBitmap builds the ring from the widget, the 14.0f
                // size argument, the sweep in degrees and a hex colour string; the result replaces
                // the bar view's image on each broadcast.
                imageView2.setImageBitmap(WeatherWidgetView.createRingBitmap(widget, 14.0f, i5, "#67DDC3"));
                return;
            case 4:
                int intExtra9 = intent.getIntExtra("level", 100);
                int intExtra10 = intent.getIntExtra("scale", 1) != 0 ? intent.getIntExtra("scale", 1) : 1;
                int i6 = (intExtra9 * 100) / intExtra10;
                // The title here is built by ViewUtils2.concatWithInt, with the percentage placed
                // between "Battery " and "%".
                String joinIntWith = ViewUtils2.concatWithInt(i6, "Battery ", "%");
                TextView textView4 = (TextView) widget.findViewById(R.id.title_text);
                widget.titleText = textView4;
                textView4.setText(joinIntWith);
                // Ten level icons and an empty-state background are looked up and cached. The ids
                // do not follow field order: ui_icons2 goes into levelIconView10, and ui_icons3
                // through ui_icons10 fill the others.
                widget.thunderIconView = (ImageView) widget.findViewById(R.id.ui_icons1);
                widget.sleetIconView = (ImageView) widget.findViewById(R.id.ui_icons3);
                widget.hailIconView = (ImageView) widget.findViewById(R.id.ui_icons4);
                widget.levelIconView4 = (ImageView) widget.findViewById(R.id.ui_icons5);
                widget.dustIconView = (ImageView) widget.findViewById(R.id.ui_icons6);
                widget.sandIconView = (ImageView) widget.findViewById(R.id.ui_icons7);
                widget.tornadoIconView = (ImageView) widget.findViewById(R.id.ui_icons8);
                widget.smokeIconView = (ImageView) widget.findViewById(R.id.ui_icons9);
                widget.levelIconView9 = (ImageView) widget.findViewById(R.id.ui_icons10);
                widget.levelIconView10 = (ImageView) widget.findViewById(R.id.ui_icons2);
                widget.emptyBatteryView = (ImageView) widget.findViewById(R.id.ui_background);
                // Reset before banding: all ten level icons are visible and the empty view is
                // GONE, so each broadcast starts from a full bar whatever the previous reading
                // was.
                widget.thunderIconView.setVisibility(View.VISIBLE);
                widget.sleetIconView.setVisibility(View.VISIBLE);
                widget.hailIconView.setVisibility(View.VISIBLE);
                widget.levelIconView4.setVisibility(View.VISIBLE);
                widget.dustIconView.setVisibility(View.VISIBLE);
                widget.sandIconView.setVisibility(View.VISIBLE);
                widget.tornadoIconView.setVisibility(View.VISIBLE);
                widget.smokeIconView.setVisibility(View.VISIBLE);
                widget.levelIconView9.setVisibility(View.VISIBLE);
                widget.levelIconView10.setVisibility(View.VISIBLE);
                widget.emptyBatteryView.setVisibility(View.GONE);
                // Above 95 all ten icons stay. Each lower ten-point band (86 to 95, 76 to 85, and
                // so on) hides one more icon, in the order thunder, sleet, hail, levelIconView4,
                // dust, sand, tornado, smoke, levelIconView9, levelIconView10. For example, 50
                // falls in 46 to 55 and hides the first five.
                if (i6 <= 95) {
                    if (i6 > 85) {
                        widget.thunderIconView.setVisibility(View.GONE);
                    } else if (i6 > 75) {
                        widget.thunderIconView.setVisibility(View.GONE);
                        widget.sleetIconView.setVisibility(View.GONE);
                    } else if (i6 > 65) {
                        widget.thunderIconView.setVisibility(View.GONE);
                        widget.sleetIconView.setVisibility(View.GONE);
                        widget.hailIconView.setVisibility(View.GONE);
                    } else if (i6 > 55) {
                        widget.thunderIconView.setVisibility(View.GONE);
                        widget.sleetIconView.setVisibility(View.GONE);
                        widget.hailIconView.setVisibility(View.GONE);
                        widget.levelIconView4.setVisibility(View.GONE);
                    } else if (i6 > 45) {
                        widget.thunderIconView.setVisibility(View.GONE);
                        widget.sleetIconView.setVisibility(View.GONE);
                        widget.hailIconView.setVisibility(View.GONE);
                        widget.levelIconView4.setVisibility(View.GONE);
                        widget.dustIconView.setVisibility(View.GONE);
                    } else if (i6 > 35) {
                        widget.thunderIconView.setVisibility(View.GONE);
                        widget.sleetIconView.setVisibility(View.GONE);
                        widget.hailIconView.setVisibility(View.GONE);
                        widget.levelIconView4.setVisibility(View.GONE);
                        widget.dustIconView.setVisibility(View.GONE);
                        widget.sandIconView.setVisibility(View.GONE);
                    } else if (i6 > 25) {
                        widget.thunderIconView.setVisibility(View.GONE);
                        widget.sleetIconView.setVisibility(View.GONE);
                        widget.hailIconView.setVisibility(View.GONE);
                        widget.levelIconView4.setVisibility(View.GONE);
                        widget.dustIconView.setVisibility(View.GONE);
                        widget.sandIconView.setVisibility(View.GONE);
                        widget.tornadoIconView.setVisibility(View.GONE);
                    } else if (i6 > 15) {
                        widget.thunderIconView.setVisibility(View.GONE);
                        widget.sleetIconView.setVisibility(View.GONE);
                        widget.hailIconView.setVisibility(View.GONE);
                        widget.levelIconView4.setVisibility(View.GONE);
                        widget.dustIconView.setVisibility(View.GONE);
                        widget.sandIconView.setVisibility(View.GONE);
                        widget.tornadoIconView.setVisibility(View.GONE);
                        widget.smokeIconView.setVisibility(View.GONE);
                    } else if (i6 > 5) {
                        widget.thunderIconView.setVisibility(View.GONE);
                        widget.sleetIconView.setVisibility(View.GONE);
                        widget.hailIconView.setVisibility(View.GONE);
                        widget.levelIconView4.setVisibility(View.GONE);
                        widget.dustIconView.setVisibility(View.GONE);
                        widget.sandIconView.setVisibility(View.GONE);
                        widget.tornadoIconView.setVisibility(View.GONE);
                        widget.smokeIconView.setVisibility(View.GONE);
                        widget.levelIconView9.setVisibility(View.GONE);
                    } else {
                        widget.thunderIconView.setVisibility(View.GONE);
                        widget.sleetIconView.setVisibility(View.GONE);
                        widget.hailIconView.setVisibility(View.GONE);
                        widget.levelIconView4.setVisibility(View.GONE);
                        widget.dustIconView.setVisibility(View.GONE);
                        widget.sandIconView.setVisibility(View.GONE);
                        widget.tornadoIconView.setVisibility(View.GONE);
                        widget.smokeIconView.setVisibility(View.GONE);
                        widget.levelIconView9.setVisibility(View.GONE);
                        widget.levelIconView10.setVisibility(View.GONE);
                        widget.emptyBatteryView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 5:
                int intExtra11 = intent.getIntExtra("level", 100);
                // Same zero-scale guard as the other branches that default to level 100 and scale
                // 1.
                int intExtra12 = intent.getIntExtra("scale", 1) != 0 ? intent.getIntExtra("scale", 1) : 1;
                int i7 = (intExtra11 * 100) / intExtra12;
                String prefixInt4 = ViewUtils2.concatIntFirst(i7, "%");
                TextView textView5 = (TextView) widget.findViewById(R.id.title_text);
                widget.titleText = textView5;
                // The first four icons use the same ids as variant 1, and earring_img adds a
                // fifth.
                widget.batteryIconView = (ImageView) widget.findViewById(R.id.glasses_img);
                widget.secondBatteryIcon = (ImageView) widget.findViewById(R.id.sunglasses_img);
                widget.thirdBatteryIcon = (ImageView) widget.findViewById(R.id.hat_img);
                widget.fourthBatteryIcon = (ImageView) widget.findViewById(R.id.moustache_img);
                widget.fifthBatteryIcon = (ImageView) widget.findViewById(R.id.earring_img);
                textView5.setText(prefixInt4);
                // This one drawable instance is given to every icon that the bands below select.
                Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.facemask_0);
                // This branch only assigns the drawable; it never restores other images. Bands: 81
                // to 99 sets the first icon only; 61 to 80 sets two; 41 to 60 sets three; 21 to 40
                // sets four; 20 or less sets all five. Exactly 100 sets nothing, and a value above
                // 100 falls through to the five-icon case.
                if (i7 <= 80 || i7 >= 100) {
                    if (i7 <= 80 && i7 > 60) {
                        widget.batteryIconView.setImageDrawable(drawable2);
                        widget.secondBatteryIcon.setImageDrawable(drawable2);
                    } else if (i7 <= 60 && i7 > 40) {
                        widget.batteryIconView.setImageDrawable(drawable2);
                        widget.secondBatteryIcon.setImageDrawable(drawable2);
                        widget.thirdBatteryIcon.setImageDrawable(drawable2);
                    } else if (i7 <= 40 && i7 > 20) {
                        widget.batteryIconView.setImageDrawable(drawable2);
                        widget.secondBatteryIcon.setImageDrawable(drawable2);
                        widget.thirdBatteryIcon.setImageDrawable(drawable2);
                        widget.fourthBatteryIcon.setImageDrawable(drawable2);
                    } else if (i7 != 100) {
                        widget.batteryIconView.setImageDrawable(drawable2);
                        widget.secondBatteryIcon.setImageDrawable(drawable2);
                        widget.thirdBatteryIcon.setImageDrawable(drawable2);
                        widget.fourthBatteryIcon.setImageDrawable(drawable2);
                        widget.fifthBatteryIcon.setImageDrawable(drawable2);
                    }
                } else {
                    // Reached only for 81 to 99, so just the first icon gets the drawable.
                    widget.batteryIconView.setImageDrawable(drawable2);
                }
                return;
            case 6:
                int intExtra13 = intent.getIntExtra("level", 100);
                int intExtra14 = intent.getIntExtra("scale", 1) != 0 ? intent.getIntExtra("scale", 1) : 1;
                int i8 = (intExtra13 * 100) / intExtra14;
                String prefixInt5 = ViewUtils2.concatIntFirst(i8, "%");
                // Same degree conversion as variant 3; for example, 25 percent gives 90 degrees.
                int i9 = (i8 * 360) / 100;
                TextView textView6 = (TextView) widget.findViewById(R.id.title_text);
                widget.titleText = textView6;
                textView6.setText(prefixInt5);
                ImageView imageView3 = (ImageView) widget.findViewById(R.id.bar_corner);
                widget.backgroundView = imageView3;
                // Uses a 10.0f size argument and a different colour from variant 3, and draws into
                // the bar_corner view.
                imageView3.setImageBitmap(WeatherWidgetView.createRingBitmap(widget, 10.0f, i9, "#FFC645"));
                // A missing status extra gives -1, which matches neither charging constant and so
                // shows "not charging".
                int intExtra15 = intent.getIntExtra("status", -1);
                TextView textView7 = (TextView) widget.findViewById(R.id.bar_corner_margin);
                // Both BATTERY_STATUS_CHARGING and BATTERY_STATUS_FULL count as charging, so a
                // full reading also shows "charging".
                if (intExtra15 == BatteryManager.BATTERY_STATUS_CHARGING || intExtra15 == BatteryManager.BATTERY_STATUS_FULL) {
                    textView7.setText("charging");
                    return;
                } else {
                    textView7.setText("not charging");
                    return;
                }
            default:
                // Handles every variant other than 0 to 6, using the same defaults and zero-scale
                // guard as the other branches.
                int intExtra16 = intent.getIntExtra("level", 100);
                int intExtra17 = intent.getIntExtra("scale", 1) != 0 ? intent.getIntExtra("scale", 1) : 1;
                int i10 = (intExtra16 * 100) / intExtra17;
                String prefixInt6 = ViewUtils2.concatIntFirst(i10, "%");
                TextView textView8 = (TextView) widget.findViewById(R.id.title_text);
                widget.titleText = textView8;
                textView8.setText(prefixInt6);
                // Reads firstSegmentIcon through fogIconView straight from the widget without
                // findViewById, so those fields must be assigned before a broadcast reaches this
                // branch. Above 90 nothing changes; each lower ten-point band sets one more view
                // to face_0, up to nine views for 1 to 10; 0 or below sets none. For example, 55
                // sets the first four.
                if (i10 <= 90) {
                    if (i10 > 80) {
                        widget.firstSegmentIcon.setImageResource(R.drawable.face_0);
                    } else if (i10 > 70) {
                        widget.firstSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.secondSegmentIcon.setImageResource(R.drawable.face_0);
                    } else if (i10 > 60) {
                        widget.firstSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.secondSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.sunIconView.setImageResource(R.drawable.face_0);
                    } else if (i10 > 50) {
                        widget.firstSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.secondSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.sunIconView.setImageResource(R.drawable.face_0);
                        widget.moonIconView.setImageResource(R.drawable.face_0);
                    } else if (i10 > 40) {
                        widget.firstSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.secondSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.sunIconView.setImageResource(R.drawable.face_0);
                        widget.moonIconView.setImageResource(R.drawable.face_0);
                        widget.cloudIconView.setImageResource(R.drawable.face_0);
                    } else if (i10 > 30) {
                        widget.firstSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.secondSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.sunIconView.setImageResource(R.drawable.face_0);
                        widget.moonIconView.setImageResource(R.drawable.face_0);
                        widget.cloudIconView.setImageResource(R.drawable.face_0);
                        widget.rainIconView.setImageResource(R.drawable.face_0);
                    } else if (i10 > 20) {
                        widget.firstSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.secondSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.sunIconView.setImageResource(R.drawable.face_0);
                        widget.moonIconView.setImageResource(R.drawable.face_0);
                        widget.cloudIconView.setImageResource(R.drawable.face_0);
                        widget.rainIconView.setImageResource(R.drawable.face_0);
                        widget.snowIconView.setImageResource(R.drawable.face_0);
                    } else if (i10 > 10) {
                        widget.firstSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.secondSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.sunIconView.setImageResource(R.drawable.face_0);
                        widget.moonIconView.setImageResource(R.drawable.face_0);
                        widget.cloudIconView.setImageResource(R.drawable.face_0);
                        widget.rainIconView.setImageResource(R.drawable.face_0);
                        widget.snowIconView.setImageResource(R.drawable.face_0);
                        widget.windIconView.setImageResource(R.drawable.face_0);
                    } else if (i10 > 0) {
                        widget.firstSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.secondSegmentIcon.setImageResource(R.drawable.face_0);
                        widget.sunIconView.setImageResource(R.drawable.face_0);
                        widget.moonIconView.setImageResource(R.drawable.face_0);
                        widget.cloudIconView.setImageResource(R.drawable.face_0);
                        widget.rainIconView.setImageResource(R.drawable.face_0);
                        widget.snowIconView.setImageResource(R.drawable.face_0);
                        widget.windIconView.setImageResource(R.drawable.face_0);
                        widget.fogIconView.setImageResource(R.drawable.face_0);
                    }
                }
                return;
        }
    }
}
