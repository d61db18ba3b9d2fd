/*
 * Names a customer account, its owning Customer and its account type. The name shown to users and
 * the identity used in hash-based collections both come from "customer name - account name".
 * equals and hashCode both use that full name, so two accounts with the same names match even if
 * their Customer objects or types differ.
 */
package oracle.sysman.vi.cloudem.pojo;

import oracle.sysman.vi.cloudem.model.dashboard.Tab.AccountType;

public class CustomerAccount {

  private String name;
  private Customer customer;
  private AccountType acctType;
  
  public CustomerAccount() {
  }

  public CustomerAccount(Customer customer, String name) {
    this.customer = customer;
    this.name = name;
  }
  public CustomerAccount(Customer customer, String name, AccountType acctType) {
      this(customer,name);
      this.acctType = acctType;
    }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

  public Customer getCustomer() {
    return customer;
  }
  
  public String getCustomerName(){
    if(customer !=null){
      return customer.getName();
    }
    return null;
  }
  
  /**
   * Renames the existing Customer in place, which any other holder of that Customer will also see.
   * When no customer is set, it creates one from the name.
   */
  public void setCustomerName(String customerName){
    if(customer != null){
      customer.setName(customerName);
    } else {
      customer = new Customer(customerName);
    }
  }

  public String getFullName() {
    // String concatenation turns a null customer or name into "null". Example: no customer and
    // name "dev" give "null - dev".
    return getCustomerName() + " - " + name;
  }

  public void setAcctType(AccountType acctType) {
    this.acctType = acctType;
  }

  public AccountType getAcctType() {
    return acctType;
  }

  /**
   * Uses the same full name as equals, so equal accounts always hash alike, as HashMap and HashSet
   * require.
   */
  public int hashCode() {
      return getFullName().hashCode();
  } 

  // Two accounts are equal when their full names match.
  public boolean equals( Object obj ) {
      // Returns false for null and for an object that is not a CustomerAccount.
      return obj instanceof CustomerAccount
          && this.getFullName().equals(((CustomerAccount)obj).getFullName());
  } 
  

}
