package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualServerTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * A target populator for {@code VirtualServerTarget}.
 * Also responsible for populating associations.
 */
public class VirtualServerTargetPopulator implements TargetPopulator
{
    private static final Logger s_log = Logger.getLogger(VirtualServerTargetPopulator.class);

    /**
     * Singleton (initialization on demand).
     * Threadsafe - relying on Java class-loading concurrency.
     */
    private static final class SingletonVirtualServerTargetPopulator
    {
        static final VirtualServerTargetPopulator instance = new VirtualServerTargetPopulator();
    }
    public static VirtualServerTargetPopulator instance()
    {
        return SingletonVirtualServerTargetPopulator.instance;
    }   
    private VirtualServerTargetPopulator()
    {}
    /**
     * {@inheritDoc}
     */
    @Override
    public void populate(TargetInstance inst, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        // Any other type is ignored without error.
        if (!"oracle_si_virtual_server".equals(inst.getType()))
        {
            return;
        }
        s_log.info("Virtual server target populator: " + inst.getName()); 
        
        Pair<String, String> vsId = new Pair<String, String>(inst.getName(), inst.getType());
        //Check to see if the virt target was already present in the set of partial targets.
        VirtualServerTarget virtSvr = null;
        // A proxy is left here when a virtual platform association elsewhere named this server
        // first; it is reused so existing references stay valid.
        if (partialTargets.containsKey(vsId))
        {
            virtSvr = (VirtualServerTarget)partialTargets.get(vsId);
            virtSvr.setTargetInstance(inst);
            //can already remove it from the set of partial targets
            partialTargets.remove(vsId);
        }
        else
        {
            //target not seen before, create it
            virtSvr = new VirtualServerTarget(inst);
        }
        
        virtSvr.setAgentUrl(req.getAgentUrl());
        virtSvr.setAgentTargetName(req.getAgentTargetName());
        virtSvr.setSlaveAgentUrls(req.getSlaveAgentUrls());
        virtSvr.setNimbulaId(inst.getProperty("NimbulaID"));
        
        // The tenant is taken from the cost center property; it is set whether or not that
        // property exists.
        virtSvr.setTenant(inst.getProperty("orcl_gtp_cost_center"));
        
        // Put into the full set before associations are processed, so later lookups find this
        // server rather than a proxy.
        targets.put(vsId, virtSvr);
        
        _populateAssocTarget(virtSvr, req, targets, partialTargets);
    }
    /**
     * Populates the virtual platform association ({@code deployed_on}) of the virtual server.
     * @param virtSvr
     * @param req
     * @param targets
     * @param partialTargets
     */
    private void _populateAssocTarget(VirtualServerTarget virtSvr, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        TargetInstance inst = virtSvr.getTargetInstance();
        Vector<AssocTargetInstance> assocs = inst.getAssocTargetInstances();
        
        //no associations to populate, just return
        if (SdkViServiceUtil.isNullOrEmpty(assocs))
        {
            s_log.info("No associations to populate for target: " + virtSvr.toShortString()); 
            return;
        }
        
        //go over associations and make proxy objects if needed
        for (AssocTargetInstance assoc:assocs)
        {
            //Get the association name and the associated target instance, to see if we already have those targets
            String association = assoc.getAssociationName();
            
            if ("deployed_on".equals(association))
            {
                // The platform key uses the type given in the association; it only matches the
                // platform's own entry if both types are equal.
                Pair<String, String> vpId = new Pair<String, String>(assoc.getAssocTgtName(), assoc.getAssocTgtType());
                VirtualPlatformTarget virtPlatform = null;
                //is it perhaps already fetched ?
                if (targets.containsKey(vpId))
                {
                    virtPlatform = (VirtualPlatformTarget)targets.get(vpId);
                }
                //otherwise reuse the existing proxy or create one
                else
                {
                    if (partialTargets.containsKey(vpId))
                    {
                        virtPlatform = (VirtualPlatformTarget)partialTargets.get(vpId);
                    }
                    else
                    {
                        //create virtual platform proxy
                        virtPlatform = new VirtualPlatformTarget(assoc.getAssocTgtName());
                        // Registered as partial so the virtual platform populator can later fill
                        // in this same object and keep the servers added to it.
                        partialTargets.put(vpId, virtPlatform);
                    }
                }
                // With several deployed_on entries the server is added to each platform, but
                // setVirtualPlatform keeps only the last one.
                virtPlatform.addVirtualServer(virtSvr);
                virtSvr.setVirtualPlatform(virtPlatform);
            }
        }
    }
}
