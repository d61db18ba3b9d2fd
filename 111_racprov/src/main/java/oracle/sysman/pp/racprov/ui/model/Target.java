package oracle.sysman.pp.racprov.ui.model;

public class Target {
  private Object agentVersion;
  private String platform;
  private String filesToExclude;
  private String oracleHome;
  private String workingDirectory;
  private String selTgtName;
  private String seltgtname;

  public Target(String selTgtName, String seltgtname) {
    this.selTgtName = selTgtName;
    this.seltgtname = seltgtname;
  }

  public Object getAgentVersion() {
    return agentVersion;
  }

  public String getPlatform() {
    return platform;
  }

  public void setAgentVersion(Object agentVersion) {
    this.agentVersion = agentVersion;
  }

  public void setFilesToExclude(String filesToExclude) {
    this.filesToExclude = filesToExclude;
  }

  public void setOracleHome(String oracleHome) {
    this.oracleHome = oracleHome;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public void setWorkingDirectory(String workingDirectory) {
    this.workingDirectory = workingDirectory;
  }
}
