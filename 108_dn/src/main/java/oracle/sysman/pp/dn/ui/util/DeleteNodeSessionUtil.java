/*
 * Keeps the Delete Node wizard's state in the HTTP session in two layers: beans stored directly as
 * session attributes under their own keys, and one HashMap stored under ALL_DATA_MAP that holds
 * data entries such as credentials, agent maps and the deployment procedure bean. Each getter
 * looks its value up first and builds it only when it is absent, so a bean or entry is created
 * once per session and reused until resetSessionData or resetSessionDataMap clears it. Every
 * data-entry getter and setter goes through getSessionDataMap, which creates the data map on first
 * use. Cluster selection underlies the rest: getSharedHomeBean builds on getSelectClusterBean,
 * which needs the agent maps and the GUID saved by setDPGUID.
 */
package oracle.sysman.pp.dn.ui.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.rac.dao.ProvCommonGetAgentLocDAO;
import oracle.sysman.pp.common.rac.dao.ProvCommonIsOHSharedDAO;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACNodeInfoDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonClusterSelectHelper;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.dn.ui.beans.CredentialsNGBean;
import oracle.sysman.pp.dn.ui.beans.CredentialsPFBean;
import oracle.sysman.pp.dn.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.dn.ui.beans.SharedHomeBean;
import oracle.sysman.pp.dn.ui.dao.CredentialsDAO;
import oracle.sysman.pp.dn.ui.dao.DeplProcDAO;
import oracle.sysman.pp.dn.ui.databeans.DeplProcDataBean;
import oracle.sysman.pp.dn.ui.helper.CredentialsHelper;
import oracle.sysman.pp.dn.ui.test.DeleteNodeTestHelper;

import org.apache.log4j.Category;

public class DeleteNodeSessionUtil
{
  /**
   * Created on the first getInstance call. Apart from the shared helper the class keeps no
   * per-instance state, so this one object serves every session.
   */
  private static DeleteNodeSessionUtil instance = null;

  // Session Keys
  private static final String SEL_TAR_BEAN = "SEL_TAR_BEAN";

  private static final String SELECT_CLUSTER_BEAN = "SELECT_CLUSTER_BEAN";

  private static final String CREDENTIALS_BEAN = "CREDENTIALS_BEAN";

  /**
   * Session attribute that holds the data map. CLUSTER_MAP through DP_BEAN and the two KEY_AGENT
   * constants name entries inside that map. DP_GUID and SHARED_HOME_BEAN are plain session
   * attributes, like the bean keys above.
   */
  private static final String ALL_DATA_MAP = "SESSION_DATA_MAP";

  private static final String CLUSTER_MAP = "KEY_CLUSTER_MAP";

  private static final String HOSTS_MAP = "KEY_HOSTS_MAP";

  private static final String CREDS_MAP = "KEY_CREDS_MAP";

  private static final String SEL_TGTS_MAP = "KEY_SEL_TGTS_MAP";

  private static final String DP_BEAN = "KEY_DP_BEAN";

  private static final String DP_GUID = "KEY_DP_GUID";

  /**
   * Public so callers can read this entry or clear it through resetSessionDataMap. It is filled
   * only when the data map is first built during the processSelectedTargets event.
   */
  public static final String KEY_AGENT_LOC_MAP = "KEY_AGENT_LOC_MAP";

  public static final String KEY_AGENT_TARGETS_MAP = "KEY_AGENT_TARGETS_MAP";

  private static final String SHARED_HOME_BEAN = "SHARED_HOME_BEAN";

  /**
   * Shared helper that getSharedHomeBean uses to read RAC database information and ASM hosts from
   * the cluster map.
   */
  private ProvCommonClusterSelectHelper csHelp = ProvCommonClusterSelectHelper.getInstance();

