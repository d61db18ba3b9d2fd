/*
 * Backs the self-service home page's tabbed container: it tracks which tab is disclosed, keeps the
 * chosen service type in the ADF session scope and drives navigation between the service home
 * pages. When a tab expands, its name is stored under the "disclosedTabName" key of the inter-page
 * message bean and the page navigates back to the console home outcome. initializeData turns the
 * bean's own disclosedTabName field into one true disclosure flag. The isActivate methods read a
 * key of the same name from the page context parameters to decide which request region is active.
 * A static query maps a zone GUID to a target name, run as a fixed user through EMWork.
 */
package oracle.sysman.ssa.console.ui.home;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

public class SSAHomeContainerViewBean extends EMObject
{
  private static Logger logger = Logger.getLogger(SSAHomeContainerViewBean.class);

  /**
   * Session-scope key under which setService stores the selected service type and from which
   * getService reads it back.
   */
  private static final String MY_COOKIE_NAME="SSAHomeContainerViewBean.serviceType";
  public static final String IAAS = "IaaS";
  public static final String DBAAS = "DBaaS";
  public static final String TAAS = "TaaS";

  /**
   * Tab identifiers: ssaTabClicked writes them to the inter-page message bean, and
   * checkDisclosedTabNameInIpmBean matches them against disclosedTabName to pick which disclosure
   * flag to set.
   */
  public static final String userHomeTabName = "ssa-user-home";
  public static final String myRequestsTabName = "ssa-my-requests";
  public static final String myServersTabName = "ssa-my-servers";
  public static final String myKubernetesClustersTabName = "ssa-my-kubernetesclusters";
  public static final String myStorageTabName = "ssa-my-storage";
  public static final String myChargebackTabName = "ssa-my-chargeback";
  public static final String myLibraryTabName = "ssa-my-library";
  public static final String myPoliciesTabName = "ssa-my-policies";
  public static final String myPreferencesTabName = "ssa-my-preferences";

  /**
   * Disclosure flags bound to the tabs; all start false, and checkDisclosedTabNameInIpmBean only
   * ever sets a single one of them to true.
   */
  private boolean userHomeTabDisclosed = false;
  private boolean myRequestsTabDisclosed = false;
  private boolean myServersTabDisclosed = false;
  private boolean myKubernetesClustersTabDisclosed = false;
  private boolean myStorageTabDisclosed = false;
  private boolean myChargebackTabDisclosed = false;
  private boolean myLibraryTabDisclosed = false;
  private boolean myPoliciesTabDisclosed = false;
  private boolean myPreferencesTabDisclosed = false;

  /**
   * Defaults to the user home tab, so initializeData discloses the home tab unless
   * setDisclosedTabName is called before it.
   */
  private String disclosedTabName=userHomeTabName;
  /**
   * Bound tabbed panel; serviceChanged needs it to be set before it can refresh the panel through
   * a partial page update.
   */
  private RichPanelTabbed panelTabbedUI;

  public SSAHomeContainerViewBean()
  {
    super();
  }

  /**
   * Reads disclosedTabName once, so any setDisclosedTabName call has to come before this for it to
   * take effect.
   */
  public void initializeData()
  {
    checkDisclosedTabNameInIpmBean();
  }

  public void setService(String service){
    ADFContext.getCurrent().getSessionScope().put(MY_COOKIE_NAME,service);
  }
  /**
   * Matching is exact and case-sensitive, and any other value, including a missing session entry,
   * maps to IaaS; for example, a stored "dbaas" returns "IaaS".
   */
  public String getService(){
    Object service = ADFContext.getCurrent().getSessionScope().get(MY_COOKIE_NAME);
    if(DBAAS.equals(service))
      return DBAAS;
    else if(TAAS.equals(service))
      return TAAS;
    return IAAS;
  }

