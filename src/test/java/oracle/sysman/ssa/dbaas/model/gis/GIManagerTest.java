package oracle.sysman.ssa.dbaas.model.gis;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;

import org.junit.Test;

/** J213.2: an image is sent to the repository with its fields, and the images and subscriptions the repository answers come back with theirs. */
public class GIManagerTest {

    private final List<Object> bound = new ArrayList<Object>();

    /** The repository: each call binds its values and answers the image array given. */
    private Connection repository(final Object[] images) {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) ->
            !m.getName().equals("prepareCall") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setObject")) {
                    bound.add(a2[1]);
                }
                return m2.getName().equals("getObject") ? new ARRAY(null, null, images) : m2.getName().equals("getString") ? "img1" : m2.getReturnType() == boolean.class ? (Object) false : null;
            }));
    }

    @Test
    public void anImageIsSentWithItsFieldsAndImagesComeBackWithTheirs() throws Exception {
        GIObject image = new GIObject(null, "gold1", "base image", "DB", "oracle_database", "19.0", "226", "admin1", "ACTIVE", null, null, null, "Linux x86-64", null, null, null, null, null);
        assertEquals("img1", new GIManager(repository(null)).createImage(image));
        Object[] sent = ((STRUCT) bound.get(0)).getAttributes();
        assertEquals("gold1", sent[1]);
        assertEquals("19.0", sent[5]);

        Object[] row = sent.clone();
        row[0] = "img1";
        row[6] = new BigDecimal(226);
        List<GIObject> images = new GIManager(repository(new Object[] {new STRUCT(null, null, row)})).getImages();
        assertEquals("img1", images.get(0).getmId());
        assertEquals("gold1", images.get(0).getmName());
        assertEquals("19.0", images.get(0).getmVersion());
        assertEquals("226", images.get(0).getmPlatformId());
    }

    @Test
    public void aTargetsSubscriptionComesBackWithItsImageAndVersion() throws Exception {
        Object[] row = {"POOL1GUID", "", "img1", new BigDecimal(0), "ver2"};
        List<GISubscriptionObject> subscriptions = new GIManager(repository(new Object[] {new STRUCT(null, null, row)})).getTargetSubscriptions("POOL1GUID", "oracle_database");
        assertEquals("img1", subscriptions.get(0).getmImageId());
        assertEquals("POOL1GUID", subscriptions.get(0).getmTargetGuid());
        assertEquals("ver2", subscriptions.get(0).getmVersionId());
    }
}
