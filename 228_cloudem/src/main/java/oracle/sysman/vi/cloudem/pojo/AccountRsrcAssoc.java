/*
 * Associates a customer account with one service and with that service's compute site, storage
 * server and their statuses. The location-taking constructor does all field assignment. It also
 * derives the account type from the third dot-separated part of the location. Other constructors
 * chain into it and then set the account type or IaaS model name directly. After construction the
 * object is a plain mutable bean. setLocation does not recompute the account type.
 */
package oracle.sysman.vi.cloudem.pojo;

import oracle.sysman.vi.cloudem.model.dashboard.Tab.AccountType;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.TargetStatus;

public class AccountRsrcAssoc {
  private String customerName;
  private String customerAccountName;
  private String serviceType;
  private String serviceName;
  private String serviceGuid;
  private String computeSiteName;
  private String iaasModelName;
  private String storageServerName;
  private TargetStatus siteStatus;
  private TargetStatus storageStatus;
  private TargetStatus serviceStatus;
  private AccountType accountType;
  private String location;

  public AccountRsrcAssoc() {

  }

  /**
   * Passes an empty location to the base constructor. "".split gives a single-element array, so
   * the location rule derives no account type, and the explicit assignment below sets it instead.
   * The stored location is "", not null.
   */
  public AccountRsrcAssoc(String customerName, String customerAccount, String serviceType,
                          String serviceName, String serviceGuid, String computeSiteName,
                          String storageServerName, TargetStatus siteStatus, TargetStatus storageStatus,
                          TargetStatus serviceStatus, AccountType accountType){
                          this(customerName, customerAccount, serviceType, serviceName, serviceGuid, computeSiteName,
                          storageServerName, siteStatus, storageStatus, serviceStatus, "");
                          this.accountType=accountType;

  }

  /**
   * Chains through the eleven-argument form, so the location is "" and the account type is the
   * given one, then records the IaaS model name.
   */
  public AccountRsrcAssoc(String customerName, String customerAccount, String serviceType,
                          String serviceName, String serviceGuid, String computeSiteName,
                          String storageServerName, TargetStatus siteStatus, TargetStatus storageStatus,
                          TargetStatus serviceStatus, AccountType accountType, String iaasModelName){
                                   this(customerName, customerAccount, serviceType, serviceName, serviceGuid, computeSiteName, storageServerName, siteStatus, storageStatus, serviceStatus,accountType);
                                   this.iaasModelName = iaasModelName;
  }

  /**
   * Base constructor: the only one that assigns fields one by one and inspects the location.
   */
  public AccountRsrcAssoc(String customerName, String customerAccount, String serviceType, String serviceName, String serviceGuid,
                          String computeSiteName, String storageServerName, TargetStatus siteStatus, TargetStatus storageStatus,
                          TargetStatus serviceStatus, String location){
      this.customerName = customerName;
      this.customerAccountName = customerAccount;
      this.serviceType = serviceType;
      this.serviceName = serviceName;
      this.serviceGuid = serviceGuid;
      this.computeSiteName = computeSiteName;
      this.storageServerName = storageServerName;
      this.siteStatus = siteStatus;
      this.storageStatus = storageStatus;
      this.serviceStatus = serviceStatus;
      this.location = location;
      // A null location leaves the account type null, since split cannot run on it.
      if(location !=null ){
        String[] locationPropArray=null;
        // Splits on a literal dot, which is escaped because split takes a regular expression.
        // Example: "x.y.trial.z" gives four parts, part 2 is "trial", and "TRIAL" goes to
        // getAccountTypeFromLoc.
        locationPropArray=location.split("\\.");
        // Locations with fewer than three parts, such as "x.y", leave the account type null.
        if (locationPropArray.length >= 3) {
          this.accountType =  AccountType.getAccountTypeFromLoc(locationPropArray[2].toUpperCase());
        }
      }
  }
  /**
   * Only stores the value; the account type keeps whatever the constructor or setAccountType set.
   */
  public void setLocation(String location){
    this.location=location;
  }
  public String getLocation(){
    return this.location;
  }
  public void setAccountType(AccountType type){
    this.accountType=type;
  }
  public AccountType getAccountType(){
    return this.accountType;
  }
  public void setCustomerAccountName (String customerAccount) {
    this.customerAccountName = customerAccount;
  }

  public String getCustomerAccountName () {
    return customerAccountName;
  }

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public String getServiceName() {
    return serviceName;
  }

  public void setServiceGuid(String serviceGuid) {
    this.serviceGuid = serviceGuid;
  }

  public String getServiceGuid() {
    return serviceGuid;
  }

  public void setComputeSiteName(String computeSiteName) {
    this.computeSiteName = computeSiteName;
  }

  public String getComputeSiteName() {
    return computeSiteName;
  }

  public void setStorageServerName(String storageServerName) {
    this.storageServerName = storageServerName;
  }

  public String getStorageServerName() {
    return storageServerName;
  }

  public void setSiteStatus(TargetStatus siteStatus) {
    this.siteStatus = siteStatus;
  }

  public TargetStatus getSiteStatus() {
    return siteStatus;
  }

  public void setStorageStatus(TargetStatus storageStatus) {
    this.storageStatus = storageStatus;
  }

  public TargetStatus getStorageStatus() {
    return storageStatus;
  }

  public void setServiceStatus(TargetStatus serviceStatus) {
    this.serviceStatus = serviceStatus;
  }

  public TargetStatus getServiceStatus() {
    return serviceStatus;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public String getCustomerName() {
    return customerName;
  }

  public void setIaasModelName(String iaasModelName) {
    this.iaasModelName = iaasModelName;
  }

  public String getIaasModelName() {
    return iaasModelName;
  }

}
