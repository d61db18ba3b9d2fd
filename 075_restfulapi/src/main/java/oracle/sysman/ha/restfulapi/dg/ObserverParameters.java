package oracle.sysman.ha.restfulapi.dg;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

public class ObserverParameters {
  private Object hostCredName;
  private EMCredentialReference hostCredRef;
  private String hostName;
  private String hostWalletCredName;
  private EMCredentialReference hostWalletCredRef;
  private String isMaster;
  private String logFile;
  private String name;
  private String oracleHome;
  private String runTimeDataFile;

  public Object getHostCredName() {
    return hostCredName;
  }

  public EMCredentialReference getHostCredRef() {
    return hostCredRef;
  }

  public String getHostName() {
    return hostName;
  }

  public String getHostWalletCredName() {
    return hostWalletCredName;
  }

  public EMCredentialReference getHostWalletCredRef() {
    return hostWalletCredRef;
  }

  public String getIsMaster() {
    return isMaster;
  }

  public String getLogFile() {
    return logFile;
  }

  public String getName() {
    return name;
  }

  public String getOracleHome() {
    return oracleHome;
  }

  public String getRunTimeDataFile() {
    return runTimeDataFile;
  }

  public void setHostCredRef(EMCredentialReference hostCredRef) {
    this.hostCredRef = hostCredRef;
  }

  public void setHostWalletCredRef(EMCredentialReference hostWalletCredRef) {
    this.hostWalletCredRef = hostWalletCredRef;
  }
}
