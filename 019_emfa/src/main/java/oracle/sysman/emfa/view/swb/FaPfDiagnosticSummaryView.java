/*
 * Backs a diagnostic summary page made up of alert, incident, artifact and product tables, each
 * with an infra counterpart except products. A change in time range is mapped to a day count, and
 * the view-scoped model is refreshed with it. Selecting an alert records its target, type and
 * problem key on the model, and the package button is enabled only for one target type. Each
 * filter handler reads the model's queried list, filters it with the TableQueryBean's logic for
 * that table, stores the result as the model's displayed list, and marks the matching table, found
 * by component id, for partial refresh.
 */
package oracle.sysman.emfa.view.swb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.swb.AlertInfo;
import oracle.sysman.emfa.model.swb.FaDiagnosticInfo;
import oracle.sysman.emfa.model.swb.FaPfDiagnosticSummaryModel;
import oracle.sysman.emfa.model.swb.IncidentInfo;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * This class is the Diagnostic Summary Data View
 */
public class FaPfDiagnosticSummaryView
{
  
  public static final String BEAN_NAME = "emfa_view_swb_FaPfDiagnosticSummaryView";

  private static final Logger s_log = Logger.getLogger(FaPfDiagnosticSummaryView.class);
  
  /**
   * These are based off of the component IDs in the jspx
   */
  private static final String ALERTS_TABLE = "emT:t2";
  private static final String INFRA_ALERTS_TABLE = "emT:t2b";
  private static final String INCIDENTS_TABLE = "emT:t3";
  private static final String INFRA_INCIDENTS_TABLE = "emT:t3b";
  private static final String ARTIFACTS_TABLE = "emT:t1";
  private static final String PRODUCTS_TABLE = "emT:t1a";
  private static final String INFRA_ARTIFACTS_TABLE = "emT:t1b";

  /**
   * Created once per view, this object supplies every query descriptor and every filter routine,
   * so each query panel and its filter handler share one TableQueryBean.
   */
  private TableQueryBean m_tableQueryBean = null;
  /**
   * The view-scoped model is looked up by name when the view is built; all selection and filter
   * handlers except the time-range handler read and write through this reference.
   */
  private FaPfDiagnosticSummaryModel m_model = null;

  public FaPfDiagnosticSummaryView()
  {
    m_tableQueryBean = new TableQueryBean();
    m_model = (FaPfDiagnosticSummaryModel) EMObjectUtil.getEMObject("viewScope.emfa_model_swb_FaPfDiagnosticSummaryModel", true);

  }

  /**
   * Maps "TWENTY_FOUR_HOURS" to "1", "SEVEN_DAYS" to "7" and "THIRTY_ONE_DAYS" to "30" before
   * refreshing; any other value is logged as a warning.
   */
  public void timeConditionChangeListener(ValueChangeEvent valueChangeEvent) {
    String event = (String) valueChangeEvent.getNewValue();
    String queryCondition = "TWENTY_FOUR_HOURS";
    if("TWENTY_FOUR_HOURS".equals(event)) 
      queryCondition = "1";
    else if("SEVEN_DAYS".equals(event))
      queryCondition = "7";
    else if("THIRTY_ONE_DAYS".equals(event))
      queryCondition = "30";
    else
      s_log.log(Level.WARNING, "Unknown event in FaDiagnosticSummaryModel.refreshFaDiagnosticSummary: "+event);

    // Here the model is resolved again by expression at event time instead of through m_model.
    FaPfDiagnosticSummaryModel faPfDiagnosticSummaryModel = (FaPfDiagnosticSummaryModel) AdfUtil.resolveVariable("viewScope.emfa_model_swb_FaPfDiagnosticSummaryModel");
    faPfDiagnosticSummaryModel.refreshFaDiagnosticSummary(queryCondition);
  }
    
  /**
   * Only the first selected alert is used. An empty selection leaves the model's selected target,
   * type, problem and button state untouched.
   */
  public void alertTableListener(SelectionEvent selAdfEvent) {
    List lSelection = getSelectedObjects(selAdfEvent);
    if (lSelection != null && !lSelection.isEmpty()) {
      AlertInfo selectedRow = (AlertInfo)lSelection.get(0);
      String destinationName = selectedRow.getTargetName();
      String destinationType = selectedRow.getTargetType();
      String problemKey = selectedRow.getProblemKey();
      m_model.setSelectedPackageTarget(destinationName);
      m_model.setSelectedPackageType(destinationType);
      m_model.setSelectedPackageProblem(problemKey);
      // The package button is enabled only when the target type equals "fusion_apps_j2ee_app"; a
      // null or any other type disables it.
      if (destinationType != null && destinationType.equals("fusion_apps_j2ee_app")) {
        m_model.setPackageButtonEnabled(true);
      }
      else {
        m_model.setPackageButtonEnabled(false);
      }
    }
  }
  
