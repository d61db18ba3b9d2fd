package oracle.sysman.pp.common.ui.sourceselection.controller;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.Platform;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.TargetSelUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanNG;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.dao.DbCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.AnyType;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.SelComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtilNG;
import oracle.sysman.pp.common.targetaccess.TargetException;
import oracle.sysman.pp.common.targetaccess.TargetManager;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeData;
import oracle.sysman.pp.common.ui.insthomeselector.impl.InstalledHomeDetailsImpl;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelInput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.sourceselection.beans.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.sourceselection.beans.SoftwareLibraryDetails;
import oracle.sysman.pp.common.ui.sourceselection.beans.StageLocDetails;
import oracle.sysman.pp.common.ui.sourceselection.rb.SourceSelectionRB;
import oracle.sysman.pp.common.ui.sourceselection.util.SourceSelectionUtil;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;

import org.apache.log4j.Category;

public class SourceSelController extends PageSegmentHandler
{

  Category LOGGER = Category.getInstance(SourceSelController.class);

  @Override
  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    SrcSelInput inputParam;
    SrcSelOutput outputParam;

    SrcSelParam srcSelParam = (SrcSelParam) psc.getPageSegmentBean();

    inputParam = srcSelParam.getSrcSelInputParam();
    outputParam = srcSelParam.getSrcSelOutputParam();

    // set the source selection bean in input and output parameter in request
    // so that it can be accessed by jsp
    request.setAttribute("src_sel_input_param", inputParam);
    request.setAttribute("src_sel_output_param", outputParam);

    // load all the source selection option as per the list
    loadSrcOptions(request, inputParam.getSrcOptionList());

    // The request value wins over the bean so an option just changed in this request is not
    // overwritten by the stored one.
    if (request.getAttribute("srcOptions") == null)
    {
      // we dont want the source options to get reset everytime page gets
      // refreshed, so just set the value from the bean if request param is
      // not set
      request.setAttribute("srcOptions", outputParam.getSrcSelOption().getSelectedOption());
    }

    // The binary type is only published when the stage location option is the stored selection.
    if ("srcStageLocSel".equals(outputParam.getSrcSelOption().getSelectedOption())
        && request.getAttribute("srcStageLocOptions") == null)
    {
      // we dont want the source options to get reset everytime page gets
      // refreshed, so just set the value from the bean if request param is
      // not set
      request.setAttribute("srcStageLocOptions", outputParam.getStageLocationDetails()
          .getBinaryType());
    }

    setRequestParams(request, srcSelParam);

    setPopupURL(request, inputParam);

