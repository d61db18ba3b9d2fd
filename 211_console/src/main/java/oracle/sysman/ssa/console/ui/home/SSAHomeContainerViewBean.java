/*
 * Backs the self-service console home page, which lays its sections out as tabs. A tab expand
 * event maps the clicked component's id to a tab name, stores it under "disclosedTabName" in the
 * inter-page message bean's params, and navigates back to the home outcome. The region checks then
 * read that key from the page context's param map. Separately, initializeData turns the
 * disclosedTabName property into one of the per-tab disclosed flags. The chosen service type is
 * kept in the ADF session scope, and the Kubernetes region check runs one repository query per
 * user zone, as a separate engine user, to find a linked PCA target.
 */
package oracle.sysman.ssa.console.ui.home;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon;
import oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIconRepository;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

/**
 *  The SsaHomeContainerViewBean is a viewbean that is used for the layout
 *  of the ssa console home page
 */
public class SSAHomeContainerViewBean extends EMObject
{
  private static Logger logger = Logger.getLogger(SSAHomeContainerViewBean.class);
  /**
   * Session-scope key under which setService stores the chosen service type and getService reads
   * it back.
   */
  private static final String MY_COOKIE_NAME = "SSAHomeContainerViewBean.serviceType";
  /**
   * Service type values; getService always returns one of these three.
   */
  public static final String IAAS = "IaaS";
  public static final String DBAAS = "DBaaS";
  public static final String TAAS = "TaaS";
  
  /**
   * Tab names used as disclosedTabName values; ssaTabClicked and checkDisclosedTabNameInIpmBean
   * also write some of these literals directly, so a change here needs the matching string there
   * too.
   */
  public static final String userHomeTabName        = "ssa-user-home";
  public static final String myRequestsTabName      = "ssa-my-requests";
  public static final String myServersTabName       = "ssa-my-servers";
  public static final String myKubernetesClustersTabName       = "ssa-my-kubernetesclusters";
  public static final String myStorageTabName       = "ssa-my-storage";
  public static final String myChargebackTabName    = "ssa-my-chargeback";
  public static final String myLibraryTabName       = "ssa-my-library";
  public static final String myPoliciesTabName      = "ssa-my-policies";
  public static final String myPreferencesTabName   = "ssa-my-preferences";


  /**
   * One flag per tab telling whether that tab is shown expanded; checkDisclosedTabNameInIpmBean
   * sets at most one of them to true and never clears any.
   */
  private boolean userHomeTabDisclosed       = false;
  private boolean myRequestsTabDisclosed     = false;
  private boolean myServersTabDisclosed      = false;
  private boolean myKubernetesClustersTabDisclosed      = false;
  private boolean myStorageTabDisclosed      = false;
  private boolean myChargebackTabDisclosed   = false;
  private boolean myLibraryTabDisclosed      = false;
  private boolean myPoliciesTabDisclosed     = false;
  private boolean myPreferencesTabDisclosed  = false;

  /**
   * Tab to open on load; it starts as the user home tab, and checkDisclosedTabNameInIpmBean also
   * treats a null or empty value as user home.
   */
  private String disclosedTabName     = userHomeTabName;

  /**
   * Bound tabbed panel component; serviceChanged adds it as a partial target so the panel is
   * redrawn on a partial page refresh.
   */
  private RichPanelTabbed panelTabbedUI;

  public SSAHomeContainerViewBean()
  {
  }

  /**
   * Must run before the disclosed flags are read, because this call is what sets the flag for the
   * current disclosedTabName.
   */
  public void initializeData()
  {
    checkDisclosedTabNameInIpmBean();
  }


  public void setService(String service) {
      ADFContext.getCurrent().getSessionScope().put(MY_COOKIE_NAME, service);
  }
  
