// Stand-in for a class of the project's own package sdkImpl.cloud.model.util (part 207) that is not in this source tree: it holds only the members this code uses; isNullOrEmpty tests its argument; getTargetGuid(name, type) answers the GUID of the target of that name and type kept by EntityManager (made there by its creation, e.g. of a resource provider) and ends in InvalidEntityException for one it does not keep, getTargetNames the names of the kept targets of the GUIDs given; getTargetGuid(name) the GUID of a kept target of that name (null for none) and getTargetNameType the name, type and GUID of the kept target of a GUID (null for none); the rest does no real work.
package oracle.sysman.sdkImpl.cloud.model.util;

public class SSAModelUtil {
    public SSAModelUtil() {}
    public static java.util.List<java.lang.String> getAllPoolTypes() { return new java.util.ArrayList<>(); }
    public static java.lang.String getExecutableGuidForSvcTemplate(java.lang.String templateGuid) { return null; }
    public static java.lang.String getTargetGuid(java.lang.String memberName) {
        oracle.sysman.emSDK.core.target.ManageableEntity target = oracle.sysman.emSDK.core.target.EntityManager.registeredByName(memberName);
        return target == null ? null : target.getEntityGuid();
    }
    public static java.lang.String getTargetGuid(java.lang.String name, java.lang.String type) throws java.sql.SQLException {
        oracle.sysman.emSDK.core.target.ManageableEntity target = oracle.sysman.emSDK.core.target.EntityManager.registered(type, name);
        if (target == null) throw new oracle.sysman.emSDK.core.target.InvalidEntityException(name);
        return target.getEntityGuid();
    }
    public static oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget getTargetNameType(java.lang.String memberGuid) {
        oracle.sysman.emSDK.core.target.ManageableEntity target = oracle.sysman.emSDK.core.target.EntityManager.registeredByGuid(memberGuid);
        if (target == null) return null;
        oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget ssaTarget = new oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget(target.getName(), target.getType());
        ssaTarget.setTargetGuid(memberGuid);
        return ssaTarget;
    }
    public static java.util.List<java.lang.String> getTargetNames(java.util.List<java.lang.String> paasZoneGuid) {
        java.util.List<java.lang.String> names = new java.util.ArrayList<>();
        for (java.lang.String guid : paasZoneGuid) { oracle.sysman.emSDK.core.target.ManageableEntity target = oracle.sysman.emSDK.core.target.EntityManager.registeredByGuid(guid); if (target != null) names.add(target.getName()); }
        return names;
    }
    public static oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceUserPreferenceAM getUserPrefAppModule() { return new oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceUserPreferenceAM(); }
    public static oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceZoneAM getZoneAppModule() { return new oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceZoneAM(); }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isNullOrEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
    public static void releaseTemplateAppModule(oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceTemplateAM templateAM) {}
    public static void releaseUserPrefAppModule(oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceUserPreferenceAM userPrefAM) {}
    public static void releaseZoneAppModule(oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceZoneAM zoneAM) {}
}
