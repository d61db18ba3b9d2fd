/*
 * Runs the target-selection page segment: it shows the chosen targets in a table, keeps posted
 * edits, handles popup and dropdown events, and checks paths and credentials. The TargetDataBean
 * list in TargetSelDetails holds the state that all the methods share. loadTableData rebuilds the
 * GenDataObjectList table from that list whenever the list is non-empty, so table row i stands for
 * bean i, and saveToBean depends on that match. When the "same" path or credential options are
 * chosen, the first bean carries the shared values for every target. Inter-page messages carry
 * data out to the search and column-choice popups and back again.
 */
package oracle.sysman.pp.common.ui.targetselection.controller;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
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
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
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

/**
 * Every overridden hook except handleEvent ends by calling the PageSegmentHandler version, so the
 * base behaviour runs after this class has changed the beans and request attributes. handleEvent
 * returns its own forward, or null to stay on the page.
 */
public class TargetSelController extends PageSegmentHandler
{

  /**
   * An instance field, so each controller object gets its own reference. It logs the
   * null-parameter error in handleEvent, the body class returned from the Oracle base popup at
   * debug level, and SQL failures during the preferred-credential lookups.
   */
  Category           LOGGER                      =
                                                         Category.getInstance(TargetSelController.class);
  /**
   * Result codes returned by validateTgtDetails. Checks run in order, so a WARN from the
   * target-count check is replaced by ERROR if a later check fails. validate publishes the message
   * vectors only when the result is non-empty and not SUCCESS.
   */
  protected static final String VALIDATE_SUCCESS = "SUCCESS";
  protected static final String VALIDATE_ERROR   = "ERROR";
  protected static final String VALIDATE_WARN    = "WARN";

  /*
   * (non-Javadoc)
   * 
   * @see
   * oracle.sysman.emSDK.svlt.PageSegmentHandler#prepareData(oracle.sysman.
   * emSDK.page.seg.PageSegmentContext)
   */
  @Override
  protected PageForward prepareData(PageSegmentContext psc)
  {

    // The page segment bean must be a TargetSelParam. The input, its source-selection param and
    // that param's output are used without null checks, so the caller must set all of them before
    // this page renders.
    HttpServletRequest request = psc.getHttpServletRequest();
    TargetSelParam param = (TargetSelParam) psc.getPageSegmentBean();
    TargetSelOutput outputParam = param.getTargetSelOutput();
    TargetSelInput inputParam = param.getTargetSelInput();
    SrcSelParam srcSelParam = inputParam.getSourceSelectionInputParam();
    SrcSelOutput srcSelOutputParam = srcSelParam.getSrcSelOutputParam();
    // Both dropdown lists are rebuilt and stored as request attributes on every render, so their
    // labels follow the request's resource bundle.
    loadCredList(request);
    loadPathList(request);
    // Rows must exist before setRowPopupDepth rewrites their browse actions. If the bean list is
    // empty, the table from the previous request is left as it is. Rewriting those rows again has
    // no effect, because the rewritten text no longer has a quote directly before "../page/".
    loadTableData(outputParam, srcSelOutputParam);
    if (!inputParam.isRelativeUrl())
      setRowPopupDepth(outputParam.getTgtSelTable());

    request.setAttribute("customHostNameSelected", outputParam
        .getTargetSelDetails().getCustomHostNameSelected());
    request.setAttribute("customHomeNameSelected", outputParam
        .getTargetSelDetails().getCustomHomeNameSelected());
    request.setAttribute("agentCredSelected", outputParam
        .getTargetSelDetails().getAgentCredSelected());
    // isNg is forced to "false" on every render before it is published, so any value set earlier
    // on the details bean never reaches the page.
    outputParam.getTargetSelDetails().setIsNg("false");
    request.setAttribute("isNg", outputParam.getTargetSelDetails().getIsNg());
    request.setAttribute("tgt_sel_output_param", outputParam);
    request.setAttribute("tgt_sel_input_param", inputParam);
    // This is placed last because it depends only on the input's relative-URL flag and writes the
    // three onclick scripts that the page's buttons read.
    setPopupURL(request, inputParam);

    return super.prepareData(psc);
  }

  /**
   * SetPopupURL This method is used to set the URL for Add Button i.e Launch
   * the search target page
   * 
   * @param request
   * @param tgtInput
   */

  private void setPopupURL(HttpServletRequest request, TargetSelInput tgtInput)
  {
    // Each script opens a 750-wide dialog window named lovWindow that posts back the named event.
    // The defaults climb two directory levels for non-relative pages; the column dialog is
    // shorter, at 400 high.
    String addTgtUrl = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleTgtSelPopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";

    String addRemCols = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=tgtSelAddRemoveCols\", \"lovWindow\", {width:750, height:400}, true, \"dialog\", \"\")";

    String stgLocEvent = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=stageLovPopUpEvent\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    // Relative pages sit one level higher, so the same three scripts are rebuilt with a single
    // "../" prefix.
    if (tgtInput.isRelativeUrl())
    {
      addTgtUrl = "openWindow(top, \"../page/rfs/postBackWithEvent$event=handleTgtSelPopup\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
      addRemCols = "openWindow(top, \"../page/rfs/postBackWithEvent$event=tgtSelAddRemoveCols\", \"lovWindow\", {width:750, height:400}, true, \"dialog\", \"\")";
      stgLocEvent = "openWindow(top, \"../page/rfs/postBackWithEvent$event=stageLovPopUpEvent\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    }
    request.setAttribute("addBtnOnClickStr", addTgtUrl);
    request.setAttribute("addRemoveColsEvent", addRemCols);
    request.setAttribute("stageLovEvent", stgLocEvent);
  }

  /**
   * Row browse buttons go up two directories, like the other popups, when URLs are not relative.
   */
  private void setRowPopupDepth(GenDataObjectList table)
  {
    // These are the three per-row browse actions built by getRFEventName. getRFEventName always
    // uses the one-level "../page/" path, so for non-relative pages this method deepens it after
    // the rows are built.
    String[] keys = { "TARGET_SELECTION_TABLE_ACTION_RFB_ORBASE", "TARGET_SELECTION_TABLE_ACTION_RFB_ORHOME", "TARGET_SELECTION_TABLE_ACTION_RFB_WORKDIR" };
    // A null table is tolerated through the loop condition. Rows are reached with getActualItem,
    // the same accessor handleRemoveTgt uses.
    for (int i = 0; table != null && i < table.getMax(); i++)
    {
      DictionaryData row = (DictionaryData) table.getActualItem(i);
      for (String key : keys)
      {
        // Null or non-String values are skipped. For example, openWindow(top, "../page/rfs/...
        // becomes openWindow(top, "../../page/rfs/..., and only occurrences that follow a double
        // quote are changed.
        Object val = row.selectValue(null, key);
        if (val instanceof String)
          row.put(key, ((String) val).replace("\"../page/", "\"../../page/"));
      }
    }
  }

  /**
   * This method renders the page with corresponding jsp file
   */
  protected void render(PageSegmentContext psc) throws IOException,
      ServletException
  {
    // Fixes the JSP for this segment before the base class renders it.
    psc.setFileName("common/targetselection/selecttarget.jsp");
    super.render(psc);
  }

  @Override
  protected void updateForm(PageSegmentContext psCtx)
  {

    // saveToBean runs first so that the table's posted cell values reach the beans before the
    // advanced fields are read.
    TargetSelParam tgtSelParam = (TargetSelParam) psCtx.getPageSegmentBean();
    HttpServletRequest request = psCtx.getHttpServletRequest();

    TargetSelOutput tgtOutput = tgtSelParam.getTargetSelOutput();
    saveToBean(request, tgtOutput);

    // The stage location is replaced only when a non-empty value different from the stored one is
    // posted. An empty or missing post never clears a value that is already saved.
    String stageLoc = request.getParameter("stageLocLOV");
    if (!DbCommonUtil.isNullOrEmpty(stageLoc)
        && !stageLoc.equals(tgtOutput.getTargetSelAdvParamDetails()
            .getStageLocation()))
    {
      tgtOutput.getTargetSelAdvParamDetails().setStageLocation(stageLoc);
    }

    // The additional-parameters field follows the same rule as the stage location: an empty post
    // keeps the current value.
    String additionalParamsVal = request.getParameter("additionalParms");
    if (!DbCommonUtil.isNullOrEmpty(additionalParamsVal)
        && !additionalParamsVal.equals(tgtOutput.getTargetSelAdvParamDetails()
            .getAdditionalParameters()))
    {
      tgtOutput.getTargetSelAdvParamDetails().setAdditionalParameters(
          additionalParamsVal);
    }

    super.updateForm(psCtx);
  }

  /**
   * This method surrounds all the operations that occurs once user can act on
   * the input the forms of the page like entering data,selecting check boxes,
   * clicking buttons etc..
   */
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    // Each event is tested with its own if rather than else-if. Two of the tests use indexOf
    // instead of equals, so they match host-prefixed event names such as "h1_DELETE_TARGET_EVENT".
    HttpServletRequest request = psc.getHttpServletRequest();
    String event = request.getParameter("event");
    String source = request.getParameter("source");

    TargetSelParam param = (TargetSelParam) psc.getPageSegmentBean();
    // Without the bean no handler can run. The error is logged and null is returned, which leaves
    // the page where it is.
    if (param == null)
    {
      LOGGER
          .error("The target selection parameter cannot be null.");
      return null;
    }
    TargetSelInput inputParam = param.getTargetSelInput();
    TargetSelOutput outputParam = param.getTargetSelOutput();
    String launchPageName = null;
    PageForward pageForward = null;
    Procedure procedure = inputParam.getProcedure();
    SrcSelParam srcSelParam = inputParam.getSourceSelectionInputParam();
    SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
    SrcSelInput SrcinputParam = srcSelParam.getSrcSelInputParam();
    // The prefix taken from the source selection input feeds getSourcePlatform below.
    String ProcedurePrefix = SrcinputParam.getPrefix();
    if (event != null)
    {
      // The source platform is worked out once for every non-null event. Only the search-return
      // and path-change handlers use it.
      String srcPlatformId = SourceSelectionUtil.getSourcePlatform(procedure,
          srcSelOutput.getSoftwareLibraryDetails().getCmptData(),
          srcSelOutput.getSourceSelected(), srcSelOutput
              .getInstalledHomeDetails().getPlatform(), srcSelOutput
              .getStageLocationDetails().getPlatform(), ProcedurePrefix);
      if (event.equals("handleTgtSelPopup"))
      {
        // The search-page URL, if non-null, becomes a redirect forward. A null URL leaves
        // pageForward null.
        launchPageName = handleDbInstHomePopup(psc.getHttpServletRequest(),
            inputParam);
        if (launchPageName == null)
        {
          pageForward = null;
        }
        else
        {
          pageForward = new PageForward(launchPageName, true);
        }

      }

      if (event.equals("stageLovPopUpEvent"))
      {

        // The browse dialog is started from the first target's host and the current stage
        // location. It is told to return into the field "stageLocLOV", which updateForm later
        // reads.
        launchPageName = DbCommonUtil.launchRFBStageLoc(request, outputParam
            .getFirstHostName(), outputParam.getTargetSelAdvParamDetails()
            .getStageLocation(), "stageLocLOV");

        if (launchPageName == null)
        {
          pageForward = null;
        }
        else
        {
          pageForward = new PageForward(launchPageName, true);
        }

      }

      // This is a substring match because return events may carry a prefix in front of this key.
      if (event.indexOf("TARGET_SELECTION_TABLE_ACTION_RFB_RET_ORBASE") >= 0)
      {
        handleRetFromOrBase(psc.getHttpServletRequest());
      }

      // The search popup reports back with source "tgtTableId", the table name and ID that
      // handleDbInstHomePopup set on the wrapper.
      if (source != null
          && source.equals("tgtTableId")
          && event.equals("retFrmSrchTgtPage"))
      {
        handleRetFromTgtSel(request, outputParam, srcPlatformId, inputParam);
      }

      // setRowData builds the per-row remove action as hostName + "_DELETE_TARGET_EVENT", so the
      // event itself names the row to drop.
      if (event.indexOf("DELETE_TARGET_EVENT") >= 0)
      {
        handleRemoveTgt(event, outputParam);
      }

      if (event.equals("credChangeEvent"))
      {
        handleChangeCredEvent(request, outputParam);
      }
      // The advanced section header reports its disclosure state with the events "hide" and
      // "show".
      if ((source != null)
          && source.equalsIgnoreCase("tgtSelAdvHdr")
          && ("hide".equals(event) || "show".equals(event)))
      {
        handleDiscloseAdvParam(event, outputParam);
      }
      if (event.equals("pathChangeEvent"))
      {
        handleChangePathEvent(request, outputParam, srcPlatformId, inputParam);
      }

      if (event.equals("removeAllTgtsEvent"))
      {
        handleRemoveAllTgts(outputParam);
      }

      if (event.equals("stageLocEvent"))
      {
        handleStgLocEvent(request, outputParam);
      }
      
     // The column dialog always gets a new forward, so handleEvent returns at once and skips the
     // return-event branch below.
     if (event.equals("tgtSelAddRemoveCols"))
     {
        pageForward = handleAddRemoveColsPopUpEvent(request,inputParam,outputParam);
        if(pageForward!=null)
          return pageForward;
      }
    
     // This event name is the return event that handleAddRemoveColsPopUpEvent registers on the
     // dialog's input bean.
     if (event.equals("retTgtSelAddRemoveCols"))
     {
       handleRetFromAddRemoveCols(request,outputParam);
     }
    }
    // The result is null unless a popup branch built a forward.
    return pageForward;
  }

