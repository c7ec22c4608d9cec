/*
 * Static image-load callbacks for a coil Target: start, success and error. Each dispatch method
 * forwards its target and drawable to the matching on method. Those bodies are empty, so no call
 * reaches the target.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

import coil.target.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TargetCallbacks {

    @MainThread
    public static void onError(Target target, @Nullable Drawable drawable) {
    }

    public static void dispatchError(Target target, Drawable drawable) {
        onError(target, drawable);
    }

    public static void dispatchStart(Target target, Drawable drawable) {
        onStart(target, drawable);
    }

    public static void dispatchSuccess(Target target, Drawable drawable) {
        onSuccess(target, drawable);
    }

    @MainThread
    public static void onStart(Target target, @Nullable Drawable drawable) {
    }

    @MainThread
    public static void onSuccess(Target target, @NotNull Drawable drawable) {
    }
}
