/*
 * Holds one target's entries from the target popup form: host and home details, plain and
 * preferred credentials, named-credential choices, and an error message for each input field. The
 * three path setters pass their input through normalizePath, so stored paths lose trailing
 * backslashes and spaces, and a null path is stored as an empty string. Validation code fills the
 * error fields, and clearErrMsgs resets part of them before a fresh check.
 */
package oracle.sysman.pp.common.ui.targetselection.beans;

import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBeanNG;

/**
 * Class is used to hold the data which user enter on Target Popup page screen. It will hold all the
 * valid input values entered by the user and when user submit the page this data will be used for
 * displaying the target
 * 
 */
public class TargetDataBean
{

  /**
   * Values typed by the user; only the Oracle home, Oracle base and working directory fields are
   * normalized on the way in, the rest are stored exactly as given.
   */
  private String hostName;
  private String oracleHomeLoc;
  private String oracleBaseLoc;
  private String oracleHomeName;
  private String customHostName;
  private String userName;
  private String password;
  private String workingDir;
  private String agentUserName;
  private String agentPasswd;

  /**
   * Preferred-credential counterparts of the user and agent login fields; plain pass-through
   * properties with no link to the fields above.
   */
  private String prefUserName;
  private String prefPassword;
  private String prefAgentUserName;
  private String prefAgentPassword;

  /**
   * Error Messages
   */
  private String orclUsrErrMsg = null;
  private String orclPwdMsg = null;
  private String orclBaseErrMsg = null;
  private String orclHomeErrMsg = null;
  private String workDirErrMsg = null;
  private String agentUsrErrMsg = null;
  private String agentPwdErrMsg = null;

  /**
   * These two messages start as null but are not reset by clearErrMsgs, so a caller that reuses
   * the bean must clear them with their setters.
   */
  private String orclHomeNameErrMsg = null;
  private String custHostNameErrMsg = null;
  
  /**
   * Starts false for every new bean; only setTgtAddedByStageLoc changes it.
   */
  private boolean tgtAddedByStageLoc=false;

  /**
   * Both lists are stored and returned by reference, so changes the caller makes to a list after
   * setting it are seen through the getters; both are null until set.
   */
  private List<String> prefCredSets;
  private List<ProvCommonCredentialsDataBeanNG> nameCredList;

  private String prefAgentCred;
  private String prefOHCred;
  private String agentCred;
  private String oHCred;

  /**
   * rootUsrErrMsg has no initializer and, like the two messages above, is left alone by
   * clearErrMsgs.
   */
  private String prefRootCred;
  private String rootCred;
  private String rootUsrErrMsg;