    return super.prepareData(psc);
  }

  /**
   * Sets the stage location state and the header texts used by the jsp
   * 
   * @param request - the servlet request object
   * @param srcSelParam - the source selection page bean
   */
  private void setRequestParams(HttpServletRequest request, SrcSelParam srcSelParam)
  {
    SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
    // the source staging location stays disabled until a host has been selected for it
    srcSelOutput.setStageLocDisabled(Boolean.FALSE.toString());
    if (ProvCommonUtil.isNullOrEmpty(srcSelOutput.getStageLocationDetails().getHostName()))
    {
      srcSelOutput.setStageLocDisabled(Boolean.TRUE.toString());
    }

    SrcSelInput srcInput = srcSelParam.getSrcSelInputParam();

    String existhomeText = ProvCommonUtil.getResourceString(request,
        SourceSelectionRB.class, "SRC_SEL_INST_HOME_OPT");

    // the caller may rename the existing home option label, otherwise the
    // default label is shown
    if (!ProvCommonUtil.isNullOrEmpty(srcInput.getExistingHomeText()))
    {
      existhomeText = srcInput.getExistingHomeText();
    }

    request.setAttribute("srcInstHomeSelTxt", existhomeText);

    // show the in-context header in case we have the in-context data
    String srcSelHdr = "SRC_SEL_SEC_HDR";
    // A non-empty in-context map switches to the in-context header text.
    if ((srcInput.getInCtxtMap() != null) && !srcInput.getInCtxtMap().isEmpty())
    {
      srcSelHdr = "SRC_SEL_SEC_HDR_IN_CTXT";
    }

    srcSelHdr = ProvCommonUtil.getResourceString(request, SourceSelectionRB.class, srcSelHdr);
    request.setAttribute("srcSelHdrKey", srcSelHdr);
  }

  @Override
  protected void render(PageSegmentContext psc) throws IOException, ServletException
  {

    psc.setFileName("common/sourceselection/selectsource.jsp");
    super.render(psc);
  }

  @Override
  protected void updateForm(PageSegmentContext psCtx)
  {

    HttpServletRequest request = psCtx.getHttpServletRequest();
    SrcSelParam srcSelParam = (SrcSelParam) psCtx.getPageSegmentBean();

    SrcSelInput srcInput = srcSelParam.getSrcSelInputParam();
    SrcSelOutput srcOutput = srcSelParam.getSrcSelOutputParam();

    if ((srcInput != null) && (srcOutput != null))
    {
      // first save the installed home details to the bean object before going
      // further
      saveInstalledEnvDetails(request, srcOutput.getInstalledHomeDetails());
      // save stage location details to the bean
      saveStageLocDetailsToBean(request, srcOutput, srcInput.getTargetSelParam()
          .getTargetSelOutput());

    }

    super.updateForm(psCtx);
  }

  @Override
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    String event = request.getParameter("event");
    String source = request.getParameter("source");
    String launchPageName = null;
    SrcSelInput inputParam;
    SrcSelOutput outputParam;
    PageForward pageForward = null;
    SrcSelParam srcSelParam = (SrcSelParam) psc.getPageSegmentBean();

    if (srcSelParam == null)
    {
      LOGGER.error("The source selection parameter is null.");
      return null;
    }

    inputParam = srcSelParam.getSrcSelInputParam();
    outputParam = srcSelParam.getSrcSelOutputParam();

    setInCtxtData(request, srcSelParam);

    Procedure procedure = inputParam.getProcedure();
    String procedurePrefix = inputParam.getPrefix();

    if (event != null)
    {
      if (source != null)
      {
        // Disclosure events are applied before the action events below; an event can both toggle a
        // header and be dispatched further.
        if (source.equals("refHostDetHdr")
            && (event.equals("hide") || event.equals("show")))
        {
          handleHideShowEvent(event, outputParam.getInstalledHomeDetails());
        }
        else if (source.equals("homeCredsShowHdr")
            && (event.equals("hide") || event.equals("show")))
        {
          handleCredHideShowEvent(event, outputParam.getInstalledHomeDetails());
        }
      }



      if (event.equals("processSrcSelOptChangeEvent"))
      { // coming from change of source selectio options
        processSrcSelOptChangeEvent(psc.getHttpServletRequest(), outputParam, inputParam);
      }
      else if (event.equals("handleDbInstHomePopup"))
      { // coming from installation home selector handling code
        launchPageName = handleDbInstHomePopup(psc.getHttpServletRequest(), procedure,
            inputParam);
        if (launchPageName == null)
        {
          pageForward = null;
        }
        else
          pageForward = new PageForward(launchPageName, true);
      }
      else if (event.equals("retFromInstHomePage"))
      { // coming back from installation home selection page
        handleRetFromInstHomeSel(request, outputParam, procedure);

      }
      else if (event.equals("handleCompSelPopup"))
      { // coming from component library selector handling code
        launchPageName = handleDbCompLaunch(psc.getHttpServletRequest(), inputParam);
        if (launchPageName == null)
        {
          pageForward = null;
        }
        else
          pageForward = new PageForward(launchPageName, true);
      }
      else if (event.equals("selectHostStageLoc"))
      {
        launchPageName = launchTgtSelForStgLoc(request, srcSelParam);
        // launchTgtSelForStgLoc returns an empty string on failure, so emptiness is checked here
        // instead of null.
        if (ProvCommonUtil.isNullOrEmpty(launchPageName))
        {
          pageForward = null;
        }
        else
          pageForward = new PageForward(launchPageName, true);
      }
      else if (event.equals("returnFromCompSelect"))
      { // coming back from component library selection page
        handleReturnFromSelComp(psc.getHttpServletRequest(), outputParam, procedure,
            procedurePrefix);
      }
      else if (event.equals("selectStageLocEvent"))
      { // coming from select location event
        launchPageName = DbCommonUtil.launchRFBStageLoc(request, srcSelParam.getSrcSelOutputParam().
   getStageLocationDetails().getHostName(),outputParam
            .getStageLocationDetails().getFileName(), "srcStageLocLOV");
        if (launchPageName == null)
        {
          pageForward = null;
        }
        else
          pageForward = new PageForward(launchPageName, true);
      }
      else if (event.equals("selectHostStageLocReturnEvent"))
      { // coming back from the host selection for the stage location
        handleReturnFromStgHost(request, srcSelParam);
      }
      else if (inputParam.getValidationEvents() != null
          && inputParam.getValidationEvents().contains(event)
          && "srcInstHomeSel".equals(outputParam.getSourceSelected()))
      {
        validateSourceSegCredDetails(request, psc, outputParam);
      }
    }

    return pageForward;

  }

  /**
   * This method sets the in-context data to the appropriate bean
   * 
   * @param request - the servlet request object
   * @param srcSelParam - the source selection page bean
   */
  private void setInCtxtData(HttpServletRequest request, SrcSelParam srcSelParam)
  {
    SrcSelInput srcSelInput = srcSelParam.getSrcSelInputParam();
    SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
    Map inCtxMap = srcSelInput.getInCtxtMap();
    Connection conn = null;

    // In-context data is applied only once per bean; the flag is set before the lookup so later
    // requests do not reload it and overwrite user changes, even when the lookup fails.
    if (((inCtxMap != null) && !inCtxMap.isEmpty()) && !srcSelOutput.isInCtxtDataSet())
    {
      srcSelOutput.setInCtxtData(true);
      String targetName = ProvCommonInCtxtUtil.getTargetName(inCtxMap);
      String targetType = ProvCommonInCtxtUtil.getTargetType(inCtxMap);
      TargetManager tgtManager = TargetManager.getInstance();
      if (tgtManager != null)
      {
        conn = ProvCommonUtil.getConnection(request);
        String emUser = ProvCommonUtil.getEMUser(conn);
        try
        {
          TargetInstance tgtInstance = tgtManager.getTargetInstance(targetName,
              targetType, conn);
          if (tgtInstance != null)
          {
            setSourceHomeInCtxtData(tgtInstance, conn, emUser, srcSelOutput, srcSelInput);
          }
        }
        catch (TargetException e)
        {
          LOGGER.error("Exception occured while setting the in context data"
              + e.getMessage());
          LOGGER.error(e, e);
        }
        finally
        {
          // The connection is closed in all cases, including when the target lookup fails.
          JDBCUtil.close(conn);
        }
      }
    }
  }

  /**
   * 
   * @param tgtInstance
   * @param conn
   * @param emUser
   * @param srcSelOutput
   * @param srcSelInput
   */
  private void setSourceHomeInCtxtData(TargetInstance tgtInstance, Connection conn,
      String emUser, SrcSelOutput srcSelOutput, SrcSelInput srcSelInput)
  {
    String hostName = null;
    String oracleHomeLoc = null;
    String dbVersion = null;
    TargetProperty prop = null;
    InstHomeData instHomeData = new InstHomeData();

    if (tgtInstance != null)
    {
      TargetProperties tgtProps = tgtInstance.getProperties();
      if (tgtProps != null)
      {
        // get the host name
        prop = tgtProps.findProperty("MachineName");
        if (prop != null)
        {
          hostName = prop.getValue();
        }

        // get the oracle home location
        prop = tgtProps.findProperty("OracleHome");
        if (prop != null)
        {
          oracleHomeLoc = prop.getValue();
        }

        // get the database version
        prop = tgtProps.findProperty("DBVersion");
        if (prop != null)
        {
          dbVersion = prop.getValue();
        }

        LOGGER.debug("SourSelController:setSourceHomeInCtxtData()=>The source host name is: "
            + hostName);
        LOGGER.debug("SourSelController:setSourceHomeInCtxtData()=>The source home location is: "
            + oracleHomeLoc);
        LOGGER.debug("SourSelController:setSourceHomeInCtxtData()=>The source database version is: "
            + dbVersion);
        // The source is preselected as an installed home only when host, home location and
        // database version are all known; otherwise the in-context target leaves the selection as
        // it is.
        if (!ProvCommonUtil.isNullOrEmpty(hostName)
            && !ProvCommonUtil.isNullOrEmpty(oracleHomeLoc)
            && !ProvCommonUtil.isNullOrEmpty(dbVersion))
        {
          // set the setcted option to installed home option
          SrcSelOption srcOption = new SrcSelOption();
          srcOption.setInstalledHomeOption();
          srcSelOutput.setSrcSelOption(srcOption);

          instHomeData.setHostName(hostName);
          instHomeData.setHomeLocation(oracleHomeLoc);
          instHomeData.setProductVersions(dbVersion);

          // Without platform details the home data is used without OUI platform and platform name,
          // so the working directory falls back to /tmp/app.
          Platform pfm = ProvCommonDAO.getPlatformDetails(conn, hostName);
          if (pfm != null)
          {
            instHomeData.setOuiPlatform(pfm.getAruId());
            instHomeData.setPlatform(pfm.getName());
            LOGGER.debug("SourSelController:setSourceHomeInCtxtData()=>The oui id is: "
                + pfm.getAruId());
            LOGGER.debug("SourSelController:setSourceHomeInCtxtData()=>The platform is: "
                + pfm.getName());
          }

          processSelectedInstalledHomeDetails(instHomeData, srcSelOutput,
              srcSelInput.getProcedure(), conn);
        }
      }
    }
  }

  /**
   * @param request - the servlet request object
   * @param srcSelParam - the source selection page bean
   */
  private void handleReturnFromStgHost(HttpServletRequest request, SrcSelParam srcSelParam)
  {

    SrcSelInput srcInput = srcSelParam.getSrcSelInputParam();
    SrcSelOutput srcOutput = srcSelParam.getSrcSelOutputParam();
    TargetSelParam tgtSelParam = srcInput.getTargetSelParam();
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    if (ipMsg != null)
    {
      HashMap data = (HashMap) ipMsg.getBody();
      List selectedTargets = (ArrayList) data.get("selectedTargetBeanList");
      Connection conn = ProvCommonUtil.getConnection(request);
      processDetailsTgtsAdded(selectedTargets, srcOutput, tgtSelParam.getTargetSelOutput(),
          "", conn, tgtSelParam.getTargetSelInput());
      JDBCUtil.close(conn);
    }
  }

  /**
   * Processes the selected data from target
   * 
   * @param selectedTargets - the selected targets
   * @param srcSelOutput - the source selection output parameter
   * @param outputParam - the target selection output parameter
   * @param srcPlatformId - the platform details
   * @param conn - the connection object
   * @param tgtSelInput - the target selection input parameter
   */
  private void processDetailsTgtsAdded(List selectedTargets, SrcSelOutput srcSelOutput,
      TargetSelOutput outputParam, String srcPlatformId, Connection conn,
      TargetSelInput tgtSelInput)
  {
    if ((selectedTargets == null) || (outputParam == null))
    {
      return;
    }
    StageLocDetails stgLocDet = srcSelOutput.getStageLocationDetails();
    // Only the first selected target is used for the stage location host, as the search page is
    // launched in single selection mode.
    if ((selectedTargets != null) && (selectedTargets.size() > 0))
    {
      TargetData selTarget = (TargetData) selectedTargets.get(0);
      // When the host changes, a file name chosen on the old host no longer applies and is
      // cleared.
      if (!ProvCommonUtil.isNullOrEmpty(stgLocDet.getHostName())
          && !stgLocDet.getHostName().equals(selTarget.getHostName())
          && !ProvCommonUtil.isNullOrEmpty(stgLocDet.getFileName()))
      {
        stgLocDet.setFileName("");
      }

      // The previous stage location host is removed from the target selection output before the
      // new host replaces it, so the old host does not linger as an added target.
      if (!ProvCommonUtil.isNullOrEmpty(stgLocDet.getHostName())
          && !stgLocDet.getHostName().equals(selTarget.getHostName()))
      {
        DbCommonUtil.removeStgLocAddedTarget(stgLocDet.getHostName(), outputParam);
      }
      stgLocDet.setHostName(selTarget.getHostName());
      stgLocDet.setPlatform(selTarget.getTgtPlatformId());
    }

    // The NG and classic paths differ only in the helper used; the classic helper also needs the
    // repository connection.
    if (srcSelOutput.isNg())
    {
      DbCommonUtilNG.processDetailsTgtsAdded(selectedTargets, outputParam, srcPlatformId,
          true, tgtSelInput);
    }
    else
    {
      DbCommonUtil.processDetailsTgtsAdded(selectedTargets, outputParam, srcPlatformId,
          true, conn, tgtSelInput);
    }
  }

  /**
   * This method validates source segment credential details
   * 
   * @param request - the servlet request object
   * @param psc - the page segment context
   * @param srcSelOutput - the source selection output parameters
   */
  private void validateSourceSegCredDetails(HttpServletRequest request,
      PageSegmentContext psc, SrcSelOutput srcSelOutput)
  {
    Connection conn = null;
    // The nested credential segment is looked up by the type recorded in
    // instantiateNestedPageSegmentContexts, so the classic and NG variants resolve to the right
    // context.
    PageSegmentContext psCtx = getPageSegmentContext(request,
        srcSelOutput.getCredSegmentType(), "oracle_home_psc");
    // Errors already collected by validate on this context are appended to rather than replaced.
    Vector errMap = (Vector) psc.getAttribute("srcSelErrMapKey");
    if (errMap == null)
    {
      errMap = new Vector();
    }
    String userName = "";
    String password = "";
    // The credentials are checked against the host only after the credential segment itself
    // reported no errors.
    boolean credValid = validateSrcCreds(request, psCtx, errMap);
    if (credValid)
    {
      if (srcSelOutput.isNg())
      {
        try
        {
          String tgtName = srcSelOutput.getInstalledHomeDetails().getRefHostName();
          // For NG beans the user name and host password come from the stored credential reference
          // for the reference host; a credential lookup failure skips the host check without
          // adding an error message.
          EMCredentialReference credRef = srcSelOutput.getInstalledHomeDetails().getProvHomeSegBeanNG().getCreds(tgtName, null);
          userName = credRef.getCredential().getTargetUsername();
          char[] passwd = credRef.getCredential()
                  .getAttributeValue("HostPassword");
          // A missing host password becomes an empty string rather than null.
          password = (null == passwd) ? "" : String.valueOf(passwd);
        }
        catch (EMCredentialException e)
        {
          LOGGER.debug("SourSelController:validateSourceSegCredDetailsNG()=>Exception: "
              + e.getMessage());
          credValid=false;
        }
      }
      else
      {
        userName = srcSelOutput.getInstalledHomeDetails().getProvHomeSegBean()
          .getSameUserName();
      password = srcSelOutput.getInstalledHomeDetails().getProvHomeSegBean()
          .getSamePasswordValue();

      String prefCredSel = srcSelOutput.getInstalledHomeDetails().getProvHomeSegBean()
          .getPrefCredsSel();
      // With preferred credentials selected, the preferred user and password replace the ones
      // typed in the segment.
      if ("true".equals(prefCredSel))
      {
        userName = srcSelOutput.getInstalledHomeDetails().getProvHomeSegBean()
            .getPrefUserName();
        password = srcSelOutput.getInstalledHomeDetails().getProvHomeSegBean()
            .getPrefPassword();
      }
      }
    }

    if (credValid)
    {
      conn = ProvCommonUtil.getConnection(request);
      List ret = DbCommonUtil.validateCredentials(conn, srcSelOutput
              .getInstalledHomeDetails().getRefHostName(), userName,
          password, "host", srcSelOutput.getPlatform(), request);
      JDBCUtil.close(conn);

      // When the host check fails, the third element of the result list is used as the error text.
      if (!(DbCommonUtil.checkCredOutput(ret, errMap, request)))
      {
        DbCommonUtil.addEmptyErrMsgToList(request, errMap,
            "SRC_SEL_INST_HOME_REFHOST_DET_HDR", (String) ret.get(2), null, null,
            SourceSelectionRB.class);
      }
    }

    // errMap is never null here; the attribute is only set when at least one error exists.
    if ((errMap != null) && !errMap.isEmpty())
    {
      psc.setAttribute("srcSelErrMapKey", errMap);
    }
  }

  /**
   * This method sets the popup URLs used by the selection buttons of the page
   * 
   * @param request - the Servlet request object
   * @param srcInput - the source selection input parameter
   */
  private void setPopupURL(HttpServletRequest request, SrcSelInput srcInput)
  {
    String sftLibUrl = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleCompSelPopup\", "
        + "\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    String instHomeUrl = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleDbInstHomePopup\", "
        + "\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    String stgLocUrl = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=selectStageLocEvent\", "
        + "\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    String stgLocHostPopUp = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=selectHostStageLoc\", "
        + "\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    if (srcInput.isRelativeUrl())
    {

      sftLibUrl = "openWindow(top, \"../page/rfs/postBackWithEvent$event=handleCompSelPopup\", "
          + "\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
      instHomeUrl = "openWindow(top, \"../page/rfs/postBackWithEvent$event=handleDbInstHomePopup\", "
          + "\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
      stgLocUrl = "openWindow(top, \"../page/rfs/postBackWithEvent$event=selectStageLocEvent\", "
          + "\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
      stgLocHostPopUp = "openWindow(top, \"../page/rfs/postBackWithEvent$event=selectHostStageLoc\", "
          + "\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
    }

    request.setAttribute("sftLibPopUpEvent", sftLibUrl);
    request.setAttribute("instHomePopUpEvent", instHomeUrl);
    request.setAttribute("selectStageLocEvent", stgLocUrl);
    request.setAttribute("selectHostStageLocEvent", stgLocHostPopUp);
  }

  /**
   * @param event
   * @param installedHomeDetails
   */
  private void handleHideShowEvent(String event,
      InstalledHomeDetails installedHomeDetails)
  {
    if (installedHomeDetails != null)
    {
       if ("hide".equals(event))
      {
        installedHomeDetails.setRefHostDetHdrDisclosed("false");
      }
      else if ("show".equals(event))
      {
        installedHomeDetails.setRefHostDetHdrDisclosed("true");
      }
    }
  }

  /**
   * This method handles the hide show operation for installation home selector page
   * 
   * @param event - the event name
   * @param installedHomeDetails - the Installed home details
   */
  private void handleCredHideShowEvent(String event,
      InstalledHomeDetails installedHomeDetails)
  {
    if (installedHomeDetails != null)
    {
      if ("hide".equals(event))
      {
        installedHomeDetails.setRefHostCredDisclosed("false");
      }
      else if ("show".equals(event))
      {
        installedHomeDetails.setRefHostCredDisclosed("true");
      }
    }
  }

  /**
   * This method handles the change of the selected source option
   * 
   * @param request - the servlet request object
   * @param outputParam - the persisted page bean used to store the selected element
   * @param inputParam - the source selection input parameter
   */
  public void processSrcSelOptChangeEvent(HttpServletRequest request,
      SrcSelOutput outputParam, SrcSelInput inputParam)
  {
    boolean renderStageLocation = true;
    String sourceSelected = request.getParameter("srcOptions");
    // An unknown or missing option value leaves the new option object with its default selection.
    SrcSelOption srcOption = new SrcSelOption();

    if ("srcSelSftLibSel".equals(sourceSelected))
    {
      srcOption.setSoftwareLibOption();
    }
    else if ("srcInstHomeSel".equals(sourceSelected))
    {
      srcOption.setInstalledHomeOption();
    }
    else if ("srcStageLocSel".equals(sourceSelected))
    {
      srcOption.setStageLocOption();
      // Choosing the stage location option defaults the binary type to "shiphome" when none is set
      // yet.
      if (DbCommonUtil.isNullOrEmpty(outputParam.getStageLocationDetails()
          .getBinaryType()))
      {
        outputParam.getStageLocationDetails().setBinaryType("shiphome");
      }
      request.setAttribute("srcStageLocOptions", outputParam.getStageLocationDetails()
          .getBinaryType());
      outputParam.setSrcValuesSel("true");
      // The target selection hides its own stage location while the source stage location option
      // is chosen; every other option, or an unknown value, renders it.
      renderStageLocation = false;
    }

    if ((inputParam.getTargetSelParam() != null)
        && (inputParam.getTargetSelParam().getTargetSelOutput() != null))
    {
      // the target selection renders its stage location only when the source
      // stage location option is not selected
      inputParam.getTargetSelParam().getTargetSelOutput()
          .setStgLocRendered("" + renderStageLocation);
    }

    outputParam.setSrcSelOption(srcOption);
    request.setAttribute("srcOptions", outputParam.getSrcSelOption()
        .getSelectedOption());
  }

  /**
   * This method loads the source options as drop down elements on the JSP
   * 
   * @param request - the servlet request object
   * @param srcSelOptions - the source options
   */
  public void loadSrcOptions(HttpServletRequest request, List srcSelOptions)
  {
    ListDataObjectList objList = new ListDataObjectList();
    // Options other than the three known values still add an empty row to the drop down list.
    for (int i = 0; i < srcSelOptions.size(); i++)
    {
      SrcSelOption srcOption = (SrcSelOption) srcSelOptions.get(i);
      DictionaryData dictData = new DictionaryData();
      if ("srcInstHomeSel".equals(srcOption.getSelectedOption()))
      {
        dictData.put(
            "srcSelOptTxt",
            ProvCommonUtil.getResourceString(request, SourceSelectionRB.class,
                "SRC_SEL_INST_HOME_OPT"));
        dictData.put("srcSelOptVal", "srcInstHomeSel");
      }
      else if ("srcSelSftLibSel".equals(srcOption.getSelectedOption()))
      {
        dictData.put("srcSelOptTxt",
            ProvCommonUtil.getResourceString(request, SourceSelectionRB.class,
                "SRC_SEL_SFT_LIB_OPT"));
        dictData.put("srcSelOptVal", "srcSelSftLibSel");
      }
      else if ("srcStageLocSel".equals(srcOption.getSelectedOption()))
      {
        dictData.put("srcSelOptTxt",
            ProvCommonUtil.getResourceString(request, SourceSelectionRB.class,
                "SRC_SEL_STAGE_LOC_OPT"));
        dictData.put("srcSelOptVal", "srcStageLocSel");
      }
      objList.addItem(dictData);
    }

    request.setAttribute("srcSelOptData", objList);
  }

  /**
   * This method sets the installed home details to the bean object and return the URL
   * 
   * @param request - the servlet request object
   * @param procedure - the procedure object
   * @param srcSelInput - the source selection bean
   */
  public String handleDbInstHomePopup(HttpServletRequest request, Procedure procedure,
      SrcSelInput srcSelInput)
  {
    oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails installedHomeDetails = srcSelInput
        .getInstalledHomeDetails();
    // When the caller gave no installed home details, the selector page gets a fresh default
    // instance.
    if (installedHomeDetails == null)
    {
      installedHomeDetails = new InstalledHomeDetailsImpl();
    }

    InterPageMessage ipMsg = new InterPageMessage();
    ipMsg.setBody(installedHomeDetails);

    MessageManager msgMgr = MessageManager.getInstance(request);
    String srchTgtPageURL = TargetSelUtil.getURL(request,
        "common/insthome/instHomeSelector", null, null);
    return msgMgr.appendToURL(srchTgtPageURL, ipMsg);

  }

  /**
   * This method handles the return from installation home selector page
   * 
   * @param request - the servlet request object
   * @param outputParam - the installed home details
   */
  private void handleRetFromInstHomeSel(HttpServletRequest request,
      SrcSelOutput outputParam, Procedure procedure)
  {
    // process the information after the installation home page returns
    Connection conn = ProvCommonUtil.getConnection(request);
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    if (ipMsg != null)
    {
      oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails instHomeDetails = (oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails) ipMsg
          .getBody();
      InstHomeData instHomeData = instHomeDetails.getInstalledHomeOutput()
          .getInstHomeData();
      if (instHomeData == null)
      {
        // if no record was selected go back
        JDBCUtil.close(conn);
        return;
      }

      processSelectedInstalledHomeDetails(instHomeData, outputParam, procedure, conn);
    }
    JDBCUtil.close(conn);
  }

  /**
   * This method processes the installed home details and save into the bean property
   * 
   * @param instHomeData - the installed home records selected
   * @param outputParam - the source selection bean
   * @param procedure - the procedure bean
   * @param conn - the database connection object
   */
  private void processSelectedInstalledHomeDetails(InstHomeData instHomeData,
      SrcSelOutput outputParam, Procedure procedure, Connection conn)
  {
    // update the different information to the bean so that the page can refresh
    String hostname = outputParam.getInstalledHomeDetails().getRefHostName();
    String oraclehome = outputParam.getInstalledHomeDetails().getOracleHome();
    // The home is treated as unchanged only when both host and home location match the stored
    // ones; in that case the credential segment is left untouched so credentials already entered
    // are not recreated.
    if (hostname != null && hostname.length() > 0
        && hostname.equals(instHomeData.getHostName()) && oraclehome.equals(instHomeData.getHomeLocation()))
    {
      // do nothing, we already have picked up the same values
      // we dont want to pick it again because it will recreate the credential
      // segment again without changing the credentials.
    }
    else
    {
      // if the value changed then only we reset the input values for the
      // provisioning bean
      outputParam.getInstalledHomeDetails().setRefHostDetHdrDisclosed("true");
      outputParam.getInstalledHomeDetails().setRefHostCredDisclosed("true");
      // The platform id prefers the ARU id and falls back to the OUI platform when the ARU id is
      // null or empty.
      String pltformid = instHomeData.getAruID();
      if(ProvCommonUtil.isNullOrEmpty(pltformid))
         pltformid = instHomeData.getOuiPlatform();
      String pltformSummary = instHomeData.getPlatform();
      outputParam.getInstalledHomeDetails().setPlatform(pltformid);
      outputParam.getInstalledHomeDetails().setRefHostName(instHomeData.getHostName());
      outputParam.getInstalledHomeDetails().setOracleHome(instHomeData.getHomeLocation());

      // set C:\Temp\app as working directory if the platform is windows,
      // otherwise /tmp/app
      if (!DbCommonUtil.isNullOrEmpty(pltformSummary)
          && pltformSummary.toLowerCase().indexOf("win") >= 0)
      {
        outputParam.getInstalledHomeDetails().setWorkingDirectory("C:\\Temp\\app");
      }
      else
      {
        // either unix or other platform simply set the value to /tmp/app
        outputParam.getInstalledHomeDetails().setWorkingDirectory("/tmp/app");
      }

      // the default exclude pattern is only used when no files to exclude
      // have been set yet
      if (DbCommonUtil.isNullOrEmpty(outputParam.getInstalledHomeDetails()
          .getFilesToExclude()))
      {
        outputParam.getInstalledHomeDetails().setFilesToExclude(
            ProvCommonUtil.getExcludePattern("oracle.server"));
      }

      // set the version if ProductVersions were set based on the target selected
      outputParam.getInstalledHomeDetails().setVersion(
          instHomeData.getProductVersions());
      // now update the bean object with the credential information only if the
      // hostname was changed
      if (ProvCommonUtil.isNullOrEmpty(hostname)
          || !hostname.equals(instHomeData.getHostName()))
      {
    	if(outputParam.isNg())
    	{
    		updateRefHostCredBeanNG(outputParam, 
    								outputParam.getInstalledHomeDetails()
    									.getProvHomeSegBeanNG());  
    	}
    	else 
    		updateRefHostCredBean(conn, outputParam, outputParam.getInstalledHomeDetails()
          									.getProvHomeSegBean());			
	  }
    }
    // Marked as selected even when the home was unchanged, so returning the same home still counts
    // as a source choice.
    outputParam.setSrcValuesSel("true");
  }

  /**
   * This method prepares the component selection bean and returns the URL of the
   * software library page
   * 
   * @param request - the servlet request object
   * @param inputParam - the source selection input bean
   * @return - the URL to return where the SW Library needs to return
   */
  private String handleDbCompLaunch(HttpServletRequest request, SrcSelInput inputParam)
  {
    ComponentTableBean cmpBean = inputParam.getComponentSelectionFilter();
    // this means that it was not set so set the parameter
    if (cmpBean == null)
    {
      cmpBean = new ComponentTableBean(request);
      ArrayList list = new ArrayList();

      list.add(ProvCommonUtil.getResourceString(request, SourceSelectionRB.class,
          "SRC_SEL_COMP_GENERIC_COMP"));

      // set the component static information here
      cmpBean.setHeader(ProvCommonUtil.getResourceString(request,
          SourceSelectionRB.class, "SRC_SEL_DEFAULT_COMP_SEL_POUP_HDR"));

      cmpBean.setAuthorSrchCriteriaRender(false);
      cmpBean.setProductNameSrchCriteriaRender(false);
      cmpBean.setMaturitySrchCriteriaRender(false);
      cmpBean.setVendorColumn(true);
      cmpBean.setRevisionDisabled(true);
      cmpBean.setAllProductsType(true);
      cmpBean.setComponentMaturityColumn(false);
      cmpBean.setComponentProductNameColumn(false);
      cmpBean.setComponentTypeColumn(false);
      cmpBean.setRevision("LATEST_MATCHING");
      // we dont want to show the tip text on the component library page
      cmpBean.setDisplayTipText("false");
      // we dont want to look for version column while filtering of data
      cmpBean.setDisableVersionCheck(true);
      cmpBean.setComponentBaseVersion("10.2.0.1");
      cmpBean.setSubtypeIncludeList(list);
      cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
      // only return 'Ready to Apply'
      cmpBean.setStatusToReady();
      cmpBean.setStatusDisabled(true);
    }
    // set the return event for this page now
    cmpBean.setCallBackEvent("returnFromCompSelect");
    return SelComponentUtil.getSelCompURL(cmpBean, request);
  }

  /**
   * This method process the output details from component library and sets the result
   * into the software library details
   * 
   * @param request - the servlet request object
   * @param outputParam - the source selection output parameter
   * @param procedure - the procedure
   * @param procedurePrefix - the procedure prefix
   */
  public void handleReturnFromSelComp(HttpServletRequest request,
      SrcSelOutput outputParam, Procedure procedure, String procedurePrefix)
  {
    ComponentData cmpData = null;
    SoftwareLibraryDetails softLibDetails = outputParam.getSoftwareLibraryDetails();

    if (softLibDetails == null)
    {
      return;
    }

    cmpData = SelComponentUtil.getComponentData(request);
    if (cmpData != null)
    {
      PropertyGetter propGetter = cmpData.getConfigurationProperties();
      try
      {
        // A RAC component only raises a warning; it is still accepted as the source. A failure to
        // read the property is logged and ignored.
        String isRac = (String) propGetter.get("isRac");
        if ("true".equalsIgnoreCase(isRac))
        {
          String title = "WARN";
          String message = "SRC_SEL_RAC_COMPONENT_ERROR_DESC";
          DbCommonUtil.setWarningMessageList(request, title, message, null,
              SourceSelectionRB.class);
        }
      }
      catch (Exception e)
      {
        LOGGER.debug("Error fetching the property");
      }



      LOGGER.debug("[DBreplay] Component name : " + cmpData.getName());
      LOGGER.debug("[DBreplay] Component location : " + cmpData.getComponentLocation());
      LOGGER.debug("[DBreplay] component version : " + cmpData.getProductVersion());
      LOGGER.debug("[DBreplay] component platform : " + cmpData.getPltForm());
      softLibDetails.setCmptData(cmpData);
      softLibDetails.setVersion(cmpData.getProductVersion());
      String platformVal;
      // The source platform is derived after the component is stored, since getSourcePlatform
      // reads it back from the library details.
      platformVal = SourceSelectionUtil.getSourcePlatform(procedure, softLibDetails
          .getCmptData(), outputParam.getSourceSelected(), outputParam
          .getInstalledHomeDetails().getPlatform(), outputParam.getStageLocationDetails()
          .getPlatform(), procedurePrefix);
      LOGGER.debug("[DBreplay] Platform value " + platformVal);
      outputParam.setSrcValuesSel("true");
      softLibDetails.setPlatform(platformVal);
    }
  }

  /**
   * This method instantiates the page segment context to be used for this page
   * 
   */
  protected PageSegmentContext[] instantiateNestedPageSegmentContexts(PageSegmentContext psc)
  {

    SrcSelParam srcSelParam = (SrcSelParam) psc.getPageSegmentBean();
    PageSegmentContext[] psCtx = new PageSegmentContext[1];
    // The classic credential segment is created first and replaced when the output bean is NG;
    // without an output bean the classic context is returned with no bean attached.
    psCtx[0] = new PageSegmentContext(psc.getHttpServletRequest(),
        psc.getHttpServletResponse(),
        "PAGE_SEGMENT_TYPE_PROV_CREDS", "oracle_home_psc");
    HttpServletRequest request = psc.getHttpServletRequest();
    SrcSelOutput outputParam = srcSelParam.getSrcSelOutputParam();
    boolean isNg = false;
    if (outputParam != null)
    {
        isNg = outputParam.isNg();
        if(isNg){
        psCtx[0] = new PageSegmentContext(psc.getHttpServletRequest(),
                psc.getHttpServletResponse(),
                "PAGE_SEGMENT_TYPE_PROV_CREDS_NG", "oracle_home_psc");
        // The segment type is recorded so validateSourceSegCredDetails can find this nested
        // context again.
        outputParam.setCredSegmentType("PAGE_SEGMENT_TYPE_PROV_CREDS_NG");
        initializeRefHostCredBeanNG(request, outputParam);
    	psCtx[0].setPageSegmentBean(outputParam.getInstalledHomeDetails()
    			.getProvHomeSegBeanNG());
        }
        else
        {
          outputParam.setCredSegmentType("PAGE_SEGMENT_TYPE_PROV_CREDS");
          initializeRefHostCredBean(request, outputParam);
          psCtx[0].setPageSegmentBean(outputParam.getInstalledHomeDetails()
              .getProvHomeSegBean());
        }
      }

    return psCtx;
  }

  /**
   * This method intializes the segment bean for the reference host credentials
   * 
   * @param request the servlet request object
   * @param outputParam the output parameter
   */
  private void initializeRefHostCredBean(HttpServletRequest request,
      SrcSelOutput outputParam)
  {
    ProvCommonCredentialsSegBean provHomeSegBean = outputParam
        .getInstalledHomeDetails().getProvHomeSegBean();
    // The bean is created only once and kept on the installed home details, so entered credentials
    // survive page refreshes.
    if (provHomeSegBean == null)
    {
      LOGGER.debug("initializeRefHostCredBean: provHomeSegBean is null");
      // create the credentials segment bean
      provHomeSegBean = new ProvCommonCredentialsSegBean(request);
      provHomeSegBean.initialiseBean(true, false, true, true, true, false, false, false);

      // The credential segment validates itself only on the goto event.
      List validationEvents = new ArrayList<String>(Arrays.asList("goto"));
      provHomeSegBean.setValidationEvents(validationEvents);
      Connection conn = ProvCommonUtil.getConnection(request);
      updateRefHostCredBean(conn, outputParam, provHomeSegBean);
      JDBCUtil.close(conn);
    }
  }

  /**
   * This method intializes the segment bean for the reference host credentials
   * 
   * @param request the servlet request object
   * @param outputParam the output parameter
   */
  private void initializeRefHostCredBeanNG(HttpServletRequest request,
      SrcSelOutput outputParam)
  {
	  ProvCommonCredentialsSegBeanNG provHomeSegBean = 
    		  outputParam.getInstalledHomeDetails().getProvHomeSegBeanNG();
    if (provHomeSegBean == null)
    {
      LOGGER.debug("initializeRefHostCredBeanNG: provHomeSegBean is null");
      // create the credentials segment bean
      provHomeSegBean = new ProvCommonCredentialsSegBeanNG(request,"host");
      provHomeSegBean.initialiseBean(true, false, true, true, true, false, false, false);

      List validationEvents = new ArrayList<String>(Arrays.asList("goto"));
      provHomeSegBean.setValidationEvents(validationEvents);
      updateRefHostCredBeanNG(outputParam, provHomeSegBean);
    }
  }
  
  /**
   * This method updates the bean object for reference host with default values
   * 
   * @param conn - the database connection object
   * @param outputParam - the source selection output parameter
   * @param provHomeSegBean - the credential segment bean
   */
