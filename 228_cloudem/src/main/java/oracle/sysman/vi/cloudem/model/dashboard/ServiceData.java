/*
 * Holds one service's identity, status and owning account, customer and site for dashboard
 * display, and builds a link to the service's home page. The constructors chain from the shortest
 * to the longest, and each one fills only the fields the shorter one leaves unset. getHomeUrl asks
 * the integration manager for the target's homepage URL from the target type and service name,
 * then rewrites it. Fields a constructor does not take stay null until a setter fills them.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.AccountType;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.TargetStatus;

public class ServiceData {
  private String       serviceGuid;
  private String       serviceName;
  private String       targetType;
  private String       serviceDisplayLabel;
  private TargetStatus serviceStatus;
  private String       accountName;
  private String       customerName;
  private String       siteName;
  private String       iaasModelName;
  private String strgName;
  private AccountType    paidTrial;

  public ServiceData(String serviceName, String targetType, String serviceDisplayLabel, TargetStatus status,
                     String accountName, String siteName, String custName ) {
    this.serviceName = serviceName;
    this.targetType = targetType;
    this.serviceDisplayLabel = serviceDisplayLabel;
    this.serviceStatus = status;
    this.accountName = accountName;
    this.siteName = siteName;
    this.customerName = custName;
  }

  /**
   * Delegates the seven shared fields to the base constructor, then adds the storage name and the
   * paid or trial account type.
   */
  public ServiceData(String serviceName, String targetType, String serviceDisplayLabel, TargetStatus status,
                     String accountName, String siteName, String custName, String strgName,
                     AccountType isPaid) {
    this(serviceName, targetType, serviceDisplayLabel, status, accountName, siteName, custName);
    this.strgName=strgName;
    this.paidTrial=isPaid;
  }
  /**
   * Same as the nine-argument form, then adds the service GUID, which the shorter constructors
   * leave null.
   */
  public ServiceData(String serviceName, String targetType, String serviceDisplayLabel, TargetStatus status,
                     String accountName, String siteName, String custName, String strgName,
                     AccountType isPaid,String serviceGuid) {
    this(serviceName, targetType, serviceDisplayLabel, status, accountName, siteName, custName, strgName,isPaid);
    this.serviceGuid = serviceGuid;
  }

  /**
   * Longest form: chains through every shorter constructor, so all eleven fields are set.
   */
  public ServiceData(String serviceName, String targetType, String serviceDisplayLabel, TargetStatus status,
                     String accountName, String siteName, String custName, String strgName,
                     AccountType isPaid,String serviceGuid, String iaasModelName) {
    this(serviceName, targetType, serviceDisplayLabel, status, accountName, siteName, custName, strgName,isPaid,serviceGuid);
    this.iaasModelName = iaasModelName;
  }
  /* Builds the target home URL, dropping the "/em" part and mapping the
   * cloud service home page to the generic home page.
   * */
  public String getHomeUrl() {
    // The map passes the service name to the integration manager under the "target" key, so the
    // link points at this one target.
    Map<String, String> map = new HashMap<String, String>();
    map.put("target", serviceName);
    String url = IntegrationManager.getTargetHomepageURL(targetType, map);
    // String.replace acts on every occurrence of "/em" in the URL, not only the first.
    url = url.replace("/em", "");
    // This runs after the "/em" removal, so it matches on the shortened URL.
    url = url.replace("csm-cs-home-page", "csm-home-page");
    return url;
  }

  public void setServiceGuid(String serviceGuid) {
    this.serviceGuid = serviceGuid;
  }

  public String getServiceGuid() {
    return serviceGuid;
  }

  public String getServiceName() {
    return serviceName;
  }

  public String getTargetType() {
    return targetType;
  }

  public String getServiceDisplayLabel() {
    return serviceDisplayLabel;
  }

  public Tab.TargetStatus getServiceStatus() {
    return serviceStatus;
  }

  public String getAccountName() {
    return accountName;
  }

  public String getSiteName() {
    return siteName;
  }


  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public String getCustomerName() {
    return customerName;
  }

  public void setStrgName(String paramName) {
    this.strgName=paramName;
  }
  public String getStrgName() {
    return this.strgName;
  }

  public void setPaidTrial(AccountType paidTrial) {
    this.paidTrial = paidTrial;
  }

  public AccountType getPaidTrial() {
    return paidTrial;
  }
  /**
   * Returns an empty string rather than null when no account type is set, so a display field can
   * bind to it directly.
   */
  public String getPaidTrialDisplayName(){
    if(paidTrial !=null ){
      return paidTrial.getDisplayName();
    }
    return "";
  }

  public void setIaasModelName(String iaasModelName) {
    this.iaasModelName = iaasModelName;
  }

  public String getIaasModelName() {
    return iaasModelName;
  }
}
