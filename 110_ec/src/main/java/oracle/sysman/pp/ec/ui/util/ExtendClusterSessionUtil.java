/*
 * Keeps the state of the cluster-extension pages in the HTTP session. Larger beans sit directly
 * under their own session attributes, while smaller data sits in one HashMap stored under a single
 * attribute. Most getters look the object up, build it through ExtendClusterUIBeanUtil, a DAO or a
 * constructor when it is absent, then store it back; some also copy it into request attributes for
 * the current page. The deployment procedure GUID saved by setDPGUID is read whenever the cluster
 * selection bean or the deployment procedure data is built for the first time. resetSessionData
 * clears these keys together with the common deployment-procedure session data.
 */
package oracle.sysman.pp.ec.ui.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans.ProvCommonLibStepSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.rac.dao.ProvCommonGetAgentLocDAO;
import oracle.sysman.pp.common.rac.dao.ProvCommonIsOHSharedDAO;
import oracle.sysman.pp.common.rac.dao.ProvCommonRACCredsDAO;
import oracle.sysman.pp.common.rac.helper.ProvCommonRACCredsHelper;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.ec.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.ec.ui.beans.PrereqBean;
import oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.ec.ui.beans.SharedHomeBean;
import oracle.sysman.pp.ec.ui.dao.DeplProcDAO;
import oracle.sysman.pp.ec.ui.databeans.DeplProcDataBean;

import org.apache.log4j.Category;

public class ExtendClusterSessionUtil
{
	/**
	 * Created on the first getInstance call; the class holds no per-instance state, since
	 * everything it manages lives in the session.
	 */
	private static ExtendClusterSessionUtil instance = null;

	//Attributes
	private static final String SEL_TAR_BEAN = "SEL_TAR_BEAN";
	/**
	 * Direct session attribute names. REG_CLUSTERS_BEAN is only removed here, and SCH_SEG_BEAN and
	 * LIB_STEP_SEG_BEAN are only read or removed, never written by this class.
	 */
	private static final String REG_CLUSTERS_BEAN = "REG_CLUSTERS_BEAN";
	private static final String SELECT_CLUSTER_BEAN = "SELECT_CLUSTER_BEAN";
	private static final String SCH_SEG_BEAN = "SESSION_ATTR_SCH_SEG_BEAN";
	private static final String LIB_STEP_SEG_BEAN = "LIB_STEP_BEAN";

	private static final String CREDENTIALS_BEAN = "CREDENTIALS_BEAN";
	/**
	 * Names the session attribute that holds the shared data map, so removing it drops every map
	 * entry at once.
	 */
	private static final String ALL_DATA_MAP = "SESSION_DATA_MAP";
	private static final String SHARED_HOME_BEAN = "SHARED_HOME_BEAN";
	private static final String PREREQ_BEAN = "PREREQS_BEAN";

	/**
	 * These are keys inside the shared data map, not session attributes.
	 */
	private static final String CLUSTER_MAP = "KEY_CLUSTER_MAP";
	private static final String HOSTS_MAP = "KEY_HOSTS_MAP";
	private static final String CREDS_MAP = "KEY_CREDS_MAP";
	private static final String SEL_TGTS_MAP = "KEY_SEL_TGTS_MAP";
	private static final String DP_BEAN = "KEY_EC_DP_BEAN";
	/**
	 * Unlike the map keys above, DP_GUID names a direct session attribute.
	 */
	private static final String DP_GUID = "SESSION_ATTR_DP_GUID";

	//Constants
	public static final String KEY_AGENT_LOC_MAP = "KEY_AGENT_LOC_MAP";
	/**
	 * Public so callers can pass them to resetSessionDataMap and force the agent lookups to run
	 * again.
	 */
	public static final String KEY_AGENT_TARGETS_MAP = "KEY_AGENT_TARGETS_MAP";

	//Logger
	private static final Category LOGGER = Category.getInstance(ExtendClusterSessionUtil.class);

	//Constructor
	private ExtendClusterSessionUtil()
	{
	}

  public static ExtendClusterSessionUtil getInstance()
	{
		if(instance == null)
		{
			instance = new ExtendClusterSessionUtil();
		}

		return instance;
	}

