/*
 * Builds a fresh android.graphics.ColorSpace.Rgb from the given name, primaries, white point,
 * transfer functions and range. Argument checking is left to that constructor.
 */
package unnamed;

import android.graphics.ColorSpace;

import java.util.function.DoubleUnaryOperator;

public final class RgbColorSpaces {

    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, DoubleUnaryOperator oetf, DoubleUnaryOperator eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }
}
