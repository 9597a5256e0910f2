/*
 * Finds a resource by name at run time; getIdentifier returns 0 when no resource of that name and
 * type exists.
 */
package com.belvotia.util;

import android.content.Context;

public class Util {
	/** The id of the named resource of the given type in the app's own package. */
	public static int getResID(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
