/*
 * Two int resource identifiers, held as compile-time constants.
 */
package resources;

public abstract class ResourceIds {
    public static final int lightIcon = 2131230966;
    public static final int darkIcon = 2131230967;
}
