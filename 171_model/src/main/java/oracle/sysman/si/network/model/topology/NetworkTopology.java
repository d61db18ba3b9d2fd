/*
 * Builds an in-memory graph of network entities for display: top-level targets become nodes keyed
 * by GUID, component entities such as ports, interfaces and datalinks are folded into their parent
 * target's node, and typed links are kept in a set that treats two links as equal when their
 * source GUID, destination GUID and type match. The static builders start from one subject (a
 * NetworkedTarget or an XFabric), add it first, walk its ports, datalink groups or interfaces to
 * add links to fabrics, fabric datalinks or networks, and then make a second pass that links the
 * member targets of each collected fabric or network. Readers then use getNodes, getLinks and the
 * filtering lookups, all of which scan the full link set.
 */
package oracle.sysman.si.network.model.topology;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Association;
import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.fabric.XFabric;
import oracle.sysman.si.extension.model.fabric.XFabricDataLink;
import oracle.sysman.si.extension.model.network.NetworkDataLinkGroup;
import oracle.sysman.si.extension.model.network.NetworkInterfaceGroup;
import oracle.sysman.si.extension.model.network.NetworkedTarget;
import oracle.sysman.si.extension.model.network.XNetwork;
import oracle.sysman.si.extension.model.network.XNetworkDataLink;
import oracle.sysman.si.extension.model.network.XNetworkInterface;
import oracle.sysman.si.extension.model.network.XNetworkPort;

/**
 * The class to hold the entire Network topology - nodes and links
 */
public class NetworkTopology 
{
	/**
	 * Holds only entities with no parent type; the LinkedHashMap keeps insertion order, so the
	 * subject each builder adds first is first in getNodes.
	 */
	Map<String, NetworkNode> nodeMap = new LinkedHashMap<String,NetworkNode>();
	/**
	 * LinkedHashSet relies on NetworkLink.equals and hashCode, so adding the same source,
	 * destination and type twice keeps a single link in its first position.
	 */
	Set<NetworkLink> associations = new LinkedHashSet<NetworkLink>();

    /**
     * These strings are stored as NetworkLink.type by the builders and matched by the linkType
     * filters of the lookup methods.
     */
    public static final String CONNECTED_TO_FABRIC = "connected_to_fabric";
    public static final String CONNECTED_TO_PORT = "connected_to_port";
    public static final String DEPLOYED_ON_FABRIC = "deployed_on_fabric";
    public static final String CONTAINED_BY = "contained_by";
    public static final String CONNECTED_TO_NETWORK = "connected_to_network";
    public static final String DEPLOYED_ON_NETWORK = "deployed_on_network";
    public static final String DEPLOYED_ON_FABRIC_DL = "deployed_on_fabric_dl";
    public static final String DEPLOYED_ON_NETWORK_DL = "deployed_on_network_dl";
    public static final String CONNECTED_TO_FABRIC_DL = "connected_to_dl";

	/**
	 * A top-level target plus the component entities whose parent is that target, keyed by
	 * component GUID.
	 */
	public static class NetworkNode
	{
        Target target;
        Map<String,ManageableEntity> components = new LinkedHashMap<String, ManageableEntity>();

        /**
         * Package-private, so outside code gets nodes only through addEntity.
         */
        NetworkNode(Target t)
        {
            this.target = t;
        }
		
        public void addComponent(ManageableEntity c)
        {
        	// Re-adding a component with the same GUID replaces the stored entity while
        	// LinkedHashMap keeps its original position.
        	components.put(c.getEntityGuid(), c);
        }
        public Target getTarget() {
        	return target;
        }
        public Collection<ManageableEntity> getComponents() {
        	// Returns the live values view, so components added later are visible to anyone still
        	// holding it.
        	return components.values();
        }
	}

	/**
	 * A directed, typed edge whose identity is the source GUID, destination GUID and type rather
	 * than the object references.
	 */
	public static class NetworkLink
	{
        ManageableEntity src;
        ManageableEntity dest;
        String type;

