/*
 * Drives a page segment where the user builds a table of target hosts for a provisioning
 * procedure, each with Oracle base, Oracle home, working directory, optional custom host and home
 * names, and credentials. All state lives in the TargetSelParam page-segment bean: its output
 * holds a list of TargetDataBean objects plus a GenDataObjectList table that prepareData rebuilds
 * from that list on every render. updateForm copies posted table fields back into the beans by row
 * index, validate checks them only for events named in the input, and handleEvent dispatches on
 * the event parameter. Popups carry data out and back through InterPageMessage bodies that the
 * matching return event consumes.
 */
package oracle.sysman.pp.common.ui.targetselection.controller;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetSelPageSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.TargetSelUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBeanNG;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtilNG;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelInput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.sourceselection.util.SourceSelectionUtil;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelAddColInputParam;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelCols;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDetails;
import oracle.sysman.pp.common.ui.targetselection.rb.TargetSelectionRBMsg;

import org.apache.log4j.Category;

public class TargetSelNgController extends PageSegmentHandler
{
  //~ Static fields/initializers

  Category LOGGER = Category.getInstance(TargetSelNgController.class);
  /**
   * Results of validateTgtDetails; validate treats any non-empty value other than SUCCESS, so both
   * WARN and ERROR, as a reason to publish the collected messages.
   */
  protected static final String   VALIDATE_SUCCESS                       = "SUCCESS";
  protected static final String   VALIDATE_ERROR                         = "ERROR";
  protected static final String   VALIDATE_WARN                          = "WARN";
  

  //~ Methods

  @Override
  protected PageForward prepareData(PageSegmentContext psc)
  {
    // Both the source-selection output and the input are read without null checks, so this segment
    // needs a fully populated TargetSelParam, including its nested source-selection parameter.
    HttpServletRequest request = psc.getHttpServletRequest();
    TargetSelParam            param        = (TargetSelParam) psc.getPageSegmentBean();
    TargetSelOutput outputParam = param.getTargetSelOutput();
    TargetSelInput inputParam = param.getTargetSelInput();
    SrcSelParam srcSelParam = inputParam.getSourceSelectionInputParam();
    SrcSelOutput srcSelOutputParam =srcSelParam.getSrcSelOutputParam();
    
    // The two dropdown option lists are rebuilt on every render and exposed as request attributes
    // for the JSP; their option values are the same constants compared in the event handlers and
    // validators.
    loadCredList(request);
    loadPathList(request);
    // Rows must be rebuilt from the beans before the popup-depth rewrite below, because that
    // rewrite edits strings inside the rows that loadTableData has just created.
    loadTableData(outputParam, srcSelOutputParam);
    // Row browse actions are built with a one-level "../page/" path by getRFEventName, so they are
    // only rewritten when the page is not using relative URLs.
    if(!inputParam.isRelativeUrl())
      setRowPopupDepth(outputParam.getTgtSelTable());
    request.setAttribute("customHostNameSelected", outputParam.getTargetSelDetails().getCustomHostNameSelected());
    request.setAttribute("customHomeNameSelected", outputParam.getTargetSelDetails().getCustomHomeNameSelected());
    request.setAttribute("agentCredSelected", outputParam.getTargetSelDetails().getAgentCredSelected());
    // The flag is negated so the JSP can show non-Windows-only inputs (such as the root
    // credential) when it is true; a missing source output or platform counts as not Windows.
    request.setAttribute("isNotWindows", !isProvOnWindows(srcSelOutputParam));
    // Forces the NG flag on the shared details bean as well as the request, so later code reading
    // the bean sees the same value the page used.
    outputParam.getTargetSelDetails().setIsNg("true");
    request.setAttribute("isNg",  outputParam.getTargetSelDetails().getIsNg());
    
    request.setAttribute("tgt_sel_output_param", outputParam);
    request.setAttribute("tgt_sel_input_param", inputParam);
    
    // Popup launch scripts are chosen last because they depend only on the input's relative-URL
    // setting, not on the rebuilt table.
    setPopupURL(request, inputParam);
    // Delegates to the framework so its default preparation still runs after this segment's
    // attributes are set.
    return super.prepareData(psc);
  }
  
  private void setPopupURL(HttpServletRequest request, TargetSelInput tgtInput)
  {
    // Default scripts post back two directories up; each opens a dialog window whose postback
    // carries the event name that handleEvent matches, such as handleTgtSelPopup.
    String addTgtUrl 	= "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleTgtSelPopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    String addRemCols = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=tgtSelAddRemoveCols\", \"lovWindow\", {width:750, height:400}, true, \"dialog\", \"\")";
    String stgLocEvent = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=stageLovPopUpEvent\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    
    // Use URLs relative to the current page when the input asks for it
    if(tgtInput.isRelativeUrl()){
      addTgtUrl = "openWindow(top, \"../page/rfs/postBackWithEvent$event=handleTgtSelPopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")" ;
      addRemCols = "openWindow(top, \"../page/rfs/postBackWithEvent$event=tgtSelAddRemoveCols\", \"lovWindow\", {width:750, height:400}, true, \"dialog\", \"\")" ;
      stgLocEvent = "openWindow(top, \"../page/rfs/postBackWithEvent$event=stageLovPopUpEvent\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    }
    
    // Required for rendering 'Add target' Button
    request.setAttribute("addBtnOnClickStr", addTgtUrl);
    //Required for rendering 'Add/Remove Columns Button
    request.setAttribute("addRemoveColsEvent", addRemCols);
    // Required for rendering Stage Location Lov Button
    request.setAttribute("stageLovEvent", stgLocEvent);
  }

  /**
   * Row browse buttons go up two directories, like the other popups, when URLs are not relative.
   */
  private void setRowPopupDepth(GenDataObjectList table)
  {
    // Keys of the three per-row browse actions whose script strings getRFEventName built with a
    // one-level path.
    String[] keys = { "TARGET_SELECTION_TABLE_ACTION_RFB_ORBASE", "TARGET_SELECTION_TABLE_ACTION_RFB_ORHOME", "TARGET_SELECTION_TABLE_ACTION_RFB_WORKDIR" };
    // The null check sits in the loop condition, so a missing table simply skips the loop.
    for (int i = 0; table != null && i < table.getMax(); i++)
    {
      DictionaryData row = (DictionaryData) table.getActualItem(i);
      for (String key : keys)
      {
        // Only String values are rewritten; a missing or non-string value is left as is. Example:
        // "openWindow(top, \"../page/rfs/..." becomes "openWindow(top, \"../../page/rfs/...".
        Object val = row.selectValue(null, key);
        if (val instanceof String)
          row.put(key, ((String) val).replace("\"../page/", "\"../../page/"));
      }
    }
  }

  /**
   * Renders the segment through its fixed JSP; the path is relative to the framework's page root.
   */
  @Override
  protected void render(PageSegmentContext psc) throws IOException, ServletException
  {
    psc.setFileName("common/targetselection/selecttargetng.jsp");
    super.render(psc);
  }

  @Override
  protected void updateForm(PageSegmentContext psCtx)
  {
    // Reads posted form data into the output beans; source output may stay null here because each
    // nesting level is null-checked, and isProvOnWindows then returns false.
    TargetSelParam            tgtSelParam        = (TargetSelParam) psCtx.getPageSegmentBean();
    HttpServletRequest request = psCtx.getHttpServletRequest();
    TargetSelOutput tgtOutput = tgtSelParam.getTargetSelOutput();
    SrcSelOutput srcOutput = null;
    TargetSelInput inputParam = tgtSelParam.getTargetSelInput();
    if(inputParam != null)
    {
      SrcSelParam srcSelParam = inputParam.getSourceSelectionInputParam();
      if(srcSelParam != null)
      {
          srcOutput = srcSelParam.getSrcSelOutputParam();
      }
    }
    // Row fields are copied first, so the Windows flag decides whether the root credential column
    // is read or mirrored from the Oracle home credential.
    saveToBean(request, tgtOutput, isProvOnWindows(srcOutput));
    
    // An empty or missing stage location is ignored, so a blank submit keeps the previously stored
    // location rather than clearing it.
    String stageLoc = request.getParameter("stageLocLOV");
    if(!DbCommonUtil.isNullOrEmpty(stageLoc))
    {
      if(!stageLoc.equals(tgtOutput.getTargetSelAdvParamDetails().getStageLocation()))
      {
        tgtOutput.getTargetSelAdvParamDetails().setStageLocation(stageLoc);
      }
    }
    // Same rule as the stage location: only a non-empty, changed value overwrites the stored
    // additional parameters.
    String additionalParamsVal = request.getParameter("additionalParms");
    if(!DbCommonUtil.isNullOrEmpty(additionalParamsVal))
    {
      if(!additionalParamsVal.equals(tgtOutput.getTargetSelAdvParamDetails().getAdditionalParameters()))
      {
        tgtOutput.getTargetSelAdvParamDetails().setAdditionalParameters(additionalParamsVal);
      }
    }
    super.updateForm(psCtx);
  }
  
