/*
 * Holds a single integer resource id constant for other code to reference.
 */
package app.res;

public abstract class IntRes {

    public static final int valueRes = 2131820546;
}