  /**
   * 
   * @return the QueryDescriptor of the alerts table
   */
  public QueryDescriptor getAlertsQueryDescriptor()
  {
    // Each descriptor getter delegates to m_tableQueryBean; the infra, artifact and product
    // descriptors come from getter methods named differently from these.
    return m_tableQueryBean.getAlertsQueryDescriptor();
  }
  
  /**
   * 
   * @return the QueryDescriptor of the incidents table
   */
  public QueryDescriptor getIncidentsQueryDescriptor()
  {
    return m_tableQueryBean.getIncidentsQueryDescriptor();
  }
  
  /**
   * 
   * @return the QueryDescriptor of the infra alerts table
   */
  public QueryDescriptor getInfraAlertsQueryDescriptor()
  {
    return m_tableQueryBean.getInfraAlertsDescriptor();
  }
  
  /**
   * 
   * @return the QueryDescriptor of the infra incidents table
   */
  public QueryDescriptor getInfraIncidentsQueryDescriptor()
  {
    return m_tableQueryBean.getInfraIncidentsDescriptor();
  }
  
  /**
   * 
   * @return the QueryDescriptor of the infra artifacts table
   */
  public QueryDescriptor getInfraArtifactsQueryDescriptor()
  {
    return m_tableQueryBean.getInfraArtifactsDescriptor();
  }
  
  /**
   * 
   * @return the QueryDescriptor of the artifacts table
   */
  public QueryDescriptor getArtifactsQueryDescriptor()
  {
    return m_tableQueryBean.getArtifactsDescriptor();
  }
  
  /**
   * 
   * @return the QueryDescriptor of the products table
   */
  public QueryDescriptor getProductsQueryDescriptor()
  {
    return m_tableQueryBean.getProductsDescriptor();
  }
  /**
   * Filters the queried alert summary data and refreshes the alerts table.
   *
   * @param event
   */
  public void processAlertsTableFilter(QueryEvent event)
  {
    try
    {
      // Filtering starts from the queried alert list and writes to the alert summary list, so the
      // queried list stays the input for each new filter.
      List <AlertInfo> alerts = m_model.getQueriedAlertSummaryData();
      List<AlertInfo> newList = m_tableQueryBean.processAlertTableFilter(event, alerts);
      m_model.setAlertSummaryData(newList);
      renderComponent(ALERTS_TABLE);
    }
    catch(Exception ex)
    {
      // When anything in the try block throws, the error is logged; if the filter itself throws,
      // the model's displayed list is not replaced.
      s_log.log(Level.SEVERE, "Error in processAlertsTableFilter(): ", ex);    
    }
  }
  
  /**
   * Filters the queried infra alert summary data and refreshes the infra alerts table.
   *
   * @param event
   */
  public void processInfraAlertsTableFilter(QueryEvent event)
  {
    try
    {
      List <AlertInfo> alerts = m_model.getQueriedInfraAlertSummaryData();
      // Infra alerts reuse the same alert filter routine, applied to the infra queried list.
      List<AlertInfo> newList = m_tableQueryBean.processAlertTableFilter(event, alerts);
      m_model.setInfraAlertSummaryData(newList);
      renderComponent(INFRA_ALERTS_TABLE);
    }
    catch(Exception ex)
    {
      s_log.log(Level.SEVERE, "Error in processInfraAlertsTableFilter(): ", ex);    
    }
  }  

  /**
   * Filters the queried incident summary data and refreshes the incidents table.
   *
   * @param event
   */
  public void processIncidentsTableFilter(QueryEvent event)
  {
    try
    {
      List <IncidentInfo> incidents = m_model.getQueriedIncidentSummaryData();
      // Incidents and infra incidents share one filter routine and differ only in which model
      // lists they read and write.
      List<IncidentInfo> newList = m_tableQueryBean.processIncidentsTableFilter(event, incidents);
      m_model.setIncidentsSummaryData(newList);
      renderComponent(INCIDENTS_TABLE);
    }
    catch(Exception ex)
    {
      s_log.log(Level.SEVERE, "Error in processIncidentsTableFilter(): ", ex);    
    }
  }
  

