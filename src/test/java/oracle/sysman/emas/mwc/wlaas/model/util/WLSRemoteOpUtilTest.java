package oracle.sysman.emas.mwc.wlaas.model.util;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.Describeable;

import org.junit.After;
import org.junit.Test;

public class WLSRemoteOpUtilTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); }

    /** J008.8: a scale-up request (console label or REST code) is described with its service. */
    @Test
    public void scaleUpRequestIsDescribedWithItsService() {
        String desc = WLSRemoteOpUtil.generateRequestDesc("svc1", WLSRemoteOpUtil.SERVICE_LIFECYCLE_SCALEUP);
        assertEquals(MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg")
            .getString("SERVICE_LIFECYCLE_ScaleUp_REQ_DESC"), "svc1"), desc);
        assertEquals(desc, WLSRemoteOpUtil.generateRequestDesc("svc1", WLSRemoteOpUtil.SERVICE_REST_LIFECYCLE_SCALEUP));
    }

    /** J008.9: a deployment plan is saved as a library component holding the plan's file, named as the component, in the temporary files folder made under the root for the first plan and kept for the next: one folder after two plans. */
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

    /** J008.9: deploying an application with a plan submits the deploy request holding the application's name and, as its override plan, the URN of the plan saved to the library. */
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

    /** J008.9: undeploying an application submits the undeploy request holding the application's name. */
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

    /** J008.9: a WLS command request on a service (starting an application) carries the job the command path fills. */
    @Test
    public void anApplicationStartRequestCarriesAJob() throws Exception {
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        assertNotNull(BaseUtil.getJobFromRequestContext(BaseUtil.getRequestContext("svc1", "WLAAS", "STARTAPPLICATION", "start app1")));
    }
}
