/*
 * Backs a customer-account table that lists accounts from the drill-down data, sorted and filtered
 * by two substring queries. The drill-down data is fetched from the model once and cached in
 * drillData, and the accessors reach it through getDrillDownCustomerAccountData so the cache is
 * filled before use. getSelectedAccounts builds a fresh list on each call. It starts from the
 * selected accounts, or from all accounts when none are selected, sorts them by customer name and
 * then account name, and keeps those that match customerQuery and accountQuery. The outage flags
 * are read from the same cached drill-down data.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownCustomerAccountData;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;

public class AnalyticsCustomersTable extends AnalyticsTableView {

  private RichTable customerTable;
  private String customerQuery;
  private String accountQuery;
  private String breadCrumbsTitle;
  /**
   * Null until the first getDrillDownCustomerAccountData call; after that it is reused for the
   * life of this bean.
   */
  private DrillDownCustomerAccountData drillData = null;

  public DrillDownCustomerAccountData getDrillDownCustomerAccountData() {
    if (drillData == null)
      drillData = getModel().getDrillDownCustomerAccountData();

    return drillData;
  }

  public List<CustomerAccount> getSelectedAccounts() {
    List<CustomerAccount> accountList = new ArrayList<CustomerAccount>();
    List<CustomerAccount> customerAccountDrillDownData = new ArrayList<CustomerAccount>();

    // The getter call in the first operand fills drillData, so the direct reads of drillData that
    // follow see the cached object. A null or empty selection falls back to every customer
    // account.
    if (this.getDrillDownCustomerAccountData().getSelectedAccounts() == null
        || drillData.getSelectedAccounts().size() == 0)
      customerAccountDrillDownData.addAll(drillData.getAllCustomerAccounts());
    else
      customerAccountDrillDownData.addAll(drillData.getSelectedAccounts());

    // Sorts by customer name and breaks ties by account name, using case-sensitive
    // String.compareTo on both.
    Collections.sort(customerAccountDrillDownData, new Comparator<CustomerAccount>() {
      @Override
      public int compare(CustomerAccount item1, CustomerAccount item2) {
        int comp = item1.getCustomerName().compareTo((item2).getCustomerName());

        if (comp != 0)
          return comp;
        else
          return item1.getName().compareTo((item2).getName());
      }
    });

    for (CustomerAccount item : customerAccountDrillDownData) {
      // With both queries empty, no filtering is done and every sorted item is kept.
      if (Utils.isEmpty(customerQuery) && Utils.isEmpty(accountQuery))
        accountList.add(item);
      else {
        boolean customerMatch = false;

        String custName = item.getCustomerName();

        // The match is a case-sensitive substring test, so "Ac" matches "Acme Corp" but not "acme
        // corp". A customer match adds the item here only when there is no account query.
        if (!Utils.isEmpty(customerQuery) && !Utils.isEmpty(custName) && custName.contains(customerQuery)) {
          customerMatch = true;

          if (Utils.isEmpty(accountQuery))
            accountList.add(item);
        }

        String acctName = item.getName();

        // An account match is added only when there is no customer query or the customer also
        // matched, so with both queries an item needs both. The two adds never fire for the same
        // item, because the first needs an empty accountQuery and this one a non-empty one. For
        // example, with "Ac" and "Prod", Acme/Prod1 is kept and Acme/Dev is dropped.
        if (!Utils.isEmpty(accountQuery) && !Utils.isEmpty(acctName)
            && acctName.contains(accountQuery)
            && (Utils.isEmpty(customerQuery) || customerMatch))
          accountList.add(item);

      }
    }

    return accountList;
  }

  public void setCustomerTable(RichTable customerTable) {
    this.customerTable = customerTable;
  }

  public RichTable getCustomerTable() {
    return customerTable;
  }

  public void setCustomerQuery(String customerQuery) {
    this.customerQuery = customerQuery;
  }

  public String getCustomerQuery() {
    return customerQuery;
  }

  public void setAccountQuery(String accountQuery) {
    this.accountQuery = accountQuery;
  }

  public String getAccountQuery() {
    return accountQuery;
  }

  public void setBreadCrumbsTitle(String breadCrumbsTitle) {
    this.breadCrumbsTitle = breadCrumbsTitle;
  }

  public String getBreadCrumbsTitle() {
    return breadCrumbsTitle;
  }

  @Override
  public boolean isUnplannedOutage() {
    // Comes from the cached drill-down data, not from the tab model.
    return this.getDrillDownCustomerAccountData().isUnplannedOutage();
  }

  public boolean isShowOutageControls() {
    return this.getDrillDownCustomerAccountData().isShowOutageCrontrols();

  }

}
