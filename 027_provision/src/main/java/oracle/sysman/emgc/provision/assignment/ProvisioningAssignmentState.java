/*
 * Holds an editable snapshot of a provisioning assignment. It covers identity, label, status,
 * configuration properties with their type dictionary, the target list with per-target property
 * setters, staging, boot and network references, and Linux install settings such as firewall,
 * SELinux, NIC count and a post-install script. One of three constructors fills it: install
 * defaults for a new assignment, values taken from an existing ProvisioningAssignment with target
 * and server fields cleared, or a copy of another state. Callers then adjust it through setters;
 * setConfigurationProperties empties the per-target map, so per-target setters must be added after
 * it.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.util.LocalizedRuntimeException;

import org.apache.log4j.Category;

/**
 * Abstract, so instances come only from subclasses through the protected constructors below.
 */
abstract public class ProvisioningAssignmentState implements Cloneable
{
  /**
   * Builds state for a new assignment with install defaults: one NIC booting from eth0, SELinux
   * and firewall disabled, agent user oraem in group dba under /usr/lib/oracle, sudo off and
   * subtype CREATE. Fields not set here, such as _nis, _status and _assignmentType, stay null. The
   * per-target map starts empty, so setTargetSpecificProperties works at once.
   */
  protected ProvisioningAssignmentState() throws AssignmentException
  {
    _urn = null;
    _targetUrns = null;
    _targetSpecificProperties = new HashMap();
    _dictionary = null;
    _properties = null;

    _allowToSetTargetFlag = true;

    _label = null;
    _description = null;

    _nfs = null;
    _firewall = "firewall --disabled";
    _sysctl = null;
    _ntp = null;
    _agent_install_user = "oraem";
    _agent_install_group = "dba";
    _agent_install_loc = "/usr/lib/oracle"; 
    // The RPM path here and the Oracle home path below default to empty strings, not null.
    _agent_install_rpm_path = "";
    // The sudo choice is kept as the text "false", not a boolean, and setEnableSudo accepts any
    // string.
    _enable_sudo = "false";
    _inittab = null;
    _oracle_home_path = ""; 
    _disk = null;
    // The default post-install section is a shell template in which every non-blank line starts
    // with "#", so it runs nothing until commands are pasted or uncommented.
    _postsection = 
    "# -----------------------------------------------------------------------\n"	+
    "# Any System level commands\n"							+
    "# -----------------------------------------------------------------------\n"	+
    "# Example Disabling the firewall\n"						+
    "# chkconfig --del iptables\n" 							+
    "\n"													+
    "# -----------------------------------------------------------------------\n"	+
    "# Creating Users and Groups\n"								+
    "# -----------------------------------------------------------------------\n"	+
    "# Sample for creating a group called dba\n"					+
    "# groupadd dba -g 1000\n"								+
    "\n"													+
    "# Sample for creating a user called oracle.\n"				+
    "# The password provided is generated using a command like\n"		+
    "# perl -e 'print crypt(\"welcome1\", \"Xa\")\n"				+
    "# where welcome1 is the desired password\n"					+
    "# useradd -g dba -p XaEe2.h7j0qWs -u 1001 oracle\n"				+
    "\n"													+
    "# Sample for making an entry in sudoers file for a user\n"			+
    "# echo \"oracle ALL=(ALL) ALL\" >> /etc/sudoers\n"			+
    "\n"													+
    "# -----------------------------------------------------------------------\n"	+
    "# Paste any shell commands\n"								+
    "# -----------------------------------------------------------------------\n"      ;
    _selinux = "disabled";
    _numnics = 1;
    _boot_prop = "eth0";


    _assignmentSubtype = ProvisioningAssignmentSubtype.CREATE;
  }