private void updateRefHostCredBean(Connection conn, SrcSelOutput outputParam,
      ProvCommonCredentialsSegBean provHomeSegBean)
  {
    // Without a connection nothing is stored, so the new bean is not attached to the installed
    // home details.
    if (conn == null || outputParam == null || provHomeSegBean == null)
    {
      return;
    }

    outputParam.getInstalledHomeDetails().setProvHomeSegBean(provHomeSegBean);
    boolean bolPrefExist = false;
    String srcHostName = outputParam.getInstalledHomeDetails().getRefHostName();
    if ((srcHostName != null) && (srcHostName.length() > 0))
    {
      try
      {
        DbCommonTargetDataBean dataBean = DbCommonDAO.getPreferredHostCredentials(
            conn, srcHostName, ProvCommonUtil.getEMUser(conn));
        if (null != dataBean)
        {
          bolPrefExist = true;
          provHomeSegBean.setPrefUserName(dataBean.getOrclUserName());
          provHomeSegBean.setPrefPassword(dataBean.getOrclPassword());
        }
        else
        {
          bolPrefExist = false;
          provHomeSegBean.setPrefUserName("");
          provHomeSegBean.setPrefPassword("");
        }
      }
      catch (SQLException se)
      {
        LOGGER
            .error(
                "Error occurred while fetching preferred credentials details for reference host "
                    + srcHostName, se);
      } // end try-catch block
    } // end if
    // disabling the preferred credentials if it is not set
    provHomeSegBean.setPrefCredsSel(bolPrefExist + "");
    provHomeSegBean.setPrefCredsDisabled(!bolPrefExist + "");
    provHomeSegBean.setOverridePrefCredsSel(!bolPrefExist + "");
    provHomeSegBean.setHomeCredsChoiceRendered("false");

    if (!bolPrefExist)
    {
      provHomeSegBean.setHomeCredsChoiceSel("A");
    }
  }
  
