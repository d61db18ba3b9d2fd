package oracle.sysman.emmos.mos.patch.da.cache.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.mos.fwk.cache.CacheLoaderException;
import oracle.sql.OPAQUE;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The offline caches are filled from the repository's ARU lists, keyed by id. */
public class EmMosPatchPlatformsCacheLoaderTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(EmMosPatchPlatformsCacheLoaderTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
    }

    /** The repository answers the offline cache statement with the document given (no row where null). */
    private static void repositoryAnswers(String xml)
    {
        boolean[] read = { xml == null };
        OracleResultSet rs = (OracleResultSet) proxy(OracleResultSet.class, (p, m, a) ->
            "next".equals(m.getName()) ? !read[0] && (read[0] = true) : "getOPAQUE".equals(m.getName()) ? new OPAQUE(xml) : null);
        EMExecutionContext.setConnection((OracleConnection) proxy(OracleConnection.class, (p, m, a) ->
            !"prepareStatement".equals(m.getName()) ? null
            : proxy(OraclePreparedStatement.class, (p2, m2, a2) -> "executeQuery".equals(m2.getName()) ? rs : null)));
    }

    private static final String DATE = "<results><generated_date in_epoch_ms=\"1\">2026-01-01 00:00:00</generated_date>";

    @Test
    public void platformsAreKeyedById() throws Exception
    {
        repositoryAnswers(DATE + "<platform id=\"226\" bugdb_id=\"46\">platform1</platform><platform id=\"23\" bugdb_id=\"453\">platform2</platform></results>");
        assertEquals(new HashSet<>(Arrays.asList("226", "23")), new EmMosPatchPlatformsCacheLoader().fetchDataMap().keySet());
    }

    // The products, languages and product releases caches load their rows from the offline tables too
    @Test
    public void productsLanguagesAndReleasesAreKeyedById() throws Exception
    {
        repositoryAnswers(DATE + "<product id=\"9480\" bugdb_id=\"5\" type=\"P\">product1</product><product id=\"10120\" bugdb_id=\"6\" type=\"P\">product2</product></results>");
        assertEquals(new HashSet<>(Arrays.asList("9480", "10120")), new EmMosPatchProductsCacheLoader().fetchDataMap().keySet());
        repositoryAnswers(DATE + "<language id=\"7\" iso_code=\"US\">AMERICAN</language><language id=\"4\" iso_code=\"D\">GERMAN</language></results>");
        assertEquals(new HashSet<>(Arrays.asList("7", "4")), new EmMosPatchLanguagesCacheLoader().fetchDataMap().keySet());
        repositoryAnswers(DATE + "<product_release><product id=\"9480\" bugdb_id=\"5\">product1</product><release id=\"1\" name=\"1.0\">r1</release></product_release>"
            + "<product_release><product id=\"9480\" bugdb_id=\"5\">product1</product><release id=\"2\" name=\"2.0\">r2</release></product_release>"
            + "<product_release><product id=\"10120\" bugdb_id=\"6\">product2</product><release id=\"3\" name=\"3.0\">r3</release></product_release></results>");
        Map<String, ?> releases = new EmMosPatchProductReleasesCacheLoader().fetchDataMap();
        assertEquals(new HashSet<>(Arrays.asList("9480", "10120")), releases.keySet());
        assertEquals(2, ((List<?>) releases.get("9480")).size());
    }

    @Test
    public void noAnswerFailsEveryLoader() throws Exception
    {
        for (java.util.concurrent.Callable<?> load : Arrays.<java.util.concurrent.Callable<?>>asList(() -> new EmMosPatchPlatformsCacheLoader().fetchDataMap(),
                () -> new EmMosPatchProductsCacheLoader().fetchDataMap(), () -> new EmMosPatchLanguagesCacheLoader().fetchDataMap(),
                () -> new EmMosPatchProductReleasesCacheLoader().fetchDataMap())) {
            repositoryAnswers(null);
            try {
                load.call();
                fail("a cache loaded no answer");
            } catch (CacheLoaderException expected) {
            }
        }
    }
}