	/**
	 * Reuses the session bean or builds one from the request, then always stores it again with the
	 * request copy turned on, so the page rendered for this request can read it as a request
	 * attribute too.
	 */
	public SelectedTargetsBean getSelectedTgtsBean(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getSelectedTgtsBean : Method Entry");
		SelectedTargetsBean retBean = null;
		ExtendClusterUIBeanUtil beanUtil = ExtendClusterUIBeanUtil.getInstance();
		retBean = (SelectedTargetsBean)getSessionObject(pageInfo,SEL_TAR_BEAN);

		if (null == retBean)
		{
			LOGGER.debug("Selected Targets Bean not found in Session, creating new");
			retBean = beanUtil.buildSelectedTargetsBean(pageInfo.getServletRequest());
		}
		else
		{
			LOGGER.debug("Selected Targets Bean found in session");
		}

		setSessionObject(pageInfo,SEL_TAR_BEAN,retBean,true);
		
		LOGGER.info("ExtendClusterSessionUtil.getSelectedTgtsBean : Method Exit");
		return retBean;
	}

	/**
	 * Uses the same lookup as getSelectedTgtsBean, then refreshes the bean's contents from the
	 * other session data before saving it to both session and request.
	 */
	public void updateSelectedTgtsBean(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.updateSelectedTgtsBean : Method Entry");
		SelectedTargetsBean retBean = null;
		ExtendClusterUIBeanUtil beanUtil = ExtendClusterUIBeanUtil.getInstance();
		retBean = (SelectedTargetsBean)getSessionObject(pageInfo,SEL_TAR_BEAN);

		if (null == retBean)
		{
			LOGGER.debug("Selected Targets Bean not found in Session, creating new");
			retBean = beanUtil.buildSelectedTargetsBean(pageInfo.getServletRequest());
		}
		else
		{
			LOGGER.debug("Update Selected Targets Bean found in session");
		}
		
		// Arguments are evaluated left to right, and the cluster selection and deployment
		// procedure getters may build and cache their beans as a side effect. getHostDataMap only
		// reads, so it passes null unless something has stored KEY_HOSTS_MAP.
		beanUtil.updateSelectedTargetsBean(pageInfo.getServletRequest(),
																				getSelectClusterBean(pageInfo),
		                                                                                                                        getHostDataMap(pageInfo),
		                                                                                                                        getSelectedTargetsDataMap(pageInfo),
		                                                                                                                        getDeplProcDataBean(pageInfo),
			                                                                                                                retBean);

		setSessionObject(pageInfo,SEL_TAR_BEAN,retBean,true);
			
		LOGGER.info("ExtendClusterSessionUtil.updateSelectedTgtsBean : Method Exit");
	
	}

	/**
	 * On first access the bean is built from the request, the stored GUID and the deployment
	 * procedure data. It is stored in the session only and is not copied to the request.
	 */
	public ProvCommonClusterSelectSegmentBean getSelectClusterBean(PageInfo pageInfo)
	{
		System.out.println("ExtendClusterSessionUtil.getSelectClusterBean : Method Entry");
		ProvCommonClusterSelectSegmentBean retBean = null;

		ExtendClusterUIBeanUtil beanUtil = ExtendClusterUIBeanUtil.getInstance();

		retBean = (ProvCommonClusterSelectSegmentBean)getSessionObject(pageInfo,SELECT_CLUSTER_BEAN);

		if(retBean == null)
		{
			retBean = beanUtil.buildClusterSelectSegBean(pageInfo.getServletRequest()
					                                                            ,getDPGUID(pageInfo)
							     						                        , getDeplProcDataBean(pageInfo));
			
			setSessionObject(pageInfo,SELECT_CLUSTER_BEAN,retBean);
		}

		System.out.println("DeleteNodeSessionUtil.getSelectClusterBean : Method Exit");
		return retBean;
	}
	
	/**
	 * Pulls the value of the first "target=" parameter out of a URL. For "x?a=1&target=db1&b=2"
	 * the split gives "x?a=1&" and "db1&b=2", and cutting at the first "&" yields "db1". When
	 * "target=" ends the URL, split drops the trailing empty piece, so the length is 1 and the
	 * result is null.
	 */
	private static String getTargetName(String returnUrl)
	{
		String targetName = null; 
		String[] results = null;
		
		if(returnUrl != null)
		{
			if( (returnUrl.indexOf("target=")) != -1)
			{
				results = returnUrl.split("target=");
				
				if(results.length > 1)
				{
					if(results[1] != null)
					{
						String temp = results[1];
						targetName = temp.split("&")[0];
					}
				}
					
			}
		}

		return targetName;
	}
	
