// Stand-in for a class of the platform this code runs on, which is not part of this source tree: 021's business-application steps and BusinessApplicationProxy load it by name; it holds only the members that code looks up; it keeps the business applications created through it by name, each with the GUID it is given when created (answered again when one of that name is updated), and delete drops one.
package oracle.sysman.apm.access;

public class BusinessApplicationManagerImpl extends oracle.sysman.emInternalSDK.emas.apm.BusinessApplicationManager {
    private static final java.util.Map<java.lang.String, java.lang.String> GUIDS = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public BusinessApplicationManagerImpl() {}
    public static oracle.sysman.apm.access.BusinessApplicationManagerImpl getInstance() { return new oracle.sysman.apm.access.BusinessApplicationManagerImpl(); }
    public java.lang.String createOrUpdate(java.lang.String businessAppName, oracle.sysman.emSDK.emd.dtd.TargetInstance target, java.util.Map<java.lang.String, java.lang.String> applications) {
        return GUIDS.computeIfAbsent(businessAppName, name -> java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase());
    }
    public void delete(java.lang.String baName) { GUIDS.remove(baName); }
}
