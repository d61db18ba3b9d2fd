/*
 * Provides static helpers for the DBaaS model. They cover input validators for names, IP
 * addresses, numbers and paths; string and list joining and splitting; and builders of Perl
 * scripts that SsaCommonUtil.executeRemoteOperations runs on remote hosts through the agent's
 * perl. Other helpers read the repository over JDBC and stored functions, resolve credential
 * references, and read service-template procedure configuration through the CFW template and
 * request managers. The class keeps no instance state; the logger and constants are the only
 * shared fields. updateServiceTemplateProperties chains getPayloadPurposeId, getPayloadIds,
 * findDuplicatePayloads, getDPValue and updateServiceTemplate to rewrite duplicate payload entries
 * of DBAAS templates.
 */
package oracle.sysman.ssa.dbaas.util;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.validator.ValidatorException;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceTemplateAM;
import oracle.sysman.emInternalSDK.cloud.model.view.SdkssaServiceTemplatesVORowImpl;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateOperation;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateProperty;
import oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateOperation;
import oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateProperty;
import oracle.sysman.emInternalSDK.ssa.pojo.service.ServiceTemplateFilterParam;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.testmaster.TestMasterManager;
import oracle.sysman.ssa.dbaas.model.testmaster.types.EnumPropertyTypes;
import oracle.sysman.ssa.dbaas.model.testmaster.types.TMTargetProperty;
import oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable;

/**
 * This class is the utility class for the EM DBaaS model. All methods of this class are
 * 'static'. This is primarily a utility class providing some helper methods.
 */

public class DbaasModelUtil
{
  /**
   * Used as a literal by getHostNameSansDomain, and with a backslash prefixed as the split regex
   * in validateIPAddress, where a bare '.' would match any character.
   */
  private static final String SEP_DOMAIN_NAME = ".";

  public static final String SEP_COMMA = ",";

  public static final String SEP_SEMICOLON = ";";

  /**
   * Separates the name from the owner when getEMCredRef receives a credential name of the form
   * name:owner.
   */
  private static final String CRED_SEP = ":";

  /**
   * Name of the list variable in a template's procedure configuration from which
   * getStandbyPoolName reads its standby entries.
   */
  private static final String DBAAS_SSA_STANDBY_DB_DETAILS = "STANDBY_DB_DETAILS";

  private static Logger logger = Logger.getLogger(DbaasModelUtil.class);

  /**
   * Matches strings containing any of the generally disallowed special characters.
   */
  public static final String GENERAL_INVALID_CHARS = ".*[!@^&()+|`~\\[{\\]};'<>?#$].*";

  /**
   * Matches one macro token: a run of letters, digits, '_' or '-' between two '%' signs, for
   * example "%ORACLE_HOME%".
   */
  public static final String MACRO_PATTERN = "\\%[A-Za-z0-9_-]+\\%";

  /**
   * True for any string that contains at least one macro token anywhere. isValidInput and
   * isValidPath test it to decide whether to substitute macros or to accept them.
   */
  public static final String DATA_PATTERN = ".*" + MACRO_PATTERN + ".*";

  /**
   * Each macro token is replaced by this plain word before the caller's regex is applied, because
   * its letters pass character classes such as PATH_VALID_CHARS.
   */
  public static final String MACRO = "MACRO";

  /**
   * Characters allowed in a path.
   */
  public static final String PATH_VALID_CHARS = "[A-Za-z0-9-_:\\\\.\\\\/\\\\\\\\]*";

  /**
   * isWindows searches this list as a substring. Entries must stay separated by single spaces,
   * because isWindows checks the characters on both sides of a match.
   */
  public static final String LIST_PLATFORM_ID_WINDOWS = "233 912 176 208 100 244 50 215 207 206";

  public static final char SEP_PLATFORM_ID_WINDOWS = ' ';

  /**
   * Chooses which existing paths count as failures in getExistenceCheckPerlCommand. DIR_ONLY
   * accepts only directories and FILES_ONLY accepts only existing non-directories. A missing path
   * fails in both modes.
   */
  private enum EXISTS_CHECK
  {
    DIR_ONLY, FILES_ONLY;

    private static final long serialVersionUID = 1L;
  };


  /**
   * Upper bound, in characters, that validateRequestName checks before its pattern test.
   */
  private static final int MAX_REQUEST_NAME_LENGTH = 60;

  /**
   * Upper bound, in characters, that validateServiceName checks before its pattern and uniqueness
   * checks.
   */
  private static final int MAX_SERVICE_NAME_LENGTH = 30;

  /**
   * dg selects the named target in the PRIMARY role. dg1 then selects every row whose
   * PRMY_DB_UNIQUE_NAME equals that primary's DB_UNIQUE_NAME, and tgts1 with tprop1 keeps only
   * targets that have an OracleHome property. The protection mode comes from the primary's row.
   * The binds are the target name and then the target type.
   */
  private static final String DG_TARGET_DETAILS = "select tgts1.target_name, tgts1.target_type, "
      + "dg1.DB_UNIQUE_NAME as oracle_sid ," + "dg.protection_mode as protection_mode" + " from  "
      + "mgmt_targets tgts, " + "mgmt$ha_dg_target_summary dg,  " + "mgmt$ha_dg_target_summary dg1, "
      + "mgmt_targets tgts1, " + "mgmt_target_properties tprop1 " + " where tgts.target_guid"
      + " = dg.target_guid " + " and dg.role='PRIMARY' "
      + "and dg.DB_UNIQUE_NAME = dg1.PRMY_DB_UNIQUE_NAME and " + "dg1.target_guid = tgts1.target_guid and "
      + "tgts1.target_guid = tprop1.target_guid and "
      + " tprop1.property_name = 'OracleHome' and tgts.target_name =? and tgts.target_type=?";

  /**
   * Validates the input string to not have bad characters. If string is null or empty
   * string it returns true
   * 
   * @param str - String to validate
   * @param badChars - characters that are not allowed
   * @return true if null, empty or does not contain badChars else returns false
   */
  public static boolean validateForBadCharacter(String str, String badChars)
  {
    // Blank input, including whitespace only, passes before any character test runs.
    if (DbaasModelUtil.isNullOrEmpty(str))
      return true;

    // Each bad character is looked up with indexOf, so a null badChars throws NullPointerException
    // once str is non-blank.
    for (int i = 0; i < badChars.length(); i++) {
      if (str.indexOf(badChars.charAt(i)) != -1) {
        return false;
      }
    }

    // Besides the listed characters, any char with a code above 'z' (122) fails. That covers '{',
    // '|', '}', '~' and every non-ASCII letter, so "é" returns false even when badChars is empty.
    for (int i = 0; i < str.length(); i++) {
      // Reject any character above 'z'
      if (str.charAt(i) > 'z') {
        return false;
      }
    }
    return true;
  }

  /**
   * Validates the array of passed in input strings to not have bad characters. If string
   * is null or empty string it returns true
   * 
   * @param strList - Array of Strings to validate
   * @param badChars - characters that are not allowed
   * @return true if every element is null, empty or does not contain badChars else
   *         returns false
   */
  public static boolean validateForBadCharacter(String strList[], String badChars)
  {

    // Stops at the first failing element. A null array throws NullPointerException, while null or
    // blank elements pass because the single-string overload accepts them.
    for (int i = 0; i < strList.length; i++) {
      if (DbaasModelUtil.validateForBadCharacter(strList[i], badChars) == false)
        return false;
    }

    return true;
  }

  /**
   * This routine converts an input logical file location in to a platform specific native
   * path format
   * 
   * @param path -The logical path separated by forward slashes
   * @param isWin - Indicates if platform is Windows
   * @return The platform specific native path
   */
  public static String getNativePath(String path, boolean isWin)
  {
    String nativePath = null;
    final char UNIX_PATH_SEP = '/';
    final char WIN_PATH_SEP = '\\';

    if (path == null) {
      return path;
    }

    // Normalisation is left to OiixPathOps.getStandardForm. Only afterwards, when isWin is set, is
    // every '/' in that standard form swapped for '\'.
    nativePath = OiixPathOps.getStandardForm(path);
    if (isWin) {
      nativePath = nativePath.replace(UNIX_PATH_SEP, WIN_PATH_SEP);
    }
    return nativePath;

  }

  /**
   * Checks whether the input string is null or contains only whitespace.
   * 
   * @param str - String to check
   * @return true if null or blank else returns false
   */
  public static boolean isNullOrEmpty(String str)
  {
    // trim() makes whitespace-only strings count as empty, so "   " returns true just like null.
    if (str == null || "".equals(str.trim())) {
      return true;
    }

    return false;
  }


  /**
   * Validates the input IP address string "ddd.ddd.dd.dd"
   * 
   * @param ipAddress
   * @return true if null, empty or a valid ip address else returns false
   */
  public static boolean validateIPAddress(String ipAddress)
  {
    // If ip address is null or empty string convert it to true
    if (isNullOrEmpty(ipAddress))
      return true;


    // Split the ip address into its 4 parts
    String octets[] = ipAddress.split("\\" + SEP_DOMAIN_NAME);

    // split drops trailing empty strings, so "1.2.3." yields three parts and fails here. "1..2.3"
    // yields four parts, and its empty part then fails parseInt.
    if (octets == null || octets.length != 4) {
      return false;
    }

    // parseInt accepts a leading sign, so "+1" passes as 1 while "-1" fails the lower bound. "256"
    // fails the upper bound, and any non-numeric part is logged as severe before returning false.
    for (int i = 0; i < 4; i++) {
      try {
        // Convert octet string into an int
        int octet = Integer.parseInt(octets[i]);

        // each octet must be within 0-255
        if ((octet < 0) || (octet >= 256)) {
          return false;
        }
      }
      catch (NumberFormatException ne) {
        // Log and return false
        logger.severe("Only numbers are allowed in IP address " + ipAddress, ne);
        return false;
      }
    }
    // All is valid
    return true;
  }

  /**
   * Validates array of passed in input IP addresses "ddd.ddd.dd.dd" format
   * 
   * @param ipAddress - Array of IP addresses passed in
   * @return whole list is valid if null or valid ip address else returns false
   */
  public static boolean validateIPAddressArray(String ipAddress[])
  {
    // If ip address is null or empty string convert it to true
    if (ipAddress == null)
      return true;

    // A null array passes. Each element goes through validateIPAddress, so null or blank elements
    // pass too, and the first invalid element returns false.
    for (int i = 0; i < ipAddress.length; i++) {
      if (DbaasModelUtil.validateIPAddress(ipAddress[i]) == false)
        return false;
    }
    // All is valid
    return true;
  }

