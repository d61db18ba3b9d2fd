package oracle.sysman.fa.processcontrol.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

public class ProcessControlCredentialUtilTest {

    @Test
    public void eachSavedOneTimeHostCredentialIsReadBackByItsOwnGuid() throws Exception {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
        EMCredentialReference first = null, second = null;
        try {
            first = ProcessControlCredentialUtil.generateOneTimeHostCredential(ctx, "oracle", "pw1");
            second = ProcessControlCredentialUtil.generateOneTimeHostCredential(ctx, "grid", "pw2");
            assertEquals("oracle", new String(first.getCredential().getAttributeValue("HostUserName")));
            assertEquals("grid", new String(second.getCredential().getAttributeValue("HostUserName")));
        } finally {
            EMSecurityContext.setConnection(null);
            for (EMCredentialReference made : new EMCredentialReference[] {first, second}) {
                if (made != null) cs.deleteCredential(null, made.getCredentialInfo().getCredentialGuid());
            }
        }
    }
}
