package oracle.sysman.ssa.console.ui.request.kubernetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.ui.common.SSANWProfileData;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.KubeClusterRequestConfigDataImpl;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vt.service.request.impl.RequestDAO;

import org.junit.After;
import org.junit.Test;

public class SSACreateKubeClusterTrainModelBeanTest {

    @After
    public void clear() {
        VirtualizationContext.removeContext();
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    /**
     * The repository of one zone, Z1 (zone1, of SSAUSER1's role R1): its appliance target is rack1 (under the name prefix the wizard strips) and its
     * manager is M1 (the request DAO's zone query); the cluster name rack1/kc1 is free. Anything else finds no rows.
     */
    private static Connection repository() throws Exception {
        Field zoneSql = RequestDAO.class.getDeclaredField("ZONE_SQL_REQUEST");
        zoneSql.setAccessible(true);
        final String managerOfZone = (String) zoneSql.get(null);
        Field nameTakenSql = Util.class.getDeclaredField("QUERY_ENTITY_AVAILABLE");
        nameTakenSql.setAccessible(true);
        final String nameTaken = (String) nameTakenSql.get(null);
        Field zonesSql = SsaSetupUtilDao.class.getDeclaredField("GET_ZONE_DETAILS_FOR_ROLE");
        zonesSql.setAccessible(true);
        final String zonesOfRole = (String) zonesSql.get(null);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final Map<Integer, Object> binds = new HashMap<>();
            if (m.getName().equals("prepareCall") && nameTaken.equals(a[0]))
                return Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> m2.getName().equals("setString")
                    ? binds.put((Integer) a2[0], a2[1]) : m2.getName().equals("execute") ? (Object) false
                    : !m2.getName().equals("getInt") ? null : (Object) ("rack1/kc1".equals(binds.get(3)) ? 0 : 1));
            if (!m.getName().equals("prepareStatement")) return null;
            final String sql = (String) a[0];
            return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set")) binds.put((Integer) a2[0], a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final boolean appliance = sql.contains("target_type='oracle_vcamachine'") && "Z1".equals(binds.get(1));
                final boolean manager = sql.equals(managerOfZone) && "Z1".equals(binds.get(1));
                final boolean role = sql.equals("select role_name from GC_USER_ROLES where user_name  = ? and is_direct_grant ='1' ") && "SSAUSER1".equals(binds.get(1));
                final boolean zone = sql.equals(zonesOfRole) && "R1".equals(binds.get(1));
                final boolean[] read = {!appliance && !manager && !role && !zone};
                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> m3.getName().equals("next") ? !read[0] && (read[0] = true)
                    : !m3.getName().equals("getString") ? null : appliance ? "Private Cloud Appliance rack1" : role ? "R1"
                    : zone ? ("TARGET_GUID".equals(a3[0]) ? "Z1" : "TARGET_NAME".equals(a3[0]) ? "zone1" : null) : "ovmguid".equals(a3[0]) ? "M1" : "manager1");
            });
        });
    }

    /** Signs SSAUSER1 in on the repository and takes a new create-cluster wizard for cluster kc1 past its general page. */
    private static SSACreateKubeClusterTrainModelBean wizardPastItsGeneralPage() throws Throwable {
        Connection conn = repository();
        EMExecutionContext.setConnection(conn);
        EMSecurityContext.setConnection(conn);
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("SSAUSER1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        SSACreateKubeClusterTrainModelBean wizard = new SSACreateKubeClusterTrainModelBean();
        assertEquals("general", wizard.initializeRequestData("create", null, null, null, null, "create"));
        wizard.setKubeClusterName("kc1");
        wizard.processGeneralPageData();
        return wizard;
    }

    /**
     * The create-cluster wizard opens on the user's zone with the user's default request name, its general step makes the request under
     * that name for the zone's manager, and its configuration step puts the chosen worker count on it.
     */
    @Test
    public void theRequestTakesTheDefaultNameTheZonesManagerAndTheWorkerCount() throws Throwable {
        SSACreateKubeClusterTrainModelBean wizard = wizardPastItsGeneralPage();
        wizard.setNwProfileFlag(true);
        wizard.setSelectedNwProfile(new SSANWProfileData("np1", "urn:np1"));
        wizard.setLoadBalancerNwProfile(new SSANWProfileData("lb1", "urn:lb1"));
        wizard.setWorkerNum(3);
        wizard.processConfigurationPageData();

        KubeClusterCreateRequest request = wizard.getKubeClusterRequestRequest();
        assertTrue(request.getRequestName().startsWith("SSAUSER1 - "));
        assertEquals("M1", request.getOvmManagerGUID());
        assertEquals(3, request.getRequestConfigData().getWorkerQty());
    }

    /**
     * A user who picks DHCP, goes back to the configuration page and picks a network profile instead gets a request without DHCP.
     */
    @Test
    public void dhcpTurnedOffOnASecondPassLeavesTheRequestWithoutDhcp() throws Throwable {
        SSACreateKubeClusterTrainModelBean wizard = wizardPastItsGeneralPage();
        wizard.setLoadBalancerNwProfile(new SSANWProfileData("lb1", "urn:lb1"));
        wizard.setDhcpFlag(true);
        wizard.processConfigurationPageData();
        wizard.setDhcpFlag(false);
        wizard.setNwProfileFlag(true);
        wizard.setSelectedNwProfile(new SSANWProfileData("np1", "urn:np1"));
        wizard.processConfigurationPageData();

        assertFalse(((KubeClusterRequestConfigDataImpl) wizard.getKubeClusterRequestRequest().getRequestConfigData()).isDhcp());
    }
}