  private final static Category LOGGER = Category.getInstance(DeleteNodeSessionUtil.class);
  /**
   * getSessionDataMap matches this as a substring of the request's event parameter, so any event
   * name containing processSelectedTargets triggers the agent lookups.
   */
  private static final String EVENT_PROCESS_SELECTED_CLUSTER = "processSelectedTargets";

  private DeleteNodeSessionUtil() {
  }

  public static DeleteNodeSessionUtil getInstance()
  {
    if (instance == null)
    {
      instance = new DeleteNodeSessionUtil();
    }
    return instance;
  }

  /**
   * Returns the session's selected-targets bean and creates an empty one from the request when
   * none is stored. On every call the bean is stored again and also copied into the request
   * attributes, so the current page can read it from request scope.
   */
  public SelectedTargetsBean getSelectedTgtsBean(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeSessionUtil.getSelectedTgtsBean : Method Entry");
    SelectedTargetsBean retBean = null;
    DeleteNodeUIBeanUtil.getInstance();
    retBean = (SelectedTargetsBean) getSessionObject(pageInfo, SEL_TAR_BEAN);
    if (retBean == null)
    {
      LOGGER.debug("Selected Targets Bean not found in Session, creating new");
      retBean = new SelectedTargetsBean(pageInfo.getServletRequest());
    }
    else
    {
      LOGGER.debug("Selected Targets Bean found in session");
    }

    // Set Bean in Session
    setSessionObject(pageInfo, SEL_TAR_BEAN, retBean, true);

    System.out.println("DeleteNodeSessionUtil.getSelectedTgtsBean : Method Exit");
    return retBean;
  }

  /**
   * Works out once per session whether the cluster's CRS home and each RAC or ASM database home
   * are shared between hosts. The result is cached under SHARED_HOME_BEAN, so later changes to the
   * cluster selection are not reflected until resetSessionData removes it. The cluster-selection
   * bean is built on demand through getSelectClusterBean.
   */
  public SharedHomeBean getSharedHomeBean(PageInfo pageInfo)
  {
    LOGGER.info("DeleteNodeSessionUtil.getSharedHomeBean : Method Entry");
    SharedHomeBean sharedHomeBean = null;
    ProvCommonClusterSelectSegmentBean clustersSelSegBean = null;
    ProvCommonIsOHSharedDAO sharedDAO = ProvCommonIsOHSharedDAO.getInstance();

    sharedHomeBean = (SharedHomeBean) getSessionObject(pageInfo, SHARED_HOME_BEAN);
    if (sharedHomeBean == null)
    {
      LOGGER.debug("Shared Home Bean for target not found in Session, creating new");
      sharedHomeBean = new SharedHomeBean(pageInfo);
      // Fetch all the required bean data
      clustersSelSegBean = getSelectClusterBean(pageInfo);
      // The same cluster map feeds both the database list lookup and the ASM host list.
      Map clusterMap = clustersSelSegBean.getClustersMap();

      // Populate DB RAC Information
      List dbList = csHelp.getRACDbInfoForCluster(clusterMap, clustersSelSegBean.getSelectedClusterName());
      List asmHostList = csHelp.getASMHostList(clusterMap);
      List racHostList = clustersSelSegBean.getSelectedRACTargetList();

      ProvCommonRACNodeInfoDataBean racInfoBean = null;
      // Each shared flag is set in place on the list elements, and that same list is later handed
      // to setData, so the bean holds the updated flags.
      for (int i = 0; i < dbList.size(); i++)
      {
        racInfoBean = (ProvCommonRACNodeInfoDataBean) dbList.get(i);
        // ASM homes are checked against all ASM hosts of the cluster, while every other database
        // checks its own home against the selected RAC targets.
        if (racInfoBean.isAsm())
        {
          boolean isAsmShared = sharedDAO.isOHSharedBetweenHosts(pageInfo, racInfoBean.getRacDbHome(), asmHostList);
          racInfoBean.setShared(isAsmShared);
        }
        else
        {
          boolean isRacShared = sharedDAO.isOHSharedBetweenHosts(pageInfo, racInfoBean.getRacDbHome(),
              racHostList);
          racInfoBean.setShared(isRacShared);
        }
      }

      // The CRS home is checked against the hosts of the selected CRS targets.
      List crsHostList = clustersSelSegBean.getSelectedCRSTargetList();
      boolean isCrsHomeShared = sharedDAO.isOHSharedBetweenHosts(pageInfo, clustersSelSegBean.getSelectedCRSOH(),
          crsHostList);

      sharedHomeBean.setData(clustersSelSegBean.getSelectedCRSOH(), clustersSelSegBean.getSelectedCRSTargetName(),
          isCrsHomeShared, dbList);
    }
    else
    {
      LOGGER.debug("Shared Home Bean found in session");
    }

    setSessionObject(pageInfo, SHARED_HOME_BEAN, sharedHomeBean, true);

    LOGGER.info("DeleteNodeSessionUtil.getSharedHomeBean : Method Exit");
    return sharedHomeBean;
  }

