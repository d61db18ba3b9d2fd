package oracle.sysman.ssa.dbaas.model.dbprov.template.states.thinprov;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThinProvContentStateTest {

    @Test
    public void theWritableSpaceTextRendersAfterTheRedoGroupCountIsCleared() {
        ThinProvContentState state = new ThinProvContentState();
        state.setRedoGroupCount("");
        assertEquals("", state.getWritableSpaceRemainingSize());
    }
}