	/**
	 * Uses the same find-or-build pattern, with the bean built from the request and saved to both
	 * session and request.
	 */
	public CredentialsCommonBean getCredentialsBean(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getCredentialsBean : Method Entry");

		CredentialsCommonBean retBean = null;
		ExtendClusterUIBeanUtil beanUtil = ExtendClusterUIBeanUtil.getInstance();

		retBean = (CredentialsCommonBean)getSessionObject(pageInfo,CREDENTIALS_BEAN);
		
		if (null == retBean)
		{
			LOGGER.debug("Credentials Bean not found in Session, creating new");
			retBean = beanUtil.buildCredentialsBean(pageInfo.getServletRequest());
		}
		else
		{
			LOGGER.debug("Credentials Bean found in session");
		}

		setSessionObject(pageInfo,CREDENTIALS_BEAN,retBean,true);
		
		LOGGER.info("ExtendClusterSessionUtil.getCredentialsBean : Method Exit");
		return retBean;
	}
	
	
	
	/**
	 * A missing bean is constructed directly from pageInfo rather than through the bean utility,
	 * then saved to session and request.
	 */
	public SharedHomeBean getSharedHomeBean(PageInfo pageInfo)
	{
		SharedHomeBean homeBean = null;
		
		homeBean = (SharedHomeBean)getSessionObject(pageInfo,SHARED_HOME_BEAN);
		
		if (null == homeBean)
                {
                        LOGGER.debug("Shared Home Bean not found in Session, creating new");
                        homeBean = new SharedHomeBean(pageInfo);
                }
		
		else
                {
                        LOGGER.debug("Shared Home Bean found in session");
                }
		
		setSessionObject(pageInfo,SHARED_HOME_BEAN,homeBean,true);
            return homeBean;
	}
/**
 * Updates the shared Home BEAN 
 * @param pageInfo
 */
	public void updateSharedHomeBean(PageInfo pageInfo)
	{
	    // Recomputes whether each selected Oracle home is shared across the chosen RAC hosts and
	    // saves the outcome into the shared home bean.
	    SharedHomeBean homeBean = null;
	    ProvCommonClusterSelectSegmentBean clustersSegBean = null;
	    ExtendClusterUIBeanUtil.getInstance();
	    ProvCommonIsOHSharedDAO sharedDAO = ProvCommonIsOHSharedDAO.getInstance();
		
	    homeBean = (SharedHomeBean)getSessionObject(pageInfo,SHARED_HOME_BEAN);
		
	    if (null == homeBean)
	    {
            LOGGER.debug("Shared Home Bean not found in Session, creating new");
            homeBean = new SharedHomeBean(pageInfo);
	    }	
	    else
	    {
            LOGGER.debug("Shared Home Bean found in session");
	    }
		
	    // The shared home check depends on the cluster selection, so this may build that bean
	    // first.
	    clustersSegBean = getSelectClusterBean(pageInfo);
	    // Now check if Cluster Software (CRS Home) and RAC home are shared between the RAC Hosts.
	    List racHostList = clustersSegBean.getSelectedRACTargetList();
	    // The DAO is asked separately for the CRS home and the RAC home, each against the same
	    // list of RAC hosts.
	    boolean isCrsHomeShared = sharedDAO.isOHSharedBetweenHosts(pageInfo,clustersSegBean.getSelectedCRSOH(),racHostList);
	    boolean isRacHomeShared = sharedDAO.isOHSharedBetweenHosts(pageInfo,clustersSegBean.getSelectedRACOH(),racHostList);
	    // ASM stays false unless the selection says ASM applies, so the bean never reflects a
	    // check that was not run.
	    boolean isAsmHomeShared = false;
	    if (clustersSegBean.isSelectedASMApplicable())
	    {
            isAsmHomeShared = sharedDAO.isOHSharedBetweenHosts(pageInfo,clustersSegBean.getSelectedASMOH(),racHostList);
	    }
	    homeBean.setData(clustersSegBean,isCrsHomeShared,isRacHomeShared,isAsmHomeShared);
        setSessionObject(pageInfo,SHARED_HOME_BEAN,homeBean,true);	
	}
	
	/**
	 * A missing bean is constructed from pageInfo and stored to both session and request on every
	 * call.
	 */
	public PrereqBean getPrereqBean(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getPrereqBean : Method Entry");
		
		PrereqBean prBean = null;
		
		prBean = (PrereqBean)getSessionObject(pageInfo,PREREQ_BEAN);
		
		if(null == prBean)
		{
			LOGGER.debug("Prereq Bean not found in Session, creating new.");
			prBean = new PrereqBean(pageInfo);
		}
		else
		{
			LOGGER.debug("Prereq Bean found in session");
		}
		
		setSessionObject(pageInfo,PREREQ_BEAN,prBean,true);
		
		LOGGER.info("ExtendClusterSessionUtil.getPrereqBean : Method Entry");
		return prBean;
	}
	
