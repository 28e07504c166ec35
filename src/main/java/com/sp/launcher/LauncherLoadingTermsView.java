/*
 * Terms screen inflated from layout XML, which must be given an Activity as its context. After
 * inflation it finds its children, draws the go button at 90% size and underlines the exit text.
 * It also turns the terms-of-service and privacy-policy phrases inside the detail text into
 * coloured, underlined link spans. Taps go to ClickDispatcher, ActionClickListener and LinkSpan
 * objects, each built with this view and a number.
 */
package com.sp.launcher;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ActionClickListener;
import unnamed.ClickDispatcher;
import unnamed.LinkSpan;

public class LauncherLoadingTermsView extends ConstraintLayout {
    public final Activity activity;
    public View logoView;
    public View goButton;
    public TextView detailText;
    public TextView exitText;
    public View footerView;

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A context that is not an Activity makes this cast throw ClassCastException during
        // inflation.
        activity = ((Activity) context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        logoView = findViewById(R.id.terms_logo);
        goButton = findViewById(R.id.terms_go);
        // Scaling changes only the drawing: the button keeps its layout size and shrinks around
        // its pivot, which defaults to the centre.
        goButton.setScaleX(0.9f);
        goButton.setScaleY(0.9f);
        TextView titleText = findViewById(R.id.terms_title);
        detailText = findViewById(R.id.terms_detail);
        exitText = findViewById(R.id.terms_exit);
        // 8 is Paint.UNDERLINE_TEXT_FLAG, added to the existing paint flags.
        exitText.getPaint().setFlags(exitText.getPaint().getFlags() | 8);
        goButton.setOnClickListener(new ClickDispatcher(this, 12));
        String service = this.getResources().getString(R.string.teams_service);
        String privacy = this.getResources().getString(R.string.privacy_policy);
        String details = this.getResources().getString(R.string.teams_service_detail);
        SpannableStringBuilder builder = new SpannableStringBuilder(details);
        // indexOf returns -1 when the phrase is missing from the detail string, and setSpan then
        // throws IndexOutOfBoundsException. Every translation must contain both phrases word for
        // word.
        int serviceIndex = details.indexOf(service);
        int serviceLen = service.length();
        // ARGB with alpha 0x80 (128 of 255), which is white at about half opacity.
        int color = 0x80FFFFFF;
        int serviceEnd = serviceIndex + serviceLen;

        // Each phrase gets three spans over the same range: a LinkSpan (0 marks terms, 1 marks
        // privacy), the colour and an underline.
        builder.setSpan(new LinkSpan(this, 0), serviceIndex, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, serviceIndex, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underline = new UnderlineSpan();
        builder.setSpan(underline, serviceIndex, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyIndex = details.indexOf(privacy);
        int privacyLen = privacy.length();

        builder.setSpan(new LinkSpan(this, 1), privacyIndex, privacyIndex + privacyLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan2, privacyIndex, privacyIndex + privacyLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underline2 = new UnderlineSpan();
        builder.setSpan(underline2, privacyIndex, privacyIndex + privacyLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A TextView passes taps to clickable spans only when a movement method such as
        // LinkMovementMethod is set.
        detailText.setMovementMethod(LinkMovementMethod.getInstance());
        detailText.setText(builder);
        exitText.setOnClickListener(new ActionClickListener(this, 6));
    }
}
