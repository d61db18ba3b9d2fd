// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.emas.apm;

public class BusinessApplicationManager {
    public BusinessApplicationManager() {}
    public java.lang.String createOrUpdate(java.lang.String businessAppName, oracle.sysman.emSDK.emd.dtd.TargetInstance target, java.util.Map<java.lang.String, java.lang.String> applications) { return null; }
    public void delete(java.lang.String baName) {}
}
