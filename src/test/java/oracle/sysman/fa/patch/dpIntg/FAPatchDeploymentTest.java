package oracle.sysman.fa.patch.dpIntg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.UnboundVarOptionValue;

import org.junit.Test;

public class FAPatchDeploymentTest {

    @Test
    public void storedUnboundVariablesAreRebuiltWithTheirText() throws Exception {
        OptionValue value = new FAPatchDeployment().getOptionValue("unboundvariables", "<vars><var name=\"X\"/></vars>");

        assertTrue(value instanceof UnboundVarOptionValue);
        assertEquals("<vars><var name=\"X\"/></vars>", value.getValue());
    }
}