  /**
   * Stores the disclosure state as the string "true" or "false", not as a Boolean. Any other event
   * leaves it unchanged.
   */
  private void handleDiscloseAdvParam(String event, TargetSelOutput outputParam)
  {
    if ("hide".equals(event))
    {
      outputParam.setDiscloseAdvSecHdr(Boolean.FALSE.toString());
    }
    else if ("show".equals(event))
    {
      outputParam.setDiscloseAdvSecHdr(Boolean.TRUE.toString());
    }
  }
  
  /**
   * Builds the input bean for the add/remove-columns dialog. The bean carries the calling page
   * URL, the return event name, the Data Pump version flag, and the names of the optional columns
   * that are shown now.
   */
  private PageForward handleAddRemoveColsPopUpEvent(HttpServletRequest request,TargetSelInput inputParam,TargetSelOutput outputParam)
  {
    PageForward pageForward = null;
    TargetSelAddColInputParam inputParamBean = new TargetSelAddColInputParam();

    inputParamBean.setCallingPageUrl(inputParam.getCallingPageUrl());
    inputParamBean.setReturnEventName("retTgtSelAddRemoveCols");
  
    // A column name is added only when its flag is the exact string "true". For example, if only
    // the agent credentials flag is "true", the list holds just AGENT_HOME_CREDS's name.
    List selColList = new ArrayList();
    TargetSelDetails tgtSelDet = outputParam.getTargetSelDetails();
    if(tgtSelDet.getAgentCredSelected().equals("true"))
        selColList.add(TargetSelCols.AGENT_HOME_CREDS.getName());
    if(tgtSelDet.getCustomHomeNameSelected().equals("true"))
      selColList.add(TargetSelCols.CUSTOM_HOME_NAME.getName());
    if(tgtSelDet.getCustomHostNameSelected().equals("true"))
      selColList.add(TargetSelCols.CUSTOM_HOST_NAME.getName());
      
    inputParamBean.setColListSelected(selColList);
    
    inputParamBean.setDPVerLessThan10205(inputParam.getDpVersionLessThan10205());
    
    InterPageMessage ipMsg = new InterPageMessage();
    ipMsg.setBody(inputParamBean);
    MessageManager msgMgr = MessageManager.getInstance(request);
    String srchTgtPageURL = ProvCommonUtil.getURL(request,
        "common/targetselection/addRemCols", null, new HashMap());
    // The bean is attached to the dialog URL as an inter-page message, and the dialog returns it
    // through handleRetFromAddRemoveCols.
    String srchTgtPageURLWithData = msgMgr.appendToURL(srchTgtPageURL, ipMsg);

    pageForward = new PageForward(srchTgtPageURLWithData, true);
    return pageForward;
  }  
  
  /**
   * consumeMessage takes the dialog's reply off the request. A null message leaves the column
   * flags as they were, but the credential steps below still run.
   */
  private void handleRetFromAddRemoveCols(HttpServletRequest request,
      TargetSelOutput outputParam){
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    
    TargetSelDetails tgtSelDetails = outputParam.getTargetSelDetails();
    
    if (ipMsg != null){
      Map cols = (Map) ipMsg.getBody();
      
      setColsVisibleData(cols,tgtSelDetails);
    }
    // In preferred mode, the chosen columns decide where the agent user names come from.
    String credval = outputParam.getCredSelVal();
    // When the agent credentials column is now shown, preferred agent credentials are fetched
    // through a connection that this method opens and closes itself.
    if(tgtSelDetails.getAgentCredSelected().equals("true") && credval.equals("CRED_DD_OPT_PREF"))
    {
      Connection conn = ProvCommonUtil.getConnection(request);
      DbCommonUtil.fetchPreferredAgentCredentials(outputParam,conn);
      JDBCUtil.close(conn);
    }
    else if(credval.equals("CRED_DD_OPT_PREF"))
    {
      // When the agent credentials column is hidden, every bean's agent and preferred agent user
      // names are set to its preferred host user name.
      List tgtList = outputParam.getTargetSelDetails().getTgtDataList();
      for (int i=0;i<tgtList.size();i++)
      {
        TargetDataBean oneTarget = (TargetDataBean)tgtList.get(i);
        oneTarget.setAgentUserName(oneTarget.getPrefUserName());
        oneTarget.setPrefAgentUserName(oneTarget.getPrefUserName());
      }
    }
  }
  
