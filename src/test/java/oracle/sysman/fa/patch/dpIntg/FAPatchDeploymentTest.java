package oracle.sysman.fa.patch.dpIntg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.UnboundVarOptionValue;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;

import org.junit.Test;

public class FAPatchDeploymentTest {

    @Test
    public void storedUnboundVariablesAreRebuiltWithTheirText() throws Exception {
        OptionValue value = new FAPatchDeployment().getOptionValue("unboundvariables", "<vars><var name=\"X\"/></vars>");

        assertTrue(value instanceof UnboundVarOptionValue);
        assertEquals("<vars><var name=\"X\"/></vars>", value.getValue());
    }

    /** J036.1: the deployment's own procedure option reaches the option data the procedure mapper reads. */
    @Test
    public void ownProcedureOptionReachesTheOptionData() throws Exception {
        FAPatchDeployment deployment = new FAPatchDeployment();

        FAOptionData data = (FAOptionData) new FAOptionProcessor().processOptions(new HashMap<>(), deployment.options,
            OptionData.OperationType.ANALYZE);

        assertTrue(data.getDeplProcOption().getOptionValue() instanceof ProcedureOptionValue);
    }
}
