/*
 * Copies request parameters into the variables of a provisioning procedure's ConfigData for
 * database template provisioning. loadProvisioningData makes three passes over the parameter map:
 * mapped parameters are written to their variable names, a profile URN is resolved to the DBCA
 * template's internal library path, and the database type is turned into an internal code.
 * getDbcaProfileComponent supplies the template URN for the second pass. The parameter-to-variable
 * map is filled once in the constructor and only read after that.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.impl;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.api.SsaProvisioningDataLoader;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dbcatemplate.DbcaProfileComponent;

/**
 * Loads database template provisioning data into the procedure variables.
 * 
 */
public class DatabaseTemplateLoader implements SsaProvisioningDataLoader
{
   private Logger m_logger;
   /**
    * Maps an incoming parameter name to the procedure variable that receives its value; most names
    * map to themselves.
    */
   private Map<String,String> dataVarMap;
   private DbcaProfileComponent profileComponent;

  public DatabaseTemplateLoader()
  {
	  m_logger = Logger.getLogger(DatabaseTemplateLoader.class);
    dataVarMap = new HashMap<>();
    // The map has to be filled before loadProvisioningData runs, because parameters with no entry
    // are skipped.
    updateMap();
  }

  private void updateMap() {
    dataVarMap.put("COMMON_DB_SID","COMMON_DB_SID");
    dataVarMap.put("COMMON_GLOBAL_DB_NAME","COMMON_GLOBAL_DB_NAME");
    // Renamed entries like this one send a parameter to a variable with a different name.
    dataVarMap.put("DB_TARGET_MONITORING_USERNAME","COMMON_DB_MON_USERNAME");
    dataVarMap.put("DB_TARGET_MONITORING_PASSWORD","COMMON_DB_MON_PASSWORD");
    dataVarMap.put("COMMON_DB_SYSTEM_PASSWORD","COMMON_DB_SYSTEM_PASSWORD");
    dataVarMap.put("COMMON_DB_SYS_PASSWORD","COMMON_DB_SYS_PASSWORD");
    dataVarMap.put("COMMON_DOMAIN_NAME","COMMON_DOMAIN_NAME");
    dataVarMap.put("DB_ORACLE_HOME_LOC","ORACLE_HOME_LOC");
    dataVarMap.put("DB_ORACLE_BASE_LOC","ORACLE_BASE_LOC");
    dataVarMap.put("DB_ORACLE_HOME_NAME","ORACLE_HOME_NAME");
    dataVarMap.put("DB_ADMIN_PASSWORD_SAME","DB_ADMIN_PASSWORD_SAME");
    //RAC specific parameters
    dataVarMap.put("LISTENER_PORT","LISTENER_PORT");
    dataVarMap.put("CLUSTERNAME","CLUSTERNAME");
    //Placeholder for work dir
    dataVarMap.put("WORK_DIR","WORK_DIR_LOC");
    dataVarMap.put("RAC_HOSTLIST","TARGET_HOST_LIST");
	
  }

