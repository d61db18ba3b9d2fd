/*
 * Holds wallet options: the wallet location and two boxed flags, forceUseWalletLoc and
 * isUpdateCRSEnv. All three are null until set, so a caller must treat null as unspecified rather
 * than unboxing it directly.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

public class HaWalletParameters {
	
	public String walletLocation;
	
	public Boolean forceUseWalletLoc;
	
	public Boolean isUpdateCRSEnv;
	
	//Setters and Getters
	public String getWalletLocation() {
		return walletLocation;
	}
	public void setWalletLocation(String walletLocation) {
		this.walletLocation = walletLocation;
	}
	public Boolean getForceUseWalletLoc() {
		return forceUseWalletLoc;
	}
	public void setForceUseWalletLoc(Boolean forceUseWalletLoc) {
		this.forceUseWalletLoc = forceUseWalletLoc;
	}
	public Boolean getIsUpdateCRSEnv() {
		return isUpdateCRSEnv;
	}
	public void setIsUpdateCRSEnv(Boolean isUpdateCRSEnv) {
		this.isUpdateCRSEnv = isUpdateCRSEnv;
	}
}
