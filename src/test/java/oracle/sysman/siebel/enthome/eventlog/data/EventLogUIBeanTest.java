package oracle.sysman.siebel.enthome.eventlog.data;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.Test;

/** The formatted-error table of the event log tab as the agent's log text fills it. */
public class EventLogUIBeanTest {

    @Test
    public void errorTableSortsByItsTimestampColumn() throws Exception {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getLocale") ? Locale.US : null);
        PageInfo page = new PageInfo("siebel/enthome/eventError", null, null, null, request, null);
        EventLogUIBean bean = new EventLogUIBean(page);
        Method format = EventLogUIBean.class.getDeclaredMethod("formatErrorTable", String.class, PageInfo.class);
        format.setAccessible(true);
        format.invoke(bean, "1||T||S||1||2000000000000||11||late\n2||T||S||1||1000000000000||12||early\n", page);

        bean.sortList("timestamp", "ascending", "siebel/enthome/eventError");

        assertEquals("early", bean.getEventErrorTableData().getActualItem(0).selectValue(null, "EVENT_ERROR_TEXT"));
        assertEquals("late", bean.getEventErrorTableData().getActualItem(1).selectValue(null, "EVENT_ERROR_TEXT"));
    }
}
