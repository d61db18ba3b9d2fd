package oracle.sysman.ssa.dbaas.model.common.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPlugin;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginException;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginId;
import oracle.sysman.emSDK.core.extensibility.plugin.EMPluginVersion;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;

public class SsaDbLifecycleOperationHelper
{
	private static Logger s_log= Logger.getLogger(SsaDbLifecycleOperationHelper.class);
	private static Properties prop = new Properties();

	public static String getOriginalRmanPDBRestorePerlScript(String pointInTimeDateString,String pdbName,String targetType){
		String RMAN_RESTORE_SCRIPT = "$rman_script=\"alter pluggable database "+pdbName+" close immediate INSTANCES = ALL;run {\n"
			+"restore PLUGGABLE database '"+pdbName+"' until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n"
			+"recover PLUGGABLE database '"+pdbName+"' until time \\\"to_date('{0}', 'YYYY-MM-DD HH24:MI:SS')\\\";\n"
			+"}\n"
			+"alter pluggable database "+pdbName+" open resetlogs;";
			if(targetType.equals("rac_database"))
			{
			RMAN_RESTORE_SCRIPT+="alter pluggable database " + pdbName + " open INSTANCES = ALL;";
			}
			RMAN_RESTORE_SCRIPT+="\";\n"
				+"&br_save_agent_env(); \n"
				+"my $result = &br_recovery();\n"
				+"exit($result);";
			return RMAN_RESTORE_SCRIPT.replace("{0}",pointInTimeDateString);
		}



/**
 * Retrieves the details of the request associated with a given instance
 * @param serviceInstanceGuid - guid of service instance for which request details are required
 *
 * @return ssaDbaasRequestDetailsBean - an object representing the request details with data as input properties
 *
 * @exception ServiceRequestException -if execution of db package that retrieves request details, errs
 */
public static SsaDbaasRequestDetailsBean getRequestDetails(String serviceInstanceGuid) throws
	ServiceRequestException
{
	s_log .info("Retrieving request details for serviceInstanceGuid",new Object[]{});
	SsaDbaasRequestDetailsBean requestDetails =null;
	CallableStatement cStmt =null;
	ResultSet rs= null;
    Connection conn = null;
	try {
        EMSecurityContext.getSecurityContext();
		conn= EMSecurityContext.getConnection();
		cStmt = conn.prepareCall("{? = call ssa_dbaas_request.fetch_request_from_instance(?)}");
		cStmt.clearParameters();
		cStmt.registerOutParameter(1, -10);
		cStmt.setString(2, serviceInstanceGuid);
		cStmt.execute();
		rs = (ResultSet) cStmt.getObject(1);
		if (rs != null && rs.next()) {
			requestDetails = new SsaDbaasRequestDetailsBean((rs.getBigDecimal("REQUEST_ID")),
									 (rs.getString("REQUEST_NAME")),
									 (rs.getString("SERVICE_TEMPLATE_NAME")),
									 (rs.getString("SERVICE_TEMPLATE_GUID")),
									 (rs.getString("ZONE_NAME")),
									 (rs.getString("ZONE_TYPE")),
									 (rs.getString("ZONE_GUID")),
									 (rs.getString("POOL_NAME")),
									 (rs.getString("POOL_TYPE")),
									 (rs.getString("POOL_GUID")),
									 (rs.getString("OWNER")));
		}
	}
	catch (SQLException sqlException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while executing sql query",
                                            sqlException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}
	finally
	{
		JDBCUtil.close(cStmt, rs);
	}

	return requestDetails;
}
public static SsaDbaasRequestDetailsBean getPDBRequestDetails(String serviceInstanceGuid) throws
	ServiceRequestException
{
	s_log .info("Retrieving request details for serviceInstanceGuid",new Object[]{});
	SsaDbaasRequestDetailsBean requestDetails =null;
	CallableStatement cStmt =null;
	ResultSet rs= null;
    Connection conn = null;
	try {
        EMSecurityContext.getSecurityContext();
		conn= EMSecurityContext.getConnection();
		cStmt = conn.prepareCall("{? = call ssa_dbaas_request.fetch_request_from_inst_pdb(?)}");
		cStmt.clearParameters();
		cStmt.registerOutParameter(1, -10);
		cStmt.setString(2, serviceInstanceGuid);
		cStmt.execute();
		rs = (ResultSet) cStmt.getObject(1);
		if (rs != null && rs.next()) {
			requestDetails = new SsaDbaasRequestDetailsBean((rs.getBigDecimal("REQUEST_ID")),
									 (rs.getString("REQUEST_NAME")),
									 (rs.getString("SERVICE_TEMPLATE_NAME")),
									 (rs.getString("SERVICE_TEMPLATE_GUID")),
									 (rs.getString("ZONE_NAME")),
									 (rs.getString("ZONE_TYPE")),
									 (rs.getString("ZONE_GUID")),
									 (rs.getString("POOL_NAME")),
									 (rs.getString("POOL_TYPE")),
									 (rs.getString("POOL_GUID")),
									 (rs.getString("OWNER")));
		}
	}
	catch (SQLException sqlException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while executing sql query",
                                            sqlException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}
	finally
	{
		JDBCUtil.close(cStmt, rs);
	}

	return requestDetails;
}
/**
 * Retrieves the name and owner of the credential referenced for the given target
 *
 * @return credential name and owner as "name:owner", or null if the reference is not a named credential
 *
 * @exception ServiceRequestException - if retrieving the preferred credentials fails in EMSecurityContext
 */
public static String getCredentialNameOwner(String targetGuid) throws ServiceRequestException
{
	s_log .info("Retrieving credentail name and owner from EMSecurityContext",new Object[]{});
	String credString = null;
	EMCredentialReference credReference =null;
	try{
		credReference =
			EMSecurityContext.getCredentialService().getCredentialReference(targetGuid);
		s_log .info("Got the credential reference :"+credReference,new Object[]{});
		if(credReference instanceof EMCredentialReferenceForCredName)
		{

			EMCredentialReferenceForCredName credRef = (EMCredentialReferenceForCredName)credReference;
			credString = credRef.getCredName()+":"+credRef.getCredOwner();
			s_log .info("Credential value set to "+credString,new Object[]{});

		}
		return credString;
	}
	catch (EMCredentialException emCredentialException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while retrieving preferred credentails for target",
                                            emCredentialException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}

}

public static String getCredentialNameOwner(String targetName,String targetType, String prefCredSetName) throws ServiceRequestException
{

	s_log .info("Retrieving credentail name and owner from EMSecurityContext",new Object[]{});
	String dbCredStr = null;
	try{
		EMCredentialReferenceForCredSet credRefForCredSet = getCredentialCredSet(targetName, targetType, prefCredSetName);
		EMCredentialReference emCredRef = (EMCredentialReference) credRefForCredSet;
		if(null != emCredRef)
		{
		dbCredStr = credRefForCredSet.getAssociatedNamedCredentialReference(targetName).getCredName()+":"+
						   credRefForCredSet.getAssociatedNamedCredentialReference(targetName).getCredOwner();
		s_log .info("DB credentials : "+dbCredStr,new Object[]{});
		}
		return dbCredStr;
	}
	catch (EMCredentialException emCredentialException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while retrieving preferred credentails for target",
                                            emCredentialException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}
}

private static EMCredentialReferenceForCredSet getCredentialCredSet(String targetName,String targetType, String prefCredSetName) throws ServiceRequestException
{

	EMCredentialReferenceForCredSet credRefForCredSet = null;
	try{
	  credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null/*credType*/, EMCredentialObjectFactory.createDefaultActivity());
	  credRefForCredSet.setTargetName(targetName);
	  return credRefForCredSet;
	}
	catch (EMCredentialException emCredentialException)
	{
            ServiceRequestException serviceException =
                new ServiceRequestException("Error occured while retrieving preferred credentails for target",
                                            emCredentialException);
            s_log.severe(serviceException.getMessage(), new Object[]{});
            throw serviceException;
	}
}


