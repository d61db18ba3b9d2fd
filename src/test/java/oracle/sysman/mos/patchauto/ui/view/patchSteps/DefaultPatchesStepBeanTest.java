package oracle.sysman.mos.patchauto.ui.view.patchSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent;
import oracle.sysman.mos.patchauto.bean.model.EmSystemTargetsHandler;

import org.junit.Test;

public class DefaultPatchesStepBeanTest {

    /** The patch plan step settings name the EM system targets handler, whose view the patches step shows. */
    @Test
    public void popupParentIsBoundAndHandlerIsTheSystemTargetsOne() {
        DefaultPatchesStepBean bean = new DefaultPatchesStepBean();
        RichDynamicDeclarativeComponent parent = new RichDynamicDeclarativeComponent();
        bean.setImpactedTargetsPopupParent(parent);
        assertSame(parent, bean.getImpactedTargetsPopupParent());
        assertEquals(new EmSystemTargetsHandler().getViewId(), bean.getImpactedTargetsHandler());
    }
}
