/*
 * Builds the view model for a network topology diagram centred on one selected target. It loads
 * the networked target through the network service, has NetworkTopology build an L3, L2 or L1
 * graph for the selected layer, and converts the graph's nodes and links into the SDK's target,
 * network, connection and port-link view objects. setSelectedLayer must be called before
 * buildGraph, because the layer decides both which data is loaded and which graph is built. Until
 * buildGraph has run, the list getters return null, and getTargetName and getTargetType throw
 * because mainTarget is still null.
 */
package oracle.sysman.si.network.model.topology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyConnection;
import oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyNetwork;
import oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyPortLink;
import oracle.sysman.emInternalSDK.core.topology.model.nw.NetworkViewTopologyTarget;
import oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyComponent;
import oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyLink;
import oracle.sysman.emInternalSDK.core.topology.model.nw.TopologyModelInterface;
import oracle.sysman.emInternalSDK.si.target.fabric.metrics.DataLinkConfig;
import oracle.sysman.emInternalSDK.si.target.fabric.metrics.FabricConfig;
import oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig;
import oracle.sysman.si.extension.model.fabric.XFabric;
import oracle.sysman.si.extension.model.fabric.XFabricDataLink;
import oracle.sysman.si.extension.model.network.NetworkedTarget;
import oracle.sysman.si.extension.model.network.XNetwork;
import oracle.sysman.si.extension.model.network.XNetworkDataLink;
import oracle.sysman.si.extension.model.network.XNetworkInterface;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.host.model.service.impl.SiHostSF;
import oracle.sysman.si.network.model.service.SiNetworkSF;

public class NetworkTopologyUiModel extends TopologyModelInterface {

	// The selected target
	private NetworkViewTopologyTarget mainTarget;
	// The layer selected, might be any value in NetworkLayerType.
	private NetworkLayerType selectedLayer = NetworkLayerType.INTERFACE;
	/**
	 * buildGraph replaces these three lists together with mainTarget, so after a build they all
	 * describe the same layer.
	 */
	private List<NetworkViewTopologyConnection> connectionList = null;

	private List<NetworkViewTopologyNetwork> networkList = null;
	private List<NetworkViewTopologyPortLink> portlinkList = null;
	/**
	 * Supplies the networked target data. The no-argument constructor creates its own instance,
	 * and the other constructor lets a caller supply one.
	 */
	private SiNetworkSF networkSF;
	
	public NetworkTopologyUiModel() {
		this.networkSF = new SiNetworkSF();
	}
	
	public NetworkTopologyUiModel(SiNetworkSF sf) {
		this.networkSF = sf;
	}
	
	/**
	 * A plain "host" gets the datalink and interface layers only when SiHostSF reports it as a new
	 * SI host, and an empty array otherwise. oracle_si_host_remote always gets those two layers.
	 * Every other type also gets PORT, which is the only way the port layer is offered.
	 */
	@Override
	public NetworkLayerType[] getSupportedLayers(String targetName, String targetType) {
		if ("host".equals(targetType)) {
			// Only new SI hosts offer network topology views.
			SiHostSF hostSF = new SiHostSF();
			if (hostSF.isNewSIHost(targetName, targetType)) {
				return (new NetworkLayerType[]{NetworkLayerType.DATALINK, NetworkLayerType.INTERFACE});
			}
			else {
				return (new NetworkLayerType[]{});
			}
		}
		else if ("oracle_si_host_remote".equals(targetType)) {
			return (new NetworkLayerType[]{NetworkLayerType.DATALINK, NetworkLayerType.INTERFACE});
		}
		else {
			return (new NetworkLayerType[]{NetworkLayerType.PORT, NetworkLayerType.DATALINK, NetworkLayerType.INTERFACE});
		}
	}

	@Override
	public String getTargetName() {
		return mainTarget.getTargetName();
	}

	@Override
	public String getTargetType() {
		return mainTarget.getTargetType();
	}
	
	@Override
	public void setSelectedLayer(NetworkLayerType nl) {
		selectedLayer = nl;
	}

	
	public NetworkViewTopologyTarget getMainTarget() {
		return mainTarget;
	}

	@Override
	public List<NetworkViewTopologyPortLink> getPortLinkList() {
		return portlinkList;
	}
	
	@Override
	public NetworkLayerType getSelectedLayer() {
		return selectedLayer;
	}

	@Override
	public List<NetworkViewTopologyNetwork> getNetworkList() {
		return networkList;
	}
	
