// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.security;

public class WalletBean {
    public WalletBean() {}
    public oracle.sysman.emInternalSDK.db.security.WalletBean.WalletTypes getWalletType() { return null; }
    public oracle.sysman.emInternalSDK.db.security.WalletBean.WalletStatus getStatus() { return null; }
    public enum WalletTypes {
        AUTOLOGIN;
        public java.lang.String getValue() { return null; }
    }
    public enum WalletStatus {
        OPEN;
        public java.lang.String getValue() { return null; }
    }
}
