/*
 * Immutable set of levels settings: low and high input bounds, gamma, low and high output bounds,
 * and a brightness value. The fields are final and public and are set once by the constructor.
 */
package app.filter;

public final class LevelsParams {
    public final float inputLow;
    public final float inputHigh;
    public final float gamma;
    public final float outputLow;
    public final float outputHigh;
    public final float brightness;

    public LevelsParams(
            float inputLow,
            float inputHigh,
            float gamma,
            float outputLow,
            float outputHigh,
            float brightness) {
        this.inputLow = inputLow;
        this.inputHigh = inputHigh;
        this.gamma = gamma;
        this.outputLow = outputLow;
        this.outputHigh = outputHigh;
        this.brightness = brightness;
    }
}
