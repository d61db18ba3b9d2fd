package oracle.sysman.pp.common.dbcommon.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.patch.rb.PatchResourceMsg;
import oracle.sysman.emInternalSDK.core.patch.util.PatchVerify;
import oracle.sysman.emInternalSDK.core.patch.util.TargetsSql;
import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.dao.DbCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emInternalSDK.core.uifwk.servlet.ServletUtil;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDefaultValues;
import oracle.sysman.pp.common.ui.targetselection.beans.TargetSelDetails;

import org.apache.log4j.Category;

/**
 * This class provides basic utility functionalities shared by the database provisioning screens.
 */

public class DbCommonUtil
{
    static Category LOGGER = Category.getInstance(DbCommonUtil.class);

    // The Windows command interpreter
    private static final String S_CMD_SHELL = "CMD.EXE";

    // Bourne shell
    private static final String S_BOURNE_SHELL = "/bin/sh";

    // Exit code flag marking an error
    public static final int D_ERROR = 0x1000;

    private static final String TGT_HOST_TYPE = "host";
    private static final String HOST_NORMAL_CRED_SET_TYPE = "HostCredsNormal";
    private static final String HOST_CRED_SET_TYPE = "HostCreds";
    private static final String AGENT_TARGET_TYPE = "oracle_emd"; // target type of emd


    /**
     * It reads the Procedure object. The procedure GUID is taken from the in-context parameters
     * or, otherwise, from the "proc_guid" page property.
     * @param pageInfo
     * @return
     */
    public static Procedure getProcedure(PageInfo pageInfo) {
        // The in-context parameters take priority over the "proc_guid" page property. The
        // in-context key is cleared from the session once it has been read, so a later call in the
        // same session falls back to the page property.
        HttpServletRequest request = pageInfo.getServletRequest();
        String procGUID = null;
        boolean isInCtxt = ProvCommonInCtxtUtil.isInContext(request);
        Map inCtxtMap = null;
        if (isInCtxt) {
            inCtxtMap = ProvCommonInCtxtUtil.getInContextParameter(request);
            procGUID = ProvCommonInCtxtUtil.getProcedureGuid(inCtxtMap);
            ProvCommonInCtxtUtil.clearInCtxtKeyFromSession(request);
        } else {
            procGUID = ProvCommonUtil.getProperty(pageInfo, "proc_guid");
        }

        Procedure procedure = null;
        // A SQLException is logged and swallowed, so callers get null both when the lookup fails
        // and when no procedure matches the GUID.
        try {
            procedure = ProcedureManager.instance().getProcedure(procGUID);
        } catch (SQLException se) {
            LOGGER.error("SQLException while fetching prociedure details for GUID : " + procGUID);
        }
        return procedure;
    }


    /**
     * Return true if the String is null or empty else return false
     * @param str
     * @return boolean
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null || str.length() <= 0)
            return true;
        return false;
    }

    /**
     * This method checks if the param is null or not and returns the empty string if it is null.
     * @param s
     * @return
     */
    public static String NVL(String s) {
        if (s == null) {
            s = "";
        }
        return s;
    }
    
    /*
     * This method displays warning messages on the page.
     */
    public static void setWarningMessageList(HttpServletRequest request, String title,  
                                                                 String warnMsg, 
                                                                 Vector warnMsgList, Class rscBundleClass) {
      
      //set warning msg list type
      request.setAttribute("WarningmessageListType", "warning");
      
      //set warning msg list header message
      if (warnMsg != null) {
          request.setAttribute("WarningmessageListMsg",
                  ProvCommonUtil.getResourceString(request, rscBundleClass, warnMsg));
      }
      
      //set warning msg list header title
      if (title != null) {
          request.setAttribute("WarningmessageListTitle",
                  ProvCommonUtil.getResourceString(request, rscBundleClass, title));
      }
      
      // The box is flagged as rendered even when warnMsgList is null or empty.
      request.setAttribute("WarningmessageListRendered", Boolean.TRUE);
      
      //set warning msgs in REQUEST
      request.setAttribute("WarningmessageList", warnMsgList);
    }

    /**
     * This method displays the errors/ warnings/ infos in the message box on the page.
     *
     * @param request        - HTTPServletrequest Object
     * @param messageType    - Message list type
     * @param title          - Message Header
     * @param message        - Message text
     * @param messageList    - Vector that contains errors/ warnings/ infos
     * @param rscBundleClass - Resource bundle class
     */