  /**
   * Adds the tabbed panel as a partial target so it re-renders for the new service; the event
   * itself is not read.
   */
  public void serviceChanged(ActionEvent e){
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
   * Reacts only to expansion: the component id selects a tab name, which is stored in the
   * inter-page message bean before navigating to the console home outcome; collapse events change
   * nothing.
   */
  public void ssaTabClicked(DisclosureEvent event)
  {
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext = emContext.getPageContext();
    pageContext.getParamMap();

    UIComponent comp = event.getComponent();
    String idd = comp.getId();
    // A component without an id is treated as the home tab.
    if (idd == null)
      idd = "sdi1";

    boolean expand = event.isExpanded();

    if (expand)
    {
      // Ids are matched by substring in this order, so the first fragment found wins; an id that
      // contains none of them stores nothing but still navigates.
      if (idd.contains("sdi1"))
        setDisclosedTabNameToIpmBean(userHomeTabName);
      else if (idd.contains("sdi2"))
        setDisclosedTabNameToIpmBean(myRequestsTabName);
      else if (idd.contains("sdi3"))
        setDisclosedTabNameToIpmBean(myServersTabName);
      else if (idd.contains("sdi4"))
        setDisclosedTabNameToIpmBean(myStorageTabName);
      else if (idd.contains("sdi5"))
        setDisclosedTabNameToIpmBean(myChargebackTabName);
      else if (idd.contains("sdi6"))
        setDisclosedTabNameToIpmBean(myLibraryTabName);
      else if (idd.contains("sdi7"))
        setDisclosedTabNameToIpmBean(myPoliciesTabName);
      else if (idd.contains("sdi8"))
        setDisclosedTabNameToIpmBean(myPreferencesTabName);
      else if (idd.contains("sdi9"))
        setDisclosedTabNameToIpmBean(myKubernetesClustersTabName);


      FacesContext facesContext = FacesContext.getCurrentInstance();
      // Navigation runs on every expansion, with a null from-action and the fixed console home
      // outcome.
      facesContext.getApplication().getNavigationHandler().handleNavigation(facesContext, null, "goto_ssa-console-home");
    }


  }

  /**
   * The summary region is active when the page context holds no disclosedTabName or holds the home
   * tab name; for example, "ssa-my-requests" gives false.
   */
  public boolean isActivateRequestSummaryRegion()
  {
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext = emContext.getPageContext();
    Map<String, Object> ctxParamMap = pageContext.getParamMap();
    Object abc = ctxParamMap.get("disclosedTabName");

    if (abc == null)
      return true;

    if (userHomeTabName.equals(abc))
      return true;

    return false;

  }
  
   /**
    * EMWork task that looks up the target name for one zone GUID over the security context's
    * repository connection; pcaName stays null when nothing matches or the lookup fails.
    */
   private static class SSAWork implements EMWork {
        String zoneGuid;
        String pcaName = null;

        SSAWork(String z) { zoneGuid=z; }

        public String getPcaName() {
            return pcaName;
        }
        @Override
        public void doWork() throws Exception {
	    try {
		String zoneGuid = this.zoneGuid;
		Connection reposConn = EMSecurityContext.getSecurityContext().getConnection();
		// getPcaTargetName logs and swallows its own SQLException, so this catch only sees
		// SQLExceptions raised while obtaining the connection.
		pcaName = getPcaTargetName(zoneGuid, reposConn);
	    } catch(SQLException e) {
	        logger.severe("Exception occured while fetching pca information. " + e.getMessage(), e);
	    }
        }
    }
   
    /**
     * Runs SSAWork as CLOUD_ENGINE_USER and returns its result; any failure is logged and leaves
     * the result null.
     */
    private String getPca(SSAUserZone zone) {
        SSAWork emwork = new SSAWork(zone.getZoneTargetGuid());
        try {
            EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", emwork);
        } catch (Exception e) {
            logger.severe("Exception occured while fetching pca information. " + e.getMessage(), e);
        }
        return emwork.getPcaName();
    }
    
    /**
     * Follows the zone GUID to the sources of its internal_contains associations, then their
     * OVMTargetUuid property values, then the targets whose EngineeredSystemId equals one of those
     * values, keeping only oracle_vcamachine targets.
     */
    public static String getPcaTargetName(String zone_guid, Connection reposConn) {
        String pcaTargetName=null;
        try {
			String query = "select target_name from mgmt_targets where target_type='oracle_vcamachine' and target_guid IN " 
			+ "(select target_guid from mgmt_target_properties where PROPERTY_NAME='EngineeredSystemId' and PROPERTY_VALUE IN " 
			+ "(select PROPERTY_VALUE from mgmt_target_properties where PROPERTY_NAME='OVMTargetUuid' and target_guid IN " 
			+ "(select SOURCE_ME_GUID from gc_assoc_instances where DEST_ME_GUID=? and ASSOC_TYPE='internal_contains')))";
                                        
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try {
				stmt = reposConn.prepareStatement(query);
				stmt.setString(1, zone_guid);

				rs = stmt.executeQuery();
				// If several rows match, the last row read wins; no rows leaves the result null.
				while (rs.next()) {
					pcaTargetName =  rs.getString("target_name");                                                                      
				}
			} finally {
				// The caller's connection is passed to JDBCUtil.close together with the statement
				// and result set, so this method takes over that connection.
				JDBCUtil.close(reposConn, stmt, rs);
			}
		}
		catch (SQLException e) {
                    logger.severe("SQL Exception in fetching PCA Name " + e.getMessage(), e);

                }

            // Null when the query finds no row or throws.
            return pcaTargetName;
      }

  /**
   * The detail region is active only when the page context's disclosedTabName equals the requests
   * tab; an absent key or any other value gives false.
   */
  public boolean isActivateRequestDetailRegion()
  {
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject pageContext = emContext.getPageContext();
    Map<String, Object> ctxParamMap = pageContext.getParamMap();

    if (myRequestsTabName.equals(ctxParamMap.get("disclosedTabName")))
      return true;

    return false;
  }

  public void setPanelTabbedUI(RichPanelTabbed panelTabbedUI)
  {
    this.panelTabbedUI = panelTabbedUI;
  }

  public RichPanelTabbed getPanelTabbedUI()
  {
    return panelTabbedUI;
  }

  /**
   * Uses the same key name that the isActivate methods look up in the page context parameters.
   */
  private void setDisclosedTabNameToIpmBean(String tabName)
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("disclosedTabName", tabName);
  }