  /**
   * Takes identity, status, times, dictionary, install settings, type and subtype from an existing
   * assignment. Target list, staging, image, network, boot and DHCP references, patch group,
   * monitoring template, suite link and dependency are cleared instead. A null assignment throws
   * NullPointerException with the message "assignment".
   */
  protected ProvisioningAssignmentState(ProvisioningAssignment assignment)
    throws AssignmentException
  {
    if (null == assignment)
      throw new NullPointerException("assignment");

    _urn = assignment.getUrn();
    _label = assignment.getLabel();
    _description = assignment.getDescription();
    _status = assignment.getStatus();
    _dictionary = assignment.getConfigurationPropertiesTypes();
    _startTime = assignment.getStartTime();
    _lastModifiedTime = assignment.getLastModifiedTime();
    _username = assignment.getUsername();
    _nfs = assignment.getNFS();
    _firewall = assignment.getFIREWALL();
    _sysctl = assignment.getSYSCTL();
    _ntp = assignment.getNTP();
    _inittab = assignment.getINITTAB();
    _numnics = assignment.getNumNICs();
    _disk = assignment.getDisk();
    _postsection = assignment.getPOSTSECTION();
    _oracle_home_path = assignment.getOracleHomePath();
    _selinux = assignment.getSELINUX();
    _nis = assignment.getNIS();
    _agent_install_user = assignment.getAgentInstallUser();
    _agent_install_group = assignment.getAgentInstallGroup();
    _agent_install_loc = assignment.getAgentInstallLoc();
    _agent_install_rpm_path = assignment.getAgentInstallRPMPath();
    _enable_sudo = assignment.getEnableSudo();
    _boot_prop = assignment.getBootProp();

    // Deep-copies the properties so edits here leave the assignment's own set untouched. A null
    // set stays null, and a PropertyException from copying is rethrown as AssignmentException.
    try {
      _properties = (null == assignment.getConfigurationProperties())
        ? null : assignment.getConfigurationProperties().getDeepCopy();
    }
    catch (PropertyException err) {
      throw new AssignmentException(err);
    }
    _assignmentType = assignment.getAssignmentType();
    _assignmentSubtype = assignment.getAssignmentSubtype();
    _assignmentStates = null;

    // ignored
    _stagingStorageUrn = null;
    _stageUsername = null;
    _stagePassword = null;
    _imageUrn = null;
    _targetUrns = null;
    // A new empty map, so no per-target setters carry over from the assignment.
    _targetSpecificProperties = new HashMap();
    _networkProfileUrn = null;
    _rebootAfterInstall = null;
    _allowToSetTargetFlag = false;
    _bootServerUrn = null;
    _dhcpServerUrn = null;
    _patchGroupName = null;
    _monitoringTemplateName = null;
    _suiteAssignmentUrn = null;
    _resetTime = 0L;
    _preventReImage = false;
    _dependent_on_assignmentUrn = null;
  }

  /**
   * Copies another state field by field. The dictionary is cloned and the properties deep-copied,
   * but the target URN array, the per-target map and the child state array are the same objects in
   * both states. For example, setTargetSpecificProperties on the copy also adds the entry to the
   * original, and setConfigurationProperties on either clears the map for both. The parent state
   * is not copied and stays null; a null argument throws NullPointerException.
   */
  protected ProvisioningAssignmentState(ProvisioningAssignmentState other)
  {
    if (null == other)
      throw new NullPointerException("ProvisioningAssignmentState");

    _urn                = other._urn;
    _label              = other._label;
    _description        = other._description;
    _status             = other._status;
    _targetUrns         = other._targetUrns;
    _targetSpecificProperties = other._targetSpecificProperties;
    // The dictionary is cloned when other holds one; a null dictionary stays null.
    _dictionary         = (null == other._dictionary)
      ? null : (PropertyDictionary)other._dictionary.clone();
    _stagingStorageUrn  = other._stagingStorageUrn;
    _stageUsername      = other._stageUsername;
    _stagePassword      = other._stagePassword;
    _imageUrn           = other._imageUrn;
    _networkProfileUrn  = other._networkProfileUrn;
    _startTime          = other._startTime;
    _username = other._username;
    _lastModifiedTime = other._lastModifiedTime;

    _allowToSetTargetFlag = false;

    // Wrapped in the unchecked LocalizedRuntimeException because this constructor declares no
    // checked exception. When other has no properties, _properties keeps its default null.
    if (null != other._properties)
    {
      try { _properties = other._properties.getDeepCopy(); }
      catch (PropertyException err)
      { throw new LocalizedRuntimeException(err); }
    }

    _assignmentType = other._assignmentType;
    _assignmentSubtype = other._assignmentSubtype;
    _assignmentStates = other._assignmentStates;
 
    _rebootAfterInstall = other._rebootAfterInstall;
    _bootServerUrn = other._bootServerUrn;
    _dhcpServerUrn = other._dhcpServerUrn;
    _patchGroupName = other._patchGroupName;
    _monitoringTemplateName = other._monitoringTemplateName;
    _suiteAssignmentUrn = other._suiteAssignmentUrn;
    _resetTime = other._resetTime;
    _preventReImage = other._preventReImage;
    _dependent_on_assignmentUrn = other._dependent_on_assignmentUrn;

    _nfs = other._nfs;
    _firewall = other._firewall;
    _sysctl = other._sysctl;
    _ntp = other._ntp;
    _agent_install_user = other._agent_install_user;
    _agent_install_group = other._agent_install_group;
    _agent_install_loc = other._agent_install_loc;
    _agent_install_rpm_path = other._agent_install_rpm_path;
    _boot_prop = other._boot_prop;
    _enable_sudo = other._enable_sudo;
    _inittab = other._inittab;
    _numnics = other._numnics;
    _disk = other._disk;
    _postsection = other._postsection;
    _selinux = other._selinux;
    _oracle_home_path = other._oracle_home_path;
    _nis = other._nis;
  }

