package oracle.sysman.pp.common.ui.sourceselection.beans;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanNG;

/**
 * Class to encapsulate details of selcted installed home.
 **/
public class InstalledHomeDetails extends SrcBasePageDetails
{

  /**
   * Each field below is a plain holder; no setter checks or copies its argument, so null and empty
   * values pass through unchanged.
   */
  private String oracleHome;
  private TargetUIWrapper tgtUIWrapper;
  private String workingDirectory;
  private String filesToExclude;
  private String refHostName;
  private String platform;
  private String version;
  /**
   * Declared but never read or written here; this class has no accessor for it.
   */
  private boolean isNg;

  /**
   * Only one of the two credential segment beans is expected to be used, depending on whether the
   * NG segment applies; both start out null.
   */
  private ProvCommonCredentialsSegBean provHomeSegBean = null;
  private ProvCommonCredentialsSegBeanNG provHomeSegBeanNG = null;

  /**
   * The disclosure states are kept as strings rather than booleans, so callers compare against
   * their text form.
   */
  private String refHostDetHdrDisclosed;
  private String refHostCredDisclosed;

  /**
   * Set the oracle home selected from the host.
   * @param String value of home selected.
   */
  public void setOracleHome(String oracleHome)
  {
    this.oracleHome = oracleHome;
  }
  /**
   * Gets tehe oracle home selected from the host.
   * @returns String value of home selected.
   */
  public String getOracleHome()
  {
    return oracleHome;
  }
  /**
   * Set the selected target for target selection widget.
   * @param TargetUIWrapper value of target.
   */
  public void setTgtUIWrapper(TargetUIWrapper tgtUIWrapper)
  {
    this.tgtUIWrapper = tgtUIWrapper;
  }
  /**
   * Gets the selected target for target selection widget.
   * @returns TargetUIWrapper containing the target selected.
   */
  public TargetUIWrapper getTgtUIWrapper()
  {
    return tgtUIWrapper;
  }
  /**
   * Sets the working directory of the home.
   * @param String working directory
   */
  public void setWorkingDirectory(String workingDirectory)
  {
    this.workingDirectory = workingDirectory;
  }

  /**
   * Gets the working directory of the home.
   * @returns String value representing working directory
   */
  public String getWorkingDirectory()
  {
    return workingDirectory;
  }
  /**
   * Set the directory and files that needs to be excluded from working directory
   * @param String value of files to exclude.
   */
  public void setFilesToExclude(String filesToExclude)
  {
    this.filesToExclude = filesToExclude;
  }
  /**
   * Gets the Set the directory and files that needs to be excluded from working directory
   * @returns String value of files to exclude.
   */
  public String getFilesToExclude()
  {
    return filesToExclude;
  }
  /** Sets the reference host of stage location
   * @param String - value of reference host
   */
  public void setRefHostName(String refHostName)
  {
    this.refHostName = refHostName;
  }
  /**
   * Gets the reference hostname of stage location.
   * @returns String value representing reference hostname of stage location.
   */
  public String getRefHostName()
  {
    return refHostName;
  }
  /**
   * Set ProvCommonCredentialsSegBean bean for provisioning segment comprising of refhost credentials segment.
   * @param ProvCommonCredentialsSegBean object
   */
  public void setProvHomeSegBean(ProvCommonCredentialsSegBean provHomeSegBean)
  {
    this.provHomeSegBean = provHomeSegBean;
  }

  /**
   * Gets the ProvCommonCredentialsSegBean object.
   * @returns ProvCommonCredentialsSegBean object representing bean .
   */
  public ProvCommonCredentialsSegBean getProvHomeSegBean()
  {
    return provHomeSegBean;
  }

  /**
   * Set ProvCommonCredentialsSegBeanNG bean for provisioning segment comprising of refhost credentials segment.
   * @param ProvCommonCredentialsSegBeanNG object
   */
  public void setProvHomeSegBeanNG(ProvCommonCredentialsSegBeanNG provHomeSegBeanNG)
  {
    this.provHomeSegBeanNG = provHomeSegBeanNG;
  }

  /**
   * Gets the ProvCommonCredentialsSegBeanNG object.
   * @returns ProvCommonCredentialsSegBeanNG object representing bean .
   */
  public ProvCommonCredentialsSegBeanNG getProvHomeSegBeanNG()
  {
    return provHomeSegBeanNG;
  }

  /**
   * Set whether the ref host details header is disclosed
   * @param String - value whether header details branch disclosed or not.
   */
  public void setRefHostDetHdrDisclosed(String discloseDetails)
  {
    this.refHostDetHdrDisclosed = discloseDetails;
  }

  /**
   * Gets whether the ref host details header is disclosed
   * @returns String value representing whether the details header is disclosed or not.
   */
  public String getRefHostDetHdrDisclosed()
  {
    return refHostDetHdrDisclosed;
  }

  /**
   * Set whether to enable ref host credetitals segment
   * @param String - value whether credentials segment branch disclosed or not.
   */
  public void setRefHostCredDisclosed(String discloseDetails)
  {
    this.refHostCredDisclosed = discloseDetails;
  }
  /**
   * Gets whether to enable ref host credetitals segment
   * @returns String value representing host credentials segment is disclosed or not.
   */
  public String getRefHostCredDisclosed()
  {
    return refHostCredDisclosed;
  }

  /**
   * Implements the abstract accessor from SrcBasePageDetails, which the output object uses when
   * the installed home option is selected.
   */
  public String getPlatform()
  {
    return this.platform;
  }

  public String getVersion()
  {
    return this.version;
  }

  /**
   * Platform and version are filled in by the caller; nothing here derives them from the oracle
   * home or the target.
   */
  public void setPlatform(String platform)
  {
    this.platform = platform;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }
}