	//Data Maps
	public Map getClusterDataMap(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getClusterDataMap : Method Entry");

		Map retMap = null;

		// Read-only: this returns null until another component stores KEY_CLUSTER_MAP in the data
		// map.
		retMap = (Map)getSessionDataObject(pageInfo,CLUSTER_MAP);

		LOGGER.info("ExtendClusterSessionUtil.getClusterDataMap : Method Exit");

		return retMap;
	}

	/**
	 * Monitoring agent home locations are fetched from the DAO once and cached in the data map. If
	 * the DAO yields null, null is stored and the next call queries again. The return value is
	 * read back from the map.
	 */
	public Map getAgentLocMap(PageInfo pageInfo)
	{
	   Map agentLocMap = null;

	   LOGGER.info("ExtendClusterSessionUtil.getAgentLocMap : Method Entry");

	   Map sessionDataMap = getSessionDataMap(pageInfo);

	   if(sessionDataMap.get(KEY_AGENT_LOC_MAP) == null)
	   {
	      ProvCommonGetAgentLocDAO agentDAO = ProvCommonGetAgentLocDAO.getInstance();
	      agentLocMap = agentDAO.getMonitoringAgentHomeLocations(pageInfo);
	      sessionDataMap.put(KEY_AGENT_LOC_MAP,agentLocMap);
	   }

	   LOGGER.info("ExtendClusterSessionUtil.getAgentLocMap : Method Exit");

	   return (Map)sessionDataMap.get(KEY_AGENT_LOC_MAP);
	}

	/**
	 * Caches monitoring agent target names in the same way as getAgentLocMap, under
	 * KEY_AGENT_TARGETS_MAP.
	 */
	public Map getAgentTargetsMap(PageInfo pageInfo)
	{
	   Map agentTargetsMap = null;

	   LOGGER.info("ExtendClusterSessionUtil.getAgentTargetsMap : Method Entry");

	   Map sessionDataMap = getSessionDataMap(pageInfo);

	   if(sessionDataMap.get(KEY_AGENT_TARGETS_MAP) == null)
	   {
	      ProvCommonGetAgentLocDAO agentDAO = ProvCommonGetAgentLocDAO.getInstance();
	      agentTargetsMap = agentDAO.getMonitoringAgentTargetNames(pageInfo);
	      sessionDataMap.put(KEY_AGENT_TARGETS_MAP,agentTargetsMap);
	   }

	   LOGGER.info("ExtendClusterSessionUtil.getAgentTargetsMap : Method Exit");

	   return (Map)sessionDataMap.get(KEY_AGENT_TARGETS_MAP);
	}


	/**
	 * Read-only lookup with no fallback build.
	 */
	public Map getHostDataMap(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getHostDataMap : Method Entry");
		Map retMap = null;

		retMap = (Map)getSessionDataObject(pageInfo,HOSTS_MAP);

		LOGGER.info("ExtendClusterSessionUtil.getHostDataMap : Method Exit");
		return retMap;
	}

	/**
	 * The one map behind every get/setSessionDataObject call. It is created empty on first use and
	 * stored only in the session. Entries change in place, so later puts need no re-store.
	 */
	public Map getSessionDataMap(PageInfo pageInfo)
	{
		Map sessionData = null;

		sessionData = (Map)getSessionObject(pageInfo,ALL_DATA_MAP);

		if(sessionData == null)
		{
			LOGGER.debug("Session Data Map not found in session, obtaining");
			sessionData = new HashMap();
			setSessionObject(pageInfo,ALL_DATA_MAP,sessionData);
		}
		else
		{
			LOGGER.debug("Clusters Data Map found in session");
		}

		return sessionData;
	}

