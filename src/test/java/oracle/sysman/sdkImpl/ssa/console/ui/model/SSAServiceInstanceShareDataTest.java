package oracle.sysman.sdkImpl.ssa.console.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceInstanceShareParam;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.ssa.console.ui.view.SSAServiceInstanceShareView;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

import org.junit.After;
import org.junit.Test;

/** The stop-sharing panel lists those the instance is shared with, administrators first, then filtered by name. */
public class SSAServiceInstanceShareDataTest {

    @Test
    public void unsharePanelListsTheSharedAdministratorsAndFiltersByName() {
        SSAServiceInstanceShareParam param = new SSAServiceInstanceShareParam();
        param.setUnshareOperation(true);
        param.setInputTargetName("db1");
        param.setInputList(new ArrayList<SSAUserRoleBean>(Arrays.asList(new SSAUserRoleBean("admin1", "Administrator"),
            new SSAUserRoleBean("role1", "Role"), new SSAUserRoleBean("admin2", "Administrator"))));
        SSAServiceInstanceShareData data = new SSAServiceInstanceShareData();

        data.regionPreTask(param);
        assertEquals(Arrays.asList("admin1", "admin2"), names(data.getUserRoleDispBeanList()));
        data.setFilterValueName("MIN2");
        data.updateDispBeanList(false);
        assertEquals(Arrays.asList("admin2"), names(data.getUserRoleDispBeanList()));
    }

    @Test
    public void theTypePickedInTheDialogFiltersTheList() {
        SSAServiceInstanceShareParam param = new SSAServiceInstanceShareParam();
        param.setUnshareOperation(true);
        param.setInputTargetName("db1");
        param.setInputList(new ArrayList<SSAUserRoleBean>(Arrays.asList(new SSAUserRoleBean("admin1", "Administrator"),
            new SSAUserRoleBean("role1", "Role"))));
        SSAServiceInstanceShareData data = new SSAServiceInstanceShareData();
        data.regionPreTask(param);
        AdfUtil.pageFlowScope().put("ssaServiceInstanceShareData", data);
        SSAServiceInstanceShareView view = new SSAServiceInstanceShareView();

        view.setFilterValueType("Role");
        view.handleSearchEvent(null);
        assertEquals(Arrays.asList("role1"), names(data.getUserRoleDispBeanList()));
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        AdfUtil.pageFlowScope().remove("ssaServiceInstanceShareData");
    }

    private final List<Object> revoked = new ArrayList<Object>();

    /** The repository: the holders of a privilege on db1 are admin3 and role3; grants are taken, revokes kept by grantee. */
    private Connection repository() {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareCall")) return null;
            final String[] holders = ((String) a[0]).contains("filter_users_by_priv") ? new String[] {"admin3"} : new String[] {"role3"};
            final Array array = (Array) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Array.class}, (p2, m2, a2) -> holders);
            final boolean revoke = ((String) a[0]).contains("revoke_priv");
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class}, (p2, m2, a2) ->
                revoke && m2.getName().equals("setString") && a2[0].equals(1) ? (Object) revoked.add(a2[1]) : m2.getName().equals("getArray") ? array : m2.getName().equals("executeBatch") ? new int[0] : m2.getReturnType() == boolean.class ? (Object) false : null);
        });
    }

    @Test
    public void theStopSharingPanelListsThoseHoldingViewOnTheTargetAndStopsSharingWithTheSelectedRow() {
        ManageableEntity db = new ManageableEntity("oracle_database", "db3");
        db.setEntityGuid("DB3GUID");
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {db});
        EMExecutionContext.setConnection(repository());

        SSAServiceInstanceShareParam unshare = new SSAServiceInstanceShareParam();
        unshare.setUnshareOperation(true);
        unshare.setInputTargetName("db3");
        unshare.setInputTargetType("oracle_database");
        SSAServiceInstanceShareData data = new SSAServiceInstanceShareData();
        data.regionPreTask(unshare);
        data.setFilterValueType("Administrator or Role");
        data.updateDispBeanList(false);
        assertEquals(Arrays.asList("admin3", "role3"), names(data.getUserRoleDispBeanList()));
        AdfUtil.pageFlowScope().put("ssaServiceInstanceShareData", data);
        SSAServiceInstanceShareView view = new SSAServiceInstanceShareView();
        RichTable table = new RichTable();
        data.setSsaUserRolesTable(table);
        Object rows = view.getUserRoleDispBeanList();
        table.setValue(rows);
        RowKeySetImpl selected = new RowKeySetImpl();
        selected.add(1);
        table.setSelectedRowKeys(selected);
        view.handleRowSelection(new SelectionEvent(new RowKeySetImpl(), selected, table));
        view.onOkClickAction(null);
        assertEquals(Arrays.asList("role3"), revoked);
        assertEquals(Arrays.asList("role3"), names(unshare.getOutputList()));

        SSAServiceInstanceShareParam share = new SSAServiceInstanceShareParam();
        share.setShareOperation(true);
        share.setInputTargetName("db3");
        share.setInputTargetType("oracle_database");
        SSAServiceInstanceShareData sharing = new SSAServiceInstanceShareData();
        sharing.regionPreTask(share);
        sharing.processUserRolesDlgData(true);
        assertTrue(share.isOperationSuccessful());
    }

    private static List<Object> names(List<SSAUserRoleBean> beans) {
        List<Object> names = new ArrayList<Object>();
        for (SSAUserRoleBean bean : beans)
            names.add(bean.getName());
        return names;
    }
}
