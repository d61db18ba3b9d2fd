package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;
import oracle.sysman.vi.cloudem.ui.UiUtils;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 *  CustomersDialog view bean handles processing for the customers select dialog.
 *
 * <p/>
 * Dependencies: ADF Faces
 * <p/>
 */
public class CustomersDialog {
  private TabView tabView;
  private Tab tab;
  // The full customer account list, taken from the tab's dialog account list.
  private List<CustomerAccount> fullAcctList = new ArrayList();
  // The local accountList is based on selections, queries and is the table dialogAccountList data source.
  private List<CustomerAccount> accountList = new ArrayList();
  // Saved selections list is used by the show all checkbox change listener and customerQuery change listener
  // to allow selections to be re-applied when returning to the non-all state.
  private List<CustomerAccount> savedSelections = null;
  // Render all accounts on table, as opposed to selections, query results.
  private boolean renderAllAccounts = false;
  // Select button enabled state.
  private boolean selectBtnEnabled = true;
  // KeySet maintains account selections.
  private RowKeySet keySet = new RowKeySetImpl();
  // Table reference
  private RichTable table;
  // Panel button group reference used for partial renders.
  private RichPanelGroupLayout buttonGroup;

  public void setTable(RichTable table) {
    this.table = table;
  }

  public RichTable getTable() {
    return table;
  }

  /**
   *  Applies selections and query criteria to the dialogAccountList to generate the accountList.
   *
   * @return  Filtered and sorted custom account list
   */
  public List<CustomerAccount> getAccountList() {
    // The same list instance is cleared and refilled on every call, so the table and getSelections
    // always index into the latest filtered result.
    accountList.clear();

    if (tab == null) {
      return accountList;
    }
    
    // The master list is re-read from the tab each time, so a change in the tab's dialog list
    // shows up on the next render.
    fullAcctList = tab.getDialogAccountList();
    
    // Determine which list to use as master source
    List<CustomerAccount> sortList;

    // Show-all or an active query filters the full list; otherwise only the saved selections are
    // shown, and with none saved the table is empty.
    if (renderAllAccounts || isQuery()) {

      sortList = fullAcctList;
    } else {

      if (!Utils.isEmpty(savedSelections)) {

        sortList = savedSelections;
      } else {

        sortList = new ArrayList();
      }
    }

    Locale locale = NLSUtil.getClientLocale();
    String customerQuery = getCustomerQueryLC(locale);
    String accountQuery = getAccountQueryLC(locale);

    // Sort the list by customer name, then account name
    Collections.sort(sortList, new Comparator<CustomerAccount>() {
      @Override
      public int compare(CustomerAccount item1, CustomerAccount item2) {
        int comp = item1.getCustomerName().compareTo(item2.getCustomerName());

        if (comp != 0) {
          return comp;
        }

        return item1.getName().compareTo(item2.getName());
      }});

    // Process sorted list against filter criteria. 

    for (CustomerAccount item : sortList) {
      
      // With no query every row of the source list is kept, unfiltered.
      if (!isQuery()) {
        accountList.add(item);
        continue;
      }

      // Process query.
      // If only the customer query is defined, apply it to all matches.
      // If only the account query is defined, apply it to all matches.
      // If both queries are defined, apply the account query to the customer matches.

      boolean customerMatch = false;
      String custName = item.getCustomerName();

      // Both sides are lower-cased with the client locale, so matching is a case-insensitive
      // substring test. For example, query "acme" matches customer "ACME Corp".
      if (!Utils.isEmpty(customerQuery) && !Utils.isEmpty(custName)) {
        custName = custName.toLowerCase(locale);

        if (custName.contains(customerQuery)) {
          customerMatch = true;

          // With no account query, a customer match alone is enough to keep the row.
          if (Utils.isEmpty(accountQuery)) {
            accountList.add(item);
            continue;
          }
        }
      }

      String acctName = item.getName();

      if (!Utils.isEmpty(accountQuery) && !Utils.isEmpty(acctName)) { 

        acctName = acctName.toLowerCase(locale);

        if (acctName.contains(accountQuery)) {

          // With both queries set, a row needs both matches. With only the account query set, the
          // account match alone is enough.
          if (Utils.isEmpty(customerQuery) || customerMatch) {
            accountList.add(item);
          }
        }
      }
    }

    return accountList;
  }

