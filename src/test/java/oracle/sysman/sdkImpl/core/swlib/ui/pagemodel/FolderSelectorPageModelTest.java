package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;

import org.junit.Test;

public class FolderSelectorPageModelTest {

    // J135.1: the folder selector reads each of its region inputs under its own key
    @Test
    public void readsEachRegionInput() {
        Map<Object, Object> input = new HashMap<Object, Object>();
        input.put(Constants.FD_SEL_ID_TO_PPR, "destField");
        input.put(Constants.FD_SEL_INSTR_TEXT, "Choose the destination folder");
        input.put(Constants.FD_SEL_PARENT_FOLDER_VISIBLE, Constants.FD_SEL_PARENT_FOLDER_VISIBLE);
        FolderSelectorPageModel model = new FolderSelectorPageModel();
        model.setInputParamMap(input);
        model.initializeMethodActivity();
        assertEquals("destField", model.getIDToBEPPR());
        assertEquals("Choose the destination folder", model.getInstructionText());
        assertFalse(model.isParentFolderVisible());
    }
}