  /**
   * Any stored value other than the DBaaS or TaaS strings, including no value at all, yields IaaS;
   * for example a stored "PaaS" returns "IaaS".
   */
  public String getService() {
      Object service = ADFContext.getCurrent().getSessionScope().get(MY_COOKIE_NAME);
      if(DBAAS.equals(service)) {
    	  return DBAAS;
      }
      else if(TAAS.equals(service)) {
    	  return TAAS;
      }
      return IAAS;
  }
  
  // Refreshes the tabbed panel when the service selection changes
  public void serviceChanged(ActionEvent e) {
      AdfUtil.addPartialTarget(getPanelTabbedUI());
  }

  public void setUserHomeTabDisclosed(boolean userHomeTabDisclosed)
  {
    this.userHomeTabDisclosed = userHomeTabDisclosed;
  }

  public boolean isUserHomeTabDisclosed()
  {
    return userHomeTabDisclosed;
  }

  public void setMyRequestsTabDisclosed(boolean myRequestsTabDisclosed)
  {
    this.myRequestsTabDisclosed = myRequestsTabDisclosed;
  }

  public boolean isMyRequestsTabDisclosed()
  {
    return myRequestsTabDisclosed;
  }

  public void setMyServersTabDisclosed(boolean myServersTabDisclosed)
  {
    this.myServersTabDisclosed = myServersTabDisclosed;
  }

  public boolean isMyServersTabDisclosed()
  {
    return myServersTabDisclosed;
  }

  public void setMyKubernetesClustersTabDisclosed(boolean myKubernetesClustersTabDisclosed)
  {
    this.myKubernetesClustersTabDisclosed = myKubernetesClustersTabDisclosed;
  }

  public boolean isMyKubernetesClustersTabDisclosed()
  {
    return myKubernetesClustersTabDisclosed;
  }

  public void setMyStorageTabDisclosed(boolean myStorageTabDisclosed)
  {
    this.myStorageTabDisclosed = myStorageTabDisclosed;
  }

  public boolean isMyStorageTabDisclosed()
  {
    return myStorageTabDisclosed;
  }

  public void setMyChargebackTabDisclosed(boolean myChargebackTabDisclosed)
  {
    this.myChargebackTabDisclosed = myChargebackTabDisclosed;
  }

  public boolean isMyChargebackTabDisclosed()
  {
    return myChargebackTabDisclosed;
  }

  public void setMyLibraryTabDisclosed(boolean myLibraryTabDisclosed)
  {
    this.myLibraryTabDisclosed = myLibraryTabDisclosed;
  }

  public boolean isMyLibraryTabDisclosed()
  {
    return myLibraryTabDisclosed;
  }

  public void setMyPoliciesTabDisclosed(boolean myPoliciesTabDisclosed)
  {
    this.myPoliciesTabDisclosed = myPoliciesTabDisclosed;
  }

  public boolean isMyPoliciesTabDisclosed()
  {
    return myPoliciesTabDisclosed;
  }

  public void setMyPreferencesTabDisclosed(boolean myPreferencesTabDisclosed)
  {
    this.myPreferencesTabDisclosed = myPreferencesTabDisclosed;
  }

  public boolean isMyPreferencesTabDisclosed()
  {
    return myPreferencesTabDisclosed;
  }
  
