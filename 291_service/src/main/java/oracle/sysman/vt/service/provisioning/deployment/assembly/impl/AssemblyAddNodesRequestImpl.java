/*
 * Models a request of type ASSEMBLY_ADD_NODES, reusing the assembly deployment request and its
 * config data. Its one added behavior finds the parent request ID by reading the request_id
 * property stored on the assembly instance target named in that config data. Each lookup failure
 * is logged as a warning and gives null.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyAddNodesRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Implementation of AssemblyAddNodesRequest.
 */
public class AssemblyAddNodesRequestImpl extends AssemblyDeploymentRequestImpl implements AssemblyAddNodesRequest 
{	
    private static final Logger _logger = Logger.getLogger(AssemblyAddNodesRequestImpl.class);
	
	/**
	 * Default constructor.
	 */
	public AssemblyAddNodesRequestImpl() {
		super();
	}

	/**
	 * Constructs instance with basic required values.
	 * @param requestName 
	 * @param description 
	 * @param creatingApplication 
	 * @param createdBy 
	 */
	AssemblyAddNodesRequestImpl(
		String requestName, 
		String description,
		String creatingApplication,
		String createdBy) 
	{
		// Passes the fixed request type to the package-private five-argument parent constructor.
		super(requestName, description, RequestType.ASSEMBLY_ADD_NODES, creatingApplication, createdBy);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public Integer getParentRequestID()
	{
	    String rtnVal = null;

	    // Without config data or an assembly instance name there is nothing to look up, so null is
	    // returned.
	    if(null != getRequestConfigData() && null != getRequestConfigData().getAssemblyInstanceName())
	    {
	        Connection conn = null;

	        try
	        {
	            conn = EMExecutionContext.getExecutionContext().getConnection();
	        }
	        catch (SQLException e)
	        {
	            // The failure is only logged; conn stays null, and the method goes on to return
	            // null.
	            _logger.warning("Failed to get the connection from the context.", e);
	        }

	        if(null != conn)
	        {
	            try
	            {
	                // Reads the request_id property of the target with the assembly instance name
	                // and target type oracle_assembly_instance.
	                rtnVal = VtEntityManagerUtil.getOVMTargetProperty(conn, "request_id", getRequestConfigData().getAssemblyInstanceName(), "oracle_assembly_instance");
	            }
	            catch (Exception e)
	            {
	                _logger.warning("Failed to get the parent request ID.", e);
	            }
	        }
	    }

	    if(null != rtnVal)
	    {
	        // The stored string is parsed as a decimal integer, so "1042" gives 1042. A
	        // non-numeric value makes Integer.valueOf throw NumberFormatException here.
	        return Integer.valueOf(rtnVal);
	    }

	    return null;
	}
}