	@Override
	public List<NetworkViewTopologyConnection> getConnectionList() {
		return connectionList;
	}

	/**
	 * Only the flag that matches selectedLayer is true, so the service loads just that layer's
	 * data. A null result becomes an IllegalArgumentException before any graph state is touched.
	 */
	@Override
	public void buildGraph(String targetType, String targetName) {
		NetworkedTarget nt = this.networkSF.getNetworkedTarget(targetName, targetType, NetworkLayerType.INTERFACE.equals(selectedLayer), 
				NetworkLayerType.DATALINK.equals(selectedLayer), NetworkLayerType.PORT.equals(selectedLayer));
		if (nt == null) {
			throw new IllegalArgumentException("Unable to find target for name "+targetName);
		}
		this.buildGraph(nt);
	}
		
	/**
	 * Each branch replaces mainTarget and all three lists. If selectedLayer matches none of the
	 * three branches, the results of the previous build are left in place.
	 */
	public void buildGraph(NetworkedTarget nt) {
		String mainTargetID = nt.getTarget().getEntityGuid();
		
			if(selectedLayer == NetworkLayerType.INTERFACE) {
				NetworkTopology topo = NetworkTopology.buildL3(nt);
				Map<String,NetworkViewTopologyTarget> cache = new HashMap<String,NetworkViewTopologyTarget>();
				this.mainTarget = buildNWTarget(topo, mainTargetID);
				cache.put(mainTargetID, this.mainTarget);
				// At the interface layer, each oracle_si_network node becomes one network entry.
				// The main target's guid is passed as the excluded id, so it does not appear
				// inside the network boxes. Port links are set to an empty list rather than null.
				this.networkList = buildNWNetworkList(topo, "oracle_si_network", null, mainTargetID, cache);
				this.connectionList = buildNWConnectionList(topo, "oracle_si_network");
				this.portlinkList = new ArrayList<NetworkViewTopologyPortLink>();
			}
			if(selectedLayer == NetworkLayerType.DATALINK) {
				NetworkTopology topo = NetworkTopology.buildL2(nt);
				Map<String,NetworkViewTopologyTarget> cache = new HashMap<String,NetworkViewTopologyTarget>();
				this.mainTarget = buildNWTarget(topo, mainTargetID);
				cache.put(mainTargetID, this.mainTarget);
				// At the datalink layer, the networks are the oracle_si_datalink components found
				// inside oracle_si_fabric nodes, not the fabric nodes themselves. Connections are
				// links that end on a datalink.
				this.networkList = buildNWNetworkList(topo, "oracle_si_fabric", "oracle_si_datalink", mainTargetID, cache);
				this.connectionList = buildNWConnectionList(topo, "oracle_si_datalink");
				this.portlinkList = new ArrayList<NetworkViewTopologyPortLink>();
			}
			if(selectedLayer == NetworkLayerType.PORT ) {
				NetworkTopology topo = NetworkTopology.buildL1(nt);
				Map<String,NetworkViewTopologyTarget> cache = new HashMap<String,NetworkViewTopologyTarget>();
				this.mainTarget = buildNWTarget(topo, nt.getTarget().getEntityGuid());
				cache.put(mainTargetID, this.mainTarget);
				// At the port layer, the fabric nodes themselves are the networks. This is the
				// only layer that fills the port-link list.
				this.networkList = buildNWNetworkList(topo, "oracle_si_fabric", null, mainTargetID, cache);
				this.connectionList = buildNWConnectionList(topo, "oracle_si_fabric");
				this.portlinkList = buildNWPortLinkList(topo);
			}
	}

