package oracle.sysman.vi.nimbulaservice.pojo.discovery.populator;

import java.util.Map;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.Target;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaservice.pojo.util.Pair;

/**
 * A target populator for {@code SiteTarget}, also linking the clusters and orchestrations the
 * site contains ({@code app_composite_contains}).
 */
public class SiteTargetPopulator implements TargetPopulator
{
    private static final Logger s_log = Logger.getLogger(SiteTargetPopulator.class);

    /**
     * Singleton (initialization on demand).
     * Threadsafe - relying on Java class-loading concurrency.
     */
    private static final class SingletonSiteTargetPopulator
    {
        static final SiteTargetPopulator instance = new SiteTargetPopulator();
    }
    public static SiteTargetPopulator instance()
    {
        return SingletonSiteTargetPopulator.instance;
    }
    private SiteTargetPopulator()
    {}
    /**
     * {@inheritDoc}
     */
    @Override
    public void populate(TargetInstance inst, DiscoveryRequest req, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        // Any other type is ignored without error.
        if (!"oracle_nimbula_site".equals(inst.getType()))
        {
            return;
        }
        s_log.info("Site target populator: " + inst.getName());

        Pair<String, String> siteId = new Pair<String, String>(inst.getName(), inst.getType());
        SiteTarget site = null;
        // A proxy is left here when a cluster or orchestration named this site first.
        if (partialTargets.containsKey(siteId))
        {
            site = (SiteTarget)partialTargets.get(siteId);
            site.setTargetInstance(inst);
            partialTargets.remove(siteId);
        }
        else
        {
            site = new SiteTarget(inst);
        }

        site.setAgentUrl(req.getAgentUrl());
        site.setAgentTargetName(req.getAgentTargetName());
        site.setSlaveAgentUrls(req.getSlaveAgentUrls());
        site.setNimbulaId(inst.getProperty("NimbulaID"));

        // Put into the full set before associations are processed, so members populated later
        // link to this object.
        targets.put(siteId, site);

        _populateAssocTarget(site, targets, partialTargets);
    }
    /**
     * Populates the clusters and orchestrations contained in the site, making proxies for those
     * not populated yet.
     */
    private void _populateAssocTarget(SiteTarget site, Map<Pair<String, String>, Target> targets, Map<Pair<String, String>, Target> partialTargets)
    {
        Vector<AssocTargetInstance> assocs = site.getTargetInstance().getAssocTargetInstances();

        //no associations to populate, just return
        if (SdkViServiceUtil.isNullOrEmpty(assocs))
        {
            s_log.info("No associations to populate for target: " + site.toShortString());
            return;
        }

        for (AssocTargetInstance assoc : assocs)
        {
            if (!"app_composite_contains".equals(assoc.getAssociationName()))
            {
                continue;
            }
            Pair<String, String> memberId = new Pair<String, String>(assoc.getAssocTgtName(), assoc.getAssocTgtType());
            Target member = targets.containsKey(memberId) ? targets.get(memberId) : partialTargets.get(memberId);
            if ("oracle_nimbula_cluster".equals(assoc.getAssocTgtType()))
            {
                if (member == null)
                {
                    member = new ClusterTarget(assoc.getAssocTgtName());
                    partialTargets.put(memberId, member);
                }
                site.addCluster((ClusterTarget)member);
                member.setSite(site);
            }
            else if ("oracle_nimbula_orchestration".equals(assoc.getAssocTgtType()))
            {
                if (member == null)
                {
                    member = new OrchestrationTarget(assoc.getAssocTgtName());
                    partialTargets.put(memberId, member);
                }
                site.addOrchestration((OrchestrationTarget)member);
                member.setSite(site);
            }
        }
    }
}
