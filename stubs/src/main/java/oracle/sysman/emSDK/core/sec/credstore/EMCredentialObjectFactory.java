// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a credential it creates keeps its target type, credential type and attributes, an attribute keeps its name and value, and a credential reference for a named credential or a credential set keeps the owner and name, or target type and set name, it is created with, and one for a new credential keeps that credential and its info; a credentials segment bean it creates is of the implementation class EMCredsSegmentBeanImpl.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialObjectFactory {
    public EMCredentialObjectFactory() {}
    public static oracle.sysman.emSDK.core.sec.credstore.EMActivity createActivity(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return new oracle.sysman.emSDK.core.sec.credstore.EMActivity(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential createCredential(java.lang.Object targetType, java.lang.String credTypeName, java.util.List atts) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredential c = new oracle.sysman.emSDK.core.sec.credstore.EMCredential();
        c.targetType = targetType == null ? null : targetType.toString();
        c.credTypeName = credTypeName;
        if (atts != null) {
            for (java.lang.Object o : atts) {
                oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute a = (oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute) o;
                c.setAttributeValue(a.name, a.value == null ? null : a.value.toCharArray());
            }
        }
        return c;
    }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute createCredentialAttribute(java.lang.String name, java.lang.Object value) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute a = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute();
        a.name = name;
        a.value = value instanceof char[] ? new java.lang.String((char[]) value) : value == null ? null : value.toString();
        return a;
    }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo createCredentialInfo() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName createCredentialReferenceUsingNamedCred(java.lang.String sCredOwner, java.lang.String sCredName, oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo a2, oracle.sysman.emSDK.core.sec.credstore.EMActivity a3) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName r = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName();
        r.credOwner = sCredOwner;
        r.credName = sCredName;
        return r;
    }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred createCredentialReferenceUsingNewCred(oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds credOracleUserSSH, oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info, oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo a2, oracle.sysman.emSDK.core.sec.credstore.EMActivity a3) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred r = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred();
        r.credential = credOracleUserSSH;
        r.info = info;
        return r;
    }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet createCredentialReferenceUsingSetName(java.lang.String targetType, java.lang.String credSetName, oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo a2, oracle.sysman.emSDK.core.sec.credstore.EMActivity activity) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet r = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet();
        r.targetType = targetType;
        r.credSetName = credSetName;
        return r;
    }
    public static oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean createCredsSegmentBean(java.lang.String name) { return new oracle.sysman.core.sec.credstore.ui.EMCredsSegmentBeanImpl(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMActivity createDefaultActivity() { return new oracle.sysman.emSDK.core.sec.credstore.EMActivity(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo createEMCredsExtraInfo(java.util.Map map) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo(); }
    public static oracle.sysman.emSDK.core.sec.credstore.ui.EMCredFilterCriteria createFilterCriteria() { return new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredFilterCriteria(); }
    public static oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean createMonitoringCredsRegionBean() { return new oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean(); }
}
