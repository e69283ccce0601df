// Stand-in for the support library's search view.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
	public static class SearchAutoComplete extends AutoCompleteTextView {
		public boolean keyboardPending;

		public SearchAutoComplete(Context context) {
			super(context);
		}
	}
}
