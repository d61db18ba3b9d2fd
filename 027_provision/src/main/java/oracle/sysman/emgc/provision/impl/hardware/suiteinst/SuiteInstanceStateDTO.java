/*
 * State for a suite-instance target that adds the URNs of its members to the base target state.
 * The array is stored and returned as the same reference, and it is null until `setMembers` is
 * called.
 */
package oracle.sysman.emgc.provision.impl.hardware.suiteinst;

import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetStateDTO;

public class SuiteInstanceStateDTO  extends ProvisionTargetStateDTO
{
	private URN[] _memberUrns;
	
	public SuiteInstanceStateDTO(String tgt_guid, ProvisionTargetType tgt_type) throws HardwareException
	{
		super(tgt_guid, tgt_type);
	}
	

	public URN[] getMembers()
	{
		return _memberUrns;
	}
	
	public void setMembers(URN[] urns)
	{
		_memberUrns = urns;
	}
}
