/*
 * Checks whether a software home on a host can be used as a clone source, records what the checks
 * find in a provisioning component's configuration properties, and saves that component.
 * executeProvisioningCommand drives the steps in a fixed order through instance fields.
 * parseInputArgs fills the parameter fields. getComponenetData loads the component state and its
 * properties from the URN. validateCloneParams then runs the prerequisite checks, and
 * executeProvisioningCommand persists the properties only if no check produced a message. Each
 * step depends on fields set by the one before, so calling them out of order would reach null
 * fields.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.creds.CredException;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.eml.ecm.cloneHome.CloneHomeHandler;
import oracle.sysman.eml.ecm.cloneHome.CloneHomeObject;

import org.apache.log4j.Category;

public class CloneSourcePreReqCommand extends AbstractProvisioningCommand
{
	/**
	 * Obtained once when the class loads and shared by every instance; a new ComponentManager is
	 * requested from it on each execution.
	 */
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

	private static final String COMPONENTURN_PARAM = "COMPONENT_URN";

	private static final String TARGETNAME_PARAM = "targetName";

	private static final String TARGETTYPE_PARAM = "targetType";

	private static final String SUCESSSTATUS_PARAM = "successStatus";

	private static final String FAILURESTATUS_PARAM = "failureStatus";

	private static final String USERNAME_PARAM = "username";

	private static final String PASSWORD_PARAM = "password";

	private static final String WRKDIR_PARAM = "workingDir";

	private static final String HOME_LOC_PARAM = "homeLocation";

	private static final String ERROR_MSG = "errorMsg";
	
	private static final String PDP_USENAME_SEPERATOR = "$";

	/**
	 * Set by getComponenetData and later passed back to updateComponent, so the same state object
	 * that was read is the one written.
	 */
	private ComponentState m_componentState = null;

	/**
	 * Filled in getComponenetData, read and modified in place by validateCloneParams, and attached
	 * back to m_componentState before the update.
	 */
	private PropertySetter m_props = null;

	private String m_compUrn = null;

	private String m_tgtName = null;

	private String m_tgtType = null;

	/**
	 * May hold either a plain user name or a composite name; validateCloneParams uses
	 * CredentialManager to tell the two apart.
	 */
	private String m_user = null;

	private String m_password = null;

	private String m_wrkDir = null;

	private String m_homeLocation = null;

	
	private static final Category s_log = Category
			.getInstance("prov.jobs.CloneSourcePreReqCommand");

	public CloneSourcePreReqCommand()
	{
	}

	/**
	 * Returns a two-element array. The first element is 5 on success, 3 when required parameters
	 * are missing, and 4 for any other failure. The second element tells the failures apart: 1 for
	 * a missing parameter, 4 for property or update errors, 5 for credential errors, 7 for SQL
	 * errors, and 0 otherwise.
	 */
	@Override
	protected final int[] executeProvisioningCommand(String commandName,
			HashMap commandParameters, CommandManager manager,
			ProvisionContext context)
	{
		int errorCode;
		String[] output = new String[1];
		ComponentManager compManager = null;
		URN urn = null;
		String subType = "";

		// Get the values for configuration parameters from command parameters
		errorCode = parseInputArgs(commandParameters, output);
		// parseInputArgs returns only 0 or 1, so a positive value means a required parameter was
		// absent; whatever text output[0] holds is written to the job output.
		if (errorCode > 0)
		{
			CommandHelper.writeOutput(manager, output[0]);
			s_log
					.error("executeProvisioningCommand: Aborting, insufficient params");
			return new int[] { 3, errorCode };
		}

		//Get Component Manager
		try
		{
			compManager = COMP_FACTORY.getComponentManager();
		}
		catch (Exception e)
		{
			s_log.error("executeProvisioningCommand: error is "
					+ e.getMessage());
			CommandHelper.writeOutput(manager,
					"Failed to get HardwareManager");
			CommandHelper.writeOutput(manager, e.getMessage());

			return new int[] { 4, 0 };
		}

		//Get the component data and component properties from Component URN
		errorCode = getComponenetData(manager, compManager);
		// getComponenetData returns 5 on success and 4 on every failure. It has already written
		// the reason to the job output, so only a log entry is added here.
		if (errorCode != 5)
		{
			s_log
					.error("executeProvisioningCommand : Error while fetching component properties");
			return new int[] { 4, 0 };
		}

		s_log
				.info("executeProvisioningCommand : Component State-->"
						+ m_componentState);
		s_log.info("executeProvisioningCommand : ConfigurationProperties -->"
				+ m_props);
		// The subtype key decides whether validateCloneParams runs the extra checks reserved for
		// the "SUB_OracleAS" subtype.
		subType = m_componentState.getSubtype().getKey().toString();
		s_log.info("executeProvisioningCommand : subType -->" + subType);
		String prereqErrs = "";
		try
		{
			prereqErrs = validateCloneParams(manager, subType, true);

			// Any non-blank message means at least one check failed. Returning here skips
			// updateComponent, so properties set during validation are never saved.
			if (prereqErrs != null && prereqErrs.trim().length() != 0)
			{
				CommandHelper.writeOutput(manager, prereqErrs);
				s_log
						.error("executeProvisioningCommand: Aborting, prereq checks failed");
				return new int[] { 4, 0 };
			}

		}
		catch (PropertyException pe)
		{
			CommandHelper
					.writeOutput(manager,
							"Failed to process Component's configuration properties.");
			CommandHelper.writeOutput(manager, pe.getMessage());

			// The second array element records which kind of exception stopped validation: 4 for
			// properties, 5 for credentials, 7 for SQL.
			return new int[] { 4, 4 };
		}
		catch (RemoteOperationException re)
		{
			CommandHelper.writeOutput(manager,
					"Failed to process User Credentials.");
			CommandHelper.writeOutput(manager, re.getMessage());

			return new int[] { 4, 5 };
		}
		catch (SQLException se)
		{
			CommandHelper.writeOutput(manager,
					"Failed to process Prerequisites.");
			CommandHelper.writeOutput(manager, se.getMessage());

			return new int[] { 4, 7 };
		}

		try
		{

			// The space, RAC and install values written into m_props during validation reach the
			// repository only through this assignment followed by updateComponent.
			m_componentState.setConfigurationProperties(m_props);
			Component comp = compManager.updateComponent(m_componentState,
					false, true);
			s_log.info("executeProvisioningCommand: Componet successfully updated."
					+ comp);
		}
		catch (ComponentException ce)
		{
			CommandHelper.writeOutput(manager,
					"Failed to update the component to repository.");
			CommandHelper.writeOutput(manager, ce.getMessage());

			return new int[] { 4, 4 };
		}
		CommandHelper.writeOutput(manager, "-----------------All pre-requisites succeeded-----------");
		return new int[] { 5, 0 };
	}

	/**
	 * This method parse the input java-hashmap and extract/initialize the
	 * required data members values.
	 * 
	 * @return 0 if all required parameters were found, 1 otherwise
	 */
	public int parseInputArgs(HashMap commandParameters, String[] output)
	{

		s_log.info("parseInputArgs :Validating input parameter");

		// Required parameters are read in a fixed order, and the first missing one returns 1 at
		// once. Because each field is assigned inside the condition, the field for the missing
		// parameter is left null.
		if ((m_user = CommandHelper.getStringParam(commandParameters,
				USERNAME_PARAM, output)) == null)
		{
			output[0] = "Missing credentials (" + USERNAME_PARAM + " or "
					+ PASSWORD_PARAM + ")";
			s_log
					.error("parseInputArgs: UserName parameter not found");
			return 1;
		}

		if ((m_password = CommandHelper.getStringParam(commandParameters,
				PASSWORD_PARAM, output)) == null)
		{
			output[0] = "Missing credentials (" + USERNAME_PARAM + " or "
					+ PASSWORD_PARAM + ")";
			s_log
					.error("parseInputArgs: Passworkd parameter not found");
			return 1;
		}

		if ((m_compUrn = CommandHelper.getStringParam(commandParameters,
				COMPONENTURN_PARAM, output)) == null)
		{
			s_log
					.error("parseInputArgs: Component URN parameter not found");
			return 1;
		}

		if ((m_tgtName = CommandHelper.getStringParam(commandParameters,
				TARGETNAME_PARAM, output)) == null)
		{
			s_log
					.error("CloneSourcePreReqCommand: HostName parameter not found");
			return 1;
		}

		if ((m_homeLocation = CommandHelper.getStringParam(commandParameters,
				HOME_LOC_PARAM, output)) == null)
		{
			s_log
					.error("CloneSourcePreReqCommand: Source Home Location parameter not found");
			return 1;
		}

		if ((m_wrkDir = CommandHelper.getStringParam(commandParameters,
				WRKDIR_PARAM, output)) == null)
		{
			s_log
					.error("CloneSourcePreReqCommand: Working Directory parameter not found");
			return 1;
		}

		// targetType is optional; when it is absent the field defaults to "host" instead of
		// failing.
		if ((m_tgtType = CommandHelper.getStringParam(commandParameters,
				TARGETTYPE_PARAM, output)) == null)
		{
			m_tgtType = "host";
		}

		return 0;
	}

	/**
	 * This method gets Component Data and it's properties by invoking
	 * Component Manager using Component Urn
	 * 
	 * 
	 */
	private int getComponenetData(CommandManager manager,
			ComponentManager compManager)
	{
		URN urn = null;

		try
		{
			// An unparsable URN string is reported to the job output and turned into the failure
			// code 4.
			urn = URN.fromString(this.m_compUrn);
		}
		catch (UrnException e)
		{
			CommandHelper.writeOutput(manager,
					"Failed to get Component: Invalid Parameter");
			CommandHelper.writeOutput(manager, "Component URN : "
					+ this.m_compUrn);
			CommandHelper.writeOutput(manager, e.getMessage());

			return 4;
		}

		try
		{
			m_componentState = compManager.getComponentState(urn);

		}
		catch (ComponentException e)
		{
			s_log
					.error("getComponenetData: Exception while Getting the Component");
			CommandHelper.writeOutput(manager,
					"Exception while fetching ComponentState: "
							+ e.getMessage());
			return 4;
		}

		// A null state is treated the same as a lookup exception, because every later step
		// dereferences it.
		if (m_componentState == null)
		{
			s_log.error("getComponenetData: Null Component");
			CommandHelper.writeOutput(manager,
					"Unable to Create Component Entry");
			return 4;
		}

		try
		{
			m_props = m_componentState.getConfigurationProperties();
		}
		catch (ComponentException e)
		{
			s_log
					.error("getComponenetData: Exception while Getting the Component properties");
			CommandHelper.writeOutput(manager,
					"Exception while Getting Component properties"
							+ e.getMessage());
			return 4;
		}

		if (m_props == null)
		{
			s_log
					.error("getComponenetData: Configuration Properties are empty.");
			CommandHelper.writeOutput(manager,
					"Unable to get Configurations Properties for Component.");
			return 4;
		}

		// 5 is the success value the caller tests for.
		return 5;
	}

	/**
	 * This method get the values for various prerequisites from CloneHome
	 * JavaAPI This method will get various metadata like availablespace and all
	 * and then this metadata is set back to Proprety Parameters
	 * 
	 * @return the collected error messages, empty if all checks passed
	 */
	private String validateCloneParams(CommandManager manager,
			String subType, boolean strictValidation)
			throws PropertyException, SQLException, RemoteOperationException
	{
		String errMsgs = "";
		String plainUserName = "";
		PDPRuntime pdpRuntime = null;
		
		// Host, home location, working directory, excludes, platform and product data come from
		// the component's stored properties, not from the command parameters; only the user name
		// and password come from the command.
		String pdpUser = m_user;
		String pw = m_password;
		String runAs = (String)m_props.get("NAME_RunAs");
		String profile = (String)m_props.get("NAME_Profile");
		String pdpName = (String)m_props.get("NAME_PdpName");
		String host = (String) m_props.get("NAME_Hostname");
		String loc = (String) m_props.get("NAME_HomeLocation");
		String workingDir = (String) m_props.get("NAME_WorkDir");
		String exFileLocs = (String) m_props.get("NAME_Excludes");

		s_log.info("validateCloneParams: validateCloneParams subType:"
				+ subType);
		String emdURL = (String) m_props.get("emdURL");
		String sourcePlatform = (String) m_props.get("platform");
		String ouiPlatform = (String) m_props.get("ouiPlatform");
		String homeKind = (String) m_props.get("homeKind");
		String prodVersions = (String) m_props.get("productVersions");
		String products = (String) m_props.get("products");
		Locale locale = Locale.US;

		// If the user has provided in the form of "username$pdpname" then extract the actual username of target
		try
		{
			// When getPlainUserName returns something different from the input, the input was
			// composite and a PDPRuntime is looked up for it. Otherwise pdpRuntime stays null and
			// null is passed to the handler.
			plainUserName = CredentialManager.getPlainUserName(pdpUser);
			if(!pdpUser.equals(plainUserName))   // usename is a composite username like "username$pdpname"
			{
				//get the PDPRuntime object
				pdpRuntime = manager.getPdpRuntime(pdpUser);
			}
		}
		catch (CredException ce)
		{
			// Both credential failures are rewrapped as RemoteOperationException with the original
			// as cause, so the caller maps them to the {4, 5} result.
			RemoteOperationException rme = new RemoteOperationException(ce.getMessage());
			rme.initCause(ce);
			throw rme;
		}
		catch(PDPException pe)
		{
			RemoteOperationException rme = new RemoteOperationException(pe.getMessage());
			rme.initCause(pe);
			throw rme;
		}

		// The plain user name, not the composite one, goes to the handler along with the runtime
		// object.
		HashMap args = new HashMap();
		args.put("host", host);
		args.put("locHome", loc);
		args.put("username", plainUserName);
		args.put("password", pw);
		args.put("workingDir", workingDir);
		args.put("exFiles", exFileLocs);
		args.put("emdURL", emdURL);
		args.put("platform", sourcePlatform);
		args.put("ouiPlatform", ouiPlatform);
		args.put("homeKind", homeKind);
		args.put("productVersions", prodVersions);
		args.put("products", products);
		args.put("LOCALE", locale);
		args.put("pdpRuntime", pdpRuntime);
		
		// Fetch emdroot
		String emdroot = null;
		try
		{
			// emdroot is looked up only when the stored PDP name is "SUDO", taken from the first
			// special parameter collected for the host. Any failure is only logged, which leaves
			// emdroot null and absent from args.
			if ("SUDO".equals(pdpName))
			{
				Connection con = manager.getConnection();
				Parameter[] params = CommandHelper.collectSpecialParams(con,
						host, "host");
				emdroot = params[0].getScalarValue();
				args.put("emdroot", emdroot);
			}
		}
		catch (Exception e)
		{
			s_log.error("Exception while getting the value of emdroot in "
					+ "validateCloneParams: " + e.getMessage());
		}

		Map ret = CloneHomeHandler.checkCloneSourcePrereqs(args);

		// AGGREGATE_ERROR comes back as a decimal string whose bits are tested below. A missing or
		// non-numeric value makes Long.parseLong throw NumberFormatException, which nothing here
		// catches.
		long aggregateError = Long.parseLong((String) ret
				.get("AGGREGATE_ERROR"));

		// agent not compatible
		if ((aggregateError & 0x2L) != 0)
		{
			s_log
					.info("validateCloneParams: validateCloneParams() Oracle Agent not compatible");
			errMsgs += "Oracle Agent not compatible." + "\n";
			return errMsgs;
		}

		String exitVal = (String) ret.get("EXITVAL");
		String errMsg = (String) ret.get("ERRMSG");
		int errcode = Integer.parseInt(exitVal);
		// A non-zero exit value stops validation only when it comes with a non-empty message; with
		// no message, execution falls through to the bit checks.
		if (errcode != 0)
		{
			// stop at a failure that came with an error message
			if (errMsg != null && errMsg.length() > 0)
			{
				errMsgs += errMsg;
				return errMsgs;
			}
		}

		String spaceHome = (String) ret.get("homeSpace");
		String spaceArchive = (String) ret.get("archSpace");
		String isRAC = (String) ret.get("isRac");

		// Both sizes are parsed before the remaining bit tests, because the home size feeds the
		// space estimate and both are stored as properties.
		long l_spaceHome = Long.parseLong(spaceHome);
		long l_spaceArchive = Long.parseLong(spaceArchive);

		// home not readable
		if ((aggregateError & 0x4L) != 0)
		{
			errMsgs += "Some files in the Oracle home are not readable. To create a clone component,"
					+ " all of the files in the Oracle home must be readable. \n";
		}
		// home space could not be checked
		if ((aggregateError & 0x40L) != 0)
		{
			errMsgs += " Could not check available space in the oracle home.\n";
		}

		// working directory not read-writable
		if (((aggregateError & 0x10L) != 0)
				&& ((aggregateError & 0x20L) != 0))
		{
			errMsgs += "The specified working directory '" + workingDir
					+ "' is not read-writable. "
					+ "This directory must be set as read-writable for the user specified for this host. "
					+ "Either change the username and password to someone with access, or update the access rights"
					+ " for the working directory. \n";
		}
		// working directory space could not be checked / is insufficient
		if ((aggregateError & 0x80L) != 0)
		{
			errMsgs += "Could not check available space in the working directory.\n";
		}
		else if ((aggregateError & 0x100L) != 0)
		{
			String spaceChkFactor = (String) ret.get("spaceCheckFactor");
			double d_spaceChkFactor = Double.parseDouble(spaceChkFactor);
			// The home size is multiplied by the handler's factor, then divided by 1024 and
			// rounded up by adding 1023 before truncation. For example, 1000 × 2.0 = 2000, and
			// (2000 + 1023) / 1024 = 2.95, which truncates to 2 MB.
			long l_spaceReq = (long) (((l_spaceHome * d_spaceChkFactor) + 1023.0) / 1024.0);
			errMsgs += "Insufficient space in working directory '" + workingDir
					+ "' on '" + host
					+ "' to create the clone component. The estimated space "
					+ "required to archive this home is " + l_spaceReq
					+ " MB.";
		}

		// clone support files missing
		if ((aggregateError & 0x200L) != 0)
		{
			errMsgs += "The support files required for this product on this operating system "
					+ "platform are not installed."
					+ "\n\n"
					+ "Check My Oracle Support for Enterprise Manager patches "
					+ "having the phrase \"clone support files\" in the description.";
		}
		// These values are written even when errMsgs is non-empty, but the caller saves them only
		// when every check passed.
		m_props.set("homeSpace", String.valueOf(l_spaceHome));
		m_props.set("archSpace", String.valueOf(l_spaceArchive));
		m_props.set("isRac", isRAC);

		// check IAS properties
		if ("SUB_OracleAS".equals(subType))
		{
			Map iasProperties ;
			
			// Only the "SUDO" case passes emdroot, which can still be null if the earlier lookup
			// failed.
			if ("SUDO".equals(pdpName))
			{
				// Only when sudo is used pass the emdroot to get IAS property
				iasProperties = CloneHomeHandler.getIASProperties(
					locale, emdURL, sourcePlatform, loc, plainUserName, pw, pdpRuntime, emdroot);
			}
			else
			{
				iasProperties = CloneHomeHandler.getIASProperties(
						locale, emdURL, sourcePlatform, loc, plainUserName, pw, pdpRuntime);
			}
			

			// Without the properties map none of the later checks can run, so any messages
			// gathered so far are returned together with this one.
			if (iasProperties == null)
			{
				errMsgs += "Error while loading Oracle Home properties. "
						+ "Please ensure that ORACLE_HOME/config/ias.properties exists and is readable";
				return errMsgs;
			}
			
			m_props.setFromString("installType",
					(String) iasProperties.get("InstallType"));
			m_props.setFromString("instanceName",
					(String) iasProperties.get("IASname"));

			String infraUseStr = (String) iasProperties
					.get("InfrastructureUse");
			m_props.setFromString("InfrastructureUse", infraUseStr);

			/*
			 * A DCM password is required when the DCM repository is
			 * database managed and InfrastructureUse is false
			 */
			boolean dbRepUse = new Boolean(
					(String) iasProperties
							.get("DatabaseManagedClusterSupport"))
					.booleanValue();
			boolean infraUse = new Boolean(infraUseStr).booleanValue();

			String dcmPasswordReq = dbRepUse && !infraUse ? "true"
					: "false";
			m_props.setFromString("DatabaseManagedClusterSupport",
					dcmPasswordReq);

			String cloneBitsPresent = (String) iasProperties
					.get("CloneBitsPresent");
			// Only the exact string "false" triggers the message; a missing value is not treated
			// as absent scripts.
			if ("false".equals(cloneBitsPresent))
			{
				// The platform type, read through a repository connection, chooses between
				// backslash and forward-slash paths in the message. A SQLException from this call
				// propagates and the caller turns it into {4, 7}.
				if ("windows".equals(CloneHomeObject
						.getPlatformType(manager.getConnection(), loc)))
				{
					errMsgs += "Cloning scripts are not available in this Oracle Home ("
							+ loc
							+ "). Please copy the files from Companion CD''s "
							+ "clone directory ("
							+ "DISK2_ROOT\\clone" + ").\n";
				}
				else
				{
					errMsgs += "Cloning scripts are not available in this Oracle Home ("
							+ loc
							+ "). Please copy the files from Companion CD''s "
							+ "clone directory ("
							+ "DISK2_ROOT/clone"
							+ ").\n";
				}
			}

			// A home connected to an Internet Directory needs its user name and password
			if (infraUse)
			{
				String oidAdmin = m_props
						.getAsString("NAME_OID_Username");
				String oidPwd = m_props
						.getAsString("NAME_OID_Password");

				// A user name or password that is null, empty or only whitespace adds the message.
				// Neither value is checked any further here.
				if (oidAdmin == null
						|| ((oidAdmin != null) && oidAdmin.trim()
								.length() == 0)
						|| oidPwd == null
						|| ((oidPwd != null) && (oidPwd.trim()
								.length() == 0)))
				{
					errMsgs += "The home '"
							+ loc
							+ "' is connected to an Oracle Internet Directory. "
							+ "Please provide User name and password for the Internet Directory.";
				}
			}
			
		}
		// An empty string means every applicable check passed.
		return errMsgs;
	}
};
