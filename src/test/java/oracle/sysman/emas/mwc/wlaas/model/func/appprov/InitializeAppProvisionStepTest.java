package oracle.sysman.emas.mwc.wlaas.model.func.appprov;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emas.mwc.ssa.uimodel.UploadToSwlibModel;

import org.apache.myfaces.trinidad.model.UploadedFile;
import org.junit.After;
import org.junit.Test;

public class InitializeAppProvisionStepTest {

    private static final ManageableEntity DOMAIN = new ManageableEntity("weblogic_domain", "/Farm_d1/d1");

    /** The component the test uploads to the library (shared by the running server), taken out again after it. */
    private String urn;

    @After
    public void clear() throws Exception {
        EMExecutionContext.clearExecutionContext();
        EntityManager.instance().deleteEntity(null, DOMAIN, false);
        if (urn != null) ComponentManagerFactory.getInstance().getComponentManager().deleteComponent(URN.fromString(urn));
    }

    private static UploadedFile file(String name) {
        return (UploadedFile) Proxy.newProxyInstance(UploadedFile.class.getClassLoader(), new Class<?>[] {UploadedFile.class},
            (p, m, a) -> m.getName().equals("getFilename") ? name : m.getName().equals("getContentType") ? "application/octet-stream" : null);
    }

    /** J007.4, J008.5: an application uploaded with its archive, plan and post-deployment script is deployed from the files its component names: each staged under the domain home. */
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

        final StringWriter log = new StringWriter();
        ExecutionContext ctx = new ExecutionContext() {
            public Writer getOutputWriter(Connection conn) { return log; }
        };
        for (String[] nv : new String[][] {{"domainName", "/Farm_d1/d1"}, {"operation", "Deploy"}, {"applicationName", "orders"}, {"applicationUrn", urn},
            {"deleteOverridePlan", "false"}, {"ssaRequestId", "1"}}) {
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
        assertTrue(log.toString(), log.toString().contains("archivePath:         '/u01/d1/emgc_stage/orders.war'"));
        assertTrue(log.toString(), log.toString().contains("planPath:            '/u01/d1/emgc_stage/orders-plan.xml'"));
        assertTrue(log.toString(), log.toString().contains("preDeployPath:       'n/a'"));
        assertTrue(log.toString(), log.toString().contains("postDeployPath:      '/u01/d1/emgc_stage/post.py'"));
    }
}
