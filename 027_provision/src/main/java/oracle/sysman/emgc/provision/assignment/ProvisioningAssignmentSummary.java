/*
 * Read-only view of an assignment: its URN, display name, status, image, network profile, staging
 * storage, user, start time, type and subtype.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.Date;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;

public interface ProvisioningAssignmentSummary
{
  URN getUrn();
  String getDisplayName();
  ProvisionStatusType getStatus();
  URN getImageUrn();
  URN getNetworkProfileUrn();
  URN getStagingStorageUrn();
  String getUserName();
  Date getStartTime();
  ProvisioningAssignmentType getAssignmentType();
  ProvisioningAssignmentSubtype getAssignmentSubtype();
}
