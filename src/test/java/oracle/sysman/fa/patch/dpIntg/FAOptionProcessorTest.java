package oracle.sysman.fa.patch.dpIntg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;

import org.junit.Test;

/** The plan's common and custom options reach the application-suite option data; a custom option wins over a common one. */
public class FAOptionProcessorTest {

    @Test
    public void optionsReachTheOptionData() throws Exception {
        Option proc = new Option("deploymentProcedure", "SUITE_PATCH");
        DeploymentOption options = new DeploymentOption(
            Arrays.asList(new Option("StageLocation", "/stage"), new Option("StagePatches", "false")),
            Arrays.asList(new Option("StagePatches", "true"), proc));

        FAOptionData data = (FAOptionData) new FAOptionProcessor().processOptions(new HashMap<>(), options,
            OptionData.OperationType.ANALYZE);

        assertEquals("/stage", data.getStageLocation());
        assertEquals("true", data.isStageEnabled());
        assertSame(proc, data.getDeplProcOption());
        assertSame(OptionData.OperationType.ANALYZE, data.getOperationType());
    }
}
