/*
 * Builds a tree of targets related to an incident target by walking virtualization and hardware
 * links outward from it, and copies such a tree into a filtered tree of incident locations.
 * getRelatedTargets picks the starting walk by target type. Hosts lead to the virtual or physical
 * server they run on, and virtual servers lead to their platform and, for LDoms, to the
 * service-provider and I/O-owner domains. Platforms lead to their physical server or to the
 * virtual server hosting their zones, and servers lead to parent physical servers and racks. Each
 * step resolves the entity by GUID through the repository, adds it under the caller's node and
 * recurses below that new node, with depth-tracked steps passing isNewTarget at one level deeper.
 * LDom service-binding rows are cached per platform GUID for the life of this object.
 */
package oracle.sysman.si.uifwk.model.incident;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.si.target.component.HwComponent;
import oracle.sysman.emInternalSDK.si.target.server.entity.Server;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.entity.VirtualPlatform;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.IoDeviceConfig;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.PlatformConfig;
import oracle.sysman.emInternalSDK.si.target.virtualserver.entity.VirtualServer;
import oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.VirtConfig;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.extension.model.server.XServer;
import oracle.sysman.si.extension.model.virt.XVirtualPlatform;
import oracle.sysman.si.extension.model.virt.XVirtualServer;

/**
 * Get Related Servers and their components
 *
 */
public class RelatedServerTargets extends RelatedTargets
{
    /**
     * Each row pairs the service domain offering a named service with the guest domain consuming
     * it, matched on service name; the three branches cover switch, disk and console bindings of
     * the bound platform, and UNION drops duplicate pairs.
     */
    final private static String QUERY_LDOM_SERVICES_PROVIDERS = 
        "SELECT sc.serviceDomainName,s.consumerDomainName FROM XVirtualPlatform vp"
        + " JOIN vp.serviceConfigList sc JOIN vp.switchServiceBindingsConfigList s" 
        + " WHERE sc.serviceName=s.serviceName AND vp = :target"
        + " UNION SELECT sc.serviceDomainName,s.consumerDomainName FROM XVirtualPlatform vp"
        + " JOIN vp.serviceConfigList sc JOIN vp.diskServiceBindingsConfigList s" 
        + " WHERE sc.serviceName=s.serviceName AND vp = :target"
        + " UNION SELECT sc.serviceDomainName,s.consumerDomainName FROM XVirtualPlatform vp"
        + " JOIN vp.serviceConfigList sc JOIN vp.consoleServiceBindingsConfigList s" 
        + " WHERE sc.serviceName=s.serviceName AND vp = :target";

    /**
     * Underscore is a LIKE wildcard, so each one in the prefix is escaped with a backslash to
     * match only entity types that literally begin with oracle_si_hw_component_.
     */
    final private static String QUERY_HW_COMPONENTS =
        "SELECT p FROM HwComponent p WHERE p.parentMe = :parent AND"
        + " p.entityType LIKE 'oracle\\_si\\_hw\\_component\\_%' ESCAPE '\\'";
    public RelatedServerTargets (IncidentRelatedTargets repository) 
    {
        super(repository);
    }
    
    @Override
    public void getRelatedTargets(RelatedTargetNode relatedTargetsTree, Target target)
    {
        String targetType = target.getTargetType();

        // Unknown types add nothing to the tree. Platform, virtual server and host walks start
        // top-down at depth 0, so they add the target itself and then descend; server walks take
        // no depth.
        switch (targetType) {
        case "oracle_si_virtual_platform_map":
            getVirtualPlatformRelatedTargets(relatedTargetsTree, target, 0);
            break;
        case "oracle_si_virtual_server_map":
            getVirtualServerRelatedTargets(relatedTargetsTree, target, false, 0);
            break;
        case "oracle_si_server_map":
            getServerRelatedTargets(relatedTargetsTree, target);
            break;
        case "host":
        case "oracle_si_host_remote":
            getHostRelatedTargets(relatedTargetsTree, target, false, 0);
            break;
        default:
            break; // Do Nothing
        }
        
    }
    /** LDom Management
     * 
     */
    private Map<String, List<Object[]>> vpLDomsServicesProvider = new HashMap<>();

