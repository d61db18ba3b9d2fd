/*
 * Backs a guest VM live-migrate page. It resolves a shared page model when constructed, builds
 * target-selector parameters for choosing a destination server, writes the chosen server back into
 * the currently selected row, and packages the migration rows and navigation details into the
 * inter-page message bean. A table row selection sets the model's current VM data. The selector
 * builders, return listeners, revert listener and server-set getter all read that current data, so
 * a row must be selected before they run. Each selector builder stores its parameters in view
 * scope under "selectorParam" and returns the "selector" outcome. submitLiveMigrateJob then
 * gathers the running and stopped VM rows into one job submission.
 */
package oracle.sysman.vt.central.ui.target.gvm.view;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.SelectorParams;
import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.VTTargetSelectorTarget;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.region.view.GVMAdminOperationView;
import oracle.sysman.vt.central.ui.target.gvm.model.LiveMigratePageModel;
import oracle.sysman.vt.central.ui.target.gvm.model.ReposParamBean;
import oracle.sysman.vt.central.ui.target.gvm.pojo.LiveMigrateDataBean;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * State lives in two places: the page model resolved at construction, which nearly every method
 * dereferences, and the selector parameters, which each selector-opening method rebuilds from
 * scratch.
 */
public class LiveMigrateView
{
    /**
     * View scope is checked first under one key, then page flow scope under a different key. If
     * neither holds a model, the field stays null.
     */
    public LiveMigrateView()
    {
        AdfFacesContext adfctx = AdfFacesContext.getCurrentInstance();

        // The scoped value must be a LiveMigratePageModel or the cast throws ClassCastException.
        liveMigratePageModel =
                (LiveMigratePageModel) adfctx.getViewScope().get(
                        "vt_central_liveMigratePageModel");

        // fall back to the local live migrate page model
        if (liveMigratePageModel == null)
        {
            liveMigratePageModel =
                    (LiveMigratePageModel) adfctx.getPageFlowScope().get(
                            "vt_central_liveMigrateLocalPageModel");
        }

    }

    /**
     * Java runs field initializers before the constructor body, so this "= null" cannot overwrite
     * the model the constructor assigns.
     */
    private LiveMigratePageModel liveMigratePageModel = null;
    private static final String PAGE_TEMPLATE_ID = "emT:";
    /**
     * Concatenates to "emT:gvmDetailPanel", a component id qualified by the page template prefix.
     */
    protected static final String GVM_DETAIL_PANEL_ID = PAGE_TEMPLATE_ID
            + "gvmDetailPanel";

    private Logger logger = Logger.getLogger(LiveMigrateView.class);
    /**
     * Replaced with a new instance by each selector-opening method. The setter lets the page bind
     * or replace it directly.
     */
    private SelectorParams selectorParam;

    /**
     * The pool and server type strings below serve as the selector's top target type and as the
     * return and disabled target type.
     */
    private static final String ORACLE_VM_SERVER_POOL =
            "oracle_vm_server_pool";
    private static final String ORACLE_VM_SERVER = "oracle_vm_server";

    public void setSelectorParam(SelectorParams s)
    {
        this.selectorParam = s;
    }

    public SelectorParams getSelectorParam()
    {
        return this.selectorParam;
    }

    /**
     * Only the first returned target is used, which matches the single-select setting made by the
     * selector builders. A null or empty return leaves the target server unchanged. Unlike
     * returnLocalListener, this does not reload repositories or set the target-server flag.
     */
    public void returnListener(ReturnEvent returnEvent)
    {
        if (returnEvent.getReturnValue() != null)
        {
            // Unchecked cast: the dialog's return value must be a List, or a ClassCastException is
            // thrown here.
            List<VTTargetSelectorTarget> list =
                    (List<VTTargetSelectorTarget>) returnEvent
                            .getReturnValue();
            if (null != list && list.size() > 0)
            {
                this.liveMigratePageModel.getCurrentGVMData()
                        .setTargetServerName(
                                (list.get(0)).getTargetName());
            }
        }

    }

