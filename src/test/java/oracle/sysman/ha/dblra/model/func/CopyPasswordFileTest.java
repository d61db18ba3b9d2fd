package oracle.sysman.ha.dblra.model.func;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;

import org.junit.Test;

public class CopyPasswordFileTest {

    /** The step loads its message bundle when created; without primary and standby it stops with its own error. */
    @Test(expected = ProcedureException.class)
    public void stepWithoutPrimaryAndStandbyIsRefused() {
        new CopyPasswordFile().execute();
    }
}
