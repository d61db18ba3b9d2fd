/*
 * Holds the wallet options carried inside HaBackupConfiguration: a wallet location and four
 * Boolean flags, each null until set.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class HaWalletParameters {
    public String walletLocation ;
    /**
     * The getters for these flags return the stored wrapper, so callers must handle null; only
     * isUpdateSQLNet also has a null-safe primitive getter.
     */
    public Boolean forceUseWalletLoc;
    public Boolean isUpdateCRSEnv;
    public Boolean isSetWalletRoot;
    public Boolean isUpdateSQLNet;

    public String getWalletLocation() {
        return this.walletLocation;
    }

    public void setWalletLocation(String walletLocation) {
        this.walletLocation = walletLocation;
    }

    public Boolean getForceUseWalletLoc() {
        return this.forceUseWalletLoc;
    }

    public void setForceUseWalletLoc(Boolean forceUseWalletLoc) {
        this.forceUseWalletLoc = forceUseWalletLoc;
    }

    public Boolean getIsUpdateCRSEnv() {
        return this.isUpdateCRSEnv;
    }

    public void setIsUpdateCRSEnv(Boolean isUpdateCRSEnv) {
        this.isUpdateCRSEnv = isUpdateCRSEnv;
    }

    public void setIsSetWalletRoot(Boolean isSetWalletRoot){
        this.isSetWalletRoot = isSetWalletRoot;
    }

    public Boolean getIsSetWalletRoot(){
        return this.isSetWalletRoot ;
    }

    /**
     * Unboxes the Boolean field and returns false while isUpdateSQLNet is null.
     * isUpdateSQLNet() returns the same value without unboxing.
     */
    public boolean getIsUpdateSQLNet() {
        return isUpdateSQLNet != null && isUpdateSQLNet;
    }

    /**
     * Use this where null must stay distinct from false, for example to tell an unset flag from an
     * explicit false.
     */
    public Boolean isUpdateSQLNet() {
        return isUpdateSQLNet;
    }

    public void setIsUpdateSQLNet(Boolean isUpdateSQLNet) {
        this.isUpdateSQLNet = isUpdateSQLNet;
    }
}
