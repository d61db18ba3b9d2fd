package oracle.sysman.emgc.provision.impl;

import java.util.Date;

import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.ProvisionException;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;

/**
 * Immutable snapshot of one operation's progress; every field is set in the constructor and never
 * changed.
 */
public class OperationStatusImpl implements OperationStatus 
{
	private URN   	_targetUrn 		 = null;
	private OperationType _opType 	 = null;
	private Date   	_timeStamp;
	private String  _jobId 	 	 	 = null;
	/**
	 * Expected range 0.0 to 1.0; -1 means unknown and -2 means not applicable, so callers must
	 * check for negatives before showing a percentage.
	 */
	private float 	_fractionComplete;
	private String 	_statusMsg 	 	 = null;
	private String 	_op_guid 	      = null;

	/**
	 * @param op_guid - the guid identifying this Operation.
	 * @param opType - declared in OperationType enum.             
	 * @param timeStamp 
	 * @param jobId - jobId of this operation. 
	 * @param fractionComplete - Between 0.0 and 1.0. 
	 * -1 means status is unknown and can't be determined. -2 means status is not applicable
	 * @param statusMsg 
	 * @param targetUrn
	 */
	public OperationStatusImpl(String op_guid, OperationType opType,	Date timeStamp,
		String jobId, float fractionComplete, String statusMsg, URN targetUrn) 
	{
		_op_guid = op_guid;
		_opType = opType;
		_timeStamp = timeStamp;
		_jobId = jobId;
		_fractionComplete = fractionComplete;
		_statusMsg = statusMsg;
		_targetUrn = targetUrn;
	}

	public String getGuid()
	{
		return _op_guid;
	}

	/**
	 * Return the URN of the target of this operation
	 *
	 */

	@Override
	public URN getProvisionTargetUrn() {
		return _targetUrn;
	}

	/**
	 * The target is not resolved here; always returns null.
	 * @throws ProvisionException 
	 */

	@Override
	public ProvisionTarget getProvisionTarget() throws ProvisionException {
		// The target is not loaded here; use getProvisionTargetUrn to resolve it elsewhere.
		return null;
	}

	/**
	 * The operation type for this operation. Declared in OperationType enum.
	 *
	 */
	@Override
	public OperationType getType() {
		return _opType;
	}

	/**
	 * The date time that the operation symbolized at.
	 *
	 */
	@Override
	public Date getTimestamp() {
		// Returns the Date object given to the constructor, not a copy, so changing it changes
		// this status.
		return _timeStamp;
	}

	/**
	 * The jobId of this operation. 
	 *
	 */
	@Override
	public String getJobId() {
		return _jobId;
	}

	/**
	 * The fraction of operation complete. Between 0.0 and 1.0. -1 means status is unknown
	 * and can't be determined. -2 means status is not applicable
	 *
	 */
	@Override
	public float getFractionComplete() {
		return _fractionComplete;
	}

	/**
	 * The string representing the status.
	 *
	 */
	@Override
	public String getStatusMessage() {
		return _statusMsg;
	}

}
