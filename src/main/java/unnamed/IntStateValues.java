/*
 * Reads an IntState's value in boxed, raw and unboxed forms. unboxValue goes through boxedValue,
 * so the two always draw on the same e() call.
 */
package unnamed;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty;

import org.jetbrains.annotations.NotNull;

public final class IntStateValues {
    @AutoboxingStateValueProperty(preferredPropertyName = "intValue")
    @NotNull
    public static Integer boxedValue(IntState intState) {
        return intState.e();
    }

    public static Object readStateValue(IntState intState) {
        return intState.getValue_2();
    }

    public static int unboxValue(IntState intState) {
        // Auto-unboxes the Integer from boxedValue; the @NotNull contract there is what keeps this
        // line free of a null unboxing error.
        return boxedValue(intState);
    }
}