	/**
	 * Credentials are loaded from the DAO only when none are cached and ProvCommonUtil.isNGDP
	 * reports false for this request. Otherwise whatever is cached, possibly null, is returned.
	 */
	public Map getCredentialsDataMap(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getCredentialsDataMap : Method Entry");

		Map retMap = null;
		ProvCommonRACCredsDAO credsDAO = null;
		ProvCommonRACCredsHelper helper = null;

		retMap = (Map)getSessionDataObject(pageInfo,CREDS_MAP);

		if((retMap == null) && (!ProvCommonUtil.isNGDP(pageInfo.getServletRequest())))
		{			
			credsDAO = ProvCommonRACCredsDAO.getInstance();
			helper = ProvCommonRACCredsHelper.getInstance();			

			retMap = credsDAO.getCredentials(pageInfo);

			helper.print(retMap);

			// Caching here means later calls skip the DAO until the data map is reset.
			setSessionDataObject(pageInfo,CREDS_MAP,retMap);
		}

		LOGGER.info("ExtendClusterSessionUtil.getCredentialsDataMap : Method Exit");
		return retMap;
	}
	
	/**
	 * A LinkedHashMap keeps selected targets in insertion order. It is created empty and stored on
	 * first access, so callers fill the session copy directly.
	 */
	public Map getSelectedTargetsDataMap(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getSelectedTargetsDataMap : Method Entry");

		Map retMap = null;

		retMap = (Map)getSessionDataObject(pageInfo,SEL_TGTS_MAP);

		if(retMap == null)
		{
			retMap = new LinkedHashMap();
			setSessionDataObject(pageInfo,SEL_TGTS_MAP,retMap);
		}

		LOGGER.info("ExtendClusterSessionUtil.getSelectedTargetsDataMap : Method Exit");
		return retMap;
	}

	/**
	 * Removes every direct bean attribute, the GUID and the whole data map, then lets
	 * ProvCommonDPUtil clear its own session state. Request attributes already set during this
	 * request are left in place.
	 */
	public void resetSessionData(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.resetSessionData : Method Entry");

		HttpServletRequest request=pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		ProvCommonDPUtil dpUtil = ProvCommonDPUtil.getInstance();
		
		session.removeAttribute(CREDENTIALS_BEAN);
		session.removeAttribute(REG_CLUSTERS_BEAN);
		session.removeAttribute(SELECT_CLUSTER_BEAN);
		session.removeAttribute(SEL_TAR_BEAN);
		session.removeAttribute(SCH_SEG_BEAN);
		session.removeAttribute(SHARED_HOME_BEAN);
		session.removeAttribute(LIB_STEP_SEG_BEAN);
		session.removeAttribute(ALL_DATA_MAP);
		session.removeAttribute(PREREQ_BEAN);
		session.removeAttribute(DP_GUID);
		
		dpUtil.resetSessionData(request);

		LOGGER.info("ExtendClusterSessionUtil.resetSessionData : Method Exit");
	}

	/**
	 * Drops one entry from the data map. For example, passing KEY_AGENT_LOC_MAP makes the next
	 * getAgentLocMap call query the DAO again. If the data map was missing, it is created empty.
	 */
	public void resetSessionDataMap(PageInfo pageInfo,String dataKey)
	{
	    LOGGER.info("ExtendClusterSessionUtil.resetSessionDataMap : Method Entry");
	    
	    Map sessionData = getSessionDataMap(pageInfo);
	    
	    if(sessionData.containsKey(dataKey))
	    {
		sessionData.remove(dataKey);
	    }
	    
	    LOGGER.info("ExtendClusterSessionUtil.resetSessionDataMap : Method Exit");
	}

	/**
	 * Returns null when setDPGUID has never stored a GUID in this session.
	 */
	public String getDPGUID(PageInfo pageInfo)
	{
	    return (String)(getSessionObject(pageInfo,DP_GUID));
	}
	
	/**
	 * Cached in the data map after the first load. That load uses the session GUID and records the
	 * return URL that ProvCommonUtil derives from the request and servlet context.
	 */
	public DeplProcDataBean getDeplProcDataBean(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getDeplProcDataBean : Method Entry");

		DeplProcDataBean dpDataBean = null;
		DeplProcDAO dao = null;
		String dpGUID = null;

		dpDataBean = (DeplProcDataBean)getSessionDataObject(pageInfo,DP_BEAN);

		if(null == dpDataBean)
		{
			dpGUID = getDPGUID(pageInfo);

			dao = DeplProcDAO.getInstance();
			
			dpDataBean = dao.getDeplProcData(pageInfo.getServletRequest(),dpGUID);
			dpDataBean.setReturnURL(ProvCommonUtil.getReturnURL(pageInfo.getServletRequest(), pageInfo.getServletContext()));
			setSessionDataObject(pageInfo,DP_BEAN,dpDataBean);
		}

		LOGGER.info("ExtendClusterSessionUtil.getDeplProcDataBean : Method Exit");
		return dpDataBean;
	}

