package oracle.sysman.ssa.dbaas.model.gis;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;

import org.junit.After;
import org.junit.Test;

/** An image is sent to the repository with its fields, and the images and subscriptions the repository answers come back with theirs. */
public class GIManagerTest {

    private final List<Object> bound = new ArrayList<Object>();

    /** The repository: each call binds its values; only the call given, with the text values given bound in their places, answers the image array given (and "img1"), any other nothing. */
    private Connection repository(final String call, final Object[] images, final String... values) {
        final Map<Object, Object> strings = new TreeMap<Object, Object>();
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) ->
            !m.getName().equals("prepareCall") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setObject")) {
                    bound.add(a2[1]);
                }
                if (m2.getName().equals("setString")) {
                    strings.put(a2[0], a2[1]);
                }
                boolean asked = a[0].equals(call) && new ArrayList<Object>(strings.values()).equals(Arrays.asList(values));
                return m2.getName().equals("getObject") ? new ARRAY(null, null, asked ? images : new Object[0]) : m2.getName().equals("getString") ? (asked ? "img1" : null) : m2.getReturnType() == boolean.class ? (Object) false : null;
            }));
    }

    /** The repository as its driver takes a call: it runs only with every placeholder bound, and is then kept in written; a query finds no rows. */
    private Connection bindingRepository(final List<String> written) {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().startsWith("prepare")) {
                return m.getReturnType() == boolean.class ? (Object) false : null;
            }
            final String sql = (String) a[0];
            final Set<Object> marks = new HashSet<Object>();
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().startsWith("set")) {
                    marks.add(a2[0]);
                }
                if (m2.getName().equals("execute")) {
                    if (marks.size() < sql.length() - sql.replace("?", "").length()) {
                        throw new SQLException("missing IN or OUT parameter");
                    }
                    written.add(sql);
                }
                if (m2.getName().equals("executeQuery")) {
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (rs, rm, ra) ->
                        rm.getReturnType() == boolean.class ? (Object) false : null);
                }
                return m2.getReturnType() == boolean.class ? (Object) false : null;
            });
        });
    }

    @After
    public void tearDown() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void anImageIsSentWithItsFieldsAndImagesComeBackWithTheirs() throws Exception {
        GIObject image = new GIObject(null, "gold1", "base image", "DB", "oracle_database", "19.0", "226", "admin1", "ACTIVE", null, null, null, "Linux x86-64", null, null, null, null, null);
        assertEquals("img1", new GIManager(repository("BEGIN EM_GOLD_IMAGE.upsert_gold_image(?, ?); END;", null)).createImage(image));
        Object[] sent = ((STRUCT) bound.get(0)).getAttributes();
        assertEquals("gold1", sent[1]);
        assertEquals("19.0", sent[5]);

        Object[] row = sent.clone();
        row[0] = "img1";
        row[6] = new BigDecimal(226);
        List<GIObject> images = new GIManager(repository("BEGIN EM_GOLD_IMAGE.get_images(?); END;", new Object[] {new STRUCT(null, null, row)})).getImages();
        assertEquals("img1", images.get(0).getmId());
        assertEquals("gold1", images.get(0).getmName());
        assertEquals("19.0", images.get(0).getmVersion());
        assertEquals("226", images.get(0).getmPlatformId());
    }

    @Test
    public void aTargetsSubscriptionComesBackWithItsImageAndVersion() throws Exception {
        Object[] row = {"POOL1GUID", "", "img1", new BigDecimal(0), "ver2"};
        List<GISubscriptionObject> subscriptions = new GIManager(repository("BEGIN EM_GOLD_IMAGE.get_target_subscription(?, ?, ?); END;", new Object[] {new STRUCT(null, null, row)}, "POOL1GUID", "oracle_database"))
            .getTargetSubscriptions("POOL1GUID", "oracle_database");
        assertEquals("img1", subscriptions.get(0).getmImageId());
        assertEquals("POOL1GUID", subscriptions.get(0).getmTargetGuid());
        assertEquals("ver2", subscriptions.get(0).getmVersionId());
    }

    /** Subscribing a target to every image writes the subscription. */
    @Test
    public void aSubscriptionToAllImagesIsWritten() throws Exception {
        List<String> written = new ArrayList<String>();
        Connection conn = bindingRepository(written);
        EMSecurityContext.setConnection(conn);
        new GIManager(conn).upsertAllTargetSubscription("DB1GUID", "", "img1", 0, "ver2");
        assertEquals(Arrays.asList("BEGIN EM_GOLD_IMAGE.upsert_all_target_subscription(?, ?, ?, ?, ?, ?, ?); END;"), written);
    }
}
