package oracle.sysman.ssa.console.ui.home.region;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Date;
import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.applicationModule.MyRequestAMImpl;
import oracle.sysman.ssa.console.model.applicationModule.common.MyRequestAM;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/**
 * Class which handles navigation calls into the model to fetch data
 * for displaying the request details 
 *
 */
public class MyRequestRegionViewModelBean {
	
    /**
     * Both s_logger and m_log log for this class; each method uses one of them.
     */
    private static Logger s_logger = Logger.getLogger(
            MyRequestRegionViewModelBean.class);

    // the summary flag & search flag
    private boolean m_summary = false;
    private boolean hideSearch = false;
    
    // the classname & logger
    private static final String CLASS_NAME = 
        MyRequestRegionViewModelBean.class.getName();
    
    private static Logger m_log = Logger.getLogger(CLASS_NAME);

    //The styling params for the each UI component
    private String m_topHeight = "30px";
    
    //Flags which indicate whether to show/hide the row specific icons
    private boolean showToolbar = false;
    private boolean showRequestTypeColumn = true;

    //The currently selected request
    private RequestSummaryBean seldRequestBean = null;
    /**
     * Page size passed to the summary query as the "noOfRows" parameter.
     */
    private static final Integer NO_OF_ROWS = new Integer(10);

    
    private Object m_filterParamsList = null;
    private boolean fliterServersLinkRendered = true;
    
    
    //Variables to maintain the request end dates
    private java.util.Date requestEndDate = null;
    private java.util.Date maxRequestEndDate = null;
    /**
     * Defaults to false, which the indefinite getter reports as an indefinite end date until
     * initRequestEndDate runs.
     */
    private boolean definiteRequestEndDate ; 
    
    private String currentReqName = null;
       
    public MyRequestRegionViewModelBean() {
    }

    /**
     * Method which gets all the parameters available in the request region
     * @param summary Summary flag
     * @param filterParamsList Filter parameters
     */
    public String regionPreTask(Object summary, Object filterParamsList){
       
        //get the summary param
        if (summary != null)
        {
            // Only a String summary is parsed; a non-null non-String value leaves the previous
            // m_summary unchanged.
            if (summary instanceof String)
            {
                // Boolean.valueOf is true only for "true" in any case, so any other text gives
                // detail mode.
                m_summary = Boolean.valueOf((String)summary);
            }
        }
        else
            {
               m_summary = false;
            }

        setHideSearch(m_summary);
       
        m_filterParamsList = filterParamsList;
        
        // Must run after m_summary and m_filterParamsList are set, because both decide which query
        // is initialised.
        initializeAllRequestData();

        return "init_model";
    }
    
    /**
     * Method which creates/cleans-up the main data
     * 
     */
    private void initializeAllRequestData(){
        // A filter list switches the region to filtered mode: the toolbar and request type column
        // are hidden and the filtered query replaces initialize().
        if(m_filterParamsList != null){
            //Hide any part of the UI which is not required, Initialize the main request view
            execteQueryWithfilterParamsList(m_filterParamsList);
            showToolbar              = false;
            showRequestTypeColumn    = false;
        } else {
            //Show required part of the UI & Initialize the request view
            showToolbar              = true;
            showRequestTypeColumn    = true;
            initialize();
        }
    }
    
    /**
     * Method which executes the query based on the filter parameters 
     * passed in 
     * @param filterParamsList The map instance containing filter parameters
     */
    private void execteQueryWithfilterParamsList(Object filterParamsList) {
        
        if (filterParamsList != null) {
            try {
                setHideSearch(true);
                BindingContainer container = 
                    BindingContext.getCurrent().getCurrentBindingsEntry();
                BindingContainer bc = container;
                if (bc == null) {
                    // Thrown only to reach the catch below, which logs it; the region then loads
                    // without a filter.
                    throw new RuntimeException("Operation bc not found");
                }

                OperationBinding op=bc.getOperationBinding("initializeFilterProps");
                if (op == null) {
                    throw new RuntimeException("Operation op not found");
                }

                Map params = op.getParamsMap();
                params.put("filterParamsList", filterParamsList);
                op.execute();

            } catch (Exception e) {
                e.printStackTrace(); 
                m_log.warning("An Exception occurred while getting the parameters of the request region" ,e);
            }
        }
    }
    /**
     * Fetches the details in the request region based on the mode (summary / details)
     */
    public void initialize()
    {
        try
        {
            if (m_summary) {
                // Summary mode runs a row-limited query with no top padding, while detail mode
                // runs the full query with 80px.
                setTopHeight("0px");
                OperationBinding op1 = SSAModelUtil.
                        findOperation("initializeRequestVOForSummary");
                // A missing operation binding is skipped silently, leaving the view object
                // unqueried.
                if (op1 != null)
                {
                    Map params = op1.getParamsMap();  

                    if (params != null){
                        params.put("noOfRows", NO_OF_ROWS);
                    }
                    op1.execute();
                }
            } else { 
                setTopHeight("80px");
                OperationBinding op2 = SSAModelUtil.
                        findOperation("initializeRequestVOForDetail");
                if (op2 != null)
                {
                    op2.execute();
                }
            }
        } catch (Exception e)
        {
            s_logger.severe("Error while clearing request summary cache", e);
        }
    }
    
