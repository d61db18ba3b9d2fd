/*
 * Describes a suite instance member that can report whether a hardware server or a cluster backs
 * it. It also reports that underlying component's URN and its own member status.
 */
package oracle.sysman.emgc.provision.hardware.suiteinst;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;

/**
 * Suite instance member description interface
 */
public interface SuiteInstanceMember extends ProvisionTarget
{
	boolean isMemberHardwareServer() throws HardwareException; 
	boolean isMemberCluster() throws HardwareException;
	public URN getMemberComponentUrn() throws HardwareException;
	public SuiteInstMemberStatusType getMemberStatus()throws HardwareException;
}
