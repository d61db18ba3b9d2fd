package oracle.sysman.pp.common.ui.selcluster.ctlrs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;

import org.junit.Test;

/** The manual entry button opens the manual entry popup under the console path. */
public class ProvCommonClusterSelectSegmentCtlrTest {

    @Test
    public void manualEntryForwardsToThePopup() throws Exception {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getParameter".equals(m.getName()) && "event".equals(a[0]) ? "manualEntry"
                        : "getContextPath".equals(m.getName()) ? "/em" : "getServletPath".equals(m.getName()) ? "/console"
                        : "getLocale".equals(m.getName()) ? Locale.US : null);
        PageSegmentContext psc = new PageSegmentContext(request, null, "seg", "type");
        psc.setPageSegmentBean(new ProvCommonClusterSelectSegmentBean(request));

        assertEquals("/em/console/common/selcluster/ManualEntry", new ProvCommonClusterSelectSegmentCtlr().handleEvent(psc).getPath());
    }
}
