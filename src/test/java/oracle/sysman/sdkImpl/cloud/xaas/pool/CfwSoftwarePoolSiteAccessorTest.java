package oracle.sysman.sdkImpl.cloud.xaas.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.SdkssaServicePublicModelBundleMsg;
import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessor;

import org.junit.After;
import org.junit.Test;

/** A user holding the self-service administrator role creates a software pool in a zone, listed in that zone only; another user is refused. */
public class CfwSoftwarePoolSiteAccessorTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    /** gc$user.check_role answers 2 (held) for the role given, 0 for any other; gc$user.check_priv answers 1 for the privileges given, 0 for any other. */
    public static Connection repository(final String heldRole, final String... heldPrivileges) {
        return proxy(Connection.class, (p, m, a) -> {
            final String[] role = new String[1];
            return m.getName().equals("prepareCall") ? proxy(CallableStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString") && a2[0].equals(2)) {
                    role[0] = (String) a2[1];
                }
                return m2.getName().equals("getInt") ? (Arrays.asList(heldPrivileges).contains(role[0]) ? 1 : 0) : m2.getReturnType() == boolean.class ? false : null;
            }) : !m.getName().equals("prepareStatement") ? null : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) {
                    role[0] = (String) a2[1];
                }
                return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) ->
                    m3.getName().equals("next") ? true : m3.getName().equals("getInt") ? (heldRole.equals(role[0]) ? 2 : 0) : null);
            });
        });
    }

    /** Registers each database as the platform does when it is discovered. */
    public static void register(String... databases) {
        for (String database : databases) {
            new EntityManager().promoteEntities(null, new ManageableEntity[] {new ManageableEntity("oracle_database", database)});
        }
    }

    private static SoftwarePool pool(String name) {
        Map<String, String> filters = new HashMap<String, String>();
        filters.put("VERSION", "19.0.0.0.0");
        return new SoftwarePool(name, "databases of zone1", "oracle_cloud_zone", "zone1", Arrays.asList("db1"),
            new HashMap<String, String>(), filters, new HashMap<String, String>());
    }

    private static List<String> names(List<SoftwarePoolTargetInfo> pools) {
        List<String> names = new ArrayList<String>();
        for (SoftwarePoolTargetInfo pool : pools) {
            names.add(pool.getName());
        }
        return names;
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void selfServiceAdministratorCreatesThePool() throws Exception {
        EMSecurityContext.setConnection(repository("EM_SSA_ADMINISTRATOR"));
        register("db1");
        CfwSoftwarePoolSiteAccessor accessor = new CfwSoftwarePoolSiteAccessor();
        for (String zone : new String[] {"zone1", "zone2"}) {
            new CfwPaasZoneSiteAccessor().createZone(new PaasZone(zone, "hosts of " + zone, "host", Arrays.asList("host1"), "cred1",
                Arrays.asList("SSA_USER_ROLE1"), new ArrayList<Constraint>()));
        }

        assertEquals(0, accessor.createPool(pool("pool1")));
        SoftwarePool created = accessor.getPoolDetails("pool1", "oracle_cloud_zone", null);

        assertEquals("pool1", created.getName());
        assertEquals("databases of zone1", created.getDescription());
        assertEquals("zone1", created.getPaasZone());
        assertEquals(Arrays.asList("db1"), created.getMembers());
        assertEquals(Collections.singletonMap("VERSION", "19.0.0.0.0"), created.getFilters());
        assertTrue(names(accessor.getAllSoftwarePools("zone1", null)).contains("pool1"));
        assertFalse(names(accessor.getAllSoftwarePools("zone2", null)).contains("pool1"));
        accessor.deletePool("pool1", "oracle_cloud_zone");
        new CfwPaasZoneSiteAccessor().deleteZone("zone1");
        new CfwPaasZoneSiteAccessor().deleteZone("zone2");
    }

    /** An administrator who may operate the pool (OPERATOR_TARGET on its GUID) updates its description, members and a constraint; one who may not is refused. */
    @Test
    public void anOperatorOfThePoolUpdatesIt() throws Exception {
        EMSecurityContext.setConnection(repository("EM_SSA_ADMINISTRATOR", "OPERATOR_TARGET"));
        register("orcl8", "orcl9");
        new CfwPaasZoneSiteAccessor().createZone(new PaasZone("zone5", "hosts", "host", Arrays.asList("host1"), "cred1", Arrays.asList("SSA_USER_ROLE1"), new ArrayList<Constraint>()));
        CfwSoftwarePoolSiteAccessor accessor = new CfwSoftwarePoolSiteAccessor();
        accessor.createPool(new SoftwarePool("pool5", "databases", "oracle_cloud_zone", "zone5", Arrays.asList("orcl8"),
            Collections.singletonMap("MAX_INSTANCES", "10"), new HashMap<String, String>(), new HashMap<String, String>()));

        int updated = accessor.updatePool(new SoftwarePool("pool5", "databases of zone5", "oracle_cloud_zone", Arrays.asList("orcl9"),
            Collections.singletonMap("MAX_INSTANCES", "20"), new HashMap<String, String>()), Arrays.asList("orcl8"));
        SoftwarePool pool = accessor.getPoolDetails("pool5", "oracle_cloud_zone", null);
        EMSecurityContext.setConnection(repository("EM_SSA_ADMINISTRATOR"));
        try {
            accessor.updatePool(new SoftwarePool("pool5", "renamed", "oracle_cloud_zone", null, null, null), null);
            fail("updated by a user who may not operate the pool");
        } catch (SSADataValidationException e) {
            assertEquals(ResourceBundle.getBundle(SdkssaServicePublicModelBundleMsg.class.getName(), Locale.US).getString("SOFTWARE_POOL_EDIT_PRIV_ERROR"),
                e.getOLocalizableMessageList().get(0).getLocalizedString(Locale.US));
        }
        accessor.deletePool("pool5", "oracle_cloud_zone");
        new CfwPaasZoneSiteAccessor().deleteZone("zone5");

        assertEquals(0, updated);
        assertEquals("databases of zone5", pool.getDescription());
        assertEquals(Arrays.asList("orcl9"), pool.getMembers());
        assertEquals(Collections.singletonMap("MAX_INSTANCES", "20"), pool.getConstraints());
    }

    /** A pool in a zone that does not exist is refused, naming the zone. */
    @Test
    public void aPoolInAZoneThatDoesNotExistIsRefused() {
        EMSecurityContext.setConnection(repository("EM_SSA_ADMINISTRATOR"));
        try {
            new CfwSoftwarePoolSiteAccessor().createPool(new SoftwarePool("pool4", "databases", "oracle_cloud_zone", "zone9", Arrays.asList("db1"),
                new HashMap<String, String>(), new HashMap<String, String>(), new HashMap<String, String>()));
            fail("created in a zone that does not exist");
        } catch (SSADataValidationException e) {
            assertEquals(java.text.MessageFormat.format(ResourceBundle.getBundle(SdkssaServicePublicModelBundleMsg.class.getName(), Locale.US).getString("SOFTWARE_POOL_PAAS_ZONE_NOT_EXIST"), "zone9"),
                e.getOLocalizableMessageList().get(0).getLocalizedString(Locale.US));
        }
    }

    @Test
    public void selfServiceUserIsRefused() {
        EMSecurityContext.setConnection(repository("EM_SSA_USER"));

        try {
            new CfwSoftwarePoolSiteAccessor().createPool(pool("pool2"));
            fail("created by a user who is not a self-service administrator");
        } catch (SSADataValidationException e) {
            assertEquals(ResourceBundle.getBundle(SdkssaServicePublicModelBundleMsg.class.getName(), Locale.US).getString("SOFTWARE_POOL_CREATE_PRIV_ERROR"),
                e.getOLocalizableMessageList().get(0).getLocalizedString(Locale.US));
        }
    }
}
