package oracle.sysman.vt.service.provisioning.deployment.assembly.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;

public final class ScalingRequestUtil 
{
	private static final Logger LOGGER = Logger.getLogger(ScalingRequestUtil.class);
	
	private static final String ORACLE_TIER_INSTANCE = "oracle_tier_instance";
	private static final String REQUEST_ID_PROPERTY = "request_id";
	private static final String MAX_INSTANCES_PROPERTY = "max_instances";
	private static final String MIN_INSTANCES_PROPERTY = "min_instances";
	private static final String AUTO_SCALABLE_PROPERTY = "auto_scalable";
	
	// Constructor
	private ScalingRequestUtil()
	{
	}
	
	/**
	 * Retrieve assembly deployment request used as initial source of configuration of this request.
	 * @param tierInstance		Name of tier instance target to retrieve assembly deployment request for.
	 * @return					An AssemblyDeploymentRequest object.
	 * @throws RequestMgmtException 
	 *								If assembly deployment request could not be found.
	 */
	public static AssemblyDeploymentRequest getInitialAssemblyDeploymentRequest(final String tierInstance) throws RequestMgmtException 
	{
		// Retrieve the initial Assembly Deployment request info
		if (tierInstance == null) {
			throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find assembly deployment request for Tier Instance {0}",
					new Object[] { tierInstance });
		}

		Integer requestId = null;

