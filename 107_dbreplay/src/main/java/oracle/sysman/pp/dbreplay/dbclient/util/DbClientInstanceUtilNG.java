/*
 * Turns the job's configuration properties into one DbCommonTargetDataBean per destination host
 * for a Replay Client install, and checks the software library, stage location or installed home
 * source settings. getTargetDetails checks the two option properties, then runs three steps that
 * share one bean list. setPathDetails creates the beans with host and path values, setCredDetails
 * adds credential references, and setCustHomeAndHostDetails adds home and custom host names. The
 * last two steps only change beans the first created. Most rejected input is logged through
 * logError and then thrown as a ProcedureException with the same text.
 */
package oracle.sysman.pp.dbreplay.dbclient.util;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans.DbCommonTargetDataBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.StateType;

/**
 * All helpers are static; property reads, logging and credential lookups use methods called
 * unqualified here, so they come from ProvCommonProcedureUtil.
 */
public class DbClientInstanceUtilNG extends ProvCommonProcedureUtil
{

	/**
	 * Both option properties are checked before any bean is built or credential looked up, so a
	 * bad option fails without repository lookups. The returned raw List holds
	 * DbCommonTargetDataBean objects in DEST_TARGET_LIST order.
	 */
	public static List getTargetDetails(ExecutionContext execContext,
			                                ExecutionData execData,
			                                Connection conn, String reposUser) throws ProcedureException 
	{
		// get the path options details

		String pathOpt = getConfigDataStr(execData, "PATH_OPTION");
		// The empty check comes first, so pathOpt is never null when equals is called below.
		if(ProvCommonUtil.isNullOrEmpty(pathOpt))
		{
			logError(execContext, conn, "PATH_OPTION property cannot be empty. Valid values are PATH_SAME_ALL_HOST/PATH_DIFF_EACH_HOST");
			throw new ProcedureException("PATH_OPTION property cannot be empty. Valid values are PATH_SAME_ALL_HOST/PATH_DIFF_EACH_HOST");
		}
		// The match is exact and case-sensitive: "path_same_all_host" is rejected, unlike the
		// stage location type, which is compared ignoring case.
		if (!(pathOpt.equals("PATH_SAME_ALL_HOST") || pathOpt.equals("PATH_DIFF_EACH_HOST")))
		{
			logError(execContext, conn, "Invalid value specified for PATH_OPTION property. Valid values are PATH_SAME_ALL_HOST/PATH_DIFF_EACH_HOST");
			throw new ProcedureException("Invalid value specified for PATH_OPTION property. Valid values are PATH_SAME_ALL_HOST/PATH_DIFF_EACH_HOST");
		}

		// get the cred related option
		String credOpt = getConfigDataStr(execData, "CRED_OPTION");
		
		if(ProvCommonUtil.isNullOrEmpty(credOpt))
		{
			logError(execContext, conn, "CRED_OPTION property cannot be empty. Valid values are PREF_CREDENTIAL/PREF_CREDENTIAL/OVERRIDE_PREF_CRED_SAME_ALL_HOSTS/OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS");
			throw new ProcedureException("CRED_OPTION property cannot be empty. Valid values are PREF_CREDENTIAL/PREF_CREDENTIAL/OVERRIDE_PREF_CRED_SAME_ALL_HOSTS/OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS");
		}
		
		// PREF_CREDENTIAL makes getCredentialRef look up host preferred credentials by name;
		// either OVERRIDE value makes it treat each list entry as a credential GUID.
		if (!(credOpt.equals("PREF_CREDENTIAL") 
				|| credOpt.equals("OVERRIDE_PREF_CRED_SAME_ALL_HOSTS")
				|| credOpt.equals("OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS")))
		{
			logError(execContext, conn, "Invalid value specified for CRED_OPTION property. Valid values are PREF_CREDENTIAL/PREF_CREDENTIAL/OVERRIDE_PREF_CRED_SAME_ALL_HOSTS/OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS");
			throw new ProcedureException("Invalid value specified for CRED_OPTION property. Valid values are PREF_CREDENTIAL/PREF_CREDENTIAL/OVERRIDE_PREF_CRED_SAME_ALL_HOSTS/OVERRIDE_PREF_CRED_DIFF_EACH_HOSTS");
		}
		
		// Construct the target list with all the details based on the user input.
		// The comma separated property values are matched to the host names by position.
		// With the "same for all hosts" options, the values of the first host are reused
		// for the other hosts.
		
		List destTgtList = setPathDetails(execContext, execData, pathOpt, conn);
			
		// Must run after setPathDetails: it reads getHostName from each bean for lookups and
		// messages, and it loops over exactly the beans that step created.
		setCredDetails(execContext, execData, credOpt, destTgtList, conn, reposUser);
		
		// This step declares no ProcedureException and rejects nothing; it only fills optional
		// name fields.
		setCustHomeAndHostDetails(execContext, execData, destTgtList, conn);
		
		return destTgtList;					
		
	}
	
