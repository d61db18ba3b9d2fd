/*
 * Describes an infrastructure target for listings: its name, type, data centre, status and paid or
 * trial account type. It can be built from plain values or from an AccountRsrcAssoc, choosing
 * compute site, storage server or generic system fields by infrastructure type. Identity is the
 * pair of target name and target type, and equals and hashCode agree on it, so duplicates collapse
 * in sets.
 */
package oracle.sysman.vi.cloudem.pojo;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.AccountType;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.InfraType;

public class InfraTargetBean {
  private String targetName;
  private String targetType;
  private AccountType paidTrial;
  private String dataCenter;
  private String status; 


  public InfraTargetBean(String targetName, String targetType, String dataCenter, String status) {
    super();
    this.targetName = targetName;
    this.targetType = targetType;
    this.status = status;
    this.dataCenter = dataCenter;
  }
  public InfraTargetBean(String targetName, String targetType,AccountType paidTrial,String dataCenter, String status) {
    this(targetName,targetType,dataCenter,status);
    this.paidTrial= paidTrial;
  }
  /**
   * Leaves the data centre null. For GENERIC_SYSTEM, the name is the IaaS model name, but the
   * status is still taken from the site status, which must be non-null. Other infrastructure types
   * leave name, type and status null. The account type is copied for every type.
   */
  public InfraTargetBean(AccountRsrcAssoc accntrsrcassoc, InfraType infraType) {
    super();
    if (infraType ==  InfraType.COMPUTE) {
      this.targetName = accntrsrcassoc.getComputeSiteName();
      this.targetType = "oracle_nimbula_site";
      this.status = accntrsrcassoc.getSiteStatus().getDisplayName();
    } else if (infraType ==  InfraType.STORAGE) {
      this.targetName = accntrsrcassoc.getStorageServerName();
      this.targetType = "oracle_si_zfssa_storage_server";
      this.status = accntrsrcassoc.getStorageStatus().getDisplayName();
    } else if (infraType ==  InfraType.GENERIC_SYSTEM) {
      this.targetName = accntrsrcassoc.getIaasModelName();
      this.targetType = "generic_system";
      this.status = accntrsrcassoc.getSiteStatus().getDisplayName();
    }
    this.paidTrial = accntrsrcassoc.getAccountType();
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setPaidTrial(AccountType paidTrial) {
    this.paidTrial = paidTrial;
  }

  public AccountType getPaidTrial() {
    return paidTrial;
  }
  /**
   * Returns an empty string rather than null when no account type is set.
   */
  public String getPaidTrialDisplayName(){
    if(paidTrial !=null ){
        return paidTrial.getDisplayName();
     }
     return "";
    
  }
  public void setStatus(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  public void setDataCenter(String dataCenter) {
    this.dataCenter = dataCenter;
  }

  public String getDataCenter() {
    return dataCenter;
  }

  public String getTargetTypeDisplayName() {
    return SdkViTargetUtil.getTargetTypeDisplayName(this.targetType);
  }

  public boolean equals(Object obj) {
    boolean equality = false;
    if (this == obj) {
      return true;
    }
    // Compares exact runtime classes, so a subclass instance never equals an InfraTargetBean.
    if (obj == null || obj.getClass() != this.getClass()) {
      return false;
    } else {
      InfraTargetBean itb = (InfraTargetBean)obj;
      // Both objects need non-null name and type to be equal. Two beans with a null name are
      // therefore unequal even when their other fields match, unless they are the same object.
      if (this.targetName != null && itb.getTargetName() != null &&
          this.targetType != null && itb.getTargetType() != null &&
          this.targetName.equals(itb.getTargetName()) && this.targetType.equals(itb.getTargetType())) {
        equality = true;
      }
    }
    return equality;
  }    
  /**
   * Equal beans always have non-null name and type, so they reach the same branch and get the same
   * hash. Example: with both set, hash = 7*(7*3 + name hash) + type hash = 147 + 7*name hash +
   * type hash. If either is null, the hash is the constant 3.
   */
  public int hashCode() {
    int hash = 3;
    if (this.targetName != null && this.targetType != null) {
      hash = 7 * hash + this.getTargetName().hashCode();
      hash = 7 * hash + this.getTargetType().hashCode();
    }
    return hash;
  }
}
