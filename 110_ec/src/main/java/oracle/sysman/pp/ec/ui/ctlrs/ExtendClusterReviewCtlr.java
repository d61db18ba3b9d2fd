/*
 * Drives the review step of the cluster-extension wizard. prepareData calls getReviewBean, which
 * reads the runtime data, the selected-cluster bean and the selected-targets bean. From them it
 * fills a ReviewBean with homes, exclusion patterns, per-node network details, credentials and
 * schedule, and stores it on the request as REVIEW_BEAN. prepareData then queues fixed
 * prerequisite info messages before passing control to the base class. handleEvent routes the back
 * event to a session reset and redirect to the main page, and hands every other event to the base
 * handler. The two validation hooks check prerequisite components and minimum agent versions
 * before submission.
 */
package oracle.sysman.pp.ec.ui.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.util.ScheduleResourceUtil;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.rac.dao.ProvCommonHostsForOHDAO;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACHelper;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.ec.dp.ExtendClusterRuntimeData;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;
import oracle.sysman.pp.ec.ui.beans.ReviewBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.ec.ui.databeans.DeplProcDataBean;
import oracle.sysman.pp.ec.ui.exception.RuntimeDataException;
import oracle.sysman.pp.ec.ui.validate.PrereqCompValidator;
import oracle.sysman.pp.ec.ui.validate.TargetAgentValidator;

import org.apache.log4j.Category;

public class ExtendClusterReviewCtlr extends ExtendClusterBaseCtlr
{
  /**
   * Event value written into the back button's data map, and matched in handleEvent to route the
   * request to handleBackButtonClicked.
   */
  public static final String EVENT_BACK = "clickedBack";
  public static final String EVENT_PREREQS_ONLY = "clickedSubmitPrereqs";
  /**
   * Shared helper that derives private and VIP host names, IPs and agent versions from the host
   * data map, looked up by public node name.
   */
  private ProvCommonRACHelper  racHelper		= ProvCommonRACHelper.getInstance();
  private static final Category LOGGER = Category.getInstance(ExtendClusterBaseCtlr.class);
  

