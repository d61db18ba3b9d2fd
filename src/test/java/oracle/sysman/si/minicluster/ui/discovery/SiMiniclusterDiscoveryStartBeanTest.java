package oracle.sysman.si.minicluster.ui.discovery;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The discovery start page lists the credentials each component type needs. */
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

        ResourceBundle ui = ResourceBundle.getBundle(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, Locale.ENGLISH);
        assertEquals(ui.getString("INTRO_PROCESS_CREDS_ILOM_LABEL"), rows.get(0).getCreds());
        assertEquals(ui.getString("INTRO_PROCESS_CREDS_AGENT_LABEL"), rows.get(1).getCreds());
    }
}