  /**
   * Handles a tab's disclosure event, and only an expand does anything. The component id is
   * matched by substring against sdi1 through sdi9 in the order below, the first match naming the
   * tab, and a null id counts as sdi1. For example an id "sdi3" stores "ssa-my-servers" and then
   * navigates to the home outcome, so the page reloads with that tab's regions active.
   */
  public void ssaTabClicked(DisclosureEvent event)
  {
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext =  emContext.getPageContext();

    pageContext.getParamMap();

    UIComponent comp = event.getComponent();
    String idd = comp.getId();
    // A component without an id is handled as the user home tab.
    if(idd == null)
      idd = "sdi1";
    boolean expand = event.isExpanded();
    if(expand)
    {
      if(idd.contains("sdi1"))
      {
        setDisclosedTabNameToIpmBean("ssa-user-home");
      }
      else if(idd.contains("sdi2"))
      {
        setDisclosedTabNameToIpmBean("ssa-my-requests");
      }
      else if(idd.contains("sdi3"))
      {
        setDisclosedTabNameToIpmBean("ssa-my-servers");
      }
      else if(idd.contains("sdi4"))
      {
        setDisclosedTabNameToIpmBean("ssa-my-storage");
      }
      else if(idd.contains("sdi5"))
      {
        setDisclosedTabNameToIpmBean("ssa-my-chargeback");
      }
      else if(idd.contains("sdi6"))
      {
        setDisclosedTabNameToIpmBean("ssa-my-library");
      }
      else if(idd.contains("sdi7"))
      {
        setDisclosedTabNameToIpmBean("ssa-my-policies");
      }
      else if(idd.contains("sdi8"))
      {
        setDisclosedTabNameToIpmBean("ssa-my-preferences");
      }
      else if (idd.contains("sdi9"))
      {
        setDisclosedTabNameToIpmBean("ssa-my-kubernetesclusters");
      }
      // Navigation happens on every expand, even when the id matched none of the patterns and no
      // tab name was stored.
      FacesContext facesContext = javax.faces.context.FacesContext.getCurrentInstance();
      facesContext.getApplication().getNavigationHandler().handleNavigation(facesContext,  null, "goto_ssa-console-home");
    }
  }


  /**
   * Returns true when no disclosedTabName parameter is present or when it names the user home tab;
   * any other name, such as "ssa-my-servers", returns false.
   */
  public boolean isActivateRequestSummaryRegion()
  {
    EMContext emContext  = EMContext.getCurrentEMContext();
    ContextObject pageContext  =  emContext.getPageContext();

    Map<String, Object> ctxParamMap = pageContext.getParamMap();

    Object tabName = ctxParamMap.get("disclosedTabName");
    // Check if the param is found.
    if(tabName == null)
    {
      // Activate the region by default
      return true;
    }

    // Allow the region to be added
    if(userHomeTabName.equals(tabName))
      return true;
    else
      return false;
  }

  /*
   * Returns true if any zone of the current user has a PCA target
   */
  public boolean isKubeRegionAllowed()
  {
    // A null zone list is treated as empty, so the method then returns false. The loop stops at
    // the first zone whose lookup finds a PCA name, so later zones are not queried.
    List<SSAUserZone> zoneList =  SSARequestDataStore.getZonesForSSAUser();
    if(zoneList == null)
    {
      zoneList = new ArrayList<SSAUserZone>();
    }

    for(SSAUserZone z : zoneList)
    {
      if(getPca(z) != null)
        return true;
    }
    return false;
  }

  /**
   * Carries a zone GUID into work run under another user and carries the PCA name back out;
   * pcaName stays null if the query finds no row or fails.
   */
  private static class SSAWork
  implements EMWork
  {
    String zoneGuid = null;
    String pcaName = null;

    SSAWork(String z)
    {
      zoneGuid = z;
    }

    public String getPcaName()
    {
      return this.pcaName;
    }

    /**
     * Fetches the connection when doWork runs rather than at construction, and passes it to
     * getPcaTargetName, which hands it to JDBCUtil.close once the query ends.
     */
    public void doWork() throws Exception
    {
      try
      {
        String zoneGuid = this.zoneGuid;
        Connection con = EMSecurityContext.getSecurityContext().getConnection();
        this.pcaName = getPcaTargetName(zoneGuid,con);
      }
      catch (SQLException e)
      {
        logger.severe("Exception occured while fetching pca information. "+e.getMessage(), e);
      }
    }
  }