	/**
	 * A null GUID is logged and not stored, so any GUID saved earlier stays in effect.
	 */
	public void setDPGUID(PageInfo pageInfo,String dpGUID)
	{
		LOGGER.info("ExtendClusterSessionUtil.setDPGUID : Method Entry");

		if(dpGUID != null)
		{
			setSessionObject(pageInfo,DP_GUID,dpGUID);
		}
		else
		{
			LOGGER.error("Deployment Procedure GUID : is NULL");
		}
		
		LOGGER.debug("Deployment Procedure GUID :" + dpGUID);

		LOGGER.info("ExtendClusterSessionUtil.setDPGUID : Method Exit");
	}

	/**
	 * request.getSession() creates a session if none exists. A null key skips the lookup and
	 * yields null.
	 */
	public Object getSessionObject(PageInfo pageInfo,String sessionKey)
	{
		Object sessionObj = null;

		HttpServletRequest request=pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		if(sessionKey != null)
		{
			sessionObj = session.getAttribute(sessionKey);

			if(sessionObj == null)
			{
				LOGGER.debug("Session Object for Key : " + sessionKey + " is NULL");
			}
		}
		else
		{
			LOGGER.debug("Session Key input is NULL");
		}

		return sessionObj;
	}

	/**
	 * When setToRequest is true, the object is also set as a request attribute for the current
	 * request only. A null key stores nothing and only logs an error.
	 */
	public void setSessionObject(PageInfo pageInfo,String sessionKey,Object sessionObject,boolean setToRequest)
	{
		HttpServletRequest request=pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		if(sessionKey != null)
		{
			session.setAttribute(sessionKey,sessionObject);
			if(setToRequest)
			{
				request.setAttribute(sessionKey,sessionObject);	
			}
		}
		else
		{
			LOGGER.error("Session Key input is NULL");
		}
	}

	/**
	 * Session-only store; the object is not copied to the request.
	 */
	public void setSessionObject(PageInfo pageInfo,String sessionKey,Object sessionObject)
	{
		setSessionObject(pageInfo,sessionKey,sessionObject,false);
	}

	/**
	 * Goes through getSessionDataMap, so the map is created on demand before the put.
	 */
	public void setSessionDataObject(PageInfo pageInfo,String dataKey,Object sessionData)
	{
		Map sessionDataMap = getSessionDataMap(pageInfo);

		sessionDataMap.put(dataKey,sessionData);
	}

	/**
	 * Returns null for any key not yet put into the data map.
	 */
	public Object getSessionDataObject(PageInfo pageInfo,String dataKey)
	{
		Map sessionDataMap = getSessionDataMap(pageInfo);
	
		return sessionDataMap.get(dataKey);
	}

	/**
	 * Never builds the bean, so this returns null until something else stores it under
	 * SESSION_ATTR_SCH_SEG_BEAN.
	 */
	public ProvCommonScheduleSegBean getScheduleSegBean(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getScheduleSegBean : Method Entry");

		ProvCommonScheduleSegBean retBean = null;
		
		retBean = (ProvCommonScheduleSegBean)getSessionObject(pageInfo,SCH_SEG_BEAN);

		LOGGER.info("ExtendClusterSessionUtil.getScheduleSegBean : Method Exit");
		return retBean;
	}

	/**
	 * Like getScheduleSegBean, this is a pure lookup under LIB_STEP_BEAN with no fallback.
	 */
	public ProvCommonLibStepSegBean getLibStepSegBean(PageInfo pageInfo)
	{
		LOGGER.info("ExtendClusterSessionUtil.getLibStepSegBean : Method Entry");

		ProvCommonLibStepSegBean retBean = null;

		retBean = (ProvCommonLibStepSegBean)getSessionObject(pageInfo,LIB_STEP_SEG_BEAN);

		LOGGER.info("ExtendClusterSessionUtil.getLibStepSegBean : Method Exit");
		return retBean;
	}

	public Boolean isNG(HttpServletRequest request)
	{
		LOGGER.info("ExtendClusterSessionUtil.isNG : Method Entry");
		Boolean isNG = false;
		
		// The initial false is replaced by whatever this cast produces from the SESSION_ATTR_NG_DP
		// lookup.
		isNG = (Boolean) ProvCommonUtil.getFromSession(request,"SESSION_ATTR_NG_DP");
		
		LOGGER.info("ExtendClusterSessionUtil.isNG : Method Exit");
		return isNG;
	}
}
