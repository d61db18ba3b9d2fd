/*
 * Declares a suite instance provision target whose members are themselves provision targets. It
 * offers calls to find, add and remove members. It also offers status callbacks for success,
 * cancel and failure.
 */
package oracle.sysman.emgc.provision.hardware.suiteinst;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;

/**
 * Represent native Suite Instance provision target
 */
public interface SuiteInstance  extends ProvisionTarget
{
	public SuiteInstanceMember[] getSuiteInstanceMembers() throws HardwareException;
	public SuiteInstanceMember getSuiteInstanceMember(URN urn) throws HardwareException;
	/**Returns the image urns of the suite instance's members.
	 * @throws ComponentException 
	 * @throws HardwareException */
	public URN[] getChildImageUrns() throws ComponentException, HardwareException;
	public void removeSuiteInstanceMember(URN suiteInstanceMemberUrn) throws HardwareException;
	public void removeAllSuiteInstanceMembers() throws HardwareException;
	/**
	 * Adding a member needs two URNs: the member's own URN and the assignment URN tied to that
	 * member.
	 */
	public void addSuiteInstanceMember(URN suiteInstanceMemberUrn, URN memberAssignmentUrn) throws HardwareException;
	public void updateMemberStatusOnSuccess(URN suiteInstanceMemberUrn) throws HardwareException; 
	/**
	 * Unlike the member-level callbacks around it, this one takes no URN and applies to the suite
	 * instance as a whole.
	 */
	public void updateStatusOnCancel() throws HardwareException;
	public void updateMemberStatusOnCancel(URN suiteInstanceMemberUrn) throws HardwareException; 
	public void updateMemberStatusOnFailure(URN suiteInstanceMemberUrn) throws HardwareException;  
}