	/**
	 * Resolves install (Oracle home), root and agent credential references for each bean by
	 * position i in the comma-separated user lists. Example: hosts "h1,h2", INSTALL_USERS "u1".
	 * With OVERRIDE_PREF_CRED_SAME_ALL_HOSTS, h2 copies h1's references. With PREF_CREDENTIAL, h2
	 * fails with "Destination user name is empty for host h2."
	 */
	private static void setCredDetails(
			ExecutionContext execContext,
			ExecutionData execData,
			String credOpt,
			List destTgtList,
			Connection conn, String reposUser) throws ProcedureException
	{
		//Now, set the corresponding cred using the user input
		DbCommonTargetDataBean tgtData = null;
		// Stays null during the first pass, so the first host always resolves its own references,
		// even in same-for-all mode.
		DbCommonTargetDataBean firstTarget = null;
		String errMsg = null;
		
		//*********************************
		//Get user names for each host
		//********************************
		String installUsers = getConfigDataStr(execData, "INSTALL_USERS");
		if(ProvCommonUtil.isNullOrEmpty(installUsers))
		{
			logError(execContext, conn, "Destination user name list cannot be empty.");
			throw new ProcedureException("Destination user name list cannot be empty.");
		}
		// String.split drops trailing empty strings but keeps inner ones: "u1,,u3" gives
		// ["u1","","u3"], and the empty middle entry fails for host 2. Entries are not trimmed, so
		// " u2" keeps its space.
		String[] installUserList = installUsers.split(",");
		
		// Check for root user name 
		
		String rootUsers = getConfigDataStr(execData, "ROOT_USERS");
		// ROOT_USERS is required as well; its entries are resolved the same way as the install
		// users.
		if(ProvCommonUtil.isNullOrEmpty(rootUsers))
		{
			logError(execContext, conn, "Destination user name list cannot be empty.");
			throw new ProcedureException("Destination user name list cannot be empty.");
		}
		String[] rootUserList = rootUsers.split(",");
		//**************************************
		// Check for agentowner name
		// ***************************************
		String agentUsers = getConfigDataStr(execData, "AGENT_USER_NAME_LIST");

		if (agentUsers == null || agentUsers.length() <= 0)
		{
			// Without an agent list, each agent entry equals the install entry at the same
			// position, so every host reuses its install reference below.
			agentUsers = installUsers;
		}
		String[] agentUserList = agentUsers.split(",");
		
		for(int i=0 ; i< destTgtList.size(); i++)
		{
			tgtData = (DbCommonTargetDataBean)destTgtList.get(i);
			// In this mode, list entries after the first are never read, so lists shorter than the
			// host list are accepted.
			if(credOpt.equals("OVERRIDE_PREF_CRED_SAME_ALL_HOSTS") && firstTarget != null)
			{
				tgtData.setOhCred(firstTarget.getOhCred());
				tgtData.setAgCred(firstTarget.getAgCred());
				tgtData.setRootCred(firstTarget.getRootCred());
			}
			else
			{
				EMCredentialReference oHref = null;
	 			EMCredentialReference rootRef = null;
				EMCredentialReference agRef = null;
				
				// Set cred ref for the install user

				if(installUserList.length > i && !ProvCommonUtil.isNullOrEmpty(installUserList[i]))
				{
					oHref= getCredentialRef(installUserList[i], tgtData.getHostName(), 
							credOpt, execContext, conn);
					tgtData.setOhCred(oHref);
				}
				else
				{
					errMsg = getMissingCredMsg("Destination user name is empty for host {0}.", tgtData.getHostName());
					logError(execContext, conn, errMsg);
					throw new ProcedureException(errMsg);
				}

				// Set cred ref for root pwd
				if(rootUserList.length > i && !ProvCommonUtil.isNullOrEmpty(rootUserList[i]))
				{
					rootRef = getCredentialRef(rootUserList[i], tgtData.getHostName(), 
							credOpt, execContext, conn);
					tgtData.setRootCred(rootRef);
				}
				else
				{
					errMsg = getMissingCredMsg("Destination password is empty for host {0}.", tgtData.getHostName());
					logError(execContext, conn, errMsg);
					throw new ProcedureException(errMsg);
				}
				
				// Set cred ref for agent installation
				if(agentUserList.length > i && !ProvCommonUtil.isNullOrEmpty(agentUserList[i]))
				{
					// installUserList[i] is known to exist and be non-empty here, because the
					// install user check above passed for this i. The comparison is
					// case-sensitive.
					if (!agentUserList[i].equals(installUserList[i]))
					{
						agRef = getCredentialRef(agentUserList[i], tgtData.getHostName(), 
								credOpt, execContext, conn);
					}
					else
					{
						// The same user gets the install reference already resolved, which avoids
						// a second lookup.
						agRef = oHref;
					}
					tgtData.setAgCred(agRef);
				}
				else
				{
					errMsg = getMissingCredMsg("Agent user name is empty for host {0}.", tgtData.getHostName());
					logError(execContext, conn, errMsg);
					throw new ProcedureException(errMsg);
				}
			}
			
			// Set only after host 0 has passed every check, so later hosts copy complete values.
			if(i==0)
				firstTarget = tgtData;
		}
	}
	
