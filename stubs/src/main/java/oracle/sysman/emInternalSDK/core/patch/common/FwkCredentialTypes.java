// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class FwkCredentialTypes {
    public FwkCredentialTypes() {}
    public static class CredentialMode {
        public static final java.lang.Object OVERRIDE_DIFF_FOR_EACH = null;
        public static final java.lang.Object OVERRIDE_SAME_FOR_ALL = null;
        public CredentialMode() {}
    }
    public static class CredentialUsage {
        public static final java.lang.Object HOME_CREDS_PRIV = null;
        public CredentialUsage() {}
    }
}
