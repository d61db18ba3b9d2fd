package oracle.sysman.emas.mwc.soaaas.func.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DBConnManagerTest {

    /** What the fake database saw: URLs, user, bound owner, closes. */
    static final List<String> seen = new ArrayList<String>();
    static String version;

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> c, InvocationHandler h) {
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] { c }, h);
    }

    /** A JDBC driver for "jdbc:oracle:thin:@" URLs backed by a schema_version_registry of one row. */
    static final Driver FAKE = new Driver() {
        public Connection connect(String url, Properties info) {
            if (!acceptsURL(url)) {
                return null;
            }
            seen.add("url=" + url + " user=" + info.getProperty("user"));
            return proxy(Connection.class, (p, m, a) -> {
                if ("close".equals(m.getName())) {
                    seen.add("closed");
                    return null;
                }
                if ("prepareStatement".equals(m.getName())) {
                    seen.add("sql=" + a[0]);
                    return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                        if ("setString".equals(m2.getName())) {
                            seen.add("owner=" + a2[1]);
                        }
                        if ("executeQuery".equals(m2.getName())) {
                            final boolean[] done = { false };
                            return proxy(ResultSet.class, (p3, m3, a3) -> {
                                if ("next".equals(m3.getName())) {
                                    boolean has = !done[0] && version != null;
                                    done[0] = true;
                                    return has;
                                }
                                return "getString".equals(m3.getName()) ? version : null;
                            });
                        }
                        return null;
                    });
                }
                return null;
            });
        }
        public boolean acceptsURL(String url) { return url.startsWith("jdbc:oracle:thin:@fakedb"); }
        public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
        public int getMajorVersion() { return 1; }
        public int getMinorVersion() { return 0; }
        public boolean jdbcCompliant() { return false; }
        public Logger getParentLogger() { return Logger.getGlobal(); }
    };

    @BeforeClass
    public static void register() throws Exception {
        DriverManager.registerDriver(FAKE);
    }

    @AfterClass
    public static void deregister() throws Exception {
        DriverManager.deregisterDriver(FAKE);
    }

    /** Test connection to the schema: reads the version registered for the schema owner. */
    @Test
    public void readsSchemaVersionOfOwnerOverPrefixedConnectString() throws Exception {
        seen.clear();
        version = "12.2.1.3.0";
        assertEquals("12.2.1.3.0", DBConnManager.testConnSchemaProductVersion("fakedb:1521/db1", "DEV_SCHEMA1", "pw"));
        assertEquals("url=jdbc:oracle:thin:@fakedb:1521/db1 user=DEV_SCHEMA1", seen.get(0));
        assertTrue(seen.contains("owner=DEV_SCHEMA1"));
        assertEquals("closed", seen.get(seen.size() - 1));
    }

    @Test
    public void fullUrlIsKeptAndMissingOwnerGivesNoVersion() throws Exception {
        seen.clear();
        version = null;
        assertNull(DBConnManager.testConnSchemaProductVersion("jdbc:oracle:thin:@fakedb:1521/db1", "DEV_SCHEMA2", "pw"));
        assertEquals("url=jdbc:oracle:thin:@fakedb:1521/db1 user=DEV_SCHEMA2", seen.get(0));
        assertEquals("closed", seen.get(seen.size() - 1));
    }
}
