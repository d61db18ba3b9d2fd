package oracle.sysman.pp.common.ui.rac.targetselection.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.ui.rac.targetselection.util.RACTargetSelectionUtil;
import oracle.sysman.pp.common.ui.rac.targetselection.validate.RACTargetSelectorValidator;

import org.junit.Test;

/** The RAC target table refuses a host on another platform than the hosts already chosen; its validator asks for a host only while none is chosen and refuses a host whose agent (read from the repository) is older than the minimum. */
public class RACTargetSelectionBeanTest {

    /** A host the target search returns. */
    private static TargetData host(final String name, final String platformId) {
        TargetData data = new TargetData();
        data.setHostName(name);
        data.setTgtPlatformId(platformId);
        return data;
    }

    @Test
    public void hostOnAnotherPlatformIsRefused() {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : null);
        Map<String, ProvCommonRACHostDataBean> hosts = RACTargetSelectionUtil.convertTargetDataListToHostBeanMap(Arrays.asList(host("host1", "46"), host("host2", "226")));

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
        Map<String, ProvCommonRACHostDataBean> hosts = RACTargetSelectionUtil.convertTargetDataListToHostBeanMap(Arrays.asList(host("host1", "226"), host("host2", "226")));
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

    @Test
    public void validatorRefusesAHostWhoseAgentIsOlderThanTheMinimum() {
        final ServletContext app = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServletContext.class}, (p, m, a) -> null);
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpSession.class}, (p, m, a) -> "getServletContext".equals(m.getName()) ? app : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getLocale".equals(m.getName()) ? Locale.US : "getSession".equals(m.getName()) ? session : null);
        final Iterator<String[]> rows = Arrays.asList(new String[] {"12.1.0.5.0", "host1"}, new String[] {"11.2.0.3.0", "host2"}).iterator();
        final String[] row = new String[2];
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p, m, a) -> {
            if ("next".equals(m.getName())) {
                if (!rows.hasNext()) return false;
                System.arraycopy(rows.next(), 0, row, 0, 2);
                return true;
            }
            return "getString".equals(m.getName()) ? row[(Integer) a[0] - 1] : null;
        });
        final PreparedStatement stmt = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {PreparedStatement.class}, (p, m, a) -> "executeQuery".equals(m.getName()) ? rs : null);
        ServiceUtil.initService(app, ConnectionService.class.getName(), ConnectionService.class.getName());
        ConnectionService.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> "prepareStatement".equals(m.getName()) ? stmt : null));
        Map<String, ProvCommonRACHostDataBean> hosts = RACTargetSelectionUtil.convertTargetDataListToHostBeanMap(Arrays.asList(host("host1", "226"), host("host2", "226")));
        RACTargetSelectionBean bean = new RACTargetSelectionBean(request, null);
        bean.setData(hosts, true);
        bean.setSupportAgentVersion("12.1.0.4.0");
        PageSegmentContext psc = new PageSegmentContext(request, null, null, null);
        psc.setPageSegmentBean(bean);
        try {
            RACTargetSelectorValidator.getInstance().validate(psc);
        } finally {
            ConnectionService.setConnection(null);
        }
        List msgs = (List) psc.getAttribute("MSG_LIST");
        assertEquals(Arrays.asList("INVALID_AGENT_VERSION"), msgs.get(0));
        assertEquals(Arrays.asList(MessageFormat.format(ProvCommonUtil.getResourceBundle(request).getString("ERROR_MSG_INVALID_AGENT_VERSION"), "host2", "12.1.0.4.0")), msgs.get(1));
    }
}
