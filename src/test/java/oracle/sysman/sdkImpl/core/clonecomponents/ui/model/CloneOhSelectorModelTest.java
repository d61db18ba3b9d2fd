package oracle.sysman.sdkImpl.core.clonecomponents.ui.model;

import static org.junit.Assert.assertEquals;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.clonecomponents.ui.util.CloneOhCompUiUtil;

import org.junit.Test;

public class CloneOhSelectorModelTest {

    /** With no software home to clone, the selector shows its no-result text. */
    @Test
    public void noHomeShowsTheNoResultText() {
        CloneOhSelectorModel model = new CloneOhSelectorModel();
        model.initializeData();
        ResourceBundle rb = ResourceBundle.getBundle(CloneOhCompUiUtil.SDKCORE_CLONE_COMPS_PUBLIC_UI_RB,
                NLSUtil.getClientLocale());
        assertEquals(rb.getString("SERCH_NO_RESULT_TEXT"), model.getEmptyResultText());
    }
}
