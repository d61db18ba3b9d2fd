package oracle.sysman.pa.siebel.patch.dpIntg;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Target versions for the Siebel patch plans. */
public class SiebelPatchDeploymentTest {

    @Test
    public void aTargetOtherThanServerOrGatewayGetsTheDefaultVersion() throws Exception {
        assertEquals("8.1.1", SiebelPatchDeployment.getTgtVersion(null, "db1", "oracle_home"));
    }
}