        public NetworkLink(Association assoc)
        {
            this.src = assoc.getSource();
            this.dest = assoc.getDest();
            this.type = assoc.getAssocType();
        }

        public NetworkLink(String type, ManageableEntity src, ManageableEntity dest)
        {
            this.src =src;
            this.dest =dest;
            this.type =type;
        }

		public String getSourceGuid() { return src.getEntityGuid(); }
		public String getSourceType() { return src.getEntityType(); }
		public String getSourceName() { return src.getEntityName(); }

		public String getDestGuid() { return dest.getEntityGuid(); }
		public String getDestType() { return dest.getEntityType(); }

        /**
         * A null parent type marks a top-level entity, so null is returned; otherwise the parent's
         * GUID is read through getParentMe.
         */
        public String getSourceParentGuid() { return src.getParentMeType() != null ?  src.getParentMe().getEntityGuid() : null; }
        public String getSourceParentName() { return src.getParentMeName(); }
        public String getSourceParentType() { return src.getParentMeType(); }

        public String getDestParentGuid() { return dest.getParentMeType() != null ?  dest.getParentMe().getEntityGuid() : null; }
        public String getDestParentName() { return dest.getParentMeName(); }

        public ManageableEntity getSource() { return src; }
        public ManageableEntity getDest() { return dest; }

		public String getType() { return type; }

		@Override
		public int hashCode()
		{
			// Starts at 7 and multiplies by 17 before adding each part, with a null part adding 0
			// to match equals treating null as equal to null; with all three parts null the result
			// is 7*17*17*17 = 34391.
			int h = 7;
			h = h*17 + (getSourceGuid() == null? 0 : getSourceGuid().hashCode());
			h = h*17 + (getDestGuid() == null ? 0 : getDestGuid().hashCode());
			h = h*17 + (type == null ? 0 : type.hashCode());
			return h;
		}
		@Override
		public boolean equals(Object o)
		{
			// Equal only when type, source GUID and destination GUID all match, the same three
			// values the hash uses.
			if (!(o instanceof NetworkLink)) return false;
			NetworkLink other = (NetworkLink) o;
			boolean r = (type == null) ? other.type ==null : type.equals(other.type);;
			r &= (getSourceGuid() == null) ? other.getSourceGuid() == null : getSourceGuid().equals(other.getSourceGuid());
			r &= (getDestGuid() == null) ? other.getDestGuid() == null : getDestGuid().equals(other.getDestGuid());
			return r;
		}
	}

	/**
	 * Add a link into the topology, and any nodes that the link connect. 
	 */
	public void addAssoc(Association a)
	{
		// Both endpoints are added before the link, so every link's endpoints are present either
		// as a node or as a component of their parent's node.
		addEntity(a.getSource());
		addEntity(a.getDest());
		associations.add(new NetworkLink(a));
	}

	/**
	 * Use an arbitrary type for this link.
	 */
    public void addAssoc(String type, ManageableEntity src, ManageableEntity dest)
    {
    	addEntity(src);
    	addEntity(dest);
    	associations.add(new NetworkLink(type,src,dest));
    }

	/** Add a node into the topology */
	public void addEntity(final ManageableEntity e)
	{
		// An entity without a parent type is treated as a top-level target and cast to Target; if
		// a node for that GUID already exists, nothing changes.
		if (e.getParentMeType() == null)
		{
			NetworkNode node = nodeMap.get(e.getEntityGuid());
			if (node == null)
			{
				node = new NetworkNode((Target) e);
				nodeMap.put(e.getEntityGuid(), node);	
			}
		}
		else
		{
			// A component is filed under its direct parent's node, which is created on demand by
			// casting the parent to Target; only one level of parentage is followed.
			NetworkNode node = nodeMap.get(e.getParentMe().getEntityGuid());
			if (node == null)
			{
				node = new NetworkNode((Target) e.getParentMe());
				nodeMap.put(e.getParentMe().getEntityGuid(), node);	
			}
			node.addComponent(e);
		}
	}

