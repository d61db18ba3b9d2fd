// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec;

public class RASbtWalletManager {
    public RASbtWalletManager(java.lang.String a0, java.lang.String a1, java.sql.Connection targetConn, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference dbCredsRef, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsRef, java.sql.Connection repConn, javax.servlet.ServletContext context) {}
    public void setOhome(java.lang.String a0) {}
    public void setDbName(java.lang.String a0) {}
    public void setHost(java.lang.String a0) {}
    public void setObase(java.lang.String a0) {}
    public void compute() {}
    public java.lang.Boolean isIsSqlnetExisting() { return null; }
    public java.lang.String getExistingSqlnetWalletLocation() { return null; }
    public java.lang.String getExistingWalletRoot() { return null; }
    public boolean isExistingWalletRootAsmBased() { return false; }
    public boolean isExistingWalletRootExascaleBased() { return false; }
    public boolean isIsROOH() { return false; }
    public boolean isCrsManaged() { return false; }
    public java.lang.String getOraBaseHome() { return null; }
    public java.lang.String slash() { return null; }
    public java.lang.String getSqlnetEncryptionWalletLocation() { return null; }
    public boolean getIsDb1917OrGreater() { return false; }
}