    public static void setMessageList(HttpServletRequest request, String messageType,
                                          String title,  String message,
                                          Vector messageList, Class rscBundleClass) {

        if (messageType != null) {
            request.setAttribute("messageListType", messageType);
        } else {
            request.setAttribute("messageListType", "none");
        }

        //set msgs list message
        if (message != null) {
            request.setAttribute("messageListMsg",
                        ProvCommonUtil.getResourceString(request, rscBundleClass, message));
        }

        //set msg list header title
        if (title != null) {
            request.setAttribute("messageListTitle",
                            ProvCommonUtil.getResourceString(request, rscBundleClass, title));
        }

        request.setAttribute("messageListRendered", Boolean.TRUE);

        //set msgs in REQUEST
        request.setAttribute("messageList", messageList);
    }

    /**
     * This method fetches the object from the inputted representing key,
     * it first checks in the request attribute, if not available then it searches in
     * session attribute. If not available then null is returned.
     * @param  request
     * @param  key
     * @return
     */
    public static Object fetchObj(HttpServletRequest request, String key) {

        //get the object from request, falling back to session
        Object obj = request.getAttribute(key);
        if (obj == null) {
            return request.getSession().getAttribute(key);
        } else {
            return obj;
        }
    }

    /**
     * This method validates the input objects, if the trimmed string length is equal to zero then returns false.
     * Also checks for the invalid characters if the checkValidInput is set to true.
     * On failure the error details are added to the message list and the request attributes.
     */

    public static boolean validateInput(Vector msgList, String fieldValue, String fieldLabelId,
                                            String emptyValErrMsgId, String[] emptyValErrMsgArgs,
                                            String lblErr, String lblErrMsg,
                                            HttpServletRequest request,
                                            boolean checkValidInput, String validateErrMsgId, String id, Class rscBundleClass) {
        boolean retValue = true;
        // This is resolved up front but used only by the invalid-character branch. When it does
        // not resolve, the raw label id is shown instead.
        String fieldLabelString = PAUtil.getResourceString(request, rscBundleClass, fieldLabelId);
        if (fieldValue == null || fieldValue.trim().length() == 0) {
            retValue = false;
            /* Get the error message for empty value from resource bundle */
            String errorEmptyStr = PAUtil.getResourceString(request, rscBundleClass, emptyValErrMsgId);

            addEmptyErrMsgToList(request, msgList, fieldLabelId,
                                            emptyValErrMsgId, emptyValErrMsgArgs, id, rscBundleClass);

            // Add error details in the request attributes.
            if (!isNullOrEmpty(lblErr)) {
                request.setAttribute(lblErr, "error");
            }

            if (! isNullOrEmpty(lblErrMsg)) {
                request.setAttribute(lblErrMsg, errorEmptyStr);
            }
        } else {
            // check for invalid characters
            if (checkValidInput) {
                // check if the field value is valid.
                 retValue = ProvCommonUtil.isValidInput(fieldValue);

                 if (!retValue) {
                   Map errorMap = new HashMap();
                   if (fieldLabelString == null) {
                     errorMap.put("text", fieldLabelId);
                   } else {
                     errorMap.put("text", fieldLabelString);
                   }
                   String validateErrMsgStr = PAUtil.getResourceString(request, rscBundleClass,
                                                                      validateErrMsgId);
                   if (validateErrMsgStr == null)
                       errorMap.put("longDesc", validateErrMsgId);
                   else
                       errorMap.put("longDesc", validateErrMsgStr);
                   // The map is added to the list before "dest" is set. It is the same object, so
                   // the list entry still receives "dest".
                   msgList.add(errorMap);
                   if (id != null)
                     errorMap.put("dest", "#" + id);

                   // Unlike the empty-value branch, lblErr and lblErrMsg are used here without a
                   // null-or-empty guard.
                   request.setAttribute(lblErr, "error");
                   if (validateErrMsgStr == null)
                     request.setAttribute(lblErrMsg, validateErrMsgId);
                   else
                     request.setAttribute(lblErrMsg, validateErrMsgStr);
                 }
            }
        }

        return retValue;
    }

    /**
     * This method validates the version input object, if it does not match the expected
     * version pattern then returns false.
     * On failure the error details are added to the message list and the request attributes.
     */