  /**
   * Replaces the stored selected-targets bean with the given one, but only when a bean is already
   * in the session. If none is stored, the given bean is discarded. When it is replaced, both the
   * session and the request attribute are updated.
   */
  public void refreshSelectedTargetBean(PageInfo pageInfo, SelectedTargetsBean selTargetBean)
  {
    System.out.println("DeleteNodeSessionUtil.getSelectedTgtsBean : Method Entry");
    SelectedTargetsBean retBean = null;
    retBean = (SelectedTargetsBean) getSessionObject(pageInfo, SEL_TAR_BEAN);
    if (retBean == null)
    {
      LOGGER.debug("Selected Targets Bean not found in Session!");
    }
    else
    {
      LOGGER.debug("Selected Targets Bean found in session");
      // Remove Old Bean
      pageInfo.getServletRequest().getSession().removeAttribute(SEL_TAR_BEAN);
      // Set Bean to Session
      setSessionObject(pageInfo, SEL_TAR_BEAN, selTargetBean, true);
    }
  }

  /**
   * Builds the cluster-selection bean on first use from the agent location map, the agent target
   * map and the GUID saved by setDPGUID. Any of these can be null if it was never stored. Unlike
   * the other bean getters, this bean is kept only in the session, not in the request.
   */
  public ProvCommonClusterSelectSegmentBean getSelectClusterBean(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeSessionUtil.getSelectClusterBean : Method Entry");
    ProvCommonClusterSelectSegmentBean retBean = null;
    DeleteNodeUIBeanUtil beanUtil = DeleteNodeUIBeanUtil.getInstance();
    retBean = (ProvCommonClusterSelectSegmentBean) getSessionObject(pageInfo, SELECT_CLUSTER_BEAN);
    if (retBean == null)
    {
      retBean = beanUtil.buildClusterSelectSegBean(pageInfo.getServletRequest(), getAgentLocMap(pageInfo),
          getAgentTargetsMap(pageInfo), getDPGUID(pageInfo));
      setSessionObject(pageInfo, SELECT_CLUSTER_BEAN, retBean);
    }

    System.out.println("DeleteNodeSessionUtil.getSelectClusterBean : Method Exit");
    return retBean;
  }

  /**
   * The concrete type is chosen once, when the bean is first created: CredentialsNGBean when
   * ProvCommonUtil.isNGDP is true, otherwise CredentialsPFBean. It then stays fixed for the
   * session.
   */
  public CredentialsCommonBean getCredentialsBean(PageInfo pageInfo)
  {
    LOGGER.debug("DeleteNodeSessionUtil.getCredentialsCommonBean : Method Entry");
    CredentialsCommonBean retBean = null;

    retBean = (CredentialsCommonBean) getSessionObject(pageInfo, CREDENTIALS_BEAN);
    if (retBean == null)
    {
      LOGGER.debug("Credentials Bean not found in Session, creating new");
      if (ProvCommonUtil.isNGDP(pageInfo.getServletRequest()))
      {
        retBean = new CredentialsNGBean(pageInfo);
      }
      else
      {
        retBean = new CredentialsPFBean(pageInfo);
      }
    }
    else
    {
      LOGGER.debug("Credentials Bean found in session");
    }

    setSessionObject(pageInfo, CREDENTIALS_BEAN, retBean, true);
    LOGGER.debug("DeleteNodeSessionUtil.getCredentialsCommonBean : Method Exit");
    return retBean;
  }