public static EMPlugin isThinProvisioningPluginEnabled() throws ServiceRequestException
{
	s_log.info("Checking if ThinProvisioning is enabled", new Object[] {});
	EMPlugin plugin = null;
	PreparedStatement pStmt = null;
	ResultSet rs = null;
	try
	{
		s_log.info("The SQL for checking the existence of TP plugin \n" +
					   "select plugin_name,version " +
					   " FROM gc_current_deployed_plugin WHERE destination_type = 'Repository' AND plugin_id = 'oracle.sysman.smf'", new Object[] {});
		EMSecurityContext.getSecurityContext();
		pStmt =
			EMSecurityContext.getConnection().prepareStatement("select plugin_name,version " +
															   " FROM gc_current_deployed_plugin WHERE destination_type = 'Repository' AND plugin_id = 'oracle.sysman.smf'");
		rs = pStmt.executeQuery();

		while (rs.next())
		{
			String name = rs.getString(1);
			String version = rs.getString(2);
			s_log.info("Thin Provisioning Plugin Name is " + name, new Object[] {});
			if (!ProvisioningUtil.isNullOrEmpty(name))
			{
				EMPluginId id = new EMPluginId("oracle.sysman.smf");
				EMPluginVersion version1 = new EMPluginVersion(version);
				EMSecurityContext.getSecurityContext();
				plugin =
						new EMPlugin(id, version1, EMSecurityContext.getConnection());
				s_log.info("Is Thin Provisioning Plugin available in OMS ? " + plugin.toString(),
						   new Object[] {});
			}
		}
	}
	catch (SQLException sqlException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured while executing sql query", sqlException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}
	catch (EMPluginException eMPluginException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured while creating EM plugin", eMPluginException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}
	finally
	{
		JDBCUtil.close(pStmt, rs);
	}
	return plugin;
}

public static void setProcedureConfiguration(Map<String, Object> inputParams,
											 Schedule sch,
											 String dynamicProp,
											 String version,
											 boolean needDynamicConfig,
											 Map<String, Object> innerInputParams,
											 ProcedureConfiguration configuration) throws
	ServiceRequestException
{

	ConfigData configData = configuration.getConfigData();



	if (null != configData)
	{
		s_log.fine("Updating the variable values for the DP");
		try
		{
			if (needDynamicConfig)
			{
				s_log.fine("Creating the dynamic configuration data object");
				String dataContentMode =
					(String) inputParams.get("DATA_CONTENT_MODE");
				s_log.fine("Data content mode is set to " +
						   dataContentMode);
				EMSecurityContext.getSecurityContext();
				ProcedureManagerFactory m_factory =
					ProcedureManagerFactory.instance(EMSecurityContext.getConnection());
				ProcedureConfigurationManager configManager =
					m_factory.getConfigurationManager();
				ProcedureManager procedureManager = m_factory.getManager();
				ProcedureConfiguration dynamicProcedureConfiguration =
					null;
				ConfigData dynamicConfigData = null;
				if (dataContentMode != null &&
					!dataContentMode.isEmpty())
				{
					dynamicProcedureConfiguration =
							getDynamicProcedureConfiguration(dataContentMode,
															 procedureManager,
															 configManager,
															 dynamicProp,
															 version);
					dynamicConfigData =
							dynamicProcedureConfiguration.getConfigData();
					if (null != innerInputParams &&
						!innerInputParams.isEmpty())
					{
						setPublicVariableValues(dynamicConfigData,
												innerInputParams);
					}
                    setDynamicConfigData(configData, "DYNAMIC_CONFIG_DATA", dynamicConfigData);
					s_log.fine("Setting the DYNAMIC_CONFIG_DATA variable to the value of " +
							   dynamicConfigData);
				}
			}
			setPublicVariableValues(configData, inputParams);
			if (null != configuration && null != sch)
			{
				s_log.fine("Setting the schedule :" + sch);
				configuration.setSchedule(sch);
			}
		}
		catch (SQLException sqlException)
		{
			ServiceRequestException serviceException =
				new ServiceRequestException("Error occured while executing sql query", sqlException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}

	}
}

public static ProcedureConfiguration createDPConfig(Map<String, Object> inputParams,
													Schedule sch,
													String procName,
													String dynamicProp,
													String version,
													boolean needDynamicConfig,
													Map<String, Object> innerInputParams) throws
	ServiceRequestException
{
	s_log.info("Creating ProcedureConfiguration Object", new Object[] {});
	ProcedureConfiguration configuration = null;

	s_log .fine("We do not have an existing object of configData so creating one");
	configuration = getProcedureConfigData(procName);
	setProcedureConfiguration(inputParams, sch, dynamicProp, version, needDynamicConfig, innerInputParams, configuration);
	return configuration;
}


private static ProcedureConfiguration getProcedureConfigData(String procName) throws ServiceRequestException
{
	s_log.info("Retrieving ProcedureConfiguration for " + procName, new Object[] {});
	try
	{
		EMSecurityContext.getSecurityContext();
		ProcedureManagerFactory m_factory =
			ProcedureManagerFactory.instance(EMSecurityContext.getConnection());
		ProcedureMetadataManager metadataMgr = m_factory.getMetadataManager();
		s_log .fine("Fetching the procedure by name "+procName);
		Procedure procedure = metadataMgr.getLatestOOBProcByName(procName);
		ProcedureConfiguration configuration =
			m_factory.getConfigurationManager().createProcedureConfiguration(procedure);
		return configuration;
	}
	catch (SQLException sqlException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured while executing sql query", sqlException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}
	catch (PAFException pafException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured in retrieving/saving ProcedureConfiguration",
										pafException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}

}

private static ProcedureConfiguration getDynamicProcedureConfiguration(String modeName,
																	   ProcedureManager procedureManager,
																	   ProcedureConfigurationManager configManager,
																	   String property,
																	   String version) throws
	ServiceRequestException
{
	s_log.info("Retrieving Dynamic procedure Configuration", new Object[] {});
	ProcedureConfiguration dynamicConfiguration = null;
	if (modeName != null && !modeName.isEmpty())
	{
		try
		{
            String procProp = getStringProperty(modeName, property, version);
			s_log.fine("Property value in metadata for the mode " +
					   modeName + " is " + procProp);
			Procedure proc = procedureManager.getLatestOOBProcByName(procProp);
			dynamicConfiguration = configManager.createProcedureConfiguration(proc);
			return dynamicConfiguration;

		}
		catch (PAFException pafException)
		{
			ServiceRequestException serviceException =
				new ServiceRequestException("Error occured in retrieving/saving ProcedureConfiguration",
											pafException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}
	}
	return null;
}

protected static String getStringProperty(String propPrefix, String suffix,
                               String version) throws ServiceRequestException{
    String propertyValue= null;
    String propName= propPrefix + "_" + suffix;
    try {
        EMSecurityContext.getSecurityContext();
        ProvAppMetadataHandlerManager mgr =
            ProvAppAdapterFactory
            .instance(EMSecurityContext.getConnection())
            .getMetadataManager();
        ProvAppMetadataDetails details =
            mgr.getApplicationMetadata("DBPROV", "PROFILE_BUILDER");
        ProvAppVersionProperties props =
            details.getVersion(version);
        ProvAppMetadataProperty prop =
            props.getProperty(propName);
        propertyValue = prop.getPropertyValueAsString();
        return propertyValue;
    } catch (ProvAppIllegalDataFormatException e) {
        ServiceRequestException serviceException =
            new ServiceRequestException("Illegal data format specified",
                        new Exception("No handler found for '" + propName +
                                      "' in the repository.\n"));
        s_log.severe(serviceException.getMessage(), new Object[]{});
        throw serviceException;
    } catch (SQLException e) {
        ServiceRequestException serviceException =
            new ServiceRequestException("Error occured while executing sql query",
                        new Exception("Exception occured while fetching Metadata manager instance. "));
        s_log.severe(serviceException.getMessage(), new Object[]{});
        throw serviceException;
    } catch (ProvAppMetadataNotFoundException e) {
        ServiceRequestException serviceException =
            new ServiceRequestException("Metadata not found",
                        new Exception("No metadata available for the given data mode."));
        s_log.severe(serviceException.getMessage(), new Object[]{});
        throw serviceException;
    }

}

private static void setPublicVariableValues(ConfigData configData,
											Map<String, Object> inputParams) throws
	ServiceRequestException
{
	s_log.info("setting values to variables in configuration data", new Object[] {});
	if (null != inputParams && !inputParams.isEmpty())
	{
		Set<Map.Entry<String, Object>> set = inputParams.entrySet();

		for (Map.Entry<String, Object> me : set)
		{
			s_log.warning("Procedure Input Params: Key :" +
						   me.getKey() + " Value : " + me.getValue(), new Object[] {});

			Object valObj = me.getValue();
			if (valObj instanceof String)
			{

				try
				{
					ProvCommonProcedureUtil.setStringValueToDPVariable(configData,
																	   (String) me.getKey(),
																	   (String) me.getValue(),
																	   false);
				}
				catch (LockedVariableException lockedVariableException)
				{
					ServiceRequestException serviceException =
						new ServiceRequestException("Variable mentioned is locked.",
													lockedVariableException);
					s_log.severe(serviceException.getMessage(), new Object[] {});
					throw serviceException;
				}
				catch (Exception exp)
				{
					s_log .warning(me.getKey() + "= " + me.getValue(),new Object[]{});
                    exp.printStackTrace();
				}
			}
			else if (valObj instanceof List)
			{
				setListValuetoDPVariable((String) me.getKey(), (List) me.getValue(), configData);

			}
		}
	}
}

public static void setListValuetoDPVariable(String dpVar, List<String> varValue, ConfigData cData) throws ServiceRequestException
{
	ProcedureManagerFactory m_factory;
	try{
	EMSecurityContext.getSecurityContext();
	  m_factory = ProcedureManagerFactory.instance(EMSecurityContext.getConnection());
	}
	catch (SQLException sqlException)
	{
		ServiceRequestException serviceException =
			new ServiceRequestException("Error occured while executing sql query", sqlException);
		s_log.severe(serviceException.getMessage(), new Object[] {});
		throw serviceException;
	}
	if(null != dpVar && !dpVar.isEmpty() &&
	   null != varValue && varValue.size()>0 &&
	   null != cData)
	{
		Variable v = cData.getVar(dpVar);
		if(null != v)
		{
			ListValue<ScalarValue> property = (ListValue<ScalarValue>) v.getValue();

			for(String val : varValue)
			{
				ScalarValue scalarVal = m_factory.getConfigurationManager().createScalarValue();
			   if(null != scalarVal)
			   {
				try
				{
					scalarVal.setActualValue(val);
					property.add(scalarVal);
				}
				catch (LockedVariableException lockedVariableException)
				{
					ServiceRequestException serviceException =
						new ServiceRequestException("Variable mentioned is locked.",
													lockedVariableException);
					s_log.severe(serviceException.getMessage(), new Object[] {});
					throw serviceException;
				}
			   }
			}
		}
	}
}

}