  /**
   * Copies the dialog's map of column name to flag value into the details bean. The value is
   * stored unchanged as the flag. Keys that match none of the three optional columns are ignored,
   * and null or empty keys are skipped.
   */
  private void setColsVisibleData(Map cols,TargetSelDetails tgtSelDetails)
  {
    String colKey = null;
    String colValue = null;
    // A null or empty map changes nothing, so every flag keeps its previous value.
    if(cols!=null && !cols.isEmpty())
    {
    Iterator itr = (cols.keySet()).iterator();
    while(itr.hasNext())
    {
      colKey = (String)itr.next();
      colValue = (String)cols.get(colKey);
      if(ProvCommonUtil.isNullOrEmpty(colKey))
        continue;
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
   * A checkbox sends no parameter when unchecked, so null is stored as the selection and the
   * location stays disabled. Only a value that reads "on" after trimming enables it.
   * validateTgtDetails later compares the stored value with "on" without trimming.
   */
  private void handleStgLocEvent(HttpServletRequest request,
      TargetSelOutput outputParam)
  {
    String ChkVal = request.getParameter("stgLocChkBox");
    outputParam.setStageLocSelected(ChkVal);
    if ((ChkVal != null) && (ChkVal.trim().equals("on")))
      outputParam.setStageLocDisabled("false");
    else
      outputParam.setStageLocDisabled("true");

  }

  /**
   * Removes one target, both from the table and from the bean list, using the host name carried in
   * the event.
   */
  private void handleRemoveTgt(String event, TargetSelOutput outputParam)
  {
    GenDataObjectList m_table = outputParam.getTgtSelTable();
    String TgtName = null;
    // The event has the form host + "_" + key. For "h1_DELETE_TARGET_EVENT", index is 3 and the
    // substring is "h1", without the underscore. If the key is at position 0, the name stays null
    // and no row can match.
    int index = event.indexOf("DELETE_TARGET_EVENT");
    if (index > 0)
    {
      TgtName = event.substring(0, index - 1);
    }
    boolean tgtPresent = false;
    int i;
    // The loop stops at the first row whose host column equals the name. i keeps that row's
    // position after the loop and is used for the removal below.
    for (i = 0; (m_table != null) && (i < m_table.getMax()); i++)
    {
      DictionaryData row = (DictionaryData) m_table.getActualItem(i);
      String containedValue = (String) row.selectValue(null,
          "TARGET_SELECTION_TABLE_COLUMN_HOST");
      if ((containedValue != null) && (containedValue.equals(TgtName)))
      {
        tgtPresent = true;
        break;
      }
    }

    if (tgtPresent)
    {
      // Only removal of the first row needs special handling, because the other rows show no paths
      // of their own when the path option is PATH_DD_OPT_SAME.
      if (0 == i)
      {
        // the second target becomes the first one, so it takes over the shared values

        List tgtList = outputParam.getTargetSelDetails().getTgtDataList();
        TargetDataBean tgtFirst = (TargetDataBean)tgtList.get(0);
        // A second bean exists only when more than one row does. Paths and credentials are copied
        // over only under PATH_DD_OPT_SAME, and the credential option is not checked here.
        if(m_table.getMax()>1)
        {
          TargetDataBean tgtSecond = (TargetDataBean)tgtList.get(1);
          if ("PATH_DD_OPT_SAME".equals(outputParam
              .getPathSelVal()))
          {
            tgtSecond.setOracleHomeLoc(tgtFirst.getOracleHomeLoc());
            tgtSecond.setOracleBaseLoc(tgtFirst.getOracleBaseLoc());
            tgtSecond.setWorkingDir(tgtFirst.getWorkingDir());
            
            tgtSecond.setUserName(tgtFirst.getUserName());
            tgtSecond.setPassword(tgtFirst.getPassword());
            tgtSecond.setAgentUserName(tgtFirst.getAgentUserName());
            tgtSecond.setAgentPasswd(tgtFirst.getAgentPasswd());
          }
        }
      }
      // The row is removed by table position, and the bean by a separate search on host name.
      m_table.removeItem(i);
      removeFromBean(TgtName, outputParam);
    }
  }

  /**
   * Removes only the first bean whose host name matches. A null host name, a null list or no match
   * leaves the list unchanged.
   */
  private void removeFromBean(String hostName, TargetSelOutput outputParam)
  {
    List tgtList = outputParam.getTargetSelDetails().getTgtDataList();
    int index = -1;
    if (hostName == null || tgtList == null)
    {
      return;
    }

    for (int i = 0; i < tgtList.size(); i++)
    {
      if (hostName.equals(((TargetDataBean) tgtList.get(i)).getHostName()))
      {
        index = i;
        break;
      }
    }

    if (index >= 0)
      tgtList.remove(index);
  }

  /**
   * Clears every row and every bean together, so the table and the bean list stay matched. The
   * table must not be null here.
   */
  private void handleRemoveAllTgts(TargetSelOutput outputParam)
  {
    GenDataObjectList m_table = outputParam.getTgtSelTable();

    m_table.clear();
    outputParam
        .setRemoveAllButtonDisabled("true");
    // Resets paging to the first row. Without this the emptied table could still point at a later
    // page start.
    m_table.setStart(0);

    outputParam.getTargetSelDetails().getTgtDataList().clear();
  }

  /**
   * Builds the URL of the target search page with a TargetUIWrapper attached as an inter-page
   * message. handleEvent turns this URL into a redirect.
   */
  public String handleDbInstHomePopup(HttpServletRequest request,
      TargetSelInput inputParam)
  {

    // The check_ipv6 request attribute is read as a String and defaults to "false".
    // Boolean.valueOf yields true only for "true", ignoring case.
    String checkIpv6 = (String) request
        .getAttribute("check_ipv6");
    if (checkIpv6 == null)
    {
      checkIpv6 = "false";
    }

    TargetUIWrapper tgtUIWrapper = null;
    // A filter wrapper supplied by the caller is reused, and its own page segment bean has the
    // IPv6 flag set on it. Otherwise a new bean and wrapper are created with default settings.
    if (inputParam.getTargetSelectorPopupFilter() != null)
    {
      tgtUIWrapper = inputParam.getTargetSelectorPopupFilter();
      tgtUIWrapper.getPageSegmentBean().setCheckIPv6(
          Boolean.valueOf(checkIpv6));
    }
    else
    {
      TargetSelPageSegBean tgtSelPageSegBean = new TargetSelPageSegBean();
      tgtSelPageSegBean.setCheckIPv6(Boolean.valueOf(checkIpv6));
      tgtUIWrapper = new TargetUIWrapper(tgtSelPageSegBean);
    }
    String srchTgtPageURLWithData = "";
    // The name "tgtTableId" is what the search page sends back as the event source, which
    // handleEvent checks before calling handleRetFromTgtSel.
    tgtUIWrapper
        .setTableNameAndID("tgtTableId");
    InterPageMessage ipMsg = new InterPageMessage();
    HashMap hmp = new HashMap();
    // The search page reads the wrapper from the message body under the key "targetWrapperBean".
    hmp.put("targetWrapperBean",
        tgtUIWrapper);

    ipMsg.setBody(hmp);
    MessageManager msgMgr = MessageManager.getInstance(request);
    HashMap params = new HashMap();
    // The search page is opened with event=go.
    params.put("event", "go");
    String srchTgtPageURL = TargetSelUtil.getURL(request,
        "provcommon/targetsel/searchTarget", null, params);
    srchTgtPageURLWithData = msgMgr.appendToURL(srchTgtPageURL, ipMsg);

    return srchTgtPageURLWithData;
  }

  /**
   * Reads the targets chosen on the search page from the key "selectedTargetBeanList" and hands
   * them, with the source platform and input, to DbCommonUtil.processDetailsTgtsAdded. A
   * connection is opened only when a message is present and is closed afterwards.
   */
  private void handleRetFromTgtSel(HttpServletRequest request,
      TargetSelOutput outputParam, String srcPlatformId,
      TargetSelInput inputParam)
  {

    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    if (ipMsg != null)
    {
      HashMap data = (HashMap) ipMsg.getBody();
      List selectedTargets = (ArrayList) data.get("selectedTargetBeanList");

      Connection conn = ProvCommonUtil.getConnection(request);
      DbCommonUtil.processDetailsTgtsAdded(selectedTargets, outputParam,
          srcPlatformId, false, conn, inputParam);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Sets each row's disable flags and blanks cells according to the path and credential options.
   * The first row is always path-editable and has its credentials locked only in preferred mode.
   * For other rows, the "same" options lock and blank the cells, because the first row's values
   * stand for all of them.
   */
  public void setCredAndPathBindings(TargetSelOutput outputParam,
      DictionaryData aRow, boolean firstTarget)
  {

    if (!firstTarget)
    {
      if ("PATH_DD_OPT_SAME".equals(outputParam
          .getPathSelVal()))
      {
        aRow.put("TARGET_SELECTION_DISABLE_PATH", "true");
        aRow.put(
            "TARGET_SELECTION_TABLE_COLUMN_ORACLE_BASE", "");
        aRow.put(
            "TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME", "");
        aRow.put(
            "TARGET_SELECTION_TABLE_COLUMN_WORKING_DIR", "");
      }
      else
      {
        aRow.put("TARGET_SELECTION_DISABLE_PATH", "false");
      }

      // For rows after the first, a credential value that is null or none of the three options
      // leaves TARGET_SELECTION_DISABLE_CRED unset on the row.
      String credVal = outputParam.getCredSelVal();
      if ("CRED_DD_OPT_PREF".equals(credVal))
      {
        aRow.put("TARGET_SELECTION_DISABLE_CRED", "true");
      }
      else if ("CRED_DD_OPT_OVR_SAME".equals(credVal))
      {
        aRow.put("TARGET_SELECTION_DISABLE_CRED", "true");
        aRow.put(
            "TARGET_SELECTION_TABLE_COLUMN_ORACLE_USER_NAME",
            "");
        aRow.put(
            "TARGET_SELECTION_TABLE_COLUMN_ORACLE_PASSWORD",
            "");
        aRow.put(
            "TARGET_SELECTION_TABLE_COLUMN_AGENT_USR_NAME",
            "");
        aRow.put(
            "TARGET_SELECTION_TABLE_COLUMN_AGENT_PASSWORD", "");
      }
      else if ("CRED_DD_OPT_OVR_DIFF".equals(credVal))
      {
        aRow.put("TARGET_SELECTION_DISABLE_CRED", "false");
      }
    }
    else
    {
      aRow.put("TARGET_SELECTION_DISABLE_PATH", "false");

      if ("CRED_DD_OPT_PREF".equals(outputParam
          .getCredSelVal()))
      {
        aRow.put("TARGET_SELECTION_DISABLE_CRED", "true");
      }

      else
      {
        aRow.put("TARGET_SELECTION_DISABLE_CRED", "false");
      }
    }

  }

  /**
   * Stores the new path option and, for PATH_DD_OPT_DIFF, has DbCommonUtil.setPathDetails fill
   * paths for every bean from index 1 onwards. The first bean keeps its own paths. Choosing
   * PATH_DD_OPT_SAME only stores the option, and the next render blanks the other rows.
   */
  public void handleChangePathEvent(HttpServletRequest request,
      TargetSelOutput outputParam, String srcPlatformId,
      TargetSelInput inputParam)
  {

    GenDataObjectList table = outputParam.getTgtSelTable();
    // Without rows the event is ignored and the stored option is not updated either.
    if (table == null || table.getMax() <= 0)
    {
      return;
    }

    // An empty or missing pathName parameter is also ignored, so the option cannot be cleared this
    // way.
    String pathVal = request.getParameter("pathName");

    if (pathVal == null || pathVal.length() <= 0)
    {
      return;
    }
    outputParam.setPathSelVal(pathVal);

    if ("PATH_DD_OPT_DIFF".equals(pathVal))
    {
      List tgtList = outputParam.getTargetSelDetails().getTgtDataList();
      if (tgtList == null || tgtList.size() <= 0)
      {
        return;
      }
      for (int i = 1; i < tgtList.size(); i++)
      {
        TargetDataBean tgt = (TargetDataBean) tgtList.get(i);
        DbCommonUtil.setPathDetails(tgt, outputParam, srcPlatformId,
            inputParam, false);
      }
    }
  }

  /**
   * Stores the credential option. For CRED_DD_OPT_OVR_SAME the first bean's host and agent
   * credentials are cleared so the user enters one shared set. For CRED_DD_OPT_OVR_DIFF, beans
   * from index 1 onwards are filled by DbCommonUtil.setCredDet. CRED_DD_OPT_PREF only stores the
   * option.
   */
  public void handleChangeCredEvent(HttpServletRequest request,
      TargetSelOutput outputParam)
  {
    GenDataObjectList table = outputParam.getTgtSelTable();
    if (table == null || table.getMax() <= 0)
    {
      return;
    }

    String credVal = request.getParameter("credType");

    if (credVal == null || credVal.length() <= 0)
    {
      return;
    }
    outputParam.setCredSelVal(credVal);

    if ("CRED_DD_OPT_OVR_SAME".equals(credVal))
    {
      List tgtList = outputParam.getTargetSelDetails().getTgtDataList();
      TargetDataBean tgtData = (TargetDataBean) (tgtList.get(0));

      tgtData.setUserName("");
      tgtData.setPassword("");
      tgtData.setAgentUserName("");
      tgtData.setAgentPasswd("");
    }
    if ("CRED_DD_OPT_OVR_DIFF".equals(credVal))
    {
      List tgtList = outputParam.getTargetSelDetails().getTgtDataList();
      if (tgtList == null || tgtList.size() <= 0)
      {
        return;
      }

      for (int i = 1; i < tgtList.size(); i++)
      {
        TargetDataBean tgt = (TargetDataBean) tgtList.get(i);
        DbCommonUtil.setCredDet(tgt, outputParam);
      }
    }
  }

  /**
   * Returns true as soon as a row's host column equals the name. A null table or a null host name
   * also counts as a duplicate, so a caller would not add it. For example, rows "h1" and "h2" with
   * "h2" give true, and "h3" gives false.
   */
  public boolean checkIfDuplicate(GenDataObjectList table, String hostname)
  {
    if (table == null || hostname == null)
      return true;
    for (int i = 0; i < table.getMax(); i++)
    {
      DictionaryData data = (DictionaryData) table.getItem(i);
      String host = (String) data.selectValue(null,
          "TARGET_SELECTION_TABLE_COLUMN_HOST");
      if ((host != null) && (host.equals(hostname)))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Consumes the message returned from the Oracle base browse dialog and only logs the body's
   * class name at debug level. Nothing is stored, so the row keeps its posted value.
   */
  public void handleRetFromOrBase(HttpServletRequest request)
  {
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    if (ipMsg != null)
    {
      Object obj = (Object) ipMsg.getBody();

      if (obj != null)
      {
        LOGGER.debug(obj.getClass().getName());
      }
    }
  }

  public void saveToBean(HttpServletRequest request,
      TargetSelOutput outputParam)
  {

    // The posted tgtTable:length gives the number of rows. If it is missing, nothing is copied. A
    // non-numeric value makes Integer.parseInt throw NumberFormatException.
    String lengthParam = "tgtTable:length";
    String lengthStr = request.getParameter(lengthParam);
    int length = 0;
    if (lengthStr != null)
    {
      length = Integer.parseInt(lengthStr);
    }
    // Row i's parameters go into bean i, so the list must hold at least length beans. Cell
    // parameters are named "tgtTable:<column>:<row>", for example
    // "tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_BASE:0" for the first row.
    List tgtList = outputParam.getTargetSelDetails().getTgtDataList();
    String value;
    TargetDataBean tgtData = null;
    for (int i = 0; i < length; i++)
    {
      tgtData = (TargetDataBean) tgtList.get(i);
      // Each cell value passes through DbCommonUtil.NVL before it is stored, and plain fields are
      // overwritten on every post.
      value = DbCommonUtil.NVL(request
          .getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_BASE:"
              + i));
      tgtData.setOracleBaseLoc(value);

      value = DbCommonUtil.NVL(request
          .getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME:"
              + i));
      tgtData.setOracleHomeLoc(value);
      value = DbCommonUtil.NVL(request
          .getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_WORKING_DIR:"
              + i));
      tgtData.setWorkingDir(value);
      value = DbCommonUtil.NVL(request
          .getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_USER_NAME:"
              + i));
      tgtData.setUserName(value);

      // passwords are only taken over when posted and are resolved
      // through fetchSecretStringValue
      String key = "tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_PASSWORD:"
          + i;
      // The key test goes through getParameterMap, so a password field that was not posted leaves
      // the stored password as it is.
      if (request.getParameterMap().containsKey(key))
      {
        value = DbCommonUtil.NVL(request.getParameter(key));
        // The posted value and the bean's current password both go to fetchSecretStringValue, and
        // its result is stored.
        tgtData.setPassword(ProvCommonUtil.fetchSecretStringValue(value,
            tgtData.getPassword()));
      }
      value = DbCommonUtil.NVL(request
          .getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_AGENT_USR_NAME:"
              + i));
      tgtData.setAgentUserName(value);

      key = "tgtTable:TARGET_SELECTION_TABLE_COLUMN_AGENT_PASSWORD:"
          + i;
      // The agent password follows the same posted-only rule as the host password.
      if (request.getParameterMap().containsKey(key))
      {
        value = DbCommonUtil.NVL(request.getParameter(key));
        tgtData.setAgentPasswd(ProvCommonUtil.fetchSecretStringValue(value,
            tgtData.getAgentPasswd()));
      }

      value = DbCommonUtil
          .NVL(request
              .getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_CUST_HOST_NAME:"
                  + i));
      tgtData.setCustomHostName(value);

      value = DbCommonUtil
          .NVL(request
              .getParameter("tgtTable:TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME_NAME:"
                  + i));
      tgtData.setOracleHomeName(value);
    }

  }

  /**
   * Rebuilds the display table from the bean list. An empty or null list returns before the table
   * is cleared, so the old rows remain.
   */
  public void loadTableData(TargetSelOutput outputParam,
      SrcSelOutput srcSelOutputParam)
  {
    GenDataObjectList table = outputParam.getTgtSelTable();

    List arlDataList = outputParam.getTargetSelDetails().getTgtDataList();
    if (arlDataList == null || arlDataList.size() <= 0)
      return;

    TargetDataBean tgtData = null;
    table.clear();

    for (int i = 0; i < arlDataList.size(); i++)
    {
      tgtData = (TargetDataBean) arlDataList.get(i);
      DictionaryData aRow = new DictionaryData();
      // For each bean, the row is filled with values, then render flags, then error messages, then
      // disable flags. Only index 0 counts as the first target.
      setRowData(aRow, tgtData, outputParam);
      setRenderBindingForRow(aRow, outputParam.getTargetSelDetails());
      setErrorMsgsForTable(aRow, tgtData);
      setCredAndPathBindings(outputParam, aRow, (i == 0));
      // Errors are cleared on the bean once they are copied to the row, so a validation message
      // shows on one render only.
      tgtData.clearErrMsgs();
      table.addItem(aRow);
    }
    // Any row enables the remove-all button and, when a source output is given, the source-side
    // stage location. An empty table leaves both flags unchanged.
    if (table.getMax() > 0)
    {
      outputParam
          .setRemoveAllButtonDisabled("false");
      if (srcSelOutputParam != null)
        srcSelOutputParam
            .setStageLocDisabled("false");
    }

  }

  /**
   * Fills one table row from a bean, including three browse actions and a remove action that all
   * carry the host name.
   */
  private void setRowData(DictionaryData aRow, TargetDataBean tgtData,
      TargetSelOutput outputParam)
  {

    aRow.put("TARGET_SELECTION_TABLE_COLUMN_HOST", tgtData
        .getHostName());

    aRow
        .put(
            "TARGET_SELECTION_TABLE_COLUMN_CUST_HOST_NAME",
            ProvCommonUtil.NVL(tgtData.getCustomHostName()));

    aRow
        .put(
            "TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME_NAME",
            ProvCommonUtil.NVL(tgtData.getOracleHomeName()));

    aRow
        .put(
            "TARGET_SELECTION_TABLE_COLUMN_ORACLE_BASE",
            tgtData.getOracleBaseLoc());
    // For host "h1" the posted event is "h1_TARGET_SELECTION_TABLE_ACTION_RFB_ORBASE", which lets
    // the response tell which row was browsed.
    aRow
        .put(
            "TARGET_SELECTION_TABLE_ACTION_RFB_ORBASE",
            getRFEventName(tgtData.getHostName()
                + "_"
                + "TARGET_SELECTION_TABLE_ACTION_RFB_ORBASE"));

    aRow.put(
        "TARGET_SELECTION_TABLE_COLUMN_ORACLE_HOME", tgtData
            .getOracleHomeLoc());

    aRow
        .put(
            "TARGET_SELECTION_TABLE_ACTION_RFB_ORHOME",
            getRFEventName(tgtData.getHostName()
                + "_"
                + "TARGET_SELECTION_TABLE_ACTION_RFB_ORHOME"));

    aRow
        .put(
            "TARGET_SELECTION_TABLE_COLUMN_WORKING_DIR",
            tgtData.getWorkingDir());

    aRow
        .put(
            "TARGET_SELECTION_TABLE_ACTION_RFB_WORKDIR",
            getRFEventName(tgtData.getHostName()
                + "_"
                + "TARGET_SELECTION_TABLE_ACTION_RFB_WORKDIR"));


    // Passwords are never put into the row. Only the mask "******" appears, and only when a value
    // is stored; otherwise the cell is empty. In CRED_DD_OPT_PREF mode the preferred user names
    // and preferred passwords are used instead of the bean's own.
    String credval = outputParam.getCredSelVal();
    String userName = tgtData.getUserName();
    String agentUserName = tgtData.getAgentUserName();
    String pwd = "";
    String agentPwd = "";

    // credval is dereferenced directly, so the credential option must already be set when rows are
    // built.
    if (credval.equals("CRED_DD_OPT_PREF"))
    {
      agentUserName = tgtData.getPrefAgentUserName();
      userName = tgtData.getPrefUserName();
      if (!ProvCommonUtil.isNullOrEmpty(tgtData.getPrefPassword()))
        pwd = "******";
      if (!ProvCommonUtil.isNullOrEmpty(tgtData.getPrefAgentPassword()))
        agentPwd = "******";
    }
    else
    {
      if (!ProvCommonUtil.isNullOrEmpty(tgtData.getPassword()))
        pwd = "******";
      if (!ProvCommonUtil.isNullOrEmpty(tgtData.getAgentPasswd()))
        agentPwd = "******";

    }

    aRow
        .put(
            "TARGET_SELECTION_TABLE_COLUMN_ORACLE_USER_NAME",
            ProvCommonUtil.NVL(userName));

    aRow
        .put(
            "TARGET_SELECTION_TABLE_COLUMN_ORACLE_PASSWORD",
            ProvCommonUtil.NVL(pwd));

    aRow
        .put(
            "TARGET_SELECTION_TABLE_COLUMN_AGENT_USR_NAME",
            ProvCommonUtil.NVL(agentUserName));

    aRow
        .put(
            "TARGET_SELECTION_TABLE_COLUMN_AGENT_PASSWORD",
            ProvCommonUtil.NVL(agentPwd));

    // The remove action fires a partial post whose event is host + "_DELETE_TARGET_EVENT" and
    // refreshes only the table "tgtTableId". handleRemoveTgt parses the host back out of that
    // event.
    aRow
        .put(
            "TARGET_SELECTION_TABLE_ACTION_REMOVE",
            new FirePartialAction(tgtData.getHostName() + "_"
                + "DELETE_TARGET_EVENT", true,
                new String[]
                  { "tgtTableId" }));
  }

  /**
   * Every row gets the same three column-visibility flags, taken from the details bean, so the
   * page can hide whole optional columns.
   */
  private void setRenderBindingForRow(DictionaryData aRow,
      TargetSelDetails targetSelDetails)
  {
    aRow
        .put(
            "RENDER_CUST_HOST_NAME",
            targetSelDetails.getCustomHostNameSelected());
    aRow.put("RENDER_ORACLE_HOME_NAME", targetSelDetails
        .getCustomHomeNameSelected());
    aRow.put("RENDER_AGENT_CRED", targetSelDetails
        .getAgentCredSelected());
  }

  /**
   * Copies each non-empty bean error into the row as a message and marks its type as "error".
   */
  private void setErrorMsgsForTable(DictionaryData aRow,
      TargetDataBean tgtData)
  {

    if (!DbCommonUtil.isNullOrEmpty(tgtData.getOrclBaseErrMsg()))
    {
      aRow.put("ORCL_BASE_MSG", tgtData.getOrclBaseErrMsg());
      aRow.put("ORCL_BASE_MSG_TYPE",
          "error");
    }
    if (!DbCommonUtil.isNullOrEmpty(tgtData.getOrclHomeErrMsg()))
    {
      aRow.put("ORCL_HOME_MSG", tgtData.getOrclHomeErrMsg());
      aRow.put("ORCL_HOME_MSG_TYPE",
          "error");
    }
    if (!DbCommonUtil.isNullOrEmpty(tgtData.getWorkDirErrMsg()))
    {
      aRow
          .put("WORKDIR_HOME_MSG", tgtData.getWorkDirErrMsg());
      aRow.put("WORKDIR_MSG_TYPE",
          "error");
    }
    if (!DbCommonUtil.isNullOrEmpty(tgtData.getOrclUsrErrMsg()))
    {
      // validateCredentials stores the key COLUMN_ORACLE_USER_NAME_INCORR_DET_ERR_MSG as a marker
      // when a login fails. The marker flags both the user and password cells without cell text,
      // because the summary message carries the host list. Any other value is shown as text under
      // the user name.
      if (tgtData.getOrclUsrErrMsg().equals(
          "COLUMN_ORACLE_USER_NAME_INCORR_DET_ERR_MSG"))
      {
        aRow.put("ORCL_USER_NAME_MSG_TYPE",
            "error");
        aRow.put("ORCL_PWD_MSG_TYPE",
            "error");
      }
      else
      {
        aRow.put("ORCL_USER_NAME_MSG",
            tgtData.getOrclUsrErrMsg());
        aRow.put("ORCL_USER_NAME_MSG_TYPE",
            "error");
      }
    }
    if (!DbCommonUtil.isNullOrEmpty(tgtData.getOrclPwdMsg()))
    {
      aRow.put("ORCL_PWD_MSG", tgtData.getOrclPwdMsg());
      aRow.put("ORCL_PWD_MSG_TYPE",
          "error");
    }
    if (!DbCommonUtil.isNullOrEmpty(tgtData.getAgentUsrErrMsg()))
    {
      // The agent marker works the same way for the agent user and password cells.
      if (tgtData.getAgentUsrErrMsg().equals(
          "COLUMN_AGENT_USR_NAME_INCORR_DET_ERR_MSG"))
      {
        aRow.put("AGENT_USR_NAME_MSG_TYPE",
            "error");
        aRow.put("AGENT_PWD_MSG_TYPE",
            "error");
      }
      else
      {
        aRow.put("AGENT_USR_NAME_MSG", tgtData
            .getAgentUsrErrMsg());
        aRow.put("AGENT_USR_NAME_MSG_TYPE",
            "error");
      }
    }
    if (!DbCommonUtil.isNullOrEmpty(tgtData.getAgentPwdErrMsg()))
    {
      // The agent password text goes under the key AGENT_PWD_NAME_MSG, and its type under
      // AGENT_PWD_MSG_TYPE, which it shares with the agent marker branch.
      aRow.put("AGENT_PWD_NAME_MSG",
          tgtData.getAgentPwdErrMsg());
      aRow.put("AGENT_PWD_MSG_TYPE",
          "error");
    }
    if (!DbCommonUtil.isNullOrEmpty(tgtData.getOrclHomeNameErrMsg()))
    {
      aRow.put("ORCL_HOME_NAME_MSG",
          tgtData.getOrclHomeNameErrMsg());
      aRow.put("ORCL_HOME_NAME_MSG_TYPE",
          "error");
    }
    if (!DbCommonUtil.isNullOrEmpty(tgtData.getCustHostNameErrMsg()))
    {
      aRow.put("CUST_HOST_NAME_MSG",
          tgtData.getCustHostNameErrMsg());
      aRow.put("CUST_HOST_NAME_MSG_TYPE",
          "error");
    }
  }

  /**
   * Wraps an event name in a dialog-opening script with a one-level "../page/" path. For "h1_X" it
   * returns openWindow(top, "../page/rfs/postBackWithEvent$event=h1_X", "lovWindow", {width:750,
   * height:550}, true, "dialog", "").
   */
  private String getRFEventName(String param)
  {
    String POP_EVENT_RFB_ORHOME1 = "openWindow(top, \"../page/rfs/postBackWithEvent$event=";
    String POP_EVENT_RFB_ORHOME2 = "\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    return POP_EVENT_RFB_ORHOME1 + param + POP_EVENT_RFB_ORHOME2;

  }

  /**
   * Publishes the two path options in the fixed order same then different. Labels come from
   * TargetSelectionRBMsg, and the values are the keys compared elsewhere, such as
   * PATH_DD_OPT_SAME.
   */
  public void loadPathList(HttpServletRequest request)
  {
    ListDataObjectList pathList = new ListDataObjectList();
    DictionaryData pathdata = null;
    pathdata = new DictionaryData();
    pathList.clear();
    pathdata.put("pathOptTxt",
        ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class,
            "PATH_DD_OPT_SAME"));
    pathdata.put("pathOptValue",
        "PATH_DD_OPT_SAME");
    pathList.addItem(pathdata);

    pathdata = new DictionaryData();
    pathdata.put("pathOptTxt",
        ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class,
            "PATH_DD_OPT_DIFF"));
    pathdata.put("pathOptValue",
        "PATH_DD_OPT_DIFF");
    pathList.addItem(pathdata);

