package oracle.sysman.ssa.taas.ui.trialhome.oft;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OftTrialHomeViewModelTest {

    /** A trial without a result summary counts no scripts, so each rate shows as zero. */
    @Test
    public void ratesAreZeroWithoutScripts() {
        OftTrialHomeViewModel model = new OftTrialHomeViewModel();

        assertEquals(0f, model.getPassRate(), 0f);
        assertEquals(0f, model.getFailRate(), 0f);
    }
}