  public URN getUrn()                { return _urn; }
  public String getLabel()           { return _label; }
  public String getDescription()     { return _description; }

  public PropertyDictionary getConfigurationPropertiesTypes() throws AssignmentException 
                                     { return _dictionary; }

  public ProvisioningAssignmentType getAssignmentType() { return _assignmentType; }
  public ProvisioningAssignmentSubtype getAssignmentSubtype() { return _assignmentSubtype; }


  /**
   * These getters return stored values unchanged. After the no-argument constructor, _nfs,
   * _sysctl, _ntp, _inittab, _disk and _nis are null.
   */
  public String getNFS(){return _nfs;}
  public String getFIREWALL(){return _firewall;}
  public String getSYSCTL(){return _sysctl;}
  public String getNTP(){return _ntp;}
  public String getSELINUX(){return _selinux;}
  public String getPOSTSECTION(){return _postsection;}
  public String getOracleHomePath(){return _oracle_home_path;}
  public String getINITTAB(){return _inittab;}
  public String getDisk(){return _disk;}
  public String getNIS(){return _nis;}
  public String getEnableSudo(){return _enable_sudo;}
  public String getAgentInstallUser(){return _agent_install_user;}
  public String getAgentInstallGroup(){return _agent_install_group;}
  public String getAgentInstallLoc(){return _agent_install_loc;}
  public String getAgentInstallRPMPath(){return _agent_install_rpm_path;}
  public int getNumNICs(){return _numnics;}
  public String getBootProp(){return _boot_prop;}
  
 
  public ProvisionStatusType getStatus() { return _status; }
  public URN getStagingStorageUrn() { return _stagingStorageUrn; }
  public String getStagingUsername()  { return _stageUsername; }
  public String getStagingPassword()  { return _stagePassword; }
  public String getUsername() { return _username; }
  public boolean getRebootAfterInstall() { return (null == _rebootAfterInstall) ? false : _rebootAfterInstall.booleanValue(); }
  public Date getStartTime() { return _startTime; }
  public Date getLastModifiedTime() { return _lastModifiedTime; }
  public URN getImageUrn() { return _imageUrn; }
  /**
   * Returns the stored array itself, not a copy.
   */
  public URN[] getProvisioningTargets() { return _targetUrns; }
  /**
   * Returns null when the URN is null, the map is null or no setter was stored for that URN;
   * otherwise returns the setter stored by setTargetSpecificProperties.
   */
  public PropertySetter getTargetSpecificProperties(URN targetUrn) throws AssignmentException { return ((targetUrn != null) && (_targetSpecificProperties != null)) ? (PropertySetter)_targetSpecificProperties.get(targetUrn) : null;  }
  public URN getNetworkProfileUrn() { return _networkProfileUrn; }
  public PropertySetter getConfigurationProperties() throws AssignmentException { return _properties; }
  public ProvisioningAssignmentState[] getChildAssignmentStates() { return _assignmentStates; }
  /**
   * _parentAssignmentState is never assigned in this class, so this returns null unless a subclass
   * sets the field.
   */
  public ProvisioningAssignmentState getParentAssignmentState() { return _parentAssignmentState; }
  public URN getBootServerUrn() { return _bootServerUrn; }
  public URN getDhcpServerUrn() { return _dhcpServerUrn; }
  public String getPatchGroupName() { return _patchGroupName; }
  public String getMonitoringTemplateName() { return _monitoringTemplateName; }
  public URN getSuiteAssignmentUrn() { return _suiteAssignmentUrn; }
  public long getTargetResetTime() { return _resetTime; }
  public boolean getPreventReImageChoice() { return _preventReImage; }
  public URN getDependentOnAssignmentUrn() { return _dependent_on_assignmentUrn; }

