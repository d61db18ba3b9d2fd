package oracle.sysman.emdrep.emprereqkit.core;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ResourceBundle;

import oracle.sysman.emdrep.emprereqkit.resources.EMPrereqKitResourceBundleMsg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EMPrereqKitTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The command line is kept and handed to the kit's manager, which runs up to the repository connection. */
    @Test
    public void mainRunsToTheRepositoryConnection() throws Exception {
        File log = new File(tmp.getRoot(), "log");
        String connect = "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT=1521))(CONNECT_DATA=(SID=repdb1)))";
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream out = System.out;
        try {
            System.setOut(new PrintStream(buf, true, "UTF-8"));
            EMPrereqKit.main(new String[] { "-executionType", "install", "-connectString", connect,
                "-dbUser", "SYS", "-dbPassword", "pw", "-dbRole", "sysdba", "-logLoc", log.getPath(),
                "-prereqResultLoc", new File(tmp.getRoot(), "res").getPath(), "-runPrerequisites" });
        } finally {
            System.setOut(out);
        }
        String printed = buf.toString("UTF-8");
        ResourceBundle rb = ResourceBundle.getBundle(EMPrereqKitResourceBundleMsg.class.getName());
        assertTrue(printed, printed.contains(rb.getString("EXCEPTION_DATABASE_CONNECT")));
        assertTrue(printed, printed.contains(log.getPath() + File.separator + "LATEST" + File.separator));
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
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream out = System.out;
        try {
            System.setOut(new PrintStream(buf, true, "UTF-8"));
            EMPrereqKit.main(new String[] { "-responseFile", rsp.getPath() });
        } finally {
            System.setOut(out);
        }
        String printed = buf.toString("UTF-8");
        ResourceBundle rb = ResourceBundle.getBundle(EMPrereqKitResourceBundleMsg.class.getName());
        assertTrue(printed, printed.contains(rb.getString("EXCEPTION_DATABASE_CONNECT")));
    }
}
