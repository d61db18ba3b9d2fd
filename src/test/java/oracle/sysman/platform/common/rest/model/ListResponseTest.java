package oracle.sysman.platform.common.rest.model;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.common.util.StringUtil;
import org.junit.Test;

public class ListResponseTest {
    private static HttpServletRequest request(final Map<String, String[]> params) {
        return (HttpServletRequest) Proxy.newProxyInstance(ListResponseTest.class.getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "getServletPath": return "/api";
                    case "getPathInfo": return "/incidents/";
                    case "getParameterMap": return params;
                    default: return null;
                }
            });
    }

    @Test
    public void pageOfItemsWithPagingLinks() throws Exception {
        Map<String, String[]> params = new LinkedHashMap<String, String[]>();
        params.put("severity", new String[] {"CRITICAL"});
        params.put("page", new String[] {StringUtil.base64Encode("10")});
        // 6 rows fetched for a limit of 5: there is a next page
        ListResponse<Integer> page = new ListResponse<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6), 5, 10, request(params));
        assertEquals(5, page.getCount());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), page.getItems());
        assertEquals("/em/api/incidents?severity=CRITICAL&page=" + UriUtil.urlEncode(StringUtil.base64Encode("15")), page.getLinks().get("next").get("href"));
        assertEquals("/em/api/incidents?severity=CRITICAL&page=" + UriUtil.urlEncode(StringUtil.base64Encode("5")), page.getLinks().get("previous").get("href"));
        assertEquals("/em/api/incidents?severity=CRITICAL&page=" + UriUtil.urlEncode(StringUtil.base64Encode("10")), page.getLinks().get("self").get("href"));
        String json = StringUtil.convertToJsonByExcludingNulls(page);
        assertFalse(json.contains("limit"));
        assertTrue(json.contains("\"count\":5"));
    }

    @Test
    public void firstAndLastPageLinks() throws Exception {
        ListResponse<Integer> first = new ListResponse<Integer>(Arrays.asList(1, 2), 5, 0, request(Collections.<String, String[]>emptyMap()));
        assertEquals("/em/api/incidents", first.getLinks().get("self").get("href"));
        assertNull(first.getLinks().get("next"));
        assertNull(first.getLinks().get("previous"));
        ListResponse<Integer> second = new ListResponse<Integer>(null, 5, 3, request(Collections.<String, String[]>emptyMap()));
        assertEquals(0, second.getCount());
        assertEquals("/em/api/incidents", second.getLinks().get("previous").get("href"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeOffsetIsRejected() throws Exception {
        new ListResponse<Integer>(Arrays.asList(1), 5, -1, request(Collections.<String, String[]>emptyMap()));
    }

    @Test
    public void queryParameterWithBracesIsCarriedIntoTheLinks() throws Exception {
        Map<String, String[]> params = new LinkedHashMap<String, String[]>();
        params.put("q", new String[] {"{name}"});
        ListResponse<Integer> page = new ListResponse<Integer>(Arrays.asList(1, 2), 5, 0, request(params));
        assertEquals("/em/api/incidents?q=%7Bname%7D", page.getLinks().get("self").get("href"));
    }
}
