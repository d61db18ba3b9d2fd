/*
 * Runs as a provisioning procedure step that brings a WebLogic domain under management, given its
 * admin server host, port, protocol and credentials. execute reads the step's variables into the
 * instance fields and waits for the agent push jobs listed for the hosts in the epcHosts target
 * list. It then checks that every host has an agent and looks up a weblogic_domain target for the
 * host and port. With no target it submits a discovery job that carries a newly stored global
 * credential; with a target it submits a refresh job. The helper methods read the fields and the
 * connection that execute sets, so execute must run first.
 */
package oracle.sysman.emas.mwc.epc.uimodel.function;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.dp.PatchProcedureHelper;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emas.mwc.epc.uimodel.util.DiscoveryUtil;

/**
 * Compute step that turns the admin server details into an Enterprise Manager job; its instance
 * fields hold one run's inputs between execute and the job-building helpers.
 */
public class DiscoverWLS extends ProvCommonComputeStep
{

	/*************************************************************************************************
	 * Member variable
	 ************************************************************************************************/
	private String					m_host;
	/**
	 * Port, protocol and user name are stored as read; they are not trimmed.
	 */
	private String					m_port;
	private String					m_username;
	/**
	 * Agent target for m_host, from the agent lookup in execute; job building needs it to get the
	 * agent's EMD URL.
	 */
	private String					m_agentTargetName;
	/**
	 * Copied from the ADMIN_PASSWORD variable and placed directly into the credential attributes.
	 */
	private char[]					m_password;
	private String					m_protocol;
	/**
	 * JVM heap options passed to the discovery job as externalParam; execute always sets it.
	 */
	private String					m_extParam;
	private String					m_serviceName;
	private String					m_identityDomain;

	/**
	 * Repository connection from getConn, shared by every query, entity creation, credential
	 * creation and job submission in one run.
	 */
	private Connection				m_conn;

	private static PatchProcedureHelper dpHelper = PatchHelperFactory.getDefaultProcedureHelper();

	/*************************************************************************************************
	 * Constants
	 */

	private static final String		WEBLOGIC_DOMAIN_TYPE				= "weblogic_domain";
	private static final String		AGENT_TYPE							= "oracle_emd";

	private static final String		CREDS_TYPE_WL_DOMAIN_MON			= "MonitorCreds";
	private static final String		CREDS_TYPE_WL_DOMAIN_MON_USER		= "typeUsername";
	private static final String		CREDS_TYPE_WL_DOMAIN_MON_PSWD		= "typePassword";
	private static final String		CREDS_WL_DOMAIN_MON					= "DomainCredsMonitoring";

	private static final String		CREDS_TYPE_WL_DOMAIN				= "WLMCreds";
	private static final String		CREDS_TYPE_WL_DOMAIN_USER			= "WLUserName";
	private static final String		CREDS_TYPE_WL_DOMAIN_PSWD			= "WLPassword";
	private static final String		CREDS_WL_DOMAIN						= "wlsDomainCreds";

	private static final String		PROP_MACHINE_NAME					= "MachineName";
	private static final String		PROP_HOST							= "host";
	private static final String		PROP_PORT							= "Port";
	private static final String		PROP_PROTOCOL						= "Protocol";
	private static final String		PROP_FARM_PREFIX					= "farmPrefix";
	private static final String		PROP_AGENT_URL						= "agentURL";
	private static final String		PROP_EXT_PARAM						= "externalParam";

	private static final String		WLD_REFRESH_JOB_TYPE 				= "WebLogic Domain Refresh";
	
	private static final String		WLD_DISCOVERY_JOB_TYPE 				= "WebLogic Domain Discover";


	private static final String		WLD_REFRESH_JOB_DESCRIPTION			= "WebLogic domain refresh job";
	private static final String		REFRESH_JOB_NAME_PREFIX				= "WLRef-";
	private static final String		DISCOVERY_JOB_NAME_PREFIX			= "WLDisc-";

	private static final String     WLD_DISCOVERY_JOB_DESCRIPTION       = "WebLogic Domain Discover";	
	
