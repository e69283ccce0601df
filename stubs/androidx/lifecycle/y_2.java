// Stand-in for the lifecycle library's live data.
package androidx.lifecycle;

public class y_2 {
	public static final Object k_3 = new Object();
	public final Object a = new Object();
	public volatile Object f = k_3;
	public Object value = k_3;

	public void e(Object value) {
		this.value = value;
	}
}
