/*
 * Runs the screen where a user draws a new unlock pattern and then confirms it. Each step is a
 * PatternStage, and setUiStage maps it onto the header, the footer text, both footer buttons and
 * the pattern view's display mode. Button presses and the back key move between stages in onClick
 * and onKeyDown, while patternListener receives the pattern view's events. When a confirmed choice
 * is accepted, its cells become a digit string written to preferences, and a launch tagged 1102
 * also receives RESULT_OK. The stage and the chosen pattern survive recreation through the saved
 * instance state.
 */
package com.sp.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.sp.launcher.R;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ApiCompat;
import unnamed.BindingErrors;
import unnamed.CommonUtils;
import unnamed.CompatHelper;
import unnamed.ControllerHost;
import unnamed.DialogButton;
import unnamed.DispatchRunnable2;
import unnamed.FeatureFlags2;
import unnamed.FooterAction;
import unnamed.FooterLinkSpan;
import unnamed.LogUtils;
import unnamed.PatternCell;
import unnamed.PrefsHelper;
import unnamed.PatternStage;
import unnamed.ResultKt;

public class ChooseLockPattern extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_STAGE = 0;
    /**
     * Fixed sample cells, wrapped as unmodifiable, which setUiStage shows on the stage with
     * ordinal 1.
     */
    public final List patternCells;
    public final ControllerHost patternListener = new ControllerHost(this, 9);
    public LockPatternView lockPatternView;
    public PatternStage uiStage = PatternStage.Introduction;
    public TextView headerText;
    public TextView footerText;
    public TextView footerLeftButton;
    public TextView footerRightButton;
    /**
     * Cells of the pattern being set; null until one is chosen and again after any restart.
     */
    public ArrayList chosenPattern = null;
    /**
     * setUiStage posts this on the pattern view with a 2000 ms delay, removing any earlier post
     * first so that only one is pending.
     */
    public final DispatchRunnable2 clearPatternRunnable = new DispatchRunnable2(this, 12);

    public ChooseLockPattern() {
        List<PatternCell> paramList = new ArrayList();
        paramList.add(PatternCell.of(0, 0));
        paramList.add(PatternCell.of(0, 1));
        paramList.add(PatternCell.of(0, 2));
        paramList.add(PatternCell.of(1, 2));
        paramList.add(PatternCell.of(2, 2));
        this.patternCells = Collections.unmodifiableList(paramList);
    }

    /**
     * Numbers the 3x3 grid row by row from 1, so cell (r, c) becomes 3r + c + 1; the sample cells
     * give "12369", and an empty list gives an empty string.
     */
    public static String patternToString(List paramList) {
        String digits = "";
        Iterator localIterator = paramList.iterator();

        while (true) {
            if (!localIterator.hasNext())
                break;
            PatternCell cell = (PatternCell) localIterator.next();
            digits = CommonUtils.newBuilderWith(digits).append(1 + (3 * cell.row + cell.column)).toString();
        }

        return digits;
    }

    /**
     * Tag 1102 is started for a result and needs an Activity context, while any other tag uses
     * startActivity. onClick reads the tag back with 1100 as its default.
     */
    public static void start(int tag, Context context) {
        Intent intent = new Intent(context, ChooseLockPattern.class);
        intent.putExtra("extra_requestcode_tag", tag);
        if (tag == 1102)
            try {
                ((Activity) context).startActivityForResult(intent, tag);
                return;
            } catch (Exception localActivityNotFoundException) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Activity) context).startActivityForResult(intent, tag);
                return;
            }
        try {
            context.startActivity(intent);
            return;
        } catch (Exception localActivityNotFoundException2) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

    }

    public final void setUiStage(PatternStage paramUiStage) {
        uiStage = paramUiStage;
        // The too-short message gets 4 as its format argument, so its string needs one
        // placeholder.
        if (paramUiStage == PatternStage.ChoiceTooShort)
            headerText.setText(getResources().getString(paramUiStage.messageRes, Integer.valueOf(4)));
        else
            headerText.setText(paramUiStage.messageRes);

        int footerRes = paramUiStage.footerRes;
        FooterAction rightButton = paramUiStage.rightButton;
        DialogButton leftButton = paramUiStage.leftButton;
        // A footer value of -1 marks a stage with no footer text.
        if (footerRes == -1) {
            footerText.setText("");
        } else if (footerRes == R.string.lockpattern_recording_intro_footer2) {
            FooterLinkSpan linkSpan = new FooterLinkSpan(this, 2);
            String footer = getString(R.string.lockpattern_recording_intro_footer2);
            SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(footer);
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The span covers the whole footer, and the
            // LinkMovementMethod set in onCreate makes it respond to taps.
            localSpannableStringBuilder.setSpan(linkSpan, 0, localSpannableStringBuilder.length(), 33);
            footerText.setText(localSpannableStringBuilder);
        } else {
            footerText.setText(footerRes);
        }

        // The left button can be hidden outright, while the right one always stays visible and
        // only changes its text and enabled state.
        if (leftButton == DialogButton.Gone) {
            footerLeftButton.setVisibility(View.GONE);
        } else {
            footerLeftButton.setVisibility(View.VISIBLE);
            footerLeftButton.setText(leftButton.textRes);
            footerLeftButton.setEnabled(leftButton.enabled);
        }
        footerRightButton.setText(rightButton.textRes);
        footerRightButton.setEnabled(rightButton.enabled);

        if (paramUiStage.patternVisible) {
            lockPatternView.inStealthMode = true;
        } else {
            lockPatternView.inStealthMode = false;
        }
        // Mode 1 is reset for every stage before the switch, which may then override it.
        lockPatternView.setDisplayMode(1);

        // stages are matched by their position in PatternStage
        switch (uiStage.ordinal()) {
            // Ordinals 0 and 4 clear the drawing, and 1 shows the sample cells. Ordinals 2 and 5
            // switch to mode 3 and clear the pattern again after two seconds. Any other ordinal
            // keeps the reset mode and the current pattern.
            case 0:
                lockPatternView.clearPattern();
                return;
            case 1:
                lockPatternView.displayPattern(2, patternCells);
                return;
            case 2:
                lockPatternView.setDisplayMode(3);
                lockPatternView.removeCallbacks(clearPatternRunnable);
                lockPatternView.postDelayed(clearPatternRunnable, 2000L);
                return;
            case 4:
                lockPatternView.clearPattern();
                return;
            case 5:
                lockPatternView.setDisplayMode(3);
                lockPatternView.removeCallbacks(clearPatternRunnable);
                lockPatternView.postDelayed(clearPatternRunnable, 2000L);
                return;
        }
    }

    @Override
    public void onClick(View view) {
        // Retry and Back both drop the chosen pattern and restart at Introduction, while Cancel
        // finishes with RESULT_CANCELED.
        if (view == footerLeftButton) {
            DialogButton leftButton = uiStage.leftButton;
            if (leftButton == DialogButton.Retry) {
                chosenPattern = null;
                lockPatternView.clearPattern();
                setUiStage(PatternStage.Introduction);
            } else if (leftButton == DialogButton.Cancel) {
                setResult(RESULT_CANCELED);
                finish();
            } else if (leftButton == DialogButton.Back) {
                chosenPattern = null;
                lockPatternView.clearPattern();
                setUiStage(PatternStage.Introduction);
            } else {
                // Any other left button only logs a warning.
                LogUtils.logWarning("left footer button pressed, but stage of ", uiStage,
                        " doesn't make sense");
            }
        } else if (view == footerRightButton) {
            PatternStage stage = uiStage;
            // Each right-button action belongs to one stage only; Continue moves the first valid
            // choice on to confirmation.
            if (stage.rightButton == FooterAction.Continue) {
                if (stage == PatternStage.FirstChoiceValid) {
                    setUiStage(PatternStage.NeedToConfirm);
                } else {
                    ApiCompat.throwIllegalState(PatternStage.FirstChoiceValid,
                            "expected ui stage ", " when button is ", FooterAction.Continue);
                }
            } else if (stage.rightButton == FooterAction.Confirm) {
                if (stage == PatternStage.ChoiceConfirmed) {
                    // The pattern is stored as its digit string, e.g. "12369", under the
                    // preference name given here.
                    String pattern = patternToString(chosenPattern);
                    PrefsHelper.getPrefs(this).putString(PrefsHelper.getPrefKey(this),
                            "pref_common_change_unlock_pattern", pattern);
                    int tag = getIntent().getIntExtra("extra_requestcode_tag", 1100);
                    // Only a launch tagged 1102 sets a result; any other launch just finishes.
                    if (tag == 1102) {
                        setResult(RESULT_OK);
                    }
                    finish();
                } else {
                    ApiCompat.throwIllegalState(PatternStage.ChoiceConfirmed,
                            "expected ui stage ", " when button is ", FooterAction.Confirm);
                }
            } else if (stage.rightButton == FooterAction.Ok) {
                // Ok leaves the help screen for a fresh Introduction with the drawing cleared.
                if (stage == PatternStage.HelpScreen) {
                    lockPatternView.clearPattern();
                    lockPatternView.setDisplayMode(1);
                    setUiStage(PatternStage.Introduction);
                } else {
                    BindingErrors.logUnexpectedStage(uiStage,
                            "Help screen is only mode with ok button, but stage is ");
                }
            }
        }

    }

    public final void onCreate(Bundle paramBundle) {
        // A window feature must be requested before content is set, so this call comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        EdgeToEdge.enable(this);
        FeatureFlags2.applyWindowFlags(getWindow());
        FeatureFlags2.applyWindowFlags(getWindow());

        super.onCreate(paramBundle);

        setContentView(R.layout.choose_lock_pattern_md3);
        View contentContainer = findViewById(R.id.contentContainer);
        ViewCompat.setOnApplyWindowInsetsListener(contentContainer, new CompatHelper(27));
        headerText = findViewById(R.id.headerText);
        lockPatternView = findViewById(R.id.lockPattern);
        // Pattern events go to patternListener, and haptic feedback and sounds are turned off for
        // this screen.
        lockPatternView.onPatternListener = patternListener;
        lockPatternView.hapticEnabled = false;
        lockPatternView.soundEnabled = false;

        footerText = findViewById(R.id.footerText);
        footerText.setMovementMethod(LinkMovementMethod.getInstance());

        footerLeftButton = findViewById(R.id.footerLeftButton);
        footerRightButton = findViewById(R.id.footerRightButton);

        // Init footer
        footerLeftButton.setOnClickListener(this);
        // setUiStage at the end of onCreate sets both buttons again, so these first texts are
        // replaced unless that stage hides the left button.
        footerLeftButton.setText(R.string.lockpattern_restart_button_text);
        footerRightButton.setOnClickListener(this);
        footerRightButton.setText(R.string.confirm);

        CoordinatorLayoutWithDefaultTouchRecepient topLayout = (CoordinatorLayoutWithDefaultTouchRecepient) findViewById(R.id.topLayout);
        // Touches that no other child of the top layout consumes are passed on to the pattern
        // view.
        topLayout.defaultTouchReceiver = lockPatternView;

        // A fresh start begins at Introduction, while a recreated activity restores the encoded
        // pattern and the stage from its saved ordinal.
        if (paramBundle == null) {
            setUiStage(PatternStage.Introduction);
        } else {
            String savedPattern = paramBundle.getString("chosenPattern");
            if (savedPattern != null)
                chosenPattern = ResultKt.parsePattern(savedPattern);
            setUiStage(PatternStage.values()[paramBundle.getInt("uiStage")]);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated press of back on the help screen returns to Introduction and
        // consumes the key.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            if (uiStage == PatternStage.HelpScreen) {
                setUiStage(PatternStage.Introduction);
                return true;
            }
        }

        // Back on the confirm, confirmed and locked stages drops the chosen pattern and restarts
        // instead of leaving; back on any other stage falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && uiStage == PatternStage.NeedToConfirm) {
            chosenPattern = null;
            lockPatternView.clearPattern();
            setUiStage(PatternStage.Introduction);
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && uiStage == PatternStage.ChoiceConfirmed) {
            chosenPattern = null;
            lockPatternView.clearPattern();
            setUiStage(PatternStage.Introduction);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && uiStage == PatternStage.Locked) {
            chosenPattern = null;
            lockPatternView.clearPattern();
            setUiStage(PatternStage.Introduction);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void onSaveInstanceState(Bundle paramBundle) {
        super.onSaveInstanceState(paramBundle);
        // Saved as an ordinal and restored through values(), so the PatternStage constant order
        // must stay the same between save and restore.
        paramBundle.putInt("uiStage", uiStage.ordinal());
        // The pattern is left out when null, so a restore keeps chosenPattern null.
        ArrayList list = chosenPattern;
        if (list != null)
            paramBundle.putString("chosenPattern", ResultKt.encodePattern(list));
    }

}
