// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class CredentialsOptionValue extends oracle.sysman.emInternalSDK.core.patch.common.OptionValue {
    public CredentialsOptionValue() {}
    public CredentialsOptionValue(java.lang.String credsModeXML) {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode> getTargetCredsMode() { return new java.util.HashMap<>(); }
    public void update(java.lang.Object targetType, oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode a1) {}
    public static class CredentialMode {
        public static final oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode OVERRIDE_DIFF_FOR_EACH = new oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode();
        public static final oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode OVERRIDE_SAME_FOR_ALL = new oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode();
        public static final oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode OVERRIDE_USE_PARENT = new oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode();
        public static final oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode PREFERRED = new oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode();
        public CredentialMode() {}
    }
}
