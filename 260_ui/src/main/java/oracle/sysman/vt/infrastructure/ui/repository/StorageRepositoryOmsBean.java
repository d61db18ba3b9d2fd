/*
 * Backs a JSF/ADF page that lists the storage repositories of one oracle_vm_manager target and the
 * items inside a selected repository, and keeps the user's selections and dialog inputs as bean
 * state between requests. setTarget has to run before any fetch, because it stores the target
 * name, works out the operator privilege and obtains the repository manager proxy that every read
 * goes through. refreshRepositories loads the master list and records which plugin and manager
 * versions the target runs. refresh reloads the one selected repository in detail. Both are gated
 * by the refreshMaster and refreshDetail flags or by a region-refresh request attribute. Many of
 * the remaining getters turn the stored selection and version flags into enabled, disabled or
 * rendered states and into search filters for the page.
 */
package oracle.sysman.vt.infrastructure.ui.repository;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.SelectorParams;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Iso;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.OvmEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.RepositoryExport;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Template;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VirtualMachine;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.central.model.search.Filter;
import oracle.sysman.vt.central.model.search.SearchOperator;
import oracle.sysman.vt.central.model.search.SearchProperty;
import oracle.sysman.vt.infrastructure.ui.AutoRefreshBean;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.importcomp.pojo.ReposParamBean;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.LunSelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.StorageSelectorBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.ImportedComponentsDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.model.RowKeySet;

