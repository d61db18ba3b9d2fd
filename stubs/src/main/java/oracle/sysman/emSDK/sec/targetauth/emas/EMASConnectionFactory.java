// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth.emas;

public class EMASConnectionFactory {
    public EMASConnectionFactory() {}
    public EMASConnectionFactory(java.lang.String a0, java.lang.String a1) {}
    public javax.management.MBeanServerConnection getMBeanServerConnection() { return null; }
    public java.lang.String getSecureTargetName() { return null; }
    public static void logFine(java.lang.String a0) {}
    public static void logThrowable(java.lang.Exception ex) {}
    public void setAdminPw(java.lang.String wlsPassword) {}
    public void setAdminUser(java.lang.String wlsUserName) {}
    public void setConnectionProtocol(java.lang.String a0) {}
    public void setMasPort(java.lang.String a0) {}
    public void setMasServerName(java.lang.String a0) {}
}
