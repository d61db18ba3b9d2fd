/*
 * Static helpers for the sidb pages. They look up messages in SidbProvisioningRB by request or
 * Locale, with optional format arguments, and validate form fields by appending error maps to a
 * message vector and flagging request attributes. They also map a platform id to a folder using
 * headers of the procedure held by the session's base page bean, and check host credentials by
 * running a trivial shell script remotely. The rest clear advanced parameters in RuntimeData,
 * split paths, and compare the procedure's dpVersion header against 10.2.0.5.0.
 */
package oracle.sysman.pp.sidb.util;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.patch.rb.PatchResourceMsg;
import oracle.sysman.emInternalSDK.core.patch.util.PatchVerify;
import oracle.sysman.emInternalSDK.core.patch.util.TargetsSql;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.ScheduleMsg;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emSDK.core.paf.Procedure;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.pp.sidb.ui.beans.SidbBasePageBean;
import oracle.sysman.pp.sidb.ui.rb.SidbProvisioningRB;

/**
 * Extends PAUtil; the request-based getResourceString overloads called below are not declared here
 * and come from the superclass chain.
 */
public class SidbUtil extends PAUtil
{

  /*Shells used to check credentials on the remote host*/
  private static final String S_CMD_SHELL = "CMD.EXE";
  private static final String S_BOURNE_SHELL = "/bin/sh";
  /**
   * Severity bit tested in validateCredentials: an exit value whose absolute value has this bit
   * set is reported as "error", e.g. 4097 (0x1001) is an error and 1 is not.
   */
  public static final int D_ERROR = 0x1000;
    
  static public String getSidbResourceString(HttpServletRequest request, String resourceID)
  {
    return getResourceString(request, SidbProvisioningRB.class, resourceID);
  }

  /**
   * Differs from the matching SidbTranslate overload only by passing false for the superclass
   * flag.
   */
  static public String getSidbResourceString(HttpServletRequest request, String resourceID, String arg0)
  {
    return getResourceString(request, SidbProvisioningRB.class.getName(),resourceID, false, arg0);
  }

  static public String getSidbResourceString(HttpServletRequest request, String resourceID, String[] args)
  {
    return getResourceString(request, SidbProvisioningRB.class.getName(),resourceID, false, args);
  }
  
  public static String SidbTranslate(HttpServletRequest request, String resourceID)
  {
    // The null is cast to String[] so the array overload is chosen.
    return getResourceString(request, SidbProvisioningRB.class.getName(), resourceID, true, (String[]) (null));
  }
  public static String SidbTranslate(HttpServletRequest request, String resourceID, String arg0)
  {
    return getResourceString(request, SidbProvisioningRB.class.getName(), resourceID, true, arg0);
  }

  public static String SidbTranslate(HttpServletRequest request, String resourceID, String[] args)
  {
    return getResourceString(request, SidbProvisioningRB.class.getName(), resourceID, true, args);
  }
  
  
  /**
   * Calls the local getResourceString with no arguments, so the message text is returned without
   * MessageFormat processing.
   */
  public static String getSidbResourceString(Locale locale, String resourceID)
  {
    return getResourceString(locale, SidbProvisioningRB.class.getName(), resourceID,null);
  }