  /**
   * True only when the source output exists, has a non-empty platform id, and ProvisioningUtil
   * reports that platform as Windows; every other case, including null input, yields false.
   */
  private boolean isProvOnWindows(SrcSelOutput srcOutput)
  {
    boolean isWindows = false;
    if(srcOutput != null)
    {
      String    aruID       = srcOutput.getPlatform();
      if(!DbCommonUtil.isNullOrEmpty(aruID) && ProvisioningUtil.isPlatformWindows(aruID))
      {
        isWindows = true;
      }
    }
    return isWindows;
  }

  @Override
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    // Dispatches one postback; the checks below are independent ifs rather than an else chain, so
    // an event string containing several markers would trigger each matching handler in order.
    HttpServletRequest        request        = psc.getHttpServletRequest();
    String                    event          = request.getParameter("event");
    String                    source         = request.getParameter("source");
    TargetSelParam param = (TargetSelParam) psc.getPageSegmentBean();
    // Without the bean there is nothing to update, so the event is logged and dropped with no
    // forward.
    if(param == null)
    {
      LOGGER.error("The target selection parameter cannot be null.");
      return null;
    }
    TargetSelInput inputParam = param.getTargetSelInput();
    TargetSelOutput outputParam = param.getTargetSelOutput();
    
    String   launchPageName             = null;
    PageForward               pageForward             = null;
    
    Procedure                 procedure              = inputParam.getProcedure();
    SrcSelParam srcSelParam = inputParam.getSourceSelectionInputParam();
    SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
    SrcSelInput SrcinputParam = srcSelParam.getSrcSelInputParam();
    
    // The prefix of the source-selection input is passed to getSourcePlatform along with the
    // chosen source's details.
    String    ProcedurePrefix = SrcinputParam.getPrefix();
    if(event != null)
    {
      // The source platform is computed for every non-null event, because the return-from-search
      // and path-change handlers both need it to fill default path details for new or re-enabled
      // rows.
      String srcPlatformId = SourceSelectionUtil.getSourcePlatform(procedure,
                                                                  srcSelOutput.getSoftwareLibraryDetails().getCmptData(),
                                                                  srcSelOutput.getSourceSelected(),
                                                                  srcSelOutput.getInstalledHomeDetails().getPlatform(),
                                                                  srcSelOutput.getStageLocationDetails().getPlatform(),
                                                                  ProcedurePrefix);
      // Opens the target search page; the returned URL carries the wrapper bean, and a null URL
      // leaves the forward null.
      if (event.equals("handleTgtSelPopup"))
      {
        launchPageName = handleDbInstHomePopup(psc.getHttpServletRequest(), inputParam);
        
        if(launchPageName == null)
        {
          pageForward = null;
        }
        else
        {
          pageForward = new PageForward(launchPageName, true);
        }
      }
      // Opens the remote file browser for the stage location on the first host, with "stageLocLOV"
      // as the field that updateForm later reads the chosen value from.
      if (event.equals("stageLovPopUpEvent"))
      {
        launchPageName = DbCommonUtil.launchRFBStageLoc(request, 
            outputParam.getFirstHostName(), 
            outputParam.getTargetSelAdvParamDetails().getStageLocation(), 
            "stageLocLOV");
        if(launchPageName == null)
        {
          pageForward = null;
        }
        else
        {
          pageForward = new PageForward(launchPageName, true);
        }
      }
      // A substring match, so any event name containing this marker, for example one prefixed by a
      // host name, is routed here.
      if (event.indexOf("TARGET_SELECTION_TABLE_ACTION_RFB_RET_ORBASE") >=0)
      {
        handleRetFromOrBase(psc.getHttpServletRequest());
      }
      
      // The search page returns with source "tgtTableId" because handleDbInstHomePopup set that
      // table id on the wrapper before launching it.
      if(source != null && source.equals("tgtTableId"))
      {
        if (event.equals("retFrmSrchTgtPage"))
          handleRetFromTgtSel(request, outputParam, srcPlatformId, inputParam);
      }
                  
      // Delete events are "<host>_DELETE_TARGET_EVENT" as built in setRowData, hence the substring
      // test instead of equality.
      if (event.indexOf("DELETE_TARGET_EVENT") >= 0 )
        handleRemoveTgt(event, outputParam);
      
      if (event.equals("credChangeEvent"))
        handleChangeCredEvent(request, outputParam);
      
      // The disclosure header posts "hide" or "show"; the source check keeps other components'
      // hide/show events from toggling this section.
      if (source != null && source.equalsIgnoreCase("tgtSelAdvHdr") && (event.equals("hide") || event.equals("show")))
        handleDiscloseAdvParam(event, outputParam);
      
      if (event.equals("pathChangeEvent"))
        handleChangePathEvent(request, outputParam, srcPlatformId, inputParam);
      
      if (event.equals("removeAllTgtsEvent"))
        handleRemoveAllTgts(outputParam);
      
      if (event.equals("stageLocEvent"))
        handleStgLocEvent(request, outputParam);
      
      // The only handler that returns at once; any non-null forward ends processing so later
      // checks are skipped.
      if (event.equals("tgtSelAddRemoveCols"))
      {
        pageForward = handleAddRemoveColsPopUpEvent(request, inputParam, outputParam);
        if(pageForward != null)
          return pageForward;
      }
      
      // Fired when the add/remove columns popup returns, as set by setReturnEventName in
      // handleAddRemoveColsPopUpEvent.
      if (event.equals("retTgtSelAddRemoveCols"))
        handleRetFromAddRemoveCols(request, outputParam);
    }
    
