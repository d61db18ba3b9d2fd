package oracle.sysman.vt.olmconsole.ui.ksplice.jobs.cmd;

import static org.junit.Assert.assertTrue;

import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The Ksplice patch job runs its script with the named host credential it is given. */
public class VtKsplicePatchCommandTest {

    private String saved;

    @After
    public void clear() {
        EMSecurityContext.getCredentialService().deleteCredential(null, saved);
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void theJobFindsItsNamedCredentialAndRunsTheScript() {
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("kspcred1");
        saved = EMSecurityContext.getCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential("host", "HostCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", "oracle"), EMCredentialObjectFactory.createCredentialAttribute("HostPassword", "pw1"))));
        // The repository answers the host's agent URL.
        final Connection repo = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                    if (!m2.getName().equals("executeQuery")) return null;
                    final boolean[] read = {false};
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(!read[0] && (read[0] = true))
                            : m3.getName().equals("getString") ? "https://host1.example:3872/emd/main/" : null);
                }));
        EMSecurityContext.setConnection(repo);
        final StringBuilder output = new StringBuilder();
        CommandManager manager = new CommandManager() {
            public Connection getConnection() { return repo; }
            public Writer getOutputWriter(Connection conn) {
                return new Writer() {
                    public void write(char[] b, int off, int len) { output.append(b, off, len); }
                    public void flush() {}
                    public void close() {}
                };
            }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("targetName", "host1");
        params.put("targetType", "host");
        params.put("sshPort", "22");
        params.put("khostCredential", "KSPCRED1");
        params.put("kpatchType", "InstallKP");

        new VtKsplicePatchCommand().executeCommand("ksplice_patch", params, manager);

        assertTrue(output.toString(), output.toString().contains("ksplicePatching.sh, kernel, install]"));
    }
}
