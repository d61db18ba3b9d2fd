/*
 * Reports a target's backup wallet state: where the wallet is or should be, whether the SQLNet
 * file and the wallet exist, whether it is auto-login, and the current and default wallet root
 * along with the home and base paths. It is a plain bean whose setters only store values, and
 * nothing checks that the flags agree with each other or with the paths. The JsonPropertyOrder
 * annotation fixes the order of the listed properties when Jackson serializes the object, and
 * unlisted properties follow them.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.ha.restfulapi.common.TargetDetails;

/**
 * Jackson takes property names from the getters, so renaming a getter listed here changes its JSON
 * name and breaks the ordering for it.
 */
@JsonPropertyOrder({ "targetId", "targetName", "targetTypeName", "backupWalletLocation", "isBackupWalletLocConfiguredInSQLNet",
		"recommendedBackupWalletLocation", "backupWalletCreationUtility", "isSQLNetExisting", "isBackupWalletExisting",
		"isAutoLoginWallet" })
public class BackupWalletMetadata extends TargetDetails {

	private String backupWalletLocation;
	// Boolean flags default to false, so an object that was never filled reports no SQLNet file,
	// no wallet and no auto-login.
	private boolean isBackupWalletLocConfiguredInSQLNet;
	private String recommendedBackupWalletLocation;
	private String backupWalletCreationUtility;
	private boolean isSQLNetExisting;
	private boolean isBackupWalletExisting;
	private boolean isAutoLoginWallet;
	// Kept apart from defaultWalletRoot so that both the current root and the default root can be
	// reported. The two flags after it are set independently, so both or neither may be true.
	private String existingWalletRoot;
	private boolean isExistingWalletRootAsmBased;
	private boolean isExistingWalletRootExascaleBased;
	private String defaultWalletRoot;
	private boolean isWalletRootFriendlyEnv;
	private HaSelfLinks links;
	// Null unless a caller sets it; nothing here ties it to isROOH.
	private String walletLocationInROOHWarningMessage;
	private boolean isROOH;
	private String oracleHome;
	private String oracleBase;

	public String getBackupWalletLocation() {
		return backupWalletLocation;
	}

	public void setBackupWalletLocation(String walletLocation) {
		this.backupWalletLocation = walletLocation;
	}

	public boolean getIsBackupWalletLocConfiguredInSQLNet() {
		return isBackupWalletLocConfiguredInSQLNet;
	}

	public void setIsBackupWalletLocConfiguredInSQLNet(boolean walletStatus) {
		this.isBackupWalletLocConfiguredInSQLNet = walletStatus;
	}

	public String getRecommendedBackupWalletLocation() {
		return recommendedBackupWalletLocation;
	}

	public void setRecommendedBackupWalletLocation(String recommendedWalletLoc) {
		this.recommendedBackupWalletLocation = recommendedWalletLoc;
	}

	public String getBackupWalletCreationUtility() {
		return backupWalletCreationUtility;
	}

	public void setBackupWalletCreationUtility(String backupWalletCreationUtility) {
		this.backupWalletCreationUtility = backupWalletCreationUtility;
	}

	public boolean getIsSQLNetExisting() {
		return isSQLNetExisting;
	}

	public void setIsSQLNetExisting(boolean sqlNetStatus) {
		this.isSQLNetExisting = sqlNetStatus;
	}

	// This getter has a lower-case i after get, unlike the other flag getters, so callers must use
	// this exact name.
	public boolean getisBackupWalletExisting() {
		return isBackupWalletExisting;
	}

	public void setIsBackupWalletExisting(boolean walletFileStatus) {
		this.isBackupWalletExisting = walletFileStatus;
	}

	public boolean getIsAutoLoginWallet() {
		return isAutoLoginWallet;
	}

	public void setIsAutoLoginWallet(boolean autoLoginWallet) {
		this.isAutoLoginWallet = autoLoginWallet;
	}

	public void setExistingWalletRoot(String existingWalletRootPath) {
		this.existingWalletRoot = existingWalletRootPath;
	}

	public String getExistingWalletRoot() {
		return existingWalletRoot;
	}

	public void setIsExistingWalletRootAsmBased(boolean is_existingWalletRootATM_BASED) {
		this.isExistingWalletRootAsmBased = is_existingWalletRootATM_BASED;
	}

	// This getter and isIsWalletRootFriendlyEnv use the is prefix, while the first four flags use
	// getIs, so code that reads these flags must use each getter's own form.
	public boolean isExistingWalletRootAsmBased() {
		return isExistingWalletRootAsmBased;
	}

	public void setIsExistingWalletRootExascaleBased(boolean is_existingWalletRootEXASCALE_BASED) {
		this.isExistingWalletRootExascaleBased = is_existingWalletRootEXASCALE_BASED;
	}

	public boolean isExistingWalletRootExascaleBased() {
		return isExistingWalletRootExascaleBased;
	}

	public void setDefaultWalletRoot(String defaultWalletRoot) {
		this.defaultWalletRoot = defaultWalletRoot;
	}

	public String getDefaultWalletRoot() {
		return defaultWalletRoot;
	}

	public void setIsWalletRootFriendlyEnv(boolean isWalletRootFriendlyEnvironment) {
		this.isWalletRootFriendlyEnv = isWalletRootFriendlyEnvironment;
	}

	public boolean isIsWalletRootFriendlyEnv() {
		return isWalletRootFriendlyEnv;
	}

	public HaSelfLinks getLinks() {
		return links;
	}

	public void setLinks(HaSelfLinks links) {
		this.links = links;
	}

	public String getWalletLocationInROOHWarningMessage() {
		return walletLocationInROOHWarningMessage;
	}

	public void setWalletLocationInROOHWarningMessage(String walletLocationInROOHWarningMessage) {
		this.walletLocationInROOHWarningMessage = walletLocationInROOHWarningMessage;
	}

	public void setIsROOH(boolean isRooh) {
		isROOH = isRooh;
	}

	public boolean getIsROOH() {
		return isROOH;
	}

	public void setOracleHome(String oracleHome) {
		this.oracleHome = oracleHome;
	}

	public String getOracleHome() {
		return oracleHome;
	}

	public void setOracleBase(String oracleBase) {
		this.oracleBase = oracleBase;
	}

	public String getOracleBase() {
		return oracleBase;
	}
}