  /**
   * Always creates a new ReviewBean and puts it on the request. When runtime data is null, the
   * bean is left with only what its constructor sets, and the null is only logged. Otherwise every
   * section of the review page is filled from the session beans.
   */
  protected ReviewBean getReviewBean(PageInfo informationHolder)
  {
    LOGGER.info("ExtendClusterReviewCtlr.getReviewBean : Method Entry");
    
    ReviewBean retBean = null;
    ExtendClusterRuntimeData runtimeData = null;
    HttpServletRequest request =
      informationHolder.getServletRequest();
    
    ProvCommonClusterSelectSegmentBean rBean = getSelectClusterBean(informationHolder);
    // get backend bean
    runtimeData = getRuntimeData(informationHolder);
    
    // create a page bean instance
    retBean = new ReviewBean(request);
    
    if (runtimeData != null)
    {
      boolean runPrereqsDisp = runtimeData.isRunPrereqs();
      LOGGER.debug("RuntimeDAO.getReviewBean : PREREQ Value is " + runPrereqsDisp);
      ResourceBundle ecRB = ExtendClusterUtil.getResourceBundle(request);
      String prereqsDisplayString;
      // The run or skip flag only chooses which localized resource string is shown. No
      // prerequisite work happens here.
      if(runPrereqsDisp){
          prereqsDisplayString = ecRB.getString("PREREQ_REVIEW_RUN_PREREQ_MESSAGE");
      } else {
          prereqsDisplayString = ecRB.getString("PREREQ_REVIEW_SKIP_PREREQ_MESSAGE");
      }
      retBean.setPrereqsText(prereqsDisplayString);
      
      retBean.setClusterOracleHome(rBean.getSelectedCRSOH());
      retBean.setClusterTgtName(rBean.getSelectedCRSTargetName());
      // Exclusion patterns are fetched per home type with the keys "CRS", "RAC" and "ASM". These
      // keys must match what the cluster-selection bean stores.
      retBean.setClusterExcludeList(rBean.getFileExclusionPattern("CRS"));
      retBean.setRacOracleHome(rBean.getSelectedRACOH());
      retBean.setRacTgtName(rBean.getSelectedRACTargetName());
      retBean.setRacExcludeList(rBean.getFileExclusionPattern("RAC"));
      retBean.setAsmOracleHome(rBean.getSelectedASMOH());
	  retBean.setAsmTgtName(rBean.getSelectedASMTargetName());
      retBean.setAsmExcludeList(rBean.getFileExclusionPattern("ASM"));
     
      Map existingHostsData = getHostDataMap(informationHolder);
      // Existing nodes are the public names of the selected CRS target. Each helper call looks
      // them up in the host data map in this same order, so the five lists are expected to line up
      // by index.
      List pubNodeNamesList = rBean.getSelectedCRSTargetList();
      List privNodeNamesList = racHelper.getPrivateHostNameList(existingHostsData, pubNodeNamesList);    
	  List privIPList       = racHelper.getPrivateIPList(existingHostsData, pubNodeNamesList);
      List vipNodeNamesList = racHelper.getVIPHostNameList(existingHostsData, pubNodeNamesList);
      List vipIPList        = racHelper.getVIPIPList(existingHostsData, pubNodeNamesList);
      
      // New nodes come from the selected-targets bean as five parallel lists, where index i
      // describes the same host in each list.
      SelectedTargetsBean sBean = getSelectedTgtsBean(informationHolder);
      List selPubNodeNamesList = sBean.getSelectedTargetsList();
      List selPrivNodeNamesList = sBean.getSelectedTargetsPrivHostNameList();
      List selPrivIPList        = sBean.getSelectedTargetsPrivIPList();
      List selVipNodeNamesList = sBean.getSelectedTargetsVIPHostNameList();
      List selVipIPList        = sBean.getSelectedTargetsVIPIPList();
      
      LOGGER.debug("Existing Public Node names list = " + pubNodeNamesList);
      LOGGER.debug("Existing Private Node names list = " + privNodeNamesList);
      LOGGER.debug("Existing Private IP list = " + privIPList);
      LOGGER.debug("Existing VIP Node names list = " + vipNodeNamesList);
      LOGGER.debug("Existing VIP IP list = " + vipIPList);
      
      LOGGER.debug("New Public Node names list = " + selPubNodeNamesList);
      LOGGER.debug("New Private Node names list = " + selPrivNodeNamesList);
      LOGGER.debug("New Private IP list = " + selPrivIPList);
      LOGGER.debug("New VIP Node names list = " + selVipNodeNamesList);
      LOGGER.debug("New VIP IP list = " + selVipIPList);
      LOGGER.debug("PREREQSS = " + prereqsDisplayString);
      
     
      // Existing nodes go into a HashMap with no order. New nodes go into a LinkedHashMap that
      // keeps the selection order for display.
      Map existingTgtsHostBeanMap = buildExistingTargetsHostDataMap(pubNodeNamesList, privNodeNamesList, privIPList, vipNodeNamesList, vipIPList);
      Map newTgtsHostBeanMap = buildNewTargetsHostDataMap(selPubNodeNamesList, selPrivNodeNamesList, selPrivIPList, selVipNodeNamesList, selVipIPList);
      // Get list of nodes which need OH install
      ProvCommonHostsForOHDAO ohDAO = ProvCommonHostsForOHDAO.getInstance();
      // Copying the selected list before removeAll leaves the bean's own list untouched. For
      // example, if n3 and n4 are selected and n4 already has the CRS home, only n3 is listed as
      // needing a clusterware home install.
      List crsHometgtList = new ArrayList(selPubNodeNamesList);      
      crsHometgtList.removeAll(ohDAO.getHostsWithOracleHome(informationHolder, rBean.getSelectedCRSOH()));
      List asmHometgtList = new ArrayList();
      // The ASM list stays empty when ASM is not applicable, so no node is shown as needing an ASM
      // home.
      if (rBean.isSelectedASMApplicable())
        {
          asmHometgtList.addAll(selPubNodeNamesList);
           asmHometgtList.removeAll(ohDAO.getHostsWithOracleHome(informationHolder, rBean.getSelectedASMOH()));
        }
      LOGGER.debug("Clusterware home required - nodes list = " + crsHometgtList);
      LOGGER.debug("ASM home required - nodes list = " + asmHometgtList);
      LOGGER.debug("RAC Instance addition required - nodes = " + selPubNodeNamesList);
      retBean.setExistingRACTargetData(existingTgtsHostBeanMap);
      retBean.setNewTargetsData(newTgtsHostBeanMap, crsHometgtList, asmHometgtList);
      
      //Now build the Credentials data for the existing and new nodes
      if (ProvCommonUtil.isNGDP(request))
        {
          // On the NG deployment procedure path, credential names are shown, including root and
          // agent. Otherwise plain usernames are shown, and the root and agent credential names
          // are not set.
          retBean.setDp12c(String.valueOf(Boolean.TRUE));
          retBean.setRootCredName(runtimeData.getRootCredName());
          retBean.setAgentCredName(runtimeData.getAgentCredName());
          retBean.setClusterUsername(runtimeData.getCrsCredname());
          retBean.setAsmUsername(runtimeData.getAsmCredname());
          retBean.setRacUsername(runtimeData.getRacCredname());
        }
      else
        {
          retBean.setDp12c(String.valueOf(Boolean.FALSE));
          retBean.setClusterUsername(runtimeData.getCrsUsername());
          retBean.setAsmUsername(runtimeData.getAsmUsername());
          retBean.setRacUsername(runtimeData.getRacUsername());
        }
      
      ProvCommonScheduleSegBean schdBean = runtimeData.getScheduleBean();
      String scheduleInfo = null;
      // getScheduleBean must not return null here. A start-now choice shows the localized
      // IMMEDIATELY text. Otherwise the text is rendered from the schedule segment bean fetched
      // separately for this request.
      if(schdBean.getIsStartNowSelected())
      {
          scheduleInfo = ScheduleResourceUtil.getScheduleResourceString(request, "IMMEDIATELY");
      } else {
          scheduleInfo = JobUIUtil.getSchedule(getScheduleSegmentBean(informationHolder)).toString(request, request.getSession().getServletContext() , " ");
      }
      retBean.setSchedule(scheduleInfo);
      retBean.setCrsHomeShared(runtimeData.isCrsHomeShared());
      retBean.setRacHomeShared(runtimeData.isDbHomeShared());
      retBean.setAsmHomeShared(runtimeData.isAsmHomeShared());
    }
    else
    {
      LOGGER.debug("Runtime Data Bean is null");
    }
   LOGGER.debug("RuntimeDAO.getReviewBean : Method Exit");  
   
   // Puts the bean on the request. This will be needed for displaying
   // the information in the JSP
   request.setAttribute("REVIEW_BEAN", retBean);
   LOGGER.info("ExtendClusterReviewCtlr.getReviewBean : Method Exit");
   return retBean;
  }
  
