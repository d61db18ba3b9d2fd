package oracle.sysman.ssa.console.ui.home.region;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Class which handles the events generated on the view for Request region
 *
 */
public class MyRequestRegionViewBean {
	
	/**
	 * Compound client id, so findComponent on the dialog component resolves it relative to the
	 * naming container that holds "pc2".
	 */
	private static String REQ_SUMM_TBL_ID = "pc2:t2";
	
	/**
	 * Plain id matched against each component's own id by componentLookup, not a client id, so any
	 * component with id "t1" anywhere in the view matches first.
	 */
	private static String SERVERS_SUMMARY_TABLE_ID = "t1";

	/**
	 * Request-scope key set just before the servers table is added as a partial target, so that
	 * table's own code can see that this request asked it to refresh.
	 */
	private static String REFRESH_NEEDED = "refreshNeeded";
	
	private static Logger s_logger = Logger.getLogger(
			MyRequestRegionViewBean.class);

	private RichPopup editPopup = null;
	private String deleteReqStatusStr = null;
	
	public MyRequestRegionViewBean() {
		super();
	}

	/**
	 * A selection counts only when a bean exists and it carries a request id; an empty id string
	 * still counts as selected here.
	 */
	private boolean isAnyRowSelected(RequestSummaryBean requestSummaryBean) {
        if(requestSummaryBean !=null && requestSummaryBean.getRequestId() != null){
            return true;
        }else{
	        return false;
        }
	}
	/**
	 * Enabled exactly when isAnyRowSelected is true for the model's selected bean.
	 */
	public boolean isDeleteButtonEnabled(){

        //Get the current model data
        MyRequestRegionViewModelBean modelBean = getModel();
        
        //Get the selected request bean
        RequestSummaryBean requestSummaryBean = modelBean.
        		getSeldRequestBean();

        //isAnyRowSelected checks for null as well
        boolean rowSelected = isAnyRowSelected(requestSummaryBean);
        if(rowSelected ){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns the request details navigation outcome
     * @return request details flow id
     */
    public String getRequestDetailsType(){
        return "goto_ssa-template-request-details";
    }
    
    /**
     * Returns the view param object
     * @return View parameter object
     */
    public ViewParam getViewParam() {
        return SSAModelUtil.getViewParam();
    }
    /**
     * Method which is used for row selection in the table,
     * updates the selected row with the selection in the
     * view bean
     *
     * @param se The selection event
     */
    public void handleTableSelection(SelectionEvent se) {
    	
    	Row selectedRow = null;
    	
        // Get model bean
        MyRequestRegionViewModelBean model = getModel();
                
        //Set the selected row in the selection model
        Class[] paramTypes = {SelectionEvent.class};
        // One-element argument array matching paramTypes, so the EL method receives the selection
        // event itself.
        Object[] eventType = {se};
        String expr = "#{bindings.RequestSummary1.collectionModel.makeCurrent}";
        // The iterator's current row must be moved first; otherwise bindings read afterwards would
        // still point at the previously current row.
        AdfUtil.invokeEL(expr, paramTypes, eventType);

        //Get the selected row and set it in view model
        List selectedRows = TableUtilBean.getSelectedRowData(se);
        // With no selected rows the model keeps its previous selection instead of being cleared.
        if ((selectedRows != null) && (!selectedRows.isEmpty()))
        {
            // Only the first selected row is used, so a multi-row selection acts as a single
            // selection.
            JUCtrlHierNodeBinding selectedNode = (JUCtrlHierNodeBinding) selectedRows.get(0);
            //Now get the selected row
            selectedRow = selectedNode.getRow();
            //Now update the model with the selected row
            model.setSelectedRow(selectedRow);
        }
    }

    /**
     * This method returns the name of the currently selected request,
     * or an empty string if no request is selected.
     *
     * @return the selected Request Name
     */
    public String getCurrentReqName() {
        String requestName;
        RequestSummaryBean reqSummaryBean = getModel().getSeldRequestBean();
        if (reqSummaryBean != null) {
            requestName = reqSummaryBean.getRequestName();
        } else {
            requestName = "";
        }

        return requestName;

    }

    /**
     * Deletes the selected request
     *
     * @param dialogEvent The dialog event
     */
    public void onDelete(DialogEvent dialogEvent) {
    	
        String reqName = "";
        String reqId = "";
        String status = "";
        String summaryMsg = "";
        RequestSummaryBean bean = null;

        // Any outcome other than yes, including closing the dialog, deletes nothing and shows
        // nothing.
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
            MyRequestRegionViewModelBean model = getModel();
            //Get the REQUEST related details
            
            bean = model.getSeldRequestBean();
            
            try {
                // Delete the request
                if (bean != null) {
                	
                    // The name is stored before deletion, because processDeleteRequest clears the
                    // selected bean and the confirmation popup still needs the name.
                    model.setCurrentReqName(bean.getRequestName());
                    String deleteReqStatus = model.processDeleteRequest();
                    // Status codes are compared as strings. A status not listed here leaves
                    // deleteReqStatusStr holding whatever message the previous delete set.
                    if ("SUCCESSFUL".equalsIgnoreCase(deleteReqStatus)) {
                    	deleteReqStatusStr =  SSAModelUtil.
                        getStringFromResourceBundle(
                        "SSA_REQS_DELETE_SUCCESSFUL_CONFIRM");
                    }else if("1013".equalsIgnoreCase(deleteReqStatus)) {
                    	deleteReqStatusStr =  SSAModelUtil.
                        getStringFromResourceBundle(
                        "SSA_REQ_DELETE_FAILED_1013_CONFIRM");
                    }else if("1016".equalsIgnoreCase(deleteReqStatus)) {
                    	deleteReqStatusStr =  SSAModelUtil.
                        getStringFromResourceBundle(
                        "SSA_REQ_DELETE_FAILED_1016_CONFIRM");
                    }else if("1015".equalsIgnoreCase(deleteReqStatus)) {
                    	deleteReqStatusStr =  SSAModelUtil.
                        getStringFromResourceBundle(
                        "SSA_REQ_DELETE_FAILED_1015_CONFIRM");
                    }else if("1009".equalsIgnoreCase(deleteReqStatus)) {
                    	deleteReqStatusStr =  SSAModelUtil.
                        getStringFromResourceBundle(
                        "SSA_REQ_DELETE_FAILED_GENERIC_CONFIRM");
                    }
                    // The popup is looked up relative to the dialog component, so "p2" must sit in
                    // the same naming container as the dialog.
                    final UIComponent comp = dialogEvent.getComponent();
                    UIComponent component = comp.findComponent("p2");
                    
                    if (component instanceof RichPopup) {
                    	RichPopup popup = (RichPopup) component;
                    	final RichPopup.PopupHints hints = new RichPopup.PopupHints();
                    	popup.show(hints);
                    }
                    
                    // The table is refreshed after the popup is shown, so the deleted row's
                    // selection is cleared in the same partial response.
                    refreshTableData(dialogEvent);
                }                
            }
            catch (Exception exp) {
                // Every failure, whether during delete, popup lookup or refresh, ends in this one
                // generic error dialog.
                s_logger.severe("Error occured while deleting Request", exp);
                summaryMsg = SSASetupViewHelper.
                        getSsaUiRscBundleMsgFromId(
                                "SSA_REQ_SUMMRY_ERR_MSG");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                           summaryMsg,
                                           summaryMsg, false);
            }
        }
    }