  /**
   * Row keys are treated as Integer indexes into accountList, so they are valid only while
   * accountList holds the same rows it held when they were added.
   */
  public List<CustomerAccount> getSelections() {
    ArrayList<CustomerAccount> cAccounts = new ArrayList();
    Iterator iter = keySet.iterator();

    while (iter.hasNext()) {
      int selIndex = ((Integer)iter.next()).intValue();
      cAccounts.add(accountList.get(selIndex));
    }

    return cAccounts;
  }

  /**
   * This rebuilds the keySet by matching the incoming accounts against the freshly filtered
   * accountList by account name plus customer name, not by object identity.
   */
  public void setSelections(List<CustomerAccount> cAccounts) {
    // Remove all selections from the table
    clearSelectedRows();
    
    if (Utils.isEmpty(cAccounts)) {
      savedSelections = null;
      return;
    }

    // Update the savedSelections from the incoming selections list.
    savedSelections = cAccounts;

    // Update keySet from savedSelections and selectBtnEnabled
    getAccountList();
    
    int len1 = accountList.size();
    int len2 = cAccounts.size();

    for (int i = 0 ; i < len1 ; ++i) {
      CustomerAccount ca1 = accountList.get(i);
      
      for (int j = 0 ; j < len2 ; ++j) {
        CustomerAccount ca2 = cAccounts.get(j);

        if (ca1.getName().equals(ca2.getName()) && ca1.getCustomerName().equals(ca2.getCustomerName())) {
          // The key is the row index in the sorted, filtered list, which is the form getSelections
          // expects.
          keySet.add(i);
          selectBtnEnabled = true;
          break;
        }
      }
    }
  }

  /**
   *  This method clears the selected rows in the table.
   * 
   */
  public void clearSelectedRows() {

    // The keySet is cleared in place, so the same RowKeySet instance stays bound to the table.
    if (isSelection()) {
      keySet.clear();
    }
  }
  
  /**
   *  This method returns true when something is selected in the table.
   * 
   * @return  Boolean value indicating whether something is selected in the table.
   */
  public boolean isSelection() {
    return (keySet != null && keySet.size() > 0);
  }

  /**
   *  This method returns true when either the account or customer query is non-empty.
   * 
   * @return  Boolean value indicating whether a query is defined.
   */
  public boolean isQuery() {
    return (!Utils.isEmpty(getCustomerQuery()) || !Utils.isEmpty(getAccountQuery()));
  }

  /**
   *  This method returns true when something is not selected and queries are empty, that is,
   *  the "Any" state.
   * 
   * @return  Boolean value indicating whether the dialog is in the "Any" state.
   */
  public boolean isAny() {
    return (!isSelection() && !isQuery());
  }
    
  /**
   * Row Selection listener.  Controls the state of the select button.
   * 
   * @param selectionEvent
   */
  public void handleRowSelection(SelectionEvent selectionEvent) {
    // The button is enabled when rows are selected, or when nothing is selected and no query is
    // set.
    if (isSelection() || isAny()) {
      // Selection is active or "any" is enabled, enable the select button
      selectBtnEnabled = true;
    } else {
      // Selection is not active, disable the select button
      selectBtnEnabled = false;
    }
    
    AdfUtil.addPartialTarget(buttonGroup);  
  }

  /**
   *  Value change method for the "Show All" checkbox.
   * 
   * @param vce
   */
  public void showAllValueChanged(ValueChangeEvent vce) {
    // Assume the current selection needs to be saved unless switching to all. 
    if (isSelection()) {
      // Selections are read before the flags change, while accountList still matches the current
      // key indexes.
      savedSelections = getSelections();
    } else {
      savedSelections = null;
    }   
    
    // A null new value would throw when unboxed here.
    if ((Boolean)vce.getNewValue()) {
      // Showing all.  Clear the search filters.
      setCustomerQuery("");
      setAccountQuery("");
      // The queries are cleared before the flag is set, because each setter clears the keySet and
      // recomputes the button state.
      renderAllAccounts = true;
      // Apply selections to the entire list.
      setSelections(savedSelections);
      // Once the selections are applied to the full list, the saved copy is dropped, so unchecking
      // later restores from the table selection taken at that moment.
      savedSelections = null;
    } else {
      // Not showing all.
      renderAllAccounts = false;
      // Set selections to the default data source.  Note that savedSelections from
      // before the all data set up preserved in the above if.
      setSelections(savedSelections);
    }
  }
  
