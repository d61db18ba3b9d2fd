/*
 * Backs a four-stop wizard that builds a compute-site orchestration from an edited tree of object
 * plans and virtual machines, then submits it as a create or update request. Navigation goes
 * through processTrain and doNext, which run validateGeneralPageData and
 * validateConfigurationPageData before handing off to the base train bean; doSubmit then calls
 * createOrchestration or updateOrchestration. Both submit paths and getJsonDisplay rebuild the SDK
 * orchestration from the tree held in the page-flow-scoped model bean, through
 * createOrchestration(...) and createLaunchPlanMemberList, which can also save named credentials
 * and cache their GUIDs per view. Update mode is entered through setUpdateOrchestrationName, which
 * loads the existing orchestration as JSON; the plan source can also be an uploaded JSON file or a
 * saved software library plan.
 */
package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKey;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKeyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentInitMetadata;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.NISConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VMInstanceConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.VirtualNICConfiguration;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.RelationShip;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.LaunchPlan;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.LaunchPlanMemberData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.ObjectPlanConfigData;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationDeploymentConfigData;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.InfrastructureFamilyService;
import oracle.sysman.vi.iaas.pojo.service.OrchestrationService;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.home.network.NetworkInfo;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.Util;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.VserverConfiguration;
import oracle.sysman.vi.iaasconsole.ui.target.vserver.tables.ColAttrsString;
import oracle.sysman.vi.iaasconsole.ui.util.SwlibProvisionContextImpl;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.component.UIXSwitcher;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Holds per-wizard state between requests: the update-mode target, the request context and service
 * template, the chosen plan source, the credential GUID cache and the submit button binding that
 * disableSubmit toggles. The orchestration data itself lives in the page-flow-scoped model bean
 * returned by getModelBean, not in these fields.
 */
public class DeploymentTrainView extends AbstractTrainViewBean {

    /**
     * One-based stop numbers; processTrain compares them with loop indexes that start at
     * getCurrentStep and with the positions in its label map, so they must follow the stop order:
     * general, configuration, schedule, review.
     */
    private static final int GENERAL_STEP = 1;
    private static final int CONFIGURATION_STEP = 2;
    private static final int SCHED_STEP = 3;
    private static final int REVIEW_STEP = 4;

    /**
     * View IDs that doNext compares with the current view to choose which page's validation runs;
     * they must equal the task-flow view IDs exactly, or that page is passed without checks.
     */
    public static String ORCHESTRATION_GENERAL_PAGE_VIEW_ID = "/orchestration-deployment-task-flow/General";
    public static String ORCHESTRATION_CONFIG_PAGE_VIEW_ID = "/orchestration-deployment-task-flow/Configuration";
    public static String ORCHESTRATION_SCHED_PAGE_VIEW_ID = "/orchestration-deployment-task-flow/Sched";
    public static String ORCHESTRATION_REVIEW_PAGE_VIEW_ID = "/orchestration-deployment-task-flow/Review";

    /**
     * Bound file input; onSelectSavedDeployPlan clears its value when the user leaves the json
     * source, so the binding must be set before that listener fires.
     */
    private RichInputFile inputFile;
    private RichTable oplanConfigTableUI = null;

    private String jsonDisplay;

    /**
     * Result map of the last create or update request, exposed through getReqExecDetails.
     */
    private Map m_reqExecDetails;
    /**
     * Passed back through InterPageMessageBean under returnParamMap when update mode is cancelled
     * or submitted.
     */
    private Map returnParamMap;
    /**
     * Set through setRequestContext and forwarded to OrchestrationService on create and update.
     */
    private RequestContext requestContext = null;

    // Orchestration in update mode
    private String updateOrchestrationName = null;
    /**
     * Site part of the combined update name; together with updateOrchestrationName it rebuilds the
     * target name handed back on cancel and submit. updateModeSchedule keeps the existing
     * orchestration's schedule so createSchedule can reuse its start and stop values.
     */
    private String updateNimbulaSite = null;
    private boolean updateMode = false;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule updateModeSchedule;

    /**
     * Service template from the request details; setRequestContext reads its orch_plan
     * configuration value and first lookup characteristic to prefill the wizard.
     */
    private ServiceTemplate m_servTemplate = null;

    /**
     * True when the plan built from the tree differs from the stored JSON, or a new saved plan was
     * picked; doNext recomputes it after the configuration page and saveAsDeploymentPlan clears it
     * on success.
     */
    private boolean deployPlanChanged;
    
    /**
     * Current plan source choice; onSelectSavedDeployPlan handles the values none, json and
     * deployplan.
     */
    private String selSavedDeploymentPlan = "none";
    private DeploymentTrainViewModel trainModel;
    private EntitySelParam entitySelectorParam;
    private ComponentSummary selComponentSummary;
    private String selComponentDisplayName;
    private UIXSwitcher deployPlanSwitcher;
    private String orchesLabelName;

    /**
     * When true, generated SSH public key names use the fixed prefix Orchestration_Template
     * instead of the orchestration name, and validateConfigurationPageData skips the quota check.
     */
    private boolean isCustomSTFlow;
    
    /**
     * Set when a plan source (uploaded file, saved plan or a source switch) is chosen; makes
     * doSubmit run the general page validation again before creating.
     */
    private boolean validationRequired;
    
    /**
     * Must be bound before disableSubmit runs, since that method dereferences it without a null
     * check.
     */
    private RichCommandButton submitCommandButton;

    /**
     * Result flag of the last createOrchestration call, read by doSubmit right after the call.
     */
    private boolean createOrchestrationFailed;

    /**
     * GUIDs of named credentials this view has saved, keyed by credential kind, user and secret.
     * The plan is rebuilt on each getJsonDisplay read and on submit, and this cache keeps those
     * rebuilds from saving a new credential each time for the same values.
     */
    private Map<String, String> createdCredentialGuids = new HashMap<String, String>();

    private static final Logger LOGGER = Logger.getLogger(DeploymentTrainView.class);

    /**
     * Picks the first resource provider returned by ResourceProviderService as the default site;
     * with none returned the model's site is left as it was, and a lookup failure is only logged.
     */
    public DeploymentTrainView() {
        // Init Nimbula site
        try {
            List<IaaSResourceProvider> providers = ResourceProviderService.getResourceProviders();
            if (providers.size() > 0) {
                getModelBean().setNimbulaResourceProvider(new StringBuffer(providers.get(0).getName()));
            }
        } catch (Exception e) {
            LOGGER.severe("Exception while get Resource Provider", e);
        }
    }
    
    /**
     * Constructor for the custom service template flow; a null flag is treated as false, and
     * unlike the no-argument constructor it does not preset the site.
     */
    public DeploymentTrainView(Boolean isCustomSTFlow) {    	
        this.isCustomSTFlow = isCustomSTFlow != null ? isCustomSTFlow : false;
    }

    /**
     * Localized name of the page that launched the wizard.
     */
    public String getLaunchingPageName() {
        return Utils.getResourceString("CFW_REQUEST_NEW_SERVICE");
    }

    public Object getResult() {
        return null;
    }

    /**
     * Localized process name shown for this train.
     */
    public String getProcessName() {
        return Utils.getResourceString("NIMBULA_ORCHESTRATION_SERVICE_TEMPLATE");
    }

    /**
     * In update mode, hands the orchestration back to the calling page as a target. The name is
     * the site followed by the slash-led orchestration name, e.g. site1 plus /acme/user/orch gives
     * site1/acme/user/orch, which reverses the split done in
     * createUpdateOrchestrationConfiguration. In create mode nothing is passed.
     */
    public void processCancel(ActionEvent actionEvent) {
        if (updateMode) {
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            Map params = ipmBean.getParams();
            params.put("targetName", updateNimbulaSite + updateOrchestrationName);
            params.put("targetType", "oracle_nimbula_orchestration");
            params.put("returnParamMap", returnParamMap);
        }
    }

    /*
     * (non-Javadoc)
     * @see oracle.sysman.emSDK.view.train.AbstractTrainViewBean#doSubmit()
     */
    @Override
    public String doSubmit() {

        // Update mode sends the edited JSON and then passes the same target parameters as
        // processCancel; failures inside updateOrchestration are shown as dialogs and do not stop
        // the call to the base doSubmit below.
        if (updateMode) {
            updateOrchestration();

            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            Map params = ipmBean.getParams();
            params.put("targetName", updateNimbulaSite + updateOrchestrationName);
            params.put("targetType", "oracle_nimbula_orchestration");
            params.put("returnParamMap", returnParamMap);
        } else {
        	// A plan source chosen after the general page was passed, or a custom service
        	// template, has to go through the general checks again before creation; returning null
        	// keeps the user on the current page.
        	if ((validationRequired || getModelBean().isFromCustomServiceTemplate())  && !validateGeneralPageData()) {
        		return null;
        	}
            // createOrchestration reports failure only through this flag, so it is read right
            // after the call; a null return keeps the wizard open with the error dialog.
            createOrchestration();
            if (createOrchestrationFailed) {
                return null;
            }
        }

        // Reached after the update path, or after a create request that returned without an
        // exception.
        return super.doSubmit();
    }

    public void processSubmit(ActionEvent actionEvent) {
    }