  /**
   * Filters the queried infra incident summary data and refreshes the infra incidents table.
   *
   * @param event
   */
  public void processInfraIncidentsTableFilter(QueryEvent event)
  {
    try
    {
      List <IncidentInfo> incidents = m_model.getQueriedInfraIncidentSummaryData();
      List<IncidentInfo> newList = m_tableQueryBean.processIncidentsTableFilter(event, incidents);
      m_model.setInfraIncidentsSummaryData(newList);
      renderComponent(INFRA_INCIDENTS_TABLE);
    }
    catch(Exception ex)
    {
      s_log.log(Level.SEVERE, "Error in processInfraIncidentsTableFilter(): ", ex);    
    }
  }
  
  /**
   * Filters the queried artifacts summary data and refreshes the artifacts table.
   *
   * @param event
   */
  public void processArtifactsTableFilter(QueryEvent event)
  {
    try
    {
      List <FaDiagnosticInfo> artifacts = m_model.getQueriedArtifactsSummaryData();
      // The last argument is false here and true in the infra artifacts handler; that flag is the
      // only difference between the two calls.
      List<FaDiagnosticInfo> newList = m_tableQueryBean.processArtifactsTableFilter(event, artifacts, false);
      m_model.setArtifactsSummaryData(newList);
      renderComponent(ARTIFACTS_TABLE);
    }
    catch(Exception ex)
    {
      s_log.log(Level.SEVERE, "Error in processArtifactsTableFilter(): ", ex);    
    }
  }
  
  /**
   * Filters the queried products summary data and refreshes the products table.
   *
   * @param event
   */
  public void processProductsTableFilter(QueryEvent event)
  {
    try
    {
      List <FaDiagnosticInfo> artifacts = m_model.getQueriedProductsSummaryData();
      // The products table has its own filter routine, applied to the queried product list.
      List<FaDiagnosticInfo> newList = m_tableQueryBean.processProductsTableFilter(event, artifacts);
      m_model.setProductsSummaryData(newList);
      renderComponent(PRODUCTS_TABLE);
    }
    catch(Exception ex)
    {
      s_log.log(Level.SEVERE, "Error in processProductsTableFilter(): ", ex);    
    }
  }
  
  /**
   * Filters the queried infra artifacts summary data and refreshes the infra artifacts table.
   *
   * @param event
   */
  public void processInfraArtifactsTableFilter(QueryEvent event)
  {
    try
    {
      List <FaDiagnosticInfo> artifacts = m_model.getQueriedInfraArtifactsSummaryData();
      // Passes true, unlike the artifacts handler, which passes false to the same routine.
      List<FaDiagnosticInfo> newList = m_tableQueryBean.processArtifactsTableFilter(event, artifacts, true);
      m_model.setInfraArtifactsSummaryData(newList);
      renderComponent(INFRA_ARTIFACTS_TABLE);
    }
    catch(Exception ex)
    {
      s_log.log(Level.SEVERE, "Error in processInfraArtifactsTableFilter(): ", ex);    
    }
  }
  
  /**
   * Refreshes the given component in the jsf page
   * 
   * @param component String id of the component
   */
  private void renderComponent(String component)
  {
    FacesContext context = FacesContext.getCurrentInstance(); 
    UIComponent uiComponent = context.getViewRoot().findComponent(component);
    if(uiComponent != null)
    {
      RequestContext adfContext = RequestContext.getCurrentInstance();
      adfContext.addPartialTarget(uiComponent);
    }
  }
  
    /**
     * For each non-null selected row key, moves the table to that row and collects its data.
     * Returns an empty list, never null, when there is no table or no selection.
     */
    private static List getSelectedObjects(SelectionEvent selAdfEvent) {
    List retu = new ArrayList();
    RichTable table = (RichTable) selAdfEvent.getComponent();
    if(table!=null) {
      RowKeySet rowKeySet = table.getSelectedRowKeys();
      if(rowKeySet!=null){
        Iterator it = rowKeySet.iterator();
        while (it.hasNext()) {
          Object rowKey = it.next();
          if(rowKey!=null) {
            table.setRowKey(rowKey);
            Object lPF = table.getRowData();
            retu.add(lPF);
          }
        }
      }
    }
    return retu;
  }
  
}
