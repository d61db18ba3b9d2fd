/*
 * Prepares the review step of a Database Replay Client provisioning flow by turning the stored
 * wizard state into display-ready request attributes. The selection bean stored under
 * "dbclient_src_tgt_sel_bean" holds the schedule segment, the source selection and the target
 * selection. initializeDisplay and prepareData read that bean and turn stored option codes into
 * localized labels, while initializeHeader builds the page title from the procedure name. The page
 * keeps no state of its own: saveUserInputs stores nothing, and prepareData hands off to the base
 * handler once its attributes are set.
 */
package oracle.sysman.pp.dbreplay.dbclient.ui.ctlrs;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ScheduleMsg;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.dbcommon.rb.DbCommonResourceBundle;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.sourceselection.rb.SourceSelectionRB;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.common.ui.targetselection.rb.TargetSelectionRBMsg;
import oracle.sysman.pp.dbreplay.dbclient.ui.beans.DbClientBasePageBean;
import oracle.sysman.pp.dbreplay.dbclient.ui.beans.DbClientSrcTgtSelBean;
import oracle.sysman.pp.dbreplay.dbclient.ui.rb.DbReplayClientProvisioningRB;
import oracle.sysman.pp.dbreplay.dbclient.ui.rb.DbReplayClientProvisioningRBID;

public class DbReplayClientReviewPageController extends DbReplayBasePageHandler
{
  /**
   * Copies the schedule, target and source selections into request attributes for the review page.
   * The selection bean is used directly after it is fetched, so it must already be stored under
   * that key.
   */
  @Override
  protected void initializeDisplay(HttpServletRequest request)
  {

    DbClientSrcTgtSelBean dbClientSrcTgtSelBean = (DbClientSrcTgtSelBean) DbCommonUtil.fetchObj(request,
                                                                                                 "dbclient_src_tgt_sel_bean");

    ProvCommonScheduleSegBean schbean = dbClientSrcTgtSelBean.getSchSegBean();
    String durationType = schbean.getDurationType();
    // Stays null unless the interval branch builds it; the other branch sets the attribute
    // directly.
    String gracePeriodVal = null;
    // Only this line sets "startDate"; when start-now is not selected, this method leaves that
    // attribute untouched.
    if (schbean.getIsStartNowSelected())
      request.setAttribute("startDate",
                           PAUtil.getResourceString(request, ScheduleMsg.class, "IMMEDIATELY"));
    // Builds the text from localized pieces joined by single spaces, so 2 hours and 30 minutes
    // gives "<END_AFTER> 2 <HOURS> 30 <MINUTES>". Any other duration type, including null, is
    // shown as indefinite.
    if ("interval_duration".equals(durationType)) {
      gracePeriodVal = PAUtil.getResourceString(request, ScheduleMsg.class, "END_AFTER");
      gracePeriodVal = gracePeriodVal + " " + schbean.getDurationIntervalHours();
      gracePeriodVal = gracePeriodVal + " "
          + PAUtil.getResourceString(request, ScheduleMsg.class, "HOURS");
      gracePeriodVal = gracePeriodVal + " " + schbean.getDurationIntervalMinutes();
      gracePeriodVal = gracePeriodVal + " "
          + PAUtil.getResourceString(request, ScheduleMsg.class, "MINUTES");
      request.setAttribute("gracePeriodVal", gracePeriodVal);
    } else {
      request.setAttribute("gracePeriodVal",
                           PAUtil.getResourceString(request, ScheduleMsg.class, "INDEFINITE"));
    }
    // The target output can be null before a target is chosen; the three custom-selection flags
    // are then not set, and each later use of it is guarded.
    TargetSelOutput tgtSelOutput = dbClientSrcTgtSelBean.getTgtSelParam().getTargetSelOutput();
    if (tgtSelOutput != null) {
      request.setAttribute("customHostNameSelected",
                           tgtSelOutput.getTargetSelDetails().getCustomHostNameSelected());

      request.setAttribute("customHomeNameSelected",
                           tgtSelOutput.getTargetSelDetails().getCustomHomeNameSelected());

      request.setAttribute("agentCredSelected",
                           tgtSelOutput.getTargetSelDetails().getAgentCredSelected());
    }

    // Normalizes isNg to exactly "true" or "false". Null or empty becomes "false", and any value
    // other than the exact, case-sensitive "false" becomes "true", so "FALSE" yields "true".
    // ispreNg always holds the opposite value.
    String ispreNg = "false";
    String isNg = tgtSelOutput != null ? tgtSelOutput.getTargetSelDetails().getIsNg() : null;
    if (ProvCommonUtil.isNullOrEmpty(isNg)) {
      isNg = "false";
    } else {
      if (!isNg.equals("false")) {
        isNg = "true";
      }
    }
    if (isNg.equals("false")) {
      ispreNg = "true";
    }
    request.setAttribute("isNg", isNg);
    request.setAttribute("ispreNg", ispreNg);

    // Exposes the raw input and output parameter objects so the page can render the full selection
    // summaries; the target output may be null here.
    request.setAttribute("tgt_sel_output_param", tgtSelOutput);
    request.setAttribute("tgt_sel_input_param",
                         dbClientSrcTgtSelBean.getTgtSelParam().getTargetSelInput());
    request.setAttribute("src_sel_input_param",
                         dbClientSrcTgtSelBean.getSrcSelParamBean().getSrcSelInputParam());
    request.setAttribute("src_sel_output_param",
                         dbClientSrcTgtSelBean.getSrcSelParamBean().getSrcSelOutputParam());

    String additionalParameters = tgtSelOutput != null ? tgtSelOutput.getTargetSelAdvParamDetails()
                                              .getAdditionalParameters() : null;
    // Null or empty additional parameters show the bundle's NO_VALUE_SPECIFIED text instead of a
    // blank.
    if (ProvCommonUtil.isNullOrEmpty(additionalParameters)) {
      request.setAttribute("additionalParameters",
                           PAUtil.getResourceString(request, DbReplayClientProvisioningRB.class,
                                                    "NO_VALUE_SPECIFIED"));
    } else {
      request.setAttribute("additionalParameters", additionalParameters);
    }

  }