	// Maximum allowable length of job name 
	private static final int		WLD_REFRESH_JOB_NAME_MAX_LENGTH 	= 45;
	// Maximum allowable length of job name 
	private static final int		WLD_DISCOVERY_JOB_NAME_MAX_LENGTH 	= 44;
	
	private static final String		NOT_APPLICABLE						= "N/A";
	/**
	 * Reads a single property value of a target, bound by target name, type and property name.
	 */
	private static final String		selectWldRefreshJobNamePropertySQL		= "select property_value from mgmt$target_properties where target_name = ? and target_type = ? and property_name = ?";
	/**
	 * Reads the repository load timestamp of a target, bound by target name and type.
	 */
	private static final String		selectWldRefreshJobLoaded		= 	"select load_timestamp from mgmt$target where target_name = ? and target_type = ? ";

	private static final String		PROP_REFRESH_WLD_JOB_NAME			= "RefreshJobName";
	private static final String		PROP_REFRESH_WLD_JOB_OWNER			= "RefreshJobOwner";	
	private static final String		PROP_REFRESH_WLD_JOB_LAST_RUN		= "RefreshJobLastRun";
	
	private static final String		JOB_SUCCESS = "Succeeded";
	private static final String		JOB_FAIL	= "Failed";
	private static final String		JOB_ERROR	= "Error";
	private static final String		VALUE_SUCCESS	= "SUCCESS";

	private String					DEFAULT_PREFIX = "Epc";

	/*************************************************************************************************
	 * Methods
	 ************************************************************************************************/

