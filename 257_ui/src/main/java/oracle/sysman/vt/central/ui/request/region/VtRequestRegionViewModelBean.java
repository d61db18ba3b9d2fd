/*
 * Keeps the page-flow state of the request region: whether search is hidden or in advanced mode,
 * the height reserved above the table, whether request names render as links, and the rows last
 * selected. requestRegionPreTask runs when the region opens. It clears the view object caches
 * through a binding operation. When filter parameters arrive as an argument or from the inter-page
 * message bean, it hides search and passes them to the initializeProps operation. The query
 * listeners clear the selection, re-render pc2 and delegate to the binding's processQuery. The
 * mode switches reset both query models and re-run the VtRequests view object.
 */
package oracle.sysman.vt.central.ui.request.region;

import java.util.ArrayList;
import java.util.List;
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
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.region.model.VTMemberRegionDataBean;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class VtRequestRegionViewModelBean
{
  private static final String CLASS_NAME = 
    VtRequestRegionViewModelBean.class.getName();
  private static Logger m_log = 
    Logger.getLogger(CLASS_NAME, "oracle.sysman.sdkImpl.vt.logging.rb.VTLogRBMsg");

  /**
   * Set to true only when filter parameters are supplied; both isShow getters then return false.
   */
  boolean hideSearch = false;
  /**
   * Height kept above the table: 30px for basic search, 180px for advanced search, 0px when search
   * is hidden.
   */
  private String topHeight = "30px";
  private List<VtRequestBean> seletedVtRequestBeanList = new ArrayList<VtRequestBean>();
  private boolean advanceSearch = false;
  /**
   * Captured by requestRegionPreTask; a non-null value makes initializeAllRequestData hide search
   * and call initializeProps.
   */
  private Object m_filterParamsList = null;
  private boolean showRequestNameLink;


    /**
   * method initializes the model.
   * @return - page to navigate to
   */

  public String requestRegionPreTask(Object showRequestNameLink,
                                     Object requestState,
                                     Object filterParamsList)
  {
    if(showRequestNameLink == null)
    {
      this.setShowRequestNameLink(true);
    }
    // a String parameter decides whether the request name is shown as a link
    else if(showRequestNameLink instanceof String)
    {
      // Boolean(String) is true only for "true" in any letter case, so "yes" or "1" turns the link
      // off.
      this.setShowRequestNameLink(new Boolean((String)showRequestNameLink));
    }
    else
    {
      this.setShowRequestNameLink(true);
    }
    // With no argument, the value stored under "filterParams" in the inter-page message bean is
    // used; that value may itself be null.
    if (filterParamsList == null)
    {
      InterPageMessageBean ipmBean =
        InterPageMessageBean.getCurrentInstance();
      filterParamsList =
          ipmBean.getParams().get("filterParams");
    }
    m_filterParamsList = filterParamsList;
    initializeAllRequestData();
    return "vt_request_region";
  }

  /**
   * method to initialize the request region properties
   */
  private void initializeAllRequestData()
  {

    // The cache-clearing operation runs on every initialization, before and regardless of any
    // filter parameters.
    OperationBinding op1 = null;
    op1 =
        VtCentralUiUtil.findOperation("clearVOCachesForRequestRegion");
    op1.execute();
    if (m_filterParamsList != null)
    {
      try
      {
        // Search is hidden and the height collapsed before initializeProps runs, so both settings
        // stay in place even if the operation throws; the exception is only logged.
        setHideSearch(true);
        setTopHeight("0px");
        OperationBinding op =
          VtCentralUiUtil.findOperation("initializeProps");
        Map params = op.getParamsMap();
        // The stored filter object is passed unchanged as the operation's filterParamsList
        // parameter.
        params.put("filterParamsList", m_filterParamsList);
        op.execute();
      }
      catch (Exception e)
      {
        m_log.warning("An Exception occurred while " +
                        "getting the parameters of the request region",
                        e);
      }
    }
  }

  /**
   * Switches the region back to basic search
   * @param actionEvent QueryOperationEvent
   */
   public void showBasicSearch(QueryOperationEvent actionEvent)
   {
       setAdvanceSearch(false);
       clearBasicSearch();
       setTopHeight("30px");
       RichQuery rq = (RichQuery) actionEvent.getSource();
       // Climbs three parents from the RichQuery to reach the component to reload, so a change in
       // the page's component nesting must change this count.
       UIComponent comp = rq.getParent().getParent().getParent();
       VTMemberRegionDataBean.reloadUIComponent(comp);
   }

    /**
     * Switches the region to advanced search
     * @param actionEvent ActionEvent
     */

    public void showAdvanceSearch(ActionEvent actionEvent)
    {
        setAdvanceSearch(true);
        clearAdvancedSearch();
        setTopHeight("180px");
        // Climbs four parents from the action source, one more than showBasicSearch climbs from
        // its query component.
        UIComponent comp =
            ((UIComponent)actionEvent.getSource()).getParent().getParent().getParent().getParent();
        VTMemberRegionDataBean.reloadUIComponent(comp);
    }

   /**
    * Sets the selection to null rather than an empty list, so callers of
    * getSeletedVtRequestBeanList see null until the next table selection.
    */
   private void cleareReqInfo()
  {
    setSelectedRow(null);
  }

  /**
   * Resets the quick and the advanced query model to their descriptors, then re-queries
   * VtRequests, so the rows match the reset criteria.
   */
  private void clearBasicSearch()
  {
    resetBasicSearchQueryDescriptor();
    resetAdvSearchQueryDescriptor();
    executeRequestVO();
  }

  private void resetBasicSearchQueryDescriptor()
  {
    String expr1 =
      "#{bindings.ImplicitViewCriteriaQuery.queryModel}";
    String expr2 =
      "#{bindings.ImplicitViewCriteriaQuery.quickQueryDescriptor}";
    QueryModel qm = (QueryModel)AdfUtil.evaluateExpression(expr1, QueryModel.class);
    QueryDescriptor qd = (QueryDescriptor)AdfUtil.evaluateExpression(expr2, QueryDescriptor.class);
    // Restores the implicit criteria's query model from its quick-query descriptor;
    // resetAdvSearchQueryDescriptor does the same for VtRequestVOCriteriaQuery's full descriptor.
    qm.reset(qd);
  }

  private void resetAdvSearchQueryDescriptor()
  {
    String expr1 =
      "#{bindings.VtRequestVOCriteriaQuery.queryModel}";
    String expr2 =
      "#{bindings.VtRequestVOCriteriaQuery.queryDescriptor}";
    QueryModel qm =
      (QueryModel)AdfUtil.evaluateExpression(expr1, QueryModel.class);
    QueryDescriptor qd = (QueryDescriptor)AdfUtil.evaluateExpression(expr2,
                                                                     QueryDescriptor.class);
    qm.reset(qd);
  }

  /**
   * Does the same steps as clearBasicSearch.
   */
  private void clearAdvancedSearch()
  {
    resetBasicSearchQueryDescriptor();
    resetAdvSearchQueryDescriptor();
    executeRequestVO();
  }

  private void executeRequestVO()
  {
    ViewObject reqVO = getRequestVO("VtRequests");
    reqVO.executeQuery();
  }

  /**
   * Clears the selection and reloads pc2, then invokes the binding's processQuery method
   * expression with the same event, so the ADF binding carries out the search itself.
   */
  public void onQuickSearchQuery(QueryEvent qe)
  {
    cleareReqInfo();
    String expr1 =
      "#{bindings.ImplicitViewCriteriaQuery.processQuery}";

    UIComponent comp = ((UIComponent)qe.getSource()).getParent().findComponent("pc2");
    VTMemberRegionDataBean.reloadUIComponent(comp);
    FacesContext fc = FacesContext.getCurrentInstance();
    ELContext elc = fc.getELContext();
    ExpressionFactory ef = fc.getApplication().getExpressionFactory();
    MethodExpression me =
        ef.createMethodExpression(elc, expr1, Object.class, new Class[]{ QueryEvent.class });
    me.invoke(elc, new Object[]{ qe });
  }


  public void onAdvancedSearchQuery (QueryEvent qe)
  {
    // Same sequence as onQuickSearchQuery, routed to the VtRequestVOCriteriaQuery binding.
    cleareReqInfo();
      String expr1 =
          "#{bindings.VtRequestVOCriteriaQuery.processQuery}";

      UIComponent comp = ((UIComponent) qe.getSource()).getParent().findComponent("pc2");
      VTMemberRegionDataBean.reloadUIComponent(comp);
      FacesContext fc = FacesContext.getCurrentInstance();
      ELContext elc = fc.getELContext();
      ExpressionFactory ef = fc.getApplication().getExpressionFactory();
      MethodExpression me =
          ef.createMethodExpression(elc, expr1, Object.class, new Class[] { QueryEvent.class });
      me.invoke(elc, new Object[] { qe });
  }

  private ViewObject getRequestVO(String nameVO)
    {
        // Takes the application module from the VtRequestAppModuleDataControl data control of the
        // current binding context and looks the view object up by name.
        ApplicationModule am = BindingContext.getCurrent().findDataControl("VtRequestAppModuleDataControl").getApplicationModule();
        return am.findViewObject(nameVO);
    }

  public void processQueryOperationListener(QueryOperationEvent event)
  {
    QueryOperationEvent.Operation operation = event.getOperation();
    // The descriptor is put into advanced mode for every operation; only a MODE_CHANGE then
    // switches the region back to basic search.
    event.getDescriptor().changeMode( QueryDescriptor.QueryMode.ADVANCED);
    if(operation.equals(QueryOperationEvent.Operation.MODE_CHANGE))
    {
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
   * When search is not hidden, exactly one of the two query components is shown, chosen by
   * advanceSearch; when it is hidden, neither is.
   */
  public boolean isShowQueryComponent()
  {
    return !isHideSearch() && isAdvanceSearch();
  }

  public boolean isShowQuickQueryComponent()
  {
    return !isHideSearch() && !isAdvanceSearch();
  }
  
 
  
  /**
   * Keeps the given list reference itself; handleTableSelection passes a new list each time and
   * cleareReqInfo passes null.
   */
  public void setSelectedRow(List<VtRequestBean> selectedRequestRows)
  {
    this.seletedVtRequestBeanList = selectedRequestRows;
  }

  public void setShowRequestNameLink(boolean showRequestNameLink)
  {
    this.showRequestNameLink = showRequestNameLink;
  }

  public boolean isShowRequestNameLink()
  {
    return showRequestNameLink;
  }

  public List<VtRequestBean> getSeletedVtRequestBeanList()
  {
    return seletedVtRequestBeanList;
  }
}
