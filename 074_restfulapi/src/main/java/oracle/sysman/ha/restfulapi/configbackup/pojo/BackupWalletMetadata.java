/*
 * Describes a target's backup wallet for a JSON response: its location, whether the sqlnet
 * configuration names that location, a recommended location, the utility for creating a wallet,
 * and whether the sqlnet file and wallet exist and the wallet is auto-login. It extends
 * TargetDetails, so the target identity properties come from the parent, and every field here is a
 * plain value behind a getter and setter.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import oracle.sysman.ha.restfulapi.common.TargetDetails;

/**
 * Fixes the serialized order: the inherited target identity first, then the wallet properties;
 * these names must match the property names Jackson derives from the getters, or the entry has no
 * effect.
 */
@JsonPropertyOrder({
    "targetId",
    "targetName",
    "targetTypeName",
    "backupWalletLocation",
    "isBackupWalletLocConfiguredInSQLNet",
    "recommendedBackupWalletLocation",
    "backupWalletCreationUtility",
    "isSQLNetExisting",
    "isBackupWalletExisting",
    "isAutoLoginWallet"
})

public class BackupWalletMetadata extends TargetDetails {
  private String backupWalletLocation;
  // Primitive booleans start as false, so a flag never set is written as false rather than left
  // out of the JSON.
  private boolean isBackupWalletLocConfiguredInSQLNet;
  private String recommendedBackupWalletLocation;
  private String backupWalletCreationUtility;
  private boolean isSQLNetExisting;
  private boolean isBackupWalletExisting;
  private boolean isAutoLoginWallet;

  // Not named in the property order, so Jackson writes it after all the listed properties.
  private HaSelfLinks links;

  public String getBackupWalletLocation() {
    return backupWalletLocation;
  }

  public void setBackupWalletLocation(String backupWalletLocation) {
    this.backupWalletLocation = backupWalletLocation;
  }

  public boolean getIsBackupWalletLocConfiguredInSQLNet() {
    return isBackupWalletLocConfiguredInSQLNet;
  }

  public void setIsBackupWalletLocConfiguredInSQLNet(boolean isBackupWalletLocConfiguredInSQLNet) {
    this.isBackupWalletLocConfiguredInSQLNet = isBackupWalletLocConfiguredInSQLNet;
  }

  public String getRecommendedBackupWalletLocation() {
    return recommendedBackupWalletLocation;
  }

  public void setRecommendedBackupWalletLocation(String recommendedBackupWalletLocation) {
    this.recommendedBackupWalletLocation = recommendedBackupWalletLocation;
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

  public void setIsSQLNetExisting(boolean isSQLNetExisting) {
    this.isSQLNetExisting = isSQLNetExisting;
  }

  public boolean getisBackupWalletExisting() {
    return isBackupWalletExisting;
  }

  public void setIsBackupWalletExisting(boolean isBackupWalletExisting) {
    this.isBackupWalletExisting = isBackupWalletExisting;
  }

  public boolean getIsAutoLoginWallet() {
    return isAutoLoginWallet;
  }

  public void setIsAutoLoginWallet(boolean isAutoLoginWallet) {
    this.isAutoLoginWallet = isAutoLoginWallet;
  }

  public HaSelfLinks getLinks() {
      return links;
  }

  public void setLinks(HaSelfLinks links) {
      this.links = links;
  }
}