	public Object execute(Object[] args) throws ProcedureException
	{
		try
		{
			m_conn = getConn();
			m_host = getVariableValueAsString("ADMIN_HOST");
			m_port = getVariableValueAsString("ADMIN_PORT");
			m_protocol = getVariableValueAsString("ADMIN_PROTOCOL");
			m_username = getVariableValueAsString("ADMIN_USERNAME");
			String lpswd = getVariableValueAsString("ADMIN_PASSWORD");
			String lExt = getVariableValueAsString("EXTERNAL_PARAM");
			// A megabyte count becomes matching initial and maximum heap flags, so "512" gives
			// "-Xms512m -Xmx512m"; null or empty falls back to 128 MB.
			if (lExt != null && !("".equals(lExt)))
			{
				m_extParam = "-Xms" + lExt + "m -Xmx" + lExt + "m";
			}
			else
			{
				m_extParam = "-Xms128m -Xmx128m";
			}
			m_serviceName = getVariableValueAsString("EPC_SERVICE_NAME");
			m_identityDomain = getVariableValueAsString("EPC_IDENTITY_DOMAIN");

			// The admin host always comes first in lHosts, and each epcHosts target adds its Host
			// property if it is not already present.
			TargetList hostsList = getTargetList("epcHosts");
			List<String> lHosts = new ArrayList<String>();
			lHosts.add(m_host);

			HashMap<String, String> lMap = new HashMap<String, String>();
			HashMap<String, String> pStatusMap = new HashMap<String, String>();

			if (hostsList != null)
			{
				List<Target> lTargets = hostsList.getValues();
				for (int i = 0; i < lTargets.size(); i++)
				{
					Target lTarget = lTargets.get(i);
					String lHost = ProvCommonProcedureUtil.getStringTargetProperty(lTarget, "Host");
					if (!lHosts.contains(lHost))
					{
						lHosts.add(lHost);
					}
					// lMap keys each host to its agent push job name (the JobId property); a host
					// listed twice keeps the later JobId. pStatusMap starts with no status for
					// each host.
					lMap.put(lHost, ProvCommonProcedureUtil.getStringTargetProperty(lTarget, "JobId"));
					pStatusMap.put(lHost, null);
				}
			}

			writeDebugMsgToJobLog(" :: ADMIN_HOST : "
					+ m_host
					+ "\n :: ADMIN_PORT : "
					+ m_port
					+ "\n :: ADMIN_USERNAME : "
					+ m_username
					+ "\n :: ADMIN_PROTOCOL : "
					+ m_protocol + "\n");

			// Checked after the debug log, so the log still shows the values that failed. Blank or
			// whitespace-only values count as missing; the password is not written to the log.
			if (!validStr(m_host) || !validStr(m_port) || !validStr(m_username) || !validStr(lpswd) || !validStr(m_protocol))
			{
				throw new ProcedureException("Invalid input parameters.");
			}
			m_password = lpswd.toCharArray();

			if (lMap != null && !lMap.isEmpty())
			{
				// Up to six polls, three minutes apart, wait for the push jobs. checkJobStatus
				// returns SUCCESS when every job has succeeded, a list of the failed jobs when any
				// failed, and an empty string while some are still pending. If all six polls stay
				// pending, execution goes on to the agent check.
				for (int i = 0; i < 6; i++)
				{
					String lMsg = checkJobStatus(lMap, pStatusMap);
					if ("SUCCESS".equals(lMsg))
					{
						break;
					}
					// Any non-empty result other than SUCCESS carries the failed host and job name
					// pairs.
					if (!"".equals(lMsg))
					{
						throw new ProcedureException("Push Agent Job Failed on " + " host: " + lMsg);
					}
					if (!"SUCCESS".equalsIgnoreCase(lMsg))
					{
						Thread.currentThread().sleep(3 * 60 * 1000); // 3 minutes
					}
				}
			}

			// Each host, including the admin host, must map to an agent target. The admin host's
			// agent becomes the one the jobs run on.
			Map lAgMap = DiscoveryUtil.getAgentTargets(m_conn, lHosts);
			for (int i = 0; i < lHosts.size(); i++)
			{
				if (lAgMap.get(lHosts.get(i)) == null)
				{
					throw new ProcedureException("Agent not found for host " + lHosts.get(i));
				}
			}

			m_agentTargetName = (String) lAgMap.get(m_host);

			// The host and port lookup decides between first-time discovery and a refresh of the
			// target already registered.
			TargetInstance lInst = DiscoveryUtil.getTargetInstanceForHostPort(m_conn, m_host, m_port);

			if (lInst == null)
			{
				writeDebugMsgToJobLog("Target Not found for host: " + m_host + " Port: " + m_port + " Launch Discovery");
				
				submitDiscoveryJob();
			}
			else
			{
				writeDebugMsgToJobLog("Target found for host: " + m_host + " Port: " + m_port + " target name: " + lInst.getName() + " Launch Refresh");
				submitDomainRefreshJob(lInst, m_conn);
			}
			return null;
		}
		catch (ProcedureException pe)
		{
			writeDebugMsgToJobLog("Discovery failed for " + m_host + ":" + m_port);
			writeDebugMsgToJobLog(pe.getMessage());
			throw pe;
		}
		catch (Exception e)
		{
			writeDebugMsgToJobLog("Issue in the execute method\n");
			e.printStackTrace();
			writeDebugMsgToJobLog(e.getMessage());
			throw new ProcedureException("Exception in discoverWLS", e);
		}
	}

	/**
	 * True only for a non-null string that has at least one non-whitespace character.
	 */
	private boolean validStr(String str)
	{
		return (str != null && !str.trim().equals(""));
	}