  /**
   * Wraps the single argument in a one-element array so it fills placeholder {0} of the
   * SidbProvisioningRB message.
   */
  public static String getOASProvResourceString(Locale locale, String resourceID, String arg0) {
    String[] args = {arg0};
    return getResourceString(locale, SidbProvisioningRB.class.getName(),resourceID,args);
  }
  /**
   * Returns false and records one error when the value is null or blank, or, if checkValidInput is
   * set, when ProvCommonUtil.isValidInput rejects it. Each error is a Map with "text" (label),
   * "longDesc" (message) and, when id is given, "dest" = "#" + id, added to msgList. Label and
   * message keys are looked up in the bundle; a null lookup falls back to the raw string.
   */
  public static boolean validateInputNullOrEmpty(Vector msgList, String FieldValue, String FieldLabelValue, String ErrorEmptyMsg, String lblErr, String lblErrMsg, HttpServletRequest request, boolean checkValidInput, String ValidateErrMsg, String id)
  {


    boolean retValue = true;
    // Trimming makes a value of only spaces count as empty.
    if(FieldValue == null || FieldValue.trim().length() == 0)
    {
      retValue = false;

      Map errorMap = new HashMap();
      if (getSidbResourceString(request, FieldLabelValue) != null) {
        errorMap.put("text", getSidbResourceString(request, FieldLabelValue));
      }
      else {
        errorMap.put("text", FieldLabelValue);
      }
      if (getSidbResourceString(request, ErrorEmptyMsg) != null) {
        errorMap.put("longDesc", getSidbResourceString(request, ErrorEmptyMsg));
      }
      else {
        errorMap.put("longDesc", ErrorEmptyMsg );
      }
      // The map is added before "dest" is put, but the list holds the same reference, so the entry
      // still carries "dest".
      msgList.add(errorMap);
      if(id != null)
      {
        errorMap.put("dest", "#" + id);
      }

      // The error attributes are set only for non-blank names, on this path and on the
      // invalid-input path below.
      if(lblErr != null && !lblErr.trim().equals(""))
      {
        request.setAttribute(lblErr,"error");
      }

      if(lblErrMsg != null && !lblErrMsg.trim().equals(""))
      {
        // On the empty path this attribute gets the lookup result directly, with no fallback to
        // the raw key as the invalid-input path below has.
        request.setAttribute(lblErrMsg, getSidbResourceString(request, ErrorEmptyMsg));
      }
    }
    else
    {
      // The validity check runs only for non-empty values and only when requested; otherwise
      // retValue stays true.
      if(checkValidInput == true)
      {
        retValue = ProvCommonUtil.isValidInput(FieldValue);
        if(retValue == false)
        {
           Map errorMap = new HashMap();
           if (getSidbResourceString(request, FieldLabelValue) == null) {
             errorMap.put("text", FieldLabelValue);
           }
           else {
             errorMap.put("text", getSidbResourceString(request, FieldLabelValue));
           }
           if (getSidbResourceString(request, ValidateErrMsg) == null) {
             errorMap.put("longDesc", ValidateErrMsg);
           }
           else {
             errorMap.put("longDesc", getSidbResourceString(request, ValidateErrMsg));
           }
          msgList.add(errorMap);
          if(id != null)
          {
           errorMap.put("dest", "#" + id);
          }
          if(lblErr != null && !lblErr.trim().equals(""))
          {
            request.setAttribute(lblErr,"error");
          }
          if(lblErrMsg != null && !lblErrMsg.trim().equals(""))
          {
            if (getSidbResourceString(request, ValidateErrMsg) == null) {
              request.setAttribute(lblErrMsg, ValidateErrMsg);
            }
            else {
              request.setAttribute(lblErrMsg, getSidbResourceString(request, ValidateErrMsg));
            }
          }
        }

      }
    }
    return retValue;

  }

  /**
   * Passes a null id, so error maps from this overload carry no "dest" entry.
   */
  public static boolean validateInputNullOrEmpty(Vector msgList, String FieldValue, String FieldLabelValue, String ErrorEmptyMsg, String lblErr, String lblErrMsg, HttpServletRequest request, boolean checkValidInput, String ValidateErrMsg)
  {

    boolean val;

    val=validateInputNullOrEmpty(msgList, FieldValue, FieldLabelValue, ErrorEmptyMsg, lblErr, lblErrMsg, request, checkValidInput, ValidateErrMsg, null);

    return val;
  }

  /**
   * Unlike validateInputNullOrEmpty there is no trim, so " " counts as not empty.
   */
  public static boolean isNullOrEmpty(String str)
  {

    if(str != null && str.length() > 0)
      return false;
    return true;
  }

  public static String NVL(String val)
  {

    if(val == null)
      return "";

    return val;
  }

  static public String getScheduleResourceString(HttpServletRequest request, String resourceID)
  {
    return getResourceString(request, ScheduleMsg.class, resourceID);
  }

  /**
   * Reads the comma-separated "sidbPlatforms" and "sidbPlatformFolders" headers and returns the
   * folder at the index of the first platform equal to platformId. Example: platforms "linux,win",
   * folders "lin,nt", platformId "win" gives "nt". Returns "" when the bean or a header is
   * missing, counts differ or nothing matches.
   */
  public static String getPlatformFolderName(HttpServletRequest request, String platformId)
  {
    HttpSession session = request.getSession();

    SidbBasePageBean bean = (SidbBasePageBean) session.getAttribute("sidb_base_page_bean");

    String platforms = "";

    String platformFolders = "";

    String[] platformList = null;

    String[] platformFoldersList = null;

    String platformFoldername = null;

    
    
    if(bean != null)
    {
      platforms = bean.getProcedure().getHeader("sidbPlatforms");

      platformFolders = bean.getProcedure().getHeader("sidbPlatformFolders");
    }

    if(platforms != null && platformFolders != null)
    {
      platformList = platforms.split(",");

      platformFoldersList = platformFolders.split(",");
    }

    // Equal counts keep each platform paired with its folder; 3 platforms and 2 folders yield "".
    // The bean check matters because without a bean both strings stay "" and would split into one
    // empty entry each.
    if(bean != null && platformList != null && platformFoldersList != null && platformList.length == platformFoldersList.length)
    {
      for(int i = 0 ; i < platformList.length; i++)
      {
        if(platformList[i] != null && platformList[i].equals(platformId))
        {
          platformFoldername = platformFoldersList[i];
          break;
        }
      }
    }

    
    if(platformFoldername == null)
      platformFoldername = "";


    return platformFoldername;
  }

