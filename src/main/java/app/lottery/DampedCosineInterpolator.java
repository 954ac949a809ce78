/*
 * Maps animation progress to 1 − e^(−input/0.05)·cos(dampingFrequency·input), so output starts at
 * 0, swings around 1 with fast-shrinking amplitude, and is about 1 by input 1.
 */
package app.lottery;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {
    public final double dampingFrequency;

    public DampedCosineInterpolator(double dampingFrequency) {
        this.dampingFrequency = dampingFrequency;
    }

    @Override // android.view.animation.Interpolator, android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        double damping = Math.pow(Math.E, -input / 0.05d) * -1.0d;
        return (float) (Math.cos(this.dampingFrequency * input) * damping + 1.0d);
    }
}