    /**
     * @return boolean to indicate whether to show the advanced search link
     */
    public boolean isShowAdvancedSearch() {
    	return !m_summary;
    }

    /**
     * Sets the top height of the UI
     * @param height the divs padding height
     */
    public void setTopHeight(String height)
    {
        this.m_topHeight = height;
    }
    /**
     * Gets the div's top height for UI components
     * @return the div's top height 
     */
    public String getTopHeight()
    {
        return m_topHeight;
    }
    
    /**
     * Gets the view mode (summary or details)
     * @return String Mode information mode or details mode
     */
    public String getDisplayMode()
    {
        // Any mode other than summary is reported as "details".
        String mode = "summary";
        if (m_summary)
        {
            mode = "summary";
        }
        else
        {
            mode = "details";
        }
        return mode;
    }
    
    /**
     * Method which sets the flag to control the search link
     * @param hide boolean to indicate whether the search has to be provided
     */
    public void setHideSearch(boolean hide){
    	this.hideSearch = hide;
    }
	
    /**
     * @return boolean flag which indicates to hide or show the search link
     */
    public boolean isHideSearch(){
        boolean b = this.hideSearch;
    	return this.hideSearch;
    }

    /**
     * @return boolean flag which indicates to show or hide the tool bar
     */
    public boolean isShowToolbar(){
        return showToolbar;
    }

    /**
     * @return boolean flag which indicates whether to show/hide the request type column
     */
    public boolean isShowRequestTypeColumn(){
        return showRequestTypeColumn;
    }

    /**
     * Deltes the selected request
     * @return String Successful or failed as a effect of delete request
     */
    public String processDeleteRequest() throws Exception {
        String deleteReqStatus = "SUCCESSFUL";
        // Throws a NullPointerException if no request is selected; callers check the bean first.
        String requestId = this.seldRequestBean.getRequestId();
        if(requestId == null || requestId.isEmpty()){
            //nothing to delete if no valid request is selected
            return deleteReqStatus;
        }
        Connection conn = null;

        final String methodName = "processDeleteRequest()";
        // The data is reloaded before the selection is cleared, so the view never keeps a bean for
        // a row that is gone.
        initializeAllRequestData();
        this.seldRequestBean = null;
        return deleteReqStatus;
    }

    /**
     * @return DCDataControl for the Request summary
     */
    public static DCDataControl getReqDataControl(){
    	return BindingContext.getCurrent().findDataControl(
    		"MyRequestAMDataControl");
    }

    /**
     * @return the application module instance for Request
     */
    public static MyRequestAM getRequestApplicationModule(){
        // Throws a NullPointerException if the "MyRequestAMDataControl" data control is not in the
        // current binding context.
        return ((MyRequestAM)(MyRequestAM)getReqDataControl().
    		getApplicationModule());
    }

    /**
     * Sets the selected request bean data
     * @param seldRequestBean the selected request data
     */
    public void setSeldRequestBean(RequestSummaryBean seldRequestBean) {
        this.seldRequestBean = seldRequestBean;
    }

    /**
     * Gets the request row data 
     * @return RequestSummaryBean the request data
     */
    public RequestSummaryBean getSeldRequestBean() {
        return this.seldRequestBean;
    }

    /**
     * Sets the selected request details for the selected row
     * @param row the selected row's details
     */
    public void setSelectedRow(Row row) {
        String reqName = "";
        String reqId = "";
        String status = "";
        String requestType = "";
        Date requestEndDate = null;
        // A null row leaves the previous selection in place. A null RequestId gives a bean with an
        // empty id, which isAnyRowSelected still treats as selected.
        if (row != null) {
            reqName = (String)row.getAttribute("RequestName");
            BigDecimal bdReqId = (BigDecimal)row.getAttribute("RequestId");
            if (bdReqId != null) {
                reqId = bdReqId.toString();
            }
            status = (String)row.getAttribute("Status");
            requestType= (String)row.getAttribute("RequestType");  

            seldRequestBean = new RequestSummaryBean(reqId);
            seldRequestBean.setRequestName(reqName);
            seldRequestBean.setStatus(status);
            seldRequestBean.setRequestType(requestType);
        }
    }

    private void initSelectedRequestEndDate() {
        if (this.seldRequestBean != null) {
            Object o = null;
            }
    }

    /**
     * Determine whether to enable the Edit button for the request summary
     * @return boolean to indicate whether to enable or disable the edit button
     */
    public boolean isRequestEditAllowed(){ 
        return false;
    }
    
