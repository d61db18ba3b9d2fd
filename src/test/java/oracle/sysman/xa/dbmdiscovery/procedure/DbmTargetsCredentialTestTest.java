package oracle.sysman.xa.dbmdiscovery.procedure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

import org.junit.After;
import org.junit.Test;

public class DbmTargetsCredentialTestTest {

    @After
    public void tearDown() {
        EMExecutionContext.clearExecutionContext();
    }

    /** A compute node's admin credential is tested through the agent; one the agent does not confirm fails. */
    @Test
    public void computeNodeAdminCredentialIsTestedNotPassed() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        final EMCredential hostCreds = new EMCredential() {
            @Override
            public String getCredTypeName() {
                return "HostCreds";
            }

            @Override
            public char[] getAttributeValue(String name) {
                return ("HostUserName".equals(name) ? "root" : "secret").toCharArray();
            }
        };
        EMCredentialReference cnAdminCredRef = new EMCredentialReference() {
            @Override
            public EMCredential getCredential() {
                return hostCreds;
            }
        };
        StringBuilder errMsg = new StringBuilder();

        assertFalse(DbmTargetsCredentialTest.testComputeNodeAdminCreds("cn01.example.com",
            "https://agenthost.example.com:3872/emd/main/", null, cnAdminCredRef, errMsg));
        assertEquals(MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg", Locale.ENGLISH)
            .getString("CHECK_CN_CRED"), "cn01.example.com") + "\n\n", errMsg.toString());
    }
}
