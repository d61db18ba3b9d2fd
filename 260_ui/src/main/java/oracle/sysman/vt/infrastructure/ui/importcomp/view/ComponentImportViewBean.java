/*
 * Backing bean for a two-step flow that imports either software library components or a file at an
 * external URL into repositories. All handlers share one page model, taken from page-flow scope
 * when the bean is built. gotoSceduleStep checks the first step's input, warns about short
 * repository space, decides whether the storage counts as shared, and turns on the schedule step
 * with a default job name. submitImport reads the selections and job name stored in that model,
 * submits the import jobs and opens a job confirmation dialog, whose return listener stores the
 * result and navigates. The static helpers find components by id for partial page refreshes.
 */
package oracle.sysman.vt.infrastructure.ui.importcomp.view;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.importcomp.pagemodel.ComponentImportPageModel;
import oracle.sysman.vt.infrastructure.ui.importcomp.pojo.ReposParamBean;
import oracle.sysman.vt.infrastructure.ui.job.EMJobConfirmationBean;
import oracle.sysman.vt.infrastructure.ui.lun.LunCloneMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.ImportedComponentsDAO;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;

public class ComponentImportViewBean
{
	/**
	 * Shared page-flow state that every handler reads and writes. It is assigned once in the
	 * constructor, and each method dereferences it without a null check.
	 */
	ComponentImportPageModel importPageModelBean;

	private static final Logger LOGGER = Logger.getLogger(ComponentImportViewBean.class);

	/**
	 * A generated job name is this prefix plus a timestamp in the pattern "dd-MM-yy HH:mm:ss", for
	 * example 22 + 17 = 39 characters, well under the 64-character limit in submitImport.
	 */
	private static final String IMPORT_JOB_NAME_PREFIX = "EM_ImportToRepository_";

	/**
	 * These are the only URL schemes accepted for an external location. They are compared
	 * case-insensitively, so "HTTP" and "Ftp" also pass.
	 */
	private static final String EXTERNAL_LOC_TYPE_HTTP = "http";
	private static final String EXTERNAL_LOC_TYPE_HTTPS = "https";
	private static final String EXTERNAL_LOC_TYPE_FTP = "ftp";

	public ComponentImportViewBean()
	{
		// The model must already be stored under "componentImport" in page-flow scope, so this
		// bean only works inside a flow that puts that entry there.
		AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
		this.importPageModelBean = (ComponentImportPageModel) adfContext.getPageFlowScope().get(
		        "componentImport");
	}

