/*
 * Holds two integer resource id constants, named titleRes and messageRes.
 */
package app.res;

public abstract class StringRes {

    public static final int titleRes = 2131427363;
    public static final int messageRes = 2131427375;
}
