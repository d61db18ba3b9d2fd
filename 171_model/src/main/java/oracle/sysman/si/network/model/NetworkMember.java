/*
 * Pairs a target with a network it belongs to and that target's incident count, exposing target
 * details plus just the network interfaces owned by this target.
 */
package oracle.sysman.si.network.model;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.network.XNetwork;
import oracle.sysman.si.extension.model.network.XNetworkInterface;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;

public class NetworkMember {
	Target target;
	XNetwork network;
	IncidentCount incidentCount;
	public NetworkMember(XNetwork network, Target target, IncidentCount cnt){
		this.target = target;
		this.network = network;
		this.incidentCount = cnt;
	}
	
	public Target getTarget(){
		return target;
	}
	
	public XNetwork getNetwork(){
		return network;
	}
	
	public IncidentCount getIncidentCount(){
		return incidentCount;
	}
	
	public String getTargetDisplayName(){
		return target.getDisplayName();
	}
	public String getTargetGuid(){
		return target.getEntityGuid();
	}
	public String getTargetType(){
		return target.getEntityType();
	}
	
	public List<XNetworkInterface> getConnectedInterfaces(){
		// Interfaces are kept only when their parent equals this target by Target.equals; the
		// result is a new list, empty when none match.
		List<XNetworkInterface> all = network.getConnectedInterfaces();
		
		List<XNetworkInterface> ifcs = new ArrayList<XNetworkInterface>();
		for(XNetworkInterface ifc : all){
			if(target.equals(ifc.getParentMe())){
				ifcs.add(ifc);
			}
		}
		return ifcs;
	}
	
	public String getName(){
		return target.getEntityName();
	}
	
	public String getType(){
		return target.getEntityType();
	}
	
	public Long getTargetStatus(){
		return target.getTargetAvailability().getCurrentStatus();
	}
}
