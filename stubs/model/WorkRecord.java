// Stand-in for the work library's stored work record, with one device constraint.
package model;

public class WorkRecord {
	public final String id;
	public final boolean requiresNetwork;

	public WorkRecord(String id, boolean requiresNetwork) {
		this.id = id;
		this.requiresNetwork = requiresNetwork;
	}
}