  /**
   * Returns the CLUSTER_MAP entry, or null if there is none. This class reads that entry but never
   * stores it.
   */
  public Map getClusterDataMap(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeSessionUtil.getClusterDataMap : Method Entry");
    Map retMap = (Map) getSessionDataObject(pageInfo, CLUSTER_MAP);
    System.out.println("DeleteNodeSessionUtil.getClusterDataMap : Method Exit");
    return retMap;
  }

  /**
   * Returns the HOSTS_MAP entry, or null if there is none. This class reads that entry but never
   * stores it.
   */
  public Map getHostDataMap(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeSessionUtil.getHostDataMap : Method Entry");
    Map retMap = (Map) getSessionDataObject(pageInfo, HOSTS_MAP);
    System.out.println("DeleteNodeSessionUtil.getHostDataMap : Method Exit");
    return retMap;
  }

  /**
   * Read-only lookup of the map that getSessionDataMap stores. It is null when the data map was
   * created outside the processSelectedTargets event.
   */
  public Map getAgentLocMap(PageInfo pageInfo)
  {
    LOGGER.info("DeleteNodeSessionUtil.getAgentLocMap : Method Entry");

    Map retMap = (Map) getSessionDataObject(pageInfo, KEY_AGENT_LOC_MAP);

    LOGGER.info("DeleteNodeSessionUtil.getAgentLocMap : Method Exit");
    return retMap;
  }

  /**
   * Same lookup as getAgentLocMap, but for agent target names, and it is null in the same case.
   */
  public Map getAgentTargetsMap(PageInfo pageInfo)
  {
    LOGGER.info("DeleteNodeSessionUtil.getAgentTargetsMap : Method Entry");
    Map retMap = (Map) getSessionDataObject(pageInfo, KEY_AGENT_TARGETS_MAP);
    LOGGER.info("DeleteNodeSessionUtil.getAgentTargetsMap : Method Exit");
    return retMap;
  }

  /**
   * Creates and stores the data map on the first call in a session. Agent home locations and
   * target names are fetched only if that first request's event matches. A map created by any
   * other request never gets them through this method, because creation happens only once.
   */
  public Map getSessionDataMap(PageInfo pageInfo)
  {
    Map sessionData = null;
    sessionData = (Map) getSessionObject(pageInfo, ALL_DATA_MAP);
    if (sessionData == null)
    {
      LOGGER.debug("Session Data Map not found in session, obtaining");

      sessionData = new HashMap();

      Map params = pageInfo.getQueryParams();
      pageInfo.getServletRequest();
      String event;
      try
      {
        event = (String) params.get("event");
      }
      catch (ClassCastException cce)
      {
        // The event parameter may arrive as a String array
        event = ((String[]) params.get("event"))[0];
      }
      // A missing event parameter becomes the empty string, so the indexOf below cannot fail, and
      // it then never matches.
      event = event == null ? "" : event;
      if (event.indexOf(EVENT_PROCESS_SELECTED_CLUSTER) != -1)
      {
        ProvCommonGetAgentLocDAO agentDAO = ProvCommonGetAgentLocDAO.getInstance();
        Map agentLocMap = agentDAO.getMonitoringAgentHomeLocations(pageInfo);
        Map agentTargetsMap = agentDAO.getMonitoringAgentTargetNames(pageInfo);
        sessionData.put(KEY_AGENT_LOC_MAP, agentLocMap);
        sessionData.put(KEY_AGENT_TARGETS_MAP, agentTargetsMap);
      }

      // The new map is passed to DeleteNodeTestHelper.populateRegClustersTestData before it is
      // stored.
      DeleteNodeTestHelper test = DeleteNodeTestHelper.getInstance();
      test.populateRegClustersTestData(sessionData);

      // Stored only in the session. Later puts into the map need no new store, because the session
      // keeps a reference to this same object.
      setSessionObject(pageInfo, ALL_DATA_MAP, sessionData);
    }
    else
    {
      LOGGER.debug("Clusters Data Map found in session");
    }

    return sessionData;
  }

