package oracle.sysman.vt.provisioning.ui.deployment.view.importvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.adf.share.ADFContext;
import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;
import oracle.sysman.vt.central.ui.target.VTTargetImpl;
import oracle.sysman.vt.olvjob.pojo.jobs.DbUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm.ImportVMPageModel;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.junit.After;
import org.junit.Test;

/** 290's import-VM wizard, opened on a server pool. */
public class ImportVMViewBeanTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    private static String constant(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(null);
    }

    /** A repository where pool A1's manager is B2, mgr1 by name (its agent with VT plug-in 13.4.1.0.0; no request of that name yet); it answers only the job's queries and binds. */
    private static Connection repository() throws Exception {
        final String pool = constant(RequestDAO.class, "POOL_SQL_REQUEST"), manager = constant(VtEntityManagerUtil.class, "GET_MANAGER_NAME");
        final String request = constant(RequestDAO.class, "GET_ID_BY_NAME");
        final String agent = constant(DbUtil.class, "GET_EMD_URL"), plugin = constant(VtServiceUtil.class, "GET_AGENT_PLUGIN_VERSION_BY_EMDURL");
        return proxy(Connection.class, (p, m, a) -> {
            final List<Object> binds = new ArrayList<>();
            return !m.getName().equals("prepareStatement") ? null : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.add(a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                if (!(a[0].equals(pool) && binds.equals(Arrays.asList("A1")) || a[0].equals(manager) && binds.equals(Arrays.asList("oracle_vm_server_pool", "pool1"))
                    || a[0].equals(request) && binds.size() == 2 && ((String) binds.get(0)).startsWith("IMPORT_GVM_") && binds.get(1) == null
                    || a[0].equals(agent) && binds.equals(Arrays.asList("mgr1", "oracle_vm_manager")) || a[0].equals(plugin) && binds.equals(Arrays.asList("https://mgr1host:3872/emd/main/", "oracle.sysman.vt"))))
                    throw new IllegalStateException("unexpected " + a[0] + " " + binds);
                final boolean[] read = {!(a[0].equals(pool) || a[0].equals(agent) || a[0].equals(plugin))};
                return proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (!read[0] && (read[0] = true))
                    : m3.getName().equals("getString") ? (a[0].equals(agent) ? "https://mgr1host:3872/emd/main/" : a[0].equals(plugin) ? "13.4.1.0.0" : "ovmname".equals(a3[0]) ? "mgr1" : "B2") : m3.getReturnType() == boolean.class ? (Object) false : null);
            });
        });
    }

    /** The wizard's page model, opened on pool1 over repository(), with the given source URLs. */
    private static ImportVMPageModel openOnPool1(String urls) throws Exception {
        EMExecutionContext.setConnection(repository());
        VTTargetImpl pool = new VTTargetImpl("pool1", "oracle_vm_server_pool");
        pool.setTargetGuid(new Raw("A1"));
        InterPageMessageBean.getCurrentInstance().getParams().put("SELECTED_TARGET", Collections.singletonList(pool));
        ImportVMPageModel model = new ImportVMPageModel();
        ADFContext.scope("pageFlowScope").put("importVMPageModel", model);
        model.setImportVMURL(urls);
        return model;
    }

    private ViInfrastructurePagesTest.Faces faces;

    @After
    public void clear() {
        if (faces != null) faces.release();
        ADFContext.scope("pageFlowScope").clear();
        InterPageMessageBean.getCurrentInstance().getParams().remove("SELECTED_TARGET");
        VirtualizationContext.removeContext();
        EMOVMIntegrationContext.removeContext();
        EMExecutionContext.setConnection(null);
    }

    /** The wizard finds the pool's manager; the source page and the configuration page hand their metadata to 291's import-VM manager and move on. */
    @Test
    public void theSourceAndConfigurationPagesMoveOn() throws Exception {
        ImportVMPageModel model = openOnPool1("http://repo.example/vms/web01.tgz");

        assertEquals(new DeploymentTarget("B2", "A1", DeploymentTarget.TargetType.oracle_vm_server_pool), model.getRequestMetadata().getDeploymentTarget());
        assertEquals("next", new ImportVMViewBean().goNext());
        model.getRequestMetadata().setGvmName("web01");
        assertEquals("next", new ImportVMConfigurationViewBean().goNext());
    }

    /** Two source URLs as a browser submits a multi-line field (CRLF) pass the source page, each kept without the carriage return. */
    @Test
    public void urlsOnCrlfLinesMoveOn() throws Exception {
        ImportVMPageModel model = openOnPool1("http://repo.example/vms/web01.tgz\r\nhttp://repo.example/vms/web02.tgz");

        assertEquals("next", new ImportVMViewBean().goNext());
        assertEquals(Arrays.asList("http://repo.example/vms/web01.tgz", "http://repo.example/vms/web02.tgz"), model.getRequestMetadata().getImportVMURLs());
    }

    /** The wizard opened with no selected target still loads its page model, with the VM role left enabled. */
    @Test
    public void thePageOpensWithoutASelectedTarget() throws Exception {
        EMExecutionContext.setConnection(repository());
        faces = new ViInfrastructurePagesTest.Faces();
        assertTrue(new ImportVMPageModel().isVMRoleEnabled());
    }
}
