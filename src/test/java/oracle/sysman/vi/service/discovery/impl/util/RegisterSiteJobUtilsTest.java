package oracle.sysman.vi.service.discovery.impl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emSDK.job.dtd.Parameter;

import org.junit.Test;

public class RegisterSiteJobUtilsTest
{
    /** J251.2: a discovered site's values go on as job parameters, the site's as single values and its clusters' as lists. */
    @Test
    public void aSitesValuesBecomeJobParameters()
    {
        SiteTarget site = new SiteTarget("site1");
        site.setAgentUrl("https://agent1:3872/emd/main/");
        site.addCluster(new ClusterTarget("cluster1"));
        site.addCluster(new ClusterTarget("cluster2"));

        Map<String, String> params = new TreeMap<String, String>();
        for (Parameter p : RegisterSiteJobUtils.getJobParameters(site))
            if (p != null) params.put(p.getName(), p.getVectorValues().length > 0 ? Arrays.toString(p.getVectorValues()) : p.getScalarValue());

        assertEquals("https://agent1:3872/emd/main/", params.get("agent_url"));
        assertEquals("site1", params.get("site_target_name"));
        assertEquals("[cluster1, cluster2]", params.get("oracle_nimbula_cluster_target_name"));
    }

    /** J251.2: the register-site job is submitted under its type with a name made from its prefix. */
    @Test
    public void theRegisterSiteJobIsSubmittedUnderItsType() throws Exception
    {
        ViJobExecution execution = new RegisterSiteJobUtils().submit(null, new SiteTarget("site1"));

        assertEquals(RegisterSiteJobUtils.REGISTER_NIMBULA_SITE_JOB_TYPE, execution.getJobType());
        assertTrue(execution.getJobName().startsWith(RegisterSiteJobUtils.REGISTER_NIMBULA_SITE_JOB_NAME_PREFIX));
    }
}