	/** Return all nodes in the topology */
	public Collection<NetworkNode> getNodes() { return nodeMap.values(); }

	/** Return all links in the topology */
	public Collection<NetworkLink> getLinks() { return associations; }

	/** Return a node in the topology */
	public NetworkNode getNode(String guid) { return nodeMap.get(guid); }

	/** Return all links in the topology that originate from a node. */
	public List<NetworkLink> getLinksFrom(final String guid, final String linkType)
	{
		// Scans every link; guid must be non-null since equals is called on it, and a null
		// linkType matches any type.
		List<NetworkLink> links = new ArrayList<NetworkLink>();
		for (NetworkLink l : getLinks())
		{
			if (guid.equals(l.getSourceGuid()) && (linkType==null || linkType.equals(l.getType())))
				links.add(l);
		}
		return links;
	}

	/** Return all links in the topology that ends at a node. */
	public List<NetworkLink> getLinksTo(final String guid, final String linkType)
	{
		List<NetworkLink> links = new ArrayList<NetworkLink>();
		for (NetworkLink l : getLinks())
		{
			if (guid.equals(l.getDestGuid()) && (linkType== null || linkType.equals(l.getType())))
				links.add(l);
		}
		return links;
	}

	/** Return all components for a specific type for a node. */
    @SuppressWarnings("unchecked")
	public <T> Set<T> getNodeComponents(final Class<T> componentClazz, final ManageableEntity node)
	{
		Set<T> result = new LinkedHashSet<T>();

    	// Only top-level targets have nodes, so passing a component or an unknown entity yields an
    	// empty set.
    	NetworkNode n = getNode(node.getEntityGuid());
    	if (n != null)
    	{
    		for(ManageableEntity me : n.getComponents())
    		{
    			if (componentClazz.isInstance(me))
    				result.add((T) me);
    		}
    	}

    	return result;
	}
    
	/**
	 * Return all entities of a specified type linked to the specified destination. 
	 */
    @SuppressWarnings("unchecked")
	public <T> Set<T> getEntitiesLinkedTo(final Class<T> sourceClazz, final ManageableEntity dest, final String linkType)
    {
    	Set<T> result = new LinkedHashSet<T>();
    	// Keeps only sources of the requested runtime class; for example, asking for XNetworkPort
    	// sources linked to a fabric with DEPLOYED_ON_FABRIC returns the ports deployed on it.
    	for(NetworkLink l : getLinksTo(dest.getEntityGuid(), linkType))
    	{
    		if (sourceClazz.isInstance(l.getSource()))
    			result.add((T) l.getSource());
    	}
    	return result;
    }

	/**
	 * Return all entities of a specified type linked from the specified source. 
	 */
    @SuppressWarnings("unchecked")
	public <T> Set<T> getEntitiesLinkedFrom(final Class<T> destClazz, final ManageableEntity src, final String linkType)
    {
    	Set<T> result = new LinkedHashSet<T>();
    	for(NetworkLink l : getLinksFrom(src.getEntityGuid(), linkType))
    	{
    		if (destClazz.isInstance(l.getDest()))
    			result.add((T) l.getDest());
    	}
    	return result;
    }

	/**
	 * Return the source targets for a specified destination.
	 */
	public List<Target> getSourceTargets(final Target dest, final String ltype)
	{
		List<Target> result = new ArrayList<Target>();
		// Component sources are skipped; with a null ltype a target linked by several types
		// appears once per link, since a list is used.
		for(NetworkLink l : getLinksTo(dest.getEntityGuid(), ltype))
		{
			if (l.getSource() instanceof Target)
				result.add((Target) l.getSource());
		}
		return result;
	}
	
