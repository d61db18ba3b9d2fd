package oracle.sysman.vt.infrastructure.ui.lun;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.view.util.AdfUtil;

import org.junit.After;
import org.junit.Test;

/** The LUN clone page's choices, labelled from the page's bundle. */
public class LunClonePageModelBeanTest {

    @After
    public void clear() {
        AdfUtil.pageFlowScope().clear();
    }

    private static List<String> choices(List<?> items) {
        List<String> choices = new ArrayList<String>();
        for (Object item : items) {
            choices.add(((SelectItem) item).getLabel() + "=" + ((SelectItem) item).getValue());
        }
        return choices;
    }

    /** With nothing hidden and no lists given, the page offers every clone target type and clone type. */
    @Test
    public void pageOffersEveryTargetTypeAndCloneType() {
        LunCloneMessageBean messageBean = new LunCloneMessageBean();
        messageBean.setOvmMgrName("manager1");
        AdfUtil.pageFlowScope().put("messageBean", messageBean);

        LunClonePageModelBean page = new LunClonePageModelBean();

        assertEquals(Arrays.asList("LUN physical disk=Physical Disk", "LUN repository=Repository", "LUN storage array=Storage Array"),
            choices(page.getAvailableCloneTargetTypes()));
        assertEquals(Arrays.asList("LUN non sparse copy=Non-Sparse Copy", "LUN sparse copy=Sparse Copy", "LUN thin clone=Thin Clone"),
            choices(page.getAvailableCloneTypes()));
    }
}
