package oracle.sysman.vt.provisioning.ui.deployment.view.importvm;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Collections;

import oracle.adf.share.ADFContext;
import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vt.central.ui.target.VTTargetImpl;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm.ImportVMPageModel;

import org.junit.After;
import org.junit.Test;

/** 290's import-VM wizard, opened on a server pool. */
public class ImportVMViewBeanTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() {
        ADFContext.scope("pageFlowScope").clear();
        InterPageMessageBean.getCurrentInstance().getParams().remove("SELECTED_TARGET");
        VirtualizationContext.removeContext();
        EMOVMIntegrationContext.removeContext();
        EMExecutionContext.setConnection(null);
    }

    /** The source page and the configuration page hand their metadata to 291's import-VM manager and move on. */
    @Test
    public void theSourceAndConfigurationPagesMoveOn() throws Exception {
        // a repository that holds nothing: no request of that name yet
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().startsWith("prepare") ? null
            : proxy(m.getReturnType(), (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                : proxy(ResultSet.class, (p3, m3, a3) -> m3.getReturnType() == boolean.class ? (Object) false : null))));
        VTTargetImpl pool = new VTTargetImpl("pool1", "oracle_vm_server_pool");
        pool.setTargetGuid(new Raw("A1"));
        InterPageMessageBean.getCurrentInstance().getParams().put("SELECTED_TARGET", Collections.singletonList(pool));
        ImportVMPageModel model = new ImportVMPageModel();
        ADFContext.scope("pageFlowScope").put("importVMPageModel", model);
        model.setImportVMURL("http://repo.example/vms/web01.tgz");

        assertEquals("next", new ImportVMViewBean().goNext());
        model.getRequestMetadata().setGvmName("web01");
        assertEquals("next", new ImportVMConfigurationViewBean().goNext());
    }
}
