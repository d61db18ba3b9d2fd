package oracle.sysman.pp.common.ui.rac.targetselection.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.rac.targetselection.validate.RACTargetSelectorValidator;

import org.junit.Test;

/** J104.4: the RAC target table refuses a host on another platform than the hosts already chosen; its validator asks for a host only while none is chosen. */
public class RACTargetSelectionBeanTest {

    private static ProvCommonRACHostDataBean host(final String name, final String platformId) {
        ProvCommonRACHostDataBean bean = new ProvCommonRACHostDataBean();
        bean.setAttributes(new TargetData() {
            public String getHostName() { return name; }
            public String getTgtPlatformId() { return platformId; }
        });
        return bean;
    }

    @Test
    public void hostOnAnotherPlatformIsRefused() {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : null);
        Map<String, ProvCommonRACHostDataBean> hosts = new LinkedHashMap<String, ProvCommonRACHostDataBean>();
        hosts.put("host1", host("host1", "46"));
        hosts.put("host2", host("host2", "226"));

        List errors = new RACTargetSelectionBean(request, null).setData(hosts, true);

        assertEquals(Arrays.asList(ProvCommonUtil.getResourceBundle(request).getString("TGT_SEL_DIFFERENT_PLATFORMS_TITLE")), errors.get(0));
        assertEquals(Arrays.asList(ProvCommonUtil.getResourceBundle(request).getString("TGT_SEL_DIFFERENT_PLATFORMS_ERROR")), errors.get(1));
        hosts.remove("host2");
        assertNull(new RACTargetSelectionBean(request, null).setData(hosts, true));
    }

    @Test
    public void validatorAsksForAHostOnlyWhileNoneIsChosen() {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : null);
        Map<String, ProvCommonRACHostDataBean> hosts = new LinkedHashMap<String, ProvCommonRACHostDataBean>();
        hosts.put("host1", host("host1", "226"));
        hosts.put("host2", host("host2", "226"));
        RACTargetSelectionBean bean = new RACTargetSelectionBean(request, null);
        bean.setData(hosts, true);
        PageSegmentContext psc = new PageSegmentContext(request, null, null, null);
        psc.setPageSegmentBean(bean);

        RACTargetSelectorValidator.getInstance().validate(psc);
        assertEquals(Arrays.asList(), psc.getAttribute("MSG_LIST"));
        psc.setPageSegmentBean(new RACTargetSelectionBean(request, null));
        RACTargetSelectorValidator.getInstance().validate(psc);
        assertEquals(Arrays.asList("NO_DATA_AVAILABLE"), ((List) psc.getAttribute("MSG_LIST")).get(1));
    }
}
