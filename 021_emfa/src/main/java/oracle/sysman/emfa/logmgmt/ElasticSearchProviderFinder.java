/*
 * Sorts a list of targets for online log access: targets of type fusion_apps_elastic_search get
 * their log configuration from the repository and are attached to one HostLogProvider per host and
 * credential user. Every other type is set aside as non-related. Targets without a host name or
 * host credentials are recorded as invalid and gathered under one shared error per cause. Callers
 * run init first and then read the results through the getters. The lists and the map are never
 * cleared, so a second init adds to what the first one left.
 */
package oracle.sysman.emfa.logmgmt;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.ObjectName;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.config.LogConfigUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.provider.FMWLogProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.provider.FMWProviderFinder;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.provider.host.HostLogProvider;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.logmgmt.LogProvider;
import oracle.sysman.emSDK.logmgmt.TargetInstance;
import oracle.sysman.emSDK.logmgmt.agent.LogTarget;
import oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;

public class ElasticSearchProviderFinder extends FMWProviderFinder
{
	private static final LoggerWrapper m_log = LoggerWrapper.getLogger(ElasticSearchProviderFinder.class.getName());
	/**
	 * Holds targets of any other type, or every target when there is no repository;
	 * getNonRelatedTargets returns this live list.
	 */
	private List<TargetInstance> m_nonRelatedTargets = new ArrayList<TargetInstance>();
	/**
	 * Holds elastic search targets that got no provider because their host name or host
	 * credentials are missing.
	 */
	private List<TargetInstance> m_invalidTargets = new ArrayList<TargetInstance>();
	/**
	 * Holds at most two entries, one per cause, and each entry lists every target that failed that
	 * way.
	 */
	private List<LogMgmtInvalidTargetError> m_invalidTargetErrors = new ArrayList<LogMgmtInvalidTargetError>();
	/**
	 * Keyed by host name length, host name and credential user name, so targets on the same host
	 * with the same user share one provider.
	 */
	private Map<String, FMWLogProvider> m_providerMap = new HashMap<String, FMWLogProvider>();
	
	@Override
	public void init(List<TargetInstance> targets, Connection conn)
	{		
		// Only targets of the matching type go into this list, and both the configuration query
		// and the provider loop work on it alone.
		List<LogTarget> logTargets = new ArrayList<LogTarget>();
		//skip log loading if repositoryless mode.
		if (EMServletUtil.isEMRepositoryless()) {
			m_nonRelatedTargets.addAll(targets);
			return;
		}
		
		TargetManager.getInstance();

		for (TargetInstance t : targets) {
			if (!"fusion_apps_elastic_search".equals(t.getType())) {
				m_nonRelatedTargets.add(t);
				continue;
			}		
			
			LogTarget logTarget = new LogTarget(t);
			logTargets.add(logTarget);
		}
		
		//Using the target ids, now get the log properties for the targets
		try
		{
			// A failure here is only logged, and the loop below still runs over the same targets
			// with whatever configuration they hold.
			LogConfigUtil.queryTargetConfiguration(logTargets, conn, false);			
		}
		catch (Exception ex)
		{
			m_log.error("Failed to get the target configuration from repo", ex);
		}
		   
		// The first target that fails a check creates that check's error and adds it to the error
		// list once; later failing targets are appended to the same object.
		LogMgmtInvalidTargetError onlineLogConfigError = null;
		LogMgmtInvalidTargetError onlineInvalidCredsError = null;
		
		String navBundleMsg = LogUtils.getResourceBundleMsg("ELASTIC_SEARCH_NAV_CONF_LOG_SETTINGS_PAGE", null);

		
		for (LogTarget logTarget : logTargets)
		{	
			try
			{
				logTarget.setTargetObjectName(new ObjectName("oracle.elastic.search:type=fusion_apps_elastic_search,name=" + logTarget.getTargetInstance().getName()));
			}
			catch (Exception ex)
			{
				//ignore, this will only happen for invalid Target names which should not happen
			}
			
			String hostName = logTarget.getHostName();
			EMCredential hostCreds = logTarget.getHostCreds();
			String userName = logTarget.getHostCredUserName();
			
			// A null or empty host name sends the target to the no-host error; host credentials
			// are checked only when a host is set.
			if (hostName != null && hostName.length() > 0)
			{
				if (hostCreds == null || userName == null || userName.length() <= 0)
				{					
					if (onlineInvalidCredsError == null)
					{
						onlineInvalidCredsError = LogUtils.createInvalidTargetError(logTarget.getTargetInstance(), LogMgmtInvalidTargetError.ERROR_TYPE.ONLINE_LOGS, "ELASTIC_SEARCH_INVALID_CREDS", new String[]{navBundleMsg});
						m_invalidTargetErrors.add(onlineInvalidCredsError);
					}
					else
					{
						onlineInvalidCredsError.addTarget(logTarget.getTargetInstance());
					}
					
					m_invalidTargets.add(logTarget.getTargetInstance());
					continue; //move on to next target					
				}
				
				// The key starts with the host name length, so distinct host and user pairs
				// never map to the same key.
				String providerKey = hostName.length() + ":" + hostName + userName;
				// For host web1 and user oracle the key reads 4:web1oracle, so a later target with
				// the same pair finds this provider and is added to it.
				HostLogProvider logProvider = (HostLogProvider) m_providerMap.get(providerKey);
				if (logProvider == null)
				{
					logProvider = new HostLogProvider(hostName,logTarget.getHostCredsReference(), LogProvider.PROVIDER_TYPE.ONLINE_LOGS);					
					((Map) m_providerMap).put(providerKey, logProvider);
				}
				logProvider.addLogTarget(logTarget);
			}
			else
			{
				if (onlineLogConfigError == null)
				{
					onlineLogConfigError = LogUtils.createInvalidTargetError(logTarget.getTargetInstance(), LogMgmtInvalidTargetError.ERROR_TYPE.ONLINE_LOGS, "ELASTIC_SEARCH_NO_HOST_SET", new String[]{navBundleMsg});
					m_invalidTargetErrors.add(onlineLogConfigError);
				}
				else
				{
					onlineLogConfigError.addTarget(logTarget.getTargetInstance());
				}	
				
				m_invalidTargets.add(logTarget.getTargetInstance());
			}
		}
	}
	
	@Override
	public List<FMWLogProvider> getProviders()
	{	
		// Returns a fresh list built from the map's providers, one per key, while the getters
		// below hand out their live lists.
		return new ArrayList<FMWLogProvider>(m_providerMap.values());
	}

	public List<TargetInstance> getNonRelatedTargets()
	{
		return m_nonRelatedTargets;
	}
	
	public List<TargetInstance> getInvalidTargets()
	{
		return m_invalidTargets;
	}
	
	public List<LogMgmtInvalidTargetError> getInvalidTargetErrors()
	{
		return m_invalidTargetErrors;
	}
}
