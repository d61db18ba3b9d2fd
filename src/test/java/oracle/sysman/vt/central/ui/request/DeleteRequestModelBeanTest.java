package oracle.sysman.vt.central.ui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;

import oracle.sysman.vt.central.ui.request.region.VtRequestBean;

import org.junit.Test;

/** The result popup of a request delete, shown again for a later delete on the same bean. */
public class DeleteRequestModelBeanTest {

    /** A group of an earlier delete is not shown for a later delete that has no request in it. */
    @Test
    public void aLaterDeleteHidesTheGroupsOfAnEarlierOne() {
        DeleteRequestModelBean model = new DeleteRequestModelBean();
        model.showPopupMsg(Collections.singletonMap("req1", "1013"));
        model.showPopupMsg(Collections.singletonMap("req2", "Successful"));
        assertFalse(model.isShow1013ExRes());
    }

    /** The popup is sized for the requests of the later delete, not those of the first. */
    @Test
    public void aLaterDeleteSizesThePopupForItsOwnRequests() {
        DeleteRequestModelBean model = new DeleteRequestModelBean();
        model.setToDeleteRequests(Arrays.asList(new VtRequestBean("req1", 1, "Failed")));
        model.getResPopupInlineStyle();
        model.setToDeleteRequests(Arrays.asList(new VtRequestBean("req1", 1, "Failed"),
                new VtRequestBean("req2", 2, "Failed"), new VtRequestBean("req3", 3, "Failed")));
        assertEquals("height:150.0px; width:600px; padding:5.0px", model.getResPopupInlineStyle());
    }
}
