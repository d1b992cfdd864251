/*
 * Drives a WaveView's wave motion with two endless animators that run together, one sliding the
 * wave phase and one swelling its height. start shows the wave and starts them once; cancel stops
 * them for good.
 */
package app.task.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.quamerel.fms.driver.task.weigets.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimator {

    private WaveView waveView;

    private AnimatorSet animatorSet;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
        this.createAnimators();
    }

    private void createAnimators() {
        List<Animator> animators = new ArrayList<>();
        // ObjectAnimator sets the property through the matching setter on WaveView each frame; the
        // shift ratio climbs linearly from 0 to 1 every second and then restarts.
        ObjectAnimator waterWaveProgressAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        waterWaveProgressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waterWaveProgressAnimator.setDuration(1000);
        waterWaveProgressAnimator.setInterpolator(new LinearInterpolator());
        animators.add(waterWaveProgressAnimator);

        // The amplitude goes from 0.0001 to 0.05 and back, one second each way, forever.
        ObjectAnimator amplitudeRatioAnimator = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeRatioAnimator.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeRatioAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        amplitudeRatioAnimator.setDuration(1000);
        amplitudeRatioAnimator.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeRatioAnimator);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
            // With the set cleared, a later start only shows the wave; animating again needs a new
            // WaveAnimator.
            animatorSet = null;
        }
    }

    public void start() {
        if (waveView != null) {
            waveView.setShowWave(true);
        }
        if (animatorSet != null && !animatorSet.isStarted()) {
            animatorSet.start();
        }
    }
}
