/*
 * Copies a database provisioning request's parameter map into the deployment procedure variables
 * held in a ConfigData, for oracle_database or rac_database targets. updateConfigData first checks
 * the target type and the ConfigData. It then writes the mapped scalar inputs, DATABASE_TYPE, the
 * filtered INIT_PARAMS list, the host list and up to three credential references, in that order.
 * Every write goes through SsaDbProvCommonProcedureUtil with false as its last argument.
 * Locked-variable, variable-not-found and SQL failures are logged and rethrown as a
 * ProcedureException that carries only the original message.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.impl;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.dbprov.api.DbPlacement;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

/**
 * A DbPlacement for the two database target types; each instance builds its own copy of dataMap in
 * the initializer block below.
 */
public class ContSyncProvisioningPlacementImpl  extends DbPlacement
{
	private Logger mLogger = Logger.getLogger(ContSyncProvisioningPlacementImpl.class);
	
	// Maps user input keys to the deployment procedure variable names
	private Map<String, String> dataMap = new HashMap<String, String>();
	{
		// There are twenty entries and every target variable name is distinct, so the unspecified
		// HashMap iteration order in updateConfigData does not change the result. Some names map
		// to themselves, such as LISTENER_PORT.
		dataMap.put("MONITORING_USERNAME", "DB_TARGET_MONITORING_USERNAME");
		dataMap.put("MONITORING_PASSWORD", "DB_TARGET_MONITORING_PASSWORD");
		dataMap.put("DOMAIN_NAME", "COMMON_DOMAIN_NAME");
		dataMap.put("GLOBAL_DB_NAME", "COMMON_GLOBAL_DB_NAME");
		dataMap.put("OBASE_LOC", "ORACLE_BASE_LOC");
		dataMap.put("OH_LOC", "ORACLE_HOME_LOC");
		dataMap.put("DB_SID", "COMMON_DB_SID");
		dataMap.put("SYSTEM_PASSWORD", "COMMON_DB_SYSTEM_PASSWORD");
		dataMap.put("SYS_PASSWORD", "COMMON_DB_SYS_PASSWORD");
		dataMap.put("LISTENER_PORT", "LISTENER_PORT");
		// The request key and the procedure variable name differ here, so a rename on either side
		// must be mirrored in this entry.
		dataMap.put("NON_ADMIN_LOCKED_USERS", "SELECTED_USERS");
		dataMap.put("NON_ADMIN_LOCKED_PASSWORD", "SELECTED_NON_ADMIN_PASSWORD");
		dataMap.put("WORK_DIR", "WORK_DIR_LOC");
		dataMap.put("NONADMIN_SSA_ACC_DB_USER_NAMES", "OTHER_DB_ADMIN_USERS");
		dataMap.put("NONADMIN_SSA_ACC_DB_USER_PASSWORD", "OTHER_NON_ADMIN_PASSWORD");
		dataMap.put("REFRESH_DATABASE", "REFRESH_DATABASE");
		dataMap.put("PROFILE_VERSION_URN" , "PROFILE_VERSION_URN");
		dataMap.put("IS_RAC_ONE", "IS_RAC_ONE");
		dataMap.put("RAC_ONE_SERVICE_NAME", "RAC_ONE_SERVICE_NAME");
		dataMap.put("HOST_CREDSET_TARGET_TYPE", "HOST_CREDSET_TARGET_TYPE");
	}
	
	
	
