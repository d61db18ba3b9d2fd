package oracle.sysman.sdkImpl.cloud.xaas.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.SdkssaServicePublicModelBundleMsg;
import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessor;

import org.junit.After;
import org.junit.Test;

/** J125.1: a user holding the self-service administrator role creates a software pool in a zone, listed in that zone only; another user is refused. */
public class CfwSoftwarePoolSiteAccessorTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    /** gc$user.check_role answers 2 (held) for the role given, 0 for any other. */
    private static Connection repository(final String heldRole) {
        return proxy(Connection.class, (p, m, a) -> {
            final String[] role = new String[1];
            return !m.getName().equals("prepareStatement") ? null : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) {
                    role[0] = (String) a2[1];
                }
                return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) ->
                    m3.getName().equals("next") ? true : m3.getName().equals("getInt") ? (heldRole.equals(role[0]) ? 2 : 0) : null);
            });
        });
    }

    private static SoftwarePool pool(String name) {
        return new SoftwarePool(name, "databases of zone1", "oracle_cloud_zone", "zone1", Arrays.asList("db1"),
            new HashMap<String, String>(), new HashMap<String, String>(), new HashMap<String, String>());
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
        assertTrue(names(accessor.getAllSoftwarePools("zone1", null)).contains("pool1"));
        assertFalse(names(accessor.getAllSoftwarePools("zone2", null)).contains("pool1"));
        accessor.deletePool("pool1", "oracle_cloud_zone");
        new CfwPaasZoneSiteAccessor().deleteZone("zone1");
        new CfwPaasZoneSiteAccessor().deleteZone("zone2");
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
