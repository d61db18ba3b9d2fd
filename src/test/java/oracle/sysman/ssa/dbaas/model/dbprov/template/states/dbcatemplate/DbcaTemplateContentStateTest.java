package oracle.sysman.ssa.dbaas.model.dbprov.template.states.dbcatemplate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.ssa.dbaas.model.dbprov.template.impl.TemplateContentInputParamImpl;

import org.junit.Test;

public class DbcaTemplateContentStateTest {

    /** Outside review mode the first input with a profile URN loads the profile's storage choice (ASM) over the state's own. */
    @Test
    public void theFirstInputLoadsTheProfileDefaults() {
        DbcaTemplateContentState state = new DbcaTemplateContentState();
        state.setUseASM(false);
        state.setUseFS(true);
        Map<String, Object> input = new HashMap<String, Object>();
        input.put("PROFILE_COMPONENT_URN", "oracle:defaultService:em:provisioning:1:cmp:COMP_Component:SUB_DbProfile:0A1B2C3D:0.1");

        state.setInputParam(new TemplateContentInputParamImpl(input, null, false));

        assertTrue(state.isUseASM());
        assertFalse(state.isUseFS());
    }
}