  /**
   * Method to be used to load the provisioning data to the Variables template
   * from the parameter map.
   * @param params Parameter map - Key, Value pair.
   * @param configData the provisioning data used in the procedure.
   * @exception ProvAppMissingDataException if the profile data cannot be loaded or the database type is invalid.
   * @exception LockedVariableException if a variable whose value is to be set, is locked.  
   */
	@Override
	public void loadProvisioningData(Map<String, Object> params, ConfigData configData)
			throws ProvAppMissingDataException, LockedVariableException {
		
		m_logger.fine("loadProvisioningData(params,configdata)");
		Set<Map.Entry<String, Object>> set = params.entrySet();
		Iterator iter = set.iterator();
		while(iter.hasNext()) {
			Map.Entry<String, Object> entry = (Map.Entry<String, Object>)iter.next();
			String key = entry.getKey();
			Object val = entry.getValue();
			// A null here means the parameter has no target variable, so its value is not written.
			String dataVal = dataVarMap.get(key);
			m_logger.fine("key = "+key+" data var name = "+dataVal);
			if(key.equalsIgnoreCase("COMMON_DB_SID"))
			{
				String value = (String)val;
				// The SID is cut to at most seven characters: "ORCLPROD1" becomes "ORCLPRO", while
				// "ORCL" stays as it is.
				val = value.substring(0, Math.min(7, value.length()));
			}
			// Null values and parameters without a mapped variable leave the procedure's variables
			// untouched.
			if(null!=val && null!=dataVal && !dataVal.isEmpty())
			{
				configData.getVar(dataVal);
				ProvCommonProcedureUtil.setStringValueToDPVariable(configData, dataVal, (String)val, false);
				m_logger.fine("Set the value to variable "+dataVal);
			}
		}
		// The profile pass runs after the mapped values are written and uses its own provisioning
		// context, which the finally block removes if it was set.
		if(params.containsKey("PROFILE_COMPONENT_URN"))
		{
			//Set the profile component URN to variable
	
			boolean ctxSet = false;
			  SsaSwlibManager sm = new SsaSwlibManager();
		      try
		      {
		    	  ctxSet = sm.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
		          ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
		          String profileUrn = (String)params.get("PROFILE_COMPONENT_URN");
		          m_logger.fine("Profile URN : "+profileUrn);
		          Variable profileComponentVar = configData.getVar("PROFILE_COMPONENT_URN");
		          // The URN is stored only when the procedure declares a PROFILE_COMPONENT_URN
		          // variable, but the template path below is written either way.
		          if(profileComponentVar!=null)
		          {
		        	  ProvCommonProcedureUtil.setStringValueToDPVariable(configData,"PROFILE_COMPONENT_URN", profileUrn, false);
		        	  m_logger.fine("Set the value "+profileUrn+" to the variable "+"PROFILE_COMPONENT_URN");
		          }
		          URN dbcUrn = URN.fromString(profileUrn);
		          // The internal path comes from the resolved DBCA template, which is the profile
		          // itself when the profile is a template, or the component named by its
		          // DATA_CONTENT_ENTITY_URN in DBCA_TEMPLATE mode.
		          String internalPath = cmgr.getComponentInternalPath(getDbcaProfileComponent(dbcUrn));
		          m_logger.fine("Internal Path : "+internalPath);
		          ProvCommonProcedureUtil.setStringValueToDPVariable(configData, "TEMPLATE_INTERNAL_PATH", internalPath, false);
		          m_logger.fine("Set the value "+internalPath+" to the variable TEMPLATE_INTERNAL_PATH");
		          
		        }
		        catch (ComponentException e)
		        {
		          // Library, URN and SQL failures are logged and rethrown as
		          // ProvAppMissingDataException with the original message.
		          m_logger.severe( "Exception while loading data",e);
		          throw new ProvAppMissingDataException(e.getMessage());
		        }
		       	catch (UrnException e)
		        {
		          m_logger.severe( "Exception while loading data",e);
		          throw new ProvAppMissingDataException(e.getMessage());
		        }
				catch (SQLException e)
				{
				 m_logger.severe( "Exception while loading data",e);
				 throw new ProvAppMissingDataException(e.getMessage());
				}
		      finally
		        {
		          // Only a context this method set is removed, so if setProvisionContext failed
		          // there is nothing to undo.
		          if (ctxSet) {
		            sm.removeProvisionContext();
		          }
		        }
				
			
		}
		if(params.containsKey("DATABASE_TYPE"))
		{
			String dbType = (String)params.get("DATABASE_TYPE");
			String innerDbType = null;
			// A null or empty type leaves DATABASE_TYPE unchanged.
			if(null!= dbType && !dbType.isEmpty())
			{
				m_logger.fine(" Database type :"+dbType);
				// Both the target-type names and the internal codes are accepted, ignoring case:
				// "oracle_database" or "dbTypeSI" gives "dbTypeSI", and "rac_database" or
				// "dbTypeRAC" gives "dbTypeRAC".
				if(dbType.equalsIgnoreCase("oracle_database") || dbType.equalsIgnoreCase("dbTypeSI"))
				{
					innerDbType = "dbTypeSI";
				}
				else if(dbType.equalsIgnoreCase("rac_database") || dbType.equalsIgnoreCase("dbTypeRAC"))
				{
					innerDbType = "dbTypeRAC";
				}
				else
				{
					// Any other non-empty type stops the load, while the variables written by the
					// earlier passes stay set.
					throw new ProvAppMissingDataException("Invalid target type");
				}
				ProvCommonProcedureUtil.setStringValueToDPVariable(configData, "DATABASE_TYPE", innerDbType, false);
				m_logger.fine("Set the value "+innerDbType+" to the variable DATABASE_TYPE");
			}
		}
		
		
	}

