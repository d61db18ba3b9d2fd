/*
 * Assignment that names a suite, returns its child image assignments and updates status when
 * staging starts.
 */
package oracle.sysman.emgc.provision.assignment;

import oracle.sysman.emgc.provision.URN;

public interface ProvisioningSuiteAssignment extends ProvisioningAssignment
{
  public URN getSuiteUrn();
  public ProvisioningImageAssignment [] getChildAssignments() throws AssignmentException;
  public void updateStatusWhenStagingStarts() throws AssignmentException;
}