	/**
	 * The entity-type prefix chooses both the component type and the subclass used for the cast. A
	 * type with none of the three prefixes throws IllegalArgumentException. Attributes go into a
	 * LinkedHashMap, so they are shown in insertion order. Address is always added, even when its
	 * value is null, while other optional values are added only when non-null. When inner is true,
	 * INNERNODE replaces the detected type, but the attributes and status are still filled in.
	 */
	private static TargetTopologyComponent buildNWComponent(ManageableEntity e, boolean inner) {
		TargetTopologyComponent nwc = new TargetTopologyComponent();
		nwc.setId(e.getEntityGuid());
		nwc.setLabel(e.getEntityName());
		Map<String,String> attributes = new LinkedHashMap<String,String>();
		final TargetTopologyComponent.ComponentType type;
		String status;
		if (e.getEntityType().startsWith("oracle_si_network_data_link")) {
			XNetworkDataLink dl = (XNetworkDataLink)e;
			type = TargetTopologyComponent.ComponentType.DATALINK;
			attributes.put("Address", dl.getPhysicalAddress());
			if (dl.getAggregationName() != null) {
				attributes.put("Aggregation", dl.getAggregationName());
			}
			if (dl.getDataLinkClass() != null) {
				attributes.put("Class", dl.getDataLinkClass());
			}
			status = dl.getState();
		}
		else if (e.getEntityType().startsWith("oracle_si_network_interface")) {
			XNetworkInterface ifc = (XNetworkInterface)e;
			type = TargetTopologyComponent.ComponentType.INTERFACE;
			attributes.put("Address", ifc.getIPAddress());
			if (ifc.getIPMPGroup() != null) {
				attributes.put("IPMP group", ifc.getIPMPGroup());
			}
			status = ifc.getState();
		}
		else if (e.getEntityType().startsWith("oracle_si_network_port")) {
			XNetworkPort port = (XNetworkPort)e;
			type = TargetTopologyComponent.ComponentType.PORT;
			if (port.getPortType() != null) {
				attributes.put("Type", port.getPortType());
			}
			if (port.getMediaType() != null) {
				attributes.put("Media", port.getMediaType());
			}
			status = port.getState();
		}
		else {
			throw new IllegalArgumentException("Unknown component type: "+e.getEntityType());
		}
		// A null state leaves the component's status unset instead of storing null.
		if (status != null) {
			nwc.setStatus(status);
		}
		if (inner) {
			nwc.setType(TargetTopologyComponent.ComponentType.INNERNODE);
		}
		else {
			nwc.setType(type);
		}
		nwc.setNameValuePairs(attributes);
		return nwc;
	}

	private static TargetTopologyLink buildNWLink(NetworkTopology.NetworkLink l) {
		TargetTopologyLink nwl = new TargetTopologyLink();
		nwl.setFrom(l.getSourceGuid());
		nwl.setTo(l.getDestGuid());
		return nwl;
	}

	/**
	 * guid must be a node in nt, or getNode gives nothing to read the name from. A link counts as
	 * internal only when both of its ends have guid as their parent. Each internal link is copied
	 * into the target's link list, and its source is marked as inner. For example, a link from a
	 * data link to an interface, both on host H, makes that data link an INNERNODE, while the
	 * interface keeps INTERFACE.
	 */
	private static NetworkViewTopologyTarget buildNWTarget(NetworkTopology nt, String guid) {
		NetworkTopology.NetworkNode n = nt.getNode(guid);
		NetworkViewTopologyTarget nw = new NetworkViewTopologyTarget();
		nw.setTargetName(n.getTarget().getEntityName());
		nw.setTargetType(n.getTarget().getEntityType());
		Set<String> innerNodes = new LinkedHashSet<String>();
		List<TargetTopologyLink> links = new ArrayList<TargetTopologyLink>();
		for (NetworkTopology.NetworkLink nl : nt.getLinks()) {
			if (guid.equals(nl.getSourceParentGuid()) && guid.equals(nl.getDestParentGuid())) {
				links.add(NetworkTopologyUiModel.buildNWLink(nl));
				innerNodes.add(nl.getSourceGuid());
			}
		}
		List<TargetTopologyComponent> components = new ArrayList<TargetTopologyComponent>();
		for (ManageableEntity e : n.getComponents()) {
			components.add(NetworkTopologyUiModel.buildNWComponent(e, innerNodes.contains(e.getEntityGuid())));
		}
		nw.setComponentList(components);
		nw.setLinkList(links);
		return nw;
	}

