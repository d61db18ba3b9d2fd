package oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.sql.rowset.serial.SerialBlob;

import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vt.central.ui.target.VTTargetImpl;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AffinityRuleBeanImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentRequestConfigDataImplTest;

import org.junit.After;
import org.junit.Test;

public class CreateVmSourceSelectionPageModelTest {

    private final ManageableEntity instance = new ManageableEntity("oracle_assembly_instance", "inst1");

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h);
    }

    @After
    public void clear() throws Exception {
        InterPageMessageBean.getCurrentInstance().getParams().remove("SELECTED_TARGET");
        EntityManager.instance().deleteEntity(null, instance, false);
        EMExecutionContext.setConnection(null);
        VirtualizationContext.removeContext();
        EMOVMIntegrationContext.removeContext();
    }

    /** Adding nodes to an assembly instance shows the source binary of its request (with an anti-affinity group) as 291 saved it, from the software library or imported. */
    @Test
    public void addingNodesShowsTheRequestsSource() throws Exception {
        assertEquals("asm1/bin1 software library true, inst1 in zone1", addNodes("TYPE_SWLIB"));
        assertEquals("asm1/bin1 software library false, inst1 in zone1", addNodes("TYPE_IMPORTED"));
    }

    private String addNodes(String sourceType) throws Exception {
        AssemblyDeploymentRequestConfigDataImpl config = AssemblyDeploymentRequestConfigDataImplTest.config();
        config.getInitMetadata().setDeploymentTarget(new DeploymentTarget("B2", "A1", DeploymentTarget.TargetType.oracle_vm_zone));
        config.getInitMetadata().setSourceBinary(Request.SourceBinary.getInstance(Request.SourceBinary.Type.fromString(sourceType), "bin1"));
        // the group as the general page's anti-affinity dialog adds it
        ((VirtualSystemCollectionConfig) config.getRootConfigurationNode().getConfiguration()).getAffinityRules()
            .add(new AffinityRuleBeanImpl("grp1", Arrays.asList("vm1", "vm2")));
        // the request's bytes as 291 saves them
        byte[] bytes = config.toSerializedByteArray();
        final Map<String, Object> row = new HashMap<>();
        row.put("REQUEST_TYPE", "ASSEMBLY_DEPLOYMENT");
        row.put("CONFIG_DATA", new SerialBlob(bytes));
        row.put("TARGET_NAME", "zone1");
        row.put("TARGET_TYPE", "oracle_vm_zone");
        // The repository holds request 7 (its type and summary rows) and the zone's row; other queries find none.
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                final int[] left = {((String) a[0]).matches("SELECT (REQUEST_TYPE|\\*) FROM \\w+ WHERE REQUEST_ID=\\?|SELECT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS .*") ? 1 : 0};
                return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (left[0]-- > 0)
                    : a3 == null || a3.length == 0 ? null : a3[0] instanceof Integer ? row.get("REQUEST_TYPE") : row.get(a3[0]) != null ? row.get(a3[0])
                    : m3.getReturnType() == int.class ? (Object) 0 : m3.getReturnType() == long.class ? (Object) 0L : null);
            })));
        instance.setProperties(new TargetProperty[] {new TargetProperty("request_id", "7"), new TargetProperty("ovf_element_id", "asm1")});
        EntityManager.instance().createEntities(null, new ManageableEntity[] {instance});
        VTTargetImpl target = new VTTargetImpl("inst1", "oracle_assembly_instance");
        target.setTargetGuid(new Raw((Object) "C3"));
        InterPageMessageBean.getCurrentInstance().getParams().put("SELECTED_TARGET", Collections.singletonList(target));
        CreateVmSourceSelectionPageModel page = new CreateVmSourceSelectionPageModel();

        page.initializeData();

        return page.getSourceAssemblyComponent().getName() + "/" + page.getSourceAssemblyComponent().getGuid() + " software library "
            + page.getSourceAssemblyComponent().isSwLibEntity() + ", " + page.getAssemblyInstanceName() + " in " + page.getDepTargetName();
    }
}