	/**
	 * Registers the domain target directly with monitoring credentials, then submits a job against
	 * it. Needs m_agentTargetName, m_conn and the input fields to be set by execute.
	 */
	private void createEntityAndSubmitJob() throws Exception
	{
		if (m_agentTargetName == null)
		{
			throw new ProcedureException("Agent not found on Administration Server Host " + m_host);
		}
		String lTargetName;
		// With service "S", identity domain "D", host "h1" and port "7001", the prefix becomes
		// "Epc_S_D_" and the target name becomes "/Epc_S_D_h1/h1_7001".
		String lPrefix = DEFAULT_PREFIX + "_" + m_serviceName + "_" + m_identityDomain;
		lPrefix = lPrefix + "_";
		lTargetName = "/" + lPrefix + m_host + "/" + m_host + "_" + m_port;

		// Target name will be like /Prefix_Host/Host_Port

		ManageableEntity me = new ManageableEntity(WEBLOGIC_DOMAIN_TYPE, lTargetName);

		TargetManager lTMngr = TargetManager.getInstance();
		// The entity is bound to the admin host's agent through that agent's EMD URL.
		String lEMDUrl = lTMngr.getAgentEmdUrl(m_agentTargetName, AGENT_TYPE, m_conn);
		me.setAgent(lEMDUrl);

		me.setDisplayName(m_host);

		List<TargetProperty> lProps = new ArrayList<TargetProperty>();

		TargetProperty propPtcl = new TargetProperty(PROP_PROTOCOL, m_protocol);
		lProps.add(propPtcl);

		TargetProperty propPrefix = new TargetProperty(PROP_FARM_PREFIX, lPrefix);
		lProps.add(propPrefix);

		TargetProperty propMachine = new TargetProperty(PROP_MACHINE_NAME, m_host);
		lProps.add(propMachine);

		TargetProperty propPort = new TargetProperty(PROP_PORT, m_port);
		lProps.add(propPort);

		TargetProperty[] lPropsArray = new TargetProperty[lProps.size()];
		lProps.toArray(lPropsArray);

		me.setProperties(lPropsArray);

		Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
		atts.addElement(EMCredentialObjectFactory.createCredentialAttribute(CREDS_TYPE_WL_DOMAIN_MON_USER, m_username.toCharArray()));
		atts.addElement(EMCredentialObjectFactory.createCredentialAttribute(CREDS_TYPE_WL_DOMAIN_MON_PSWD, m_password));

		// Monitoring credentials are stored as a MonitorCreds set under DomainCredsMonitoring,
		// holding the user name and password.
		EMCredential ec = EMCredentialObjectFactory.createCredential(me.getType(), CREDS_TYPE_WL_DOMAIN_MON, atts);
		HashMap monitoringCreds = new HashMap();
		monitoringCreds.put(CREDS_WL_DOMAIN_MON, ec);
		me.setMonitoringCredentials(monitoringCreds);

		ManageableEntity[] lCreateMEArray = new ManageableEntity[1];
		lCreateMEArray[0] = me;
		EntityManager lMngr = EntityManager.instance();

		// The target must exist and be committed before a job can name it as a target. Without the
		// commit, job submission could not see the new entity.
		lMngr.createNYMEntities(m_conn, lCreateMEArray, false);

		// Commit the new entity before the job is submitted
		m_conn.commit();

		JobTarget lJobTarget = new JobTarget(lTargetName, WEBLOGIC_DOMAIN_TYPE);
		String formatted = DiscoveryUtil.getCurrentDateString();
		String jobName = DISCOVERY_JOB_NAME_PREFIX + m_host + "_" + formatted;
		// This job uses the refresh job type and description, and its name is the discovery
		// prefix, the host and the current date string.
		Job job = new Job(jobName, WLD_REFRESH_JOB_TYPE, WLD_REFRESH_JOB_DESCRIPTION);

		job.addTarget(lJobTarget);

		JobManager jobManager = JobManager.instance();
		jobManager.submitJob(m_conn, job);

		writeDebugMsgToJobLog("Successfully submitted domain discovery job: " + jobName);

	}
	
	
	/**
	 * Submits a refresh job with Operation=AR against an existing domain target on the given
	 * connection. The job name comes from the target name.
	 */
	private void submitDomainRefreshJob(TargetInstance pInst, Connection connection) throws Exception
	{
		Timestamp now = new Timestamp(System.currentTimeMillis() + 60000);


		TimeZone sysTz = TimeZone.getDefault();
		TimeZoneInfo tzone = new TimeZoneInfo(sysTz.getID());

		String targetName 	= pInst.getName();
		String targetType   = pInst.getType();

		JobManager jobManager = JobManager.instance();
		
		String jobNameToBeSet = getWldRefreshJobNameToBeSet(targetName, targetType, connection);

		JobTarget[] targets = new JobTarget[1];
		targets[0] = new JobTarget(targetName, targetType);

		// The owner defaults to the current EM user; the target's RefreshJobOwner property
		// replaces it when present.
		String  	wldRefreshJobOwner = (EMExecutionContext.getExecutionContext()).getEMUser();
		
		if(pInst.getProperty(PROP_REFRESH_WLD_JOB_OWNER)!=null){
			wldRefreshJobOwner = pInst.getProperty(PROP_REFRESH_WLD_JOB_OWNER);
		}
		
		String jobOwnerProperty = null;
		String lastRefreshTime	= null;
		
		jobOwnerProperty =
				pInst.getProperty(PROP_REFRESH_WLD_JOB_OWNER);
		
		// Reads the last run property and may also query the load timestamp.
		lastRefreshTime = getDomainRefreshDisplayTime(pInst, connection);
		
		Job job = new Job(jobNameToBeSet, WLD_REFRESH_JOB_TYPE, WLD_REFRESH_JOB_DESCRIPTION);
		job.addTargets(targets);
		job.addVariable(new JobVariable("Operation", "AR"));

		jobManager.submitJob(connection, job);
		writeDebugMsgToJobLog("Successfully submitted domain refresh job: " + jobNameToBeSet);
	}
	
	
	
