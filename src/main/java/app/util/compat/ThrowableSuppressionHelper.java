/*
 * Looks up Throwable's addSuppressed and getSuppressed methods once by reflection. The first of
 * them is used to attach a suppressed exception when the runtime offers it, and the call does
 * nothing when it does not. Any failure from the reflective call is rethrown without being wrapped
 * in an unchecked exception. A fallback random generator is also provided.
 */
package app.util.compat;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Method;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public abstract class ThrowableSuppressionHelper {
    /**
     * Records {@code exception} as suppressed by {@code cause} through reflection, if the API is available.
     */
    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Method addSuppressed = SuppressionMethods.addSuppressedMethod;
            if (addSuppressed != null) {
                // Method.invoke wraps anything thrown inside addSuppressed in an
                // InvocationTargetException, and that wrapper is what reaches the catch below.
                addSuppressed.invoke(cause, exception);
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this outer throw is never reached; it only lets the catch
            // block end in a throw statement.
            throw rethrow(throwable);
        }
    }

    public Random createDefaultRandom() {
        return new FallbackThreadLocalRandom();
    }

    // Rethrows the given throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the same Throwable object, checked or not, propagates
        // unchanged.
        throw (T) thrown;
    }

    private static final class SuppressionMethods {
        public static final SuppressionMethods INSTANCE = new SuppressionMethods();

        /**
         * Non-null if Throwable offers addSuppressed(Throwable).
         */
        public static final Method addSuppressedMethod;

        /**
         * Non-null if Throwable offers getSuppressed.
         */
        public static final Method getSuppressedMethod;

        static {
            // getMethods returns public methods, inherited ones included; this block runs once,
            // when the holder class is first used.
            Method[] methods = Throwable.class.getMethods();

            Method returned = null;
            for (Method method : methods) {
                // Checking the first parameter type as well picks the addSuppressed overload that
                // takes a Throwable.
                if (method.getName().equals("addSuppressed") && Throwable.class.equals(ArraysKt.first(method.getParameterTypes()))) {
                    returned = method;
                    break;
                }
            }
            addSuppressedMethod = returned;

            returned = null;
            for (Method method : methods) {
                if (method.getName().equals("getSuppressed")) {
                    returned = method;
                    break;
                }
            }
            getSuppressedMethod = returned;
        }
    }
}
