package oracle.sysman.ssa.cloudapi.iaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class IaasServiceProviderTest {

    // A self-service user without console access is refused the server pools with 403
    @Test
    public void serverPoolsForbiddenWithoutConsoleAccess() throws Exception {
        CloudServiceProvider iaas = CloudServiceProvider.GetServiceProviderByType("iaas");
        try {
            iaas.getInstanceType(new EMSecurityContext(), "server_pool");
            fail("server pools handed out");
        } catch (RestServletException e) {
            assertEquals("C403", String.valueOf(e.getCode()));
        }
    }

    // A VM instance type is told by its media type, so it lists the VM metrics
    @Test
    public void vmInstanceTypeListsVmMetrics() throws Exception {
        IaasServiceProvider iaas = new IaasServiceProvider();
        EMSecurityContext context = new EMSecurityContext();
        assertEquals(3, iaas.getMetricInfos(context, new VM.VMInstanceType(iaas, context, true)).size());
    }

    @After
    public void tearDown() {
        VirtualizationContext.removeContext();
        EMExecutionContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
        EMSecurityContext.setConnection(null);
    }

    // A GET of a VM answers its summary to its owner, whether the owner holds EM_USER
    // (alice, VM1) or only EM_SSA_USER (bob, VM2); a GUID the repository does not know gives 404
    @Test
    public void vmGetAnswersItsSummaryToAUserOfEitherRole() throws Exception {
        final Map<String, String> roles = new HashMap<String, String>();
        roles.put("alice", "EM_USER");
        roles.put("bob", "EM_SSA_USER");
        final Map<String, String> owners = new HashMap<String, String>();
        owners.put("VM1", "alice");
        owners.put("VM2", "bob");
        Connection repository = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) {
                return null;
            }
            final Map<Object, Object> binds = new HashMap<Object, Object>();
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (ps, pm, pa) -> {
                if (pm.getName().equals("setString")) {
                    binds.put(pa[0], pa[1]);
                }
                if (!pm.getName().equals("executeQuery")) {
                    return null;
                }
                String user = EMSecurityContext.getSecurityContext().getEMUser();
                final boolean role = ((String) a[0]).contains("check_role") && binds.get(1).equals(roles.get(user));
                String owner = owners.get(binds.get(1));
                final boolean vm = ((String) a[0]).contains("GP_VT_GVM_SUMMARY_MINI3") && owner != null && (!binds.containsKey(2) || owner.equals(binds.get(2)));
                final int[] row = {0};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class, ResultSetMetaData.class}, (rs, rm, ra) -> {
                    switch (rm.getName()) {
                        case "next": return (role || vm) && row[0]++ == 0;
                        case "getInt": return 2;
                        case "getMetaData": return rs;
                        case "getColumnCount": return 22;
                        case "getColumnType": return Types.VARCHAR;
                        case "getString": return (Integer) ra[0] == 1 ? "vm_" + binds.get(1) : (Integer) ra[0] == 5 ? "4096" : null;
                        default: return null;
                    }
                });
            });
        });
        EMExecutionContext.setConnection(repository);
        EMSecurityContext.setConnection(repository);
        assertEquals("vm_VM1 4096", getVmAs("alice", "VM1"));
        assertEquals("vm_VM2 4096", getVmAs("bob", "VM2"));
        try {
            getVmAs("bob", "VM9");
            fail("an unknown VM answered");
        } catch (RestServletException e) {
            assertEquals("C404", String.valueOf(e.getCode()));
        }
    }

    // A POST to a VM whose body is of a media type the VM does not take (plain JSON) is
    // refused with 400
    @Test
    public void vmPostOfAnotherMediaTypeIsRefused() throws Exception {
        final VM vm = new VM(new IaasServiceProvider(), "VM1");
        try {
            vm.processRequest((HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
                (p, m, a) -> "getMethod".equals(m.getName()) ? "POST" : "getHeader".equals(m.getName()) && "Content-Type".equals(a[0]) ? "application/json"
                    : "getAttribute".equals(m.getName()) ? vm.getAttributeValue(vm.RESOURCE_URI) : null));
            fail("a body of another media type taken");
        } catch (RestServletException e) {
            assertEquals("C400", String.valueOf(e.getCode()));
        }
    }

    private String getVmAs(String user, String guid) throws Exception {
        EMUserInfo info = new EMUserInfo();
        info.setEMUser(user);
        EMSecurityContext.setSecurityContext(new EMSecurityContext(info));
        final VM vm = new VM(new IaasServiceProvider(), guid);
        vm.processRequest((HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getMethod".equals(m.getName()) ? "GET" : "getAttribute".equals(m.getName()) ? vm.getAttributeValue(vm.RESOURCE_URI) : null));
        return vm.getAttributeValue(vm.NAME) + " " + vm.getAttributeValue(vm.MEMORY);
    }

    // A GET of an assembly answers the assembly of the requesting user: alice's A1 is named
    // for her, bob's B1 for him, each at its URI in the provider's space, and alice's GET of bob's B1
    // finds none (404)
    @Test
    public void assemblyGetAnswersTheRequestingUsersAssembly() throws Exception {
        Field ownedQuery = AssemblyInstance.class.getDeclaredField("TARGET_INFO_BY_GUID");
        ownedQuery.setAccessible(true);
        final String sql = (String) ownedQuery.get(null);
        final Map<String, String> owned = new HashMap<String, String>();
        owned.put("A1 alice", "asm_alice");
        owned.put("B1 bob", "asm_bob");
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) {
                return null;
            }
            final Map<Object, Object> binds = new HashMap<Object, Object>();
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (ps, pm, pa) -> {
                if (pm.getName().equals("setString")) {
                    binds.put(pa[0], pa[1]);
                }
                if (!pm.getName().equals("executeQuery")) {
                    return null;
                }
                final String name = sql.equals(a[0]) ? owned.get(binds.get(1) + " " + binds.get(2)) : null;
                final int[] row = {0};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class, ResultSetMetaData.class}, (rs, rm, ra) -> {
                    switch (rm.getName()) {
                        case "next": return name != null && row[0]++ == 0;
                        case "getMetaData": return rs;
                        case "getColumnCount": return 1;
                        case "getColumnType": return Types.VARCHAR;
                        case "getString": return name;
                        default: return null;
                    }
                });
            });
        }));
        HttpServletRequest get = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getMethod".equals(m.getName()) ? "GET" : null);
        assertEquals("asm_alice /em/cloud/iaas/assembly/A1", getAs("alice", "A1", get));
        assertEquals("asm_bob /em/cloud/iaas/assembly/B1", getAs("bob", "B1", get));
        try {
            getAs("alice", "B1", get);
            fail("bob's assembly answered to alice");
        } catch (RestServletException e) {
            assertEquals("C404", String.valueOf(e.getCode()));
        }
    }

    private Object getAs(String user, String guid, HttpServletRequest get) throws Exception {
        EMUserInfo info = new EMUserInfo();
        info.setEMUser(user);
        EMSecurityContext.setSecurityContext(new EMSecurityContext(info));
        AssemblyInstance assembly = new AssemblyInstance(new IaasServiceProvider(), guid);
        assembly.processRequest(get);
        return assembly.getAttributeValue(assembly.NAME) + " " + assembly.getAttributeValue(assembly.RESOURCE_URI);
    }
}
