package oracle.sysman.ha.dblra.model.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

import org.junit.Test;

public class CopyPasswordFileTest {

    private static Target target(String name) {
        Target t = new TargetList().createTarget(name, "oracle_database");
        t.addCredential("dbHostCreds", new EMCredentialReference());
        return t;
    }

    /** The step loads its message bundle when created; without primary and standby it stops with its own error text. */
    @Test
    public void stepWithoutPrimaryAndStandbyIsRefused() {
        try {
            new CopyPasswordFile().execute();
            fail();
        } catch (ProcedureException e) {
            assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("insufficient arguments"));
        }
    }

    /** A single primary target (not a list) is the primary: its password file is located and copied to the standby. */
    @Test
    public void singlePrimaryTargetIsCopiedToTheStandby() throws Exception {
        final Object[] args = { target("db1"), target("db1_sby") };
        final List<String> log = new ArrayList<String>();
        CopyPasswordFile step = new CopyPasswordFile() {
            public Object[] getArguments() { return args; }
            public void writeDebugMsgToJobLog(String msg) { log.add(msg); }
        };

        assertNull(step.execute());
        assertEquals(3, log.size());
        assertTrue(log.get(0), log.get(0).contains("db1,"));
        assertTrue(log.get(1), log.get(1).contains("db1_sby"));
    }
}
