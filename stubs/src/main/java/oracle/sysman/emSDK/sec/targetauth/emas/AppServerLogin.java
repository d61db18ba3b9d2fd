// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth.emas;

public class AppServerLogin {
    public AppServerLogin() {}
    public static oracle.sysman.emSDK.sec.targetauth.emas.EMASConnectionFactory getCurrentConnectionFactory(java.lang.Object a0) { return new oracle.sysman.emSDK.sec.targetauth.emas.EMASConnectionFactory(); }
}
