package oracle.sysman.sdkImpl.cfw.service.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.application.ProjectStage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.event.SystemEvent;
import javax.faces.render.RenderKit;
import javax.faces.render.RenderKitWrapper;
import javax.faces.render.Renderer;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emInternalSDK.cfw.core.request.CfwRequestFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestSummary;
import oracle.sysman.emInternalSDK.cfw.service.CfwConsoleConstants;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleBean;
import oracle.sysman.emInternalSDK.cfw.service.common.CfwUserRoleSelectorParam;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cfw.service.ui.model.CfwServiceInstancesModelBean;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessorTest;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CfwServiceInstancesViewBeanTest
{
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, h));
    }

    /** The page's faces context: its view root, the user's request and session, and the messages added to it. */
    private ViInfrastructurePagesTest.Faces page;
    private final UIViewRoot root = new UIViewRoot();
    private final CfwServiceInstancesModelBean model = new CfwServiceInstancesModelBean();

    @Before
    public void open()
    {
        final ServletContext app = proxy(ServletContext.class, (p, m, a) -> null);
        ServiceUtil.initService(app, "oracle.sysman.emSDK.svc.cache.CacheManager", "oracle.sysman.emSDK.svc.cache.CacheManager");
        final HttpSession session = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("getServletContext") ? app : null);
        final HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getSession") ? session : null);
        final Application application = new ApplicationWrapper() {
            public Application getWrapped() { return null; }
            public ProjectStage getProjectStage() { return ProjectStage.UnitTest; }
            public void publishEvent(FacesContext context, Class<? extends SystemEvent> type, Class<?> source, Object event) { }
        };
        final RenderKit kit = new RenderKitWrapper() {
            public RenderKit getWrapped() { return null; }
            public Renderer getRenderer(String family, String type) { return null; }
        };
        page = new ViInfrastructurePagesTest.Faces() {
            private final Map<String, Object> requestMap = new HashMap<String, Object>();
            private final ExternalContext ec = new ExternalContextWrapper() {
                public ExternalContext getWrapped() { return null; }
                public Object getRequest() { return request; }
                public Map<String, Object> getRequestMap() { return requestMap; }
            };
            public ExternalContext getExternalContext() { return ec; }
            public UIViewRoot getViewRoot() { return root; }
            public Application getApplication() { return application; }
            public RenderKit getRenderKit() { return kit; }
        };
        AdfUtil.pageFlowScope().put("cfwServiceInstancesModel", model);
        final Connection conn = proxy(Connection.class, (p, m, a) -> m.getName().equals("getAutoCommit") ? (Object) false : m.getName().equals("prepareCall") ? viewersOfRp1((String) a[0]) : null);
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
    }

    @After
    public void clear()
    {
        page.release();
        AdfUtil.pageFlowScope().clear();
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    /** GC_USER.filter_users_by_priv answers user2 as holding VIEW_TARGET on the resource provider RP1, filter_roles_by_priv role1. */
    private static CallableStatement viewersOfRp1(final String call)
    {
        final Map<Object, Object> binds = new HashMap<Object, Object>();
        return proxy(CallableStatement.class, (p, m, a) -> {
            if (m.getName().equals("setString")) binds.put(a[0], a[1]);
            if (!m.getName().equals("getArray")) return m.getReturnType() == boolean.class ? (Object) false : null;
            boolean rp1 = "RP1".equals(binds.get(2)) && "VIEW_TARGET".equals(binds.get(3));
            final String[] holders = !rp1 ? null : call.equals("{ ? = call GC_USER.filter_users_by_priv( ?, ? )}") ? new String[] { "user2" }
                : call.equals("{ ? = call GC_USER.filter_roles_by_priv( ?, ?)}") ? new String[] { "role1" } : null;
            return proxy(Array.class, (p2, m2, a2) -> holders);
        });
    }

    /** The attributes of created instances (GUID, owner, resource provider, status), by name. */
    private final Map<String, Map<String, Object>> created = new HashMap<String, Map<String, Object>>();

    /** The instances table with the rows of these instances (each one created, its delete in the status given), all selected. */
    private CfwServiceInstancesViewBean tableOf(String... nameAndDeleteStatus)
    {
        List<JUCtrlHierNodeBinding> rows = new ArrayList<JUCtrlHierNodeBinding>();
        RowKeySetImpl selected = new RowKeySetImpl();
        for (int i = 0; i < nameAndDeleteStatus.length; i += 2)
        {
            final Map<String, Object> values = new HashMap<String, Object>();
            values.put("TargetName", nameAndDeleteStatus[i]);
            values.put("TargetDisplayName", nameAndDeleteStatus[i]);
            values.put("StatusInt", 1);
            values.put("DeleteStatus", nameAndDeleteStatus[i + 1]);
            if (created.containsKey(nameAndDeleteStatus[i])) values.putAll(created.get(nameAndDeleteStatus[i]));
            final Row row = new Row() { public Object getAttribute(Object name) { return values.get(name); } };
            rows.add(new JUCtrlHierNodeBinding() { public Row getRow() { return row; } });
            selected.add(rows.size() - 1);
        }
        RichTable table = new RichTable();
        table.setValue(rows);
        table.setSelectedRowKeys(selected);
        root.getChildren().add(table);
        CfwServiceInstancesViewBean view = new CfwServiceInstancesViewBean();
        view.setTableUI(table);
        return view;
    }

    /** In a user's context the instances are shown as a list view, and an empty one under the "all" filter is reported empty. */
    @Test
    public void usersEmptyListViewIsReportedEmpty()
    {
        model.getCfwServiceInstanceFilterParam().setUserContext(true);
        model.setFilterItemValue(1);

        RichListView list = new RichListView();
        root.getChildren().add(list);
        CfwServiceInstancesViewBean view = new CfwServiceInstancesViewBean();
        view.setListViewUI(list);

        assertTrue(view.isEmptyInstances());
    }

    /** Extending an instance whose delete is executing is refused with a message naming the delete's status. */
    @Test
    public void extendingAnInstanceBeingDeletedNamesTheDeletesStatus()
    {
        tableOf("db1", "EXECUTING").handleExtendAction(new DialogEvent(root, DialogEvent.Outcome.ok));

        assertEquals(1, page.messages.size());
        assertTrue(page.messages.get(0).getSummary(), page.messages.get(0).getSummary().contains("Delete request already in progress: db1, Executing"));
    }

    /** Deleting an instance whose delete is cleaning up fails its row, which tells the delete's status. */
    @Test
    public void deletingAnInstanceBeingCleanedUpFailsItNamingTheDeletesStatus()
    {
        CfwServiceInstancesViewBean view = tableOf("db2", "CLEANING_UP");
        view.onDeleteAction(new DialogEvent(root, DialogEvent.Outcome.ok));
        final List<Object> shown = new ArrayList<Object>();
        new ProgressHandler() { public void setCurrentMessage(Object text) { shown.add(text); } }.launchProgress();
        view.doDeleteProgress();

        assertEquals(1, model.getFailedInstances().size());
        assertTrue(shown.toString(), shown.toString().contains("Delete request already in progress: db2, Cleaning up"));
    }

    /**
     * Sharing by its owner a created instance and one not yet created (it has no GUID) with two users: the created one is
     * shared, reporting the user without view access on its resource provider; the other fails, naming it.
     */
    @Test
    public void sharingSharesTheCreatedInstanceReportingWhoCannotSeeItsProviderAndFailsTheOneNotYetCreated()
    {
        Map<String, Object> db4 = new HashMap<String, Object>();
        db4.put("TargetGuid", "DB4");
        db4.put("CreatedBy", "owner1");
        db4.put("ParentResourceProviderGuid", "RP1");
        db4.put("StatusInt", -9); // the page's "not available" status (getStatusNA); the ServiceInstanceStatusCode stand-in answers 0 for the codes of instances not yet created
        created.put("db4", db4);
        EMSecurityContext.setConnection(CfwPaasZoneSiteAccessorTest.repository("EM_SSA_USER"));
        EMSecurityContext.setSecurityContext(new EMSecurityContext() { public String getEMUser() { return "owner1"; } });
        CfwServiceInstancesViewBean view = tableOf("db3", null, "db4", null);
        view.onReturnFromShare(new ReturnEvent(root, new CfwUserRoleSelectorParam() {
            public List<CfwUserRoleBean> getUserRoleSelOutputList() {
                return Arrays.asList(new CfwUserRoleBean("role1", CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_ROLE), new CfwUserRoleBean("user2", CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER),
                    new CfwUserRoleBean("user3", CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_USER), new CfwUserRoleBean("role2", CfwConsoleConstants.CFW_USER_ROLE_SELECTOR_ROLE));
            }
        }));
        final List<Object> shown = new ArrayList<Object>();
        new ProgressHandler() { public void setCurrentMessage(Object text) { shown.add(text); } }.launchProgress();
        view.doShareProgress();
        view.doShareProgress();

        assertEquals(1, model.getFailedInstances().size());
        assertTrue(shown.toString(), shown.toString().contains("Cfw service instance pending share not allowed: db3"));
        assertEquals(1, model.getSucInstances().size());
        assertEquals(Collections.singletonMap("db4", new HashSet<String>(Arrays.asList("user3", "role2"))), model.getMissingRPGrantMap());
    }

    /** Deleting a SOA and an OSB service instance submits a delete request for each, named by its service's request handler. */
    @Test
    public void deletingSoaAndOsbInstancesSubmitsTheirDeleteRequests()
    {
        for (String[] instance : new String[][] { { "soa1", "soa_service" }, { "osb1", "osb_service" } })
        {
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("ServiceTypeName", instance[1]);
            created.put(instance[0], values);
        }
        CfwServiceInstancesViewBean view = tableOf("soa1", null, "osb1", null);
        view.onDeleteAction(new DialogEvent(root, DialogEvent.Outcome.ok));
        final List<Object> shown = new ArrayList<Object>();
        new ProgressHandler() { public void setCurrentMessage(Object text) { shown.add(text); } }.launchProgress();
        view.doDeleteProgress();
        view.doDeleteProgress();

        assertEquals(shown.toString(), 2, model.getSucInstances().size());
        List<String> submitted = new ArrayList<String>();
        for (String type : new String[] { "soa_service", "osb_service" })
        {
            CfwRequestFilterParam filter = new CfwRequestFilterParam();
            filter.setServiceType(type);
            for (RequestSummary request : new RequestManager().getRequests(filter)) submitted.add(request.getName());
        }
        assertTrue(submitted.toString(), submitted.containsAll(Arrays.asList("soa1_DELETE", "osb1_DELETE")));
    }
}
