package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public interface ScalingJobConstants
{
	/**
	 * Key under which a request id is stored for a scaling job.
	 */
	public static final String REQUEST_ID            = "request_id";
	
	   // To store the Assembly Deployment Request ID
	   public static final String ASSEMBLY_REQUEST_ID         = "assembly_request_id";
	   
	   /**
	    * Key under which the guest VM names of a scaling job are stored.
	    */
	   public static final String GVM_NAMES = "gvm_names";

}
