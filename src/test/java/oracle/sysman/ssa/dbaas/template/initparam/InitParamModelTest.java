package oracle.sysman.ssa.dbaas.template.initparam;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.ssa.dbaas.template.initparam.handle.ParameterMetadata;

import org.junit.Test;

public class InitParamModelTest {

    @Test
    public void aZeroMemoryTargetIsNotRaisedToSgaPlusPga() {
        Map<String, String> saved = new HashMap<String, String>();
        saved.put("*.memory_target", "0");
        saved.put("*.sga_target", "1G");
        saved.put("*.pga_aggregate_target", "512M");

        new InitParamModel().validateInitparameters("DBCA", saved, new HashMap<String, ParameterMetadata>());

        assertEquals("0", saved.get("*.memory_target"));
    }
}
