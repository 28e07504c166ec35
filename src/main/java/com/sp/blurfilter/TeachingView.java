/*
 * Runs the launcher's on-screen teaching overlay, driven by the static Launcher.isTeachingMode
 * flag. findViews resolves the child views lazily. showMessage does nothing outside teaching mode;
 * otherwise it hides the gesture hints, fades in a new title and plays an entry animation once per
 * session. resetState cancels posted steps and running animations, returns the launcher to the
 * workspace and restores the default title. It clears the flag last, which turns showMessage back
 * into a no-op. While the flag is set, touches that reach this layout are consumed.
 */
package com.sp.blurfilter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.launcher.Launcher;
import com.sp.launcher.R;
import com.sp.launcher.Workspace;
import com.sp.slidingmenu.BaseActivity;
import com.sp.slidingmenu.lib.SlidingMenu;
import com.gardera.launcher.blur.BlurConstraintLayout;

import unnamed.TeachingStep;

public class TeachingView extends BlurConstraintLayout {
    public static final int INITIAL_STATE;
    public ObjectAnimator gestureAnimator;
    public ObjectAnimator handAnimator;
    public final Launcher launcher;
    public Animation enterAnimation;
    /**
     * Set by the first showMessage call so the entry animation plays once per teaching session;
     * only resetState clears it.
     */
    public boolean enterStarted = false;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    /**
     * Built together with the view; the other TeachingStep fields are public and are not assigned
     * anywhere in this class.
     */
    public final TeachingStep firstStepRunnable = new TeachingStep(this, 2);
    public ImageView handView;
    public TeachingStep showHandRunnable;
    public TeachingStep showSlideRightRunnable;
    public TeachingStep showSlideTopRunnable;
    public TeachingStep showLongClickRunnable;
    public TeachingStep showLongClickBgRunnable;
    public TeachingStep showPlayingTextRunnable;
    public TeachingStep showTitleRunnable;
    public View buttonView;
    public ImageView extraImageView;
    public ImageView slideRightView;
    public ImageView slideTopView;
    public ImageView slideLeftView;
    public ImageView slideBottomView;
    public ImageView longClickView;
    public ImageView longClickBgView;
    public TextView playingTextView;
    public View settingView;
    public TextView titleView;
    public WindowManager windowManager;