	/**
	 * The label defaults to the entity name, and the attributes depend on the entity type. An
	 * Ethernet datalink with fabric tag 100 gets the label "VID=100" and the attributes VLAN
	 * ID=100 and Type=Ethernet. An InfiniBand datalink with tag 8001 gets "PKEY=8001". Any other
	 * datalink type keeps its name and gets only Type.
	 */
	private static NetworkViewTopologyNetwork buildNWNetwork(NetworkTopology nt, ManageableEntity me, String excludedTargetId, Map<String,NetworkViewTopologyTarget> cache) {
		NetworkViewTopologyNetwork nwn = new NetworkViewTopologyNetwork();
		String guid = me.getEntityGuid();
		nwn.setId(guid);
		String label = me.getEntityName();
		Map<String,String> attributes = new LinkedHashMap<String,String>();
		if ("oracle_si_fabric".equals(me.getEntityType())) {
			XFabric xf = (XFabric)me;
			FabricConfig fc = xf.getFabricConfig();
			// The null check on the fabric config keeps a fabric without config data from
			// throwing, so the entry simply has no Media attribute.
			String media = (fc == null ? null : xf.getFabricConfig().getMediaType());
			if (media != null) {
				attributes.put("Media", media);
			}
		}
		else if ("oracle_si_datalink".equals(me.getEntityType())) {
			XFabricDataLink xdl = (XFabricDataLink)me;
			DataLinkConfig dlc = xdl.getDataLinkConfig();
			if (dlc != null) {
				if ("InfiniBand".equals(dlc.getType())) {
					label = "PKEY="+dlc.getFabricTag();
					attributes.put("PKEY", dlc.getFabricTag());
				}
				else if ("Ethernet".equals(dlc.getType())) {
					attributes.put("VLAN ID", dlc.getFabricTag());
					label = "VID="+dlc.getFabricTag();
				}
				attributes.put("Type", dlc.getType());
			}
		}
		else if ("oracle_si_network".equals(me.getEntityType())) {
			XNetwork xn = (XNetwork)me;
			NetworkConfig nc = xn.getNetworkConfig();
			if (nc != null) {
				// An IPv4 address takes precedence over IPv6, and a declared PKEY takes precedence
				// over a VLAN id. Only one of each pair is shown.
				if (nc.getIpv4Address() != null) {
					attributes.put("IP", nc.getIpv4Address());
				}
				else if (nc.getIpv6Address() != null) {
					attributes.put("IP", nc.getIpv6Address());
				}
				if (nc.getDeclaredPKey() != null) {
					attributes.put("PKEY", nc.getDeclaredPKey());
				}
				else if (nc.getDeclaredVlanId() != null) {
					attributes.put("VLAN ID", nc.getDeclaredVlanId());
				}
				if (nc.getGateway() != null) {
					attributes.put("Gateway", nc.getGateway());
				}
			}
		}
		nwn.setLabel(label);
		nwn.setNameValuePairs(attributes);

		List<NetworkViewTopologyTarget> targets = new ArrayList<NetworkViewTopologyTarget>();
		for (NetworkTopology.NetworkLink nl : nt.getLinks()) {
			// A null source parent marks a link whose source is a whole target rather than one of
			// its components. Those targets are the members drawn inside this network.
			if (guid.equals(nl.getDestGuid()) && nl.getSourceParentGuid() == null) {
				// It is a link from a target (parent) to the current fabric || vlan || network
				String tguid = nl.getSourceGuid();
				if (excludedTargetId != null && excludedTargetId.equals(tguid)) {
					// We are building the fabric || vlan || network list for the selected target and we do not want to
					// show the selected target. So skip this guid.
					continue;
				}
				// A target already built for this graph is reused from the cache. Any other target
				// is built fresh, once for each network it belongs to.
				if (cache.containsKey(tguid)) {
					targets.add(cache.get(tguid));
				}
				else {
					targets.add(NetworkTopologyUiModel.buildNWTarget(nt, tguid));
				}
			}
		}
		nwn.setTargetList(targets);
		return nwn;
	}

	/**
	 * When componentType is null, each node of the given type becomes one network. Otherwise, each
	 * component of that type inside such nodes becomes its own network. The order follows
	 * nt.getNodes().
	 */
	private static List<NetworkViewTopologyNetwork> buildNWNetworkList(NetworkTopology nt, String type, String componentType, String excludedTargetId, Map<String, NetworkViewTopologyTarget> cache) {
		List<NetworkViewTopologyNetwork> r = new ArrayList<NetworkViewTopologyNetwork>();
		for (NetworkTopology.NetworkNode nd : nt.getNodes()) {
			if (type.equals(nd.getTarget().getEntityType())) {
				if (componentType == null) {
					r.add(NetworkTopologyUiModel.buildNWNetwork(nt, nd.getTarget(), excludedTargetId, cache));
				}
				else {
					for (ManageableEntity me : nd.getComponents()) {
						if (componentType.equals(me.getEntityType())) {
							r.add(NetworkTopologyUiModel.buildNWNetwork(nt, me, excludedTargetId, cache));
						}
					}
				}
			}
		}
		return r;
	}

