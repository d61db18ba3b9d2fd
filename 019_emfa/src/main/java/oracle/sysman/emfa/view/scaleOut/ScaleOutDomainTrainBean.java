/*
 * Backs a multi-stop page train that collects what is needed to scale out the WebLogic domains and
 * oracle_apache web servers of one aggregate target, then submits the work through
 * ScaleOutDomainDPUtil. The constructor takes the target name and type from request parameters.
 * buildModel walks the target's farms and domains in the repository view mgmt$target_members to
 * fill the per-domain destination host list and the web server lists. doNext validates each stop
 * before moving on: leaving the host stop collapses destination hosts by name, and leaving the
 * host details stop syncs collapsed edits back, builds cluster details once and prefills server
 * names and ports. doSubmit checks uniqueness, submits, and posts an HTML result, with all state
 * held on this one bean shared through page flow scope.
 */
package oracle.sysman.emfa.view.scaleOut;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.model.ColumnDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.lov.EMLovColumnDescriptor;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.scaleOut.KeyStoreInfo;
import oracle.sysman.emfa.model.scaleOut.domain.AdminServerHost;
import oracle.sysman.emfa.model.scaleOut.domain.Application;
import oracle.sysman.emfa.model.scaleOut.domain.Cluster;
import oracle.sysman.emfa.model.scaleOut.domain.Credentials;
import oracle.sysman.emfa.model.scaleOut.domain.DestinationHost;
import oracle.sysman.emfa.model.scaleOut.domain.Domain;
import oracle.sysman.emfa.model.scaleOut.domain.NodeManager;
import oracle.sysman.emfa.model.scaleOut.domain.Server;
import oracle.sysman.emfa.model.scaleOut.domain.StringValueBean;
import oracle.sysman.emfa.model.scaleOut.domain.StringValueBeanModel;
import oracle.sysman.emfa.model.scaleOut.domain.WebServerDestinationHost;
import oracle.sysman.emfa.model.scaleOut.domain.WebServerHost;

import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean for the Scale Out Fusion Applications Instance Train Page
 */
public class ScaleOutDomainTrainBean extends AbstractTrainViewBean {
    private static final Logger s_log = Logger.getLogger(ScaleOutDomainTrainBean.class);
    /**
     * Base name of the resource bundle used for every label and error message here; it is loaded
     * again for the client locale on each use.
     */
    private static final String BUNDLE = "oracle.sysman.emfa.view.rsc.EMFAViewMsg";
    /**
     * Name and type of the aggregate target being scaled out. The constructor sets them only when
     * both request parameters are present, and doSubmit and doCancel pass them on through
     * InterPageMessageBean.
     */
    private String               targetName;
    private String               targetType;
    /**
     * Set to true in the constructor and otherwise changed only through its accessors.
     */
    private boolean              sameDestinationHost;
    /**
     * One entry per weblogic_domain member of every qualifying farm, built by buildModel. The same
     * objects are reused in collapsedDestinationHostModel.
     */
    private List<DestinationHost> destinationHostModel;
    /**
     * One entry per distinct destination host name, rebuilt by buildCollapsedModel when leaving
     * the first stop. Its entries are objects taken from destinationHostModel, not new ones.
     */
    private List<DestinationHost> collapsedDestinationHostModel;
    /**
     * Created empty by buildModel and exposed here only through its getter.
     */
    private List<DestinationHost> removedDestinationHostModel;
    /**
     * One WebServerHost per oracle_apache member of each qualifying farm, in the order the farms
     * and members are visited.
     */
    private List<WebServerHost>   webServerHostModel;
    /**
     * Holds the domain, admin server host and source web server host for web server scale-out.
     * buildModel creates it anew and copies the first web server it finds into the source host.
     */
    private WebServerDestinationHost webServerDestinationHost;
    /**
     * Member targets of each domain, keyed by domain target name alone rather than name:type.
     * buildModel fills it and buildClusterDetailsModel reads it, so buildModel must run first.
     */
    private Map<String, Collection<TargetInstance>> domainMemberTargetsMap;
    /**
     * Tables whose row selection cleanup clears on cancel and submit. Starts as the empty HashSet
     * created in the constructor.
     */
    private Set<RichTable>       tables;
    /**
     * Text that ScaleOutDomainDPUtil fills during submission. scaleOutDomain stores it here even
     * when the submission fails.
     */
    private String               configDataString = "";
    /**
     * Set to true once any oracle_apache member is seen in a qualifying farm. buildModel never
     * sets it back to false.
     */
    private boolean              webServerTargetFound = false;
    /**
     * Makes buildClusterDetailsModel run only once per train. doNext sets it before the call, and
     * a failed call clears it again, which doNext then treats as a validation error.
     */
    private boolean clusterDetailsModelBuilt = false;
    private boolean inDevMode = false;
    /**
     * Raised by buildModel when a domain with an admin server member reports SSL protocol.
     */
    private boolean sslProtocol = false;
    /**
     * Created lazily by getKeyStoreInfo and passed to the submission in scaleOutDomain.
     */
    private KeyStoreInfo keyStoreInfo;
    
    private static final String PARAM_TARGET = "target"; 
    private static final String PARAM_TYPE = "type";
    /**
     * Target type prefix that marks product family members. It is matched with startsWith, so any
     * suffix counts.
     */
    private static final String PREFIX_FUSION_APPS_PRODUCT_FAMILY = "fusion_apps_pf_";
    /**
     * Train stop numbers compared with getCurrentStep(). doNext and doSubmit branch on them, and
     * any other stop falls through to the base class behaviour.
     */
    private static final int TRAIN_STOP_DOMAIN_HOST = 1;
    private static final int TRAIN_STOP_DOMAIN_HOST_DETAILS = 2;
    private static final int TRAIN_STOP_DOMAIN_CLUSTER_DETAILS = 3;

    /**
     * Default constructor
     */
    public ScaleOutDomainTrainBean() {
         // Reads target and type from the current request. The bean must therefore be created
         // inside an active Faces request, since FacesContext.getCurrentInstance() is dereferenced
         // directly.
         HttpServletRequest request =
            (HttpServletRequest)(FacesContext.getCurrentInstance().getExternalContext().getRequest());
        String targetName = request.getParameter(PARAM_TARGET);
        String targetType = request.getParameter(PARAM_TYPE);
        // Both parameters are required. If either one is missing, neither field is set and both
        // stay null.
        if (targetName != null && targetType != null) {
            setTargetName(targetName);
            setTargetType(targetType);
        }
        setSameDestinationHost(true);
        // Empty set that the train's pages can add their tables to, so cleanup can clear their
        // selections.
        setTables(new HashSet<RichTable>());
    }

    /**
     * Used to get the instance of the train managed bean using the EL resolver
     * @return instance of the train managed bean
     */
    public static ScaleOutDomainTrainBean getInstance() {
        // Looks up the bean bound as pageFlowScope.trainBean through the expression resolver, so
        // callers get the same instance the train pages use. The cast assumes that name is bound
        // to this class.
        return (ScaleOutDomainTrainBean)AdfUtil.resolveVariable("pageFlowScope.trainBean");
    }
    
    /**
     * Sets the Target Name
     * @param targetName
     */
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
    
    /**
     * Gets the Target Name
     * @return targetName
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * Sets the Target Type
     * @param targetType
     */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
    
    /**
     * Gets the Target Type
     * @return targetType
     */
    public String getTargetType() {
        return targetType;
    }

