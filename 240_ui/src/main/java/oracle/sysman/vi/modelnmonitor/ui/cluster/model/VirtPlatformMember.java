/*
 * Carries one virtual platform's name, display name, and up and down virtual-server counts, with a
 * total fixed at construction, for the cluster member list.
 */
package oracle.sysman.vi.modelnmonitor.ui.cluster.model;

public class VirtPlatformMember {
	private String virtPlatformName;
	private String displayName;
	private int numOfUpServers;
	private int numOfDownServers;
	private int totalNumOfServers;
	
	/**
	 * Leaves the counts at zero and the names null until the setters run.
	 */
	public VirtPlatformMember() {
	}
	
	public VirtPlatformMember(String virtPlatformName, String displayName, int numOfUpServers,
			int numOfDownServers) {
		this.virtPlatformName = virtPlatformName;
		this.displayName = displayName;
		this.numOfUpServers = numOfUpServers;
		this.numOfDownServers = numOfDownServers;
		// The total is computed once here, so 3 up and 1 down gives 4. Later calls to
		// setNumOfUpServers or setNumOfDownServers do not change it; only setTotalNumOfServers
		// does.
		this.totalNumOfServers = numOfUpServers + numOfDownServers;
	}

	public void setVirtPlatformName(String virtPlatformName) {
		this.virtPlatformName = virtPlatformName;
	}

	public String getVirtPlatformName() {
		return virtPlatformName;
	}

	public void setNumOfUpServers(int numOfUpServers) {
		this.numOfUpServers = numOfUpServers;
	}

	public int getNumOfUpServers() {
		return numOfUpServers;
	}

	public void setNumOfDownServers(int numOfDownServers) {
		this.numOfDownServers = numOfDownServers;
	}

	public int getNumOfDownServers() {
		return numOfDownServers;
	}

	public void setTotalNumOfServers(int totalNumOfServers) {
		this.totalNumOfServers = totalNumOfServers;
	}

	public int getTotalNumOfServers() {
		return totalNumOfServers;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
