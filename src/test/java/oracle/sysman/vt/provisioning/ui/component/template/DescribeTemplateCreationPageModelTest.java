package oracle.sysman.vt.provisioning.ui.component.template;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentState;

import org.junit.Test;

public class DescribeTemplateCreationPageModelTest {

    // The describe-template page shows again the OS type its action handler stored
    @Test
    public void restoresTheOperatingSystemTypeStoredByTheActionHandler() {
        ComponentState state = new ComponentState();
        Map<String, Object> given = new HashMap<String, Object>();
        given.put(Constants.COMP_STATE_PARAM, state);
        given.put("OS_TYPE", "Windows");
        new DescribeTemplateActionHandler().handle(given);

        Map<String, Object> in = new HashMap<String, Object>();
        in.put(Constants.COMP_STATE_PARAM, state);
        in.put(Constants.MODE_PARAM, "EDIT");
        DescribeTemplateCreationPageModel page = new DescribeTemplateCreationPageModel();
        page.setRegionInputParam(in);
        page.initializeProps();
        assertEquals("Windows", page.getOperatingSystemType());
    }
}
