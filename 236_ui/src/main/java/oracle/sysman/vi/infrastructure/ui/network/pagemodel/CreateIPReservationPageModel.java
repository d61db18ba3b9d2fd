/*
 * Backs the IP reservation create/edit page: on construction it reads the target, target type,
 * edit mode and, when editing, the selected reservation from the inter-page message parameters,
 * then copies that reservation's fields into the page-bound properties. setup then builds a
 * virtualization context from the target, the execution-context connection and the target's
 * credential, uses it to load the IP pool names and, in create mode, the names of existing
 * reservations. Quota names come separately and lazily from getQuotas, which uses its own
 * connection and the preferred credential. Failures are logged and shown as error dialogs instead
 * of being thrown, which can leave the pool list or context null.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPPool;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IPReservationBean;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Page Model class for Create IP Reservation page
 */
public class CreateIPReservationPageModel {

    private String                   targetName;

    private String                   targetType;

    private boolean                  edit;

    private String                   name;

    private String                   ip;

    private String                   parentPool;

    private String                   description;

    private boolean                  permanent;

    private String                   quota;

    private List<String>             parentPools;

    private List<String>             quotas;

    private String                   editMode;

    private IPReservationBean        selectedIPReservation;

    private static final Logger      _logger            = Logger.getLogger(CreateIPReservationPageModel.class);

    /**
     * Connection taken from the execution context in setup and held for the virtualization
     * context; getQuotas does not use it.
     */
    private Connection               conn;

    private EMTarget                 nimbulaSiteTarget;

    private ViCredential             viCred;

    private VirtualizationContext    viContext;

    private NetworkManager           networkManager;

    // used to save exist ip reservation names
    private Set<String>              existNameSet;

    /**
     * Runs once after the bean is constructed; the editMode parameter must be present, because
     * equals is called on it directly.
     */
    @PostConstruct
    public void initializeData() {

        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

        // initialize data
        targetName = (String) ipmBean.getParams().get("target");
        targetType = (String) ipmBean.getParams().get("type");

        editMode = (String) ipmBean.getParams().get("editMode");
        // Created before setup runs, so it is non-null even when setup returns early or fails.
        existNameSet = new HashSet();

        // Only the exact value "edit" turns on edit mode; any other value, such as "create",
        // leaves the bean in create mode with empty fields.
        if (editMode.equals("edit")) {
            edit = true;
            // In edit mode a selectedIPReservation parameter is required. Name, description,
            // permanence, quota and pool are copied from it, but ip is not.
            selectedIPReservation = (IPReservationBean) ipmBean.getParams().get("selectedIPReservation");
            name = selectedIPReservation.getName();
            description = selectedIPReservation.getDescription();
            permanent = selectedIPReservation.isPermanent();
            quota = selectedIPReservation.getQuota();
            parentPool = selectedIPReservation.getPool();
        } else {
            edit = false;
        }

        // Must come after edit is decided, because setup reads isEdit to choose whether to collect
        // existing names.
        setup();
    }

    /**
     * Builds the service context and loads the lookup data. Any failure is reported with a dialog
     * and leaves whichever fields were not reached still unset.
     */
    private void setup() {
        try {

            // set up the virtualization context for site
            nimbulaSiteTarget = new EMTarget(targetName, targetType);

            conn = EMExecutionContext.getExecutionContext().getConnection();

            // A failed credential lookup is handled separately so the dialog can name the target.
            // Returning here leaves viContext, networkManager and parentPools null.
            try {
                // fetch credential object for the target
                viCred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
            } catch (Exception e) {
                String missCredentialMessage = UIUtils.getLocalizedMsg("CREDENTIALS_EMPTY_ERROR_DETAIL",
                        targetName);

                _logger.warning(missCredentialMessage);
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                        "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                        "CREDENTIALS_EMPTY_ERROR_DETAIL", "CREDENTIALS_EMPTY_ERROR_DETAIL",
                        new Object[] { targetName });
                return;
            }

            viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);

            // The manager is stored in a field so the page can reuse it through getNetworkManager.
            NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
            networkManager = factory.getNetworkManager();
            // get available IP pools
            List<IPPool> ippools = networkManager.getIPPools(viContext, null);

