package oracle.sysman.mos.patchauto.ui.view.patchSteps;

import static org.junit.Assert.assertEquals;

import oracle.adf.share.ADFContext;
import oracle.sysman.mos.patchauto.bean.model.EmSystemTargetsHandler;

import org.junit.After;
import org.junit.Test;

public class DefaultPatchesStepBeanTest {

    @After
    public void clear() {
        ADFContext.scope("pageFlowScope").remove("systemTgtBean");
    }

    /** The patch plan step settings name the system targets handler of 083, whose view the patches step shows. */
    @Test
    public void handlerIsTheSystemTargetsOne() {
        DefaultPatchesStepBean bean = new DefaultPatchesStepBean();
        assertEquals(new EmSystemTargetsHandler().getViewId(), bean.getImpactedTargetsHandler());
    }
}
