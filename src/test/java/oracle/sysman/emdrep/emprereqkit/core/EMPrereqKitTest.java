package oracle.sysman.emdrep.emprereqkit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ResourceBundle;

import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs EMPrereqKit.main in a forked JVM (a failed run ends with System.exit) and checks its exit code and output. */
public class EMPrereqKitTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String printed;

    private int main(String... args) throws Exception {
        String[] cmd = new String[args.length + 4];
        cmd[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = EMPrereqKit.class.getName();
        System.arraycopy(args, 0, cmd, 4, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        int rc = p.waitFor();
        printed = buf.toString("UTF-8");
        return rc;
    }

    /** The command line is kept and handed to the kit's manager, which runs up to the repository connection; the failed run exits with 1. */
    @Test
    public void mainRunsToTheRepositoryConnection() throws Exception {
        File log = new File(tmp.getRoot(), "log");
        String connect = "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1521))(CONNECT_DATA=(SID=repdb1)))";
        int rc = main("-executionType", "install", "-connectString", connect,
            "-dbUser", "SYS", "-dbPassword", "pw", "-dbRole", "sysdba", "-logLoc", log.getPath(),
            "-prereqResultLoc", new File(tmp.getRoot(), "res").getPath(), "-runPrerequisites");
        ResourceBundle rb = ResourceBundle.getBundle(EMPrereqKitResourceBundleMsg.class.getName());
        assertTrue(printed, printed.contains(rb.getString("EXCEPTION_DATABASE_CONNECT")));
        assertTrue(printed, printed.contains(log.getPath() + File.separator + "LATEST" + File.separator));
        assertEquals(printed, 1, rc);
        String logged = new String(Files.readAllBytes(new File(log, "LATEST/emprereqkit.log").toPath()), "UTF-8");
        assertTrue(logged.contains("jdbc:oracle:thin:@" + connect));
    }

    /** A response file that sets componentVariables hands it on as an option the command line knows. */
    @Test
    public void responseFileWithComponentVariablesRunsToTheRepositoryConnection() throws Exception {
        File rsp = tmp.newFile("kit.rsp");
        Files.write(rsp.toPath(), ("executionType=install\nconnectString=(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)"
            + "(PORT=1521))(CONNECT_DATA=(SID=repdb1)))\ndbUser=SYS\ndbPassword=pw\ndbRole=sysdba\nrunPrerequisites=true\n"
            + "logLoc=" + new File(tmp.getRoot(), "log").getPath() + "\nprereqResultLoc=" + new File(tmp.getRoot(), "res").getPath()
            + "\ncomponentVariables=repository:var1:value1\n").getBytes("UTF-8"));
        main("-responseFile", rsp.getPath());
        ResourceBundle rb = ResourceBundle.getBundle(EMPrereqKitResourceBundleMsg.class.getName());
        assertTrue(printed, printed.contains(rb.getString("EXCEPTION_DATABASE_CONNECT")));
    }
}