    public static boolean ValidateVersionField(Vector msgList, String version, String fieldLabelId,
                                            String emptyValErrMsgId, String[] emptyValErrMsgArgs,
                                            String lblErr, String lblErrMsg,
                                            HttpServletRequest request, String id, Class rscBundleClass) {
        boolean retValue = true;
        String regexp = "[1-9]\\d[.]\\d[.]\\d[.]\\d[.]\\d";
        if (!version.matches(regexp)) {
            retValue = false;
            /* Get the error message from resource bundle */
            String errorEmptyStr = PAUtil.getResourceString(request, rscBundleClass, emptyValErrMsgId);

            addEmptyErrMsgToList(request, msgList, fieldLabelId,
                                            emptyValErrMsgId, emptyValErrMsgArgs, id, rscBundleClass);

            // Add error details in the request attributes.
            if (!isNullOrEmpty(lblErr)) {
                request.setAttribute(lblErr, "error");
            }

            if (! isNullOrEmpty(lblErrMsg)) {
                request.setAttribute(lblErrMsg, errorEmptyStr);
            }
        } 
        return retValue;
    }
    
    
    /* *
     * This method add the empty error message to the list.
     * @param errList
     * @param fieldLabelId
     * @param emptyValErrMsgId  : The message format string for the inserted value.
     *         eg: "A {0} field is required. "
     * @param emptyValErrMsgArgs: Variable number of arguments to emptyValErrMsgId
     *         
     * @param id  : The id of field on the screen to be highlighted on error
     * @param rscBundleClass: The resource bundle class
     */
    public static void addEmptyErrMsgToList(HttpServletRequest request, Vector errList, String fieldLabelId,
                                        String emptyValErrMsgId, String[] emptyValErrMsgArgs,
                                        String id,  Class rscBundleClass) { 
        Map errorMap = new HashMap();
        String fieldLabelString = PAUtil.getResourceString(request, rscBundleClass, fieldLabelId);
        if (fieldLabelString != null ) {
            errorMap.put("text", fieldLabelString);
        } else {
            errorMap.put("text", fieldLabelId);
        }
        String errorEmptyStr = PAUtil.getResourceString(request, rscBundleClass, emptyValErrMsgId);        
        // Arguments are applied only when the message id resolved. An unresolved id is stored
        // as-is, without formatting. For example, with the pattern "A {0} field is required. " and
        // args {"Host"}, the result is "A Host field is required. ".
        if (emptyValErrMsgArgs != null && errorEmptyStr != null) {
            errorEmptyStr = MessageFormat.format(errorEmptyStr,(Object[])emptyValErrMsgArgs);
        }     
        if (errorEmptyStr == null) {
            errorMap.put("longDesc", emptyValErrMsgId);
        } else {
            errorMap.put("longDesc", errorEmptyStr);
        }
        
        if ( id != null ) {
            errorMap.put("dest", "#" + id);
        }
        errList.add(errorMap);
    }
    
    /* *
     * This method add the warn message to the list.
     * @param warnMsgList
     * @param fieldLabelId
     * @param warnMsgId  : The message format string for the warning.
     *         eg: "A {0} field is required. "
     * @param warnMsgArgs: Variable number of arguments to warnMsgId
     *         
     * @param id  : The id of field on the screen to be highlighted
     * @param isRawText: Whether the message is shown as raw text instead of a link
     * @param rscBundleClass: The resource bundle class
     */
    public static void addWarnMsgToList(HttpServletRequest request, Vector warnMsgList, String fieldLabelId,
                                        String warnMsgId, String[] warnMsgArgs,
                                        String id, boolean isRawText, Class rscBundleClass) { 
        Map warnMap = new HashMap();
        String warnMsg = PAUtil.getResourceString(request, rscBundleClass, warnMsgId);
    
        if (warnMsg == null) {
            warnMsg = warnMsgId;
        }
        if (warnMsgArgs != null) {
            warnMsg = MessageFormat.format(warnMsg,(Object[])warnMsgArgs);
        }
        
        // Raw entries carry the formatted message as their "text" and have no "longDesc" or
        // "dest". Link entries show the field label and jump to "#" + id.
        if ( isRawText ) {
            warnMap.put("text", warnMsg);
            warnMap.put("raw", "true");
            warnMap.put("link", "false");
        } else { 
            warnMap.put("raw", "false");
            warnMap.put("link", "true");
            String fieldLabelString = PAUtil.getResourceString(request, rscBundleClass, fieldLabelId);
            if (fieldLabelString != null ) {
                warnMap.put("text", fieldLabelString);
            } else {
                warnMap.put("text", fieldLabelId);
            }     
            if ( id != null ) {
                warnMap.put("dest", "#" + id);
            }
            warnMap.put("longDesc", warnMsg);
        }
        warnMsgList.add( warnMap );
    }

