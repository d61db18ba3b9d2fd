package oracle.sysman.emdrep.emprereqkit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.variables.Variable;
import oracle.sysman.emdrep.emprereqkit.variables.VariableContainer;
import oracle.sysman.emdrep.emprereqkit.xsd.CaseVarType;
import oracle.sysman.emdrep.emprereqkit.xsd.Command;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrerequisiteManagerTest {

    /** A prerequisite XML node: a bean of properties behind one of the xsd interfaces. */
    @SuppressWarnings("unchecked")
    static <T> T node(Class<T> type, final Object... props) {
        final Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < props.length; i += 2) {
            values.put((String) props[i], props[i + 1]);
        }
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
            String n = m.getName();
            if (n.startsWith("set")) {
                values.put(n.substring(3), a[0]);
                return null;
            }
            return n.startsWith("get") ? values.get(n.substring(3)) : null;
        });
    }

    static final IEMPrereqKitLogger LOG = node(IEMPrereqKitLogger.class);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** REVISION_NO values the repository's EM_PREREQKIT_XMLS holds, as the query orders them; null: the query fails. */
    static String[] revisions;

    /** A JDBC driver for "jdbc:oracle:thin:@prereqdb" URLs: the revision query gives the revisions, every other query one row. */
    static final Driver REPOSITORY = new Driver() {
        public Connection connect(String url, Properties info) {
            if (!acceptsURL(url)) {
                return null;
            }
            return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
                (c, cm, ca) -> {
                    if (!cm.getName().endsWith("Statement")) {
                        return null;
                    }
                    final String prepared = ca == null ? null : (String) ca[0];
                    return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
                        (st, sm, sa) -> {
                            if ("execute".equals(sm.getName())) {
                                return false;
                            }
                            if (!"executeQuery".equals(sm.getName())) {
                                return null;
                            }
                            String sql = prepared == null ? (String) sa[0] : prepared;
                            if (sql.contains("REVISION_NO") && revisions == null) {
                                throw new SQLException("ORA-00942: table or view does not exist");
                            }
                            final Iterator<String> rows = Arrays.asList(sql.contains("REVISION_NO") ? revisions
                                : new String[] { "SYSMAN" }).iterator();
                            final String[] row = new String[1];
                            return Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] { ResultSet.class },
                                (r, rm, ra) -> {
                                    if ("next".equals(rm.getName())) {
                                        row[0] = rows.hasNext() ? rows.next() : null;
                                        return row[0] != null;
                                    }
                                    return "getString".equals(rm.getName()) && Integer.valueOf(1).equals(ra[0]) ? row[0] : null;
                                });
                        });
                });
        }
        public boolean acceptsURL(String url) { return url.startsWith("jdbc:oracle:thin:@prereqdb"); }
        public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
        public int getMajorVersion() { return 1; }
        public int getMinorVersion() { return 0; }
        public boolean jdbcCompliant() { return false; }
        public Logger getParentLogger() { return Logger.getGlobal(); }
    };

    static EMPrereqKitArguments repository() throws Exception {
        EMPrereqKitArguments args = new EMPrereqKitArguments();
        args.setLogger(new EMPrereqKitLogger().getEMPrereqKitLogger("PrerequisiteManagerTest"));
        args.setConnectString("prereqdb:1521/emrep");
        args.setDBUser("SYSMAN");
        args.setDBPassword("pw");
        args.setReposUser("SYSMAN");
        DriverManager.registerDriver(REPOSITORY);
        return args;
    }

    @After
    public void closeRepository() throws Exception {
        DriverManager.deregisterDriver(REPOSITORY);
        RepositoryHandler.closeConnection(LOG);
    }

    @BeforeClass
    public static void variables() {
        VariableContainer.addComponentVariable(new Variable("tgtType", "oracle_emrep", false, false, "repos", "string", null));
        VariableContainer.addComponentVariable(new Variable("minSize", "2048", false, false, "repos", "string", null));
        VariableContainer.addGlobalVar(new Variable("owner", "SYSMAN", false, false, "global", "string", null));
    }

    /** SQL of a prerequisite: ${vars} become bind placeholders and the parameters get their values. */
    @Test
    public void commandVariablesBecomeBindParameters() throws Exception {
        Command.ParameterListType.ParamType p1 = node(Command.ParameterListType.ParamType.class, "Name", "tgtType");
        Command.ParameterListType.ParamType p2 = node(Command.ParameterListType.ParamType.class, "Name", "owner");
        Command.ParameterListType params = node(Command.ParameterListType.class, "Param", Arrays.asList(p1, p2));
        Command cmd = node(Command.class, "Body",
            "select count(*) from mgmt_targets where target_type = ${tgtType} and owner = ${ owner }", "ParameterList", params);

        PrerequisiteManager.compileCommand(new EMPrereqKitArguments(), cmd, "repos", LOG);

        assertEquals("select count(*) from mgmt_targets where target_type = ? and owner = ?", cmd.getBody());
        assertEquals("oracle_emrep", p1.getValue());
        assertEquals("SYSMAN", p2.getValue());
    }

    @Test
    public void caseConditionGetsVariableValues() throws Exception {
        CaseVarType c = node(CaseVarType.class, "Value", "${minSize} >= 1024 and ${minSize} < 4096");
        PrerequisiteManager.compileActionCase(c, "repos", LOG);
        assertEquals("2048 >= 1024 and 2048 < 4096", c.getValue());
    }

    /** Revisions 10 and 9 of a bundle in the repository: 10 is the highest. */
    @Test
    public void highestRevisionIsComparedAsNumber() throws Exception {
        revisions = new String[] { "10", "9" };
        assertEquals("10", PrerequisiteManager.getMaxDbxmlRevisionNumber(repository(), "13.5.0.0.0", "platform",
            "13.4.0.0.0", "13.5.0.0.0", "-1"));
    }

    /** A repository error while looking for the upgrade version's bundle reaches the caller. */
    @Test
    public void downloadErrorReachesTheCaller() throws Exception {
        revisions = null;
        File xmls = tmp.newFolder("prerequisitexmls");
        Files.write(new File(xmls, "xmlMetaVersion").toPath(), "13.4.0.0.0:1\n".getBytes("UTF-8"));
        try {
            String loc = PrerequisiteManager.dnldLatestxmls(repository(), xmls.getPath(), "platform", new Properties(), "13.5.0.0.0");
            fail("expected EMPKException, got " + loc);
        } catch (EMPKException e) {
            assertEquals("UNKNOWN_EXCEPTION_DOWNLOADING_XMLS", e.getId());
        }
    }

    @Test
    public void unknownVariableIsAnError() {
        try {
            PrerequisiteManager.replaceValue("${noSuchVar}", "repos", LOG);
            fail("expected EMPKException");
        } catch (EMPKException expected) {
        }
        assertEquals("plain", PrerequisiteManager.replaceValue("plain", "repos", LOG));
        List found = PrerequisiteManager.getFound("a ${x} b ${y}", "\\$\\{[^\\$]*\\}");
        assertEquals(Arrays.asList("${x}", "${y}"), found);
    }
}
