// Stand-in for the recycler library's default item animator.
package recycler;

import java.util.ArrayList;

/**
 * No add duration is kept; the real animator defaults it to 120 ms, like removals.
 */
public class DefaultItemAnimation extends ItemAnimation {
	public ArrayList pendingRemovals = new ArrayList();
	public ArrayList pendingMoves = new ArrayList();
	public ArrayList pendingChanges = new ArrayList();
	public ArrayList pendingAdditions = new ArrayList();
	public ArrayList removeAnimations = new ArrayList();
	public ArrayList movesList = new ArrayList();
	public ArrayList changesList = new ArrayList();
	public ArrayList additionsList = new ArrayList();
	public long removeDuration = 120;
	public long moveDuration = 250;
	public long changeDuration = 250;
}