    /*
     * Removes the comma if there is one at the end of the string
     */
    public static String getTrimmedList(String list) {

      String newlist = list;

      //check if the list ends with comma and remove comma
      if (list.endsWith(",")) {
        newlist = list.substring(0, list.length() - 1);
      }

      return newlist;
    }

    /**
     * The credentials are checked by running a shell on the host's agent that does nothing but
     * exit with status 0. Any non-zero exit therefore comes from the login or launch, not from the
     * command. The result always holds three strings in this order: exit value, severity ("error"
     * or ""), and message. checkCredOutput relies on this order.
     */
    public static List validateCredentials(Connection repConn, String targetName, String username,
            String password, String targetType, String platformType, HttpServletRequest request) {
      List params = new ArrayList();
      EMDClient client = null;
      RemoteOperationResult result = null;
      String command = null;
      String[] args = null;
      String stdin = null;
      String errMsg = null;
      String severity = null;
      int exitVal = 0;

      Locale locale = request.getLocale();
      ResourceBundle patch_rb = ResourceBundle.getBundle(PatchResourceMsg.class.getName(), locale);

      // Create the appropriate command/args/stdin, so that we are able to run
      // it to validate the credentials.
      if ("win".equals(platformType)) {
        command = S_CMD_SHELL;
        // CMD.EXE with /Q, and sh with -s, read their commands from stdin, which is set just
        // below.
        args = new String[] { "/Q" };
      } else {
        command = S_BOURNE_SHELL;
        args = new String[] { "-s" };
      }
      stdin = "exit 0\n";

      client = EMDClient.createRemoteEMDClient(TargetsSql.locateEMD(repConn, targetName,
              targetType));
      result = PatchVerify.remoteOp(locale, client, username, password, command, args, stdin);

      // We are good only if the remote command "ran" successfully.
      exitVal = result.getExitVal();
      if (exitVal != 0) {
        errMsg = result.getOutput();

        // When the remote output is empty, the localized ERR_OCCUR text plus the code is used
        // instead. For example, an exit of 4097 with no output gives "<ERR_OCCUR>: 4097".
        if (errMsg == null || errMsg.trim().length() == 0) {
          errMsg = patch_rb.getString("ERR_OCCUR") + ": " + exitVal;
        }
      }

      // Severity is "error" only when the D_ERROR bit (0x1000, 4096) is set in the absolute exit
      // value. For example, 4097 (0x1001) gives "error", while 1 or 255 gives an empty severity
      // even though the exit is non-zero.
      if (exitVal != 0 && (Math.abs(exitVal) & D_ERROR) > 0)
        severity = "error";
      // getting the exit value and the severity and added to a list and returned to WebUI.
      params.add(new Integer(exitVal).toString());
      params.add((severity == null) ? "" : severity);
      params.add((errMsg == null) ? "" : errMsg);

      return params;
    }

    /**
     * Checks the output of host credentials validation and returns false if an error occured
     * during validation.
     *
     * @param ret     List
     * @param errMap  Vector
     * @param request HttpServletRequest
     * @return boolean
     */
    public static boolean checkCredOutput(List ret, Vector errMap,
            HttpServletRequest request) {
      boolean retval = true;
      if (ret != null) {
        String exitVal = (String) ret.get(0);
        String severity = (String) ret.get(1);
        if (Integer.parseInt(exitVal) != 0 && "error".equals(severity)) {
          return false;
        }
      }

      return retval;
    }

    /**
     * Function to check if the Host Preferred Credentials are set. Returns true
     * if all the targets in the list tgts return true for isPrefCredsSet(conn,
     * tgts.hostName, emUser); Else the function returns false.
     *
     * @param conn
     *            Connection
     * @param tgts
     *            List
     * @param emUser
     *            String
     * @return boolean
     * @throws SQLException
     */
    public static boolean isPrefCredsSet(Connection conn, List tgts,
            String emUser) throws SQLException {
      // An empty list returns true. Every target is checked even after one fails, so each lookup
      // runs.
      if (conn == null || tgts == null)
        return false;

      boolean isPrefCredsSet = true;
      for (int i = 0; i < tgts.size(); i++) {
        TargetDataBean tgtBean = (TargetDataBean) tgts.get(i);
        boolean isPrefCredsSetOne = isPrefCredsSet(conn, tgtBean.getHostName(),
                emUser);
        if (!isPrefCredsSetOne)
          isPrefCredsSet = false;
      }
      return isPrefCredsSet;
    }

