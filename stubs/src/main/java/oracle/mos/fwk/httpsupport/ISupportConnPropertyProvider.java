// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.httpsupport;

public interface ISupportConnPropertyProvider {
    default boolean enableBasicAuthentication(java.lang.String serverName) { return false; }
    default float getConnectionTimeout(java.lang.String serverName) { return 0; }
    default java.lang.String getRealmName(java.lang.String serverName) { return null; }
    default java.net.URL getServerUrl(java.lang.String serverName) { return null; }
    default java.lang.String getSsoLogoutUrl() { return null; }
    default oracle.mos.fwk.httpsupport.SupportSession getSupportConnSession(java.lang.String serverName) { return new oracle.mos.fwk.httpsupport.SupportSession(); }
    default oracle.mos.fwk.httpsupport.SupportConnProxy getSupportConnectionProxy(java.lang.String serverName, java.lang.String protocol) { return new oracle.mos.fwk.httpsupport.SupportConnProxy(); }
}
