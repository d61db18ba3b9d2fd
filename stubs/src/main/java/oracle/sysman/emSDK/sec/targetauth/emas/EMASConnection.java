// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth.emas;

public class EMASConnection {
    public EMASConnection() {}
    public EMASConnection(javax.management.MBeanServerConnection a0) {}
    public boolean checkTargetRole(oracle.sysman.emSDK.sec.targetauth.TargetRoleDescription roleDescription) { return false; }
}