    /**
     * Stores the request id and the tab to disclose for the servers page
     * and returns the navigation outcome to it
     * @return the servers page navigation outcome
     */
    public String getServerPage() {
        // Only meaningful while EL "row" is bound, that is, when this runs as an action from
        // inside a table row.
        String requestId = (String) AdfUtil.evaluateExpression("#{row.requestId}", String.class);
        String disclosedTabName = "ssa-my-servers";
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // The request id is passed through the inter-page message bean, so the servers page must
        // read it under the same key, "requestId".
        ipmBean.getParams().put("requestId", requestId);
        ipmBean.getParams().put("disclosedTabName", disclosedTabName);
        return "goto_ssa-filtered-my-server";
    }

    /**
     * Looks up the component with the given id starting from the view root
     * @param compId id of the component to look up
     * @return UIComponent component instance if found else null
     */
    private UIComponent componentLookupFromRoot(String compId) 
    {
        UIComponent comp = null;
        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null)
        {
            UIComponent root = facesContext.getViewRoot(); 
            comp = componentLookup(root,compId);
        }
        return comp;
    }

    /**
     * Depth-first search over facets and children. It returns the first match in traversal order,
     * or null when no component has the id.
     */
    private UIComponent componentLookup(UIComponent parent, String compId ) 
    {
        //if the parent itself is the component , return it
        if (compId.equals(parent.getId()))
        {
            return parent;
        }
        
        //else recurse into the tree
        UIComponent child = null;
        UIComponent comp = null;
        
        // Children are checked before recursing into each one, so a direct child with the id wins
        // over a deeper one. The loop also stops once comp is found.
        for (Iterator children = parent.getFacetsAndChildren(); children.hasNext() && comp == null; )
        {
            child = (UIComponent) children.next();
            if (compId.equals(child.getId())) 
            {
                comp = child;
                break;
            }
            comp = componentLookup(child, compId);
            if (comp != null)
            {
                break;
            }
        }
        return comp;
    }

 // refresh the servers summary table for any changes in the request summary
    private void refreshServersTable()
    {
      MyRequestRegionViewModelBean modelBean = getModel(); 
	  
      // Only in summary mode does the servers table share the page and need an explicit refresh.
      boolean summary = modelBean.isM_summary();
   
      //partially refresh the table whenever this class is being used in summary mode
      if(summary)
      {
        //lookup for the servers table from the view root
    	  UIComponent serversTable = componentLookupFromRoot(SERVERS_SUMMARY_TABLE_ID);
        //the servers table is not refreshed automatically, so a manual
        // partial target addition is needed here
    	  if(serversTable != null) 
    	  {
    		  // The flag must be set before the partial target is added, so it is visible during
    		  // this request's render.
    		  ADFContext.getCurrent().getRequestScope().put(REFRESH_NEEDED,Boolean.TRUE);    		  
    		  AdfUtil.addPartialTarget(serversTable);
    	  }
      }
    }
    
    
    /**
     * Method which refreshes the partial data
     *
     * @param dialogEvent The dialog object
     */
    private void refreshTableData(DialogEvent dialogEvent) {
        // Find the request summary table, clear the selected row keys
        // and refresh its container to get the latest summary
        
        final UIComponent comp = dialogEvent.getComponent();
       
        // "pc2" is refreshed as a whole, not just the table, so the toolbar state, such as the
        // delete button, is re-evaluated too.
        UIComponent comp2 = comp.findComponent("pc2");
        // This cast assumes the component exists and is a RichTable; a missing one causes a
        // NullPointerException in rt.getSelectedRowKeys().
        RichTable rt = (RichTable)comp.findComponent(REQ_SUMM_TBL_ID);
        RowKeySet rks = rt.getSelectedRowKeys();
        if (rks != null) {
            rks.clear();
            // The cleared set is written back so the table drops its selection and no deleted or
            // stale row stays highlighted.
            rt.setSelectedRowKeys(rks);
        }
        
        AdfUtil.addPartialTarget(comp2);
    }

    /**
     * Returns the bean object for MyRequestRegionViewModelBean
     * @return MyRequestRegionViewModelBean model bean
     */
    private MyRequestRegionViewModelBean getModel()
    {
    							
        MyRequestRegionViewModelBean model = null;
        // The EM object store is tried first, with EL resolution as the fallback. The result can
        // still be null, and callers dereference it without checking.
        model = (MyRequestRegionViewModelBean) EMObjectUtil.getEMObject("pageFlowScope.my_request_region_view_model");

        if (model == null)
        {
            model = (MyRequestRegionViewModelBean) AdfUtil.resolveVariable("pageFlowScope.my_request_region_view_model");
        }
        
        return model;
    }
    

    /**
     * Returns the timezone object
     * @return TimeZone object
     */
    public TimeZone getTimeZone(){
        String dtz = NLSUtil.getDefaultTimeZone();
        TimeZoneInfo defaultTZ  = new TimeZoneInfo(dtz);
        // The default NLS zone string is turned into a region id; java.util.TimeZone falls back to
        // GMT if it does not recognise the id.
        return TimeZone.getTimeZone(defaultTZ.getTimezoneRegion());
    }

    /**
     * Returns the locale object
     * @return Locale object
     */
    public Locale getLocale(){
        return SSAModelUtil.getLocale();
    }

    
    /**
     * Returns the date pattern string
     * @return String date pattern string
     */
    public String getDateTimePattern(){

        // Get the default format pattern and ensure y is in there 4 places
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, getLocale());
        // Casting assumes the locale's DateFormat is a SimpleDateFormat, which is true for the
        // JDK's standard providers.
        df = this.get4YearFormat((SimpleDateFormat)df);
        String pattern = ((SimpleDateFormat)df).toPattern();
        // A general time zone suffix is added, for example "M/d/yyyy h:mm:ss a z".
        pattern = pattern + " z";
        return pattern;
    }

    /**
     * Widens the first unquoted run of 'y' to four letters, for example "M/d/yy h:mm a" becomes
     * "M/d/yyyy h:mm a". Patterns with no unquoted y, or with 4 or more, come back as the same
     * instance.
     */
    private SimpleDateFormat get4YearFormat(SimpleDateFormat format) {
        String formatPattern = format.toPattern();
        int patternLen = formatPattern.length();
        int firstYIndex = -1;
        int yCount = 0;
        boolean inQuotes = false;
        for (int currCharIndex = 0; currCharIndex < patternLen; ++currCharIndex) {
            char currChar = formatPattern.charAt(currCharIndex);
            switch (currChar) {
            case 'y':
                if (!inQuotes) {
                    if (firstYIndex < 0) {
                        // Only the first y position is recorded, but yCount totals every unquoted
                        // y. Scattered y's are therefore padded at the first position only.
                        firstYIndex = currCharIndex;
                    }
                    ++yCount;
                    break;
                }
                break;
            case '\'':
                if (inQuotes) {
                    int nextCharIndex = currCharIndex + 1;
                    // a doubled quote inside a quoted section is an escaped quote
                    if (nextCharIndex < patternLen && '\'' == formatPattern.charAt(nextCharIndex)) {
                        // The second quote of the pair is skipped so that it does not end the
                        // quoted section.
                        ++currCharIndex;
                        break;
                    }
                    inQuotes = false;
                    break;
                } else {
                    inQuotes = true;
                    break;
                }
            }
        }
        if (yCount > 0 && yCount < 4) {
            int i;
            // Capacity is sized for the padding, for example 2 y's become length plus 2.
            StringBuffer newFormatPattern = new StringBuffer(patternLen + (4 - yCount));
            if (firstYIndex > 0)
                newFormatPattern.append(formatPattern.substring(0, firstYIndex));
            for (i = yCount; i < 4; ++i)
                newFormatPattern.append('y');
            if (firstYIndex < patternLen)
                newFormatPattern.append(formatPattern.substring(firstYIndex, patternLen));
            // The new format uses getLocale(), which could differ from the locale the input format
            // was built with.
            format = new SimpleDateFormat(newFormatPattern.toString(), getLocale());
        }
        return format;
    }

    	
    public String onEdit() {   	
        MyRequestRegionViewModelBean model = getModel();
        // End-date state is set up before the popup renders, so the radio buttons open with the
        // right selection.
        model.initRequestEndDate();
        
        final RichPopup.PopupHints ph = new RichPopup.PopupHints();
        // Requires the popup binding to be set through setEditPopup; otherwise this throws a
        // NullPointerException.
        editPopup.show(ph);       
        return null;
    } 
 
    public void setEditPopup(RichPopup editPopup) {
        this.editPopup = editPopup;
    }

    public RichPopup getEditPopup() {
        return editPopup;
    }    

    public Date getRequestEndDate() {
    	MyRequestRegionViewModelBean model = getModel();
        return model.getRequestEndDate();
    }
    
    public Date getCurrentDate() {
        return new Date();
    } 
    
    public Date getMaxRequestEndDate() {
    	MyRequestRegionViewModelBean model = getModel();
        return model.getMaxRequestEndDate();
    } 
    
    public void setRequestEndDate(Date endDate) {
    	MyRequestRegionViewModelBean model = getModel();
    	model.setRequestEndDate(endDate);
    } 

    public void onModifyRequestEndDate(DialogEvent dialogEvent) {

        // Only OK applies the change; any other outcome leaves the model untouched.
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {       	
        	
            String summaryMsg = "";
            
            MyRequestRegionViewModelBean model = getModel();
            try {
            	// modify request end date
                model.processModifyRequestEndDate(); 
                // refresh servers page
                refreshServersTable();
                // refresh requests page
                refreshTableData(dialogEvent);
            }
            catch (Exception e) {
                s_logger.severe("Error occured while editing Request", e);
                summaryMsg = SSASetupViewHelper.
                        getSsaUiRscBundleMsgFromId(
                                "SSA_REQ_SUMMRY_EDIT_ERR_MSG");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                           summaryMsg,
                                           summaryMsg, false);
            }
        }
    }

	public String getDeleteReqStatusStr() {
		return deleteReqStatusStr;
	}
}