	/**
	 * Resolves one reference. In PREF_CREDENTIAL mode the string is a name passed with the host
	 * and target type "host". Otherwise the same string is used as a credential GUID. An
	 * EMCredentialException is logged and rethrown as a ProcedureException that carries only the
	 * formatted host message, not the original cause.
	 */
	private static EMCredentialReference getCredentialRef(String cred, String hostName,
			String credOpt, ExecutionContext execContext, Connection conn) throws ProcedureException
	{
        EMCredentialReference ref = null;

		try
		{
			if (credOpt.equals("PREF_CREDENTIAL"))
			{
				//******************************
				// Get the preferred cred
				//******************************
				ref = getPreferredCredentials(hostName, "host", cred);
			}
			else
			{
				ref = getCredRefByGUID(cred);
			}
			return ref;
		}
		catch (EMCredentialException e)
		{
			 String errMsg = getMissingCredMsg("Destination user name is empty for host {0}.", hostName);
			 logError(execContext, conn, errMsg);
			 throw new ProcedureException(errMsg);
		}
	}	
	/**
	 * Sets each bean's Oracle home name and custom host name. Explicit per-position values come
	 * first; otherwise a name is generated if the source allows it. Nothing here is mandatory.
	 */
	private static void setCustHomeAndHostDetails(ExecutionContext execContext,
			ExecutionData execData,
			List destTgtList, Connection conn)
	{
		// Now extract the details regarding customhome name and custom host name for each target
		DbCommonTargetDataBean tgtData = null;
		
		// SOURCE_TYPE is dereferenced below without an empty check, so callers are expected to
		// have set it.
		String sourceType = getConfigDataStr(execData, "SOURCE_TYPE");
		Boolean bol = getConfigDataBoolean(execData, "IS_GOLD_IMAGE");
		// A missing IS_GOLD_IMAGE flag counts as false.
		boolean isGold = (bol == null) ? false : bol.booleanValue();
				
		// Read only to build generated home names.
		String version = getConfigDataStr(execData, "PRODUCT_VERSION");
		
		// **************************************************** 
		// Get the custom home names specified by the user
		//******************************************************

		String dbOracleHomeNames = getConfigDataStr(execData,
				"DB_ORACLE_HOME_NAMES");
		String[] dbOracleHomeNameList = null;
		// The home name list is optional; without it, each bean gets a generated name or none,
		// depending on computeHomeName.
		if (!ProvCommonUtil.isNullOrEmpty(dbOracleHomeNames))
		{
			dbOracleHomeNameList = dbOracleHomeNames.split(",");
			logDetails(execContext, conn, "Oracle home name list is :"
					+ dbOracleHomeNames + "\n");
		}
		else
		{
			logDetails(execContext, conn, "Oracle home name will be auto generated.\n");
		}

		String dbCustHostNames = getConfigDataStr(execData,
				"DB_CUSTOM_HOST_NAMES");
		String[] dbCustHostNameList = null;
		if (!ProvCommonUtil.isNullOrEmpty(dbCustHostNames))
		{
			dbCustHostNameList = dbCustHostNames.split(",");
			logDetails(execContext, conn, "Custom host name list is :"
					+ dbCustHostNames + "\n");
		}
		// Generation stays on for any other source type, and for a software library source flagged
		// as a gold image.
		boolean computeHomeName = true;
		// no home name is generated for a software library source that is not a gold image
		// or for a stage location holding install media
		if (sourceType.equalsIgnoreCase("SOFTWARE_LIBRARY")
				&& !isGold)
			computeHomeName = false;
		else if (sourceType
				.equalsIgnoreCase("STAGE_LOCATION"))
		{
			String stageLocType = getConfigDataStr(execData,
					"STAGE_LOCATION_BINARY_TYPE");
			// Like validateStageLocationDetails, this comparison is case-insensitive, so
			// "INSTALL_MEDIA" in any case turns generation off.
			if (!ProvCommonUtil.isNullOrEmpty(stageLocType)
					&& stageLocType
							.equalsIgnoreCase("INSTALL_MEDIA"))
				computeHomeName = false;
		}
		for (int i = 0; i < destTgtList.size(); i++)
		{

			tgtData = (DbCommonTargetDataBean) destTgtList.get(i);
			// The explicit name wins per position. With "OH1,,OH3" and three hosts, host 2 falls
			// through to generation, or keeps no name when generation is off.
			if (dbOracleHomeNameList != null
					&& dbOracleHomeNameList.length > i
					&& !ProvCommonUtil.isNullOrEmpty(dbOracleHomeNameList[i]))
				tgtData.setOracleHomeName(dbOracleHomeNameList[i]);
			else if (computeHomeName)
			{
				// Builds a name from the prefix "Client" and PRODUCT_VERSION, then asks the
				// repository through conn for a unique variant. This is done separately for each
				// host that needs one.
				tgtData.setOracleHomeName(ProvCommonDAO.getUniqueHomeName(
						conn,
						ProvCommonUtil
								.getHomeNameFromPrefix(
										"Client",
										version)));
			}

			// Every bean ends with a non-null custom host name, "" unless a non-empty entry exists
			// at its position.
			tgtData.setCustHostName("");
			// Set the custom host name
			if (dbCustHostNameList != null
					&& dbCustHostNameList.length > i
					&& !ProvCommonUtil
							.isNullOrEmpty(dbCustHostNameList[i]))
				tgtData.setCustHostName(dbCustHostNameList[i]);
		}
	}
	
