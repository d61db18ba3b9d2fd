/*
 * Extends an assignment with image details: plain and secure per-target property getters, network
 * profile, boot server, suite assignment URN, reboot choice and target reset time. It also adds
 * status updates for staging start, for staging progress as finished out of total, and for failure
 * with a resource key and parameters.
 */
package oracle.sysman.emgc.provision.assignment;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.util.ResourceKey;

public interface ProvisioningImageAssignment extends ProvisioningAssignment
{
  public PropertyGetter getTargetSpecificProperties(URN urn)
    throws AssignmentException;

  public PropertyGetter getTargetSpecificSecureProperties(URN urn)
    throws AssignmentException;

  public URN getNetworkProfileUrn();
  public boolean getRebootAfterInstall();
  public URN getBootServerUrn();
  public URN getSuiteAssignmentUrn();
  public long getTargetResetTime();

  public void updateStatus() throws AssignmentException;
  public void updateStatusWhenStagingStarts() throws AssignmentException;
  public void updateStagingProgress(int finished, int total) throws AssignmentException;
  public void updateStatusOnFailure(ResourceKey code, Object [] parameters) throws AssignmentException;
}
