package oracle.sysman.sdkImpl.cloud.xaas.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.text.MessageFormat;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.SdkssaServicePublicModelBundleMsg;
import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.cloud.xaas.pool.CfwSoftwarePoolSiteAccessor;
import oracle.sysman.sdkImpl.cloud.xaas.pool.CfwSoftwarePoolSiteAccessorTest;

import org.junit.After;
import org.junit.Test;

/** A user holding the self-service administrator role creates a zone of hosts, which is then listed; another user is refused. */
public class CfwPaasZoneSiteAccessorTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    /** gc$user.check_role answers 2 (held) for the role given, 0 for any other. */
    public static Connection repository(final String heldRole) {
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

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void selfServiceAdministratorCreatesTheZone() throws Exception {
        EMSecurityContext.setConnection(repository("EM_SSA_ADMINISTRATOR"));
        CfwPaasZoneSiteAccessor accessor = new CfwPaasZoneSiteAccessor();

        assertEquals(0, accessor.createZone(zone("zone1")));
        PaasZone created = accessor.getZoneDetails("zone1");

        assertEquals("zone1", created.getName());
        assertEquals("hosts of zone1", created.getDescription());
        boolean listed = false;
        for (BasicTargetInfo zone : accessor.getAllZones()) {
            listed |= "zone1".equals(zone.getName());
        }
        assertTrue("zone1 not listed", listed);
        accessor.deleteZone("zone1");
    }

    @Test
    public void selfServiceUserIsRefused() {
        EMSecurityContext.setConnection(repository("EM_SSA_USER"));

        try {
            new CfwPaasZoneSiteAccessor().createZone(zone("zone2"));
            fail("created by a user who is not a self-service administrator");
        } catch (SSADataValidationException e) {
            assertEquals(ResourceBundle.getBundle(SdkssaServicePublicModelBundleMsg.class.getName(), Locale.US).getString("SELF_SERVICE_ZONE_CREATE_PRIV_ERROR"),
                e.getOLocalizableMessageList().get(0).getLocalizedString(Locale.US));
        }
    }

    private static String text(String key) {
        return ResourceBundle.getBundle(SdkssaServicePublicModelBundleMsg.class.getName(), Locale.US).getString(key);
    }

    /** A zone's details are those it was made with and it takes an update; it is not deleted while it holds a pool, and once deleted it is not found. */
    @Test
    public void zoneKeepsWhatItIsMadeWithAndIsNotDeletedWhileItHoldsAPool() throws Exception {
        EMSecurityContext.setConnection(repository("EM_SSA_ADMINISTRATOR"));
        CfwPaasZoneSiteAccessor accessor = new CfwPaasZoneSiteAccessor();
        accessor.createZone(zone("zone3"));

        PaasZone created = accessor.getZoneDetails("zone3");
        assertEquals("host", created.getMemberType());
        assertEquals(Arrays.asList("SSA_USER_ROLE1"), created.getRoles());
        assertEquals(0, accessor.updateZone(new PaasZone("zone3", "hosts", null, null, null, null, new ArrayList<Constraint>()), null, null, null));
        CfwSoftwarePoolSiteAccessor pools = new CfwSoftwarePoolSiteAccessor();
        CfwSoftwarePoolSiteAccessorTest.register("db1");
        pools.createPool(new SoftwarePool("pool3", "databases", "oracle_cloud_zone", "zone3", Arrays.asList("db1"),
            new HashMap<String, String>(), new HashMap<String, String>(), new HashMap<String, String>()));
        try {
            accessor.deleteZone("zone3");
            fail("deleted a zone holding a pool");
        } catch (SSADataValidationException e) {
            assertEquals(text("SELF_SERVICE_ZONE_DELETE_POOL_EXIST_ERROR"), e.getOLocalizableMessageList().get(0).getLocalizedString(Locale.US));
        }
        pools.deletePool("pool3", "oracle_cloud_zone");
        assertEquals(0, accessor.deleteZone("zone3"));
        try {
            accessor.getZoneDetails("zone3");
            fail("a deleted zone was found");
        } catch (SSADataValidationException e) {
            assertEquals(MessageFormat.format(text("SELF_SERVICE_ZONE_NOT_EXIST_ERROR"), "zone3"), e.getOLocalizableMessageList().get(0).getLocalizedString(Locale.US));
        }
    }

    /** A zone made with a named host credential shows that credential; an update adds and removes hosts and roles and sets the description and a constraint. */
    @Test
    public void zoneShowsItsCredentialAndTakesAnUpdate() throws Exception {
        EMSecurityContext.setConnection(repository("EM_SSA_ADMINISTRATOR"));
        EMCredentialInfo credential = new EMCredentialInfo();
        credential.setCredName("HOSTCRED4");
        EMSecurityContext.getCredentialService().createCredential(null, credential, new GenericPassword());
        CfwPaasZoneSiteAccessor accessor = new CfwPaasZoneSiteAccessor();
        accessor.createZone(new PaasZone("zone4", "hosts", "host", Arrays.asList("host1.example.com"), "HOSTCRED4", Arrays.asList("SSA_USER_ROLE1"), new ArrayList<Constraint>()));

        accessor.updateZone(new PaasZone("zone4", "hosts of zone4", "host", Arrays.asList("host2.example.com"), null, Arrays.asList("SSA_USER_ROLE2"),
            Arrays.asList(new Constraint<String>("MAX_CPU_UTILIZATION", 2, "50"))), Arrays.asList("host1.example.com"), null, Arrays.asList("SSA_USER_ROLE1"));
        PaasZone zone = accessor.getZoneDetails("zone4");
        accessor.deleteZone("zone4");

        assertEquals("HOSTCRED4", zone.getHostCredName());
        assertEquals("hosts of zone4", zone.getDescription());
        assertEquals(Arrays.asList("host2.example.com"), zone.getMembers());
        assertEquals(Arrays.asList("SSA_USER_ROLE2"), zone.getRoles());
        Map<String, Object> constraints = new HashMap<String, Object>();
        for (Constraint constraint : zone.getConstraints()) {
            constraints.put(constraint.getName(), constraint.getValue());
        }
        assertEquals("50", constraints.get("MAX_CPU_UTILIZATION"));
    }

    private static PaasZone zone(String name) {
        return new PaasZone(name, "hosts of " + name, "host", Arrays.asList("host1.example.com"), "cred1",
            Arrays.asList("SSA_USER_ROLE1"), new ArrayList<Constraint>());
    }
}