	/**
	 * Fills the {0} placeholder with the host name. Example: "The Working directory for the host
	 * {0} is empty" with "h2" gives "The Working directory for the host h2 is empty".
	 * MessageFormat treats single quotes as escapes, and none of the templates passed here contain
	 * one.
	 */
	private static String getMissingCredMsg(String errMsg, String hostName)
	{
		String msg = null;
		msg = MessageFormat.format(errMsg, new String[]{hostName});
		return msg;
	}
	
	/**
	 * Requires all four list properties to be non-empty, even in PATH_SAME_ALL_HOST mode, where
	 * only the first entry of the path lists is used.
	 */
	private static List setPathDetails(ExecutionContext execContext,ExecutionData execData, String pathOpt, Connection conn) throws ProcedureException
	{
		// The number of entries here sets the number of beans built.
		String targetNodes = getConfigDataStr(execData, "DEST_TARGET_LIST");
		if(ProvCommonUtil.isNullOrEmpty(targetNodes))
		{
			logError(execContext, conn, "The destination host list cannot be empty.");
			throw new ProcedureException("The destination host list cannot be empty.");
		}
		String[] targetNodeList = targetNodes.split(",");		
		
		String oracleHomeBaseLocs = getConfigDataStr(execData, "ORACLE_HOME_BASE_LOCS");
		if(ProvCommonUtil.isNullOrEmpty(oracleHomeBaseLocs))
		{
			logError(execContext, conn, "The Oracle Base Location cannot be empty. Specify a Oracle Home Location for each host.");
			throw new ProcedureException("The Oracle Base Location cannot be empty. Specify a Oracle Home Location for each host.");
		}
		
		String[] oracleHomeBaseLocList = oracleHomeBaseLocs.split(",");

		String dbOracleHomeLocs = getConfigDataStr(execData, "DB_ORACLE_HOME_LOCATIONS");
		if(ProvCommonUtil.isNullOrEmpty(dbOracleHomeLocs))
		{
			logError(execContext, conn, "The Oracle Home Location cannot be empty. Specify a Oracle Home Location for each host.");
			throw new ProcedureException("The Oracle Home Location cannot be empty. Specify a Oracle Home Location for each host.");
		}
		
		String[] dbOracleHomeLocList = dbOracleHomeLocs.split(",");
		
		String workDirs = getConfigDataStr(execData, "WORK_DIR_LOCS");

		if(ProvCommonUtil.isNullOrEmpty(workDirs))
		{
			logError(execContext, conn, "The working directory cannot be empty. Specify a valid working directory for each host.");
			throw new ProcedureException("The working directory cannot be empty. Specify a valid working directory for each host.");
		}
		
		String[] workDirList = workDirs.split(",");		
		
		// The checks for each host and the copying in same-for-all mode happen in
		// setTargetPathInfo.
		List destTgtList= setTargetPathInfo(targetNodeList, oracleHomeBaseLocList, dbOracleHomeLocList, 
				workDirList, pathOpt, execContext, conn);

		return destTgtList;
	}
	