  /**
   * Runs the lookup for one zone's target GUID as CLOUD_ENGINE_USER. Any exception is logged, and
   * the method returns whatever name SSAWork holds, which is null when nothing was set.
   */
  private String getPca(SSAUserZone zone)
  {
    SSAWork emwork = new SSAWork(zone.getZoneTargetGuid());
    try
    {
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", emwork);
    }
    catch (Exception e)
    {
      logger.severe("Exception occured while fetching pca information. "+e.getMessage(), e);
    }
    return emwork.getPcaName();
  }

  /**
   * Follows the zone's internal_contains associations to their source targets and takes those
   * targets' OVMTargetUuid values. It then finds targets whose EngineeredSystemId equals one of
   * those values and returns the name of a matching oracle_vcamachine target. With several rows
   * the last one read wins; with none, or on an SQLException, the result is null.
   */
  public static String getPcaTargetName(String zone_guid, Connection reposConn)
  {
    String pcaTargetName = null;
    try{

      String query = "select target_name from mgmt_targets where target_type='oracle_vcamachine' and target_guid IN (select target_guid from mgmt_target_properties where PROPERTY_NAME='EngineeredSystemId' and PROPERTY_VALUE IN (select PROPERTY_VALUE from mgmt_target_properties where PROPERTY_NAME='OVMTargetUuid' and target_guid IN (select SOURCE_ME_GUID from gc_assoc_instances where DEST_ME_GUID=?"+" and ASSOC_TYPE='internal_contains')))";
      PreparedStatement stmt = null ;
      ResultSet rs = null;
      try{
        stmt = reposConn.prepareStatement(query);
        stmt.setString(1, zone_guid);
        rs = stmt.executeQuery();

        while (rs.next()) {
          pcaTargetName = rs.getString("target_name");
        }

      }
      finally
      {
        // The connection passed in is given to JDBCUtil.close together with the statement and
        // result set, so callers should not plan to use it after this call.
        JDBCUtil.close(reposConn, stmt, rs);
      }
    }
    catch (SQLException e) {
      // SQL failures are logged at severe level and return null.
      logger.severe("SQL Exception in fetching PCA Name "+ e.getMessage(), e);
    }
    return pcaTargetName;
  }

  /**
   * Unlike the summary check, a missing disclosedTabName yields false here; only the my-requests
   * tab name returns true.
   */
  public boolean isActivateRequestDetailRegion()
  {
    EMContext emContext  = EMContext.getCurrentEMContext();
    ContextObject pageContext  =  emContext.getPageContext();

    Map<String, Object> ctxParamMap = pageContext.getParamMap();

    if(myRequestsTabName.equals(ctxParamMap.get("disclosedTabName")))
    {
      return true;
    }else
    {
      return false;
    }
  }

  public void setPanelTabbedUI(RichPanelTabbed panelTabbedUI) {
    this.panelTabbedUI = panelTabbedUI;
  }

  public RichPanelTabbed getPanelTabbedUI() {
    return panelTabbedUI;
  }

  /**
   * Writes into the params map of the current inter-page message bean, which is how the tab choice
   * reaches the page after ssaTabClicked navigates.
   */
  private void setDisclosedTabNameToIpmBean(String tabName)
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    Map<String,Object> m = ipmBean.getParams();

