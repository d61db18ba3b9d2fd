/*
 * Represents one member of a suite instance as a provisioning target, built on the inherited
 * target state `_tgtState`. The assignment getters read a GUID from that state, load the stored
 * assignment and wrap it by its type. The status setters first change fields on the same state
 * object and then call `updateStatus`, which saves it through the cluster or hardware-server DAO
 * depending on the member's target type. `getMemberStatus` works differently: it queries the
 * suite-instance DAO by the pair of parent GUID and member GUID.
 */
package oracle.sysman.emgc.provision.impl.hardware.suiteinst;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstMemberStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstanceMember;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningClusterAssignmentImpl;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningImageAssignmentImpl;
import oracle.sysman.emgc.provision.impl.hardware.HardwareImplRsrc;
import oracle.sysman.emgc.provision.impl.hardware.HardwareMgrImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionHWStateDTO;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetStateDTO;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class SuiteInstanceMemberImpl extends ProvisionTargetImpl implements SuiteInstanceMember
{
	/**
	 * URN of this member, copied from the state at construction. `getMemberStatus` reports `ERROR`
	 * when it is null.
	 */
	private URN _memberUrn;
	
	public SuiteInstanceMemberImpl(ProvisionTargetStateDTO memberState, HardwareMgrImpl tgtMgr, URN suiteinstUrn) 
	{
		super(memberState, tgtMgr);
		// The inherited `_parentUrn` is set to the owning suite instance. Its GUID is the first
		// key of the member-status lookup.
		_parentUrn = suiteinstUrn;
		_memberUrn = memberState.getURN();
	}

	@Override
	public ProvisioningAssignment getAssignment() throws HardwareException 
	{
		if (s_log.isInfoEnabled()) { s_log.info("SuiteInstanceMemberImpl: inside " + "getAssignment");}
        ProvisioningAssignmentState assignState = null;
        try
        {
            // The key is the current assignment GUID stored on the target state. DAO failures are
            // rethrown wrapped in `HardwareException`.
            assignState = _assignmentdao.findAssignment(_tgtState.getAssignmentGuid());
        }
        catch(AssignmentException e)
        {
           throw new HardwareException(e);
        }

        if(assignState==null)
        {
            // A missing assignment record gives null rather than an exception.
            return null; 
        }
        else
        {
            ProvisioningAssignmentType asnType =  assignState.getAssignmentType();
            ProvisioningAssignment assignment   = null;
            // Only `IMAGE` and `CLUSTER` types are wrapped; for any other type, `assignment` stays
            // null and null is returned.
            if(ProvisioningAssignmentType.IMAGE.equals(asnType))
            {
                assignment = new ProvisioningImageAssignmentImpl(assignState, _context);
            }
            else if(ProvisioningAssignmentType.CLUSTER.equals(asnType))
            {
                assignment = new ProvisioningClusterAssignmentImpl(assignState, _context);
            }

            return assignment;
        }
	}

	@Override
	public ProvisioningAssignment getLastSuccessfulAssignment()
			throws HardwareException 
	{
		if (s_log.isInfoEnabled()) { s_log.info("SuiteInstanceImpl: inside " + "getLastSuccessfulAssignment");}
        ProvisioningAssignmentState assignState = null;
        try
        {
            // Same lookup as `getAssignment`, but keyed by the last successful assignment GUID, so
            // the two can return different records.
            assignState = _assignmentdao.findAssignment(_tgtState.getLastSuccessfulAssignmentGuid());

        }catch(AssignmentException e)
        {
            throw new HardwareException(e);
        }

        if(assignState==null)
        {
            return null;
        }

        ProvisioningAssignmentType asnType =  assignState.getAssignmentType();
        ProvisioningAssignment assignment  = null;
        if(ProvisioningAssignmentType.IMAGE.equals(asnType))
        {
            assignment = new ProvisioningImageAssignmentImpl(assignState, _context);
        }
        else if(ProvisioningAssignmentType.CLUSTER.equals(asnType))
        {
            assignment = new ProvisioningClusterAssignmentImpl(assignState, _context);
        }

		return assignment;
	}

	@Override
	public boolean isMemberHardwareServer() throws HardwareException 
	{
		// The member's kind comes from the target type on the state, not from its URN.
		if(ProvisionTargetType.HARDWARE_SERVER.equals(_tgtState.getTargetType()))
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isMemberCluster() throws HardwareException 
	{
		if(ProvisionTargetType.CLUSTER.equals(_tgtState.getTargetType()))
		{
			return true;
		}
		return false;
	}
	
	@Override
	public URN getMemberComponentUrn() throws HardwareException 
	{
		if (s_log.isInfoEnabled()) { s_log.info("SuiteInstanceMemberImpl: inside " + "getMemberComponentUrn");}
		String memberComponentUrnStr = _tgtState.getMemberComponentUrn();
		// An absent component URN string yields null, while a string that fails to parse raises
		// `HardwareException`.
		if(null == memberComponentUrnStr)
		{
			return null;
		}
		
		URN memberComponentUrn = null;
		try 
		{
			memberComponentUrn = URN.fromString(memberComponentUrnStr);
		} 
		catch (UrnException e) 
		{
			throw new HardwareException(e);
		}
		return memberComponentUrn;
	}
	
	@Override
	public SuiteInstMemberStatusType getMemberStatus() throws HardwareException 
	{
		String suiteinstGuid = _parentUrn.getGuid();
		// Without a member URN there is no GUID to query by, so `ERROR` is returned without
		// touching the DAO.
		if(_memberUrn == null)
		{
			return SuiteInstMemberStatusType.ERROR;
		}
		String memberGuid    = _memberUrn.getGuid();
		String status        = _suiteinstdao.getSuiteInstanceMemberStatus(suiteinstGuid, memberGuid);
		// The DAO returns a status key string, which `fromKey` maps to the enum value.
		return SuiteInstMemberStatusType.fromKey(status);
	}
	
	@Override
	public void updateStatusToInitial() throws HardwareException 
	{
		_tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.INITIAL);
		updateStatus();
	}
	
	@Override
	public void updateStatusToProvisioning() throws HardwareException 
	{
		_tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.INPROGRESS);
		updateStatus();
	}
	
	@Override
	public void updateStatusOnSuccess() throws HardwareException 
	{
		// Success is the one case that also sets the overall provision status; the other updates
		// change only the target status.
		_tgtState.setProvisionStatus(ProvisionStatusType.PROVISIONED);
		_tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.PROVISIONED);
		updateStatus();
	}

	@Override
	public void updateStatusOnFailure(ResourceKey messageKey, Object[] args)
			throws HardwareException 
	{
		_tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.ERROR);
		updateStatus();
	}
	
	/**
	 * Cluster is tested before hardware server. For a hardware server, the state is cast to
	 * `ProvisionHWStateDTO`, so it must be that subtype. Any other target type throws
	 * `INVALID_TARGET_TYPE`, and the in-memory status already set by the caller is not saved.
	 */
	private void updateStatus() throws HardwareException 
	{
		if(isMemberCluster())
		{
			_clusterdao.updateClusterStatus(_tgtState);
		}
		else if(isMemberHardwareServer())
		{
			_hwstatusdao.updateHwServerStatus((ProvisionHWStateDTO)_tgtState);
		}
		else
		{
			throw new HardwareException(HardwareImplRsrc.INVALID_TARGET_TYPE);
		}
	}
}