    /**
     * conn and emUser are not used in the lookup. The result depends only on whether the
     * credential store returns a credential for the "host" target with the "HostCredsNormal" set.
     * Lookup errors are logged and reported as false.
     */
    public static boolean isPrefCredsSet(Connection conn, String tgtName,
            String emUser) throws SQLException {
      if (tgtName == null)
        return false;

      boolean isPrefCredsSet = false;
      // Look up the preferred normal credentials for the host target.
      HashMap<String, String> map = new HashMap<String, String>();
      EMCredential cred = null;

      try {
        EMCredsExtraInfo extraInfo = EMCredentialObjectFactory
                .createEMCredsExtraInfo(map);
        EMActivity activity = EMCredentialObjectFactory
                .createDefaultActivity();
        EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory
                .createCredentialReferenceUsingSetName(TGT_HOST_TYPE,
                        HOST_NORMAL_CRED_SET_TYPE, extraInfo, activity);
        ref.setTargetName(tgtName);
        cred = ref.getCredential();
      } catch (EMCredentialException e) {
        LOGGER
                .error("Error occured while fetching the preferred credentials. "
                                + e.getMessage());
      }

      if (cred != null) {
        isPrefCredsSet = true;
      }
      return isPrefCredsSet;
    }


   /**
    * This mirrors isPrefCredsSet for lists, but checks the agent credentials of each host. An
    * empty list returns true.
    */
   public static boolean isAgentPrefCredsSet(Connection conn, List tgts,
            String emUser) throws SQLException {
      if (conn == null || tgts == null)
        return false;

      boolean isPrefCredsSet = true;
      for (int i = 0; i < tgts.size(); i++) {
        TargetDataBean tgtBean = (TargetDataBean) tgts.get(i);
        boolean isPrefCredsSetOne = isAgentPrefCredsSet(conn, tgtBean.getHostName(),
                emUser);
        if (!isPrefCredsSetOne)
          isPrefCredsSet = false;
      }
      return isPrefCredsSet;
    }

    /**
     * The host name is first mapped to its agent target. The "HostCreds" set is then looked up on
     * that "oracle_emd" target rather than on the host itself.
     */
    public static boolean isAgentPrefCredsSet(Connection conn, String tgtName,
            String emUser) throws SQLException {
      if (conn == null || tgtName == null)
        return false;

      boolean isPrefCredsSet = false;

      // fetch the agent tgt name from the host target name.
      String agentTargetName = ProvCommonDAO.getAgentTargetName(conn, tgtName);

      // Look up the preferred host credentials for the agent target.
      HashMap<String, String> map = new HashMap<String, String>();
      EMCredential cred = null;

      try {
        EMCredsExtraInfo extraInfo = EMCredentialObjectFactory
                .createEMCredsExtraInfo(map);
        EMActivity activity = EMCredentialObjectFactory
                .createDefaultActivity();
        EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory
                .createCredentialReferenceUsingSetName(AGENT_TARGET_TYPE,
                        HOST_CRED_SET_TYPE, extraInfo, activity);
        ref.setTargetName(agentTargetName);
        cred = ref.getCredential();
      } catch (EMCredentialException e) {
        LOGGER
                .error("Error occured while fetching the preferred credentials. "
                                + e.getMessage());
      }

      if (cred != null) {
        isPrefCredsSet = true;
      }
      return isPrefCredsSet;
    }

    /**
     * This method construct the URL to launch RFB page at staging Loc screen
     *
     * @param request
     * @param hostName
     * @param currDir
     * @param lovName
     * @return
     */
    public static String launchRFBStageLoc(HttpServletRequest request,
            String hostName, String currDir, String lovName) {

      Map propsMap = new HashMap();
      Map eventsMap = new HashMap();

      // if hostname is blank, return
      if (hostName == null)
        return null;

      propsMap.put("target", hostName);
      propsMap.put("type", TGT_HOST_TYPE);
      eventsMap.put("event","launch");

      String rfsPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(
              request, "page/rfs/remoteFileSelector"), propsMap, eventsMap);

