// Stand-in for the fragment library's dialog fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class l_2 {
	public DialogInterface.OnDismissListener W;
	public Dialog e0;
}
