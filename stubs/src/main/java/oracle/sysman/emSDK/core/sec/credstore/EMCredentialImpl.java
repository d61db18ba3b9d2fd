// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialImpl extends oracle.sysman.emSDK.core.sec.credstore.EMCredential {
    public EMCredentialImpl() {}
    public EMCredentialImpl(java.lang.String targetType, java.lang.String credTypeName, java.lang.Object list) {
        this.targetType = targetType;
        this.credTypeName = credTypeName;
        if (list != null) {
            for (java.lang.Object o : (java.util.List) list) {
                oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute a = (oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute) o;
                setAttributeValue(a.name, a.value == null ? null : a.value.toCharArray());
            }
        }
    }
}