      // set all param for RFS in MessageBean.
      RfsMsgBean rfsMsgData = new RfsMsgBean();
      rfsMsgData.setLovName(lovName);
      // The file selector is told to use the host's preferred credentials and never cached ones.
      // Its cache key equals lovName, so the same LOV name reuses the same cache entry.
      rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
      rfsMsgData.setHostName(hostName);
      rfsMsgData.setCacheKey(lovName); // cache key is same for Lov name

      // do not use cached credentials
      rfsMsgData.setUseCachedCreds(false);

      // set CurDir, if given by the user
      if (!isNullOrEmpty(currDir)) {
        rfsMsgData.setCurDir(currDir);
      }

      // Pass message over to next page (i.e. RFS page) by appending it
      // to the URL through the session's message manager.
      MessageManager mm = MessageManager
              .getInstance(request.getSession());
      InterPageMessage ipm = new InterPageMessage();
      ipm.setBody(rfsMsgData);

      // The message bean travels to the selector page through the session's message manager. That
      // page therefore has to be opened with exactly this returned URL.
      rfsPageURL = mm.appendToURL(rfsPageURL, ipm);
      return rfsPageURL;
    }

    /**
     * This method check if the hostname is already present in the list or not
     *
     * @param tgtList
     * @param hostname
     * @return
     */
    public static boolean checkIfDuplicate(List tgtList, String hostname) {
      if (tgtList == null || hostname == null)
        return true;

      for (int i = 0; i < tgtList.size(); i++) {
        if (hostname.equals(((TargetDataBean) tgtList.get(i)).getHostName()))
          return true;
      }

      return false;
    }

    /**
     * This method calls corresponding methods to set paths and userInfo details
     * of the given targets
     *
     * @param selectedTargets
     * @param outputParam
     * @param srcPlatformId
     * @param tgtAddedFromStgLoc
     * @param conn
     * @param inputParam
     */
    public static void processDetailsTgtsAdded(List selectedTargets,
            TargetSelOutput outputParam, String srcPlatformId,
            boolean tgtAddedFromStgLoc, Connection conn, TargetSelInput inputParam) {
      String prefUserName = null;
      String prefAgentUserName = null;
      String prefAgentPassword = null;

      if (selectedTargets == null || outputParam == null)
        return;

      // fetch the tgtList added so far.
      List tgtsAlreadyAdded = outputParam.getTargetSelDetails()
              .getTgtDataList();

      for (int i = 0; i < selectedTargets.size(); i++) {
        TargetData selTarget = (TargetData) selectedTargets.get(i);
        if (checkIfDuplicate(tgtsAlreadyAdded, selTarget.getHostName()) == false) {

          if (isNullOrEmpty(outputParam.getPlatformId())) {
            // set platformId for outputParam if it is not already set.
            outputParam.setPlatformId(selTarget.getTgtPlatformId());
          }

          if (tgtAddedFromStgLoc && isNullOrEmpty(srcPlatformId)) {
              // if this is first tgt added at stg loc, then set srcPlatformId
              srcPlatformId = selTarget.getTgtPlatformId();
          }
          TargetDataBean tgtData = new TargetDataBean();
          tgtData.setHostName(selTarget.getHostName());

          // set path details
          DbCommonUtil.setPathDetails(tgtData, outputParam, srcPlatformId, inputParam,
                  tgtAddedFromStgLoc);

          // setting tgtData userName field with preferred user name
          try {
            DbCommonTargetDataBean commonTgtBean = DbCommonDAO
                    .getPreferredCredentials(conn, tgtData.getHostName(),
                            TGT_HOST_TYPE, "OHCreds", ProvCommonUtil
                                    .getEMUser(conn));
            if (commonTgtBean != null) {
              prefUserName = commonTgtBean.getOrclUserName();
              prefAgentUserName = commonTgtBean.getAgentUserName();
              prefAgentPassword = commonTgtBean.getAgentPassword();
              tgtData.setPrefPassword(commonTgtBean.getOrclPassword());
            } else {
              prefUserName = "";
              prefAgentUserName = "";
              prefAgentPassword = "";
              tgtData.setPrefPassword("");
            }
          } catch (SQLException e) {
            prefUserName = "";
            prefAgentUserName = "";
            prefAgentPassword = "";
            tgtData.setPrefPassword("");
            LOGGER.error("Error occured while fetching the preferred credentials. "
                    + e.getMessage());
            LOGGER.error(e, e);
          }

          /* NVL added to ensure that the null UserName does not get set. */
          tgtData.setPrefUserName(NVL(prefUserName));
          tgtData.setUserName(NVL(prefUserName));
          tgtData.setPassword("");

          TargetSelDetails tgtSelDetails =  outputParam.getTargetSelDetails();
 
          // AgentCredSelected must be non-null. When it is not "true", the Oracle home user and
          // password are reused as the agent credentials.
          if (tgtSelDetails.getAgentCredSelected().equals("true"))
          {
            tgtData.setAgentUserName(NVL(prefAgentUserName));
            tgtData.setPrefAgentUserName(NVL(prefAgentUserName));
            tgtData.setPrefAgentPassword(NVL(prefAgentPassword));
          }
          else
          {
            tgtData.setAgentUserName(NVL(prefUserName));
            tgtData.setPrefAgentUserName(NVL(prefUserName));

            tgtData.setPrefAgentPassword(NVL(tgtData.getPrefPassword()));
          }
            

          // record whether the tgt was added from the staging location
          tgtData.setTgtAddedByStageLoc(tgtAddedFromStgLoc);

          // Initialize 'agentPasswd' with empty string
          tgtData.setAgentPasswd("");

          // Set cred details based on the credential selection value.
          setCredDet(tgtData, outputParam);

          tgtsAlreadyAdded.add(tgtData);
        }
      }
    }

    /**
     * This method set path details from the reference TargetData or default values
     *
     * @param selTarget
     * @param outputParam
     * @param srcPlatformId
     * @param inputParam
     * @param tgtAddedFromStgLoc
     */
    public static void setPathDetails(TargetDataBean selTarget,
            TargetSelOutput outputParam, String srcPlatformId, TargetSelInput inputParam, Boolean tgtAddedFromStgLoc) {
      if (inputParam != null && inputParam.getTargetSelectorDefaults() != null && !tgtAddedFromStgLoc)
      {
        TargetSelDefaultValues targetSelDefValues = inputParam.getTargetSelectorDefaults();
          selTarget.setOracleBaseLoc(targetSelDefValues.getOracleBaseDefault
          ());
          selTarget.setOracleHomeLoc(targetSelDefValues.getOracleHomeDefault
          ());
          selTarget.setWorkingDir(targetSelDefValues.getWorkDirDefault());
        }
        else if(ProvisioningUtil.isPlatformWindows(srcPlatformId)) {
          selTarget.setOracleBaseLoc("C:\\app\\oracle\\product\\appbase");
          selTarget.setOracleHomeLoc("C:\\app\\oracle\\product\\appbase\\apphome");
          selTarget.setWorkingDir("C:\\Temp");
        } else {
          selTarget.setOracleBaseLoc("/u01/app/oracle/product/appbase");
          selTarget.setOracleHomeLoc("/u01/app/oracle/product/appbase/apphome");
          selTarget.setWorkingDir("/tmp");
        }


      List tgtsAlreadyAdded = outputParam.getTargetSelDetails().getTgtDataList();
      if ("PATH_DD_OPT_DIFF".equals(outputParam.getPathSelVal())
              && tgtsAlreadyAdded != null && tgtsAlreadyAdded.size() >= 1) {
        TargetDataBean firstTgt = (TargetDataBean) tgtsAlreadyAdded.get(0);
        if (!isNullOrEmpty(firstTgt.getOracleBaseLoc()))
          selTarget.setOracleBaseLoc(firstTgt.getOracleBaseLoc());
        if (!isNullOrEmpty(firstTgt.getOracleHomeLoc()))
          selTarget.setOracleHomeLoc(firstTgt.getOracleHomeLoc());
        if (!isNullOrEmpty(firstTgt.getWorkingDir()))
          selTarget.setWorkingDir(firstTgt.getWorkingDir());
      }  
    }

    /**
     *This method set user name and agent user name from the reference TargetData
     *
     * @param selTarget
     * @param outputParam
     */
    public static void setCredDet(TargetDataBean selTarget,
            TargetSelOutput outputParam) {

      List tgtsAlreadyAdded = outputParam.getTargetSelDetails()
              .getTgtDataList();
      if (tgtsAlreadyAdded == null || tgtsAlreadyAdded.size() <= 0
              || selTarget == null)
        return;

      // With "CRED_DD_OPT_OVR_DIFF", non-empty user names of the first listed target replace the
      // new target's preferred ones. Passwords are never copied.
      if ("CRED_DD_OPT_OVR_DIFF".equals(outputParam.getCredSelVal())) {
        TargetDataBean firstTgt = (TargetDataBean) tgtsAlreadyAdded.get(0);
        if (!isNullOrEmpty(firstTgt.getUserName()))
          selTarget.setUserName(firstTgt.getUserName());
        if (!isNullOrEmpty(firstTgt.getAgentUserName()))
          selTarget.setAgentUserName(firstTgt.getAgentUserName());
      }
    }

    /**
     * Function to remove the targets with the given host name that were added using
     * the staging location.
     *
     * @param  hostName
     * @param  outputParam
     */
    public static void removeStgLocAddedTarget(String hostName,
            TargetSelOutput outputParam) {

      List tgtList = null;
      List newTgtList = null;

      if (ProvCommonUtil.isNullOrEmpty(hostName) || outputParam == null
              || outputParam.getTargetSelDetails() == null)
        return;
      else {
        tgtList = outputParam.getTargetSelDetails().getTgtDataList();
        if (tgtList == null || tgtList.size() <= 0)
          return;
        newTgtList = new ArrayList();
        for (int i = 0; i < tgtList.size(); i++) {
          TargetDataBean tgtDataBean = (TargetDataBean) tgtList.get(i);
          if (!(tgtDataBean.isTgtAddedByStageLoc() && tgtDataBean.getHostName()
                  .equals(hostName)))
            newTgtList.add(tgtDataBean);
        }
        outputParam.getTargetSelDetails().setTgtDataList(newTgtList);
      }
    }
    
    /**
     * This method returns an array containing the links that this page will be
     * displayed besides.
     * @param inCtxt Flag specifying if the page is being launched from In Ctxt
     * @return Navigation Path Links
     */
    public static Link[] getNavigationPathLinks(boolean inCtxt) {

        Link[] paths = null;

        // Outside the in-context case the path is functions / Provisioning Advisor. When launched
        // in-context, it is targets / databases.
        String mainTab    = "functions";
        String subTab     =  "Provisioning Advisor";

        if (inCtxt) {
            mainTab = "targets";
            subTab  = "databases";
        }
        // 1. Main tab, 2. Sub tab
        paths = new Link[2];
        paths[0] = new SelectionLink(mainTab);
        paths[1] = new SelectionLink(subTab);
        return paths;
    }
    
    /**
     * Each listed target's agent user name and password are refreshed from the "HostCreds" set of
     * its agent. When no credentials are found, they are set to "". outputParam's target details
     * and list must be non-null.
     */
    public static void fetchPreferredAgentCredentials (TargetSelOutput outputParam, Connection conn) {
    String prefAgentUserName = null;
    String prefAgentPassword = null;
    
    if(outputParam == null)
      return;
    
    List tgtList = outputParam.getTargetSelDetails().getTgtDataList();
    for (int i = 0; i < tgtList.size(); i++) {
      TargetDataBean oneTarget = (TargetDataBean)tgtList.get(i);
      try {
        DbCommonTargetDataBean commonTgtBean =
          DbCommonDAO.getPreferredAgentCredentials(conn,
                                         oneTarget.getHostName(),
                                         DbCommonUtil.AGENT_TARGET_TYPE, DbCommonUtil.HOST_CRED_SET_TYPE,
                                         ProvCommonUtil.getEMUser(conn));
        if (commonTgtBean != null) {
            prefAgentUserName = commonTgtBean.getAgentUserName();
            prefAgentPassword = commonTgtBean.getAgentPassword();
        }
        else {
            prefAgentUserName = "";
            prefAgentPassword = "";
        }
      }
      catch (SQLException e) {
        prefAgentUserName = "";
        prefAgentPassword = "";
        LOGGER.error("Error occured while fetching the preferred credentials. " + e.getMessage());
        LOGGER.error(e, e);
      }

      oneTarget.setAgentUserName(DbCommonUtil.NVL(prefAgentUserName));
      oneTarget.setPrefAgentUserName(DbCommonUtil.NVL(prefAgentUserName));
      oneTarget.setPrefAgentPassword(DbCommonUtil.NVL(prefAgentPassword));
    }
    }
    
}