  /**
   * Builds one host bean per public node name, pairing the other lists by index. Any list shorter
   * than the public list yields "" for the missing value. For example, public [a, b] with private
   * IPs [x] gives a→x and b→"". A null list throws RuntimeDataException. A duplicate host name
   * replaces the earlier entry in the map.
   */
  private Map buildExistingTargetsHostDataMap(List pubNodeNamesList,
                                              List privNodeNamesList,
                                              List privIPList,
                                              List vipNodeNamesList, 
						                                  List vipIPList)
    {
      Map hostBeanMap = new HashMap();
      if (pubNodeNamesList == null || privNodeNamesList == null || privIPList == null || vipNodeNamesList == null || vipIPList == null)
        throw new RuntimeDataException("Null parameters passed for method buildExistingTargetsHostDataMap");
      for (int i =0; i < pubNodeNamesList.size(); i++)
        {
          ProvCommonRACHostDataBean hostBean = new ProvCommonRACHostDataBean();
          hostBean.setHostName((String)pubNodeNamesList.get(i));
          if (privIPList.size() > i)
            hostBean.setPrivateInetAddress((String)privIPList.get(i));
	  else
	    hostBean.setPrivateInetAddress("");
          if (privNodeNamesList.size() > i)
            hostBean.setPrivateNodeName((String)privNodeNamesList.get(i));
	  else 
            hostBean.setPrivateNodeName("");
	  if (vipIPList.size() > i)
            hostBean.setVipInetAddress((String)vipIPList.get(i));
          else
            hostBean.setVipInetAddress("");
          if (vipNodeNamesList.size() > i)
            hostBean.setVipNodeName((String)vipNodeNamesList.get(i));
          else 
            hostBean.setVipNodeName("");	  
	  
          hostBeanMap.put(hostBean.getHostName(), hostBean);
        }
      return hostBeanMap;
    }
                                              