    /**
     * Returns the names of domains that provide a switch, disk or console service consumed by
     * guestName, in first-seen order and without duplicates. The query runs once per platform
     * GUID, and later calls for any guest of that platform reuse the cached rows.
     */
    private Set<String> getLDomsServicesProviders(XVirtualPlatform ldomsXVplat, String guestName)
    {
        List<Object[]> sp = vpLDomsServicesProvider.get(ldomsXVplat.getEntityGuid());
        if ( sp == null ) {
            // The result is cached even when it is empty, so a platform with no bindings is not
            // queried again.
            sp = repository.getEntityManager()
                .createQuery(QUERY_LDOM_SERVICES_PROVIDERS,
                             Object[].class)
                .setParameter("target", ldomsXVplat)
                .getResultList();
            vpLDomsServicesProvider.put(ldomsXVplat.getEntityGuid(), sp);
        }
 
        Set<String> ldomProviders = new LinkedHashSet<>();
        for ( Object [] e : sp ) {
            // e[0] is the provider and e[1] the consumer, following the SELECT order; for example
            // a row (primary, g1) adds primary when guestName is g1.
            if ( guestName.equals(e[1]) ) {
                // guest domain is a client of service provider domain
                ldomProviders.add((String)e[0]); // provider domain name
            }
        }

        return ldomProviders;
    }

    /**
     * Finds the domain owning the parent of one guest I/O device. Only virtual functions (VF) are
     * resolved: the first device in the list whose name equals the VF's parent name gives its
     * guest as the owner. Any other or null device type yields null, as does a VF whose parent is
     * not listed.
     */
    private String getDeviceOwner(IoDeviceConfig guestIoDevice, List<IoDeviceConfig> ioDevicesConfigList)
    {
        //
        // select the owner according to device type first
        //
        IoDeviceConfig.DeviceType deviceType = guestIoDevice.getDeviceType();
        String parentDevice = guestIoDevice.getParentName();

        if ( doDebug ) {
            repository.doLog("IO Device Type:", 
                    (deviceType!= null)?deviceType.toString():"null",
                    " Name: ", guestIoDevice.getName(),
                    " Parent:", parentDevice);
        }
        //
        // get the owner following the parent
        //
        for ( IoDeviceConfig ioDevice : ioDevicesConfigList ) {
            //
            // Get the DOM that owns the given device
            //
            if ( deviceType == null ) continue;
            
            // deviceType is fixed for the whole loop, so for a non-VF type every pass falls to
            // default and the method ends with null.
            switch ( deviceType ) {
            case VF:
                if ( parentDevice.equals(ioDevice.getName())) {
                    if ( doDebug ) {
                        repository.doLog("IO Device Owner: ",ioDevice.getGuest());
                    }
                    return ioDevice.getGuest();
                }
                break;
            default: break;
            }
        }
    

        return null;
    }
    
    /**
     * Collects the owners of the devices assigned to guestName in two passes: first it gathers
     * that guest's devices, then it resolves each one through getDeviceOwner against the full
     * platform list. Example: guest g1 holds VF vf0 whose parent pf0 belongs to primary, so the
     * result is {primary}.
     */
    private Set<String> getLDomsIoDevicesOwners(XVirtualPlatform ldomsXVplat, String guestName)
    {   
        Set<String> devicesOwners = new LinkedHashSet<>();
        LinkedList<IoDeviceConfig> guestIoDevices = new LinkedList<>();

        List<IoDeviceConfig> ioDevicesConfigList = ldomsXVplat.getIoDeviceConfigList();
        //
        // get the I/O Devices owned by the current guest domain
        //
        for ( IoDeviceConfig ioDevice : ioDevicesConfigList ) {
            if ( guestName.equals(ioDevice.getGuest()) ) {
                guestIoDevices.add(ioDevice);
            }
        }
        //
        // get the device owners
        //
        for ( IoDeviceConfig guestIoDevice : guestIoDevices ) {
            
            String owner = getDeviceOwner(guestIoDevice, ioDevicesConfigList);
            // Devices whose owner cannot be resolved are dropped, and the set keeps each owner
            // once.
            if ( owner != null ) {
                devicesOwners.add(owner);
            }
        }
        
        return devicesOwners;
    }
    
