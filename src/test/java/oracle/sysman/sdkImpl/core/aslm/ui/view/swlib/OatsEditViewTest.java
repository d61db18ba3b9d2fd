package oracle.sysman.sdkImpl.core.aslm.ui.view.swlib;

import static org.junit.Assert.assertSame;

import java.util.Map;

import oracle.adf.share.ADFContext;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.OatsEditModel;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.SvcLibraryBean;

import org.junit.After;
import org.junit.Test;

public class OatsEditViewTest {

    @After
    public void clear() {
        ADFContext.getCurrent().getPageFlowScope().clear();
    }

    /** The test list's detail region (display mode, no test selected yet) uses the display model. */
    @Test
    @SuppressWarnings("unchecked")
    public void displayModeUsesTheDisplayModel() {
        Map<String, Object> scope = ADFContext.getCurrent().getPageFlowScope();
        SvcLibraryBean bean = new SvcLibraryBean();
        bean.setTestViewMode("display");
        OatsEditModel display = new OatsEditModel();
        scope.put("svcLibBean", bean);
        scope.put("oatsEditModel", new OatsEditModel());
        scope.put("oatsDisplayModel", display);
        OatsEditView view = new OatsEditView();

        view.setResources();

        assertSame(display, view.getModel());
    }
}