	/**
	 * L1 network topology builder
	 * @param t NetworkedTarget to build the topoloty for
	 */
    public static NetworkTopology buildL1(NetworkedTarget t)
    {
        // The subject target is added first so it is the first node even if it has no ports.
        NetworkTopology nt = new NetworkTopology();
        nt.addEntity(t.getTarget());
        
        Set<XFabric> allFabrics = new LinkedHashSet<XFabric>();
        // For a switch subject only hardware ports are shown; other target types keep all ports.
        boolean isSwitch = "oracle_si_netswitch".equals(t.getType());
        for(XNetworkPort e : t.getNetworkPorts())
        {
            if (isSwitch && !e.isHardware())
                continue;
            nt.addEntity(e);

            // A peer link is drawn only when the peer port belongs to another target, so links
            // between two ports of the subject are left out; adding the link also adds the peer's
            // parent as a node.
            XNetworkPort pear = e.getPeerPort();
            if (pear != null && !t.getTarget().equals(pear.getParentMe())) 
                    nt.addAssoc(CONNECTED_TO_PORT, e, pear);
            
            // Fabrics are collected in a set so the member query in the second pass runs once per
            // distinct fabric.
            XFabric f = e.getFabric();
            if (f != null)
            {
                nt.addAssoc(DEPLOYED_ON_FABRIC, e,f);
                allFabrics.add(f);
            }
        }

        /* For each Fabric, get all the members and setup relationship */
        for(XFabric f : allFabrics)
        {
            // One JPQL query per fabric returns the distinct parent targets of all ports connected
            // to it, and each of them gets a CONNECTED_TO_FABRIC link.
            List<Target> members = PersistenceManager.getEntityManager().
                createQuery("SELECT DISTINCT t FROM XFabric f JOIN f.connectedPorts p JOIN p.parentMe t WHERE f=:fabric", Target.class).
                setParameter("fabric",f).
                getResultList();
            for(Target m : members)
                nt.addAssoc(CONNECTED_TO_FABRIC, m, f);  
        }
        
        return nt;
    }

    /**
	 * L2 network topology builder
	 * @param t NetworkedTarget to build the topoloty for
	 */
    public static NetworkTopology buildL2(NetworkedTarget t)
    {
        NetworkTopology nt = new NetworkTopology();
        nt.addEntity(t.getTarget());

        Set<XFabricDataLink> allFabricDLs = new LinkedHashSet<XFabricDataLink>();
        
        /* Add all datalinks */
        for(NetworkDataLinkGroup grp : t.getNetworkDataLinkGroups())
        {
            // Only the main datalink of a group is added directly; member datalinks enter the
            // graph through the DEPLOYED_ON_NETWORK_DL link to the main one.
            XNetworkDataLink main = grp.getMainDataLink();
            nt.addEntity(main);

            XFabricDataLink fdl = main.getFabricDataLink();
            if (fdl != null)
            {
                nt.addAssoc(DEPLOYED_ON_FABRIC_DL, main, fdl);
                allFabricDLs.add(fdl);
            }

            for(XNetworkDataLink dl : grp.getMemberDataLinks())
                nt.addAssoc(DEPLOYED_ON_NETWORK_DL, dl, main);
        }

        /* For each fabric datalink, link the owners of its connected datalinks */
        for(XFabricDataLink fdl : allFabricDLs)
        {
            // The owning entity of each datalink on the fabric datalink is linked to it, which
            // adds those owners as nodes alongside the subject.
            for(XNetworkDataLink xdl : fdl.getConnectedDataLinks())
                    nt.addAssoc(CONNECTED_TO_FABRIC_DL, xdl.getParentMe(), fdl);  
        }
                
        return nt;
    }