  /**
   * Runs a shell on the target's host with the given credentials and returns three strings: the
   * exit value, the severity ("error" or "") and the message ("" when the exit is 0). Callers read
   * them by index in that order.
   */
  public static ArrayList validateCredentials(Connection repConn, String targetName, String username, String password, String targetType, String platformType, HttpServletRequest request)
  {
    
    ArrayList params = new ArrayList();
    EMDClient client = null;
    RemoteOperationResult result = null;
    String command = null;
    String[] args = null;
    String stdin = null;

    // return errors
    String errMsg = null;
    String severity = null;
    int exitVal = 0;

    Locale locale = request.getLocale();
    ResourceBundle patch_rb = ResourceBundle.getBundle(PatchResourceMsg.class.getName(), locale);

    // Any platformType other than exactly "win" selects the Bourne shell; the value must not be
    // null.
    if (platformType.equals("win"))
    {
      command = S_CMD_SHELL;
      // /Q turns off command echo for cmd.exe, while -s makes sh read commands from standard
      // input.
      args = new String[] {"/Q"};
    }
    else
    {
      command = S_BOURNE_SHELL;
      args = new String[] {"-s"};
    }
    // The script only exits with 0, so the script's own work cannot make the exit value nonzero.
    stdin = "exit 0\n";

    // The remote client is built for the agent that TargetsSql.locateEMD finds in the repository
    // for this target.
    client = createRemoteEMDClient(repConn, targetName,targetType);


    result = PatchVerify.remoteOp(locale, client, username, password, command, args, stdin);

    exitVal = result.getExitVal();
    // On a nonzero exit the message is the command output, or, when that is blank, the localized
    // ERR_OCCUR text plus the code, e.g. "<ERR_OCCUR text>: 4097".
    if (exitVal != 0)
    {
      errMsg = result.getOutput();
      
      if(errMsg == null || errMsg.trim().length() == 0)
      {
        errMsg = patch_rb.getString("ERR_OCCUR") + ": " + exitVal;
      }

      
    }

    // exit value is bitwise ORs of severity
    if (exitVal != 0 && ((Math.abs(exitVal) & D_ERROR) > 0))
    {
      severity = "error";
    }

    params.add(new Integer(exitVal).toString());
    params.add((severity == null) ? "" : severity);
    params.add(errMsg == null ? "" : errMsg);
    return params;
  }
  private static EMDClient createRemoteEMDClient(Connection repConn, String targetName,String targetType)
  {
    return EMDClient.createRemoteEMDClient(TargetsSql.locateEMD(repConn, targetName,targetType));
  }

  /**
   * Sets ten advanced-parameter keys to "" rather than leaving earlier values in place.
   */
  public static void setEmtpyValuesForAdvParams(RuntimeData rd)
  {
    String EMPTY_VAL = "";
    rd.set("ADDITIONAL_DBCA_PARAMS", EMPTY_VAL);
    rd.set("RESPONSE_FILE_OPT_TYPE", EMPTY_VAL);
    rd.set("RESPONSE_FILE_SFTLIB_CMPT_LOC", EMPTY_VAL);
    rd.set("RESPONSE_FILE_SFTLIB_CMPT_FILE_NAME", EMPTY_VAL);
    rd.set("RESPONSE_FILE_DEST_HOME_FILE_LOC", EMPTY_VAL);
    rd.set("TEMPLATE_FILE_OPT_TYPE", EMPTY_VAL);
    rd.set("TEMPLATE_FILE_SFTLIB_CMPT_LOC", EMPTY_VAL);
    rd.set("TEMPLATE_FILE_SFTLIB_CMPT_FILE_NAME", EMPTY_VAL);
    rd.set("TEMPLATE_FILE_SRC_HOME_FILE_LOC", EMPTY_VAL);
    rd.set("TEMPLATE_FILE_DEST_HOME_FILE_LOC", EMPTY_VAL);
  }
  
