/*
 * Holds the inputs for choosing an installed home as the source: an Oracle home path, a reference
 * host with its credentials segment bean and target wrapper, a working directory, files to
 * exclude, and two header disclosure states. Every member is a plain getter or setter with no
 * checks, so callers must set platform and version themselves. Those two values are what the
 * inherited abstract getters of SrcBasePageDetails report.
 */
package oracle.sysman.pp.common.ui.rac.sourceselection.beans;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBean;

public class InstalledHomeDetails extends SrcBasePageDetails{

  private String oracleHome;

  private TargetUIWrapper tgtUIWrapper;

  private String workingDirectory;
  private String filesToExclude;
  private String refHostName;
  /**
   * Starts as null until a credentials segment is supplied; the getter hands back whatever was
   * set, null included.
   */
  private ProvCommonCredentialsSegBean provHomeSegBean = null;
  /**
   * Both disclosure states are kept as strings rather than booleans, so their values are whatever
   * text the page binds.
   */
  private String refHostDetHdrDisclosed;
  private String refHostCredDisclosed;
  /**
   * Platform and version back the overridden abstract getters, so code holding only a
   * SrcBasePageDetails reads them from here.
   */
  private String platform;
  private String version;
    
  public InstalledHomeDetails()
  {
	  
  }

  public void setOracleHome(String oracleHome) {
    this.oracleHome = oracleHome;
  }

  public String getOracleHome() {
    return oracleHome;
  }

  public void setTgtUIWrapper(TargetUIWrapper tgtUIWrapper) {
    this.tgtUIWrapper = tgtUIWrapper;
  }

  public TargetUIWrapper getTgtUIWrapper() {
    return tgtUIWrapper;
  }

  public void setWorkingDirectory(String workingDirectory) {
    this.workingDirectory = workingDirectory;
  }

  public String getWorkingDirectory() {
    return workingDirectory;
  }

  public void setFilesToExclude(String filesToExclude) {
    this.filesToExclude = filesToExclude;
  }

  public String getFilesToExclude() {
    return filesToExclude;
  }

  public void setRefHostName(String refHostName) {
    this.refHostName = refHostName;
  }

  public String getRefHostName() {
    return refHostName;
  }

  public void setProvHomeSegBean(ProvCommonCredentialsSegBean provHomeSegBean) {
    this.provHomeSegBean = provHomeSegBean;
  }

  public ProvCommonCredentialsSegBean getProvHomeSegBean() {
    return provHomeSegBean;
  }

  public void setRefHostDetHdrDisclosed(String discloseDetails) {
    this.refHostDetHdrDisclosed = discloseDetails;
  }

  public String getRefHostDetHdrDisclosed() {
    return refHostDetHdrDisclosed;
  }

  public void setRefHostCredDisclosed(String discloseDetails) {
    this.refHostCredDisclosed = discloseDetails;
  }

  public String getRefHostCredDisclosed() {
    return refHostCredDisclosed;
  }

  @Override
  public String getPlatform() {
    return platform;
  }

  @Override
  public String getVersion() {
    return version;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
