/*
 * Backs the request list region: it caches the selected request row in a page-flow-scoped model
 * bean and routes to detail and edit pages by request type and status. Deleting a request and
 * changing its end date run after a dialog is confirmed, then refresh the affected tables by
 * partial rendering. Date-time cells use a pattern built from the locale's short date and medium
 * time, widened to a four-letter year and given a time-zone suffix. The delete and edit handlers
 * read the request the model holds as selected, so a row must have been selected first.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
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

public class MyRequestRegionViewBean {
  /**
   * Resolved relative to the dialog component with findComponent, so the "pc2" container prefix
   * must match the page layout.
   */
  private static String REQ_SUMM_TBL_ID = "pc2:t2";
  /**
   * Matched exactly against each component's unqualified id while searching from the view root.
   */
  private static String SERVERS_SUMMARY_TABLE_ID = "t1";
  /**
   * Key of a request-scope Boolean set to TRUE just before the servers table is added as a partial
   * target.
   */
  private static String REFRESH_NEEDED = "refreshNeeded";

  private static Logger                s_logger                              =
    Logger.getLogger(MyRequestRegionViewBean.class);

  private RichPopup editPopup;

  /**
   * Message chosen by onDelete for the delete outcome; it stays null until a delete returns a
   * handled status and keeps its earlier value when the status is unmatched.
   */
  private String                       deleteReqStatusStr                      =
    null;

  public MyRequestRegionViewBean() {
  }

  private boolean isAnyRowSelected(RequestSummaryBean requestSummaryBean) {
    // Returns false when no row is selected.
    if (requestSummaryBean != null && requestSummaryBean.getRequestId() != null) {
      return true;
    }
    return false;
  }

  public boolean isDeleteButtonEnabled() {
    MyRequestRegionViewModelBean modelBean = getModel();
    RequestSummaryBean requestSummaryBean = modelBean.getSeldRequestBean();
    boolean rowSelected = isAnyRowSelected(requestSummaryBean);
    if (rowSelected) {
      return true;
    }

    return false;
  }

  /**
   * Reads "requestType" from the inter-page parameters and maps it to a navigation outcome.
   * Assembly deployment and add-nodes requests share one detail page, and any other type,
   * including a missing one, falls back to the template request details outcome.
   */
  public String getRequestDetailsType() {
    String type = null;
    Map PARAMS = InterPageMessageBean.getCurrentInstance().getParams();
    String requestType = (String) PARAMS.get("requestType");

    if (RequestType.ASSEMBLY_DEPLOYMENT.getValue().equals(requestType)) {
      return "goto_ssa-request-detail";
    }

    if (RequestType.CLONE_GVM.getValue().equals(requestType)) {
      return "goto_ssa-request-detail-cloneVM";
    }

    if (RequestType.SAVE_GVM_AS_TEMPLATE.getValue().equals(requestType)) {
      return "goto_ssa-request-detail-saveGVMAsTemplate";
    }

    if (RequestType.SCALE_DOWN.getValue().equals(requestType)) {
      return "goto_ssa-request-detail-scale-down";
    }

    if (RequestType.SCALE_UP.getValue().equals(requestType)) {
      return "goto_ssa-request-detail-scale-up";
    }

    if (RequestType.UPDATE_GVM.getValue().equals(requestType)) {
      return "goto_ssa-request-detail-edit-gvm";
    }

    if (RequestType.ASSEMBLY_ADD_NODES.getValue().equals(requestType)) {
      return "goto_ssa-request-detail";
    }

    return "goto_ssa-template-request-details";
  }

  public ViewParam getViewParam() {
    return SSAModelUtil.getViewParam();
  }

  /**
   * The makeCurrent EL call runs first, so the binding's current row follows the table even when
   * the selected row list turns out empty. Only the first selected row is cached; an empty
   * selection returns early and leaves the previously cached row in the model.
   */
  public void handleTableSelection(SelectionEvent se) {
    Row selectedRow = null;
    MyRequestRegionViewModelBean model = getModel();

    Class[] paramTypes = { SelectionEvent.class };
    Object[] eventType = { se };

    String expr =
      "#{bindings.RequestSummary1.collectionModel.makeCurrent}";
    AdfUtil.invokeEL(expr, paramTypes, eventType);

    List selectedRows = TableUtilBean.getSelectedRowData(se);

    if (selectedRows == null || selectedRows.isEmpty()) {
      return;
    }

    JUCtrlHierNodeBinding selectedNode =
      (JUCtrlHierNodeBinding) selectedRows.get(0);
    selectedRow = selectedNode.getRow();

    // cache selected row
    model.setSelectedRow(selectedRow);
  }

  public String getCurrentReqName() {
    RequestSummaryBean bean =
      getModel().getSeldRequestBean();
    if (bean != null) {
      return bean.getRequestName();
    }
    return "";
  }

  /**
   * Acts only on a yes outcome with a selected request. The request name is stored on the model
   * before processDeleteRequest runs, and the returned status picks the message key, for example
   * "1016" selects SSA_REQ_DELETE_FAILED_1016_CONFIRM. Popup "p2" is then shown and the table
   * selection cleared; any exception skips both and shows the generic error dialog instead.
   */
  public void onDelete(DialogEvent dialogEvent) {
    String reqName = "";
    String reqId = "";
    String status = "";
    String summaryMsg = "";
    RequestSummaryBean bean = null;
    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
      MyRequestRegionViewModelBean model =
        getModel();
      bean = model.getSeldRequestBean();
      try {
        if (bean != null) {
          model.setCurrentReqName(bean.getRequestName());
          String deleteReqStatus = model.processDeleteRequest();
          // Comparing from the constant means a null status matches no branch and leaves
          // deleteReqStatusStr unchanged.
          if ("SUCCESSFUL".equalsIgnoreCase(deleteReqStatus)) {
            deleteReqStatusStr =
                SSAModelUtil.getStringFromResourceBundle("SSA_REQS_DELETE_SUCCESSFUL_CONFIRM");
          }
          else if ("1013".equalsIgnoreCase(deleteReqStatus)) {
            deleteReqStatusStr =
                SSAModelUtil.getStringFromResourceBundle("SSA_REQ_DELETE_FAILED_1013_CONFIRM");
          }
          else if ("1016".equalsIgnoreCase(deleteReqStatus)) {
            deleteReqStatusStr =
                SSAModelUtil.getStringFromResourceBundle("SSA_REQ_DELETE_FAILED_1016_CONFIRM");
          }
          else if ("1015".equalsIgnoreCase(deleteReqStatus)) {
            deleteReqStatusStr =
                SSAModelUtil.getStringFromResourceBundle("SSA_REQ_DELETE_FAILED_1015_CONFIRM");
          }
          else if ("1009".equalsIgnoreCase(deleteReqStatus)) {
            deleteReqStatusStr =
                SSAModelUtil.getStringFromResourceBundle("SSA_REQ_DELETE_FAILED_GENERIC_CONFIRM");
          }
          UIComponent comp = dialogEvent.getComponent();
          UIComponent component = comp.findComponent("p2");
          if(component instanceof RichPopup){
            RichPopup popup = (RichPopup) component;
            RichPopup.PopupHints hints = new RichPopup.PopupHints();
            popup.show(hints);
          }
          refreshTableData(dialogEvent);
        }
      } catch (Exception exp) {
        s_logger.severe("Error occured while deleting Request",
                        exp);
        summaryMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_REQ_SUMMRY_ERR_MSG");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryMsg,
                                  summaryMsg, false);
      }

    }
  }

  /**
   * The request id comes from the EL variable row, so this is meant to run from a table row. The
   * id and the servers tab name go into the inter-page parameters read by the filtered servers
   * page.
   */
  public String getServerPage() {
    String requestId =
      (String) AdfUtil.evaluateExpression("#{row.requestId}",
                                          String.class);
    String disclosedTabName = "ssa-my-servers";
    InterPageMessageBean ipmBean =
      InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("requestId", requestId);
    ipmBean.getParams().put("disclosedTabName", disclosedTabName);
    return "goto_ssa-filtered-my-server";
  }

  /**
   * Returns null when no FacesContext is current.
   */
  private UIComponent componentLookupFromRoot(String compId) {
    UIComponent comp = null;
    FacesContext facesContext = FacesContext.getCurrentInstance();
    if(facesContext != null) {
      UIComponent root = facesContext.getViewRoot();
      comp = componentLookup(root, compId);
    }
    return comp;
  }

  /**
   * Depth-first search over facets and children that returns the first component whose unqualified
   * id equals compId, or null. When the same id occurs in several naming containers, the first one
   * in traversal order wins.
   */
  private UIComponent componentLookup(UIComponent parent, String compId) {
    if(compId.equals(parent.getId())) {
      return parent;
    }
    UIComponent child = null;
    UIComponent comp = null;
    Iterator children = parent.getFacetsAndChildren();
    while(children.hasNext() && comp == null) {
      child = (UIComponent) children.next();
      if(compId.equals(child.getId())) {
        comp = child;
        break;
      }
      comp = componentLookup(child, compId);
      if(comp != null)
        break;
    }
    return comp;
  }
  
  /**
   * Refreshes only in summary mode and only when the servers table exists in the current view.
   */
  private void refreshServersTable() {
    MyRequestRegionViewModelBean modelBean = getModel();
    boolean summary = modelBean.isM_summary();
    if(summary) {
        
      UIComponent serversTable = componentLookupFromRoot(SERVERS_SUMMARY_TABLE_ID);
      if(serversTable != null) {
        ADFContext.getCurrent().getRequestScope().put(REFRESH_NEEDED, Boolean.TRUE);
        AdfUtil.addPartialTarget(serversTable);
      }
    }
  }

  /**
   * Clears the request table's selected row keys and re-renders its "pc2" container as a partial
   * target, so no row stays selected after a delete or edit.
   */
  private void refreshTableData(DialogEvent dialogEvent) {
    UIComponent comp = dialogEvent.getComponent();
    UIComponent comp2 = comp.findComponent("pc2");
    //Clear the selection from the table at the end
    RichTable rt = (RichTable)comp.findComponent(REQ_SUMM_TBL_ID);
    RowKeySet rks = rt.getSelectedRowKeys();
    if (rks != null) {
        rks.clear();
        rt.setSelectedRowKeys(rks);
    }
    AdfUtil.addPartialTarget(comp2);
  }

  /**
   * Tries the EMObjectUtil lookup first and falls back to EL resolution of the same
   * page-flow-scope name only when that returns null.
   */
  private MyRequestRegionViewModelBean getModel() {
    MyRequestRegionViewModelBean model = null;
    model = (MyRequestRegionViewModelBean)EMObjectUtil.getEMObject("pageFlowScope.my_request_region_view_model");
    if(model == null) {
      model = (MyRequestRegionViewModelBean)AdfUtil.resolveVariable("pageFlowScope.my_request_region_view_model");
    }

    return model;
  }

  //-----------------  Code used for rendering DateTime in table -----------------
  public TimeZone getTimeZone()
  {
    // The default time zone name is passed through TimeZoneInfo to get the region id that
    // java.util.TimeZone accepts.
    String dtz = NLSUtil.getDefaultTimeZone();
    TimeZoneInfo defaultTZ = new TimeZoneInfo(dtz);
    return TimeZone.getTimeZone(defaultTZ.getTimezoneRegion());
  }

  public Locale getLocale()
  {
    return SSAModelUtil.getLocale();
  }

  public String getDateTimePattern()
  {
    // Short date with medium time for the current locale; the cast below relies on this factory
    // returning a SimpleDateFormat.
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, getLocale());

    df = get4YearFormat((SimpleDateFormat)df);

    String pattern;

    pattern = ((SimpleDateFormat)df).toPattern();
    // For example, a locale pattern "M/d/yy h:mm:ss a" is widened to "M/d/yyyy h:mm:ss a", and
    // this step makes it "M/d/yyyy h:mm:ss a z".
    pattern = pattern + " z";
    return pattern;
  }

  // Widens an unquoted year field of one to three letters to four letters.
  private SimpleDateFormat get4YearFormat(SimpleDateFormat format)
  {
    String formatPattern = format.toPattern();
    int patternLen = formatPattern.length();
    int firstYIndex = -1;
    int yCount = 0;
    boolean inQuotes = false;
    // Single pass that tracks quoted literal text; inside quotes, a doubled quote is an escaped
    // quote and is skipped without ending the quoted span.
    for (int currCharIndex = 0; currCharIndex < patternLen; currCharIndex++)
    {
      char currChar = formatPattern.charAt(currCharIndex);
      switch (currChar)
      {
      case '\'':
        if (inQuotes)
        {
          int nextCharIndex = currCharIndex + 1;
          if ((nextCharIndex < patternLen) && ('\'' == formatPattern
                                                                       .charAt(nextCharIndex)))
          {
            currCharIndex++;
          }
          else
          {
            inQuotes = false;
          }
        }
        else
        {
          inQuotes = true;
        }
        break;
      // Counts every unquoted y and remembers where the first one is, even if the y's are not
      // contiguous.
      case 'y':
        if (!inQuotes)
        {
          if (firstYIndex < 0)
          {
            firstYIndex = currCharIndex;
          }
          yCount++;
        }
        break;
      }
    }
    // Patterns with no unquoted y, or with four or more, are returned unchanged.
    if ((yCount > 0) && (yCount < 4))
    {
      // Copies the text before the first y, adds enough y's to reach four, then appends everything
      // from the first y onward, original y's included. For "M/d/yy": firstYIndex is 4 and yCount
      // is 2, giving "M/d/" plus "yy" plus "yy", which is "M/d/yyyy".
      StringBuffer newFormatPattern = new StringBuffer(patternLen + 4 -
        yCount);
      if (firstYIndex > 0)
      {
        newFormatPattern.append(formatPattern.substring(0, firstYIndex));
      }
      while (yCount < 4)
      {
        newFormatPattern.append('y');
        yCount++;
      }
      if (firstYIndex < patternLen)
      {
        newFormatPattern.append(formatPattern.substring(firstYIndex,
                                                        patternLen));
      }
      format = new SimpleDateFormat(newFormatPattern.toString(), getLocale());
    }
    return format;
  }
  
  /**
   * Scheduled requests go to an edit page chosen by type: update GVM, scale up, or the general
   * editor. Any other status opens the end-date popup in place and returns null to stay on the
   * page. This needs a selected request and, for the popup, the editPopup binding set through
   * setEditPopup.
   */
  public String onEdit() {
    // get bean and current request status.
    MyRequestRegionViewModelBean model = getModel();
    String requestStatus = model.getSeldRequestBean().getStatus();
    if (Request.RequestStatus.fromValue(requestStatus).equals(Request.RequestStatus.SCHEDULED)) {
      String requestType = model.getSeldRequestBean().getRequestType();
      if (RequestType.UPDATE_GVM.getValue().equals(requestType)) {
        return "goto_ssa-edit-edit-gvm";
      } else if (RequestType.SCALE_UP.getValue().equals(requestType)) {
        return "goto_ssa_edit_scaleup_request";
      } else {
        return "goto_ssa_edit_request";
      }
    } else {
      // Init RequestEndDate dialog popup
      model.initRequestEndDate();  
      //Show EditPopup dialog       
      RichPopup.PopupHints ph = new RichPopup.PopupHints();
      editPopup.show(ph);
    }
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
  
  /**
   * Runs only on an ok outcome. After the model applies the new end date, the servers summary
   * table and the request table are both refreshed; an exception skips both refreshes and shows
   * the edit error dialog.
   */
  public void onModifyRequestEndDate(DialogEvent dialogEvent) {
    if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)){
      String summaryMsg = "";
      MyRequestRegionViewModelBean model = getModel();      
      try {
        model.processModifyRequestEndDate();
        refreshServersTable();
        refreshTableData(dialogEvent);
      } catch(Exception e) {
        s_logger.severe("Error occured while editing Request", e);
        summaryMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_REQ_SUMMRY_EDIT_ERR_MSG");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryMsg,
                                            summaryMsg, false);

      }
    }    
  }
  
  public String getDeleteReqStatusStr() {
    return deleteReqStatusStr;
  }

}
