package oracle.sysman.emas.rsc.iam;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class OAMMsgTest {

    /** Each translation labels the identity store row of a virtual directory as such and keeps the SOA infrastructure label under its own key. */
    @Test
    public void theVirtualDirectoryAndTheSoaInfrastructureLabelsHaveAKeyEach() {
        String[][] soa = {{"fr", "Infrastructure SOA Oracle"}, {"it", "Infrastruttura Oracle SOA"}, {"zh-CN", "Oracle SOA Infra"},
            {"es", "Infraestructura de Oracle SOA"}, {"ko", "Oracle SOA \uae30\ubc18 \uad6c\uc870"}, {"pt-BR", "Oracle SOA Infra"}, {"de", "Oracle SOA Infra"}};
        for (String[] row : soa) {
            ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.rsc.iam.OAMMsg", Locale.forLanguageTag(row[0]));
            assertEquals(row[0], "Oracle Virtual Directory", bundle.getString("DATA_IDENTITY_OVD"));
            assertEquals(row[0], row[1], bundle.getString("DATA_IDENTITY_SOA"));
        }
    }
}