	/**
	 * The domain's last refresh time: its last-run property, else its load time.
	 */
	public static String getDomainRefreshDisplayTime(TargetInstance pInst, Connection connection) throws Exception
	{
		String lastRefreshTime =
				pInst.getProperty(PROP_REFRESH_WLD_JOB_LAST_RUN);
		// A last run value of "N/A" is treated like a missing one, so the load time is used
		// instead.
		if (lastRefreshTime == null || NOT_APPLICABLE.equals(lastRefreshTime))
		{
			lastRefreshTime = getDomainLastLoadTime(pInst.getName(), pInst.getType(), connection);
		}
		return lastRefreshTime;
	}

	/**
	 * Builds the refresh job name from the first non-empty segment of the target name,
	 * truncated if too long, prefixed with the refresh job prefix and suffixed with the
	 * current date string, in upper case.
	 *
	 * @param targetName
	 * @param targetType
	 * @param connection
	 * @return job name (String)
	 * @throws Exception
	 */
	private String getWldRefreshJobNameToBeSet(String targetName, String targetType, Connection connection) throws Exception
	{
		// Target name is going to look like: /Prefix_Host/Host_Port
		// We are going to take the first non-empty value between two "/" signs starting from the left.
		StringTokenizer st = new StringTokenizer(targetName, "/");
		// Starts as the whole target name, so a name with no segments between slashes, such as
		// "/", is used as it stands.
		String jobNamePostfix = targetName;
		while(st.hasMoreTokens())
		{
			String nextToken = st.nextToken();
			if(nextToken.length() > 0)
			{
				jobNamePostfix = nextToken;
				break;
			}
		}
		// Truncate the postfix to keep the job name short
		if(jobNamePostfix.length() > WLD_REFRESH_JOB_NAME_MAX_LENGTH)
		{
			// A postfix longer than 45 characters keeps only its first 44.
			jobNamePostfix = jobNamePostfix.substring(0, (WLD_REFRESH_JOB_NAME_MAX_LENGTH - 1));
		}
		// For "/Epc_S_D_h1/h1_7001" the first segment gives "WLREF-EPC_S_D_H1", and the date
		// string then follows an underscore. The final upper-casing also affects the date part.
		String jobName = (REFRESH_JOB_NAME_PREFIX + jobNamePostfix).toUpperCase();
		// Collect current date string to append with generated job name to make it unique
		jobName = jobName + "_" +  DiscoveryUtil.getCurrentDateString();
		// Convert the job name string to upper case
		return jobName.toUpperCase();
	}

	
	/**
	 * Returns the RefreshJobName property of a domain target, or null when the target has no such
	 * property row. Only the first row is read.
	 */
	private static final String getWldRefreshJobName(String domainTargetName, String domainTargetType, Connection connection) throws Exception{

		String jobName = null;
		PreparedStatement ps = null;
		ResultSet result = null;

		try{

			ps = connection.prepareStatement(selectWldRefreshJobNamePropertySQL);	

			ps.setString(1, domainTargetName);
			ps.setString(2, domainTargetType);
			ps.setString(3, PROP_REFRESH_WLD_JOB_NAME);

			result = ps.executeQuery();

			if(result.next()){

				jobName = result.getString("property_value");

			}

		} finally {

			// Closes the statement and result set in finally, so they are released even when the
			// query throws.
			JDBCUtil.close(ps, result);
		}

		return jobName;
	}

