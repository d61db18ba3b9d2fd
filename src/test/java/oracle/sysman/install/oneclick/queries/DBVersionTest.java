package oracle.sysman.install.oneclick.queries;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import oracle.sysman.oii.oiil.OiilActionInputElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Version lookup against a database that has no patch registry view (plays the database). */
public class DBVersionTest {

    private final Driver driver = new Driver() {
        public Connection connect(String url, Properties info) {
            return url.equals("jdbc:oracle:thin:@olddb:1521:ORCL") ? connection() : null;
        }
        public boolean acceptsURL(String url) { return url.startsWith("jdbc:oracle:thin:@olddb"); }
        public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
        public int getMajorVersion() { return 1; }
        public int getMinorVersion() { return 0; }
        public boolean jdbcCompliant() { return false; }
        public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
    };

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(DBVersionTest.class.getClassLoader(), new Class<?>[] {type}, h));
    }

    private static Connection connection() {
        return proxy(Connection.class, (p, m, a) -> m.getName().equals("createStatement")
                ? proxy(Statement.class, (sp, sm, sa) -> {
                    if (!sm.getName().equals("executeQuery")) return null;
                    if (((String) sa[0]).contains("dba_registry_sqlpatch"))
                        throw new SQLException("ORA-00942: table or view does not exist");
                    boolean[] read = {false};
                    return proxy(ResultSet.class, (rp, rm, ra) -> {
                        if (rm.getName().equals("next")) { boolean first = !read[0]; read[0] = true; return first; }
                        if (rm.getName().equals("getString"))
                            return "Oracle Database 11g Enterprise Edition Release 11.2.0.4.0 - 64bit Production";
                        return null;
                    });
                })
                : null);
    }

    @Before
    public void register() throws SQLException { DriverManager.registerDriver(driver); }

    @After
    public void deregister() throws SQLException { DriverManager.deregisterDriver(driver); }

    @Test
    public void databaseWithoutPatchRegistryGivesBannerVersion() throws Exception {
        Vector v = new Vector();
        v.addElement(new OiilActionInputElement("schemaName", "sysman"));
        v.addElement(new OiilActionInputElement("schemaPassword", "pw"));
        v.addElement(new OiilActionInputElement("connectString", "olddb:1521:ORCL"));
        assertEquals("11.2.0.4.0", new DBVersion().performQuery(v));
    }
}
