/*
 * Holds one interface group name with its interfaces. The first interface, or null for an empty
 * list, is kept as the main one and marked as the identifier.
 */
package oracle.sysman.si.extension.model.network;

import java.util.List;

import javax.persistence.Id;

public class NetworkInterfaceGroup {
	@Id
	XNetworkInterface mainIfc;
	List<XNetworkInterface> ifcs;
	String group;

	public NetworkInterfaceGroup(List<XNetworkInterface> ifcs, String group) {
		this.mainIfc = ifcs.isEmpty() ? null : ifcs.iterator().next();
		this.ifcs = ifcs;
		this.group = group;
	}
		
	public String getGroupName() {
		return group;
	}
	
	public List<XNetworkInterface> getInterfaces() {
		return ifcs;
	}
}
