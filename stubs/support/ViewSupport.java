// Stand-in for the support library's view compat helper.
package support;

import java.util.WeakHashMap;

public class ViewSupport {
	public static WeakHashMap viewMap;
}