	/**
	 * Builds one bean per host name; extra entries in the other lists are ignored. Example: hosts
	 * "h1,h2,h3" and base list "/u01". With PATH_SAME_ALL_HOST, all three hosts get /u01. With
	 * PATH_DIFF_EACH_HOST and bases "/u01,/u02", h3 fails with "The Oracle Base location for the
	 * host h3 is empty".
	 */
	private static List setTargetPathInfo(
			String[] targetNodeList,
			String[] oracleHomeBaseLocList,
			String[] dbOracleHomeLocList,
			String[] workDirList, String pathOpt,
			ExecutionContext execContext,
			Connection conn) throws ProcedureException
	{
		List destTgtList = new ArrayList();
		DbCommonTargetDataBean tgtData = null;
		DbCommonTargetDataBean firstTarget = null;
		String errMsg = null;
		int numberOfTgts = targetNodeList.length;
		
		//Now construct the details and create a list for client install
		for(int i = 0; i< numberOfTgts ; i++)
		{
			tgtData = new DbCommonTargetDataBean();

			// Catches inner blanks such as "h1,,h3", which split keeps as an empty entry.
			if(ProvCommonUtil.isNullOrEmpty(targetNodeList[i]))
			{
				logError(execContext, conn, "The destination hsot name is empty in the list.");
				throw new ProcedureException("The destination hsot name is empty in the list.");

			}
			tgtData.setHostName(targetNodeList[i]);
			// firstTarget is null at i == 0, so host 0 always takes the checked values at index 0.
			if(pathOpt.equals("PATH_SAME_ALL_HOST") && firstTarget != null)
			{
				tgtData.setOrclBase(firstTarget.getOrclBase());
				tgtData.setOrclHome(firstTarget.getOrclHome());
				tgtData.setWorkingDirectory(firstTarget.getWorkingDirectory());
			}
			else
			{
				//ORACLE_BASE
				if(oracleHomeBaseLocList.length <= i || ProvCommonUtil.isNullOrEmpty(oracleHomeBaseLocList[i]))
				{
					errMsg = getMissingCredMsg("The Oracle Base location for the host {0} is empty", targetNodeList[i]);
					logError(execContext, conn, errMsg);
					throw new ProcedureException(errMsg);
				}
				tgtData.setOrclBase(oracleHomeBaseLocList[i]);
				//ORACLE_HOME
				if(dbOracleHomeLocList.length <= i || ProvCommonUtil.isNullOrEmpty(dbOracleHomeLocList[i]))
				{
					errMsg = getMissingCredMsg("The Oracle Home location for the host {0} is empty", targetNodeList[i]);
					logError(execContext, conn, errMsg);
					throw new ProcedureException(errMsg);
				}
				tgtData.setOrclHome(dbOracleHomeLocList[i]);
				if(workDirList.length <= i || ProvCommonUtil.isNullOrEmpty(workDirList[i]))
				{
					errMsg = getMissingCredMsg("The Working directory for the host {0} is empty", targetNodeList[i]);
					logError(execContext, conn, errMsg);
					throw new ProcedureException(errMsg);
				}
				tgtData.setWorkingDirectory(workDirList[i]);
			}
			// A bean is added only after all its checks pass; any throw drops the whole list being
			// built.
			destTgtList.add(tgtData);
			if(i==0)
				firstTarget = tgtData;
		}
		return destTgtList;
	} 
	