    /**
     * From an LDom guest, follows its first deployed_on association to a zones virtual platform,
     * then the server managing that platform (the global zone), then the global zone's first
     * deployed_on association to a host. Each hop returns quietly on no association, an unexpected
     * type or an unresolved GUID. The host is passed with isBottomUp true, under which
     * getHostRelatedTargets adds no node and does not descend.
     */
    private void getVirtualHostRelatedTargets(RelatedTargetNode targetsTree, XVirtualServer ldomGuest, Integer topoDepth)
    {
        if ( !isNewTarget("getVirtualHostRelatedTargets", topoDepth, ldomGuest) ) return;
        
        List<ManageableEntity> meList = 
                repository.getAssociatedDstEntities(ldomGuest.getEntityGuid(), 
                                                    "deployed_on");        
        if (meList.isEmpty()) return;
        
        // Only the first associated entity is followed; any others are ignored.
        ManageableEntity me = meList.listIterator().next();
        
        repository.doLog("*** Associated Target:", me.getEntityName());
        
        String targetGUID = me.getEntityGuid();
        String targetType = me.getEntityType();
        
        repository.doLog("Got Assocs: found  Target GUID: ", targetGUID, " of Type:", targetType);
        
        // Only a virtual platform map can lead on to a global zone.
        if (!targetType.equals("oracle_si_virtual_platform_map")) return;
        
        XVirtualPlatform zonesXVplatform = (XVirtualPlatform)repository.getTargetByGUID(targetGUID);
        if (zonesXVplatform == null) return;
        
        Server globalZone = zonesXVplatform.getServerManagedBy();
        
        if (globalZone == null) return;
        
        repository.doLog("Globale Zone: ", globalZone.getTargetName());
        
        XVirtualServer gzTarget = (XVirtualServer)repository.getTargetByGUID(globalZone.getTargetGuid());
        if (gzTarget == null) return;
        
        List<ManageableEntity> hostEntities =
                repository.getAssociatedDstEntities(globalZone.getTargetGuid(),
                                                    "deployed_on");
        if (hostEntities == null || hostEntities.isEmpty()) return;
        
        ManageableEntity hostEntity = hostEntities.iterator().next();
        
        repository.doLog("Associated Zone DST Target:", hostEntity.getEntityName());
        
        String hostTargetGUID = hostEntity.getEntityGuid();
        String zeTargetType = hostEntity.getEntityType();
        
        if (doDebug) {
            repository.doLog("Got Assoc: Target GUID: ", hostTargetGUID, " of Type:", zeTargetType);
        }
        
        // The global zone must run on a local or remote host target.
        if (!zeTargetType.equals("host") && !zeTargetType.equals("oracle_si_host_remote")) return;
        
        if (doDebug) {
            repository.doLog("Lookup for DB host:", hostTargetGUID);
        }
        
        XHost xHost = (XHost)repository.getTargetByGUID(hostTargetGUID);
        if (xHost == null) return;
        
        getHostRelatedTargets(targetsTree, xHost, true, topoDepth + 1);
    }
    