  /**
   * Sets the page title and intro text. When a base page bean is present, the title becomes
   * "<procedure>: Review". The procedure name is first looked up as a key in
   * DbCommonResourceBundle, and the raw name is used when that lookup returns null.
   */
  @Override
  protected void initializeHeader(HttpServletRequest request)
  {
    String header = PAUtil.getResourceString(request, DbReplayClientProvisioningRB.class,
                                             DbReplayClientProvisioningRBID.REVIEW_PAGE_HDR);

    // Without this bean the header is only the review text, with no prefix.
    DbClientBasePageBean dbClientBasePageBean = (DbClientBasePageBean) getPageDataBean(request,
                                                                                       "dbclient_base_page_bean");

    if (dbClientBasePageBean != null) {
      String name = PAUtil.getResourceString(request, DbCommonResourceBundle.class,
                                             dbClientBasePageBean.getProcedure().getName());
      if (name == null)
        name = dbClientBasePageBean.getProcedure().getName();
      header = name + ": " + header;
    }
    request.setAttribute("header", header);

    String intro = PAUtil.getResourceString(request, DbReplayClientProvisioningRB.class,
                                            DbReplayClientProvisioningRBID.REVIEW_PAGE_INTR_TXT);

    request.setAttribute("infoMsg", intro);
  }

  @Override
  protected void initializeHelpTopicLink(HttpServletRequest request)
  {
    // Points the page's help link at the review topic.
    setHelpTopic(request, "paf_cs_dbreplay_rev");
  }

  /**
   * Nothing on this page is stored; the method only reports "SUCCESS".
   */
  @Override
  protected String saveUserInputs(PageInfo pageInfo)
  {
    return ("SUCCESS");
  }

  /**
   * Turns stored selection codes into localized labels, then returns the base handler's
   * prepareData result unchanged. Unlike initializeDisplay, it reads the bean through
   * getPageDataBean. The bean and its source output must both be present, because neither is
   * checked for null.
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {

    HttpServletRequest request = pageInfo.getServletRequest();

    DbClientSrcTgtSelBean dbClientSrcTgtSelBean = (DbClientSrcTgtSelBean) getPageDataBean(request,
                                                                                          "dbclient_src_tgt_sel_bean");
    SrcSelParam srcSelParam = dbClientSrcTgtSelBean.getSrcSelParamBean();

    TargetSelParam tgtSelParam = dbClientSrcTgtSelBean.getTgtSelParam();

    SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();

    TargetSelOutput tgtSelOutput = tgtSelParam.getTargetSelOutput();

    // The path and credential choices are stored as keys into TargetSelectionRBMsg and are
    // displayed through it.
    if (tgtSelOutput != null) {
      request.setAttribute(
          "pathselval",
          PAUtil.getResourceString(request, TargetSelectionRBMsg.class,
                                   tgtSelOutput.getPathSelVal()));
      request.setAttribute(
          "credselval",
          PAUtil.getResourceString(request, TargetSelectionRBMsg.class,
                                   tgtSelOutput.getCredSelVal()));
    }

    // Each known source code maps to one SourceSelectionRB label; an unknown or null code leaves
    // "sourceSelected" unset.
    String srcSelected = srcSelOutput.getSourceSelected();
    if ("srcSelSftLibSel".equals(srcSelected)) {
      request.setAttribute("sourceSelected",
                           PAUtil.getResourceString(request, SourceSelectionRB.class,
                                                    "SRC_SEL_SFT_LIB_OPT"));

    } else if ("srcInstHomeSel".equals(srcSelected)) {
      request.setAttribute("sourceSelected",
                           PAUtil.getResourceString(request, SourceSelectionRB.class,
                                                    "SRC_SEL_INST_HOME_OPT"));
    } else if ("srcStageLocSel".equals(srcSelected)) {
      request.setAttribute("sourceSelected",
                           PAUtil.getResourceString(request, SourceSelectionRB.class,
                                                    "SRC_SEL_STAGE_LOC_OPT"));
      // Only the staging-location source carries a binary type; values other than "shiphome" and
      // "goldimage" set no "stageLocBinaryType".
      String binaryType = srcSelOutput.getStageLocationDetails().getBinaryType();
      if ("shiphome".equals(binaryType)) {
        request.setAttribute("stageLocBinaryType",
                             PAUtil.getResourceString(request, SourceSelectionRB.class,
                                                      "SRC_STAGE_LOC_SHIPHOME_OPT"));
      } else if ("goldimage".equals(binaryType)) {
        request.setAttribute("stageLocBinaryType",
                             PAUtil.getResourceString(request, SourceSelectionRB.class,
                                                      "SRC_STAGE_LOC_GOLDIMAGE_OPT"));
      }
    }
    return super.prepareData(pageInfo);
  }

  /**
   * Returns null and adds no page-specific forward.
   */
  @Override
  protected PageForward initializePage(HttpServletRequest request, ServletContext context)
  {
    return null;
  }

}