	/**
	 * Returns false only for a null component; every other failure throws, so a non-null component
	 * yields true or an exception. The checks run in this order: subtype present, subtype allowed,
	 * status, file name, product version.
	 */
	public static boolean validateComponentDetaiils(ComponentData cdata, ExecutionContext execContext, Connection conn) throws ProcedureException
	{
		boolean validComponent = true;
		
		if(cdata == null)
		{
			validComponent = false;
			return validComponent;
		}
		
		String subType = cdata.getSubtype();
		
		if(ProvCommonUtil.isNullOrEmpty(subType))
		{
			validComponent = false;
			logError(execContext, conn, "Unable to fetch subtype for the component specified.");
			throw new ProcedureException("Unable to fetch subtype for the component specified.");
		}
		
		if(!cdata.getSubtype().equals("SUB_OracleDB")
				&& !cdata.getSubtype().equals("SUB_Generic"))
		{
			validComponent = false;
			logError(execContext, conn, "The component specified cannot be used for provisioning Replay Client. The possible types are Generic and Oracle Database Clone component.");
			throw new ProcedureException("The component specified cannot be used for provisioning Replay Client. The possible types are Generic and Oracle Database Clone component.");
		}

		// The status string is compared with the names of the READY and ACTIVE enum constants,
		// case-sensitively.
		if(!cdata.getStatus().equals(StateType.READY.toString()) && !cdata.getStatus().equals(StateType.ACTIVE.toString()))
		{
			validComponent = false;
			logError(execContext, conn, "The component specified must be in READY/ACTIVE state.");
			throw new ProcedureException("The component specified must be in READY/ACTIVE state.");
		}
		
		if(ProvCommonUtil.isNullOrEmpty(cdata.getFileName()))
		{
			validComponent = false;
			logError(execContext, conn, "Unable to fetch the binary associated for the specified component.");
			throw new ProcedureException("Unable to fetch the binary associated for the specified component.");
		}
		
		if(ProvCommonUtil.isNullOrEmpty(cdata.getProductVersion()))
		{
			validComponent = false;
			logError(execContext, conn, "Unable to fetch the product version for the specified component.");
			throw new ProcedureException("Unable to fetch the product version for the specified component.");
		}
		
		return validComponent;
	}
	
	/**
	 * Looks up the component named by DBCLIENT_COMPONENT for reposUser. A null result is rejected.
	 * Library exceptions are rethrown with their message only, without the cause. It does not
	 * validate the component itself; that is done by validateComponentDetaiils.
	 */
	public static ComponentData fetchComponentDetails(ExecutionContext execContext, ExecutionData execData, Connection conn, String reposUser) throws ProcedureException
	{
		ComponentData cmpData = null;
		String componentName = getConfigDataStr(execData, "DBCLIENT_COMPONENT");
		if(ProvCommonUtil.isNullOrEmpty(componentName))
		{
			logError(execContext, conn, "The Component name cannot be empty. Please specify a valid component value for source option :SOFTWARE_LIBRARY");
			throw new ProcedureException("The Component name cannot be empty. Please specify a valid component value for source option :SOFTWARE_LIBRARY");
		}
		try
		{
			cmpData = ProvCommonComponentUtil.getComponentData(conn, componentName, reposUser);
			if(cmpData == null)
			{
				logError(execContext, conn, "Invalid component name specified. Unable to fetch information from the repository.");
				throw new ProcedureException("Invalid component name specified. Unable to fetch information from the repository.");
			}						
			return cmpData;
		}
		catch (ComponentException e)
		{
			logError(execContext, conn, e.getMessage());
			throw new ProcedureException(e.getMessage());
		}
		catch (UrnException e)
		{
			logError(execContext, conn, e.getMessage());
			throw new ProcedureException(e.getMessage());
		}
	}
	