  /**
   * @param str - String to validate
   * @return true if isNullOrEmpty or valid else false
   */
  public static boolean isValidInt(String str)
  {
    // Zero or more digits with no sign or spaces, so "007" passes while "-5" and " 5" fail. Blank
    // input returns true before the pattern is used.
    String intPattern = "[0-9]*";

    if (isNullOrEmpty(str))
      return true;

    Pattern p = Pattern.compile(intPattern);
    Matcher m = p.matcher(str);
    return (m.matches());
  }


  /**
   * Loads className with Class.forName and calls the public constructor whose parameter types
   * equal constructorType, passing values. Lookup, access and construction failures propagate as
   * the reflection exceptions.
   */
  public static Object getTheObject(String className, Class[] constructorType, Object[] values) throws Exception
  {
    Class theClass = Class.forName(className);
    Constructor theConstructor = theClass.getConstructor(constructorType);
    return theConstructor.newInstance(values);


  }

  /**
   * getMethod finds only public methods, inherited ones included, on the runtime class of obj, so
   * obj must be non-null.
   */
  public static Method getTheMethod(Object obj, String methodname, Class[] parmTypes) throws SecurityException,
      NoSuchMethodException
  {
    Class fromClass = obj.getClass();
    Method method = fromClass.getMethod(methodname, parmTypes);

    return method;
  }

  /**
   * returns the current calendar
   */
  public static Calendar getCurrentCalendar()
  {
    Date current = new Date();
    // A US-locale GregorianCalendar in the default time zone, set to the current instant.
    Calendar cal = new GregorianCalendar(Locale.US);
    cal.setTime(current);
    return cal;
  }

