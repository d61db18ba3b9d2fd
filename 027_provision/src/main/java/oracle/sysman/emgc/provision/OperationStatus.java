package oracle.sysman.emgc.provision;

import java.util.Date;

import oracle.sysman.emgc.provision.hardware.ProvisionTarget;

/**
 * Operation status.  This class specifies the operation type, job ID, message, and affect on the provision target.
 * That is to say, if the job succeeded the the Provision Target should be in one state (for example,
 * Provisioned), and if the Operation failed then it should be in another state (for example, Error).
 *
 */
public interface OperationStatus
{
	/**
	 * Key to indicate a particular Provision Target.
	 *
	 * @return the key
	 */
	public URN getProvisionTargetUrn ();

	/**
	 * Resolves the target named by getProvisionTargetUrn; unlike the other accessors this one may
	 * fail, so lookup problems surface as a ProvisionException rather than a null.
	 */
	public ProvisionTarget getProvisionTarget () throws ProvisionException;

	/**
	 * Return the operation type
	 *
	 * @return operation type
	 */
	public OperationType getType ();

	/**
	 * Retrieve job timestamp.
	 *
	 * @return job timestamp
	 */
	public Date getTimestamp ();

	/**
	 * Retrieve job ID
	 *
	 * @return job ID
	 */
	public String getJobId ();

	/**
	 * Retrieve the percentage of work completed on this job.  This value is between 0 and 1.
	 *
	 * @return percentage of work completed
	 */
	public float getFractionComplete ();

	/**
	 * Return the status message
	 *
	 * @return status message
	 */
	public String getStatusMessage ();
}
