package oracle.sysman.emas.mwc.wlaas.model.func.appprov;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emas.mwc.ssa.uimodel.UploadToSwlibModel;

import org.apache.myfaces.trinidad.model.UploadedFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class InitializeAppProvisionStepTest {

    private static final ManageableEntity DOMAIN = new ManageableEntity("weblogic_domain", "/Farm_d1/d1");
    private static final ManageableEntity[] SERVERS = {new ManageableEntity("weblogic_j2eeserver", "/Farm_d1/d1/ms1"), new ManageableEntity("weblogic_j2eeserver", "/Farm_d1/d1/AdminServer")};

    /** The component the test uploads to the library (shared by the running server), taken out again after it. */
    private String urn;
    private String saved;

    /** The domain's preferred WebLogic credential, which the step reads. */
    @Before
    public void domainCredential() {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("d1cred");
        saved = cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("weblogic_domain", "WLCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("WLUserName", "weblogic"), EMCredentialObjectFactory.createCredentialAttribute("WLPassword", "wlpw1"))));
        cs.setPreferredCredential(null, "/Farm_d1/d1", "weblogic_domain", "WLCredsNormal", info.getCredOwner(), "d1cred");
    }

    @After
    public void clear() throws Exception {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        cs.deleteCredential(null, saved);
        cs.clearPreferredCredential(null, "/Farm_d1/d1", "weblogic_domain", "WLCredsNormal");
        EMExecutionContext.clearExecutionContext();
        EntityManager.instance().deleteEntity(null, DOMAIN, false);
        for (ManageableEntity server : SERVERS) EntityManager.instance().deleteEntity(null, server, false);
        if (urn != null) ComponentManagerFactory.getInstance().getComponentManager().deleteComponent(URN.fromString(urn));
    }

    private static UploadedFile file(String name) {
        return (UploadedFile) Proxy.newProxyInstance(UploadedFile.class.getClassLoader(), new Class<?>[] {UploadedFile.class},
            (p, m, a) -> m.getName().equals("getFilename") ? name : m.getName().equals("getContentType") ? "application/octet-stream" : null);
    }

    /** An application uploaded with its archive, plan and post-deployment script is deployed from the files its component names: each staged under the domain home. */
    @Test
    public void anUploadedApplicationIsDeployedFromItsFiles() throws Exception {
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        new UploadToSwlibModel().uploadIndividualFiles("orders", "the orders application", file("orders.war"), new byte[] {1, 2}, file("orders-plan.xml"), new byte[] {3},
            null, null, file("post.py"), new byte[] {4});
        for (ComponentSummary app : ComponentManagerFactory.getInstance().getComponentManager().findComponents(new ComponentSearchCriteria()))
            if ("orders".equals(app.getDisplayName())) urn = app.getUrn().toString();
        DOMAIN.setProperties(new TargetProperty[] {new TargetProperty("Protocol", "t3"), new TargetProperty("Port", "7001"), new TargetProperty("WebLogicHome", "/u01/wls"),
            new TargetProperty("DOMAIN_HOME", "/u01/d1")});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {DOMAIN});

        String log = run(new String[][] {{"domainName", "/Farm_d1/d1"}, {"operation", "Deploy"}, {"applicationName", "orders"}, {"applicationUrn", urn},
            {"deleteOverridePlan", "false"}, {"ssaRequestId", "1"}});
        assertTrue(log, log.contains("archivePath:         '/u01/d1/emgc_stage/orders.war'"));
        assertTrue(log, log.contains("planPath:            '/u01/d1/emgc_stage/orders-plan.xml'"));
        assertTrue(log, log.contains("preDeployPath:       'n/a'"));
        assertTrue(log, log.contains("postDeployPath:      '/u01/d1/emgc_stage/post.py'"));
    }

    /** The admin URL names the host of the domain's administration server. */
    @Test
    public void theAdminUrlNamesTheAdminServersHost() throws Exception {
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        DOMAIN.setProperties(new TargetProperty[] {new TargetProperty("Protocol", "t3s"), new TargetProperty("Port", "7002"), new TargetProperty("WebLogicHome", "/u01/wls")});
        SERVERS[0].setHostName("host2");
        SERVERS[0].setProperties(new TargetProperty[] {new TargetProperty("isAdminServer", "NO")});
        SERVERS[1].setHostName("host1");
        SERVERS[1].setProperties(new TargetProperty[] {new TargetProperty("isAdminServer", "YES")});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {DOMAIN, SERVERS[0], SERVERS[1]});
        // the repository: the domain's members are its two servers
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    final int[] next = {0};
                    return !m.getName().equals("executeQuery") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(sql.contains("memberships") && next[0]++ < SERVERS.length)
                            : !m2.getName().equals("getString") ? null : "target_name".equals(a2[0]) ? SERVERS[next[0] - 1].getName() : "weblogic_j2eeserver");
                });
            }
        });
        String log = run(new String[][] {{"domainName", "/Farm_d1/d1"}, {"operation", "Undeploy"}, {"applicationName", "orders#1"}, {"ssaRequestId", "1"}});
        assertTrue(log, log.contains("WebLogic Admin URL:  't3s://host1:7002'"));
    }

    /** Runs the step on those variables; answers its job log. */
    private static String run(String[][] variables) {
        final StringWriter log = new StringWriter();
        ExecutionContext ctx = new ExecutionContext() {
            public Writer getOutputWriter(Connection conn) { return log; }
        };
        for (String[] nv : variables) {
            ScalarValue v = new ScalarValue();
            v.setActualValue(nv[1]);
            ctx.getExecutionData().setValue(new VariableDef() {
                public String getName() { return nv[0]; }
            }, v);
        }
        try {
            ((Function) new InitializeAppProvisionStep()).execute(ctx, new Object[0]);
        } catch (ProcedureException e) {
            // the procedure's nested target lists (javaeeApps) are declared by its definition, which is not here
        }
        return log.toString();
    }
}