  public void setRenderAllAccounts(boolean renderAllAccounts) {
    this.renderAllAccounts = renderAllAccounts;
  }

  public boolean isRenderAllAccounts() {
    return renderAllAccounts;
  }

  public void setSelectBtnEnabled(boolean selectBtnEnabled) {
    this.selectBtnEnabled = selectBtnEnabled;
  }

  public boolean isSelectBtnEnabled() {
    return selectBtnEnabled;
  }
  
  /**
   *  Returns the empty table/initial state text.
   * 
   * @return  Text displayed on the table when empty.
   */
  public String getEmptyTableText() {
    String tableText = UiUtils.getResourceString("CEM_NO_DATA");
    
    if (!renderAllAccounts && !isQuery()) {
      // With no saved selections, the full list size is reported as selected; this is the "Any"
      // state.
      int size = (savedSelections == null? fullAcctList.size() : savedSelections.size());
      tableText = size + "" + " " + UiUtils.getResourceString("CEM_CUSTOMERS_ARE_SELECTED");
    }
    
    return tableText;
  }
  
  /**
   *  Method called by the customer search field on value change.
   * 
   * @param vce
   */
  public void customerQueryChanged(ValueChangeEvent vce) {
    // Save the current selections before the query changes, so they can be re-applied
    // when the query is cleared.
    if (isSelection()) {
      savedSelections = getSelections();
    }
  }
  
  public void setCustomerQuery(String customerQuery) {
    // User has changed the search filter, so clear the previously selected rows.
    clearSelectedRows();
    
    if (tab != null) {
      tab.setCustomerQuery(customerQuery);
    }
    
    // Determine whether the select button should be enabled or not.
    if (isQuery()) {
      // While a query is active, the button stays disabled until a row is selected.
      selectBtnEnabled = false;
      AdfUtil.addPartialTarget(buttonGroup);
    } else if (isAny()) {
      selectBtnEnabled = true;
      AdfUtil.addPartialTarget(buttonGroup);
    }
  }

  public String getCustomerQuery() {
    // Without a tab, this returns an empty string, so isQuery is false.
    String query = (tab != null ? tab.getCustomerQuery() : "");
    
    return query;
  }
  
  public String getCustomerQueryLC(Locale locale) {
    String query = getCustomerQuery();
    
    if (!Utils.isEmpty(query)) {
      query = query.toLowerCase(locale);
    }
    
    return query;
  }

  public void setAccountQuery(String accountQuery) {
    // User has changed the search filter, so clear the previously selected rows.
    clearSelectedRows();
    
    if (tab != null) {
      tab.setAccountQuery(accountQuery);
    }
    
    // Determine whether the select button should be enabled or not.
    if (isQuery()) {
      selectBtnEnabled = false;
      AdfUtil.addPartialTarget(buttonGroup);
    } else if (isAny()) {
      selectBtnEnabled = true;
      AdfUtil.addPartialTarget(buttonGroup);
    }
  }
  
  public void setSavedSelections(List<CustomerAccount> selections) {
    savedSelections = selections;
  }

  public String getAccountQuery() {
    String query = (tab != null ? tab.getAccountQuery() : "");
    
    return query;
  }
  
  public String getAccountQueryLC(Locale locale) {
    String query = getAccountQuery();
    
    if (!Utils.isEmpty(query)) {
      query = query.toLowerCase(locale);
    }
    
    return query;
  }
  
  public void setTabView(TabView tabView) {
    this.tabView = tabView;
    // The tab is taken from the view at once; a null tabView throws here.
    this.tab = tabView.getModel(); 
  }
  
   public TabView getTabView() {
    return this.tabView;
  }
  
  public void setTab(Tab tab) {
    this.tab = tab;
  }
  
  public Tab getTab() {
    return this.tab;
  }

  public void setKeySet(RowKeySet keySet) {
    this.keySet = keySet;
  }

  public RowKeySet getKeySet() {
    return keySet;
  }

  public void setButtonGroup(RichPanelGroupLayout buttonGroup) {
    this.buttonGroup = buttonGroup;
  }

  public RichPanelGroupLayout getButtonGroup() {
    return buttonGroup;
  }
}
