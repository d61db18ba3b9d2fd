package oracle.sysman.emmos.mos.model.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** 032's patch facade gives a patch plan status its display text. */
public class MOSPatchFacadeImplTest {

    @Test
    public void planStatusAnswersItsText() {
        MOSPatchFacadeImpl facade = new MOSPatchFacadeImpl();
        assertEquals("PP clean", facade.getNLSPatchPlanStatus("CLEAN"));
        assertNull(facade.getNLSPatchPlanStatus("ANALYSIS_SUCCESS"));
    }
}
