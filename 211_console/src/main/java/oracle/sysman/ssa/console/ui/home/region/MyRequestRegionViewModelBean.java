/*
 * Backing bean for a request list region that shows requests in summary, detail or filtered form
 * by running ADF operation bindings. It tracks the row the user picked as a RequestSummaryBean,
 * then deletes that request or changes its end date through RequestManager inside a
 * connection-scoped transaction. regionPreTask is the entry point: it stores the summary flag and
 * filter, and initializeAllRequestData picks either the filter operation or the summary/detail
 * initialisation. setSelectedRow or setSelectedRowOnPageLoad must fill seldRequestBean before the
 * delete, edit-check and end-date methods run. initRequestEndDate loads the current and maximum
 * end dates and sets the definite flag, which processModifyRequestEndDate later writes back
 * together with requestEndDate.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.applicationModule.MyRequestAMImpl;
import oracle.sysman.ssa.console.model.applicationModule.common.MyRequestAM;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSASetupRequestConfiguration;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class MyRequestRegionViewModelBean
{
  static private Logger s_logger = Logger.getLogger(MyRequestRegionViewModelBean.class);


  private boolean m_summary = false;
  private boolean hideSearch = false;
  
  private final static String CLASS_NAME = MyRequestRegionViewModelBean.class.getName();
  private static Logger m_log = Logger.getLogger(CLASS_NAME);
  private String m_topHeight = "30px";
  
  private boolean showToolbar = false;

  private boolean showRequestTypeColumn = true;  
  private RequestSummaryBean seldRequestBean = null;

  /**
   * Row limit passed as the "noOfRows" parameter of the summary initialisation, so summary mode
   * lists at most this many requests.
   */
  private final static Integer NO_OF_ROWS = new Integer(10);
  /**
   * When non-null, the region runs in filtered mode. The field is kept so that refreshes after a
   * delete or an end-date change re-run the same filter.
   */
  private Object m_filterParamsList         = null;

  private boolean fliterServersLinkRendered = true;
  /**
   * Holds the end date loaded by initSelectedRequestEndDate or typed in by the user, and it is
   * what processModifyRequestEndDate saves. getRequestEndDate reads the selected bean instead.
   */
  private Date requestEndDate = null;
  /**
   * Null until initRequestEndDate runs. It is new Date(Long.MAX_VALUE) when the user's
   * configuration has no retirement period.
   */
  private Date maxRequestEndDate = null;
  /**
   * Single flag behind both the definite and the indefinite property pairs, which read and write
   * it inverted.
   */
  private boolean definiteRequestEndDate;
  private String currentReqName = null;

  /**
   * The summary flag is read only from a String: "true" gives summary mode, and any other text
   * such as "yes" gives detail mode. A non-null non-String leaves the previous mode in place.
   * Returns the navigation outcome "init_model".
   */
  public String regionPreTask(Object summary, Object filterParamsList ){
    if(summary != null)
    {
        if(summary instanceof String)
            m_summary = Boolean.valueOf((String)summary);
    }
    else
        m_summary = false;
    
    // Summary mode never shows the search box; detail mode shows it again.
    setHideSearch(m_summary);
		
    // Must be stored before initializeAllRequestData, which decides the mode from this field.
    m_filterParamsList       = filterParamsList;      
    
    initializeAllRequestData();
    
    return "init_model";
  }

  /**
     * This method checks to see if the Filter List is present in the "filterParamsList"
     * and displays the requests accordingly, otherwise it by default shows all requests.
   */
  private void initializeAllRequestData() {
      // Filtered mode hides the toolbar and the request type column. Unfiltered mode shows both
      // and re-runs summary or detail initialisation according to m_summary.
      if (m_filterParamsList != null) { 
          //execute method
          execteQueryWithfilterParamsList(m_filterParamsList);
          showToolbar = false;
          showRequestTypeColumn = false;
          
      } else {
          showToolbar = true;
          showRequestTypeColumn = true;
      initialize();
        
      }
    }

    /**
     * This method is called with parameter as filterParamsList
     * which has the filter values disctionary saved in it (Map type)
     
     * @param filterParamsList the filter values passed to the "initializeFilterProps" operation
     */
    private void execteQueryWithfilterParamsList (Object filterParamsList) {
        if (filterParamsList != null) {
          try {
              // Set before any binding lookup, so the search box stays hidden even if the lookup
              // below fails.
              setHideSearch(true); //To Hide the Search box in the UI
              BindingContainer bindings = 
                  BindingContext.getCurrent().getCurrentBindingsEntry();
              BindingContainer bc = bindings;
              if (bc == null) {
                  throw new RuntimeException("Operation bc not found");
              }
              OperationBinding op = bc.getOperationBinding("initializeFilterProps");
              if (op == null) {
                  throw new RuntimeException("Operation op not found");
              }
              // The filter object is handed unchanged to the "initializeFilterProps" operation
              // under the parameter name "filterParamsList".
              Map params = op.getParamsMap();
              params.put("filterParamsList", filterParamsList);
              op.execute();
            
          } catch (Exception e) {
              e.printStackTrace();
              
            m_log.warning("An Exception occurred while getting the parameters of the request region",e);
          }
    }
    }

  public void initialize()
  {
    try 
    {
      // Summary mode collapses the top area to 0px and caps the rows at NO_OF_ROWS. Detail mode
      // uses 80px and runs its operation with no parameters. A missing operation binding is
      // skipped without error.
      if(m_summary)
      {
          setTopHeight("0px");
          OperationBinding op1 = SSAModelUtil.findOperation("initializeRequestVOForSummary");
          if (op1 != null)
          {
              Map params = op1.getParamsMap();
              if (params != null) 
                  params.put("noOfRows", NO_OF_ROWS);
              op1.execute();
          }
      }
      else
      {
          setTopHeight("80px");
          OperationBinding op2 = SSAModelUtil.findOperation("initializeRequestVOForDetail");
          if (op2 != null)
              op2.execute();        
      }
    } catch (Exception e)
      {
        // Any failure is logged and not rethrown, so the region renders with whatever data the
        // view object already had.
        s_logger.severe("Error while clearing request summary cache", e);
    }
  }
  
  public boolean isShowAdvancedSearch(){
     return !m_summary;
  }

  public void setTopHeight(String topHeight) {
    this.m_topHeight = topHeight;
  }

  public String getTopHeight() {
    return m_topHeight;
  }

  /**
   * Yields "summary" when m_summary is true, else "details".
   */
  public String getDisplayMode()
  {
    String mode = "summary";
    if(m_summary)
      mode =  "summary";
    else
      mode = "details";
    return mode;
  }

  public void setHideSearch(boolean hideSearch) {
    this.hideSearch = hideSearch;
  }

  public boolean isHideSearch() {
    boolean b = hideSearch;
    return hideSearch;
  }   
  
  public boolean isShowToolbar() {
      return showToolbar;
  }

  public boolean isShowRequestTypeColumn() {
      return showRequestTypeColumn;
  }
  
  
  /**
   * Returns "SUCCESSFUL" also when the selected id is null or empty, without doing anything. A
   * RequestMgmtException is rolled back and its error code returned as a string. Any other
   * exception, including a NumberFormatException from a non-numeric id, is rolled back and
   * rethrown.
   */
  public String processDeleteRequest() throws Exception {        
        String deleteReqStatus = "SUCCESSFUL";
        String requestId = seldRequestBean.getRequestId();
        
        if(requestId != null && !requestId.isEmpty()) {
            Connection conn = null;
            String methodName = "processDeleteRequest()";
            try {
                conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
                RequestManager reqMgr = RequestManager.getInstance();
                reqMgr.deleteRequest(new Integer(requestId));
                // The transaction is committed only after deleteRequest returns normally.
                SSAModelUtil.performTransactionManagement(conn, "job", methodName);                                        
            }catch (RequestMgmtException e) {
                s_logger.severe("RequestMgmtException occurred while deleteing selected request",
                                    new Object[] { e.getMessage() });
                SSAModelUtil.performRollback(conn, methodName); 
                deleteReqStatus = String.valueOf(e.getErrorCode());
            } catch (Exception e) {
                s_logger.severe("Exception occurred while deleteing selected request",
                                new Object[] { e.getMessage() });
                SSAModelUtil.performRollback(conn, methodName); 
                deleteReqStatus = "1009";
                throw e;
            }        
            
            // Reached after a success or a RequestMgmtException, but not after a rethrown
            // exception. The list is refreshed and the selection cleared, so later edit checks
            // return false.
            initializeAllRequestData();
            seldRequestBean = null;        
        }        
    return deleteReqStatus;
  }
    
    /**
     * Looks up the data control by the name "MyRequestAMDataControl". getRequestApplicationModule
     * casts its application module.
     */
    public static DCDataControl getReqDataControl() {
        return BindingContext.getCurrent().findDataControl("MyRequestAMDataControl");
    }
    
    public static MyRequestAM getRequestApplicationModule() {
    return (MyRequestAM)(MyRequestAM)getReqDataControl().getApplicationModule();    
}
    public void setSeldRequestBean(RequestSummaryBean seldRequestBean) {
        this.seldRequestBean = seldRequestBean;
    }

    public RequestSummaryBean getSeldRequestBean() {
        return seldRequestBean;
    }

    /**
     * Replaces the selection with a new bean built from the row's attributes. The BigDecimal
     * RequestId becomes its string form, or "" when null. A null row keeps the previous selection.
     * The end date is not copied here, and initRequestEndDate loads it later.
     */
    public void setSelectedRow(Row row){
      String reqName = "";
      String reqId = "";
      String status = "";
      String requestType = "";
      Date requestEndDate = null;
      
      if( row != null)    
      {
        reqName = (String)row.getAttribute("RequestName");
          
        BigDecimal bdReqId =  (BigDecimal) row.getAttribute("RequestId");
          
        if( bdReqId != null )
            reqId = bdReqId.toString();                      
          
        status = (String)row.getAttribute("Status");
        
        requestType = (String)row.getAttribute("RequestType");        
                    
        seldRequestBean = new RequestSummaryBean(reqId);
        seldRequestBean.setRequestName(reqName);
        seldRequestBean.setStatus(status);
        seldRequestBean.setRequestType(requestType);
      }
    }  
    
    /**
     * Fetches the request by id and copies its lifetime end date into the field and the bean. If
     * the lookup throws, the field keeps whatever it held before, and that value is still stored
     * on the bean.
     */
    private void initSelectedRequestEndDate(){
        if(seldRequestBean != null){
            Connection conn = null;        
            try{
                conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();          
                RequestManager requestManager = RequestManager.getInstance();
                Request request = requestManager.getRequest(new Integer(seldRequestBean.getRequestId()));
                requestEndDate = request.getLifeTime().getEndDate();
            }catch(Exception e){
                s_logger.severe("Error occurred while getting selected request end date", e);
            }            
           seldRequestBean.setRequestEndDate(requestEndDate);           
        }        
    }    
    
    /**
     * Maps the bean's type and status strings to their enums and lets the request type decide
     * whether that status allows editing. Without a selection it returns false.
     */
    public boolean isRequestEditAllowed(){
        if (seldRequestBean != null) {
            RequestType selectedRequestType = RequestType.fromString(seldRequestBean.getRequestType());
            Request.RequestStatus requestStatus = Request.RequestStatus.fromValue(seldRequestBean.getStatus());
            if(selectedRequestType.isEditAllowed(requestStatus)){
                return true;
            }            
        }            
        return false;
    }

