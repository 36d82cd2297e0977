/*
 * Computes the last value an integer progression from start toward end, moving by step, actually
 * reaches, using floor-style modulo so that negative values give correct remainders.
 */
package app.util.compat;

public abstract class ProgressionKt {

    private static final int differenceModulo(int a, int b, int c) {
        return floorMod(floorMod(a, c) - floorMod(b, c), c);
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        int result;
        if (step > 0) {
            // Example: start 1, end 10, step 4 gives differenceModulo = ((10 mod 4) - (1 mod 4))
            // mod 4 = 1, so the last element is 9 (1, 5, 9).
            result = start >= end ? end : end - differenceModulo(end, start, step);
        } else {
            if (step < 0) {
                result = start <= end ? end : end + differenceModulo(start, end, -step);
            } else {
                throw new IllegalArgumentException("Step is zero.");
            }
        }
        return result;
    }

    private static final int floorMod(int x, int y) {
        int result = x % y;

        // A negative remainder is shifted up by y, so -3 % 4 = -3 becomes 1; this holds only for
        // positive y.
        return result < 0 ? result + y : result;
    }
}
