/*
 * Declares read-only summary accessors for a hardware provision target: its URN, names, two status
 * views, linked image, network and assignment URNs, and its parent and child count in a hierarchy.
 */
package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;

/**
 * hardware provision target summary interface
 */
public interface ProvisionTargetSummary
{
	public URN getUrn(); 
	public String getDisplayName(); 
	public String getHostname(); 
	public ProvisionStatusType getStatus();
	public ProvisionTargetStatusType getTargetStatus();
	public URN getImageUrn();
	public URN getNetworkUrn();
	public String getSerialNumber();
	public ProvisionTargetType getTargetType();
	public String getDescription();
	public URN getCurrentAssignment();
	public URN getParentUrn();
	public String getParentName();
	public int getChildCount();
}