public class StorageRepositoryOmsBean
    extends EMObject {
    private static Logger logger = Logger.getLogger(StorageRepositoryOmsBean.class);

    // table component ids
    private static final String PRESENTED_SERVERS_TABLE = "srSvr";
    /**
     * These ids are matched as suffixes by findComponent, so any component whose local id ends in
     * "srTable" matches, and the first one reached in a depth-first walk from the view root wins.
     */
    private static final String REPOSITORIES_TABLE = "srTable";
    private static final String ASSEMBLIES_TABLE = "srAsy";
    private static final String ISOS_TABLE = "srIso";
    private static final String TEMPLATES_TABLE = "srTmpl";
    private static final String VDISKS_TABLE = "srVdisk";
    private static final String VIRTUAL_MACHINES_TABLE = "srVcfg";

    /**
     * At any time exactly one of these two is true, because each setter stores its argument and
     * sets the other flag to the opposite. The create dialog therefore offers either a file-system
     * source or a storage-element source, starting with the file system.
     */
    private boolean createRepoFileSystem = true;
    private boolean createRepoStorageElement = false;

    private String selectedCreateRepositoryServerPoolUuid = null;
    private String selectedCreateRepositoryServerPoolName = null;

    private String selectedEditRepositoryServerPoolUuid = null;
    private String selectedEditRepositoryServerPoolName = null;

    /**
     * Both flags start TRUE so that the first refreshRepositories and refresh calls fetch.
     * refreshMaster is cleared after every attempt, while refreshDetail is cleared only after a
     * successful reload. Setting either back to TRUE forces the next call to load again.
     */
    private Boolean refreshDetail = Boolean.TRUE;
    private Boolean refreshMaster = Boolean.TRUE;

    private String currentRowUuid = null;
    /**
     * This is the single repository whose detail is shown, and refresh replaces it with a freshly
     * fetched copy for the same UUID. selectedRepositories below is the separate multi-row
     * selection that drives the toolbar button states.
     */
    private Repository selectedRepository = null;
    private List<Repository> selectedRepositories = null;
    private List<String> selectedServerNamesForPresent = null;
    private List<Server> selectedPresentedServers = null;

    private Assembly selectedAssembly = null;
    private boolean deleteAsmTemplatesSelected;
    private boolean deleteAsmDisksSelected;
    private boolean disableDeleteDisks;
    private Template selectedTemplate = null;
    private Iso selectedIso = null;
    private VirtualMachine selectedVirtualMachine = null;
    private VirtualDisk selectedVirtualDisk = null;
    private List<ReposParamBean> reposParam = null;
    private List<Repository> repositories = null;
    /**
     * getAvailableRepositories rebuilds this list on every call, so the field only reflects its
     * latest evaluation.
     */
    private List<Repository> availableRepositories = null;
    private List<Server> selectedServers = null;
    private List<Server> registeredServers = null;
    private List<SelectItem> allServers = null;
    private List<ServerPool> selectedServerPools = null;
    private List<SelectItem> allServerPools = null;

    private FileSystem selectedFreeFileSystem = null;
    private StorageElement selectedFreeStorageElement = null;

    private RepositoryExport selectedExport = null;

    private SelectorParams serverSelectorParam = null;

    /**
     * Obtained in setTarget and null before that. Every fetch method sets the read context for the
     * target and then calls through this proxy.
     */
    private VtStorageRepositoryManager proxy = null;
    private ResourceBundle bundle = null;

    private String target = null;
    private String type = null;
    /**
     * When this list is non-empty the page is scoped to these server pools: the fetches pass the
     * names to the proxy and getAvailableRepositories starts returning results.
     */
    private List<String> serverPoolViewNames = null;

    private String importType = null;
    private String exportOptions = null;

    private LunCloneMessageBean messageBean = null;
    private LunSelectorMessageBean lunMessageBean = null;

    /**
     * Written only by checkAndSetOperatorPrivilege. It stays false, or keeps its earlier value,
     * when the check cannot complete.
     */
    private boolean hasOperatorPriv = false;

    /**
     * Starts as an empty list, not null, so the page can read it before any setter runs.
     */
    private List<EMJobInfoBean> emJobInfoBeanList = new ArrayList<EMJobInfoBean>();

    private RichPopup createPopup;
    private boolean changeOwnership;

    private String editRepoName;
    private String editRepoDescription;

    /**
     * refreshRepositories sets these by comparing the target's plugin version against 12.1.0.2.0
     * through 12.1.0.5.0. Each is true when the comparison result is zero or positive, and all of
     * them stay false until the first master refresh.
     */
    private boolean gt121020;
    private boolean gt121030;
    private boolean gt121040;
    private boolean gt121050;

    /**
     * These are set the same way from the manager version compared against 3.1.1, 3.2.1 and 3.4.1,
     * also during refreshRepositories.
     */
    private boolean ovmGt321;
    private boolean ovmGt311;
    private boolean ovmGt341;

    /**
     * Starts as an empty list, so getAssociatedServers returns an empty list rather than null
     * until a setter replaces it.
     */
    private List<Server> associatedServers = new ArrayList<Server>();

    private List<Server> selectedAssociatedServers;

    private PeriodicJobManager periodicJobMgr = null;

    private AutoRefreshBean autoRefreshBean = new AutoRefreshBean();

    private RichPanelFormLayout deleteAseemblyForm;

    private RichTable table1;
    
    /**
     * The OK button starts disabled and stays that way until a caller passes false to the setter.
     */
    private boolean disableOkBtn = true;
    private List<OvmEvent> selectedOvmEvents = null;
     

    /**
     * Loads the message bundle once, in the client locale current at construction.
     * getSelectedServerNames takes its header text from this bundle.
     */
    public StorageRepositoryOmsBean() {
        bundle =
                ResourceBundle.getBundle("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                         NLSUtil.getClientLocale());
    }

    /**
     * Runs once after construction. It loads the master list first, and then, only if a repository
     * is already selected, loads that repository's detail as well.
     */
    @PostConstruct
    public void setTargetParameters() {
        refreshRepositories();

        // one time refresh of the selected repository data,
        // since only the master data was refreshed above
        if (selectedRepository != null) {
            refresh();
        }
    }

    public String getTarget() {
        return this.target;
    }

    /**
     * Stores the target before the privilege check, because checkAndSetOperatorPrivilege reads the
     * field. It then obtains the proxy, points both message beans at the target and obtains the
     * periodic job manager. A factory error is only logged and leaves the previous proxy or job
     * manager in place.
     */
    public void setTarget(String target) {
        this.target = target;
        checkAndSetOperatorPrivilege();
        logger.fine("set target = " + target);
        VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
        try {
            // The read context is set for this target before the factory is asked for the manager,
            // and each fetch method repeats this call before it reads.
            EMOVMIntegrationContext.setOMSReadContext(target,
                                                      "oracle_vm_manager");
            proxy = factory.getVtStorageRepositoryManager();
        } catch (Exception e) {
            logger.severe("VtStorageRepositoryManagerFactory error", e);
        }
        // The message beans are created lazily and then reused, so a later setTarget only
        // retargets them.
        if (messageBean == null) {
            messageBean = new LunCloneMessageBean();
        }
        messageBean.setOvmMgrName(this.target);

        if (lunMessageBean == null) {
            lunMessageBean = new LunSelectorMessageBean();
        }
        lunMessageBean.setOvmMgrName(this.target);
        lunMessageBean.setSelectorType(this.getSelectorType());
        
        // The job manager is fetched in its own try block, so an error from the repository factory
        // above does not stop this lookup, and the reverse also holds.
        PeriodicJobManagerFactory periodicJobMgrFactory = PeriodicJobManagerFactory.getInstance();
        try
        {
            periodicJobMgr = periodicJobMgrFactory.getPerodicJobManager();
        } 
        catch(Exception e)
        {
            logger.severe("PeriodicJobManagerFactory error", e);
        }
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
        logger.fine("set type = " + type);
    }

    public List<String> getServerPoolNames() {
        return serverPoolViewNames;
    }

    public void setServerPoolNames(List<String> serverPoolViewNames) {
        this.serverPoolViewNames = serverPoolViewNames;
    }

    /**
     * True only for a non-null, non-empty pool list. This is the same test that the fetch methods
     * use to choose their pool-scoped calls.
     */
    public boolean getIsServerPoolContext() {
        return serverPoolViewNames != null && serverPoolViewNames.size() > 0;
    }
    
    /**
     * Builds a header line "name:type" followed by one line per property in the form
     * "name:type:prop=value". For example, target t1 of type x with property p=1 gives
     * "t1:x\nt1:x:p=1\n". Any exception, including an unknown target, returns a single "not found"
     * line instead of throwing.
     */
    public String logTargetProperty(String name, String type) {
        try {
            TargetInstance tgt =
                TargetManager.getInstance().getTargetInstance(name, type);
            Enumeration e = tgt.getProperties().elements();
            StringBuilder sb = new StringBuilder(name + ":" + type + "\n");
            while (e.hasMoreElements()) {
                TargetProperty prop = (TargetProperty) e.nextElement();
                sb.append(name + ":" + type + ":" + prop.getName() + "=" +
                          prop.getValue() + "\n");
            }
            return sb.toString();
        } catch (Exception e) {
            return "target " + name + ":" + type + " not found\n";
        }
    }

    /**
     * Get the value of a property for a target
     *
     * @param name targetName
     * @param type targetType
     * @param property
     * @return property value
     */
    public String getTargetProperty(String name, String type,
                                    String property) throws Exception {
        String propertyValue = null;
        TargetManager targetManager = TargetManager.getInstance();
        // Only a missing TargetManager is thrown to the caller. A target that cannot be looked up
        // is logged at fine level and the method returns null.
        if (targetManager == null) {
            throw new Exception("Error getting target manager instance");
        }
        try {
            TargetInstance tInst =
                targetManager.getTargetInstance(name, type);
            // Get the value now for the property
            propertyValue = tInst.getProperty(property);
        } catch (Exception e) {
            // propertyValue is still null here, so the caller cannot tell a missing target from a
            // property with no value.
            logger.fine("Target not found for tuple [" + name + ":" +
                                      type + "]");
        }
        return propertyValue;
    }

    public String getOvmTargetName() {
        return target;
    }

    /**
     * Searches the whole view tree from the root on every call, so each getter that uses it walks
     * the tree again. Any lookup that takes more than 1 ms is logged at info level.
     */
    private static UIComponent doFind(String id) {
        long bt = System.currentTimeMillis();
        FacesContext context = FacesContext.getCurrentInstance();
        UIComponent root = context.getViewRoot();
        UIComponent component = null;
        component = findComponent(root, id);

        long total = System.currentTimeMillis() - bt;
        if (total > 1) {
            logger.info("\"" + id + "\" search:" + total + "msec");
        }
        return component;
    }

    /**
     * Depth-first search over facets and children that returns the first component whose id ends
     * with the given id. The base itself is tested first, so a match on the starting component
     * returns that component. Returns null when nothing matches.
     */
    private static UIComponent findComponent(UIComponent base, String id) {
        if (base.getId() != null && base.getId().endsWith(id))
            return base;
        UIComponent result = null;

        // get children and facets
        Iterator children = base.getFacetsAndChildren();
        // Stops scanning siblings as soon as a recursive call has found a match, so deeper matches
        // in earlier branches win over later siblings.
        while (children.hasNext() && (result == null)) {
            UIComponent child = (UIComponent) children.next();
            if (child.getId() != null && child.getId().endsWith(id))
                return child;
            result = (findComponent(child, id));
            if (result != null) {
                break;
            }
        }
        return result;
    }

    /**
     * Returns the target's repositories that are not already listed for the current pool view. It
     * fetches the full list, keys it by UUID, removes every UUID held in the repositories field
     * and returns what remains. For example, all {A, B, C} with {B} listed gives {A, C}, in
     * HashMap order rather than fetch order. Outside a pool view the result is empty, and a failed
     * fetch also gives an empty result.
     */
    public List<Repository> getAvailableRepositories() {
        availableRepositories = new ArrayList<Repository>();

        if (serverPoolViewNames != null && serverPoolViewNames.size() > 0) {
            List<Repository> allRepositories = null;
            try {
                EMOVMIntegrationContext.setOMSReadContext(target,
                                                          "oracle_vm_manager");
                allRepositories = proxy.getRepositories();
            } catch (Exception e) {
                logger.warning("getAvailableRepositories error: getRepositories() failure");
            }

            // This only reads the field as last loaded by refreshRepositories; it does not fetch.
            repositories = getRepositories();

            Map<String, Repository> map = new HashMap<String, Repository>();

            // Keying by UUID means that if two fetched entries share a UUID, only the later one
            // survives.
            if (allRepositories != null) {
                for (Repository repository : allRepositories) {
                    map.put(repository.getUUID(), repository);
                }
            }

            if (repositories != null) {
                for (Repository repository : repositories) {
                    map.remove(repository.getUUID());
                }
            }

            for (Repository repository : map.values()) {
                availableRepositories.add(repository);
            }
        }

        return availableRepositories;
    }

    /**
     * Same list as getRepositories, exposed under a second property name.
     */
    public List<Repository> getRepositoriesData() {
        return repositories;
    }

    public void setRepositoriesData(List<Repository> repositories) {
        this.repositories = repositories;
    }

    public List<Repository> getRepositories() {
        return repositories;
    }

    public void setRepositories(List<Repository> repositories) {
        this.repositories = repositories;
    }

    public Repository getSelectedRepositoryDetail() {
        return selectedRepository;
    }

    public void setSelectedRepositoryDetail(Repository repository) {
        this.selectedRepository = repository;
    }

    public List<ReposParamBean> getSelectedRepositoryListData() {
        return reposParam;
    }

    public void setSelectedRepositoryListData(List<ReposParamBean> reposParam) {
        this.reposParam = reposParam;
    }

    public List<ReposParamBean> getSelectedRepositoryList() {
        return this.reposParam;
    }

    public Repository getSelectedRepository() {
        return this.selectedRepository;
    }

    /**
     * Joins the selected repository names with commas and no spaces; R1 and R2 give "R1,R2". The
     * counter leaves out the separator after the last name.
     */
    public String getSelectedRepositoryNames() {
        StringBuilder names = new StringBuilder();
        int cntr = 0;
        for (Repository repos : this.selectedRepositories) {
            names.append(repos.getName());
            cntr++;
            if (cntr != this.selectedRepositories.size()) {
                names.append(",");
            }
        }

        return names.toString();
    }

    public void setSelectedRepository(Repository selectedRepository) {
        this.selectedRepository = selectedRepository;
    }

    /**
     * Prefixes the comma-joined host names of the selected presented servers with the bundle's
     * SERVER text, lowercased in the client locale. Hosts h1 and h2 give "<header> h1,h2".
     */
    public String getSelectedServerNames() {
        StringBuilder names = new StringBuilder();
        String header =
            this.bundle.getString("SERVER").toLowerCase(NLSUtil.getClientLocale());
        int cntr = 0;
        for (Server server : selectedPresentedServers) {
            names.append(server.getHostname());
            cntr++;
            if (selectedPresentedServers.size() != cntr) {
                names.append(",");
            }
        }
        return header + " " + names.toString();
    }

    public Boolean getRefreshMaster() {
        return refreshMaster;
    }

    public void setRefreshMaster(Boolean refreshMaster) {
        this.refreshMaster = refreshMaster;
    }

    public Boolean getRefreshDetail() {
        return refreshDetail;
    }

    public void setRefreshDetail(Boolean refreshDetail) {
        this.refreshDetail = refreshDetail;
    }

    public FileSystem getSelectedFreeFileSystem() {
        return selectedFreeFileSystem;
    }

    public void setSelectedFreeFileSystem(FileSystem selectedFreeFileSystem) {
        this.selectedFreeFileSystem = selectedFreeFileSystem;
    }

    /**
     * Reads the selection directly from the table component rather than from selectedRepositories.
     * The button is enabled only when exactly one row key is selected, and it is disabled when the
     * table cannot be found in the view.
     */
    public boolean getSingleSelectedRepositoryButtonDisabled() {
        RichTable table = (RichTable) doFind(REPOSITORIES_TABLE);
        if (table != null) {
            RowKeySet keys = table.getSelectedRowKeys();
            return keys == null || keys.size() != 1;
        }
        return true;
    }

    /**
     * The base rule that the other multi-select buttons reuse: disabled when nothing is selected.
     */
    public boolean getSelectedRepositoryButtonDisabled() {
        return selectedRepositories == null ||
               selectedRepositories.size() == 0;
    }

    /**
     * Disabled when nothing is selected or when any selected repository is not presented. For
     * example, two selected repositories with one unpresented give true.
     */
    public boolean getSelectedRepositoryImportButtonDisabled() {
        boolean retVal = getSelectedRepositoryButtonDisabled();
        if (!retVal) {
            for (Repository repos : selectedRepositories) {
                if (!repos.isPresented()) {
                    return true;
                }
            }
        }

        return retVal;
    }

    public boolean getSelectedRepositoryEditButtonDisabled() {
        return getSelectedRepositoryButtonDisabled();
    }

    /**
     * Every selected repository must be empty and also either not owned by you or presented; a
     * single failing repository disables the button. For example, an empty repository owned by you
     * but not presented is rejected, while an empty one not owned by you passes whether or not it
     * is presented.
     */
    public boolean getSelectedRepositoryDeleteButtonDisabled() {
        boolean retVal = getSelectedRepositoryButtonDisabled();
        if (!retVal) {
            for (Repository repos : selectedRepositories) {
                boolean isValid =
                    repos.isEmpty() && (!repos.isOwnedByYou() ||
                                        repos.isPresented());
                if (!isValid) {
                    return true;
                }
            }
        }
        return retVal;
    }

    /**
     * Needs both a repository selection and at least one presented server chosen.
     */
    public boolean getUnpresentButtonDisabled() {
        return selectedPresentedServers == null ||
               selectedPresentedServers.size() == 0 ||
               getSelectedRepositoryButtonDisabled();
    }

    public boolean getRemoveAssociatedServersButtonDisabled() {
        return selectedAssociatedServers == null ||
               selectedAssociatedServers.size() == 0 ||
               getSelectedRepositoryButtonDisabled();
    }

    /**
     * Reloads the master list only when the request carries the region-refresh flag or
     * refreshMaster is set. Otherwise it does nothing, and the table is not re-rendered either.
     */
    public void refreshRepositories() {
        logger.fine("refresh repositories");

        ExternalContext ec =
            FacesContext.getCurrentInstance().getExternalContext();
        Map<String, Object> reqMap = ec.getRequestMap();

        // This is the key of a Boolean request attribute. When the attribute is present its value
        // decides the region refresh, and when it is absent the refresh counts as false.
        final String REGION_REFRESH_FLAG_KEY =
            "oracle.sysman.core.model.util.ModelUtil.regionRefreshFlag";
        Boolean region_refresh = false;
        if (reqMap.containsKey(REGION_REFRESH_FLAG_KEY))
            region_refresh =
                    (Boolean) reqMap.get(REGION_REFRESH_FLAG_KEY);
        Boolean refreshMaster_flag = getRefreshMaster();

        // Either trigger is enough, so a region refresh reloads the list even after refreshMaster
        // has been cleared.
        if (region_refresh || refreshMaster_flag) {
            long bt = System.currentTimeMillis();
            try {
                EMOVMIntegrationContext.setOMSReadContext(target,
                                                          "oracle_vm_manager");

                // The version flags are recomputed on every master reload, before the fetch below
                // that picks its call from gt121020. For example, a plugin that compares at or
                // above 12.1.0.3.0 but below 12.1.0.4.0 sets gt121020 and gt121030 and clears the
                // other two.
                if (VtServiceUtil.compareAgentVtPluginVersion(this.target,
                                                              "oracle_vm_manager",
                                                              "12.1.0.2.0") >=
                    0) {
                    gt121020 = true;
                } else {
                    gt121020 = false;
                }
                
                if (VtServiceUtil.compareAgentVtPluginVersion(this.target,
                                                              "oracle_vm_manager",
                                                              "12.1.0.3.0") >=
                    0) {
                    gt121030 = true;
                } else {
                    gt121030 = false;
                }
                
                if (VtServiceUtil.compareAgentVtPluginVersion(this.target,
                                                              "oracle_vm_manager",
                                                              "12.1.0.4.0") >=
                    0) {
                    gt121040 = true;
                } else {
                    gt121040 = false;
                }
                
                if (VtServiceUtil.compareAgentVtPluginVersion(this.target,
                                                              "oracle_vm_manager",
                                                              "12.1.0.5.0") >=
                    0) {
                    gt121050 = true;
                } else {
                    gt121050 = false;
                }

                // The manager-version flags follow the same rule; for example, a manager comparing
                // at or above 3.2.1 sets both ovmGt311 and ovmGt321.
                if (VtServiceUtil.compareOVMManagerVersion(this.target,
                                                           "oracle_vm_manager",
                                                           "3.1.1") >= 0) {
                    ovmGt311 = true;
                } else {
                    ovmGt311 = false;
                }

                if (VtServiceUtil.compareOVMManagerVersion(this.target,
                                                           "oracle_vm_manager",
                                                           "3.2.1") >= 0) {
                    ovmGt321 = true;
                } else {
                    ovmGt321 = false;
                }

                // Written as a single boolean expression but with the same result rule as the
                // if/else blocks above.
                ovmGt341 =
                        (VtServiceUtil.compareOVMManagerVersion(this.target, "oracle_vm_manager",
                                                                "3.4.1") >=
                         0);
                    
                // There are four fetch paths. With a pool view, getApplicableRepositories or
                // getRepositories receive the pool names; without one, the same two calls run for
                // the whole target. In both cases gt121020 selects the applicable-repositories
                // call.
                if (serverPoolViewNames != null &&
                    serverPoolViewNames.size() > 0) { 
                    if (gt121020) {
                        repositories =
                                proxy.getApplicableRepositories(serverPoolViewNames);
                        
                    } else {
                        repositories = proxy.getRepositories(serverPoolViewNames);
                    }
                } else if (gt121020) {
                    repositories = proxy.getApplicableRepositories();
                } else {
                    repositories = proxy.getRepositories();
                }

            } catch (Exception e) {
                // On any error the list keeps its previous content and an error message is queued
                // for the page. Flags computed before the failing call keep their new values.
                logger.severe("An error was encountered while attempting to get the repository list. Please see logs for detail.",
                              e);
                UIUtils.showErrorMessage(null,
                                         "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                         "MSG_ERROR_SUMMARY",
                                         "MSG_ERROR_FAILED_TO_RETRIEVE_DATA");
            }

            // Cleared even after an error, so the next call does not retry unless the flag is set
            // again or a region refresh is requested.
            setRefreshMaster(Boolean.FALSE);
            long et = System.currentTimeMillis();
            // Logs only when at least one millisecond has passed.
            if (et > bt) {
                logger.info("refresh repositories Complete in " + (et - bt) +
                            "msec");
            }

            // Re-renders the repositories table through a partial update, but only when the table
            // is found in the view.
            UIComponent component = doFind(REPOSITORIES_TABLE);

            if (component != null) {
                AdfUtil.addPartialTarget(component);
            }
        }
    }

    /**
     * Reloads the selected repository's full detail under the same region-refresh or refreshDetail
     * gate. It does nothing when no repository is selected.
     */
    public void refresh() {
        logger.fine("refresh");

        AdfFacesContext adfFaces = AdfFacesContext.getCurrentInstance();

        ExternalContext ec =
            FacesContext.getCurrentInstance().getExternalContext();

        StringBuilder sb = new StringBuilder();

        final String REGION_REFRESH_FLAG_KEY =
            "oracle.sysman.core.model.util.ModelUtil.regionRefreshFlag";
        final Map<String, Object> reqMap = ec.getRequestMap();
        Boolean region_refresh = false;
        if (reqMap.containsKey(REGION_REFRESH_FLAG_KEY))
            region_refresh =
                    (Boolean) reqMap.get(REGION_REFRESH_FLAG_KEY);

        sb.append("region refresh = " + region_refresh).append("\n");
        sb.append("refresh detail = " + refreshDetail).append("\n");
        sb.append("initial render = " + adfFaces.isInitialRender()).append("\n");
        logger.fine(sb.toString());

        Boolean refreshDetail_flag = refreshDetail;

        // refreshDetail is a Boolean, so this uses the same gate as the master refresh but with
        // the detail flag.
        if (region_refresh || refreshDetail_flag) {
            Repository repository = this.selectedRepository;
            if (repository != null) {
                try {
                    logger.fine("get selected repository detail = " +
                                                repository.getName() + " [" +
                                                repository.getUUID() + "]");
                    EMOVMIntegrationContext.setOMSReadContext(target,
                                                              "oracle_vm_manager");
                    // Fetches by UUID with the second argument set to true and replaces
                    // selectedRepository with the returned object. refreshDetail is cleared only
                    // after this succeeds, so an error leaves the flag set and the next call tries
                    // again.
                    repository =
                            proxy.getRepository(repository.getUUID(), true);
                    this.selectedRepository = repository;
                    this.refreshDetail = Boolean.FALSE;
                } catch (Exception e) {
                    // When the reload throws, the previous repository object stays selected.
                    logger.warning("Failed to refresh repository " +
                                                repository.getName());
                }
            }
        }
    }

    /**
     * Only marks the six detail tables for partial re-render by id. It fetches nothing, so the
     * tables show whatever the last refresh call loaded.
     */
    public void refreshDetail() {
        String[] args =
        { PRESENTED_SERVERS_TABLE, ASSEMBLIES_TABLE, ISOS_TABLE,
          TEMPLATES_TABLE, VDISKS_TABLE, VIRTUAL_MACHINES_TABLE };
        for (String arg : args) {
            AdfUtil.addPartialTarget(arg);
        }
    }

    /**
     * Replaces selectedRepositories with the target's full repository list and then re-renders the
     * component whose id ends in srDestroy. With a null target only the re-render runs. Fetch
     * errors propagate to the caller.
     */
    public void refreshRepositoryTable() throws Exception {

        if (target != null) {
            EMOVMIntegrationContext.setOMSReadContext(target,
                                                      "oracle_vm_manager");
            selectedRepositories = proxy.getRepositories();
        }

        AdfUtil.addPartialTarget(doFind("srDestroy"));
    }

    /**
     * getRenderMulti is true only for an NFS repository and getRenderSingle only for a LOCAL one,
     * so at most one of them is true. Both are false when no repository is selected or for any
     * other file-system type.
     */
    public boolean getRenderMulti() {
        Repository repository = this.selectedRepository;
        if (repository != null) {
            return repository.getFileSystem().getFileSystemType().equals(FileSystemType.NFS);
        }
        return false;
    }

    public boolean getRenderSingle() {
        Repository repository = this.selectedRepository;
        if (repository != null) {
            return repository.getFileSystem().getFileSystemType().equals(FileSystemType.LOCAL);
        }
        return false;
    }

    public Assembly getSelectedAssembly() {
        return this.selectedAssembly;
    }

    /**
     * Each IsEmpty getter reports only whether an item of that kind is selected, not whether the
     * repository holds any such items.
     */
    public boolean getIsEmptyAssemblies() {
        return getSelectedAssembly() == null;
    }

    public Iso getSelectedIso() {
        return this.selectedIso;
    }

    public boolean getIsEmptyIsos() {
        return getSelectedIso() == null;
    }

    public Template getSelectedTemplate() {
        return this.selectedTemplate;
    }

    public boolean getIsEmptyTemplates() {
        return getSelectedTemplate() == null;
    }

    public VirtualDisk getSelectedVirtualDisk() {
        return this.selectedVirtualDisk;
    }

    public boolean getIsEmptyVirtualDisks() {
        return getSelectedVirtualDisk() == null;
    }

    public boolean getIsVirtualDiskEditable() {
        return !getIsEmptyVirtualDisks();
    }

    public VirtualMachine getSelectedVirtualMachine() {
        return this.selectedVirtualMachine;
    }

    public boolean getIsEmptyVirtualMachines() {
        return getSelectedVirtualMachine() == null;
    }

    public void setCurrentRowUuid(String uuid) {
        this.currentRowUuid = uuid;
    }

    public SelectorParams getServerSelectorParams() {
        return this.serverSelectorParam;
    }

    public String getImportType() {
        return this.importType;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    /**
     * Builds the search filter list for one repository element, keyed by the element's UUID. It
     * resolves the target's GUID, looks up the URN that ImportedComponentsDAO records for that
     * element, and filters REQ_SOURCE_BINARY_ID on that URN, or on the key itself when no URN is
     * found. It returns an empty list when the GUID is missing or any step throws.
     */
    public Object getFilter(String key) {
        List<Filter> filters = new ArrayList<Filter>();
        String ovmGuid = null;

        Connection conn = null;

        try {
            conn =
                    EMExecutionContext.getExecutionContext().getConnection();
            // Sets the VT virtualization context on this connection before the GUID lookup uses
            // it.
            VirtualizationContext.setContext(conn, "VT", null);
            ovmGuid = VtEntityManagerUtil.getTargetGuid(target, type, conn);

            if (ovmGuid != null) {
                String urn = null;
                try {
                    urn =
                            ImportedComponentsDAO.getSwlibUrnForRepElementOnRepository(key,
                                                                                       ovmGuid);
                    // When no URN is recorded, the filter compares against the raw UUID passed in
                    // as the key.
                    Filter filter =
                        SearchProperty.REQ_SOURCE_BINARY_ID.getFilter(SearchOperator.EQUALS,
                                                                      urn ==
                                                                      null ? key :
                                                                      urn);
                    filters.add(filter);
                } catch (Exception e) {
                    urn = null;
                    // We do not really care
                }
            }
        } catch (Exception e) {
            ovmGuid = null;
            // Not much that can be done about this
        } finally {
            // The connection is closed on every path, and an error while closing is only logged.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                logger.warning("error closing connection");
            }
        }
        return filters;
    }

    /**
     * Returns null when no assembly is selected, whereas getFilter returns an empty list when a
     * lookup fails. The template, ISO, virtual disk and virtual machine variants follow the same
     * rule.
     */
    public Object getAssemblyFilter() {
        Object filter = null;
        Assembly assembly = getSelectedAssembly();
        if (assembly != null) {
            filter = getFilter(assembly.getUUID());
        }

        return filter;
    }

    public Object getTemplateFilter() {
        Object filter = null;
        Template template = getSelectedTemplate();
        if (template != null) {
            filter = getFilter(template.getUUID());
        }

        return filter;
    }

    public Object getIsoFilter() {
        Object filter = null;
        Iso iso = getSelectedIso();
        if (iso != null) {
            filter = getFilter(iso.getUUID());
        }

        return filter;
    }

    public Object getVirtualDiskFilter() {
        Object filter = null;
        VirtualDisk vdisk = getSelectedVirtualDisk();
        if (vdisk != null) {
            filter = getFilter(vdisk.getUUID());
        }

        return filter;
    }

    public Object getVirtualMachineFilter() {
        Object filter = null;
        VirtualMachine vm = getSelectedVirtualMachine();
        if (vm != null) {
            filter = getFilter(vm.getUUID());
        }

        return filter;
    }

    public void setEmJobInfoBeanList(List<EMJobInfoBean> emJobInfoBeanList) {
        this.emJobInfoBeanList = emJobInfoBeanList;
    }

    public List<EMJobInfoBean> getEmJobInfoBeanList() {
        return emJobInfoBeanList;
    }

    public void setSelectedCreateRepositoryServerPoolName(String selectedCreateRepositoryServerPoolName) {
        this.selectedCreateRepositoryServerPoolName =
                selectedCreateRepositoryServerPoolName;
    }

    public String getSelectedCreateRepositoryServerPoolName() {
        return selectedCreateRepositoryServerPoolName;
    }

    public void setSelectedRepositories(List<Repository> selectedRepositories) {
        this.selectedRepositories = selectedRepositories;
    }

    public List<Repository> getSelectedRepositories() {
        return selectedRepositories;
    }

    public void setSelectedAssembly(Assembly selectedAssembly) {
        this.selectedAssembly = selectedAssembly;
    }

    public void setSelectedTemplate(Template selectedTemplate) {
        this.selectedTemplate = selectedTemplate;
    }

    public void setSelectedIso(Iso selectedIso) {
        this.selectedIso = selectedIso;
    }

    public void setSelectedVirtualMachine(VirtualMachine selectedVirtualMachine) {
        this.selectedVirtualMachine = selectedVirtualMachine;
    }

    public void setSelectedVirtualDisk(VirtualDisk selectedVirtualDisk) {
        this.selectedVirtualDisk = selectedVirtualDisk;
    }

    public VirtualDisk getSelectedVirtualDisk1() {
        return selectedVirtualDisk;
    }

    public List<String> getSelectedServerNamesForPresent() {
        return selectedServerNamesForPresent;
    }

    /**
     * Mirrors isPresentServerOkEnabled: both need at least one server name chosen.
     */
    public boolean isSelectPresentServerDeleteEnabled() {
        return isPresentServerOkEnabled();
    }

    public boolean isPresentServerOkEnabled() {
        return selectedServerNamesForPresent != null &&
               selectedServerNamesForPresent.size() > 0;
    }

    public String getDisplayOracleVMServer() {
        return TargetMetricUtil.getLocalizedTargetTypeLabel("oracle_vm_server");
    }

    public LunCloneMessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(LunCloneMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public void setSelectedFreeStorageElement(StorageElement selectedFreeStorageElement) {
        this.selectedFreeStorageElement = selectedFreeStorageElement;
    }

    public StorageElement getSelectedFreeStorageElement() {
        return selectedFreeStorageElement;
    }

    /**
     * Keeps the two source flags opposite. For example, setCreateRepoFileSystem(false) also sets
     * createRepoStorageElement to true, and the storage-element setter below does the reverse.
     */
    public void setCreateRepoFileSystem(boolean createRepoFileSystem) {
        this.createRepoFileSystem = createRepoFileSystem;
        this.createRepoStorageElement = !createRepoFileSystem;
    }

    public boolean isCreateRepoFileSystem() {
        return createRepoFileSystem;
    }

    public void setCreateRepoStorageElement(boolean createRepoStorageElement) {
        this.createRepoStorageElement = createRepoStorageElement;
        this.createRepoFileSystem = !createRepoStorageElement;
    }

    public boolean isCreateRepoStorageElement() {
        return createRepoStorageElement;
    }

    /**
     * The share path is shown only while the file-system source is chosen.
     */
    public boolean isRenderSharePath() {
        return createRepoFileSystem;
    }

    public void setLunMessageBean(LunSelectorMessageBean lunMessageBean) {
        this.lunMessageBean = lunMessageBean;
    }

    public LunSelectorMessageBean getLunMessageBean() {
        return lunMessageBean;
    }

    /**
     * The constant STORAGE_REPOSITORY value, which setTarget passes to the LUN selector message
     * bean.
     */
    public String getSelectorType() {
        return StorageSelectorBean.SelectorType.STORAGE_REPOSITORY.getValue();
    }

    /**
     * Checks and sets the flag for operator privilege as needed by the UI.
     * Called each time the target is set.
     */
    public void checkAndSetOperatorPrivilege() {
        // With a null target nothing runs and hasOperatorPriv keeps its value. Each of the three
        // caught errors is only logged, so the flag stays false unless an earlier check succeeded.
        if (target != null) {
            Connection conn = null;
            try {
                conn =
                        EMExecutionContext.getExecutionContext().getConnection();
                PrivilegeType[] priv = new PrivilegeType[1];
                priv[0] = PrivilegeType.OPERATOR_TARGET;
                // Fully qualified because the imported VtServiceUtil is a different class with the
                // same simple name. This checks the OPERATOR_TARGET privilege on the target as an
                // oracle_vm_manager.
                hasOperatorPriv =
                        oracle.sysman.vt.service.common.util.VtServiceUtil.privilegeCheck(target,
                                                                                          "oracle_vm_manager",
                                                                                          priv,
                                                                                          conn);
            } catch (SQLException sqle) {
                logger.warning("Unable to get connection from EMExecutionContext to check for privilege",
                               sqle);
            } catch (InvalidTargetException ite) {
                logger.warning("Cannot check privilege. Target " + target +
                               " (" + "oracle_vm_manager" +
                               ") is not valid.", ite);
            } catch (VirtualizationException ve) {
                logger.warning("Error while checking privilege for target " +
                                            target + " (" +
                                            "oracle_vm_manager" + ")",
                                            ve);
            } finally {
                try {
                    if (conn != null) {
                        conn.close();
                    }
                } catch (Exception e) {
                    logger.warning("error closing connection");
                }
            }
        }
    }

    public boolean getHasOperatorPrivilege() {
        return hasOperatorPriv;
    }

    public void setCreatePopup(RichPopup createPopup) {
        this.createPopup = createPopup;
    }

    public RichPopup getCreatePopup() {
        return createPopup;
    }

    public void setChangeOwnership(boolean changeOwnership) {
        this.changeOwnership = changeOwnership;
    }

    public boolean isChangeOwnership() {
        return changeOwnership;
    }

    public RepositoryExport getSelectedExport() {
        return selectedExport;
    }

    public void setExportOptions(String exportOptions) {
        this.exportOptions = exportOptions;
    }

    /**
     * Returns the user's edited options once they have been set, and otherwise the options of the
     * selected export. Setting the options back to null brings the fallback back.
     */
    public String getExportOptions() {
        if (this.exportOptions == null) {
            return selectedExport.getOptions();
        }

        return this.exportOptions;
    }

    /**
     * Export is allowed only for a LOCAL repository, and only when both ovmGt311 and gt121030 are
     * set. For example, an NFS repository is disabled whatever the versions are.
     */
    public boolean isDisableRepositoryExport() {
        // check ovm manager and server versions are at least 3.1.1 and 12.1.0.3
        if (selectedRepository.getFileSystem().getFileSystemType().equals(FileSystemType.LOCAL)) {
            if (ovmGt311 && gt121030) {
                return false;
            }
        }

        return true;
    }

    /**
     * The pool field is shown for LOCAL repositories only.
     */
    public boolean isDisplayRepositoryPool() {
        if (selectedRepository.getFileSystem().getFileSystemType().equals(FileSystemType.LOCAL)) {
            return true;
        }

        return false;
    }

    /**
     * The selector is enabled only when both version flags hold and the repository is either owned
     * by you, or not owned by another and changeOwnership is checked. When isOwnedByOther is true
     * the selector stays disabled even with changeOwnership set.
     */
    public boolean isDisableRepositoryPoolSelector() {
        // check ovm manager and server versions are at least 3.2.1 and 12.1.0.5
        if (ovmGt321 && gt121050) {
            if (selectedRepository.isOwnedByYou()) {
                return false;
            } else if (!selectedRepository.isOwnedByOther() &&
                       changeOwnership) {
                return false;
            }

            return true;
        }

        return true;
    }

    public boolean getIsEmptyExports() {
        return getSelectedExport() == null;
    }

    public void setAssociatedServers(List<Server> associatedServers) {
        this.associatedServers = associatedServers;
    }

    public List<Server> getAssociatedServers() {
        return this.associatedServers;
    }

    /**
     * Auto refresh needs both the 3.2.1 manager flag and the 12.1.0.4.0 plugin flag.
     */
    public boolean isAutoRefreshSupported() {
        return ovmGt321 && gt121040;
    }

    public void setAutoRefreshBean(AutoRefreshBean autoRefreshBean) {
        this.autoRefreshBean = autoRefreshBean;
    }

    public AutoRefreshBean getAutoRefreshBean() {
        return this.autoRefreshBean;
    }
    
    public void setPeriodicJobMgr(PeriodicJobManager periodicJobMgr)
    {
        this.periodicJobMgr = periodicJobMgr;
     }
    
    public PeriodicJobManager getPeriodicJobMgr()
    {
       return this.periodicJobMgr;
    }

    /**
     * Stores the argument as deleteAsmTemplatesSelected, which isDisableDeleteDisks reads.
     */
    public void setDeleteAsmTemplatesSelected(boolean disableDeleteAsmTemplates) {
        this.deleteAsmTemplatesSelected = disableDeleteAsmTemplates;
    }

    public void setDeleteAsmDisksSelected(boolean deleteAsmDisksSelected) {
        this.deleteAsmDisksSelected = deleteAsmDisksSelected;
    }

    public boolean isDeleteAsmDisksSelected() {
        return this.deleteAsmDisksSelected;
    }

    public void setDisableDeleteDisks(boolean disableDeleteDisks) {
        this.disableDeleteDisks = disableDeleteDisks;
    }

    /**
     * Recomputes the stored flag on every read as the negation of deleteAsmTemplatesSelected, so a
     * value given to setDisableDeleteDisks lasts only until the next read. Disk deletion is
     * therefore offered only while templates are also marked for deletion.
     */
    public boolean isDisableDeleteDisks() {
        if (deleteAsmTemplatesSelected) {
            setDisableDeleteDisks(false);
        } else {
            setDisableDeleteDisks(true);
        }
        
        return this.disableDeleteDisks;
    }

    public void setDeleteAseemblyForm(RichPanelFormLayout deleteAseemblyForm) {
        this.deleteAseemblyForm = deleteAseemblyForm;
    }

    public RichPanelFormLayout getDeleteAseemblyForm() {
        return deleteAseemblyForm;
    }

    public void setSelectedCreateRepositoryServerPoolUuid(String selectedCreateRepositoryServerPoolUuid) {
        this.selectedCreateRepositoryServerPoolUuid =
                selectedCreateRepositoryServerPoolUuid;
    }

    public String getSelectedCreateRepositoryServerPoolUuid() {
        return selectedCreateRepositoryServerPoolUuid;
    }

    public VtStorageRepositoryManager getProxy() {
        return proxy;
    }

    public List<Server> getSelectedServers() {
        return selectedServers;
    }

    public List<Server> getRegisteredServers() {
        return registeredServers;
    }

    public List<SelectItem> getAllServers() {
        return allServers;
    }

    public List<ServerPool> getSelectedServerPools() {
        return selectedServerPools;
    }

    public List<SelectItem> getAllServerPools() {
        return allServerPools;
    }

    public String getCurrentRowUuid() {
        return currentRowUuid;
    }

    public List<Server> getSelectedPresentedServers() {
        return selectedPresentedServers;
    }

    public List<Server> getSelectedAssociatedServers() {
        return selectedAssociatedServers;
    }

    public boolean isGt121020() {
        return gt121020;
    }

    public boolean isGt121030() {
        return gt121030;
    }

    public boolean isGt121040() {
        return gt121040;
    }

    public boolean isOvmGt321() {
        return ovmGt321;
    }

    public boolean isOvmGt311() {
        return ovmGt311;
    }

    /**
     * Check if the OVM Manager version is >= 3.4.1
     * 
     * @return true if the OVM Manager version is >= 3.4.1
     */
    public boolean isOvmGt341() {
        return ovmGt341;
    }

    public void setRegisteredServers(List<Server> registeredServers) {
        this.registeredServers = registeredServers;
    }

    public void setAllServers(List<SelectItem> allServers) {
        this.allServers = allServers;
    }

    public void setSelectedServerPools(List<ServerPool> selectedServerPools) {
        this.selectedServerPools = selectedServerPools;
    }

    public void setAllServerPools(List<SelectItem> allServerPools) {
        this.allServerPools = allServerPools;
    }

    public void setSelectedServers(List<Server> selectedServers) {
        this.selectedServers = selectedServers;
    }

    public void setSelectedExport(RepositoryExport selectedExport) {
        this.selectedExport = selectedExport;
    }

    public void setSelectedAssociatedServers(List<Server> selectedAssociatedServers) {
        this.selectedAssociatedServers = selectedAssociatedServers;
    }

    public void setServerSelectorParams(SelectorParams serverSelectorParam) {
        this.serverSelectorParam = serverSelectorParam;
    }

    public void setSelectedPresentedServers(List<Server> selectedPresentedServers) {
        this.selectedPresentedServers = selectedPresentedServers;
    }

    public void setSelectedEditRepositoryServerPoolUuid(String selectedEditRepositoryServerPoolUuid) {
        this.selectedEditRepositoryServerPoolUuid =
                selectedEditRepositoryServerPoolUuid;
    }

    public String getSelectedEditRepositoryServerPoolUuid() {
        return selectedEditRepositoryServerPoolUuid;
    }

    public void setSelectedEditRepositoryServerPoolName(String selectedEditRepositoryServerPoolName) {
        this.selectedEditRepositoryServerPoolName =
                selectedEditRepositoryServerPoolName;
    }

    public String getSelectedEditRepositoryServerPoolName() {
        return selectedEditRepositoryServerPoolName;
    }

    /**
     * Editing the name needs a repository that is both owned by you and presented; any other
     * combination disables it.
     */
    public boolean isDisableEditRepositoryName() {
        if (selectedRepository.isOwnedByYou() && selectedRepository.isPresented()) {
            return false;
        }

        return true;
    }

    public void setSelectedServerNamesForPresent(List<String> selectedServerNamesForPresent) {
        this.selectedServerNamesForPresent = selectedServerNamesForPresent;
    }

    public boolean isDeleteAsmTemplatesSelected() {
        return deleteAsmTemplatesSelected;
    }

    public void setTable1(RichTable table1) {
        this.table1 = table1;
    }

    public RichTable getTable1() {
        return table1;
    }

    /**
     * Starts true, so the OK button is disabled until a caller passes false.
     */
    public void setDisableOkBtn(boolean disableOkBtn) {
        this.disableOkBtn = disableOkBtn;
    }

    public boolean isDisableOkBtn() {
        return disableOkBtn;
    }

    public void setSelectedOvmEvents(List<OvmEvent> ovmEvents) {
        this.selectedOvmEvents = ovmEvents;
    }

    public List<OvmEvent> getSelectedOvmEvents() {
        return selectedOvmEvents;
    }

    public boolean isGt121050() {
        return gt121050;
    }

    /**
     * Holds the name typed in the edit dialog, separate from the selected repository's own name.
     */
    public void setEditRepoName(String name) {
        this.editRepoName = name;
    }

    public String getEditRepoName() {
        return editRepoName;
    }

    public void setEditRepoDescription(String description) {
        this.editRepoDescription = description;
    }

    public String getEditRepoDescription() {
        return editRepoDescription;
    }
}
