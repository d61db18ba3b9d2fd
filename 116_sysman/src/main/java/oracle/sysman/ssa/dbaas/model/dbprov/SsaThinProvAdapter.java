/*
 * Finds a storage-management service provider through repository metadata and calls it only by
 * reflection, giving DBaaS code thin-provisioning checks, snapshot and restore configuration data,
 * and volume details. getInstance builds one shared adapter: it reads the factory class name, the
 * factory method name and the execution method name for metadata version 12.1.0.1.0, then keeps
 * the provider object and its (String, Map) execution Method in fields. Each service call builds a
 * string-keyed input map, invokes that method with a service name, and reads one typed value back
 * from the returned map. Calls that take a target first turn its name and type into a guid through
 * EntityManager. The create, restore and delete profile methods check the plugin row and the
 * target's user-provisioned state, then hand the work to ThinProvProfileAndRestoreCreator,
 * gathering failures into a list instead of throwing.
 */
package oracle.sysman.ssa.dbaas.model.dbprov;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPlugin;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginException;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginId;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginVersion;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvProfileAndRestoreCreator;
import oracle.sysman.ssa.dbaas.model.thinprov.VolumeMetadataBean;

/*
 * This class is the java wrapper to the SDK API to be used by DBaaS
 */

public class SsaThinProvAdapter
{

	// Logger object for logging
	private Logger logger = Logger.getLogger(SsaThinProvAdapter.class);
	
	/**
	 * Shared adapter, assigned only by getInstance after initializeServiceHelper has returned
	 * normally; it stays null until then.
	 */
	private static SsaThinProvAdapter instance = null;
	/**
	 * Plugin id, used both as a literal inside CHECK_TP_PLUGIN_SQL and to build the EMPluginId in
	 * isThinProvisioningPluginEnabled.
	 */
	private static final String TP_PLUGIN_ID="oracle.sysman.smf";
	/**
	 * Object returned by the metadata-named factory method; it is the receiver of every
	 * serviceMethod.invoke call.
	 */
	private Object serviceProvider;

	/**
	 * Execution method on the provider, taking a service name and an input map and returning an
	 * output map. Most public methods skip the call and return their default (false, 0 or null)
	 * when this is null.
	 */
	private Method serviceMethod;
	
	/**
	 * Built once at class load with the plugin id concatenated in, so the statement has no bind
	 * variables; it yields the name and version columns of each repository-deployed row for that
	 * plugin.
	 */
	private static final String CHECK_TP_PLUGIN_SQL =
			"select plugin_name,version  FROM gc_current_deployed_plugin "
					+ "WHERE destination_type = 'Repository' AND plugin_id = '" + TP_PLUGIN_ID + "'";

	/**
	 * Private so that instances come only from getInstance; the reflective fields are filled
	 * afterwards by initializeServiceHelper.
	 */
	private SsaThinProvAdapter()
	{
		logger.info("SsaThinProvAdapter constructor called");
	}
	
	

	/**
	 * Resolves the provider in a fixed order: metadata, then version, then three properties, then
	 * class, factory method, provider object and execution method. Each missing piece raises
	 * ProvAppMetadataNotFoundException, so a partly initialised adapter is never stored by
	 * getInstance.
	 */
	private void initializeServiceHelper() throws ProvAppMetadataNotFoundException, ProvAppIllegalDataFormatException, SQLException
	{
		// The connection comes from the security context rather than from a caller argument, and
		// is used only to build the adapter factory.
		Connection c=EMSecurityContext.getConnection();
		ProvAppAdapterFactory factory=ProvAppAdapterFactory.instance(c);
		ProvAppMetadataHandlerManager metadataMgr=factory.getMetadataManager();
		// Application and metadata names are fixed; a null result means the storage framework is
		// not registered in the repository.
		ProvAppMetadataDetails metadata= metadataMgr.getApplicationMetadata("STORAGE_MGMT_FWK", "SDK_SERVICES");
		if(null == metadata)
			throw new ProvAppMetadataNotFoundException("Storage management framework not available");
		
		// Only this one version string is looked up, so metadata registered under any other
		// version is treated as missing.
		ProvAppVersionProperties version = metadata.getVersion("12.1.0.1.0");
		if(null == version)
			throw new ProvAppMetadataNotFoundException("Storage management framework for 12.1.0.1.0 is not available");

		
		// The three property values are plain strings: a class name and two method names, each
		// used by reflection below.
		ProvAppMetadataProperty fcnProperty=version.getProperty("SERVICE_PROVIDER_FACTORY_CLASS_NAME");
		ProvAppMetadataProperty fmnProperty=version.getProperty("SERVICE_PROVIDER_INSTANCE_METHOD_NAME");
		ProvAppMetadataProperty spnProperty=version.getProperty("SERVICE_PROVIDER_EXECUTION_METHOD_NAME");
		
		// All three properties are required; any one missing stops initialisation before a class
		// load is attempted.
		if(null == fcnProperty || null == fmnProperty || null == spnProperty)
			throw new ProvAppMetadataNotFoundException("Required service provider metadata information not available in repository");
		
		String factoryClassName=fcnProperty.getPropertyValueAsString();
		String factoryMethodName=fmnProperty.getPropertyValueAsString();
		String serviceProviderName=spnProperty.getPropertyValueAsString();
		
		Class smfClass;
		try
		{
			// Loads the factory class by its fully qualified name from the metadata.
			smfClass = Class.forName(factoryClassName);
			// getMethod with no parameter types finds only a public method that takes no
			// arguments.
			Method factoryMethod = smfClass.getMethod(factoryMethodName);
			// The Class object is passed as the receiver; Java ignores the receiver when the
			// factory method is static, and the result becomes the provider.
			serviceProvider= factoryMethod.invoke(smfClass);
			Class spClass=serviceProvider.getClass();
			// The lookup is made on the provider's runtime class and needs parameter types exactly
			// String and Map; a method declared with HashMap or another type would raise
			// NoSuchMethodException.
			serviceMethod=spClass.getMethod(serviceProviderName,String.class, Map.class);
		}
		catch (ClassNotFoundException e)
		{
			// Each reflective failure is rethrown as ProvAppMetadataNotFoundException, keeping
			// only the message text and not the cause.
			throw new ProvAppMetadataNotFoundException(e.getMessage());
		}
		catch (IllegalAccessException e)
		{
			throw new ProvAppMetadataNotFoundException(e.getMessage());
		}
		catch (NoSuchMethodException e)
		{
			throw new ProvAppMetadataNotFoundException(e.getMessage());
		}
		catch (InvocationTargetException e)
		{
			throw new ProvAppMetadataNotFoundException(e.getMessage());
		}
	}