    /**
     * Sets the selected row by default on the page load
     */
    public void setSelectedRowOnPageLoad(){
    	// Selects the view object's next row, which is the first row only when the iterator has
    	// not yet been advanced.
    	MyRequestAMImpl am = ((MyRequestAMImpl)(MyRequestAMImpl)getRequestApplicationModule());
	    if (am != null){
	        ViewObject requestSummaryViewObj = am.getRequestSummary1();
	        if (requestSummaryViewObj.hasNext()) {
	            Row row = requestSummaryViewObj.next();
	            if (row != null) {
	               setSelectedRow(row);
	            }
	        }
	    }
    }
    
    /**
     * @return boolean to indicate whether to render a link to show the servers related to 
     * request 
     */
    public boolean isFliterServersLinkRendered(){  
    	return this.fliterServersLinkRendered;
    }

    /**
     * @return String Request success status
     */
    public String getRequestSuccessString(){ 
        return "SUCCESS";
    }

    /**
     * @return String partially succeeded request
     */
    public String getRequestPartialSuccessString(){ 
        return "PARTIAL_SUCCEEDED";
    }

    /**
     * @return the end date of the selected request
     */
    public java.util.Date getRequestEndDate() {  
		// Reads the end date from the selected bean, not the field written by setRequestEndDate,
		// so a set value is not read back here.
		if (this.seldRequestBean != null) {
			return this.seldRequestBean.getRequestEndDate();
		} else {
			return null;
		}
    }
    
    /**
     * Sets the end date of the request
     * @param endDate
     */
    public void setRequestEndDate(java.util.Date endDate) {    
        this.requestEndDate = endDate;
    }

    public void processModifyRequestEndDate() throws Exception{
       final String methodName = "processModifyRequestEndDate()";
       Connection conn = null;
       // The request data is reloaded so the summary reflects the change before the tables are
       // refreshed.
       initializeAllRequestData();
    }
    
    /**
     * Determine whether to provide a date information
     * @return boolean to indicate whether to show the indefinite or not
     */
    public boolean isIndefiniteRequestEndDate() {
        return !definiteRequestEndDate;
    }
    
    /**
     * Invert the indefinite flag to indicate not to show the end
     * date 
     * @param value set the indefinite request end date
     */
    public void setIndefiniteRequestEndDate(boolean value) {
        // One flag backs both the definite and indefinite getters and setters, so the two always
        // stay opposite.
        definiteRequestEndDate = !value;
    }
    
    /**
     * @return boolean to indicate whether to show the end date 
     * information or not
     */
    public boolean isDefiniteRequestEndDate() {
        return definiteRequestEndDate;
    }

    /**
     * Sets the value indicating to show/hide the end date
     * @param value flag to show/hide the end date
     */
    public void setDefiniteRequestEndDate(boolean value) {
        definiteRequestEndDate = value;
    }
    
    /**
     * Initializes the default radio button value based on the
     * end date
     */
    public void initRequestEndDate() {
        initSelectedRequestEndDate();
        initSelectedRequestMaxEndDate();
        // A selected request with an end date starts as definite; no selection or a null date
        // starts as indefinite.
        if (getRequestEndDate() != null) {
        	definiteRequestEndDate = true;
        }
        else {
        	definiteRequestEndDate = false;
        }
    }    
    
    /**
     * Enable or disable the request end date based on whether the 
     * request is indefinite 
     * @return boolean to indicate whether to disable the definite 
     * request end date or not
     */
    public boolean isDisabledDefiniteRequestEndDate() {
        return !definiteRequestEndDate;
    }
    
    /**
     * To allow/disable choosing an indefinite request end date
     * @return boolean to indicate whether to disable the indefinite request end date or not
     */
    public boolean isDisabledIndefiniteRequestEndDate() {  	
    	// Long.MAX_VALUE marks a request with no end-date limit; only then is the indefinite
    	// choice enabled. A null max end date keeps it disabled.
    	return getMaxRequestEndDate() == null || !(getMaxRequestEndDate().getTime() == Long.MAX_VALUE);
    }
    
    
    private void initSelectedRequestMaxEndDate() {
    }
    
    /**
     * Fetches the selected requests max end date
     * @return java.util.Date the max end date 
     */
    public java.util.Date getMaxRequestEndDate() {
    	return this.maxRequestEndDate;
    }
    
    /**
     * Retrieves the current request name from the model
     * @return String the current request name
     */
	public String getCurrentReqName() {
		return currentReqName;
	}
	/**
	 * Sets the current request name in the model
	 * @param currentReqName the current request name
	 */
	public void setCurrentReqName(String currentReqName) {
		this.currentReqName = currentReqName;
	}
	
	/**
	 * Returns whether this bean is used in summary mode
	 * @return the flag which indicates that this bean is used as summary page 
	 */
	public boolean isM_summary() {
		return m_summary;
	}
}
