/*
 * Supplies the support-workbench pages for a Fusion Apps J2EE application target: it decides
 * whether a login is needed first, builds the related links for the target, and fills the values
 * behind the problem task links. redirectIfNotLoggedIn checks for host credentials and for
 * WebLogic credentials in the session. If a login is needed, it returns the FMW login URL for this
 * target and the server it is deployed on. getRelatedLinks uses getFaJ2eeAppComposites to walk
 * from the application up through cluster application, product family and Fusion Apps instance,
 * adding a diagnostic-summary link for each one found and then an ODF link from GCMenuCommandODF.
 * getProblemTaskLinks passes the map from getProblemTaskLinkValues, together with the fixed
 * TASK_LINKS array, to TaskLink.prepare.
 */
package oracle.sysman.emfa.model.swb;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpKMFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.IMOSHttpSRFacade;
import oracle.sysman.emInternalSDK.core.mos.ui.facade.MOSHttpFacadeFactory;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwSwbLoginUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwUiProvider;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swb.DiagException;
import oracle.sysman.emSDK.swb.DriverFactory;
import oracle.sysman.emSDK.swb.console.ISwbPageView;
import oracle.sysman.emSDK.swb.console.PageId;
import oracle.sysman.emSDK.swb.console.SwbLoginHelper;
import oracle.sysman.emSDK.swb.console.TaskLink;
import oracle.sysman.emSDK.swb.drivers.core.CoreDriver;
import oracle.sysman.emSDK.swb.drivers.core.CoreIncident;
import oracle.sysman.emSDK.swb.drivers.core.CorePackage;
import oracle.sysman.emSDK.swb.drivers.core.CoreProblem;
import oracle.sysman.emSDK.swb.drivers.core.CoreProblemManager;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * UI Provider for Fusion Apps J2EE Applications.
 */
public class FaJ2eeAppUiProvider extends FmwUiProvider
{
    private static final Logger s_log = Logger.getLogger(FaJ2eeAppUiProvider.class);

    /**
     * Map key for the product family composite. A product family can have any type in
     * TargetTypes.PF_TARGET_TYPES, so its type cannot serve as the key the way it does for the
     * cluster app and instance entries.
     */
    private static final String FUSION_PF_CODE="FUSION_PF_CODE";
    /**
     * Passed as the default argument to the inherited two-argument getTargetVersion.
     */
    private static final String FA_TARGET_VERSION_DEFAULT = "11.0.0.0";
    public static final String HOST_CRED_SET_NAME = "HostCreds";
    public static final String WLS_CRED_USERNAME_ATTRIB = "UserName";
    public static final String WLS_CRED_PASSWORD_ATTRIB = "password";

    /**
     * Task links offered for a problem.
     */
    private static final TaskLink[] TASK_LINKS = {
        TASKLINK_VIEW_RELATED_PROBLEMS,
        TASKLINK_VIEW_DIAGNOSTIC_DUMPS,
        TASKLINK_SEARCH_MOS_KNOW_BASE,
        TASKLINK_PACKAGE_PROBLEM,
        TASKLINK_VIEW_PACKAGES,
        TASKLINK_MANAGE_PROBLEM_RESOLUTION,
        TASKLINK_CHECK_SR
    };

    /**
     * @param pageInfo pageInfo
     * @return version
     */
    public String getTargetVersion(PageInfo pageInfo) {
        return getTargetVersion(pageInfo, FA_TARGET_VERSION_DEFAULT);
    }

    /**
     * Checks the availability of this target itself.
     * @param pageInfo pageInfo
     * @return true if target is available
     */
    public boolean isTargetAvailable(PageInfo pageInfo) {
        // Uses this provider's own target name and type; redirectIfNotLoggedIn and
        // getProblemTaskLinkValues both rely on this result.
        String targetName = getTargetName();
        String targetType = getTargetType();
        return isTargetAvailable(pageInfo, targetName, targetType);
    }

