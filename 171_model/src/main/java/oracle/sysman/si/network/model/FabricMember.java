/*
 * Wraps one target attached to a fabric, together with its optional container target, the network
 * ports that link it, and incident counts keyed by entity GUID. Instances come from the
 * repository's fetchFabricMembers or from Builder, which gathers ports one by one before
 * toFabricMember. Most getters forward to the wrapped Target, and getConnectedPorts hands out a
 * sorted copy so the stored list keeps its insertion order.
 */
package oracle.sysman.si.network.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.persistence.Id;

import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;

public class FabricMember {
	@Id
	Target target;
	Target container;
	boolean isSwitch;
	/**
	 * Keyed by entity GUID and may hold each port's counts as well as the target's own; null when
	 * counts were not fetched.
	 */
	Map<String, IncidentCount> incidentCount;
	
	List<XNetworkPort> connectedPorts; // Returned sorted by connector position so they can be laid out in the topology.
	
	List<FabricMember> children; // Other targets this one is connected to

	public FabricMember(Target target, Target container,
			List<XNetworkPort> ports, Map<String, IncidentCount> cnt) {
		this.target = target;
		this.container = container;
		this.incidentCount = cnt;
		
		this.connectedPorts = ports;
		// Calling equals on the literal means a null entity type simply gives false.
		isSwitch = "oracle_si_netswitch".equals(target.getEntityType());
	}
	
	public Target getTarget(){
		return target;
	}
	
	public Target getContainerTarget(){
		return container;
	}
	
	public List<XNetworkPort> getConnectedPorts(){
		// Sorting a copy leaves connectedPorts untouched; the order is connector area, then row,
		// then column, then entity name.
		List<XNetworkPort> ports = new ArrayList<XNetworkPort>(connectedPorts);
		Collections.sort(ports, new NetworkPortComparator());
		return ports;
	}
	
	public String getTargetName(){
		return target.getEntityName();
	}
	
	public String getTargetType(){
		return target.getEntityType();
	}
	
	public String getTargetGuid(){
		return target.getEntityGuid();
	}
	
	public String getTargetDisplayName(){
		return target.getDisplayName();
	}
	
	public Long getTargetStatus(){
		return target.getTargetAvailability().getCurrentStatus();
	}
	
	public IncidentCount getIncidentCount(){
		// A null map gives null; otherwise only the entry under the target's own GUID is returned,
		// which fetchFabricMembers fills with the sum of its ports' counts.
		return incidentCount == null ? null : incidentCount.get(target.getEntityGuid());
	}
	
	public Map<String, IncidentCount> getIncidentCountMap(){
		return incidentCount;
	}
	
	static class NetworkPortComparator implements Comparator<XNetworkPort>{
		/**
		 * Nulls sort last: compareWithNull(null, 3) returns 1, so a port with no area follows one
		 * in area 3, and two nulls compare equal.
		 */
		private static <T extends Comparable<T>> int compareWithNull(T a, T b){
			if(a == b) return 0;
			if(a == null) return 1;
			if(b == null) return -1;
			return a.compareTo(b);
		}
		@Override
		public int compare(XNetworkPort p1, XNetworkPort p2) {
			int r = compareWithNull(p1.getConnectorArea(), p2.getConnectorArea());
			if(r != 0) return r;
			r = compareWithNull(p1.getConnectorRow(), p2.getConnectorRow());
			if(r != 0) return r;
			r = compareWithNull(p1.getConnectorColumn(), p2.getConnectorColumn());
			if(r != 0) return r;
			
			return p1.getEntityName().compareTo(p2.getEntityName());
		}
	}
	
	/**
	 * toFabricMember passes its own ports list, not a copy, so ports added afterwards also appear
	 * in the built member.
	 */
	public static class Builder {
		Target target;
		Target container;
		Map<String, IncidentCount> incidentCount;
		List<XNetworkPort> ports;
		
		public Builder(Target t){
			this.target = t;
			this.ports = new ArrayList<XNetworkPort>();
		}
		public Builder addPort(XNetworkPort p){
			ports.add(p);
			return this;
		}
		public Target getTarget(){
			return target;
		}
		public List<XNetworkPort> getPorts(){
			// Read-only view over the live list, so later addPort calls show through it.
			return Collections.unmodifiableList(ports);
		}
		public Builder setContainer(Target container) {
			this.container = container;
			return this;
		}
		public Builder setIncidentCount(Map<String, IncidentCount> incidentCount) {
			this.incidentCount = incidentCount;
			return this;
		}
		public FabricMember toFabricMember(){
			return new FabricMember(target, container, ports, incidentCount);
		}
	}
}
