package oracle.sysman.pp.ec.ui.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;

import org.junit.Test;

/** Extend Cluster's target selection refuses an extend with no target and says why on the page. */
public class SelectedTargetsValidatorTest {

    @Test
    public void anExtendWithNoTargetShowsItsErrorOnTheRequest() {
        final Map<Object, Object> attributes = new HashMap<Object, Object>();
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
                (p, m, a) -> "getAttribute".equals(m.getName()) ? attributes.get(a[0]) : "setAttribute".equals(m.getName()) ? attributes.put(a[0], a[1]) : null);

        assertFalse(SelectedTargetsValidator.getInstance().validate(new PageInfo("/ec", null, null, null, request, null),
                new SelectedTargetsBean(request), new HashMap()));

        ListDataObjectList errors = (ListDataObjectList) ((Map) attributes.get("itemizedErrorMessageData")).get("childData");
        assertEquals(1, errors.getLength());
        assertEquals("Selected Targets", errors.getItem(0).selectValue(null, "title"));
        assertEquals("At least one target must be selected for the extend operation. Either \"Add...\" or the \"Import From File...\" options"
                + " could be used to add targets for the extend.", errors.getItem(0).selectValue(null, "text"));
    }
}
