package oracle.sysman.vt.provisioning.ui.deployment.pagemodel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.faces.model.SelectItem;

import oracle.adf.share.ADFContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.pxe.api.PXERequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.pxe.TargetSelectionForPXEPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.view.DeployVMTrainBean;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.pxe.impl.PXEDeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.pxe.impl.PXEDeploymentRequestImpl;
import oracle.sysman.vt.service.request.impl.RequestManagerImpl;

import org.junit.After;
import org.junit.Test;

/** The deploy-VM train, opened for a PXE deployment, and its general configuration page. */
public class GeneralConfigurationPageModelTest {

    private static Object proxy(Class<?> type, InvocationHandler h) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h);
    }

    /** A repository that holds nothing: each query answers no rows, each call 0. */
    public static Connection emptyRepository() {
        return (Connection) proxy(OracleConnection.class, (p, m, a) -> !m.getName().startsWith("prepare") ? null
            : proxy(OracleCallableStatement.class, (p2, m2, a2) -> m2.getName().equals("executeQuery") ? proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) false : null)
                : m2.getReturnType() == int.class ? (Object) 0 : m2.getReturnType() == boolean.class ? (Object) false : null));
    }

    private static List<Object> labels(List<SelectItem> items) {
        List<Object> labels = new ArrayList<>();
        for (SelectItem item : items) labels.add(item.getLabel());
        return labels;
    }

    @After
    public void clear() {
        ADFContext.scope("pageFlowScope").clear();
        InterPageMessageBean.getCurrentInstance().getParams().remove("SELECTED_ACTION");
        EMOVMIntegrationContext.removeContext();
        VirtualizationContext.removeContext();
        EMExecutionContext.setConnection(null);
    }

    /** The train is titled by its request type; the general page lists the domain types and builds the request's one VM with its IP assignment choices, each shown by its text. */
    @Test
    public void theGeneralPageBuildsTheVMOfAPxeRequest() throws Exception {
        InterPageMessageBean.getCurrentInstance().getParams().put("SELECTED_ACTION", VCAction.DEPLOY_PXE_ZONE);
        assertEquals("Pxe deployment", new DeployVMTrainBean().getProcessName());
        Connection repository = emptyRepository();
        EMExecutionContext.setConnection(repository);
        VirtualizationContext.setContext(repository, "VT", Locale.US);
        // the zone and its manager as the train's first page keeps them
        TargetSelectionForPXEPageModel source = new TargetSelectionForPXEPageModel();
        source.setDepTargetName("zone1");
        source.setOvmManagerName("manager1");
        source.getCoreMetadata().setDeploymentTarget(new DeploymentTarget("B2", "A1", DeploymentTarget.TargetType.oracle_vm_zone));
        source.getCoreMetadata().setIndividualVMNames(new String[] {"vm1"});
        PXEDeploymentRequestImpl request = (PXEDeploymentRequestImpl) new RequestManagerImpl().createRequest(source.getRequestName(), "Deploy Guest VM", "VT", "admin", RequestType.PXE_DEPLOYMENT);
        request.setRequestConfigData(new PXEDeploymentRequestConfigDataImpl((PXERequestInitMetadata) source.getCoreMetadata(), new HardwareConfig()));
        source.setDeploymentRequest(request);
        ADFContext.scope("pageFlowScope").put("targetAndSourceSelection", source);

        GeneralConfigurationPageModel page = new GeneralConfigurationPageModel();
        page.initializeData();

        assertEquals(Arrays.asList("Xen hvm", "Xen hvm pv drivers", "Xen pvm"), labels(page.getDomainTypeSelectItems()));
        assertEquals(Arrays.asList("Dhcp", "None", "Static", "Static from profile"), labels(page.getDefaultConfig().getIpAssignmentTypesList()));
    }
}
