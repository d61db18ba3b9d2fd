package oracle.sysman.si.minicluster.ui.discovery;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** J167.1: the discovery start page lists the credentials each component type needs. */
public class SiMiniclusterDiscoveryStartBeanTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); }

    @Test
    public void serversNeedTheirServiceProcessorAndDiskShelvesTheAgentCredentials() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);

        List<SiMiniclusterDiscoveryStartBean.RequiredCredentialTableRow> rows =
            new SiMiniclusterDiscoveryStartBean().getRequiredCredentialsTableModel();

        assertEquals("Intro process creds ILOM", rows.get(0).getCreds());
        assertEquals("Intro process creds agent", rows.get(1).getCreds());
    }
}