    public TeachingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the inflating context to be the Launcher activity itself; any other
        // context throws ClassCastException during construction.
        launcher = (Launcher) context;
    }

    /**
     * Each lookup runs only while its field is still null, so repeated calls are cheap. An ID
     * absent from the inflated layout leaves its field null, which is why every user of these
     * fields checks for null.
     */
    public final void findViews() {
        if (settingView == null)
            settingView = findViewById(R.id.teaching_setting_view);
        if (titleView == null)
            titleView = (TextView) findViewById(R.id.teaching_title);
        if (buttonView == null)
            buttonView = findViewById(R.id.teaching_button);
        if (handView == null)
            handView = (ImageView) findViewById(R.id.teaching_hand);
        if (slideRightView == null)
            slideRightView = (ImageView) findViewById(R.id.teaching_gesture_slide_way_right);
        if (slideTopView == null)
            slideTopView = (ImageView) findViewById(R.id.teaching_gesture_slide_way_top);

        if (longClickView == null)
            longClickView = (ImageView) findViewById(R.id.teaching_longclick);
        if (longClickBgView == null)
            longClickBgView = (ImageView) findViewById(R.id.teaching_longclick_bg);
        if (playingTextView == null)
            playingTextView = (TextView) findViewById(R.id.teaching_text_playing);
        if (windowManager == null)
            windowManager = (WindowManager) launcher.getSystemService(Context.WINDOW_SERVICE);
    }

    public final void showMessage(int resId) {
        if (!Launcher.isTeachingMode) {
            return;
        }
        if (buttonView != null) {
            buttonView.setVisibility(View.INVISIBLE);
        }
        if (handView != null) {
            handView.setVisibility(View.GONE);
        }
        if (slideRightView != null) {
            slideRightView.setVisibility(View.GONE);
        }
        if (slideTopView != null) {
            slideTopView.setVisibility(View.GONE);
        }
        if (longClickView != null) {
            longClickView.setVisibility(View.GONE);
        }
        if (longClickBgView != null) {
            longClickBgView.setVisibility(View.GONE);
        }
        if (playingTextView != null) {
            playingTextView.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setText(resId);
        }
        if (settingView != null) {
            settingView.setVisibility(View.VISIBLE);
        }
        // Only the first message of a session slides the playing text in; later messages just fade
        // the title.
        if (!enterStarted) {
            enterStarted = true;
            // The animation is loaded once and reused; cancelling the existing instance stops any
            // run still in progress before it starts again.
            if (enterAnimation == null) {
                enterAnimation = AnimationUtils.loadAnimation(launcher, R.anim.activity_right_to_left_enter);
            } else {
                enterAnimation.cancel();
            }
            if (playingTextView != null) {
                playingTextView.startAnimation(enterAnimation);
            }
        }

        if (fadeInAnimation == null) {
            fadeInAnimation = AnimationUtils.loadAnimation(launcher, R.anim.fade_in_fast);
        } else {
            fadeInAnimation.cancel();
        }
        if (titleView != null) {
            titleView.startAnimation(fadeInAnimation);
        }
    }

    public final void resetState() {
        // This runs whether or not teaching mode is on, so every reset lets the sliding menu slide
        // again.
        if (BaseActivity.sidebarEnabled) {
            ((SlidingMenu) launcher.slidingHelper.slidingMenu).viewAbove.slidingEnabled = true;
        }
        if (Launcher.isTeachingMode) {
            // Removing the posted steps first keeps a delayed step from firing after the reset and
            // showing hints on the normal workspace.
            removeCallbacks(firstStepRunnable);
            removeCallbacks(showHandRunnable);
            removeCallbacks(showSlideRightRunnable);
            removeCallbacks(showSlideTopRunnable);
            removeCallbacks(showLongClickRunnable);
            removeCallbacks(showLongClickBgRunnable);
            removeCallbacks(showPlayingTextRunnable);
            removeCallbacks(showTitleRunnable);
            if (enterAnimation != null) {
                enterAnimation.cancel();
            }
            if (fadeInAnimation != null) {
                fadeInAnimation.cancel();
            }
            if (fadeOutAnimation != null) {
                fadeOutAnimation.cancel();
            }
            if (handAnimator != null) {
                handAnimator.cancel();
            }
            if (gestureAnimator != null) {
                gestureAnimator.cancel();
            }
            if (enterAnimation != null) {
                enterAnimation.cancel();
            }
            // Overview mode is left before showWorkspace, so a reset from either state ends on the
            // workspace.
            Workspace workspace = launcher.workspace;
            if (workspace != null && workspace.isInOverviewMode()) {
                workspace.exitOverviewMode(true);
            }
            launcher.showWorkspace(true);
            // Views are resolved here because nothing else in this class guarantees they were
            // looked up; without this, the null checks below would skip unresolved views.
            findViews();
            if (buttonView != null)
                buttonView.setVisibility(View.INVISIBLE);
            if (handView != null)
                handView.setVisibility(View.GONE);
            if (slideRightView != null)
                slideRightView.setVisibility(View.GONE);
            if (slideTopView != null)
                slideTopView.setVisibility(View.GONE);
            if (longClickView != null)
                longClickView.setVisibility(View.GONE);
            if (longClickBgView != null)
                longClickBgView.setVisibility(View.GONE);
            if (playingTextView != null)
                playingTextView.setVisibility(View.VISIBLE);
            if (titleView != null) {
                titleView.setText(R.string.user_guide_editmode);
            }
            if (settingView != null)
                settingView.setVisibility(View.VISIBLE);
            if (launcher.teachingOverlayView != null) {
                launcher.teachingOverlayView.setVisibility(View.GONE);
            }
            // Both flags are cleared last. The next session replays the entry animation, and
            // showMessage and onTouchEvent return to their normal behaviour until teaching mode is
            // set again.
            enterStarted = false;
            Launcher.isTeachingMode = false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionevent) {
        // Returning true claims any touch that no child consumed, so the gesture stays with this
        // layout instead of reaching BlurConstraintLayout's own handling.
        if (Launcher.isTeachingMode) {
            return true;
        } else {
            return super.onTouchEvent(motionevent);
        }
    }

    static {
        INITIAL_STATE = 0;
    }
}