	/**
	 * Validates the first step. A local flag collects hard errors, and the model's scheduleStep is
	 * set to true only when that flag is still true. Space shortages only produce warnings and
	 * never clear the flag. Some failures return early, which skips the storage-override check and
	 * job-name generation at the end.
	 */
	public void gotoSceduleStep(ActionEvent actionEvent)
	{
		// Sets the software library context before any library or repository lookups in either
		// branch.
		VtServiceUtil.setSwLibContext();

		boolean valid = true;
		if (this.importPageModelBean.isUseExternalLoc()) {

			// An external URL import is never treated as shared library storage.
			importPageModelBean.setSwlibSharedType(false);

			// Check Completeness first
			if ((this.importPageModelBean.getExternalLoc() == null)
			        || (this.importPageModelBean.getExternalLoc().length() == 0)) {
				valid = false;
				UIUtils
				        .showMessageDialog(
				                null,
				                MESSAGE_TYPE.ERROR,
				                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
				                "MSG_IMPORT_FLOW_MISSING_REQUIRED_PARAMS_EXTERNALLOC",
				                "MSG_IMPORT_FLOW_MISSING_REQUIRED_PARAMS_EXTERNALLOC");
			}
			else {
				// Parameter not empty, check validity
				try {
					// A string with no protocol or an unknown protocol throws
					// MalformedURLException, which is handled below. A string such as "file:/x"
					// parses, but then fails the scheme check that follows.
					URL url = new URL(importPageModelBean.getExternalLoc());

					// An unsupported scheme marks the step invalid but does not stop the method,
					// so the space check still runs on the parsed URL.
					if (!url.getProtocol().equalsIgnoreCase(EXTERNAL_LOC_TYPE_HTTP)
					        && !url.getProtocol().equalsIgnoreCase(EXTERNAL_LOC_TYPE_HTTPS)
					        && !url.getProtocol().equalsIgnoreCase(EXTERNAL_LOC_TYPE_FTP)) {
						// It's not a supported protocol
						valid = false;
						UIUtils
						        .showMessageDialog(
						                null,
						                MESSAGE_TYPE.ERROR,
						                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
						                "MSG_IMPORT_FLOW_VALID_REQUIRED_PARAMS_EXTERNALLOC",
						                "MSG_IMPORT_FLOW_VALID_REQUIRED_PARAMS_EXTERNALLOC");
					}

					// A failure to set the read context for the manager target named by
					// getOvmmName is only logged, and validation goes on.
					try {
						EMOVMIntegrationContext
						        .setOMSReadContext(importPageModelBean.getOvmmName(),
						                "oracle_vm_manager");
					}
					catch (EMOVMCommunicationServiceException scex) {
						LOGGER.severe("Error when connecting to OVM Manager", scex);
					}

					// Check sufficient space in each repository, warn about the first one lacking it
					try {
						VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory
						        .getFactoryInstance();
						VtStorageRepositoryManager mgr = factory.getVtStorageRepositoryManager();

						// The space check takes a list of URLs, so the single external URL is
						// wrapped in a one-element list.
						List<URL> urls = new ArrayList<URL>();
						urls.add(url);

						// Checks every selected repository, but the break stops at the first one
						// lacking space, so at most one warning is shown.
						for (Object repos : this.importPageModelBean.getSelectedReposList()) {
							ReposParamBean sr = (ReposParamBean) repos;
							if (mgr.hasEnoughSpaceForExternalComp(sr.getReposUUID(), urls,
							        importPageModelBean.getComponentType()) == false) {
								UIUtils
								        .showMessageDialog(
								                null,
								                MESSAGE_TYPE.WARNING,
								                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
								                "MSG_IMPORT_FLOW_NO_ENOUGH_SPACE",
								                new String[] { sr.getReposName() },
								                "MSG_IMPORT_FLOW_NO_ENOUGH_SPACE",
								                new String[] { sr.getReposName() });
								break;
							}
						}
					}
					catch (Exception e) {
						// mark the validation as failed
						valid = false;
						// Any exception from the repository manager, including one thrown while
						// iterating the selected repositories, fails validation with a size-lookup
						// error.
						UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
						        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
						        "MSG_IMPORT_FLOW_FAILED_TO_GET_COMP_SIZE",
						        "MSG_IMPORT_FLOW_FAILED_TO_GET_COMP_SIZE");
					}
				}
				catch (MalformedURLException e) {
					valid = false;
					UIUtils
					        .showMessageDialog(
					                null,
					                MESSAGE_TYPE.ERROR,
					                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
					                "MSG_IMPORT_FLOW_VALID_REQUIRED_PARAMS_EXTERNALLOC",
					                "MSG_IMPORT_FLOW_VALID_REQUIRED_PARAMS_EXTERNALLOC");

				}

			}

			// The imported name is checked even when the URL was rejected, so several error
			// dialogs can be shown from one click.
			if (importPageModelBean.getImportedName() == null
			        || importPageModelBean.getImportedName().length() == 0) {
				valid = false;
				UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
				        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
				        "MSG_IMPORT_FLOW_MISSING_REQUIRED_PARAMS_IMPCOMPNAME",
				        "MSG_IMPORT_FLOW_MISSING_REQUIRED_PARAMS_IMPCOMPNAME");
			}
			if (valid) {
				this.importPageModelBean.setScheduleStep(true);
			}
		}
		else {
			// Do we have at least one component selected?
			if ((importPageModelBean.getEntitySelParam() != null)
			        && (importPageModelBean.getEntitySelParam().getSelectedComponents() != null)
			        && (importPageModelBean.getEntitySelParam().getSelectedComponents().size() > 0))
			{
				// Check whether the first selected component is already imported on the first
				// selected repository

				try {
					// In the library branch, the duplicate check only looks at the first selected
					// component against the first selected repository. It needs the virtualization
					// context set on this connection first.
					Connection conn = null;
					conn = EMExecutionContext.getExecutionContext().getConnection();
					VirtualizationContext.setContext(conn, "VT",
					        importPageModelBean.getLocale());

					// A component already imported to that repository is a hard error. The return
					// leaves scheduleStep and the job name unchanged.
					if (ImportedComponentsDAO
					        .isSwlibComponentImportedToRepository(((ComponentSummary) importPageModelBean
					                .getEntitySelParam().getSelectedComponents().get(0)).getUrn()
					                .toString(), importPageModelBean.getSelectedReposList().get(0)
					                .getReposUUID())) {
						valid = false;
						UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
						        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
						        "SELETETED_COMP_HAS_IMPORTED", "SELETETED_COMP_HAS_IMPORTED");
						return;
					}
					else {
						// check if the swlib user password is set up before import
						try {
							/*
							 * If the selected component is of the swlib upload
							 * type or lives on an external agent, warn the user
							 * when the swlib user password is not set.
							 */

							URN componentUrn = ((ComponentSummary) this.importPageModelBean.getEntitySelParam()
							        .getSelectedComponents().get(0)).getUrn();

							// Without a URN neither the upload-type test nor the space check can
							// run, so the method stops here.
							if (componentUrn == null) {

								LOGGER.severe("Component URN received is null");
								UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
								        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
								        "COMPONENT_URN_UNABLE_RETRIEVE",
								        "COMPONENT_URN_UNABLE_RETRIEVE");
								return;
							}

							// The missing-password warning applies only to upload-type or
							// external-agent components and needs a connection. The four messages
							// are warnings and do not block the step.
							if (DeploymentUtil.isSWLibUploadTypeOrExtAgent(componentUrn.toString())
							        && conn != null
							        && !VtServiceUtil.isVtSwlibUserPasswordSet(conn)) {
								UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING,
								        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
								        null, "MSG_WARN_MUST_SPECIFY_PASSWORD");
								UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING,
								        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
								        null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD1");
								UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING,
								        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
								        null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD2");
								UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING,
								        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
								        null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD3");
							}
						}
						catch (Exception ex) {
							// Any failure while inspecting the component ends the whole method,
							// not just this check.
							LOGGER.severe(
							        "Unable to retrieve the component type for the selected component.",
							        ex);
							UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
							        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
							        "COMPONENT_TYPE_RETRIEVE_EXCP", "COMPONENT_TYPE_RETRIEVE_EXCP");
							return;
						}
					}

					try {
						EMOVMIntegrationContext
						        .setOMSReadContext(importPageModelBean.getOvmmName(),
						                "oracle_vm_manager");
					}
					catch (EMOVMCommunicationServiceException scex) {
						LOGGER.severe("Error when connecting to OVM Manager", scex);
					}

					try {
						VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory
						        .getFactoryInstance();
						VtStorageRepositoryManager mgr = factory.getVtStorageRepositoryManager();

						// Each selected repository is checked for room for the first selected
						// component only. As above, the loop stops after the first repository that
						// lacks space.
						for (Object repos : this.importPageModelBean.getSelectedReposList()) {
							ReposParamBean sr = (ReposParamBean) repos;
							if (mgr.hasEnoughSpaceForSwlibComp(sr.getReposUUID(),
							        ((ComponentSummary) this.importPageModelBean.getEntitySelParam()
							                .getSelectedComponents().get(0)).getUrn()) == false) {
								UIUtils.showMessageDialog(null, MESSAGE_TYPE.WARNING,
								        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
								        "MSG_IMPORT_FLOW_NO_ENOUGH_SPACE", new String[] { sr
								                .getReposName() },
								        "MSG_IMPORT_FLOW_NO_ENOUGH_SPACE", new String[] { sr
								                .getReposName() });
								break;
							}
						}
					}
					catch (Exception e) {
						// mark the validation as failed
						valid = false;
						UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
						        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
						        "MSG_IMPORT_FLOW_FAILED_TO_GET_COMP_SIZE",
						        "MSG_IMPORT_FLOW_FAILED_TO_GET_COMP_SIZE");
					}

				}
				catch (Exception e) {
					// This catches failures from getting the connection, setting the context or
					// running the duplicate lookup, and ends the method without touching
					// scheduleStep.
					LOGGER.severe(
					        UIUtils
					                .getLocalizedString(
					                        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
					                        "MSG_ERROR_SETTING_CONTEXT", null,
					                        this.importPageModelBean.getLocale()), e);
					UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
					        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
					        "MSG_ERROR_SETTING_CONTEXT", "MSG_ERROR_SETTING_CONTEXT");

					return;
				}

				// Both component and repository selected are valid
				if (valid) {
					this.importPageModelBean.setScheduleStep(true);
				}

				// Find out if the repository type is SHARED or LOCAL
				// SWLib shared only if storage plugin type is OMS or Agent

				List<ComponentSummary> selectedComps = this.importPageModelBean
				        .getEntitySelParam().getSelectedComponents();
				// Runs whether or not validation passed. Storage counts as shared only when the
				// first component's file set uses the OMS or AGENT storage plugin type.
				ComponentSummary compSumm = selectedComps.get(0);
				URN urn = compSumm.getUrn();

				// Restores the software library context before the component manager lookup, since
				// the virtualization context was set in between.
				VtServiceUtil.setSwLibContext();
				ComponentManagerFactory componentManagerFactory = ComponentManagerFactory
				        .getInstance();

				try {
					ComponentManager manager = componentManagerFactory.getComponentManager();
					Component component = manager.getComponent(urn);
					StoragePluginType stPluginType = component.getFileSet().getStoragePluginType();

					if (stPluginType.equals(StoragePluginType.OMS)
					        || stPluginType.equals(StoragePluginType.AGENT)) {

						importPageModelBean.setSwlibSharedType(true);
					}
					else {
						importPageModelBean.setSwlibSharedType(false);
					}
				}
				catch (Exception ce) {
					// A lookup failure is only logged, so swlibSharedType keeps whatever value the
					// model already had.
					LOGGER.severe("Unable to retrieve Component properties to determine StoragePluginType",
					        ce);
				}

			}
			else {
				// With no component selected, an error is shown and scheduleStep is left as it
				// was.
				UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
				        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
				        "MSG_IMPORT_FLOW_MISSING_REQUIRED_PARAMS_SWLIBCOMP",
				        "MSG_IMPORT_FLOW_MISSING_REQUIRED_PARAMS_SWLIBCOMP");
			}

		}

		 //do validation first before generating a new job name
        
        if (importPageModelBean.isStorageTypeOverriden() && (importPageModelBean.getStorageTargetUUID() == null) )
        {
            // This check applies to both branches. When the storage type is overridden but no
            // storage target UUID was chosen, it forces scheduleStep back to false, so no job name
            // is generated below.
            UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "TARGET_STORAGE_NOT_SELECTED",
                    "TARGET_STORAGE_NOT_SELECTED");
            this.importPageModelBean.setScheduleStep(false);
        }
       

		// Reads the model flag rather than the local flag, so the default name is only added once
		// a step has set it to true.
		if (this.importPageModelBean.isScheduleStep()) {

			// Generate a Job name if empty

			if ((this.importPageModelBean.getJobName() == null)
			        || (this.importPageModelBean.getJobName().trim().length() <= 0)) {

				// A name that is null, empty or only spaces is replaced. The timestamp uses the
				// client locale and the current time.
				String genJobName = IMPORT_JOB_NAME_PREFIX
				        + new SimpleDateFormat("dd-MM-yy HH:mm:ss", NLSUtil.getClientLocale())
				                .format(new Date());

				// submitImport later rejects names of 64 or more trimmed characters, so this
				// generated name always passes that check.
				this.importPageModelBean.setJobName(genJobName);
			}
		}

	}

	/**
	 * Going back only clears the step flag. Selections, the job name and the storage choice stay
	 * in the model.
	 */
	public void gotoBacktoComponentSelectionStep(ActionEvent actionEvent)
	{
		// User come back in the workflow
		this.importPageModelBean.setScheduleStep(false);
	}

	/**
	 * Submits the import and returns a navigation outcome. "dialog:goto_vt-job-confirm" opens the
	 * confirmation dialog, and null keeps the user on the page after an error dialog. Validation
	 * runs only on the job name and context here, so everything else relies on what the first step
	 * stored.
	 */
	public String submitImport()
	{

		try {

			VtOvmComponentsManagerFactory vtOvmComponentsManagerFactory = VtOvmComponentsManagerFactory
			        .getFactoryInstance();
			Schedule sche = this.importPageModelBean.getSchedule();
			String ovm_manager_target_name = this.importPageModelBean.getOvmmName();
			List<String> reposUUIDList = new ArrayList<String>();
			// The loop guard also handles a null repository list, in which case an empty UUID list
			// is passed to the import manager.
			for (int i = 0; (this.importPageModelBean.getSelectedReposList() != null)
			        && (i < this.importPageModelBean.getSelectedReposList().size()); i++) {
				reposUUIDList.add(this.importPageModelBean.getSelectedReposList().get(i)
				        .getReposUUID());
			}
			Connection conn = null;
			try {
				// The virtualization context must be set on this connection before the import
				// manager is called. A failure shows an error and returns null.
				conn = EMExecutionContext.getExecutionContext().getConnection();
				VirtualizationContext.setContext(conn, "VT",
				        this.importPageModelBean.getLocale());
			}
			catch (Exception e) {
				LOGGER.severe(
				        UIUtils
				                .getLocalizedString(
				                        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
				                        "MSG_ERROR_SETTING_CONTEXT", null,
				                        this.importPageModelBean.getLocale()), e);
				UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
				        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
				        "MSG_ERROR_SETTING_CONTEXT", "MSG_ERROR_SETTING_CONTEXT");
				return null;
			}

			// Check if Job name length is 64 or more
			String importJobName = this.importPageModelBean.getJobName();
			// The length is measured after trimming. For example, 64 visible characters are
			// rejected and 63 pass. The untrimmed name is the one submitted later.
			if (importJobName != null && importJobName.trim().length() >= 64) {
				UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
				        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
				        "MSG_IMPORT_FLOW_JOB_NAME_INVALID", "MSG_IMPORT_FLOW_JOB_NAME_INVALID");
				return null;
			}
			else if (importJobName != null && importJobName.trim().length() == 0) {
				UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
				        "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
				        "MSG_IMPORT_FLOW_JOB_NAME_EMPTY", "MSG_IMPORT_FLOW_JOB_NAME_EMPTY");
				return null;
			}

			List<EMJobInfoBean> jobInfoBeansList = null;
			// The chosen storage target UUID is passed only when the storage type is overridden.
			// Otherwise null is passed.
			String targetStorageArray =  importPageModelBean.isStorageTypeOverriden()?importPageModelBean.getStorageTargetUUID():null;
			// Library imports pass all selected component summaries, while external imports pass
			// the URL and imported name. Both pass the same repository UUIDs, schedule and
			// component type.
			if (!this.importPageModelBean.isUseExternalLoc()) {
				List<ComponentSummary> selectedComps = this.importPageModelBean
				        .getEntitySelParam().getSelectedComponents();

				jobInfoBeansList = vtOvmComponentsManagerFactory.getVtImportManager()
				        .importCompToRepository(reposUUIDList, selectedComps,
				                ovm_manager_target_name, targetStorageArray ,this.importPageModelBean.getJobName(),
				                this.importPageModelBean.getJobDesc(), sche,
				                VtSwlibComponentType.fromValue(this.importPageModelBean
				                        .getComponentType()));
			}
			else {
				jobInfoBeansList = vtOvmComponentsManagerFactory.getVtImportManager()
				        .importExternalURLToRepository(reposUUIDList,
				                this.importPageModelBean.getExternalLoc(),
				                this.importPageModelBean.getImportedName(), ovm_manager_target_name,
				                targetStorageArray, this.importPageModelBean.getJobName(),	
				                this.importPageModelBean.getJobDesc(), sche,
				                VtSwlibComponentType.fromValue(this.importPageModelBean
				                        .getComponentType()));
			}

			// Only a non-empty result replaces the stored job list. A null or empty result leaves
			// the previous list in the model.
			if (jobInfoBeansList != null && jobInfoBeansList.size() > 0) {
				this.importPageModelBean.setReturnedEMJobInfoBeanList(jobInfoBeansList);
			}

			/* start - job confirmation dialog related code snippet */

			InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
			
			// Bundles a localized success message, the "navigateToLogicalActivity" outcome, the
			// inter-page parameters and the job page URL, which is looked up by job name.
			VtJobConfirmationData jobData = new VtJobConfirmationData(
			        oracle.sysman.vt.infrastructure.ui.UIUtils.getLocalizedString(
			                "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
			                "IMPORT_COMPONENT_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null,
			                AdfUtil.getClientLocale()), "navigateToLogicalActivity",
			        ipmBean.getParams(), VtCentralUiUtil.getJobPageUrlByJobName(
			                importPageModelBean.getJobName(), false));

			// The confirmation dialog reads its input from the inter-page parameters under this
			// key.
			ipmBean.getParams().put("jobConfirmDataInput", jobData);
			// Outcomes starting with "dialog:" make the ADF dialog framework open the target in a
			// dialog instead of navigating the page. The result comes back through
			// jobConfirmationDialogListener.
			return "dialog:goto_vt-job-confirm";

			/* end - job confirmation dialog related code snippet */
		}
		catch (VirtualizationException e) {
			// Only VirtualizationException is handled here. Any other exception from the import
			// manager or the confirmation setup propagates to the caller.
			LOGGER.severe(e.getMessage(), e);
			AdfUtil.showMessageDialog(null, MESSAGE_TYPE.ERROR, e.getMessage(), e.getMessage());
			return null;
		}
	}

	/**
	 * Fills the request's confirmationBean with the job name and a run-page URL for the given job,
	 * then refreshes the component found by the id suffix "confirmation".
	 */
	private void setConfirmationMessage(EMJobInfoBean jobInfoBean)
	{
		ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance()
		        .getExternalContext().getContext();
		JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobInfoBean.getJobID());
		// Drops the first three characters of the created URL. A URL shorter than three characters
		// would throw StringIndexOutOfBoundsException.
		String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);

		EMJobConfirmationBean confirmationBean = (EMJobConfirmationBean) AdfUtil.resolveVariable("confirmationBean");
		confirmationBean.setShowConfirmation(true);
		confirmationBean.setJobName(jobInfoBean.getJobName());
		confirmationBean.setJobUrl(jobUrl);
		AdfUtil.addPartialTarget(doFind("confirmation"));
	}

	/**
	 * Searches the whole view tree from the root by id suffix, and logs the time taken when the
	 * search takes more than 1 ms.
	 */
	private static UIComponent doFind(String id)
	{
		long bt = System.currentTimeMillis();
		FacesContext context = FacesContext.getCurrentInstance();

		/**
		 * Finds component from the ViewRoot
		 */
		UIComponent root = context.getViewRoot();
		UIComponent component = null;
		component = findComponent(root, id);

		long total = System.currentTimeMillis() - bt;
		if (total > 1) {
			LOGGER.info("\"" + id + "\" search:" + total + "msec");
		}

		return component;
	}

	private static UIComponent findComponent(UIComponent base, String id)
	{

		// Matching uses endsWith, so searching "it9" also matches an id such as "xit9". The first
		// match in depth-first order wins.
		if ((base.getId() != null) && base.getId().endsWith(id))
		{
			return base;
		}

		/**
		 * Depth-first search is used for finding child component.
		 */
		UIComponent result = null;
		// Facets are searched along with children, so components inside facets can be found.
		Iterator children = base.getFacetsAndChildren();
		while (children.hasNext() && (result == null)) {
			UIComponent child = (UIComponent) children.next();
			// Each child is tested before recursing into it. The recursive call would test it
			// again, but the result is the same.
			if ((child.getId() != null) && child.getId().endsWith(id))
			{
				return child;
			}
			result = findComponent(child, id);
			if (result != null) {
				break;
			}
		}

		return result;
	}

	/**
	 * <p>
	 * This is a utility method that initiates a partial screen refresh.
	 * </p>
	 * 
	 * @param componentName
	 *            it is the UI component id
	 */
	public static void initiatePartialRefresh(String componentName)
	{

		/* obtain the UI component */
		UIComponent comp = obtainUIComponent(componentName);

		/* invoke the partial state refresh */
		if (comp != null) {
			// Resetting clears any submitted or local value, so the refreshed component shows the
			// current model value instead of stale input.
			if (comp instanceof UIXEditableValue) {
				// Reset the submitted value so the re-rendered component shows the current state
				((UIXEditableValue) comp).resetValue();
			}

			// Registers the component as a partial target through both the Trinidad request
			// context and AdfUtil.
			RequestContext.getCurrentInstance().addPartialTarget(comp);

			/* an extra layer of refresh for confidence */
			AdfUtil.addPartialTarget(comp);

		}
	}

	/**
	 * <p>
	 * This is a utility method that allows to retrieve the UI component using its id.
	 * </p>
	 * 
	 * @param componentId
	 *            the component id.
	 * @return the UI component. Returns null in-case if a component is not found.
	 */
	public static UIComponent obtainUIComponent(String componentId)
	{
		// Returns null when there is no view root yet.
		FacesContext fc = FacesContext.getCurrentInstance();
		UIViewRoot viewRoot = fc.getViewRoot();

		if (viewRoot != null) {

			// Tries the standard JSF search expression from the root first, calling findComponent
			// twice on a hit. Only if that fails does it fall back to the slower suffix search.
			if (viewRoot.findComponent(componentId) != null) {
				return viewRoot.findComponent(componentId);
			}
			else {
				return doFind(componentId);

			}

		}
		else {
			return null;
		}
	}

	/**
	 * Return listener for VT Job Confirmation Dialog
	 * 
	 * @param returnEvent
	 */
	public void jobConfirmationDialogListener(ReturnEvent returnEvent)
	{
		try {

			// A return value that is not VtJobConfirmationData, or a null one, throws here. The
			// catch then shows a navigation error dialog instead.
			VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();
			// The outcome is set to "back" before the data is stored in the model and navigation
			// happens.
			jobData.setReturnOutcome("back");

			importPageModelBean.setJobData(jobData);
			VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
		}
		catch (Exception ex) {
			LOGGER.severe("Unexpected Error!", ex);
			AdfUtil.showMessageDialog(
			        MESSAGE_TYPE.ERROR,
			        VtCentralUiUtil.getVtCentralUIRsc(),
			        "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
			        "VT_JOB_CONFIRM_NAV_ERROR_DET");
		}
	}

	/**
	 * Function to allow user to select destination storage if he wants.
	 * @param event
	 * @throws Exception
	 */
	public void handleDestinationStorageSelection(DialogEvent event) throws Exception
	{
	    // Only the OK outcome is handled. Cancel or any other outcome leaves the stored storage
	    // target unchanged.
	    if (event.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0)
	    {
	        LunCloneMessageBean storageSelectMessageBean= importPageModelBean.getStorageSelectMessageBean();
	     
	        // Only a non-empty target name is required. The UUID is not checked here, and
	        // gotoSceduleStep rejects a null UUID when the storage type is overridden.
	        if (storageSelectMessageBean == null || storageSelectMessageBean.getCloneTargetName() == null || "".equals(storageSelectMessageBean.getCloneTargetName()))
	        {
	            UIUtils.showMessageDialog(null, MESSAGE_TYPE.ERROR,
	                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
	                    "TARGET_STORAGE_NOT_SELECTED",
	                    "TARGET_STORAGE_NOT_SELECTED");
	            return;
	            
	        }
	        
	        
	        String uuid = storageSelectMessageBean.getCloneTargetUuid();
	        String name = storageSelectMessageBean.getCloneTargetName();
	        storageSelectMessageBean.getCloneType();
	        
	        // A failure to set the read context is logged, and the selection is still stored.
	        try {
                EMOVMIntegrationContext
                        .setOMSReadContext(importPageModelBean.getOvmmName(),
                                "oracle_vm_manager");
            }
            catch (EMOVMCommunicationServiceException scex) {
                LOGGER.severe("Error when connecting to OVM Manager", scex);
            }
	    
	       // gotoSceduleStep and submitImport read these values when the storage type is
	       // overridden.
	       importPageModelBean.setStorageTargetUUID(uuid); 
	       importPageModelBean.setStorageTargetName(name);
	       // "it9" is found relative to the parent of the dialog's component using JSF
	       // findComponent, then refreshed.
	       AdfUtil.addPartialTarget(event.getComponent().getParent().findComponent("it9"));
 	       
        }
    }
    public void handleStorageTypeChange(ValueChangeEvent valueChangeEvent) {
       // Uses obtainUIComponent so the suffix-search fallback can find "plam8" even when it sits
       // inside a naming container.
       AdfUtil.addPartialTarget(obtainUIComponent("plam8"));
    }

}
