package oracle.sysman.fmw.provisioning.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.fmw.provisioning.client.bean.FmwProvisioningInput;

import org.junit.Test;

public class FmwProvisioningInputParserTest {

    @Test
    public void valuesAndFlagsAreCombinedUnderTheCommand() {
        FmwProvisioningInput input = new FmwProvisioningInputParser(
            new String[] {"createDomain", "-workDir", "/tmp/x", "-shared", "-oracleHome", "/u01/oh", "-force"}).parse();
        assertEquals("createDomain", input.getCommand());
        assertEquals("/tmp/x", input.getParameters().get("workDir"));
        assertEquals("/u01/oh", input.getParameters().get("oracleHome"));
        assertEquals(Boolean.TRUE, input.getParameters().get("shared"));
        assertEquals(Boolean.TRUE, input.getParameters().get("force"));
    }

    @Test
    public void parameterWithoutHyphenOrNoCommandIsRefused() {
        try {
            new FmwProvisioningInputParser(new String[] {"op", "workDir"}).parse();
            fail("parameter without hyphen accepted");
        } catch (IllegalArgumentException expected) {
        }
        try {
            new FmwProvisioningInputParser(new String[0]);
            fail("empty command line accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