  public TargetDataBean()
  {
    super();
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public String getHostName()
  {
    return hostName;
  }

  /**
   * Stores the normalized path, so after this call the getter returns a non-null string even for
   * null input; before any call it returns null.
   */
  public void setOracleHomeLoc(String oracleHomeLoc)
  {
    this.oracleHomeLoc = normalizePath(oracleHomeLoc);
  }

  public String getOracleHomeLoc()
  {
    return oracleHomeLoc;
  }

  public void setOracleBaseLoc(String oracleBaseLoc)
  {
    this.oracleBaseLoc = normalizePath(oracleBaseLoc);
  }

  public String getOracleBaseLoc()
  {
    return oracleBaseLoc;
  }

  public void setOracleHomeName(String oracleHomeName)
  {
    this.oracleHomeName = oracleHomeName;
  }

  public String getOracleHomeName()
  {
    return oracleHomeName;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public String getUserName()
  {
    return userName;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public String getPassword()
  {
    return password;
  }

  /**
   * Same normalization as the home and base paths: "/tmp/work " is stored as "/tmp/work".
   */
  public void setWorkingDir(String workingDir)
  {
    this.workingDir = normalizePath(workingDir);
  }

  public String getWorkingDir()
  {
    return workingDir;
  }

  public void setAgentUserName(String agentUserName)
  {
    this.agentUserName = agentUserName;
  }

  public String getAgentUserName()
  {
    return agentUserName;
  }

  public void setAgentPasswd(String agentPasswd)
  {
    this.agentPasswd = agentPasswd;
  }

  public String getAgentPasswd()
  {
    return agentPasswd;
  }

  public String getAgentPwdErrMsg()
  {
    return agentPwdErrMsg;
  }

  public void setAgentPwdErrMsg(String agentPwdErrMsg)
  {
    this.agentPwdErrMsg = agentPwdErrMsg;
  }

  public String getAgentUsrErrMsg()
  {
    return agentUsrErrMsg;
  }

  public void setAgentUsrErrMsg(String agentUsrErrMsg)
  {
    this.agentUsrErrMsg = agentUsrErrMsg;
  }

  public String getOrclBaseErrMsg()
  {
    return orclBaseErrMsg;
  }

  public void setOrclBaseErrMsg(String orclBaseErrMsg)
  {
    this.orclBaseErrMsg = orclBaseErrMsg;
  }

  public String getOrclHomeErrMsg()
  {
    return orclHomeErrMsg;
  }

  public void setOrclHomeErrMsg(String orclHomeErrMsg)
  {
    this.orclHomeErrMsg = orclHomeErrMsg;
  }

  public String getOrclPwdMsg()
  {
    return orclPwdMsg;
  }

  public void setOrclPwdMsg(String orclPwdMsg)
  {
    this.orclPwdMsg = orclPwdMsg;
  }

  public String getOrclUsrErrMsg()
  {
    return orclUsrErrMsg;
  }

  public void setOrclUsrErrMsg(String orclUsrErrMsg)
  {
    this.orclUsrErrMsg = orclUsrErrMsg;
  }

  public String getWorkDirErrMsg()
  {
    return workDirErrMsg;
  }

  public void setWorkDirErrMsg(String workDirErrMsg)
  {
    this.workDirErrMsg = workDirErrMsg;
  }

  /**
   * Resets seven of the ten error messages to null; orclHomeNameErrMsg, custHostNameErrMsg and
   * rootUsrErrMsg keep their values.
   */
  public void clearErrMsgs()
  {
    orclUsrErrMsg = null;
    orclPwdMsg = null;
    orclBaseErrMsg = null;
    orclHomeErrMsg = null;
    workDirErrMsg = null;
    agentUsrErrMsg = null;
    agentPwdErrMsg = null;
  }

  public String getCustomHostName()
  {
    return customHostName;
  }

  public void setCustomHostName(String customHostName)
  {
    this.customHostName = customHostName;
  }

  public String getCustHostNameErrMsg()
  {
    return custHostNameErrMsg;
  }

  public void setCustHostNameErrMsg(String custHostNameErrMsg)
  {
    this.custHostNameErrMsg = custHostNameErrMsg;
  }

  public String getOrclHomeNameErrMsg()
  {
    return orclHomeNameErrMsg;
  }

  public void setOrclHomeNameErrMsg(String orclHomeNameErrMsg)
  {
    this.orclHomeNameErrMsg = orclHomeNameErrMsg;
  }

  public boolean isTgtAddedByStageLoc()
  {
    return tgtAddedByStageLoc;
  }

  public void setTgtAddedByStageLoc(boolean tgtAddedByStageLoc)
  {
    this.tgtAddedByStageLoc = tgtAddedByStageLoc;
  }

  public String getPrefUserName()
  {
    return prefUserName;
  }

  public void setPrefUserName(String prefUserName)
  {
    this.prefUserName = prefUserName;
  }

  public String getPrefPassword()
  {
    return prefPassword;
  }

  public void setPrefPassword(String prefPassword)
  {
    this.prefPassword = prefPassword;
  }

  public void setPrefAgentUserName(String prefAgentUserName)
  {
    this.prefAgentUserName = prefAgentUserName;
  }

  public String getPrefAgentUserName()
  {
    return prefAgentUserName;
  }

  public void setPrefAgentPassword(String prefAgentPassword)
  {
    this.prefAgentPassword = prefAgentPassword;
  }

  public String getPrefAgentPassword()
  {
    return prefAgentPassword;
  }

  // strips trailing backslashes and spaces from the path; null becomes ""
  public String normalizePath(String pathLocation)
  {
    String normalizedPath = null;
    if (null == pathLocation)
    {
      return "";
    }
    // Walks back from the last character while it is a backslash or a space; for "/u01/app \" (ten
    // characters) the pointer moves from 9 past the backslash and the space and stops at 7, giving
    // "/u01/app". Forward slashes and leading spaces are kept.
    int pointer = pathLocation.length() - 1;

    while (pointer >= 0
        && (pathLocation.charAt(pointer) == '\\' || pathLocation.charAt(pointer) == ' '))
    {
      pointer--;
    }

    // If every character was trimmed the pointer ends at -1 and substring(0, 0) yields an empty
    // string; an empty input also yields an empty string without entering the loop.
    normalizedPath = pathLocation.substring(0, pointer + 1);
    return normalizedPath;
  }

  public void setPrefCredSets(List<String> prefCredSets)
  {
    this.prefCredSets = prefCredSets;
  }

  public List<String> getPrefCredSets()
  {
    return prefCredSets;
  }

  public void setNameCredList(List<ProvCommonCredentialsDataBeanNG> nameCredList)
  {
    this.nameCredList = nameCredList;
  }

  public List<ProvCommonCredentialsDataBeanNG> getNameCredList()
  {
    return nameCredList;
  }

  public void setPrefAgentCred(String prefAgentCred)
  {
    this.prefAgentCred = prefAgentCred;
  }

  public String getPrefAgentCred()
  {
    return prefAgentCred;
  }

  public void setPrefOHCred(String prefOHCred)
  {
    this.prefOHCred = prefOHCred;
  }

  public String getPrefOHCred()
  {
    return prefOHCred;
  }

  public void setAgentCred(String agentCred)
  {
    this.agentCred = agentCred;
  }

  public String getAgentCred()
  {
    return agentCred;
  }

  public void setOHCred(String oHCred)
  {
    this.oHCred = oHCred;
  }

  public String getOHCred()
  {
    return oHCred;
  }

  public void setPrefRootCred(String prefRootCred)
  {
    this.prefRootCred = prefRootCred;
  }

  public String getPrefRootCred()
  {
    return prefRootCred;
  }

  public void setRootCred(String rootCred)
  {
    this.rootCred = rootCred;
  }

  public String getRootCred()
  {
    return rootCred;
  }

  public String getRootUsrErrMsg()
  {
    return rootUsrErrMsg;
  }

  public void setRootUsrErrMsg(String rootUsrErrMsg)
  {
    this.rootUsrErrMsg = rootUsrErrMsg;
  }

}