    request.setAttribute("pathList", pathList);
  }

  /**
   * Publishes the three credential options in the order preferred, override-same,
   * override-different. The values are the keys that the handlers and validators compare against.
   */
  public void loadCredList(HttpServletRequest request)
  {
    ListDataObjectList credList = new ListDataObjectList();
    DictionaryData creddata = null;
    creddata = new DictionaryData();

    credList.clear();


    creddata.put("credOptTxt",
        ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class,
            "CRED_DD_OPT_PREF"));
    creddata.put("credOptValue",
        "CRED_DD_OPT_PREF");
    credList.addItem(creddata);

    creddata = new DictionaryData();
    creddata.put("credOptTxt",
        ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class,
            "CRED_DD_OPT_OVR_SAME"));
    creddata.put("credOptValue",
        "CRED_DD_OPT_OVR_SAME");
    credList.addItem(creddata);

    creddata = new DictionaryData();
    creddata.put("credOptTxt",
        ProvCommonUtil.getResourceString(request, TargetSelectionRBMsg.class,
            "CRED_DD_OPT_OVR_DIFF"));
    creddata.put("credOptValue",
        "CRED_DD_OPT_OVR_DIFF");
    credList.addItem(creddata);

    request.setAttribute("credList", credList);
  }


  /*
   * (non-Javadoc)
   * 
   * @see
   * oracle.sysman.emSDK.svlt.PageSegmentHandler#validate(oracle.sysman.
   * emSDK.page.seg.PageSegmentContext)
   */
  protected void validate(PageSegmentContext psCtx)
  {
    TargetSelParam tgtSelParam = (TargetSelParam) psCtx.getPageSegmentBean();
    HttpServletRequest request = psCtx.getHttpServletRequest();
    // A missing event becomes "" so that the contains test below never runs on null.
    String event = request.getParameter("event");
    if (event == null)
      event = "";

    /** The Error messages generated during validation will be added to this Vector */
    Vector errorMap = null;
    /** The warning messages generated during validation will be added to this Vector */
    Vector warningMap = null;
    Connection conn = null;

    String retVal = "";
    TargetSelInput tgtInput = tgtSelParam.getTargetSelInput();
    TargetSelOutput tgtOutput = tgtSelParam.getTargetSelOutput();
    // Validation runs only for events listed in the input's validation events. Other posts go
    // straight to the base class.
    if (tgtInput != null && tgtInput.getValidationEvents() != null
        && tgtInput.getValidationEvents().contains(event))
    {
      errorMap = new Vector();
      warningMap = new Vector();

      // open the connection
      conn = ProvCommonUtil.getConnection(request);
      // The finally block closes the connection even if a check throws.
      try
      {

      retVal = validateTgtDetails(errorMap, warningMap, request, tgtOutput,
          tgtInput.getSourceSelectionInputParam().getSrcSelOutputParam(), conn,
          tgtInput);

      // Messages are attached to the context for both the WARN and ERROR results. An empty result
      // or SUCCESS attaches nothing.
      if (!ProvCommonUtil.isNullOrEmpty(retVal)
          && !retVal.equals(VALIDATE_SUCCESS))
      {
        //add the messages in the vectors to the psCtx
        if (errorMap != null && !errorMap.isEmpty())
        {
          psCtx.setAttribute("tgtSelErrMsgKey",
              errorMap);
        }
        if (warningMap != null && !warningMap.isEmpty())
        {
          psCtx
              .setAttribute("tgtSelWarnMsgKey",
                  warningMap);
        }
      }

      }
      finally
      {
      // close the connection
      JDBCUtil.close(conn);
      }
    }
    // The base class validates for every event, whether or not target validation ran.
    super.validate(psCtx);
  }

  /**
   * Validate the target details
   * 
   * @param errorMap
   * @param warnMap
   * @param request
   * @param tgtSelOutput
   * @param srcSelOutput
   * @param conn
   * @param tgtSelInput
   */
  private String validateTgtDetails(Vector errorMap, Vector warnMap,
      HttpServletRequest request, TargetSelOutput tgtSelOutput,
      SrcSelOutput srcSelOutput, Connection conn, TargetSelInput tgtSelInput)
  {

    // Returns SUCCESS, WARN or ERROR and adds messages to the vectors along the way. Later checks
    // can turn WARN into ERROR, but nothing turns ERROR back.
    Map inCtxtMap = null;
    String validationResult = VALIDATE_SUCCESS;

    // check if the table has anything first
    String tgtHostsNum = null;
    // The target count is left null when there are no rows. A failing validateInput on that value
    // marks ERROR and skips every further check.
    if ((tgtSelOutput.getRows() != null)
        && (tgtSelOutput.getRows().getLength() > 0))
    {
      tgtHostsNum = String.valueOf(tgtSelOutput.getRows().getLength());
    }
    if (!DbCommonUtil.validateInput(errorMap, tgtHostsNum,
        "TGT_SEL_SEC_HDR",
        "TGT_SEL_ERR_MSG", null,
        "tgtDetMsgType", null, request, false, "",
        "tgtTableId",
        TargetSelectionRBMsg.class))
    {
      validationResult = VALIDATE_ERROR;
    }
    // further validation only when targets were selected
    if (!VALIDATE_ERROR.equals(validationResult))
    {
      // check the number of targets against the in-context map
      inCtxtMap = tgtSelInput.getInContextMap();
      // A count rejected by the in-context map gives a warning rather than an error, with the
      // message text built by validateNumTgtsWithErrorMsg.
      if ((inCtxtMap != null)
          && !inCtxtMap.isEmpty()
          && !ProvCommonInCtxtUtil.validateNumTgts(tgtSelOutput.getRows()
              .getLength(), inCtxtMap))
      {
        String numTgtsMsg = ProvCommonInCtxtUtil.validateNumTgtsWithErrorMsg(
            request, tgtSelOutput.getRows().getLength(),
            inCtxtMap, null, null);
        DbCommonUtil.addWarnMsgToList(request, warnMap,
            "TGT_SEL_SEC_HDR",
            numTgtsMsg, null,
            "tgtTableId", false,
            TargetSelectionRBMsg.class);
        validationResult = VALIDATE_WARN;
      }

      // validate for the Custom host and home name
      if (!validateCustHostAndHomeNameDet(errorMap, request, tgtSelOutput))
      {
        request.setAttribute("tgtDetMsgType",
            "error");
        validationResult = VALIDATE_ERROR;
      }

      // validate for the path details
      if (!validatePathDetails(errorMap, request, tgtSelOutput))
      {
        request.setAttribute("tgtDetMsgType",
            "error");
        // error message is passed back via request
        validationResult = VALIDATE_ERROR;
      }

      // validate the credentials
      if (!validateCredentials(errorMap, request, tgtSelOutput, conn,
          srcSelOutput))
      {
        request.setAttribute("tgtDetMsgType",
            "error");
        // error message is passed back via request
        validationResult = VALIDATE_ERROR;
      }


      // close the connection
      if (conn != null)
      {
        JDBCUtil.close(conn);
      }
      // The stage location is required only when the checkbox value stored by handleStgLocEvent is
      // exactly "on".
      if ("on".equals(tgtSelOutput
          .getStageLocSelected()))
      {
        if (!DbCommonUtil.validateInput(errorMap, tgtSelOutput
            .getTargetSelAdvParamDetails().getStageLocation(),
            "TGT_STAGE_LOCATION_LOV_TXT",
            "ERROR_NO_STAGE_LOC", null,
            "sharedLocErrMsg", "sharedLocMsgType", request, false, "", null,
            TargetSelectionRBMsg.class))
        {
          validationResult = VALIDATE_ERROR;
        }
      }
    }
    return validationResult;
  }

  /**
   * Validate the Custom host and Home name details
   * 
   * @param errMap
   * @param request
   * @param tgtSelOutput
   * @return
   */
  private boolean validateCustHostAndHomeNameDet(Vector errMap,
      HttpServletRequest request, TargetSelOutput tgtSelOutput)
  {
    // Custom home and host names are required only when their optional columns are shown. Each
    // empty value gets a message on its bean and its host added to a summary list; otherwise the
    // bean's message is cleared.
    boolean retval = true;
    String orclHomeName = null;
    String custHostName = null;
    String emptyHomeNameList = "";
    String emptyCustHostNameList = "";
    List tgtList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
    TargetSelDetails tgtSelDetails = tgtSelOutput.getTargetSelDetails();
    TargetDataBean tgtDataBean = null;
    int len = tgtList.size();

    boolean custHomeNameSelected = tgtSelDetails.getCustomHomeNameSelected()
        .equals("true");
    boolean custHostNameSelected = tgtSelDetails.getCustomHostNameSelected()
        .equals("true");

    for (int i = 0; i < len; i++)
    {
      tgtDataBean = (TargetDataBean) tgtList.get(i);
      orclHomeName = tgtDataBean.getOracleHomeName();
      if (custHomeNameSelected && DbCommonUtil.isNullOrEmpty(orclHomeName))
      {
        if (DbCommonUtil.isNullOrEmpty(orclHomeName))
        {
          // The summary grows like "h1,h2," and is passed through getTrimmedList before it fills
          // the single summary message.
          emptyHomeNameList = emptyHomeNameList + tgtDataBean.getHostName()
              + ",";
          tgtDataBean
              .setOrclHomeNameErrMsg(PAUtil
                  .getResourceString(
                      request,
                      TargetSelectionRBMsg.class,
                      "COLUMN_CUST_HOME_NAME_ERR_MSG"));
          retval = false;
        }
      }
      else
        // home name column hidden or filled in, no error
        tgtDataBean.setOrclHomeNameErrMsg(null);

      custHostName = tgtDataBean.getCustomHostName();
      if (custHostNameSelected && DbCommonUtil.isNullOrEmpty(custHostName))
      {
        if (DbCommonUtil.isNullOrEmpty(custHostName))
        {
          emptyCustHostNameList = emptyCustHostNameList
              + tgtDataBean.getHostName() + ",";
          tgtDataBean
              .setCustHostNameErrMsg(PAUtil
                  .getResourceString(
                      request,
                      TargetSelectionRBMsg.class,
                      "COLUMN_CUST_HOST_NAME_ERR_MSG"));
          retval = false;
        }
      }
      else
        // custom host name column hidden or filled in, no error
        tgtDataBean.setCustHostNameErrMsg(null);
    }

    if ((!DbCommonUtil.isNullOrEmpty(emptyHomeNameList)))
    {
      emptyHomeNameList = DbCommonUtil.getTrimmedList(emptyHomeNameList);
      DbCommonUtil
          .addEmptyErrMsgToList(
              request,
              errMap,
              "TGT_SEL_SEC_HDR",
              "COLUMN_CUST_HOME_NAME_DET_ERR_MSG",
              new String[]
                { emptyHomeNameList },
              "tgtTableId",
              TargetSelectionRBMsg.class);
    }

    if ((!DbCommonUtil.isNullOrEmpty(emptyCustHostNameList)))
    {
      emptyCustHostNameList = DbCommonUtil
          .getTrimmedList(emptyCustHostNameList);
      DbCommonUtil
          .addEmptyErrMsgToList(
              request,
              errMap,
              "TGT_SEL_SEC_HDR",
              "COLUMN_CUST_HOST_NAME_DET_ERR_MSG",
              new String[]
                { emptyCustHostNameList },
              "tgtTableId",
              TargetSelectionRBMsg.class);
    }
    return retval;
  }

  /**
   * Validate the path details
   * 
   * @param errMap
   * @param request
   * @param tgtSelOutput
   * @return
   */
  private boolean validatePathDetails(Vector errMap,
      HttpServletRequest request, TargetSelOutput tgtSelOutput)
  {
    // Oracle base, Oracle home and working directory must be set, and home and base must differ.
    String oraclebase = "";
    String oraclehome = "";
    String workdir = "";
    boolean retval = true;
    List tgtList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
    TargetDataBean tgtDataBean = null;
    int len = tgtList.size();
    String emptyOrclBaseHostList = "";
    String emptyHomeList = "";
    String emptyWorkDirList = "";
    String sameBaseHomeList = "";
    // Under PATH_DD_OPT_SAME only the first bean is checked, because it alone carries the shared
    // paths.
    if ("PATH_DD_OPT_SAME".equals(tgtSelOutput
        .getPathSelVal()))
      len = 1;

    for (int i = 0; i < len; i++)
    {
      tgtDataBean = (TargetDataBean) tgtList.get(i);

      oraclebase = tgtDataBean.getOracleBaseLoc();
      oraclehome = tgtDataBean.getOracleHomeLoc();
      workdir = tgtDataBean.getWorkingDir();
      if (DbCommonUtil.isNullOrEmpty(oraclebase))
      {
        emptyOrclBaseHostList = emptyOrclBaseHostList + tgtDataBean.getHostName()
            + ",";
        tgtDataBean
            .setOrclBaseErrMsg(PAUtil.getResourceString(
                request,
                TargetSelectionRBMsg.class,
                "COLUMN_ORACLE_BASE_ERR_MSG"));
        retval = false;
      }
      if (DbCommonUtil.isNullOrEmpty(oraclehome))
      {
        emptyHomeList = emptyHomeList + tgtDataBean.getHostName() + ",";
        tgtDataBean.setOrclHomeErrMsg(PAUtil.getResourceString(
            request, TargetSelectionRBMsg.class,
            "COLUMN_ORACLE_HOME_ERR_MSG"));
        retval = false;
      }
      if (!DbCommonUtil.isNullOrEmpty(oraclehome)
          && !DbCommonUtil.isNullOrEmpty(oraclebase))
      {
        // The home and base strings become File objects and are compared as abstract pathnames.
        // For "/u01/app" and "/u01/app", compareTo returns 0 and the host is listed. Whether case
        // is ignored depends on the platform.
        File oBase = new File(oraclehome);
        File oHome = new File(oraclebase);
        if (oBase.compareTo(oHome) == 0)
        {
          // A home equal to the base sets no per-bean message, only the summary entry below.
          sameBaseHomeList = sameBaseHomeList + tgtDataBean.getHostName() + ",";
          retval = false;
        }
      }
      if (DbCommonUtil.isNullOrEmpty(workdir))
      {
        emptyWorkDirList = emptyWorkDirList + tgtDataBean.getHostName() + ",";
        tgtDataBean.setWorkDirErrMsg(PAUtil.getResourceString(
            request, TargetSelectionRBMsg.class,
            "COLUMN_WORKING_DIR_ERR_MSG"));
        retval = false;
      }
    }

    if (!DbCommonUtil.isNullOrEmpty(emptyOrclBaseHostList))
    {
      emptyOrclBaseHostList = DbCommonUtil
          .getTrimmedList(emptyOrclBaseHostList);
      DbCommonUtil
          .addEmptyErrMsgToList(
              request,
              errMap,
              "TGT_SEL_SEC_HDR",
              "COLUMN_ORACLE_BASE_DET_ERR_MSG",
              new String[]
                { emptyOrclBaseHostList },
              "tgtTableId",
              TargetSelectionRBMsg.class);
    }
    if (!DbCommonUtil.isNullOrEmpty(emptyHomeList))
    {
      emptyHomeList = DbCommonUtil.getTrimmedList(emptyHomeList);
      DbCommonUtil
          .addEmptyErrMsgToList(
              request,
              errMap,
              "TGT_SEL_SEC_HDR",
              "COLUMN_ORACLE_HOME_DET_ERR_MSG",
              new String[]
                { emptyHomeList },
              "tgtTableId",
              TargetSelectionRBMsg.class);
    }
    if (!DbCommonUtil.isNullOrEmpty(sameBaseHomeList))
    {
      sameBaseHomeList = DbCommonUtil.getTrimmedList(sameBaseHomeList);
      DbCommonUtil
          .addEmptyErrMsgToList(
              request,
              errMap,
              "TGT_SEL_SEC_HDR",
              "COLUMN_ORACLE_HOME_BASE_SAME_DET_ERR_MSG",
              new String[]
                { sameBaseHomeList },
              "tgtTableId",
              TargetSelectionRBMsg.class);
    }
    if (!DbCommonUtil.isNullOrEmpty(emptyWorkDirList))
    {
      emptyWorkDirList = DbCommonUtil.getTrimmedList(emptyWorkDirList);
      DbCommonUtil
          .addEmptyErrMsgToList(
              request,
              errMap,
              "TGT_SEL_SEC_HDR",
              "COLUMN_WORKING_DIR_DET_ERR_MSG",
              new String[]
                { emptyWorkDirList },
              "tgtTableId",
              TargetSelectionRBMsg.class);
    }
    return retval;
  }

  /**
   * Validate the credentials
   * 
   * @param errMap
   * @param request
   * @param tgtSelOutput
   * @param conn
   * @param srcSelOutput
   * @return
   */
  private boolean validateCredentials(Vector errMap,
      HttpServletRequest request, TargetSelOutput tgtSelOutput,
      Connection conn, SrcSelOutput srcSelOutput)
  {

    // Checks credentials in two stages. First, every required name and password must be filled in;
    // then, only when nothing is empty, each host login is tried through
    // DbCommonUtil.validateCredentials. Preferred mode instead asks the repository whether
    // preferred credentials exist.
    String hostusername = "";
    String hostpwd = "";
    String agentusername = "";
    String agentpwd = "";
    String hostusernamelist = "";
    String hostpwdlist = "";
    String agentusernamelist = "";
    String agentpwdlist = "";
    boolean retval = true;
    List tgtDataList = tgtSelOutput.getTargetSelDetails().getTgtDataList();
    TargetSelDetails tgtDetails = tgtSelOutput.getTargetSelDetails();
    boolean agentCredSelected = tgtDetails.getAgentCredSelected().equals(
        "true");
    TargetDataBean tgtDataBean = null;
    boolean credretval = false;
    String credval = tgtSelOutput.getCredSelVal();

    boolean isHostPrefCredsOK = true;
    boolean isAgentPrefCredsOK = true;

    // preferred credntials
    if ("CRED_DD_OPT_PREF".equals(credval))
    {
      // The preferred-credential check uses the logged-in user's name. A SQLException is logged
      // and ends validation with false, without adding any message.
      try
      {
        credretval = DbCommonUtil
            .isPrefCredsSet(conn, tgtSelOutput.getTargetSelDetails()
                .getTgtDataList(), LoginUtil.getUserName(request));
      }
      catch (SQLException se)
      {
        LOGGER.error(
            "Error occurred while fetching preferred credentials details for targets",
            se);
        return false;
      }
      if (!credretval)
      {
        DbCommonUtil.addEmptyErrMsgToList(request, errMap,
            "TGT_SEL_SEC_HDR",
            "TGT_PREF_CRED_ERR_MSG", null,
            "tgtTableId",
            TargetSelectionRBMsg.class);
        isHostPrefCredsOK = false;
      }

      // also validate agent preferred credentials
      if (agentCredSelected)
      {
        try
        {
          credretval = DbCommonUtil.isAgentPrefCredsSet(conn,
              tgtSelOutput.getTargetSelDetails().getTgtDataList(),
              LoginUtil.getUserName(request));
        }
        catch (SQLException se)
        {
          LOGGER.error(
              "Error occurred while fetching agent preferred credentials details for targets",
              se);
          return false;
        }

        if (!credretval)
        {
          DbCommonUtil.addEmptyErrMsgToList(request, errMap,
              "TGT_SEL_SEC_HDR",
              "TGT_AGENT_PREF_CRED_ERR_MSG", null,
              "tgtTableId",
              TargetSelectionRBMsg.class);
          isAgentPrefCredsOK = false;
        }
      }

      return (isHostPrefCredsOK && isAgentPrefCredsOK) ? true : false;
    }

    // if overwrite preference
    int len = tgtDataList.size();

    // With one shared set of credentials, only the first bean's fields are checked for being
    // empty.
    if ("CRED_DD_OPT_OVR_SAME".equals(credval))
    {
      len = 1;
    }

    // if overwrite preference, we must iterate (in order to validate)
    String hostname = "";
    for (int i = 0; i < len; i++)
    {
      tgtDataBean = (TargetDataBean) tgtDataList.get(i);

      hostusername = tgtDataBean.getUserName();
      agentusername = hostusername;
      hostpwd = tgtDataBean.getPassword();
      agentpwd = hostpwd;
      agentusername = tgtDataBean.getAgentUserName();
      agentpwd = tgtDataBean.getAgentPasswd();
      hostname = tgtDataBean.getHostName();

      if (DbCommonUtil.isNullOrEmpty(hostusername))
      {
        hostusernamelist = hostusernamelist + hostname + ",";
        tgtDataBean
            .setOrclUsrErrMsg(PAUtil.getResourceString(
                request,
                TargetSelectionRBMsg.class,
                "COLUMN_ORACLE_USER_NAME_ERR_MSG"));
        retval = false;
      }
      if (DbCommonUtil.isNullOrEmpty(hostpwd))
      {
        hostpwdlist = hostpwdlist + hostname + ",";
        tgtDataBean.setOrclPwdMsg(PAUtil.getResourceString(request,
            TargetSelectionRBMsg.class,
            "COLUMN_ORACLE_PASSWORD_ERR_MSG"));
        retval = false;
      }
      // Agent fields are checked for being empty only when the agent credentials column is shown.
      if (agentCredSelected)
      {
        if (DbCommonUtil.isNullOrEmpty(agentusername))
        {
          agentusernamelist = agentusernamelist + hostname + ",";
          tgtDataBean.setAgentUsrErrMsg(PAUtil.getResourceString(
              request, TargetSelectionRBMsg.class,
              "COLUMN_AGENT_USR_NAME_ERR_MSG"));
          retval = false;
        }
        if (DbCommonUtil.isNullOrEmpty(agentpwd))
        {
          agentpwdlist = agentpwdlist + hostname + ",";
          tgtDataBean.setAgentPwdErrMsg(PAUtil.getResourceString(request,
              TargetSelectionRBMsg.class,
              "COLUMN_AGENT_PASSWORD_ERR_MSG"));
          retval = false;
        }
      }
    }
    if (!DbCommonUtil.isNullOrEmpty(hostusernamelist))
    {
      hostusernamelist = DbCommonUtil.getTrimmedList(hostusernamelist);
      DbCommonUtil
          .addEmptyErrMsgToList(
              request,
              errMap,
              "TGT_SEL_SEC_HDR",
              "COLUMN_ORACLE_USER_NAME_DET_ERR_MSG",
              new String[]
                { hostusernamelist },
              "tgtTableId",
              TargetSelectionRBMsg.class);
    }
    if (!DbCommonUtil.isNullOrEmpty(hostpwdlist))
    {
      hostpwdlist = DbCommonUtil.getTrimmedList(hostpwdlist);
      DbCommonUtil
          .addEmptyErrMsgToList(
              request,
              errMap,
              "TGT_SEL_SEC_HDR",
              "COLUMN_ORACLE_PASSWORD_DET_ERR_MSG",
              new String[]
                { hostpwdlist },
              "tgtTableId",
              TargetSelectionRBMsg.class);
    }
    if (agentCredSelected)
    {
      if (!DbCommonUtil.isNullOrEmpty(agentusernamelist))
      {
        agentusernamelist = DbCommonUtil.getTrimmedList(agentusernamelist);
        DbCommonUtil
            .addEmptyErrMsgToList(
                request,
                errMap,
                "TGT_SEL_SEC_HDR",
                "COLUMN_AGENT_USR_NAME_DET_ERR_MSG",
                new String[]
                  { agentusernamelist },
                "tgtTableId",
                TargetSelectionRBMsg.class);
      }
      if (!DbCommonUtil.isNullOrEmpty(agentpwdlist))
      {
        agentpwdlist = DbCommonUtil.getTrimmedList(agentpwdlist);
        DbCommonUtil
            .addEmptyErrMsgToList(
                request,
                errMap,
                "TGT_SEL_SEC_HDR",
                "COLUMN_AGENT_PASSWORD_DET_ERR_MSG",
                new String[]
                  { agentpwdlist },
                "tgtTableId",
                TargetSelectionRBMsg.class);
      }
    }

    // The host and agent lists are reused to collect hosts whose login failed.
    hostusernamelist = "";
    agentusernamelist = "";
    if (retval == true)
    {
      // no empty fields, check the credentials against the hosts
      TargetDataBean firstTgt = (TargetDataBean) tgtDataList.get(0);
      for (int i = 0; i < tgtDataList.size(); i++)
      {
        tgtDataBean = (TargetDataBean) tgtDataList.get(i);
        hostname = tgtDataBean.getHostName();

        // validate credentials for host target
        if ("CRED_DD_OPT_OVR_SAME".equals(credval))
        {
          // use the credentials of the first target
          tgtDataBean = firstTgt;
        }
        List ret = DbCommonUtil.validateCredentials(conn, hostname,
            tgtDataBean.getUserName(), tgtDataBean.getPassword(),
            "host", srcSelOutput.getPlatform(), request);

        // checkCredOutput decides from the returned list whether the login worked and is given
        // errMap. On failure, the host is listed and the bean gets the marker key that
        // setErrorMsgsForTable reads.
        if (!DbCommonUtil.checkCredOutput(ret, errMap, request))
        {
          hostusernamelist = hostusernamelist + hostname + ",";
          tgtDataBean
              .setOrclUsrErrMsg("COLUMN_ORACLE_USER_NAME_INCORR_DET_ERR_MSG");
          retval = false;
        }
        if (agentCredSelected)
        {
          // Agent credentials are tried with the same "host" credential type and source platform
          // as the host login.
          ret = DbCommonUtil.validateCredentials(conn, hostname,
              tgtDataBean.getAgentUserName(), tgtDataBean.getAgentPasswd(),
              "host", srcSelOutput.getPlatform(), request);

          if (!DbCommonUtil.checkCredOutput(ret, errMap, request))
          {
            agentusernamelist = agentusernamelist + hostname + ",";
            tgtDataBean
                .setAgentUsrErrMsg("COLUMN_AGENT_USR_NAME_INCORR_DET_ERR_MSG");
            retval = false;
          }
        }
      }

      if (!DbCommonUtil.isNullOrEmpty(hostusernamelist))
      {
        hostusernamelist = DbCommonUtil.getTrimmedList(hostusernamelist);
        DbCommonUtil
            .addEmptyErrMsgToList(
                request,
                errMap,
                "TGT_SEL_SEC_HDR",
                "COLUMN_ORACLE_USER_NAME_INCORR_DET_ERR_MSG",
                new String[]
                  { hostusernamelist },
                "tgtTableId",
                TargetSelectionRBMsg.class);
      }
      if (!DbCommonUtil.isNullOrEmpty(agentusernamelist))
      {
        agentusernamelist = DbCommonUtil.getTrimmedList(agentusernamelist);
        DbCommonUtil
            .addEmptyErrMsgToList(
                request,
                errMap,
                "TGT_SEL_SEC_HDR",
                "COLUMN_AGENT_USR_NAME_INCORR_DET_ERR_MSG",
                new String[]
                  { agentusernamelist },
                "tgtTableId",
                TargetSelectionRBMsg.class);
      }
    }
    return retval;
  }

}