    /**
     * Populates the destination host model from the farms and domains that are members of the target
     */
    public void buildModel() {
        // Every call starts from empty models and discards earlier edits to destination hosts, web
        // servers and the domain member map.
        this.destinationHostModel = new ArrayList<DestinationHost>();
        this.removedDestinationHostModel = new ArrayList<DestinationHost>();
        this.webServerHostModel = new ArrayList<WebServerHost>();
        this.domainMemberTargetsMap = new HashMap<String, Collection<TargetInstance>>();
        // Gives the web server destination empty domain credentials, an admin host and a source
        // web server host with credentials. The validation in doNext and the prefill of
        // destination web servers read these objects directly.
        webServerDestinationHost = new WebServerDestinationHost();

        webServerDestinationHost.setDomain(new Domain());
        webServerDestinationHost.getDomain().setCredentials(new Credentials());
        webServerDestinationHost.setAdminServerHost(new AdminServerHost());
        webServerDestinationHost.setSourceWebServerHost(new WebServerHost());
        webServerDestinationHost.getSourceWebServerHost().setCredentials(new Credentials());

        Statement stmt = null;
        ResultSet rs = null;
        TargetManager manager = TargetManager.getInstance();
        EntityManager.instance();
        try {
            Connection connection = EMExecutionContext.getExecutionContext().getConnection();
            Set<String> productFamilyNames = new HashSet<String>();
            List<TargetInstance> iasFarmTargets = new ArrayList<TargetInstance>();
            List<TargetInstance> iasDomainTargets = new ArrayList<TargetInstance>();
            // Every direct member of the instance, keyed as name:type. It is used below to keep
            // only those farm and domain members that are also direct members of the instance.
            Map<String, TargetInstance> allFATargets = new HashMap<String, TargetInstance>();
            // prepare (oracle_ias_farm, <farm1>), (weblogic_domain, <domain1>), ...
            String querySubstring = "(";
            // Bound values for the IN list, in the same order as the placeholders appended to
            // querySubstring.
            List<String> queryParameters = new ArrayList<String>();
            // Direct members of the target are sorted three ways: product family names, farms and
            // domains. Each farm and each domain also adds one (type, ?) pair to the IN list, with
            // its name as the bound value.
            Collection<TargetInstance> fusionAppsInstanceMemberTargets = manager.getMembers(getTargetName(), getTargetType(), connection);
            for(TargetInstance fusionAppsInstanceMemberTarget : fusionAppsInstanceMemberTargets) {
                if(fusionAppsInstanceMemberTarget.getType().startsWith(PREFIX_FUSION_APPS_PRODUCT_FAMILY)) {
                    productFamilyNames.add(fusionAppsInstanceMemberTarget.getName());
                }
                else if(fusionAppsInstanceMemberTarget.getType().startsWith("oracle_ias_farm")) {
                    iasFarmTargets.add(fusionAppsInstanceMemberTarget);
                    querySubstring = querySubstring + "('" + "oracle_ias_farm" + "', ?), ";
                    queryParameters.add(fusionAppsInstanceMemberTarget.getName());
                }
                else if(fusionAppsInstanceMemberTarget.getType().startsWith("weblogic_domain")) {
                    iasDomainTargets.add(fusionAppsInstanceMemberTarget);
                    querySubstring = querySubstring + "('" + "weblogic_domain" + "', ?), ";
                    queryParameters.add(fusionAppsInstanceMemberTarget.getName());
                }
                allFATargets.put(fusionAppsInstanceMemberTarget.getName() + ":" + fusionAppsInstanceMemberTarget.getType(),
                                 fusionAppsInstanceMemberTarget);
            }
            // query the target_members view for the above pairs
            querySubstring = querySubstring.trim();
            // Removes the trailing comma left by the loop and closes the list. With one farm F and
            // one domain D, the text goes from "(('oracle_ias_farm', ?), ('weblogic_domain', ?), "
            // to "(('oracle_ias_farm', ?), ('weblogic_domain', ?))", with F and D bound in that
            // order.
            querySubstring = querySubstring.substring(0, querySubstring.length() - 1) + ")";

            // Only names are bound. The type literals are constants written into the SQL, so
            // placeholder positions match queryParameters one to one.
            String memberSQL =
                "SELECT aggregate_target_name, aggregate_target_type, member_target_name, member_target_type FROM" +
                " mgmt$target_members WHERE" + " (aggregate_target_type, aggregate_target_name) " + " IN " + querySubstring;
            PreparedStatement memberStmt = connection.prepareStatement(memberSQL);
            stmt = memberStmt;
            // JDBC parameter indexes start at 1, hence i + 1.
            for(int i = 0; i < queryParameters.size(); i++) {
                memberStmt.setString(i + 1, queryParameters.get(i));
            }
            rs = memberStmt.executeQuery();
            // Members per parent, keyed as name:type, with one map for farms and one for domains.
            // Rows whose parent is of another type are ignored.
            Map<String, Collection<TargetInstance>> farmMembers = new HashMap<String, Collection<TargetInstance>>();
            Map<String, Collection<TargetInstance>> domainMembers = new HashMap<String, Collection<TargetInstance>>();
            String memberTargetType = null;
            
            // Each row is one parent-member pair. A member is kept only if it is also a direct
            // member of the instance; any other member is only logged.
            while(rs.next() == true) {
                String parentTargetName = rs.getString(1);
                String parentTargetType = rs.getString(2);
                String memberTargetName = rs.getString(3);
                memberTargetType = rs.getString(4);

                Collection<TargetInstance> members = null;
                // ignore memberTarget eventhough it could be a farm or even a fussion applications instance
                // we do not care about that level of nesting
                if(parentTargetType.equalsIgnoreCase("oracle_ias_farm")) {
                    // The list is created the first time a parent appears, before the member is
                    // checked. A parent whose rows all point outside the instance therefore still
                    // gets an empty list rather than null.
                    members = farmMembers.get(parentTargetName + ":" + parentTargetType);
                    if(members == null) {
                        members = new ArrayList<TargetInstance>();
                        farmMembers.put(parentTargetName + ":" + parentTargetType, members);
                    }
                    TargetInstance member = allFATargets.get(memberTargetName + ":" + memberTargetType);
                    if(member != null) {
                        members.add(member);
                    } else {
                        s_log.info("Could not find member - " + memberTargetName + ":" + memberTargetType);
                    }

                } else if(parentTargetType.equalsIgnoreCase("weblogic_domain")) {
                    members = domainMembers.get(parentTargetName + ":" + parentTargetType);
                    if(members == null) {
                        members = new ArrayList<TargetInstance>();
                        domainMembers.put(parentTargetName + ":" + parentTargetType, members);
                    }
                    TargetInstance member = allFATargets.get(memberTargetName + ":" + memberTargetType);
                    if(member != null) {
                        members.add(member);
                    } else {
                        s_log.info("Could not find member - " + memberTargetName + ":" + memberTargetType);
                    }
                }
            }

            // Closes the query before further repository calls. Nulling the references stops the
            // finally block from closing them a second time.
            JDBCUtil.close(stmt, rs);
            stmt = null;
            rs = null;

            for(TargetInstance iasFarmTarget : iasFarmTargets) {
                // Every farm found among the instance members is expected to have at least one row
                // in mgmt$target_members. A farm with no rows gives null here and is skipped.
                Collection<TargetInstance> iasFarmMemberTargets = farmMembers.get(iasFarmTarget.getName() + ":" + iasFarmTarget.getType());
                if(iasFarmMemberTargets == null)
                    continue;

                // A farm qualifies only if one of its domains has a product family member whose
                // name is also a direct member of the instance. The search stops at the first
                // match.
                boolean productFamilyFound = false;
                // check that the fusion applications instance includes the selected fusion applications product family 
                for(TargetInstance iasFarmMemberTarget : iasFarmMemberTargets) {
                    if("weblogic_domain".equals(iasFarmMemberTarget.getType())) {
                        TargetInstance domainTarget = iasFarmMemberTarget;
                        Collection<TargetInstance> domainMemberTargets = domainMembers.get(domainTarget.getName() + ":" + domainTarget.getType());
                        // Caches the domain's members for the second loop and for
                        // buildClusterDetailsModel. Domains visited after the matching one are not
                        // cached here and are looked up later.
                        domainMemberTargetsMap.put(domainTarget.getName(), domainMemberTargets);
                        for(TargetInstance domainMemberTarget : domainMemberTargets) {
                            if(domainMemberTarget.getType().startsWith(PREFIX_FUSION_APPS_PRODUCT_FAMILY) &&
                                    productFamilyNames.contains(domainMemberTarget.getName())) {
                                productFamilyFound = true;
                                break;
                            }
                        }
                        if(productFamilyFound)
                            break;
                    }
                }
                // Farms without a matching product family contribute no web servers and no
                // destination hosts.
                if(productFamilyFound == false)
                    continue;

                // populate web servers and domains for this fusion applications instance
                for(TargetInstance iasFarmMemberTarget : iasFarmMemberTargets) {
                    if("oracle_apache".equals(iasFarmMemberTarget.getType())) {
                        webServerTargetFound = true;
                        TargetInstance webServerTarget = iasFarmMemberTarget;
                        WebServerHost webServerHost = new WebServerHost();
                        webServerHost.setCredentials(new Credentials());
                        webServerHost.setDisplayName(webServerTarget.getDisplayName());
                        // ComponentName replaces the target display name only when it has
                        // non-blank text. The target host becomes the server name and
                        // OracleInstance becomes the home directory.
                        String compName = (String)webServerTarget.getProperty("ComponentName");
                        if (compName != null && !compName.trim().equals("")) {
                            webServerHost.setDisplayName(compName);
                        }
                        webServerHost.setName(webServerTarget.getHost());
                        webServerHost.setTargetName(webServerTarget.getName());
                        webServerHost.setHomeDirectory((String)webServerTarget.getProperty("OracleInstance"));
                        webServerHostModel.add(webServerHost);
                        
                        // Only the first web server seen with a display name fills the source
                        // host, across all farms. Later ones find its display name already set and
                        // leave it alone.
                        WebServerHost sourceWebServerHost = webServerDestinationHost.getSourceWebServerHost();
                        if(sourceWebServerHost.getDisplayName() == null) {
                            sourceWebServerHost.setDisplayName(webServerHost.getDisplayName());
                            sourceWebServerHost.setTargetName(webServerTarget.getName());
                            sourceWebServerHost.setName(webServerTarget.getHost());
                            sourceWebServerHost.setHomeDirectory((String)webServerTarget.getProperty("OracleInstance"));
                            sourceWebServerHost.setOracleHomeDirectory((String)webServerTarget.getProperty("OracleHome"));
                            String mwHome = (String)webServerTarget.getProperty("MiddlewareHome");
                            // MiddlewareHome is used when it is non-empty. Otherwise
                            // ScaleOutViewUtil.getParentDirectory derives it from the Oracle home
                            // just stored.
                            if(mwHome!=null && !mwHome.equals(""))
                              sourceWebServerHost.setMiddlewareHomeDirectory(mwHome);
                            else
                              sourceWebServerHost.setMiddlewareHomeDirectory(ScaleOutViewUtil.getParentDirectory(
                                    sourceWebServerHost.getOracleHomeDirectory()));
                            
                        }
                    }
                    if("weblogic_domain".equals(iasFarmMemberTarget.getType())) {
                        // Each domain member gives one DestinationHost. Its Domain fields come
                        // straight from the domain target properties, and Port is kept as a
                        // string.
                        DestinationHost destinationHost = new DestinationHost();
                        TargetInstance domainTarget = iasFarmMemberTarget;
                        Domain domain = new Domain();
                        domain.setCredentials(new Credentials());
                        domain.setName(domainTarget.getDisplayName());
                        domain.setTargetName(domainTarget.getName());
                        domain.setProtocol((String)domainTarget.getProperty("Protocol"));
                        domain.setFarmPrefix((String)domainTarget.getProperty("farmPrefix"));
                        domain.setDomainHome((String)domainTarget.getProperty("DOMAIN_HOME"));
                        domain.setWebLogicHome((String)domainTarget.getProperty("WebLogicHome"));
                        domain.setMachineName((String)domainTarget.getProperty("MachineName"));
                        String domainPort = (String)domainTarget.getProperty("Port");
                        domain.setPort(domainPort);
                        NodeManager nodeManager = new NodeManager();
                        AdminServerHost adminServerHost = new AdminServerHost();
                        adminServerHost.setCredentials(new Credentials());
                        // Falls back to a direct member lookup when the qualifying check above did
                        // not cache this domain. The result is cached so that
                        // buildClusterDetailsModel finds it.
                        Collection<TargetInstance> domainMemberTargets = domainMemberTargetsMap.get(domainTarget.getName());
                        if(domainMemberTargets == null) {
                            domainMemberTargets =
                                    (Collection<TargetInstance>)manager.getMembers(domainTarget.getName(),
                                                                                   domainTarget.getType(),
                                                                                   connection);
                            domainMemberTargetsMap.put(domainTarget.getName(), domainMemberTargets);
                        }
                        for(TargetInstance domainMemberTarget : domainMemberTargets) {
                            // Only servers whose isAdminServer property is "yes" (in any case)
                            // fill the admin server host. If several servers are flagged, each one
                            // overwrites the last, so the last one wins.
                            if("weblogic_j2eeserver".equals(domainMemberTarget.getType())) {
                                TargetInstance serverTarget = domainMemberTarget;
                                String isAdminServer =
                                    (String)serverTarget.getProperty("isAdminServer");
                                if(isAdminServer != null && "yes".equals(isAdminServer.toLowerCase())) {
                                    adminServerHost.setName(serverTarget.getHost());
                                    adminServerHost.setMiddlewareHome((String)serverTarget.getProperty("MiddlewareHome"));
                                    adminServerHost.setListenAddress((String)serverTarget.getProperty("ListenAddress"));
                                    String listenPort = (String)serverTarget.getProperty("ListenPort");
                                    // ListenPort is stored only if it parses as an integer, so a
                                    // missing or non-numeric value leaves the admin port unset.
                                    if (isPortValid(listenPort)) {
                                       adminServerHost.setPort(listenPort);
                                    }
                                    // For an SSL domain the bean-wide sslProtocol flag is raised.
                                    // The admin port is marked enabled when the domain Port
                                    // differs from the server's SSLListenPort; for example, Port
                                    // 9002 with SSLListenPort 7002 enables it, while equal values
                                    // do not.
                                    if (domain.isSSLProtocol()){
                                       setSslProtocol(true);
                                       if (!domainPort.equals(serverTarget.getProperty("SSLListenPort")))
                                           domain.setAdminPortEnabled(true);
                                    }
                                }
                            }
                        }

                        // Host credentials and the node manager start empty. The host name is not
                        // set here and must be supplied before the first stop can be left.
                        destinationHost.setCredentials(new Credentials());
                        destinationHost.setDomain(domain);
                        destinationHost.setNodeManager(nodeManager);
                        destinationHost.setAdminServerHost(adminServerHost);

                        this.destinationHostModel.add(destinationHost);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the method returns with whatever models were built so far.
            // No message is queued for the user.
            s_log.severe("Error", e);
            return;
        } finally {
            // Closes the statement and result set if the method left before the explicit close
            // above.
            JDBCUtil.close(stmt, rs);
            stmt = null;
            rs = null;
        }
    }
    
    /**
     * For each destination host, reads the domain's clusters from domainMemberTargetsMap, lists
     * each cluster's application and server members from the repository, and fills the domain's
     * clusters plus the domain home and middleware home choices. Homes are gathered from every
     * server of every cluster, including clusters later dropped for having no applications. Sorted
     * sets give de-duplicated, ordered lists whose first value becomes the default.
     */
    private void buildClusterDetailsModel(List<DestinationHost> destinationHosts,
                                          Map<String, Collection<TargetInstance>> domainMemberTargetsMap) {
        TargetManager manager = TargetManager.getInstance();
        try {
            Connection connection = EMExecutionContext.getExecutionContext().getConnection();
            for(DestinationHost destinationHost : destinationHosts) {
                Domain domain = destinationHost.getDomain();
                Collection<TargetInstance> domainMemberTargets = domainMemberTargetsMap.get(domain.getTargetName());
                Set<String> domainHomes = new TreeSet<String>();
                Set<String> middlewareHomes = new TreeSet<String>();
                for(TargetInstance domainMemberTarget : domainMemberTargets) {
                    if("weblogic_cluster".equals(domainMemberTarget.getType())) {
                        TargetInstance clusterTarget = domainMemberTarget;
                        Cluster cluster = new Cluster();
                        cluster.setName(clusterTarget.getDisplayName());
                        // One repository call per cluster. Each member is either an application or
                        // a server; other types are ignored.
                        Collection<TargetInstance> clusterMemberTargets =
                            (Collection<TargetInstance>)manager.getMembers(clusterTarget.getName(),
                                                                           clusterTarget.getType(), connection);
                        for(TargetInstance clusterMemberTarget : clusterMemberTargets) {
                            if("fusion_apps_cluster_app".equals(clusterMemberTarget.getType())) {
                                TargetInstance clusterAppTarget = clusterMemberTarget;
                                Application application = new Application();
                                application.setName(clusterAppTarget.getDisplayName());
                                cluster.getApplications().add(application);
                            }
                            if("weblogic_j2eeserver".equals(clusterMemberTarget.getType())) {
                                TargetInstance serverTarget = clusterMemberTarget;
                                Server server = new Server();
                                server.setName(serverTarget.getDisplayName());
                                server.setHostName(serverTarget.getHost());
                                // ConfiguredHostName is copied only when present, so the Server
                                // keeps its own default otherwise.
                                String configuredHostName = (String)serverTarget.getProperty("ConfiguredHostName");
                                if(configuredHostName != null)
                                    server.setConfiguredHostName(configuredHostName);
                                String listenPort = (String)serverTarget.getProperty("ListenPort");
                                String sslListenPort = (String)serverTarget.getProperty("SSLListenPort");
                                
                                // Each port is set only when its property parses as an integer.
                                // prefillServerPorts later ignores ports that are null or not
                                // positive.
                                if(isPortValid(listenPort))
                                    server.setPort(Integer.valueOf(listenPort));
                                if(isPortValid(sslListenPort))
                                    server.setSslPort(Integer.valueOf(sslListenPort));
                                String domainHome = (String)serverTarget.getProperty("DOMAIN_HOME");                               
                                if (domainHome != null)
                                   domainHomes.add(domainHome);          
                               String middlewareHome = (String)serverTarget.getProperty("MiddlewareHome");                               
                               if (middlewareHome != null)
                                  middlewareHomes.add(middlewareHome);
                                cluster.getSourceServers().add(server);
                            }
                        }
                        // Clusters with no fusion_apps_cluster_app member are not added to the
                        // domain, so they get no new server and take no part in the later prefill
                        // and uniqueness checks.
                        if(cluster.getApplications().size() > 0)
                            domain.getClusters().add(cluster);
                    }
                }
                // Example: servers reporting /u01/d2 and /u01/d1 give the sorted set {/u01/d1,
                // /u01/d2}, and /u01/d1 becomes the default domain home. If no server reports one,
                // the current value is kept.
                if(domainHomes.size() > 0) {
                    destinationHost.setDomainHome(domainHomes.iterator().next()); 
                }
                // The full sorted sets are also offered as list-of-values models for the
                // middleware home and domain home fields, each with its own localized column
                // header.
                destinationHost.setMiddlewareHomes(getStringValueBeanModel(middlewareHomes, "FUSION_MIDDLEWARE_HOME"));
                if(middlewareHomes.size() > 0) {
                    destinationHost.setMiddlewareHome(middlewareHomes.iterator().next());
                }
                destinationHost.setDomainHomes(getStringValueBeanModel(domainHomes, "DOMAIN_LOCATION"));
            }
        } catch(Exception e) {
            // A failure here is logged and reported. Clusters added before the failure are removed
            // and the flag is cleared, so the next attempt builds them again.
            s_log.severe("Error", e);
            for(DestinationHost destinationHost : destinationHosts)
                destinationHost.getDomain().getClusters().clear();
            clusterDetailsModelBuilt = false;
            // e.toString() is shown as the error text. doNext sees the cleared flag and stays on
            // the stop, and the next attempt builds the clusters again.
            FacesContext.getCurrentInstance().addMessage(null,
                new FacesMessage(FacesMessage.SEVERITY_ERROR, e.toString(), null));
        } 
    }

    /**
     * Wraps each value in a StringValueBean, in the set's iteration order, and pairs the list with
     * one left-aligned column. The column header is the localized text for the given key, and the
     * column reads the value field.
     */
    private StringValueBeanModel getStringValueBeanModel(Set<String> values,
                                                         String columnDescriptorResourceBundleKey) {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
        List<ColumnDescriptor> columnDescriptors = new ArrayList<ColumnDescriptor>();
        List<StringValueBean> list = new ArrayList<StringValueBean>(values.size());
        for(String value : values) {
            list.add(new StringValueBean(value));
        }
        EMLovColumnDescriptor columnDescriptor =
            new EMLovColumnDescriptor("left", bundle.getString(columnDescriptorResourceBundleKey),
                                      "value");
        columnDescriptors.add(columnDescriptor);
        return new StringValueBeanModel(list, columnDescriptors);
    }
    
    /**
     * Prepopulate server names with default names
     */
    private void prefillServerNames() {
        // Names in use are taken from every source server of every cluster in the host's domain,
        // so a generated name cannot equal an existing server name there.
        for(DestinationHost destinationHost : this.destinationHostModel) {
            Set<String> serverNamesInUse = new HashSet<String>();
            for(Cluster cluster : destinationHost.getDomain().getClusters())
                for(Server server : cluster.getSourceServers())
                    serverNamesInUse.add(server.getName());
            for(Cluster cluster : destinationHost.getDomain().getClusters()) {
                String currentName = cluster.getServerName();
                // Only clusters with no name yet are filled; names the user entered are kept.
                // Because of the final break the inner body runs at most once, so it only checks
                // that the cluster has at least one source server.
                if(currentName == null || "".equals(currentName))
                    for(Server server : cluster.getSourceServers()) {
                        // Example: first source server soa_server1 with names in use {soa_server1,
                        // soa_server1_1}. The loop tries soa_server1_1, finds it taken, then tries
                        // soa_server1_2 and keeps it. Names across clusters are checked again for
                        // uniqueness in doSubmit.
                        int counter = 1;
                        cluster.setServerName(cluster.getSourceServers().get(0).getName() + '_' + 
                                              counter++);
                        while(true) {
                          if (serverNamesInUse.contains(cluster.getServerName())) {
                              cluster.setServerName(cluster.getSourceServers().get(0).getName() + '_' + 
                                                    counter++);
                          } else
                              break;
                        }
                        break;
                    }
            }
        }
    }

    /**
     * Prepopulate server ports with default ports
     */
    private void prefillServerPorts() {
        // First pass: for each source server host name, collects every positive listen and SSL
        // port already in use, across all destination hosts and clusters.
        Map<String, TreeSet<Integer>> hostToServerPortsInUseMap = new HashMap<String, TreeSet<Integer>>();
        for(DestinationHost destinationHost : this.destinationHostModel) {
            for(Cluster cluster : destinationHost.getDomain().getClusters()) {
                for(Server server : cluster.getSourceServers()) {
                    String hostName = server.getHostName();
                    Integer port = server.getPort();
                    Integer sslPort = server.getSslPort();
                    TreeSet<Integer> serverPortsInUse = hostToServerPortsInUseMap.get(hostName);
                    if(serverPortsInUse == null) {
                        serverPortsInUse = new TreeSet<Integer>();
                        hostToServerPortsInUseMap.put(hostName, serverPortsInUse);
                    }
                    if(port != null && port > 0)
                        serverPortsInUse.add(port);
                    if(sslPort != null && sslPort > 0)
                        serverPortsInUse.add(sslPort);
                }
            }
        }
        for(DestinationHost destinationHost : this.destinationHostModel) {
            for(Cluster cluster : destinationHost.getDomain().getClusters()) {
                // Only clusters without a positive server port are prefilled; values the user set
                // are kept.
                Integer currentPort = cluster.getServerPort();
                if(currentPort == null || currentPort <= 0) {
                    // Ports of this cluster's source servers are split into non-SSL and SSL, so
                    // each new port starts from the lowest port of its own kind.
                    TreeSet<Integer> serverPortsInUse = new TreeSet<Integer>();
                    TreeSet<Integer> serverNonSSLPortsInUse = new TreeSet<Integer>();
                    TreeSet<Integer> serverSSLPortsInUse = new TreeSet<Integer>();
                    for(Server server : cluster.getSourceServers()) {
                        Integer port = server.getPort();
                        Integer sslPort = server.getSslPort();
                        if(port != null && port > 0) {
                            serverPortsInUse.add(port);
                            serverNonSSLPortsInUse.add(port);
                        }
                        if(sslPort != null && sslPort > 0) {
                            serverPortsInUse.add(sslPort);
                            serverSSLPortsInUse.add(sslPort);
                        }
                    }
                    if(!serverNonSSLPortsInUse.isEmpty()) {
                        Integer port = serverNonSSLPortsInUse.first();
                        // If the lowest non-SSL port is not positive, start from the next higher one
                        if(port <= 0)
                            port = serverNonSSLPortsInUse.higher(serverNonSSLPortsInUse.first());
                        if(port != null) {
                            // Collisions are checked against the set for the destination host's
                            // name, so source ports block reuse only when the new server goes to a
                            // host with the same name. Each chosen port is added to that set, so
                            // later clusters on that host skip it. Example: sources on h1 at 7001
                            // and 7002 with destination h1 give 7003; destination h2 with no entry
                            // keeps 7001.
                            serverPortsInUse = hostToServerPortsInUseMap.get(destinationHost.getName());
                            if(serverPortsInUse == null) {
                                serverPortsInUse = new TreeSet<Integer>();
                                hostToServerPortsInUseMap.put(destinationHost.getName(), serverPortsInUse);
                            }
                            if(serverPortsInUse != null) {
                                while(serverPortsInUse.contains(port))
                                    port = port + 1;
                                serverPortsInUse.add(port);
                                cluster.setServerPort(port);
                            }
                        }
                    }
                    if(!serverSSLPortsInUse.isEmpty()) {
                        // SSL ports follow the same rule against the same per-host set, so an SSL
                        // port never equals a non-SSL port chosen earlier for that host.
                        Integer sslPort = serverSSLPortsInUse.first();
                        // If the lowest SSL port is not positive, start from the next higher one
                        if(sslPort <= 0)
                            sslPort = serverSSLPortsInUse.higher(serverSSLPortsInUse.first());
                        if(sslPort != null) {
                            serverPortsInUse = hostToServerPortsInUseMap.get(destinationHost.getName());
                            if(serverPortsInUse == null) {
                                serverPortsInUse = new TreeSet<Integer>();
                                hostToServerPortsInUseMap.put(destinationHost.getName(), serverPortsInUse);
                            }
                            if(serverPortsInUse != null) {
                                while(serverPortsInUse.contains(sslPort))
                                    sslPort = sslPort + 1;
                                serverPortsInUse.add(sslPort);
                                cluster.setServerSSLPort(sslPort);
                                // When the domain admin port is enabled, the admin port is the
                                // next free port above the chosen SSL port. Example: SSL sources
                                // at 7101 with {7101, 7102} in use give SSL 7103, then admin 7104.
                                if (destinationHost.getDomain().isAdminPortEnabled()){
                                   sslPort = sslPort + 1;
                                   while(serverPortsInUse.contains(sslPort))
                                       sslPort = sslPort + 1;
                                   serverPortsInUse.add(sslPort);
                                   cluster.setServerAdminPort(sslPort);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Populates the collapsed destination host model based on the destination host model
     */
    private void buildCollapsedModel() {
        // For each name, the first DestinationHost seen is reused as that name's collapsed entry.
        // Edits on the collapsed rows therefore change that per-domain entry directly, and the
        // other entries receive them through syncModels.
        this.collapsedDestinationHostModel = new ArrayList<DestinationHost>();
        Set<String> destinationHostNames = new HashSet<String>();
        for(DestinationHost destinationHost : this.destinationHostModel) {
            String name = destinationHost.getName();
            if(!destinationHostNames.contains(name)) {
                destinationHostNames.add(name);
                // Clears the combined domain label before it is rebuilt in the second pass.
                destinationHost.setDomainName(null);
                this.collapsedDestinationHostModel.add(destinationHost);
            }
        }
        Map<String, DestinationHost> collapsedDestinationHostMap = new HashMap<String, DestinationHost>();
        for(DestinationHost destinationHost : this.collapsedDestinationHostModel)
            collapsedDestinationHostMap.put(destinationHost.getName(), destinationHost);
        // Second pass: appends each domain name that differs from the entry's current label,
        // separated by a comma, so one row can show every domain on that host.
        for(DestinationHost destinationHost : this.destinationHostModel) {
            DestinationHost collapsedDestinationHost =
                collapsedDestinationHostMap.get(destinationHost.getName());
            if(collapsedDestinationHost != null) {
                String domainName = destinationHost.getDomain().getName();
                if(!collapsedDestinationHost.getDomainName().equals(domainName))
                    collapsedDestinationHost.setDomainName(collapsedDestinationHost.getDomainName() + ", " + 
                                                           domainName);
            }
        }
    }

    /**
     * Syncs the destination host model with the collapsed destination host model
     */
    private void syncModels() {
        // Copies the work directory, credentials and node manager from each name's collapsed entry
        // onto every per-domain entry with the same name. Entries with no collapsed match keep
        // their own values.
        Map<String, DestinationHost> collapsedDestinationHostMap = new HashMap<String, DestinationHost>();
        for(DestinationHost destinationHost : this.collapsedDestinationHostModel)
            collapsedDestinationHostMap.put(destinationHost.getName(), destinationHost);
        for(DestinationHost destinationHost : this.destinationHostModel) {
            DestinationHost collapsedDestinationHost =
                collapsedDestinationHostMap.get(destinationHost.getName());
            if(collapsedDestinationHost != null) {
                destinationHost.setWorkDirectory(collapsedDestinationHost.getWorkDirectory());
                destinationHost.setCredentials(collapsedDestinationHost.getCredentials());
                destinationHost.setNodeManager(collapsedDestinationHost.getNodeManager());
            }
        }
    }
    
    /**
     * Prefills the destination web server hosts with data from the source web server host
     * @param webServerSourceHost
     * @param webServerDestinationHosts 
     */
    private void prefillWebServerDestinationHostDirectories(WebServerHost webServerSourceHost
                                                           ,List<WebServerHost> webServerDestinationHosts) {
        
        // Copies each source value into a destination only where that destination field is still
        // null, so values the user has typed are kept. An empty string counts as set.
        String sourceWebServerMiddlewareHomeDirectory = webServerSourceHost.getMiddlewareHomeDirectory();
        String sourceWebServerOracleHomeDirectory = webServerSourceHost.getOracleHomeDirectory();
        String sourceWebServerWorkDirectory = webServerSourceHost.getWorkDirectory();
        String sourceWebServerDisplayName = webServerSourceHost.getDisplayName();
        String sourceWebServerInstanceHome = webServerSourceHost.getHomeDirectory();
        
        for(WebServerHost webServerDestinationHost : webServerDestinationHosts) {
            if (webServerDestinationHost.getMiddlewareHomeDirectory() == null)
                webServerDestinationHost.setMiddlewareHomeDirectory(sourceWebServerMiddlewareHomeDirectory);
            if (webServerDestinationHost.getOracleHomeDirectory() == null)
                webServerDestinationHost.setOracleHomeDirectory(sourceWebServerOracleHomeDirectory);
            if (webServerDestinationHost.getWorkDirectory() == null)
                webServerDestinationHost.setWorkDirectory(sourceWebServerWorkDirectory);
            if (webServerDestinationHost.getDisplayName() == null)
                webServerDestinationHost.setDisplayName(sourceWebServerDisplayName);
            if (webServerDestinationHost.getHomeDirectory() == null)
                webServerDestinationHost.setHomeDirectory(sourceWebServerInstanceHome);
        }
    }
    
    /**
     * Validates the destination web server hosts
     * @return boolean
     */
    private boolean validateWebServerDestinationHosts() {
        // Returns true when an error was found, not when the input is valid. It queues at most two
        // messages, one for missing credentials and one for missing details, and each loop stops
        // at its first failing host.
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
        boolean error = false;
        List<WebServerHost> webServerDestinationHosts = webServerDestinationHost.getDestinationWebServerHosts();
        for(WebServerHost webServerDestinationHost : webServerDestinationHosts) {
            Credentials webServerDestinationHostCredentials = webServerDestinationHost.getCredentials();
            if(webServerDestinationHostCredentials.getUsername() == null ||
               webServerDestinationHostCredentials.getPassword() == null) {
                error = true;
                FacesMessage message =
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                     bundle.getString("DESTINATION_HOST_CREDENTIALS_REQUIRED"), null);
                FacesContext.getCurrentInstance().addMessage(null, message);
                break;
            }
        }
        for(WebServerHost webServerDestinationHost : webServerDestinationHosts) {
            String webServerDestinationHostInstanceHomeDirectory = webServerDestinationHost.getHomeDirectory();
            String webServerDestinationHostMiddlewareHomeDirectory = webServerDestinationHost.getMiddlewareHomeDirectory();
            String webServerDestinationHostOracleHomeDirectory = webServerDestinationHost.getOracleHomeDirectory();
            String webServerDestinationHostWorkDirectory = webServerDestinationHost.getWorkDirectory();
            String webServerDestinationHostDisplayName = webServerDestinationHost.getDisplayName();
            String webServerDestinationHostInstanceName = webServerDestinationHost.getInstanceName();
            // All six fields must be non-null. Empty strings pass this check.
            if(webServerDestinationHostInstanceHomeDirectory == null || 
               webServerDestinationHostMiddlewareHomeDirectory == null || 
               webServerDestinationHostOracleHomeDirectory == null ||
               webServerDestinationHostWorkDirectory == null ||
               webServerDestinationHostDisplayName == null ||
               webServerDestinationHostInstanceName == null) {
                error = true;
                FacesMessage message =
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                     bundle.getString("DESTINATION_HOSTS_DETAILS_REQUIRED"), null);
                FacesContext.getCurrentInstance().addMessage(null, message);
                break;
            }
        }
        return error;
    }
    
    /**
     * Gets the result
     * @return null as this bean does not support return values
     */
    public Object getResult() {
        return null;
    }

    /**
     * Gets the process name
     * @return Process name
     */
    public String getProcessName() {
        // The label is the localized process title, a colon, and the target name.
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
        return bundle.getString("SCALE_OUT_FUSION_APPLICATION_INSTANCE") + ": " + getTargetName();
    }

    /**
     * Processes the cancel action event
     * @param actionEvent Action event
     */
    public void processCancel(ActionEvent actionEvent) {
        // Clears selections in every registered table before leaving the train. Submit does the
        // same.
        cleanup();
    }

    /**
     * Processes the submit action event
     * @param actionEvent Action event
     */
    public void processSubmit(ActionEvent actionEvent) {
        cleanup();
    }

    /**
     * Called when a next navigation action is issued
     * @return Navigation rule
     */
    @Override
    public String doNext() {
        int step = getCurrentStep();
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
        if(step == TRAIN_STOP_DOMAIN_HOST) {
            // The collapsed list is rebuilt before the checks, so the next stop shows one row per
            // distinct host name even if this stop then fails validation.
            buildCollapsedModel();
            boolean error = false;
            boolean hostTargetsMissing = false;
            boolean domainCredentialsMissing = false;
            boolean adminServerHostCredentialsMissing = false;
            for(DestinationHost destinationHost : getDestinationHostModel()) {
                // When the domain's clusters all map to one host name through
                // ScaleOutDomainDPUtil.getHostName, that name becomes the node manager address.
                // Otherwise, when there are no clusters or more than one name, the destination
                // host name is used.
                if(destinationHost.getName() != null) {
                    String nodeManagerAddress = destinationHost.getName();
                    Set<String> hostNames = new HashSet<String>();
                    for(Cluster cluster : destinationHost.getDomain().getClusters())
                        hostNames.add(ScaleOutDomainDPUtil.getHostName(cluster.getSourceServers(),
                                                                       destinationHost.getName()));
                    if(hostNames.size() == 1)
                        nodeManagerAddress = hostNames.iterator().next();
                    destinationHost.getNodeManager().setAddress(nodeManagerAddress);
                } else 
                    hostTargetsMissing = true;
                // Each kind of missing item sets one flag across all hosts, so each error message
                // is queued once however many hosts lack it.
                Credentials domainCredentials = destinationHost.getDomain().getCredentials();
                Credentials adminServerCredentials = destinationHost.getAdminServerHost().getCredentials();
                if(domainCredentials.getUsername() == null || domainCredentials.getPassword() == null)
                    domainCredentialsMissing = true;
                if(adminServerCredentials.getUsername() == null || adminServerCredentials.getPassword() == null)
                    adminServerHostCredentialsMissing = true;
            }
            if(hostTargetsMissing) {
                error = true;
                FacesMessage message =
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                     bundle.getString("HOST_TARGETS_REQUIRED"), null);
                FacesContext.getCurrentInstance().addMessage(null, message);
            }
            if(domainCredentialsMissing) {
                error = true;
                FacesMessage message =
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                     bundle.getString("DOMAIN_CREDENTIALS_REQUIRED"), null);
                FacesContext.getCurrentInstance().addMessage(null, message);
            }
            if(adminServerHostCredentialsMissing) {
                error = true;
                FacesMessage message =
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                     bundle.getString("ADMIN_SERVER_HOST_CREDENTIALS_REQUIRED"), null);
                FacesContext.getCurrentInstance().addMessage(null, message);
            }
            // Web server checks run only when there is at least one destination host. A null
            // target name is also added to the set, so two web servers without a target count as
            // duplicates.
            if(getDestinationHostModelSize() > 0) {
                boolean webServerHostNameMissing = false;
                boolean webServerTargetMissing = false;
                boolean webServerHostCredentialsMissing = false;
                boolean duplicateWebServerTargetNames = false;
                Set<String> webServerTargetNames = new HashSet<String>();
                for(WebServerHost webServerHost : getWebServerHostModel()) {
                    String name = webServerHost.getName();
                    String webServerTargetName = webServerHost.getTargetName();
                    Credentials webServerHostCredentials = webServerHost.getCredentials();
                    if(name == null)
                        webServerHostNameMissing = true;
                    if(webServerTargetName == null)
                        webServerTargetMissing = true;
                    if(webServerHostCredentials.getUsername() == null ||
                       webServerHostCredentials.getPassword() == null)
                        webServerHostCredentialsMissing = true;
                    if(webServerTargetNames.contains(webServerTargetName))
                        duplicateWebServerTargetNames = true;
                    else
                        webServerTargetNames.add(webServerTargetName);
                }
                if(webServerHostNameMissing) {
                    error = true;
                    FacesMessage message =
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                         bundle.getString("WEB_SERVER_HOST_NAMES_REQUIRED"), null);
                    FacesContext.getCurrentInstance().addMessage(null, message);
                }
                if(webServerTargetMissing) {
                    error = true;
                    FacesMessage message =
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                         bundle.getString("WEB_SERVER_TARGETS_REQUIRED"), null);
                    FacesContext.getCurrentInstance().addMessage(null, message);
                }
                if(webServerHostCredentialsMissing) {
                    error = true;
                    FacesMessage message =
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                         bundle.getString("WEB_SERVER_HOST_CREDENTIALS_REQUIRED"), null);
                    FacesContext.getCurrentInstance().addMessage(null, message);
                }
                if(duplicateWebServerTargetNames) {
                    error = true;
                    FacesMessage message =
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                         bundle.getString("WEB_SERVER_TARGETS_NOT_UNIQUE"), null);
                    FacesContext.getCurrentInstance().addMessage(null, message);
                }
            }
            // Web server scale-out checks run only when destination web servers were added. They
            // require domain credentials, the source host name, target and credentials, and a name
            // on each destination.
            if(getDestinationWebServerHostModelSize() > 0) {
                Domain domain = webServerDestinationHost.getDomain();
                Credentials domainCredentials = domain.getCredentials();
                if(domainCredentials.getUsername() == null || domainCredentials.getPassword() == null) {
                    error = true;
                    FacesMessage message =
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                         bundle.getString("DOMAIN_CREDENTIALS_REQUIRED"), null);
                    FacesContext.getCurrentInstance().addMessage(null, message);
                }
                WebServerHost sourceWebServerHost = webServerDestinationHost.getSourceWebServerHost();
                Credentials sourceWebServerHostCredentials = sourceWebServerHost.getCredentials();
                if(sourceWebServerHost.getName() == null) {
                    error = true;
                    FacesMessage message =
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                         bundle.getString("SOURCE_WEB_SERVER_HOST_NAME_REQUIRED"), null);
                    FacesContext.getCurrentInstance().addMessage(null, message);
                }
                if(sourceWebServerHost.getDisplayName() == null) {
                    error = true;
                    FacesMessage message =
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                         bundle.getString("SOURCE_WEB_SERVER_TARGET_REQUIRED"), null);
                    FacesContext.getCurrentInstance().addMessage(null, message);
                }
                if(sourceWebServerHostCredentials.getUsername() == null || 
                   sourceWebServerHostCredentials.getPassword() == null) {
                   error = true;
                   FacesMessage message =
                       new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                        bundle.getString("SOURCE_WEB_SERVER_HOST_CREDENTIALS_REQUIRED"), 
                                        null);
                   FacesContext.getCurrentInstance().addMessage(null, message);
                }
                List<WebServerHost> webServerDestinationHosts = webServerDestinationHost.getDestinationWebServerHosts();
                for(WebServerHost webServerDestinationHost : webServerDestinationHosts) {
                    if(webServerDestinationHost.getName() == null) {
                        error = true;
                        FacesMessage message =
                            new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                             bundle.getString("HOST_TARGETS_REQUIRED"), null);
                        FacesContext.getCurrentInstance().addMessage(null, message);
                        break;
                    }
                }
                // The prefill runs even when errors were found, so defaults are already in place
                // when the user fixes the errors.
                prefillWebServerDestinationHostDirectories(sourceWebServerHost, webServerDestinationHosts);
            }
            // A null outcome keeps the train on this stop with the queued messages shown.
            if(error) {
                return null;
            } else {
                return super.doNext();
            }
        } else if(step == TRAIN_STOP_DOMAIN_HOST_DETAILS) {
            List<DestinationHost> destinationHosts = getDestinationHostModel();
            // Pushes collapsed edits to the per-domain entries before clusters are built and
            // checked, so host credentials, work directory and node manager are current.
            syncModels();
            // The flag is set before the call so a later pass skips the repository lookups. A
            // failed build clears it again.
            if (clusterDetailsModelBuilt == false){
                clusterDetailsModelBuilt = true;
                buildClusterDetailsModel(destinationHosts, domainMemberTargetsMap);
            }
            // Runs on every pass but fills only clusters that still lack a name or a positive
            // port.
            prefillServerNames();
            prefillServerPorts();
            // A failed cluster build has cleared the flag, which turns into an error here without
            // a separate message.
            boolean error = !clusterDetailsModelBuilt;
            for(DestinationHost destinationHost : destinationHosts) {
                Credentials destinationHostCredentials= destinationHost.getCredentials();
                if(destinationHostCredentials.getUsername() == null || destinationHostCredentials.getPassword() == null) {
                    error = true;
                    FacesMessage message =
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                         bundle.getString("DESTINATION_HOST_CREDENTIALS_REQUIRED"), null);
                    FacesContext.getCurrentInstance().addMessage(null, message);
                    break;
                }
            }
            // validateWebServerDestinationHosts returns true on error.
            if(validateWebServerDestinationHosts()){
                error = true;    
            }
            if(error) {
                return null;
            } else {
                return super.doNext();
            }
        } else {
            // Stops other than the two validated ones advance without checks.
            return super.doNext();            
        }
    }

    /**
     * Called when a previous navigation action is issued
     * @return Navigation rule
     */
    @Override
    public String doPrev() {
        int step = getCurrentStep();
        // Going back from the host details stop first copies collapsed edits onto the per-domain
        // entries.
        if(step == TRAIN_STOP_DOMAIN_HOST_DETAILS) 
            syncModels();
        return super.doPrev();
    }

    /**
     * Called when a submit navigation action is issued
     * @return Navigation rule
     */
    @Override
    public String doSubmit() {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Target name and type are passed to the next page first, so they are set even when
        // validation fails below.
        ipmBean.getParams().put(PARAM_TARGET, getTargetName());
        ipmBean.getParams().put(PARAM_TYPE, getTargetType());
        int step = getCurrentStep();
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
        boolean error = false;
        // A submit from the host details stop only rechecks destination web servers. Cluster
        // checks run only from the cluster details stop.
        if(step == TRAIN_STOP_DOMAIN_HOST_DETAILS) {
            error = validateWebServerDestinationHosts();
        } 
        if(step == TRAIN_STOP_DOMAIN_CLUSTER_DETAILS) {
            // Only the first cluster on each destination host name starts the node manager.
            // Example: h1 with clusters A and B in one domain and C in another gives A true and B
            // and C false.
            Set<String> nodeManagerStartedHosts = new HashSet<String>();
            for(DestinationHost destinationHost : getDestinationHostModel()) {
                for(Cluster cluster : destinationHost.getDomain().getClusters()) {
                    if(nodeManagerStartedHosts.contains(destinationHost.getName()))
                        cluster.setStartNodeManager(false);
                    else {
                        cluster.setStartNodeManager(true);
                        nodeManagerStartedHosts.add(destinationHost.getName());
                    }
                }
            }
            for(DestinationHost destinationHost : getDestinationHostModel()) {
                // Server names must be unique within each destination host entry's domain. The
                // first duplicate stops the check with a single message.
                Set<String> serverNamesInUse = new HashSet<String>();
                for(Cluster cluster : destinationHost.getDomain().getClusters()) {
                    String serverName = cluster.getServerName();
                    if(serverNamesInUse.contains(serverName)) {
                        error = true;
                        FacesMessage message =
                            new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                                             bundle.getString("UNIQUE_SERVER_NAMES_REQUIRED"), null);
                        FacesContext.getCurrentInstance().addMessage(null, message);
                        break;
                    }
                    serverNamesInUse.add(serverName);
                }
                if(error)
                    break;
            }
            // Ports are checked per destination host name across all its domains, compared as
            // strings. The SSL port joins the check only when SSL is enabled for the cluster.
            // Example: two clusters on h1 both at 7003 fail, while the same port on h1 and h2
            // passes.
            Map<String, Set<String>> serverPortsInUse = new HashMap<String, Set<String>>();
            for(DestinationHost destinationHost : getDestinationHostModel()) {
                Set<String> serverPorts = serverPortsInUse.get(destinationHost.getName());
                if(serverPorts == null) {
                    serverPorts = new HashSet<String>();
                    serverPortsInUse.put(destinationHost.getName(), serverPorts);
                }
                for(Cluster cluster : destinationHost.getDomain().getClusters()) {
                    String serverPort = String.valueOf(cluster.getServerPort());
                    if(serverPorts.contains(serverPort)) {
                        error = true;
                        FacesMessage message =
                            new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                             bundle.getString("UNIQUE_SERVER_PORTS_REQUIRED"), null);
                        FacesContext.getCurrentInstance().addMessage(null, message);
                        break;
                    }
                    serverPorts.add(serverPort);
                    String serverSSLPort = String.valueOf(cluster.getServerSSLPort());
                    if(cluster.isEnableSSLPort()) {
                        if(serverPorts.contains(serverSSLPort)) {
                            error = true;
                            FacesMessage message =
                                new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                 bundle.getString("UNIQUE_SERVER_PORTS_REQUIRED"), null);
                            FacesContext.getCurrentInstance().addMessage(null, message);
                            break;
                        }
                        serverPorts.add(serverSSLPort);
                    }
                }
                if(error)
                    break;
            }
        }
        // Validation failures return null before anything is submitted.
        if(error) {
            return null;
        }
        // true means the submit call threw.
        error = scaleOutDomain();
        StringBuilder message = new StringBuilder();
        message.append("<html>");
        if(error) 
            message.append(bundle.getString("DEPLOYMENT_PROCEDURE_SUBMISSION_ERROR"));
        else {
            message.append(bundle.getString("SCALE_OUT_RESULT_MESSAGE1"));
            // The farm prefix plus "Instance" builds the procedure activity link. The prefix and
            // the suffix are also passed separately to look up the instance name shown in bold,
            // which is left out when that lookup returns null.
            String name4Const = "Instance";
            String prefix = ScaleOutDomainDPUtil.getFarmPrefix(getDestinationHostModel(), webServerDestinationHost);
            prefix += name4Const;
            String deploymentProcedureInstanceName = 
                ScaleOutDomainDPUtil.getDeploymentProcedureInstanceName(ScaleOutDomainDPUtil.getFarmPrefix(getDestinationHostModel(), 
                webServerDestinationHost),name4Const);
            if (deploymentProcedureInstanceName != null){
               message.append(" ");
               message.append("<b>");
               message.append(deploymentProcedureInstanceName);
               message.append("</b>");
               message.append(".");
            }
            message.append(" ");
            message.append(bundle.getString("SCALE_OUT_RESULT_MESSAGE2"));
            message.append(" <a href=\"");
            message.append(ScaleOutViewUtil.getProcedureActivityURL(prefix));
            message.append("\">");
            message.append(bundle.getString("PROCEDURE_ACTIVITY"));
            message.append("</a>");
        }
        message.append("</html>");
        // The same HTML text is used as both summary and detail, typed as an error or a
        // confirmation. The train then submits through the base class whether or not the procedure
        // was submitted.
        AdfUtil.passMessage(error? AdfUtil.MESSAGE_TYPE.ERROR : AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
                            message.toString(), message.toString(), true);
        return super.doSubmit();
    }

    /**
     * Called when a cancel navigation action is issued
     * @return Navigation rule
     */
    @Override
    public String doCancel() {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // Target name and type are handed to the next page so it can return to the same target.
        ipmBean.getParams().put(PARAM_TARGET, getTargetName());
        ipmBean.getParams().put(PARAM_TYPE, getTargetType());
        return super.doCancel();
    }

    /**
     * Refresh the train
     */
    public void refresh() {
        refreshTrain();
    }
    
    /**
     * Gets the display name for the host stop of the train
     * @return host display name
     */
    public String getHostDisplayName() {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
        return bundle.getString("SCALE_OUT_SELECTIONS");
    }
    
    /**
     * Gets the display name for the host details stop of the train
     * @return host details display name
     */
    public String getHostDetailsDisplayName() {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
        return bundle.getString("NEW_HOST_DETAILS");
    }
    
    /**
     * Gets the display name for the cluster details stop of the train
     * @return cluster details display name
     */
    public String getClusterDetailsDisplayName() {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
        return bundle.getString("CLUSTER_DETAILS");
    }
    
    /**
     * Gets the display name for the result stop of the train
     * @return result display name
     */
    public String getResultDisplayName() {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
        return bundle.getString("SCALE_OUT_RESULT");
    }
    
    /**
     * Sets same destination host
     * @param sameDestinationHost
     */
    public void setSameDestinationHost(boolean sameDestinationHost) {
        this.sameDestinationHost = sameDestinationHost;
    }
    
    /**
     * Gets whether destination host same
     * @return boolean
     */
    public boolean isSameDestinationHost() {
        return sameDestinationHost;
    }
    
    /**
     * Gets the destination host model
     * @return List<DestinationHost>
     */ 
    public List<DestinationHost> getDestinationHostModel() {
        return destinationHostModel;
    }
    
    /**
     * Gets the size of the destination host model
     * @return size
     */ 
    public int getDestinationHostModelSize() {
        // Requires buildModel to have run, since the list is created there.
        return destinationHostModel.size();
    }
    
    /**
     * Gets the web server host model
     * @return List<WebServerHost> 
     */ 
    public List<WebServerHost> getWebServerHostModel() {
        return webServerHostModel;
    }
    
    /**
     * Gets the list of destination web server hosts
     * @return WebServerHost list
     */ 
    public List<WebServerHost> getDestinationWebServerHostModel() {
        // Reads the list held by webServerDestinationHost, which buildModel replaces with a new
        // object on each call.
        return webServerDestinationHost.getDestinationWebServerHosts();
    }
    
    /**
     * Gets size of destination web server hosts
     * @return size
     */ 
    public int getDestinationWebServerHostModelSize() {
        return webServerDestinationHost.getDestinationWebServerHosts().size();
    }
    
    /**
     * Gets webServerDestinationHost
     * @return WebServerDestinationHost
     */
    public WebServerDestinationHost getWebServerDestinationHost() {
        return webServerDestinationHost;
    }
    
    /**
     * Gets the collapsed destination host model
     * @return List<DestinationHost>
     */ 
    public List<DestinationHost> getCollapsedDestinationHostModel() {
        // Null until buildCollapsedModel first runs on leaving the host stop.
        return collapsedDestinationHostModel;
    }
    
    /**
     * Gets the removed destination host model
     * @return List<DestinationHost>
     */
    public List<DestinationHost> getRemovedDestinationHostModel() {
        return removedDestinationHostModel;
    }
    
    /**
     * Sets the tables in the train
     * @param tables
     */
    public void setTables(Set<RichTable> tables) {
        this.tables = tables;
    }
    
    /**
     * Gets the tables in the train
     * @return tables
     */
    public Set<RichTable> getTables() {
        return this.tables;
    }
    
    /**
     * Sets the config data as a string
     * @param configDataString config data string
     */
    public void setConfigDataString(String configDataString) {
        this.configDataString = configDataString;
    }
    
    /**
     * Gets the config data as a string
     * @return config data string
     */
    public String getConfigDataString() {
        return configDataString;
    }
    
    /**
     * Sets development mode 
     * @param isInDevMode set true is in development mode
     */
    public void setInDevMode(boolean isInDevMode) {
        this.inDevMode = isInDevMode;
    }
    
    /**
     * Gets whether development mode is active
     * @return boolean
     */
    public boolean isInDevMode() {
        return inDevMode;
    }
    
    /**
     * Gets whether web server target exists
     * @return boolean
     */
    public boolean isWebServerTargetFound() {
        return this.webServerTargetFound;
    }

    /**
     * Accepts any text that Integer.valueOf parses, including zero and negative values such as
     * "-1". Null, empty, padded or out-of-range text throws and gives false.
     */
    private boolean isPortValid(String port) {
        try {
          Integer.valueOf(port);
        } catch (Exception e) {
            return false;
        }
        return true;      
    }

    private boolean scaleOutDomain() {
        // Local builder that hides the field of the same name. The submit call receives it, and
        // its text is saved to the field afterwards.
        StringBuilder configDataString = new StringBuilder("");
        boolean error = false;
        List<DestinationHost> destinationHosts = new ArrayList<DestinationHost>();
        // Only destination hosts that have a name are submitted. The web server lists and the web
        // server destination are passed whole.
        for(DestinationHost destinationHost : getDestinationHostModel()) {            
            if(destinationHost.getName() != null) 
                destinationHosts.add(destinationHost);
        }
        // submit the scale out procedure
        try {
            ScaleOutDomainDPUtil.submitScaleOutProcedure(destinationHosts, getWebServerHostModel(), 
                webServerDestinationHost, 
                configDataString, getKeyStoreInfo());
        } catch(Exception e) {
            s_log.severe("Error", e);
            error = true;
        }
        // Runs even after an exception, so the field holds whatever the submit call had written
        // before it failed.
        setConfigDataString(configDataString.toString());
        return error;
    }
    
    private void cleanup() {
        // Clears the selected rows of each registered table; tables whose selection is null are
        // skipped. Row data and the models are left untouched.
        for(RichTable table : getTables()) {
            RowKeySet selectedRowKeys = table.getSelectedRowKeys(); 
            if(selectedRowKeys != null)
                selectedRowKeys.clear();
        }
    }

    public void setKeyStoreInfo(KeyStoreInfo keyStoreInfo) {
        this.keyStoreInfo = keyStoreInfo;
    }

    public KeyStoreInfo getKeyStoreInfo() {
        // Created on first read, so the submission always receives a KeyStoreInfo even when none
        // was set.
        if (this.keyStoreInfo == null)
           this.keyStoreInfo = new KeyStoreInfo();
        return keyStoreInfo;
    }

    public void setSslProtocol(boolean sslProtocol) {
        this.sslProtocol = sslProtocol;
    }

    public boolean isSslProtocol() {
        return sslProtocol;
    }
}
