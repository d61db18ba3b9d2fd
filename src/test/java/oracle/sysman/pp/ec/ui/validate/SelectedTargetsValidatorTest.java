package oracle.sysman.pp.ec.ui.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;

import org.junit.Test;

/** Extend Cluster's validators say on the page why they refuse or warn. */
public class SelectedTargetsValidatorTest {

    private final Map<Object, Object> attributes = new HashMap<Object, Object>();
    private final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) ? attributes.get(a[0]) : "setAttribute".equals(m.getName()) ? attributes.put(a[0], a[1]) : null);

    private ListDataObjectList messages(String kind) {
        return (ListDataObjectList) ((Map) attributes.get(kind)).get("childData");
    }

    @Test
    public void anExtendWithNoTargetShowsItsErrorOnTheRequest() {
        assertFalse(SelectedTargetsValidator.getInstance().validate(new PageInfo("/ec", null, null, null, request, null),
                new SelectedTargetsBean(request), new HashMap()));

        ListDataObjectList errors = messages("itemizedErrorMessageData");
        assertEquals(1, errors.getLength());
        assertEquals("Selected Targets", errors.getItem(0).selectValue(null, "title"));
        assertEquals("At least one target must be selected for the extend operation. Either \"Add...\" or the \"Import From File...\" options"
                + " could be used to add targets for the extend.", errors.getItem(0).selectValue(null, "text"));
    }

    @Test
    public void aCCFUploadWarnsOfTheNodesItIgnores() {
        CCFValidator.getInstance().validate(new PageInfo("/ec", null, null, null, request, null), new SelectedTargetsBean(request), Arrays.asList("node1", "node2"));

        assertEquals("The Cluster configuration file contains node details of nodes that are part of the selected RAC instance. These will be"
                + " ignored for the extend : node1, node2.", messages("itemizedWarningMessageData").getItem(0).selectValue(null, "text"));
    }

    @Test
    public void aCredentialsSegmentsErrorShowsOnTheRequest() {
        PageSegmentContext homes = new PageSegmentContext(request, null, "PAGE_SEGMENT_TYPE_PROV_CREDS", "CREDENTIALS_SEGMENT_HOMES_INSTANCE");
        homes.setAttribute("TITLE_LIST", Arrays.asList("CREDS_SEG_TITLE_ALL_PASSWORD"));
        homes.setAttribute("MSG_LIST", Arrays.asList("CREDS_SEG_ERROR_ALL_PASSWORD_EMPTY"));

        assertFalse(CredentialsValidator.getInstance().validate(new PageSegmentContext[] {homes}));
        assertEquals("Password input is empty. Provide a password to be used with Clusterware and Database homes.",
                messages("itemizedErrorMessageData").getItem(0).selectValue(null, "text"));
    }
}
