package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * A target populator for VirtualPlatformTarget, also filling its deployed_on link to a physical
 * server.
 */
public class VirtualPlatformTargetPopulator implements TargetPopulator
{
    private static final Logger s_log = Logger.getLogger(VirtualPlatformTargetPopulator.class);

    /**
     * Singleton (initialization on demand).
     * Threadsafe - relying on Java class-loading concurrency.
     */
    private static final class SingletonVirtualPlatformTargetPopulator
    {
        static final VirtualPlatformTargetPopulator instance = new VirtualPlatformTargetPopulator();
    }
    public static VirtualPlatformTargetPopulator instance()
    {
        return SingletonVirtualPlatformTargetPopulator.instance;
    }   
    private VirtualPlatformTargetPopulator()
    {}
    /**
     * {@inheritDoc}
     */
    @Override
    public void populate(TargetInstance inst, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        // Any other type is ignored without error.
        if (!"oracle_si_virtual_platform".equals(inst.getType()))
        {
            return;
        }
        s_log.info("Virtual platform target populator: " + inst.getName()); 
        
        Pair<String, String> vpId = new Pair<String, String>(inst.getName(), inst.getType());
        //Check to see if the virt target was already present in the set of partial targets.
        VirtualPlatformTarget virtPlatform = null;
        // A proxy is left here when a virtual server named this platform first; reusing it keeps
        // the virtual servers already attached to it.
        if (partialTargets.containsKey(vpId))
        {
            virtPlatform = (VirtualPlatformTarget)partialTargets.get(vpId);
            virtPlatform.setTargetInstance(inst);
            //can already remove it from the set of partial targets
            partialTargets.remove(vpId);
        }
        else
        {
            //target not seen before, create it
            virtPlatform = new VirtualPlatformTarget(inst);
        }
        
        // No NimbulaID is copied for virtual platforms, unlike the other populators.
        virtPlatform.setAgentUrl(req.getAgentUrl());
        virtPlatform.setAgentTargetName(req.getAgentTargetName());
        virtPlatform.setSlaveAgentUrls(req.getSlaveAgentUrls());
        
        // Put into the full set before associations are processed, so a server populated later
        // links to this object.
        targets.put(vpId, virtPlatform);
        
        _populateAssocTarget(virtPlatform, req, targets, partialTargets);
    }
    /**
     * Populates the physical server association ({@code deployed_on}) of the virtual platform.
     * @param virtPlatform
     * @param req
     * @param targets
     * @param partialTargets
     */
    private void _populateAssocTarget(VirtualPlatformTarget virtPlatform, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        TargetInstance inst = virtPlatform.getTargetInstance();
        Vector<AssocTargetInstance> assocs = inst.getAssocTargetInstances();
        
        //no associations to populate, just return
        if (SdkViServiceUtil.isNullOrEmpty(assocs))
        {
            s_log.info("No associations to populate for target: " + virtPlatform.toShortString()); 
            return;
        }
        
        //go over associations and make proxy objects if needed
        for (AssocTargetInstance assoc:assocs)
        {
            //Get the association name and the associated target instance, to see if we already have those targets
            String association = assoc.getAssociationName();
            
            // setPhysicalServer replaces any earlier value, so with several deployed_on entries
            // the last one wins on this platform.
            if ("deployed_on".equals(association))
            {
                Pair<String, String> psId = new Pair<String, String>(assoc.getAssocTgtName(), assoc.getAssocTgtType());
                PhysicalServerTarget phySvr = null;
                //is it perhaps already fetched ?
                if (targets.containsKey(psId))
                {
                    phySvr = (PhysicalServerTarget)targets.get(psId);
                }
                //otherwise reuse the existing proxy or create one
                else
                {
                    if (partialTargets.containsKey(psId))
                    {
                        phySvr = (PhysicalServerTarget)partialTargets.get(psId);
                    }
                    else
                    {
                        //create physical server proxy
                        phySvr = new PhysicalServerTarget(assoc.getAssocTgtName());
                        // Registered as partial so the physical server populator can later fill in
                        // this same object.
                        partialTargets.put(psId, phySvr);
                    }
                }
                virtPlatform.setPhysicalServer(phySvr);
                // The link is set in both directions so it can be walked from either side.
                phySvr.setVirtualPlatform(virtPlatform);
            }
        }
    }
}