private void updateRefHostCredBeanNG( SrcSelOutput outputParam,
	      ProvCommonCredentialsSegBeanNG provHomeSegBean)
  {
    if (outputParam == null || provHomeSegBean == null)
    {
      return;
    }

    outputParam.getInstalledHomeDetails().setProvHomeSegBeanNG(provHomeSegBean);
    // NG beans always start with preferred credentials selected; the credential lookup is left to
    // the bean through the host list set below.
    boolean bolPrefExist = true;
    
    String srcHostName = outputParam.getInstalledHomeDetails().getRefHostName();
    if ((srcHostName != null) && (srcHostName.length() > 0))
    {
      List<String> tgtList = new ArrayList<String>();
      tgtList.add(srcHostName);
    	// The bean receives the reference host only when it is known; otherwise its target data is
    	// not changed.
    	provHomeSegBean.setData(tgtList);
    }
  
    // disabling the preferred credentials if it is not set
    provHomeSegBean.setPrefCredsSel(bolPrefExist + "");
    provHomeSegBean.setPrefCredsDisabled(!bolPrefExist + "");
    provHomeSegBean.setOverridePrefCredsSel(!bolPrefExist + "");
    provHomeSegBean.setHomeCredsChoiceRendered("false");

    provHomeSegBean.setHomeCredsChoiceSel("A");
    
  }
  

  

  private void saveInstalledEnvDetails(HttpServletRequest request,
      InstalledHomeDetails installedHomeDetails)
  {
    String val = null;
    // The parameter names are copied before the null check so a field is only overwritten when the
    // form actually posted it; an absent field keeps the stored value, while a posted but empty
    // filesToExclude becomes an empty string.
    List<String> formFields = new ArrayList<String>(request.getParameterMap().keySet());
    if (installedHomeDetails == null)
    {
      return;
    }

    if (formFields.contains("filesToExclude"))
    {
      val = request.getParameter("filesToExclude");
      if (val == null)
        val = "";
      installedHomeDetails.setFilesToExclude(val);
    }

    if (formFields.contains("srcHostName"))
    {
      val = request.getParameter("srcHostName");
      installedHomeDetails.setRefHostName(val);
    }

    if (formFields.contains("workdir"))
    {
      val = request.getParameter("workdir");
      installedHomeDetails.setWorkingDirectory(val);
    }
  }

  /**
   * This method gets the staging location details from the jsp and saves it into the
   * bean.
   * 
   * @param request - the servlet request object
   * @param outputParam - the persisted persistent bean
   */
  private void saveStageLocDetailsToBean(HttpServletRequest request,
      SrcSelOutput outputParam, TargetSelOutput tgtSelOutputParam)
  {
    String binaryType = request.getParameter("srcStageLocOptions");
    // Empty values from the form never clear the stored binary type or file name.
    if (!DbCommonUtil.isNullOrEmpty(binaryType)
        && !binaryType.equals(outputParam.getStageLocationDetails().getBinaryType()))
    {
      outputParam.getStageLocationDetails().setBinaryType(binaryType);
    }
    String stageLocFileName = request.getParameter("srcStageLocLOV");
    if (!DbCommonUtil.isNullOrEmpty(stageLocFileName)
        && !stageLocFileName.equals(outputParam.getStageLocationDetails().getFileName()))
    {
      outputParam.getStageLocationDetails().setFileName(stageLocFileName);
      // A newly chosen stage file takes the platform currently selected in the target selection.
      if (tgtSelOutputParam != null)
      {
        outputParam.getStageLocationDetails().setPlatform(
            tgtSelOutputParam.getPlatformId());
      }
    }
    String version = request.getParameter("version");
    // The version is stored whenever the field was posted, even when it is empty, so the user can
    // clear it.
    if (request.getParameterMap().containsKey("version"))
    {
      outputParam.getStageLocationDetails().setVersion(version);
    }
    LOGGER.debug("VERSION:" + version);
  }


  
  
  @Override
  @SuppressWarnings("unchecked")
  protected void validate(PageSegmentContext psCtx)
  {

    SrcSelParam srcSelParam = (SrcSelParam) psCtx.getPageSegmentBean();
    HttpServletRequest request = psCtx.getHttpServletRequest();
    String event = request.getParameter("event");
    event = (event == null) ? "" : event;
    Vector errorMap = null;
    Connection conn = null;
    boolean retVal = true;

    // Validation runs only for events listed by the caller; any other event, including a missing
    // one (treated as empty), skips it. The validation event list must be non-null here.
    if (srcSelParam.getSrcSelInputParam().getValidationEvents().contains(event))
    {
      errorMap = new Vector();
      conn = ProvCommonUtil.getConnection(request);
      // The connection passed to validateSrcDetails is conn, which is closed below.
      retVal = validateSrcDetails(errorMap, request, srcSelParam, conn);
      if (!retVal)
      {
        // Errors are stored on the segment context under srcSelErrMapKey so the page can show
        // them; nothing is stored when validation passes.
        psCtx.setAttribute("srcSelErrMapKey", errorMap);
      }
      JDBCUtil.close(conn);
    }
    super.validate(psCtx);
  }

  /**
   * Validates the details of the selected source option
   * 
   * @param errorMap - the list collecting the error messages
   * @param request - the servlet request object
   * @param srcSelParam - the source selection page bean
   * @param conn - the database connection object
   * @return true if the details are valid
   */
  private boolean validateSrcDetails(Vector errorMap, HttpServletRequest request,
      SrcSelParam srcSelParam, Connection conn)
  {
    boolean retval = true;
    SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
    SrcSelInput srcSelInput = srcSelParam.getSrcSelInputParam();

    if ("srcSelSftLibSel".equals(srcSelOutput.getSourceSelected()))
    {
      // When no component has been chosen yet, an empty name is validated.
      if (!DbCommonUtil.validateInput(errorMap, srcSelOutput.getSoftwareLibraryDetails()
          .getCmptData() == null ? "" : srcSelOutput.getSoftwareLibraryDetails()
          .getCmptData().getName(), "SRC_SEL_SFT_LIB_CMPT_LBL",
          "SRC_SEL_SFT_LIB_CMPT_ERR_MSG", null, "componentNameErrMsg",
          "componentNameMsgType", request, false, "", null, SourceSelectionRB.class))
      {
        retval = false;
      }
    }
    else if ("srcInstHomeSel".equals(srcSelOutput.getSourceSelected()))
    {
      if (!DbCommonUtil.validateInput(errorMap, srcSelOutput.getInstalledHomeDetails()
          .getRefHostName(), "SRC_SEL_INST_HOME_SRCHOST_LBL",
          "SRC_SEL_INST_HOME_SRCHOST_ERR_MSG", null, "srcHostNameErrMsg",
          "srcHostNameMsgType", request, false, "", "srcHostName", SourceSelectionRB.class))
      {
        retval = false;
      }
      if (!DbCommonUtil.validateInput(errorMap, srcSelOutput.getInstalledHomeDetails()
          .getWorkingDirectory(), "SRC_SEL_INST_HOME_WORKDIR_LBL",
          "SRC_SEL_INST_HOME_WORKDIR_ERR_MSG", null, "workDirErrMsg", "workDirMsgType",
          request, true, "SRC_SEL_INST_HOME_WORKDIR_INV_ERR_MSG", "workdir",
          SourceSelectionRB.class))
      {
        // open the reference host details so that the error is visible
        srcSelOutput.getInstalledHomeDetails().setRefHostDetHdrDisclosed("true");
        retval = false;
      }
    }
    else if ("srcStageLocSel".equals(srcSelOutput.getSourceSelected()))
    {
      if (!DbCommonUtil.validateInput(errorMap, srcSelOutput.getStageLocationDetails()
          .getFileName(), "SRC_STAGE_LOC_FILE_TEXT", "SRC_STAGE_LOC_EMPTY_ERR_MSG", null,
          "stageLocErrMsg", "stageLocMsgType", request, true, "SRC_STAGE_LOC_INV_ERR_MSG",
          null, SourceSelectionRB.class))
      {
        retval = false;
      }
      // the version has to be entered for versions older than 11.1
      if (srcSelInput.getDpVerLessThan111().equalsIgnoreCase("true"))
      {
        if (!DbCommonUtil.validateInput(errorMap, srcSelOutput.getStageLocationDetails()
            .getVersion(), "SRC_VERSION", "SRC_PRODUCT_VERSION_EMPTY_ERR_MSG", null,
            "versionErrMsg", "versionMsgType", request, false, "", null,
            SourceSelectionRB.class))
        {
          retval = false;
        }
        else if (!DbCommonUtil.ValidateVersionField(errorMap, srcSelOutput
            .getStageLocationDetails().getVersion(), "SRC_VERSION",
            "SRC_PRODUCT_VERSION_FORMAT_ERR_MSG", null, "versionErrMsg", "versionMsgType",
            request, null, SourceSelectionRB.class))
        {
          retval = false;
        }
      }
    }
    return retval;
  }

  /**
   * Collects the errors reported by the credentials page segment
   * 
   * @param request - the servlet request object
   * @param psc - the credentials page segment context
   * @param messageList - the list collecting the error messages
   * @return true if no error was reported
   */
  private boolean validateSrcCreds(HttpServletRequest request, PageSegmentContext psc,
      Vector messageList)
  {
    List titleList = new ArrayList();
    List msgList = new ArrayList();
    String hdr = "";
    boolean isValid = true;
    if ((psc != null)
        && (psc.getPageSegmentType().equals("PAGE_SEGMENT_TYPE_PROV_CREDS")
            || psc.getPageSegmentType().equals("PAGE_SEGMENT_TYPE_PROV_CREDS_NG")))
    {
      titleList = (List) psc.getAttribute("TITLE_LIST");
      msgList = (List) psc.getAttribute("MSG_LIST");
      hdr = PAUtil.getResourceString(request, SourceSelectionRB.class,
          "SRC_SEL_INST_HOME_REFHOST");
      if ((titleList != null) && !titleList.isEmpty() && (msgList != null)
          && !msgList.isEmpty())
      {
        // One error message is added per entry of the message list; the title list is indexed in
        // parallel, so it must be at least as long as the message list.
        for (int i = 0; i < msgList.size(); i++)
        {
          // Any reported message marks the credentials invalid.
          isValid = false;
          DbCommonUtil.addEmptyErrMsgToList(request, messageList, (String) titleList.get(i),
              (String) msgList.get(i), new String[] { hdr }, "homeCredsShowHdr",
              SourceSelectionRB.class);
        }
      }
    }
    return isValid;
  }

  /**
   * Builds the URL of the target search page used to select the host of the stage
   * location
   * 
   * @param request - the servlet request object
   * @param srcSelParam - the source selection page bean
   * @return the URL of the search page, or an empty string on failure
   */
  private String launchTgtSelForStgLoc(HttpServletRequest request, SrcSelParam srcSelParam)
  {
    String srchTgtPageURLWithData = "";
    String certifiedPlatforms = "";
    String unsupportedPlatforms = "";
    String certifiedVendorVersions = "";
    String unsupportedVendorsVersions = "";
    String strAgentVersion = "";
    Connection conn = null;
    TargetUIWrapper tgtUIWrapper = null;
    String defaultPlatform = "";
    SrcSelInput srcSelInput = srcSelParam.getSrcSelInputParam();
    Procedure ProcedureType = null;
    try
    {
      conn = ProvCommonUtil.getConnection(request);
      ProcedureType = srcSelInput.getProcedure();
      String procedurePrefix = ProvCommonUtil.NVL(srcSelInput.getPrefix());
      // The siha prefix restricts host search to agents of version 11.1.0.1.0; other prefixes
      // impose no agent version.
      if (procedurePrefix.equals("siha"))
      {
        strAgentVersion = "11.1.0.1.0";
      }
      // Platform and OS vendor filters come from procedure headers named by prefix, for example
      // "sihaPlatforms"; missing headers become empty strings.
      certifiedPlatforms = ProvCommonUtil.NVL(ProcedureType.getHeader(procedurePrefix
          + "Platforms"));
      unsupportedPlatforms = ProvCommonUtil.NVL(ProcedureType.getHeader(procedurePrefix
          + "UnsupportedPlatforms"));
      certifiedVendorVersions = ProvCommonUtil.NVL(ProcedureType.getHeader(procedurePrefix
          + "OSVendors"));
      unsupportedVendorsVersions = ProvCommonUtil.NVL(ProcedureType
          .getHeader(procedurePrefix + "UnsupportedVersions"));
      defaultPlatform = ProvCommonUtil.NVL(ProcedureType.getHeader(procedurePrefix
          + "DefaultPlatform"));
      tgtUIWrapper = new TargetUIWrapper(request, conn, 5, certifiedPlatforms,
          unsupportedPlatforms, certifiedVendorVersions, unsupportedVendorsVersions,
          strAgentVersion);
      tgtUIWrapper.setSrchPageReturnURL(request, srcSelInput.getReturnUrl());
      tgtUIWrapper.setTypeSelVal("host");
      tgtUIWrapper.setPlatformSelectedValue(defaultPlatform);
      tgtUIWrapper.setPlatformBasedSearch(true, true);
      tgtUIWrapper.setTypeBasedSearch(true, false);
      tgtUIWrapper.setTargetWithClusterQuery(false);
      tgtUIWrapper.setShowWarningMessage(false);
      tgtUIWrapper.setRenderBindingForTgtSelOpt(Boolean.FALSE);
      tgtUIWrapper.setTableNameAndID("stageSelTgtSelId");
      tgtUIWrapper.setOnHostNameBasedSearch(false, false);
      tgtUIWrapper.setCallBackEvent("selectHostStageLocReturnEvent");
      tgtUIWrapper.setViewOnlyModeOfPageBean(false);
      tgtUIWrapper.setTableSelType("singleSel");
      InterPageMessage ipMsg = new InterPageMessage();
      HashMap hmp = new HashMap();
      hmp.put("targetWrapperBean", tgtUIWrapper);
      ipMsg.setBody(hmp);
      MessageManager msgMgr = MessageManager.getInstance(request);
      HashMap params = new HashMap();
      // The search page is opened with event "go" so results are listed at once.
      params.put("event", "go");
      String srchTgtPageURL = TargetSelUtil.getURL(request,
          "provcommon/targetsel/searchTarget", null, params);
      srchTgtPageURLWithData = msgMgr.appendToURL(srchTgtPageURL, ipMsg);
    }
    catch (SQLException e)
    {
      LOGGER.debug("Exception occured while accessing the repository." + e.getMessage());
      LOGGER.error(e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    // On a repository failure an empty string is returned, which handleEvent treats as no page to
    // open. The connection is closed in all cases.
    return srchTgtPageURLWithData;
  }
}