  /**
   * Lets the base class set its defaults first, then replaces the back and review button data on
   * the request. The back button is rendered, enabled and fires clickedBack. The review button is
   * hidden. The values are the strings "true" and "false".
   */
  @Override
  protected void initialisePageButtons(PageInfo pageInfo)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      Map uiDataMap = null;
      // For Back button
      super.initialisePageButtons(pageInfo);
      uiDataMap = new HashMap();
      uiDataMap.put("rendered",String.valueOf(Boolean.TRUE));
      uiDataMap.put("disabled",String.valueOf(Boolean.FALSE));
      uiDataMap.put("eventValue",ExtendClusterReviewCtlr.EVENT_BACK);
      request.setAttribute("backButtonData",uiDataMap);
      uiDataMap = new HashMap();
      uiDataMap.put("rendered",String.valueOf(Boolean.FALSE));
      uiDataMap.put("disabled",String.valueOf(Boolean.FALSE));
      request.setAttribute("reviewButtonData",uiDataMap);
      
    }
  
  /**
   * Returns a new, empty runtime data object. The instance ID is only logged, and getPAFInstanceID
   * returns null, so the log line always shows null.
   */
  @Override
  protected ExtendClusterRuntimeData buildRuntimeData(PageInfo informationHolder)
    {
      LOGGER.info("ExtendClusterReviewCtlr.buildRuntimeData : Method Entry");
      String pafInstanceID = null;
      pafInstanceID = getPAFInstanceID(informationHolder);
      LOGGER.debug("PAF Instance ID for the current UI flow : " + pafInstanceID);
      LOGGER.info("ExtendClusterReviewCtlr.buildRuntimeData : Method Exit");
      return new ExtendClusterRuntimeData();
    }
  
  private String getPAFInstanceID(PageInfo informationHolder)
    {
      // Not populated; always null
      return null;
    }
  
  /**
   * A missing event or source becomes "" so that equals and the log lines never see null. Only the
   * back event is handled here, and everything else goes to the base controller.
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
                                                              ServletException
    {
      LOGGER.info("ExtendClusterReviewCtlr.handleEvent : Method Entry");

      PageForward pageForward = null;
      Map params = pageInfo.getQueryParams();
      printQueryParams(pageInfo);
      String event = (String)params.get("event");
      String source = (String)params.get("source");
      event = (event == null) ? "" : event;
      source = (source == null) ? "" : source;

      LOGGER.debug("%%% Event for current request = " + event + " %%%");
      LOGGER.debug("%%% Source for current request = " + source + " %%%");

      if (event.equals(ExtendClusterReviewCtlr.EVENT_BACK))
        pageForward = handleBackButtonClicked(pageInfo);
      else
      pageForward = super.handleEvent(pageInfo);
      LOGGER.debug("ExtendClusterReviewCtlr.handleEvent : Page forward = " +
                   pageForward);

      LOGGER.info("ExtendClusterReviewCtlr.handleEvent : Method Exit");
      return pageForward;
    }
  
  /**
   * Clears the runtime bean held in the session under KEY_RUNTIME_BEAN, then redirects to the
   * ec/ExtendCluster main page. It returns that redirect in place of rendering the review page.
   */
  private PageForward handleBackButtonClicked(PageInfo pageInfo)
    {
      PageForward pageForward = null;
      LOGGER.info("ExtendClusterReviewCtlr.handleBackButtonClicked : Method Entry");
      sessionUtil.resetSessionDataMap(pageInfo, "KEY_RUNTIME_BEAN");
      
      pageForward = ExtendClusterUtil.redirectPage(pageInfo.getServletRequest(),
                                         "ec/ExtendCluster");
      LOGGER.debug("Now re-routing the request back to the Extend Cluster main page");
      LOGGER.info("ExtendClusterReviewCtlr.handleBackButtonClicked : Method Entry");
      return pageForward;
    }
  
  /**
   * getReviewBean is called for its side effect of putting REVIEW_BEAN on the request, and its
   * return value is ignored. It must run before super.prepareData renders the page. Eleven
   * prerequisite info messages with an empty component id are then added in this fixed order.
   */
  @Override
  protected PageForward prepareData(PageInfo informationHolder) throws IOException,
                                                                       ServletException
    {
	       LOGGER.info("ExtendClusterReviewCtlr.prepareData : Method Entry");
       this.getReviewBean(informationHolder);
       ResourceBundle ecRB = ExtendClusterUtil.getResourceBundle(informationHolder.getServletRequest());

       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_DIFF_WORK_DIR"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_HOST_MANAGED_BY_EM"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_OS_GROUP"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_SAME_USER_ID"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_USER_ROOT_PRIV"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_ORACLE_BASE_SET"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_MIN_RAM"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_SHARED_LOCATION"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_VENDOR_CLUSTER_HEALTH"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_VENDOR_CLUSTER_GROUP"));
       msgHandler.addInfoMsg(informationHolder.getServletRequest(), "", ecRB.getString("PREREQ_PLATFORM_SPECIFIC"));
       LOGGER.info("ExtendClusterReviewCtlr.prepareData : Method Exit");      
      return super.prepareData(informationHolder);
    }
  
  /**
   * Used for prerequisite-only submission. It checks that the prerequisite component for the
   * reference host's ARU ID is available, passing true as the last flag. If not, it logs that the
   * component is not uploaded to the software library and returns false.
   */
  @Override
  protected boolean doValidationForSubmitProcPrereqMode(PageInfo informationHolder)
    {
      LOGGER.info("ExtendClusterCtlr.doValidationForSubmitProcPrereqMode : Method Entry");
      boolean isValid = true;
      if (!PrereqCompValidator.getInstance().validate(informationHolder, getDeplProcDataBean(informationHolder),
                                               getSelectClusterBean(informationHolder).getSelectedHostARUID(),
                                               true))
        {
          LOGGER.info("ExtendClusterCtlr.doValidationForSubmitProcPrereqMode : Prereq Componenet Not uploaded to software lib");
          isValid = false;
        }
      LOGGER.info("ExtendClusterCtlr.doValidationForSubmitProcPrereqMode : Method Exit");
      return isValid;
    }
  
  /**
   * When ignoreWarnings is true this returns true without any checks. Otherwise it first checks
   * existing and selected nodes against the minimum provisioning agent version. It then checks the
   * prerequisite component for the platform folder with the flag false. Any failure makes the
   * result false.
   */
  @Override
  protected boolean doValidationForSubmitProc(PageInfo informationHolder, boolean ignoreWarnings)
    {
      boolean isValid = true;
      String selRACTgtName = null;
      String selRefHostname = null;
      String selRefHostARUId = null;
      String selRefHostAgVersion = null;
      boolean isAgentPushApplicable = false;
      ProvCommonClusterSelectSegmentBean regBean = getSelectClusterBean(informationHolder);
      getCredentialsBean(informationHolder);
      Map existingHostsData = getHostDataMap(informationHolder);
      getCredentialsDataMap(informationHolder);
      regBean.getSelectedRACOH();
      regBean.getRefTgtListSelVal();
      regBean.getSelectedRACSID();
      Map existTgtsAgVer = getExistingNodesAgentVersions(informationHolder);
      LOGGER.debug("Existing nodes Agent Version map = " + existTgtsAgVer);
      Map newTgtsAgVer = getSelectedNodesAgentVersions(informationHolder);
      LOGGER.debug("Selected nodes Agent Version map = " + newTgtsAgVer);
      selRACTgtName = regBean.getSelectedRACTargetName();
      selRefHostname = regBean.getRefTgtListSelVal();
      selRefHostARUId = regBean.getSelectedHostARUID();
      selRefHostAgVersion = racHelper.getAgentVersion(existingHostsData,
                                                      selRefHostname);
      isAgentPushApplicable = false;
      if (!ignoreWarnings)
        {
          // isAgentPushApplicable is set to false just above, so isWarning is true. Each check's
          // condition therefore passes its first operand, and both validators run even after the
          // first one fails.
          boolean isWarning = !isAgentPushApplicable;
          if ((isWarning || isValid)
              && 
              !TargetAgentValidator.getInstance().validateMinProvAgentVersion(informationHolder.getServletRequest(), existTgtsAgVer,
                                                                         newTgtsAgVer))
              {
                isValid = false;
              }
          else
            {
              LOGGER.debug("Else loop of validateMinProvAgentVersion validation :: (isWarning || isValid) are (" +
                           isWarning + " || " + isValid + ")");
            }
          if ((isWarning || isValid)
              && !PrereqCompValidator.getInstance().validate(informationHolder, getPlatformFolder(informationHolder), false))
            {
              isValid = false;
            }
        }
      return isValid;
    }

  @Override
  protected String getHelpTopicID()
    {
      return "paf_cs_extend_rac_cluster_page";
    }
  
  /**
   * Resolves the platform directory from the deployment procedure bean, using the ARU ID of the
   * host chosen in the cluster-selection bean.
   */
  private String getPlatformFolder(PageInfo informationHolder)
    {
      DeplProcDataBean dpBean = getDeplProcDataBean(informationHolder);
      ProvCommonClusterSelectSegmentBean rBean = getSelectClusterBean(informationHolder);
      return dpBean.getPlatformDirectory(rBean.getSelectedHostARUID());
    }

  
  /**
   * Works like buildExistingTargetsHostDataMap, with two differences. A LinkedHashMap keeps the
   * selection order. A list shorter than the public list leaves that field unset instead of
   * setting "". For example, public [n3, n4] with VIP names [v3] gives n4 no VIP name. A null list
   * throws RuntimeDataException.
   */
  private Map buildNewTargetsHostDataMap(List pubNodeNamesList,
                                         List privNodeNamesList,
                                         List privIPList,
                                         List vipNodeNamesList,
                                         List vipIPList)
    {
      Map hostBeanMap = new LinkedHashMap();
      if (pubNodeNamesList == null || privNodeNamesList == null || privIPList == null || vipNodeNamesList == null || vipIPList == null)
        throw new RuntimeDataException("Null parameters passed for method buildExistingTargetsHostDataMap");
      for (int i =0; i < pubNodeNamesList.size(); i++)
        {
          String hostName = (String)pubNodeNamesList.get(i);
          ProvCommonRACHostDataBean hostBean = new ProvCommonRACHostDataBean();
          hostBean.setHostName(hostName);
          if (privIPList.size() > i)
            hostBean.setPrivateInetAddress((String)privIPList.get(i));
          if (privNodeNamesList.size() > i)
            hostBean.setPrivateNodeName((String)privNodeNamesList.get(i));		  
		  if (vipIPList.size() > i)
            hostBean.setVipInetAddress((String)vipIPList.get(i));
          if (vipNodeNamesList.size() > i)
            hostBean.setVipNodeName((String)vipNodeNamesList.get(i));
          hostBeanMap.put(hostName, hostBean);
        }
      return hostBeanMap;
    } 
}
