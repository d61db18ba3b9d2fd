/*
 * Loads request parameters into a provisioning procedure's ConfigData for a ContSync profile.
 * loadProvisioningData copies each mapped String parameter into its procedure variable through a
 * fixed rename table. It then resolves a profile component URN to its software library internal
 * path inside a temporary provision context. Last, it turns the database type into dbTypeSI or
 * dbTypeRAC. getNonAdminUsersFromProfile reads the non-admin user list from a ContSyncComponent
 * built for the given profile URN.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.impl;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.api.SsaProvisioningDataLoader;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.contsync.ContSyncComponent;

public class SsaContSyncProvisioningDataLoaderImpl implements SsaProvisioningDataLoader{
	/**
	 * Maps each parameter key to its procedure variable name; most names are unchanged, but
	 * "RAC_HOSTLIST", for example, fills "TARGET_HOST_LIST".
	 */
	private Map<String,String> dataVarMap = null;
	private Logger m_logger = Logger.getLogger(SsaContSyncProvisioningDataLoaderImpl.class);
	/**
	 * Replaced on every getNonAdminUsersFromProfile call, so it holds the component of the most
	 * recent profile read.
	 */
	private ContSyncComponent profileComponent = null;
	public SsaContSyncProvisioningDataLoaderImpl() {
		dataVarMap = new HashMap< String,String>();
		updateMap();
	}
	private void updateMap() {
		dataVarMap.put("COMMON_DB_SID", "COMMON_DB_SID");
	   	dataVarMap.put("COMMON_GLOBAL_DB_NAME", "COMMON_GLOBAL_DB_NAME");
	   	dataVarMap.put("DB_TARGET_MONITORING_USERNAME", "DB_TARGET_MONITORING_USERNAME");
	   	dataVarMap.put("DB_TARGET_MONITORING_PASSWORD", "DB_TARGET_MONITORING_PASSWORD");
	   	dataVarMap.put("COMMON_DB_SYSTEM_PASSWORD", "COMMON_DB_SYSTEM_PASSWORD");
	   	dataVarMap.put("COMMON_DB_SYS_PASSWORD", "COMMON_DB_SYS_PASSWORD");
	   	dataVarMap.put("COMMON_DOMAIN_NAME", "COMMON_DOMAIN_NAME");
	   	dataVarMap.put("DB_ORACLE_HOME_LOC", "ORACLE_HOME_LOC");
	   	dataVarMap.put("DB_ORACLE_BASE_LOC", "ORACLE_BASE_LOC");
	   	dataVarMap.put("DB_ORACLE_HOME_NAME", "ORACLE_HOME_NAME");
	   	dataVarMap.put("DB_ADMIN_PASSWORD_SAME", "DB_ADMIN_PASSWORD_SAME");
	   	dataVarMap.put("LISTENER_PORT", "LISTENER_PORT");
	    dataVarMap.put("CLUSTERNAME", "CLUSTERNAME");
	    dataVarMap.put("WORK_DIR", "WORK_DIR_LOC");
	    dataVarMap.put("RAC_HOSTLIST", "TARGET_HOST_LIST");
	    dataVarMap.put("SRC_HOST_CREDS", "SRC_HOST_NORMAL_NAMED_CRED");
	}

	@Override
	public boolean validateConfigData(ConfigData configData) throws ProvAppMissingDataException, ProvAppIllegalDataFormatException {
		return true;
	}

	@Override
	public void loadProvisioningData(Map<String, Object> params,ConfigData configData) throws ProvAppMissingDataException, LockedVariableException {
		m_logger.fine("loadProvisioningData(params,configdata)");
		Set<Map.Entry<String, Object>> set = params.entrySet();
		Iterator iter = set.iterator();
		while(iter.hasNext()){
			Map.Entry<String, Object> entry = (Map.Entry)iter.next();
			String key = entry.getKey();
			Object val = entry.getValue();
			String dataVal = dataVarMap.get(key);
			// Parameters with a null value or no mapping are skipped; mapped values must be
			// Strings or the cast fails.
			if (null != val && null!=dataVal && !dataVal.isEmpty()) {
				configData.getVar(dataVal);
				ProvCommonProcedureUtil.setStringValueToDPVariable(configData, dataVal, (String)val, false);
			}
		}
		if (params.containsKey("PROFILE_COMPONENT_URN")) {
			// Records whether the provision context was set, so the finally block removes it only
			// in that case.
			boolean ctxSet = false;
			SsaSwlibManager sm = new SsaSwlibManager();
			try {
				ctxSet = sm.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getEMUser());
				ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
				String profileUrn = (String) params.get("PROFILE_COMPONENT_URN");
				m_logger.fine("Profile URN : "+profileUrn);
				// A malformed URN string raises UrnException, which is rethrown below as missing
				// data, like the component and SQL failures.
				String internalPath = cmgr.getComponentInternalPath(URN.fromString(profileUrn));
				m_logger.fine("Internal Path : "+internalPath);
				ProvCommonProcedureUtil.setStringValueToDPVariable(configData,"PROFILE_INTERNAL_PATH", internalPath, false);
				m_logger.fine("Set the value " + internalPath + " to the variable " + "PROFILE_INTERNAL_PATH");
			} catch (ComponentException e) {
				m_logger.severe("Exception while loading data",e);
				throw new ProvAppMissingDataException(e.getMessage());
			} catch (UrnException e) {
				m_logger.severe("Exception while loading data",e);
				throw new ProvAppMissingDataException(e.getMessage());
			} catch (SQLException e) {
				m_logger.severe("Exception while loading data",e);
				throw new ProvAppMissingDataException(e.getMessage());
			}finally{
				if (ctxSet) {
					sm.removeProvisionContext();
				}
			}
		}
		if (params.containsKey("DATABASE_TYPE")) {
			String dbType = (String) params.get("DATABASE_TYPE");
			String innerDbType = null;
			// A null or empty type leaves DATABASE_TYPE untouched. Public and internal names are
			// both accepted case-insensitively, so "RAC_DATABASE" and "dbTypeRAC" both yield
			// dbTypeRAC. Any other value throws.
			if (null != dbType && !dbType.isEmpty()) {
				m_logger.fine(" Database type :" + dbType);
				if (dbType.equalsIgnoreCase("oracle_database")
						|| dbType.equalsIgnoreCase("dbTypeSI"))
					innerDbType = "dbTypeSI";
				else if (dbType.equalsIgnoreCase("rac_database")
						|| dbType.equalsIgnoreCase("dbTypeRAC"))
					innerDbType = "dbTypeRAC";
				else
					throw new ProvAppMissingDataException(
							"Invalid target type");

				ProvCommonProcedureUtil
						.setStringValueToDPVariable(configData,
								"DATABASE_TYPE", innerDbType, false);
				m_logger.fine("Set the value " + innerDbType
								+ " to the variable " + "DATABASE_TYPE");
			}
		}
		
	}
	@Override
	public List<String> getNonAdminUsersFromProfile(Connection conn,URN profileUrn) throws ProvAppMissingDataException, ProvAppIllegalDataFormatException {
		// A fresh component is built on each call, and its input data must be extracted before
		// getNonAdminUsers is read.
		profileComponent = new ContSyncComponent(profileUrn);
		try {
			profileComponent.extractInputDataFromProfile();
			return profileComponent.getNonAdminUsers();
		} catch (UrnException e) {
			throw new ProvAppMissingDataException(e.getMessage());
		}
	}
	@Override
	public InputStream getInitParam(Connection conn, URN profileUrn)throws ProvAppMissingDataException, ProvAppIllegalDataFormatException {
		return null;
	}

}
