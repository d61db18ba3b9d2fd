package oracle.sysman.ha.dblra.model.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;

import org.junit.After;
import org.junit.Test;

public class CopyPasswordFileTest {

    /** A database target as the submitting page fills it (DblraUiUtil sets its HOST property). */
    private static Target target(String name, String host) {
        Target t = new TargetList().createTarget(name, "oracle_database");
        t.addCredential("dbHostCreds", new EMCredentialReference());
        ((ScalarValue) t.getProperty("HOST")).setActualValue(host);
        return t;
    }

    /** The step loads its message bundle when created; without primary and standby it stops with its own error text. */
    @Test
    public void stepWithoutPrimaryAndStandbyIsRefused() {
        try {
            new CopyPasswordFile().execute();
            fail();
        } catch (ProcedureException e) {
            assertEquals(ResourceBundle.getBundle("oracle.sysman.ha.dblra.ui.HaDblraDPMsg").getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"),
                e.getMessage());
        }
    }

    /** A single primary target (not a list) is the primary: its password file is located and copied to the standby. */
    @Test
    public void singlePrimaryTargetIsCopiedToTheStandby() throws Exception {
        final Object[] args = { target("db1", "host1"), target("db1_sby", "host2") };
        final List<String> log = new ArrayList<String>();
        CopyPasswordFile step = new CopyPasswordFile() {
            public Object[] getArguments() { return args; }
            public void writeDebugMsgToJobLog(String msg) { log.add(msg); }
        };

        assertNull(step.execute());
        assertEquals(3, log.size());
        // the database each password file location is logged for, read back from the step's bundle text
        MessageFormat location = new MessageFormat(ResourceBundle.getBundle("oracle.sysman.ha.dblra.ui.HaDblraDPMsg").getString("PASSWORD_FILE_LOCATION"));
        assertEquals("db1", location.parse(log.get(0))[0]);
        assertEquals("db1_sby", location.parse(log.get(1))[0]);
        // the copy goes from the primary's host to the standby's
        Object[] copy = new MessageFormat(ResourceBundle.getBundle("oracle.sysman.ha.dblra.ui.HaDblraDPMsg").getString("COPY_FILE_PRMRYFS_TO_STBYFS")).parse(log.get(2));
        assertEquals("host1", copy[1]);
        assertEquals("host2", copy[3]);
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** A cluster standby gets the primary's password file on each host of its instances, as the repository lists them. */
    @Test
    public void clusterStandbyGetsTheFileOnEachInstanceHost() throws Exception {
        final String[] hosts = {"rac1", "rac2"};
        final int[] row = {-1};
        final List<Object> bound = new ArrayList<Object>();
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(String sql) {
                return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p, m, a) -> m.getName().equals("setString") ? (Object) bound.add(a[1]) : !m.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p2, m2, a2) -> m2.getName().equals("next") ? (Object) (++row[0] < hosts.length)
                                : m2.getName().equals("getString") ? hosts[row[0]] : null));
            }
        });
        Target standby = new TargetList().createTarget("racsby", "rac_database");
        standby.addCredential("dbHostCreds", new EMCredentialReference());
        final Object[] args = { target("db1", "host1"), standby };
        final List<String> log = new ArrayList<String>();
        CopyPasswordFile step = new CopyPasswordFile() {
            public Object[] getArguments() { return args; }
            public void writeDebugMsgToJobLog(String msg) { log.add(msg); }
        };

        step.execute();
        assertEquals("[racsby]", bound.toString());
        MessageFormat copy = new MessageFormat(ResourceBundle.getBundle("oracle.sysman.ha.dblra.ui.HaDblraDPMsg").getString("COPY_FILE_PRMRYFS_TO_STBYFS"));
        assertEquals(4, log.size());
        assertEquals("rac1", copy.parse(log.get(2))[3]);
        assertEquals("rac2", copy.parse(log.get(3))[3]);
    }
}