	/**
	 * Returns the target's load timestamp formatted in the client locale's medium date and time
	 * style. Returns "N/A" when there is no row or the timestamp is null.
	 */
	private static String getDomainLastLoadTime(String domainTargetName, String domainTargetType, Connection connection) throws Exception{

		String lastLoadTime = NOT_APPLICABLE;
		PreparedStatement ps = null;
		ResultSet result = null;

		try{

			ps = connection.prepareStatement(selectWldRefreshJobLoaded);	

			ps.setString(1, domainTargetName);
			ps.setString(2, domainTargetType);

			result = ps.executeQuery();

			if(result.next()){

				Timestamp lastUpdatedTime = result.getTimestamp("load_timestamp");
				Locale locale = NLSUtil.getClientLocale();
				DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
				if(lastUpdatedTime!=null)
					lastLoadTime = dateFormat.format(lastUpdatedTime);
			}

		} finally {

			JDBCUtil.close(ps, result);
		}

		return lastLoadTime;
	}

	
	
	
	
	
	
	/**
	 * One polling pass over the push jobs, looking up each host's job by name. Hosts whose job has
	 * no status yet are skipped. Succeeded jobs are counted, and failed or errored jobs are added
	 * to the returned text. Every status found is written back into pStatusMap. The result is
	 * VALUE_SUCCESS only when the success count equals the number of distinct hosts; otherwise it
	 * is the failure text, empty while nothing has failed.
	 */
	private String checkJobStatus(HashMap<String, String> pMap, HashMap<String, String> pStatusMap) throws Exception
	{
		List<String> lHosts = new ArrayList<String>();
		Iterator it = pMap.keySet().iterator();
		String retu = "";
		int i = 0;
		while (it.hasNext())
		{
			String lHost = (String) it.next();
			if (!lHosts.contains(lHost))
			{
				lHosts.add(lHost);
			}
			String jobId = pMap.get(lHost);
			String status = pStatusMap.get(lHost);
			if (status != null && status == JOB_SUCCESS)
			{
				i++;
				continue;
			}
			// getJobStatus returns "" when no execution row exists. That status is stored and
			// counts as neither success nor failure, so the host stays pending.
			status = getJobStatus(m_conn, jobId);
			if (status == null)
			{
				continue;
			}
			pStatusMap.put(lHost, status);
			if (JOB_SUCCESS.equals(status))
			{
				i++;
			}
			else if (JOB_FAIL.equals(status) || JOB_ERROR.equals(status))
			{
				retu += " lHost: " + lHost + " Job Name: " + jobId;
			}
		}
		if (i == lHosts.size())
		{
			retu = VALUE_SUCCESS;
		}
		return retu;
	}

