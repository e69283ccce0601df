// Stand-in for the support library's toolbar.
package androidx.appcompat.widget;

public class Toolbar {
	public ActionMenuView menuView;
}