    /**
     * Same as returnListener, but it also asks the model to reload repositories for the chosen
     * server and marks the row's target server as set.
     */
    public void returnLocalListener(ReturnEvent returnEvent)
    {
        if (returnEvent.getReturnValue() != null)
        {
            List<VTTargetSelectorTarget> list =
                    (List<VTTargetSelectorTarget>) returnEvent
                            .getReturnValue();
            if (null != list && list.size() > 0)
            {
                this.liveMigratePageModel.getCurrentGVMData()
                        .setTargetServerName(
                                (list.get(0)).getTargetName());
                this.liveMigratePageModel.repositoriesForServer();
                // This flag is what getIsServerset reports, and revertToAutoListener clears it
                // again.
                this.liveMigratePageModel.getCurrentGVMData().setTargetServerSet(true);
            }
        }
    }

    /**
     * The selector is rooted at the current VM's parent server pool, returns only server targets
     * with single selection, and disables the servers the server manager reports as unfit for
     * migrating this VM. Parameter setup runs before the try, so an exception there is not turned
     * into the error dialog. Failures inside the try show INTERNAL_ERROR, are logged, and return
     * null, which keeps the current page.
     */
    public String listener()
    {
        String gvmname;

        this.selectorParam = new SelectorParams();
        this.selectorParam.setTopTargetName(this.liveMigratePageModel
                .getCurrentGVMData().getParentServerPoolName());
        this.selectorParam
                .setTopTargetType(LiveMigrateView.ORACLE_VM_SERVER_POOL);
        List<String> returnTargetTypes = new ArrayList<String>();
        returnTargetTypes.add(LiveMigrateView.ORACLE_VM_SERVER);
        this.selectorParam.setReturnTargetType(returnTargetTypes);
        this.selectorParam.setSingleSelect(true);

        List<VTTargetSelectorTarget> disabledList = null;
        List<Server> servers = null;

        gvmname = this.liveMigratePageModel.getCurrentGVMData()
                .getGuestvmName();
        try
        {

            final EMExecutionContext eCtx =
                    EMExecutionContext.getExecutionContext();
            final Connection conn = eCtx.getConnection();
            final String emUser = eCtx.getEMUser();
            final Locale locale = eCtx.getLocale();
            // Installs the virtualization context from the current execution context, then an OMS
            // read context keyed on the guest VM name and type, before the server manager is
            // queried.
            VirtualizationContext.setContext(conn, emUser, locale);
            EMOVMIntegrationContext.setOMSReadContext(gvmname, "oracle_vm_guest");

            ServerManagerFactory serverFactory =
                    ServerManagerFactory.getInstance();
            ServerManager serverMgr = serverFactory.getServerManager();
            servers = serverMgr.getUnFitServersForVMMigrate(gvmname);

            // When servers is null, no disabled targets are set at all. An empty result sets an
            // empty list. Example: unfit servers with display names A and B yield two disabled
            // entries, both of type oracle_vm_server.
            disabledList = new ArrayList<VTTargetSelectorTarget>();
            String currentVSName;
            if (servers != null)
            {
                for (Server server : servers)
                {
                    // Each unfit server's display name becomes the disabled target's name.
                    currentVSName = server.getDisplayName();
                    VTTargetSelectorTarget currentVS =
                            new VTTargetSelectorTarget();
                    currentVS.setTargetName(currentVSName);
                    currentVS.setTargetType(LiveMigrateView.ORACLE_VM_SERVER);
                    disabledList.add(currentVS);
                }
                this.selectorParam.setDisabledTargets(disabledList);
            }

            final AdfFacesContext adfctx =
                    AdfFacesContext.getCurrentInstance();
            // The parameters are kept on this object and also published in view scope before the
            // "selector" outcome is returned.
            adfctx.getViewScope().put("selectorParam", this.selectorParam);
            return "selector";
        }
        catch (Exception e)
        {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    VtCentralUiUtil.getVtCentralUIRsc(), "INTERNAL_ERROR",
                    "INTERNAL_ERROR");
            this.logger.severe(e.getMessage(), e);
        }
        return null;

    }

    /**
     * Builds the same pool-rooted, single-select server selector as listener, but queries no
     * server manager. Only the VM's current server is disabled, since a local move must pick a
     * different host. All steps are inside the try, so any failure shows INTERNAL_ERROR and
     * returns null.
     */
    public String localListener()
    {

        String currentVSName;
        try
        {
            this.selectorParam = new SelectorParams();
            this.selectorParam.setTopTargetName(this.liveMigratePageModel
                    .getCurrentGVMData().getParentServerPoolName());
            this.selectorParam
                    .setTopTargetType(LiveMigrateView.ORACLE_VM_SERVER_POOL);
            final List<String> returnTargetTypes = new ArrayList<String>();
            returnTargetTypes.add(LiveMigrateView.ORACLE_VM_SERVER);
            this.selectorParam.setReturnTargetType(returnTargetTypes);
            this.selectorParam.setSingleSelect(true);

            List<VTTargetSelectorTarget> disabledList = null;

            disabledList = new ArrayList<VTTargetSelectorTarget>();
            // If the current server name is null, the single disabled entry carries a null name.
            currentVSName = this.liveMigratePageModel.getCurrentGVMData()
                    .getCurrentServerName();

            VTTargetSelectorTarget currentVS = new VTTargetSelectorTarget();
            currentVS.setTargetName(currentVSName);
            currentVS.setTargetType(LiveMigrateView.ORACLE_VM_SERVER);
            disabledList.add(currentVS);

            this.selectorParam.setDisabledTargets(disabledList);

            final AdfFacesContext adfctx =
                    AdfFacesContext.getCurrentInstance();
            adfctx.getViewScope().put("selectorParam", this.selectorParam);
            return "selector";

        }
        catch (Exception e)
        {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    VtCentralUiUtil.getVtCentralUIRsc(), "INTERNAL_ERROR",
                    "INTERNAL_ERROR");
            this.logger.severe(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Builds the selector for a stopped VM. The tree root depends on whether the VM still records
     * a current server. Unfit servers are disabled as in listener.
     */
    public String popupTargetServersForStoppedGvm()
    {
        final LiveMigrateDataBean currentData =
                this.liveMigratePageModel.getCurrentGVMData();

        this.selectorParam = new SelectorParams();
        final String poolName = currentData.getParentServerPoolName();
        final String gvmName = currentData.getGuestvmName();

        final List<String> returnTargetTypes = new ArrayList<String>();
        returnTargetTypes.add(LiveMigrateView.ORACLE_VM_SERVER);
        this.selectorParam.setReturnTargetType(returnTargetTypes);
        this.selectorParam.setSingleSelect(true);

        final String previousServerName =
                currentData.getCurrentServerName();
        // Example: with current server "s1" in pool "p1", the selector is rooted at pool "p1".
        // With no current server, it is rooted at the VM's parent manager, using type
        // oracle_vm_manager.
        if (previousServerName != null)
        {
            this.selectorParam.setTopTargetName(poolName);
            this.selectorParam
                    .setTopTargetType(LiveMigrateView.ORACLE_VM_SERVER_POOL);
        }
        else
        {
            this.selectorParam.setTopTargetName(currentData
                    .getParentOvmMgrName());
            this.selectorParam.setTopTargetType("oracle_vm_manager");
        }

        try
        {
            final EMExecutionContext eCtx =
                    EMExecutionContext.getExecutionContext();
            final Connection conn = eCtx.getConnection();
            final String emUser = eCtx.getEMUser();
            final Locale locale = eCtx.getLocale();
            VirtualizationContext.setContext(conn, emUser, locale);
            // Unlike listener, the read context is keyed on the parent VM manager rather than on
            // the guest VM.
            EMOVMIntegrationContext.setOMSReadContext(currentData
                    .getParentOvmMgrName(), "oracle_vm_manager");

            List<VTTargetSelectorTarget> disabledList = null;
            ServerManagerFactory serverFactory =
                    ServerManagerFactory.getInstance();
            ServerManager serverMgr = serverFactory.getServerManager();
            List<Server> servers = null;

            servers = serverMgr.getUnFitServersForVMMigrate(gvmName);

            disabledList = new ArrayList<VTTargetSelectorTarget>();
            String currentVSName;
            if (servers != null)
            {
                for (Server server : servers)
                {
                    currentVSName = server.getDisplayName();
                    VTTargetSelectorTarget currentVS =
                            new VTTargetSelectorTarget();
                    currentVS.setTargetName(currentVSName);
                    currentVS.setTargetType(LiveMigrateView.ORACLE_VM_SERVER);
                    disabledList.add(currentVS);
                }
                this.selectorParam.setDisabledTargets(disabledList);
            }

            final AdfFacesContext adfctx =
                    AdfFacesContext.getCurrentInstance();
            adfctx.getViewScope().put("selectorParam", this.selectorParam);

            return "selector";
        }
        catch (Exception e)
        {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    VtCentralUiUtil.getVtCentralUIRsc(), "INTERNAL_ERROR",
                    "INTERNAL_ERROR");
            this.logger.severe(e.getMessage(), e);
        }

        return null;
    }

    /**
     * Fixed outcome passed to the job confirmation data as the place to go after the job dialog.
     */
    private String getReturnOutCome()
    {
        return "navigateToLogicalActivity";
    }

    /**
     * Returns the job-confirmation dialog outcome on success and null on any validation or
     * submission failure, which keeps the user on the page. The up and down lists are merged into
     * one parameter list, the action and context target are added, and the submit is delegated to
     * GVMAdminOperationView. The confirmation data is built only after that submit succeeds.
     */
    public String submitLiveMigrateJob()
    {
        String retAction = "dialog:goto_vt-job-confirm";

        // Target checks run only in local mode with a non-empty list of running VMs. In other
        // modes, rows without a server or repository pass through unchecked.
        if (this.liveMigratePageModel.getLocalMigrate()
                && this.liveMigratePageModel.getUpGvmBeans() != null
                && !this.liveMigratePageModel.getUpGvmBeans().isEmpty())
        {
            for (LiveMigrateDataBean upVm : liveMigratePageModel
                    .getUpGvmBeans())
            {
                // The server is checked before the repository, so a row missing both reports only
                // the server error. The first failing row stops the loop.
                if (upVm.getTargetServerName() == null)
                {
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                            VtCentralUiUtil.getVtCentralUIRsc(),
                            "VT_GVM_OPERATION_ERROR_SERVER",
                            "VT_GVM_OPERATION_ERROR_SERVER");
                    return null;
                }
                if (upVm.getTargetRepoUuid() == null)
                {
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                            VtCentralUiUtil.getVtCentralUIRsc(),
                            "VT_GVM_OPERATION_ERROR_REPO",
                            "VT_GVM_OPERATION_ERROR_REPO");
                    return null;
                }

            }
        }

        try
        {

            // Running VMs are added before stopped ones. Example: two up rows and one down row
            // give a three-element list in that order. localMigrateChangeListener empties the down
            // list when local mode is switched on.
            final List<LiveMigrateDataBean> migrateGvms =
                    new ArrayList<LiveMigrateDataBean>();

            if (this.liveMigratePageModel.getUpGvmBeans() != null
                    && !this.liveMigratePageModel.getUpGvmBeans()
                            .isEmpty())
                migrateGvms.addAll(this.liveMigratePageModel
                        .getUpGvmBeans());

            if (this.liveMigratePageModel.getDownGvmBeans() != null
                    && !this.liveMigratePageModel.getDownGvmBeans()
                            .isEmpty())
                migrateGvms.addAll(this.liveMigratePageModel
                        .getDownGvmBeans());

            final InterPageMessageBean ipmBean =
                    InterPageMessageBean.getCurrentInstance();
            ipmBean.getParams().put("GUESTVM_LIVE_MIGRATE_DATA",
                    migrateGvms);
            ipmBean.getParams().put("SELECTED_ACTION",
                    VCAction.LIVE_MIGRATE_GUEST_VM);
            ipmBean.getParams().put(
                    "CONTEXT_TARGET_NAME",
                    this.liveMigratePageModel.getParentPageTargetName());

            ipmBean.getParams().put(
                    "CONTEXT_TARGET_TYPE",
                    this.liveMigratePageModel.getParentPageTargetType());
            GVMAdminOperationView opVIew = new GVMAdminOperationView();
            // A null result from submit ends the method with null, so no confirmation data is
            // built.
            if (opVIew.submit(liveMigratePageModel.getLocalMigrate()) == null)
            {
                return null;
            }

            // The job page URL comes from the operation view's job execution data, so this must
            // follow submit. The first constructor argument is passed as null.
            VtJobConfirmationData jobData =
                    new VtJobConfirmationData(null, getReturnOutCome(), ipmBean
                            .getParams(), VtCentralUiUtil.getJobPageUrl(opVIew
                            .getJobExecData(), false));

            // The confirmation data is stored in the same params map that it was given.
            ipmBean.getParams().put("jobConfirmDataInput", jobData);
        }
        catch (Exception e)
        {
            // On failure the summary and detail resource keys differ, and the method returns null.
            AdfUtil
                    .showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                            VtCentralUiUtil.getVtCentralUIRsc(),
                            "VT_GVM_OPERATION_ERROR_SUMMARY",
                            "VT_GVM_OPERATIOM_ERROR_DETAIL");
            this.logger.severe(e.getMessage(), e);
            return null;
        }

        return retAction;
    }

    /**
     * Returns true only when every running VM has at least one server fit for migration, and true
     * for an empty list. A query exception shows INTERNAL_ERROR, but servers stays null, so that
     * VM then also gets the no-server message and false is returned.
     */
    @SuppressWarnings("unused")
    private boolean validate()
    {
        for (LiveMigrateDataBean current : this.liveMigratePageModel
                .getUpGvmBeans())
        {
            ServerManagerFactory serverFactory =
                    ServerManagerFactory.getInstance();
            ServerManager serverMgr = serverFactory.getServerManager();
            List<Server> servers = null;
            String gvmname = current.getGuestvmName();
            try
            {
                servers = serverMgr.getFitServersForVMMigrate(gvmname);
            }
            catch (Exception e)
            {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                        VtCentralUiUtil.getVtCentralUIRsc(),
                        "INTERNAL_ERROR", "INTERNAL_ERROR");
            }
            if (servers == null || servers.size() <= 0)
            {
                // Example: for VM "vm1" with no fit servers, the message is formatted with { "vm1"
                // } and shown as both summary and detail.
                final String message =
                        VtCentralUiUtil
                                .getVtCentralUIMsg(
                                        "NO_AVALIABLE_SERVER_FOR_MIRGATE",
                                        new String[]
                                        { gvmname });
                AdfUtil.showMessageDialog(null,
                        AdfUtil.MESSAGE_TYPE.ERROR, message, message);
                return false;
            }
        }
        return true;
    }

    /**
     * A null new value does nothing. Otherwise the boolean is stored. When it is true, the
     * stopped-VM list is emptied, because local mode handles only running VMs. Navigation
     * parameters are refreshed from the parent page target either way.
     */
    public void localMigrateChangeListener(
            ValueChangeEvent valueChangeEvent)
    {
        if (valueChangeEvent.getNewValue() != null)
        {
            Boolean localmigrate = (Boolean) valueChangeEvent.getNewValue();
            liveMigratePageModel.setLocalMigrate(localmigrate);

            // empty the down list bean when local migrate is selected
            if (localmigrate)
            {
                List<LiveMigrateDataBean> downList =
                        liveMigratePageModel.getDownGvmBeans();
                // Removing a list from itself clears every element in place. The same, now empty,
                // list object is then set back on the model.
                downList.removeAll(downList);

                liveMigratePageModel.setDownGvmBeans(downList);
            }
            setNavDetails(this.liveMigratePageModel
                    .getParentPageTargetName(), this.liveMigratePageModel
                    .getParentPageTargetType(), this.liveMigratePageModel
                    .getTargetList(), this.liveMigratePageModel.getAction(),
                    this.liveMigratePageModel.getReturnOutcome());

        }
    }

    /**
     * The table's selected row data must be a LiveMigrateDataBean. It becomes the current VM data
     * read by the selector builders, return listeners, revert and getIsServerset.
     */
    public void selectCurrentRowHandler(SelectionEvent selectionEvent)
    {
        RichTable table = (RichTable) selectionEvent.getSource();
        LiveMigrateDataBean selectedRow =
                (LiveMigrateDataBean) table.getSelectedRowData();
        liveMigratePageModel.setCurrentGVMData(selectedRow);
    }

    /**
     * Navigation goes to the single selected target when exactly one target is present. With none,
     * or more than one, it falls back to the parent page target. Example: targets [vmA] produce
     * target vmA with vmA's type, while [vmA, vmB] produce the parent page's target.
     */
    public void submitButtonListener(ActionEvent actionEvent)
    {
        LiveMigratePageModel modelBean = this.liveMigratePageModel;

        final List<VTTarget> tList = modelBean.getTargetList();
        if (tList.size() > 1)
        {
            setNavDetails(modelBean.getParentPageTargetName(), modelBean
                    .getParentPageTargetType(), modelBean.getTargetList(),
                    modelBean.getAction(), modelBean.getReturnOutcome());
        }
        else if (tList.size() == 1)
        {
            setNavDetails(tList.get(0).getTargetName(), tList.get(0)
                    .getTargetType(), modelBean.getTargetList(), modelBean
                    .getAction(), modelBean.getReturnOutcome());

        }
        else
        {
            setNavDetails(modelBean.getParentPageTargetName(), modelBean
                    .getParentPageTargetType(), modelBean.getTargetList(),
                    modelBean.getAction(), modelBean.getReturnOutcome());
        }

    }

    /**
     * Cancel always navigates back to the parent page target, whatever the target list holds.
     */
    public void cancelButtonListener(ActionEvent actionEvent)
    {
        setNavDetails(this.liveMigratePageModel
                .getParentPageTargetName(), this.liveMigratePageModel
                .getParentPageTargetType(), this.liveMigratePageModel
                .getTargetList(), this.liveMigratePageModel.getAction(),
                this.liveMigratePageModel.getReturnOutcome());
    }

    /**
     * Writes six entries into the inter-page message bean, resolved here by the variable
     * "sdk_ipmbean". The activity type is always TARGET_HOME, and the target list, action and
     * return outcome ride along.
     */
    private void setNavDetails(String targetName, String targetType,
            List<VTTarget> targetList, VCAction action,
            String returnOutcome)
    {
        InterPageMessageBean ipmBean =
                (InterPageMessageBean) AdfUtil
                        .resolveVariable("sdk_ipmbean");
        ipmBean.getParams().put("type", targetType);
        ipmBean.getParams().put("target", targetName);
        ipmBean.getParams().put("sdk_navi_param_activity_type",
                "TARGET_HOME");
        ipmBean.getParams().put("SELECTED_TARGET", targetList);
        ipmBean.getParams().put("SELECTED_ACTION", action);
        ipmBean.getParams().put("returnOutcome", returnOutcome);
    }

    /**
     * Any exception from the dialog navigation is logged and shown as the job-confirmation
     * navigation error. It is not rethrown.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent)
    {
        try
        {
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        }
        catch (Exception ex)
        {
            this.logger.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    VtCentralUiUtil.getVtCentralUIRsc(),
                    "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                    "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }

    /**
     * Clears the current row's manual placement: the target server name, the repository UUID and
     * the repository list, and resets the server-set flag. An empty-string name or UUID is left as
     * it is, because only non-empty values are set to null.
     */
    public void revertToAutoListener(ActionEvent evn)
    {
        if (this.liveMigratePageModel.getCurrentGVMData() != null
                && this.liveMigratePageModel.getCurrentGVMData()
                        .getTargetServerName() != null
                && this.liveMigratePageModel.getCurrentGVMData()
                        .getTargetServerName().length() > 0)
        {
            this.liveMigratePageModel.getCurrentGVMData()
                    .setTargetServerName(null);
        }

        if (this.liveMigratePageModel.getCurrentGVMData() != null
                && this.liveMigratePageModel.getCurrentGVMData().getTargetRepoUuid() != null
                && this.liveMigratePageModel.getCurrentGVMData()
                        .getTargetRepoUuid().length() > 0)
        {
            this.liveMigratePageModel.getCurrentGVMData().setTargetRepoUuid(null);
        }
        if (this.liveMigratePageModel.getCurrentGVMData() != null
                && liveMigratePageModel.getCurrentGVMData().getAllRepos() != null 
                && !liveMigratePageModel.getCurrentGVMData().getAllRepos().isEmpty())
        {
            List<ReposParamBean> r =  this.liveMigratePageModel.getCurrentGVMData().getAllRepos();
            // Removing the list from itself empties it in place before the same object is set back
            // on the row.
            r.removeAll(r);
            this.liveMigratePageModel.getCurrentGVMData().setAllRepos(r);
        }
        this.liveMigratePageModel.getCurrentGVMData().setTargetServerSet(false);
    }

    /**
     * Reports the flag that returnLocalListener sets to true and revertToAutoListener resets to
     * false.
     */
    public boolean getIsServerset() {
        return this.liveMigratePageModel.getCurrentGVMData().getTargetServerSet();
    }

}
