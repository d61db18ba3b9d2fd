/*
 * Exposes a slice of a target's provisioning assignments, along with the start index, item limit
 * and total history count that frame it.
 */
package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;

/**
 * hardware provision target provisioning history interface
 */
public interface ProvisioningHistory
{
	public int getStartIndex();
	public int getMaxItems();
	public int getHistoryCount();
	public ProvisioningAssignment[] getProvisioningAssignments();
}
