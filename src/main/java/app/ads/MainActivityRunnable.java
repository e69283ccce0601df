/*
 * Carries out the activity-side steps of DispatchRunnable mode 0, reaching MainActivity through
 * the dispatcher's target. Mode 0 copies progress into the bar. Any other mode opens Wfacepage1
 * with a fade and finishes the activity.
 */
package app.ads;

import android.content.Intent;

import com.gphoenix.beaglewatch.MainActivity;
import com.gphoenix.beaglewatch.Wfacepage1;

public final class MainActivityRunnable implements Runnable{
    
	public final int mode;
	public final DispatchRunnable owner;
	
	public MainActivityRunnable(DispatchRunnable dispatcher,int mode) {
		this.mode=mode;
        this.owner=dispatcher;
    }
 
	@Override
	public final void run(){
		switch (mode) {
			case 0:
				MainActivity mainActivity=(MainActivity)owner.target;
				mainActivity.progressBar.setProgress(mainActivity.progress);
				break;
			
			// Calling finish after starting Wfacepage1 removes this activity from the back stack.
			default:
		    ((MainActivity)owner.target).startActivity(new Intent((MainActivity)owner.target, Wfacepage1.class));
			((MainActivity)owner.target).overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		    ((MainActivity)owner.target).finish();
			break;
		}
	}

}
