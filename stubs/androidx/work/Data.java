// Stand-in for the work library's input data.
package androidx.work;

import java.util.Map;

public class Data {
	public final Map<String, String> values;

	public Data(Map<String, String> values) {
		this.values = values;
	}

	public String getString(String key) {
		return values.get(key);
	}
}
