package com.welrovan.theme;

/**
 * How a theme draws the date on its calendar icon (calendar_cfg in the theme's folder): the day of
 * the month and the day of the week, each with its text and place.
 */
public final class CalendarCfg {
    private Cfg day;
    private Cfg week;

    public Cfg getDay() {
        return day;
    }

    public void setDay(Cfg day) {
        this.day = day;
    }

    public Cfg getWeek() {
        return week;
    }

    public void setWeek(Cfg week) {
        this.week = week;
    }

    /**
     * One line of the calendar icon: text size and colour, font file ("" for the default), and its
     * place (x, y in icon fractions, NaN when absent) or centring on each axis.
     */
    public static final class Cfg {
        public final int textSize;
        public final int textColor;
        public final String typeface;
        public final boolean centerX;
        public final boolean centerY;
        public final float x;
        public final float y;

        public Cfg(int textSize, int textColor, String typeface, boolean centerX, boolean centerY, float x, float y) {
            this.textSize = textSize;
            this.textColor = textColor;
            this.typeface = typeface;
            this.centerX = centerX;
            this.centerY = centerY;
            this.x = x;
            this.y = y;
        }
    }
}