    /*
     * Extracts and returns file name from given path.
     * 
     **/
    public static String extractFileNameFromPath(String path, boolean isWin)
    {
      // Returns the text after the last separator, e.g. "/u01/app/db.rsp" gives "db.rsp". The path
      // comes back unchanged when null or empty, when it has no separator, or when it ends with
      // one. With isWin, a path whose first backslash is at index 0, such as "\f.txt", is also
      // unchanged because the check needs indexOf > 0.
      String value = path;
      final String WIN_PATH_SEP="\\";
      final String UNIX_PATH_SEP="/";
      if(ProvCommonUtil.isNullOrEmpty(value))
        return value;
            
      if(!isWin && value.indexOf(UNIX_PATH_SEP) >= 0 && (path.lastIndexOf(UNIX_PATH_SEP) + 1) < path.length())
        value = path.substring(path.lastIndexOf(UNIX_PATH_SEP) + 1, path.length());
      else if(isWin && value.indexOf(WIN_PATH_SEP) > 0 && (path.lastIndexOf(WIN_PATH_SEP) + 1) < path.length())
        value = path.substring(path.lastIndexOf(WIN_PATH_SEP) +1, path.length());
                  
      return value;
    }

    /*
     * Exclude file name from path and returns directory.
     * 
     **/
    public static String excludeFileNameFromPath(String path, boolean isWin)
    {
      // Returns the text before the last separator, without that separator, e.g. "/u01/app/db.rsp"
      // gives "/u01/app" and "/db.rsp" gives "". The unchanged cases match
      // extractFileNameFromPath, so "/u01/app/" stays as it is.
      String value = path;
      final String WIN_PATH_SEP="\\";
      final String UNIX_PATH_SEP="/";
      if(ProvCommonUtil.isNullOrEmpty(value))
        return value;
            
      if(!isWin && value.indexOf(UNIX_PATH_SEP) >= 0 && (path.lastIndexOf(UNIX_PATH_SEP) + 1) < path.length())
        value = path.substring(0, path.lastIndexOf(UNIX_PATH_SEP));
      else if(isWin && value.indexOf(WIN_PATH_SEP) > 0 && (path.lastIndexOf(WIN_PATH_SEP) + 1) < path.length())
        value = path.substring(0, path.lastIndexOf(WIN_PATH_SEP));
                  
      return value;
    }
             
    /**
     * Method to check whether the Deployment procedure version is less than or equal to 10.2.0.5.0
     * 
     * @param proc ,Procedure, Reference to procedure, in which information is saved.
     * @return boolean, true if deployment procedure version is missing or not later than 10.2.0.5.0 , else false
     */
    public static boolean isDPLessThanOrEqualTo10205(Procedure proc)
    {
      final String DP_VERSION = "10.2.0.5.0";
      boolean dp10205 = false;
      // A null procedure gives false, while a procedure without a dpVersion header gives true.
      if(proc == null)
      return dp10205;
      String dpVersion = proc.getHeader("dpVersion");
      if(ProvCommonUtil.isNullOrEmpty(dpVersion))
      {
      dp10205 = true;
      }      
      else
      {
        OiiiVersion objOiiiversion = new OiiiVersion(DP_VERSION);
        OiiiVersion objDpOiiiversion = new OiiiVersion(dpVersion);
        // The equals test makes a dpVersion of exactly 10.2.0.5.0 return true here, whereas
        // isDPLessThan10205 returns false for it.
        if(objOiiiversion.laterThan(objDpOiiiversion) || objOiiiversion.equals(objDpOiiiversion))
          dp10205 = true;
      }
      
  return dp10205;
    }
  
    /**
     * Strict variant: same null and missing-header handling, but true only when 10.2.0.5.0 is
     * later than dpVersion.
     */
    public static boolean isDPLessThan10205(Procedure proc)
    {
      final String DP_VERSION = "10.2.0.5.0";
      boolean dpLessThan10205 = false;
      if(proc == null)
      return dpLessThan10205;
      String dpVersion = proc.getHeader("dpVersion");
      if(ProvCommonUtil.isNullOrEmpty(dpVersion))
      {
        dpLessThan10205 = true;
      }      
      else
      {
        OiiiVersion objOiiiversion = new OiiiVersion(DP_VERSION);
        OiiiVersion objDpOiiiversion = new OiiiVersion(dpVersion);
        if(objOiiiversion.laterThan(objDpOiiiversion))
          dpLessThan10205 = true;
      }
      
  return dpLessThan10205;
    }

	/**
	 * Loads the bundle for the locale and applies MessageFormat only when arguments are given, so
	 * without them quotes and braces in the text are returned as written. ResourceBundle.getString
	 * throws MissingResourceException for an unknown messageID.
	 */
	public static String getResourceString(Locale aLocale,
			String bundleClassName, String messageID, String[] array) {

		ResourceBundle bundle = ResourceBundle.getBundle(bundleClassName,
				aLocale);
		String msg = bundle.getString(messageID);
		if (array != null) {
			msg = MessageFormat.format(msg, (Object[]) array);
		}

		return msg;
	}
}
