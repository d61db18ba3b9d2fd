/*
 * Declares the contract for one provisioning assignment. It exposes identity and audit data (URN,
 * label, user, start and last-modified times), type, subtype and status, and the URNs of the
 * image, network profile, boot, DHCP and staging resources it uses. Configuration comes back as a
 * property dictionary of types plus two property getters, one plain and one secure. Lifecycle
 * calls cancel, delete, start provisioning or record success, and editing goes through a separate
 * ProvisioningAssignmentState. Only the methods that declare AssignmentException can fail with a
 * checked exception, and the simple getters cannot.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.Date;

import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;

public interface ProvisioningAssignment
{
  public URN getUrn();

  public String getLabel();

  public String getDescription();

  public String getUsername();

  public Date getStartTime();

  /**
   * Returns the property types as a PropertyDictionary, separate from the values that the two
   * getters below return.
   */
  public PropertyDictionary getConfigurationPropertiesTypes() throws AssignmentException;

  public PropertyGetter getConfigurationProperties() throws AssignmentException;

  /**
   * Secure configuration values come through their own getter rather than being mixed into the
   * plain configuration properties.
   */
  public PropertyGetter getSecureConfigurationProperties() throws AssignmentException;

  public Date getLastModifiedTime();

  public ProvisioningAssignmentType getAssignmentType();

  public ProvisioningAssignmentSubtype getAssignmentSubtype();

  public ProvisionStatusType getStatus();

  public OperationStatus[] getOperationHistory() throws AssignmentException;

  public boolean isReady() throws AssignmentException;
  
  /**
   * Editing goes through a separate ProvisioningAssignmentState object rather than through setters
   * on this interface, which has none.
   */
  public ProvisioningAssignmentState getEditableAssignment() throws AssignmentException;

  public void cancelAssignment() throws AssignmentException;

  public void deleteAssignment() throws AssignmentException;

  public void initiateProvisioning() throws AssignmentException;

  /**
   * Unlike the no-argument form, this overload takes an operation name and returns a String.
   */
  public String initiateProvisioning(String operation) throws AssignmentException;
  
  public void updateStatusOnSuccess() throws AssignmentException;

  public URN[] getProvisioningTargets() throws AssignmentException;

  /**
   * Hardware targets are returned as a separate URN array from the general provisioning targets
   * above.
   */
  public URN[] getProvisioningHWTargets() throws AssignmentException;

  public URN getImageUrn();

  public URN getNetworkProfileUrn();

  public URN getBootServerUrn();

  public URN getDhcpServerUrn();

  public boolean getPreventReImageChoice();

  public String getPatchGroupName();

  public String getMonitoringTemplateName();

  public URN getStagingStorageUrn();

  public String getStagingUsername();

  public String getStagingPassword();
  
  public URN getDependentOnAssignmentUrn();
  
  public String getNFS();
  
  public String getSYSCTL();
  
  public String getFIREWALL();
  
  public String getNTP();

  public String getNIS();

  public String getAgentInstallUser();
  
  public String getAgentInstallGroup();
  
  public String getAgentInstallLoc();
  
  public String getAgentInstallRPMPath();
  
  public String getEnableSudo();

  public String getBootProp();
  
  public String getINITTAB();
  
  public String getDisk();
  
  public String getPOSTSECTION();
  
  public String getOracleHomePath();
  
  public String getSELINUX();
  
  /**
   * The NIC count is the only int-valued getter, while the configuration getters above all return
   * String.
   */
  public int getNumNICs();

}
