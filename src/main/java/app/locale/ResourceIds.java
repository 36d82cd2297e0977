/*
 * Singleton giving read access to two values copied from ResValues into static fields when the
 * class loads.
 */
package app.locale;

public final class ResourceIds
{
	public static final ResourceIds instance = new ResourceIds();

	private static final int primaryRes = ResValues.primaryRes;
	private static final int secondaryRes = ResValues.secondaryRes;

	public final int getSecondaryRes() {
		return secondaryRes;
	}

	public final int getPrimaryRes() {
		return primaryRes;
	}

	private ResourceIds() {}
}