	/**
	 * Builds and submits a discovery job for an unregistered domain. The agent URL, farm prefix,
	 * heap options and a new stored credential are passed to it as job variables and a job
	 * credential.
	 */
	private void submitDiscoveryJob() throws Exception
	{
		String formatted = DiscoveryUtil.getCurrentDateString();
		String lHostStr = m_host;
		// A host name longer than 44 characters keeps its first 43. The job name is then
		// "WLDisc-", that host part, "_" and the date string.
		if(lHostStr.length() > WLD_DISCOVERY_JOB_NAME_MAX_LENGTH)
		{
			lHostStr = lHostStr.substring(0, (WLD_DISCOVERY_JOB_NAME_MAX_LENGTH - 1));
		}		
		String jobName = DISCOVERY_JOB_NAME_PREFIX + lHostStr + "_" + formatted;
		// Unlike the entity path, this prefix has no trailing underscore, so service "S" and
		// domain "D" give "Epc_S_D".
		String lPrefix = DEFAULT_PREFIX + "_" + m_serviceName + "_" + m_identityDomain;

		TargetManager lTMngr = TargetManager.getInstance();
		String lEMDUrl = lTMngr.getAgentEmdUrl(m_agentTargetName, AGENT_TYPE, m_conn);

		Job discJob = new Job(jobName, WLD_DISCOVERY_JOB_TYPE, WLD_DISCOVERY_JOB_DESCRIPTION);

		JobVariable varHost = new JobVariable(PROP_HOST, m_host);
		discJob.addVariable(varHost);

		JobVariable varPort = new JobVariable(PROP_PORT, m_port);
		discJob.addVariable(varPort);

		JobVariable varFarmPrefix = new JobVariable(PROP_FARM_PREFIX, lPrefix);
		discJob.addVariable(varFarmPrefix);

		JobVariable varAgent = new JobVariable(PROP_AGENT_URL, lEMDUrl);
		discJob.addVariable(varAgent);

		JobVariable varPrtcl = new JobVariable(PROP_PROTOCOL, m_protocol);
		discJob.addVariable(varPrtcl);

		JobVariable varExtParam = new JobVariable(PROP_EXT_PARAM, m_extParam);
		discJob.addVariable(varExtParam);

		Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
		atts.addElement(EMCredentialObjectFactory.createCredentialAttribute(CREDS_TYPE_WL_DOMAIN_USER, m_username.toCharArray()));
		atts.addElement(EMCredentialObjectFactory.createCredentialAttribute(CREDS_TYPE_WL_DOMAIN_PSWD, m_password));

		// The credential pairs WLUserName and WLPassword in a WLMCreds set for the weblogic_domain
		// type. It is stored globally, with no target name, under the name user_date.
		EMCredential ec = EMCredentialObjectFactory.createCredential(WEBLOGIC_DOMAIN_TYPE, CREDS_TYPE_WL_DOMAIN, atts);

		EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
		eci.setCredName(m_username + "_" + formatted);
		eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
		eci.setTargetName("");
		eci.setTargetType(WEBLOGIC_DOMAIN_TYPE);

		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		String guid = cs.createCredential(m_conn, eci, ec);

		// Commit the new credential before the job is submitted
		m_conn.commit();
		
		EMCredentialReference ecr = cs.getCredentialReference(guid);
		// The credential is bound to the weblogic_domain type with no target name under
		// wlsDomainCreds, since the domain target does not exist yet.
		JobTarget target = new JobTarget(null, WEBLOGIC_DOMAIN_TYPE);
		discJob.addJobCredential(target, CREDS_WL_DOMAIN, ecr);

		JobManager jobManager = JobManager.instance();
		jobManager.submitJob(m_conn, discJob);

		// DISC_JOB_ID receives the job name, not a generated identifier.
		setVariableValue("DISC_JOB_ID", jobName);

		writeDebugMsgToJobLog("Successfully submitted domain discovery job: " + jobName);

	}

	/**
	 * Looks up a job's status by name, upper-casing the given id first. Returns the status column
	 * of the first history row, or "" when there is none. The ex variable is rethrown unchanged,
	 * and the statement is closed either way.
	 */
	private String getJobStatus(Connection pCon, String pJobId) throws Exception
	{
		String retu = "";
		String lId = pJobId.toUpperCase();
		String lSQL = " select job_id, status from mgmt$job_execution_history where job_name = :1";
		PreparedStatement lPrepSt = null;
		ResultSet lRS = null;
		try
		{
			lPrepSt = pCon.prepareStatement(lSQL);
			lPrepSt.clearParameters();
			lPrepSt.setString(1, lId);
			lRS = lPrepSt.executeQuery();
			if (lRS != null && lRS.next())
			{
				retu = lRS.getString(2);
			}

		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally
		{
			JDBCUtil.close(lPrepSt, lRS);
		}
		return retu;
	}
}
