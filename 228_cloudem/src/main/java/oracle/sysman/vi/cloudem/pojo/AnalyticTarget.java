/*
 * Describes one infrastructure target, its service and owning customer account as display strings
 * for analytics listings. Besides the plain field constructor, a second constructor builds the
 * target from an AccountRsrcAssoc. It picks either the compute site or the storage server
 * according to the infrastructure type, and turns status enums into display names. The service
 * type is stored twice: raw for lookups and as a localized label for display.
 */
package oracle.sysman.vi.cloudem.pojo;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.InfraType;

public class AnalyticTarget {
  private String targetName;
  private String targetType;
  private String serviceName;
  private String rawServiceType;
  private String serviceType;
  private String customerName;
  private String customerAccountName;
  private String status;


  public AnalyticTarget() {
    super();
  }

  public AnalyticTarget(String targetName, String targetType,
                        String serviceName,  String rawServiceType, String serviceType,
                        String customerName, String customerAccountName, String status) {
    super();
    this.targetName = targetName;
    this.targetType = targetType;
    this.serviceName = serviceName;
    this.rawServiceType = rawServiceType;
    this.serviceType = serviceType;
    this.customerName = customerName;
    this.customerAccountName = customerAccountName;
    this.status = status;
  }

  /**
   * The source's status for the chosen side must be non-null, because getDisplayName is called on
   * it. Any infrastructure type other than COMPUTE or STORAGE leaves the target name, type and
   * status null. The customer and service fields are copied in every case.
   */
  public AnalyticTarget(AccountRsrcAssoc accntrsrcassoc, InfraType infraType) {
    super();
    if (infraType ==  InfraType.COMPUTE) {
      this.targetName = accntrsrcassoc.getComputeSiteName();
      this.targetType = "oracle_nimbula_site";
      this.status = accntrsrcassoc.getSiteStatus().getDisplayName();
    } else if (infraType ==  InfraType.STORAGE) {
      this.targetName = accntrsrcassoc.getStorageServerName();
      this.targetType = "oracle_si_zfssa_storage_server";
      this.status = accntrsrcassoc.getStorageStatus().getDisplayName();
    }

    this.customerName = accntrsrcassoc.getCustomerName();
    this.customerAccountName = accntrsrcassoc.getCustomerAccountName();
    this.rawServiceType = accntrsrcassoc.getServiceType();
    // The localized label is looked up only for a non-null raw type; otherwise serviceType stays
    // null.
    if(rawServiceType != null) {
    this.serviceType = TargetMetricUtil.getLocalizedTargetTypeLabel(rawServiceType);
    }
    this.serviceName = accntrsrcassoc.getServiceName();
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

  public void setServiceName(String serviceName) {
      this.serviceName = serviceName;
    }

    public String getServiceName() {
      return serviceName;
    }


  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public String getCustomerName() {
    return customerName;
  }

  public void setCustomerAccountName(String customerAccountName) {
    this.customerAccountName = customerAccountName;
  }

  public String getCustomerAccountName() {
    return customerAccountName;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  /**
   * Looks up the display name from the stored type string on every call, so it follows
   * setTargetType changes.
   */
  public String getTargetTypeDisplayName() {
    return SdkViTargetUtil.getTargetTypeDisplayName(this.targetType);
  }

  public void setRawServiceType(String rawServiceType) {
    this.rawServiceType = rawServiceType;
  }

  public String getRawServiceType() {
    return rawServiceType;
  }
}