            // Only pool names are kept for the choice list, in the order the manager returns them.
            parentPools = new ArrayList();

            for (IPPool ippool : ippools) {
                parentPools.add(ippool.getName());
            }

            // In edit mode the reservation's own name already exists, so the set is skipped and
            // the name is not treated as taken.
            if (!isEdit()) {
                // get exist IP reservation names
                List<IPReservation> iprlist = networkManager.getIPReservations(viContext, null);

                for (IPReservation ipr : iprlist) {
                    existNameSet.add(ipr.getName());
                }
            }

        } catch (ViServiceException e) {
            // Both catch blocks log the cause and show the same generic initialization-failure
            // dialog.
            _logger.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                    "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "INITIALIZE_DATA_FAILURE",
                    "INITIALIZE_DATA_FAILURE_DETAIL");
        } catch (Exception e) {
            _logger.severe(e.getMessage(), e);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                    "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "INITIALIZE_DATA_FAILURE",
                    "INITIALIZE_DATA_FAILURE_DETAIL");
        }
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setParentPool(String parentPool) {
        this.parentPool = parentPool;
    }

    public String getParentPool() {
        return parentPool;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getQuota() {
        return quota;
    }

    public void setParentPools(List<String> parentPools) {
        this.parentPools = parentPools;
    }

    public List<String> getParentPools() {
        return parentPools;
    }

    public void setQuotas(List<String> quotas) {
        this.quotas = quotas;
    }

    public List<String> getQuotas() {
        // Quotas are loaded lazily on first access and then cached. After a failed fetch the list
        // stays null, so later calls retry.
        if (quotas == null) {
            // The empty list is assigned first so that a successful fetch with no quotas is still
            // cached as an empty, non-null list.
            quotas = new ArrayList<String>();

            // Uses the preferred credential rather than the target credential that setup fetched.
            ViCredential credential = ViCredential.getPreferredViCredentialObject();

            Connection conn = null;
            try {
                // If the connection cannot be obtained, conn stays null and the context below is
                // still built with it.
                EMSecurityContext.getSecurityContext();
                conn = EMSecurityContext.getConnection();
            } catch (SQLException e) {
                _logger.severe("Error getting SQL Connection", e);
            }

            // Built from the current getter values, so a target changed through the setters after
            // construction is honoured here.
            EMTarget nimbulaTarget = new EMTarget(getTargetName(), getTargetType());

            VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);

            TenancyManagerFactory factory = TenancyManagerFactory.getInstance();

            QuotaManager quotaManager = null;

            List<Quota> quotaList = new ArrayList<Quota>();
            try {
                // Only ViServiceException is caught below; any other exception from the manager
                // propagates to the caller.
                quotaManager = factory.getQuotaManager();
                // fetch the quotas
                quotaList = quotaManager.listAllQuotasForUser(context);

                for (Quota quota : quotaList) {
                    quotas.add(quota.getName());
                }
            } catch (ViServiceException e) {
                // A fetch failure is logged and not cached; an empty list is returned for this call.
                _logger.severe("Unable to fetch all the quotas for user", e);
                quotas = null;
                return new ArrayList<String>();
            }

        }

        // Returns the cached list on every call after the first successful fetch.
        return quotas;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEditMode(String editMode) {
        this.editMode = editMode;
    }

    public String getEditMode() {
        return editMode;
    }

    public void setSelectedIPReservation(IPReservationBean selectedIPReservation) {
        this.selectedIPReservation = selectedIPReservation;
    }

    public IPReservationBean getSelectedIPReservation() {
        return selectedIPReservation;
    }

    public void setViContext(VirtualizationContext viContext) {
        this.viContext = viContext;
    }

    public VirtualizationContext getViContext() {
        return viContext;
    }

    public void setNetworkManager(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    public void setExistNameSet(Set<String> existNameSet) {
        this.existNameSet = existNameSet;
    }

    /**
     * Exposes the name set so duplicate-name validation elsewhere can check a new reservation name
     * against it.
     */
    public Set<String> getExistNameSet() {
        return existNameSet;
    }

}