    return pageForward;
  }
  
  private void handleDiscloseAdvParam(String event, TargetSelOutput outputParam)
  {
    // Stores the disclosure state as the strings "false" or "true"; any other event leaves it
    // unchanged.
    if("hide".equals(event))
      outputParam.setDiscloseAdvSecHdr(Boolean.FALSE.toString());
    else if("show".equals(event))
      outputParam.setDiscloseAdvSecHdr(Boolean.TRUE.toString());
  }
  
  /**
   * Builds the add/remove columns popup: the currently visible optional columns are sent as their
   * TargetSelCols names so the popup can preselect them.
   */
  private PageForward handleAddRemoveColsPopUpEvent(HttpServletRequest request, TargetSelInput inputParam, TargetSelOutput outputParam)
  {
    PageForward pageForward = null;
    TargetSelAddColInputParam inputParamBean = new TargetSelAddColInputParam();
    
    inputParamBean.setCallingPageUrl(inputParam.getCallingPageUrl());
    inputParamBean.setReturnEventName("retTgtSelAddRemoveCols");
    List<String> selColList = new ArrayList<String>();
    TargetSelDetails tgtSelDet = outputParam.getTargetSelDetails();
    // Each selection flag is the string "true" or something else, and equals is called on it
    // directly, so these flags must be non-null here.
    if(tgtSelDet.getAgentCredSelected().equals("true"))
      selColList.add(TargetSelCols.AGENT_HOME_CREDS.getName());
    if(tgtSelDet.getCustomHomeNameSelected().equals("true"))
      selColList.add(TargetSelCols.CUSTOM_HOME_NAME.getName());
    if(tgtSelDet.getCustomHostNameSelected().equals("true"))
      selColList.add(TargetSelCols.CUSTOM_HOST_NAME.getName());
    inputParamBean.setColListSelected(selColList);
    // The data pump version flag is forwarded from the input unchanged.
    inputParamBean.setDPVerLessThan10205(inputParam.getDpVersionLessThan10205());
    InterPageMessage ipMsg = new InterPageMessage();
    ipMsg.setBody(inputParamBean);
    MessageManager msgMgr = MessageManager.getInstance(request);
    
    String srchTgtPageURL = "";
    // The message is appended to the URL through MessageManager, so the popup reads the bean from
    // the request rather than from this segment.
    srchTgtPageURL = ProvCommonUtil.getURL(request, "common/targetselection/addRemCols", (String) null, new HashMap<String, String>());
    String srchTgtPageURLWithData = msgMgr.appendToURL(srchTgtPageURL, ipMsg);
    pageForward = new PageForward(srchTgtPageURLWithData, true);
    return pageForward;
  }
  
  private void handleRetFromAddRemoveCols(HttpServletRequest request, TargetSelOutput outputParam)
  {
    // Consumes the popup's reply; the body is expected to be a map from TargetSelCols name to
    // "true"/"false", applied to the visibility flags.
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    TargetSelDetails tgtSelDetails = outputParam.getTargetSelDetails();
    if(ipMsg != null)
    {
      Map<String, String> cols = (Map<String, String>) ipMsg.getBody();
      setColsVisibleData(cols, tgtSelDetails);
    }
    // Runs even when no message came back; getCredSelVal must therefore be non-null at this point.
    String credval = outputParam.getCredSelVal();
    // In preferred-credential mode each target's preferred agent credential is reset to its
    // preferred Oracle home credential, so a newly shown agent column starts with the home value.
    if(credval.equals("CRED_DD_OPT_PREF"))
    {
      List<TargetDataBean> tgtList = outputParam.getTargetSelDetails().getTgtDataList();
      for(int i=0; i<tgtList.size(); i++)
      {
          TargetDataBean oneTarget = tgtList.get(i);
          oneTarget.setPrefAgentCred(oneTarget.getPrefOHCred());
      }
    }
  }
  
  /**
   * Applies only the three known column keys; unknown or empty keys are ignored and an empty or
   * null map changes nothing.
   */
  private void setColsVisibleData(Map<String, String> cols, TargetSelDetails tgtSelDetails)
  {
    String colKey = null;
    String colValue = null;
    if(cols == null || cols.isEmpty())
    {
      return;
    }
    Iterator itr = cols.keySet().iterator();
    while(itr.hasNext())
    {
      colKey = (String) itr.next();
      colValue = cols.get(colKey);
      if(!ProvCommonUtil.isNullOrEmpty(colKey))
      {
        if(colKey.equals(TargetSelCols.AGENT_HOME_CREDS.getName())) 
        {
          tgtSelDetails.setAgentCredSelected(colValue);
        }
        else if(colKey.equals(TargetSelCols.CUSTOM_HOME_NAME.getName()))
        {
          tgtSelDetails.setCustomHomeNameSelected(colValue);
        }
        else if(colKey.equals(TargetSelCols.CUSTOM_HOST_NAME.getName()))
        {
          tgtSelDetails.setCustomHostNameSelected(colValue);
        }
      }
    }
  }

  /**
   * An HTML checkbox posts "on" when ticked and nothing when unticked, so a null or any other
   * value disables the stage location field; the raw value is stored as is.
   */
  private void handleStgLocEvent(HttpServletRequest request, TargetSelOutput outputParam)
  {
    String ChkVal = request.getParameter("stgLocChkBox");
    outputParam.setStageLocSelected(ChkVal);
    if (ChkVal != null && ChkVal.trim().equals("on"))
    {
      outputParam.setStageLocDisabled("false");
    }
    else
    {
      outputParam.setStageLocDisabled("true");
    }
  }

  /**
   * Removes one target. Example: event "host1_DELETE_TARGET_EVENT" gives index 6 and substring(0,
   * 5) = "host1", dropping the joining underscore.
   */
  private void handleRemoveTgt(String event, TargetSelOutput outputParam)
  {
     
    GenDataObjectList m_table = outputParam.getTgtSelTable();

    String TgtName = null;

    int index = event.indexOf("DELETE_TARGET_EVENT");

      // When the marker starts the event (index 0) no host name is extracted, so TgtName stays
      // null and no row can match.
      if (index > 0)
     TgtName = event.substring(0, index - 1);

     boolean tgtPresent = false;
    int i = 0;
    // i is declared outside the loop so that after the break it still holds the index of the
    // matching row.
    for (; (m_table != null) && (i < m_table.getMax()); i++)
    {
        DictionaryData row = (DictionaryData) m_table.getActualItem(i);

      // Rows are matched by their host column, which setRowData fills from the bean's host name.
      String containedValue =
        (String) row.selectValue(null, "TARGET_SELECTION_TABLE_COLUMN_HOST");

        
      if ((containedValue != null) && (containedValue.equals(TgtName)))
      {
        tgtPresent = true;

        break;
      }
    }

    if (tgtPresent)
    {
       
      // When the first row is removed under "same path" mode, the second target becomes first and
      // its own path fields were blanked by setCredAndPathBindings, so the shared paths are copied
      // to it first; this relies on table row 0 and bean 0 being the same target.
      if (0 == i)
        {
          List<TargetDataBean> tgtList = outputParam.getTargetSelDetails().getTgtDataList();
          TargetDataBean tgtFirst = tgtList.get(0);
          if (m_table.getMax() > 1)
          {
            TargetDataBean tgtSecond = tgtList.get(1);
            if ("PATH_DD_OPT_SAME".equals(outputParam.getPathSelVal()))
            {
                tgtSecond.setOracleHomeLoc(tgtFirst.getOracleHomeLoc());
                tgtSecond.setOracleBaseLoc(tgtFirst.getOracleBaseLoc());
                tgtSecond.setWorkingDir(tgtFirst.getWorkingDir());
            }
          }
        }
        
        
      // Both the table row and the bean are removed so the row index still lines up with the bean
      // list that saveToBean walks by index.
      m_table.removeItem(i);
      removeFromBean(TgtName, outputParam);
    }

  }

  /**
   * Removes only the first bean whose host name matches; a null host name or list, or no match,
   * leaves the list unchanged.
   */
  private void removeFromBean(String hostName, TargetSelOutput outputParam)
  {
    List<TargetDataBean> tgtList = outputParam.getTargetSelDetails().getTgtDataList();
    int index = -1;
    if ((hostName == null) || (tgtList == null))
    {
      return;
    }
    for (int i = 0; i < tgtList.size(); i++)
    {
      if (hostName.equals(tgtList.get(i).getHostName()))
      {
        index = i;
        break;
      }
    }
    if (index >= 0)
    {
      tgtList.remove(index);
    }
  }

  /**
   * Clears rows and beans together and resets paging to the first row; the table must be non-null
   * here.
   */
  private void handleRemoveAllTgts(TargetSelOutput outputParam)
  {
    GenDataObjectList m_table = outputParam.getTgtSelTable();
    // The remove-all button is disabled at once; loadTableData enables it again when at least one
    // row is rebuilt.
    m_table.clear();
    outputParam.setRemoveAllButtonDisabled("true");
    m_table.setStart(0);
    outputParam.getTargetSelDetails().getTgtDataList().clear();
  }

  /**
   * Builds the URL for the target search page. A caller-supplied filter wrapper is reused,
   * otherwise a wrapper around a fresh bean is made; either way the IPv6 check flag comes from the
   * "check_ipv6" request attribute, defaulting to "false".
   */
  public String handleDbInstHomePopup(HttpServletRequest request, TargetSelInput inputParam)
  { 
    String checkIpv6 = (String) request.getAttribute("check_ipv6");
    if(checkIpv6 == null)
      checkIpv6 = "false";
    TargetUIWrapper tgtUIWrapper = null;
    if(inputParam.getTargetSelectorPopupFilter() != null)
    {
      tgtUIWrapper = inputParam.getTargetSelectorPopupFilter();
      tgtUIWrapper.getPageSegmentBean().setCheckIPv6(Boolean.valueOf(checkIpv6));
    }
    else
    {
      TargetSelPageSegBean tgtSelPageSegBean = new TargetSelPageSegBean();
      tgtSelPageSegBean.setCheckIPv6(Boolean.valueOf(checkIpv6));
      tgtUIWrapper = new TargetUIWrapper(tgtSelPageSegBean);
    }
    String srchTgtPageURLWithData = "";
    //Set variable for table Id used
    tgtUIWrapper.setTableNameAndID("tgtTableId");
    
    InterPageMessage ipMsg = new InterPageMessage();
    HashMap<String, TargetUIWrapper> hmp = new HashMap<String, TargetUIWrapper>();
    // The search page looks up the wrapper under this map key; the reply comes back in
    // handleRetFromTgtSel.
    hmp.put("targetWrapperBean", tgtUIWrapper);
    ipMsg.setBody(hmp);
    MessageManager msgMgr = MessageManager.getInstance(request);

    String srchTgtPageURL = "";
    HashMap params = new HashMap();
    // The "go" event is passed in the URL parameters so the search page runs its search on
    // arrival.
    params.put("event", "go");
    srchTgtPageURL = TargetSelUtil.getURL(request, "provcommon/targetsel/searchTarget", (String)null, params);
    srchTgtPageURLWithData = msgMgr.appendToURL(srchTgtPageURL, ipMsg);

    return srchTgtPageURLWithData;
  }

  /**
   * Consumes the search page's reply and hands the list under "selectedTargetBeanList" to
   * DbCommonUtilNG, which adds the chosen hosts to the output using the source platform.
   */
  private void handleRetFromTgtSel(HttpServletRequest request, TargetSelOutput outputParam, String srcPlatformId,TargetSelInput inputParam)
  {
    
    LOGGER.debug("DBReplay: handleRetFromTgtSel: entry");
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);

    if (ipMsg != null)
    {  

      LOGGER.debug("DBReplay: handleRetFromTgtSel: ipMsg != null");
      HashMap data = (HashMap) ipMsg.getBody();
      List selectedTargets = (ArrayList)data.get("selectedTargetBeanList");
      LOGGER.debug("DBReplay: handleRetFromTgtSel: selectedTargets");
      
      
      DbCommonUtilNG.processDetailsTgtsAdded(selectedTargets, outputParam, srcPlatformId, false, inputParam);
    }

    LOGGER.debug("DBReplay: handleRetFromTgtSel: exit");
  }    
  
  /**
   * Row 0 is always editable. Any later row has its path and credential fields disabled and
   * blanked when the matching "same" option is chosen, since the first row's values then apply to
   * all targets.
   */
  public void setCredAndPathBindings(TargetSelOutput outputParam, DictionaryData aRow, boolean firstTarget)
  {
    if(!firstTarget)
        {
            if("PATH_DD_OPT_SAME".equals(outputParam.getPathSelVal()))
          {
            // Blanking these cells means the posted form returns empty values for later rows,
            // which saveToBean then writes into their beans.
            aRow.put("TARGET_SELECTION_DISABLE_PATH", "true");
                      aRow.put("TARGET_SELECTION_TABLE_COLUMN_ORACLE_BASE", "");
                      aRow.put("TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME", "");
                      aRow.put("TARGET_SELECTION_TABLE_COLUMN_WORKING_DIR", "");
                    }
                    else
                    {
                        aRow.put("TARGET_SELECTION_DISABLE_PATH", "false");
                    }
            String credVal = outputParam.getCredSelVal();
            if("CRED_DD_OPT_OVR_SAME".equals(credVal))
            {
                aRow.put("TARGET_SELECTION_DISABLE_CRED", "true");
                        aRow.put("TARGET_SELECTION_TABLE_COLUMN_ORACLE_CRED", "");
                        aRow.put("TARGET_SELECTION_TABLE_COLUMN_AGENT_CRED", "");
                        aRow.put("TARGET_SELECTION_TABLE_COLUMN_ROOT_CRED", "");
                    }
                    else
                    {
                        aRow.put("TARGET_SELECTION_DISABLE_CRED", "false");
                    }
        }
        else
        {
          aRow.put("TARGET_SELECTION_DISABLE_PATH", "false");
                aRow.put("TARGET_SELECTION_DISABLE_CRED", "false");
        }
  }
  
  /**
   * Stores the new path option; switching to "different" refills path details for every target
   * except the first, which keeps what the user entered. An empty table or missing parameter
   * changes nothing.
   */
  public void handleChangePathEvent(HttpServletRequest request, TargetSelOutput outputParam, String srcPlatformId, TargetSelInput inputParam)
  {
    GenDataObjectList table = outputParam.getTgtSelTable();
    if(table == null || table.getMax() <= 0)
        {
          return;
        }
        String pathVal = request.getParameter("pathName");
        if(pathVal == null || pathVal.length() <= 0)
        {
          return;
        }
        else
        {
          outputParam.setPathSelVal(pathVal);
          if("PATH_DD_OPT_DIFF".equals(pathVal))
          {
            List<TargetDataBean> tgtList = outputParam.getTargetSelDetails().getTgtDataList();
            if(tgtList == null || tgtList.size() <= 0)
            {
              return;
            }
            else
            {
              // Starts at 1 because under "same" mode only the first target holds real paths; the
              // others get defaults from setPathDetails.
              for(int i = 1; i< tgtList.size(); i++)
              {
                TargetDataBean tgt = tgtList.get(i);
                //Pass the target bean to set the path details in it..
                DbCommonUtil.setPathDetails(tgt, outputParam, srcPlatformId, inputParam, false);
              }
            }
          }
          return;
        }
  }
  
  /**
   * Stores the new credential option and exposes whether preferred or named credentials are active
   * as "true"/"false" request attributes; an empty table or missing parameter changes nothing.
   */
  public void handleChangeCredEvent(HttpServletRequest request, TargetSelOutput outputParam)
  {
    LOGGER.debug("TargetSelNG.handleChangeCredEvent Entry");
    GenDataObjectList table = outputParam.getTgtSelTable();
        if(table == null || table.getMax() <= 0)
        {
          return;
        }
        String credVal = request.getParameter("credType");
    LOGGER.debug("TargetSelNG.handleChangeCredEvent credVal:" + credVal);
        if(credVal == null || credVal.length() <=0)
        {
          return;
        }
        else
        {
          outputParam.setCredSelVal(credVal);
          // Exactly one of the two attributes is "true", since every non-preferred option counts
          // as named credentials.
          boolean prefCredSelected = "CRED_DD_OPT_PREF".equals(credVal);
          request.setAttribute("prefCredSelected", String.valueOf(prefCredSelected));
          request.setAttribute("nameCredSelected", String.valueOf(!prefCredSelected));
          if("CRED_DD_OPT_OVR_SAME".equals(credVal))
          {
          
            LOGGER.debug("TargetSelNG.handleChangeCredEvent credVal:" + credVal);
            List<TargetDataBean> tgtList = outputParam.getTargetSelDetails().getTgtDataList();
            TargetDataBean bean = tgtList.get(0);
          }
          if("CRED_DD_OPT_OVR_DIFF".equals(credVal))
          {
            List<TargetDataBean> tgtList = outputParam.getTargetSelDetails().getTgtDataList();
            if(tgtList == null || tgtList.size() <= 0)
            {
              return;
            }
            else
            {
              // As with paths, only targets after the first get fresh credential details when
              // switching to "different" credentials.
              for(int i = 1; i< tgtList.size(); i++)
              {
                TargetDataBean tgt = tgtList.get(i);
                DbCommonUtilNG.setCredDet(tgt, outputParam);
              }
            }
          }
          return;
        }
  }
  
  
  /**
   * Reports whether a host is already in the table by its host column; a null table or host name
   * counts as a duplicate, so callers never add such a host.
   */
  public boolean checkIfDuplicate(GenDataObjectList table, String hostname)
  {
    if(table == null || hostname == null)
    {
      return true;
    }
    for(int i=0; i<table.getMax(); i++)
    {
      DictionaryData data = (DictionaryData)table.getItem(i);
      String host = (String)data.selectValue(null, "TARGET_SELECTION_TABLE_COLUMN_HOST");
      if(host != null && host.equals(hostname))
        return true;
    }
    return false;
  }
  
  /**
   * Consumes the reply from the Oracle base browser so it does not linger for a later event; only
   * the body's class name is logged.
   */
  public void handleRetFromOrBase(HttpServletRequest request)
  {
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    if(ipMsg != null)
    {
      Object obj = ipMsg.getBody();
      if(obj != null)
      {
        LOGGER.debug(obj.getClass().getName());
      }
    }
  }

  /**
   * Copies posted table fields into the beans by row index. Example: "tgtTable:length" of 3 with 2
   * beans clamps length to 2, so rows 0 and 1 are read; a missing length reads none, and a
   * non-numeric one makes Integer.parseInt throw.
   */
  public void saveToBean(HttpServletRequest request, TargetSelOutput outputParam, boolean isWindows)
  {
    String lengthParam = "tgtTable:length";
    String lengthStr = request.getParameter(lengthParam);
    int length = 0;
    if(lengthStr != null)
    {
        length = Integer.parseInt(lengthStr);
    }
    LOGGER.debug("TargetSelNgController.saveToBean:lengthStr: " + length);
    List<TargetDataBean> tgtList = outputParam.getTargetSelDetails().getTgtDataList();
    TargetDataBean tgtData = null;
    String credVal = request.getParameter("credType");
    int tgtSize = tgtList.size();
    if(tgtSize < length)
      length = tgtSize;
    LOGGER.debug("TargetSelNgController.saveToBean:length: " + length);
    for(int i=0; i<length; i++)
    {
        tgtData = tgtList.get(i);
        // NVL is applied to each field, so a field missing from the post becomes the NVL default
        // rather than null.
        String value = DbCommonUtil.NVL(request.getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_BASE:" + i));
        tgtData.setOracleBaseLoc(value);
        value = DbCommonUtil.NVL(request.getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME:" + i));
        tgtData.setOracleHomeLoc(value);
        value = DbCommonUtil.NVL(request.getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_WORKING_DIR:" + i));
        tgtData.setWorkingDir(value);
        value = DbCommonUtil.NVL(request.getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_CUST_HOST_NAME:" + i));
        tgtData.setCustomHostName(value);
        value = DbCommonUtil.NVL(request.getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME_NAME:" + i));
        tgtData.setOracleHomeName(value);
        
      String oHCredvalue = DbCommonUtil.NVL(request.getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_CRED:" + i));
      String agCredvalue = DbCommonUtil.NVL(request.getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_AGENT_CRED:" + i));
      // On Windows the root credential is the same as the Oracle home credential
      String rootCredvalue = isWindows ? oHCredvalue : DbCommonUtil.NVL(request.getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_ROOT_CRED:" + i));
    // The credential dropdown decides which set is written: preferred-credential fields in
    // preferred mode, otherwise the named credential fields, so the other set is kept untouched.
    if("CRED_DD_OPT_PREF".equals(credVal))
    {
      tgtData.setPrefOHCred(oHCredvalue);
      tgtData.setPrefAgentCred(agCredvalue);
      tgtData.setPrefRootCred(rootCredvalue);
    }
    else
    {
      tgtData.setOHCred(oHCredvalue);
      tgtData.setAgentCred(agCredvalue);
      tgtData.setRootCred(rootCredvalue);
    }
  }
}

  /**
   * Rebuilds every row from the bean list in order, so row i always shows bean i. With no beans
   * the method returns at once, leaving the table and the remove-all button as they were.
   */
  public void loadTableData(TargetSelOutput outputParam, SrcSelOutput srcSelOutputParam)
  {

    LOGGER.debug("TargetSelNG.loadTableData Entry");
    // get the table object

    GenDataObjectList table = outputParam.getTgtSelTable();

    List<TargetDataBean> arlDataList = outputParam.getTargetSelDetails().getTgtDataList();
    if(arlDataList == null || arlDataList.size() <=0)
    {
      return;
    }
    TargetDataBean tgtData = null;

    // rebuild the table from the target beans
    table.clear();

    // For "override same" all rows share one named-credential list, fetched once before the loop.
    String credval = outputParam.getCredSelVal();

    LOGGER.debug("TargetSelNG.loadTableData credval:" + credval);

    List<ProvCommonCredentialsDataBeanNG> globalNameCredList = null;

    if("CRED_DD_OPT_OVR_SAME".equals(credval))
    {
      String targetName = "";

      // A host name is given only when exactly one target exists; with several targets the lookup
      // uses an empty name.
      if(arlDataList.size() == 1)
      {
        targetName = (arlDataList.get(0)).getHostName();
      }

      LOGGER.debug("TargetSelNG.loadTableData targetName:" + targetName);

      globalNameCredList = DbCommonUtilNG.fetchNamedCredentials(targetName, "host");

    }

    // Each row is built in a fixed order: data, render flags, error messages, then path and
    // credential bindings, which may blank cells that setRowData filled.
    for(int i=0; i<arlDataList.size(); i++)
    {
      tgtData = arlDataList.get(i);
      // Create a row and create cells of it
      DictionaryData aRow = new DictionaryData();
      //Set the initial data of a row in table
      setRowData(aRow, tgtData, outputParam, globalNameCredList);
      //Set the bindings of bools throgh which rendering will be done.
      setRenderBindingForRow(aRow, outputParam.getTargetSelDetails());
      //Add the error messages for table fields corresponding to a row
      setErrorMsgsForTable(aRow, tgtData);
      //Set the bindings for the path and credential
      setCredAndPathBindings(outputParam, aRow, i == 0);
      //Clear error msgs in bean
        tgtData.clearErrMsgs();

        table.addItem(aRow);
    }
    // Adding any row enables remove-all and, when a source output is present, the stage location
    // field.
    if(table.getMax() > 0)
    {
      outputParam.setRemoveAllButtonDisabled("false");
      if (srcSelOutputParam != null){
        srcSelOutputParam.setStageLocDisabled("false");        
      }
    }
  }
  
  /**
   * Fills one table row from a bean. The browse and delete actions embed the host name in their
   * event names, which is how handleEvent later identifies the row.
   */
  private void setRowData(DictionaryData aRow, TargetDataBean tgtData, TargetSelOutput outputParam, List<ProvCommonCredentialsDataBeanNG> globalNameCredList)
  {
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_HOST", tgtData.getHostName());
    //Custom Host name setting
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_CUST_HOST_NAME", ProvCommonUtil.NVL(tgtData.getCustomHostName()));
    //Custom Home name setting
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME_NAME", ProvCommonUtil.NVL(tgtData.getOracleHomeName()));
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_ORACLE_BASE", tgtData.getOracleBaseLoc());

    // Produces a script that opens the browser popup with event
    // "<host>_TARGET_SELECTION_TABLE_ACTION_RFB_ORBASE".
    aRow.put("TARGET_SELECTION_TABLE_ACTION_RFB_ORBASE",
             getRFEventName(tgtData.getHostName() + "_" + "TARGET_SELECTION_TABLE_ACTION_RFB_ORBASE"));
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME", tgtData.getOracleHomeLoc());
    aRow.put("TARGET_SELECTION_TABLE_ACTION_RFB_ORHOME",
             getRFEventName(tgtData.getHostName() + "_" + "TARGET_SELECTION_TABLE_ACTION_RFB_ORHOME"));
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_WORKING_DIR", tgtData.getWorkingDir());
    aRow.put("TARGET_SELECTION_TABLE_ACTION_RFB_WORKDIR",
             getRFEventName(tgtData.getHostName() + "_" + "TARGET_SELECTION_TABLE_ACTION_RFB_WORKDIR"));

    //put the delete icon
    aRow.put("TARGET_SELECTION_TABLE_ACTION_REMOVE",
             new FirePartialAction(tgtData.getHostName() + "_" + "DELETE_TARGET_EVENT", true,
                                   new String[] { "tgtTableId" })); //tgtTableId is the Id of table on the page

  //getting the creds name for host
    String credval = outputParam.getCredSelVal();
    //init the creds
    String oHCred = tgtData.getOHCred();
    String agentCred = tgtData.getAgentCred();
    String rootCred = tgtData.getRootCred();
    String oHCredName = "";
    String agentCredName = "";
    String rootCredName = "";

    ListDataObjectList credsTypeChoice; //Choices for the credential dropdown of this row
    // In preferred mode the stored values are credential set names, so they are shown directly as
    // their own display names.
    if("CRED_DD_OPT_PREF".equals(credval))
    {
      oHCred = tgtData.getPrefOHCred();
      agentCred = tgtData.getPrefAgentCred();
      rootCred = tgtData.getPrefRootCred();
      credsTypeChoice = getPrefCredsTypeChoice(tgtData.getPrefCredSets());
      oHCredName = oHCred;
      agentCredName = agentCred;
      rootCredName = rootCred;
    }
    else
    {
      List<ProvCommonCredentialsDataBeanNG> creddata = null;

      // Named modes store credential GUIDs; the display text is found by scanning the list whose
      // entries also fill the dropdown.
      if("CRED_DD_OPT_OVR_SAME".equals(credval))
      {
        credsTypeChoice = getNameCredChoie(globalNameCredList);
        creddata = globalNameCredList;
      }
      else
      {
        credsTypeChoice = getNameCredChoie(tgtData.getNameCredList());
        creddata = tgtData.getNameCredList();
      }

      // Example: an entry whose GUID equals oHCred, with name n and owner o, sets oHCredName to
      // "n:o"; a GUID with no matching entry keeps an empty name.
      for(ProvCommonCredentialsDataBeanNG data : creddata)
      {
        if(data.getCredGuid().equals(oHCred))
        {
          oHCredName = data.getCredName() + ":" + data.getCredOwner();

        }
        if(data.getCredGuid().equals(agentCred))
        {
          agentCredName = data.getCredName() + ":" + data.getCredOwner();

        }
        if(data.getCredGuid().equals(rootCred))
        {
          rootCredName = data.getCredName() + ":" + data.getCredOwner();

        }
      }
    }
    LOGGER.debug("TargetSelNgController.rootCredName:" + rootCredName);

    aRow.put("TARGET_SELECTION_TABLE_COLUMN_ORACLE_CRED", ProvCommonUtil.NVL(oHCred));
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_AGENT_CRED", ProvCommonUtil.NVL(agentCred));
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_ROOT_CRED", ProvCommonUtil.NVL(rootCred));
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_ORACLE_CRED_NAME", ProvCommonUtil.NVL(oHCredName));
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_AGENT_CRED_NAME", ProvCommonUtil.NVL(agentCredName));
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_ROOT_CRED_NAME", ProvCommonUtil.NVL(rootCredName));
    aRow.put("TARGET_SELECTION_TABLE_COLUMN_ORACLE_CRED_LIST", credsTypeChoice);
  }
  
  /**
   * Builds named-credential dropdown options: a blank first option, then one option per credential
   * with text "name:owner" and the GUID as value.
   */
  private ListDataObjectList getNameCredChoie(List<ProvCommonCredentialsDataBeanNG> credList)
  {
    ListDataObjectList nameCredChoice = new ListDataObjectList();
    DictionaryData aData = new DictionaryData();
    aData.put("cred_name_txt", "");
    aData.put("cred_name_val", "");
    nameCredChoice.addItem(aData);
    for(ProvCommonCredentialsDataBeanNG cred : credList)
    {
      aData = new DictionaryData();
      aData.put("cred_name_txt", cred.getCredName()+":"+cred.getCredOwner());
      aData.put("cred_name_val", cred.getCredGuid());
      LOGGER.debug("TargetSelNgController.getNameCredChoie:" + cred.getCredName());
      LOGGER.debug("TargetSelNgController.getNameCredChoie:" + cred.getCredOwner());
      nameCredChoice.addItem(aData);
    }
    return nameCredChoice;
  }

  /**
   * Builds preferred-credential options from set names, using each name as both text and value;
   * unlike the named list there is no blank option, and a null list gives an empty one.
   */
  private ListDataObjectList getPrefCredsTypeChoice(List<String> preferredCredSetNames)
  {
    LOGGER.debug("TargetSelNgController.initPrefCredsTypeChoice : Method Entry");
      ListDataObjectList prefCredsTypeChoice = new ListDataObjectList();
      if(preferredCredSetNames == null)
      {
        return prefCredsTypeChoice;
      }
      DictionaryData aData = new DictionaryData();
      for(String cred : preferredCredSetNames)
      {
        aData = new DictionaryData();
        aData.put("cred_name_txt", cred);
        aData.put("cred_name_val", cred);
        LOGGER.debug("TargetSelNgController.initPrefCredsTypeChoice: " + cred);
        prefCredsTypeChoice.addItem(aData);
      }
      LOGGER.debug("TargetSelNgController.initPrefCredsTypeChoice : Method Exit");
      return prefCredsTypeChoice;
  }

  /**
   * Copies the three column-visibility flags onto each row so the JSP can show or hide the
   * matching cells per row.
   */
  private void setRenderBindingForRow(DictionaryData aRow, TargetSelDetails targetSelDetails)
  {
    aRow.put("RENDER_CUST_HOST_NAME", targetSelDetails.getCustomHostNameSelected());
    aRow.put("RENDER_ORACLE_HOME_NAME", targetSelDetails.getCustomHomeNameSelected());
    aRow.put("RENDER_AGENT_CRED", targetSelDetails.getAgentCredSelected());
  }
  
  /**
   * Copies each non-empty bean error onto the row with an "error" type. For credential fields the
   * message text is skipped when it equals the INCORR key that validateCredentials stores, so only
   * the error type is set and the summary message carries the text.
   */
  private void setErrorMsgsForTable(DictionaryData aRow, TargetDataBean tgtData)
  {

        if(!DbCommonUtil.isNullOrEmpty(tgtData.getOrclBaseErrMsg()))
        {
          aRow.put("ORCL_BASE_MSG", tgtData.getOrclBaseErrMsg());
            aRow.put("ORCL_BASE_MSG_TYPE", "error");
        }
        if(!DbCommonUtil.isNullOrEmpty(tgtData.getOrclHomeErrMsg()))
        {
            aRow.put("ORCL_HOME_MSG", tgtData.getOrclHomeErrMsg());
            aRow.put("ORCL_HOME_MSG_TYPE", "error");
        }
        if(!DbCommonUtil.isNullOrEmpty(tgtData.getWorkDirErrMsg()))
        {
            aRow.put("WORKDIR_HOME_MSG", tgtData.getWorkDirErrMsg());
            aRow.put("WORKDIR_MSG_TYPE", "error");
        }
        if(!DbCommonUtil.isNullOrEmpty(tgtData.getOrclUsrErrMsg()))
        {
            aRow.put("ORCL_USER_NAME_MSG_TYPE", "error");
            if(!tgtData.getOrclUsrErrMsg().equals("COLUMN_ORACLE_CRED_INCORR_DET_ERR_MSG"))
            {
                aRow.put("ORCL_USER_NAME_MSG", tgtData.getOrclUsrErrMsg());
            }
        }
        if(!DbCommonUtil.isNullOrEmpty(tgtData.getRootUsrErrMsg()))
        {
          aRow.put("ROOT_USER_NAME_MSG_TYPE", "error");
            if(!tgtData.getRootUsrErrMsg().equals("COLUMN_ROOT_CRED_INCORR_DET_ERR_MSG"))
            {
              aRow.put("ROOT_USER_NAME_ERR_MSG", tgtData.getRootUsrErrMsg());
            }
        }
        if(!DbCommonUtil.isNullOrEmpty(tgtData.getAgentUsrErrMsg()))
        {
          aRow.put("AGENT_USR_NAME_MSG_TYPE", "error");
            if(!tgtData.getAgentUsrErrMsg().equals("COLUMN_AGENT_CRED_INCORR_DET_ERR_MSG"))
            {
              aRow.put("AGENT_USR_NAME_MSG", tgtData.getAgentUsrErrMsg());
            }
        }
        if(!DbCommonUtil.isNullOrEmpty(tgtData.getOrclHomeNameErrMsg()))
        {
          aRow.put("ORCL_HOME_NAME_MSG", tgtData.getOrclHomeNameErrMsg());
          aRow.put("ORCL_HOME_NAME_MSG_TYPE", "error");
        }
        if(!DbCommonUtil.isNullOrEmpty(tgtData.getCustHostNameErrMsg()))
        {
          aRow.put("CUST_HOST_NAME_MSG", tgtData.getCustHostNameErrMsg());
          aRow.put("CUST_HOST_NAME_MSG_TYPE", "error");
        }
  }
  
  /**
   * Wraps an event name in the popup-opening script with a one-level "../page/" path;
   * setRowPopupDepth rewrites it to two levels when URLs are not relative.
   */
  private String getRFEventName(String param)
  {
        final String POP_EVENT_RFB_ORHOME1 = "openWindow(top, \"../page/rfs/postBackWithEvent$event=";
        final String POP_EVENT_RFB_ORHOME2 = "\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
        return POP_EVENT_RFB_ORHOME1+param+POP_EVENT_RFB_ORHOME2;
  }
  
  /**
   * Options for the path dropdown: shared paths or per-target paths, with localized text and the
   * constant as value.
   */
  public void loadPathList(HttpServletRequest request)
  {
    ListDataObjectList pathList = new ListDataObjectList();
    DictionaryData pathdata = null;
    pathdata = new DictionaryData();
    pathList.clear();
    pathdata.put("pathOptTxt", ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class, "PATH_DD_OPT_SAME"));
    pathdata.put("pathOptValue", "PATH_DD_OPT_SAME");
    pathList.addItem(pathdata);
    pathdata = new DictionaryData();
    pathdata.put("pathOptTxt", ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class, "PATH_DD_OPT_DIFF"));
    pathdata.put("pathOptValue", "PATH_DD_OPT_DIFF");
    pathList.addItem(pathdata);
    request.setAttribute("pathList", pathList);
  }
  /**
   * Options for the credential dropdown: preferred credentials, one named credential for all
   * targets, or a named credential per target.
   */
  public void loadCredList(HttpServletRequest request)
  {

    ListDataObjectList credList = new ListDataObjectList();
    DictionaryData creddata = null;
    creddata = new DictionaryData();
    credList.clear();
    creddata.put("credOptTxt", ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class, "CRED_DD_OPT_PREF"));
    creddata.put("credOptValue", "CRED_DD_OPT_PREF");
    credList.addItem(creddata);
    creddata = new DictionaryData();
    creddata.put("credOptTxt", ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class, "CRED_DD_OPT_OVR_SAME"));
    creddata.put("credOptValue", "CRED_DD_OPT_OVR_SAME");
    credList.addItem(creddata);
    creddata = new DictionaryData();
    creddata.put("credOptTxt", ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class, "CRED_DD_OPT_OVR_DIFF"));
    creddata.put("credOptValue", "CRED_DD_OPT_OVR_DIFF");
    credList.addItem(creddata);
    request.setAttribute("credList", credList);
  }
  
  /**
   * Runs target validation only when the posted event is listed in the input's validation events;
   * a missing event is treated as "" so it can still be looked up.
   */
  @Override
  protected void validate(PageSegmentContext psCtx)
  {
    TargetSelParam tgtSelParam = (TargetSelParam) psCtx.getPageSegmentBean();
    HttpServletRequest request = psCtx.getHttpServletRequest();
    String event  = request.getParameter("event");
    event = ((event == null) ? "" : event);
    
    //Create the vectors required to store the error and warning msgs
    Vector      errorMap      = null;
    Vector      warningMap    = null;
    
    Connection conn = null;
    String retVal = "";
    TargetSelInput tgtInput = tgtSelParam.getTargetSelInput();
    TargetSelOutput tgtOutput = tgtSelParam.getTargetSelOutput();
    
    if(tgtInput != null && tgtInput.getValidationEvents()!= null && tgtInput.getValidationEvents().contains(event))
    {
      errorMap = new Vector();
        warningMap = new Vector();
      
      //Get the connection object to be used in this page for DB connectivity
        conn = ProvCommonUtil.getConnection(request);
        try
        {
        retVal = validateTgtDetails(errorMap, warningMap, request, tgtOutput, tgtInput.getSourceSelectionInputParam().getSrcSelOutputParam(), conn, tgtInput);
        // Collected messages are published to the segment context only when the result is not
        // SUCCESS, and each vector only when non-empty.
        if(!ProvCommonUtil.isNullOrEmpty(retVal) && !retVal.equals(VALIDATE_SUCCESS))
        {
            if(errorMap != null && !errorMap.isEmpty())
            {
                psCtx.setAttribute("tgtSelErrMsgKey", errorMap);
            }
            if(warningMap != null && !warningMap.isEmpty())
            {
                psCtx.setAttribute("tgtSelWarnMsgKey", warningMap);
            }
        }
        }
        finally
        {
      //Release the resources held by connection
        JDBCUtil.close(conn);
        }
    }
    super.validate(psCtx);
  }
  
    /**
     * Validates in steps: the table must have rows; then target count rules from the in-context
     * map (warning only), custom names, paths, credentials and, when ticked, the stage location
     * (each an error). An error set later replaces an earlier WARN, so ERROR wins.
     */
    private String validateTgtDetails(Vector errorMap, Vector warnMap, HttpServletRequest request, TargetSelOutput tgtSelOutput, SrcSelOutput srcSelOutput, Connection conn, TargetSelInput tgtSelInput)
    {
        //In-context data of the procedure
        Map inCtxtMap = null;
        //Stores the validation result
        String validationResult = VALIDATE_SUCCESS;
        //Current number of target hosts added
        String tgtHostsNum = null;
        
        // With no rows tgtHostsNum stays null, and that null is the value validateInput checks for
        // the target section.
        if(tgtSelOutput.getRows() != null && tgtSelOutput.getRows().getLength() > 0)
        {
          tgtHostsNum = String.valueOf(tgtSelOutput.getRows().getLength());
        }
        
        if(!DbCommonUtil.validateInput(errorMap, tgtHostsNum, 
                "TGT_SEL_SEC_HDR", 
                "TGT_SEL_ERR_MSG", 
                null, 
                "tgtDetMsgType", 
                null, 
                request, 
                false, 
                "", 
                "tgtTableId", 
                TargetSelectionRBMsg.class))
        {
          validationResult = VALIDATE_ERROR;
        }
        
        // Detail checks run only after the table passes the row check, so an empty table reports
        // just the one section error.
        if(!VALIDATE_ERROR.equals(validationResult))
        {
          inCtxtMap = tgtSelInput.getInContextMap();
          String numTgtsMsg = null;
          
          // Count rules apply only when the procedure supplied in-context data; a count outside
          // the rules adds a warning and sets WARN.
          if(inCtxtMap != null && !inCtxtMap.isEmpty())
          {
            //Checking if number of target hosts added corresponds to the rules
            if(!ProvCommonInCtxtUtil.validateNumTgts(tgtSelOutput.getRows().getLength(), inCtxtMap))
            {
              //Number of targets do not fall in the ranges
              numTgtsMsg = ProvCommonInCtxtUtil.validateNumTgtsWithErrorMsg(request, tgtSelOutput.getRows().getLength(), inCtxtMap, null, null);
              DbCommonUtil.addWarnMsgToList(request, warnMap, 
                                    "TGT_SEL_SEC_HDR", 
                                    numTgtsMsg, 
                                    null, 
                                    "tgtTableId", 
                                    false,
                                    TargetSelectionRBMsg.class);
              //Set the warning
            validationResult = VALIDATE_WARN;
            }
          }
          
          // Each check runs even if an earlier one failed, so one submit reports every kind of
          // problem at once.
          if(!validateCustHostAndHomeNameDet(errorMap, request, tgtSelOutput))
          {
              //Set msg type as error and result as error
              request.setAttribute("tgtDetMsgType", "error");
              validationResult = VALIDATE_ERROR;
          }
          
          if(!validatePathDetails(errorMap, request, tgtSelOutput))
          {
            //Set msg type as error and result as error
            request.setAttribute("tgtDetMsgType", "error");
            validationResult = VALIDATE_ERROR;
          }
            
          
          if(!validateCredentials(errorMap, request, tgtSelOutput, conn, srcSelOutput))
          {
            //Set msg type as error and result as error
            request.setAttribute("tgtDetMsgType", "error");
            validationResult = VALIDATE_ERROR;
          }
          
          if(conn != null)
          {
            JDBCUtil.close(conn);
          }
          
          if("on".equals(tgtSelOutput.getStageLocSelected()))
          {
            if(!DbCommonUtil.validateInput(errorMap, tgtSelOutput.getTargetSelAdvParamDetails().getStageLocation(),
                     "TGT_STAGE_LOCATION_LOV_TXT", 
                     "ERROR_NO_STAGE_LOC", 
                     null, 
                     "sharedLocErrMsg", 
                     "sharedLocMsgType", 
                     request, 
                     false, 
                     "", 
                     null, 
                     TargetSelectionRBMsg.class))
            {
              validationResult = VALIDATE_ERROR;
            }
          }
        }
        return validationResult;
    }
    
    /**
     * For each target, a selected custom column with an empty value records an error on the bean
     * and adds the host to a comma list; otherwise the bean's old error is cleared. Example: hosts
     * a and b both empty give "a,b," before getTrimmedList.
     */
    private boolean validateCustHostAndHomeNameDet(Vector errMap, HttpServletRequest request, TargetSelOutput tgtSelOutput)
    {
        boolean retval = true;
        String orclHomeName = null;
        String custHostName = null;
        
        String emptyHomeNameList = "";
        String emptyCustHostNameList = "";
        
        List<TargetDataBean> tgtList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
        TargetSelDetails tgtSelDetails = tgtSelOutput.getTargetSelDetails();
        TargetDataBean tgtDataBean = null;
        int len = tgtList.size();
        
        boolean custHomeNameSelected = tgtSelDetails.getCustomHomeNameSelected().equals("true");
        boolean custHostNameSelected = tgtSelDetails.getCustomHostNameSelected().equals("true");
        for(int i=0; i<len; i++)
        {
          tgtDataBean =tgtList.get(i);
          orclHomeName = tgtDataBean.getOracleHomeName();
          if(custHomeNameSelected && DbCommonUtil.isNullOrEmpty(orclHomeName))
          {
            if(DbCommonUtil.isNullOrEmpty(orclHomeName))
            {
                emptyHomeNameList = emptyHomeNameList + tgtDataBean.getHostName()+",";
                tgtDataBean.setOrclHomeNameErrMsg(PAUtil.getResourceString(request,
                                                                           TargetSelectionRBMsg.class,
                                                                           "COLUMN_CUST_HOME_NAME_ERR_MSG"));
                retval = false;
            }
          }
          else
          {
            tgtDataBean.setOrclHomeNameErrMsg(null);
          }
          
          custHostName = tgtDataBean.getCustomHostName();
          if(custHostNameSelected && DbCommonUtil.isNullOrEmpty(custHostName))
          {
            if(DbCommonUtil.isNullOrEmpty(custHostName))
            {
                emptyCustHostNameList = emptyCustHostNameList + tgtDataBean.getHostName()+",";
                tgtDataBean.setCustHostNameErrMsg(PAUtil.getResourceString(request,
                                                                           TargetSelectionRBMsg.class,
                                                                           "COLUMN_CUST_HOST_NAME_ERR_MSG"));
                retval = false;
            }
          }
          else
          {
            tgtDataBean.setCustHostNameErrMsg(null);
          }
          
        }
        
        if(!DbCommonUtil.isNullOrEmpty(emptyHomeNameList))
        {
            emptyHomeNameList = DbCommonUtil.getTrimmedList(emptyHomeNameList);        
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_CUST_HOME_NAME_DET_ERR_MSG", new String[]{emptyHomeNameList}, "tgtTableId", TargetSelectionRBMsg.class);    
        }
        if(!DbCommonUtil.isNullOrEmpty(emptyCustHostNameList))
        {
            emptyCustHostNameList = DbCommonUtil.getTrimmedList(emptyCustHostNameList);        
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_CUST_HOST_NAME_DET_ERR_MSG", new String[]{emptyCustHostNameList}, "tgtTableId", TargetSelectionRBMsg.class);    
        }
        return retval;
    }
    /**
     * Checks Oracle base, Oracle home and working directory for empty values and for base and home
     * being the same path. Under "same path" mode only the first target is checked, since the
     * others hold blanks by design.
     */
    private boolean validatePathDetails(Vector errMap, HttpServletRequest request, TargetSelOutput tgtSelOutput)
    {
        String oraclebase = "";
        String oraclehome = "";
        String workdir = "";
        
        boolean retval = true;
        List<TargetDataBean> tgtList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
        TargetDataBean tgtDataBean = null;
        int len = tgtList.size();
        
        String emptyOrclBaseHostList = "";
        String emptyHomeList = "";
        String emptyWorkDirList = "";
        String sameBaseHomeList = "";
        
        if("PATH_DD_OPT_SAME".equals(tgtSelOutput.getPathSelVal()))
        {
          len = 1;
        }
        for(int i=0; i<len; i++)
        {
          tgtDataBean =tgtList.get(i);
            
            oraclebase = tgtDataBean.getOracleBaseLoc();
            oraclehome = tgtDataBean.getOracleHomeLoc();
            workdir = tgtDataBean.getWorkingDir();
            
            //check the tableObj for missing field
            if(DbCommonUtil.isNullOrEmpty(oraclebase))
            {
                emptyOrclBaseHostList = emptyOrclBaseHostList + tgtDataBean.getHostName()+",";
                tgtDataBean.setOrclBaseErrMsg(PAUtil.getResourceString(request, TargetSelectionRBMsg.class, "COLUMN_ORACLE_BASE_ERR_MSG"));
                retval = false;
            }
            if(DbCommonUtil.isNullOrEmpty(oraclehome))
            {
                emptyHomeList = emptyHomeList + tgtDataBean.getHostName()+",";
                tgtDataBean.setOrclHomeErrMsg(PAUtil.getResourceString(request, TargetSelectionRBMsg.class, "COLUMN_ORACLE_HOME_ERR_MSG"));
                retval = false;
            }
              // File.compareTo compares abstract pathnames, so the two paths must be equal as
              // written; the case rule follows the platform's file system.
              if(!(DbCommonUtil.isNullOrEmpty(oraclehome)) && !(DbCommonUtil.isNullOrEmpty(oraclebase)))
              {
                  File oBase = new File(oraclehome);
                  File oHome = new File(oraclebase);
                if(oBase.compareTo(oHome) == 0)
                  {
                    sameBaseHomeList = sameBaseHomeList + tgtDataBean.getHostName()+",";
                      retval = false;
                  }
              }
            if(DbCommonUtil.isNullOrEmpty(workdir))
            {
                emptyWorkDirList = emptyWorkDirList + tgtDataBean.getHostName()+",";
                tgtDataBean.setWorkDirErrMsg(PAUtil.getResourceString(request, TargetSelectionRBMsg.class, "COLUMN_WORKING_DIR_ERR_MSG"));
                retval = false;
            }
        }
        
        if(!DbCommonUtil.isNullOrEmpty(emptyOrclBaseHostList))
        {
            emptyOrclBaseHostList = DbCommonUtil.getTrimmedList(emptyOrclBaseHostList);        
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_ORACLE_BASE_DET_ERR_MSG", new String[]{emptyOrclBaseHostList}, "tgtTableId", TargetSelectionRBMsg.class);    
        }
        
        if(!DbCommonUtil.isNullOrEmpty(emptyHomeList))
        {
            emptyHomeList = DbCommonUtil.getTrimmedList(emptyHomeList);        
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_ORACLE_HOME_DET_ERR_MSG", new String[]{emptyHomeList}, "tgtTableId", TargetSelectionRBMsg.class);    
        }
        
        if(!DbCommonUtil.isNullOrEmpty(sameBaseHomeList))
        {
          sameBaseHomeList = DbCommonUtil.getTrimmedList(sameBaseHomeList);         
          DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_ORACLE_HOME_BASE_SAME_DET_ERR_MSG", new String[]{sameBaseHomeList}, "tgtTableId", TargetSelectionRBMsg.class);    
        }
        
        if(!DbCommonUtil.isNullOrEmpty(emptyWorkDirList))
        {   
            emptyWorkDirList = DbCommonUtil.getTrimmedList(emptyWorkDirList);        
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_WORKING_DIR_DET_ERR_MSG", new String[]{emptyWorkDirList}, "tgtTableId", TargetSelectionRBMsg.class);    
        }
        return retval;
    }
    
    /**
     * Preferred mode only checks that preferred sets are present for home, root and, if shown,
     * agent, then returns. Named modes first check for empty values, then, only if all are filled,
     * ask DbCommonUtilNG to validate each credential.
     */
    private boolean validateCredentials(Vector errMap, HttpServletRequest request, TargetSelOutput tgtSelOutput, Connection conn, SrcSelOutput srcSelOutput)
    {
        String ohCred   = "";
        String agentCred = "";
        String rootCred = "";
        
        String ohCredList = "";
        String agentCredList = "";
        String rootCredList = "";
        
        boolean retval = true;
        List<TargetDataBean> tgtDataList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
        TargetSelDetails tgtDetails = tgtSelOutput.getTargetSelDetails();
        boolean agentCredSelected = tgtDetails.getAgentCredSelected().equals("true");
        TargetDataBean tgtDataBean = null;
        boolean credretval = false;
        String credval = tgtSelOutput.getCredSelVal();
        boolean isHostPrefCredsOK = true;
        boolean isAgentPrefCredsOK = true;
        if("CRED_DD_OPT_PREF".equals(credval))
        {
          credretval = DbCommonUtilNG.isOHPrefCredsSet(tgtSelOutput.getTargetSelDetails().getTgtDataList());
          if(!credretval)
          {
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "TGT_PREF_CRED_ERR_MSG", null, "tgtTableId", TargetSelectionRBMsg.class);
            isHostPrefCredsOK = false;
          }
          credretval = DbCommonUtilNG.isRootPrefCredsSet(tgtSelOutput.getTargetSelDetails().getTgtDataList());
          if(!credretval)
          {
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "TGT_ROOT_PREF_CRED_ERR_MSG", null, "tgtTableId", TargetSelectionRBMsg.class);
            isHostPrefCredsOK = false;
          }
          if(agentCredSelected)
          {
              credretval = DbCommonUtilNG.isAgentPrefCredsSet(tgtSelOutput.getTargetSelDetails().getTgtDataList());
              if(!credretval)
              {
              DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "TGT_AGENT_PREF_CRED_ERR_MSG", null, "tgtTableId", TargetSelectionRBMsg.class);
              isAgentPrefCredsOK = false;
              }
          }
          // The root-credential failure also clears isHostPrefCredsOK, so host and root failures
          // share one flag.
          return (isHostPrefCredsOK && isAgentPrefCredsOK)?true:false;
        }
        
        int len = tgtDataList.size();
        // With one named credential for all targets, only the first target's values are real, so
        // only it is checked for emptiness.
        if("CRED_DD_OPT_OVR_SAME".equals(credval))
        {
            len = 1;
        }
        
        String hostname = "";
        for(int i=0; i<len; i++)
        {
          tgtDataBean =tgtDataList.get(i);
          ohCred = tgtDataBean.getOHCred();
          agentCred = tgtDataBean.getAgentCred();
          rootCred = tgtDataBean.getRootCred();
          hostname = tgtDataBean.getHostName();
            
            //check for all the oracle home credentials
            if(DbCommonUtil.isNullOrEmpty(ohCred))
            {
                ohCredList = ohCredList + hostname + ",";
                tgtDataBean.setOrclUsrErrMsg(PAUtil.getResourceString(request, TargetSelectionRBMsg.class, "COLUMN_ORACLE_CRED_ERR_MSG"));
                retval = false;
            }
            
            //check for all root credentials
            if(DbCommonUtil.isNullOrEmpty(rootCred))
            {
                rootCredList = rootCredList + hostname + ",";
                tgtDataBean.setRootUsrErrMsg(PAUtil.getResourceString(request, TargetSelectionRBMsg.class, "COLUMN_ROOT_CRED_ERR_MSG"));
                retval = false;
            }
            
            //safety check of Agent Credential if selected
            if(agentCredSelected && DbCommonUtil.isNullOrEmpty(agentCred))                                                 
            {
                agentCredList = agentCredList + hostname + ",";
                tgtDataBean.setAgentUsrErrMsg(PAUtil.getResourceString(request, TargetSelectionRBMsg.class, "COLUMN_AGENT_CRED_ERR_MSG"));
                retval = false;
            }
        }
        if(!DbCommonUtil.isNullOrEmpty(ohCredList))
        {
            ohCredList = DbCommonUtil.getTrimmedList(ohCredList);    
            //Add the error        
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_ORACLE_CRED_DET_ERR_MSG", new String[]{ohCredList}, "tgtTableId", TargetSelectionRBMsg.class);    
        }
        //adding the errors for root
        if(!DbCommonUtil.isNullOrEmpty(rootCredList))
        {   
            rootCredList = DbCommonUtil.getTrimmedList(rootCredList);
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_ROOT_CRED_DET_ERR_MSG", new String[]{rootCredList}, "tgtTableId", TargetSelectionRBMsg.class);    
        }
        //Adding errors for agent
        if(agentCredSelected && !DbCommonUtil.isNullOrEmpty(agentCredList))
        {
            agentCredList = DbCommonUtil.getTrimmedList(agentCredList);
            DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_AGENT_CRED_DET_ERR_MSG", new String[]{agentCredList}, "tgtTableId", TargetSelectionRBMsg.class);    
        }
        // The host lists are reset so the second pass collects only hosts whose credentials failed
        // the deeper check.
        ohCredList = "";
        agentCredList = "";
        rootCredList = "";
        
        if(retval)
        {
          TargetDataBean firstTgt = tgtDataList.get(0);
          //Only if all the creds are simply filled, then go for the safety check
          for(int i=0; i<tgtDataList.size();i++)
          {
              tgtDataBean =tgtDataList.get(i);
                hostname = tgtDataBean.getHostName();
                // In "override same" mode every target is checked against the first target's
                // credentials, but the host name still comes from each row, so the error lists
                // every host; the error key is stored on the first bean.
                if("CRED_DD_OPT_OVR_SAME".equals(credval))
                {
                    tgtDataBean = firstTgt;
                }
                boolean ret = DbCommonUtilNG.validateCredentials(tgtDataBean.getOHCred());
                if(!ret)
                {
                    ohCredList = ohCredList + hostname + ",";
                    // The message key itself is stored, not its text; setErrorMsgsForTable
                    // recognizes it and shows only the error type on the row.
                    tgtDataBean.setOrclUsrErrMsg("COLUMN_ORACLE_CRED_INCORR_DET_ERR_MSG");
                    retval = false;
                }
                ret = DbCommonUtilNG.validateCredentials(tgtDataBean.getRootCred());
                if(!ret)
                {
                    rootCredList = rootCredList + hostname + ",";
                    tgtDataBean.setRootUsrErrMsg("COLUMN_ROOT_CRED_INCORR_DET_ERR_MSG");
                    retval = false;
                }
                
                if(agentCredSelected)
                {
                  ret = DbCommonUtilNG.validateCredentials(tgtDataBean.getAgentCred());
                    if(!ret)
                    {
                    agentCredList = agentCredList + hostname + ",";
                    tgtDataBean.setAgentUsrErrMsg("COLUMN_AGENT_CRED_INCORR_DET_ERR_MSG");
                        retval = false;
                    }
                }
          }
          // semantic check of creds
            if(!DbCommonUtil.isNullOrEmpty(ohCredList))
            {
                ohCredList = DbCommonUtil.getTrimmedList(ohCredList);    
                //Add the error        
                DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_ORACLE_CRED_INCORR_DET_ERR_MSG", new String[]{ohCredList}, "tgtTableId", TargetSelectionRBMsg.class);    
            }
            //adding the errors for root
            if(!DbCommonUtil.isNullOrEmpty(rootCredList))
            {   
                rootCredList = DbCommonUtil.getTrimmedList(rootCredList);
                DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_ROOT_CRED_INCORR_DET_ERR_MSG", new String[]{rootCredList}, "tgtTableId", TargetSelectionRBMsg.class);    
            }
            //Adding errors for agent
            if(!DbCommonUtil.isNullOrEmpty(agentCredList))
            {
                agentCredList = DbCommonUtil.getTrimmedList(agentCredList);
                DbCommonUtil.addEmptyErrMsgToList(request, errMap, "TGT_SEL_SEC_HDR", "COLUMN_AGENT_CRED_INCORR_DET_ERR_MSG", new String[]{agentCredList}, "tgtTableId", TargetSelectionRBMsg.class);    
            }
        }
        return retval;
    }
  
}