	/**
	 * Checks the stage location type, ignoring case, then checks that the location is present, and
	 * logs both. Nothing is written back to execData.
	 */
	public static void validateStageLocationDetails(ExecutionContext execContext,
            ExecutionData execData,
            Connection conn) 
		throws ProcedureException
	{
		String stageLocType = getConfigDataStr(execData, "STAGE_LOCATION_BINARY_TYPE");
		String stageLocation = getConfigDataStr(execData,"STAGE_LOCATION");
		
		if(ProvCommonUtil.isNullOrEmpty(stageLocType))
		{
			logError(execContext, conn, "Stage Location type is empty. The valid values are INSTALL_MEDIA/GOLD_IMAGE");
			throw new ProcedureException("Stage Location type is empty. The valid values are INSTALL_MEDIA/GOLD_IMAGE");
		}
		if(!(stageLocType.equalsIgnoreCase("INSTALL_MEDIA") 
				|| stageLocType.equalsIgnoreCase("GOLD_IMAGE")))
		{
			logError(execContext, conn, "Invalid Stage location option specified. The valid values are INSTALL_MEDIA/GOLD_IMAGE");
			throw new ProcedureException("Invalid Stage location option specified. The valid values are INSTALL_MEDIA/GOLD_IMAGE");
		}
		if(ProvCommonUtil.isNullOrEmpty(stageLocation))
		{
			logError(execContext, conn, "The stage location cannot be empty. Specify a valid stage location.");
			throw new ProcedureException("The stage location cannot be empty. Specify a valid stage location.");
		}
		
		logDetails(execContext, conn, "Stage Location is: " + stageLocation + "\n");
		logDetails(execContext, conn, "Stage Location Type is: " + stageLocType + "\n");
		
	}
	
	/**
	 * Checks the three reference-install properties, logs them, clears the gold image flag and
	 * requires REF_HOST_CRED.
	 */
	public static void validateInstalledHomeDetails(ExecutionContext execContext,
            ExecutionData execData, Connection conn)
	throws ProcedureException
	{
		String referenceHostName = getConfigDataStr(execData, "REF_HOST_NAME");
		String referenceHostOrHome = getConfigDataStr(execData, "SOURCE_DBCLIENT_HOME_LOC");
		String referenceWorkDir = getConfigDataStr(execData, "REF_WORK_DIR_LOC");
		
		
		if(ProvCommonUtil.isNullOrEmpty(referenceHostName))
		{
			logError(execContext, conn, "Source Host name is empty. Specify a the source host that has the reference installation of Replay Client.");
			throw new ProcedureException("Source Host name is empty. Specify a the source host that has the reference installation of Replay Client.");
		}
		if(ProvCommonUtil.isNullOrEmpty(referenceHostOrHome))
		{
			logError(execContext, conn, "Source Oracle Home Location is empty. Specify the Oracle Home Location of source host that has the reference installation of Replay Client.");
			throw new ProcedureException("Source Oracle Home Location is empty. Specify the Oracle Home Location of source host that has the reference installation of Replay Client.");
		}
		
		if(ProvCommonUtil.isNullOrEmpty(referenceWorkDir))
		{
			logError(execContext, conn, "Source working directory cannot be empty. Specify a valid value for Source working directory.");
			throw new ProcedureException("Source working directory cannot be empty. Specify a valid value for Source working directory.");
		}
		
		logDetails(execContext, conn, "The source host name is: " + referenceHostName + "\n");
		logDetails(execContext, conn, "The source oracle home location is: " + referenceHostOrHome + "\n");
		logDetails(execContext, conn, "The source working directory is: " + referenceWorkDir + "\n");

		// Written before the credential check, so the flag is already false in execData even if
		// that check throws. setCustHomeAndHostDetails later reads this flag.
		setConfigDataBoolean(execData, "IS_GOLD_IMAGE", Boolean.FALSE);

		//******************************
		// Check that the reference host credential is set
		//*******************************
		String referenceHostUserName = getConfigDataStr(execData,
				"REF_HOST_CRED");
		// Only the presence of REF_HOST_CRED is checked. The value logged afterwards comes from a
		// different property, REF_HOST_USERNAME.
		if (ProvCommonUtil.isNullOrEmpty(referenceHostUserName))
		{
			// {0} takes the home location and {1} the host name.
			String msg = MessageFormat
					.format(
							"The preferred credentials is not set for the Oracle Home {0} on host {1}",
							new String[] { referenceHostOrHome,
									referenceHostName });
			logError(execContext, conn, msg);
			throw new ProcedureException(msg);
		}
		logDetails(execContext, conn, "The reference host use name is: "
				+ getConfigDataStr(execData, "REF_HOST_USERNAME") + "\n");
	}
}
