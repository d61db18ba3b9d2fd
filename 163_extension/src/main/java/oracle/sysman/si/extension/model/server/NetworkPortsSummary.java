/*
 * Carries a network-port summary, made of an installed Ethernet NIC count and an overall status
 * string, set by the constructor and read back through getters only.
 */
package oracle.sysman.si.extension.model.server;

public class NetworkPortsSummary {
	private Number installedEthernetNics;
	private String overallStatus;
	
	public NetworkPortsSummary(Number installedEthernetNics, String overallStatus) {
		super();
		this.installedEthernetNics = installedEthernetNics;
		this.overallStatus = overallStatus;
	}
	public Number getInstalledEthernetNics() {
		return installedEthernetNics;
	}
	public String getOverallStatus() {
		return overallStatus;
	}
	


}
