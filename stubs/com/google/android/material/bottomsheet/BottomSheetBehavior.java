// Stand-in for the material library's bottom sheet behavior.
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
	public DragHelper M;
	public int L;

	public void C(int state) {
		L = state;
	}
}
