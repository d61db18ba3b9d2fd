package oracle.sysman.install.oneclick.queries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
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

/** A failing statement must not leave the database session open (plays the database). */
public class executeSqlTest {

    private final boolean[] closed = {false};

    private final Driver driver = new Driver() {
        public Connection connect(String url, Properties info) {
            return url.equals("jdbc:oracle:thin:@testdb:1521:ORCL") ? connection() : null;
        }
        public boolean acceptsURL(String url) { return url.startsWith("jdbc:oracle:thin:@testdb"); }
        public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
        public int getMajorVersion() { return 1; }
        public int getMinorVersion() { return 0; }
        public boolean jdbcCompliant() { return false; }
        public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
    };

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(executeSqlTest.class.getClassLoader(), new Class<?>[] {type}, h));
    }

    private Connection connection() {
        return proxy(Connection.class, (p, m, a) -> {
            if (m.getName().equals("close")) closed[0] = true;
            if (!m.getName().equals("createStatement")) return null;
            return proxy(Statement.class, (sp, sm, sa) -> {
                if (sm.getName().equals("executeQuery")) throw new SQLException("ORA-00942: table or view does not exist");
                return null;
            });
        });
    }

    @Before
    public void register() throws SQLException { DriverManager.registerDriver(driver); }

    @After
    public void deregister() throws SQLException { DriverManager.deregisterDriver(driver); }

    @Test
    public void failedQueryClosesConnection() throws Exception {
        Vector v = new Vector();
        v.addElement(new OiilActionInputElement("schemaName", "sysman"));
        v.addElement(new OiilActionInputElement("schemaPassword", "pw"));
        v.addElement(new OiilActionInputElement("connectString", "testdb:1521:ORCL"));
        v.addElement(new OiilActionInputElement("sqlQuery", "select name from v$asm_diskgroup"));
        assertEquals("ERROR:ORA-00942: table or view does not exist", new executeSql().performQuery(v));
        assertTrue("connection left open", closed[0]);
    }
}
