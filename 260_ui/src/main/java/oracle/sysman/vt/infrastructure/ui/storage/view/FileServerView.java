/*
 * Backs the pages of a file server registration flow. It checks the fields held in a
 * page-flow-scoped FileServerPageModel, lets the user pick admin and refresh servers through a
 * target selector and two tables, and finally submits a creation job. On finish, data moves from
 * the model into a FileServer object, then into one of three job calls chosen by the model's
 * capability flags. Each prepare…TargetSelector call must run before its selector opens, since it
 * fills the shared targetSelectorUIBean field with a name filter; the matching return… call turns
 * the picked targets into Server entries. After a job is submitted, the job name, URL and
 * confirmation flag stay on this bean, and dialog data goes into the inter-page message bean for
 * the confirmation dialog, whose return jobConfirmationDialogListener handles.
 */
package oracle.sysman.vt.infrastructure.ui.storage.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServerType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.StorageView;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.storage.model.FileServerPageModel;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 *
 * Handles the page model and ADF events for the File Server Registration Flow
 *
 * Cases Handled:
 *    Create File Server Job Processing
 */
public class FileServerView {
    /**
     * Each failure path below logs at severe level as well as, not instead of, showing a message
     * to the user.
     */
    private static final Logger LOGGER = Logger.getLogger(StorageView.class);

    /**
     * Each prepare…TargetSelector call builds a new bean here, and getTargetSelectorUIBean exposes
     * it; the admin and refresh selectors share this one field, so it holds whichever selector was
     * prepared last.
     */
    private TargetSelectorUIBean targetSelectorUIBean;
    private ResourceBundle bundle = null;
    /**
     * jobName, jobUrl and showJobConfirmation are written only by doFinish after a job has been
     * created, and are read through the accessors near the end of the class.
     */
    private String jobName;
    private String jobUrl;
    private boolean showJobConfirmation;

    /**
     * The model bean name.
     */
    public static final String STORAGE_MODEL_KEY = "pageFlowScope.fileServerPageModel";

    /**
     * Default binding property constructor.
     */

