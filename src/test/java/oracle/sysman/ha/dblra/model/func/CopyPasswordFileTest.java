package oracle.sysman.ha.dblra.model.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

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
}
