/*
 * Represents a clone-VM request as a deployment request. It reads the shared configData field back
 * as the clone-specific config type. It hands resource-summary generation to that config object.
 * It finds the parent request ID by resolving the source binary's identifier to a pair of target
 * details and then reading that target's RequestId property over the execution context's
 * connection. Failures while getting the connection or reading the property are logged and yield
 * null.
 */
package oracle.sysman.vt.service.provisioning.deployment.clonevm.impl;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestImpl;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * This class represents a Clone VM request. 
 */
public class CloneVMRequestImpl extends DeploymentRequestImpl implements
		CloneVMRequest {

	private static final Logger  _logger    = Logger.getLogger(CloneVMRequestImpl.class);
    
    /**
     * Package-private no-arg constructor; configData stays null until a setter is called.
     */
    CloneVMRequestImpl() {     
    }

    public CloneVMRequestImpl(String requestName, String description,
            String creatingApplication, String createdBy) {
        // The request type is always CLONE_GVM for this class.
        super(requestName, description, RequestType.CLONE_GVM, creatingApplication,
                createdBy);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public CloneVMRequestConfigData getRequestConfigData() {
		// Returns null while unset, and throws ClassCastException if the inherited public setter
		// stored a different DeploymentRequestConfigData type.
		return (CloneVMRequestConfigData) this.configData;
	}
    
    void setRequestConfigData(CloneVMRequestConfigData configData) {
        this.configData = configData;
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public Request.ResourceUsageSummary getResourceUsageSummary() {
        if (this.configData != null ) {
            // The cast assumes the clone config implementation; a missing configData gives null
            // rather than an empty summary.
            return ((CloneVMRequestConfigDataImpl)this.configData).generateResourceUsageSummary();
        }
        else {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
	@Override
	public Integer getParentRequestID()
	{
		String rtnVal = null;
	    if(null != this.getSourceBinary() && null != this.getSourceBinary().getIdentifier())
	    {
	        Connection conn = null;		
	        try {
                // A connection failure is only logged; conn stays null, the lookup is skipped and
                // the method returns null.
                conn = EMExecutionContext.getExecutionContext().getConnection();
	        } catch (SQLException e) {
	        	_logger.warning("Failed to get the connection from the context.", e);
	        }
	            		
			if(null != conn)
	        {
	            try
	            {
	                String[] details = RequestDAO.getTargetDetails(this.getSourceBinary().getIdentifier());
					// Only an exactly two-element result with both entries non-null is used, as
					// the third and fourth lookup arguments; any other shape leaves rtnVal null.
					if(null != details && 2 == details.length && null != details[0] && null != details[1])
					{
	                    rtnVal= VtEntityManagerUtil.getOVMTargetProperty(conn, "RequestId", details[0], details[1]); 
					}
	            }
	            catch(Exception e)
	            {
	                _logger.warning("Failed to get the parent request ID.", e);
	            }
	        }
         }
	 	 
		if(null==rtnVal)
		{
			return null;
		}
		// This parse is outside the try, so a non-numeric RequestId property throws
		// NumberFormatException to the caller.
		return Integer.valueOf(rtnVal);
	}
}
