package oracle.sysman.ha.restfulapi.dataguard.svc;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.UriInfo;

import org.junit.Test;

public class FilterHandlerTest {

    // a sort field followed by a colon and no direction sorts ascending
    @Test
    public void sortFieldWithoutDirectionSortsAscending() throws Exception {
        final MultivaluedHashMap<String, String> query = new MultivaluedHashMap<String, String>();
        query.add("sort", "name:");
        UriInfo uri = (UriInfo) Proxy.newProxyInstance(UriInfo.class.getClassLoader(), new Class<?>[] {UriInfo.class},
            (p, m, a) -> m.getName().equals("getQueryParameters") ? query : null);
        Map<String, String> columns = new HashMap<String, String>();
        columns.put("name", "NAME");

        FilterHandler handler = new FilterHandler(uri, columns, null);

        assertEquals("ORDER BY NAME ASC ", handler.getSortOrder());
    }
}