	/**
	 * Implementation details
	 * 1> get credential reference, if name then put it as GI_HOST_NORMAL_NAMED_CRED
	 * 2> If it is credential set then put name as GI_HOST_NORMAL_PREF_CRED_SET_NAME
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void updateConfigData(String targetType, Map<String, Object> params, ConfigData cData) 
	throws ProcedureException
	{
		
		mLogger.fine("SsaThinProvisioningPlacementImpl::updateConfigData");
		// The target type is matched case-insensitively here and in the RAC branch below.
		if(targetType == null || (!targetType.equalsIgnoreCase("oracle_database") && !targetType.equalsIgnoreCase("rac_database")) )
		{
			throw new ProcedureException("Thin Provisioning not supported for target type "+ targetType);
		}
		
		// This is checked before any variable is written, so a null ConfigData leaves nothing
		// half-applied.
		if(null == cData)
		{
			throw new ProcedureException("Configuration Data is null");
		}
		Set<Map.Entry<String, String>> set = dataMap.entrySet();
		for(Map.Entry<String, String> me : set)
		{
			String key = me.getKey();
			String value = me.getValue();
			
			try
			{
				// A procedure that does not declare the variable yields null, and that entry is
				// skipped silently rather than treated as an error.
				VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), value);
				if(null != vDef)
				{
					String name =  vDef.getTypeName();
					// Only variables declared as Scalar are written; any other declared type is
					// logged and left unset, even if the request supplies a value.
					if(name.equalsIgnoreCase("Scalar"))
					{
						mLogger.fine("Scalar variable type");
						
						// The value is cast to String, so a non-String value in params fails with
						// an unchecked ClassCastException instead of a ProcedureException; a key
						// absent from params passes null.
						SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, value, (String)params.get(key), false);
					}
					else
					{
						mLogger.fine("Variable type is "+ name +". Skipping it for now");
					}
				}
			}
			catch (LockedVariableException e)
			{
				mLogger.severe("Error during updating the config data ", e);
				// Rethrowing aborts the loop, so entries not yet visited stay unwritten.
				throw new ProcedureException(e.getMessage());
			}
		}// End of for loop
		
		// set the target type
		try
		{
			mLogger.fine("Setting the target type variable to value : "+ targetType);
			
			// The caller's target type is stored as given, keeping its case, for example
			// "RAC_DATABASE", since the check above ignores case.
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "DATABASE_TYPE", targetType, false);
		}
		catch (LockedVariableException e)
		{
			mLogger.severe("Error during updating the config data ", e);
			throw new ProcedureException(e.getMessage());
		}
		
		// ====== Updating data into procedure variables ends here =========
		
		// initialization params
		try
		{
			// INIT_PARAMS is set only when the procedure declares it with type List; otherwise the
			// request's list is ignored.
			VariableDef vDef = SsaDbProvCommonProcedureUtil.getVariableDef(cData.getProcedure(), "INIT_PARAMS");
			if(null != vDef)
			{
				String name =  vDef.getTypeName();
				if(name.equalsIgnoreCase("List"))
				{
					mLogger.fine("List variable type");
					
					// Unchecked cast: the elements are assumed to be Strings and are not verified
					// here.
					List<String> originalInitList = (List<String>)params.get("INIT_PARAMS");
					
					List<String> initList = null;
					try
					{
						// filterInitParams is inherited from DbPlacement and reads the repository
						// through the execution context's connection; its SQLException is wrapped
						// here with its own log message.
						initList = filterInitParams(originalInitList, EMExecutionContext.getExecutionContext().getConnection());
					}
					catch (SQLException e)
					{
						mLogger.severe("Error while fetching initializatoin parameters from repository. ", e);
						throw new ProcedureException(e.getMessage());
					}
					
					// A second connection lookup supplies the list write; an SQLException from it
					// falls to the outer catch below.
					SsaDbProvCommonProcedureUtil.setListValue(cData, "INIT_PARAMS", initList, false, EMExecutionContext.getExecutionContext().getConnection());
				}
				else
				{
					mLogger.fine("Variable type is "+ name +". Skipping it for now");
				}
			}
		}
		catch (LockedVariableException e)
		{
			mLogger.severe("Error during updating the config data ", e);
			throw new ProcedureException(e.getMessage());
		} 
		catch (ProcedureVariableNotFoundException e)
		{
			mLogger.severe("Error during updating the config data ", e);
			throw new ProcedureException(e.getMessage());
		} catch (SQLException e)
		{
			mLogger.severe("Error during updating the config data ", e);
			throw new ProcedureException(e.getMessage());
		}
		
		// Update list variables
		if(params.containsKey("HOST_LIST"))
		{
			List<String> hostList = (List<String>)params.get("HOST_LIST");
			if(null != hostList)
			{
				// The join runs before the emptiness check, so the joined string is built even for
				// a list that is then rejected.
				String hostListAsStr = SsaDbProvCommonProcedureUtil.implodeList(hostList, ",");
				// An empty host list is rejected before the first element is read.
				if(hostList.isEmpty())
				{
					throw new ProcedureException("HOST_LIST is empty.");
				}
				String fisrtNode = hostList.get(0);
				// For RAC, TARGET_HOST_LIST receives only the first node and RAC_NODE_LIST
				// receives all of them. With hosts [n1, n2, n3], TARGET_HOST_LIST becomes n1 and
				// RAC_NODE_LIST becomes the three names joined by commas.
				if(targetType.equalsIgnoreCase("rac_database"))
				{
					mLogger.fine("First node is :"+ fisrtNode);
					mLogger.fine("All RAC nodes:"+ hostListAsStr);
					try
					{
						SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "TARGET_HOST_LIST", fisrtNode, false);
						SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "RAC_NODE_LIST", hostListAsStr, false);
					}
					catch (LockedVariableException e)
					{
						mLogger.severe("Error during updating the config data ", e);
						throw new ProcedureException(e.getMessage());
					}
				}
				else
				{
					mLogger.fine("Setting the target list variable to value : "+ hostListAsStr);
					try
					{
						// For a single-instance target, every host goes into TARGET_HOST_LIST as
						// one comma-joined string.
						SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "TARGET_HOST_LIST", hostListAsStr, false);
					}
					catch (LockedVariableException e)
					{
						mLogger.severe("Error during updating the config data ", e);
						throw new ProcedureException(e.getMessage());
					}
				}				
			}
			
			
			// The normal host credential is stored as a named credential or a preferred credential
			// set. Reference types other than name or set fall through without writing anything.
			if(params.containsKey("CRED_REF"))
			{
				EMCredentialReference credRef = (EMCredentialReference)(params.get("CRED_REF"));
				if(null != credRef)
				{
					if(credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
					{
						// The cast relies on the reference type checked above matching the
						// subclass. A named credential is stored as "name:owner"; for example,
						// name NC1 and owner ADMIN give "NC1:ADMIN".
						String credName = ((EMCredentialReferenceForCredName)credRef).getCredName();
						credName = credName + ":" +((EMCredentialReferenceForCredName)credRef).getCredOwner();
						mLogger.fine("Cred  name : "+ credName);
						try
						{
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_NORMAL_NAMED_CRED", credName, false);
						}
						catch(LockedVariableException le)
						{
							mLogger.severe("Error during updating the config data ", le);
							throw new ProcedureException(le.getMessage());
						}
					}
					else if(credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
					{
						// For a credential set, only the set name is stored, with no owner
						// appended.
						String credSetName = ((EMCredentialReferenceForCredSet)credRef).getCredSetName();
						mLogger.fine("Cred set name : "+ credSetName );
						try
						{
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_NORMAL_PREF_CRED_SET_NAME", credSetName, false);
						}
						catch(LockedVariableException le)
						{
							mLogger.severe("Error during updating the config data ", le);
							throw new ProcedureException(le.getMessage());
						}
					}
				}
			}
			
			// The same name-or-set handling as for CRED_REF, but it writes the HOST_PRIV_
			// variables for the privileged host credential.
			if(params.containsKey("ROOT_CRED_REF"))
			{
				EMCredentialReference credRef = (EMCredentialReference)(params.get("ROOT_CRED_REF"));
				if(null != credRef)
				{
					if(credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
					{
						String credName = ((EMCredentialReferenceForCredName)credRef).getCredName();
						credName = credName + ":" +((EMCredentialReferenceForCredName)credRef).getCredOwner();
						mLogger.fine("Cred  name : "+ credName);
						try
						{
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_PRIV_NAMED_CRED", credName, false);
						}
						catch(LockedVariableException le)
						{
							mLogger.severe("Error during updating the config data ", le);
							throw new ProcedureException(le.getMessage());
						}
					}
					else if(credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
					{
						String credSetName = ((EMCredentialReferenceForCredSet)credRef).getCredSetName();
						mLogger.fine("Cred set name : "+ credSetName );
						try
						{
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "HOST_PRIV_PREF_CRED_SET_NAME", credSetName, false);
						}
						catch(LockedVariableException le)
						{
							mLogger.severe("Error during updating the config data ", le);
							throw new ProcedureException(le.getMessage());
						}
					}
				}
			}
			// The same handling again for the grid infrastructure credential, writing the
			// GI_HOST_NORMAL_ variables.
			if(params.containsKey("GI_CRED_REF"))
			{
				EMCredentialReference credRef = (EMCredentialReference)(params.get("GI_CRED_REF"));
				if(null != credRef)
				{
					if(credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME))
					{
						String credName = ((EMCredentialReferenceForCredName)credRef).getCredName();
						credName = credName + ":" +((EMCredentialReferenceForCredName)credRef).getCredOwner();
						mLogger.fine("Cred  name : "+ credName);
						try
						{
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "GI_HOST_NORMAL_NAMED_CRED", credName, false);
						}
						catch(LockedVariableException le)
						{
							mLogger.severe("Error during updating the config data ", le);
							throw new ProcedureException(le.getMessage());
						}
					}
					else if(credRef.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
					{
						String credSetName = ((EMCredentialReferenceForCredSet)credRef).getCredSetName();
						mLogger.fine("Cred set name : "+ credSetName );
						try
						{
							SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(cData, "GI_HOST_NORMAL_PREF_CRED_SET_NAME", credSetName, false);
						}
						catch(LockedVariableException le)
						{
							mLogger.severe("Error during updating the config data ", le);
							throw new ProcedureException(le.getMessage());
						}
					}
				}
			}
		}
		else
		{
			// A missing HOST_LIST key gets the same message as an empty list. It is raised only
			// after the scalar, DATABASE_TYPE and INIT_PARAMS writes, and nothing here undoes
			// those writes.
			throw new ProcedureException("HOST_LIST is empty.");
		}
		
		
	}
}
