/*
 * Digital clock view that reuses LiuDigtalClock unchanged except that two of its hooks do nothing
 * here: date changes and second-update removal trigger no work, and the layout resource is the
 * parent's. Each constructor chains to the three-argument one, filling in null attrs and style 0.
 */
package com.sp.customwidget.weather;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weather.widget.LiuDigtalClock;

public class Super13ClockWeatherView extends LiuDigtalClock {

    @Override
    public int getLayoutResourcesID() {
        return super.getLayoutResourcesID();
    }

    @Override
    public void onDateChange() {

    }

    @Override
    public void removeSecondUpdate() {

    }


    public Super13ClockWeatherView(@NonNull Context context) {
        this(context, null);
    }

    public Super13ClockWeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Super13ClockWeatherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