/**
 * Selects the row returned by the RequestSummary1 view object's next() call, which is the first
 * row on a fresh iteration. An empty view object leaves the selection unchanged.
 */
public void setSelectedRowOnPageLoad(){
    MyRequestAMImpl am = (MyRequestAMImpl)getRequestApplicationModule();    
    if(am != null){            
        ViewObject requestSummaryViewObj = am.getRequestSummary1();    
        if(requestSummaryViewObj.hasNext()){
                Row row = requestSummaryViewObj.next();
            if(row != null)
                setSelectedRow(row);
            
        }        
    }    
}

    public boolean isFliterServersLinkRendered() {
        return fliterServersLinkRendered;
    }

    /**
     * Status values exposed so the page can compare a row's Status against them.
     */
    public String getRequestSuccessString(){
        return Request.RequestStatus.SUCCESS.getValue();
    }
    
    public String getRequestPartialSuccessString(){
        return Request.RequestStatus.PARTIAL_SUCCEEDED.getValue();        
    }
    
    /**
     * Reads the selected bean, so it reflects the stored end date rather than an edit not yet
     * saved.
     */
    public Date getRequestEndDate() {
        if (seldRequestBean != null) {
            return seldRequestBean.getRequestEndDate();
        }
        return null;
    }

    public void setRequestEndDate(Date endDate) {
        this.requestEndDate = endDate;
    }
    
    /**
     * Keeps the request's start date and timezone and rebuilds only the lifetime. If the
     * indefinite option is chosen or no date is given, endDateTime stays null. A failure is rolled
     * back and rethrown, and then the list is not refreshed.
     */
    public void processModifyRequestEndDate() throws Exception{
        String methodName = "processModifyRequestEndDate()";
        Connection conn = null;
        try{
            conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();          
            RequestManager requestManager = RequestManager.getInstance();
            Request request = requestManager.getRequest(new Integer(seldRequestBean.getRequestId()));
            Request.RequestLifeTime lifeTime = request.getLifeTime();
            Date startDate = lifeTime.getStartDate();
            String timezoneRegion = lifeTime.getTimezoneRegion();
            
            // Both schedules use the request's own timezone region, so the chosen end date is
            // interpreted in that zone.
            TimeZoneInfo timeZoneInfo = new TimeZoneInfo(timezoneRegion);
            Schedule startDateTime = new Schedule(new Timestamp(startDate.getTime()),timeZoneInfo);
            Schedule endDateTime = null;
            if (definiteRequestEndDate && requestEndDate != null){
                endDateTime = new Schedule(new Timestamp(requestEndDate.getTime()),timeZoneInfo);
            }
            Request.RequestLifeTime newLifeTime = Request.RequestLifeTime.getInstance(startDateTime,endDateTime);
            request.setLifeTime(newLifeTime);
            requestManager.editRequestEndDate(request);
            SSAModelUtil.performTransactionManagement(conn, "job", methodName);                                    
        }catch (Exception e){
            SSAModelUtil.performRollback(conn, methodName);
            s_logger.severe("Error occurred while modifying request end date ", e);
            throw e;
        }      
        initializeAllRequestData();
    }
    
     /**
      * Inverted view of definiteRequestEndDate for the indefinite option.
      */
     public boolean isIndefiniteRequestEndDate() {
        return !definiteRequestEndDate;
    }

    public void setIndefiniteRequestEndDate(boolean value) {
        definiteRequestEndDate = !value;
    }
        
    public boolean isDefiniteRequestEndDate() {
        return definiteRequestEndDate;
    }
    
    public void setDefiniteRequestEndDate(boolean value) {
       definiteRequestEndDate = value;
    }
    
        
    /**
     * Order matters: the current end date is loaded into the bean first, then the maximum. The
     * definite flag then follows the bean, so a request with a stored end date opens with the
     * definite option set.
     */
    public void initRequestEndDate(){
        initSelectedRequestEndDate();
        initSelectedRequestMaxEndDate();
        if (getRequestEndDate() != null) {
            definiteRequestEndDate = true;
        } else {
            definiteRequestEndDate = false;
        }        
    }
        
    /**
     * The date input is disabled while the indefinite option is chosen.
     */
    public boolean isDisabledDefiniteRequestEndDate(){
        return !definiteRequestEndDate;
    }
    
    public boolean isDisabledIndefiniteRequestEndDate(){
        // A null maxRequestEndDate (not yet set, or the request lookup failed) keeps indefinite
        // disabled. Long.MAX_VALUE marks a configuration with no
        // retirement period, so only then may the user pick an indefinite end date.
        return getMaxRequestEndDate() == null || getMaxRequestEndDate().getTime() != Long.MAX_VALUE;          
    }
    
    /**
     * Reads the current user's default retirement period. Example: a period of "0" gives new
     * Date(Long.MAX_VALUE), which enables the indefinite option. A positive period gives the start
     * date advanced by getTimestamp using the parsed unit code. The first parseInt runs outside
     * the try, so non-numeric text propagates to initRequestEndDate's caller.
     */
    private void initSelectedRequestMaxEndDate(){
        SSASetupRequestConfiguration config = SSARequestDataStore.getSSASetupRequestConfigurationByUserName(SSAModelUtil.getCurrentUserName()
                                                                                                     );                                                                                                                                                                                                                                               
        String length = config.getDefaultRetirementPeriod();                                                                                                                                               
        int timeNumber = Integer.parseInt( length );
        // Reset first so that a failed lookup below leaves null, which keeps the indefinite option
        // disabled.
        maxRequestEndDate = null;
        if(timeNumber > 0)
        {
            String uom = config.getDefaultRetirementPeriodUOM();
            int timeUom = Integer.parseInt( uom );
            try{                
                SSAModelUtil.initEmInternalSDKVirtualizationContext();
                RequestManager requestManager = RequestManager.getInstance();
                Request request = requestManager.getRequest(new Integer(seldRequestBean.getRequestId()));
                Request.RequestLifeTime lifeTime = request.getLifeTime();
                Date startDate = lifeTime.getStartDate();
                maxRequestEndDate = new Date(SSARequestDataStore.
                                     getTimestamp(new Timestamp(startDate.getTime()), timeNumber,timeUom).getTime());
            }catch(Exception e){
                s_logger.severe("Error occurred while getting maximum request end date ", e);
            }  
        }
        else{
            maxRequestEndDate = new Date(Long.MAX_VALUE);
        }                   
    }
     
    public Date getMaxRequestEndDate() {
        return maxRequestEndDate;
    }
    
    public String getCurrentReqName() {
        return this.currentReqName;
    }

    public void setCurrentReqName(String currentReqName) {
        this.currentReqName = currentReqName;
    }
    /**
     * Exposes the raw summary flag set by regionPreTask.
     */
    public boolean isM_summary() {
        return m_summary;
    }
}
