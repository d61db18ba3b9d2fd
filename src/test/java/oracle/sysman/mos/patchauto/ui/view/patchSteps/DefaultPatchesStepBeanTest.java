package oracle.sysman.mos.patchauto.ui.view.patchSteps;

import static org.junit.Assert.assertEquals;

import oracle.sysman.mos.patchauto.bean.model.EmSystemTargetsHandler;

import org.junit.Test;

public class DefaultPatchesStepBeanTest {

    /** The patch plan step settings name the system targets handler of 083, whose view the patches step shows. */
    @Test
    public void handlerIsTheSystemTargetsOne() {
        DefaultPatchesStepBean bean = new DefaultPatchesStepBean();
        assertEquals(new EmSystemTargetsHandler().getViewId(), bean.getImpactedTargetsHandler());
    }
}