    /**
     * Adds the platform node and descends by virtualization type. LDom platforms lead to their
     * hosting physical server. Zone platforms lead to the physical server when there is one,
     * otherwise to the virtual server they are deployed on, and other types stop here.
     */
    private void getVirtualPlatformRelatedTargets(RelatedTargetNode targetsTree, Target target, Integer topoDepth)
    {
        if ( !isNewTarget("getVirtualPlatformRelatedTargets", topoDepth, target) ) return;
        
        XVirtualPlatform xVirtPlatform = (XVirtualPlatform)repository.getTargetByGUID(target.getTargetGuid());

        // The node is added before the config check, so a platform without config still appears,
        // only without children.
        RelatedTargetNode currentNode = repository.addNode(targetsTree, xVirtPlatform);
        PlatformConfig vPlatConfig = xVirtPlatform.getPlatformConfig();
        if ( vPlatConfig == null ) return;
        PlatformConfig.VirtualizationType virtType = vPlatConfig.getVirtualizationType();
        
        if ( doDebug ) repository.doLog( "Virt Type : ", 
                                         virtType.toString(),
                                         " for ",
                                         xVirtPlatform.getTargetName() );
        XServer phyServer = xVirtPlatform.getHostingPhysicalServer();
        
        switch ( virtType ) {
        case LDOM:
            if ( phyServer != null ) getServerRelatedTargets(currentNode, phyServer);
            break;
        case ZONE:
            if ( phyServer != null ) {
                // A zone vplatform can be deployed into a physical server. 
                repository.doLog("Zones Virtual Platform on bare metal server: ", phyServer.getTargetName());
                getServerRelatedTargets(currentNode, phyServer);
            }
            else {
                // Or into a virtual server (LDom zones).
                VirtualServer zonesVirtServer = xVirtPlatform.getVirtualServerDeployedOn();
                repository.doLog("Zones Virtual Platform on Virtual server: ",
                                 (zonesVirtServer != null) ? zonesVirtServer.getEntityName() : "null");
                // zonesVirtServer may be null here; getVirtualServerRelatedTargets returns at once
                // for a null target.
                getVirtualServerRelatedTargets(currentNode, zonesVirtServer, false, topoDepth + 1);
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Find the platform a virtual server is deployed on.
     * @param vs the virtual server.
     * @return the virtual platform or null.
     */
    private VirtualPlatform getVirtualPlatform(XVirtualServer vs) {
        EntityManager em = repository.getEntityManager();
        // When the lazy relation is already loaded, the getter is used directly. Otherwise a query
        // loads the platform, and the EclipseLink left-join-fetch hint pulls its platformConfig in
        // the same query. With several rows only the first is returned; none gives null.
        if ( !em.getEntityManagerFactory().getPersistenceUnitUtil().isLoaded(vs, "deployedOnVirtualPlatform") ) {
            final TypedQuery<VirtualPlatform> q = 
                em.createQuery("SELECT vp from XVirtualPlatform vp,XVirtualServer vs WHERE vp IN (vs.deployedOnVirtualPlatform) AND vs=:target", 
                        VirtualPlatform.class);
            q.setParameter("target", vs);
            q.setHint("eclipselink.left-join-fetch", "vp.platformConfig");
            final List<VirtualPlatform> r = q.getResultList();
            return r.isEmpty() ? null : r.get(0);
        }
        else {
            return vs.getVirtualPlatformDeployedOn();
        }
    }
    
    /**
     * Adds the virtual server node, then its platform branch unless skipPlatform is set, then for
     * LDom guests the sibling domains it depends on. Siblings are walked with skipPlatform true,
     * because their shared platform has already been walked from the calling guest. The node stays
     * even when there is no platform or no virt config, since those checks come after addNode.
     */
    private void getVirtualServerRelatedTargets(RelatedTargetNode targetsTree, Target target, boolean skipPlatform, Integer topoDepth)
    {
        // A null target, such as a zone platform deployed on no virtual server, adds nothing.
        if ( target == null ) return;
        if ( !isNewTarget("getVirtualServerRelatedTargets", topoDepth, target) ) return;

        XVirtualServer xVirtServer = (XVirtualServer)repository.getTargetByGUID(target.getTargetGuid());
        RelatedTargetNode currentNode = repository.addNode(targetsTree, xVirtServer);
        
        VirtualPlatform virtPlatform = getVirtualPlatform(xVirtServer);
        
        if ( virtPlatform == null ) return;

        if ( !skipPlatform ) getVirtualPlatformRelatedTargets(currentNode, virtPlatform, topoDepth + 1);
        
        // The platform is resolved again by GUID as an XVirtualPlatform, which carries the service
        // bindings, I/O device list and guests used below.
        XVirtualPlatform xVirtPlatform = 
                (XVirtualPlatform)repository.getTargetByGUID(virtPlatform.getTargetGuid());
        
        VirtConfig vServerConfig = xVirtServer.getVirtConfig();
        if ( vServerConfig == null ) return;
        VirtConfig.VirtualizationType virtType = vServerConfig.getVirtualizationType();
        
        if ( doDebug ) repository.doLog( "Virt Type : ", 
                                         virtType.toString(),
                                         " for ",
                                         xVirtServer.getTargetName() );
        String guestName = vServerConfig.getGuestName();
        
        // Only LDom guests look for dependent domains; other types end after the platform branch.
        switch ( virtType ) {
        case LDOM:
            Set<String> servicesProviders = getLDomsServicesProviders(xVirtPlatform, guestName);
            Set<String> devicesOwners = getLDomsIoDevicesOwners(xVirtPlatform, guestName);
            
            // do related targets for owners and providers
            final EntityManager em = repository.getEntityManager();
            List<XVirtualServer> ldomGuests;
            // When the guests relation is not loaded yet, the guests are queried with their
            // virtConfig fetched in the same query, since each guest's config is read in the loop
            // below.
            if ( !em.getEntityManagerFactory().getPersistenceUnitUtil().isLoaded(xVirtPlatform, "guests") ) {
                TypedQuery<XVirtualServer> q =
                    em.createQuery("SELECT vs FROM XVirtualServer vs, XVirtualPlatform vp WHERE vs IN (vp.guests) AND vp=:target",
                                   XVirtualServer.class);
                q.setParameter("target",xVirtPlatform);
                q.setHint("eclipselink.left-join-fetch","vs.virtConfig");
                ldomGuests = q.getResultList();
            }
            else {
                ldomGuests = xVirtPlatform.getGuests();
            }
            /* Include only the service providers and the devices owners
             * of the current guest domain
             */
            for ( XVirtualServer ldomGuest : ldomGuests ) {

                VirtConfig vsConfig = ldomGuest.getVirtConfig();
                String vsName = vsConfig.getGuestName();
                /*
                 * Skip self
                 */
                if ( guestName.equals(vsName) ) continue;

                // A guest is followed if it provides a service to this guest or owns the parent of
                // one of its devices; with providers {primary} and owners {io1}, guests primary
                // and io1 are walked and all others are only logged.
                if ( servicesProviders.contains(vsName) || 
                        devicesOwners.contains(vsName) ) {
                    
                    if ( doDebug ) repository.doLog("Adding LDom Provider Domain: ",
                                                    ldomGuest.getTargetName());
                    
                    // Each dependent domain is walked as a virtual server under this node, then
                    // checked for a zone host through getVirtualHostRelatedTargets, both calls one
                    // level deeper.
                    getVirtualServerRelatedTargets(currentNode, ldomGuest, true, topoDepth + 1);
                    getVirtualHostRelatedTargets(currentNode, ldomGuest, topoDepth + 1);
                }
                else {
                    if ( doDebug ) repository.doLog("Skip Guest LDom Domain: ", ldomGuest.getTargetName());
                }
            }
            break;
        default:
            break;
        }
        
    }

    /**
     * Returns the hardware component entities whose parentMe is t, taken directly from the query
     * result.
     */
    private List<HwComponent> getHwComponents(final Target t) {
        return repository.getEntityManager()
                 .createQuery(QUERY_HW_COMPONENTS, HwComponent.class)
                 .setParameter("parent", t)
                 .getResultList();
    }

    /**
     * Adds the server node and walks upward from it: a PDOM physical server is added and walked as
     * a child of this node, and associated racks are added after that. It takes no depth and calls
     * no isNewTarget, so the recursion ends only when getPhysicalServer returns null.
     */
    private void getServerRelatedTargets(RelatedTargetNode targetsTree, Target target)
    {

        if ( target == null ) return;
        
        XServer xServer = (XServer)repository.getTargetByGUID(target.getTargetGuid());
        RelatedTargetNode currentNode = repository.addNode(targetsTree, xServer );
        
        if ( doDebug ) repository.doLog( "getServerRelatedTargets:  Xserver: [",
                                       xServer.getEntityName(),
                                       ":",
                                       xServer.getEntityType(),
                                       ":",
                                       xServer.getEntityGuid(),
                                       "]" );
                /* 
         * Get all the associated target components
         */
        List<HwComponent> tcList = getHwComponents(xServer);
        if (  tcList != null ) {
            Integer tgtCount = tcList.size();
            repository.doLog( "Got HW server #", tgtCount.toString(),
                                   " TGT for ", 
                                   xServer.getTargetName() );
            // Hardware components are only counted and logged here; none of them becomes a node.
            for ( HwComponent hwComp : tcList ) {
                if ( doDebug ) repository.doLog( "getServerRelatedTargets: HW TC: [",
                                              hwComp.getEntityName(),
                                              ":",
                                              hwComp.getEntityType(),
                                              ":",
                                              hwComp.getEntityGuid(),
                                              ":isTarget=",
                                              (hwComp.isTarget())?"yes":"no",
                                              "]"
                                            );

            }
        }
        else {
            repository.doLog( "No HW server TG for ", 
                    xServer.getTargetName() );
        }
        if ( doDebug ) repository.doLog( "Check HW servers for ", xServer.getTargetName() );        
        
        Server physicalServer = xServer.getPhysicalServer();
        if ( physicalServer != null ) {
            repository.doLog("Found PDOM physical server ", physicalServer.getTargetName() );
            getServerRelatedTargets(currentNode, physicalServer);
        }
        
        List<ManageableEntity> meList =
                repository.getAssociatedDstEntities(target.getTargetGuid(),
                                                    "app_composite_contains");
        
        for (ManageableEntity me : meList) {
            
            if ( doDebug ) repository.doLog( "XServer: associated Dst Entity: [",
                                       me.getEntityName(),
                                       "] Type: [",
                                       me.getEntityType() );
            String targetType = me.getEntityType();
            // currentNode is reassigned for each rack, so a second rack would nest under the first
            // rather than under the server.
            switch (targetType) {
            case "oracle_si_rack":
                // The Rack is a parent - add a node for it
                currentNode = repository.addNode(currentNode, me);
                break;
            default:
            }
            
            
        }
    }
 
    /**
     * isNewTarget runs before the null check, so it also receives null targets. Top-down walks add
     * the host node and descend to the virtual server the host runs on, or failing that to its
     * physical server. Bottom-up walks, reached from a zone's global zone, only log the host.
     */
    private void getHostRelatedTargets(RelatedTargetNode targetsTree, Target target, boolean isBottomUp, Integer topoDepth)
    {
        if ( !isNewTarget("getHostRelatedTargets", topoDepth, target) ) return;
        
        if ( target == null ) return;
        
        XHost xHost = (XHost)repository.getTargetByGUID(target.getTargetGuid());
        
        repository.doLog( "Host ",
                   xHost.getTargetName(),
                   " running on ARCH ",
                   xHost.getCPUArchitecture() );
        
        if (!isBottomUp) {
            
            RelatedTargetNode currentNode;
            currentNode = repository.addNode(targetsTree, xHost);
        
            VirtualServer hostVserver = xHost.getVirtualServerDeployedOn();
        
            if ( hostVserver != null ) {
                repository.doLog( "Virtual Server :", hostVserver.getTargetName() );
                getVirtualServerRelatedTargets(currentNode, hostVserver, false, topoDepth + 1);
            }
            else {
                Server phyServer = xHost.getServerDeployedOn();
        
                if ( phyServer != null ) {
                    repository.doLog("Physical Server :", phyServer.getTargetName());
                    getServerRelatedTargets(currentNode, phyServer);
                }
            }
        }
    } 
    
    /*
     * Create Filtered list for reported incidents location
     */
    private void getLinkedTargets(RelatedTargetNode currentNode, RelatedTargetNode outTargetNodes, Integer level)
    {        
        // Copies the tree below currentNode into the tree rooted at outTargetNodes. Each child's
        // entities are chained: the node returned by addTarget becomes the parent of the next
        // entity, and only a child's first entity gets isFirstTarget true. Non-leaf children
        // recurse with the last node returned, so their descendants attach below it; level is only
        // increased and passed on.
        RelatedTargetNode workTargetNode = outTargetNodes;
        
        for (RelatedTargetNode xNode : currentNode.getChildren()) {
            // Reset for each child, so siblings each start at outTargetNodes rather than below the
            // previous sibling's chain.
            workTargetNode = outTargetNodes;
            Map<String, ManageableEntity> targetsItems = xNode.getEntities();
            boolean isFirstTarget = true;
            
            for (String targetGUID : targetsItems.keySet()) {
                
                ManageableEntity xTarget = targetsItems.get(targetGUID);
                
                String entityType = xTarget.getEntityType();
                
                // The host cases fall through to default, so every entity type takes the same
                // path.
                switch (entityType) {
                case "host":
                case "oracle_si_host_remote":
                default:
                    workTargetNode = repository.addTarget(workTargetNode, xTarget, isFirstTarget);
                    isFirstTarget = false;
                    break;
                }             
            }
            if ( !xNode.isLeaf() ) {
                getLinkedTargets(xNode, workTargetNode, level + 1);                
            }
        }
    }
    
    @Override
    public void getFilteredTargets(RelatedTargetNode clientTargets, RelatedTargetNode sourceTargets)
    {
         // Starts the copy at level 0; clientTargets is walked and its entries are added under
         // sourceTargets.
         getLinkedTargets(clientTargets, sourceTargets, 0);
    }
}
