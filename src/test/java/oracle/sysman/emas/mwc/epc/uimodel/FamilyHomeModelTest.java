package oracle.sysman.emas.mwc.epc.uimodel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Arrays;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

/** The family home lists the sites whose administrator credentials are set. */
public class FamilyHomeModelTest {

    @Test
    public void aSiteWithItsPreferredCredentialIsListed() {
        // site1's preferred administrator credential names user admin1 of identity domain dom1; site2 has none.
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("sitecred1");
        String guid = cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_nimbula_site", "NimbulaCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("Alias", "/dom1/admin1"), EMCredentialObjectFactory.createCredentialAttribute("Password", "pw1"))));
        cs.setPreferredCredential(null, "site1", "oracle_nimbula_site", "NimbulaCredsAdmin", info.getCredOwner(), "sitecred1");

        final String[][] rows = {{"site1", "https://sm1.example:443"}, {"site2", "https://sm2.example:443"}};
        final Connection repo = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p2, m2, a2) -> {
                    if (!m2.getName().equals("executeQuery")) return null;
                    final int[] row = {-1};
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleResultSet.class},
                        (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(++row[0] < rows.length)
                            : m3.getName().equals("getString") ? rows[row[0]][(Integer) a3[0] - 1] : null);
                }));
        FamilyHomeModel model = new FamilyHomeModel() {
            @Override
            public Connection getConnection() {
                return repo;
            }
        };
        model.initializeData();
        cs.deleteCredential(null, guid);
        cs.clearPreferredCredential(null, "site1", "oracle_nimbula_site", "NimbulaCredsAdmin");

        assertEquals(Arrays.asList("site1"), model.getSites());
        assertEquals("admin1", model.getSiteInfos().get("site1").getUserName());
        assertEquals("dom1", model.getSiteInfos().get("site1").getIdentityDomain());
    }
}