    m.put("disclosedTabName", tabName);
  }


  /**
   * Maps disclosedTabName to its flag; a name that matches no tab constant, for example
   * "ssa-unknown", sets no flag at all.
   */
  private void checkDisclosedTabNameInIpmBean()
  {
    InterPageMessageBean.getCurrentInstance();

    String tabName = null;
    tabName = getDisclosedTabName();

    // Default to the user home tab when no tab is set
    if(tabName == null || tabName.isEmpty())
      tabName = "ssa-user-home";

    if(userHomeTabName.equals(tabName))
    {
      setUserHomeTabDisclosed(true);
    }
    else if (myRequestsTabName.equals(tabName))
    {
      setMyRequestsTabDisclosed(true);
    }
    else if (myServersTabName.equals(tabName))
    {
      setMyServersTabDisclosed(true);
    }
    else if (myKubernetesClustersTabName.equals(tabName))
    {
      setMyKubernetesClustersTabDisclosed(true);
    }
    else if (myStorageTabName.equals(tabName))
    {
      setMyStorageTabDisclosed(true);
    }
    else if (myChargebackTabName.equals(tabName))
    {
      setMyChargebackTabDisclosed(true);
    }
    else if (myLibraryTabName.equals(tabName))
    {
      setMyLibraryTabDisclosed(true);
    }
    else if (myPoliciesTabName.equals(tabName))
    {
      setMyPoliciesTabDisclosed(true);
    }
    else if (myPreferencesTabName.equals(tabName))
    {
      setMyPreferencesTabDisclosed(true);
    }
  }

  /**
   * A non-empty value is used directly as a navigation outcome, for example
   * "goto_ssa-dbaas-user-home" from getGOTO_SSA_DBAAS, while null or empty values are ignored. No
   * value is stored, so the getter does not reflect it.
   */
  public void setServiceTypeSelection(String value)
  {
    if (!SSAModelUtil.isEmpty(value))
    {
      navigateFromPage(value);
    }
  }


  public String getServiceTypeSelection()
  {
    // The selection comes from the component's serviceTypeAction attribute; when that is empty,
    // the IaaS home outcome is reported as the selected value.
    String value = (String) AdfUtil.evaluateExpression("#{attrs.serviceTypeAction}", String.class);
    if (!SSAModelUtil.isEmpty(value))
    {
      return value;
    }
    return getGOTO_SSA_IAAS();
  }

  /**
   * Passes a null from-action, so the outcome alone selects the navigation case.
   */
  private static void navigateFromPage(String outcome)
  {
    FacesContext facesContext = javax.faces.context.FacesContext.getCurrentInstance();
    Application app = facesContext.getApplication();
    NavigationHandler nHandler = app.getNavigationHandler();
    nHandler.handleNavigation(facesContext, null, outcome);
  }

  /**
   * Outcome names returned for page bindings; the IaaS outcome is the same one ssaTabClicked
   * navigates to.
   */
  public String getGOTO_SSA_IAAS()
  {
    return "goto_ssa-console-home";
  }

  public String getGOTO_SSA_DBAAS()
  {
    return "goto_ssa-dbaas-user-home";
  }

  public String getGOTO_SSA_MWAAS()
  {
    return "goto_ssa-mwaas-console-home";
  }

  public String getGOTO_SSA_TAAS()
  {
    return "goto_ssa-taas-console-home";
  }

  public void setDisclosedTabName(String disclosedTabName) {
    this.disclosedTabName = disclosedTabName;
  }

  public String getDisclosedTabName() {
    return disclosedTabName;
  }

  /**
   * Every tab icon getter delegates to CfwIconRepository, so icon changes belong there.
   */
  public CfwIcon getHomeTabIcon()
  {
    return CfwIconRepository.getHomeTabIcon();
  }

  public CfwIcon getServersTabIcon()
  {
    return CfwIconRepository.getServersTabIcon();
  }
  
  public CfwIcon getKubernetesClusterTabIcon()
  {
    return CfwIconRepository.getKubernetesClustersTabIcon();
  }

  public CfwIcon getRequestsTabIcon()
  {
    return CfwIconRepository.getRequestsTabIcon();
  }

  public CfwIcon getStorageTabIcon()
  {
    return CfwIconRepository.getStorageTabIcon();
  }

  public CfwIcon getMyLibraryTabIcon()
  {
    return CfwIconRepository.getMyLibraryTabIcon();
  }

  public CfwIcon getPoliciesTabIcon()
  {
    return CfwIconRepository.getPoliciesTabIcon();
  }

  public CfwIcon getChargeBackTabIcon()
  {
    return CfwIconRepository.getChargeBackTabIcon();
  }
}
