/*
 * A disabled, non-selectable preference that draws a card border row, with the top and bottom
 * border views shown or hidden according to its XML attributes.
 */
package com.sp.launcher.setting.sub;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sp.launcher.R;

public class CardPreferenceBorder extends Preference {
    private boolean showTopBorder;
    private boolean showBottomBorder;

    public CardPreferenceBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardPreferenceBorder);
        // Both flags default to true when the attribute is missing; index 1 feeds the top flag and
        // index 0 the bottom.
        this.showTopBorder = typedArray.getBoolean(1, true);
        this.showBottomBorder = typedArray.getBoolean(0, true);
        typedArray.recycle();
        this.setLayoutResource(R.layout.card_preference_border);
        this.setEnabled(false);
        this.setSelectable(false);
    }

    public View getView(View convertView, ViewGroup parent) {
        View view = super.getView(convertView, parent);
        // Visibility is set again on every getView call, because convertView can be a reused row
        // that was set up for other flags.
        view.findViewById(R.id.card_preference_border_top).setVisibility(!this.showTopBorder ? 4 : 0);
        view.findViewById(R.id.card_preference_border_bottom).setVisibility(!this.showBottomBorder ? 4 : 0);
        return view;
    }
}
