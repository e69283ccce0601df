// Stand-in for the lifecycle library's live data.
package androidx.lifecycle;

public class LiveData {
	public static final Object NOT_SET = new Object();
	public final Object dataLock = new Object();
	public volatile Object pendingData = NOT_SET;
	public Object value = NOT_SET;

	public void setValue(Object value) {
		this.value = value;
	}
}
