/*
 * Backing bean for a patch plan's deployment summary page. Once planGuid is set, init loads the
 * plan's details, which the null-safe getters and every later method read. getExtraInfo builds an
 * ordered label-to-text summary from the plan's deployment options: operation, patching mode,
 * stage location and credentials. It caches that summary in emExtraInfo. dataFile streams the
 * plan's patching steps as an HTML download through a temporary file, and pollListener closes the
 * progress popup once isProcessing is false. getDeployablePlanDetails and getEMOPlanDataLinkExists
 * read planDetails without a null check, so init must have loaded it first.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.RichPoll;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanSubsetType;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.patch.model.services.PlanService;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PatchPlanReviewStepExtraInfo;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Deploy;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.util.ExaSystemUtil;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.job.NLSedString;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeploymentProcedureResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.HowToPatchGIRACWrapper;
import oracle.sysman.mos.patchauto.uifwk.parsers.WhatToPatchWrapper;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.FileDownloadManager;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.event.PollEvent;

public class DeploymentSummary {
    /**
     * Shared by all instances; used for severe-level logging of failed lookups and parse errors.
     */
    private static Logger logger = Logger.getLogger(DeploymentSummary.class);

    private String planGuid;
    private String targetGuid;
    /**
     * Stays null until init succeeds or setPlanDetails is called; the simple getters below then
     * return null.
     */
    private PlanDetails planDetails;
    private PlanService planService;
    /**
     * Summary cache filled by getExtraInfo; a LinkedHashMap keeps the entries in the order they
     * were put, which is the order the page shows them.
     */
    Map<String, String> emExtraInfo = new LinkedHashMap<String, String>();
    private PatchPlanReviewStepExtraInfo extraInfoProvider;
    // Strings defined from below to identify patching modes
    private static final String MODE_VALUE_ROLLING = "rolling";

    /**
     * Component bindings set by the page; pollListener hides the popup and stops the poll.
     */
    private RichPopup popup;
    private RichPoll poll;

    public DeploymentSummary() {

        // The service is created once per bean and reused by every init call.
        this.planService = new PlanService();
    }

    /**
     * Loads the full patch-plan details for planGuid; does nothing while planGuid is null.
     */
    public void init() {
        if (planGuid != null) {
            try {
                // On a PatchBusinessException the error is only logged, and planDetails keeps
                // whatever value it had before the call.
                this.planDetails = this.planService.getPlanDetails(planGuid, PlanSubsetType.FULL, PlanType.PATCH).getPlanDetails();
            } catch (PatchBusinessException e) {
                logger.severe("Deployment Summary:Error fetching planDetails:", e);
            }

        }
    }

    /**
     * Turns the plan's stored deployment time, in epoch milliseconds, into a Date, or returns null
     * when no plan or no time is set.
     */
    public Date getPlannedDeploymentDate() {
        Date plannedDeploymentDate = null;
        if (this.planDetails != null) {
            BigDecimal plannedDeploymentDateMs = this.planDetails.getDeploymentDateMilis();
            if (plannedDeploymentDateMs != null) {
                // longValue drops any fractional part of the BigDecimal milliseconds.
                plannedDeploymentDate = new Date(plannedDeploymentDateMs.longValue());
            }
        }
        return plannedDeploymentDate;
    }

    public String getPlanCreatedBy() {
        return this.planDetails == null ? null : this.planDetails.getCreatedBy();
    }

    public String getSystemTargetName() {
        return this.planDetails == null ? null : this.planDetails.getSystemTargetName();
    }

    public String getComponentType() {
        return this.planDetails == null ? null : this.planDetails.getComponentType();
    }

    public String getPlanDescription() {
        return this.planDetails == null ? null : this.planDetails.getDescription();
    }

    /**
     * This method will create a DeployablePlanDetails object and it's object we are using to get extra Info
     * @return
     * @throws PatchBusinessException
     */
    public DeployablePlanDetails getDeployablePlanDetails() throws PatchBusinessException {
        DeployablePlanDetails deployablePlanDetails = null;
        // With no planGuid the method returns null without opening a connection.
        if (this.planGuid != null) {
            Connection conn = null;
            try {
                // The repository connection is used only to build the deployer, and the finally
                // block always closes it, even on failure.
                conn = ConnectionUtils.getRepositoryConnection();
                List<PatchPlan> patchList = this.planDetails.getPatchList();
                Map<Target, List<Patch>> existingTargetToPatch = null;
                PlanDeployer planDeployer = null;
                EmPlanHandler handler = new EmPlanHandler();
                // A patch template has no target-to-patch map, so existingTargetToPatch stays null
                // and the deployer is looked up by plan id alone.
                if (!this.planDetails.getPlanType().equals(PlanType.PATCH_TEMPLATE)) {
                    existingTargetToPatch = handler.getTargetToPatchMap(conn, patchList);
                    planDeployer = PlanDeployerManager.getPlanDeployer(conn, this.planDetails.getPlanId(), existingTargetToPatch);
                } else {
                    planDeployer = PlanDeployerManager.getPlanDeployer(conn, this.planDetails.getPlanId());
                }

                // Get Deployable plan Details.
                deployablePlanDetails = new DeployablePlanDetails(existingTargetToPatch, planDeployer);
                // Asks the handler to fill in just the deployment-options subset; the last
                // argument is passed as false.
                deployablePlanDetails =
                    handler
                        .getDeployablePlanDetails(deployablePlanDetails, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, this.planDetails.getPlanType(),
                                                  false).getDeployablePlanDetails();

            } catch (Exception e) {
                // Any failure, checked or runtime, is rethrown as a PatchBusinessException that
                // keeps the original message and cause.
                throw new PatchBusinessException(e.getMessage(), e);
            } finally {
                JDBCUtil.close(conn);
            }

        }
        return deployablePlanDetails;
    }

    public void clickCtxBar(ClientEvent event) {
    }

    /**
     * Set through the page binding but not read elsewhere in this class.
     */
    private RichPanelGroupLayout panelGroupLyt = null;
    /**
     * Cleared in dataFile's finally block; pollListener waits for it to be false before it closes
     * the popup.
     */
    private boolean isProcessing = false;
    private boolean isPopUpVisible = false;

    /**
     * On each poll tick it checks whether the download has finished while the popup is still open.
     * If so, it hides the popup and sets the interval to -1 to stop further polling. It then adds
     * the poll as a partial target so the stopped interval reaches the browser.
     */
    public void pollListener(PollEvent pollEvent) {
        if (!isProcessing && isPopUpVisible) {
            popup.hide();
            isPopUpVisible = false;
            poll.setInterval(-1);
            AdfFacesContext.getCurrentInstance().addPartialTarget(poll);
        }
    }

    public void setPanelGroupLyt(RichPanelGroupLayout panelGroupLyt) {
        this.panelGroupLyt = panelGroupLyt;
    }

    public RichPanelGroupLayout getPanelGroupLyt() {
        return panelGroupLyt;
    }

    public void setPopup(RichPopup popup) {
        this.popup = popup;
    }

    public RichPopup getPopup() {
        return popup;
    }

    public void setPoll(RichPoll poll) {
        this.poll = poll;
    }

    public RichPoll getPoll() {
        return poll;
    }


    /**
     * Download handler with the FacesContext and OutputStream signature of an ADF file download
     * listener. It writes the plan's patching-steps HTML to a temp file, then streams that file to
     * out.
     */
    public void dataFile(FacesContext facesContext, OutputStream out) throws IOException, PatchBusinessException {
        FileDownloadManager fileDownloadManager = new FileDownloadManager();
        File file = null;
        FileOutputStream fop = null;
        try {
            EmPlanHandler handler = new EmPlanHandler();
            // The incoming facesContext argument is replaced by the current request's instance,
            // and that instance is what the file is sent with.
            facesContext = FacesContext.getCurrentInstance();
            String content = handler.getEMOPlanData(this.planDetails.getName());
            // Each download writes its own temporary file, deleted once it has been sent.
            file = File.createTempFile("Patching_Steps", ".html");
            fop = new FileOutputStream(file);
            // The content is encoded as UTF-8 before it is written, so the downloaded HTML bytes
            // are UTF-8.
            byte[] contentInBytes = content.getBytes("UTF-8");
            fop.write(contentInBytes);
            fop.flush();
            // The stream is closed here and again in the finally block; the second close only
            // matters when a write fails before this line.
            fop.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fop != null) {
                    fop.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If the temp file could not be created, the IOException was only printed, and the method
        // returns without writing anything to out.
        if (file == null) {
            return;
        }
        try {
            // A failure while sending is logged and shown as an error dialog in the inline message
            // layout rather than thrown.
            fileDownloadManager.getFile(facesContext, out, file);
        } catch (Exception e) {
            logger.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.download.error", null), e);
            String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.download.error", null);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
        } finally {
            // isProcessing is cleared and the temp file deleted whether or not the send succeeded.
            isProcessing = false;
            file.delete();
        }
    }

    /**
     * Reports whether the handler has a downloadable steps file for this plan name. Any exception,
     * including a missing planDetails, yields false, which hides the link.
     */
    public boolean getEMOPlanDataLinkExists() {
        try {
            EmPlanHandler handler = new EmPlanHandler();
            return handler.getEMOPlanDownloadLink(this.planDetails.getName());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The raw ArrayList of Map.Entry objects triggers the unchecked warning that is suppressed
     * here.
     */
    @SuppressWarnings("unchecked")
    public List<String> getExtraInfo() {
        // The summary is built only while the cache is empty; later calls return the cached
        // entries. If a failure occurs after some puts, those partial entries stay, and the
        // summary is not rebuilt.
        if (emExtraInfo.entrySet().isEmpty()) {
            EmPlanHandler handler = null;
            DeploymentOption options = null;

            try {
                // Initialize handler object.
                handler = new EmPlanHandler();

                // Get DeploymentOptions.
                options = this.getDeployablePlanDetails().getDeploymentOptions();

                // Local variables.
                String deplProcText = null;
                String patchingModeDesc = null;

                // Get local reference for targetMaintenanceOperation.
                String targetMaintenanceOperation =
                    ExaSystemUtil.getRequiredOption(options.getCustomOptions(), "targetMaintenanceOperation").getValue();
                // Get local reference for ComponentType
                String componentType = ExaSystemUtil.getRequiredOption(options.getCustomOptions(), "ComponentType").getValue();

                // Target Maintenance operation.
                // Revert -> Rollback.
                if (targetMaintenanceOperation.equalsIgnoreCase(TargetMaintenanceOperation.Revert.toString())) {
                    // A Revert operation is shown under the Rollback wording in the operation
                    // message.
                    targetMaintenanceOperation = TargetMaintenanceOperation.Rollback.toString();
                }
                // These two values fill the placeholders of the operation message, for example
                // operation Apply with the component type.
                String[] msgArgs = { targetMaintenanceOperation, componentType };
                deplProcText =
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item4operation.value",
                                                      msgArgs);

                // Fetch deploy Object to get its confirmation message
                Deploy deployObj = this.getDeployablePlanDetails().getPlanDeployer().getDeployObj();
                // When the deployer supplies its own confirmation message, that text becomes the
                // patching-mode description and the option-based description is skipped.
                patchingModeDesc = deployObj.getDeployConfirmationMessage();

                // Fetch Deployment procedure description. If null, then fetch from Deployment procedure option.
                if (deplProcText == null || deplProcText.equals("")) {
                    // The description is derived from the options only when the bundle gives no
                    // text for the operation message.
                    deplProcText = this.getDeploymentProcedureDesc(options);
                }
                emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item4operation.label",
                                                              null), deplProcText);

                // Fetch patching mode description.
                if (patchingModeDesc == null || patchingModeDesc.isEmpty()) {
                    patchingModeDesc = this.getPatchingModeDesc(options);
                }
                // The summary keys are the localized labels, so two labels that resolved to the
                // same text would overwrite one another.
                emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1.operation.details.label",
                                                              null), patchingModeDesc);

                // Fetch StageLocation.
                emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item3stagelocation.label",
                                                              null), this.getStageLocationDesc(options));

                // Fetch Credential description.
                emExtraInfo.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item2creds.label", null),
                                this.getCredentialsDesc(options));

                // Returns the entries as a list so the page can iterate them as key and value
                // pairs.
                return new ArrayList(emExtraInfo.entrySet());
            } catch (Exception e) {
                // Errors are logged and shown in the inline message area. The method then returns
                // whatever entries were cached before the failure, which may be none.
                logger.severe(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.exception", null), e);
                String msgCtrmsg = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.exception", null);
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");

            }
        }
        return new ArrayList(emExtraInfo.entrySet());
    }

    /**
     * Get the description of patching mode option.
     * @param options
     * @return
     * @throws Exception
     */
    private String getPatchingModeDesc(DeploymentOption options) throws Exception {
        String patchingModeDesc = "";

        // Elements for WhatToPatch.
        WhatToPatchWrapper wtpWrapper = null;

        // Elements for HowToPatchGIRAC
        HowToPatchGIRACWrapper htpGiRacWrapper = null;

        String patchingMode = null;


        List<Option> commonOpts = options.getCommonOptions();
        List<Option> customOpts = options.getCustomOptions();
        /* loop on custom opts to find out the type of option related to plan */
        for (Option opt : customOpts) {
            if (opt.getName().equals("cloneAndPatch") && opt.IsRendered()) {
                // Each wrapper parses the option's XML value before it is read below; a parse
                // error propagates to getExtraInfo.
                wtpWrapper = new WhatToPatchWrapper(opt.getValue());
                wtpWrapper.processXML();

            } else if (opt.getName().equals("howToPatchGIRAC") && opt.IsRendered()) {
                htpGiRacWrapper = new HowToPatchGIRACWrapper(opt.getValue());
                htpGiRacWrapper.processValXML();
            }
        }

        // PatchingMode is taken from the common options, with no rendered check; the last one
        // found wins.
        for (Option opt : commonOpts) {
            if (opt.getName().equals("PatchingMode")) {
                patchingMode = opt.getValue();
            }
        }

        if (wtpWrapper != null) {
            // A selected cloneAndPatch value means out-of-place patching. Its text has the form
            // "<out-of-place label> - <step text>", where the step text says how many databases
            // are migrated.
            if (wtpWrapper.getSelected().equals(Boolean.TRUE.toString())) {
                patchingModeDesc +=
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.value.patching.oop",
                                                      null);
                patchingModeDesc += " - ";
                int totalDbCount = getTotalDbCount(wtpWrapper);
                int migratedDbCount = getMigratedDbCount(wtpWrapper);
                // For example, clone elements with 5 instances, 3 of them marked true, give
                // migrated 3 and total 5. Because these differ, the "3 of 5" style message is
                // used. If all 5 were true, the "all" message would be used instead.
                if (totalDbCount != migratedDbCount) {
                    patchingModeDesc +=
                            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                          "empatch.reviewstep.summarysection.item1what.value.whatstep.inp",
                                                          new String[] { ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                                                       "empatch.reviewstep.summarysection.item1what.value.patching.db.oop.extra",
                                                                                                       new String[] {
                                                                                                           Integer.toString(migratedDbCount),
                                                                                                           Integer.toString(totalDbCount) }) });
                } else {
                    patchingModeDesc +=
                            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                          "empatch.reviewstep.summarysection.item1what.value.whatstep.inp",
                                                          new String[] { ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                                                       "empatch.reviewstep.summarysection.item1what.value.patching.oop.extra.all",
                                                                                                       null) });
                }
            } else {
                // An unselected cloneAndPatch value means in-place patching, with the generic
                // in-place step text.
                patchingModeDesc +=
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.value.patching.inp",
                                                      null);
                patchingModeDesc += " - ";
                patchingModeDesc +=
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.value.whatstep.inp",
                                                      new String[] { ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                                                   "empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra",
                                                                                                   null) });
            }
        } else if (htpGiRacWrapper != null) {
            // Out-of-place GI/RAC text reports four counts in this order: migrated HAS, total HAS,
            // migrated RAC databases, total RAC databases. All four come from the first GI home
            // only.
            if (htpGiRacWrapper.getHowToPatch().equals(HowToPatchGIRACWrapper.HowToPatch.ooPlace)) {
                int totalHas = getTotalHasTargets(htpGiRacWrapper);
                int migratedHas = getMigratedHasTargets(htpGiRacWrapper);
                int totalRac = getTotalRacTargets(htpGiRacWrapper);
                int migratedRac = getMigratedRacTargets(htpGiRacWrapper);
                patchingModeDesc +=
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.value.patching.oop",
                                                      null);
                patchingModeDesc += " - ";

                patchingModeDesc +=
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.value.whatstep.inp",
                                                      new String[] { ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                                                   "empatch.reviewstep.summarysection.item1what.value.patching.exadata.oop.extra",
                                                                                                   new String[] {
                                                                                                       Integer.toString(migratedHas),
                                                                                                       Integer.toString(totalHas),
                                                                                                       Integer.toString(migratedRac),
                                                                                                       Integer.toString(totalRac) }) });
            } else {
                patchingModeDesc +=
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.value.patching.inp",
                                                      null);
                patchingModeDesc += " - ";

                // For in-place GI/RAC, the step text depends on whether the wrapper's patch mode
                // is rolling or not.
                if (htpGiRacWrapper.getPatchMode().equals(HowToPatchGIRACWrapper.PatchMode.rolling)) {
                    patchingModeDesc +=
                            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                          "empatch.reviewstep.summarysection.item1what.value.whatstep.inp",
                                                          new String[] { ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                                                       "empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra.rolling",
                                                                                                       null) });
                } else {
                    patchingModeDesc +=
                            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                          "empatch.reviewstep.summarysection.item1what.value.whatstep.inp",
                                                          new String[] { ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                                                       "empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra.all",
                                                                                                       null) });
                }
            }
        } else if (patchingMode != null) {
            // A WebLogic plan gets only the in-place label, with no " - " separator or step text.
            if (isWeblogicPlan(options)) {
                patchingModeDesc +=
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.value.patching.inp",
                                                      null);
            } else {
                patchingModeDesc +=
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item1what.value.patching.inp",
                                                      null);
                patchingModeDesc += " - ";
                // An exact, case-sensitive match on "rolling" selects the rolling step text; any
                // other value selects the all-at-once text.
                if (patchingMode.equals(MODE_VALUE_ROLLING)) {
                    patchingModeDesc +=
                            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                          "empatch.reviewstep.summarysection.item1what.value.whatstep.inp",
                                                          new String[] { ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                                                       "empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra.rolling",
                                                                                                       null) });
                } else {
                    patchingModeDesc +=
                            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                          "empatch.reviewstep.summarysection.item1what.value.whatstep.inp",
                                                          new String[] { ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                                                                       "empatch.reviewstep.summarysection.item1what.value.whatstep.inp.extra.all",
                                                                                                       null) });
                }
            }
        }
        return patchingModeDesc;
    }


    /**
     * Get the description of credential option.
     * @param options
     * @return
     * @throws Exception
     */
    private String getCredentialsDesc(DeploymentOption options) throws Exception {
        String credDesc = "";

        List<Option> customOpts = options.getCustomOptions();
        for (Option opt : customOpts) {
            if (opt.getName().equals("TargetCredentialsMode") && opt.IsRendered()) {
                CredentialsOptionValue credOptVal = new CredentialsOptionValue(opt.getValue());
                Map<String, CredentialsOptionValue.CredentialMode> credsMode = credOptVal.getTargetCredsMode();
                int count = 0;
                for (Map.Entry<String, CredentialsOptionValue.CredentialMode> entry : credsMode.entrySet()) {
                    // The counter restarts for each matching option, so " , " separates entries of
                    // one option only.
                    if (++count > 1) {
                        credDesc += " , ";
                    }
                    String targetType = entry.getKey();
                    CredentialsOptionValue.CredentialMode mode = entry.getValue();

                    // Any mode other than PREFERRED is described with the override wording.
                    if (mode.equals(CredentialsOptionValue.CredentialMode.PREFERRED)) {
                        credDesc +=
                                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item2creds.value.preferred",
                                                              null);
                    } else {
                        credDesc +=
                                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.reviewstep.summarysection.item2creds.value.override",
                                                              null);
                    }
                    credDesc += "(" + PAUtils.getTargetTypeDisplayName(targetType) + ")";
                }
            }
        }

        return credDesc;
    }

    /**
     * Get the description of StageLocation option.
     * @param options
     * @return
     */
    private String getStageLocationDesc(DeploymentOption options) {
        String stageLoc = "";

        List<Option> commonOpts = options.getCommonOptions();
        for (Option opt : commonOpts) {
            if (opt.getName().equals("StageLocation") && opt.IsRendered()) {
                stageLoc = opt.getValue();
            }
        }

        return stageLoc;
    }

    /**
     * Get the description of Deployment Procedure option.
     * @param options
     * @return
     */
    @SuppressWarnings("unchecked")
    private String getDeploymentProcedureDesc(DeploymentOption options) throws Exception {
        // Falls back to "" when no rendered deploymentProcedure option names a procedure.
        String deplProcName = "";
        // An out-of-place Exadata plan always gets the fixed Exadata procedure text, before the
        // deploymentProcedure option is even looked at.
        if (this.isOopExadataPlan(options)) {
            return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                 "empatch.reviewstep.summarysection.item4deplproc.value.exadata", null);
        }

        List<Option> customOpts = options.getCustomOptions();
        for (Option opt : customOpts) {
            if (opt.getName().equals("deploymentProcedure") && opt.IsRendered()) {
                ProcedureOptionValue procVal = new ProcedureOptionValue(opt.getValue());
                if (procVal.getProcedureName() != null) {
                    // It needs a current FacesContext, so this path works only during a JSF
                    // request.
                    FacesContext ctx = FacesContext.getCurrentInstance();
                    ServletContext servletContext = (ServletContext)ctx.getExternalContext().getContext();
                    DeploymentProcedureResult procResult = getDeploymentProcedures(servletContext, procVal);
                    String currentProcedure = procVal.getProcedureName();
                    // The procedure name is looked up in the display-name map. That map is keyed
                    // by the real name only for procedures owned by "oracle", so a name that is
                    // not a key returns null.
                    return procResult.getNameDisplayMap().get(currentProcedure);
                }
            }
        }

        return deplProcName;
    }

    /**
     * Collects each procedure related to the given one into parallel maps, all keyed by the same
     * procedure key. The maps hold the owner, the isOracle flag, the localized display name and a
     * customization URL.
     */
    public DeploymentProcedureResult getDeploymentProcedures(ServletContext ctx, ProcedureOptionValue parser) throws PatchBusinessException {
        long beginTimeMillis = 0;
        // The begin time passed to both metric calls is 0 rather than a measured start.
        PerformanceUtil.printPerformanceMetric("EmReviewStepSummaryInfo", "Start of getDeploymentProcedures: ", beginTimeMillis);
        List<String> procNameList = new ArrayList<String>();
        Map<String, String> nameOwnerMap = new HashMap<String, String>();
        Map<String, Boolean> nameOracleMap = new HashMap<String, Boolean>();
        Map<String, String> nameUrlMap = new HashMap<String, String>();
        Map<String, String> nameDisplayMap = new HashMap<String, String>();
        DeploymentProcedureResult result = new DeploymentProcedureResult();
        try {
            // A null list from the lookup still yields a result, with empty lists and maps.
            List<ProcedureInfo> procInfoList = PCUtilities.getProceduresRelatedToProcedure(parser.getProcedureName(), parser.getProcedureOwner());
            if (procInfoList != null) {
                for (ProcedureInfo procInfo : procInfoList) {

                    String procedureName = procInfo.getName();
                    String procedureOwner = procInfo.getCreatedBy();
                    NLSedString nlsString = procInfo.getDisplayName();
                    String displayName = "";
                    // The display name is resolved in the bundle's current locale.
                    displayName = nlsString.getString(ResourceBundleUtil.getLocale());
                    // For procedures not owned by "oracle", the display name becomes the key. For
                    // example, owner "oracle", name P and display D give P->D, while any other
                    // owner gives D->D.
                    if (!procedureOwner.equals("oracle")) {
                        procedureName = displayName;
                    }

                    String customizationURL = PCUtilities.getURLForDPCustomization(procedureName, procedureOwner, ctx);
                    // Removes the first occurrence of the context path so the URL is relative to
                    // the application. replaceFirst treats that path as a regular expression.
                    customizationURL = customizationURL.replaceFirst(ctx.getContextPath(), "");

                    procNameList.add(procedureName);
                    // A repeated key overwrites the earlier map values, but procNameList keeps
                    // both entries.
                    nameOwnerMap.put(procedureName, procedureOwner);
                    nameOracleMap.put(procedureName, procInfo.isOracle());
                    nameDisplayMap.put(procedureName, displayName);
                    nameUrlMap.put(procedureName, customizationURL);
                }
            }
            result.setProcNameList(procNameList);
            result.setProcOwnerMap(nameOwnerMap);
            result.setIsOracleMap(nameOracleMap);
            result.setNameDisplayMap(nameDisplayMap);
            result.setCustomizationURLMap(nameUrlMap);

        } catch (Exception e) {
            // Any failure in the lookup or the URL building is rethrown as a
            // PatchBusinessException with the same message and cause.
            throw new PatchBusinessException(e.getMessage(), e);
        }
        PerformanceUtil.printPerformanceMetric("EmReviewStepSummaryInfo", "End of getDeploymentProcedures: ", beginTimeMillis);

        return result;
    }

    /**
     * Get the description of Plan Mode option.
     * @param options
     * @return
     */
    private String getPlanModeDesc(DeploymentOption options) {
        String planMode = "";
        for (Option opt : options.getCustomOptions()) {
            if (opt.getName().equals("rollbackMode") && opt.IsRendered()) {
                if (opt.getValue() != null && opt.getValue().equals(Boolean.TRUE.toString())) {
                    return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                         "empatch.reviewstep.summarysection.item5planmode.value.rollback", null);
                } else {
                    return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                         "empatch.reviewstep.summarysection.item5planmode.value.apply", null);
                }
            }
        }
        return planMode;
    }

    /**
     * Total databases is the sum of instance counts over all clone elements; for example, elements
     * with 2 and 3 instances give 5.
     */
    private int getTotalDbCount(WhatToPatchWrapper wtpWrapper) {
        int ret = 0;
        for (WhatToPatchWrapper.CloneDataElement elem : wtpWrapper.getCloneElements()) {
            ret += elem.getInstances().size();
        }

        return ret;
    }

    /**
     * Counts instances whose value is exactly "true"; any other value, including "TRUE", is not
     * counted.
     */
    private int getMigratedDbCount(WhatToPatchWrapper wtpWrapper) {
        int ret = 0;
        for (WhatToPatchWrapper.CloneDataElement elem : wtpWrapper.getCloneElements()) {
            for (Map.Entry<String, String> entry : elem.getInstances()) {
                if (entry.getValue().equals(Boolean.TRUE.toString())) {
                    ret++;
                }
            }
        }
        return ret;
    }

    /**
     * Only the first GI home is read, so the parsed value must contain at least one GI home;
     * get(0) on an empty list throws.
     */
    private int getTotalHasTargets(HowToPatchGIRACWrapper htpGiRacWrapper) {
        HowToPatchGIRACWrapper.GIHomeElement giHome = htpGiRacWrapper.getGiHomeElements().get(0);
        return giHome.getHasTargets().size();
    }

    private int getMigratedHasTargets(HowToPatchGIRACWrapper htpGiRacWrapper) {
        HowToPatchGIRACWrapper.GIHomeElement giHome = htpGiRacWrapper.getGiHomeElements().get(0);
        // Migration is all-or-nothing per GI home: with its flag set, all its HAS targets count,
        // otherwise none do.
        if (giHome.isPatchMigrate()) {
            return giHome.getHasTargets().size();
        }
        return 0;
    }

    /**
     * Sums the RAC database targets across every RAC home under the first GI home.
     */
    private int getTotalRacTargets(HowToPatchGIRACWrapper htpGiRacWrapper) {
        int ret = 0;
        HowToPatchGIRACWrapper.GIHomeElement giHome = htpGiRacWrapper.getGiHomeElements().get(0);
        for (HowToPatchGIRACWrapper.RACHomeElement racHome : giHome.getRacHomes()) {
            ret += racHome.getRacDBTargets().size();
        }
        return ret;
    }

    /**
     * Counts only the RAC databases under the first GI home whose own migrate flag is set.
     */
    private int getMigratedRacTargets(HowToPatchGIRACWrapper htpGiRacWrapper) {
        int ret = 0;
        HowToPatchGIRACWrapper.GIHomeElement giHome = htpGiRacWrapper.getGiHomeElements().get(0);
        for (HowToPatchGIRACWrapper.RACHomeElement racHome : giHome.getRacHomes()) {
            for (HowToPatchGIRACWrapper.RACDatabase racDb : racHome.getRacDBTargets()) {
                if (racDb.isPatchMigrate()) {
                    ret++;
                }
            }
        }
        return ret;
    }

    /**
     * Treats the plan as WebLogic when the TargetCredentialsMode value mentions a WebLogic domain,
     * cluster or J2EE server type. The test is > 0, so the text must appear after the first
     * character, and the option need not be rendered.
     */
    private boolean isWeblogicPlan(DeploymentOption options) {
        List<Option> customOpts = options.getCustomOptions();
        for (Option opt : customOpts) {
            if (opt.getName().equals("TargetCredentialsMode")) {
                String val = opt.getValue();
                if (val.indexOf("weblogic_domain") > 0 || val.indexOf("weblogic_cluster") > 0 || val.indexOf("weblogic_j2eeserver") > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when a rendered howToPatchGIRAC option selects out-of-place patching; a parse error is
     * logged rather than thrown.
     */
    private boolean isOopExadataPlan(DeploymentOption options) {
        for (Option opt : options.getCustomOptions()) {
            if (opt.getName().equals("howToPatchGIRAC") && opt.IsRendered()) {
                HowToPatchGIRACWrapper htpGiRacWrapper = null;
                try {
                    htpGiRacWrapper = new HowToPatchGIRACWrapper(opt.getValue());
                    htpGiRacWrapper.processValXML();
                } catch (Exception e) {
                    logger.log(Level.SEVERE, e.getMessage(), e);
                }
                if (htpGiRacWrapper.getHowToPatch().equals(HowToPatchGIRACWrapper.HowToPatch.ooPlace)) {
                    return true;
                }
            }
        }
        return false;
    }


    public void setPlanGuid(String planGuid) {
        this.planGuid = planGuid;
    }

    public String getPlanGuid() {
        return planGuid;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid() {
        return targetGuid;
    }

    public void setPlanDetails(PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    public PlanDetails getPlanDetails() {
        return planDetails;
    }

    /**
     * Replacing the map also replaces the cache that getExtraInfo checks, so an empty map makes it
     * rebuild the summary.
     */
    public void setEmExtraInfo(Map<String, String> emExtraInfo) {
        this.emExtraInfo = emExtraInfo;
    }

    public Map<String, String> getEmExtraInfo() {
        return emExtraInfo;
    }

}