    /**
     * Returns null when no login is needed, otherwise the URL of the FMW login page.
     */
    public String redirectIfNotLoggedIn(PageInfo pageInfo, PageId pageId) {
        HttpServletRequest servletRequest = pageInfo.getServletRequest();

        // No redirect when host credentials exist and, for an available target, WebLogic credentials are in the session.
        String targetType = getTargetType();
        String targetName = getTargetName();
        String wlsCredGuid = FmwSwbLoginUtil.getWlsCredGuidFromSession(servletRequest, targetType, targetName);
        // Host credentials are always required, but WebLogic credentials are only needed while the
        // target is up. For example, a down target with host credentials and no WLS GUID still
        // returns null.
        if  (SwbLoginHelper.getInstance().getHostCredentialReference(servletRequest, targetType, targetName) != null &&
             (!isTargetAvailable(pageInfo) || wlsCredGuid != null))
        {
            return null;
        }

        // Records the current request URI as the success URL; this runs only on the redirect path.
        FmwSwbLoginUtil.setSuccessUrlFromRequestUri(servletRequest);
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("type", targetType); // this target
        properties.put("target", targetName);

        // Pass along the server target the application is deployed on.
        try {
            // A lookup failure is logged and rethrown unchecked, so the page fails rather than
            // redirecting without the server target in type1 and target1.
            TargetInstance serverInstance = FaJ2eeAppDriver.getDeployedServerInstance(targetName, targetType);
            properties.put("type1", serverInstance.getType());
            properties.put("target1", serverInstance.getName());
        } catch (TargetException tEx) {
            s_log.severe( "Error retrieving server instance: ", tEx);
            throw new RuntimeException("Error retrieving server instance:", tEx);
        }

        // The login page sits under the Faces servlet path, and the current query parameters are
        // carried over along with the target properties.
        String urlPath = EMServletUtil.getFacesServletPath(pageInfo.getServletContext()) + "/as/swb/fmw/swbFmwLogin";
        return URLUtil.getURL(urlPath, properties, pageInfo.getQueryParams());
    }

    /**
     * Related links appropriate for Fusion Apps J2EE application.
     *
     * @param pageInfo
     * @param pageId
     * @param currentUrl
     * @return relatedLinks for Fusion Apps in the Overview page
     */
    @Override
    public Link[] getRelatedLinks(PageInfo pageInfo, PageId pageId, String currentUrl)
                       throws DiagException
    {
        // Links keep insertion order: the base class links first, then instance, product family
        // and cluster app summaries, then ODF.
        Vector<Link> links = new Vector<Link>();
        HttpServletRequest request = pageInfo.getServletRequest();
        // Labels come from the emfa SwbMsg bundle in the request's locale.
        ResourceBundle faSwbBundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.swb.SwbMsg", request.getLocale());
        String targetType = getTargetType();
        String targetName = getTargetName();

        // Add the base class links
        for (Link l: super.getRelatedLinks(pageInfo, pageId, currentUrl)) {
            links.add(l);
        }

        // Starts empty so that a TargetException, logged only at fine level, drops the composite
        // links but still returns the base and ODF links.
        Map<String, TargetInstance> memberships = new HashMap<String, TargetInstance>(0);
        try {
            memberships = getFaJ2eeAppComposites(targetName, targetType);
        } catch (TargetException tEx) {
            s_log.fine("Error retrieving instances in getFaJ2eeAppComposites: ", tEx);
        }
        
        // All three summary links point at the same pfDiagnosticSummary page; only the target and
        // type parameters and the label differ.
        TargetInstance fusionInstance = memberships.get("fusion_apps_instance");
        if (fusionInstance != null) {
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("target", fusionInstance.getName());
            properties.put("type", fusionInstance.getType());

            Link link = new Link();
            link.setText(faSwbBundle.getString("SWB_INSTANCE_DIAGNOSTIC_SUMMARY"));
            StringBuffer diagnosticSummaryPath = new StringBuffer(EMServletUtil.getFacesServletPath(pageInfo.getServletContext()));
            diagnosticSummaryPath.append("/fa-swb-pfDiagnosticSummary");
            String destination = URLUtil.getURL(diagnosticSummaryPath.toString(), properties);
            link.setDestination(destination);
            links.add(link);
        }

        TargetInstance pfInstance = memberships.get(FUSION_PF_CODE);
        if (pfInstance != null) {
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("target", pfInstance.getName());
            properties.put("type", pfInstance.getType());

            Link link = new Link();
            link.setText(faSwbBundle.getString("SWB_PF_DIAGNOSTIC_SUMMARY"));
            StringBuffer diagnosticSummaryPath = new StringBuffer(EMServletUtil.getFacesServletPath(pageInfo.getServletContext()));
            diagnosticSummaryPath.append("/fa-swb-pfDiagnosticSummary");
            String destination = URLUtil.getURL(diagnosticSummaryPath.toString(), properties);
            link.setDestination(destination);
            links.add(link);
        }

        TargetInstance clusterAppInstance = memberships.get("fusion_apps_cluster_app");
        if (clusterAppInstance != null) {
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("target", clusterAppInstance.getName());
            properties.put("type", clusterAppInstance.getType());

            Link link = new Link();
            link.setText(faSwbBundle.getString("SWB_CLUSTER_APP_DIAGNOSTIC_SUMMARY"));
            StringBuffer diagnosticSummaryPath = new StringBuffer(EMServletUtil.getFacesServletPath(pageInfo.getServletContext()));
            diagnosticSummaryPath.append("/fa-swb-pfDiagnosticSummary");
            String destination = URLUtil.getURL(diagnosticSummaryPath.toString(), properties);
            link.setDestination(destination);
            links.add(link);
        }

        // Added only when getOdfUrl finds an ODFUrl property for the target or its product family;
        // it returns null otherwise, including after a SQL error.
        String odfUrl = GCMenuCommandODF.getOdfUrl(targetName, targetType);
        if (odfUrl != null) {
            Link link = new Link();
            link.setText(faSwbBundle.getString("ODF_PUNCHOUT_LABEL"));
            link.setDestination(odfUrl);
            links.add(link);
        }
        // Copy the collected links into an array in order
        Link[] path = new Link[links.size()];
        links.copyInto(path);
        return (path);
    }