  /**
   * returns theCurrentDate
   */
  public static Date getCurrentDate()
  {
    Date current = new Date();
    return current;
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static boolean isValidInput(String strInput)
  {
    String INVALID_CHARS = "!@^&()+|`~[{]};'<>?#$";
    boolean isValid = true;
    int strLen = 0;
    // Uses the same character set as GENERAL_INVALID_CHARS but checks it with indexOf. Unlike
    // validateForBadCharacter, characters above 'z' are allowed. Null or empty input is valid, and
    // whitespace-only input is scanned and passes.
    if (strInput != null && strInput.length() > 0) {
      strLen = INVALID_CHARS.length();
      for (int i = 0; i < strLen; i++) {
        if (strInput.indexOf(INVALID_CHARS.charAt(i)) != -1) {
          isValid = false;

          // One of the bad characters found
          break;
        }
      }
      return isValid;
    }

    // input passed is null or empty string
    return isValid;
  }

  /**
   * Check if the passed input matches the given regular expression, return false if does
   * not contain only valid characters(based on input regular expression)
   * 
   * @param input - Input string
   * @param regex - Regular Expression
   * @return true if the input is not empty and matches the regular expression
   */
  public static boolean isValidInput(String input, String regex)
  {
    // Unlike the other validators, blank input fails here.
    if (isNullOrEmpty(input))
      return false;

    // Each macro token becomes the word MACRO before the real test, so "%ORACLE_HOME%/dbs" is
    // checked as "MACRO/dbs". Only the local copy is changed.
    if (input.matches(DATA_PATTERN)) {
      //is it there? replace with something we know is valid if so, and then test
      // against original pattern
      input = input.replaceAll(MACRO_PATTERN, MACRO);
    }

    // String.matches anchors both ends, so regex must describe the whole input.
    return input.matches(regex);
  }

  public static boolean isValidPath(String input, boolean unix)
  {
    // The character test runs on the macro-substituted copy. Back here input still holds the
    // original text, so any path containing a macro is then accepted without an absolute-path
    // test, for example "%ORACLE_BASE%/x".
    if (!isValidInput(input, PATH_VALID_CHARS))
      return false;
    if (input.matches(DATA_PATTERN))
      return true;
    // The Unix form needs a leading '/' and at least one more character, so "/" alone fails. With
    // unix true, a Windows-form path is still accepted by the last test.
    if (unix && input.matches("^\\/.+"))
      return true;
    // The Windows form is a drive letter, ':' and a backslash followed by at least one character,
    // so "C:\app" passes and "C:\" fails.
    return input.matches("^[A-Za-z]\\:\\\\.+");
  }

  /**
   * Validates the input as a unix path.
   * 
   * @param input
   * @return true if the input is a valid path
   * @deprecated use {@link DbaasModelUtil#isValidInput(String,String)} or
   *             {@link DbaasModelUtil#isValidPath(String,boolean)}
   */
  @Deprecated
  public static boolean isValidPath(String input)
  {
    return isValidPath(input, true);
  }

  /**
   * Make a string out of an arraylist of strings. Join the strings using the delimiter.
   * If the arraylist itself is null, a null value is returned; if its size is 0, an
   * empty string is returned. List element value being null will be treated as empty
   * string and no npe exception will be thrown.
   * 
   * @param arrList - The arraylist containing the strings to be "imploded".
   * @param sDele - The delimiter to be used to "glue" the strings together.
   * @return Returns a string of the imploded string in the arraylist, joined by the
   *         delimiter.
   */
  public static String implodeList(List<String> arrList, String sDele)
  {
    // The result starts as "" for a non-null list, so an empty list yields "". It stays null for a
    // null list.
    String v_sRetVal = ((null != arrList) ? ("") : (null));
    int numElems = 0;
    StringBuffer sOneString;
    if (arrList != null) {
      numElems = arrList.size();
      if (numElems > 0) {
        sOneString = new StringBuffer();

        if (sDele == null) {
          sDele = "";
        }

        // The delimiter follows every element except the last. ["a", null, "c"] joined with ","
        // gives "a,,c", and a null delimiter joins with nothing.
        for (int i = 0; i < (numElems - 1); i++) {
          if (null != arrList.get(i))
            sOneString.append(arrList.get(i));
          sOneString.append(sDele);
        }
        if (null != arrList.get(numElems - 1))
          sOneString.append(arrList.get(numElems - 1));

        v_sRetVal = sOneString.toString();
        sOneString = null;
      }
    }

    return v_sRetVal;
  }

  /**
   * This converts a delimited string to a list.<br/>
   * Leading and trailing whitespace will be removed from each element of the list.<br/>
   * Default delimiter is a space.<br/>
   * If the input string is null or empty, an empty list is returned.<br/>
   * 
   * @param str - String containing delimited tokens.
   * @param sDele - The delimiter for the tokens. Default is a single space.
   * @return the list of tokens
   */
  public static List<String> explodeString(String str, String sDele)
  {
    // A null or empty delimiter falls back to a single space.
    String v_sDelim = (((sDele != null) && !sDele.equals("")) ? (sDele) : (" "));
    int v_iDelimLen = v_sDelim.length();
    List<String> v = new ArrayList<String>();
    String v_str = ((null != str) ? (str) : (""));
    String sOne;
    int index = -1;

    index = 0;
    // Each pass takes the text before the next delimiter, trims it, and drops it together with the
    // delimiter. Consecutive delimiters yield empty tokens, but a trailing delimiter adds none:
    // "a,,b," with "," gives ["a", "", "b"].
    while (0 < v_str.length()) {
      index = v_str.indexOf(v_sDelim, 0);
      sOne = ((-1 == index) ? (v_str) : (v_str.substring(0, index)));
      // removing any leading spaces
      sOne = sOne.trim();
      v.add(sOne);

      v_str = ((-1 == index) ? ("") : (v_str.substring(index + v_iDelimLen)));
      index = 0;
    }

    return v;
  }

  /**
   * Creates a String Array with the same size as the given Vector. The elements are not
   * copied.
   * 
   * @param vect Vector object whose size is used
   * @return a String Array
   */
  public static String[] vect2sarr(Vector vect)
  {
    // Every slot of the returned array is null. A null vect throws NullPointerException.
    int numElems = vect.size();
    String[] sarr = new String[numElems];
    return sarr;
  } // vect2sarr()

  /**
   * Returns the parameter if it is neither null nor blank.
   * 
   * @param st The String to check for a nullified value
   * @return a String value which is either the st String value or ""
   */
  public static String NVL(String st)
  {
    // Whitespace-only input maps to "". Any other string is returned unchanged and untrimmed.
    if (st == null || st.trim().length() == 0)
      return "";
    return st;
  }


  /*
   * Puts the '/' at the end of the directory path if it's not present and returns the
   * correct path
   */
  public static String getDirectoryPath(String strPath)
  {
    final char UNIX_PATH_SEP_CHAR = '/';

    // Null or empty input yields "" rather than "/". Only '/' counts as a trailing separator, so
    // "C:\ora\" becomes "C:\ora\/".
    String urn = "";

    if (strPath != null && strPath.length() > 0) {
      if (strPath.charAt(strPath.length() - 1) == UNIX_PATH_SEP_CHAR) {
        urn = strPath;
      }
      else {
        urn = strPath + UNIX_PATH_SEP_CHAR;
      }
      return urn;
    }

    return urn;
  }


  /**
   * Cuts at the first '.', so "db1.example.com" becomes "db1". Null and dot-free names are
   * returned as given.
   */
  public static String getHostNameSansDomain(String hostNameWithDomain)
  {
    String hostNameSansDomain = null;

    // Strip off the domain name
    if (hostNameWithDomain != null && hostNameWithDomain.indexOf(DbaasModelUtil.SEP_DOMAIN_NAME) != -1)
    {
      hostNameSansDomain = hostNameWithDomain.substring(0, hostNameWithDomain.indexOf(DbaasModelUtil.SEP_DOMAIN_NAME));
    }
    else {
      hostNameSansDomain = hostNameWithDomain;
    }
    return hostNameSansDomain;
  }

  /**
   * Null elements are dropped. A null or empty input list gives a new empty list.
   */
  public static List<String> getHostNameSansDomain(List<String> hostNameWithDomainList)
  {
    List<String> hostNameSansDomainList = new ArrayList<String>();
    if (hostNameWithDomainList != null && hostNameWithDomainList.size() > 0) {
      Iterator<String> ite = hostNameWithDomainList.iterator();
      String hostWithDomain = null;
      while (ite.hasNext()) {
        hostWithDomain = ite.next();
        if (hostWithDomain != null) {
          hostNameSansDomainList.add(getHostNameSansDomain(hostWithDomain));
        }
      }

    }

    return hostNameSansDomainList;

  }

  /**
   * existNodes must be non-null and is copied as is, duplicates included. Each new node is added
   * only if it is not present yet. Shortening runs after merging: existing ["h1.a"] and new
   * ["h1.b"] with isShortNames give "h1,h1".
   */
  public static String getCommaSeperatedListStr(List<String> existNodes, List<String> newNodes, boolean isShortNames)
  {
    String retStr = null;

    List<String> retList = new ArrayList<String>();
    retList.addAll(existNodes);

    if (newNodes != null && !newNodes.isEmpty()) {
      Iterator<String> ite = newNodes.iterator();
      String str = null;
      while (ite.hasNext()) {
        str = ite.next();
        if (!retList.contains(str)) {
          retList.add(str);
        }
      }
    }
    if (isShortNames) {
      retList = getHostNameSansDomain(retList);
    }

    retStr = implodeList(retList, SEP_COMMA);
    return retStr;
  }

  /**
   * existNodes must be non-null. Its entries are joined with commas in order without
   * de-duplication, and an empty list yields "".
   */
  public static String getCommaSeperatedIPListStr(List<String> existNodes)
  {
    String retStr = null;

    List<String> retList = new ArrayList<String>();
    retList.addAll(existNodes);

    retStr = implodeList(retList, SEP_COMMA);
    return retStr;
  }

  /**
   * Existing nodes come first in their own order, then the unseen new nodes in theirs. contains
   * uses equals, so names that differ only in case are both kept.
   */
  public static String getCommaSeperatedIPListStr(List<String> existNodes, List<String> newNodes)
  {
    String retStr = null;

    List<String> retList = new ArrayList<String>();
    retList.addAll(existNodes);

    if (newNodes != null && !newNodes.isEmpty()) {
      Iterator<String> ite = newNodes.iterator();
      String str = null;
      while (ite.hasNext()) {
        str = ite.next();
        if (!retList.contains(str)) {
          retList.add(str);
        }
      }

    }

    retStr = implodeList(retList, SEP_COMMA);
    return retStr;
  }

  /**
   * A comma is added only when something precedes str2: ("a","b") gives "a,b", (null,"b") and
   * ("","b") give "b", and ("a",null) gives "a".
   */
  public static String joinCommaSeperatedStrings(String str1, String str2)
  {
    String ret = "";
    if (str1 != null) {
      ret = ret + str1;
    }
    if (str2 != null) {
      ret = ret.equals("") ? ret : ret + SEP_COMMA;
      ret = ret + str2;
    }
    return ret;
  }

  /**
   * Shortens a copy, so the caller's list is left as it was. list must be non-null.
   */
  public static String getCommaSeperatedListStr(List<String> list, boolean isShortNames)
  {
    String retStr = null;

    List<String> thisList = new ArrayList<String>();
    thisList.addAll(list);
    if (isShortNames) {
      thisList = getHostNameSansDomain(thisList);
    }

    retStr = implodeList(thisList, SEP_COMMA);
    return retStr;
  }

  /**
   * Returns the index of the first exact, case-sensitive match, or -1. equals is called on each
   * element, so a null element before the match throws NullPointerException.
   */
  public static int getHostPositionInList(List<String> nodeList, String hostName)
  {
    String value = null;

    for (int i = 0; i < nodeList.size(); i++) {
      value = nodeList.get(i);
      if (value.equals(hostName)) {
        return i;
      }
    }
    return -1;
  }


  /**
   * Checks whether the string is a number within the given range.
   * 
   * @param number
   * @param min
   * @param max
   * @return true if the string is a number between min and max (inclusive)
   */
  public static boolean isValidNumber(String number, int min, int max)
  {
    long num = 0;

    // Parsing as long lets numbers beyond the int range fail the bounds check instead of the
    // parse. Null, blank and non-numeric input land in the catch and return false. A sign is
    // accepted, so "-3" passes when min is -3 or lower.
    try {
      num = Long.parseLong(number);
    }
    catch (Exception e) {
      return false;
    }


    if (num < min || num > max) {
      return false;
    }

    return true;
  }

  /**
   * Return a name built from the prefix, the current EM user and a timestamp
   * 
   * @param prefix
   * @return
   */
  public static String getDefaultInstanceName(String prefix)
  {
    if (null == prefix) {
      prefix = "";
    }
    // The timestamp goes down to milliseconds and adds an AM/PM marker in the US locale.
    // Underscores keep the name free of spaces. A null prefix yields a name that starts with '_'.
    String pattern = "MM_dd_yyyy_HH_mm_ss_SSS_aaa";

    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
    // The user part comes from the current EMExecutionContext.
    return (prefix + "_" + EMExecutionContext.getExecutionContext().getEMUser() + "_" + format.format(new Date())
        .toString());
  }

  /**
   * Return a name built from the prefix, the current EM user and a timestamp
   * 
   * @param prefix
   * @return
   */
  public static String getDefaultConfigurationName(String prefix)
  {
    if (null == prefix) {
      prefix = "";
    }
    // This timestamp stops at minutes and contains a space, so two calls by the same user within
    // one minute produce the same name.
    String pattern = "MMM-dd-yyyy HH-mmaaa";

    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
    return (prefix + "_" + EMExecutionContext.getExecutionContext().getEMUser() + "_" + format.format(new Date())
        .toString());
  }

  public static String getFilePath(String fileName)
  {
    // Returns the part before the last separator: "/u01/a.dbf" gives "/u01" and "C:\ora\a.dbf"
    // gives "C:\ora". "/a.dbf" gives "". A path that is neither Unix-absolute nor drive-absolute
    // gives null.
    if (fileName.startsWith("/"))
      return fileName.substring(0, fileName.lastIndexOf("/"));
    else if (fileName.matches("^[a-zA-Z]:\\\\.*$")) {
      return fileName.substring(0, fileName.lastIndexOf("\\"));
    }
    return null;
  }

  // Returns the first path component without its leading character

  public static String getFileDiskGroupName(String fileName)
  {
    // With File.separator "/", "+DATA/db/x.dbf" gives "+DATA" here and "DATA" on return. Input
    // without the separator makes indexOf return -1, and substring throws
    // StringIndexOutOfBoundsException.
    String diskName = fileName.substring(0, fileName.indexOf(File.separator));
    return diskName.substring(1, diskName.length());
  }


  /**
   * Returns true if the given platform id is a windows platform, false otherwise
   * 
   * @return
   */
  public static boolean isWindows(String platId)
  {
    int platformIndex = -1;

    // Null or blank ids are never Windows. The id is searched as a substring of
    // LIST_PLATFORM_ID_WINDOWS, and the characters before and after the match must be spaces or the
    // list's ends. For the last entry there is no following character, so only the one before the
    // match is checked.
    // For example "912" is found at index 4 and followed by ' ', so the result is true.
    if (null != platId && (((null == platId) || (platId.trim().length() != 0)))) {
      platformIndex = DbaasModelUtil.LIST_PLATFORM_ID_WINDOWS.indexOf(platId);

      if (platformIndex != -1) {
        // Partial ids are rejected by the neighbour checks. "91" is found inside "912" but is
        // followed by '2', so false; "12" is followed by a space but preceded by '9', so false.
        if ((platformIndex + platId.length()) < (DbaasModelUtil.LIST_PLATFORM_ID_WINDOWS.length())) {
          if (DbaasModelUtil.LIST_PLATFORM_ID_WINDOWS.charAt(platformIndex + platId.length()) == ' '
              && (platformIndex == 0 || DbaasModelUtil.LIST_PLATFORM_ID_WINDOWS.charAt(platformIndex - 1) == ' '))
            return true;
          return false;
        }
        else {
          if (DbaasModelUtil.LIST_PLATFORM_ID_WINDOWS.charAt(platformIndex - 1) == ' ')
            return true;
          return false;
        }
      }

      return false;
    }

    return false;
  }


  /**
   * DIR_ONLY mode: every listed path must be an existing directory.
   */
  public static String getPerlCommandForDirExistenceCheck(List<String> dirList)
  {
    return getExistenceCheckPerlCommand(dirList, EXISTS_CHECK.DIR_ONLY);
  }

  /**
   * Returns null for a null or empty list. Otherwise the script collects every path that fails the
   * mode's test, prints a localised message followed by those paths, and exits 1 if any failed or
   * 0 if none did.
   */
  private static String getExistenceCheckPerlCommand(List<String> files, EXISTS_CHECK checkType)
  {
    if (null == files || files.size() == 0)
      return null;

    StringBuffer errorMessage = new StringBuffer();

    StringBuffer filesString = new StringBuffer();

    // each entry becomes a Perl string literal
    for (int i = 0; i < files.size(); i++) {
      if (i > 0) {
        filesString.append(",");
      }
      filesString.append(toPerlString(files.get(i)));
    }

    StringBuffer input = new StringBuffer();
    input.append("#!/usr/bin/perl\n");
    input.append("my @files = (").append(filesString).append(");\n");
    input.append("my $failureMsg = \"\";");
    input.append("my $ecode = 0;");
    input.append("foreach my $file (@files)\n");
    input.append("{\n");
    input.append("  if(-d $file)\n");
    input.append("  {\n");
    // A directory is a failure in FILES_ONLY mode and passes in DIR_ONLY mode.
    switch (checkType) {
      case FILES_ONLY:
        input.append("    $failureMsg = $failureMsg.\"$file, \";\n");
        input.append("    $ecode = 1;\n");
        break;
      case DIR_ONLY:
        break;
    };
    input.append("  }\n");
    input.append("  elsif(-e $file)\n");
    input.append("  {\n");
    // An existing non-directory fails in DIR_ONLY mode and passes in FILES_ONLY mode.
    switch (checkType) {
      case DIR_ONLY:
        input.append("    $failureMsg = $failureMsg.\"$file, \";\n");
        input.append("    $ecode = 1;\n");
        break;
      case FILES_ONLY:
        break;
    };
    input.append("  }\n");
    input.append("  else\n");
    input.append("  {\n");
    input.append("    $failureMsg = $failureMsg.\"$file, \";\n");
    input.append("    $ecode = 1;\n");
    input.append("  }\n");
    input.append("}\n");
    // Each failure appends the path followed by ", ", so cutting two characters removes the final
    // separator: "a, b, " becomes "a, b".
    input.append("$failureMsg = substr($failureMsg, 0,length($failureMsg)-2);\n");
    // The message key depends on the mode. The printed line is a space, the message, ": " and the
    // failed paths.
    switch (checkType) {
      case FILES_ONLY:
        errorMessage.append(SsaDbaasCommonUtil.getStringFromResourceBundle("ERROR_UNAVAILABLE_FILE_LIST"));
        input.append("print  \" ").append(errorMessage).append(": $failureMsg\"\n;");
        break;
      case DIR_ONLY:
        errorMessage.append(SsaDbaasCommonUtil.getStringFromResourceBundle("ERROR_UNAVAILABLE_DIRECTORY_LIST"));
        input.append("print  \" ").append(errorMessage).append(": $failureMsg\"\n;");
        break;
    };
    input.append("exit  $ecode ;\n");

    String script = input.toString();
    return script;
  }


  /**
   * FILES_ONLY mode: every listed path must exist and must not be a directory.
   */
  public static String getPerlCommandForFileExistenceCheck(List<String> files)
  {
    return getExistenceCheckPerlCommand(files, EXISTS_CHECK.FILES_ONLY);
  }

  /*
   * Get the Platform Name for the Platform Id from MGMT$ARU_PLATFORMS
   */
  public static String getPlatformName(String platformID, Connection connection) throws SQLException
  {
    PreparedStatement prepareStatement = null;
    ResultSet rset = null;
    try {
      String query = "SELECT ";
      query += ("PLATFORM_NAME");
      query += (" FROM ");
      query += ("MGMT$ARU_PLATFORMS");
      query += (" WHERE ");
      query += ("PLATFORM_ID = ?");
      // Binds the platform id as a string. The result of rset.next() is not checked, so the id is
      // expected to exist. The connection is handed to JDBCUtil.close with the statement and
      // result set.
      prepareStatement = connection.prepareStatement(query);
      prepareStatement.setString(1, platformID);
      rset = prepareStatement.executeQuery();
      rset.next();
      return rset.getString(1);
    }

    finally {
      JDBCUtil.close(connection, prepareStatement, rset);
    }
  }

  /**
   * Compares two version numbers
   * 
   * @param str1 First version number
   * @param str2 Second version number
   * @return -1 if str1 < str2; 0 if str1 == str2; +1 if str1 > str2
   */
  public static Integer versionCompare(String str1, String str2)
  {
    // Versions split on '.'. Segments are compared numerically only at the first textual
    // difference, so "10.2" against "9.9" gives 1.
    String[] vals1 = str1.split("\\.");
    String[] vals2 = str2.split("\\.");
    int i = 0;
    // set index to first non-equal ordinal or length of shortest version
    // string
    while (i < vals1.length && i < vals2.length && (vals1[i].equals(vals2[i]))) {
      i++;
    }
    // compare first non-equal ordinal number
    if (i < vals1.length && i < vals2.length) {
      // A non-numeric segment at the first difference throws NumberFormatException, for example
      // "1.a" against "1.b".
      int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
      return Integer.signum(diff);
    }
    // the strings are equal or one string is a substring of the other
    // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
    else {
      return Integer.signum(vals1.length - vals2.length);
    }
  }

  /**
   * Returns null for null or empty files. Otherwise the script walks directory recursively with
   * File::Find and prints each listed name it meets, followed by a comma, and always exits 0. The
   * caller must compare the printed list with the names requested.
   */
  public static String getExistenceCheckPerlCommand(String directory, List<String> files)
  {
    if (null == files || files.size() == 0)
      return null;

    StringBuffer filesString = new StringBuffer();

    // each entry becomes a Perl string literal
    for (int i = 0; i < files.size(); i++) {
      if (i > 0) {
        filesString.append(",");
      }
      filesString.append(toPerlString(files.get(i)));
    }

    StringBuffer input = new StringBuffer();
    input.append("#!/usr/bin/perl\n");
    input.append("use File::Find;\n");
    // The working directory becomes the agent root, so a relative directory argument is resolved
    // under EMDROOT.
    input.append("chdir ($ENV{EMDROOT});\n");
    input.append("my @files = (").append(filesString).append(");\n");
    input.append("my $successFiles = \"\";\n");
    input.append("find(\\&check_filename, " + toPerlString(directory) + ");\n");
    input.append("print $successFiles\n;");
    input.append("sub check_filename\n");
    input.append("{\n");
    input.append("  foreach my $file (@files)\n");
    input.append("  {\n");
    // Names are compared with the bare entry name $_, so a listed name found in any subdirectory
    // counts, and a name found twice is printed twice.
    input.append("    if($_ eq $file)\n");
    input.append("    {\n");
    input.append("      $successFiles = $successFiles.$file.\",\"\n;");
    input.append("    }\n");
    input.append("  }\n");
    input.append("}\n");
    input.append("exit  0;\n");

    String script = input.toString();
    return script;
  }


  /**
   * Returns null for a null or blank fileName. Otherwise the script prints cwd() from inside
   * find's callback, which by default runs with the visited directory as the working directory.
   * The output is the directory of the last match under directory, or empty if there is none. A
   * null directory throws NullPointerException.
   */
  public static String getFileDirectoryPerlCommand(String directory, String fileName)
  {
    if (isNullOrEmpty(fileName))
      return null;

    StringBuffer input = new StringBuffer();
    input.append("#!/usr/bin/perl\n");
    input.append("use File::Find;\n");
    input.append("use Cwd;\n");
    input.append("my $file = ").append(toPerlString(fileName)).append(";\n");
    input.append("my $successFiles = \"\";\n");
    input.append("find(\\&check_filename, " + toPerlString(directory.toString()) + ");\n");
    input.append("print $successFiles\n;");
    input.append("sub check_filename\n");
    input.append("{\n");
    input.append("  if($_ eq $file)\n");
    input.append("  {\n");
    input.append("    $successFiles = cwd();\n;");
    input.append("  }\n");
    input.append("}\n");
    input.append("exit  0;\n");

    String script = input.toString();
    return script;
  }

  /**
   * Returns the host name for the given ip address
   */
  public static String getHostnameForIpaddress(EMCredentialReference hostCredRef, String host, String ipAddress)
  {
    // Runs the getHostnamePerlCommand script on host with the given credential and returns its raw
    // output. Remote, communication and credential failures are logged and yield "", as does empty
    // output.
    String hostName = "";
    try {
      String script = getHostnamePerlCommand(ipAddress);
      RemoteOperationResult result = SsaCommonUtil.executeRemoteOperations(host, hostCredRef,
          "%perlbin%/perl", new String[] {}, script, false);
      if (result != null) {
        logger.info("Output : " + result.getOutput());
        if (!SsaCommonUtil.isNullOrEmpty(result.getOutput())) {
          hostName = result.getOutput();
        }
      }
    }
    catch (RemoteOperationException e) {
      logger.severe("Error occured while resolving hostname for ip address " + ipAddress, e);
    }
    catch (CommException e) {
      logger.severe("Error occured while resolving hostname for ip address " + ipAddress, e);
    }
    catch (EMCredentialException e) {
      logger.severe("Error occured while resolving hostname for ip address " + ipAddress, e);
    }
    return hostName;
  }


  /**
   * Runs the getFormatCommand script on host under the given credential and returns the script's
   * output. Failures are logged and yield "".
   */
  public static String prepareRAWDisks(EMCredentialReference hostRootCredRef, String host, String disks, boolean format)
  {
    String hostName = "";
    try {
      String script = getFormatCommand(disks, format);
      RemoteOperationResult result = SsaCommonUtil.executeRemoteOperations(host, hostRootCredRef, "%perlbin%/perl",
          new String[] {}, script, false);
      if (result != null) {
        logger.info("Output : " + result.getOutput());
        if (!SsaCommonUtil.isNullOrEmpty(result.getOutput())) {
          hostName = result.getOutput();
        }
      }
    }
    catch (RemoteOperationException e) {
      logger.severe("Error occured while formatting disk " + disks, e);
    }
    catch (CommException e) {
      logger.severe("Error occured while formatting disk " + disks, e);
    }
    catch (EMCredentialException e) {
      logger.severe("Error occured while formatting disk " + disks, e);
    }
    return hostName;
  }

  public static String updateEtcHostsFile(EMCredentialReference hostRootCredRef, String host, String privateIP)
  {
    String returnValue = "";

    try {
      // host must contain a '.'. Otherwise indexOf returns -1 and substring throws
      // StringIndexOutOfBoundsException, which none of the catch blocks handles. For
      // "db1.example.com" the names become "db1_priv.example.com" and "db1_priv".
      int indexOfDot = host.indexOf(".");
      String hostPrefix = host.substring(0, indexOfDot);
      String privateFullName = hostPrefix + "_priv" + host.substring(indexOfDot, host.length());
      String privateShortName = hostPrefix + "_priv";

      StringBuilder script = new StringBuilder();
      // Build the perl script.
      script.append("#!/usr/bin/perl\n");
      script.append("$fullhostname=" + toPerlString(privateFullName) + ";\n");
      script.append("$shortname = " + toPerlString(privateShortName) + ";\n");
      script.append("$privip = " + toPerlString(privateIP) + ";\n");
      // The script rewrites /etc/inet/hosts through a copy in /tmp, then prints the resulting
      // file, and that output becomes the return value.
      script.append("$hostfile = \"/etc/inet/hosts\";\n");
      script.append("#/tmpfile\n");
      script.append("my " + "$tmphostfile = \"/tmp/hosts_tmp\";\n");
      // Every line containing "_priv" is dropped from the copy before the new entry is appended,
      // so repeated runs leave a single entry written by this script.
      script.append("system(\"cat $hostfile | grep -v _priv > $tmphostfile\");\n");
      script.append("open(my $fh, '>>', $tmphostfile);\n");
      script.append("print $fh \"$privip $fullhostname $shortname\\n\";\n");
      script.append("close($fh);\n");
      script.append("system(\"cp $tmphostfile $hostfile\");");
      script.append("system(\"cat $hostfile \");\n");

      RemoteOperationResult result = SsaCommonUtil.executeRemoteOperations(host, hostRootCredRef, "%perlbin%/perl",
          new String[] {}, script.toString(), false);

      if (result != null) {
        logger.info("Output : " + result.getOutput());
        if (!SsaCommonUtil.isNullOrEmpty(result.getOutput())) {
          returnValue = result.getOutput();
        }
      }
    }
    catch (RemoteOperationException e) {
      logger.severe("Error occured while updating the /etc/hosts file.", e);
    }
    catch (CommException e) {
      logger.severe("Error occured while updating the /etc/hosts file.", e);
    }
    catch (EMCredentialException e) {
      logger.severe("Error occured while updating the /etc/hosts file.", e);
    }
    return returnValue;
  }

  /**
   * Returns the value as a double quoted Perl string literal.
   */
  private static String toPerlString(String value)
  {
    // Backslash, '"', '$' and '@' are escaped so Perl takes them literally and does no
    // interpolation: a$b becomes "a\$b". Other characters, newlines included, pass through
    // unchanged. A null value throws NullPointerException.
    StringBuilder sb = new StringBuilder("\"");
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\\' || c == '"' || c == '$' || c == '@') {
        sb.append('\\');
      }
      sb.append(c);
    }
    return sb.append('"').toString();
  }

  /**
   * Builds a perl script that prints the host name of the given ip address
   */
  public static String getHostnamePerlCommand(String ipAddress)
  {
    // Returns null for blank input. Otherwise the script converts the address with inet_aton and
    // prints the reverse-lookup name, which is empty when the lookup fails.
    if (isNullOrEmpty(ipAddress))
      return null;

    StringBuffer input = new StringBuffer();
    input.append("#!/usr/bin/perl\n");
    input.append("use Socket;\n");
    input.append("my $iaddr = inet_aton(" + toPerlString(ipAddress) + ");\n");
    input.append("my $name = gethostbyaddr($iaddr, AF_INET);\n");
    input.append("print $name;\n");
    input.append("exit 0;\n");

    String script = input.toString();
    return script;
  }


  /**
   * Builds a perl script that optionally formats the given comma separated raw disks and
   * prints their vtoc
   */
  public static String getFormatCommand(String disks, boolean format)
  {
    if (isNullOrEmpty(disks))
      return null;

    // Disks are split on ','. format and zpool get only the last path element ("/dev/rdsk/c0t1d0"
    // gives c0t1d0), while prtvtoc gets the trimmed full path with "s0" appended.
    String diskNames[] = disks.split(",");
    StringBuffer input = new StringBuffer();

    input.append("#!/usr/bin/perl\n");
    for (String disk : diskNames) {
      // When format is set, each disk runs format, then creates a pool named rawdisk and exports
      // it, before prtvtoc. Each disk also overwrites /tmp/testfile with a fixed line.
      if (format) {
        String diskPath[] = disk.split("/");
        String diskName = toPerlString(diskPath[diskPath.length - 1].trim());
        input.append("system(\"format\", \"-L\", \"vtoc\", \"-d\", " + diskName + ");\n");
        input.append("system(\"zpool\", \"create\", \"rawdisk\", " + diskName + ");\n");
        input.append("system(\"zpool export rawdisk \");\n");
      }
      input.append("system(\"prtvtoc\", " + toPerlString(disk.trim() + "s0") + ");\n");
      input.append("system(\"echo 'Command executed' > /tmp/testfile\");\n");
    }

    input.append("exit 0;\n");
    String script = input.toString();
    return script;
  }

  /**
   * This method validates the request name
   * 
   * @param requestName
   * @throws ValidatorException
   */
  public static void validateRequestName(String requestName) throws ValidatorException
  {

    // A null name throws NullPointerException here. Length is checked first, so a 61-character
    // name gets the length message even if it also has invalid characters.
    if (requestName.length() > MAX_REQUEST_NAME_LENGTH) {
      String msgval = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_REQUEST_NAME_LENGTH_TOOLONG");
      throw new ValidatorException(new FacesMessage(msgval));
    }

    // Inside the class the commas are literal, so letters, digits, '_', space, ',', ':', '-' and
    // '+' are allowed. An empty name passes.
    String validChars = "[A-Z,a-z,0-9,_, ,:,\\-+]*";
    Pattern p = Pattern.compile(validChars);
    Matcher m = p.matcher(requestName);
    boolean retval = m.matches();
    if (!retval) {
      String msgval = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_REQUEST_NAME_PATTERN_MISMATCH");
      throw new ValidatorException(new FacesMessage(msgval));
    }

  }


  /**
   * This method validates the service name
   * 
   * @param serviceName
   * @throws ValidatorException
   */
  public static void validateServiceName(String serviceName) throws ValidatorException
  {

    if (serviceName.length() > MAX_SERVICE_NAME_LENGTH) {
      String msgval = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_SERVICE_NAME_LENGTH_TOOLONG");
      throw new ValidatorException(new FacesMessage(msgval));
    }

    // The first character comes from letters and ','. The rest may be letters, digits, '_', ','
    // and '.'. An empty name, a leading digit or a leading '_' fails.
    String validChars = "[a-z,A-Z][a-z,A-Z,0-9_,\\.]*";
    Pattern p = Pattern.compile(validChars);
    Matcher m = p.matcher(serviceName);
    boolean retval = m.matches();
    if (!retval) {
      String msgval = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_SERVICE_NAME_PATTERN_MISMATCH");
      throw new ValidatorException(new FacesMessage(msgval));
    }
    PreparedStatement prepareStatement = null;
    ResultSet rset = null;
    Connection connection = null;
    // The name must not already be stored as a DB_SERVICE_NAME request property, and any count
    // above zero raises the duplicate error. A SQLException ends the check without an error, so
    // the name is accepted when the lookup fails.
    try {
      connection = EMExecutionContext.getExecutionContext().getConnection();
      String query = "select count(*) from SSA_DBAAS$REQUEST_PROPERTIES where property_name=? and property_value =?";
      prepareStatement = connection.prepareStatement(query);
      prepareStatement.setString(1, "DB_SERVICE_NAME");
      prepareStatement.setString(2, serviceName);
      rset = prepareStatement.executeQuery();
      if (rset != null) {
        while (rset.next()) {
          int serviceNameCount = rset.getInt(1);
          if (serviceNameCount > 0) {
            String msgval = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_SERVICE_NAME_DUPLICATE");
            // Service name is not unique. Hence display error saying that service
            // name is not unique
            throw new ValidatorException(new FacesMessage(msgval));
          }
        }
      }
    }
    catch (SQLException e) {
      return;
    }
    finally {
      JDBCUtil.close(connection, prepareStatement, rset);
    }
  }


  /**
   * Replaces duplicate payload entries of the DBaaS service templates with the values
   * found in the procedure configuration of each template.
   */
  public static void updateServiceTemplateProperties()
  {
    String MODEL_AM = "oracle.sysman.emInternalSDK.cloud.model.applicationModule.SdkssaServiceTemplateAM";

    String MODEL_AM_LOCAL = "SdkssaServiceTemplateAMLocal";

    SdkssaServiceTemplateAM appModule = null;
    try {
      // A fresh root application module is created for this run and released in finally, so all
      // updates go through its own transaction.
      appModule = (SdkssaServiceTemplateAM) Configuration.createRootApplicationModule(MODEL_AM, MODEL_AM_LOCAL);


      ViewObject view = appModule.findViewObject("SdkssaServiceTemplates1");

      ServiceTemplateFilterParam inputFilterParam = new ServiceTemplateFilterParam();

      // The filter limits the iterated rows to templates of the DBAAS family.
      inputFilterParam.setServiceTemplateFamilyType("DBAAS");
      appModule.applyServiceTemplateFilter(inputFilterParam);
      RowSetIterator rowIter = view.createRowSetIterator(null);
      // Step0: Get service template provisioning source purpose id
      Serializable profilePayloadId = DbaasModelUtil.getPayloadPurposeId(EMExecutionContext.getExecutionContext()
          .getConnection(), "SERVICE_TEMPLATE_PROV_SOURCE");

      // Step1: Get all the payload names and their id values for dbaas
      Map<String, String> payloadIds = DbaasModelUtil.getPayloadIds(EMExecutionContext.getExecutionContext()
          .getConnection(), "DBAAS");


      // The purpose id joins the five REF_* ids under its purpose name, so Step8 can match it like
      // any other payload id.
      payloadIds.put("SERVICE_TEMPLATE_PROV_SOURCE", profilePayloadId.toString());

      // Step2: Iterate over all the service templates
      while (rowIter.hasNext()) {
        SdkssaServiceTemplatesVORow stViewRow = (SdkssaServiceTemplatesVORow) rowIter.next();
        logger.info("Service template being checked is " + stViewRow.getServiceTemplateName());

        // Step3: Get payloads for this template

        List<TemplateProperty> payloadList = stViewRow.getPayloads().getList();

        Set<TemplateProperty> removedPropertyObjSet = new HashSet<TemplateProperty>();
        Set<TemplateProperty> addedPropertyObjSet = new HashSet<TemplateProperty>();

        // Step4:get duplicate Payloads if any
        List<String> duplPropertyIdList = DbaasModelUtil.findDuplicatePayloads(payloadList);

        // Step5:Now only process service templates which have duplicate payload entries
        if (!duplPropertyIdList.isEmpty()) {
          logger.info("Duplicate payload entries found. ids are " + duplPropertyIdList);

          // Step6:Get execution context for this st
          String referenceId = (String) stViewRow.getAttribute("ServiceTemplateRef");

          ServiceExecutable executable = null;
          try {
            // The executable is built from the template's reference id only to read its procedure
            // configuration. A ServiceExecutableException skips this template's update, but the
            // recheck below still runs.
            executable = new CdpServiceExecutable(null, DbaasService.getServiceFamily(), null, referenceId);
            ProcedureConfiguration procConfig = ((CdpServiceExecutable) executable).getData();

            // Step7: Get value of this template variable from procedure context
            for (TemplateProperty templateProp : payloadList) {
              // Every entry whose key is duplicated goes into the removed set, so all copies are
              // deleted and each key is re-added once with the procedure's value.
              if (duplPropertyIdList.contains(templateProp.getKey())) {
                removedPropertyObjSet.add(templateProp);
                logger.info("Adding existing duplicate payload entry to removed property list. Payload id = "
                    + templateProp.getKey() + ".Payload Value =" + templateProp.getValue());
              }
            }
            // Step8: now add the value of each duplicate payload to 'added Properties' to
            // be added to template

            for (String duplicateProp : duplPropertyIdList) {
              for (String payloadName : payloadIds.keySet()) {
                String payloadId = payloadIds.get(payloadName);
                // Ids are compared ignoring case, and the first payload name whose id matches is
                // used. A duplicated key that matches no id in payloadIds is removed and not
                // replaced.
                if (payloadId.equalsIgnoreCase(duplicateProp)) {
                  String newTemplatePropValue = getDPValue(payloadName, procConfig);
                  logger.info("Retrieved value for Payload entry " + payloadName + ".value found is "
                      + newTemplatePropValue);
                  logger.info("Adding new payload entry to added property list. Payload id = " + payloadId
                      + ".Payload Value =" + newTemplatePropValue);
                  addedPropertyObjSet.add(new TemplateProperty(payloadId, newTemplatePropValue));
                  break;
                }
              }
            }

            // Step9: Update Service template with one old payload entry and updated set
            // of payloads

            logger.info("Updating service template with new payload list " + addedPropertyObjSet);
            TemplateOperation operation = new TemplateOperation();
            operation.setName(stViewRow.getServiceTemplateName());
            operation.setTemplatePropsAdded(addedPropertyObjSet);
            operation.setTemplatePropsRemoved(removedPropertyObjSet);

            updateServiceTemplate(operation, appModule, stViewRow);
          }
          catch (ServiceExecutableException sqle) {
            logger.severe("Unable to create service executable with reference ID = " + referenceId, sqle);
          }

          // Step10:now check again if there are any duplicates left
          List<TemplateProperty> latestPayloadList = stViewRow.getPayloads().getList();
          // The recheck rereads the row's payloads after the update and only logs the result.
          List<String> latestDuplPropertyIdList = DbaasModelUtil.findDuplicatePayloads(latestPayloadList);
          if (!latestDuplPropertyIdList.isEmpty()) {
            // if yes still specify which template name
            logger.info("Duplicate payload entries still found. ids are " + duplPropertyIdList);
          }

        }
        else {
          logger.info("No Duplicate payload entries found in this service template." + "Skipping the template.");
          continue;
        }
      }
    }
    catch (SQLException e) {
      // SQL failures from the id lookups end the whole run. A JboException from
      // updateServiceTemplate is not caught here, so it also leaves the loop. In both cases the
      // module is released in finally.
      logger.severe("SQLException occured while retreiving data." + e.getMessage());
      return;
    }
    finally {
      if (null != appModule) {
        Configuration.releaseRootApplicationModule(appModule, false);
      }

    }
  }

  public static Map<String, String> getPayloadIds(Connection conn, String requestTypeName) throws SQLException
  {
    // Takes the request type as input and returns five VARCHAR outputs, mapped in order to
    // REF_ZONE, REF_POOL, REF_TGT, REF_TGT_TYPE and REF_HOST. The values are the payload ids.
    final String FETCH_PAYLOAD_IDS = "{call ssa_dbaas.fetch_payload_ids(?, ?, ?, ?, ?, ?)}";
    Map<String, String> payloadIdsMap = null;
    CallableStatement cStmt = null;
    try {
      cStmt = conn.prepareCall(FETCH_PAYLOAD_IDS);
      cStmt.clearParameters();
      cStmt.setString(1, requestTypeName);
      cStmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      cStmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      cStmt.registerOutParameter(4, java.sql.Types.VARCHAR);
      cStmt.registerOutParameter(5, java.sql.Types.VARCHAR);
      cStmt.registerOutParameter(6, java.sql.Types.VARCHAR);
      cStmt.execute();
      payloadIdsMap = new HashMap<String, String>();
      payloadIdsMap.put("REF_ZONE", cStmt.getString(2));
      payloadIdsMap.put("REF_POOL", cStmt.getString(3));
      payloadIdsMap.put("REF_TGT", cStmt.getString(4));
      payloadIdsMap.put("REF_TGT_TYPE", cStmt.getString(5));
      payloadIdsMap.put("REF_HOST", cStmt.getString(6));
    }
    finally {
      // Only the statement is closed; the caller's connection stays open.
      JDBCUtil.close(cStmt);
    }

    return payloadIdsMap;
  }

  private static String getDPValue(String payloadName, ProcedureConfiguration procConfig)
  {
    String dpVariableValue = "";
    String dpVariableName = "";
    // The provisioning source payload is stored under a different DP variable name
    if ("SERVICE_TEMPLATE_PROV_SOURCE".equalsIgnoreCase(payloadName)) {
      dpVariableName = "PROFILE_COMPONENT_URN";
    }
    else {
      dpVariableName = payloadName;
    }
    // Payload names double as procedure variable names, except for the provisioning source, so the
    // value is read from procConfig's config data by that name.
    dpVariableValue = SsaDbProvCommonProcedureUtil.getVariableValueAsString(procConfig.getConfigData(), dpVariableName);
    logger.info("DP variable name is " + dpVariableName + ".variable value found is " + dpVariableValue);
    return dpVariableValue;
  }

  public static void updateServiceTemplate(ServiceTemplateOperation operation, SdkssaServiceTemplateAM appModule,
      SdkssaServiceTemplatesVORow templatesRow)
  {
    try {

      ViewObjectImpl templateProps = (ViewObjectImpl) appModule.findViewObject("SdkssaServiceTemplateProp2");

      // Criteria to look up template properties by key and value
      ViewCriteria vcProp = templateProps.getViewCriteria("TemplatePropKeyValueCriteria");
      ViewCriteriaRow vcrProp = null;

      // Update props
      logger.info("Update Service Template - Starting with Removal of Service Template Props");

      Set<? extends ServiceTemplateProperty> propsRemoved = operation.getTemplatePropsRemoved();
      if (propsRemoved != null && !propsRemoved.isEmpty()) {
        for (ServiceTemplateProperty propRemoved : propsRemoved) {
          vcProp.clear();
          vcrProp = vcProp.createViewCriteriaRow();
          // Each value carries an " = " operator prefix so the criteria row tests equality.
          vcrProp.setAttribute("ServiceTemplateGuid", " = " + templatesRow.getServiceTemplateGuid());
          vcrProp.setAttribute("PropertyName", " = " + propRemoved.getKey());
          vcrProp.setAttribute("PropertyValue", " = " + propRemoved.getValue());
          vcProp.add(vcrProp);
          templateProps.applyViewCriteria(vcProp);
          templateProps.executeQuery();
          // Only the first matching row is removed for each entry in the set.
          Row templatePropsRow = templateProps.first();
          if (templatePropsRow != null) {
            templatePropsRow.remove();
          }
        }
      }

      // Removals are posted before the additions are queried. Otherwise a re-added property with
      // the same key and value as a removed one would still be found and skipped, and the removal
      // would then drop it.
      appModule.getTransaction().postChanges();

      logger.info("Update Service Template - Done with Removal of Service Template Props");
      logger.info("Update Service Template - Starting with Addition of Service Template Props");

      Set<? extends ServiceTemplateProperty> propsAdded = operation.getTemplatePropsAdded();

      if (propsAdded != null && !propsAdded.isEmpty()) {
        for (ServiceTemplateProperty propAdded : propsAdded) {
          vcProp.clear();
          vcrProp = vcProp.createViewCriteriaRow();
          vcrProp.setAttribute("ServiceTemplateGuid", " = " + templatesRow.getServiceTemplateGuid());
          vcrProp.setAttribute("PropertyName", " = " + propAdded.getKey());
          vcrProp.setAttribute("PropertyValue", " = " + propAdded.getValue());
          vcProp.add(vcrProp);
          templateProps.applyViewCriteria(vcProp);
          templateProps.executeQuery();

          Row templatePropsRow = templateProps.first();
          // A property is inserted only when no row with the same guid, key and value exists, so
          // re-adding an existing pair creates no second row.
          if (templatePropsRow == null) {
            Row stPropAddedRow = ((SdkssaServiceTemplatesVORowImpl) templatesRow).getSdkssaServiceTemplateProp()
                .createRow();

            stPropAddedRow.setAttribute("ServiceTemplateGuid", templatesRow.getServiceTemplateGuid());
            stPropAddedRow.setAttribute("PropertyName", propAdded.getKey());
            stPropAddedRow.setAttribute("PropertyValue", propAdded.getValue());
            ((SdkssaServiceTemplatesVORowImpl) templatesRow).getSdkssaServiceTemplateProp().insertRow(stPropAddedRow);
          }
        }
      }
      logger.info("Done additions of Props");
      appModule.getTransaction().postChanges();
      // Removals and additions are committed together at the end.
      appModule.getTransaction().commit();
    }
    catch (Exception e) {
      // On any failure the transaction is reconnected if needed and rolled back, undoing posted
      // removals, and the error is rethrown as a JboException.
      if (appModule.getTransaction().isConnected()) {
        // DO NOTHING
      }
      else {
        appModule.getTransaction().reconnect();
      }

      appModule.getTransaction().rollback();
      logger.severe("Error while updating service template " + (operation != null ? operation.getName() : ""), e);
      throw new JboException(e);
    }

  }


  /**
   * Returns each repeated key once, in the order of its second occurrence. Keys [a, b, a, c, b, a]
   * give [a, b]. Keys compare with equals, and a null list throws NullPointerException.
   */
  public static List<String> findDuplicatePayloads(List<TemplateProperty> payloadList)
  {
    List<String> duplPropertyIdList = new ArrayList<String>();
    List<String> coveredPropertyList = new ArrayList<String>();

    for (TemplateProperty templateProp : payloadList) {
      if (coveredPropertyList.contains(templateProp.getKey())
          && !duplPropertyIdList.contains(templateProp.getKey())) {
        duplPropertyIdList.add(templateProp.getKey());
        logger.info("Duplicate Payload entry found. Payload id = " + templateProp.getKey() + ".Payload Value ="
            + templateProp.getValue());
      }
      coveredPropertyList.add(templateProp.getKey());
    }

    return duplPropertyIdList;
  }

  public static Serializable getPayloadPurposeId(Connection conn, String payloadPurposeName) throws SQLException
  {
    Serializable purposeId = null;
    OracleCallableStatement cs = null;
    ResultSet rs = null;
    Integer requestId = null;
    // The request type id is always resolved for DBAAS, whatever purpose is asked for, and then
    // passed to the function with the purpose name.
    Serializable sRequestId = getRequestTypeId(conn, "DBAAS");
    requestId = Integer.parseInt(sRequestId.toString());
    try {
      String sql = "{? = call EM_SSA_XAAS.GET_PAYLOAD_PURPOSE_ID(?,?)}";
      cs = (OracleCallableStatement) conn.prepareCall(sql);
      cs.registerOutParameter(1, java.sql.Types.NUMERIC);
      cs.setString(2, payloadPurposeName);
      cs.setInt(3, requestId);
      cs.execute();
      // getInt returns 0 for SQL NULL, so an unknown purpose yields 0 boxed as an Integer rather
      // than null.
      purposeId = cs.getInt(1);
    }
    finally {
      JDBCUtil.close(cs, rs);
    }

    return purposeId;
  }

  public static Serializable getRequestTypeId(Connection conn, String requestTypeName) throws SQLException
  {
    Serializable purposeId = null;
    ResultSet rs = null;
    OracleCallableStatement cs = null;
    try {
      String sql = "{? = call EM_SSA_XAAS.GET_REQUEST_TYPE_ID(?)}";
      cs = (OracleCallableStatement) conn.prepareCall(sql);
      cs.registerOutParameter(1, java.sql.Types.NUMERIC);
      cs.setString(2, requestTypeName);
      cs.execute();
      // The function's numeric result is returned as a boxed Integer, and the caller's connection
      // stays open.
      purposeId = cs.getInt(1);
    }
    finally {
      JDBCUtil.close(cs, rs);
    }
    return purposeId;
  }

  /**
   * @param targetGuid
   * @return true if the usage mode of the target is test master
   */
  public static boolean isTestMaster(String targetGuid)
  {
    // A SQLException is logged and treated as not a test master. The comparison with "testMaster"
    // is case-sensitive.
    String usageMode = null;
    try {
      TestMasterManager testMasterManager = new TestMasterManager(EMExecutionContext.getExecutionContext()
          .getConnection());
      TMTargetProperty parentTargetType = testMasterManager.getTargetProperty(targetGuid,
          EnumPropertyTypes.USAGE_MODE);
      if (!SsaCommonUtil.isNullOrEmpty(parentTargetType)) {
        usageMode = parentTargetType.getPropertyValue();
      }
    }
    catch (SQLException e) {
      logger.severe("Error during while retrieving target properties for database - " + e.getMessage());
    }
    if ("testMaster".equals(usageMode))
      return true;
    else
      return false;
  }


  public static EMCredentialReference fetchCredForASM(String hostName, String configType) throws EMCredentialException,
      SQLException
  {
    EMCredentialReference credRef = null;
    String asmTargetName = null;

    // When isSIHATarget is true, the ASM instance target's ASM_INSTANCE_CREDENTIAL set is used;
    // otherwise the ASM cluster target's ASM_CREDENTIAL set is used. Null is returned when no ASM
    // target name is found. The casts throw ClassCastException if another reference type comes
    // back.
    if (SsaCommonUtil.isSIHATarget(EMSecurityContext.getConnection(), hostName)) {
      asmTargetName = SsaCommonUtil.getAsmInstTargetName(hostName);
      if (!SsaCommonUtil.isNullOrEmpty(asmTargetName)) {
        TargetTypeUtil targetTypeUtil = new TargetTypeUtil(asmTargetName,
            TargetTypeUtil.PREF_CRED_TARGET_TYPE.ASM_INSTANCE_CREDENTIAL);
        credRef = targetTypeUtil.getAsmInstanceCreds();
        EMCredentialReferenceForCredSet set = (EMCredentialReferenceForCredSet) credRef;
      }
    }
    else {
      asmTargetName = SsaCommonUtil.getAsmClustTgtName(hostName);
      if (!SsaCommonUtil.isNullOrEmpty(asmTargetName)) {
        TargetTypeUtil targetTypeUtil = new TargetTypeUtil(asmTargetName,
            TargetTypeUtil.PREF_CRED_TARGET_TYPE.ASM_CREDENTIAL);
        credRef = targetTypeUtil.getASMCreds();
        EMCredentialReferenceForCredSet set = (EMCredentialReferenceForCredSet) credRef;
      }
    }
    return credRef;
  }


  public static EMCredentialReference fetchDatabaseCredentials(String cdbName, String cdbType) throws ProcedureException
  {
    EMCredentialReference m_dbCredRef = null;
    try {

      // Reads the DBCredsSYSDBA preferred credential set of the target and returns the named
      // credential associated with cdbName, or null when no set is found. Credential errors become
      // a ProcedureException with a fixed message; the cause appears only in the log.
      EMCredentialReference credRef = SsaCommonUtil.getCredentials("pref_creds", cdbName, cdbType, "DBCredsSYSDBA");

      if (!SsaCommonUtil.isNullOrEmpty(credRef)) {
        EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
        m_dbCredRef = prefCred.getAssociatedNamedCredentialReference(cdbName);
      }

      return m_dbCredRef;
    }
    catch (EMCredentialException e) {
      logger.severe("Unable to fetch the defsult preferred  credentials  " + e.getMessage(), e);
      throw new ProcedureException("Unable to fetch the credentials for the credential guid . ");
    }

  }


  public static EMCredentialReference fetchHostCredentials(String cdbName, String cdbType) throws ProcedureException
  {
    EMCredentialReference m_hostCredRef = null;
    try {

      // Finds the target's host, then the Oracle home target for it on that host. It returns the
      // named credential bound to that home's HostCredsNormal preferred set, which getEMCredRef
      // also saves. Null is returned when the host or the set is not found.
      TargetInstance tstInst1 = TargetManager.getInstance().getHostForTarget(cdbName, cdbType);
      if (!SsaCommonUtil.isNullOrEmpty(tstInst1)) {
        String host = tstInst1.getHost();
        // get the oracle home name
        String ohtgtName = null;
        ohtgtName = SsaCommonUtil.getOracleHomeTargetNameOnHost(host, cdbName, cdbType);

        // get the preferred credential
        EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) DbaasModelUtil.getEMCredRef(null,
            ohtgtName, "oracle_home", "HostCredsNormal");

        if (!SsaCommonUtil.isNullOrEmpty(prefCred)) {
          m_hostCredRef = prefCred.getAssociatedNamedCredentialReference(ohtgtName);
        }
      }

      return m_hostCredRef;
    }
    catch (SQLException e) {
      logger.severe("Unable to get oracle home list for the target. " + e.getMessage(), e);
      throw new ProcedureException("Unable to fetch the credentials for the credential guid . ");
    }
    catch (TargetException e) {
      logger.severe("Unable to fetch the defsult preferred  credentials  " + e.getMessage(), e);
      throw new ProcedureException("Unable to fetch the credentials for the credential guid . ");
    }
    catch (EMCredentialException e) {
      logger.severe("Unable to fetch the defsult preferred  credentials  " + e.getMessage(), e);
      throw new ProcedureException("Unable to fetch the credentials for the credential guid . ");
    }

  }


  /**
   * @param credName named credential, optionally as "name:owner"
   * @param targetName
   * @param targetType
   * @param prefCredSetName preferred credential set name
   * @return
   * @throws EMCredentialException
   */
  public static EMCredentialReference getEMCredRef(String credName, String targetName, String targetType,
      String prefCredSetName) throws EMCredentialException
  {

    System.out.println("DEBUG +++ EM OWNER :" + EMExecutionContext.getExecutionContext().getEMUser());

    EMCredentialReference emCredRef = null;

    // Null is returned when both credName and prefCredSetName are blank. When both are given, the
    // preferred set name wins, and it needs a target type or null is returned.
    if (SsaCommonUtil.isNullOrEmpty(credName) && SsaCommonUtil.isNullOrEmpty(prefCredSetName)) {
      return emCredRef;
    }

    if (!SsaCommonUtil.isNullOrEmpty(prefCredSetName)) {

      if (SsaCommonUtil.isNullOrEmpty(targetType))
        return emCredRef;

      EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory
          .createCredentialReferenceUsingSetName(targetType, prefCredSetName, null, EMCredentialObjectFactory
              .createDefaultActivity());

      if (!SsaCommonUtil.isNullOrEmpty(targetName)) {
        credRefForCredSet.setTargetName(targetName);
      }

      emCredRef = credRefForCredSet;
    }
    else if (!SsaCommonUtil.isNullOrEmpty(credName)) {
      String sCredName = null;
      String sCredOwner = null;

      // A name containing ':' is split with SsaCommonUtil.explodeString, and its first two
      // elements are used as name and owner. Without ':' the current EM user is the owner.
      if (credName.indexOf(DbaasModelUtil.CRED_SEP) != -1) {
        // split it
        List<String> credList = SsaCommonUtil.explodeString(credName, DbaasModelUtil.CRED_SEP);
        sCredName = credList.get(0);
        sCredOwner = credList.get(1);
      }
      else {
        sCredName = credName;
        sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }

      emCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null,
          EMCredentialObjectFactory.createDefaultActivity());

    }
    // Every reference built here is saved through the credential service before it is returned, so
    // each call persists one. A SQLException surfaces as an EMCredentialException with the
    // SQLError code.
    if (null != emCredRef) {
      try {
        EMCredentialService credentialService = EMSecurityContext.getCredentialService();
        EMSecurityContext.getSecurityContext();
        credentialService.saveCredentialReference(EMSecurityContext.getConnection(), emCredRef);

      }
      catch (SQLException e) {
        logger.severe("Error while saving the credential reference " + e.getMessage(), e);
        throw new EMCredentialException(EMCredentialException.ErrorCode.SQLError, e.getMessage(), e);
      }

    }

    return emCredRef;
  }


  public static EMCredentialReference fetchGICredentials(String cdbName, String cdbType) throws ProcedureException
  {
    EMCredentialReference m_giCredRef = null;
    try {

      // Resolves the target's host, then the HAS target on that host, then the named credential
      // bound to that target's SIHA_CREDENTIAL preferred set. A SQLException while finding the HAS
      // target is only logged and leaves null, and a host that is not found also yields null.
      TargetInstance tstInst1 = TargetManager.getInstance().getHostForTarget(cdbName, cdbType);
      String host = null;

      if (!SsaCommonUtil.isNullOrEmpty(tstInst1)) {
        host = tstInst1.getHost();
        String targetName = null;

        try {
          // get the HAS target name

          targetName = SsaCommonUtil.getHASTarget(EMSecurityContext.getConnection(), host);
          if (SsaCommonUtil.isNullOrEmpty(targetName)) {
          }

          // get the preferred credential
          TargetTypeUtil targetTypeUtil = new TargetTypeUtil(targetName,
              TargetTypeUtil.PREF_CRED_TARGET_TYPE.SIHA_CREDENTIAL);
          EMCredentialReference credRef = targetTypeUtil.getOracleHASCreds();
          EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;

          m_giCredRef = prefCred.getAssociatedNamedCredentialReference(targetName);
        }
        catch (SQLException e) {
          logger.severe("Exception occurred wile fetching the host crdentials for the cluster   \n" + targetName
              + e.getMessage(), e);
        }

      }

      return m_giCredRef;
    }
    catch (TargetException e) {
      logger.severe("Unable to fetch the defsult preferred  credentials  " + e.getMessage(), e);
      throw new ProcedureException("Unable to fetch the credentials for the credential guid . ");
    }
    catch (EMCredentialException e) {
      logger.severe("Unable to fetch the default preferred  credentials  " + e.getMessage(), e);
      throw new ProcedureException("Unable to fetch the credentials for the credential guid . ");
    }

  }


  public static String getStandbyPoolName(String guid, Connection conn)
  {

    CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext
        .getExecutionContext().getEMUser());
    String serviceTemplateGuid = guid;
    RequestContext requestContext = null;
    String standbyPoolName = null;
    ProcedureConfiguration procedureConfiguration = null;
    boolean isContextSetAlready = true;
    try {

      // Loads the template by guid, builds a request context for it and reads its configuration,
      // but only when the executable is DP.
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance()
          .getServiceTemplateManager(CfwContext.getContext());

      ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);

      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();

      requestContext = requestMgr.getRequestContext(svcTemplate, null);

      ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
      Executable exec = svcConfig.getDefinition().getExecutable();

      if (exec.getExecutableType() == ExecutableType.DP) {
        procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();

        try {
          List<String> standbyDetails = SsaDbProvCommonProcedureUtil.getListValue(procedureConfiguration
              .getConfigData(), DBAAS_SSA_STANDBY_DB_DETAILS);

          List<StandbyDetailsBean> standbyList = null;
          // The loop overwrites the name for each bean, so the pool of the last standby entry is
          // returned. A missing variable, a CfwException or a SQLException yields null.
          standbyList = StandbyCommonUtil.getStandbyDetailsBeanList(standbyDetails);
          boolean exists = false;
          for (StandbyDetailsBean bean : standbyList) {
            standbyPoolName = bean.getStandbyPool();
          }
        }
        catch (ProcedureVariableNotFoundException e) {
          StandbyDetailsBean standbyDetailBean = null;
        }
      }

    }
    catch (CfwException e) {
      logger.severe("\n\nExecption while fetching the standbyPoolName " + e.getMessage());
    }
    catch (SQLException e) {
      logger.severe("\n\nExecption while fetching the standbyPoolName " + e.getMessage());
    }

    return standbyPoolName;

  }


  public static String geDataFileLocfromST(String guid, String val, Connection conn)
  {
    CfwContext.setContext(conn, EMExecutionContext.getExecutionContext().getLocale(), EMExecutionContext
        .getExecutionContext().getEMUser());
    String serviceTemplateGuid = guid;
    RequestContext requestContext = null;
    String standbyPoolName = null;
    ProcedureConfiguration procedureConfiguration = null;
    String fileLoc = null;
    boolean isContextSetAlready = true;
    try {

      // Follows the same template and request-context path as getStandbyPoolName.
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance()
          .getServiceTemplateManager(CfwContext.getContext());

      ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);

      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();

      requestContext = requestMgr.getRequestContext(svcTemplate, null);

      ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
      Executable exec = svcConfig.getDefinition().getExecutable();

      if (exec.getExecutableType() == ExecutableType.DP) {
        procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();

        try {
          // Reads val from the inner configuration data. Any exception while reading it is dropped
          // and yields null.
          fileLoc = SsaDbProvCommonProcedureUtil.getVariableValueAsStringFromInnerConfigData(val,
              procedureConfiguration.getConfigData());
        }
        catch (Exception e) {

        }

      }

    }
    catch (CfwException e) {
      logger.severe("\n\nExecption while fetching the standbyPoolName " + e.getMessage());
    }
    catch (SQLException e) {
      logger.severe("\n\nExecption while fetching the standbyPoolName " + e.getMessage());
    }

    return fileLoc;

  }


  public static String expandFileLocation(String origLocation, String candiateString, String targetString)
  {

    String expandedLocation = null;
    // A leading "{name}" is replaced by targetString when name equals candiateString ignoring
    // case. With candidate "oracle_base" and target "/u01/app", "{ORACLE_BASE}/oradata" gives
    // "/u01/app/oradata". Any other shape returns null, and a null origLocation throws
    // NullPointerException.
    Pattern pattern = Pattern.compile("^\\{(.*)\\}(.*)$");
    Matcher matcher = pattern.matcher(origLocation);
    if (matcher.matches()) {
      logger.fine("Pattern matched");
      if (matcher.group(1).equalsIgnoreCase(candiateString)) {
        String restOfDirs = matcher.group(2);
        expandedLocation = targetString + restOfDirs;
        logger.fine("Final =" + expandedLocation);
      }
    }
    return expandedLocation;

  }

  public static String getPropertyValue(String targetName, String targetType, String propertyName) throws Exception
  {
    String propertyValue = null;
    // Null is returned when any argument is null or the target is not found. Lookup failures are
    // rethrown with the property and target names and the original as cause.
    if (null == targetName || null == targetType || null == propertyName)
      return propertyValue;
    TargetInstance target = null;
    try {
      target = SsaDbLifecycleOperationHelper.getTargetInstance(targetName, targetType);
      if (target != null) {
        propertyValue = target.getProperty(propertyName);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new Exception("Exception while fetching the " + propertyName + " property for the target " + targetName, e);
    }
    return propertyValue;
  }

  public static String getServiceTemplateNameFromRequestId(String requestId, Connection connection) throws Exception
  {

    PreparedStatement prepareStatement = null;
    ResultSet rset = null;
    try {
      // Joins the request to its action template and returns the template's internal name.
      // Failures are rethrown as a plain Exception that carries the original message but not the
      // cause.
      String query = "SELECT  ST.INTERNAL_NAME from GP_CFW_SERVICE_TEMPLATES ST, GP_CFW_REQUESTS SR where SR.ACTION_TEMP_GUID = ST.TEMPLATE_GUID and REQUEST_ID = ?";
      prepareStatement = connection.prepareStatement(query);
      prepareStatement.setString(1, requestId);
      rset = prepareStatement.executeQuery();
      rset.next();
      return rset.getString(1);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      throw new Exception("Exception while fetching the  template name" + ex.getMessage());
    }
    finally {
      JDBCUtil.close(connection, prepareStatement, rset);
    }

  }

  public static String getVariableValueFromSTAsString(String guid, String val)
  {
    try {
      // The CFW context uses the security context's repository connection, not a caller's.
      CfwContext.setContext(EMSecurityContext.getConnection(), EMExecutionContext.getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
    }
    catch (SQLException e) {
      logger.severe("\n\nExecption while setting the cfw Context " + e.getMessage());
    }
    String serviceTemplateGuid = guid;
    RequestContext requestContext = null;
    ProcedureConfiguration procedureConfiguration = null;
    String varValue = null;
    boolean isContextSetAlready = true;
    try {

      isContextSetAlready = SsaCommonUtil.setCfwContext();
      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance()
          .getServiceTemplateManager(CfwContext.getContext());

      ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);

      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();

      requestContext = requestMgr.getRequestContext(svcTemplate, null);
      ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
      Executable exec = svcConfig.getDefinition().getExecutable();

      // Returns val from the procedure configuration as a string. The result is null when the
      // executable is not DP or when any step fails; each failure is logged.
      if (exec.getExecutableType() == ExecutableType.DP) {
        procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();
        try {
          varValue = SsaDbProvCommonProcedureUtil.getVariableValueAsString(procedureConfiguration.getConfigData(), val);
        }
        catch (Exception e) {
          logger.severe("\n\nExecption while fetching DP varialbe value " + val + e.getMessage());
        }
      }
    }
    catch (CfwException e) {
      logger.severe("\n\nExecption while fetching DP variable " + e.getMessage());
    }
    catch (SQLException e) {
      logger.severe("\n\nExecption while fetching the DP Variable " + e.getMessage());
    }
    return varValue;
  }

  public static List<StandbyDetailsBean> getDataGaurdTargets(String targetName, String targetType)
  {
    HashMap<StandbyDetailsBean, String> standbyMap = new HashMap<StandbyDetailsBean, String>();
    ArrayList<StandbyDetailsBean> targets = new ArrayList<StandbyDetailsBean>();
    PreparedStatement stmt = null;
    ResultSet rs = null;

    Connection repos = null;
    EMSecurityContext.getSecurityContext();
    try {
      // If no repository connection can be obtained, the failure is logged and an empty list is
      // returned.
      repos = EMSecurityContext.getConnection();
    }
    catch (SQLException e) {
      logger.severe("Error while getting repos connection", e);
      return targets;
    }

    try {
      stmt = repos.prepareStatement(DG_TARGET_DETAILS);

      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      while (rs.next()) {
        StandbyDetailsBean target = new StandbyDetailsBean();
        // Oracle stores unquoted aliases in upper case, so the lower-case aliases oracle_sid and
        // protection_mode in the query are read here as ORACLE_SID and PROTECTION_MODE.
        target.setStandbyName(rs.getString("TARGET_NAME"));
        target.setStandbyTargetType(rs.getString("TARGET_TYPE"));
        target.setStandbySID(rs.getString("ORACLE_SID"));
        target.setStandbyProtectionMode(rs.getString("PROTECTION_MODE"));
        targets.add(target);
      }
    }
    catch (Exception e) {
      // On a query error the rows collected so far are returned, which may be none.
      logger.severe("Error while retrieving Data Gaurd Target Details :", e);
      return targets;
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return targets;

  }

  public static ProcedureConfiguration getProcConfig(String guid)
  {
    ProcedureConfiguration procedureConfiguration = null;
    try {
      CfwContext.setContext(EMSecurityContext.getConnection(), EMExecutionContext.getExecutionContext().getLocale(),
          EMExecutionContext.getExecutionContext().getEMUser());
    }
    catch (SQLException e) {
      logger.severe("\n\nExecption while setitng the cfw Context " + e.getMessage());
    }
    String serviceTemplateGuid = guid;
    RequestContext requestContext = null;
    boolean isContextSetAlready = true;
    try {

      isContextSetAlready = SsaCommonUtil.setCfwContext();
      ServiceTemplateManager svcTemplateMgr = ServiceTemplateManagerFactory.getFactoryInstance()
          .getServiceTemplateManager(CfwContext.getContext());

      ServiceTemplate svcTemplate = svcTemplateMgr.getServiceTemplateDetailsByGuid(serviceTemplateGuid);

      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();

      requestContext = requestMgr.getRequestContext(svcTemplate, null);

      ServiceTemplateConfiguration svcConfig = requestContext.getCurrentRequestDetails().getServiceConfiguration();
      Executable exec = svcConfig.getDefinition().getExecutable();

      // Returns the template's procedure configuration when its executable is DP, else null.
      // Context and lookup errors are logged and also give null.
      if (exec.getExecutableType() == ExecutableType.DP) {
        procedureConfiguration = (ProcedureConfiguration) svcConfig.getConfigDataObject();
      }
    }
    catch (CfwException e) {
      logger.severe("\n\nExecption during procedure configuration " + e.getMessage());
    }
    catch (SQLException e) {
      logger.severe("\n\nExecption during procedure configuration " + e.getMessage());
    }

    return procedureConfiguration;

  }

  public static RemoteOperationResult validateDumpFilesList(String directory, List<String> filenames, String refHost,
      EMCredentialReference hostCredRef)
  {
    RemoteOperationResult result = null;
    try {
      // Runs the File::Find script on refHost and returns the raw result for the caller to compare
      // against filenames. Null or empty filenames give a null script. Remote and credential
      // failures are logged and return null.
      String script = DbaasModelUtil.getExistenceCheckPerlCommand(directory, filenames);
      result = SsaCommonUtil.executeRemoteOperations(refHost, hostCredRef, "%perlbin%/perl", new String[] {}, script,
          false);
      if (result != null) {
        logger.info("Output : " + result.getOutput());
      }
    }
    catch (RemoteOperationException e) {
      logger.severe("Error occured while performing remote operation  " + e.getMessage(), e);
    }
    catch (CommException e) {
      logger.severe("Error occured while performing remote operation  " + e.getMessage(), e);
    }
    catch (EMCredentialException e) {
      logger.severe("Error occured while retrieving the host credentials  " + hostCredRef, e);
    }
    return result;
  }
}
