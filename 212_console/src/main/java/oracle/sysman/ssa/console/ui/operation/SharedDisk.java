/*
 * Holds a shared disk's server and host names, exposed through getters only.
 */
package oracle.sysman.ssa.console.ui.operation;

public class SharedDisk {
	private String serverName;
	private String hostName;
	
	public SharedDisk() {
	}
	
	public String getServerName() {
		return serverName;
	}
	
	public String getHostName() {
		return hostName;
	}
}
