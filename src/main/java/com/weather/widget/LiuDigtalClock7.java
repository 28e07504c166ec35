package com.weather.widget;

import android.view.View;

/**
 * A weather clock whose icon animation TaskRunnable3 kind 10 stops; nothing constructs that kind,
 * so the code says no more of it than its icon view.
 */
public class LiuDigtalClock7 {
    public View weatherIconIv;
}
