/*
 * A java.util.function.Predicate over constructors that holds a RandomizerArgument array. test
 * hands that array and the candidate to ReflectionUtils.c. Composition goes through the j$ default
 * helpers.
 */
package unnamed;

import io.github.benas.randombeans.annotation.RandomizerArgument;
import io.github.benas.randombeans.util.ReflectionUtils;

import j$.util.function.Predicate$_CC;

import java.lang.reflect.Constructor;
import java.util.function.Predicate;

public final class ConstructorArgumentPredicate implements Predicate {
    /**
     * Shared by reference and never copied, so later changes to the array show up in test.
     */
    public final RandomizerArgument[] arguments;

    public ConstructorArgumentPredicate(RandomizerArgument[] arguments) {
        this.arguments = arguments;
    }

    /**
     * and, negate and or build on test through Predicate$_CC's default implementations.
     */
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object candidate) {
        // Candidates that are not a Constructor throw ClassCastException here.
        return ReflectionUtils.c(this.arguments, (Constructor) candidate);
    }
}