    /**
     * Get Single row table containing with drill down links for the Problem Detail Page
     *
     * @param view View
     * @param problem Problem
     * @return TaskLinks
     * @throws DiagException
     */
    public ListDataObjectList[] getProblemTaskLinks(PageInfo pageInfo, ISwbPageView view, CoreProblem problem, String currentUrl)
          throws DiagException
    {
        // The values map supplies the URLs and flags that the task links read.
        Map<String, String> values = getProblemTaskLinkValues(pageInfo, view, problem, currentUrl);
        return TaskLink.prepare(pageInfo, view, TASK_LINKS, 5, values);
    }

    /**
     * Populate values that represent URLs and other links for the Problem Overview page of Fusion Apps.
     * @param pageInfo
     * @param view ISwbPageView
     * @param problem Problem
     * @param currentUrl current URL
     * @return A map of values that represent links
     * @throws DiagException
     */
    protected Map<String, String> getProblemTaskLinkValues(PageInfo pageInfo, ISwbPageView view,
                            CoreProblem problem, String currentUrl)
                       throws DiagException
    {
        // The driver for this page supplies the problem manager used for the last incident.
        CoreDriver driver = (CoreDriver)(new DriverFactory().getDriver(pageInfo));
        Map<String, String> values = new HashMap<String, String>();

        // SRC marks the problem page as the source for the task links.
        String srcPage = "problem";

        values.put("SRC", srcPage);
        values.put("PID", problem.getProblemId() + "");

        CoreProblemManager manager = (CoreProblemManager)driver.getProblemManager();
        // LAST_IID comes from the most recently dumped incident for this problem id.
        CoreIncident lastIncident = (CoreIncident)manager.getLastDumpedIncident(problem.getProblemId());
        values.put("LAST_IID", lastIncident.getIncidentId() + "");

        List packages = problem.getPackages();
        // PKGID is set only when the problem has at least one package, and then to the last entry
        // of the list; with none, the key is absent.
        if (packages.size() > 0)
        {
            CorePackage lastPackage = (CorePackage)packages.get(packages.size() - 1);
            values.put("PKGID", lastPackage.getPackageId() + "");
        }

        // The console URL may be null; INCIDENT_CONSOLE_DISABLED is "true" exactly in that case.
        String link = generateIncidentConsoleUrl(pageInfo, problem);
        values.put("INCIDENT_CONSOLE", link);
        values.put("INCIDENT_CONSOLE_DISABLED", Boolean.toString(link == null));

        // Add searchKnowledgebase URL with a problemKey.
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        values.put("MOS_KB_LINK", getSearchKbUrl(servletRequest, problem.getProblemKey()));

        // Add viewSR URL.
        String srNumber = problem.getServiceRequest();
        // MOS_SR_LINK is added only for a non-blank SR number and only when getViewSrUrl returns a
        // URL; otherwise the key is absent.
        if (!isEmpty(srNumber)) {
            String viewSrUrl = getViewSrUrl(pageInfo.getServletRequest(), srNumber);
            if (viewSrUrl != null) {
                values.put ("MOS_SR_LINK", viewSrUrl);
            }
        }

        // Whether the target is available.
        values.put("TARGETUP", isTargetAvailable(pageInfo) + "");

        // The packaging link names this target and also carries over the current query parameters.
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("target", getTargetName());
        properties.put("type", getTargetType());
        StringBuffer fusionAppsPackagingPath = new StringBuffer(EMServletUtil.getFacesServletPath(pageInfo.getServletContext()));
        fusionAppsPackagingPath.append("/faIncidentPackaging-task-flow/faPackagingCredentials");
        String url = URLUtil.getURL(fusionAppsPackagingPath.toString(), properties, pageInfo.getQueryParams());
        values.put("FUSION_APPS_PACKAGING", url);

        return values;
    }

