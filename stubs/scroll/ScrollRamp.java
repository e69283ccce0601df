// Stand-in for the support library's auto-scroll speed ramp.
package scroll;

public class ScrollRamp {
	public long startTime;
	public long stopTime = -1;
	public long lastTime;
	public float stopValue;
	public long rampDown = 500;
	public float speed;

	public float valueAt(long t) {
		if (t < startTime) {
			return 0;
		}
		if (stopTime < 0 || t < stopTime) {
			// Ramp-up reuses rampDown; the real scroller has its own ramp-up duration.
			return Math.min(0.5f, 0.5f * (t - startTime) / rampDown);
		}
		return Math.min(1, stopValue + (1 - stopValue) * (t - stopTime) / rampDown);
	}
}
