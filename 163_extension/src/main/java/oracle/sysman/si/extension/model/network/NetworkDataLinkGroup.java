/*
 * Holds one data link group as built by NetworkedTarget. It splits the ordered list so that its
 * first link is the main one and the rest are members, and it reads the aggregation config from
 * that main link.
 */
package oracle.sysman.si.extension.model.network;

import java.util.Collections;
import java.util.List;

import javax.persistence.Id;

import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkLAGConfig;

public class NetworkDataLinkGroup {
	@Id
	XNetworkDataLink mainDl;
	List<XNetworkDataLink> dls;
	List<XNetworkDataLink> members;
	String group;

	public NetworkDataLinkGroup(List<XNetworkDataLink> dls, String group) {
		// The first element becomes main, so callers must put the main link first. An empty list
		// gives a null main link.
		this.mainDl = dls.isEmpty() ? null : dls.iterator().next();
		this.dls = dls;
		// A list of zero or one links gives no members. Otherwise subList returns a view backed by
		// dls, so changes to dls show through members.
		this.members = dls.size() <= 1 ? Collections.emptyList() : dls.subList(1, dls.size()); 
		this.group = group;
	}
		
	public String getGroupName() {
		return group;
	}
	
	public List<XNetworkDataLink> getDataLinks() {
		return dls;
	}
	
	public NetworkDataLinkLAGConfig getNetworkDataLinkLAGConfig() {
		XNetworkDataLink main = getMainDataLink();
		// Null for an empty group.
		return main == null ? null : main.getNetworkDataLinkLAGConfig();
	}
	
	public XNetworkDataLink getMainDataLink() {
		return mainDl;
	}
	
	public List<XNetworkDataLink> getMemberDataLinks() {
		return members;
	}
}
