/*
 * Groups one customer account with its services, keyed by service name, and records the compute
 * site and storage server those services use, with their statuses. The full constructor wraps the
 * single service it receives in a ServiceData and puts it in the map. Callers can then add entries
 * through getServiceMap or replace the map outright. The account type and the site and storage
 * details are held once per association, not per service.
 */
package oracle.sysman.vi.cloudem.pojo;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.vi.cloudem.model.dashboard.ServiceData;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.AccountType;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.TargetStatus;

public class AccountServiceAssoc {
  private String account;
  private String customer;
  private AccountType accountType;

  public AccountServiceAssoc() {
  }

  /**
   * Builds one ServiceData from the service arguments. The display label is passed as null, and
   * the account, site and customer names are reused. That service is then stored under its own
   * name.
   */
  public AccountServiceAssoc(String account,String customer,AccountType accountType,String serviceName,String serviceType,TargetStatus actualServiceStatus,String computeSiteName,TargetStatus actualSiteStatus, String storageServerName,TargetStatus actualStorageStatus) {
    this.account = account;
    this.customer = customer;
    this.accountType=accountType;
    ServiceData service = new ServiceData(serviceName,serviceType,null, actualServiceStatus,account,computeSiteName, customer);
    // serviceMap is declared below, but its initializer runs before any constructor body, so the
    // map already exists here.
    serviceMap.put(serviceName,service);
    this.computeSiteName=computeSiteName;
    this.siteStatus= actualSiteStatus;
    this.storageServerName=storageServerName;
    this.storageStatus=actualStorageStatus;			
  }


  /**
   * Keyed by service name, so putting a second service with the same name replaces the first.
   */
  private Map<String,ServiceData> serviceMap = new HashMap<String,ServiceData>();
  private String computeSiteName;  
  /**
   * No constructor sets this; it stays null until setIaasModelName is called.
   */
  private String iaasModelName;
  private TargetStatus siteStatus;  
  private String storageServerName;
  private TargetStatus storageStatus;

  public void setAccount(String account) {
    this.account = account;
  }

  public String getAccount() {
    return account;
  }

  public void setCustomer(String customer) {
    this.customer = customer;
  }

  public String getCustomer() {
    return customer;
  }

  public void setAccountType(AccountType accountType) {
    this.accountType = accountType;
  }

  public AccountType getAccountType() {
    return accountType;
  }
  
  /**
   * Replaces the whole map, discarding any services added earlier, including the one from the
   * constructor.
   */
  public void setServiceMap(Map<String,ServiceData>serviceMap) {
    this.serviceMap = serviceMap;
  }

  /**
   * Returns the held map itself, so changes made through it change this association.
   */
  public Map<String,ServiceData>getServiceMap() {
    return serviceMap;
  }

  public void setComputeSiteName(String computeSiteName) {
    this.computeSiteName = computeSiteName;
  }

  public String getComputeSiteName() {
    return computeSiteName;
  }

  public void setSiteStatus(TargetStatus siteStatus) {
    this.siteStatus = siteStatus;
  }

  public TargetStatus getSiteStatus() {
    return siteStatus;
  }

  public void setStorageServerName(String storageServerName) {
    this.storageServerName = storageServerName;
  }

  public String getStorageServerName() {
    return storageServerName;
  }

  public void setStorageStatus(TargetStatus storageStatus) {
    this.storageStatus = storageStatus;
  }

  public TargetStatus getStorageStatus() {
    return storageStatus;
  }

  public void setIaasModelName(String iaasModelName) {
    this.iaasModelName = iaasModelName;
  }

  public String getIaasModelName() {
    return iaasModelName;
  }
}
