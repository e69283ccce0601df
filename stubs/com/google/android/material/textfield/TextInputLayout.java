// Stand-in for the material library's text field.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
	public final EndIcon endIcon = new EndIcon();

	public static class EndIcon {
		public View view;
	}
}