	/**
	 * A connection joins a component (the link source) to a network (the link destination). The
	 * target owning the component is named by the source parent's name and type.
	 */
	private static NetworkViewTopologyConnection buildNWConnection(NetworkTopology nt, NetworkTopology.NetworkLink link) {
		NetworkViewTopologyConnection ntc = new NetworkViewTopologyConnection();
		ntc.setNetworkID(link.getDestGuid());
		ntc.setTargetName(link.getSourceParentName());
		ntc.setTargetType(link.getSourceParentType());
		ntc.setComponentID(link.getSourceGuid());
		return ntc;
	}

	private static List<NetworkViewTopologyConnection> buildNWConnectionList(NetworkTopology nt, String type) {
		List<NetworkViewTopologyConnection> r = new ArrayList<NetworkViewTopologyConnection>();
		for (NetworkTopology.NetworkLink nl : nt.getLinks()) {
			// Requiring a source parent keeps only component-to-network links. The
			// target-to-network links are used for membership in buildNWNetwork instead.
			if (type.equals(nl.getDestType()) && nl.getSourceParentGuid() != null) {
				r.add(NetworkTopologyUiModel.buildNWConnection(nt, nl));
			}
		}
		return r;
	}
	
	/**
	 * The switch is identified by the destination parent's name. The switch port id is the decimal
	 * text of the destination guid's hashCode, so it is an int string rather than the guid itself.
	 */
	private static NetworkViewTopologyPortLink buildNWPortLink(NetworkTopology.NetworkLink nl) {
		NetworkViewTopologyPortLink pl = new NetworkViewTopologyPortLink();
		//TODO: guid not name?
		pl.setSwitchID(nl.getDestParentName());
		pl.setSwitchPortID(Integer.toString(nl.getDestGuid().hashCode()));
		pl.setSwitchPortLabel(nl.getDest().getEntityName());
		pl.setTargetName(nl.getSourceParentName());
		pl.setTargetType(nl.getSourceParentType());
		pl.setTargetPortID(nl.getSourceGuid());
		Map<String,String> attributes = new LinkedHashMap<String,String>();
		
		// The filter in buildNWPortLinkList guarantees that both ends are port entities, which
		// makes these casts hold.
		XNetworkPort p1 = (XNetworkPort)nl.getDest();
		XNetworkPort p2 = (XNetworkPort)nl.getSource();
		
		String s1 = p1.getState();
		String s2 = p2.getState();
		String state = null;
		// The status is "Up" only when both ends are Active, and "Error" when either end is in
		// Error. Any other mix, such as Active with Down, leaves the status null.
		if ("Active".equals(s1) && "Active".equals(s2)) {
			state = "Up"; 
		}
		else if ("Error".equals(s1) || "Error".equals(s2)) {
			state = "Error";
		}
		pl.setStatus(state);

		// Average of the positive throughputs reported by both ends
		long th = 0;
		// Ends with a null or non-positive throughput are skipped, and the average uses long
		// division. For 100 and 300 the result is 200. For 100 and 0 it is 100. For 101 and 100 it
		// is 100. When neither end qualifies, no Throughput attribute is added.
		int thcount = 0;
		Long th1 = p1.getTotalThroughput();
		Long th2 = p2.getTotalThroughput();
		if (th1 != null && th1 > 0) {
			th += th1;
			thcount++;
		}
		if (th2 != null && th2 > 0) {
			th += th2;
			thcount++;
		}
		if (thcount > 0) {
			attributes.put("Throughput", Long.toString(th/thcount));
		}
		pl.setNameValuePairs(attributes);
		return pl;

	}

	private static List<NetworkViewTopologyPortLink> buildNWPortLinkList(NetworkTopology nt) {
		List<NetworkViewTopologyPortLink> r = new ArrayList<NetworkViewTopologyPortLink>();
		for (NetworkTopology.NetworkLink nl : nt.getLinks()) {
			// Only port-to-port links between different parents are kept, so links between two
			// ports of the same device are dropped. Objects.equals lets a null parent on either
			// end be compared without throwing.
			if (nl.getSourceType().startsWith("oracle_si_network_port") && 
					nl.getDestType().startsWith("oracle_si_network_port") &&
					!Objects.equals(nl.getDestParentGuid(), nl.getSourceParentGuid())) {
				r.add(buildNWPortLink(nl));
			}
		}
		return r;
	}	

}