    /**
     * Builds the deployment data from the train model and submits the create request; every
     * failure is shown as an error dialog rather than thrown, and doSubmit stops when it fails.
     */
    private void createOrchestration() {
        String message = null;
        // Set first so that every exception path below leaves the flag true; only the line after
        // the service call clears it.
        createOrchestrationFailed = true;
        try {
            trainModel = getModelBean();
            // Building the config data walks the whole tree and may save named credentials for
            // typed SSH keys and host passwords before anything is submitted.
            OrchestrationDeploymentConfigData orchestrationConfig = getOrchestrationDeploymentConfigData(trainModel.getNimbulaResourceProvider()
                    .toString(),trainModel.getInternalOrchestrationName().toString(), trainModel.getOrchesDesc(), trainModel.getOrchesTree(),
                    trainModel.getSchedule());

            // Only the site name is set on the provider object passed to the service.
            IaaSResourceProvider rp = new IaaSResourceProvider();
            rp.setName(getModelBean().getNimbulaResourceProvider().toString());
            // The schedule is passed both inside the config data, through createSchedule, and as
            // its own argument.
            m_reqExecDetails = OrchestrationService.createOrchestration(requestContext, orchestrationConfig, rp, trainModel.getSchedule());
            createOrchestrationFailed = false;

            message = Utils.getResourceString("DEPLOY_ORCHESTRATION_SUCCESS");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message,
                    /* advisor */true, /* ownerID */"emT:inlineMsgParentLayout");
        } catch (SQLException sqle) {
            LOGGER.severe("Error while getting connection.", sqle);

            // Each handler appends the exception message, when there is one, to the generic error
            // text; e.g. a cause of timeout gives the error text followed by a space and timeout.
            // A null or empty message leaves the text as it is.
            message = Utils.getResourceString("DEPLOY_ORCHESTRATION_ERROR");
            String errorCause = sqle.getMessage();
            if (errorCause != null && !errorCause.isEmpty()) {
                message += " " + errorCause;
            }
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                    "emT:inlineMsgParentLayout");

        } catch (RequestException re) {
            // Request submission failures are logged with their own text but shown with the same
            // message layout as the other errors.
            LOGGER.severe("Failed to submit the Oracle Compute Orchestration creation request", re);

            message = Utils.getResourceString("DEPLOY_ORCHESTRATION_ERROR");
            String errorCause = re.getMessage();
            if (errorCause != null && !errorCause.isEmpty()) {
                message += " " + errorCause;
            }
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                    "emT:inlineMsgParentLayout");
        } catch (Exception e) {
            // Any other failure, including a failed site GUID lookup, ends here.
            LOGGER.severe("Failed to deploy Oracle Compute Orchestration.", e);

            message = Utils.getResourceString("DEPLOY_ORCHESTRATION_ERROR");
            String errorCause = e.getMessage();
            if (errorCause != null && !errorCause.isEmpty()) {
                message += " " + errorCause;
            }
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                    "emT:inlineMsgParentLayout");
        }
    }

    /**
     * Registers the public key of one SSH configuration on the site under its configured key name,
     * or under <prefix>_<user>_pub_<nanoTime> when none is set, and writes the name returned by
     * the site back into the configuration. A null configuration or an empty public key does
     * nothing.
     */
    private void createSshKey(VirtualizationContext context, SshKeyConfiguration sshKeyConfig, String namePrefix) throws ViServiceException, EMCredentialException
    {
        if (sshKeyConfig == null) {
            return;
        }
        String sshKeyName = namePrefix + "_" + sshKeyConfig.getUsername();
        VmSshKeyManager mgr = VmSshKeyManagerFactory.instance().newVmSshKeyManager();
        String publicKey = null;
        // A stored credential reference takes precedence: the public key is read from that host
        // credential rather than from the key text in the configuration.
        if (sshKeyConfig.getCredentialReferenceGuid() != null) {
            publicKey = SdkViServiceUtil.getHostSshPublicKey(sshKeyConfig.getCredentialReferenceGuid());
        } else {
            publicKey = sshKeyConfig.getPublicKey();
        }
        // The key name stored back is the one the created key reports, which may differ from the
        // requested one.
        if (!SdkViServiceUtil.isEmpty(publicKey)) {
            String sshPubKeyName = sshKeyConfig.getPublicKeyName() == null ? sshKeyName + "_pub_" + System.nanoTime() : sshKeyConfig.getPublicKeyName();
            VmSshKey pubKey = mgr.createSshKey(context, sshPubKeyName, publicKey, false, sshKeyConfig.getUsername());
            sshKeyConfig.setPublicKeyName(pubKey.getName());
        }
    }

    /**
     * Rebuilds the config data from the tree to register each launch plan's root and oracle SSH
     * public keys on the site, then submits the JSON produced by getJsonDisplay rather than the
     * config object. Any failure is logged and shown as a dialog; doSubmit is not told.
     */
    private void updateOrchestration() {
        try {
            trainModel = getModelBean();

            OrchestrationDeploymentConfigData orchestrationConfig = getOrchestrationDeploymentConfigData(trainModel.getNimbulaResourceProvider()
                    .toString(), trainModel.getInternalOrchestrationName().toString(), trainModel.getOrchesDesc(), trainModel.getOrchesTree(),
                    trainModel.getSchedule());

            // Register the SSH public keys of each launch plan on the site
            VirtualizationContext context = Utils.getVirtualizationContext(getModelBean().getNimbulaResourceProvider().toString());

            // Key names are prefixed with the orchestration name, e.g. /acme/user/orch with user
            // root gives /acme/user/orch_root as the base name.
            List<ObjectPlanConfigData> opConfigs = orchestrationConfig.getOplans();

            for (ObjectPlanConfigData oPlan : opConfigs) {

                for (LaunchPlanMemberData lp : oPlan.<LaunchPlanMemberData> getMemberObjects()) {

                    // Launch plans without a default configuration register no keys; createSshKey
                    // itself skips a null key configuration.
                    if (lp.getDefaultCofiguration() != null) {

                        createSshKey(context, lp.getDefaultCofiguration().getRootSshKey(), orchestrationConfig.getName());
                        createSshKey(context, lp.getDefaultCofiguration().getOracleSshKey(), orchestrationConfig.getName());

                    }
                }
            }


            // getJsonDisplay rebuilds the orchestration again from the tree and re-enables the
            // submit button as a side effect.
            m_reqExecDetails = OrchestrationService.updateOrchestration(requestContext, getJsonDisplay(), trainModel.getInternalOrchestrationName()
                    .toString(), getModelBean().getNimbulaResourceProvider().toString(), trainModel.getSchedule());
            String message = Utils.getResourceString("ORCHESTRATION_UPDATE_CONFIRMATION");
            AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message);

        } catch (Exception e) {
            // Any exception, from key registration or the update request, ends here with the
            // generic update error text and no cause appended.
            LOGGER.severe("Failed to update orchestration.", e);
            String message = Utils.getResourceString("UPDATE_ORCHESTRATION_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                    "emT:inlineMsgParentLayout");
        }

    }

    /**
     * Build the Deployment Target from the Nimbula Resource Provider.
     * 
     * @param resourceProvider
     *            the Nimbula Resource Provider.
     * 
     * @return a DeploymentTarget of the Nimbula Resource Provider.
     * 
     * @throws SQLException
     * @throws InvalidEntityException
     * @throws ViServiceException
     */
    private DeploymentTarget getDeploymentTarget(String resourceProvider) throws SQLException, ViServiceException, InvalidEntityException {
        DeploymentTarget deploymentTarget;
        // The site is looked up as a target of the fixed type oracle_nimbula_site under the given
        // name.
        EMTarget nimbulaTarget = new EMTarget(resourceProvider, "oracle_nimbula_site");
        Connection mConnection = EMExecutionContext.getExecutionContext().getConnection();
        // The GUID is read on the execution context's connection; the resulting target carries
        // both the GUID and the site name.
        String emDestinationGuid = SdkViTargetUtil.getTargetGuid(nimbulaTarget.getName(), nimbulaTarget.getType(), mConnection);
        deploymentTarget = new DeploymentTarget(emDestinationGuid, resourceProvider,
                DeploymentTarget.TargetType.oracle_nimbula_site, null);
        return deploymentTarget;
    }

    /**
     * Build the EMAgentConfig from the preset parameters.
     * 
     * @return an EMAgentConfig object
     */
    private EMAgentConfig getEmAgentConfig() {
        // Each call returns a new object with the same fixed paths, port, timeout and run-as
        // template, so setters applied to one returned config do not reach another. %RUNAS% and
        // %COMMAND% are placeholders in the template.
        EMAgentConfig emAgentConfig;
        emAgentConfig = new EMAgentConfig(new Integer(226), "/opt/emagent", "/opt/emagent_instance",
                EMAgentConfig.DEFAULT_AGENT_PORT, null, null, null, null, "-enablePty -invPtrLoc /opt/oraInst.loc", null,
                new Integer(10),
                // run command as user %RUNAS%
                "/bin/su - %RUNAS% -c \"%COMMAND%\"", null, null);
        return emAgentConfig;
    }

    /**
     * Converts the UI tree into the SDK orchestration, then copies each object plan's label, type,
     * HA policy, lock flag and launch plan members into ObjectPlanConfigData, and wraps them with
     * a deployment target for the site, SCHEDULED status and the orchestration's schedule and
     * relationships. Throws when the site GUID cannot be looked up.
     */
    private OrchestrationDeploymentConfigData getOrchestrationDeploymentConfigData(String resourceProvider, String name, String desc,
            OrchesTree orchesTreeUi, Schedule schedule) throws Exception {
        // The site lookup runs first, so a missing site fails before any credential is saved while
        // building members.
        DeploymentTarget deploymentTarget = getDeploymentTarget(resourceProvider);
        // Build the EMAgentConfig
        getEmAgentConfig();

        oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration = createOrchestration(
                resourceProvider, name, desc, orchesTreeUi, schedule);

        // Object plans keep the order of orchestration.getOplans().
        List<ObjectPlanConfigData> listObjectPlanConfigData = new ArrayList<ObjectPlanConfigData>();
        for (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan objectPlan : orchestration
                .getOplans()) {
            ObjectPlanConfigData<LaunchPlanMemberData> objectPlanConfigData = new ObjectPlanConfigData<LaunchPlanMemberData>(
                    objectPlan.getLabel(), objectPlan.getObjectType(),
                    objectPlan.getHaPolicy(), objectPlan.isHaLocked());
            // Members are the LaunchPlanMemberData objects built by createLaunchPlanMemberList,
            // passed over as they are.
            objectPlanConfigData.setMemberObjects(objectPlan.<LaunchPlanMemberData> getObjects());
            listObjectPlanConfigData.add(objectPlanConfigData);
        }
        // Status is SCHEDULED for every new plan, and the relationship lock comes from the UI
        // orchestration.
        OrchestrationDeploymentConfigData orchestrationConfig = new OrchestrationDeploymentConfigData(new DeploymentInitMetadata(
                deploymentTarget, null), name, null, desc,
                oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType.SCHEDULED, null,
                null, orchestration.getSchedule(), orchestration.getRelationships(), orchestration.isRelationShipsLocked(),
                listObjectPlanConfigData, false, null, false);
        return orchestrationConfig;
    }

    /**
     * Generate and return the String representation of configuration details for a Nimbula orchestration.
     * 
     * @param name
     *            The name of the orchestration.
     * @param desc
     *            The description of the orchestration.
     * @param resourceProvider
     *            The site on which the orchestration will reside.
     * @return The XML representation of the orchestration deployment plan.
     */
    public String generateConfigXML(String resourceProvider, String name, String desc, OrchesTree orchesTreeUi,
            Schedule schedule) {

        // Any failure, including the site lookup, is logged and turned into a null return.
        try {

            OrchestrationDeploymentConfigData orchestrationConfig = getOrchestrationDeploymentConfigData(resourceProvider, name,
                    desc, orchesTreeUi, schedule);


            // Serializes the same config data that createOrchestration submits, so a saved plan
            // matches what would be deployed from the tree.
            return OrchestrationService.generateDeployPlanXml(orchestrationConfig);
        } catch (Exception e) {
            LOGGER.severe("Failed to generaye orchestration deployment plan.", e);
            return null;
        }

    }

    /**
     * Builds a SCHEDULED SDK orchestration from the tree: one LAUNCHPLAN object plan per UI oplan,
     * a schedule from createSchedule, and a DEPENDS relationship for each UI relationship. Nothing
     * is sent to the site here, but building members can save named credentials.
     */
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration createOrchestration(
            String resourceProvider, String name, String desc, OrchesTree orchesTreeUi, Schedule schedule) {

        oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration(
                name, null, desc, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType.SCHEDULED,
                null, null, null, null, null);

        // The UI tree must be present; it is dereferenced without a null check.
        Orchestration orchestrationUI = orchesTreeUi.getOrchestration();
        oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule orchestrationSchedule = createSchedule(orchestration, schedule);

        List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> relationshipList = createOplansRelationship(orchestrationUI);

        List<Object> launchPlanMemberDataList = new ArrayList<Object>();
        List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan> oplans = new ArrayList<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan>();

        // The HA label is matched against the localized resource strings: the default label gives
        // NONE, the active label gives ACTIVE, and any other text gives MONITOR.
        for (OrchesOplan oplan : orchestrationUI.getOplans()) {
        	oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType highAvail;
            if (oplan.getHighAvailability().equals(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_DEFAULT"))) {
                highAvail = oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType.NONE;
            } else if (oplan.getHighAvailability().equals(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_ACTIVE"))) {
                highAvail = oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType.ACTIVE;
            } else {
                highAvail = oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType.MONITOR;
            }

            // A fresh list is assigned per oplan, so object plans do not share a member list.
            launchPlanMemberDataList = createLaunchPlanMemberList(oplan, resourceProvider);
            oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan objectPlan = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan(
                    oplan.getDisplayName(),
                    oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.StatusType.SCHEDULED,
                    highAvail, oplan.isHighAvailabilityLocked(), oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.ObjectType.LAUNCHPLAN, launchPlanMemberDataList, null);
            oplans.add(objectPlan);
        }
        // Schedule, relationships, lock and oplans are set after the loop; the orchestration was
        // created with them null.
        orchestration.setSchedule(orchestrationSchedule);
        orchestration.setRelationships(relationshipList);
        orchestration.setRelationShipsLocked(orchestrationUI.isRelationShipsLocked());
        orchestration.setOplans(oplans);
        return orchestration;
    }

    /**
     * Each UI relationship becomes a DEPENDS relationship from its first oplan to its second; the
     * order of the source list is kept.
     */
    private List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> createOplansRelationship(
            Orchestration orchestration) {

        List<OplanRelationship> relationships = orchestration.getAllRelationships();
        List<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship> relationshipsConfig = new ArrayList<oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship>();
        for (OplanRelationship relationship : relationships) {
            oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship relationshipConfig = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship(
                    relationship.getFirstOplan(), relationship.getSecondOplan(),
                    oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Relationship.RelationshipType.DEPENDS);

            relationshipsConfig.add(relationshipConfig);
        }

        return relationshipsConfig;
    }

    /**
     * Turns one UI oplan into a single LaunchPlanMemberData: a default hardware configuration from
     * the oplan's common settings, one instance per VM with VM values overriding oplan defaults,
     * the VM placement relationships and the agent settings. SSH keys and host passwords may be
     * saved as named credentials on the way, and generated key and NIC names are written back into
     * the UI objects so rebuilding yields the same names. Returns a list with exactly one element.
     */
    private List<Object> createLaunchPlanMemberList(OrchesOplan oplan, String resourceProvider) {
        List<OrchesVirServer> allVms = oplan.getVms();
        List<Object> launchPlanMemberDataList = new ArrayList<Object>();

        List nimbulaInstanceList = new ArrayList();

        // Get default parameters from the Orchestration Plan.
        List<NetworkInfo> oplanNetworks = oplan.getCommonConfiguration().getAttachedNetworks();
        // The oplan tag field is a single string and becomes a one-element set; a null or empty
        // string leaves the set empty.
        Set<String> dTags = new HashSet<String>();
        if (oplan.getCommonConfiguration().getTags() != null && !oplan.getCommonConfiguration().getTags().isEmpty()) {
            dTags.add(oplan.getCommonConfiguration().getTags());
        }
        Set<String> dPlacement = new HashSet<String>();
        Map<String, String> dAttributes = new HashMap<String, String>();

        // User data rows become key/value attributes; a repeated key keeps the last row's value.
        List<ColAttrsString> dUserDataList = oplan.getCommonConfiguration().getUserDataList();
        if (null != dUserDataList) {
            for (ColAttrsString cas : dUserDataList) {
                dAttributes.put(cas.getAttr1(), cas.getAttr2());
            }
        }

        // NIS, DNS and search domain defaults are read once here and applied per VM below.
        NISConfiguration dNisConfiguration = oplan.getCommonConfiguration().getNisConfiguration();
        String[] dDnsServersList = oplan.getCommonConfiguration().getDnsServersList();
        String[] dSearchDomainsList = oplan.getCommonConfiguration().getSearchDomainsList();

        List<StorageVolume> oPlanAttachedStorageVolumes = oplan.getCommonConfiguration().getAttachedStorageVolumes();
        List<StorageVolume> oPlanNewStorageVolumes = oplan.getCommonConfiguration().getNewStorageVolumes();

        // Agent settings for the launch plan as a whole; each VM later gets its own fresh copy
        // from getEmAgentConfig.
        EMAgentConfig launchPlanEmAgentConfig = getEmAgentConfig();
        EMAgentConfig instanceEmAgentConfig = null;

        SshKeyConfiguration oracleSshKeyConfig = null;
        SshKeyConfiguration rootSshKeyConfig = null;

        String oplanOracleUserHostCredGuid = null;
        String oplanRootUserHostCredGuid = null;

        // SSH keys for EM agent
        if (oplan.getCommonConfiguration().isConfigureEmAgent()) {
            // For Oracle user SSH Key
            String oplanOracleSshKeyGuid = null;
            String oplanOraclePrivateSSHKey = null;
            String oplanOraclePublicSSHKey = null;
            // With the my-preferences choice, the selected value is a credential GUID whose
            // SSH_PVT_KEY and SSH_PUB_KEY attributes supply both keys; if the credential cannot be
            // read the keys stay null and no oracle key configuration is built.
            if (oplan.getCommonConfiguration().getOracleSshKeySelection()
                    .equals(Utils.getResourceString("SSH_USE_MY_PREFERENCES"))) {

                oplanOracleSshKeyGuid = oplan.getCommonConfiguration().getOracleSshKey();

                // A null GUID leaves both keys null, which also skips the key configuration below.
                if (oplanOracleSshKeyGuid != null) {
                    EMSecurityContext.getSecurityContext();
                    EMCredentialService cs = EMSecurityContext.getCredentialService();
                    EMCredential cred = null;
                    try {
                        EMCredentialReference credRef = cs.getCredentialReference(oplanOracleSshKeyGuid);

                        if (credRef != null) {
                            cred = credRef.getCredential();
                        }
                    } catch (EMCredentialException e) {
                        LOGGER.severe("Failed to get credential", e);
                    }

                    if (cred != null) {

                        List<EMCredentialAttribute> credAttributes = cred.getAttributes();

                        for (EMCredentialAttribute credAttribute : credAttributes) {
                            String attributeName = credAttribute.getAttributeName();
                            if (attributeName != null && attributeName.length() > 0) {
                                if (attributeName.equals("SSH_PVT_KEY")) {
                                    oplanOraclePrivateSSHKey = String.valueOf(credAttribute.getAttributeValue());
                                } else if (attributeName.equals("SSH_PUB_KEY")) {
                                    oplanOraclePublicSSHKey = String.valueOf(credAttribute.getAttributeValue());
                                }
                            }
                        }
                    }
                }
            } else { // specify Oracle SSH Keys
                // Typed keys are saved as a named credential named
                // <oplan>_ORACLE_SSHKEY_CREDS_<yyyy-MM-dd-HHmmss>; createSshKey returns the cached
                // GUID when this view already saved the same user and keys, so the timestamped
                // name only applies to the first save.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                Date date = new Date();
                String sshKeyCredName = oplan.getName() + "_ORACLE_SSHKEY_CREDS_" + sdf.format(date);
                oplanOraclePrivateSSHKey = oplan.getCommonConfiguration().getOracleSshPrivateKey();
                oplanOraclePublicSSHKey = oplan.getCommonConfiguration().getOracleSshPublicKey();
                oplanOracleSshKeyGuid = createSshKey(sshKeyCredName, "oracle", oplanOraclePrivateSSHKey, oplanOraclePublicSSHKey);
            }

            // A key configuration is built only when a GUID and both keys are present; otherwise
            // null is set on the agent config below.
            if ((oplanOracleSshKeyGuid != null) && (oplanOraclePrivateSSHKey != null) && (oplanOraclePublicSSHKey != null)) {
                oracleSshKeyConfig = new SshKeyConfiguration("oracle", oplanOraclePrivateSSHKey, oplanOraclePublicSSHKey,
                        oplanOracleSshKeyGuid);
                // In the custom service template flow the fixed prefix Orchestration_Template
                // replaces the orchestration name.
                String orchesName = isCustomSTFlow ? "Orchestration_Template" : getModelBean().getInternalOrchestrationName()
                        .toString();
                // A generated name such as /acme/user/orch_oracle_pub_<nanoTime> is stored back in
                // the common configuration, so later rebuilds of the plan reuse it instead of
                // generating a new one.
                String oracleSshKeyName = oplan.getCommonConfiguration().getOracleSshPublicKeyName();
                if (oracleSshKeyName == null) {
                    oracleSshKeyName = orchesName + "_oracle_pub_" + System.nanoTime();
                    oplan.getCommonConfiguration().setOracleSshPublicKeyName(oracleSshKeyName);
                }
                oracleSshKeyConfig.setPublicKeyName(oracleSshKeyName);
            }

            // May set null, when the key data was incomplete or the credential could not be read
            // or saved.
            launchPlanEmAgentConfig.setOracleSshKey(oracleSshKeyConfig);

            // For Root user SSH Key
            String oplanRootSshKeyGuid = null;
            String oplanRootPrivateSSHKey = null;
            String oplanRootPublicSSHKey = null;

            // Root keys follow the same rules as the oracle keys above, with ROOT in the generated
            // credential name and root as the user.
            if (oplan.getCommonConfiguration().getRootSshKeySelection()
                    .equals(Utils.getResourceString("SSH_USE_MY_PREFERENCES"))) {

                oplanRootSshKeyGuid = oplan.getCommonConfiguration().getRootSshKey();

                if (oplanRootSshKeyGuid != null) {
                    EMSecurityContext.getSecurityContext();
                    EMCredentialService cs = EMSecurityContext.getCredentialService();
                    EMCredential cred = null;
                    try {
                        EMCredentialReference credRef = cs.getCredentialReference(oplanRootSshKeyGuid);

                        if (credRef != null) {
                            cred = credRef.getCredential();
                        }
                    } catch (EMCredentialException e) {
                        LOGGER.severe("Failed to get credential", e);
                    }

                    if (cred != null) {

                        List<EMCredentialAttribute> credAttributes = cred.getAttributes();

                        for (EMCredentialAttribute credAttribute : credAttributes) {
                            String attributeName = credAttribute.getAttributeName();
                            if (attributeName != null && attributeName.length() > 0) {
                                if (attributeName.equals("SSH_PVT_KEY")) {
                                    oplanRootPrivateSSHKey = String.valueOf(credAttribute.getAttributeValue());
                                } else if (attributeName.equals("SSH_PUB_KEY")) {
                                    oplanRootPublicSSHKey = String.valueOf(credAttribute.getAttributeValue());
                                }
                            }
                        }
                    }
                }
            } else { // specify Root SSH Keys
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                Date date = new Date();
                String sshKeyCredName = oplan.getName() + "_ROOT_SSHKEY_CREDS_" + sdf.format(date);
                oplanRootPrivateSSHKey = oplan.getCommonConfiguration().getRootSshPrivateKey();
                oplanRootPublicSSHKey = oplan.getCommonConfiguration().getRootSshPublicKey();
                oplanRootSshKeyGuid = createSshKey(sshKeyCredName, "root", oplanRootPrivateSSHKey, oplanRootPublicSSHKey);
            }

            if ((oplanRootSshKeyGuid != null) && (oplanRootPrivateSSHKey != null) && (oplanRootPublicSSHKey != null)) {
                rootSshKeyConfig = new SshKeyConfiguration("root", oplanRootPrivateSSHKey, oplanRootPublicSSHKey, oplanRootSshKeyGuid);
                String orchesName = isCustomSTFlow ? "Orchestration_Template" : getModelBean().getInternalOrchestrationName()
                        .toString();
                String rootSshKeyName = oplan.getCommonConfiguration().getRootSshPublicKeyName();
                if (rootSshKeyName == null) {
                    rootSshKeyName = orchesName + "_root_pub_" + System.nanoTime();
                    oplan.getCommonConfiguration().setRootSshPublicKeyName(rootSshKeyName);
                }
                rootSshKeyConfig.setPublicKeyName(rootSshKeyName);
            }
            launchPlanEmAgentConfig.setRootSshKey(rootSshKeyConfig);

            // For Oracle user name credential
            if (oplan.getCommonConfiguration().getOracleUserHostCredSelection()
                    .equals(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES"))) {

                oplanOracleUserHostCredGuid = oplan.getCommonConfiguration().getOracleUserValueSelctedInMyPref();

            } else {

                // The typed password is saved as a host credential named
                // <oplan>_ORACLE_HOST_CREDS_<timestamp>, or the cached GUID is reused when this
                // view already saved the same user and password. A null password or a failed save
                // leaves the GUID null.
                String oracleUserPasswd = oplan.getCommonConfiguration().getOracleUserPasswd();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                Date date = new Date();
                String oracleUserCredName = oplan.getName() + "_ORACLE_HOST_CREDS_" + sdf.format(date);
                oplanOracleUserHostCredGuid = createNamedCred(oracleUserCredName, "oracle", oracleUserPasswd);

            }
            // With the my-preferences choice the selected value is used directly as the credential
            // GUID.
            launchPlanEmAgentConfig.setOracleHostEMCredRefGUID(oplanOracleUserHostCredGuid);

            // For Root user name credential
            if (oplan.getCommonConfiguration().getRootUserHostCredSelection()
                    .equals(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES"))) {

                oplanRootUserHostCredGuid = oplan.getCommonConfiguration().getRootUserValueSelctedInMyPref();

            } else {

                // Same handling as the oracle user above, for root.
                String rootUserPasswd = oplan.getCommonConfiguration().getRootUserPasswd();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
                Date date = new Date();
                String rootUserCredName = oplan.getName() + "_ROOT_HOST_CREDS_" + sdf.format(date);
                oplanRootUserHostCredGuid = createNamedCred(rootUserCredName, "root", rootUserPasswd);

            }
            launchPlanEmAgentConfig.setRootHostEMCredRefGUID(oplanRootUserHostCredGuid);
        } else {
            // For agent-less, we can only sepecify SSH Key
            String sshPublicKey = null;
            // Without the agent only a public key is needed: it is read from a key stored on the
            // site by name, or taken from the typed text. A site lookup failure only logs a
            // warning and leaves no key, so no SSH configurations are built.
            if (oplan.getCommonConfiguration().getSshKeySelectionNoAgentPush()
                    .equals(Utils.getResourceString("SSH_KEY_USE_SSH_KEY_FROM_ORACLE_COMPUTE"))) {
                String sshPublicKeyName = oplan.getCommonConfiguration().getSshKeySelectedFromOracleCompute();
                IaaSResourceProvider rs = new IaaSResourceProvider();
                rs.setName(resourceProvider);
                VmSshKey sshKey = null;
                try {
                    sshKey = ResourceProviderService.getVmSshKey(rs, sshPublicKeyName);
                } catch (Exception e) {
                    LOGGER.warning("Unable to get virtual machine ssh key from Oracle Compute site", e);
                }

                if (sshKey != null) {
                    sshPublicKey = sshKey.getKey();
                }
            } else {
                sshPublicKey = oplan.getCommonConfiguration().getSshPublicKeyNoAgentPush();
            }
            // The single public key is used for both the oracle and root configurations, each with
            // its own stored or generated key name and no private key.
            if (sshPublicKey != null) {
                oracleSshKeyConfig = new SshKeyConfiguration("oracle", sshPublicKey, null);
                String orchesName = isCustomSTFlow ? "Orchestration_Template" : getModelBean().getInternalOrchestrationName()
                        .toString();
                String oracleSshKeyName = oplan.getCommonConfiguration().getOracleSshPublicKeyName();
                if (oracleSshKeyName == null) {
                    oracleSshKeyName = orchesName + "_oracle_pub_" + System.nanoTime();
                    oplan.getCommonConfiguration().setOracleSshPublicKeyName(oracleSshKeyName);
                }
                oracleSshKeyConfig.setPublicKeyName(oracleSshKeyName);

                // Root keeps a separate name so the two configurations can be registered on the
                // site side by side.
                rootSshKeyConfig = new SshKeyConfiguration("root", sshPublicKey, null);
                String rootSshKeyName = oplan.getCommonConfiguration().getRootSshPublicKeyName();
                if (rootSshKeyName == null) {
                    rootSshKeyName = orchesName + "_root_pub_" + System.nanoTime();
                    oplan.getCommonConfiguration().setRootSshPublicKeyName(rootSshKeyName);
                }
                rootSshKeyConfig.setPublicKeyName(rootSshKeyName);
            }
        }

        // Each VM's settings fall back to the oplan defaults field by field; a non-empty VM value
        // replaces the oplan value rather than merging with it.
        for (OrchesVirServer vm : allVms) {

            VserverConfiguration vmConfig = vm.getVmConfig();
            Set<String> tags = new HashSet<String>();
            // e.g. VM tag web with oplan tag prod gives {web}; an empty VM tag gives {prod}.
            if (vmConfig.getTags() != null && !vmConfig.getTags().isEmpty()) {
                tags.add(vmConfig.getTags());
            } else if (dTags != null && !dTags.isEmpty()) {
                tags.addAll(dTags);
            }

            Set<String> placement = new HashSet<String>();
            // Placement requirements are split on commas without trimming, so a, b yields a and a
            // leading-space b; an empty string yields one empty entry.
            if (vmConfig.getPlacementRequirements() != null) {
                for (String req : vmConfig.getPlacementRequirements().split(",")) {
                    placement.add(req);
                }
            }

            Map<String, String> attributes = new HashMap<String, String>();
            List<ColAttrsString> userDataList = vmConfig.getUserDataList();
            // VM user data replaces the oplan user data as a whole; the two are not merged.
            if (null != userDataList && !userDataList.isEmpty()) {

                for (ColAttrsString cas : userDataList) {
                    attributes.put(cas.getAttr1(), cas.getAttr2());
                }
            } else if (dUserDataList != null && !dUserDataList.isEmpty()) {
                for (ColAttrsString cas : dUserDataList) {
                    attributes.put(cas.getAttr1(), cas.getAttr2());
                }
            }

            String[] vmLevelDns = vmConfig.getDnsServersList();
            String[] vmLevelSearchDomains = vmConfig.getSearchDomainsList();
            String[] dns = null;
            String[] searchDomains = null;
            // DNS servers and search domains are taken as a pair from one level: search domains
            // are copied only when that level also has DNS servers, so VM search domains without
            // VM DNS servers are dropped in favour of the oplan pair. With neither level set both
            // stay null.
            if (vmLevelDns != null && vmLevelDns.length > 0) {
                dns = new String[vmLevelDns.length];
                for (int i = 0; i < vmLevelDns.length; i++) {
                    dns[i] = vmLevelDns[i];
                }

                if (vmLevelSearchDomains != null && vmLevelSearchDomains.length > 0) {
                    searchDomains = new String[vmLevelSearchDomains.length];
                    for (int i = 0; i < vmLevelSearchDomains.length; i++) {
                        searchDomains[i] = vmLevelSearchDomains[i];
                    }
                }
            } else if (dDnsServersList != null && dDnsServersList.length > 0) {
                dns = new String[dDnsServersList.length];
                for (int i = 0; i < dDnsServersList.length; i++) {
                    dns[i] = dDnsServersList[i];
                }

                if (dSearchDomainsList != null && dSearchDomainsList.length > 0) {
                    searchDomains = new String[dSearchDomainsList.length];
                    for (int i = 0; i < dSearchDomainsList.length; i++) {
                        searchDomains[i] = dSearchDomainsList[i];
                    }
                }
            }

            NISConfiguration nisConfiguration = null;
            // NIS settings come from the oplan only and are copied when both a domain name and at
            // least one server are given; the server list is copied into a new list for each VM.
            if (dNisConfiguration != null && dNisConfiguration.getNisDomainName() != null
                    && !dNisConfiguration.getNisDomainName().isEmpty() && dNisConfiguration.getNisServers() != null
                    && !dNisConfiguration.getNisServers().isEmpty()) {
                nisConfiguration = new NISConfiguration();
                nisConfiguration.setNisDomainName(dNisConfiguration.getNisDomainName());
                List<NISConfiguration.NISServer> nisServers = new ArrayList<NISConfiguration.NISServer>();
                nisServers.addAll(dNisConfiguration.getNisServers());
                nisConfiguration.setNisServers(nisServers);
            }

            List<VirtualDiskConfiguration> disks = new ArrayList<VirtualDiskConfiguration>();

            // The VM's attached volume list is dereferenced directly, so it must not be null; an
            // empty VM list falls back to the oplan volumes. New volumes fall back the same way,
            // and there a null VM list is also accepted.
            List<StorageVolume> attachedStorageVolumes = vmConfig.getAttachedStorageVolumes().size() == 0 ? oPlanAttachedStorageVolumes
                    : vmConfig.getAttachedStorageVolumes();
            List<StorageVolume> newStorageVolumes = (vmConfig.getNewStorageVolumes() != null && vmConfig.getNewStorageVolumes().size() != 0) ?
                    vmConfig.getNewStorageVolumes() : oPlanNewStorageVolumes;

            if (null != attachedStorageVolumes && !attachedStorageVolumes.isEmpty()) {

                Integer volumeIndex = 1;
                String volumeName = "disk";
                VirtualDiskConfiguration disk = null;
                // A volume also found in the new-volume list is passed as the volume object under
                // its own name; any other is referenced by name under a positional diskN name.
                // e.g. attached [v1, v2] with new [v2] gives disk1 for v1 at index 1 and v2 at
                // index 2; the index counts all volumes from 1.
                for (StorageVolume sv : attachedStorageVolumes) {
                    if (newStorageVolumes != null && newStorageVolumes.contains(sv)) {
                        disk = new VirtualDiskConfiguration(sv.getName(), sv, true);
                    } else {
                        disk = new VirtualDiskConfiguration(volumeName + volumeIndex.toString(), false, false, sv.getName());
                    }
                    disk.setIndex(volumeIndex);
                    volumeIndex++;
                    disks.add(disk);
                }
            }

            // A lock at either the oplan or the VM level locks the VM setting; network, shape and
            // image list locks below use the same rule.
            boolean vmStorageLocked = (oplan.getCommonConfiguration().isStorageLocked() || vmConfig.isStorageLocked()) ? true : false;

            List<VirtualNICConfiguration> nics = new ArrayList<VirtualNICConfiguration>();
            List<NetworkInfo> vmAttachedNetworks = vmConfig.getAttachedNetworks().size() == 0 ? oplanNetworks : vmConfig
                    .getAttachedNetworks();
            int index = 0;
            for (NetworkInfo net : vmAttachedNetworks) {
                String namePre = null;
                // A network without a NIC name gets the first unused netN at or after its position
                // and keeps it, so the name stays the same across rebuilds; inherited networks are
                // the oplan's own objects, so the name is written onto the oplan's network too.
                if (net.getNic() == null) {
                    namePre = generateNIC(vmAttachedNetworks, index, "net");
                    net.setNic(namePre);
                } else {
                    namePre = net.getNic();
                }
                // An IP equal to the localized automatic label becomes null; DNS servers and
                // search domains are attached to the first NIC only, e.g. two networks give a
                // first NIC with DNS and a second without.
                VirtualNICConfiguration nic = new VirtualNICConfiguration(namePre, net.getName(), !net.getIpaddress().equals(
                        Utils.getResourceString("NETWORK_AUTOMATIC")) ? net.getIpaddress() : null, index == 0 ? dns : null,
                        index == 0 ? searchDomains : null, net.getDefaultGateway(), net.getPrimaryHostname(), net.getHostname(),
                        net.getProviderRole(), net.getNetworkRoute());
                if (net.getAutoGeneratedDNS() != null)
                    nic.setAutoGeneratedDNS(net.getAutoGeneratedDNS());

                nics.add(nic);
                index++;
            }
            boolean vmNetworkLocked = (oplan.getCommonConfiguration().isNetworkLocked() || vmConfig.isNetworkLocked()) ? true : false;

            String vmCurrentShape = vmConfig.getCurrentShape() == null ? oplan.getCommonConfiguration().getCurrentShape()
                    : vmConfig.getCurrentShape();
            boolean vmCurrentShapeLocked = (oplan.getCommonConfiguration().isCurrentShapeLocked() || vmConfig
                    .isCurrentShapeLocked()) ? true : false;

            String currentImageList = vmConfig.getCurrentMachineImageList() != null ? vmConfig.getCurrentMachineImageList() : oplan
                    .getCommonConfiguration().getCurrentMachineImageList();
            boolean vmCurrentImgListLocked = (oplan.getCommonConfiguration().isCurrentMachineImageListLocked() || vmConfig
                    .isCurrentMachineImageListLocked()) ? true : false;

            String sshKey = null;

            // When the oplan pushes the agent but this VM does not, the VM gets key configurations
            // holding only the public keys, so private keys are not carried into that VM;
            // otherwise the oplan's configurations are passed as built above. The image list
            // version and its lock come from the VM config.
            HardwareConfiguration hwConfig = new HardwareConfiguration(vm.getDisplayName(), vmCurrentShape, vmCurrentShapeLocked,
                    currentImageList, vmCurrentImgListLocked, vmConfig.getCurrentVersion(), vmCurrentImgListLocked, false, false,
                    false, false, null, "quota", "priority", sshKey, vmConfig.isSshKeyLocked(),
                    oplan.getCommonConfiguration().isConfigureEmAgent() && !vmConfig.isConfigureEmAgent() ?
                    		new SshKeyConfiguration("root", rootSshKeyConfig == null ? null : rootSshKeyConfig.getPublicKey(), null) :
                    			rootSshKeyConfig,
                    oplan.getCommonConfiguration().isConfigureEmAgent() && !vmConfig.isConfigureEmAgent() ? 
                    	new SshKeyConfiguration("oracle", oracleSshKeyConfig == null ? null : oracleSshKeyConfig.getPublicKey(), null) :
                    		oracleSshKeyConfig,
                    tags, vmConfig.isTagsLocked(), placement, vmConfig.isPlacementTagsLocked(), attributes,
                    vmConfig.isAttributesLocked(), disks, vmStorageLocked, nics, vmNetworkLocked, nisConfiguration,
                    oplan.getCommonConfiguration().isNisConfigurationLocked());

            // A fresh agent config per VM; credentials and SSH keys are copied into it only when
            // the VM itself pushes the agent.
            instanceEmAgentConfig = getEmAgentConfig();

            VMInstanceConfiguration vmInstance = new VMInstanceConfiguration(vm.getName(), hwConfig, false /* data file attached */,
                    true /* wait for start */);

            // The VM's own agent flag decides installation, independent of the oplan's flag used
            // for the launch plan.
            if (vmConfig.isConfigureEmAgent()) {
                vmInstance.setInstallEMAgent(true);

                instanceEmAgentConfig.setOracleHostEMCredRefGUID(oplanOracleUserHostCredGuid);
                instanceEmAgentConfig.setRootHostEMCredRefGUID(oplanRootUserHostCredGuid);

                instanceEmAgentConfig.setOracleSshKey(oracleSshKeyConfig);
                instanceEmAgentConfig.setRootSshKey(rootSshKeyConfig);
            } else {
                vmInstance.setInstallEMAgent(false);
            }
            vmInstance.setEmAgentConfig(instanceEmAgentConfig);
            vmInstance.setEmAgentConfigLocked(false);

            // Wraps the VM instance with its image list and IP address; the image list entry,
            // name, state and start time are set afterwards.
            NimbulaInstance nimbulaInstance = new NimbulaInstance(vmInstance, null, null, null, null, null, currentImageList, null,
                    vmConfig.getIpAddress(), null, null, null, null, null, null);

            // The VM's current version is used as the image list entry.
            nimbulaInstance.setImageListEntry(vmConfig.getCurrentVersion());
            nimbulaInstance.setName(vmInstance.getName());
            nimbulaInstance.setState(vmConfig.getState());
            nimbulaInstance.setStartTime(vmConfig.getStartTime());

            nimbulaInstanceList.add(nimbulaInstance);
        }

        // Create default hw configuration object
        List<VirtualDiskConfiguration> dDisks = new ArrayList<VirtualDiskConfiguration>();
        // Default disks for the launch plan follow the same naming and indexing as the per-VM
        // disks, using only the oplan volumes.
        if (null != oPlanAttachedStorageVolumes && !oPlanAttachedStorageVolumes.isEmpty()) {

            Integer volumeIndex = 1;
            String volumeName = "disk";
            VirtualDiskConfiguration disk = null;
            for (StorageVolume sv : oPlanAttachedStorageVolumes) {
                if (oPlanNewStorageVolumes != null && oPlanNewStorageVolumes.contains(sv)) {
                    disk = new VirtualDiskConfiguration(sv.getName(), sv, true);
                } else {
                    disk = new VirtualDiskConfiguration(volumeName + volumeIndex.toString(), false, false, sv.getName());
                }
                disk.setIndex(volumeIndex);
                volumeIndex++;
                dDisks.add(disk);
            }
        }

        boolean vmStorageLocked = oplan.getCommonConfiguration().isStorageLocked();
        List<VirtualNICConfiguration> dNics = new ArrayList<VirtualNICConfiguration>();
        int index = 0;
        // Default NICs are named by position, net0, net1 and so on, unlike per-VM NICs which keep
        // names stored on the network; their IP, DNS and hostnames are not set.
        for (NetworkInfo net : oplanNetworks) {
            String namePre = "net" + index;
            VirtualNICConfiguration nic = new VirtualNICConfiguration(namePre, net.getName());
            nic.setDefaultGateway(net.getDefaultGateway());
            nic.setNetworkRoute(net.getNetworkRoute());
            nic.setProviderRole(net.getProviderRole());
            dNics.add(nic);
            index++;
        }

        boolean vmNetworkLocked = oplan.getCommonConfiguration().isNetworkLocked();

        String sshKey = null;

        // The launch plan's default hardware config uses only oplan-level values, with empty
        // placement and unlocked tags, placement and attributes; its SSH configurations are the
        // ones built above, not the public-key-only copies.
        HardwareConfiguration defaultHwConfig = new HardwareConfiguration(oplan.getName(),
                oplan.getCommonConfiguration().getCurrentShape(), oplan.getCommonConfiguration().isCurrentShapeLocked(),
                oplan.getCommonConfiguration().getCurrentMachineImageList(), oplan.getCommonConfiguration()
                        .isCurrentMachineImageListLocked(), oplan.getCommonConfiguration().getCurrentVersion(),
                oplan.getCommonConfiguration().isCurrentMachineImageListLocked(), false, false, false, false, null, "quota",
                "priority", sshKey, oplan.getCommonConfiguration().isSshKeyLocked(), rootSshKeyConfig, oracleSshKeyConfig, dTags,
                false, dPlacement, false, dAttributes, false, dDisks, vmStorageLocked, dNics, vmNetworkLocked, dNisConfiguration,
                oplan.getCommonConfiguration().isNisConfigurationLocked());

        List<RelationShip> relList = new ArrayList<RelationShip>();
        List<VserverRelationship> vmRelationships = oplan.getAllvServersRelationships();
        // Relationship labels are compared with fixed English text; any label other than the first
        // three maps to DIFFERENT_CLUSTER.
        for (VserverRelationship relationship : vmRelationships) {
            List<String> vms = new ArrayList<String>();
            vms.add(relationship.getFirstvServer());
            vms.add(relationship.getSecondvServer());
            RelationShip.RelationShipType type;

            if (relationship.getRelationship().equals("Deploy on the same node")) {
                type = RelationShip.RelationShipType.SAME_NODE;
            } else if (relationship.getRelationship().equals("Deploy on different node")) {
                type = RelationShip.RelationShipType.DIFFERENT_NODE;
            } else if (relationship.getRelationship().equals("Deploy on the same cluster")) {
                type = RelationShip.RelationShipType.SAME_CLUSTER;
            } else {
                type = RelationShip.RelationShipType.DIFFERENT_CLUSTER;
            }
            RelationShip relConfig = new RelationShip(vms, type);

            relList.add(relConfig);
        }

        // The instance count is the number of VMs in the oplan; the target carries only the site
        // name, with no GUID.
        LaunchPlanMemberData launchPlanMemberData = new LaunchPlanMemberData(null, new Integer(allVms.size()), false,
                oplan.getCommonConfiguration().getCurrentMachineImageList(), oplan.getCommonConfiguration()
                        .isCurrentMachineImageListLocked(), oplan.getCommonConfiguration().getCurrentVersion(), false,
                new DeploymentTarget(null, resourceProvider, DeploymentTarget.TargetType.oracle_nimbula_site, null),
                defaultHwConfig, nimbulaInstanceList, relList, oplan.isDeployVmOnDifNodeLocked(),
                oplan.getCommonConfiguration().isConfigureEmAgent(), launchPlanEmAgentConfig, false);

        // The list stays at one element; createOrchestration(...) uses it as the object plan's
        // member list.
        launchPlanMemberDataList.add(launchPlanMemberData);

        return launchPlanMemberDataList;
    }

    /**
     * Returns the first name prefix+i, for i from index up to 99, that no network in the list
     * already uses. e.g. NICs [net1, unset] with index 1 tries net1, finds it taken, and returns
     * net2. If every candidate is taken the last tried, net99, is returned, and an index of 100 or
     * more returns null.
     */
    private String generateNIC(List<NetworkInfo> vmAttachedNetworks, int index, String netPrefix) {

        String nic = null;

        nicLoop:
        for (int i = index; i < 100; i++) {
            boolean found = false;
            nic = netPrefix + i;

            for (NetworkInfo network : vmAttachedNetworks) {

                if (network.getNic() != null && network.getNic().equals(nic)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                break nicLoop;
            }
        }

        return nic;
    }

    /**
     * Saves both keys as a host SSH named credential and commits; returns its GUID, reusing one this
     * view already saved for the same user and keys, or null if either key is missing or saving fails.
     */
    private String createSshKey(String sshKeyCredName, String credUserName, String sshPrivateKey, String sshPublicKey)
    {
        // Generate SSH creds
        if (sshPrivateKey != null && sshPublicKey != null) {
            String guid = null;
            // Fields are joined with newlines so adjacent values stay apart, and the ssh prefix
            // keeps these entries apart from host password entries in the shared cache.
            String cacheKey = "ssh\n" + credUserName + "\n" + sshPrivateKey + "\n" + sshPublicKey;
            if (createdCredentialGuids.containsKey(cacheKey)) {
                return createdCredentialGuids.get(cacheKey);
            }

            try {
                // Add Host SSH cred
                EMSecurityContext.getSecurityContext();
                EMCredentialService cs = EMSecurityContext.getCredentialService();
                // The credential is created on the execution context's connection and committed
                // here, so it is stored before its GUID goes into the plan.
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                List<EMCredentialAttribute> atts = new ArrayList<EMCredentialAttribute>();
                atts.add(EMCredentialObjectFactory.createCredentialAttribute("USERNAME", credUserName.toCharArray()));
                atts.add(EMCredentialObjectFactory.createCredentialAttribute("SSH_PVT_KEY", sshPrivateKey.toCharArray()));
                atts.add(EMCredentialObjectFactory.createCredentialAttribute("SSH_PUB_KEY", sshPublicKey.toCharArray()));
                EMCredential sshCreds = EMCredentialObjectFactory.createCredential("host", "HostSSHCreds", atts);
                EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();

                info.setCredName(sshKeyCredName);
                // The credential is stored under the kind host and type HostSSHCreds with username
                // and both keys as attributes.
                guid = cs.createCredential(conn, info, sshCreds);

                conn.commit();
                // Cached only after the commit succeeds; a failure shows an error dialog and
                // returns null, so the caller builds no key configuration.
                createdCredentialGuids.put(cacheKey, guid);

                return guid;
            } catch (SQLException e) {
                LOGGER.warning("Unable to save SSH Key as new Named Credential", e);
                showCredentialError(e);
            } catch (EMCredentialException e) {
                LOGGER.warning("Unable to save SSH Key as new Named Credential", e);
                showCredentialError(e);
            }
        }

        return null;
    }

    /**
     * Shows the generic deployment error with the exception message appended when there is one;
     * plan building carries on after it.
     */
    private void showCredentialError(Exception e) {
        String message = Utils.getResourceString("DEPLOY_ORCHESTRATION_ERROR");
        String errorCause = e.getMessage();
        if (errorCause != null && !errorCause.isEmpty()) {
            message += " " + errorCause;
        }
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                "emT:inlineMsgParentLayout");
    }

    /**
     * Saves a username/password host credential and commits; returns its GUID, the cached GUID for
     * the same user and password, or null when either value is null or saving fails, in which case
     * an error dialog is shown.
     */
    private String createNamedCred(String hostCredName, String credUserName, String credPassword) {
        // Generate named cred
        if (credUserName != null && credPassword != null) {
            String guid = null;
            // The host prefix separates these entries from the SSH entries in the same cache.
            String cacheKey = "host\n" + credUserName + "\n" + credPassword;
            if (createdCredentialGuids.containsKey(cacheKey)) {
                return createdCredentialGuids.get(cacheKey);
            }
            try {
                // Add Host cred
                EMSecurityContext.getSecurityContext();
                EMCredentialService cs = EMSecurityContext.getCredentialService();
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                List<EMCredentialAttribute> atts = new ArrayList<EMCredentialAttribute>();
                atts.add(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", credUserName.toCharArray()));
                atts.add(EMCredentialObjectFactory.createCredentialAttribute("HostPassword", credPassword.toCharArray()));
                EMCredential hostCreds = EMCredentialObjectFactory.createCredential("host", "HostCreds", atts);
                EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
                info.setCredName(hostCredName);
                guid = cs.createCredential(conn, info, hostCreds);

                conn.commit();
                createdCredentialGuids.put(cacheKey, guid);

                return guid;
            } catch (SQLException e) {
                LOGGER.warning("Unable to save new Named Credential", e);
                showCredentialError(e);
            } catch (EMCredentialException e) {
                LOGGER.warning("Unable to save new Named Credential", e);
                showCredentialError(e);
            }
        }

        return null;
    }

    /**
     * Localized stop label text; the four getters below differ only in the resource key.
     */
    public String getGeneralStep() {
        return Utils.getResourceString("ORCHESTRATION_GENERAL_STEP");
    }

    public String getConfigStep() {
        return Utils.getResourceString("ORCHESTRATION_CONFIG_STEP");
    }

    public String getSchedStep() {
        return Utils.getResourceString("ORCHESTRATION_SCHED_STEP");
    }

    public String getReviewStep() {
        return Utils.getResourceString("ORCHESTRATION_REVIEW_STEP");
    }

    /**
     * The stop button is never disabled.
     */
    public boolean isDisableStopBtn() {
        return false;
    }

    /**
     * The save button and the stop button are never both rendered: stop shows for custom service
     * templates, save otherwise.
     */
    public boolean isRenderSaveBtn() {
        return !getModelBean().isFromCustomServiceTemplate();
    }
    
    public boolean isRenderStopBtn() {
    	return getModelBean().isFromCustomServiceTemplate();
    }

    /**
     * Handles a click on a train stop. Moving back or to the same stop returns at once without
     * validation; moving forward validates each stop passed, in order, and stops the train at the
     * first failure. e.g. from stop 1 to stop 4, the general page is validated and processed, then
     * the configuration page, then the schedule stop calls the base doNext.
     */
    public void processTrain(ActionEvent env) {

        // Maps each stop's label text to its one-based position, matching the step constants; a
        // repeated label keeps the last position.
        HashMap<String, Integer> trainMap = new HashMap<String, Integer>();

        for (int i = 0; i < getTrainModel().getRowCount(); i++) {
            TrainStopModel stop = (TrainStopModel) getTrainModel().getRowData(i);
            trainMap.put(stop.getTextAndAccessKey(), Integer.valueOf(i + 1));
        }

        Object currentPath = getTrainModel().getFocusRowKey();

        // Do the validation accordingly.
        Object nextPath = getTrainModel().getRowKey();
        int currentStepIndex = getCurrentStep();
        // The row key held by the model is the stop being moved to; it is read, then the row key
        // is set back to the focused stop so the model again points at the current one.
        getTrainModel().setRowKey(nextPath);
        TrainStopModel nextStopModel = (TrainStopModel) getTrainModel().getRowData();

        getTrainModel().setRowKey(currentPath);
        int nextStepIndex = trainMap.get(nextStopModel.getTextAndAccessKey()).intValue();
        boolean validationSuccess = true;
        // Going back never validates, so earlier pages can be revisited with invalid data.
        if (nextStepIndex <= currentStepIndex) {
            return;
        }

        for (int j = currentStepIndex; j < nextStepIndex; j++) {
            // Exceptions from processing are only logged; validationSuccess still reflects the
            // validation result, so a processing failure does not stop the train.
            if (j == GENERAL_STEP) {
                try {
                    validationSuccess = validateGeneralPageData();
                    if (validationSuccess) {
                        processGeneralPageData();
                    }
                } catch (Throwable e) {
                    LOGGER.severe("Exception while processing general page data", e);
                }
            } else if (j == CONFIGURATION_STEP) {
                // After a valid configuration page the submit button is enabled again.
                validationSuccess = validateConfigurationPageData(getModelBean().getOrchesTree());
                if (validationSuccess) {
                    try {
                        processConfigurationPageData();
                        disableSubmit(false);
                    } catch (Exception e) {
                        LOGGER.severe("Exception while processing configuration page data", e);
                    }
                }
            } else if (j == SCHED_STEP) {
                // The schedule stop has no checks of its own and only advances the base train.
                super.doNext();
            } else if (j == REVIEW_STEP) {
                continue;
            }

            // setStopTrain keeps the train on the current stop when any stop passed on the way
            // fails.
            if (!validationSuccess) {
                setStopTrain(true);
                break;
            }
        }
    }

    /**
     * Validates the general page in stages, returning early after the site, credential, name
     * format and cloud-admin checks; the name-exists and second credential checks then report
     * together. When all pass it also loads a selected saved plan from the software library into
     * the model and renames the tree's orchestration to the entered name. The return value says
     * whether the user may continue.
     */
    private boolean validateGeneralPageData() {
        boolean valid = true;

        StringBuffer nimbulaResourceProvider = getModelBean().getNimbulaResourceProvider();
        // An empty site buffer counts as missing, the same as null.
        if (nimbulaResourceProvider == null
                || ((nimbulaResourceProvider != null) && nimbulaResourceProvider.toString().isEmpty())) {

            // Error message: Nimbula Compute Site Required
            valid = false;
            Util.addComponentErrorMessageFromBundle(null, "NIMBULA_SITE_REQUIRED_ERROR");
        }

        if (!valid) {
            return false;
        }

        // Check Preferred Credentials
        try {
            // Preferred credentials for the site must exist; a lookup failure is reported with its
            // own message.
            ViCredential prefCred = Utils.getNimbulaPreferredCredential(nimbulaResourceProvider.toString());
            if (prefCred == null) {
                // Error message: Preferred Credentials not set
                valid = false;
                Util.addComponentErrorMessageFromBundle(null, "MISSING_PREFERRED_CREDENTIALS_ERROR");
            }
        } catch (Exception e) {
            LOGGER.severe("An error occurred while trying get the preferred credentials.", e);
            valid = false;
            Util.addComponentErrorMessageFromBundle(null, "PREFERRED_CREDENTIALS_ERROR");
        }

        if (!valid) {
            return false;
        }

        // The internal name is read as entered, with no trimming.
        String serviceName = getModelBean().getInternalOrchestrationName().toString();
        // Check internal Orchestration name
        if (serviceName == null || ((serviceName != null) && serviceName.isEmpty())) {
            valid = false;

            Util.addComponentErrorMessageFromBundle(null, "ORCHESTRATION_NAME_REQUIRED_ERROR");
        } else {
            // The name must split into exactly four parts with a non-empty last one, i.e. a
            // leading slash and three segments. e.g. /acme/user/orch gives ['', acme, user, orch]
            // and passes; /acme/user/ gives ['', acme, user], because trailing empty parts are
            // dropped, and fails.
            String parts[] = serviceName.split("/");
            if ((parts.length != 4) || ((parts.length == 4) && ((parts[3] == null) || ((parts[3] != null) && parts[3].isEmpty())))) {
                // Error message: Orchestration name has invalid format: /tenant/virtutil/orchname
                String message = Utils.getResourceString("CORRUPT_ORCHESTRATION_NAME_ERROR", serviceName);
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, message, null);
                valid = false;
            }
        }

        if (!valid) {
            return false;
        }

        // A Cloud Administrator may not create orchestrations under the /cloud or /root tenants
        try {
            // A failure to run this check marks the page invalid, but the later checks still run
            // and add their own messages.
            if (ViServiceUtil.isCloudAdmin(
                    Utils.getVirtualizationContext(nimbulaResourceProvider.toString()),
                    Utils.getNimbulaUserName(nimbulaResourceProvider.toString()))) {
                String orchestrationName = getModelBean().getInternalOrchestrationName().toString();
                String[] nameParts = orchestrationName.split("/");
                String tenantName = nameParts[1];
                // The "cloud" and "root" tenant checks already cover the two longer prefixes, so
                // any name under either tenant is rejected for a cloud administrator.
                if (orchestrationName.startsWith("/cloud/administrator") ||
                        (orchestrationName.startsWith("/root/root")) ||
                         (tenantName.equals("cloud")) ||
                          (tenantName.equals("root"))){
                    String message = Utils.getResourceString("CLOUD_ADMINISTRATOR_PERMISSION_ERROR", tenantName);
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,
                            /* advisor */true, /* ownerID */"emT:inlineMsgParentLayout");
                    return false;
                }
            }
        } catch (Exception e) {
            LOGGER.severe("An error occurred while trying to validate the orchestration creation permissions.", e);
            valid = false;
            Util.addComponentErrorMessageFromBundle(null, "USER_PERMISSIONS_VALIDATION_ERROR");
        }

        // Only the name is needed on the provider object for the lookup below.
        IaaSResourceProvider rs = new IaaSResourceProvider();
        rs.setName(nimbulaResourceProvider.toString());
        oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration = null;
        try {
            orchestration = ResourceProviderService.getOrchestration(rs, serviceName);
        } catch (Exception e) {
            LOGGER.severe("Exception while get Orchestration from Nimbula site", e);
        }
        // A lookup failure above counts as no existing orchestration; in update mode an existing
        // one with this name is expected and allowed.
        if (orchestration != null && !updateMode) {
            valid = false;

            Util.addComponentErrorMessageFromBundle(null, "ORCHESTRATION_NAME_EXIST_ERROR");
        }

        ViCredential prefCred = null;
        try {
            // The preferred credential is checked again through the pojo Util; a failure is logged
            // at info level and counts as not set.
            prefCred = oracle.sysman.vi.iaas.pojo.Util.getNimbulaPreferredCredential(nimbulaResourceProvider.toString());
        } catch (Exception e) {
            LOGGER.info("Failed to get preferred credential", e);
        }
        if (prefCred == null) {
            valid = false;
            Util.addComponentErrorMessageFromBundle(null, "ORCHESTRATION_NOT_SET_ERROR");
        }

        // Plan loading runs only when every check passed, so a failed page keeps the previous
        // model content.
        if (valid) {
            try {
                trainModel = getModelBean();
                // A new software library provisioning context is set before the component is
                // loaded through ComponentManager.
                ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());

                ComponentSummary compSummary = getSelComponentSummary();
                if (compSummary != null) {

                    // Load the component using component manager
                    ComponentManager compMan = ComponentManagerFactory.getInstance().getComponentManager();
                    Component compDeployPlan = compMan.getComponent(compSummary.getUrn());

                    // The component's PLAN_XML property is required; a missing property throws and
                    // lands in the info-level handler below.
                    if (compDeployPlan != null) {
                        // Load the property value 'PLAN_XML' that contains the deployment plan definition.

                        String deployPlan = compDeployPlan.getConfigurationProperties().get("PLAN_XML").toString();

                        // Store the loaded plan XML as well.
                        trainModel.setOrchesDeployPlan(deployPlan);

                        // The loaded plan's JSON replaces any JSON the model held, and
                        // deployPlanChanged is cleared for the freshly loaded plan.
                        trainModel.setJsonFileContent(trainModel.generateJsonFromDeployPlan(deployPlan));

                        setDeployPlanChanged(false);

                    }
                }

                // The tree, if present, takes the validated name as both its name and display
                // name.
                if (getModelBean().getOrchesTree() != null) {
                    getModelBean().getOrchesTree().getOrchestration().setName(serviceName);
                    getModelBean().getOrchesTree().getOrchestration().setDisplayName(serviceName);
                }
            } catch (Exception e) {
                // Load failures are logged at info level only and do not change the result.
                LOGGER.info("Unable to load saved deployment plan.", e);
            }
        }

        return valid;
    }

    /**
     * Delegates to the base doNext; processTrain calls it only after the general page validated.
     */
    private String processGeneralPageData() throws Throwable {
        return super.doNext();
    }

    /**
     * Copies the selected VM's pending edits into it, then checks each oplan: VMs present, shape,
     * image list and networks set at VM or oplan level, matching passwords, consistent NIS, DNS
     * for agent push, complete SSH and host credential choices for agent push, search domains
     * needing DNS, and quota. It breaks at the first invalid VM within an oplan and at the first
     * invalid oplan, so messages for later oplans are not added in that pass. IP availability is
     * checked last for the whole orchestration.
     */
    public boolean validateConfigurationPageData(OrchesTree orchesTree) {

        // The selected VM receives a new VserverConfiguration filled by copyFrom from the editor's
        // config before the checks read VM settings.
        if (orchesTree.getSelectedVm() != null)
            orchesTree.getSelectedVm().setVmConfig(
                    new VserverConfiguration().copyFrom(orchesTree.getSelectedOplanVmConfig()));
        boolean valid = true;

        Orchestration orchestration = orchesTree.getOrchestration();

        List<OrchesOplan> oplans = orchestration.getOplans();
        // An empty or null plan list adds the missing-plans message.
        if (oplans == null || (oplans != null && oplans.isEmpty())) {
            valid = false;

            Util.addComponentErrorMessageFromBundle(null, "MISSING_OPLANS_ERROR");
        }

        for (OrchesOplan oplan : oplans) {
            // An oplan with no VMs is reported, and its empty VM loop adds nothing further.
            if (oplan.getVms().size() == 0) {
                valid = false;
                Util.addComponentErrorMessageFromBundle(null, "ORCHESTRATION_OPLAN_EMPTY_VIRTUAL_MACHINE_ERROR");
            }

            List<OrchesVirServer> allVms = oplan.getVms();
            // For each VM, shape, image list and networks are each satisfied if either level sets
            // them.
            for (OrchesVirServer vm : allVms) {

                // Validate shape + machine image list + networks both at oplan level and vm level
                if (oplan.getCommonConfiguration().getCurrentMachineImageList() == null
                        && vm.getVmConfig().getCurrentMachineImageList() == null) {
                    valid = false;
                    Util.addComponentErrorMessageFromBundle(null, "ORCHESTRATION_NULL_MACHINE_IMAGE_LIST_ERROR");
                }

                if (oplan.getCommonConfiguration().getCurrentShape() == null && vm.getVmConfig().getCurrentShape() == null) {
                    valid = false;
                    Util.addComponentErrorMessageFromBundle(null, "ORCHESTRATION_NULL_SHAPE_ERROR");
                }

                if ((oplan.getCommonConfiguration().getAttachedNetworks() == null || (oplan.getCommonConfiguration()
                        .getAttachedNetworks() != null && oplan.getCommonConfiguration().getAttachedNetworks().isEmpty()))
                        && (vm.getVmConfig().getAttachedNetworks() == null || (vm.getVmConfig().getAttachedNetworks() != null && vm
                                .getVmConfig().getAttachedNetworks().isEmpty()))) {
                    valid = false;
                    Util.addComponentErrorMessageFromBundle(null, "ORCHESTRATION_NULL_NETWORKS_ERROR");
                }

                if (!valid) {
                    break;
                }
            }
            // A password is compared with its confirmation only when one was entered; a null
            // password passes here and is caught by the agent-push checks when required.
            if (oplan.getCommonConfiguration().getOracleUserPasswd() != null
                    && !oplan.getCommonConfiguration().getOracleUserPasswd()
                            .equals(oplan.getCommonConfiguration().getConfirmOracleUserPasswd())) {
                valid = false;

                Util.addComponentErrorMessageFromBundle(null, "ORACLE_USER_PASSWORD_NOT_MATCH_ERROR");
            }

            if (oplan.getCommonConfiguration().getRootUserPasswd() != null
                    && !oplan.getCommonConfiguration().getRootUserPasswd()
                            .equals(oplan.getCommonConfiguration().getConfirmRootUserPasswd())) {
                valid = false;

                Util.addComponentErrorMessageFromBundle(null, "ROOT_USER_PASSWORD_NOT_MATCH_ERROR");
            }
            // NIS domain and servers must be both set or both unset: servers without a domain, an
            // empty domain with servers, or a domain with an empty or missing server list is
            // rejected.
            if (oplan.getCommonConfiguration().getNisConfiguration() != null) {
                String nisDomainName = oplan.getCommonConfiguration().getNisConfiguration().getNisDomainName();
                List<NISConfiguration.NISServer> nisServers = oplan.getCommonConfiguration().getNisConfiguration().getNisServers();
                if ((nisDomainName == null && nisServers != null && !nisServers.isEmpty())
                        || (nisDomainName != null && (nisDomainName.isEmpty()) && nisServers != null && !nisServers.isEmpty())
                        || (nisDomainName != null && !nisDomainName.isEmpty() && nisServers != null && nisServers.isEmpty())
                        || (nisDomainName != null && !nisDomainName.isEmpty() && nisServers == null)) {
                    Util.addComponentErrorMessageFromBundle(null, "INCORRECT_NIS_CONFIGURATION_ERROR");

                    valid = false;
                }
            }
            // Pushing the agent requires DNS servers at the oplan level.
            if (oplan.getCommonConfiguration().isConfigureEmAgent()) {
                if (oplan.getCommonConfiguration().getDnsServers() == null
                        || (oplan.getCommonConfiguration().getDnsServers() != null && oplan.getCommonConfiguration().getDnsServers()
                                .isEmpty())) {

                    Util.addComponentErrorMessageFromBundle(null, "INCORRECT_DNS_CONFIGURATION_FOR_AGENT_PUSH_ERROR");
                    valid = false;
                }
            }
            // Each credential choice must be complete for its mode: with my preferences a stored
            // value must be selected, otherwise the typed values must be given, both SSH keys or
            // the password.
            if (oplan.getCommonConfiguration().isConfigureEmAgent()) {
                // Validate Oracle user SSH keys
                if ((oplan.getCommonConfiguration().getOracleSshKeySelection()
                        .equals(Utils.getResourceString("SSH_USE_MY_PREFERENCES")) && oplan.getCommonConfiguration()
                        .getOracleSshKey() == null)
                        || (!oplan.getCommonConfiguration().getOracleSshKeySelection()
                                .equals(Utils.getResourceString("SSH_USE_MY_PREFERENCES"))
                                && (oplan.getCommonConfiguration().getOracleSshPrivateKey() == null || oplan.getCommonConfiguration()
                                .getOracleSshPublicKey() == null))) {
                    valid = false;

                    Util.addComponentErrorMessageFromBundle(null, "INCORRECT_ORACLE_SSH_KEY_CONFIGURATION_FOR_AGENT_PUSH_ERROR");
                }

                // Validate Root user SSH keys
                if ((oplan.getCommonConfiguration().getRootSshKeySelection()
                        .equals(Utils.getResourceString("SSH_USE_MY_PREFERENCES")) && oplan.getCommonConfiguration()
                        .getRootSshKey() == null)
                        || (!oplan.getCommonConfiguration().getRootSshKeySelection()
                                .equals(Utils.getResourceString("SSH_USE_MY_PREFERENCES"))
                                && (oplan.getCommonConfiguration().getRootSshPrivateKey() == null || oplan.getCommonConfiguration()
                                .getRootSshPublicKey() == null))) {
                    valid = false;

                    Util.addComponentErrorMessageFromBundle(null, "INCORRECT_ROOT_SSH_KEY_CONFIGURATION_FOR_AGENT_PUSH_ERROR");
                }

                // Validate Oracle/Root user password
                if ((oplan
                        .getCommonConfiguration()
                        .getOracleUserHostCredSelection()
                        .equals(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES")) && oplan
                        .getCommonConfiguration().getOracleUserValueSelctedInMyPref() == null)
                        || (!oplan
                                .getCommonConfiguration()
                                .getOracleUserHostCredSelection()
                                .equals(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES")) && oplan
                                .getCommonConfiguration().getOracleUserPasswd() == null)) {
                    valid = false;

                    Util.addComponentErrorMessageFromBundle(null, "INCORRECT_ORACLE_USER_CONFIGURATION_FOR_AGENT_PUSH_ERROR");
                }
                if ((oplan
                        .getCommonConfiguration()
                        .getRootUserHostCredSelection()
                        .equals(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES")) && oplan
                        .getCommonConfiguration().getRootUserValueSelctedInMyPref() == null)
                        || (!oplan
                                .getCommonConfiguration()
                                .getRootUserHostCredSelection()
                                .equals(Utils.getResourceString("ORACLE_USER_HOST_CREDENTIAL_USE_MY_PREFERENCES")) && oplan
                                .getCommonConfiguration().getRootUserPasswd() == null)) {
                    valid = false;

                    Util.addComponentErrorMessageFromBundle(null, "INCORRECT_ROOT_USER_CONFIGURATION_FOR_AGENT_PUSH_ERROR");
                }
            }
            // Validate search domains
            if (oplan.getCommonConfiguration().getSearchDomains() != null
                    && oplan.getCommonConfiguration().getDnsServers() == null) {
                Util.addComponentErrorMessageFromBundle(null, "INCORRECT_DNS_CONFIGURATION_ERROR");

                valid = false;
            }

            // Quota is checked once per oplan that is still valid, each time over the whole
            // orchestration, and skipped in the custom service template flow.
            if (valid && !isCustomSTFlow) {
                if (!validateQuota(orchestration)) {
                    valid = false;
                }
            }

            // The first invalid oplan ends the loop.
            if (!valid) {
                break;
            }
        }

        // IP availability is checked only when every oplan passed.
        if (valid) {
            if (!validateAvailableIPs(orchestration)) {
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Counts one requested IP per VM per attached network, grouped by network name, and fails on
     * the first automatically addressed network whose free addresses are fewer than requested.
     * Free is total minus used, failed and reserved, e.g. 256 - (200 + 6 + 50) = 0, so even one
     * request fails. The counts are stored on the NetworkInfo objects themselves, starting from 1
     * on each call.
     */
    private boolean validateAvailableIPs(Orchestration orchestration) {

        Map<String, NetworkInfo> networksMap = new HashMap<String, NetworkInfo>();
        List<OrchesOplan> oplans = orchestration.getOplans();
        for (OrchesOplan oplan : oplans) {

            List<OrchesVirServer> allVms = oplan.getVms();
            for (OrchesVirServer vm : allVms) {
                // VMs without networks of their own are counted against the oplan networks they
                // inherit.
                List<NetworkInfo> networks = vm.getVmConfig().getAttachedNetworks().size() == 0 ? oplan
                        .getCommonConfiguration().getAttachedNetworks() : vm.getVmConfig().getAttachedNetworks();
                // Inherited networks are the oplan's own objects, so several VMs add to the same
                // object's count.
                for (NetworkInfo net : networks) {
                    // The first NetworkInfo seen for a name holds the count for every VM using
                    // that name.
                    NetworkInfo ntwk = networksMap.get(net.getName());
                    if (ntwk == null) {
                        net.setRequestedIPs(1);
                        networksMap.put(net.getName(), net);
                    } else {
                        ntwk.setRequestedIPs(ntwk.getRequestedIPs() + 1);
                    }
                }
            }

        }

        if (!networksMap.isEmpty()) {
            for (NetworkInfo network : networksMap.values()) {
                Integer totalIPsRequested = network.getRequestedIPs();
                // Networks with a fixed address are skipped; only automatic addressing draws from
                // the pool.
                if (!network.getIpaddress().equals(Utils.getResourceString("NETWORK_AUTOMATIC"))) {
                    continue;
                }
                Integer totalIPsAvailable = network.getTotalIPs() - (network.getUsedIPs() + network.getFailedIPAllocations() + network
                        .getReservedIPs());

                if (totalIPsRequested > totalIPsAvailable) {
                    String message = Utils.getResourceString("TOTAL_IPS_ERROR", totalIPsRequested, totalIPsAvailable,
                            network.getName(), network.getTotalIPs(), network.getUsedIPs(), network.getReservedIPs(),
                            network.getFailedIPAllocations());
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                            "emT:inlineMsgParentLayout");

                    return false;
                }

            }
        }

        return true;
    }

    /**
     * Check quota & shapes against requested vservers
     *
     * @param orchestration
     * @return
     */
    private boolean validateQuota(Orchestration orchestration) {
        Long totalVserversUsed = new Long(0);
        Long totalCpusUsed = new Long(0);
        Long totalMemoryUsed = new Long(0);
        Long totalStorageUsed = new Long(0);
        // -1 stands for no limit; an allowance left null by the quota source keeps it, and the
        // comparisons below skip that resource.
        Long totalVserversAllowed = new Long(-1);
        Long totalCpusAllowed = new Long(-1);
        Long totalMemoryAllowed = new Long(-1);
        Long totalStorageAllowed = new Long(-1);
        boolean validQuota = true;

        String quotaExceededMessage = Utils.getResourceString("QUOTA_EXCEEDED");

        // quotas[0] holds current usage and quotas[1] the allowance; anything shorter than two
        // entries, including null from getQuotas on error, fails with a message.
        QuotaElement quotas[] = getQuotas(orchestration.getNimbulaResourceProvider().toString());

        if (quotas == null || (quotas != null && quotas.length < 2)) {
            // Add an error message.
            String message = Utils.getResourceString("QUOTA_GET_ERROR");
            Util.addComponentErrorMessage(null, message, null);

            return false;
        } else {
            // Usage values are used as they are; a null usage field would fail the sums below.
            totalVserversUsed = quotas[0].getInstances();
            totalCpusUsed = quotas[0].getComputeCPUs();
            totalMemoryUsed = quotas[0].getRAMSize();
            totalStorageUsed = quotas[0].getTotalStorageVolinMB();

            if (quotas[1].getInstances() != null) {
                totalVserversAllowed = quotas[1].getInstances();
            }
            if (quotas[1].getComputeCPUs() != null) {
                totalCpusAllowed = quotas[1].getComputeCPUs();
            }
            if (quotas[1].getRAMSize() != null) {
                totalMemoryAllowed = quotas[1].getRAMSize();
            }
            if (quotas[1].getTotalStorageVolinMB() != null) {
                totalStorageAllowed = quotas[1].getTotalStorageVolinMB();
            }

            Long totalVserversRequested = new Long(0);
            Long totalCpusRequested = new Long(0);
            Long totalMemoryRequested = new Long(0);
            Long totalStorageRequested = new Long(0);

            List<OrchesOplan> oplans = orchestration.getOplans();
            for (OrchesOplan oplan : oplans) {
                List<OrchesVirServer> allVms = oplan.getVms();
                // Each VM counts as one instance; oplan-level volumes are counted once per oplan,
                // VM-level volumes once per VM.
                totalVserversRequested += oplan.getVms().size();

                List<StorageVolume> commonVolumes = oplan.getCommonConfiguration().getAttachedStorageVolumes();
                if (commonVolumes != null && !commonVolumes.isEmpty()) {
                    for (StorageVolume volume : commonVolumes) {
                        totalStorageRequested += volume.getSizeInMB();
                    }
                }

                for (OrchesVirServer vm : allVms) {

                    Shape currentShape = null;
                    // The VM level shape takes precedence over the oplan level shape
                    if (vm.getVmConfig().getCurrentShape() != null) {
                        // The shape is looked up by name in that level's shapes map; a name
                        // missing from the map fails the whole check.
                        currentShape = vm.getVmConfig().getShapesMap().get(vm.getVmConfig().getCurrentShape());
                    } else if (oplan.getCommonConfiguration().getCurrentShape() != null) {
                        currentShape = oplan.getCommonConfiguration().getShapesMap()
                                .get(oplan.getCommonConfiguration().getCurrentShape());
                    }

                    if (currentShape == null) {
                        // Add an error message.
                        String message = Utils.getResourceString("SHAPE_GET_ERROR");
                        Util.addComponentErrorMessage(null, message, null);

                        return false;
                    }

                    // e.g. two VMs with a 4-CPU shape add 8; with 8 used and 12 allowed, 8 + 8 =
                    // 16 > 12 exceeds the CPU quota.
                    totalCpusRequested += currentShape.getCpu();
                    totalMemoryRequested += currentShape.getMemory();

                    List<StorageVolume> attachedVolumes = vm.getVmConfig().getAttachedStorageVolumes();
                    if (attachedVolumes != null && !attachedVolumes.isEmpty()) {
                        for (StorageVolume volume : attachedVolumes) {
                            totalStorageRequested += volume.getSizeInMB();
                        }
                    }

                }
            }

            // Each exceeded resource appends its own detail to one message, so all exceeded quotas
            // are shown together.
            if (totalVserversAllowed > -1 && (totalVserversUsed + totalVserversRequested) > totalVserversAllowed) {
                quotaExceededMessage += " "
                        + Utils.getResourceString("QUOTA_TOTAL_VMS_ERROR", totalVserversRequested, totalVserversUsed,
                                totalVserversAllowed);

                validQuota = false;
            }

            if (totalCpusAllowed > -1 && (totalCpusUsed + totalCpusRequested) > totalCpusAllowed) {
                quotaExceededMessage += " "
                        + Utils.getResourceString("QUOTA_TOTAL_CPUS_ERROR", totalCpusRequested, totalCpusUsed, totalCpusAllowed);

                validQuota = false;
            }

            if (totalMemoryAllowed > -1 && (totalMemoryUsed + totalMemoryRequested) > totalMemoryAllowed) {
                quotaExceededMessage += " "
                        + Utils.getResourceString("QUOTA_TOTAL_RAM_ERROR", totalMemoryRequested, totalMemoryUsed, totalMemoryAllowed);

                validQuota = false;
            }

            if (totalStorageAllowed > -1 && (totalStorageUsed + totalStorageRequested) > totalStorageAllowed) {
                quotaExceededMessage += " "
                        + Utils.getResourceString("QUOTA_TOTAL_STORAGE_ERROR", totalStorageRequested, totalStorageUsed,
                                totalStorageAllowed);

                validQuota = false;
            }

            // One component message is added for all exceeded quotas.
            if (!validQuota) {
                Util.addComponentErrorMessage(null, quotaExceededMessage, null);
            }

            return validQuota;
        }

    }

    /**
     * Returns [usage, allowance]. A cloud administrator gets the first quota listed for the tenant
     * parsed from the orchestration name, copied into two new elements; other users get
     * InfrastructureFamilyService.getQuotaUsage for the site. Returns null when the tenant has no
     * quota or any step throws.
     */
    private QuotaElement[] getQuotas(String nimbulaResourceProvider) {
        IaaSResourceProvider rs = new IaaSResourceProvider();
        rs.setName(nimbulaResourceProvider);
        QuotaElement quotas[] = null;
        try {
            if (ViServiceUtil.isCloudAdmin(
                    Utils.getVirtualizationContext(getModelBean().getNimbulaResourceProvider().toString()),
                    Utils.getNimbulaUserName(getModelBean().getNimbulaResourceProvider().toString()))) {

                List<Quota> impersQ = null;
                // The tenant is the second part of the name, e.g. acme in /acme/user/orch.
                String[] nameParts = getModelBean().getInternalOrchestrationName().toString().split("/");
                String tenantName = nameParts[1];

                TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
                QuotaManager qm = tmf.getQuotaManager();
                VirtualizationContext vc = Utils
                        .getVirtualizationContext(getModelBean().getNimbulaResourceProvider().toString());

                impersQ = qm.listQuotas(vc, tenantName);

                if (impersQ != null && !impersQ.isEmpty()) {
                    // Usage counters start at zero and allowance fields at null, and only CPUs,
                    // instances, RAM and storage are copied in.
                    QuotaElement totalUsed = new QuotaElement(new Long(0), new Long(0), new Long(0), new Long(0), new Long(0), null,
                            new Long(0), new Long(0),
                            new Long(0));

                    QuotaElement totalAllowed = new QuotaElement(null, null, null, null, null, null, null,
                            null,
                            null);

                    quotas = new QuotaElement[2];
                    Quota quota = impersQ.get(0);

                    totalUsed.setComputeCPUs(quota.getUsage().getComputeCPUs());
                    totalUsed.setInstances(quota.getUsage().getInstances());
                    totalUsed.setRamSize(quota.getUsage().getRAMSize());
                    totalUsed.setTotalStorageVolumeinMBs(quota.getUsage().getTotalStorageVolinMB());

                    quotas[0] = totalUsed;

                    totalAllowed.setComputeCPUs(quota.getAllowance().getComputeCPUs());
                    totalAllowed.setInstances(quota.getAllowance().getInstances());
                    totalAllowed.setRamSize(quota.getAllowance().getRAMSize());
                    totalAllowed.setTotalStorageVolumeinMBs(quota.getAllowance().getTotalStorageVolinMB());
                    quotas[1] = totalAllowed;
                }

            } else {
                // Non-administrators get usage and allowance for the whole site in one call.
                quotas = InfrastructureFamilyService.getQuotaUsage(rs);
            }
        } catch (Exception e) {
            LOGGER.severe("An error occurred while trying to get the Quotas.", e);
        }
        return quotas;
    }

    private String processConfigurationPageData() throws Exception {
        return super.doNext();
    }

    /*
     * (non-Javadoc)
     *
     * @see oracle.sysman.emSDK.view.train.AbstractTrainViewBean #doNext()
     */
    @Override
    public String doNext() {

        // Runs the current page's validation before the base doNext; a null return keeps the user
        // on the page.
        String currentStopViewId = AdfUtil.viewId();
        if (ORCHESTRATION_GENERAL_PAGE_VIEW_ID.equals(currentStopViewId)) {
            if (!validateGeneralPageData()) {
                return null;
            }
        }

        // A valid configuration page enables submit and then recomputes deployPlanChanged.
        if (ORCHESTRATION_CONFIG_PAGE_VIEW_ID.equals(currentStopViewId)) {
            if (!validateConfigurationPageData(getModelBean().getOrchesTree())) {
                return null;
            } else {
                disableSubmit(false);
                String jsonFileContent = getModelBean().getJsonFileContent();
                // The plan counts as changed unless the stored JSON exists and its text after the
                // first oplans matches that of JSON rebuilt from the tree. e.g. stored JSON
                // without oplans splits into one part, so the plan is marked changed.
                if (deployPlanChanged || jsonFileContent == null || jsonFileContent.equals("") ||
                        jsonFileContent.split("oplans").length < 2 ||
                        !getJsonDisplay().split("oplans")[1].equals(jsonFileContent.split("oplans")[1])) {
                    deployPlanChanged = true;
                } else {
                    deployPlanChanged = false;
                }
            }
        }

        return super.doNext();
    }

    /**
     * Resolves the page-flow-scoped model on every call; the trainModel field only keeps the last
     * result.
     */
    protected DeploymentTrainViewModel getModelBean() {
        return (DeploymentTrainViewModel) AdfUtil.resolveVariable("pageFlowScope.trainBeanModel");
    }

    // Event handler
    public void onFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent) {
        // Reads the uploaded file into a string; if reading fails the content stays null and the
        // model is left as it was. With content, submit is enabled again and the general page must
        // be validated again.
        InputStream inputstream = null;
        String fileName = null;
        String fileContent = null;

        UploadedFile file = (UploadedFile) valueChangeEvent.getNewValue();
        try {
            if (file != null) {
                inputstream = file.getInputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A file whose stream could not be opened is ignored.
        if (file != null && inputstream != null) {
            fileName = file.getFilename();

            StringWriter writer = new StringWriter();
            try {
                oracle.sysman.vi.iaas.pojo.Util.copy(inputstream, writer);
                fileContent = writer.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closed in finally so the stream is released even if copying fails.
                    inputstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The raw file text becomes the model's JSON before it is parsed.
        if (fileContent != null) {
        	disableSubmit(false);
        	validationRequired = true;
            trainModel = getModelBean();

            trainModel.setJsonFileContent(fileContent);
            // Populate bean names parameters
            oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration = getModelBean()
                    .getOrchestrationFromJSON(fileContent);
            // A JSON naming an orchestration sets the internal name, clears the tree and sets the
            // upload flag; the region is refreshed so the new name is shown.
            if (orchestration != null && orchestration.getName() != null) {
                trainModel.setInternalOrchestrationName(new StringBuffer(orchestration.getName()));

                AdfUtil.addPartialTarget(trainModel.getObjectScopeRegion());

                // reset the Orchestration tree
                trainModel.setOrchesTree(null);

                // set the model bean flag
                trainModel.setUploadJsonFile(true);
			}
			else{
				// Text that yields no named orchestration disables submit, though the text stays
				// in the model.
				disableSubmit(true);
				
			}

        }
    }

    public void setInputFile(RichInputFile inputFile) {
        this.inputFile = inputFile;
    }

    public RichInputFile getInputFile() {
        return inputFile;
    }

    public Map getReqExecDetails() {
        return m_reqExecDetails;
    }

    public void setReqExecDetails(Map m_reqExecDetails) {
        this.m_reqExecDetails = m_reqExecDetails;
    }

    /**
     * Falls back to the serviceRequestContext parameter from InterPageMessageBean when given null.
     * When the service template has a resource lookup characteristic and a non-null orch_plan
     * value, the plan text goes to the model, the site becomes the target name for the GUID in the
     * first characteristic, and the model is marked as coming from a custom service template,
     * which changes doSubmit validation and the buttons rendered.
     */
    public void setRequestContext(RequestContext requestContext) {
        this.requestContext = requestContext;
        if (this.requestContext != null) {
            m_servTemplate = this.requestContext.getCurrentRequestDetails().getServiceTemplate();
        } else {
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            Map params = ipmBean.getParams();
            this.requestContext = (params != null ? (RequestContext) params.get("serviceRequestContext") : null);

            if (this.requestContext != null) {
                m_servTemplate = this.requestContext.getCurrentRequestDetails().getServiceTemplate();
            }
        }

        try {
            // Without a template, or without lookup characteristics, the wizard is not prefilled.
            if (m_servTemplate != null) {
                if (!m_servTemplate.getResourceLookUpCharactersitics().getCharacteristics().isEmpty()) {
                    m_servTemplate.getResourceLookUpCharactersitics().getCharacteristics().get(0);

                    Map<String, ValueHolder> stConfigMap = m_servTemplate.getConfiguration().getConfigurationMap();
                    if (stConfigMap != null) {
                        if (stConfigMap.containsKey("orch_plan")) {
                          ValueHolder vhOrchPlan = stConfigMap.get("orch_plan");
                          if (vhOrchPlan.getValue() != null) {

                            getModelBean().setOrchesDeployPlan(vhOrchPlan.getValue().toString());

                            getModelBean().setNimbulaResourceProvider(
                                new StringBuffer(oracle.sysman.vi.iaas.pojo.Util.getTargetNameFromGuid(
                                 ((Characteristic) m_servTemplate.getResourceLookUpCharactersitics()
                                    .getCharacteristics().get(0)).getSimpleValue().getSingleValue())));

                            getModelBean().setFromCustomServiceTemplate(true);
                          }
                        } 
                    } 
                }
            }
        } catch (SQLException e) {
            // A failed name lookup is logged; the plan text has already been stored in the model
            // by then.
            LOGGER.severe("Error occurred in retriving the resource provider name.", e);
        }
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    /**
     * Empty string when no template or summary is known.
     */
    public String getServiceTemplateName() {
        if (m_servTemplate != null) {
            if (m_servTemplate.getSummary() != null) {
                return m_servTemplate.getSummary().getName();
            }
        }
        return "";
    }

    /**
     * Empty string when no template, summary or description is known.
     */
    public String getServiceTemplateDescription() {
        if (m_servTemplate != null) {
            if (m_servTemplate.getSummary() != null) {
                if (m_servTemplate.getSummary().getDescription() != null) {
                    return m_servTemplate.getSummary().getDescription().toString();
                }
            }
        }
        return "";
    }

    public void setOplanConfigTableUI(RichTable oplanConfigTableUI) {
        this.oplanConfigTableUI = oplanConfigTableUI;
        if (this.oplanConfigTableUI != null) {
            // When the panel embedded VM configuration table is shown, clear any existing row selection.
            RowKeySet currentRow = this.oplanConfigTableUI.getSelectedRowKeys();
            if (currentRow != null) {
                currentRow.clear();
            }
        }
    }

    public RichTable getOplanConfigTableUI() {
        if (oplanConfigTableUI != null) {
            // When the panel embedded VM configuration table is shown, clear any existing row selection.
            oplanConfigTableUI.getSelectedRowKeys().clear();
        }
        return oplanConfigTableUI;
    }

    public void setJsonDisplay(String jsonDisplay) {
        this.jsonDisplay = jsonDisplay;
    }

    /**
     * Rebuilds the orchestration from the current tree on each read, so the displayed JSON follows
     * the edits; it replaces any value given to setJsonDisplay and enables the submit button.
     * Building may save named credentials, as in createLaunchPlanMemberList.
     */
    public String getJsonDisplay() {
        disableSubmit(false);
        trainModel = getModelBean();

        oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration = createOrchestration(
                trainModel.getNimbulaResourceProvider().toString(), trainModel.getInternalOrchestrationName().toString(),
                trainModel.getOrchesDesc(), trainModel.getOrchesTree(), trainModel.getSchedule());

        OrchestrationDeploymentConfigData orchDepConfigData = createOrchestrationDeploymentConfigData(orchestration);
        jsonDisplay = getModelBean().getJsonFromOrchestration(orchDepConfigData);
        return jsonDisplay;
    }

    /**
     * Like getOrchestrationDeploymentConfigData but with no deployment target metadata and a NONE
     * HA policy when the object plan has none; used for the JSON display and for loading an
     * existing orchestration in update mode.
     */
    private OrchestrationDeploymentConfigData createOrchestrationDeploymentConfigData(
            oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration) {
        List<ObjectPlanConfigData> listObjectPlanConfigData = new ArrayList<ObjectPlanConfigData>();
        for (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan objectPlan : orchestration
                .getOplans()) {
            ObjectPlanConfigData<LaunchPlanMemberData> objectPlanConfigData = new ObjectPlanConfigData<LaunchPlanMemberData>(
                    objectPlan.getLabel(), objectPlan.getObjectType(), objectPlan.getHaPolicy() != null ? objectPlan.getHaPolicy()
                            : oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan.HAPolicyType.NONE);
            objectPlanConfigData.setMemberObjects(objectPlan.<LaunchPlanMemberData> getObjects());
            listObjectPlanConfigData.add(objectPlanConfigData);
        }
        return new OrchestrationDeploymentConfigData(null, orchestration.getName(), orchestration.getUri(), orchestration
                .getDescription(), orchestration.getStatus(), orchestration.getAccount(), orchestration.getInfo(),
                orchestration.getSchedule(), orchestration.getRelationships(), listObjectPlanConfigData, false, null);
    }

    /**
     * In update mode keeps the existing start and stop values, turning null or the literal text
     * null into an empty string; in create mode both are empty. updateModeSchedule must have been
     * loaded by getUpdateOrchestrationConfig before this runs in update mode.
     */
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.Schedule createSchedule(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration,
            Schedule schedule) {
        String startTime = null;
        String stopTime = null;
        if (updateMode) {
            startTime = updateModeSchedule.getStartDate();
            stopTime = updateModeSchedule.getStopDate();
            // e.g. a stop value of null, as text, becomes an empty string; any other value is kept
            // unchanged.
            if (((null != startTime) && (!startTime.isEmpty()) && (startTime.equals("null")))
                    || (null == startTime)) {
                startTime = "";
            }
            if (((null != stopTime) && (!stopTime.isEmpty()) && (stopTime.equals("null")))
                    || (null == stopTime)) {
                stopTime = "";
            }
        } else {
            startTime = "";
            stopTime = "";
        }

        // Schedule is an inner class, so it is created through the orchestration instance it
        // belongs to.
        return orchestration.new Schedule(startTime, stopTime);
    }

    public void setReturnParamMap(Map returnParamMap) {
        this.returnParamMap = returnParamMap;
    }

    public Map getReturnParamMap() {
        return returnParamMap;
    }

    /**
     * Saves the tree as a software library deployment plan named <site>_<last name part>, e.g.
     * site1 with /acme/user/orch gives site1_orch; names over 64 characters are refused before
     * anything is saved. The plan is generated under the fixed name and description
     * Orchestration_Template, and its JSON also replaces the model's JSON. Credential errors, name
     * clashes and other failures each get their own dialog.
     */
    public void saveAsDeploymentPlan(ActionEvent actionEvent) {
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            trainModel = getModelBean();
            String resourceProvider = trainModel.getNimbulaResourceProvider().toString();
            // Expects the /tenant/user/name form checked on the general page; a name with fewer
            // parts throws here and is reported as an internal error.
            String deployPlanName = resourceProvider + "_" + trainModel.getInternalOrchestrationName().toString().split("/")[3];

            if (deployPlanName.length() > 64) {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, Utils.getResourceString(
                        "SAVE_DEPLOY_PLAN_NAME_LENGTH_VALID_ERROR", new Object[] { deployPlanName }), Utils.getResourceString(
                        "SAVE_DEPLOY_PLAN_NAME_LENGTH_VALID_ERROR", new Object[] { deployPlanName }));
                return;
            }

            EMTarget nimbulaEMTarget = new EMTarget(resourceProvider, "oracle_nimbula_site");
            ViCredential viCredential = oracle.sysman.vi.iaas.pojo.Util.getPrefCredentials(resourceProvider, "oracle_nimbula_site");
            // The context uses the preferred site credentials; a credential failure is reported by
            // the credential handler below.
            VirtualizationContext context = new VirtualizationContext(conn, nimbulaEMTarget, viCredential);

            String deployPlanXML = generateConfigXML(resourceProvider, "Orchestration_Template", "Orchestration_Template",
                    trainModel.getOrchesTree(), trainModel.getSchedule());
            // The model's JSON is replaced before the upload, so it changes even if the upload
            // then fails.
            trainModel.setJsonFileContent(trainModel.generateJsonFromDeployPlan(deployPlanXML));

            // Name and description of the stored plan are the fixed Orchestration_Template text.
            oracle.sysman.vi.iaas.pojo.Util.uploadDeploymentPlanXMLToSWLib(context, deployPlanXML, deployPlanName, "Orchestration_Template",
                    "Orchestration_Template");

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, Utils.getResourceString("SAVE_DEPLOY_PLAN_SUCCESS_MSG"),
                    Utils.getResourceString("SAVE_DEPLOY_PLAN_SUCCESS_MSG"));

            // Cleared only after the upload returns, since the stored plan then matches the tree.
            deployPlanChanged = false;
        } catch (EMCredentialException ce) {

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, Utils.getResourceString("SAVE_DEPLOY_PLAN_CRED_ERROR"),
                    Utils.getResourceString("SAVE_DEPLOY_PLAN_CRED_ERROR"));
        } catch (Exception e) {

            // A cause message with already exists at a position greater than zero is reported as a
            // name clash.
            if (e.getCause() != null && e.getCause().getMessage() != null
                    && e.getCause().getMessage().indexOf("already exists") > 0) {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, Utils.getResourceString("SAVE_DEPLOY_PLAN_NAME_EXISTS",
                        trainModel.getInternalOrchestrationName()), Utils.getResourceString("SAVE_DEPLOY_PLAN_NAME_EXISTS",
                        trainModel.getInternalOrchestrationName()));
            } else {
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, Utils.getResourceString("SAVE_DEPLOY_PLAN_INTERNAL_ERROR"),
                        Utils.getResourceString("SAVE_DEPLOY_PLAN_INTERNAL_ERROR"));
            }

            LOGGER.fine(Utils.getResourceString("SAVE_DEPLOY_PLAN_INTERNAL_ERROR"), e);

            // Any failure other than a credential error marks the plan as changed again.
            deployPlanChanged = true;
        }
    }

    /**
     * Takes the first selected software library component as the plan source;
     * validateGeneralPageData loads it later. Marks the plan changed, enables submit and requires
     * the general page to be validated again. Failures, such as an empty selection, are logged at
     * info level.
     */
    public void swSelectorReturnListner(ReturnEvent returnEvent) {
        EntitySelParam param = (EntitySelParam) returnEvent.getReturnValue();
        if (param != null) {
            try {
                deployPlanChanged = true;
                disableSubmit(false);
                validationRequired = true;
                List<ComponentSummary> selectedComponents = param.getSelectedComponents();
                if (selectedComponents != null) {
                    // Only the first selected component is used.
                    handleSourceSelection(selectedComponents.get(0));
                    getModelBean().setUploadJsonFile(true);
                }
            } catch (Exception ex) {
                LOGGER.info("Unable to fetch saved deployment plans.", ex);
            }
        }
    }

    /**
     * Prepares the selector parameters before the selector opens; a failure is logged without the
     * exception.
     */
    public void swLibSelectorActionListner(ActionEvent actionEvent) {
        try {
            setEntitySelectorParam(Utils.prepareEntitySelectorParam());
        } catch (Exception e) {
            LOGGER.fine("Error occurred in selecting deployment plans.");
        }
    }

    public void setDeployPlanChanged(boolean deployPlanChanged) {
        this.deployPlanChanged = deployPlanChanged;
    }

    public boolean isDeployPlanChanged() {
        return deployPlanChanged;
    }

    public void setEntitySelectorParam(EntitySelParam entitySelectorParam) {
        this.entitySelectorParam = entitySelectorParam;
    }

    public EntitySelParam getEntitySelectorParam() {
        return entitySelectorParam;
    }

    /**
     * Stores the chosen component and its display name after setting a new provisioning context;
     * does nothing for null.
     */
    public void handleSourceSelection(ComponentSummary selectedComponentSummary) {
        try {
            if (selectedComponentSummary != null) {
                ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
                setSelComponentSummary(selectedComponentSummary);
                setSelComponentDisplayName(selectedComponentSummary.getDisplayName());
            }
        } catch (Exception e) {
            LOGGER.info("Unable to load deployment plan swlib summary.", e);
        }
    }


    public void setSelComponentSummary(ComponentSummary selComponentSummary) {
        this.selComponentSummary = selComponentSummary;
    }

    public ComponentSummary getSelComponentSummary() {
        return selComponentSummary;
    }

    public void setSelComponentDisplayName(String selComponentDisplayName) {
        this.selComponentDisplayName = selComponentDisplayName;
    }

    public String getSelComponentDisplayName() {
        return selComponentDisplayName;
    }

    /**
     * Switching the plan source clears the model's JSON, saved plan text and upload flag and
     * disables submit; the file upload and plan selector handlers enable it again.
     */
    public void onSelectSavedDeployPlan(ValueChangeEvent valueChangeEvent) {
        String value = valueChangeEvent.getNewValue().toString();
        String oldValue = valueChangeEvent.getOldValue().toString();

        getModelBean().setUploadJsonFile(false);
        getModelBean().setJsonFileContent(null);
        getModelBean().setOrchesDeployPlan(null);

        selSavedDeploymentPlan = value;

        disableSubmit(true);

        // Choosing none also clears the internal name and refreshes the region that shows it.
        if (value.equals("none")) {
           getModelBean().setInternalOrchestrationName(new StringBuffer());

            AdfUtil.addPartialTarget(getModelBean().getObjectScopeRegion());
        }

        // The old source's input is cleared: leaving json empties the file input, leaving
        // deployplan drops the selected component and its name.
        if (oldValue.equals("json") && (value.equals("deployplan") || value.equals("none"))) {
            inputFile.setValue(null);
        } else if (oldValue.equals("deployplan") && (value.equals("json") || value.equals("none"))) {
            setSelComponentSummary(null);
            setSelComponentDisplayName(null);
        }
        // Any switch requires the general page to be validated again before submit.
        validationRequired = true;
        AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
        // Re-renders the switcher component for the new value.
        adfFacesContext.addPartialTarget(deployPlanSwitcher);
    }

    public void setDeployPlanSwitcher(UIXSwitcher deployPlanSwitcher) {
        this.deployPlanSwitcher = deployPlanSwitcher;
    }

    public UIXSwitcher getDeployPlanSwitcher() {
        return deployPlanSwitcher;
    }

    public void setSelSavedDeploymentPlan(String selSavedDeploymentPlan) {
        this.selSavedDeploymentPlan = selSavedDeploymentPlan;
    }

    public String getSelSavedDeploymentPlan() {
        return selSavedDeploymentPlan;
    }

    /**
     * A non-empty value switches the view into update mode and is expected as
     * <site>/<orchestration name>; an empty or null value does nothing.
     */
    public void setUpdateOrchestrationName(String updateOrchestrationName) {
        if (null != updateOrchestrationName && !updateOrchestrationName.isEmpty()) {
            createUpdateOrchestrationConfiguration(updateOrchestrationName);
        }
    }

    public String getUpdateOrchestrationName() {
        return updateOrchestrationName;
    }

    /**
     * Splits at the first slash, e.g. site1/acme/user/orch gives site site1 and name
     * /acme/user/orch, so the value must contain a slash. The orchestration is then loaded and
     * shown as JSON with the tree cleared and the upload flag set. If loading fails, update mode
     * stays on but the model is not filled.
     */
    private void createUpdateOrchestrationConfiguration(final String updateOrchestrationName) {

        updateMode = true;

        // The site part excludes the slash, and the name part keeps it as its first character.
        updateNimbulaSite = updateOrchestrationName.substring(0, updateOrchestrationName.indexOf('/'));
        this.updateOrchestrationName = updateOrchestrationName.substring(updateOrchestrationName.indexOf('/'));

        oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration existingOrchestration = getUpdateOrchestrationConfig();
        if (existingOrchestration == null) {
            return;
        }
        OrchestrationDeploymentConfigData orchDepConfigData = createOrchestrationDeploymentConfigData(existingOrchestration);

        // The JSON for display and for the model comes from the loaded orchestration, not from the
        // tree.
        jsonDisplay = getModelBean().getJsonFromOrchestration(orchDepConfigData);

        getModelBean().setNimbulaResourceProvider(new StringBuffer(updateNimbulaSite));
        getModelBean().setJsonFileContent(jsonDisplay);
        getModelBean().setOrchesTree(null);
        getModelBean().setUploadJsonFile(true);
    }

    /**
     * Fetches the orchestration from the site and, when found, fills the model's name and
     * description, keeps its schedule for createSchedule, and replaces each object plan's launch
     * plans in place with LaunchPlanMemberData holding the instance count, instances and
     * relationships. A fetch failure shows an error dialog and returns null.
     */
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration getUpdateOrchestrationConfig() {
        oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration orchestration = null;

        IaaSResourceProvider rs = new IaaSResourceProvider();
        rs.setName(updateNimbulaSite);
        try {
            orchestration = ResourceProviderService.getOrchestration(rs, updateOrchestrationName);
        } catch (Exception e) {
            LOGGER.severe("Exception occurred while getting orchestration information!", e);
            String message = Utils.getResourceString("ERROR_GET_ORCHESTRATION");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                    "emT:inlineMsgParentLayout");
        }
        if (null != orchestration) {

            getModelBean().setInternalOrchestrationName(new StringBuffer(updateOrchestrationName));
            getModelBean().setOrchesDesc(orchestration.getDescription());
            // Kept for createSchedule, which reads it in update mode.
            updateModeSchedule = orchestration.getSchedule();

            for (oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration.ObjectPlan objectPlan : orchestration
                    .getOplans()) {
                List<Object> launchPlanMemberDataList = new ArrayList<Object>();

                for (Object obj : objectPlan.<Object> getObjects()) {
                    // Each object in an existing object plan is cast to LaunchPlan.
                    LaunchPlan lp = (LaunchPlan) obj;

                    LaunchPlanMemberData lpmd = new LaunchPlanMemberData(null, new Integer(lp.getInstanceList().size()), null, null,
                            new DeploymentTarget(null, updateNimbulaSite, DeploymentTarget.TargetType.oracle_nimbula_site, null),
                            null, lp.getInstanceList(), lp.getRelationShips());
                    launchPlanMemberDataList.add(lpmd);
                }
                // The object plan's list is replaced in place, so the returned orchestration
                // carries the converted members.
                objectPlan.setObjects(launchPlanMemberDataList);
            }
        }
        return orchestration;
    }

    public void setUpdateMode(boolean updateMode) {
        this.updateMode = updateMode;
    }

    public boolean isUpdateMode() {
        return updateMode;
    }

    /**
     * A non-empty site is also copied into the model so the wizard targets it.
     */
    public void setUpdateNimbulaSite(String updateNimbulaSite) {
        this.updateNimbulaSite = updateNimbulaSite;
        if (null != updateNimbulaSite && !updateNimbulaSite.isEmpty()) {
            getModelBean().setNimbulaResourceProvider(new StringBuffer(updateNimbulaSite));
        }
    }

    public String getUpdateNimbulaSite() {
        return updateNimbulaSite;
    }

    public String getOrchesLabelName() {
        return Utils.getResourceString("ORCHESTRATION_NAME");
    }

	/**
	 * Lets the page set the custom service template flag after construction.
	 */
	public void setIsCustomSTFlow(boolean isCustomSTFlow) {
		this.isCustomSTFlow = isCustomSTFlow;
	}

	public boolean getIsCustomSTFlow() {
		return isCustomSTFlow;
	}
	
	/**
	 * Binding for the submit button used by disableSubmit.
	 */
	public void setsubmitCommandButton(RichCommandButton submitCommandButton) {
        this.submitCommandButton = submitCommandButton;
	}

	public RichCommandButton getsubmitCommandButton() {
		return submitCommandButton;
	}
	
	/**
	 * Lets the page set or reset the flag that doSubmit reads.
	 */
	public void setValidationRequired(boolean validationRequired) {
		this.validationRequired = validationRequired;
	}

	public boolean isValidationRequired() {
		return validationRequired;
	}
	
	/**
	 * Sets the bound submit button's disabled state and adds it as a partial target so the change
	 * is rendered in the same request.
	 */
	private void disableSubmit(boolean disable){
		submitCommandButton.setDisabled(disable);
		AdfUtil.addPartialTarget(submitCommandButton);
	}
}
