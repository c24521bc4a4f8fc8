// Stand-in for Giuseppe Salvi's B4A ICOSSlideAnimation library (giuseppe.salvi.icos.library): slide and fade view animations built from android.view.animation.
package giuseppe.salvi.icos.library;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import anywheresoftware.b4a.BA;

public class ICOSSlideAnimation {
    /** The animation built by the last Slide* call; StartAnim runs it. */
    private Animation animation;

    /** Moves the view from its place to distance pixels to the right. */
    public void SlideToRight(BA ba, String eventName, float distance, long duration) {
        animation = new TranslateAnimation(0, distance, 0, 0);
        animation.setDuration(duration);
    }

    /** Moves the view in from distance pixels to the right back to its place. */
    public void SlideFromRight(BA ba, String eventName, float distance, long duration) {
        animation = new TranslateAnimation(distance, 0, 0, 0);
        animation.setDuration(duration);
    }

    /** Moves the view distance pixels to the right while fading it out. */
    public void SlideFadeToRight(BA ba, String eventName, float distance, long duration) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, distance, 0, 0));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(duration);
        animation = set;
    }

    public void StartAnim(View view) {
        view.startAnimation(animation);
    }

    /** Repeats the animation without end (also when it is already running). */
    public void AutoRepeat() {
        animation.setRepeatCount(Animation.INFINITE);
        if (animation instanceof AnimationSet) {
            for (Animation a : ((AnimationSet) animation).getAnimations()) {
                a.setRepeatCount(Animation.INFINITE);
            }
        }
    }
}
