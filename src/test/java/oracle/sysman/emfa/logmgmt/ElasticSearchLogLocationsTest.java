package oracle.sysman.emfa.logmgmt;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.logmgmt.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The log locations saved for a search target give its host's log provider. */
public class ElasticSearchLogLocationsTest {

    private String saved;

    @After
    public void clear() {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        cs.deleteCredential(null, saved);
        cs.clearPreferredCredential(null, "eshost1", "host", "HostCredsNormal");
    }

    @Test
    public void theSavedLocationsGiveTheHostsProvider() throws Exception {
        // eshost1's preferred normal host credential, and the repository's host and locations of es1
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("eshostcred1");
        saved = cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("host", "HostCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", "oracle"), EMCredentialObjectFactory.createCredentialAttribute("HostPassword", "pw1"))));
        cs.setPreferredCredential(null, "eshost1", "host", "HostCredsNormal", info.getCredOwner(), "eshostcred1");
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                    if (!m2.getName().equals("executeQuery")) return null;
                    final boolean[] read = {false};
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(!read[0] && (read[0] = true))
                            : m3.getName().equals("getString") ? ("host_name".equals(a3[0]) ? "eshost1" : "/u01/logs;/u02/logs") : null);
                }));

        LogUtils.updateTargetLogLocations("es1", "fusion_apps_elastic_search", "LogLocations", conn);
        ElasticSearchProviderFinder finder = new ElasticSearchProviderFinder();
        finder.init(Arrays.asList(new TargetInstance("fusion_apps_elastic_search", "es1")), conn);

        assertEquals(0, finder.getInvalidTargets().size());
        assertEquals(1, finder.getProviders().size());
    }
}
