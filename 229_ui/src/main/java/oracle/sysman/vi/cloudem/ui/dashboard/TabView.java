/*
 * Backs one dashboard tab's page with an abstract view bean, and subclasses supply the tab data
 * model through getMyModel. Most getters and setters forward to that Tab model, and the filter
 * setters push new selections into it and trigger a refetch. The progress model drives a two-step
 * load: the first poll only marks loading, and a later poll builds and fetches the model. Customer
 * and infrastructure selector dialogs come from page-flow scope, or as fresh instances in JUnit
 * mode. Click and action handlers fill drill-down data for the tables the dashboard navigates to.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import java.awt.Color;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import oracle.adf.view.faces.bi.component.graph.Series;
import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectManyChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelDrawer;
import oracle.adf.view.rich.component.rich.layout.RichPanelGridLayout;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownInfraData;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownServiceData;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.pojo.BarColors;
import oracle.sysman.vi.cloudem.pojo.Capacity;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;
import oracle.sysman.vi.cloudem.pojo.Incidents;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;
import oracle.sysman.vi.cloudem.pojo.ProgressModel;
import oracle.sysman.vi.cloudem.ui.UiUtils;
import oracle.sysman.vi.cloudem.ui.dashboard.infra.InfraSelectorDialog;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public abstract class TabView
{
  private static final Logger logger = Logger.getLogger(TabView.class);

  /**
   * Tab data model, created lazily by getModel and replaced on each loading pass of getloadModel.
   */
  private Tab model = null;

  private RichPanelDrawer filterDrawer;
  private RichPanelGridLayout controlPanel;
  private RichInputText customerInputText;
  private RichSelectManyChoice payTrialChoice;
  private RichSelectManyChoice infraChoice;
  private RichSelectManyChoice statusChoice;
  private RichPopup popup1;
  private RichPopup popup2;
  private RichPopup popup3;
  /**
   * Progress runs from 0 to 100, and getModelState treats any value below 100 as still loading.
   */
  private ProgressModel progress;

  /**
   * When true, dashboard clearing and dialog lookups skip the page-flow scope, and dialog getters
   * return new instances instead.
   */
  private boolean jUnit;

  public TabView(boolean jUnit)
  {
    this(jUnit, false);
  }

  /**
   * Tab data in the shared dashboard is cleared only when clearTabData is set and the bean is not
   * in JUnit mode, because that lookup needs page-flow scope. The progress model and dialog
   * registration follow, so each new view starts at zero progress.
   */
  public TabView(boolean jUnit, boolean clearTabData)
  {
    if (clearTabData && !jUnit)
    {
      getDashboard().clearTabData();
    }

    this.jUnit = jUnit;
    this.progress = new ProgressModel(0, 100);
    initDialogs();
  }

  private Dashboard getDashboard()
  {
    return (Dashboard) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");
  }

  protected abstract Tab getMyModel(boolean jUnit);

  /**
   * Registers this view with the two customer dialogs. The infrastructure selector dialog is not
   * registered here. In JUnit mode the registered instances are throwaway objects, because
   * getDialog1 and getDialog2 build new ones on each call.
   */
  protected void initDialogs()
  {
    getDialog1().setTabView(this);
    getDialog2().setTabView(this);
  }

  public boolean isJUnit()
  {
    return jUnit;
  }

  /**
   * Each poll moves progress forward by one state. A value below 10 becomes 10 without loading
   * anything, so the page can show the indicator first. A value from 10 to 99 builds a fresh
   * model, fetches its data and then sets 100. At 100 or above nothing changes. A fetch failure is
   * only logged, so progress still reaches 100.
   */
  public ProgressModel getloadModel()
  {
    long value = progress.getValue();
    if (value < 10)
    {
      value = 10;
    }
    else if (value < 100)
    {
      long loadStart = System.currentTimeMillis();
      try
      {
        model = getMyModel(jUnit);
        if (model != null) model.fetchData();
      }
      catch (Exception e)
      {
        logger.fine(e.getMessage(), e);
      }
      // Keep the loading indicator visible for at least two seconds
      long loadingTime = System.currentTimeMillis() - loadStart;
      // Example: a fetch of 500 ms leads to a sleep of 1500 ms, while a fetch of 2500 ms leads to
      // no sleep.
      if (loadingTime < 2 * 1000)
      {
        try
        {
          TimeUnit.MILLISECONDS.sleep(2 * 1000 - loadingTime);
        }
        catch (InterruptedException e)
        {
          logger.info(" getloadModel sleep fail " + e, new Object[0]);
        }
      }
      value = 100;
    }
    progress.setValue(value);
    return progress;
  }

  /**
   * These two strings are the states the page reads to switch between the loading indicator and
   * the loaded content.
   */
  public String getModelState()
  {
    return progress.getValue() < 100 ? "model_loading" : "model_loaded";
  }

  /**
   * Builds the model on first use, so every delegating getter below works before getloadModel has
   * run.
   */
  public Tab getModel()
  {
    if (model == null)
      model = getMyModel(jUnit);
    return model;
  }

  protected Incidents getIncidents()
  {
    return getModel().getIncidents();
  }

  protected Capacity getCapacity()
  {
    return getModel().getCapacity();
  }

  public boolean isServiceView()
  {
    return getModel().isServiceView();
  }

  public boolean isRegionView()
  {
    return getModel().isRegionView();
  }

  public boolean isDataCenterView()
  {
    return getModel().isDataCenterView();
  }

  public void setAvailHours(int availHours)
  {
    getModel().setAvailHours(availHours);
  }

  public int getAvailHours()
  {
    return getModel().getAvailHours();
  }

  /**
   * Option values are hour counts for setAvailHours: 24, 72 (3 days), 168 (7 days), 336 (2 weeks),
   * 672 (4 weeks) and 1416.
   */
  public List<SelectItem> getHourSelections()
  {
    List<SelectItem> selItems = new ArrayList<SelectItem>();
    selItems.add(new SelectItem(Integer.valueOf(24), UiUtils.getResourceString("CEM_LAST24_HOURS")));
    selItems.add(new SelectItem(Integer.valueOf(72), UiUtils.getResourceString("CEM_LAST3_DAYS")));
    selItems.add(new SelectItem(Integer.valueOf(168), UiUtils.getResourceString("CEM_LAST_7D")));
    selItems.add(new SelectItem(Integer.valueOf(336), UiUtils.getResourceString("CEM_LAST_2W")));
    selItems.add(new SelectItem(Integer.valueOf(672), UiUtils.getResourceString("CEM_LAST_4W")));
    selItems.add(new SelectItem(Integer.valueOf(1416), UiUtils.getResourceString("CEM_LAST_2M")));
    return selItems;
  }

  /**
   * An empty submission becomes the single "Any" entry. If the stored selection already begins
   * with the Any ordinal, the method returns early with no repaint and no refetch. Otherwise the
   * submitted values are copied as Integers, and a non-Integer value fails the cast.
   */
  public void setSelectedInfra(List selectedValues)
  {
    List<Integer> selectedInfra = new ArrayList<Integer>();
    if (Utils.isEmpty(selectedValues))
    {
      List currentInfra = getModel().getSelectedInfra();
      if (Utils.isEmpty(currentInfra) || !currentInfra.get(0).equals(Tab.AccountType.ANY.ordinal()))
      {
        selectedInfra.add(Integer.valueOf(Tab.InfraType.ANY.ordinal()));
      }
      else
      {
        // "Any" is already selected, nothing to do
        return;
      }
    }
    else
    {
      for (Object value : selectedValues)
      {
        selectedInfra.add((Integer) value);
      }
    }

    // The choice component and the control panel repaint only when the page has bound the choice
    // component. The model is updated and refetched either way.
    if (infraChoice != null)
    {
      AdfUtil.addPartialTarget(infraChoice);
      AdfUtil.addPartialTarget(controlPanel);
    }

    getModel().setSelectedInfra(selectedInfra);
    // A change of infrastructure triggers a full fetchData, while pay-type and customer changes
    // only call controlPanelFetchData.
    getModel().fetchData();

  }

  public List getSelectedInfra()
  {
    return getModel().getSelectedInfra();
  }

  /**
   * Return the list of selected InfraTargetBeans
   */
  public List getSelectedInfraTargetBean()
  {
    return getModel().getSelectedInfraTargetBean();
  }

  /**
   * Save the passed list of selected InfraTargetBeans
   */
  public void setSelectedInfraTargetBean(List<InfraTargetBean> selectedInfraTargetBean)
  {
    getModel().setSelectedInfraTargetBean(selectedInfraTargetBean);
  }

  /**
   * Save a list of all InfraTargetBeans
   */
  public void setInfraTargetBean(List<InfraTargetBean> infraTargetBean)
  {
    getModel().setInfraTargetBean(infraTargetBean);
  }

  /**
   * Return the list of all InfraTargetBeans
   */
  public List<InfraTargetBean> getInfraTargetBean()
  {
    return getModel().getInfraTargetBean();
  }

  /**
   * The "Any" option is offered only while the selection is exactly that one Any entry, so picking
   * a real type makes it drop out of the list. Real options start at the model's first infra type
   * index, and each option's value is its index in the type list.
   */
  public List<SelectItem> getInfraItems()
  {
    List<SelectItem> items = new ArrayList<SelectItem>();

    List<String> infraTypes = getModel().getInfraTypes();
    List selectedInfra = getModel().getSelectedInfra();
    if (selectedInfra.size() == 1 && selectedInfra.get(0).equals(Tab.InfraType.ANY.ordinal()))
    {
      SelectItem item = new SelectItem(Tab.InfraType.ANY.ordinal(), UiUtils.getResourceString("CEM_ANY"));
      item.setNoSelectionOption(true);
      items.add(item);
    }

    int size = infraTypes.size();
    for (int i = getModel().getFirstInfraType(); i < size; ++i)
    {
      items.add(new SelectItem(i, infraTypes.get(i)));
    }
    return items;
  }

  /**
   * An empty selection is stored as the single value 0. Unlike the infra and pay-type setters,
   * this one never returns early, never repaints and never triggers a fetch.
   */
  public void setSelectedSvcs(List selectedValues)
  {
    List<Integer> selectedSvcs = new ArrayList<Integer>();
    if (Utils.isEmpty(selectedValues))
    {
      selectedSvcs.add(0);
    }
    else
    {
      for (Object value : selectedValues)
      {
        selectedSvcs.add((Integer) value);
      }
    }
    getModel().setSelectedSvcs(selectedSvcs);
  }

  public List getSelectedSvcs()
  {
    return getModel().getSelectedSvcs();
  }

  /**
   * The select-all control only makes sense when there are at least two service types.
   */
  public boolean isSelectAllSvcsVisible()
  {
    List<String> svcTypes = getModel().getSvcTypes();
    return svcTypes.size() > 1;
  }

  /**
   * Follows the same Any rules as setSelectedInfra: an empty submission becomes Any unless Any is
   * already stored. After a change only the control panel data is refetched.
   */
  public void setSelectedPayTypes(List selectedValues)
  {
    List<Integer> selectedPayTypes = new ArrayList<Integer>();
    if (Utils.isEmpty(selectedValues))
    {
      List currentPayTypes = getModel().getSelectedPayTypes();
      if (Utils.isEmpty(currentPayTypes) || !currentPayTypes.get(0).equals(Tab.AccountType.ANY.ordinal()))
      {
        selectedPayTypes.add(Integer.valueOf(Tab.AccountType.ANY.ordinal()));
      }
      else
      {
        // "Any" is already selected, nothing to do
        return;
      }
    }
    else
    {
      for (Object value : selectedValues)
      {
        selectedPayTypes.add((Integer) value);
      }
    }

    if (payTrialChoice != null)
    {
      AdfUtil.addPartialTarget(payTrialChoice);
      AdfUtil.addPartialTarget(controlPanel);
    }

    getModel().setSelectedPayTypes(selectedPayTypes);
    getModel().controlPanelFetchData();

  }

  public List getSelectedPayTypes()
  {
    return getModel().getSelectedPayTypes();
  }

  /**
   * The Any option is offered under the same rule as getInfraItems, and pay-type options start at
   * the model's first pay type index.
   */
  public List<SelectItem> getPayTypes()
  {
    List<SelectItem> items = new ArrayList<SelectItem>();

    List<String> accounts = getModel().getPayTypes();
    List selectedAccounts = getModel().getSelectedPayTypes();
    if (selectedAccounts.size() == 1 && selectedAccounts.get(0).equals(Tab.AccountType.ANY.ordinal()))
    {
      SelectItem item = new SelectItem(Tab.AccountType.ANY.ordinal(), UiUtils.getResourceString("CEM_ANY"));
      item.setNoSelectionOption(true);
      items.add(item);
    }

    int size = accounts.size();
    for (int i = getModel().getFirstPayType(); i < size; ++i)
    {
      items.add(new SelectItem(i, accounts.get(i)));
    }
    return items;
  }

  /**
   * In JUnit mode each call returns a new dialog, so no state carries over between calls.
   */
  public CustomersDialog getDialog1()
  {
    if (jUnit)
    {
      return new CustomersDialog();
    }

    return (CustomersDialog) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_customers_dialog1");
  }

  public CustomersDialog getDialog2()
  {
    if (jUnit)
    {
      return new CustomersDialog();
    }
    return (CustomersDialog) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_customers_dialog2");
  }

  public InfraSelectorDialog getDialog3()
  {
    if (jUnit)
    {
      return new InfraSelectorDialog();
    }
    return (InfraSelectorDialog) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_infraselector_dialog");
  }

  public void onRowSelect(SelectionEvent e)
  {
  }

  /**
   * Handles the Select button of the first customer dialog.
   */
  public void onSelect1(ActionEvent ae)
  {
    processSelect(getDialog1());
  }

  /**
   * After applying the selection, the input text is reset so it shows the value derived from the
   * new selection. The customerInputText binding must be set before this runs.
   */
  public void onSelect2(ActionEvent ae)
  {
    processSelect(getDialog2());
    customerInputText.resetValue();
  }

  /**
   * The dialog's selections are copied into the model before its rows are cleared, so clearing the
   * table does not lose the choice. The control panel data is then refetched.
   */
  private void processSelect(CustomersDialog dialog)
  {
    List<CustomerAccount> cAccounts = dialog.getSelections();
    getModel().setSelectedCustomers(cAccounts);

    dialog.clearSelectedRows();
    getModel().controlPanelFetchData();
  }

  public void onClear1(ActionEvent ae)
  {
    processClear(getDialog1());
  }

  public void onClear2(ActionEvent ae)
  {
    processClear(getDialog2());
  }

  /**
   * Clears both the highlighted rows and the saved selections. When a customer or account query is
   * still typed in, the select button is disabled and its group repainted. The model's selected
   * customers are left as they are, but the control panel data is refetched.
   */
  private void processClear(CustomersDialog dialog)
  {
    dialog.clearSelectedRows();
    dialog.setSavedSelections(null);
    if (!Utils.isEmpty(dialog.getCustomerQuery()) || !Utils.isEmpty(dialog.getAccountQuery()))
    {
      dialog.setSelectBtnEnabled(false);
      AdfUtil.addPartialTarget(dialog.getButtonGroup());
    }
    getModel().controlPanelFetchData();
  }

  /**
   * Returns the localized "Any" text when nothing is selected, and otherwise joins full names with
   * ", ". For example, accounts A and B give "A, B".
   */
  public String getSelectedCustomerNames()
  {
    List<CustomerAccount> cAccounts = getModel().getSelectedCustomers();
    if (Utils.isEmpty(cAccounts))
    {
      return UiUtils.getResourceString("CEM_ANY");
    }
    else
    {
      String names = "";
      for (CustomerAccount cAccount : cAccounts)
      {
        if (!Utils.isEmpty(names))
        {
          names += ", ";
        }
        names += cAccount.getFullName();
      }
      return names;
    }
  }

  /**
   * Blank input and the mixed-selections placeholder pass without a search, because
   * getSelectedCustomerName writes that placeholder into the field. Any other text must match at
   * least one account name by substring, or the validation message names the text searched for.
   * Null input fails at trim.
   */
  public void customerNameValidator(FacesContext fc, UIComponent uiComp, Object obj) throws ValidatorException
  {
    String cName = (String) obj;
    cName = cName.trim();
    if (!Utils.isEmpty(cName) && !cName.equals(UiUtils.getResourceString("CEM_MIXED_SELECTIONS")))
    {
      List<CustomerAccount> cAccounts = findCustAccts(cName);
      if (Utils.isEmpty(cAccounts))
      {
        throw new ValidatorException(new FacesMessage(UiUtils.getResourceString("CEM_NO_CUSTOMER_NAMES_CONTAIN")
            + ": " + cName));
      }
    }
  }

  /**
   * Does a case-insensitive substring match against customer names, using the client locale for
   * both sides. For example, "acme" matches "ACME Corp" and "Big Acme". Several accounts can share
   * one name, so every match is returned.
   */
  private List<CustomerAccount> findCustAccts(String cName)
  {
    Locale locale = NLSUtil.getClientLocale();
    cName = cName.toLowerCase(locale);

    List<CustomerAccount> accounts = getModel().getAllCustomerAccounts();
    List<CustomerAccount> cAccounts = new ArrayList<CustomerAccount>();

    for (CustomerAccount account : accounts)
    {
      String nextName = account.getCustomerName().toLowerCase(locale);
      if (nextName.contains(cName.toString()))
      {
        cAccounts.add(account);
      }
    }

    return cAccounts;
  }

  /**
   * Blank text clears the selected customers and the query, then refetches. The mixed-selections
   * placeholder is ignored, so echoing it back changes nothing. Other text selects every matching
   * account and stores the text as the customer query.
   */
  public void setSelectedCustomerName(String name)
  {
    String cName = name.trim();

    if (Utils.isEmpty(cName))
    {
      getModel().setSelectedCustomers(new ArrayList<CustomerAccount>());
      getModel().setCustomerQuery("");
      getModel().controlPanelFetchData();
      return;
    }
    else if (cName.equals(UiUtils.getResourceString("CEM_MIXED_SELECTIONS")))
    {
      return;
    }

    getModel().setSelectedCustomers(findCustAccts(cName));
    getModel().setCustomerQuery(cName);
    getModel().controlPanelFetchData();
  }

  /**
   * Returns "" when nothing is selected, and the shared name when every selected account has the
   * same customer name. It returns the mixed-selections placeholder as soon as two names differ.
   * For example, two accounts of "Acme" give "Acme", while "Acme" and "Beta" give the placeholder.
   */
  public String getSelectedCustomerName()
  {
    List<CustomerAccount> cAccounts = getModel().getSelectedCustomers();
    if (Utils.isEmpty(cAccounts))
    {
      return "";
    }
    else
    {
      String name = "";
      for (CustomerAccount cAccount : cAccounts)
      {
        if (Utils.isEmpty(name))
        {
          name = cAccount.getCustomerName();
        }
        else
        {
          String nextName = cAccount.getCustomerName();
          if (!name.equals(nextName))
          {
            return UiUtils.getResourceString("CEM_MIXED_SELECTIONS");
          }
        }
      }
      return name;
    }
  }

  /**
   * Clears the dialog rows first, then closes popup1 only when the page has bound it.
   */
  public void onCancel1(ActionEvent ae)
  {
    getDialog1().clearSelectedRows();
    if (popup1 != null)
    {
      popup1.cancel();
    }
  }

  public void onCancel2(ActionEvent ae)
  {
    getDialog2().clearSelectedRows();
    if (popup2 != null)
    {
      popup2.cancel();
    }
  }

  public void onCancel3(ActionEvent ae)
  {
    getDialog3().clearSelectedRows();
    if (popup3 != null)
    {
      popup3.cancel();
    }
  }

  public void onFetch1(PopupFetchEvent fe)
  {
    processFetch(getDialog1());
  }

  public void onFetch2(PopupFetchEvent fe)
  {
    processFetch(getDialog2());
  }

  /**
   * Runs when a customer popup opens and preloads the model's current customers as the dialog's
   * selections. The select button is enabled for the Any state and disabled when nothing is
   * selected. In any other case the button keeps its previous state.
   */
  private void processFetch(CustomersDialog dialog)
  {
    List<CustomerAccount> cAccounts = getModel().getSelectedCustomers();

    dialog.setRenderAllAccounts(false);
    dialog.setSelections(cAccounts);
    if (dialog.isAny())
    {
      dialog.setSelectBtnEnabled(true);
    }
    else if (!dialog.isSelection())
    {
      dialog.setSelectBtnEnabled(false);
    }
  }

  /**
   * Looks up the page-flow bean directly instead of calling getDialog3, so this path also needs
   * page-flow scope in JUnit mode.
   */
  public void onInfraFetch(PopupFetchEvent fe)
  {
    InfraSelectorDialog infraDialog = (InfraSelectorDialog) AdfUtil
        .resolveVariable("pageFlowScope.cem_dashboard_infraselector_dialog");
    infraDialog.setRenderAllAccounts(false);
    // Set the full list of infrastructure targets in the dialog
    infraDialog.setFullInfraTargetList(getModel().getInfraTargetBean());
    // Set the currently selected infrastructure targets in the dialog
    infraDialog.setSelections(getModel().getSelectedInfraTargetBean());
    // Applies the same button rules as processFetch.
    if (infraDialog.isAny())
    {
      infraDialog.setSelectBtnEnabled(true);
    }
    else if (!infraDialog.isSelection())
    {
      infraDialog.setSelectBtnEnabled(false);
    }
  }

  public int getCustomerCount()
  {
    return getModel().getCustomerCount();
  }

  public int getSelectedCustomerCount()
  {
    return getModel().getSelectedCustomerCount();
  }

  /**
   * Puts the tab's localized title into the inter-page parameters as the breadcrumb title, then
   * asks the model to prepare the customer-account drill-down data.
   */
  public void navigateToCustomersTableActionListener(ActionEvent event)
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("breadCrumbsTitle", Utils.getResourceString(getModel().getSelTab()));
    getModel().getDrillDownCustomerAccountData();
  }

  public int getView()
  {
    return getModel().getView();
  }

  /**
   * The current view number is used as an index into the model's list of view names.
   */
  public String getViewName()
  {
    List<String> views = getModel().getViews();
    return views.get(getView());
  }

  public void setView(int view)
  {
    getModel().setView(view);
  }

  /**
   * Options start at the model's first view index, and each option's value is the list index that
   * setView receives.
   */
  public List<SelectItem> getViews()
  {
    List<SelectItem> items = new ArrayList<SelectItem>();

    List<String> views = getModel().getViews();
    int len = views.size();
    for (int i = getModel().getFirstView(); i < len; ++i)
    {
      items.add(new SelectItem(i, views.get(i)));
    }
    return items;
  }

  public boolean isInfraFilter()
  {
    return getModel().isInfraFilter();
  }

  public boolean isPayTypeFilter()
  {
    return getModel().isPayTypeFilter();
  }

  /**
   * Customers count as a filter only when some, but not all, customers are selected. An empty
   * selection or a full selection both mean unfiltered.
   */
  public boolean isCustomerFilter()
  {
    List<CustomerAccount> selectedCustomers = getModel().getSelectedCustomers();
    return !Utils.isEmpty(selectedCustomers) && selectedCustomers.size() != getCustomerCount();
  }

  public boolean isDataFiltered()
  {
    return isInfraFilter() || isPayTypeFilter() || isCustomerFilter();
  }

  public int getInfraCount()
  {
    return getModel().getInfraCount();
  }

  public int getSvcCount()
  {
    return getModel().getSvcCount();
  }

  /**
   * An availability window of 0 hours marks the current view, and any positive value marks the
   * history view, so opening history starts at the 24-hour option.
   */
  public void openStatusHistory()
  {
    getModel().setAvailHours(24);
  }

  public void closeStatusHistory()
  {
    getModel().setAvailHours(0);
  }

  public String getFilterDrawerWidth()
  {
    return "400";
  }

  public boolean isCurrentView()
  {
    return getAvailHours() == 0;
  }

  public boolean isHistoryView()
  {
    return getAvailHours() > 0;
  }

  /**
   * The flags from here on are defaults that decide which panels the page shows, and subclasses
   * can override them.
   */
  public boolean isInfraTab()
  {
    return false;
  }

  public boolean isAnalytics()
  {
    return false;
  }

  public boolean isSelectableCustomers()
  {
    return true;
  }

  public boolean isShowView()
  {
    return true;
  }

  public boolean isShowServiceType()
  {
    return true;
  }

  public boolean isShowInfraItems()
  {
    return false;
  }

  public boolean isShowGauges()
  {
    return false;
  }

  public boolean isShowPie()
  {
    return true;
  }

  public int getFatalIncidentCount()
  {
    return getIncidents().getFatalCount();
  }

  public int getCriticalIncidentCount()
  {
    return getIncidents().getCriticalCount();
  }

  public int getWarningIncidentCount()
  {
    return getIncidents().getWarningCount();
  }

  public int getEscalatedIncidentCount()
  {
    return getIncidents().getEscalatedCount();
  }

  public int getCapacityCpuPercent()
  {
    return getCapacity().getCpuPercent();
  }

  /**
   * A negative count from the capacity data leaves only the "CPUs" label with no number.
   */
  public String getCapacityCpuLabel()
  {
    int count = getCapacity().getCpuCount();
    String label = UiUtils.getResourceString("CEM_CPUS");
    if (count >= 0)
    {
      label += " : " + formatCpuCount(count);
    }
    return label;
  }

  public int getCapacityMemPercent()
  {
    return getCapacity().getMemPercent();
  }

  /**
   * A negative memory size leaves only the memory label with no number. Otherwise formatMemGB adds
   * a scaled size with its unit.
   */
  public String getCapacityMemLabel()
  {
    double memSize = getCapacity().getMemSizeGB();
    String label = UiUtils.getResourceString("CEM_MEM");
    if (memSize >= 0)
    {
      label += " : " + formatMemGB(memSize);
    }
    return label;
  }

  /**
   * Acts only on the "Infrastructure" tab. It sets the drill-down filter to the generic system
   * resource and clears every source flag, so the target table does not treat the request as
   * coming from a pie, bar, status bar or map. Breadcrumbs show the current view name and cloud
   * capacity.
   */
  public void navigateFromGauge(ClickEvent clickEvent)
  {
    String bcKey = getModel().getSelTab();
    if ("Infrastructure".equals(bcKey))
    {
      DrillDownInfraData infraData = getModel().getInfraDrillDownData();
      infraData.setFilter(Utils.getResourceString("GENERIC_SYSTEM"));
      infraData.setFromDCPie(false);
      infraData.setFromDCBar(false);
      infraData.setFromDCStatusBar(false);
      infraData.setFromGlobalMap(false);
      infraData.setBreadCrumb2(getViewName());
      infraData.setBreadCrumb3(UiUtils.getResourceString("CEM_CLOUD_CAPACITY"));
    }
  }

  /**
   * Does the same as navigateFromGauge, except the third breadcrumb names infrastructure instead
   * of cloud capacity.
   */
  public void navigateToTable(ActionEvent actionEvent)
  {
    String bcKey = getModel().getSelTab();
    if ("Infrastructure".equals(bcKey))
    {
      DrillDownInfraData infraData = getModel().getInfraDrillDownData();
      infraData.setFilter(Utils.getResourceString("GENERIC_SYSTEM"));
      infraData.setFromDCPie(false);
      infraData.setFromDCBar(false);
      infraData.setFromDCStatusBar(false);
      infraData.setFromGlobalMap(false);
      infraData.setBreadCrumb2(getViewName());
      infraData.setBreadCrumb3(UiUtils.getResourceString("CEM_INFRASTRUCTURE"));
    }
  }

  /**
   * Reads the series and group labels from the clicked data item. A click on a non-data part of
   * the graph leaves both labels empty, so the drill-down then uses an empty filter or service
   * label.
   */
  public void navigateToTable(ClickEvent clickEvent)
  {
    String bcKey = getModel().getSelTab();

    int series = 0, group = 0;
    String barLabel = "", seriesLabel = "";
    UIGraph source = (UIGraph) clickEvent.getSource();
    source.getId();
    ComponentHandle handle = clickEvent.getComponentHandle();
    if ((Object) handle instanceof DataComponentHandle)
    {
      DataComponentHandle dhandle = (DataComponentHandle) (Object) handle;
      series = dhandle.getSeries();
      group = dhandle.getGroup();
      Attributes groupAttrs = dhandle.getGroupAttributes()[0];
      barLabel = (String) groupAttrs.getValue("label");
      Attributes seriesAttrs = dhandle.getSeriesAttributes()[0];
      seriesLabel = (String) seriesAttrs.getValue("label");
    }

    // The infrastructure tab filters targets by the clicked series label and marks the request as
    // coming from the pie. Other tabs fetch service drill-down data for that label and set the
    // breadcrumb title instead.
    if ("Infrastructure".equals(bcKey))
    {
      DrillDownInfraData infraData = getModel().getInfraDrillDownData();
      infraData.setFilter(seriesLabel);
      infraData.setFromDCPie(true);
      infraData.setFromDCBar(false);
      infraData.setFromDCStatusBar(false);
      infraData.setFromGlobalMap(false);
      infraData.setBreadCrumb2(getViewName());
      infraData.setBreadCrumb3(UiUtils.getResourceString("CEM_TARGET_STATUS"));
    }
    else
    {
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      DrillDownServiceData drillData = getModel().getServiceDrillDownData(seriesLabel);
      ipmBean.getParams().put("breadCrumbsTitle", Utils.getResourceString(bcKey));
      drillData.setFromDCPie(true);
    }
  }

  public List<Object[]> getPieStatusData()
  {
    return getModel().getPieStatusData();
  }

  /**
   * The empty-string prefix turns whatever value the model returns into a String.
   */
  public String getPercentUpLabel()
  {
    return "" + getModel().getPercentUpLabel();
  }

  /**
   * Counts below 100000 are printed in full with locale grouping. Larger counts are scaled to K,
   * or to M once the thousands value exceeds 9999. For example, 123456 gives 123.456, which prints
   * as "123.5K ", and 12345678 gives 12.345678, which prints as "12.3M ". At 9999000 the value
   * 9999.0 stays in K and prints with no decimals.
   */
  protected String formatCpuCount(int cpuCount)
  {
    if (cpuCount < 100000)
    {
      return NumberFormat.getNumberInstance(NLSUtil.getClientLocale()).format(cpuCount) + " ";
    }

    NumberFormat nf = NumberFormat.getInstance(NLSUtil.getClientLocale());
    double count = cpuCount / 1000.0;
    String units = "K";
    if (count > 9999.0)
    {
      count /= 1000.0;
      units = "M";
    }
    // Scaled values below 1000 keep one decimal, and larger ones are rounded to whole units.
    if(count<1000.0)
      nf.setMaximumFractionDigits(1);
    else
      nf.setMaximumFractionDigits(0);
    return nf.format(count) + units + " ";
  }

  /**
   * The input is in GB and is divided by 1024 until it falls below 1024, which picks the unit at
   * that step. For example, 2048 gives 2 and "TB", and 500 stays at 500 "GB".
   */
  private String formatMemGB(double mem)
  {
    double k = 1024d;
    String[] units = new String[]{"GB", "TB", "PB"};
    String memUnit = "";

    // Iterating over the fixed units array keeps the loop bounded even for huge memory sizes
    for (String unit : units)
    {
      if (mem < k)
      {
        memUnit = unit;
        break;
      }
      mem = mem / k;
    }

    NumberFormat nf = NumberFormat.getInstance(NLSUtil.getClientLocale());
    // Values below 100 keep two decimals, and others keep one. For example, 1.5 TB prints as "1.5
    // TB " and 512 GB prints as "512 GB ".
    if (mem < 100)
    {
      nf.setMaximumFractionDigits(2);
    }
    else
    {
      nf.setMaximumFractionDigits(1);
    }
    return nf.format(mem) + " " + memUnit + " ";
  }

  /**
   * Builds graph series styles keyed by series index, each decoded from the model's color string
   * for that index. When the model has no bar colors the map is empty, so the graph keeps its
   * default colors.
   */
  public Map getSeriesMap()
  {
    Map<Integer, Series> seriesMap = new HashMap<Integer, Series>();
    Series series = null;

    BarColors colors = getModel().getBarColors();
    if (colors != null)
    {
      for (int i = 0; i < colors.getSize(); i++)
      {
        series = new Series();

        series.setColor(Color.decode(colors.getColor(i)));
        seriesMap.put(i, series);
      }
    }
    return seriesMap;
  }

  /**
   * The component bindings below are set by the page. Several handlers above use them only after a
   * null check, and onSelect2 uses customerInputText without one.
   */
  public void setFilterDrawer(RichPanelDrawer filterDrawer)
  {
    this.filterDrawer = filterDrawer;
  }

  public RichPanelDrawer getFilterDrawer()
  {
    return filterDrawer;
  }

  public void setControlPanel(RichPanelGridLayout controlPanel)
  {
    this.controlPanel = controlPanel;
  }

  public RichPanelGridLayout getControlPanel()
  {
    return controlPanel;
  }

  public void setCustomerInputText(RichInputText customerInputText)
  {
    this.customerInputText = customerInputText;
  }

  public RichInputText getCustomerInputText()
  {
    return customerInputText;
  }

  public void setPayTrialChoice(RichSelectManyChoice payTrialChoice)
  {
    this.payTrialChoice = payTrialChoice;
  }

  public RichSelectManyChoice getPayTrialChoice()
  {
    return payTrialChoice;
  }

  public void setInfraChoice(RichSelectManyChoice infraChoice)
  {
    this.infraChoice = infraChoice;
  }

  public RichSelectManyChoice getInfraChoice()
  {
    return infraChoice;
  }

  public void setStatusChoice(RichSelectManyChoice statusChoice)
  {
    this.statusChoice = statusChoice;
  }

  public RichSelectManyChoice getStatusChoice()
  {
    return statusChoice;
  }

  public void setPopup1(RichPopup popup1)
  {
    this.popup1 = popup1;
  }

  public RichPopup getPopup1()
  {
    return popup1;
  }

  public void setPopup2(RichPopup popup2)
  {
    this.popup2 = popup2;
  }

  public RichPopup getPopup2()
  {
    return popup2;
  }

  public void setPopup3(RichPopup popup3)
  {
    this.popup3 = popup3;
  }

  public RichPopup getPopup3()
  {
    return popup3;
  }

  public ProgressModel getProgress()
  {
    return progress;
  }

  public void setProgress(ProgressModel progress)
  {
    this.progress = progress;
  }
}