	/*
	 * Returns the singleton instance of SsaThinProvAdapter.
	 */
	public static synchronized SsaThinProvAdapter getInstance() throws ProvAppMetadataNotFoundException, ProvAppIllegalDataFormatException, SQLException
	{
		// The instance is created and initialised lazily under the class lock. It is kept only
		// once initializeServiceHelper has succeeded, so a failed attempt is retried later.
		if (instance == null)
		{
			SsaThinProvAdapter adapter = new SsaThinProvAdapter();
			adapter.initializeServiceHelper();
			instance = adapter;
		}

		// Later calls return the stored adapter without reading the metadata again.
		return instance;
	}

	/**
	 * This function checks if the storage of the given target supports thin provisioning
	 * 
	 * @param targetName
	 *          - Name of the target
	 * @param targetType
	 *          - Type of the target
	 * @param conn
	 *          - Connection object
	 * 
	 * @return true or false depending on whether storage system corresponding to the incoming target is supporting thin
	 *          provisioning or not
	 */
	@SuppressWarnings("unchecked")
	public boolean isTargetEnabledForThinProv(String targetName, String targetType, Connection conn) throws ProvAppMissingDataException, InvalidEntityException,
			SQLException
	{
		// Stays false when serviceMethod is null, so an uninitialised provider reads as "not
		// supported".
		boolean result = false;
		String targetGuid = null;
		
		logger.info("isTargetEnabledForThinProv Method - Entry");
		logger.info("Input Params : Target name: " + targetName + " Target type: " + targetType);
		// Both name and type must be non-empty; otherwise ProvAppMissingDataException is thrown
		// before any lookup.
		if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
		{
			targetGuid = getTargetGuid(targetName, targetType, conn);
			logger.info("Guid: " + targetGuid);
			// Only a null guid is rejected here; the other target methods also reject a blank
			// guid.
			if (null == targetGuid)
				throw new InvalidEntityException("Unable to get the target guid for given target name");

			try
			{
				if(serviceMethod!=null)
				{
					HashMap<String, Object> input=new HashMap<String,Object>();
					// The provider reads the target guid from this key.
					input.put("smf.input.target.guid", targetGuid);
					Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.is.target.supported" , input);

					// The Object from the output map is cast to boolean and unboxed; if the key is
					// absent, unboxing null throws NullPointerException, which none of the catch
					// blocks below handle.
					result=(boolean)output.get("smf.output.target.supported");
				}
				
			}
			catch (IllegalAccessException e)
			{
				// Reflection failures are rethrown as ProvAppMissingDataException with only the
				// message kept.
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (IllegalArgumentException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (InvocationTargetException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}
			logger.info("Is target thin provisionable ? " + result);
			return result;
		}
		else
		{
			throw new ProvAppMissingDataException("Either target name or target type is empty");
		}
	}

	/**
	 * This function checks if the given target was provisioned by the user
	 * 
	 * @param targetName
	 *          - Name of the target
	 * @param targetType
	 *          - Type of the target
	 * @param conn
	 *          - Connection object
	 * 
	 * @return true or false depending on whether the target is provisioned but by user or not
	 */
	@SuppressWarnings("unchecked")
	public boolean isTargetUserProvisioned(String targetName, String targetType, Connection conn) throws ProvAppMissingDataException,
			InvalidEntityException, SQLException
	{
		// Returned unchanged when serviceMethod is null or when the provider throws.
		boolean result = false;
		String targetGuid = null;
		
		logger.info("isTargetUserProvisioned Method - Entry");
		logger.info("Input Params : Target name: " + targetName + " Target type: " + targetType);
		if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
		{
			targetGuid = getTargetGuid(targetName, targetType, conn);
			logger.info("Guid: " + targetGuid);
			// A null or blank guid is rejected with InvalidEntityException.
			if (null == targetGuid || targetGuid.trim().length() == 0)
				throw new InvalidEntityException("Unable to get the target guid for given target name");

			try
			{
				HashMap<String, Object> input=new HashMap<String,Object>();
				input.put("smf.input.target.guid", targetGuid);
				if(serviceMethod!=null)
				{
					Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.is.em.provisioned.target" , input);

					// Unboxes the provider's answer under its output key.
					result=(boolean) output.get("smf.output.em.provisioned.target");
				}
			}
			catch (IllegalAccessException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (IllegalArgumentException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (InvocationTargetException e)
			{
				// Unlike the other service calls, a provider-side exception is only logged, so the
				// method returns false; callers such as createProfileForTarget then report the
				// target as not user provisioned.
				logger.info("Invalid Target Guid ");
			}
			logger.info("Is target user provisioned? " + result);
			
			return result;
		}
		else
		{
			throw new ProvAppMissingDataException("Either target name or target type is empty");
		}
	}

	/**
	 * 
	 * @param targetName
	 * @param targetType
	 * @param conn
	 * 
	 * @return = target guid
	 */
	private String getTargetGuid(String targetName, String targetType, Connection conn) throws InvalidEntityException, SQLException
	{
		// ManageableEntity takes type first, then name; the guid lookup runs on the caller's
		// connection.
		ManageableEntity me = new ManageableEntity(targetType, targetName);
		return EntityManager.instance().getEntityGuid(conn, me);
	}

	/**
	 * Returns the snapshot group id once api is invoke on creation of a snapshot job
	 * 
	 * @param execData
	 * @return int - snapshot Id
	 * @throws ProvAppMissingDataException
	 */
	@SuppressWarnings("unchecked")
	public int getSnapshotGroupID(ExecutionData execData) throws ProvAppMissingDataException
	{
		// Returned as 0 when serviceMethod is null, a value that canDeleteSnapshot and
		// canRestoreTarget reject as invalid.
		int result = 0;
		try
		{
			HashMap<String, Object> input=new HashMap<String,Object>();
			// The whole ExecutionData of the create-snapshot job is handed to the provider, which
			// extracts the group id from it.
			input.put("smf.input.create.snapshot.exec.data", execData);
			if(serviceMethod!=null)
			{
				Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.get.snapshot.group.id" , input);
				// Cast to Integer and auto-unboxed into the int result.
				result=(Integer) output.get("smf.output.snapshot.group.id");
				logger.info("The resulting snapshot group id is retrieved as :" +result);
			}
		}
		catch (IllegalAccessException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (IllegalArgumentException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (InvocationTargetException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		return result;
	}

	/**
	 * This api is used for setting the target guid with the corresponding snapshot.
	 * 
	 * @param execData
	 * @param conn
	 *          - Connection object
	 * @param targetName
	 * @param targetType
	 * 
	 * @throws ProvAppMissingDataException
	 * @throws InvalidEntityException
	 * @throws SQLException
	 */
	@SuppressWarnings("unchecked")
	public void updateTargetToStorage(ExecutionData execData, Connection conn, String targetName, String targetType) throws ProvAppMissingDataException,
			InvalidEntityException, SQLException
	{
		logger.info("Method updateTargetToStorage - Entry");
		if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
		{
			// The guid is passed on without the null or blank check the other target methods make.
			String targetGuid = getTargetGuid(targetName, targetType, conn);
			logger.info("Guid: " + targetGuid);

			try
			{
				HashMap<String, Object> input=new HashMap<String,Object>();
				input.put("smf.input.target.guid", targetGuid);
				// Pairs the target guid with the clone job's execution data so the provider can
				// link the target to its snapshot.
				input.put("smf.input.clone.target.exec.data", execData);
				// The output map is not read; the call is made only for its effect, and nothing is
				// returned to the caller.
				Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.update.target.guid" , input);
				logger.info("The updation of the target guid for the given snapshot done");
					
			}
			catch (IllegalAccessException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (IllegalArgumentException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (InvocationTargetException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}

		}
		else
		{
			throw new ProvAppMissingDataException("Either target name or target type is empty");
		}

	}

	/**
	 * This API verifies if the associated thin provisioning plugin is installed on the OMS or not. If it is there, then it
	 * returns a reference to the plugin object else it returns null.
	 * 
	 * SQL to get the current deployed plugins name information : select plugin_name,version FROM gc_current_deployed_plugin
	 * WHERE destination_type = 'Repository' AND plugin_id = 'oracle.sysman.smf'
	 * 
	 * 
	 * @param conn
	 *          - connection object
	 * @return
	 */
	public EMPlugin isThinProvisioningPluginEnabled(Connection conn) throws ProvAppMissingDataException, SQLException, EMPluginException
	{
		logger.info("isThinProvisioningPluginEnabled Method Entry");
		// Stays null unless some row has a non-empty plugin name, which callers read as "plugin
		// not deployed".
		EMPlugin plugin = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		try
		{
			logger.info("The SQL for checking the existence of TP plugin \n" + CHECK_TP_PLUGIN_SQL);
			pStmt = conn.prepareStatement(CHECK_TP_PLUGIN_SQL);
			rs = pStmt.executeQuery();
			// Every row is visited; if several rows have a non-empty name, the EMPlugin from the
			// last one is returned.
			while (rs.next())
			{
				String name = rs.getString(1);
				String version = rs.getString(2);
				logger.info("Thin Provisioning Plugin Name is " + name);
				if (!ProvisioningUtil.isNullOrEmpty(name))
				{
					// The plugin object combines the fixed plugin id with the version string read
					// from that row.
					plugin = new EMPlugin(new EMPluginId(TP_PLUGIN_ID), new EMPluginVersion(version), conn);
					logger.info("Is Thin Provisioning Plugin available in OMS ? " + plugin.toString());
				}
			}
		}
		finally
		{
			// Statement and result set are closed in finally, including when the query throws; the
			// connection stays open for the caller.
			JDBCUtil.close(pStmt, rs);
		}
		return plugin;
	}

	/**
	 * 
	 * This API is used to get the config data which is needed for to pass onto the create snapshot job.
	 * 
	 * @param conn
	 * @param targetName
	 * @param targetType
	 * @param tgtList
	 * @param credUsageName
	 * @return
	 * @throws ProvAppMissingDataException
	 * @throws InvalidEntityException
	 * @throws SQLException
	 */
	@SuppressWarnings("unchecked")
	public ConfigData getConfigDataForSnapshotCreation(Connection conn, String targetName, String targetType, TargetList tgtList, String credUsageName)
			throws ProvAppMissingDataException, InvalidEntityException, SQLException
	{
		ConfigData result=null;
		logger.info("getConfigDataForSnapshotCreation Method - Entry");
		logger.info("Input Params : Target name: " + targetName + " Target type: " + targetType);
		if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
		{

			try
			{
				// The target list and credential usage name are validated before the guid lookup,
				// so these errors come first.
				if (null == tgtList || null == tgtList.getValues() || tgtList.getValues().size() == 0)
					throw new ProvAppMissingDataException("Target list is empty");

				if (null == credUsageName || credUsageName.trim().length() == 0)
					throw new ProvAppMissingDataException("Credential Usage Name  is empty");
				logger.info("Credential usage name is " + credUsageName);
				// hosts and credGuids are parallel arrays of the list's size; for targets hostA
				// then hostB, index 0 holds hostA and its credential guid, and index 1 holds hostB
				// and its credential guid.
				String[] credGuids = new String[tgtList.getValues().size()];
				String[] hosts = new String[tgtList.getValues().size()];

				int index = 0;
				for (Target tgt : tgtList.getValues())
				{
					hosts[index] = tgt.getName();
					// Each target's credential is looked up by the usage name and cast to
					// EMCredentialReference; a target without that credential yields null and a
					// NullPointerException.
					credGuids[index++] = ((EMCredentialReference) tgt.getCredentials().get(credUsageName)).getReferenceGuid();
					logger.info("host name: " + tgt.getName() + " credential reference: " + tgt.getCredentials().get(credUsageName));
				}

				String targetGuid = getTargetGuid(targetName, targetType, conn);
				logger.info("Guid: " + targetGuid);
				// A blank guid is reported here as ProvAppMissingDataException rather than
				// InvalidEntityException.
				if (null == targetGuid || targetGuid.trim().length() == 0)
					throw new ProvAppMissingDataException("Unable to get the target guid for given target name");

				HashMap<String, Object> input=new HashMap<String,Object>();
				input.put("smf.input.target.guid", targetGuid);
				input.put("smf.input.target.host.list", hosts);
				// Snapshot creation sends the normal-credential key, while restore sends a
				// root-credential key.
				input.put("smf.input.target.normal.cred.guid.list", credGuids);
				if(serviceMethod!=null)
				{
					Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.prepare.create.snapshot.config.data" , input);
					// Stays null when serviceMethod is null.
					result=(ConfigData)output.get("smf.output.create.snapshot.config.data");
					logger.info("Config Data object retrieved ");
				}
			}
			catch (IllegalAccessException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (IllegalArgumentException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (InvocationTargetException e)
			{
				throw new ProvAppMissingDataException(e.getMessage());
			}
			logger.info("getConfigDataForSnapshotCreation Method - Exit");
			return result;
		}
		else
		{
			throw new ProvAppMissingDataException("Either target name or target type is empty");
		}
	}

	/**
	 * This API tells whether a snapshot can be deleted or not.
	 * 
	 * @param snapId
	 *          - Snapshot id
	 * @return boolean - true/false
	 */
	@SuppressWarnings("unchecked")
	public boolean canDeleteSnapshot(int snapId) throws ProvAppMissingDataException
	{

		boolean result = false;
		logger.info("canDeleteSnapshot Method - Entry");
		logger.info("Input Params: Snapshot group ID = " + snapId);
		// Zero or negative ids are rejected before the provider is called.
		if (snapId <= 0)
			throw new ProvAppMissingDataException("Snapshot group ID is invalid");

		try
		{
			Map<String,Object> input=new HashMap<String, Object>();
			// The int is autoboxed to Integer in the input map.
			input.put("smf.input.snapshot.group.id", snapId);
			if(serviceMethod!=null)
			{
				Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.can.delete.snapshot" , input);
				result=(boolean) output.get("smf.output.delete.snapshot.allowed");
			}
		}
		catch (IllegalAccessException e)
		{
			logger.info("Exception during checking if a snapshot can be deleted: " + e.getMessage());

			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (IllegalArgumentException e)
		{
			logger.info("Exception during checking if a snapshot can be deleted: " + e.getMessage());

			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (InvocationTargetException e)
		{
			logger.info("Exception during checking if a snapshot can be deleted: " + e.getMessage());

			throw new ProvAppMissingDataException(e.getMessage());
		}

		logger.info("Is snapshot deletable ? " + result);

		return result;
	}
	
	/*
	 * This api is used to check if the given group id corresponds to a valid snapshot
	 */
	
	
	@SuppressWarnings("unchecked")
	public boolean validateSnapshotGroupId(int groupId) throws ProvAppMissingDataException
	{
		boolean result = false;
		// Entry messages here go to fine level, unlike the neighbouring methods, which log at
		// info.
		logger.fine("Validate Snapshot group ID- Entry");
		logger.fine("Input Params: Snapshot group ID = " + groupId);
		if (groupId <= 0)
			throw new ProvAppMissingDataException("Snapshot group ID is invalid");

		try
		{
			Map<String,Object> input=new HashMap<String, Object>();
			input.put("smf.input.snapshot.group.id", groupId);
			// The call is made without the null check on serviceMethod that most other methods
			// have.
			Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.is.valid.snapshot.group.id" , input);
			result=(boolean) output.get("smf.output.valid.snapshot.group.id");	
		}
		catch (IllegalAccessException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (IllegalArgumentException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (InvocationTargetException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch(Exception e)
		{
			// The final catch turns any other exception, such as a ClassCastException or
			// NullPointerException while reading the output, into ProvAppMissingDataException.
			logger.info("error occurred while validating the group id"+e.getMessage());
			throw new ProvAppMissingDataException(e.getMessage());
		}

		

		logger.info("Valid Snapshot group id? " + result);

		return result;
	}
	/*
	 * This API is used to determine if a cloned database which is a target in enterprise manager can be deleted now or not.
	 * 
	 * 
	 * @param Target
	 *          information
	 * @return boolean - true/false
	 */
	@SuppressWarnings("unchecked")
	public boolean canDeleteTarget(String targetName, String targetType, Connection conn) throws ProvAppMissingDataException, InvalidEntityException,
			SQLException
	{
		// Stays false when serviceMethod is null, so an uninitialised provider reads as "not
		// deletable".
		boolean result = false;
		String targetGuid = null;
		logger.info("canDeleteTarget Method - Entry");
		logger.info("Input Params : Target name: " + targetName + " Target type: " + targetType);
		if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
		{
			targetGuid = getTargetGuid(targetName, targetType, conn);
			logger.info("Guid: " + targetGuid);
			// A null or blank guid is rejected as InvalidEntityException before the provider is
			// called.
			if (null == targetGuid || targetGuid.trim().length() == 0)
				throw new InvalidEntityException("Unable to get the target guid for given target name");

			try
			{
				Map<String,Object> input=new HashMap<String, Object>();
				input.put("smf.input.target.guid", targetGuid);
				if(serviceMethod!=null)
				{
					Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.can.delete.target" , input);
					// Unboxes the provider's permission flag under its output key.
					result=(boolean) output.get("smf.output.delete.target.allowed");
				}
			}
			catch (IllegalAccessException e)
			{
				logger.info("Exception during checking if a target can be deleted: " + e.getMessage());
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (IllegalArgumentException e)
			{
				logger.info("Exception during checking if a target can be deleted: " + e.getMessage());
				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (InvocationTargetException e)
			{
				logger.info("Exception during checking if a target can be deleted: " + e.getMessage());
				throw new ProvAppMissingDataException(e.getMessage());
			}
			
			logger.info("Is target deletable ? " + result);
			return result;
		}
		else
		{
			throw new ProvAppMissingDataException("Either target name or target type is empty");
		}
	}

	/**
	 * Never throws the checked exceptions of its steps: the result map carries "SubmissionGuid" on
	 * success and "Exceptions" holding every failure that was caught. The steps run in order:
	 * input check, plugin check, user-provisioned check, then profile creation.
	 */
	public Map<String,Object> createProfileForTarget(String targetName, String targetType, Connection conn, Map<String, Object> inputParams, Schedule sch)
	{
		EMPlugin plugin=null;
		Map<String,Object> result=new HashMap<String,Object>();
		List<Exception> exceptionList = new  ArrayList<Exception>();
		logger.info("createProfileForTarget Method - Entry");
		logger.info("Input Params : Target name: " + targetName + " Target type: " + targetType);
		if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
		{
			try
			{
				// The plugin check comes first; when it returns null, no guid lookup or provider
				// call is made.
				plugin=isThinProvisioningPluginEnabled(conn);
				if (null == plugin)
				{
					logger.info("Plugin to support thin provisioning based profile is not enabled");
					exceptionList.add(new ProvAppMissingDataException("Plugin to support thin provisioning based profile is not enabled"));
				}
				else
				{
					logger.info("Thin provisioning plugin is enabled and Target is also enabled for thin provisioning");
					logger.info("Going to call the necessary API to create the profile for the target");
					try
					{
						// This check returns false both for a target not provisioned by the user
						// and for a provider-side failure.
						if(isTargetUserProvisioned(targetName, targetType, conn))
						{
							// Creation is handed to a new ThinProvProfileAndRestoreCreator, and
							// its submission guid is put under "SubmissionGuid".
							String submissionGuid = createDbProfileForTarget(conn, inputParams, sch);
							logger.info("The submission guid is " + submissionGuid);
							result.put("SubmissionGuid", submissionGuid);

						}
						else
						{
							logger.info("The target " + targetName + " is not user provisioned and hence cannot do a backup");
							// A target not provisioned by the user is reported as
							// ProvAppIllegalDataFormatException in the list, not thrown.
							exceptionList.add(new ProvAppIllegalDataFormatException("Target " + targetName + " is not user provisioned"));
						}	
					}
					catch (ClassNotFoundException e)
					{
						logger.info("Exception found : " + e.getMessage());
						exceptionList.add(e);
					}
					catch (NoSuchMethodException e)
					{
						logger.info("Exception found : " + e.getMessage());
						exceptionList.add(e);
					}
					catch (IllegalAccessException e)
					{
						logger.info("Exception found : " + e.getMessage());
						exceptionList.add(e);
					}
					catch (InvocationTargetException e)
					{
						logger.info("Exception found : " + e.getMessage());
						exceptionList.add(e);
					}
					
					
				}
			}

			catch (ProvAppMissingDataException e)
			{
				// The outer catches gather failures from the plugin query and guid lookup,
				// including ProvAppMissingDataException from isTargetUserProvisioned.
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (InvalidEntityException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (SQLException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (EMPluginException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (InstantiationException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
		}
		else{
			exceptionList.add(new ProvAppMissingDataException("Either target name or target type is empty"));
		}
		// exceptionList is created non-null above, so this branch always runs and "Exceptions" is
		// always present; callers must check whether the list is empty.
		if(null!=exceptionList)
		{
			logger.info("Exceptions are found during the profile creation process, so adding them to the map with key Exceptions");
			result.put("Exceptions",exceptionList);
		}
		return result;
	}

	private String createDbProfileForTarget(Connection conn, Map<String, Object> inputParams, Schedule sch) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException, InvocationTargetException, InstantiationException
	{
		// A new creator is made on each call; no creator state is kept in the adapter.
		ThinProvProfileAndRestoreCreator creator = new ThinProvProfileAndRestoreCreator();
		return creator.createProfile(conn, inputParams, sch);
	}

	/**
	 * This API is used to determine whether the given snapshot group can be restored.
	 * 
	 * @param snapshotGroupId
	 *          - Snapshot group id
	 *          
	 * @return boolean - true/false
	 */
	@SuppressWarnings("unchecked")
	public boolean canRestoreTarget(int snapshotGroupId) throws ProvAppMissingDataException
	{
		boolean result = false;
		logger.info("canRestoreTarget Method - Entry");
		logger.info("Input Params: Snapshot group ID = " + snapshotGroupId);

		// Ids of zero or below are rejected before the provider is called.
		if (snapshotGroupId<=0)
		{
			throw new ProvAppMissingDataException("Snapshot group ID is invalid");
		}
		try
		{
			Map<String,Object> input=new HashMap<String,Object>();
			input.put("smf.input.snapshot.group.id", snapshotGroupId);
			if(serviceMethod!=null)
			{
				Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.can.restore.target" , input);
	 			// Stays false when serviceMethod is null.
	 			result=(boolean) output.get("smf.output.restore.target.allowed");
			}
		}
		catch (IllegalAccessException e)
		{
			logger.info("Exception found : " + e.getMessage());
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (IllegalArgumentException e)
		{
			logger.info("Exception found : " + e.getMessage());
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (InvocationTargetException e)
		{
			logger.info("Exception found : " + e.getMessage());
			throw new ProvAppMissingDataException(e.getMessage());
		}

		

		logger.info("Is snapshot restorable ? " + result);

		return result;
	}

	/**
	 * Like the creation variant, but keyed by snapshot group id instead of a target: it validates
	 * the list and usage name, builds parallel host and credential-guid arrays, and asks the
	 * provider for the restore ConfigData.
	 */
	@SuppressWarnings("unchecked")
	public ConfigData getConfigDataForSnapshotRestore(Connection conn, String snapshotGroupID, TargetList tgtList, String credUsageName)
			throws ProvAppMissingDataException, InvalidEntityException, SQLException
	{
		ConfigData result=null;
		logger.info("getConfigDataForSnapshotRestore Method - Entry");
		logger.info("Input Params : TsnapshotGroupID: " + snapshotGroupID);
		// Only emptiness is checked here; the numeric form is checked when the id is converted
		// below.
		if (!ProvisioningUtil.isNullOrEmpty(snapshotGroupID))
		{
			try
			{
				if (null == tgtList || null == tgtList.getValues() || tgtList.getValues().size() == 0)
					throw new ProvAppMissingDataException("Target list is empty");

				if (null == credUsageName || credUsageName.trim().length() == 0)
					throw new ProvAppMissingDataException("Credential Usage Name  is empty");
				logger.info("Credential usage name is " + credUsageName);
				String[] credGuids = new String[tgtList.getValues().size()];
				String[] hosts = new String[tgtList.getValues().size()];

				int index = 0;
				for (Target tgt : tgtList.getValues())
				{
					hosts[index] = tgt.getName();
					// Credentials are looked up by usage name, as in
					// getConfigDataForSnapshotCreation; a target without one gives a
					// NullPointerException.
					credGuids[index++] = ((EMCredentialReference) tgt.getCredentials().get(credUsageName)).getReferenceGuid();
					logger.info("host name: " + tgt.getName() + " credential reference: " + tgt.getCredentials().get(credUsageName));
				}

				HashMap<String, Object> input=new HashMap<String,Object>();
				// new Integer parses the string: "12" becomes 12, while "abc" throws
				// NumberFormatException, a subclass of IllegalArgumentException, which the catch
				// below turns into ProvAppMissingDataException.
				input.put("smf.input.snapshot.group.id", new Integer(snapshotGroupID));
				input.put("smf.input.target.host.list", hosts);
				// Restore passes the guids under the root-credential key.
				input.put("smf.input.target.root.cred.guid.list", credGuids);
				
				if(serviceMethod!=null)
				{
					Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.prepare.restore.target.config.data" , input);
					// Stays null when serviceMethod is null.
					result= (ConfigData)output.get("smf.output.restore.target.config.data");
					logger.info("Config Data object retrieved " + result);
				}
			}
			catch (IllegalAccessException e)
			{
				logger.info("Exception in getting the restore config data : " + e.getMessage());

				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (IllegalArgumentException e)
			{
				logger.info("Exception in getting the restore config data : " + e.getMessage());

				throw new ProvAppMissingDataException(e.getMessage());
			}
			catch (InvocationTargetException e)
			{
				logger.info("Exception in getting the restore config data : " + e.getMessage());

				throw new ProvAppMissingDataException(e.getMessage());
			}
			logger.info("getConfigDataForSnapshotRestore Method - Exit");
			return result;
		}
		else
		{
			throw new ProvAppMissingDataException(" Snapshot GroupID is empty");
		}
	}

	/**
	 * Hands the restore to a new ThinProvProfileAndRestoreCreator and returns its submission guid.
	 */
	private String restoreProfileForTarget(Connection conn, Map<String, Object> inputParams, Schedule sch) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException, InvocationTargetException, InstantiationException
	{
		ThinProvProfileAndRestoreCreator creator = new ThinProvProfileAndRestoreCreator();
		return creator.restoreProfile(conn, inputParams, sch);
	}

	/**
	 * Follows the same sequence and result-map contract as createProfileForTarget, but submits a
	 * restore through restoreProfileForTarget.
	 */
	public Map<String,Object> restoreDbProfileForTarget(String targetName, String targetType, Connection conn, Map<String, Object> inputParams, Schedule sch)
	{
		EMPlugin plugin=null;
		Map<String,Object> result=new HashMap<String,Object>();
		List<Exception> exceptionList = new  ArrayList<Exception>();
		logger.info("createProfileForTarget Method - Entry");
		logger.info("Input Params : Target name: " + targetName + " Target type: " + targetType);
		if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
		{
			try
			{
				plugin=isThinProvisioningPluginEnabled(conn);
				if (null == plugin)
				{
					logger.info("Plugin to support thin provisioning based profile is not enabled");
					exceptionList.add(new ProvAppMissingDataException("Plugin to support thin provisioning based profile is not enabled"));
				}
				else
				{
					logger.info("Thin provisioning plugin is enabled and Target is also enabled for thin provisioning");
					logger.info("Going to call the necessary API to restore the profile for the target");
					try
					{
						// Provider failures inside this check surface as "not user provisioned",
						// not as an exception.
						if(isTargetUserProvisioned(targetName, targetType, conn))
						{
							String submissionGuid = restoreProfileForTarget(conn, inputParams, sch);
							logger.info("The submission guid is " + submissionGuid);
							result.put("SubmissionGuid", submissionGuid);
						}
						else
						{
							logger.info("The target " + targetName + " is not user provisioned and hence cannot do a restore");
							exceptionList.add(new ProvAppIllegalDataFormatException("Target " + targetName + " is not user provisioned"));
						}
					}
					catch (ClassNotFoundException e)
					{
						logger.info("Exception found : " + e.getMessage());
						exceptionList.add(e);
					}
					catch (NoSuchMethodException e)
					{
						logger.info("Exception found : " + e.getMessage());
						exceptionList.add(e);
					}
					catch (IllegalAccessException e)
					{
						logger.info("Exception found : " + e.getMessage());
						exceptionList.add(e);
					}
					catch (InvocationTargetException e)
					{
						logger.info("Exception found : " + e.getMessage());
						exceptionList.add(e);
					}
					

				}
			}

			catch (ProvAppMissingDataException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (InvalidEntityException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (SQLException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (EMPluginException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (InstantiationException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
		}
		else
		{
			exceptionList.add(new ProvAppMissingDataException("Either target name or target type is empty"));
		}
		// The list is never null, so "Exceptions" is always put, possibly holding an empty list.
		if(null!=exceptionList)
		{
			logger.info("Exceptions are found during the profile restore process, so adding them to the map with key Exceptions");
			result.put("Exceptions",exceptionList);
		}
		return result;
	}

	/**
	 * Same checks and result-map contract as the other two profile methods, but deletes the
	 * snapshot through the creator's deleteSnapshot.
	 */
	public Map<String,Object> deleteDbProfileForTarget(String targetName, String targetType, Connection conn,
			 Map<String, Object> inputParams, Schedule sch)
	{
		EMPlugin plugin=null;
		Map<String,Object> result=new HashMap<String,Object>();
		List<Exception> exceptionList = new  ArrayList<Exception>();
		logger.info("deleteDbProfileForTarget Method - Entry");
		logger.info("Input Params : Target name: " + targetName + " Target type: " + targetType);
		if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
		{
			try
			{
				plugin=isThinProvisioningPluginEnabled(conn);
				if (null == plugin)
				{
					logger.info("Plugin to support thin provisioning based profile is not enabled");
					exceptionList.add(new ProvAppMissingDataException("Plugin to support thin provisioning based profile is not enabled"));
				}
				else
				{
					logger.info("Thin provisioning plugin is enabled and Target is also enabled for thin provisioning");
					logger.info("Going to call the necessary API to restore the profile for the target");

					// Unlike create and restore, the creator is called directly inside the outer
					// try, so only the four exception types caught below are gathered into the
					// list.
					if(isTargetUserProvisioned(targetName, targetType, conn))
					{
						ThinProvProfileAndRestoreCreator creator = new ThinProvProfileAndRestoreCreator();
						String submissionGuid = creator.deleteSnapshot(
								conn, inputParams, sch);
						logger.info("The submission guid is " + submissionGuid);
						result.put("SubmissionGuid", submissionGuid);
					}
					else
					{
						logger.info("The target " + targetName + " is not user provisioned and hence cannot do a restore");
						exceptionList.add(new ProvAppIllegalDataFormatException("Target " + targetName + " is not user provisioned"));
					}
				}
			}

			catch (ProvAppMissingDataException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (InvalidEntityException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (SQLException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
			catch (EMPluginException e)
			{
				logger.info("Exception found : " + e.getMessage());
				exceptionList.add(e);
			}
		}
		else
		{
			exceptionList.add(new ProvAppMissingDataException("Either target name or target type is empty"));
		}
		// Always true, so "Exceptions" is always present in the result.
		if(null!=exceptionList)
		{
			logger.info("Exceptions are found during the profile restore process, so adding them to the map with key Exceptions");
			result.put("Exceptions",exceptionList);
		}
		return result;
	}

	/**
	 * Answers false without a guid lookup when the plugin row is missing; otherwise the answer is
	 * isTargetUserProvisioned's. EMPluginException is rewrapped, while SQLException from the
	 * plugin query propagates.
	 */
	public boolean isTargetThinProvisioned(String targetName, String targetType, Connection conn) throws ProvAppMissingDataException, InvalidEntityException, SQLException
	{

		EMPlugin plugin = null;
		try
		{
			plugin = isThinProvisioningPluginEnabled(conn);
			if (null == plugin)
				return false;
		}
		catch (EMPluginException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}

		return isTargetUserProvisioned(targetName, targetType, conn);
	}

	/* This api tells whether the instance requires a snapshot for cloning.
	 * 
	 * @param targetName - target name
	 * 
	 * @param targetType - target type
	 * 
	 * @param conn - db connection object
	 * 
	 * @return boolean - true/false
	 */

	
	 @SuppressWarnings("unchecked")
		public boolean requiresSnapshotForClone(String targetName, String targetType, Connection conn) throws ProvAppMissingDataException, InvalidEntityException, SQLException
	{
		 // Stays false when serviceMethod is null or when the input check passes but the provider
		 // is not reached.
		 boolean result=false;
		 logger.fine("requiresSnapshotForClone Method - Entry");
		 logger.fine("Input Params : Target name: " + targetName + " Target type: " + targetType);
			if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
			{
		 
		String targetGuid = getTargetGuid(targetName, targetType, conn);
		logger.fine("Guid: " + targetGuid);
		
		// A null or blank guid is rejected with InvalidEntityException.
		if (null == targetGuid || targetGuid.trim().length() == 0)
			throw new InvalidEntityException("Unable to get the target guid for given target name");
		
		try
		{
		 
		HashMap<String, Object> input=new HashMap<String,Object>();
		// Only the target guid is sent; the provider decides whether cloning needs a snapshot.
		input.put("smf.input.target.guid", targetGuid);
        if(serviceMethod!=null)
        {
		Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.requires.snapshot.for.clone" , input);

		// Unboxes the provider's flag under its output key.
		result=(boolean) output.get("smf.output.requires.snapshot.for.clone");
		
        }
		}
		catch (IllegalAccessException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (IllegalArgumentException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (InvocationTargetException e)
		{
			throw new ProvAppMissingDataException(e.getMessage());
		}
		
		logger.fine("Requires Snapshot For Cloning ? " + result);
		
		return result;
	}
		else
		{
			throw new ProvAppMissingDataException("Either target name or target type is empty");
		}
	}
	 /**
	  * Turns the provider's per-volume string maps into VolumeMetadataBean objects, converting the
	  * kilobyte sizes to gigabytes. Returns null, not an empty list, when no volumes come back.
	  * InvalidEntityException from the guid lookup is rewrapped as ProvAppMissingDataException.
	  */
	 @SuppressWarnings("unchecked")
	public List<VolumeMetadataBean> getVolumeMetadataFromStorage(String targetName, String targetType, Connection conn) throws SQLException, ProvAppMissingDataException 
	 
	 {
		 // Stays null if serviceMethod is null or the provider returns a null or empty volume
		 // list.
		 List<VolumeMetadataBean> volList=null;
		 
		 logger.fine("getVolumeMetadataFromStorage Method - Entry");
		 logger.fine("Input Params : Target name: " + targetName + " Target type: " + targetType);
			if (!ProvisioningUtil.isNullOrEmpty(targetName) && !ProvisioningUtil.isNullOrEmpty(targetType))
			{
				try {
		 
		String targetGuid = getTargetGuid(targetName, targetType, conn);
		logger.fine("Guid: " + targetGuid);
		
		// A blank or missing guid stops the method before the provider call.
		if (null == targetGuid || targetGuid.trim().length() == 0)
			throw new ProvAppMissingDataException("Unable to get the target guid for given target name");
		
		HashMap<String, Object> input=new HashMap<String,Object>();
		input.put("smf.input.target.guid", targetGuid);
		if(serviceMethod!=null)
		{
			Map<String,Object> output=(Map<String,Object>)serviceMethod.invoke(serviceProvider, "smf.service.get.target.volume.list" , input);
			// Each list element is a map of property-name strings to string values for one volume.
			List<Map<String,String>> value= (List<Map<String,String>>) output.get("smf.output.target.volume.list");
			if(null!=value && value.size()>0)
			{
				volList=new ArrayList<VolumeMetadataBean>();
			
			for(Map<String,String> mapVols:value)
			{
				VolumeMetadataBean volDataBean=new VolumeMetadataBean();
				Set<Map.Entry<String, String>> set = mapVols.entrySet();
				// Logs every key and value of the volume map at fine level before the fields are
				// copied.
				for (Map.Entry me : set) {
				  logger.fine(" Volume data key : " + me.getKey() + " and value : " + me.getValue());
				}
				// Each ':' in the volume name becomes '|', so "host:/vol1" is stored as
				// "host|/vol1"; a missing name throws NullPointerException.
				volDataBean.setVolumeName(mapVols.get("storage.volume.name").replace(":","|"));
				volDataBean.setVolumeMountOption(mapVols.get("storage.volume.mount.options"));
				// The old and current mount points both start as the reported mount point.
				volDataBean.setVolumeOldMountPoint(mapVols.get("storage.volume.mount.point"));
				volDataBean.setVolumeMountPoint(mapVols.get("storage.volume.mount.point"));
				// size in KB converted to GB
				float cloneSize=Math.round(Float.parseFloat(mapVols.get("storage.volume.size.kbs"))/(1024*1024)*1000.0F)/1000.0F;
				// The computed size divides kilobytes by 1024*1024 to get gigabytes, then rounds
				// to three decimals through *1000, Math.round and /1000. For example, 1000000 KB
				// gives 0.953674, then 953.674, which rounds to 954, giving 0.954. A non-numeric
				// size throws NumberFormatException, which the IllegalArgumentException catch
				// rewraps.
				volDataBean.setCloneSize(cloneSize);
				
				String usedSpace = mapVols.get("storage.volume.used.size.kbs");
				// Used space is converted from kilobytes to gigabytes the same way.
				float usedSpaceGb=Float.parseFloat(usedSpace)/1024 / 1024;
				// Rounds to two decimals; Math.round returns an int, and dividing by (float)100
				// keeps float division, so 0.953674 becomes 95.3674, then 95, then 0.95.
				usedSpaceGb=Math.round(usedSpaceGb*100)/(float)100;
				volDataBean.setDiskGroupUsedSpace(usedSpaceGb);
				
				volList.add(volDataBean);
				}
			}
		}
		
	}
	catch (IllegalAccessException e)
	{
		throw new ProvAppMissingDataException(e.getMessage());
	}
	catch (IllegalArgumentException e)
	{
		throw new ProvAppMissingDataException(e.getMessage());
	}
	catch (InvocationTargetException e)
	{
		throw new ProvAppMissingDataException(e.getMessage());
	}
	catch (InvalidEntityException e)
	{
		// The guid lookup's InvalidEntityException is rewrapped here because this method does not
		// declare it.
		throw new ProvAppMissingDataException(e.getMessage());
	}
				logger.fine("The retrieval of volume data is done");
		// A null return means no volumes were reported, not that an error occurred.
		return volList;
	}
	else
	{
		throw new ProvAppMissingDataException("Either target name or target type is empty");
	}

		
	}
}
