/*
 * A java.util.function.Function that maps a DynamicScheme through the static
 * MaterialDynamicColors.A0, paired with the stored colors instance. andThen and compose chain via
 * Function$_CC.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class SchemeColorMapping implements Function {
    public final MaterialDynamicColors colors;

    public SchemeColorMapping(MaterialDynamicColors materialDynamicColors) {
        this.colors = materialDynamicColors;
    }

    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object scheme) {
        // Inputs that are not a DynamicScheme throw ClassCastException before A0 runs.
        return MaterialDynamicColors.A0(this.colors, (DynamicScheme) scheme);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