    public FileServerView()
    {
        // The bundle is resolved once per instance, using the client locale current at
        // construction time.
        bundle = ResourceBundle.getBundle("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                NLSUtil.getClientLocale());
    }

    /**This method returns the model bean instance.*/
    private FileServerPageModel getFileServerPageModel()
    {
        // Resolves the EL expression in STORAGE_MODEL_KEY on every call, so every handler sees the
        // same page-flow-scoped model the pages bind to; only the selection, delete and prepare
        // paths read it without assuming it is set, and the selection and delete handlers check it
        // for null.
        return (FileServerPageModel)AdfUtil.resolveVariable( STORAGE_MODEL_KEY );
    }

    /**This method validates the file server name and access host before navigating to the next page*/
    public String doNext() {
        // The checks run in order and stop at the first failure, so a missing name is reported
        // even when the access host is also missing. A value made only of spaces passes, because
        // only null and the empty string are rejected.
        FileServerPageModel modelBean = this.getFileServerPageModel();

        // Validate File Server Name and Access Host
        if (modelBean.getFileServerName() == null || modelBean.getFileServerName().equals("")) {
            UIUtils.showErrorMessage(null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_FAILED_FILE_SERVER_NAME",
                    "MSG_FAILED_FILE_SERVER_NAME");
            // A null outcome does no navigation, so the current page is shown again with the
            // queued error message.
            return null;
        }

        if (modelBean.getAccessHost() == null || modelBean.getAccessHost().equals("")) {
            UIUtils.showErrorMessage(null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_FAILED_FILE_SERVER_ACCESS_HOST",
                    "MSG_FAILED_FILE_SERVER_ACCESS_HOST");
            return null;
        }

        // Both required fields are non-empty at this point; the returned string is the navigation
        // outcome for the next step of the flow.
        return "selectServers";
    }

    /**This method returns the outcome string for navigation*/
    public String doFinish() {
        // Admin servers are required only when the model reports the 121030 capability. For
        // example, with that flag true and no admin servers added, the user gets
        // MSG_FAILED_ADMIN_SERVERS_EMPTY and null is returned before any job is built.
        FileServerPageModel modelBean = this.getFileServerPageModel();
        // Validate advanced settings
        if (modelBean.isGreatOrEqual121030() &&
                (modelBean.getAdminServers() == null || modelBean.getAdminServers().isEmpty())) {
            UIUtils.showErrorMessage(null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_FAILED_ADMIN_SERVERS_EMPTY",
                    "MSG_FAILED_ADMIN_SERVERS_EMPTY");
            return null;
        }
        // Refresh servers are required only when uniform exports are supported and turned off. For
        // example, supported with uniform on and an empty list passes, while supported with
        // uniform off and an empty list fails here.
        if (modelBean.isUniformExportsSupported() &&
                (!modelBean.isUniformExports()) &&
                modelBean.getRefreshServers().isEmpty()) {
            UIUtils.showErrorMessage(null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_FAILED_UNIFORM_EXPORTS_REFRESH_SERVERS",
                    "MSG_FAILED_UNIFORM_EXPORTS_REFRESH_SERVERS");
            return null;
        }

        // Create Storage Job
        try {
            StorageManagerFactory.getInstance();
            StorageManager mgr = StorageManagerFactory.getStorageManager();
            // The FileServer from the manager serves as a carrier. It is filled from the model
            // below, then either passed whole or read back field by field for the job call.
            FileServer fileServer = mgr.getFileServer();

            fileServer.setStorageName(modelBean.getFileServerName());
            fileServer.setDescription(modelBean.getDescription());
            // Precondition: a storage plugin must already be chosen in the model, because its UUID
            // is read here directly.
            fileServer.setStoragePluginUUID(modelBean.getStoragePlugin().getUUID());
            fileServer.setAdminHostname(modelBean.getAdminHost());
            fileServer.setAdminUsername(modelBean.getAdminUsername());
            fileServer.setAdminPassword(modelBean.getAdminPassword());
            fileServer.setAccessHost(modelBean.getAccessHost());

            // Set Advanced Settings
            if (modelBean.isGreatOrEqual121030()) {
                // Only the UUIDs of the servers are passed on, in the order of getAdminServers(),
                // so the array built later lists them in that same order.
                List<String> adminServerUUIDs = new ArrayList<String>();
                for (Server s : modelBean.getAdminServers()) {
                    adminServerUUIDs.add(s.getUUID());
                }
                fileServer.setAdminServerUUIDs(adminServerUUIDs);
            }
            // The uniform-exports flag and the refresh UUIDs are set only when the feature is
            // supported; with uniform exports on, the refresh list is still copied, even when it
            // is empty.
            if (modelBean.isUniformExportsSupported()) {
                fileServer.setUniformExports(modelBean.isUniformExports());
                List<String> refreshServerUUIDs = new ArrayList<String>();
                for (Server s : modelBean.getRefreshServers()) {
                    refreshServerUUIDs.add(s.getUUID());
                }
                fileServer.setRefreshServerUUIDs(refreshServerUUIDs);
            }

            // Create job
            EMJobInfoBean jobInfo = null;
            // The job call is chosen by capability, and uniform exports take precedence. If
            // supported, the whole FileServer goes to createFileServerJob and carries admin UUIDs
            // too when 121030 holds. Otherwise, with 121030, the generic storage call gets the
            // admin UUIDs as its last argument; otherwise that argument is null. Example: uniform
            // unsupported, 121030 true, two admin servers gives an array of two UUIDs.
            if (modelBean.isUniformExportsSupported()) {
                jobInfo = mgr.createFileServerJob(modelBean.getOvmMgrName(), fileServer);
            } else if (modelBean.isGreatOrEqual121030()) {
                // This branch is reached only when isGreatOrEqual121030 is true, so
                // setAdminServerUUIDs has already run above and the list read back here is the one
                // just built.
                int adminSize = fileServer.getAdminServerUUIDs().size();
                String[] adminServers = new String[adminSize];
                for (int i = 0; i < adminSize; i++) {
                    adminServers[i] = (String) fileServer.getAdminServerUUIDs().get(i);
                }
                // The server type is the network file server type name, and the port is the
                // manager's default access port as a string; the five nulls fill parameters this
                // call leaves unset.
                jobInfo = mgr.createStorageServerJob(modelBean.getOvmMgrName(),
                        fileServer.getStorageName(),
                        fileServer.getDescription(),
                        fileServer.getAccessHost(),
                        fileServer.getAdminHostname(),
                        fileServer.getAdminUsername(),
                        fileServer.getAdminPassword(),
                        fileServer.getStoragePluginUUID(),
                        StorageServerType.NetworkFileServer.getName(),
                        String.valueOf(StorageManager.DEFAULT_ACCESS_PORT),
                        null, null, null, null, null, adminServers);
            } else {
                jobInfo = mgr.createStorageServerJob(modelBean.getOvmMgrName(),
                        fileServer.getStorageName(),
                        fileServer.getDescription(),
                        fileServer.getAccessHost(),
                        fileServer.getAdminHostname(),
                        fileServer.getAdminUsername(),
                        fileServer.getAdminPassword(),
                        fileServer.getStoragePluginUUID(),
                        StorageServerType.NetworkFileServer.getName(),
                        String.valueOf(StorageManager.DEFAULT_ACCESS_PORT),
                        null, null, null, null, null, null);
            }
            //////////////Tracing Job//////////////////////////
            jobName = jobInfo.getJobName();

            // The servlet context of the current Faces request is needed to build the job run page
            // URL, so this must run inside a JSF request.
            ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
            JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobInfo.getJobID()); // gets the job id that is passed in
            // The stored URL is the created URL without its first three characters; this local
            // shadows the field until the next line copies it over.
            String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);
            this.jobUrl = jobUrl;

            showJobConfirmation = true;

            // The confirmation data goes into the inter-page message bean before the dialog
            // outcome is returned, so the dialog opened by that outcome can find it.
            setupVtJobConfirmationDialogData(jobInfo);

            Connection conn = null;
            // The commit runs only after the job was created and the confirmation data was stored,
            // so a failed job submission never commits. A failed commit is logged, rolled back and
            // shown as an error, and the user stays on the page.
            try {
                conn = EMExecutionContext.getExecutionContext().getConnection();
                conn.commit();
            } catch (Exception ex) {
                LOGGER.severe(ex.getMessage(), ex);
                if ( null != conn ) {
                    try {
                        conn.rollback();
                    } catch ( Exception e ) {
                        LOGGER.severe(e.getMessage(), e);
                    }
                }
                UIUtils.showErrorMessage(null,
                        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "MSG_ERROR_SUMMARY",
                        "MSG_ERROR_MSG");
                return "";
            }

            // The dialog: prefix makes ADF open the navigation target as a dialog rather than
            // replacing the page.
            return "dialog:goto_vt-job-confirm";
        } catch (VirtualizationException e) {
            // Only VirtualizationException is caught here. The error is shown and the pending
            // transaction is rolled back, so nothing from the failed submission is committed.
            UIUtils.showErrorMessage(null,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "MSG_ERROR_SUMMARY",
                    "MSG_ERROR_MSG");
            LOGGER.severe(e.getMessage(), e);

            // Getting the connection and rolling it back each have their own handler, so a failure
            // in either one is only logged and the method still returns the empty outcome.
            Connection conn = null;
            try {
                conn = EMExecutionContext.getExecutionContext().getConnection();
                if (null != conn) {
                    try {
                        conn.rollback();
                    } catch (Exception ex) {
                        LOGGER.severe(ex.getMessage(), ex);
                    }
                }
            } catch (Exception ce) {
                LOGGER.severe(ce.getMessage(), ce);
            }
        }

