package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.Locale;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.StageStatusType;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.ui.model.hardware.ChooserData;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Data of one default image on the defaults page: the image and its assignment state, the
 * chosen image, network, staging storage and boot server, and the advanced properties.
 */
public class DefaultImageData
{
  private final BootServerTable     _bootServerTable;
  private final ChooserData         _chooserData;
  private final StagingStorageData  _stagingStorageData;

  private URN                         _urn;
  private String                      _version;
  private String                      _defaultImageDescription;
  private StageStatusType             _stagingStatus;
  private ProvisioningAssignmentState _provAssignState;
  private String                      _ipAddrPrefix;
  private String                      _macAddr;
  private boolean                     _ipAddr;
  private boolean                     _latestVersion;
  private boolean                     _editAdvProperty;
  private Boolean                     _toDisplaySelinux;
  private int                         _numNICs;

  private boolean                     _prefCredential;
  private String                      _stagingUsername;
  private String                      _stagingPassword;
  private String                      _stagingPasswordConfirm;

  private String                      _nfs;
  private String                      _selinux;
  private String                      _oracleHomePath;
  private String                      _postsection;
  private String                      _inittab;
  private String                      _disk;
  private String                      _firewall;
  private String                      _sysctl;
  private String                      _ntp;
  private String                      _nis;
  private String                      _bootProp;
  private String                      _agentInstallRPMPath;
  private String                      _agentInstallLoc;
  private String                      _agentInstallGroup;
  private String                      _agentInstallUser;
  private String                      _enableSudo;

  public DefaultImageData()
  {
    _bootServerTable = new BootServerTable();
    _chooserData = new ChooserData();
    _stagingStorageData = new StagingStorageData();
  }

  /**
   * Sets a configuration property of the image's assignment from its form field; the field
   * names the property ("NAME_..."), as the assignment's property setter keys it.
   */
  public void setParameter(String key, String value, Locale locale) throws LocalizedException
  {
    _provAssignState.getConfigurationProperties().setFromString(key, value);
  }

  public BootServerTable getBootServerTable() { return _bootServerTable; }

  public ChooserData getChooserData() { return _chooserData; }

  public StagingStorageData getStagingStorageData() { return _stagingStorageData; }

  public void setUrn(URN urn) { _urn = urn; }

  public String getVersion() { return _version; }

  public void setVersion(String version) { _version = version; }

  public void setDefaultImageDescription(String description) { _defaultImageDescription = description; }

  public StageStatusType getStagingStatus() { return _stagingStatus; }

  public void setStagingStatus(StageStatusType stagingStatus) { _stagingStatus = stagingStatus; }

  public ProvisioningAssignmentState getProvAssignState() { return _provAssignState; }

  public void setProvAssignState(ProvisioningAssignmentState assignState) { _provAssignState = assignState; }

  public String getIpAddrPrefix() { return _ipAddrPrefix; }

  public void setIpAddrPrefix(String ipAddrPrefix) { _ipAddrPrefix = ipAddrPrefix; }

  public String getMacAddr() { return _macAddr; }

  public void setMacAddr(String macAddr) { _macAddr = macAddr; }

  public void setIPAddr(boolean ipAddr) { _ipAddr = ipAddr; }

  public void setLatestVersion(boolean latestVersion) { _latestVersion = latestVersion; }

  public void setEditAdvProperty(boolean editAdvProperty) { _editAdvProperty = editAdvProperty; }

  public void setToDisplaySelinux(Boolean toDisplaySelinux) { _toDisplaySelinux = toDisplaySelinux; }

  public void setNumNICs(int numNICs) { _numNICs = numNICs; }

  public void setPrefCredential(boolean prefCredential) { _prefCredential = prefCredential; }

  public void setStagingUsername(String stagingUsername) { _stagingUsername = stagingUsername; }

  public void setStagingPassword(String stagingPassword) { _stagingPassword = stagingPassword; }

  public void setStagingPasswordConfirm(String stagingPasswordConfirm) { _stagingPasswordConfirm = stagingPasswordConfirm; }

  public void setNfs(String nfs) { _nfs = nfs; }

  public void setSelinux(String selinux) { _selinux = selinux; }

  public void setOracleHomePath(String oracleHomePath) { _oracleHomePath = oracleHomePath; }

  public void setPostsection(String postsection) { _postsection = postsection; }

  public void setInittab(String inittab) { _inittab = inittab; }

  public void setDisk(String disk) { _disk = disk; }

  public void setFirewall(String firewall) { _firewall = firewall; }

  public void setSysctl(String sysctl) { _sysctl = sysctl; }

  public void setNtp(String ntp) { _ntp = ntp; }

  public void setNis(String nis) { _nis = nis; }

  public void setBootProp(String bootProp) { _bootProp = bootProp; }

  public void setAgentInstallRPMPath(String agentInstallRPMPath) { _agentInstallRPMPath = agentInstallRPMPath; }

  public void setAgentInstallLoc(String agentInstallLoc) { _agentInstallLoc = agentInstallLoc; }

  public void setAgentInstallGroup(String agentInstallGroup) { _agentInstallGroup = agentInstallGroup; }

  public void setAgentInstallUser(String agentInstallUser) { _agentInstallUser = agentInstallUser; }

  public void setEnableSudo(String enableSudo) { _enableSudo = enableSudo; }
}
