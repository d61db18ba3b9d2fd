package oracle.sysman.vt.infrastructure.ui.storage.view;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Collections;

import javax.faces.component.UIOutput;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;
import oracle.sysman.vt.infrastructure.ui.storage.model.FileServerPageModel;
import oracle.sysman.vt.infrastructure.ui.storage.model.StorageArrayPageModel;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystemPlugin;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStoragePlugin;
import oracle.sysman.vt.service.infrastructure.storage.impl.FileSystemPluginImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.StoragePluginImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The storage array and file server admin pages' finish on a manager before 12.1.0.3.0. */
public class StorageAdminViewsTest {

    @Before
    public void faces() {
        final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getContext() { return null; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return ec; }
            public void release() { setCurrentInstance(null); }
        };
        // the repository connection the finish commits on
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> null));
    }

    @After
    public void clear() {
        FacesContext.getCurrentInstance().release();
        EMExecutionContext.setConnection(null);
        AdfUtil.pageFlowScope().clear();
        InterPageMessageBean.getCurrentInstance().getParams().remove("jobConfirmDataInput");
    }

    /** The value of that variable of the job of that name. */
    private static String variable(final String jobName, String name) throws Exception {
        return new CommandManager() { public String getJobName() { return jobName; } }.getVariable(name).getValue().getString();
    }

    @Test
    public void aStorageArraysJobIsSentItsPlugIn() throws Exception {
        StorageArrayPageModel model = new StorageArrayPageModel();
        model.setOvmMgrName("manager1");
        model.setStorageArrayName("array1");
        model.setAccessHost("host1");
        model.setStorageType(StorageServerType.iSCSIStorageArray);
        EMStoragePlugin plugin = new EMStoragePlugin();
        plugin.setUUID("plugin1");
        model.setStoragePlugin(new StoragePluginImpl(plugin));
        AdfUtil.pageFlowScope().put("storageArrayPageModel", model);
        StorageArrayAdminServerView view = new StorageArrayAdminServerView();

        assertEquals("dialog:goto_vt-job-confirm", view.doFinish());
        assertEquals("plugin1", variable(view.getJobName(), "storage_server_plugin_uuid"));
    }

    @Test
    public void aFileServersJobIsSentItsPlugIn() throws Exception {
        FileServerPageModel model = new FileServerPageModel();
        model.setOvmMgrName("manager1");
        model.setFileServerName("files1");
        model.setAccessHost("host1");
        EMFileSystemPlugin plugin = new EMFileSystemPlugin();
        plugin.setUUID("plugin2");
        model.setStoragePlugin(new FileSystemPluginImpl(plugin));
        AdfUtil.pageFlowScope().put("fileServerPageModel", model);
        FileServerView view = new FileServerView();

        assertEquals("dialog:goto_vt-job-confirm", view.doFinish());
        assertEquals("plugin2", variable(view.getJobName(), "storage_server_plugin_uuid"));
    }

    /** A chosen server whose target cannot be found is not added to the admin servers. */
    @Test
    public void aServerWithNoTargetIsNotAdded() {
        new ViInfrastructurePagesTest.Faces();
        FileServerPageModel model = new FileServerPageModel();
        AdfUtil.pageFlowScope().put("fileServerPageModel", model);
        TargetSelectorTarget server = new TargetSelectorTarget();
        server.setTargetName("server1");
        server.setTargetType("oracle_vm_server");
        TargetSelectorUIBean selector = new TargetSelectorUIBean();
        selector.setSelectedTargets(Collections.singletonList(server));

        new FileServerView().returnFromAdminServersTargetSelector(new ReturnEvent(new UIOutput(), selector));
        assertEquals(0, model.getAdminServers().size());
    }
}
