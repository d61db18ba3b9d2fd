package oracle.sysman.ha.dblra.model.func;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;

import org.junit.Test;

public class CopyPasswordFileTest {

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
}