		try
		{
			// get Tier instance request ID property.
			requestId = getTierInstanceRequestIdProperty(tierInstance);
			if (requestId == null) {
				throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find assembly deployment request for Tier Instance {0}",
						new Object[] { tierInstance });
			}
		}
		catch (InvalidEntityException ite) {
			throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find assembly deployment request for Tier Instance {0}",
					new Object[] { tierInstance }, ite);
		}
		catch (EntityException ee) {
			throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find assembly deployment request for Tier Instance {0}",
					new Object[] { tierInstance }, ee);
		}
		catch (SQLException sqe) {
			throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find assembly deployment request for Tier Instance {0}",
					new Object[] { tierInstance }, sqe);
		}

		Request req = RequestManager.getInstance().getRequest(requestId);

		AssemblyDeploymentRequest assemblyDeploymentRequest = null;
		if (req instanceof AssemblyDeploymentRequest) {
			assemblyDeploymentRequest = (AssemblyDeploymentRequest) req;
		} else {
			throw new RequestMgmtException(1208,
					"Error while validating the metadata: Expecting {0} got {1}",
					new Object[] { AssemblyDeploymentRequest.class.getName(), (req == null) ? "null" : req.getClass().getName() });
		}

		return assemblyDeploymentRequest;
	}
	
	private static String getTierInstancePropertyValue(String tierInstance, final String propertyName)
			throws InvalidEntityException, EntityException, SQLException 
	{
		VirtualizationContext context = VirtualizationContext.getContext();
        Connection conn = context.getConnection();
        if (conn == null) {
            try {
                conn = EMExecutionContext.getExecutionContext().getConnection();
            } catch (SQLException sqle) {
                LOGGER.warning("Unable to get connection from EMExecutionContext", sqle);
                throw sqle;
            }
        }
		EntityManager entityManager = EntityManager.instance();
		ManageableEntity entity = new ManageableEntity(ORACLE_TIER_INSTANCE, tierInstance);
		TargetProperty[] properties = entityManager.getProperties(conn, entity);
		for (TargetProperty property : properties)
		{
			if (property.getName().equals(propertyName))
			{
				return property.getValue();
			}
		}
		return null;
	}
	
	/**
	 * Retrieve the request ID of the assembly deployment request used to create this tier instance.
	 * @param tierInstance	Tier instance name to retrieve the request Id for.
	 * @return				Assembly deployment request Id for this tier instance.
	 * @throws InvalidEntityException
	 *     				If target name is invalid or target type is invalid.
	 * @throws EntityException
	 * 					If unable to retrieve tier instance properties from Entity Manager.
	 * @throws SQLException	
	 * 					If the connection to get tier instance properties is not valid or some other database error occurred.
	 */
	public static Integer getTierInstanceRequestIdProperty(final String tierInstance)
			throws InvalidEntityException, EntityException, SQLException 
	{
		String val = getTierInstancePropertyValue(tierInstance, REQUEST_ID_PROPERTY);
		try 
		{
			Integer intVal = Integer.parseInt(val);
			return intVal;
		}
		catch (NumberFormatException nfe) 
		{
			LOGGER.warning("Unable to convert request ID property: requestID = " + val, nfe);
			return null;
		}
	}
	
	/**
	 * Retrieve the maximum tier instance scaling property for tier instance.
	 * @param tierInstance	Tier instance name to retrieve property value for.
	 * @return				Maximum tier instance scaling value of max_instances property for this tier instance.
	 * @throws InvalidEntityException
	 *     				If target name is invalid or target type is invalid.
	 * @throws EntityException
	 * 					If unable to retrieve tier instance properties from Entity Manager.
	 * @throws SQLException	
	 * 					If the connection to get tier instance properties is not valid or some other database error occurred.
	 */
	public static Integer getTierInstanceMaxInstancesProperty(final String tierInstance)
			throws InvalidEntityException, EntityException, SQLException 
	{
		String val = getTierInstancePropertyValue(tierInstance, MAX_INSTANCES_PROPERTY);
		try
		{
			Integer intVal = Integer.parseInt(val);
			return intVal;
		}
		catch (NumberFormatException nfe) 
		{
			LOGGER.warning("Unable to convert max instances property: max instances = " + val, nfe);
			return null;
		}
	}
	
	/**
	 * Retrieve the minimum tier instance scaling property for tier instance.
	 * @param tierInstance	Tier instance name to retrieve property value for.
	 * @return				Minimum tier instance scaling value of min_instances property for this tier instance.
	 * @throws InvalidEntityException
	 *     				If target name is invalid or target type is invalid.
	 * @throws EntityException
	 * 					If unable to retrieve tier instance properties from Entity Manager.
	 * @throws SQLException	
	 * 					If the connection to get tier instance properties is not valid or some other database error occurred.
	 */
	public static Integer getTierInstanceMinInstancesProperty(final String tierInstance)
			throws InvalidEntityException, EntityException, SQLException
	{
		String val = getTierInstancePropertyValue(tierInstance, MIN_INSTANCES_PROPERTY);
		try 
		{
			Integer intVal = Integer.parseInt(val);
			return intVal;
		}
		catch (NumberFormatException nfe)
		{
			LOGGER.warning("Unable to convert minx instances property: min instances = " + val, nfe);
			return null;
		}
	}
	
	/**
	 * Retrieve value of whether this tier instance allows auto scaling ie. can be scaled up and/or down in number of instances.
	 * @param tierInstance	Tier instance name to retrieve property value for.
	 * @return  True if this tier instance can be scaled up and/or down, false if not, null if the property is not set.
	 * @throws InvalidEntityException
	 *     				If target name is invalid or target type is invalid.
	 * @throws EntityException
	 * 					If unable to retrieve tier instance properties from Entity Manager.
	 * @throws SQLException	
	 * 					If the connection to get tier instance properties is not valid or some other database error occurred.
	 */
	public static Boolean getTierInstanceAutoScalableProperty(final String tierInstance)
			throws InvalidEntityException, EntityException, SQLException 
	{
		String val = getTierInstancePropertyValue(tierInstance, AUTO_SCALABLE_PROPERTY);
		Boolean boolVal = null;
		if (val != null)
		{
			boolVal = Boolean.valueOf(val);
			LOGGER.fine("Converting auto scalable property to boolean value: " + val + " => " + boolVal);
		}
		return boolVal;
	}

	/**
	 * Factory method to generate the metadata based on the supplied parameter.
	 * 
	 * @param targetName
	 * @param vmNameList
	 * @return ScalingRequestInitMetadata
	 * @throws RequestMgmtException
	 */
	public static ScalingRequestInitMetadata getScalingRequestInitMetadata(String targetName,
			List<String> vmNameList) throws RequestMgmtException
	{
		ScalingRequestInitMetadata initMetadata = new ScalingRequestInitMetadata(targetName, vmNameList);
		return initMetadata;		
	}	
}
