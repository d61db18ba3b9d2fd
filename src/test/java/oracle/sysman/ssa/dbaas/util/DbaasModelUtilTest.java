package oracle.sysman.ssa.dbaas.util;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DbaasModelUtilTest {

    /** J213.5: the standby pool is read from a deployment procedure's configuration only; the request made for the template names none. */
    @Test
    public void aTemplateWhoseRequestRunsNoProcedureHasNoStandbyPool() {
        assertNull(DbaasModelUtil.getStandbyPoolName("0A1B2C3D4E5F", null));
    }
}
