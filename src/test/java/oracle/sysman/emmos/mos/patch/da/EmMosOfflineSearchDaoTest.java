package oracle.sysman.emmos.mos.patch.da;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Array;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.fwk.exception.BusinessException;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Results;
import oracle.mos.patch.model.aruSearch.jaxb.searchResults.Type;
import oracle.mos.patch.model.services.ARUSearchService;
import oracle.mos.patch.search.PatchFilterType;
import oracle.mos.patch.search.SearchData;
import oracle.mos.patch.search.SearchFilter;
import oracle.mos.patch.search.SearchFilterOperatorType;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The offline search by patch number or request id (its filters handed to the search service, as 033's offline search tests do) reads back the patches stored in the repository for those keys (uid and type too). */
public class EmMosOfflineSearchDaoTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(EmMosOfflineSearchDaoTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    private static String patch(String number)
    {
        return "<patch uid=\"A" + number + "\"><request_id>9" + number + "</request_id><bug><number>" + number + "</number><abstract><![CDATA[fix1]]></abstract></bug>"
            + "<name>" + number + "</name><type>Patch</type><product id=\"1\"><![CDATA[product1]]></product>"
            + "<release id=\"2\" name=\"release1\"><![CDATA[release1]]></release><platform id=\"3\"><![CDATA[platform1]]></platform>"
            + "<language id=\"0\"><![CDATA[language1]]></language><classification id=\"4\">General</classification></patch>";
    }

    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
    }

    /** The repository answers only that statement, bound to those keys, with those rows. */
    private static void repository(String sql, Object[] keys, String... stored)
    {
        Iterator<String> rows = Arrays.asList(stored).iterator();
        OracleResultSet rs = (OracleResultSet) proxy(OracleResultSet.class, (p, m, a) ->
            "next".equals(m.getName()) ? rows.hasNext() : "getString".equals(m.getName()) ? rows.next() : null);
        Object[] bound = new Object[1];
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) ->
            !"prepareStatement".equals(m.getName()) || !sql.equals(a[0]) ? null
            : proxy(OraclePreparedStatement.class, (p2, m2, a2) -> {
                if ("setArray".equals(m2.getName()) && Integer.valueOf(1).equals(a2[0]))
                    bound[0] = ((Array) a2[1]).getArray();
                return "executeQuery".equals(m2.getName()) && Arrays.equals(keys, (Object[]) bound[0]) ? rs : null;
            })));
    }

    @Test
    public void searchByPatchNumberReadsStoredPatches() throws Exception
    {
        repository(EmMosOfflineSearchSQL.GET_METADATA_INFO_FOR_PATCH_ID, new Object[] {"101", "102"}, patch("101"), patch("102"));
        SearchData searchData = new SearchData();
        searchData.setFilters(Arrays.asList(new SearchFilter(PatchFilterType.PATCH_NUMBER, SearchFilterOperatorType.IS, Arrays.asList("101", "102"))));

        Results results = new ARUSearchService().search(7, searchData.toARUSearchString());

        assertEquals(2, results.getPatch().size());
        Patch second = results.getPatch().get(1);
        assertEquals(Arrays.asList("A102", Type.PATCH, "9102", "102", "102", "1", "product1", "2", "release1", "3", "platform1", "0", "language1", "4", "General"),
            Arrays.asList(second.getUid(), second.getType(), second.getRequestId(), second.getBug().getNumber().toString(), second.getName(),
                second.getProduct().getId().toString(), second.getProduct().getValue(), second.getRelease().getId().toString(), second.getRelease().getName(),
                second.getPlatform().getId().toString(), second.getPlatform().getValue(),
                second.getLanguage().getId().toString(), second.getLanguage().getValue(), second.getClassification().getId().toString(),
                second.getClassification().getValue()));
    }

    /** A recommendation search (type 6) by request id reads the patches stored for those requests. */
    @Test
    public void searchByRequestIdReadsStoredRecommendations() throws Exception
    {
        repository(EmMosOfflineSearchSQL.GET_METADATA_INFO, new Object[] {"9101"}, patch("101"));
        SearchData searchData = new SearchData();
        searchData.setFilters(Arrays.asList(new SearchFilter(PatchFilterType.REQUEST_ID, SearchFilterOperatorType.IS, Arrays.asList("9101"))));

        Results results = new ARUSearchService().search(6, searchData.toARUSearchString());

        assertEquals(1, results.getPatch().size());
        assertEquals(Arrays.asList("A101", "9101"), Arrays.asList(results.getPatch().get(0).getUid(), results.getPatch().get(0).getRequestId()));
    }

    /** A database error in the recommendation search is reported, not answered as no patches. */
    @Test(expected = BusinessException.class)
    public void recommendationSearchDatabaseErrorIsReported() throws Exception
    {
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) ->
            !"prepareStatement".equals(m.getName()) ? null : proxy(OraclePreparedStatement.class, (p2, m2, a2) -> {
                if ("executeQuery".equals(m2.getName()))
                    throw new SQLException("query failed");
                return null;
            })));
        SearchData searchData = new SearchData();
        searchData.setFilters(Arrays.asList(new SearchFilter(PatchFilterType.REQUEST_ID, SearchFilterOperatorType.IS, Arrays.asList("9101"))));

        new ARUSearchService().search(6, searchData.toARUSearchString());
    }
}
