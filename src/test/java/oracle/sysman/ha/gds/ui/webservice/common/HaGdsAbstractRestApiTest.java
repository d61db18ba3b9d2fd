package oracle.sysman.ha.gds.ui.webservice.common;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Response;

import oracle.sysman.ha.gds.ui.util.HaGdsUtil;
import oracle.sysman.ha.gds.ui.webservice.pojo.ListResponse;
import oracle.sysman.ha.gds.ui.webservice.pojo.Summary;

import org.codehaus.jettison.json.JSONObject;
import org.junit.Test;

/** Links and JSON bodies of the sharded-DB REST answers, for a request /sdb/s1/shards?limit=5&page=b2Zmc2V0OjU=&sort=x. */
public class HaGdsAbstractRestApiTest {

    private static HaGdsAbstractRestApi api(final String uri, final String query) {
        HaGdsAbstractRestApi api = new HaGdsAbstractRestApi() {
            @Override
            public void initializeManager() {
            }
        };
        api.servletRequest = (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) ->
                        m.getName().equals("getRequestURI") ? uri : m.getName().equals("getQueryString") ? query : null);
        return api;
    }

    @Test
    public void summaryIsWrittenInKeyOrderWithSelfAndChildLinks() throws Exception {
        HaGdsAbstractRestApi api = api("/em/websvcs/sdb/s1/shards", "limit=5&page=b2Zmc2V0OjU=&sort=x");

        Summary s = new Summary();
        s.getSummary().put("throughput", 2.5);
        s.getSummary().put("chunk", "7");
        s.getSummary().put("unlisted", 1);
        s.setKeys(new ArrayList<String>(Arrays.asList("chunk", "sizeInGB", "throughput")));
        Response r = api.buildSuccessResponse(s);
        assertEquals(200, r.getStatus());
        assertEquals("{\"chunk\":\"7\",\"sizeInGB\":null,\"throughput\":2.5}", ((String) r.getEntity()).replaceAll("\\s", ""));

        JSONObject body = new JSONObject();
        api.buildResponseWithSelfLink(body);
        assertEquals("/em/websvcs/sdb/s1/shards?limit=5&page=b2Zmc2V0OjU=&sort=x", body.getJSONObject("links").getJSONObject("self").getString("href"));
        HashMap<String, String> more = new HashMap<String, String>();
        more.put("chunks", "/em/websvcs/sdb/s1/chunks");
        api.buildResponseWithLinks(body, more);
        assertEquals(2, body.getJSONObject("links").length());

        HashMap<String, String> list = api.getLinksList(new ArrayList<String>(Arrays.asList("summary")));
        assertEquals("/em/websvcs/sdb/s1/shards/summary", list.get("summary"));
        assertEquals("/em/websvcs/sdb/s1/shards?limit=5&sort=x", api.getQueryStringWithOutPageParam());
    }

    @Test
    public void linksWithoutQueryString() throws Exception {
        HaGdsAbstractRestApi api = api("/em/websvcs/sdb/s1", null);
        HashMap<String, String> child = new HashMap<String, String>();
        child.put("shards", "/shards");
        HashMap<String, String> links = api.getLinksMap(child);
        assertEquals("/em/websvcs/sdb/s1", links.get("self"));
        assertEquals("/em/websvcs/sdb/s1/shards", links.get("shards"));
        api.buildResponseWithLinks(null, child);   // nothing to add to
    }

    /** A full first page of /shards asked without a query string links its next page as ?page=... */
    @Test
    public void nextPageLinkWithoutQueryString() throws Exception {
        ListResponse page = new ListResponse();
        page.setLimit(1);
        page.setItems(new ArrayList<Object>(Arrays.asList("sh1", "sh2")));
        HaGdsUtil.setPaginationLinks(page, api("/em/websvcs/sdb/s1/shards", null).getQueryStringWithOutPageParam());
        assertEquals("/em/websvcs/sdb/s1/shards?page=b2Zmc2V0OjE=", page.getLinks().get("next").getHref());
    }

    /** A request whose query starts with the page parameter keeps its "?" once the page is cut. */
    @Test
    public void pageFirstInQueryKeepsTheQuestionMark() throws Exception {
        HaGdsAbstractRestApi api = api("/em/websvcs/sdb/s1/shards", "page=b2Zmc2V0OjU=&limit=5");
        assertEquals("/em/websvcs/sdb/s1/shards?limit=5", api.getQueryStringWithOutPageParam());
    }
}
