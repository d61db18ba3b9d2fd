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

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceInstanceShareParam;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAUserRoleBean;

import org.junit.After;
import org.junit.Test;

/** J120.2: the stop-sharing panel lists those the instance is shared with, administrators first, then filtered by name. */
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

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** The repository: the holders of a privilege on db1 are admin3 and role3; grants and revokes are taken. */
    private Connection repository() {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareCall")) return null;
            final String[] holders = ((String) a[0]).contains("filter_users_by_priv") ? new String[] {"admin3"} : new String[] {"role3"};
            final Array array = (Array) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Array.class}, (p2, m2, a2) -> holders);
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CallableStatement.class}, (p2, m2, a2) ->
                m2.getName().equals("getArray") ? array : m2.getName().equals("executeBatch") ? new int[0] : m2.getReturnType() == boolean.class ? (Object) false : null);
        });
    }

    @Test
    public void theStopSharingPanelListsThoseHoldingViewOnTheTargetAndSharingIsGranted() {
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
