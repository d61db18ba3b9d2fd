package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.PhysicalServerTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * A target populator for {@code ClusterTarget}, also linking the physical servers the cluster
 * contains ({@code app_composite_contains}).
 */
public class ClusterTargetPopulator implements TargetPopulator
{
    private static final Logger s_log = Logger.getLogger(ClusterTargetPopulator.class);

    /**
     * Singleton (initialization on demand).
     * Threadsafe - relying on Java class-loading concurrency.
     */
    private static final class SingletonClusterTargetPopulator
    {
        static final ClusterTargetPopulator instance = new ClusterTargetPopulator();
    }
    public static ClusterTargetPopulator instance()
    {
        return SingletonClusterTargetPopulator.instance;
    }
    private ClusterTargetPopulator()
    {}
    /**
     * {@inheritDoc}
     */
    @Override
    public void populate(TargetInstance inst, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        // Any other type is ignored without error.
        if (!"oracle_nimbula_cluster".equals(inst.getType()))
        {
            return;
        }
        s_log.info("Cluster target populator: " + inst.getName());

        Pair<String, String> clusterId = new Pair<String, String>(inst.getName(), inst.getType());
        ClusterTarget cluster = null;
        // A proxy is left here when the site listed this cluster first; reusing it keeps its link
        // to the site.
        if (partialTargets.containsKey(clusterId))
        {
            cluster = (ClusterTarget)partialTargets.get(clusterId);
            cluster.setTargetInstance(inst);
            partialTargets.remove(clusterId);
        }
        else
        {
            cluster = new ClusterTarget(inst);
        }

        cluster.setAgentUrl(req.getAgentUrl());
        cluster.setAgentTargetName(req.getAgentTargetName());
        cluster.setSlaveAgentUrls(req.getSlaveAgentUrls());
        cluster.setNimbulaId(inst.getProperty("NimbulaID"));
        // Clusters are told apart by their subnet (see the site sync).
        cluster.setSubnet(inst.getProperty("Subnet"));

        targets.put(clusterId, cluster);

        _populateAssocTarget(cluster, targets, partialTargets);
    }
    /**
     * Populates the physical servers contained in the cluster, in both directions.
     */
    private void _populateAssocTarget(ClusterTarget cluster, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        Vector<AssocTargetInstance> assocs = cluster.getTargetInstance().getAssocTargetInstances();

        //no associations to populate, just return
        if (SdkViServiceUtil.isNullOrEmpty(assocs))
        {
            s_log.info("No associations to populate for target: " + cluster.toShortString());
            return;
        }

        for (AssocTargetInstance assoc : assocs)
        {
            if ("app_composite_contains".equals(assoc.getAssociationName())
                && "oracle_si_server".equals(assoc.getAssocTgtType()))
            {
                Pair<String, String> psId = new Pair<String, String>(assoc.getAssocTgtName(), assoc.getAssocTgtType());
                PhysicalServerTarget phySvr = null;
                if (targets.containsKey(psId))
                {
                    phySvr = (PhysicalServerTarget)targets.get(psId);
                }
                else if (partialTargets.containsKey(psId))
                {
                    phySvr = (PhysicalServerTarget)partialTargets.get(psId);
                }
                else
                {
                    phySvr = new PhysicalServerTarget(assoc.getAssocTgtName());
                    partialTargets.put(psId, phySvr);
                }
                cluster.addPhysicalServer(phySvr);
                phySvr.setCluster(cluster);
            }
        }
    }
}