	/**
	 * Method used to validate the config data.
	 * @param configData the provisioning data used in the procedure.
	 * @return boolean<code>true</code> if the configData is valid, <code>false</code> otherwise.
	 */
	@Override
	public boolean validateConfigData(ConfigData configData) {
		// Does nothing as of now.
		
		return false;
	}

	@Override
	public List<String> getNonAdminUsersFromProfile(Connection conn, URN profileUrn) {
		
		// Returns an empty list whatever the connection and profile are.
		return Collections.emptyList();
	}
	

	@Override
	public InputStream getInitParam(Connection conn, URN profileUrn) {
		// Returns null for every connection and profile.
		return null;
	}
	
	/**
	 * Resolves a profile URN the same way as DataProvComponentFactory.getDbcaProfileComponent,
	 * except that the property dictionary is read through a ComponentState wrapping the component.
	 */
	public URN getDbcaProfileComponent(URN profileUrn) throws ProvAppMissingDataException
	{
		try
		{
			ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();			
			URN profUrn = profileUrn;
			Component component = cmgr.getComponent(profUrn);
			// A component that is already a DBCA template resolves to itself, and no property is
			// read.
			if (component.getSubtype()
			        .equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate")))
			{
				return profileUrn;
			}
			if (null == profileUrn)
			{
				throw new ProvAppMissingDataException("Profile URN is empty");
			}
			URN urn = profileUrn;
			m_logger.fine("URN  value : " + urn.toString());

			if (null == urn)
			{
				return profileUrn;
			}
			else
			{
				SsaSwlibManager swlibManager = new SsaSwlibManager();
				boolean ctxSet = false;
				m_logger.fine("Setting the context");
				ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
				        EMExecutionContext.getExecutionContext().getEMUser());
				Component comp = cmgr.getComponent(urn);
				
				ComponentState cs = new ComponentState(comp);
				m_logger.fine("Component extracted from URN :" + comp.getDisplayName());
				EntityPropertyDictionary getEpd = cs.getEntityPropertyDictionary();
				String dataContentMode = (String) getEpd.getType("DATA_CONTENT_MODE").getInitialValue();
				// Only DBCA_TEMPLATE mode redirects to the URN in DATA_CONTENT_ENTITY_URN; any
				// other mode, or a missing one, returns the profile URN.
				if (null != dataContentMode && dataContentMode.equalsIgnoreCase("DBCA_TEMPLATE"))
				{
					String dbcaCompURN = comp.getConfigurationProperties().getAsString("DATA_CONTENT_ENTITY_URN");
					return URN.fromString(dbcaCompURN);
				}
				else
				{
					return profileUrn;
				}
			}

		}
		catch (SQLException e)
		{
			// Each checked failure is logged and rethrown as ProvAppMissingDataException, keeping
			// only its message.
			m_logger.severe("Error while extracting profile details",e);
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (ComponentException e)
		{
			m_logger.severe("Error while extracting profile details",e);
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (PropertyException e)
		{
			m_logger.severe("Error while extracting profile details",e);
			throw new ProvAppMissingDataException(e.getMessage());
		}
		catch (UrnException e)
		{
			// A malformed template URN, like other failures, becomes ProvAppMissingDataException.
			m_logger.severe( "Error while extracting profile details",e);
			throw new ProvAppMissingDataException(e.getMessage());
		}
	}

	
}