   /**
	 * L3 network topology builder
	 * @param t NetworkedTarget to build the topoloty for
	 */
   public static NetworkTopology buildL3(NetworkedTarget t)
   {
        NetworkTopology nt = new NetworkTopology();
        nt.addEntity(t.getTarget());
        Set<XNetwork> allNetworks = new LinkedHashSet<XNetwork>();

        for(NetworkInterfaceGroup g : t.getNetworkInterfaceGroups())
        {
            for(XNetworkInterface e : g.getInterfaces())
            {
                // An interface with no networks is still added as a component; otherwise it gets
                // one DEPLOYED_ON_NETWORK link per network.
                nt.addEntity(e);
                List<XNetwork> l = e.getNetworks();
                for (XNetwork n : l)
                {
                    nt.addAssoc(DEPLOYED_ON_NETWORK, e, n);
                    allNetworks.add(n);
                }
            }
        }

        // Second pass: every member target of each collected network is linked to it, bringing the
        // other hosts on that network into the graph.
        for(XNetwork n : allNetworks)
        {
            for(Target e : n.getNetworkMembers())
                nt.addAssoc(CONNECTED_TO_NETWORK, e, n);  
        }
    
        return nt;
    }

    /**
	 * L1 network topology builder for XFabric objects.
	 * @param f XFabric to build the topoloty for
	 */
    public static NetworkTopology buildL1(XFabric f)
    {
        // Same as the two-argument form with no container query.
        return buildL1(f, false);
    }

    /**
	 * L1 network topology builder
	 * @param f XFabric to build the topoloty for
	 * @param fetchContainer set to true if fetch the container
	 */
    public static NetworkTopology buildL1(XFabric f, boolean fetchContainer)
    {
        NetworkTopology nt = new NetworkTopology();
        // The fabric is added first so it is the first node.
        nt.addEntity(f);
        final List<XNetworkPort> allPorts = f.getConnectedPorts();

        for(XNetworkPort e : allPorts)
        {
            // The switch check uses each port's own parent type, since ports of one fabric can
            // belong to different targets.
            Target t = (Target) e.getParentMe();
            boolean isSwitch = "oracle_si_netswitch".equals(t.getEntityType());
            if (isSwitch && !e.isHardware())
                continue;
            nt.addEntity(e);

            // The connected port is read here, and a link is skipped when both ports share the
            // same parent target.
            XNetworkPort pear = e.getConnectToPort();
            if (pear != null && !t.equals(pear.getParentMe())) 
                    nt.addAssoc(CONNECTED_TO_PORT, e, pear);
            
            // Each port and its parent target are linked to the fabric; a target with several
            // ports still ends up with a single CONNECTED_TO_FABRIC link because the link set
            // removes duplicates.
            nt.addAssoc(DEPLOYED_ON_FABRIC, e,f);  
            nt.addAssoc(CONNECTED_TO_FABRIC, t,f);  
        }

        if (fetchContainer)
        {
            // Find all VirtualServer and their associated VirtualPlatform
            final Set<String> vss = new LinkedHashSet<String>();
            // Collects the GUIDs of virtual server targets owning connected ports; these were all
            // added as nodes in the loop above since they are not switches.
            for(XNetworkPort p : allPorts)
            {
                Target t = (Target) p.getParentMe();
                if ("oracle_si_virtual_server_map".equals(t.getEntityType()))
                    vss.add(t.getTargetGuid());
            }
            // The query is skipped when there are no virtual servers, so the IN clause is never
            // given an empty collection.
            if (!vss.isEmpty())
            {
                // Each row pairs a virtual server GUID with a platform it is deployed on, so a
                // server on several platforms yields several rows.
                final TypedQuery<Object[]> q = PersistenceManager.getEntityManager().createQuery(
                    "SELECT s.entityGuid,vp FROM XVirtualServer s JOIN s.deployedOnVirtualPlatform vp "+
                    "WHERE s.entityGuid IN :target AND s.entityType  = 'oracle_si_virtual_server_map'", Object[].class);
                for(Object[] data : q.setParameter("target", vss).getResultList())
                {
                    final String guid = (String) data[0];
                    final Target container = (Target) data[1];
                    // getNode succeeds because the server's node was created when its port was
                    // added; the CONTAINED_BY link then adds the platform as a node.
                    nt.addAssoc(CONTAINED_BY,nt.getNode(guid).getTarget(),container);    
                }
            }
        }
        
        return nt;
    }
}
