// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the credential mode set for each target type and gives the map back; it reads no modes from the XML it is given, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class CredentialsOptionValue extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    private final java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode> targetCredsMode = new java.util.LinkedHashMap<>();
    public CredentialsOptionValue() {}
    public CredentialsOptionValue(java.lang.String credsModeXML) { super(credsModeXML); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode> getTargetCredsMode() { return targetCredsMode; }
    /** Sets the mode of one target type, or of each type of a collection of them. */
    public void update(java.lang.Object targetType, oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode mode) {
        if (targetType instanceof java.util.Collection) {
            for (java.lang.Object t : (java.util.Collection<?>) targetType) targetCredsMode.put((java.lang.String) t, mode);
        } else {
            targetCredsMode.put((java.lang.String) targetType, mode);
        }
    }
    public static class CredentialMode {
        public static final oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode OVERRIDE_DIFF_FOR_EACH = new oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode();
        public static final oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode OVERRIDE_SAME_FOR_ALL = new oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode();
        public static final oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode OVERRIDE_USE_PARENT = new oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode();
        public static final oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode PREFERRED = new oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode();
        public CredentialMode() {}
    }
}