    /**
     * Builds the knowledge-base search URL for a problem key through a new MOS facade on each
     * call.
     */
    public static String getSearchKbUrl(HttpServletRequest servletRequest, String problemKey) {
        IMOSHttpFacade httpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
        IMOSHttpKMFacade httpKMFacade = httpFacade.getIMOSHttpKMFacade();
        return httpKMFacade.getSearchKMUrl(servletRequest, problemKey);
    }

    /**
     * Strings holding only whitespace count as empty, so "  " returns true, as does null.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Returns null when the MOS facade reports offline mode or throws a MOSException, which is
     * logged, so callers must handle null.
     */
    public static String getViewSrUrl(HttpServletRequest servletRequest, String srNumber) {
        try {
            IMOSHttpFacade httpFacade = MOSHttpFacadeFactory.createMOSHttpFacade();
            if (!httpFacade.isOnlineMode(servletRequest))
                return null;
            IMOSHttpSRFacade srFacade = httpFacade.getIMOSHttpSRFacade();
            return srFacade.getViewSRURL(servletRequest, srNumber);
        }
        catch (MOSException e) {
            s_log.severe(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Utility method to get the Fusion related targets(composites) taking as root a Fusion Apps J2EE Application
     * target. The returned map may hold the cluster application target, the product family target (under
     * FUSION_PF_CODE) and the Fusion Apps instance target, each only if found. For other target types the map
     * is empty.
     * @param targetName Target name
     * @param targetType Target type
     * @return Map contain related target instances.
     * @throws TargetException
     */
    private static Map<String, TargetInstance> getFaJ2eeAppComposites(String targetName, String targetType) throws TargetException {
        Map<String, TargetInstance> faJ2eeAppComposites = new HashMap<String, TargetInstance>();
        if ("fusion_apps_j2ee_app".equals(targetType)) {
            TargetManager manager = TargetManager.getInstance();
            // Each loop below narrows instances to the composites of the match it finds, walking
            // from app to cluster app to product family to instance. If a level is not found,
            // instances stays the same and the next level is sought among those same composites.
            Collection<TargetInstance> instances = manager.getComposites(targetName, targetType);
            for (TargetInstance instance : instances) {
                if ("fusion_apps_cluster_app".equals(instance.getType())) {
                    faJ2eeAppComposites.put(instance.getType(), instance);
                    instances = manager.getComposites(instance.getName(), instance.getType());
                    // Only the first match at each level is used.
                    break;
                }
            }

            // A product family can have any of the PF_TARGET_TYPES, so it is stored under
            // FUSION_PF_CODE instead of its own type.
            for (TargetInstance instance : instances) {
                if (TargetTypes.PF_TARGET_TYPES.contains(instance.getType())) {
                    faJ2eeAppComposites.put(FUSION_PF_CODE, instance);
                    instances = manager.getComposites(instance.getName(), instance.getType());
                    break;
                }
            }

            for (TargetInstance instance : instances) {
                if ("fusion_apps_instance".equals(instance.getType())) {
                    faJ2eeAppComposites.put(instance.getType(), instance);
                    break;
                }
            }
        }
        return faJ2eeAppComposites;
    }
}
