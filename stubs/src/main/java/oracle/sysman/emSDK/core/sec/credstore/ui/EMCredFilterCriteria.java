// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the criterion set on it (a credential type, one of its attributes and the values allowed), which includes the credentials of that type whose attribute holds one of those values (see EMCredentialService.searchNamedCredentials).
package oracle.sysman.emSDK.core.sec.credstore.ui;

public class EMCredFilterCriteria {
    private java.lang.String credType;
    private java.lang.String credColumn;
    private java.util.List<java.lang.String> allowedValues;
    public EMCredFilterCriteria() {}
    public void setCriteria(java.lang.String credType, java.lang.String credColumn, java.util.List<java.lang.String> allowedValues, java.lang.Object a3) { this.credType = credType; this.credColumn = credColumn; this.allowedValues = allowedValues; }
    /** Whether the criterion set includes that credential (every credential where none is set). */
    public boolean includes(oracle.sysman.emSDK.core.sec.credstore.EMCredential cred) {
        return credType == null || credType.equals(cred.getCredTypeName()) && allowedValues.contains(new java.lang.String(cred.getAttributeValue(credColumn)));
    }
    public static class FilterOption {
        public static final java.lang.Object INCLUDE_CRED = null;
        public FilterOption() {}
    }
}
