package oracle.sysman.emdrep.emprereqkit.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import oracle.sql.NUMBER;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.xsd.CommandImpl;
import oracle.sysman.emdrep.emprereqkit.xsd.ResultImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Number checks: a result equal to the check's value passes the or-equal operators only. */
public class PrereqResultManagerTest {

    @Test
    public void anEqualResultPassesOnlyTheOrEqualOperators() {
        assertFalse(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("10"), "GT"));
        assertTrue(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("10"), "GTE"));
        assertFalse(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("10"), "LT"));
        assertTrue(PrereqResultManager.compareNumber(new NUMBER("10"), new NUMBER("10"), "LTE"));
    }

    /** The repository database answers is_cluster_database with this value (1 = cluster). */
    private static int cluster;
    private static boolean open;

    /** A JDBC connection whose only answers are the cluster flag and a valid "select 1". */
    private static Object jdbc(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
            switch (m.getName()) {
            case "prepareCall": return jdbc(java.sql.CallableStatement.class);
            case "createStatement": if (!open) throw new SQLException("closed"); return jdbc(java.sql.Statement.class);
            case "executeQuery": return jdbc(java.sql.ResultSet.class);
            case "getInt": return cluster;
            case "next": case "execute": return true;
            default: return m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == int.class ? (Object) 0 : null;
            }
        });
    }

    private static final Driver DRIVER = new Driver() {
        public Connection connect(String url, Properties info) { return acceptsURL(url) ? (Connection) jdbc(Connection.class) : null; }
        public boolean acceptsURL(String url) { return url.endsWith("@prereq-result-test-db"); }
        public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
        public int getMajorVersion() { return 1; }
        public int getMinorVersion() { return 0; }
        public boolean jdbcCompliant() { return false; }
        public Logger getParentLogger() { return null; }
    };

    private static String status(int clusterDb, String output, String op, String value) throws Exception {
        cluster = clusterDb;
        EMPrereqKitLogger logger = new EMPrereqKitLogger().getEMPrereqKitLogger("PrereqResultManagerTest");
        EMPrereqKitArguments args = new EMPrereqKitArguments();
        args.setLogger(logger);
        args.setConnectString("prereq-result-test-db");
        CommandImpl.ResultCheckTypeImpl check = new CommandImpl.ResultCheckTypeImpl();
        check.setType("NUMBER");
        check.setOP(op);
        check.setValue(value);
        CommandImpl cmd = new CommandImpl();
        cmd.setResultCheck(check);
        ResultImpl result = new ResultImpl();
        result.setOutput(output);
        return PrereqResultManager.getStatus(result, cmd, logger, args);
    }

    /** A number check passes only when the output of every cluster instance passes, and output with a trailing newline is still a number. */
    @Test
    public void numberCheckReadsEveryInstanceAndTrimmedOutput() throws Exception {
        DriverManager.registerDriver(DRIVER);
        open = true;
        try {
            assertEquals("fail", status(1, "5\n0", "GT", "1"));
            assertEquals("pass", status(1, "5\n3", "GT", "1"));
            assertEquals("pass", status(0, "5\n", "GT", "1"));
        } finally {
            open = false;
            DriverManager.deregisterDriver(DRIVER);
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The files of a subdirectory go into the zip with the directory's own files. */
    @Test
    public void zipDirTakesFilesOfSubdirectories() throws Exception {
        File dir = tmp.newFolder("2026-01-02-15-04-05");
        new File(dir, "sub").mkdir();
        new FileOutputStream(new File(dir, "repos.xml")).close();
        new FileOutputStream(new File(dir, "sub" + File.separator + "agent.xml")).close();
        File zip = new File(tmp.getRoot(), "run.zip");

        PrereqResultManager.zipDir(dir, new ZipOutputStream(new FileOutputStream(zip)));

        List<String> names = new ArrayList<String>();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
            names.add(e.getName());
        }
        in.close();
        java.util.Collections.sort(names);
        assertEquals(Arrays.asList("agent.xml", "repos.xml"), names);
    }
}
