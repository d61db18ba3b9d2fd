package oracle.sysman.emas.rsc.iam;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class OAMMsgTest {

    /** Each translation of the access and identity manager bundles labels the identity store row of a virtual directory as such and keeps the SOA infrastructure label under its own key. */
    @Test
    public void theVirtualDirectoryAndTheSoaInfrastructureLabelsHaveAKeyEach() {
        String[][] soa = {{"fr", "Infrastructure SOA Oracle"}, {"it", "Infrastruttura Oracle SOA"}, {"zh-CN", "Oracle SOA Infra"},
            {"es", "Infraestructura de Oracle SOA"}, {"pt-BR", "Oracle SOA Infra"}, {"de", "Oracle SOA Infra"},
            {"zh-TW", "Oracle SOA \u57fa\u790e\u67b6\u69cb"}, {"ko", "Oracle SOA \uae30\ubc18 \uad6c\uc870"}};
        for (String name : new String[] {"OAMMsg", "OIMMsg"}) {
            // the identity manager bundle has no Korean translation
            for (int i = 0; i < (name.equals("OAMMsg") ? soa.length : soa.length - 1); i++) {
                ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.rsc.iam." + name, Locale.forLanguageTag(soa[i][0]));
                assertEquals(name + " " + soa[i][0], "Oracle Virtual Directory", bundle.getString("DATA_IDENTITY_OVD"));
                assertEquals(name + " " + soa[i][0], soa[i][1], bundle.getString("DATA_IDENTITY_SOA"));
            }
        }
    }
}
