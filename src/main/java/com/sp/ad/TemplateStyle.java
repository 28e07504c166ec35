package com.sp.ad;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * Colors, typefaces and text sizes a TemplateView applies to its native-ad template. Unset values
 * are null (drawables, typefaces) or 0 (colors, sizes), which TemplateView.applyStyle skips.
 */
public final class TemplateStyle {
    private Typeface callToActionTextTypeface;
    private float callToActionTextSize;
    private int callToActionTextColor;
    private ColorDrawable callToActionBackgroundColor;

    private Typeface primaryTextTypeface;
    private float primaryTextSize;
    private int primaryTextColor;
    private ColorDrawable primaryTextBackgroundColor;

    private Typeface secondaryTextTypeface;
    private float secondaryTextSize;
    private int secondaryTextColor;
    private ColorDrawable secondaryTextBackgroundColor;

    private Typeface tertiaryTextTypeface;
    private float tertiaryTextSize;
    private int tertiaryTextColor;
    private ColorDrawable tertiaryTextBackgroundColor;

    private ColorDrawable mainBackgroundColor;

    public Typeface getCallToActionTextTypeface() {
        return callToActionTextTypeface;
    }

    public float getCallToActionTextSize() {
        return callToActionTextSize;
    }

    public int getCallToActionTextColor() {
        return callToActionTextColor;
    }

    public ColorDrawable getCallToActionBackgroundColor() {
        return callToActionBackgroundColor;
    }

    public Typeface getPrimaryTextTypeface() {
        return primaryTextTypeface;
    }

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public ColorDrawable getPrimaryTextBackgroundColor() {
        return primaryTextBackgroundColor;
    }

    public Typeface getSecondaryTextTypeface() {
        return secondaryTextTypeface;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public ColorDrawable getSecondaryTextBackgroundColor() {
        return secondaryTextBackgroundColor;
    }

    public Typeface getTertiaryTextTypeface() {
        return tertiaryTextTypeface;
    }

    public float getTertiaryTextSize() {
        return tertiaryTextSize;
    }

    public int getTertiaryTextColor() {
        return tertiaryTextColor;
    }

    public ColorDrawable getTertiaryTextBackgroundColor() {
        return tertiaryTextBackgroundColor;
    }

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    /** Builds a TemplateStyle; every setter is optional. */
    public static final class Builder {
        private final TemplateStyle style = new TemplateStyle();

        public Builder withCallToActionText(Typeface typeface, float size, int color, ColorDrawable background) {
            style.callToActionTextTypeface = typeface;
            style.callToActionTextSize = size;
            style.callToActionTextColor = color;
            style.callToActionBackgroundColor = background;
            return this;
        }

        public Builder withPrimaryText(Typeface typeface, float size, int color, ColorDrawable background) {
            style.primaryTextTypeface = typeface;
            style.primaryTextSize = size;
            style.primaryTextColor = color;
            style.primaryTextBackgroundColor = background;
            return this;
        }

        public Builder withSecondaryText(Typeface typeface, float size, int color, ColorDrawable background) {
            style.secondaryTextTypeface = typeface;
            style.secondaryTextSize = size;
            style.secondaryTextColor = color;
            style.secondaryTextBackgroundColor = background;
            return this;
        }

        public Builder withTertiaryText(Typeface typeface, float size, int color, ColorDrawable background) {
            style.tertiaryTextTypeface = typeface;
            style.tertiaryTextSize = size;
            style.tertiaryTextColor = color;
            style.tertiaryTextBackgroundColor = background;
            return this;
        }

        public Builder withMainBackgroundColor(ColorDrawable background) {
            style.mainBackgroundColor = background;
            return this;
        }

        public TemplateStyle build() {
            return style;
        }
    }
}
