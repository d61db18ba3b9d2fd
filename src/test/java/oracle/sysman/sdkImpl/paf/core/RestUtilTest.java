package oracle.sysman.sdkImpl.paf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import oracle.sysman.sdkImpl.paf.core.filters.CursorField;
import oracle.sysman.sdkImpl.paf.core.filters.InstanceQueryCriteria;
import oracle.sysman.sdkImpl.paf.core.filters.QueryCriteria;
import oracle.sysman.sdkImpl.paf.core.filters.QueryResultData;
import oracle.sysman.sdkImpl.paf.core.schema.Link;

import org.junit.Test;

public class RestUtilTest {

    private static InstanceQueryCriteria criteria() {
        InstanceQueryCriteria c = new InstanceQueryCriteria();
        c.setOwner("SYSMAN");
        c.setSortBy("name");
        c.setLimit(5);
        return c;
    }

    private static InstanceQueryCriteria decode(String token) throws Exception {
        return (InstanceQueryCriteria) QueryCriteria.decodeCriteria(token, InstanceQueryCriteria.class.getName());
    }

    @Test
    public void pageTokensCarryTheFiltersAndTheCursorOfEachPageEnd() throws Exception {
        InstanceQueryCriteria c = criteria();
        QueryResultData page = new QueryResultData();
        page.setFirstCursorPointers(Arrays.asList(new CursorField("name", "inst01", true)));
        page.setLastCursorPointers(Arrays.asList(new CursorField("name", "inst05", true)));

        String prev = RestUtil.getPrevPageToken(page, c);
        String next = RestUtil.getNextPageToken(page, c);
        Map<String, Link> links = RestUtil.getLinks(prev, next, RestUtil.getCurrentPageToken(c),
                                                    "/em/api/deploymentProcedureInstances");

        InstanceQueryCriteria back = decode(links.get("previous").getHref().split("\\?page=")[1]);
        assertFalse(back.isMoveForward());
        assertEquals("inst01", back.getCursorFields().get(0).getValue());
        assertEquals("SYSMAN", back.getOwner());
        assertEquals(Integer.valueOf(5), back.getLimit());
        InstanceQueryCriteria fwd = decode(links.get("next").getHref().split("\\?page=")[1]);
        assertTrue(fwd.isMoveForward());
        assertEquals("inst05", fwd.getCursorFields().get(0).getValue());
        InstanceQueryCriteria self = decode(links.get("self").getHref().split("\\?page=")[1]);
        assertNull(self.getCursorFields());
        assertEquals("name", self.getSortBy());
        // the caller's criteria are left as they were
        assertNull(c.getCursorFields());
        assertTrue(c.isMoveForward());
    }

    @Test
    public void firstAndLastPagesHaveNoPreviousOrNextLink() throws Exception {
        QueryResultData only = new QueryResultData();
        assertNull(RestUtil.getPrevPageToken(only, criteria()));
        assertNull(RestUtil.getNextPageToken(only, criteria()));
        Map<String, Link> links = RestUtil.getLinks(null, null, null, "/em/api/deploymentProcedures");
        assertEquals("/em/api/deploymentProcedures", links.get("self").getHref());
        assertEquals(1, links.size());
    }

    @Test
    public void withoutResultDataTheTokenRestartsWithoutCursor() throws Exception {
        InstanceQueryCriteria c = criteria();
        c.setCursorFields(Arrays.asList(new CursorField("name", "x", false)));
        InstanceQueryCriteria back = decode(RestUtil.getNextPageToken(null, c));
        assertNull(back.getCursorFields());
        assertEquals("SYSMAN", back.getOwner());
    }
}
