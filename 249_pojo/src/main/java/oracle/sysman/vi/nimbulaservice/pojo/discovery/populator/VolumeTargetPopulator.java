package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.VolumeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * A target populator for {@code VolumeTarget}
 */
public class VolumeTargetPopulator implements TargetPopulator 
{
    private static final Logger s_log = Logger.getLogger(VolumeTargetPopulator.class);

    /**
     * Singleton (initialization on demand).
     * Threadsafe - relying on Java class-loading concurrency.
     */
    private static final class SingletonVolumeTargetPopulator
    {
        static final VolumeTargetPopulator instance = new VolumeTargetPopulator();
    }
    public static VolumeTargetPopulator instance()
    {
        return SingletonVolumeTargetPopulator.instance;
    }   
    private VolumeTargetPopulator()
    {}
    /**
     * {@inheritDoc}
     */
    @Override
    public void populate(TargetInstance inst, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        // Any other type is ignored without error.
        if (!"oracle_nimbula_volume".equals(inst.getType()))
        {
            return;
        }
        s_log.info("Volume target populator: " + inst.getName()); 
        
        Pair<String, String> volId = new Pair<String, String>(inst.getName(), inst.getType());
        //Check to see if the volume was already present in the set of partial targets.
        VolumeTarget vol = null;
        // A proxy is left here when a storage pool listed this volume first; reusing it keeps its
        // link to the pool.
        if (partialTargets.containsKey(volId))
        {
            vol = (VolumeTarget)partialTargets.get(volId);
            vol.setTargetInstance(inst);
            //can already remove it from the set of partial targets
            partialTargets.remove(volId);
        }
        else
        {
            //volume not seen before, create it
            vol = new VolumeTarget(inst);
        }
        
        // Slave agent URLs are not copied for volumes, unlike the other populators.
        vol.setAgentUrl(req.getAgentUrl());
        vol.setAgentTargetName(req.getAgentTargetName());
        vol.setNimbulaId(inst.getProperty("NimbulaID"));
        
        // Volumes have no associations of their own here; the pool-to-volume link is made only
        // from the storage pool side.
        targets.put(volId, vol);
    }
}
