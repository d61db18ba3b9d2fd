package oracle.sysman.vi.service.discovery.impl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.DiscoveryRequest;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.ScalarObject;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.config.SiteDiscoveryResponse;

import org.junit.Test;

public class RegisterSiteJobUtilsTest
{
    /** A discovered site's values go on as job parameters, the site's as single values and its clusters' as lists. */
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

    private static Map<String, String> parameters(SiteTarget site)
    {
        Map<String, String> params = new TreeMap<String, String>();
        for (Parameter p : RegisterSiteJobUtils.getJobParameters(site))
            if (p != null) params.put(p.getName(), p.getVectorValues().length > 0 ? Arrays.toString(p.getVectorValues()) : p.getScalarValue());
        return params;
    }

    /** The servers a discovered cluster contains go to the register job with that cluster as their parent. */
    @Test
    public void discoveredServersKeepTheirCluster()
    {
        TargetInstance site = new TargetInstance("oracle_nimbula_site", "site1");
        site.addAssocTargetInstance(new AssocTargetInstance("app_composite_contains", "cluster1", "oracle_nimbula_cluster"));
        TargetInstance cluster = new TargetInstance("oracle_nimbula_cluster", "cluster1");
        Vector<TargetInstance> found = new Vector<TargetInstance>(Arrays.asList(site, cluster));
        for (String server : new String[] { "ps1", "ps2" })
        {
            cluster.addAssocTargetInstance(new AssocTargetInstance("app_composite_contains", server, "oracle_si_server"));
            found.add(new TargetInstance("oracle_si_server", server));
        }
        SiteDiscoveryResponse response = new SiteDiscoveryResponse(new DiscoveryRequest());
        response.populate(found, null);

        Map<String, String> params = parameters(response.toDiscoveryResponse().getSiteTarget());
        assertEquals("[ps1, ps2]", params.get("oracle_si_server_target_name"));
        assertEquals("[cluster1, cluster1]", params.get("oracle_si_server_parent_target_name"));
    }

    /** A discovered cluster's display name goes to the register job with its name. */
    @Test
    public void aDiscoveredDisplayNameGoesToTheJob()
    {
        TargetInstance site = new TargetInstance("oracle_nimbula_site", "site1");
        site.addAssocTargetInstance(new AssocTargetInstance("app_composite_contains", "cluster1", "oracle_nimbula_cluster"));
        SiteDiscoveryResponse response = new SiteDiscoveryResponse(new DiscoveryRequest());
        response.populate(new Vector<TargetInstance>(Arrays.asList(site, new TargetInstance("oracle_nimbula_cluster", "cluster1", "Rack A", null, null))), null);

        assertEquals("[Rack A]", parameters(response.toDiscoveryResponse().getSiteTarget()).get("oracle_nimbula_cluster_target_display_name"));
    }

    /** The register-site job is submitted under its type with a name made from its prefix, for the agent of the site's agent URL, and its commands get the site's monitoring credentials and its values as job variables. */
    @Test
    public void theRegisterSiteJobIsSubmittedUnderItsType() throws Exception
    {
        SiteTarget site = new SiteTarget("site1");
        site.setAgentUrl("https://agent1:3872/emd/main/");
        site.addCluster(new ClusterTarget("cluster1"));
        // the repository answers the agent target's name to its agent-URL query alone, keeping the URLs it is asked for
        final List<Object> asked = new ArrayList<Object>();
        final boolean[] read = { false };
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> !"prepareStatement".equals(m.getName()) || !((String) a[0]).contains("target_type='oracle_emd' and emd_url= ?") ? null
                : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { PreparedStatement.class }, (q, n, b) -> "setString".equals(n.getName()) ? asked.add(b[1])
                    : !"executeQuery".equals(n.getName()) ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ResultSet.class },
                        (r, o, c) -> "next".equals(o.getName()) ? !read[0] && (read[0] = true) : "agent1:3872")));
        final ViJobExecution execution = new RegisterSiteJobUtils().submit(conn, site);

        assertEquals(Arrays.asList("https://agent1:3872/emd/main/"), asked);

        assertEquals(RegisterSiteJobUtils.REGISTER_NIMBULA_SITE_JOB_TYPE, execution.getJobType());
        assertTrue(execution.getJobName().startsWith(RegisterSiteJobUtils.REGISTER_NIMBULA_SITE_JOB_NAME_PREFIX));
        CommandManager commands = new CommandManager() { public String getJobName() { return execution.getJobName(); } };
        assertNotNull(commands.getCredentialReference(RegisterSiteJobUtils.NIMBULA_CREDS_MONITORING, new JobTarget(site.getName(), site.getType())));
        assertEquals("https://agent1:3872/emd/main/", commands.getVariable("agent_url").getValue().getString());
        assertEquals("cluster1", ((ScalarObject) commands.getVariable("oracle_nimbula_cluster_target_name").getValue().getElements().get(0)).getString());
    }
}
