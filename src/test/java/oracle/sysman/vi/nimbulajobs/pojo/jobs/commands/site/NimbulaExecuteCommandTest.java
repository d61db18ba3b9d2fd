package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.site;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** Running a list command against a site. */
public class NimbulaExecuteCommandTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** A job given no site credential runs nothing against the site. */
    @Test
    public void aJobGivenNoSiteCredentialRunsNothing() {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = listParams("/");

        assertArrayEquals(new int[] {4, 2}, new NimbulaExecuteCommand().executeCommand("NimbulaExecute", params, manager));
        assertTrue(out.toString(), out.toString().contains("Credentials cannot be null"));
    }

    /** A path that is no valid URI (it holds a space) fails the job with an error, before anything runs against the site. */
    @Test
    public void aJobGivenAPathWithASpaceFails() {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            @Override public EMCredentialReference getCredentialReference(String name, Target t) {
                final EMCredential cred = new EMCredential();
                cred.setAttributeValue("Alias", "/site1/admin".toCharArray());
                cred.setAttributeValue("Password", "pw1".toCharArray());
                return new EMCredentialReferenceForCredName() {
                    @Override public EMCredential getCredential() { return cred; }
                };
            }
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = listParams("/site1/admin/my vm");

        assertArrayEquals(new int[] {4, 2}, new NimbulaExecuteCommand().executeCommand("NimbulaExecute", params, manager));
        assertTrue(out.toString(), out.toString().contains("Invalid path"));
    }

    /** The parameters of a job listing the instances of site1 under the given path. */
    static HashMap<String, Object> listParams(String path) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("targetName", "site1");
        params.put("targetType", "oracle_nimbula_site");
        params.put("operationType", "list");
        params.put("objectType", "instance");
        params.put("path", path);
        return params;
    }
}