  /**
   * These setters store the value as given, with no checks: null and empty strings are accepted,
   * and setNumNICs accepts zero or negative counts.
   */
  public void setNFS(String nfs) throws AssignmentException { _nfs = nfs;}
  public void setFIREWALL(String firewall) throws AssignmentException { _firewall = firewall;}
  public void setSYSCTL(String sysctl) throws AssignmentException { _sysctl = sysctl;}
  public void setNTP(String ntp) throws AssignmentException { _ntp = ntp;}
  public void setSELINUX(String selinux) throws AssignmentException { _selinux = selinux;}
  public void setOracleHomePath(String oracle_home_path) throws AssignmentException { _oracle_home_path = oracle_home_path;}
  public void setPOSTSECTION(String postsection) throws AssignmentException { _postsection = postsection;}
  public void setINITTAB(String inittab) throws AssignmentException { _inittab = inittab;}
  public void setDisk(String disk) throws AssignmentException { _disk = disk;}
  public void setNIS(String nis) throws AssignmentException { _nis = nis;}
  public void setEnableSudo(String val) throws AssignmentException { _enable_sudo = val;}
  public void setAgentInstallUser(String usr) throws AssignmentException { _agent_install_user = usr;}
  public void setAgentInstallGroup(String group) throws AssignmentException { _agent_install_group = group;}
  public void setAgentInstallLoc(String loc) throws AssignmentException { _agent_install_loc = loc;}
  public void setAgentInstallRPMPath(String path) throws AssignmentException { _agent_install_rpm_path = path;}
  public void setBootProp(String prop) throws AssignmentException { _boot_prop = prop;}
  public void setNumNICs(int numNICs) throws AssignmentException { _numnics = numNICs;}

  public void setLabel(String label) {_label = label;}
  public void setDescription(String description) {_description = description;}
 
  public void setAssignmentSubtype(ProvisioningAssignmentSubtype assignmentSubtype) {_assignmentSubtype = assignmentSubtype;}

  public void setNetworkProfileUrn(URN networkProfileUrn) throws AssignmentException { _networkProfileUrn = networkProfileUrn; }
  public void setBootServerUrn(URN bootServerUrn) throws AssignmentException { _bootServerUrn = bootServerUrn; }
  public void setDhcpServerUrn(URN dhcpServerUrn) throws AssignmentException { _dhcpServerUrn = dhcpServerUrn; }
  public void setPatchGroupName(String patchGroupName) throws AssignmentException { _patchGroupName = patchGroupName; }
  public void setMonitoringTemplateName(String monitoringTemplateName) throws AssignmentException { _monitoringTemplateName = monitoringTemplateName; }
  public void setStagingStorageUrn(URN storageUrn) throws AssignmentException { _stagingStorageUrn = storageUrn; }
  public void setStagingUsername(String username) { _stageUsername = username; }
  public void setStagingPassword(String password) { _stagePassword = password; }
  public void setRebootAfterInstall(boolean reboot) { _rebootAfterInstall = reboot ? Boolean.TRUE : Boolean.FALSE; }
  public void setUsername(String username) { _username = username; }
  public void setStartTime(Date startTime) { _startTime = startTime; }
  public void setTargetResetTime(long resetTime) { _resetTime = resetTime; }
  public void setPreventReImageChoice(boolean preventReImage) { _preventReImage = preventReImage; }