  /**
   * Fetches credentials through CredentialsDAO on first use and caches them under CREDS_MAP. When
   * isNGDP is true nothing is fetched or cached, so null is returned unless something else stored
   * that entry.
   */
  public Map getCredentialsDataMap(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeSessionUtil.getCredentialsDataMap : Method Entry");
    Map retMap = null;
    CredentialsDAO credsDAO = null;
    CredentialsHelper helper = null;
    retMap = (Map) getSessionDataObject(pageInfo, CREDS_MAP);
    if (retMap == null)
    {
      if (!ProvCommonUtil.isNGDP(pageInfo.getServletRequest()))
      {
        credsDAO = CredentialsDAO.getInstance();
        helper = CredentialsHelper.getInstance();
        retMap = credsDAO.getCredentials(pageInfo);
        helper.print(retMap);

        setSessionDataObject(pageInfo, CREDS_MAP, retMap);
      }
    }
    System.out.println("DeleteNodeSessionUtil.getCredentialsDataMap : Method Exit");
    return retMap;
  }

  /**
   * Returns a mutable map shared through the session. On first use an empty HashMap is stored, so
   * entries that callers put later persist without another store.
   */
  public Map getSelectedTargetsDataMap(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeSessionUtil.getSelectedTargetsDataMap : Method Entry");
    Map retMap = null;
    retMap = (Map) getSessionDataObject(pageInfo, SEL_TGTS_MAP);
    if (retMap == null)
    {
      retMap = new HashMap();
      setSessionDataObject(pageInfo, SEL_TGTS_MAP, retMap);
    }
    System.out.println("DeleteNodeSessionUtil.getSelectedTargetsDataMap : Method Exit");
    return retMap;
  }

  /**
   * Reset Session Data
   *
   * @param pageInfo
   */
  public void resetSessionData(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeSessionUtil.resetSessionData : Method Entry");
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ProvCommonDPUtil dpUtil = ProvCommonDPUtil.getInstance();

    // Removing ALL_DATA_MAP drops every data entry at once, including the cached deployment
    // procedure bean and the agent maps. DP_GUID stays, so getDeplProcDataBean can reload from it.
    session.removeAttribute(CREDENTIALS_BEAN);
    session.removeAttribute(SELECT_CLUSTER_BEAN);
    session.removeAttribute(SEL_TAR_BEAN);
    session.removeAttribute(ALL_DATA_MAP);
    session.removeAttribute(SHARED_HOME_BEAN);
    // Reset DP Session Data
    dpUtil.resetSessionData(request);

    System.out.println("DeleteNodeSessionUtil.resetSessionData : Method Exit");
  }

  /**
   * Clears one data-map entry. Entries whose getter builds on demand (credentials, selected
   * targets, deployment procedure bean) are rebuilt on their next read. The agent map entries are
   * not rebuilt and stay null. If no data map exists yet, getSessionDataMap creates one first.
   */
  public void resetSessionDataMap(PageInfo pageInfo, String dataKey)
  {
    System.out.println("DeleteNodeSessionUtil.resetSessionDataMap : Method Entry");
    Map sessionData = getSessionDataMap(pageInfo);
    if (sessionData.containsKey(dataKey))
    {
      sessionData.remove(dataKey);
    }
    System.out.println("DeleteNodeSessionUtil.resetSessionDataMap : Method Exit");
  }