  private void checkDisclosedTabNameInIpmBean()
  {
    InterPageMessageBean.getCurrentInstance();
    String tabName = null;
    
            tabName = getDisclosedTabName();
        
    // A null or empty name falls back to the home tab; a name that matches no constant sets no
    // flag at all.
    if (tabName == null || tabName.isEmpty())
      tabName = userHomeTabName;

    if (userHomeTabName.equals(tabName))
      setUserHomeTabDisclosed(true);
    else if (myRequestsTabName.equals(tabName))
      setMyRequestsTabDisclosed(true);
    else if (myServersTabName.equals(tabName))
      setMyServersTabDisclosed(true);
    else if (myKubernetesClustersTabName.equals(tabName))
      setMyKubernetesClustersTabDisclosed(true);
    else if (myStorageTabName.equals(tabName))
      setMyStorageTabDisclosed(true);
    else if (myChargebackTabName.equals(tabName))
      setMyChargebackTabDisclosed(true);
    else if (myLibraryTabName.equals(tabName))
      setMyLibraryTabDisclosed(true);
    else if (myPoliciesTabName.equals(tabName))
      setMyPoliciesTabDisclosed(true);
    else if (myPreferencesTabName.equals(tabName))
      setMyPreferencesTabDisclosed(true);
  }

  
  /**
   * Setting a non-empty outcome navigates at once, so a bound selector that changes this value
   * switches pages; empty values are ignored.
   */
  public void setServiceTypeSelection(String value)
  {
    if (!SSAModelUtil.isEmpty(value))
    {
      navigateFromPage(value);
    }
  }
  /**
   * Reads the serviceTypeAction attribute through EL and falls back to the IaaS outcome when it is
   * empty.
   */
  public String getServiceTypeSelection()
  {
    String value = (String) AdfUtil.evaluateExpression("#{attrs.serviceTypeAction}", String.class);

    if (!SSAModelUtil.isEmpty(value))
    {
      return value;
    }
    else
    {
      return getGOTO_SSA_IAAS();//"goto_ssa-console-home" corresponds to IaaS page
    }
  }
  private static void navigateFromPage(String outcome)
  {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    Application app = facesContext.getApplication();
    NavigationHandler nHandler = app.getNavigationHandler();

    nHandler.handleNavigation(facesContext, null, outcome);
  }
  /**
   * Navigation outcomes for the service home pages; the IaaS outcome is the fallback used by
   * getServiceTypeSelection.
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
  
  public void setDisclosedTabName(String disclosedTabName)
  {
    this.disclosedTabName = disclosedTabName;
  }

  public String getDisclosedTabName()
  {
    return disclosedTabName;
  }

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