  /**
   * Replacing the properties empties the per-target map, so call this before
   * setTargetSpecificProperties; calling it afterwards discards those setters. A null argument
   * leaves the state with no configuration properties.
   */
  public void setConfigurationProperties(PropertySetter properties)
  {
    _properties = properties;

    _targetSpecificProperties.clear();
  }

  /**
   * A null URN or null setter is silently ignored. Storing for a URN already present replaces the
   * earlier setter.
   */
  public void setTargetSpecificProperties(URN targetUrn, PropertySetter propertySetter)
  {
    if ((targetUrn != null) && (propertySetter != null))
      _targetSpecificProperties.put(targetUrn, propertySetter);
  }

  /**
   * Adopts only the last-modified time carried by the stale-data exception; no other field
   * changes. A null exception throws NullPointerException.
   */
  public void proceedWithUpdate(StaleDataException exception)
  {
    Date lastModifiedTime = exception.getLastModifiedTime();

    _lastModifiedTime = lastModifiedTime;
  }

  /**
   * Stores the array reference without copying; a null array clears the target list.
   */
  public void setProvisioningTargets(URN[] targetUrns) throws AssignmentException
  {
    _targetUrns = targetUrns;
  }

  protected URN _urn;
  protected String _label;
  protected String _description;
  protected ProvisionStatusType _status;
  protected URN[] _targetUrns;
  /**
   * Keys are target URNs and values are PropertySetter objects. The map is raw, so only
   * setTargetSpecificProperties and the cast in getTargetSpecificProperties keep those types.
   */
  protected HashMap _targetSpecificProperties;
  protected PropertyDictionary _dictionary;
  protected URN _stagingStorageUrn;
  protected String _stageUsername;
  protected String _stagePassword;
  protected URN _imageUrn;
  protected URN _networkProfileUrn;
  protected Date _startTime;
  protected String _username;
  protected PropertySetter _properties;
  protected Date _lastModifiedTime;
  
  protected String _nfs;
  protected String _sysctl;
  protected String _firewall;
  protected String _selinux;
  protected String _inittab;
  protected String _disk;
  protected String _postsection;
  protected String _oracle_home_path;
  protected String _ntp;
  protected String _nis;
  protected String _enable_sudo;
  protected String _agent_install_user;
  protected String _agent_install_group;
  protected String _agent_install_loc;
  protected String _agent_install_rpm_path;
  protected int _numnics;
  protected String _boot_prop;
  
  protected ProvisioningAssignmentType _assignmentType;
  protected ProvisioningAssignmentSubtype _assignmentSubtype;
  protected ProvisioningAssignmentState[] _assignmentStates;
  protected ProvisioningAssignmentState _parentAssignmentState;

  protected String[] _availablePropertyNames = { "NAME_BootServerHostname", "NAME_BootServerPath",
                                                 "NAME_DhcpServerHostname", "NAME_DhcpServerPath", "NAME_StageBaseUrl" };

  /**
   * True here and after the no-argument constructor; the other two constructors set it false.
   */
  protected boolean _allowToSetTargetFlag = true;

  protected URN _bootServerUrn;
  protected URN _dhcpServerUrn;
  protected String _patchGroupName;
  protected String _monitoringTemplateName;
  protected URN _dependent_on_assignmentUrn;
  protected URN _suiteAssignmentUrn;
  protected long _resetTime;
  protected boolean _preventReImage;
  /**
   * A Boolean rather than a boolean, so "never chosen" (null) differs from false.
   * getRebootAfterInstall reads null as false, and setRebootAfterInstall always stores a non-null
   * constant.
   */
  protected Boolean _rebootAfterInstall;

  private static final Category s_log = Category.getInstance("em.linux_provision");
}
