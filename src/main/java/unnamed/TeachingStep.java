/*
 * Runs one step of a timed launcher tutorial, chosen by the step number, on a TeachingView whose
 * views, animators and stored runnables it reads and writes. Steps chain by posting further
 * TeachingStep instances with delays on the view, some at once and some kept in the view's
 * runnable fields for another step to post later. Step 2 schedules steps 7, 6 and 4 at 2.6, 9.6
 * and 17.2 seconds. Step 6 then posts the stored step 5, and step 4 posts the stored step 3, which
 * stores step 0 and posts step 1. Every branch does nothing while Launcher.teachingMode is false,
 * so clearing that flag halts the chain at the next step.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.sp.blurfilter.TeachingView;
import com.sp.launcher.Launcher;
import com.sp.launcher.R;

public final class TeachingStep implements Runnable {
   /**
    * Selects the branch in run: 0 to 6 have their own cases, and any other value, such as the 7
    * posted from step 2, takes the default long-click branch.
    */
   public final int step;
   public final TeachingView teachingView;
   
   public TeachingStep(TeachingView teaching, int step) {
      this.step = step;
      this.teachingView = teaching;
   }
   
   @Override 
   public final void run() {
      int index = step;
      TeachingView view = teachingView;
      // Each step shows one part of the user guide and schedules the next one.
      switch(index) {
      case 0: {
         Launcher launcher = view.launcher;
         // Closes the drawer, then after two seconds posts a TaskDispatcher built with this step
         // and the code 3.
         if (Launcher.teachingMode) {
            launcher.closeDrawer(true);
            view.postDelayed(new TaskDispatcher(this, 3), 2000L);
         }
         break;
      }
      case 1:
         if (Launcher.teachingMode) {
            view.slideTopView.setVisibility(View.GONE);
            view.handView.setVisibility(View.GONE);
            view.launcher.openDrawer(true, false);
            // showTitleRunnable is the step 0 instance stored by step 3, so this only has
            // something to post after step 3 has run.
            view.postDelayed(view.showTitleRunnable, 2000L);
         }
         break;
      case 2:
         // enterStarted blocks the whole schedule, and any exception while posting drops the
         // tutorial back through resetState.
         if (!view.enterStarted) {
            try {
               if (Launcher.teachingMode) {
                  view.showMessage(R.string.user_guide_editmode);
                  // Each posted step is also kept in a view field; step 5 and step 3 are only
                  // stored here and are posted later by steps 6 and 4.
                  view.postDelayed(view.showHandRunnable = new TeachingStep(view, 7), 2600L);
               }

               if (Launcher.teachingMode) {
                  view.showSlideTopRunnable = new TeachingStep(view, 5);
                  view.postDelayed(view.showSlideRightRunnable = new TeachingStep(view, 6), 9600L);
               }

               if (Launcher.teachingMode) {
                  view.showLongClickBgRunnable = new TeachingStep(view, 3);
                  view.postDelayed(view.showLongClickRunnable = new TeachingStep(view, 4), 17200L);
               }
            } catch (Exception e) {
               view.resetState();
            }
         }
         break;
      case 3: {
         index = TeachingView.INITIAL_STATE;
         if (Launcher.teachingMode) {
            view.settingView.setVisibility(View.GONE);
            view.slideTopView.setVisibility(View.VISIBLE);
            view.handView.setVisibility(View.VISIBLE);
            DisplayMetrics metrics = new DisplayMetrics();
            view.windowManager.getDefaultDisplay().getMetrics(metrics);
            index = metrics.heightPixels;
            // Hand and slide hint start 20 dp right and 80 dp below their layout position, for
            // example 60 and 240 px at density 3.
            view.handView.setTranslationX(20.0F * metrics.density);
            view.handView.setTranslationY(80.0F * metrics.density);
            view.slideTopView.setTranslationX(20.0F * metrics.density);
            view.slideTopView.setTranslationY(80.0F * metrics.density);
            // Animates from 80 dp below to minus one fifth of the screen height over two seconds
            // with overshoot; a 2000 px tall screen at density 3 goes from 240 to -400, using
            // integer division.
            view.gestureAnimator = ObjectAnimator.ofFloat(view.handView, "translationY", new float[]{80.0F * metrics.density, -index / 5});
            view.gestureAnimator.setDuration(2000L);
            view.gestureAnimator.setInterpolator(new OvershootInterpolator());
            view.gestureAnimator.start();
            view.handAnimator = ObjectAnimator.ofFloat(view.slideTopView, "translationY", new float[]{80.0F * metrics.density, -index / 5});
            view.handAnimator.setDuration(2000L);
            view.handAnimator.setInterpolator(new OvershootInterpolator());
            view.handAnimator.start();

            // Posts 40 DelayedAction2 callbacks, one every 50 ms from 50 to 2000 ms, all sharing
            // the same metrics object and spanning the two-second animation.
            for(int delay = 50; delay <= 2000; delay += 50) {
               view.postDelayed(new DelayedAction2(28, view, metrics), delay);
            }

            // Stores step 0 for step 1 to post, then posts step 1 once the two-second animation
            // has run.
            view.showTitleRunnable = new TeachingStep(view, 0);
            view.postDelayed(view.showPlayingTextRunnable = new TeachingStep(view, 1), 2000L);
         }
         break;
      }
      case 4:
         if (Launcher.teachingMode) {
            view.showMessage(R.string.user_guide_drawer);
            view.postDelayed(view.showLongClickBgRunnable, 2600L);
         }
         break;
      case 5: {
         index = TeachingView.INITIAL_STATE;
         if (Launcher.teachingMode) {
            if (view.settingView != null) {
               view.settingView.setVisibility(View.GONE);
            }

            if (view.buttonView != null) {
               view.buttonView.setVisibility(View.GONE);
            }

            if (view.handView != null) {
               view.handView.setVisibility(View.VISIBLE);
            }

            if (view.slideRightView != null) {
               view.slideRightView.setVisibility(View.VISIBLE);
            }

            if (view.longClickView != null) {
               view.longClickView.setVisibility(View.GONE);
            }

            if (view.longClickBgView != null) {
               view.longClickBgView.setVisibility(View.GONE);
            }

            if (view.playingTextView != null) {
               view.playingTextView.setVisibility(View.VISIBLE);
            }

            // Read here and handed to the DelayedAction posted at the end of this step.
            boolean sideBarEnabled = PreferenceManager.getDefaultSharedPreferences(view.launcher).getBoolean("pref_desktop_enable_side_bar", true);
            DisplayMetrics metrics = new DisplayMetrics();
            view.windowManager.getDefaultDisplay().getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;
            // index becomes 60 dp rounded to pixels, and offsetY puts the hand 20 percent down the
            // screen measured from its centre; at 2000 px height and density 3, index is 180 and
            // offsetY is 400 + 90 - 1000 = -510.
            index = (int)(metrics.density * 60.0F + 0.5);
            int offsetY = heightPixels / 100 * 20 + index/2 - heightPixels/2;
            // Adds half the hand height, which is only known once the view has been laid out;
            // before layout getHeight returns 0.
            float translationY = offsetY + view.handView.getHeight() / 2;
            PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat("translationY", translationY, translationY);
            // The hand slides from half a screen width to the left back to 0 while Y stays fixed;
            // on a 1080 px wide screen that is -540 to 0.
            PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat("translationX", -widthPixels / 2, 0);
            view.gestureAnimator = ObjectAnimator.ofPropertyValuesHolder(view.handView, yHolder, xHolder);
            if (view.handView != null) {
               view.handView.setTranslationX(-widthPixels / 2);
               view.handView.setTranslationY(translationY);
            }

            if (view.gestureAnimator != null) {
               view.gestureAnimator.setDuration(2000L);
               view.gestureAnimator.setInterpolator(new OvershootInterpolator());
               view.gestureAnimator.start();
            }

            if (view.slideRightView != null) {
               // The slide hint sits 60 dp right of the hand's start, for example -540 + 180 =
               // -360 px at density 3.
               view.slideRightView.setTranslationX(-widthPixels / 2 + 60.0F * metrics.density);
            }

            if (view.slideRightView != null) {
               view.slideRightView.setTranslationY(translationY);
            }

            // Again 40 callbacks at 50 ms spacing across the two-second slide, each given the
            // screen width.
            for(index = 50; index <= 2000; index += 50) {
               view.postDelayed(new SidebarSlideRunnable(widthPixels, 6, view), index);
            }

            // Posts DelayedAction with the side bar preference once the slide has had its two
            // seconds.
            view.postDelayed(new DelayedAction(view, 2, sideBarEnabled), 2000L);
         }
         break;
      }
      case 6:
         if (Launcher.teachingMode) {
            view.showMessage(R.string.user_guide_sidebar);
            view.postDelayed(view.showSlideTopRunnable, 2600L);
         }
         break;
      default:
         index = TeachingView.INITIAL_STATE;
         if (Launcher.teachingMode) {
            if (view.settingView != null) {
               view.settingView.setVisibility(View.GONE);
            }

            if (view.buttonView != null) {
               view.buttonView.setVisibility(View.GONE);
            }

            if (view.handView != null) {
               view.handView.setVisibility(View.VISIBLE);
            }

            if (view.slideRightView != null) {
               view.slideRightView.setVisibility(View.GONE);
            }

            if (view.longClickView != null) {
               view.longClickView.setVisibility(View.VISIBLE);
            }

            if (view.longClickBgView != null) {
               view.longClickBgView.setVisibility(View.VISIBLE);
            }

            if (view.playingTextView != null) {
               view.playingTextView.setVisibility(View.VISIBLE);
            }

            if (view.handView != null) {
               view.handView.setTranslationX(0.0F);
               view.handView.setTranslationY(0.0F);
            }

            // The long-click animation is loaded once and then reused; if it already exists it is
            // cancelled before the listener is set again and it is restarted.
            if (view.fadeOutAnimation == null) {
               view.fadeOutAnimation = AnimationUtils.loadAnimation(view.launcher, R.anim.teaching_scale_longclick);
            } else {
               view.fadeOutAnimation.cancel();
            }

            if (view.fadeOutAnimation != null) {
               view.fadeOutAnimation.setAnimationListener(new TeachingAnimationListener(view, 2));
            }

            if (view.longClickBgView != null) {
               view.longClickBgView.startAnimation(view.fadeOutAnimation);
            }
         }
         break;
      }
   }

}
