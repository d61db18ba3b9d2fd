package oracle.sysman.emas.mwc.wlaas.model.util;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.Describeable;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

public class WLSRemoteOpUtilTest {

    private String zoneCred, domainCred;

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
        new EMCredentialService().deleteCredential(null, zoneCred);
        new EMCredentialService().deleteCredential(null, domainCred);
        new EMCredentialService().clearPreferredCredential(null, "/remoteOpsDomain", "weblogic_domain", "WLCredsNormal");
        EMExecutionContext.clearExecutionContext();
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    /** A scale-up request (console label or REST code) is described with its service. */
    @Test
    public void scaleUpRequestIsDescribedWithItsService() {
        String desc = WLSRemoteOpUtil.generateRequestDesc("svc1", WLSRemoteOpUtil.SERVICE_LIFECYCLE_SCALEUP);
        assertEquals(MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg")
            .getString("SERVICE_LIFECYCLE_ScaleUp_REQ_DESC"), "svc1"), desc);
        assertEquals(desc, WLSRemoteOpUtil.generateRequestDesc("svc1", WLSRemoteOpUtil.SERVICE_REST_LIFECYCLE_SCALEUP));
    }

    /** A lifecycle without a request name of its own is described by itself. */
    @Test
    public void aLifecycleWithoutARequestNameIsDescribedByItself() {
        assertEquals("Custom Op", WLSRemoteOpUtil.generateRequestDesc("svc1", "Custom Op"));
    }

    /** A deployment plan is saved as a library component holding the plan's file, named as the component, in the temporary files folder made under the root for the first plan and kept for the next: one folder after two plans. */
    @Test
    public void aPlanIsSavedAsAComponentHoldingItsFile() throws Exception {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        String urn = WLSRemoteOpUtil.saveToSWLib("<deployment-plan/>");
        Component plan = library.getComponent(URN.fromString(urn));
        assertTrue(plan.getDisplayName().matches("plan_\\d+\\.xml"));
        assertEquals(plan.getDisplayName(), plan.getFileSet().getFileEntry(plan.getDisplayName()).getPath());
        ComponentCategory folder = library.getCategory(plan.getParentCategoryUrn());
        assertEquals("Mwaas_Temp_Files", folder.getDisplayName());
        assertNull(folder.getParentCategoryUrn());
        Component next = library.getComponent(URN.fromString(WLSRemoteOpUtil.saveToSWLib("<deployment-plan><x/></deployment-plan>")));
        assertEquals(folder.getUrn().toString(), next.getParentCategoryUrn().toString());
        int folders = 0;
        for (Describeable child : library.getRootCategory().getChildren()) {
            folders += child instanceof ComponentCategory && "Mwaas_Temp_Files".equals(child.getDisplayName()) ? 1 : 0;
        }
        assertEquals(1, folders);
    }

    /** Deploying an application with a plan submits the deploy request holding the application's name and, as its override plan, the URN of the plan saved to the library. */
    @Test
    public void anApplicationDeployedWithAPlanIsSubmitted() throws Exception {
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        int id = ApplicationUtil.deployApp("app1", "urn1", "<deployment-plan/>", "domain1", "svc1", false, false, new Schedule());
        ConfigData submitted = ((ProcedureConfiguration) RequestManagerFactory.getInstance().getRequestManager().fetchRequest(id)
            .getServiceConfiguration().getConfigDataObject()).getConfigData();
        assertEquals("app1", ((ScalarValue) submitted.getVar("applicationName").getValue()).getActualValue());
        Component plan = ComponentManagerFactory.getInstance().getComponentManager()
            .getComponent(URN.fromString(((ScalarValue) submitted.getVar("overridePlanUrn").getValue()).getActualValue()));
        assertTrue(plan.getDisplayName().matches("plan_\\d+\\.xml"));
    }

    /** Undeploying an application submits the undeploy request holding the application's name. */
    @Test
    public void anApplicationUndeployedIsSubmittedWithItsName() throws Exception {
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        int id = ApplicationUtil.undeployApp("domain1", "svc1", "app1");
        ConfigData submitted = ((ProcedureConfiguration) RequestManagerFactory.getInstance().getRequestManager().fetchRequest(id)
            .getServiceConfiguration().getConfigDataObject()).getConfigData();
        assertEquals("app1", ((ScalarValue) submitted.getVar("applicationName").getValue()).getActualValue());
    }

    /** A WLS command request on a service (starting an application) carries the job the command path fills. */
    @Test
    public void anApplicationStartRequestCarriesAJob() throws Exception {
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        assertNotNull(BaseUtil.getJobFromRequestContext(BaseUtil.getRequestContext("svc1", "WLAAS", "STARTAPPLICATION", "start app1")));
    }

    /** A WLS command job (starting an application) finds the agent of the domain's agent URL, binds the instance's zone credential to that agent's host and runs the command with the classpath under the agent's middleware plug-in home. */
    @Test
    public void anApplicationStartJobUsesTheZoneCredentialOnTheDomainsAgent() throws Exception {
        remoteOpsRepository();
        Job job = new Job();
        ApplicationUtil.prepareJobForWLSCommand("/remoteOpsDomain", "start-application", Arrays.asList("app1", "ear"), "remoteOpsService", job);
        JobTarget host = (JobTarget) job.getJobCredentials().getTargets().iterator().next();
        assertEquals("remoteops.example.com", host.getName());
        EMCredentialReferenceForCredName cred = (EMCredentialReferenceForCredName) job.getJobCredentials().getTargetCredentials(host).get("defaultHostCred");
        assertEquals("CLOUD_ENGINE_USER/REMOTE_OPS_HOST", cred.getCredOwner() + "/" + cred.getCredName());
        assertTrue(job.getVariable("args").getValue().getString().startsWith("-classpath,/u01/agent/plugins/emas/archives/jlib/emd_java.jar:"));
    }

    /** The start job of an instance binds the zone credential to the domain agent's host and the domain's credential set, for the domain, to the domain. */
    @Test
    public void anInstanceStartJobHoldsTheHostAndDomainCredentials() throws Exception {
        EMConnection conn = remoteOpsRepository();
        Job job = new Job();
        InstanceUtil.prepareJobForStartInstance("/remoteOpsDomain", "remoteOpsService", job, false, null, conn);
        Map<String, EMCredentialReference> creds = new TreeMap<>();
        for (oracle.sysman.emSDK.job.model.Target target : job.getJobCredentials().getTargets()) {
            for (Map.Entry<String, EMCredentialReference> usage : job.getJobCredentials().getTargetCredentials((JobTarget) target).entrySet()) {
                creds.put(target.getType() + " " + target.getName() + " " + usage.getKey(), usage.getValue());
            }
        }
        assertEquals("[host remoteops.example.com agentHostCreds, weblogic_domain /remoteOpsDomain WLDomainCreds]", creds.keySet().toString());
        EMCredentialReferenceForCredName cred = (EMCredentialReferenceForCredName) creds.get("host remoteops.example.com agentHostCreds");
        assertEquals("CLOUD_ENGINE_USER/REMOTE_OPS_HOST", cred.getCredOwner() + "/" + cred.getCredName());
        EMCredentialReferenceForCredSet domainCreds = (EMCredentialReferenceForCredSet) creds.get("weblogic_domain /remoteOpsDomain WLDomainCreds");
        assertEquals("WLCredsNormal /remoteOpsDomain", domainCreds.getCredSetName() + " " + domainCreds.getTargetName());
    }

    /** The repository of the WLS command jobs: the domain's agent URL, the agent of that URL, the middleware plug-in's home on it, the instance's topology and zone, which holds a named host credential; the domain's preferred normal credential. */
    private EMConnection remoteOpsRepository() {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("CLOUD_ENGINE_USER");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        final String url = "https://remoteops.example.com:3872/emd/main/";
        EMConnection conn = new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final List<Object> param = new ArrayList<>(Arrays.asList(null, null, null, null));
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().equals("setString")) param.set((Integer) a[0], a[1]);
                    final String row = !m.getName().equals("executeQuery") ? null : sql.contains("select emd_url") && "/remoteOpsDomain".equals(param.get(1)) ? url
                        : sql.contains("target_type='oracle_emd'") && url.equals(param.get(1)) ? "remoteops.example.com:3872"
                        : sql.contains("plugin_home") && Arrays.asList(null, PluginUtil.FMW_PLUGIN_ID, "Plugin", "remoteops.example.com:3872").equals(param) ? "/u01/agent/plugins/emas"
                        : sql.contains("GP_CFW_REQUEST_PROPS") && "topology".equals(param.get(1)) ? "0" : sql.contains("rsc_prov_name") ? "zoneOfRemoteOps" : null;
                    final int[] next = {0};
                    return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(row != null && next[0]++ < 1) : m2.getName().equals("getString") ? row : null);
                });
            }
        };
        EMExecutionContext.setConnection(conn);
        EMSecurityContext.setConnection(conn);
        EMCredentialInfo info = new EMCredentialInfo();
        info.setCredName("REMOTE_OPS_HOST");
        ManageableEntity zone = new ManageableEntity("self_service_zone", "zoneOfRemoteOps");
        zoneCred = new EMCredentialService().createCredential(conn, info, null);
        zone.setProperties(new TargetProperty[] {new TargetProperty("normal_credential_guid", zoneCred)});
        EMCredentialInfo domainInfo = new EMCredentialInfo();
        domainInfo.setCredName("REMOTE_OPS_DOMAIN");
        domainCred = new EMCredentialService().createCredential(conn, domainInfo, EMCredentialObjectFactory.createCredential("weblogic_domain", "WLCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("WLUserName", "weblogic"), EMCredentialObjectFactory.createCredentialAttribute("WLPassword", "wlpw1"))));
        new EMCredentialService().setPreferredCredential(conn, "/remoteOpsDomain", "weblogic_domain", "WLCredsNormal", "CLOUD_ENGINE_USER", "REMOTE_OPS_DOMAIN");
        ManageableEntity domain = new ManageableEntity("weblogic_domain", "/remoteOpsDomain");
        domain.setProperties(new TargetProperty[] {new TargetProperty("WebLogicHome", "/u01/wls")});
        ManageableEntity agent = new ManageableEntity("oracle_emd", "remoteops.example.com:3872");
        agent.setAgent(url);
        agent.setHostName("remoteops.example.com");
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {zone, domain, agent});
        return conn;
    }
}
