package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.sync.manual.SyncSiteTargetCmd;

import org.junit.After;
import org.junit.Test;

public class ProcessTargetsCmdTest
{
    private static <T> T proxy(Class<T> c, java.lang.reflect.InvocationHandler h)
    {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] { c }, h));
    }

    /** A one-row result for the owner and uuid lookups of the sync. */
    private static ResultSet row(final String value)
    {
        final boolean[] read = { false };
        return proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? (Object) (!read[0] && (read[0] = true))
            : m.getName().equals("getString") ? value : null);
    }

    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
    }

    /** A site sync deletes the orchestration the site no longer has (from the targets kept), then syncs the site's availability domains. */
    @Test
    public void siteSyncCompletes()
    {
        ManageableEntity orchestration = new ManageableEntity("oracle_nimbula_orchestration", "site1_orch_old");
        EntityManager.instance().createEntities(null, new ManageableEntity[] { orchestration });
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                : row(((String) a[0]).contains("from mgmt_targets") ? "SYSMAN" : "site1_orch_old"))));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("targetType", "oracle_nimbula_site");
        params.put("targetName", "site1");
        params.put("target_uuid_list", new String[] { "orch-uuid-9" });
        params.put("target_name_list", new String[] { "site1_orch_old" });
        params.put("target_type_list", new String[] { "oracle_nimbula_orchestration" });
        params.put("target_display_name_list", new String[] { "orch_old" });
        params.put("target_operation_type_list", new String[] { "DELETING" });
        for (String list : new String[] { "target_prop1_list", "target_prop2_list", "target_prop3_list", "target_parent_uuid_list",
            "target_parent_type_list", "target_tenant_list" })
            params.put(list, new String[1]);
        ProcessTargetsCmd cmd = new ProcessTargetsCmd() {
            protected String getEmdUrl(String name, String type) { return "https://agent1.example.com:3872/emd/main/"; }
        };

        assertArrayEquals(new int[] { 5, 0 }, cmd.executeCommand("ProcessTargets", params, manager));
        assertTrue(out.toString(), out.toString().contains("Deleting target oracle_nimbula_orchestration:site1_orch_old with uuid: orch-uuid-9"));
        assertTrue(out.toString(), out.toString().contains("Completed successfully!"));
        assertNull(EntityManager.registered("oracle_nimbula_orchestration", "site1_orch_old"));
    }

    /** The site's agent URL is read from the repository; a site without an owner then stops the sync. */
    @Test
    public void theSitesAgentUrlIsFoundAndTheSyncGoesOnToItsOwner()
    {
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                : ((String) a[0]).contains("emd_url") ? row("https://agent1.example.com:3872/emd/main/")
                    : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) false : null))));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("targetType", "oracle_nimbula_site");
        params.put("targetName", "site1");

        assertArrayEquals(new int[] { 4, 2 }, new ProcessTargetsCmd().executeCommand("ProcessTargets", params, manager));
        assertTrue(out.toString(), out.toString().contains("Owner for target oracle_nimbula_site:site1 cannot be null"));
    }

    /** Manual sync: the site is read with the monitoring credential the sync job was given and its endpoint kept as a target property, then goes to the agent's discovery (which finds nothing here). */
    @Test
    public void aManualSyncUsesTheJobsCredentialAndTheSitesEndpoint() throws Exception
    {
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                : ((String) a[0]).contains("emd_url") ? row("https://agent1.example.com:3872/emd/main/")
                    : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) false : null))));
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("SYNCSITE1_MONITORING");
        cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_nimbula_site", "AliasCredential", Arrays.asList(
            EMCredentialObjectFactory.createCredentialAttribute("Alias", "/syncsite1/monitor"), EMCredentialObjectFactory.createCredentialAttribute("Password", "pw1"))));
        CredentialData given = new CredentialData();
        given.addCredential(new JobTarget("syncsite1", "oracle_nimbula_site"), "nimbula_creds",
            EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(info.getCredOwner(), info.getCredName(), null, null));
        Job job = Job.createForNew("EM-ManualSync-syncsite1", "ViManualSyncSite", "Synchronizing Oracle Compute Site Target Manually");
        job.addJobCredentials(given);
        JobManager.instance().submitJob(null, job);
        ManageableEntity site = new ManageableEntity("oracle_nimbula_site", "syncsite1");
        site.setProperties(new TargetProperty[] { new TargetProperty("NimbulaEndpointUrl", "https://syncsite1.example.com/") });
        EntityManager.instance().createEntities(null, new ManageableEntity[] { site });
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public String getJobName() { return "EM-ManualSync-syncsite1"; }
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("target_name", "syncsite1");
        params.put("target_type", "oracle_nimbula_site");
        try {
            assertArrayEquals(out.toString(), new int[] { 4, 4 }, new SyncSiteTargetCmd().executeCommand("SyncSiteTarget", params, manager));
            assertTrue(out.toString(), out.toString().contains("Failed to discover Oracle Nimbula Site for endpoint URL \"https://syncsite1.example.com/\""));
        } finally {
            EntityManager.instance().deleteEntity(null, site, false);
        }
    }
}