  /**
   * Null until setDPGUID stores a non-null value.
   */
  public String getDPGUID(PageInfo pageInfo)
  {
    return (String) getSessionObject(pageInfo, DP_GUID);
  }

  /**
   * On first use, loads the deployment procedure data for the stored GUID, sets its return URL
   * from the request and servlet context, and caches it in the data map.
   */
  public DeplProcDataBean getDeplProcDataBean(PageInfo pageInfo)
  {
    System.out.println("DeleteNodeSessionUtil.getDeplProcDataBean : Method Entry");
    DeplProcDataBean dpDataBean = null;
    DeplProcDAO dao = null;
    String dpGUID = null;
    dpDataBean = (DeplProcDataBean) getSessionDataObject(pageInfo, DP_BEAN);
    if (dpDataBean == null)
    {
      dpGUID = getDPGUID(pageInfo);
      dao = DeplProcDAO.getInstance();
      dpDataBean = dao.getDeplProcData(pageInfo.getServletRequest(), dpGUID);
      dpDataBean.setReturnURL(ProvCommonUtil.getReturnURL(pageInfo.getServletRequest(), pageInfo.getServletContext()));
      setSessionDataObject(pageInfo, DP_BEAN, dpDataBean);
    }

    System.out.println("DeleteNodeSessionUtil.getDeplProcDataBean : Method Exit");
    return dpDataBean;
  }

  public void setDPGUID(PageInfo pageInfo, String dpGUID)
  {
    System.out.println("DeleteNodeSessionUtil.setDPGUID : Method Entry");
    // A null GUID is only logged and leaves any GUID already in the session unchanged.
    if (dpGUID != null)
    {
      setSessionObject(pageInfo, DP_GUID, dpGUID);
    }
    else
    {
      System.out.println("Deployment Procedure GUID : is NULL");
    }

    System.out.println("Deployment Procedure GUID :" + dpGUID);
    System.out.println("DeleteNodeSessionUtil.setDPGUID : Method Exit");
  }

  /**
   * request.getSession() creates a session when none exists, so a lookup never fails for lack of
   * one. A null key returns null.
   */
  public Object getSessionObject(PageInfo pageInfo, String sessionKey)
  {
    Object sessionObj = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    if (sessionKey != null)
    {
      sessionObj = session.getAttribute(sessionKey);
      if (sessionObj == null)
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
   * When setToRequest is true, the object is also set as a request attribute under the same key,
   * which makes it visible to the page rendered for this request. A null key stores nothing.
   */
  public void setSessionObject(PageInfo pageInfo, String sessionKey, Object sessionObject, boolean setToRequest)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    if (sessionKey != null)
    {
      session.setAttribute(sessionKey, sessionObject);
      if (setToRequest)
      {
        request.setAttribute(sessionKey, sessionObject);
      }
    }
    else
    {
      LOGGER.debug("Session Key input is NULL");
    }
  }

  public void setSessionObject(PageInfo pageInfo, String sessionKey, Object sessionObject)
  {
    setSessionObject(pageInfo, sessionKey, sessionObject, false);
  }

  /**
   * Both data accessors go through getSessionDataMap, so the first of them called in a session may
   * create the data map and run its agent lookups.
   */
  public void setSessionDataObject(PageInfo pageInfo, String dataKey, Object sessionData)
  {
    Map sessionDataMap = getSessionDataMap(pageInfo);
    sessionDataMap.put(dataKey, sessionData);
  }

  public Object getSessionDataObject(PageInfo pageInfo, String dataKey)
  {
    Map sessionDataMap = getSessionDataMap(pageInfo);
    return sessionDataMap.get(dataKey);
  }

}
