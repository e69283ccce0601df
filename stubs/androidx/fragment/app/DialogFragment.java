// Stand-in for the fragment library's dialog fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment {
	public DialogInterface.OnDismissListener onDismissListener;
	public Dialog dialog;
}