        // Reached only from the VirtualizationException path; validation failures return null
        // earlier, and a successful submission returns the dialog outcome.
        return "";
    }

    /**
     * Dialog return listener for VtJobConfirmtaion dialog
     *
     * @param returnEvent
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        // The dialog's return value is its VtJobConfirmationData. OK sets the outcome to
        // exitToLogical, and CANCEL fills navigation parameters that point back at the OVM
        // manager. Any other action value changes nothing, but navigation still runs with the data
        // as it is.
        try {
            // get return value of job confirmation dialog
            VtJobConfirmationData jobData =
                    (VtJobConfirmationData) returnEvent.getReturnValue();
            if ("OK".equals(jobData.getDialogAction())) {
                jobData.setReturnOutcome("exitToLogical");
            } else if ("CANCEL".equals(jobData.getDialogAction()) && jobData != null) {
                // The navigation parameters name the oracle_vm_manager target type and the manager
                // name held in the model, with an empty activity type.
                jobData.getIpmBeanParams().put("type",
                        "oracle_vm_manager");
                jobData.getIpmBeanParams().put("target",
                        getFileServerPageModel().getOvmMgrName());
                jobData.getIpmBeanParams().put("sdk_navi_param_activity_type", "");
            }
            // navigate from the dialog accordingly
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        } catch (Exception ex) {
            // Any exception while reading the data or navigating is logged and shown as an error
            // dialog instead of reaching the framework.
            LOGGER.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    VtCentralUiUtil.getVtCentralUIRsc(),
                    "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                    "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }

    /**
     * Setup data for VtJobConfirmation dialog
     */
    public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean) {
        // get interpagemessage bean
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // The message text is looked up through UIUtils with the client locale at call time, not
        // from the bundle field.
        String msg =
                UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                        "CREATE_FILE_SERVER_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null, AdfUtil.getClientLocale());
        // The arguments are the localized message, the return outcome (always exitToLogical from
        // getReturnOutcome), the message bean's parameter map, and the job page URL found by job
        // name.
        VtJobConfirmationData jobData =
            new VtJobConfirmationData(msg,
                                      getReturnOutcome(),
                                      ipmBean.getParams(),
                                      VtCentralUiUtil.getJobPageUrlByJobName(jobInfoBean.getJobName(),
                                                                             false));

        // This is the key under which the data is stored in the message bean parameters, for the
        // dialog opened after doFinish returns.
        ipmBean.getParams().put("jobConfirmDataInput", jobData);
    }

    /**
     * get the return outcome
     */
    public String getReturnOutcome(){
        // A constant outcome, used as the initial return outcome of the confirmation data; the
        // listener sets the same value on OK.
        return "exitToLogical";
    }

    /**This method handle Admin Server table row selection*/
    public void handleSelectAdminServer(SelectionEvent selectionEvent) {
        // Row keys in the added and removed sets are cast to Integer and used as row indexes into
        // the event's table. Added rows are applied before removed ones, and the model's selected
        // list is kept in step with the table selection for the delete handler to use.
        FileServerPageModel modelBean = getFileServerPageModel();
        if (modelBean != null) {
            Iterator addedIter = selectionEvent.getAddedSet().iterator();
            Iterator removedIter = selectionEvent.getRemovedSet().iterator();
            RichTable table = (RichTable)selectionEvent.getComponent();

            while (addedIter.hasNext()) {
                Server server = (Server)table.getRowData(((Integer)addedIter.next()).intValue());
                modelBean.getSelectedAdminServers().add(server);
            }
            while (removedIter.hasNext()) {
                Server server = (Server)table.getRowData(((Integer)removedIter.next()).intValue());
                modelBean.getSelectedAdminServers().remove(server);
            }
            // Refreshing the toolbar lets controls that depend on the selection render again after
            // each change.
            AdfUtil.addPartialTarget(modelBean.getAdminServersTableToolbar());
        }
    }

    /**This method handle Refresh Server table row selection*/
    public void handleSelectRefreshServer(SelectionEvent selectionEvent) {
        // Works like handleSelectAdminServer, but for the refresh table, its selected list and its
        // toolbar.
        FileServerPageModel modelBean = getFileServerPageModel();
        if (modelBean != null) {
            Iterator addedIter = selectionEvent.getAddedSet().iterator();
            Iterator removedIter = selectionEvent.getRemovedSet().iterator();
            RichTable table = (RichTable)selectionEvent.getComponent();

            while (addedIter.hasNext()) {
                Server server = (Server)table.getRowData(((Integer)addedIter.next()).intValue());
                modelBean.getSelectedRefreshServers().add(server);
            }
            while (removedIter.hasNext()) {
                Server server = (Server)table.getRowData(((Integer)removedIter.next()).intValue());
                modelBean.getSelectedRefreshServers().remove(server);
            }
            AdfUtil.addPartialTarget(modelBean.getRefreshServersTableToolbar());
        }
    }

    /**This method handle delete Admin Server event*/
    public void handleDeleteAdminServerEvent(ActionEvent actionEvent) {
        // Matches each selected server against the admin list using equals and skips null entries
        // on either side. The break keeps one hit per selected server, though removeAll then
        // removes every element equal to a hit.
        FileServerPageModel modelBean = getFileServerPageModel();
        if ( modelBean != null )
        {
            List<Server> toDeletes = new ArrayList<Server>();

            for (Server toDelete : modelBean.getSelectedAdminServers()) {
                for (Server s : modelBean.getAdminServers()) {
                    if ((toDelete != null) && (s != null)) {
                        if (s.equals(toDelete)) {
                            toDeletes.add(s);
                            break;
                        }
                    }
                }
            }

            // Remove Admin Servers from selection
            modelBean.getAdminServers().removeAll(toDeletes);

            // Clear selection
            if (modelBean.getAdminServersTable() != null) {
                // Both the table's row keys and the model's selected list are cleared; otherwise
                // the removed rows would stay selected, and a second delete would act on stale
                // entries.
                if (modelBean.getAdminServersTable().getSelectedRowKeys() != null) {
                    modelBean.getAdminServersTable().getSelectedRowKeys().clear();
                }
                if (modelBean.getSelectedAdminServers() != null) {
                    modelBean.getSelectedAdminServers().clear();
                }
                if (modelBean.getAdminServerPanelCollection() != null) {
                    // Repaints the panel so the table shows the shortened list.
                    AdfUtil.addPartialTarget(modelBean.getAdminServerPanelCollection());
                }
            }
        }
    }

    /**This method handle delete Refresh Server event*/
    public void handleDeleteRefreshServerEvent(ActionEvent actionEvent) {
        // Works like the admin delete handler, but the refresh table, selected list and panel
        // collection are used without null checks, so they must already be bound when this runs.
        FileServerPageModel modelBean = getFileServerPageModel();
        if ( modelBean != null )
        {
            List<Server> toDeletes = new ArrayList<Server>();

            for (Server toDelete : modelBean.getSelectedRefreshServers()) {
                for (Server s : modelBean.getRefreshServers()) {
                    if ((toDelete != null) && (s != null)) {
                        if (s.equals(toDelete)) {
                            toDeletes.add(s);
                            break;
                        }
                    }
                }
            }

            // Remove Refresh Servers from selection
            modelBean.getRefreshServers().removeAll(toDeletes);

            // Clear selection
            modelBean.getRefreshServerTable().getSelectedRowKeys().clear();
            modelBean.getSelectedRefreshServers().clear();
            AdfUtil.addPartialTarget(modelBean.getRefreshServersPanelCollection());
        }
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobUrl(String jobUrl) {
        this.jobUrl = jobUrl;
    }

    public String getJobUrl() {
        return jobUrl;
    }

    public void setShowJobConfirmation(boolean showJobConfirmation) {
        this.showJobConfirmation = showJobConfirmation;
    }

    public boolean isShowJobConfirmation() {
        return showJobConfirmation;
    }

    /**
     *
     * inner class needed to create a filter for VS's
     *
     */
    class VSTargetFilter extends AbstractJavaTargetFilter {
        /**
         * Both maps are used only for key lookups; their values are ignored.
         */
        private Map availableServerList;
        private Map assignedServerList;

        public VSTargetFilter(Map availableServers, Map assignedServers) {
            availableServerList = availableServers;
            assignedServerList = assignedServers;
        }

        /**
         * This checks if the given target name is present in the availablServerList
         * but not in assignedServerList. If yes, then it is accepted to load in the Target Selector.
         * If target is not accepted, it is removed from the loading process.
         * @param target The target being evaluated
         */
        @Override
        public boolean accept(TargetSelectorTarget target) {
            // A target is accepted only if its name is a key of the available map and not of the
            // assigned map. Example: an owned server has hostname h1 and display name vs1, and vs1
            // is already assigned. Target vs1 is rejected, but target h1 is accepted, because
            // assigned keys are display names only.
            boolean rtnVal = false;
            if (availableServerList.containsKey(target.getTargetName()) &&
                    !assignedServerList.containsKey(target.getTargetName())) {
                rtnVal = true;
            }

            return rtnVal;
        }
    }

    /**
     *
     * Prepares the Target selector for Admin Servers
     *
     * @param e
     */
    public void prepareAdminServersTargetSelector(ActionEvent e){

        // Excluded names come from the model's current admin servers, and included names from the
        // servers the OVM manager owns. Both feed a VSTargetFilter limited to oracle_vm_server
        // targets, and the configured bean stays in the shared field.
        FileServerPageModel modelBean = getFileServerPageModel();

        targetSelectorUIBean = new TargetSelectorUIBean();
        // Multi-select, because the return handler adds every selected target.
        targetSelectorUIBean.setSingleSelect(false);

        //build list of already assigned servers
        Map selectedServers = new HashMap(); //is used to determine which servers to exclude
        for ( Server vs : modelBean.getAdminServers() )
        {
            // Keys are display names, so an admin server already listed excludes any target with
            // the same name.
            selectedServers.put(vs.getDisplayName(), "");
        }

        //Build list of owned servers
        Map availableServers = new HashMap(); //is used to determine which servers to include
        try
        {
            // The virtualization context must be set on this request's connection before the
            // ServerManager call below. A SQL failure stops preparation with a localized
            // EMSystemException, leaving the field holding a new bean with no filters.
            VirtualizationContext.setContext(
                    EMExecutionContext.getExecutionContext().getConnection(), "VT",
                    AdfUtil.getClientLocale());
        }
        catch (SQLException sqex)
        {
            LOGGER.severe(sqex.getMessage(), sqex);

            LocalizedMessage msgSummary =
                new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "MSG_ERROR_SUMMARY");
            LocalizedMessage msgDetails = new LocalizedMessage(
                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                "MSG_SQL_ERROR_MSG");
            throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, sqex);
        }

        try
        {
            ServerManagerFactory factry = ServerManagerFactory.getInstance();

            ServerManager mngr = factry.getServerManager();

            // Each owned server is registered under both its hostname and its display name, so a
            // target whose name matches either one passes the include check; a null list adds
            // nothing.
            List<Server> serverList = mngr.getOwnedServers(modelBean.getOvmMgrName());
            if (serverList != null && !serverList.isEmpty()) {
                for (Server s : serverList) {
                    if (!availableServers.containsKey(s.getHostname())) {
                        availableServers.put(s.getHostname(), "");
                    }
                    if (!availableServers.containsKey(s.getDisplayName())) {
                        availableServers.put(s.getDisplayName(), "");
                    }
                }
            }

        }
        catch (VirtualizationException cex)
        {
            // When the owned-server lookup fails before the loop, no names are added, so the
            // filter built below rejects every target.
            UIUtils.showErrorMessage(null,
                            "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                            "MSG_ERROR_SUMMARY",
                            "MSG_ERROR_MSG");
            LOGGER.severe(cex.getMessage(), cex);
        }

        //Create a filter for the required servers
        ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter> ();
        // The filter is set as a hidden filter, together with limiting both the searched and the
        // offered target types to oracle_vm_server.
        filters.add(new VSTargetFilter(availableServers, selectedServers));
        List<String> targetTypes = new ArrayList<String>();
        targetTypes.add("oracle_vm_server");

        //Update the filter, target type, and target types to choose from
        targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
        targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
        targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);

        //Set the Target Selector Parameters
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /**
     *
     * Handles the multiple targets returned from the Add button on the Target selector for
     * the Admin Service of any file server
     *
     * @param re
     */
    public void returnFromAdminServersTargetSelector(ReturnEvent re){

        // A null return value means the selector came back without a result, so the admin list
        // stays unchanged.
        FileServerPageModel modelBean = getFileServerPageModel();

        //Checks for returned target bean
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
        if (bean == null) {
            return;
        }

        //get list of selected targets
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();

        Server vsBean = null;
        //iterate through selected target list and set each target in a created server impl object
        if(null!=targets)
        {
            for (TargetSelectorTarget tgt : targets)
            {
                // A new ServerImpl is made for each target: the display name comes from the
                // target, the UUID from the OVMTargetUuid property of its target instance, and the
                // status from the target's current status code.
                vsBean = new ServerImpl();
                vsBean.setDisplayName(tgt.getTargetName());
                //obtaining uuid
                TargetManager targetManager = TargetManager.getInstance();
                // A missing TargetManager ends the whole loop; servers added in earlier iterations
                // stay in the list.
                if (targetManager == null)
                {
                    LOGGER.severe("Error getting target manager", new Object[0]);
                    return;
                }
                String uuid = null;
                TargetInstance tInst = null;
                try
                {

                    tInst =
                            targetManager.getTargetInstance(tgt.getTargetName(),
                                    tgt.getTargetType());
                    // If no target instance is found, reading its property throws, the catch below
                    // handles it, and that target is skipped.
                    uuid = tInst.getProperty("OVMTargetUuid");
                    vsBean.setUUID(uuid);
                    //Setting Status
                    if(tgt.getCurrentStatus() == 1)
                    {
                        // Status code mapping: 1 gives Running, 0 gives Stopped, and any other
                        // value gives Unknown.
                        vsBean.setStatus("Running");
                    } else if (tgt.getCurrentStatus() == 0)
                    {
                        vsBean.setStatus("Stopped");
                    } else
                    {
                        vsBean.setStatus("Unknown");
                    }
                } catch (Exception e) {
                    // A failure for one target shows one error message and skips that target, so
                    // it is never added; the remaining targets are still processed.
                    UIUtils.showErrorMessage(null,
                                             "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                             "MSG_ERROR_SUMMARY",
                                             "MSG_ERROR_MSG");
                    LOGGER.severe(e.getMessage(), e);
                    continue;
                }

                // There is no duplicate check here; repeats are kept out only by the exclusion
                // filter built in prepareAdminServersTargetSelector.
                modelBean.getAdminServers().add(vsBean);
            }
        }
    }

    /**
     *
     * Prepares the Target selector for Refresh Servers
     *
     * @param e
     */
    public void prepareRefreshServersTargetSelector(ActionEvent e){

        // Same steps as prepareAdminServersTargetSelector, but names already in the refresh list
        // are excluded, and the resulting bean replaces any admin selector setup in the shared
        // field.
        FileServerPageModel modelBean = getFileServerPageModel();

        targetSelectorUIBean = new TargetSelectorUIBean();
        targetSelectorUIBean.setSingleSelect(false);

        //build list of already assigned servers
        Map selectedServers = new HashMap(); //is used to determine which servers to exclude
        for ( Server vs : modelBean.getRefreshServers() )
        {
            selectedServers.put(vs.getDisplayName(), "" );
        }

        //Build list of owned servers
        Map availableServers = new HashMap(); //is used to determine which servers to include
        try
        {
            VirtualizationContext.setContext(
                    EMExecutionContext.getExecutionContext().getConnection(), "VT",
                    AdfUtil.getClientLocale());
        }
        catch (SQLException sqex)
        {
            LOGGER.severe(sqex.getMessage(), sqex);

            LocalizedMessage msgSummary =
                new LocalizedMessage("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "MSG_ERROR_SUMMARY");
            LocalizedMessage msgDetails = new LocalizedMessage(
                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                "MSG_SQL_ERROR_MSG");
            throw new EMSystemException(MessageType.ERROR, msgSummary, msgDetails, sqex);
        }

        try
        {
            ServerManagerFactory factry = ServerManagerFactory.getInstance();

            ServerManager mngr = factry.getServerManager();

            List<Server> serverList = mngr.getOwnedServers(modelBean.getOvmMgrName());
            if (serverList != null && !serverList.isEmpty()) {
                for (Server s : serverList) {
                    if (!availableServers.containsKey(s.getHostname())) {
                        availableServers.put(s.getHostname(), "");
                    }
                    if (!availableServers.containsKey(s.getDisplayName())) {
                        availableServers.put(s.getDisplayName(), "");
                    }
                }
            }

        }
        catch (VirtualizationException cex)
        {
            UIUtils.showErrorMessage(null,
                            "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                            "MSG_ERROR_SUMMARY",
                            "MSG_ERROR_MSG");
            LOGGER.severe(cex.getMessage(), cex);
        }

        //Create a filter for the required servers
        ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter> ();
        filters.add(new VSTargetFilter(availableServers, selectedServers));
        List<String> targetTypes = new ArrayList<String>();
        targetTypes.add("oracle_vm_server");

        //Update the filter, target type, and target types to choose from
        targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);
        targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
        targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);

        //Set the Target Selector Parameters
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /**
     *
     * Handles the multiple targets returned from the Add button on the Target selector for
     * the Refresh Service of any file server
     *
     * @param re
     */
    public void returnFromRefreshServersTargetSelector(ReturnEvent re){

        // Mirrors returnFromAdminServersTargetSelector: null return, status mapping and per-target
        // failure handling work the same way, but the servers go into the refresh list.
        FileServerPageModel modelBean = getFileServerPageModel();

        //Checks for returned target bean
        TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
        if (bean == null) {
            return;
        }

        //get list of selected targets
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();

        Server vsBean = null;
        //iterate through selected target list and set each target in a created server impl object
        if(null!=targets)
        {
            for (TargetSelectorTarget tgt : targets)
            {
                vsBean = new ServerImpl();
                vsBean.setDisplayName(tgt.getTargetName());
                //obtaining uuid
                TargetManager targetManager = TargetManager.getInstance();
                if (targetManager == null)
                {
                    // As in the admin handler, a missing TargetManager stops processing and keeps
                    // any servers already added to the refresh list.
                    LOGGER.severe("Error getting target manager", new Object[0]);
                    return;
                }
                String uuid = null;
                TargetInstance tInst = null;
                try
                {

                    tInst =
                            targetManager.getTargetInstance(tgt.getTargetName(),
                                    tgt.getTargetType());
                    uuid = tInst.getProperty("OVMTargetUuid");
                    vsBean.setUUID(uuid);
                    //Setting Status
                    if(tgt.getCurrentStatus() == 1)
                    {
                        vsBean.setStatus("Running");
                    } else if (tgt.getCurrentStatus() == 0)
                    {
                        vsBean.setStatus("Stopped");
                    } else
                    {
                        vsBean.setStatus("Unknown");
                    }
                } catch (Exception e) {
                    UIUtils.showErrorMessage(null,
                                             "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                             "MSG_ERROR_SUMMARY",
                                             "MSG_ERROR_MSG");
                    LOGGER.severe(e.getMessage(), e);
                    continue;
                }

                // Servers added here are the ones doFinish turns into refresh UUIDs when uniform
                // exports are supported.
                modelBean.getRefreshServers().add(vsBean);
            }
        }
    }

    /**
     * This sets the targetSelectorUIBean
     * @param targetSelectorUIBean
     */
    public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean) {
        // Replaces the shared bean; the next prepare…TargetSelector call overwrites it again.
        this.targetSelectorUIBean = targetSelectorUIBean;
    }

    /**
     * This returns the targetSelectorUIBean
     * @return targetSelectorUIBean
     */
    public TargetSelectorUIBean getTargetSelectorUIBean() {
        // Holds null until the first prepare or set call; afterwards it returns the bean with the
        // filters of whichever selector was prepared last.
        return targetSelectorUIBean;
    }
}
