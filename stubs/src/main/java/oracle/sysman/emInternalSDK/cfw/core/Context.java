// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the connection, locale and user it was set up with.
package oracle.sysman.emInternalSDK.cfw.core;

public class Context {
    java.sql.Connection m_connection;
    java.util.Locale m_locale;
    java.lang.String m_userName;
    public Context() {}
    public java.sql.Connection getConnection() { return m_connection; }
    public java.util.Locale getLocale() { return m_locale; }
    public java.lang.String getUserName() { return m_userName; }
}
