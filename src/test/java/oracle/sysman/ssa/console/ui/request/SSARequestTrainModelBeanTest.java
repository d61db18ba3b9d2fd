package oracle.sysman.ssa.console.ui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;

import org.junit.After;
import org.junit.Test;

public class SSARequestTrainModelBeanTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    /** The repository's name check of the assembly instances "shop1" (free) and "shop2" (taken). Any other statement or bind fails. */
    private static Connection repository() throws Exception {
        Field check = Util.class.getDeclaredField("QUERY_ENTITY_AVAILABLE");
        check.setAccessible(true);
        final String nameCheck = (String) check.get(null);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareCall") || !nameCheck.equals(a[0])) throw new IllegalStateException("unexpected " + m.getName());
            final Map<Object, Object> binds = new HashMap<>();
            return Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) return binds.put(a2[0], a2[1]);
                if (m2.getName().equals("execute")) return false;
                if (!m2.getName().equals("getInt")) return null;
                List<Object> asked = Arrays.asList(binds.get(2), binds.get(3), binds.get(4));
                if (asked.equals(Arrays.asList("TARGET", "shop1", "oracle_assembly_instance"))) return 0;
                if (asked.equals(Arrays.asList("TARGET", "shop2", "oracle_assembly_instance"))) return 1;
                throw new IllegalStateException("unexpected binds " + asked);
            });
        });
    }

    /** The general page takes a free assembly instance name and refuses one already used. */
    @Test
    public void aFreeInstanceNameIsTakenAndAUsedOneRefused() throws Exception {
        EMExecutionContext.setConnection(repository());
        SSARequestTrainModelBean wizard = new SSARequestTrainModelBean();
        wizard.setAssemblyInstanceName("shop1");
        assertEquals("shop1", wizard.getAssemblyInstanceName());
        try {
            wizard.setAssemblyInstanceName("shop2");
            fail("a used name was taken");
        } catch (SSARequestValidationException expected) {
        }
    }

    /** The library's summary of a component of that subtype, named shop1. */
    private static ComponentSummary source(String subtype) {
        ComponentState state = new ComponentState(ComponentType.fromCode(25), ComponentType.getSubtypeFromInternalName(subtype));
        state.setDisplayName("shop1");
        return new ComponentSummary(new Component(new URN(), state, "U1"));
    }

    /** Choosing an assembly as the source makes the request an assembly deployment named after it; choosing a template does not. */
    @Test
    public void anAssemblySourceMakesAnAssemblyDeploymentAndATemplateDoesNot() throws Exception {
        EMExecutionContext.setConnection(repository());
        SSARequestTrainModelBean wizard = new SSARequestTrainModelBean();
        wizard.handleSourceSelection(source("Assembly"));
        assertTrue(wizard.isAssemblyDeployment());
        assertEquals("shop1", wizard.getAssemblyInstanceName());
        wizard.handleSourceSelection(source("Template"));
        assertFalse(wizard.isAssemblyDeployment());
    }

    /** Next on the configuration step of a request for several servers without a name prefix stays there with the prefix's message. */
    @Test
    public void severalServersWithoutANamePrefixStayWithItsMessage() {
        final UIViewRoot configurationStep = new UIViewRoot();
        configurationStep.setViewId("/ssa-request-task-flow-definition/configuration");
        ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces() {
            public UIViewRoot getViewRoot() { return configurationStep; }
        };
        try {
            SSARequestTrainModelBean wizard = new SSARequestTrainModelBean();
            wizard.setTemplateServerCount(3);
            AdfUtil.pageFlowScope().put("trainModelBean", wizard);

            assertNull(new SSARequestTrainViewBean().doNext());
            assertEquals("SSA request wizard general server name prefix required error", faces.messages.get(0).getDetail());
        } finally {
            faces.release();
            AdfUtil.pageFlowScope().clear();
        }
    }

    /**
     * The repository of user U2, of the roles RA (zone1, where the role has the network net1) and RB (zone1 and zone2), with
     * networks restricted by the request policy. Anything else finds no rows.
     */
    public static Connection zonesRepository() throws Exception {
        Field zonesSql = SsaSetupUtilDao.class.getDeclaredField("GET_ZONE_DETAILS_FOR_ROLE");
        zonesSql.setAccessible(true);
        final String zones = (String) zonesSql.get(null);
        final Map<String, String[][]> rows = new HashMap<>();
        rows.put("select role_name from GC_USER_ROLES where user_name  = ? and is_direct_grant ='1' [U2]", new String[][] {{"ROLE_NAME"}, {"RA"}, {"RB"}});
        rows.put(zones + "[RA]", new String[][] {{"TARGET_NAME", "TARGET_GUID", "TARGET_TYPE"}, {"zone1", "G1", "oracle_vm_zone"}});
        rows.put(zones + "[RB]", new String[][] {{"TARGET_NAME", "TARGET_GUID", "TARGET_TYPE"}, {"zone1", "G1", "oracle_vm_zone"}, {"zone2", "G2", "oracle_vm_zone"}});
        rows.put("select network_restriction from ssa_request_policy[]", new String[][] {{"NETWORK_RESTRICTION"}, {"1"}});
        rows.put("SELECT ZONE_NAME, NETWORK_NAME FROM SSA_ROLE_NETWORK_MAP WHERE ROLE_NAME = ? AND ZONE_NAME in ( ? )[RA, zone1]", new String[][] {{"ZONE_NAME", "NETWORK_NAME"}, {"zone1", "net1"}});
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final Map<Integer, Object> binds = new TreeMap<>();
            return !m.getName().equals("prepareStatement") ? null : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.put((Integer) a2[0], a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final String[][] found = rows.getOrDefault(a[0] + binds.values().toString(), new String[1][0]);
                final int[] at = {0};
                return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, (p3, m3, a3) -> m3.getName().equals("next") ? ++at[0] < found.length
                    : !m3.getName().equals("getString") ? null : a3[0] instanceof Integer ? found[at[0]][(Integer) a3[0] - 1]
                    : Arrays.asList(found[0]).contains(a3[0]) ? found[at[0]][Arrays.asList(found[0]).indexOf(a3[0])] : null);
            });
        });
    }

    /** The wizard of that user on the zones repository. */
    private static SSARequestTrainModelBean wizardOf(String user) throws Exception {
        EMExecutionContext.setConnection(zonesRepository());
        EMUserInfo info = new EMUserInfo();
        info.setEMUser(user);
        EMSecurityContext.setSecurityContext(new EMSecurityContext(info));
        return new SSARequestTrainModelBean();
    }

    /** The wizard opens on its general step with the zones of the user's roles, each once, and the network the role has in the zone; a user of no role gets the zone warning. */
    @Test
    public void theWizardOpensWithTheZonesAndNetworksOfTheUsersRoles() throws Exception {
        ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();
        try {
            SSARequestTrainModelBean wizard = wizardOf("U2");
            assertEquals("general", wizard.initializeRequestData("create", null, null, null, null));
            List<String> names = new ArrayList<>();
            for (SSAUserZone zone : wizard.getZoneList()) names.add(zone.getZoneName());
            assertEquals(Arrays.asList("zone1", "zone2"), names);
            assertEquals("zone1", wizard.getSelectedZone().getZoneName());
            List<Vnet> networks = wizard.getSsaAssemblyNetworkDetails().getAllPhysicalNetworks();
            assertEquals(1, networks.size());
            assertEquals("net1", networks.get(0).getName());
            assertTrue(faces.messages.isEmpty());

            assertNull(wizardOf("U0").initializeRequestData("create", null, null, null, null));
            assertEquals("SSA request wizard general zone null error", faces.messages.get(0).getSummary());
        } finally {
            faces.release();
        }
    }

    /** Opening the configuration of a server of 40 CPUs stays on the step with the CPU range's message, naming its bounds. */
    @Test
    public void aServerOfTooManyCpusShowsTheRange() throws Exception {
        ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();
        try {
            SSARequestTrainModelBean wizard = wizardOf("U2");
            wizard.initializeRequestData("create", null, null, null, null);
            final VMBasicConfig basic = new VMBasicConfig();
            basic.setMemory(1024);
            basic.setNumCPUs(40);
            final VirtualSystemMasterConfig server = new VirtualSystemMasterConfig() {
                public VMBasicConfig getBasicConfig() { return basic; }
            };
            SSAVirtualSystemMasterNode node = new SSAVirtualSystemMasterNode(new ConfigurationNode<BaseConfiguration>() {
                public BaseConfiguration getConfiguration() { return server; }
            }, null, null);
            node.setEnabledForDeployment(true);
            wizard.setSelectedTreeNode(node);
            AdfUtil.pageFlowScope().put("trainModelBean", wizard);

            assertNull(new SSARequestTrainViewBean().getInstanceLevelConfigActionForAssembly());
            List<String> texts = new ArrayList<>();
            for (FacesMessage message : faces.messages) texts.add(message.getDetail());
            assertTrue(texts.toString(), texts.contains("SSA request wizard assembly CPU out of range error: 1, 32"));
        } finally {
            faces.release();
            AdfUtil.pageFlowScope().clear();
        }
    }
}
