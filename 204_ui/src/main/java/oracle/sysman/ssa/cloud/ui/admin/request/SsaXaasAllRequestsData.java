/*
 * Backs the all-requests region: regionPreTask records the invoking service, optional filter
 * parameters and a link flag, runs the model operations that scope the request list, and returns
 * the region's outcome. Events from the query component then switch between quick and advanced
 * search. Each switch resets both query descriptors, re-executes the request view object and
 * repaints the surrounding component. The selected row's name, status and id are held here for the
 * table view bean, and processDeleteRequest re-runs initialization and then clears them.
 * m_invokingService and m_filterParamsList are kept in fields so that every later reinitialization
 * reuses the values given at region entry.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import java.util.Map;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.view.rich.component.rich.RichQuery;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.event.QueryOperationEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.adf.view.rich.model.QueryModel;
import oracle.binding.OperationBinding;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

public class SsaXaasAllRequestsData
{
  private static Logger LOGGER = Logger.getLogger(SsaXaasAllRequestsData.class);
  /**
   * Set once filter parameters are supplied; both isShowQueryComponent and
   * isShowQuickQueryComponent then return false, so neither search panel is shown.
   */
  boolean hideSearch = false;
  /**
   * Height of the top search area: 30px for quick search, 180px for advanced search, and 0px when
   * filter parameters hide the search.
   */
  private String topHeight = "30px";
  private String reqName = "";
  private Integer reqId;
  private String reqStatus = "";
  /**
   * When search is not hidden, true selects the advanced query and false selects the quick query.
   */
  private boolean advanceSearch = false;
  /**
   * Filter list from the caller or from the inter-page bean; a non-null value makes the region
   * open pre-filtered with search hidden.
   */
  private Object m_filterParamsList = null;
  private boolean m_showRequestNameLink;
  // In order to pass this information from outside, we need to use this member variable rather than the input parameter itself since
  // it is used through multiple method calls
  private String m_invokingService = null;

  public String regionPreTask(Object invokingService,
                              Object filterParamsList,
                              Object showRequestNameLink)
  {
    // With no filter argument, the 'filterParams' entry of the inter-page message bean is used
    // instead, and that entry may itself be null.
    if (filterParamsList == null) {
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      filterParamsList = ipmBean.getParams().get("filterParams");
    }

    m_filterParamsList = filterParamsList;

    if (showRequestNameLink == null)     // Default is Request Name will be hyper link
      setShowRequestNameLink(true);
    else {
      // If equals true, Request Name link will be shown, otherwise just text will be shown
      if (showRequestNameLink instanceof String) {
        String showRequestname = (String)showRequestNameLink;
        setShowRequestNameLink(Boolean.valueOf(showRequestname));
      } else {
        setShowRequestNameLink(true);
      }
    }

    // An empty service falls back to "All", so on this path m_invokingService is non-empty and the
    // service operation in initializeAllRequestsData runs.
    if (!SsaCloudUiUtil.isEmpty(invokingService)) {
      m_invokingService = invokingService.toString();
    } else {
      LOGGER.info("Input param invokingService is empty in SsaXaasAllRequestsData.regionPreTask. Using the default type All.");
      m_invokingService = "All";
    }

    // This runs after the field assignments above because it reads m_invokingService and
    // m_filterParamsList, not the arguments.
    initializeAllRequestsData();
    return "all_requests_region";
  }

  /**
   * Executes initializeWithInvokingService, and when filters exist also hides search and executes
   * initializeWithFilterParams with the same service. A failure in the filter step is logged and
   * swallowed, but search stays hidden because the flags are set before that operation runs.
   */
  private void initializeAllRequestsData()
  {
    if (!SsaCloudUiUtil.isEmpty(m_invokingService)) {
      OperationBinding serviceOp = SsaCloudUiUtil.findOperation("initializeWithInvokingService");
      Map params = serviceOp.getParamsMap();
      params.put("invokingService", m_invokingService);
      serviceOp.execute();
    }

    if (m_filterParamsList != null) {
      try {
        setHideSearch(true);
        setTopHeight("0px");

        OperationBinding op = SsaCloudUiUtil.findOperation("initializeWithFilterParams");
        Map params = op.getParamsMap();
        params.put("filterParamsList", m_filterParamsList);
        if (!SsaCloudUiUtil.isEmpty(m_invokingService))
          params.put("invokingService", m_invokingService);
        op.execute();
      } catch (Exception e) {
        LOGGER.warning("An Exception occurred while getting the parameters of the request region",
                       e);
      }
    }
  }

  /**
   * Returns to quick search: clears both queries, re-runs the request view object, and repaints
   * the component three parents above the RichQuery that raised the event, so this depends on the
   * page's component nesting.
   */
  public void showBasicSearch(QueryOperationEvent actionEvent)
  {
    setAdvanceSearch(false);
    clearBasicSearch();
    setTopHeight("30px"); 

    RichQuery rq = (RichQuery)actionEvent.getSource();
    UIComponent comp = rq.getParent().getParent().getParent();
    SsaCloudUiUtil.reloadUIComponent(comp);
  }

  /**
   * Follows the same steps as showBasicSearch but for advanced mode; the event source here is a
   * component four levels below the area to repaint.
   */
  public void showAdvancedSearch(ActionEvent actionEvent)
  {
    setAdvanceSearch(true);
    clearAdvancedSearch();
    setTopHeight("180px"); 

    UIComponent comp = ((UIComponent)actionEvent.getSource()).getParent().getParent().getParent().getParent(); 
    SsaCloudUiUtil.reloadUIComponent(comp);
  }

  private void cleareReqInfo()
  {
    reqName = "";
    reqId = null;
    reqStatus = "";
  }

  /**
   * Resets both descriptors, not only the quick one, so neither panel's criteria carry over after
   * a mode switch, then re-queries the view object; clearAdvancedSearch runs the same steps.
   */
  private void clearBasicSearch()
  {
    resetBasicSearchQueryDescriptor();
    resetAdvSearchQueryDescriptor();
    executeRequestVO();
  }
  
  private void resetBasicSearchQueryDescriptor() {
      String expr1 = "#{bindings.SsaXaasRequestQuickQueryViewCriteriaQuery.queryModel}";
      String expr2 = "#{bindings.SsaXaasRequestQuickQueryViewCriteriaQuery.quickQueryDescriptor}";

      QueryModel qm = (QueryModel) AdfUtil.evaluateExpression(expr1, QueryModel.class);
      QueryDescriptor qd = (QueryDescriptor) AdfUtil.evaluateExpression(expr2, QueryDescriptor.class);
      // QueryModel.reset puts the descriptor's criteria back to their initial values.
      qm.reset(qd);
      }
  
  private void resetAdvSearchQueryDescriptor() {
      String expr1 = "#{bindings.SsaXaasRequestVOCriteriaQuery.queryModel}";
      String expr2 = "#{bindings.SsaXaasRequestVOCriteriaQuery.queryDescriptor}";

      QueryModel qm = (QueryModel) AdfUtil.evaluateExpression(expr1, QueryModel.class);
      QueryDescriptor qd = (QueryDescriptor) AdfUtil.evaluateExpression(expr2, QueryDescriptor.class);
      qm.reset(qd);
  }

  private void clearAdvancedSearch()
  {
    resetBasicSearchQueryDescriptor();
    resetAdvSearchQueryDescriptor();
    executeRequestVO();
  }

  private void executeRequestVO()
  {
    ViewObject reqVO = getRequestVO("SsaXaasRequest1");
    reqVO.executeQuery();
  }

  /**
   * Clears the stored selection first, because the new result set may not contain the selected
   * row. It then repaints the component with id pc2, found from the query's parent, and passes the
   * event to the binding's processQuery through an EL method expression so the framework runs the
   * search.
   */
  public void onQuickSearchQuery(QueryEvent qe)
  {
    cleareReqInfo();
    String expr1 = "#{bindings.SsaXaasRequestQuickQueryViewCriteriaQuery.processQuery}";

    UIComponent comp = ((UIComponent)qe.getSource()).getParent().findComponent("pc2");
    SsaCloudUiUtil.reloadUIComponent(comp);

    FacesContext fc = FacesContext.getCurrentInstance();
    ELContext elc = fc.getELContext();
    ExpressionFactory ef = fc.getApplication().getExpressionFactory();
    MethodExpression me =
      ef.createMethodExpression(elc,
                                expr1, Object.class, new Class[] { QueryEvent.class });
    me.invoke(elc, new Object[] { qe });
  }

  /**
   * Same flow as onQuickSearchQuery, but against the advanced search binding.
   */
  public void onAdvancedSearchQuery(QueryEvent qe)
  {
    cleareReqInfo();
    String expr1 = "#{bindings.SsaXaasRequestVOCriteriaQuery.processQuery}";
    UIComponent comp = ((UIComponent)qe.getSource()).getParent().findComponent("pc2");

    SsaCloudUiUtil.reloadUIComponent(comp);

    FacesContext fc = FacesContext.getCurrentInstance();
    ELContext elc = fc.getELContext();
    ExpressionFactory ef = fc.getApplication().getExpressionFactory();
    MethodExpression me =
      ef.createMethodExpression(elc,
                                expr1, Object.class, new Class[] { QueryEvent.class });
    me.invoke(elc, new Object[] { qe });
  }

  /**
   * Looks up a view object by its instance name in the application module behind the request data
   * control.
   */
  private ViewObject getRequestVO(String nameVO)
  {
    ApplicationModule am =
      BindingContext.getCurrent().findDataControl("SsaXaasRequestAMDataControl").getApplicationModule();
    return am.findViewObject(nameVO);
  }

  /**
   * Every query operation switches the descriptor into advanced mode; a mode change also returns
   * this bean to quick search through showBasicSearch.
   */
  public void processQueryOperationListener(QueryOperationEvent event)
  {
    QueryOperationEvent.Operation operation = event.getOperation();
    QueryDescriptor qd = event.getDescriptor();
    qd.changeMode(QueryDescriptor.QueryMode.ADVANCED);

    if (operation.equals(QueryOperationEvent.Operation.MODE_CHANGE)) {
      showBasicSearch(event);
    }
  }

  public boolean isHideSearch()
  {
    return hideSearch;
  }

  public void setHideSearch(boolean hideSearch)
  {
    this.hideSearch = hideSearch;
  }

  public void setTopHeight(String topHeight)
  {
    this.topHeight = topHeight;
  }

  public String getTopHeight()
  {
    return topHeight;
  }

  public void setAdvanceSearch(boolean advanceSearch)
  {
    this.advanceSearch = advanceSearch;
  }

  public boolean isAdvanceSearch()
  {
    return advanceSearch;
  }

  /**
   * While search is visible exactly one of these two getters is true; with hideSearch set both are
   * false.
   */
  public boolean isShowQueryComponent()
  {
    return ! isHideSearch() && isAdvanceSearch();
  }

  public boolean isShowQuickQueryComponent()
  {
    return ! isHideSearch() && ! isAdvanceSearch();
  }

  public void setSelectedRow(String reqName, String reqStatus, Integer reqId)
  {
    setReqName(reqName);
    setReqStatus(reqStatus);
    setReqId(reqId);
  }

  /**
   * Re-runs initialization with the stored service and filters so the list is queried again, then
   * nulls the selection. The null status makes isDeleteButtonEnabled on the view bean return false
   * until a new row is chosen.
   */
  public void processDeleteRequest() throws Exception
  {
    EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
    ctx.getConnection();
    initializeAllRequestsData();
    setReqName(null);
    setReqStatus(null);
    setReqId(null);  
  }

  public void setReqName(String reqName)
  {
    this.reqName = reqName;
  }

  public String getReqName()
  {
    return reqName;
  }

  public void setReqStatus(String reqStatus)
  {
    this.reqStatus = reqStatus;
  }

  public String getReqStatus()
  {
    return reqStatus;
  }

  public void setReqId(Integer reqId)
  {
    this.reqId = reqId;
  }

  public Integer getReqId()
  {
    return reqId;
  }

  public void setShowRequestNameLink(boolean showRequestNameLink)
  {
    m_showRequestNameLink = showRequestNameLink;
  }

  public boolean isShowRequestNameLink()
  {
    return m_showRequestNameLink;
  }

  public void setInvokingService(String invokingService)
  {
    m_invokingService = invokingService;
  }

  public String getInvokingService()
  {
    return m_invokingService;
  }
}
