package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.StoragePoolTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VolumeTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * A target populator for {@code StoragePoolTarget}.
 * Also responsible for populating associations.
 */
public class StoragePoolTargetPopulator implements TargetPopulator 
{
    /**
     * One logger shared by every call, since the populator itself is a singleton.
     */
    private static final Logger s_log = Logger.getLogger(StoragePoolTargetPopulator.class);

    /**
     * Singleton (initialization on demand).
     * Threadsafe - relying on Java class-loading concurrency.
     */
    private static final class SingletonStoragePoolTargetPopulator
    {
        static final StoragePoolTargetPopulator instance = new StoragePoolTargetPopulator();
    }
    public static StoragePoolTargetPopulator instance()
    {
        return SingletonStoragePoolTargetPopulator.instance;
    }   
    private StoragePoolTargetPopulator()
    {}
    /**
     * {@inheritDoc}
     */
    @Override
    public void populate(TargetInstance inst, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        // Any other type is ignored without error, so callers may pass every instance to every
        // populator.
        if (!"oracle_si_storage_pool".equals(inst.getType()))
        {
            return;
        }
        s_log.info("Storage Pool target populator: " + inst.getName()); 
        
        // Targets are keyed by name and type together; two targets with the same name but
        // different types stay separate.
        Pair<String, String> poolId = new Pair<String, String>(inst.getName(), inst.getType());
        //Check to see if the storage pool target was already present in the set of partial targets.
        StoragePoolTarget pool = null;
        // A proxy is left here when another target's association named this pool before the pool
        // itself was populated; reusing it keeps the links already made to it.
        if (partialTargets.containsKey(poolId))
        {
            pool = (StoragePoolTarget)partialTargets.get(poolId);
            pool.setTargetInstance(inst);
            //can already remove it from the set of partial targets
            partialTargets.remove(poolId);
        }
        else
        {
            //pool not seen before, create it
            pool = new StoragePoolTarget(inst);
        }
        
        pool.setAgentUrl(req.getAgentUrl());
        pool.setAgentTargetName(req.getAgentTargetName());
        pool.setSlaveAgentUrls(req.getSlaveAgentUrls());
        pool.setNimbulaId(inst.getProperty("NimbulaID"));
        
        // Put into the full set before associations are processed, so later lookups by volumes
        // find the complete pool rather than making a proxy.
        targets.put(poolId, pool);
        
        _populateAssocTarget(pool, req, targets, partialTargets);
    }
    /**
     * Populates the volume associations ({@code app_composite_contains}) of the storage pool.
     * @param pool
     * @param req
     * @param targets
     * @param partialTargets
     */
    private void _populateAssocTarget(StoragePoolTarget pool, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        TargetInstance inst = pool.getTargetInstance();
        Vector<AssocTargetInstance> assocs = inst.getAssocTargetInstances();
        
        //no associations to populate, just return
        if (SdkViServiceUtil.isNullOrEmpty(assocs))
        {
            s_log.info("No associations to populate for target: " + pool.toShortString()); 
            return;
        }
        
        //go over associations and make proxy objects if needed
        for (AssocTargetInstance assoc:assocs)
        {
            //Get the association name and the associated target instance, to see if we already have those targets
            String association = assoc.getAssociationName();
            
            if ("app_composite_contains".equals(association))
            {
                // The volume key uses the type given in the association, so it only matches a
                // volume target if that type equals the one the volume populator keys by.
                Pair<String, String> volId = new Pair<String, String>(assoc.getAssocTgtName(), assoc.getAssocTgtType());
                VolumeTarget vol = null;
                //volume target was already created and is perhaps hooked up with other targets
                if (targets.containsKey(volId))
                {
                    vol = (VolumeTarget)targets.get(volId);
                }
                //a proxy may already exist among the partial targets
                else if (partialTargets.containsKey(volId))
                {
                    vol = (VolumeTarget)partialTargets.get(volId);
                }
                else
                {
                    //create volume proxy
                    vol = new VolumeTarget(assoc.getAssocTgtName());
                    // Registered as partial so the volume populator can later fill in this same
                    // object instead of creating a second one.
                    partialTargets.put(volId, vol);
                }
                // Both directions are set on every pass; a duplicate association entry calls
                // addVolume twice for the same volume.
                pool.addVolume(vol); 
                vol.setStoragePool(pool);
            }
        }
    }
}
