// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class FwkColumnData {
    public FwkColumnData() {}
    public oracle.sysman.emInternalSDK.core.patch.common.ColumnWidth getColumnWidth() { return new oracle.sysman.emInternalSDK.core.patch.common.ColumnWidth(); }
    public oracle.sysman.emInternalSDK.core.patch.common.FwkCredentialTypes.CredentialUsage getCredentialUsage() { return new oracle.sysman.emInternalSDK.core.patch.common.FwkCredentialTypes.CredentialUsage(); }
    public oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData.CredentialColumnType getType() { return new oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData.CredentialColumnType(); }
    public java.lang.String getUnAnsweredMessage() { return null; }
    public static class CredentialColumnType {
        public static final java.lang.Object CREDENTIAL = null;
        public CredentialColumnType() {}
    }
}
