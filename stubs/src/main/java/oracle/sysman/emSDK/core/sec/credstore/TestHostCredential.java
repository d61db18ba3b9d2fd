// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class TestHostCredential implements oracle.sysman.emSDK.core.sec.credstore.EMTestCredentials {
    public TestHostCredential() {}
    public static boolean isPdpUsed(java.sql.Connection conn, java.lang.String host, java.lang.String a2) throws java.sql.SQLException { return false; }
}
