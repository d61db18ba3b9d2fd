/*
 * Backs the environment tab of a library page. It lists environments, tracks the selected one,
 * runs the create, edit and delete dialogs, and starts deployment of an environment instance.
 * Almost all state lives in a view-scoped EnvironmentViewModel, which is looked up again on every
 * call; the bean itself keeps only component references and constants. Selecting a row copies the
 * environment into a separate edit copy and loads deployment plan details when the user may view
 * the plan. The OK handlers check dialog fields in a fixed order before saving through
 * EnvironmentManager. Work that needs the repository runs between TaasContext.setContext and a
 * clearContext in a finally block.
 */
package oracle.sysman.ssa.taas.ui.environment;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.event.ValueChangeListener;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSecurityException;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.environment.EnvironmentSourceType;
import oracle.sysman.ssa.taas.model.exception.VTWrapperException;
import oracle.sysman.ssa.taas.model.setup.common.TaasApplicationManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleAccessManager;
import oracle.sysman.ssa.taas.ui.MyLibraryViewModel;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.util.ComponentReference;

/*
 * View bean for Environment Tab in view scope.
 */
public class EnvironmentView extends AbstractViewBean implements
		ValueChangeListener {
	/**
	 * Logger returned by getLogger for the base class; the handlers here log caught exceptions to
	 * it at severe level before showing a message.
	 */
	private static Logger  LOGGER                        = Logger.getLogger(EnvironmentView.class);

	/**
	 * Role name hasRole looks for among the current user's roles; isIsTaasDesigner only reaches
	 * that check when the user is not a super user.
	 */
	private static final String ROLE_TAAS_DESIGNER = "EM_TAAS_DESIGNER";
	private static final String TAAS_MY_LIB_ENV_CREATED = "TAAS_MY_LIB_ENV_CREATED";
	private static final String TAAS_MY_LIB_ENV_UPDATED = "TAAS_MY_LIB_ENV_UPDATED";
	private static final String TAAS_MY_LIB_ENV_DELETED = "TAAS_MY_LIB_ENV_DELETED";

	/**
	 * Resource key of the short description attached to every web application select item built by
	 * getEnvWebApplicationItemList.
	 */
	private static final String TAAS_MY_LIB_POPUP_DEPPLAN_WEBAPP_SHORT_DESC = "TAAS_MY_LIB_POPUP_DEPPLAN_WEBAPP_SHORT_DESC";

	/**
	 * Naming container id of the page template that prefixes the component ids below, so the edit
	 * button id becomes "emT:libPc1:ctbEnvEdit" and the detail header "emT:libPhDtl".
	 */
	private static final String 	PAGE_TEMPLATE_ID = "emT";

	private static final String 	PANEL_COLLECTION_ENV_TABLE_ID = PAGE_TEMPLATE_ID + ":libPc1";

	/**
	 * Toolbar buttons that updateToolBarDisplay repaints together after the selection has been
	 * cleared, so their disabled state is evaluated again.
	 */
	private static final String 	COMMAND_TOOL_BAR_EDIT_ID = PANEL_COLLECTION_ENV_TABLE_ID + ":ctbEnvEdit";
	private static final String 	COMMAND_TOOL_BAR_DELETE_ID = PANEL_COLLECTION_ENV_TABLE_ID + ":ctbEnvDelete";
	private static final String     COMMAND_TOOL_BAR_CREATE_INSTANCE_ID = PANEL_COLLECTION_ENV_TABLE_ID + ":ctbCreateIns";

	/**
	 * Detail header that updateDetailAreaDisplay repaints after edits, deletes and queries.
	 */
	private static final String 	PANEL_HEADER_DETAIL_ID = PAGE_TEMPLATE_ID + ":libPhDtl";

	/**
	 * Web application choice lists of the new and edit dialogs, repainted when a newly picked
	 * deployment plan clears the chosen web application.
	 */
	private static final String     NEW_ENV_DIALOG_WEB_APP_SOC = PANEL_COLLECTION_ENV_TABLE_ID + ":socWebAppNew";
	private static final String     EDIT_ENV_DIALOG_WEB_APP_SOC = PANEL_COLLECTION_ENV_TABLE_ID + ":socWebAppUpdate";

	/**
	 * Deployment plan tree table in the detail area whose EXPAND_ONCE_KEY attribute rowSelected
	 * resets.
	 */
	private static final String     ENV_DETAILS_DEP_PLAN_TABLE_ID  = PAGE_TEMPLATE_ID + ":librdp:s2:dpTbl";

	/**
	 * Source type name that getDepPlanSourceType looks up; the result is stamped on an environment
	 * when its application is matched on save.
	 */
	private static final String     ENV_SOURCE_TYPE_DEPLOYMENT_PLAN = "DEPLOYMENT_PLAN";

	private static final String     TAAS_MY_LIB_POPUP_DEPPLAN_SELECT_TITLE = "TAAS_MY_LIB_POPUP_DEPPLAN_SELECT_TITLE";

	/**
	 * Procedure name callDP resolves to its latest version before creating and submitting a
	 * configuration for it.
	 */
	private static final String		CREATE_ENV_INSTANCE_PROCEDURE	= "create_environment_instance_procedure";

	/**
	 * Length limits checked by both OK handlers; a null description or tag passes the check, while
	 * a null or empty name is rejected earlier.
	 */
	private static final int		MAX_ENV_NAME_LENGTH = 256;
	private static final int    MAX_ENV_DESCRIPTION_LENGTH = 4000;
	private static final int    MAX_ENV_TAGS_LENGTH = 4000;

	/**
	 * References to components bound from the page; setters wrap through setCompRef and getters
	 * unwrap through getComp, so the view-scoped bean does not hold a component instance directly
	 * across requests.
	 */
	private ComponentReference<RichTable>					  envTable;
	private ComponentReference<RichDialog>					  editDialog;
	private ComponentReference<RichPopup>					  newPopup;
	private ComponentReference<RichInputText>               newEnvNameInputText;
	private ComponentReference<RichInputText>               newEnvDescriptionInputText;
	private ComponentReference<RichInputText>               newEnvTagInputText;
	private ComponentReference<RichInputText>               newDepplanInputText;
	private ComponentReference<RichSelectOneChoice>			newAppSelectOneChoice;
	private ComponentReference<RichSelectOneChoice>			newWebAppSelectOneChoice;
	private ComponentReference<RichCommandImageLink>		newDepplanImageLink;

	/**
	 * Same set of references for the edit popup, used as the targets of edit-dialog validation
	 * messages.
	 */
	private ComponentReference<RichPopup>					  updatePopup;
	private ComponentReference<RichInputText>               updateEnvNameInputText;
	private ComponentReference<RichInputText>               updateEnvDescriptionInputText;
	private ComponentReference<RichInputText>               updateEnvTagInputText;
	private ComponentReference<RichInputText>               updateDepplanInputText;
	private ComponentReference<RichSelectOneChoice>			updateAppSelectOneChoice;
	private ComponentReference<RichSelectOneChoice>			updateWebAppSelectOneChoice;
	private ComponentReference<RichCommandImageLink>		updateDepplanImageLink;

	/**
	 * Fixed label returned by getLibraryType.
	 */
	private String                                          libraryType = "Test Environment";

	/**
	 * Attribute key on the deployment plan tree table that rowSelected sets to FALSE each time a
	 * new environment is selected.
	 */
	private static final String EXPAND_ONCE_KEY = "initialExpandCompleted";

	public EnvironmentView() {
		super();
		initialize();
	}

	@Override
	public Logger getLogger(){
		return LOGGER;
	}

	private void initialize(){
	}

	/**
	 * Returns the view model's list itself, so the environment that dialogAddEnvListener appends
	 * appears in the table without a new query.
	 */
	public List<Environment> getEnvironmentList(){
		return getEnvironmentViewModel().getEnvList();
	}

	/**
	 * Handles a table selection: events whose source is not a RichTable, or whose row is not an
	 * Environment, are ignored. Otherwise it stores the selection, rebuilds the edit copy from it,
	 * and repaints the edit dialog. When the environment has a deployment plan source, it loads
	 * assembly details and the detail parameter if the user may view that plan. It ends by
	 * resetting the tree table's expand-once flag.
	 */
	public void rowSelected(SelectionEvent selectionEvent){
		Object source = selectionEvent.getSource();
		if (!(source instanceof RichTable))
			return;
		Object rowData = ((RichTable)source).getSelectedRowData();
		if (!(rowData instanceof Environment))
			return;
		Environment selectedEnvironment = (Environment)rowData;
		// The running-instance notice is shown only when both hold; isIsTaasDesigner is also true
		// for a super user.
		if(hasRunningInstance(selectedEnvironment) && isIsTaasDesigner()){
			displayTopInlineMessage(MESSAGE_TYPE.INFORMATION, getMsg("TAAS_MY_LIB_ENV_RUNNING_INSTANCE",selectedEnvironment.getName()), null);
		}
		getEnvironmentViewModel().setSelectedEnvironment(selectedEnvironment);
		getEnvironmentViewModel().setIsEnvironmentSelected(true);
		// prepare data that will be needed in the update dialog
		prepareEnvironmentToUpdate(getEnvironmentViewModel().getEnvUnderEdit(), selectedEnvironment);
		// Repainted so the edit dialog shows the fresh copy that prepareEnvironmentToUpdate just
		// filled in.
		if(getEditDialog() != null){
			AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
			ctx.addPartialTarget(getEditDialog());
		}

		// Only environments with a deployment plan source touch the assembly request and the
		// entity detail parameter here.
		URN depplanUrn = selectedEnvironment.getSource();
		if (depplanUrn != null) {
			// When access is denied, hasPrivViewDepPlan has already shown a warning, and the else
			// branch below clears the plan details.
			boolean hasViewPriv = hasPrivViewDepPlan(depplanUrn);
			if (hasViewPriv) {
				// Must run before the EntityDetailParam is built, because that parameter takes the
				// assembly request this call stores in the view model.
				this.loadAssemblyDetails(depplanUrn);
				// An environment without an application passes an empty string as the application
				// type.
				String appType = (selectedEnvironment.getEnvironmentApp() == null) ?  ""
						: selectedEnvironment.getEnvironmentApp().getName();
				getEnvironmentViewModel().setEntityDetailParam(
						new EntityDetailParam(depplanUrn, getEnvironmentViewModel().getAssemblyRequest(), false, selectedEnvironment.getDescription(), appType));
			}else{
				// Both are cleared, so the detail area cannot show plan data left from an earlier
				// selection the user could view.
				getEnvironmentViewModel().setAssemblyRequest(null);
				getEnvironmentViewModel().setEntityDetailParam(null);
			}
		}

		LOGGER.info("Environment with name " + selectedEnvironment.getName() + " is selected", null);

		// findComponent can return null when the tree table is not in the current view; the null
		// check skips the reset in that case.
		RichTreeTable depPlanTreeTable = getDepPlanDetailedTreeTable();
		if (depPlanTreeTable != null) {
			depPlanTreeTable.getAttributes().put(EXPAND_ONCE_KEY, Boolean.FALSE);
		}
	}

	/**
	 * Asks the component manager whether the current user may view the plan. A denial returns
	 * false with a warning, and any exception returns false with an error message; the context is
	 * cleared in every case. getURNDisplayName also calls this, so a denied plan may produce the
	 * warning more than once in one request.
	 */
	private boolean hasPrivViewDepPlan(URN depplanUrn) {
		boolean hasViewPriv = false;
		try {
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
			hasViewPriv = cm.hasViewPriv(depplanUrn);
			if (!hasViewPriv) {
				displayTopInlineMessage(MESSAGE_TYPE.WARNING, getMsg("TAAS_MY_LIB_NO_PRIVILEGE_VIEW_DEP_PLAN", null), null);
			}
		}  catch (Exception e) {
			LOGGER.severe("hasPrivViewDepPlan", e);
			displayTopInlineMessage(MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), null);
		} finally {
			TaasContext.clearContext();
		}
		return hasViewPriv;
	}

	/**
	 * Copies the selected environment field by field into the edit copy, so dialog edits do not
	 * change the listed row until OK. It also sets the view model's web-app flag, selected
	 * application id and plan display name for the edit dialog. It returns null without changes
	 * when either argument is null, and otherwise returns the edit copy.
	 */
	private Environment prepareEnvironmentToUpdate(Environment envUnderEdit, final Environment selectedEnvironment){
		if(envUnderEdit == null || selectedEnvironment == null){
			return null;
		}
		// The edit dialog requires a web application only when the selected environment already
		// has one.
		getEnvironmentViewModel().setUpdateIsWebAppExists(selectedEnvironment.getWebAppliance() != null);
		envUnderEdit.setID(selectedEnvironment.getID());
		EnvironmentApplication appCopy = null;
		if(selectedEnvironment.getEnvironmentApp() != null){
			// A new EnvironmentApplication with the same name and id, so swapping the edit copy's
			// application leaves the selected environment's application object untouched.
			appCopy = new EnvironmentApplication(selectedEnvironment.getEnvironmentApp().getName());
			appCopy.setID(selectedEnvironment.getEnvironmentApp().getID());
		}
		envUnderEdit.setEnvironmentApp(appCopy);
		envUnderEdit.setCreatedBy(selectedEnvironment.getCreatedBy());
		envUnderEdit.setDescription(selectedEnvironment.getDescription());
		envUnderEdit.setLastModifiedBy(selectedEnvironment.getLastModifiedby());
		envUnderEdit.setName(selectedEnvironment.getName());
		envUnderEdit.setSource(selectedEnvironment.getSource());
		envUnderEdit.setSourcetype(selectedEnvironment.getSourcetype());
		envUnderEdit.setTag(selectedEnvironment.getTag());
		envUnderEdit.setWebAppliance(selectedEnvironment.getWebAppliance());

		// The edit dialog's application choice is bound to this id; null leaves nothing chosen.
		EnvironmentApplication app = selectedEnvironment.getEnvironmentApp();
		if(app == null){
			getEnvironmentViewModel().setUpdateSelectedEnvAppId(null);
		}else{
			getEnvironmentViewModel().setUpdateSelectedEnvAppId(app.getID());
		}

		// The display name becomes null when there is no source, when the user lacks view
		// privilege, or when the plan lookup fails. dialogEditEnvListener treats any of these as a
		// missing plan.
		URN depplanUrn = selectedEnvironment.getSource();
		if(depplanUrn == null){
			getEnvironmentViewModel().setUpdateDepplanName(null);
		}else{
			getEnvironmentViewModel().setUpdateDepplanName(getURNDisplayName(depplanUrn));
		}
		return envUnderEdit;
	}

	/**
	 * Runs the search through the view model and reports any exception inline. updateDisplay then
	 * runs whether or not the query failed, clearing the selection and repainting the table,
	 * toolbar and detail area.
	 */
	public void processQuery(String queryInput) throws AbortProcessingException{
		try {
			getEnvironmentViewModel().processQuery(queryInput);
		}catch(Exception e){
			LOGGER.severe("query", e);
			displayTopInlineMessage(MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), null);
		}
		updateDisplay();
	}

	/**
	 * Present to satisfy ValueChangeListener; it does nothing.
	 */
	public void processValueChange(ValueChangeEvent valueChangeEvent) {
	}

	public void setEnvUnderEdit(Environment envUnderEdit){
		getEnvironmentViewModel().setEnvUnderEdit(envUnderEdit);
	}

	public Environment getEnvUnderEdit(){
		return getEnvironmentViewModel().getEnvUnderEdit();
	}

	/**
	 * On OK, validates the new environment in this order: name present, name at most 256
	 * characters, name not already used, description and tag at most 4000 characters, application
	 * chosen and still existing, deployment plan chosen, and web application chosen when the plan
	 * offers one. Each failure shows a message on its field and returns before the cleanup at the
	 * end, so the popup keeps its input for correction. A 257-character name, for example, stops
	 * at the second check.
	 */
	public void dialogAddEnvListener(DialogEvent dialogEvent){

		if(dialogEvent != null && dialogEvent.getOutcome() == DialogEvent.Outcome.ok){
			Environment envToBeCreated = getEnvironmentViewModel().getEnvToBeCreated();
			// A missing environment object counts the same as an empty name.
			if(envToBeCreated == null || envToBeCreated.getName() == null || envToBeCreated.getName().equals("")){
				displayPopupMessage(getNewEnvNameInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_NAME_NEEDED"));
				return;
			}

			if(envToBeCreated.getName().length() > MAX_ENV_NAME_LENGTH){
				displayPopupMessage(getNewEnvNameInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_NAME_TOO_LONG"));
				return;
			}

			// A lookup error inside isEnvironmentNameExists is logged and treated as "not
			// existing", so the check passes in that case.
			if(isEnvironmentNameExists(envToBeCreated.getName())){
				displayPopupMessage(getNewEnvNameInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_NAME_DUPLICATED"));
				return;
			}

			if(envToBeCreated.getDescription() != null && envToBeCreated.getDescription().length() > MAX_ENV_DESCRIPTION_LENGTH){
				displayPopupMessage(getNewEnvDescriptionInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_DESCRIPTION_TOO_LONG"));
				return;
			}

			if(envToBeCreated.getTag() != null && envToBeCreated.getTag().length() > MAX_ENV_TAGS_LENGTH){
				displayPopupMessage(getNewEnvTagInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_TAG_TOO_LONG"));
				return;
			}

			Integer newSelectedEnvAppId = getEnvironmentViewModel().getNewSelectedEnvAppId();
			// A value of zero or less includes the -1 that the cleanup writes to mean "nothing
			// chosen yet".
			if(newSelectedEnvAppId == null || newSelectedEnvAppId <= 0){
				displayPopupMessage(getNewAppSelectOneChoice(), MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_APP_NEEDED"));
				return;
			}

			// The application was removed after the list was loaded: the list is refreshed, the
			// choice is cleared to null and repainted, so the user must pick again.
			if(isApplicationDeleted(newSelectedEnvAppId)){
				displayPopupMessage(getNewAppSelectOneChoice(), MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_APP_DELETED"));
				getEnvironmentViewModel().refreshApplications();
				getEnvironmentViewModel().setNewSelectedEnvAppId(null);
				AdfUtil.addPartialTarget(getNewAppSelectOneChoice());
				return;
			}

			// This name is filled only by a successful plan selection and lookup, so a plan the
			// user cannot view or that was not found also stops here.
			String newDepplanName = getEnvironmentViewModel().getNewDepplanName();
			if(newDepplanName == null || newDepplanName.equals("")){
				displayPopupMessage(getNewDepplanImageLink(), MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_DEP_PLAN_NEEDED"));
				return;
			}

			// a web application is required only when the deployment plan offers one
			if (getEnvironmentViewModel().getNewIsWebAppExists()) {
				// The web appliance may already have been defaulted to the plan's first appliance
				// by getEnvWebApplications while the choice list rendered.
				String webApp = envToBeCreated.getWebAppliance();
				if(webApp == null || "".equals(webApp)){
					displayPopupMessage(getNewWebAppSelectOneChoice(), MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_WEBAPP_NEEDED"));
					return;
				}
			}

			try{
				List<EnvironmentApplication> appList = getApplications();
				// app.getID() is an int, so == unboxes the Integer and compares values. The source
				// type is set only when a matching application is found.
				for (EnvironmentApplication app : appList) {
					if(newSelectedEnvAppId != null && app.getID() == newSelectedEnvAppId){
						envToBeCreated.setEnvironmentApp(app);
						envToBeCreated.setSourcetype(getDepPlanSourceType());
						break;
					}
				}

				// Creator and last modifier are both the current EM user, with a timestamp taken
				// at save time.
				envToBeCreated.setCreatedBy(TaasContext.getEMUser());
				envToBeCreated.setLastModifiedBy(TaasContext.getEMUser());
				envToBeCreated.setLastModificationDate(new Date());
				EnvironmentManager.getInstance().saveEnvironment(envToBeCreated);
				// Reloaded by the ID the object holds after saving, so the list receives the
				// repository's version of the new environment.
				envToBeCreated = EnvironmentManager.getInstance().getEnvByID(envToBeCreated.getID());
				getEnvironmentViewModel().getEnvList().add(envToBeCreated);
				// Selects the new row and queues a selection event, so rowSelected prepares the
				// detail area for it as if the user had clicked it.
				updateSelectedEnvironmentRow(envToBeCreated);
				String msg = getMsg("TAAS_MY_LIB_ENV_CREATED", envToBeCreated.getName());
				displayTopInlineMessage(MESSAGE_TYPE.CONFIRMATION, msg, null);
			}catch(Exception e){
				LOGGER.severe("dialogAddEnvListener", e);
				displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
			}
		}
		//cleanup
		getEnvironmentViewModel().setEnvToBeCreated(null);
		// -1 marks "nothing chosen"; getEnvironmentApplications replaces it with the first
		// application the next time the list renders. The web-app flag goes back to true.
		getEnvironmentViewModel().setNewSelectedEnvAppId(Integer.valueOf(-1));
		getEnvironmentViewModel().setNewDepplanName(null);
		getEnvironmentViewModel().setNewIsWebAppExists(true);
		AdfUtil.addPartialTarget(getNewPopup());
	}

	/**
	 * Cancel resets the same creation state as the end of dialogAddEnvListener and repaints the
	 * popup, so the next open starts empty.
	 */
	public void addPopupCancelListener(PopupCanceledEvent event){
		//cleanup
		getEnvironmentViewModel().setEnvToBeCreated(null);
		getEnvironmentViewModel().setNewSelectedEnvAppId(-1);
		getEnvironmentViewModel().setNewDepplanName(null);
		getEnvironmentViewModel().setNewIsWebAppExists(true);
		AdfUtil.addPartialTarget(getNewPopup());
	}

	/**
	 * Cancelling rebuilds the edit copy from the selected environment, discarding unsaved edits
	 * before the popup is repainted.
	 */
	public void editPopupCancelListener(PopupCanceledEvent event){
		prepareEnvironmentToUpdate(getEnvironmentViewModel().getEnvUnderEdit(), getEnvironmentViewModel().getSelectedEnvironment());
		AdfUtil.addPartialTarget(getUpdatePopup());
	}

	/**
	 * On OK, validates the edit copy in the same order as the add dialog and then writes it into
	 * the selected environment. The duplicate-name check is skipped when the name is unchanged:
	 * keeping "A" passes, but renaming "A" to an existing "B" fails. A failed check returns early
	 * with the dialog input intact. After a save attempt, whether it succeeded or failed, the
	 * table and detail area are repainted.
	 */
	public void dialogEditEnvListener(DialogEvent dialogEvent){

		if(dialogEvent != null && dialogEvent.getOutcome() == DialogEvent.Outcome.ok){
			Environment envUnderEdit = getEnvironmentViewModel().getEnvUnderEdit();
			if(envUnderEdit.getName() == null || envUnderEdit.getName().equals("")){
				displayPopupMessage(getUpdateEnvNameInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_NAME_NEEDED"));
				return;
			}

			if(envUnderEdit.getName().length() > MAX_ENV_NAME_LENGTH){
				displayPopupMessage(getUpdateEnvNameInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_NAME_TOO_LONG"));
				return;
			}

			// Comparison is against the stored selected environment, which still holds the old
			// name because edits go only to the edit copy.
			if(!getEnvironmentViewModel().getSelectedEnvironment().getName().equals(envUnderEdit.getName())
					&& isEnvironmentNameExists(envUnderEdit.getName())){
				displayPopupMessage(getUpdateEnvNameInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_NAME_DUPLICATED"));
				return;
			}

			if(envUnderEdit.getDescription() != null && envUnderEdit.getDescription().length() > MAX_ENV_DESCRIPTION_LENGTH){
				displayPopupMessage(getUpdateEnvDescriptionInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_DESCRIPTION_TOO_LONG"));
				return;
			}

			if(envUnderEdit.getTag() != null && envUnderEdit.getTag().length() > MAX_ENV_TAGS_LENGTH){
				displayPopupMessage(getUpdateEnvTagInputText(), MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_TAG_TOO_LONG"));
				return;
			}

			Integer updateSelectedEnvAppId = getEnvironmentViewModel().getUpdateSelectedEnvAppId();
			if(updateSelectedEnvAppId == null || updateSelectedEnvAppId <= 0){
				displayPopupMessage(getUpdateAppSelectOneChoice(), MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_APP_NEEDED"));
				return;
			}

			if(isApplicationDeleted(updateSelectedEnvAppId)){
				displayPopupMessage(getUpdateAppSelectOneChoice(), MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_APP_DELETED"));
				getEnvironmentViewModel().refreshApplications();
				// Restores the choice to the edit copy's application id, which
				// prepareEnvironmentToUpdate copied from the selected environment.
				int updAppId = getEnvironmentViewModel().getEnvUnderEdit().getEnvironmentApp().getID();
				getEnvironmentViewModel().setUpdateSelectedEnvAppId(Integer.valueOf(updAppId));
				AdfUtil.addPartialTarget(getUpdateAppSelectOneChoice());
				return;
			}

			// Filled by prepareEnvironmentToUpdate or by a deployment plan selection; null when
			// the user cannot view the plan.
			String updateDepplanName = getEnvironmentViewModel().getUpdateDepplanName();
			if(updateDepplanName == null || updateDepplanName.equals("")){
				displayPopupMessage(getUpdateDepplanImageLink(), MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_DEP_PLAN_NEEDED"));
				return;
			}
			// a web application is required only when the deployment plan offers one
			if (getEnvironmentViewModel().getUpdateIsWebAppExists()) {
				String webApp = envUnderEdit.getWebAppliance();
				if(webApp == null || "".equals(webApp)){
					displayPopupMessage(getUpdateWebAppSelectOneChoice(), MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), getMsg("TAAS_MY_LIB_POPUP_DIALOG_WEBAPP_NEEDED"));
					return;
				}
			}

			try{
				List<EnvironmentApplication> appList = getApplications();
				for (EnvironmentApplication app : appList){
						// Same int and Integer value comparison as in dialogAddEnvListener; source
						// type is set only on a match.
						if(updateSelectedEnvAppId != null && app.getID() == updateSelectedEnvAppId){
							envUnderEdit.setEnvironmentApp(app);
							envUnderEdit.setSourcetype(getDepPlanSourceType());
							break;
						}
					}
					// Writes into the selected environment object itself, which is also the
					// element in the table list, so the row shows the changes after the repaint.
					updateEnvironment(getEnvironmentViewModel().getSelectedEnvironment(), envUnderEdit);
					String msg = getMsg("TAAS_MY_LIB_ENV_UPDATED", envUnderEdit.getName());
					displayTopInlineMessage(MESSAGE_TYPE.CONFIRMATION, msg, null);
			}catch(Exception e){
				LOGGER.severe("dialogEditEnvListener", e);
				displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
			}
			updateEnvironmentTableDisplay();
			updateDetailAreaDisplay();
		}
	}

	/**
	 * Copies the editable fields from newEnv into envToUpdate, stamps the current user and time as
	 * last modifier, saves, and drops the cached plan path. The ID is not copied because
	 * envToUpdate is the stored object being changed. Returns without effect when either argument
	 * is null.
	 */
	private void updateEnvironment(Environment envToUpdate, Environment newEnv) throws Exception{
		if(newEnv == null || envToUpdate == null){
			return;
		}

		envToUpdate.setEnvironmentApp(newEnv.getEnvironmentApp());
		envToUpdate.setCreatedBy(newEnv.getCreatedBy());
		envToUpdate.setDescription(newEnv.getDescription());
		envToUpdate.setLastModificationDate(new Date());
		envToUpdate.setLastModifiedBy(TaasContext.getEMUser());
		envToUpdate.setName(newEnv.getName());
		envToUpdate.setSourcetype(newEnv.getSourcetype());
		envToUpdate.setTag(newEnv.getTag());
		envToUpdate.setWebAppliance(newEnv.getWebAppliance());

		URN oldSource = envToUpdate.getSource();
		URN newSource = newEnv.getSource();

		//new dep plan is different from the old one
		if(oldSource != null && !oldSource.equals(newSource)){
			// Roles holding VIEW_TAAS_ENVIRONMENT on the environment have plan view rights moved:
			// they are removed while the source still names the old plan, the new source is set,
			// and then they are granted on the new plan. Reordering these steps would remove or
			// grant on the wrong plan. Errors here are shown, but the save below still runs.
			try{
				TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
				List<String> grantees = TaasPrivilege.retrieveRolesForEnvironment(envToUpdate, "VIEW_TAAS_ENVIRONMENT");
				if(grantees != null && !grantees.isEmpty()){
					TaasPrivilege.removeDepplanViewPrivilegesForEnvironment(envToUpdate, grantees);
					envToUpdate.setSource(newEnv.getSource());
					TaasPrivilege.grantDepplanViewPrivilegesForEnvironment(envToUpdate, grantees);
				}else{
					envToUpdate.setSource(newEnv.getSource());
				}
			}catch(Exception e){
				LOGGER.severe("updateEnvironment", e);
				displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
			}finally{
				TaasContext.clearContext();
			}
		}

		EnvironmentManager.getInstance().saveEnvironment(envToUpdate);
		// drop the cached deployment plan path of the changed environment
		getEnvironmentViewModel().removeEnvDplanPath(envToUpdate);
	}

	/**
	 * On OK, deletes the selected environment, clears any pending new environment, and resets the
	 * selection and display.
	 */
	public void dialogDeleteEnvListener(DialogEvent dialogEvent){

		if(dialogEvent != null && dialogEvent.getOutcome() == DialogEvent.Outcome.ok){
			deleteEnvironment();
			getEnvironmentViewModel().setEnvToBeCreated(null);
			updateDisplay();
		}
	}

	/**
	 * Clears the selection in both the view model and the table's selected row keys, then repaints
	 * table, toolbar and detail area. It assumes the table reference resolves.
	 */
	private void updateDisplay() {
			getEnvironmentViewModel().setSelectedEnvironment(null);
			getEnvironmentViewModel().setIsEnvironmentSelected(false);
			getEnvironmentViewModel().setEntityDetailParam(null);
			getEnvTable().getSelectedRowKeys().clear();
			updateEnvironmentTableDisplay();
			updateToolBarDisplay();
			updateDetailAreaDisplay();
	}

	/**
	 * Deletes only when the test console access manager allows it; otherwise a warning dialog says
	 * the environment is still referenced. An allowed delete first revokes VIEW_TAAS_ENVIRONMENT
	 * from every grantee and drops the cached plan path, then deletes and queries the whole list
	 * again. With no selection it does nothing.
	 */
	private void deleteEnvironment(){
		if(getEnvironmentViewModel().getSelectedEnvironment() == null){
			return;
		}
		try{
			Environment env = getEnvironmentViewModel().getSelectedEnvironment();
			String name = env.getName();
			TestConsoleAccessManager tcAM = new TestConsoleAccessManager();

			if(tcAM.canDeleteEnvironment(env.getID())){
				TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
				List<String> grantees = TaasPrivilege.retrieveRolesForEnvironment(env, "VIEW_TAAS_ENVIRONMENT");
				if(grantees != null && !grantees.isEmpty()){
					TaasPrivilege.removeEnvironmentPrivileges(env, "VIEW_TAAS_ENVIRONMENT", grantees);
				}
				// drop the cached deployment plan path of the deleted environment
				getEnvironmentViewModel().removeEnvDplanPath(env);
				EnvironmentManager.getInstance().deleteEnvironment(env);
				getEnvironmentViewModel().queryAllEnvironments();
				String msg = getMsg("TAAS_MY_LIB_ENV_DELETED", name);
				displayTopInlineMessage(MESSAGE_TYPE.CONFIRMATION, msg, null);
			}else{
				TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.WARNING, "TAAS_MY_LIB_ENV_IS_REFERENCED", TcUiMsgUtil.getString("TAAS_MY_LIB_DELETE"), "");
			}
		}catch(Exception e){
			LOGGER.severe("deleteEnvironment", e);
			displayTopInlineMessage(MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), null);
		}finally{
			TaasContext.clearContext();
		}
	}

	/**
	 * Selects env in the table using its list index as the row key, so the third environment gets
	 * key 2. indexOf matches by equals. Nothing happens when the environment is not in the list or
	 * either argument is null.
	 */
	private void updateSelectedEnvironmentRow(Environment env){
		List<Environment> envList = getEnvironmentViewModel().getEnvList();
		if (envList == null || env == null) {
			return;
		}
		RowKeySet oldSelRows = getEnvTable().getSelectedRowKeys();
		RowKeySet newSelRows = new RowKeySetImpl();
		int idx = envList.indexOf(env);
		if(idx != -1){
			newSelRows.add(idx);
			getEnvTable().setSelectedRowKeys(newSelRows);
			updateEnvironmentTableDisplay();

			// The event carries the old and new row key sets and is queued on the table, so the
			// table's selection listeners run for the new row later in the request.
			SelectionEvent selectionEvent = new SelectionEvent(oldSelRows, newSelRows, getEnvTable());
			getEnvTable().queueEvent(selectionEvent);
		}
	}

	private void updateEnvironmentTableDisplay(){
		addPartialTarget(getEnvTable());
	}

	/**
	 * Each id is looked up in the component tree; addPartialTarget ignores ids that are not found.
	 */
	private void updateToolBarDisplay() {
		   addPartialTarget(AdfUtil.findComponent(COMMAND_TOOL_BAR_EDIT_ID));
		   addPartialTarget(AdfUtil.findComponent(COMMAND_TOOL_BAR_DELETE_ID));
		   addPartialTarget(AdfUtil.findComponent(COMMAND_TOOL_BAR_CREATE_INSTANCE_ID));
	}

	private void updateDetailAreaDisplay(){
		addPartialTarget(AdfUtil.findComponent(PANEL_HEADER_DETAIL_ID));
	}

	/**
	 * Skips null so a component lookup that found nothing is quietly ignored.
	 */
	private void addPartialTarget(UIComponent comp) {
		if (comp == null)
			return;
		AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
		ctx.addPartialTarget(comp);
	}
	public void setEnvToBeCreated(Environment envToBeCreated) {
		getEnvironmentViewModel().setEnvToBeCreated(envToBeCreated);
	}

	public Environment getEnvToBeCreated() {
		return getEnvironmentViewModel().getEnvToBeCreated();
	}

	public Environment getSelectedEnvironment(){
		return getEnvironmentViewModel().getSelectedEnvironment();
	}

	public void setIsEnvironmentSelected(boolean isServiceSelected){
		getEnvironmentViewModel().setIsEnvironmentSelected(isServiceSelected);
	}

	public boolean getIsEnvironmentSelected(){
		return getEnvironmentViewModel().getIsEnvironmentSelected();
	}

	public void setEnvTable(RichTable envTable) {
		this.envTable = setCompRef(envTable);
	}

	public RichTable getEnvTable() {
		return getComp(this.envTable);
	}

	public void setEditDialog(RichDialog editDialog) {
		this.editDialog = setCompRef(editDialog);
	}

	public RichDialog getEditDialog() {
		return getComp(this.editDialog);
	}

	/**
	 * Clears the "plan under selection" flag, then applies the chosen plan to the edit copy.
	 */
	public void deploymentPlanUpdateEnvReturned(ReturnEvent event)
	{
		getEnvironmentViewModel().setDplanUnderSelection(false);
		deploymentPlanEntitySelectorReturned(event, true);
	}

	/**
	 * Clears the "plan under selection" flag, then applies the chosen plan to the environment
	 * being created.
	 */
	public void deploymentPlanNewEnvReturned(ReturnEvent event)
	{
		getEnvironmentViewModel().setDplanUnderSelection(false);
		deploymentPlanEntitySelectorReturned(event, false);
	}

	/**
	 * Takes the selector's result from the return value, replaced by the "selectedEntityParam"
	 * return parameter when present, and uses the first selected component as the plan. Picking
	 * the plan already set changes nothing and keeps the chosen web application. A different plan
	 * sets the source, refreshes the display name, clears the web appliance and repaints the
	 * affected fields. Only SQLException is caught, and the context is cleared on every path after
	 * the try.
	 */
	private void deploymentPlanEntitySelectorReturned(ReturnEvent event, boolean isUpdate)
	{
		EntitySelParam param = null;
		Object retValue = event.getReturnValue();
		if ((retValue != null) && (retValue instanceof EntitySelParam))
		{
			param = (EntitySelParam)retValue;
		}
		if ((event.getReturnParameters() != null) && (event.getReturnParameters().keySet() != null)
				&& (event.getReturnParameters().keySet().size() > 0))
		{
			Object retObject = event.getReturnParameters().get("selectedEntityParam");
			if ((retObject != null) && (retObject instanceof EntitySelParam))
			{
				param = (EntitySelParam)retObject;
			}
		}
		if (param == null)
		{
			return;
		}

		ComponentSummary selectedPlan = null;
		List<ComponentSummary> selectedComponents = param.getSelectedComponents();
		if ((selectedComponents != null) && (!selectedComponents.isEmpty()))
		{
			selectedPlan = selectedComponents.get(0);
		}

		try
		{
			if(selectedPlan == null){
				return;
			}
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			URN selectedDplanUrn = selectedPlan.getUrn();
			Environment env = null;
			if(isUpdate){
				env = getEnvironmentViewModel().getEnvUnderEdit();
			}else{
				env = getEnvironmentViewModel().getEnvToBeCreated();
			}

			// The environment object (edit copy or new one) is assumed to exist while the selector
			// is open.
			if ((selectedDplanUrn != null) && (selectedDplanUrn.equals(env.getSource()))) {
				return;
			}
			if(isUpdate){
				env.setSource(selectedDplanUrn);
				AdfUtil.addPartialTarget(getUpdateDepplanInputText());
				getEnvironmentViewModel().setUpdateDepplanName(getURNDisplayName(selectedDplanUrn));
				//reset the web app as soon as the deployment plan changes. If the dplan is not an assembly, the web app should be null
				env.setWebAppliance(null);
				addPartialTarget(AdfUtil.findComponent(EDIT_ENV_DIALOG_WEB_APP_SOC));
			}else{
				env.setSource(selectedDplanUrn);
				AdfUtil.addPartialTarget(getNewDepplanInputText());
				getEnvironmentViewModel().setNewDepplanName(getURNDisplayName(selectedDplanUrn));
				//reset the web app as soon as the deployment plan changes. If the dplan is not an assembly, the web app should be null
				env.setWebAppliance(null);
				addPartialTarget(AdfUtil.findComponent(NEW_ENV_DIALOG_WEB_APP_SOC));
			}
		}
		catch(SQLException e){
			LOGGER.severe("deploymentPlanEntitySelectorReturned", e);
			displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
		}
		finally
		{
			TaasContext.clearContext();
		}
	}

	/**
	 * Returns the plan's template name for display. It returns null for a null URN, for a plan the
	 * user may not view (after the warning), for a plan that is not found, and after a reported
	 * SQL or request error. hasPrivViewDepPlan clears the context in its own finally, so the
	 * context is set again before the plan lookup.
	 */
	private String getURNDisplayName(final URN urn){
		if(urn == null){
			return null;
		}
		if(!hasPrivViewDepPlan(urn)){
			return null;
		}
		try
		{
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			DeploymentPlanManager depPlanManager = DeploymentPlanManager.getInstance();
			DeploymentPlan plan = depPlanManager.getDeploymentPlan(urn.toString());
			if(plan == null){
				return null;
			}
			return plan.getTemplateName();
		}
		catch(SQLException e){
			LOGGER.severe("getURNDisplayName", e);
			displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
			return null;
		} catch (RequestMgmtException e) {
			LOGGER.severe("getURNDisplayName", e);
			displayTopInlineMessage(MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), null);
			return null;
		} finally{
			TaasContext.clearContext();
		}
	}

	public void setNewPopup(RichPopup newPopup) {
		this.newPopup = setCompRef(newPopup);
	}

	public RichPopup getNewPopup() {
		return getComp(this.newPopup);
	}

	public void setUpdatePopup(RichPopup updatePopup) {
		this.updatePopup = setCompRef(updatePopup);
	}

	public RichPopup getUpdatePopup() {
		return getComp(this.updatePopup);
	}

	public void setUpdateIsWebAppExists(boolean isWebAppExists){
		this.getEnvironmentViewModel().setUpdateIsWebAppExists(isWebAppExists);
	}

	public boolean isUpdateIsWebAppExists(){
		return getEnvironmentViewModel().getUpdateIsWebAppExists();
	}

	public void setStringUpdateIsWebAppExists(String strUpdateIsWebAppExists) {
		getEnvironmentViewModel().setStringUpdateIsWebAppExists(strUpdateIsWebAppExists);
	}

	public String getStringUpdateIsWebAppExists() {
		return getEnvironmentViewModel().getStringUpdateIsWebAppExists();
	}

	/**
	 * Writes from the page binding are discarded; the getter builds the list again on each read.
	 */
	public void setEnvironmentApplications(List<SelectItem> appItems) {
		//nop
	}

	/**
	 * Builds select items with the application id as value and its name as label. When the
	 * new-dialog choice still holds a negative id such as the -1 sentinel, the first application
	 * becomes the choice: with applications 7 and 9 and a stored -1, the choice becomes 7. A null
	 * list returns null without changing the choice, and a null id is left as it is.
	 */
	public List<SelectItem> getEnvironmentApplications(){
		List<EnvironmentApplication> appList = getEnvironmentViewModel().getApplications();
		if(appList == null){
			return null;
		}
		List<SelectItem> selectItemList = new ArrayList<SelectItem>();
		for (Iterator iterator = appList.iterator(); iterator.hasNext(); ) {
			EnvironmentApplication app = (EnvironmentApplication) iterator.next();
			SelectItem item = new SelectItem(app.getID(), app.getName());
			selectItemList.add(item);
		}
		if(getNewSelectedEnvAppId() != null && getNewSelectedEnvAppId() < 0 && !appList.isEmpty()){
			setNewSelectedEnvAppId(Integer.valueOf(appList.get(0).getID()));
		}
		return selectItemList;
	}

	public void setNewEnvWebApplications(List<SelectItem> webAppItems) {
		//nop
	}

	/**
	 * The new dialog reads appliances from the plan of the environment being created; the edit
	 * dialog below uses the edit copy.
	 */
	public List<SelectItem> getNewEnvWebApplications() {
		return getEnvWebApplicationItemList(true, getEnvironmentViewModel().getEnvToBeCreated());
	}

	public void setUpdateEnvWebApplications(List<SelectItem> webAppItems){
		//nop
	}

	public List<SelectItem> getUpdateEnvWebApplications(){
		return getEnvWebApplicationItemList(false, getEnvironmentViewModel().getEnvUnderEdit());
	}

	/**
	 * Each appliance name serves as both value and label and carries the shared short description.
	 * A null list from getEnvWebApplications passes through as null.
	 */
	private List<SelectItem> getEnvWebApplicationItemList(boolean isNewOperation, Environment environment){
		List<String> apps = getEnvWebApplications(isNewOperation, environment);
		if(apps == null){
			return null;
		}
		List<SelectItem> selectItemList = new ArrayList<SelectItem>();
		for (Iterator iterator = apps.iterator(); iterator.hasNext(); ) {
			String app = (String) iterator.next();
			SelectItem item = new SelectItem(app, app, MessageUtil.getDefaultBundleString(TAAS_MY_LIB_POPUP_DEPPLAN_WEBAPP_SHORT_DESC));
			selectItemList.add(item);
		}
		return selectItemList;
	}

	/**
	 * Fetches the appliance names of the environment's deployment plan. When the dialog's web-app
	 * flag is set and no appliance is chosen yet, it also picks the first one: for ["web1",
	 * "web2"] and a null appliance, "web1" is stored. It returns null for a missing environment or
	 * source, or after a logged error.
	 */
	private List<String> getEnvWebApplications(boolean isNewOperation, Environment environment){
		if(environment == null){
			return null;
		}
		URN dpUrn = environment.getSource();
		if(dpUrn == null){
			return null;
		}
		try{
			EnvironmentManager em = EnvironmentManager.getInstance();
			List<String> apps = em.getAppliancesFromDeploymentPlan(dpUrn.toString());
			if(((!isNewOperation && isUpdateIsWebAppExists()) || (isNewOperation && isNewIsWebAppExists()))){
				if(environment.getWebAppliance() == null && apps != null && !apps.isEmpty()){
					environment.setWebAppliance(apps.get(0));
				}
			}
			return apps;
		}catch(Exception e){
			LOGGER.severe("getEnvWebApplications", e);
			return null;
		}
	}

	public void setUpdateSelectedEnvAppId(Integer popupSelectedEnvAppId) {
		getEnvironmentViewModel().setUpdateSelectedEnvAppId(popupSelectedEnvAppId);
	}

	public Integer getUpdateSelectedEnvAppId() {
		return getEnvironmentViewModel().getUpdateSelectedEnvAppId();
	}

	public void setUpdateDepplanInputText(RichInputText updateDepplanInputText) {
		this.updateDepplanInputText = setCompRef(updateDepplanInputText);
	}

	public RichInputText getUpdateDepplanInputText() {
		return getComp(this.updateDepplanInputText);
	}

	public String getLibraryType() {
		return libraryType;
	}

	public void setNewDepplanInputText(RichInputText newDepplanInputText) {
		this.newDepplanInputText = setCompRef(newDepplanInputText);
	}

	public RichInputText getNewDepplanInputText() {
		return getComp(this.newDepplanInputText);
	}

	public void setUpdateDepplanName(String popupDepplanName) {
		getEnvironmentViewModel().setUpdateDepplanName(popupDepplanName);
	}

	public String getUpdateDepplanName() {
		return getEnvironmentViewModel().getUpdateDepplanName();
	}

	public void setNewIsWebAppExists(boolean newIsWebAppExists){
		getEnvironmentViewModel().setNewIsWebAppExists(newIsWebAppExists);
	}

	public boolean isNewIsWebAppExists(){
		return getEnvironmentViewModel().getNewIsWebAppExists();
	}

	public void setNewSelectedEnvAppId(Integer newSelectedEnvAppId) {
		getEnvironmentViewModel().setNewSelectedEnvAppId(newSelectedEnvAppId);
	}

	public Integer getNewSelectedEnvAppId() {
		return getEnvironmentViewModel().getNewSelectedEnvAppId();
	}

	public void setNewDepplanName(String newDepplanName) {
		getEnvironmentViewModel().setNewDepplanName(newDepplanName);
	}

	public String getNewDepplanName() {
		return getEnvironmentViewModel().getNewDepplanName();
	}

	/**
	 * Empty when nothing is selected; otherwise the localized details label, a space, and the
	 * environment name.
	 */
	public String getSelectedEnvDetailHeader(){
		if(getEnvironmentViewModel().getSelectedEnvironment() == null){
			return "";
		}
		return getMsg("TAAS_MY_LIB_ENV_DETAILS") + " " + getEnvironmentViewModel().getSelectedEnvironment().getName();
	}

	/**
	 * Builds an assembly deployment request for the plan through VTWrapper, stores it in the view
	 * model, and copies its assembly instance name. SQL errors show a popup, and wrapper errors
	 * show an inline message. In both cases the previously stored request is left in place.
	 */
	private void loadAssemblyDetails(URN depplanUrn) {
		if(depplanUrn == null){
			return;
		}
		VTWrapper wrapper = new VTWrapper();
		ConfigurationNode requestConfigurationRootNode = null;
		try {
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			getEnvironmentViewModel().setAssemblyRequest(wrapper.createAssemblyDeploymentPlanRequest(depplanUrn.toString(), null));
			setAssemblyInstanceName(getEnvironmentViewModel().getAssemblyRequest().getRequestConfigData().getAssemblyInstanceName());
		} catch (SQLException e) {
			LOGGER.severe("loadAssemblyDetails", e);
			displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
		} catch (VTWrapperException e) {
			LOGGER.severe("loadAssembyDetails", e);
			displayTopInlineMessage(MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), null);
		} finally{
			TaasContext.clearContext();
		}
	}

	public void setAssemblyRequest(AssemblyDeploymentRequest assemblyRequest) {
		getEnvironmentViewModel().setAssemblyRequest(assemblyRequest);
	}

	public AssemblyDeploymentRequest getAssemblyRequest() {
		return getEnvironmentViewModel().getAssemblyRequest();
	}

	public void setAssemblyInstanceName(String assemblyInstanceName) {
		getEnvironmentViewModel().setAssemblyInstanceName(assemblyInstanceName);
	}

	public String getAssemblyInstanceName() {
		return getEnvironmentViewModel().getAssemblyInstanceName();
	}

	/**
	 * The edit button is disabled with no selection, when the library has no application or no
	 * deployment plan, or while the selected environment has a running instance.
	 */
	public boolean isEnvEditButtonDisabled(){

		if (!getIsEnvironmentSelected())
		{
			return true;
		}
		MyLibraryViewModel libraryViewModel = getMyLibraryViewModel();
		if (libraryViewModel.getHasNoApplication()) {
			return true;
		}
		if (libraryViewModel.getHasNoDeploymentPlan()) {
			return true;
		}
        Environment selectedEnv = getEnvironmentViewModel().getSelectedEnvironment();
        return hasRunningInstance(selectedEnv);
	}

	/**
	 * True when the test console access manager reports that the selected environment cannot be
	 * deleted, meaning something still refers to it. With no selection, or on any exception, it
	 * returns false.
	 */
	public boolean isHasReference(){
		boolean rtn = false;
		try{
		  Environment env = getEnvironmentViewModel().getSelectedEnvironment();
		  if(env != null){
			  String name = env.getName();
			  TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
		      TestConsoleAccessManager tcAM = new TestConsoleAccessManager();
		      rtn = !tcAM.canDeleteEnvironment(env.getID());
		  }
		}catch(Exception e){
			return rtn;
		}finally {
			TaasContext.clearContext();
	    }
		return rtn;
	}

	/**
	 * Chooses a different tooltip for the plan selection button when the selected environment is
	 * referenced.
	 */
	public String getDeploymentplanEditButtonTip(){
		String rtn = getMsg("TAAS_MY_LIB_POPUP_DIALOG_DEPPLAN_SELECTION_SHORT_DESC");
		if(isHasReference()){
			rtn = getMsg("TAAS_MY_LIB_POPUP_DIALOG_DEPPLAN_SELECTION_SHORT_DESC_HASREF");
		}
		return rtn;
	}

	/**
	 * Same as the edit rule except the deployment plan check, so delete stays enabled in a library
	 * that has no plans.
	 */
	public boolean isEnvDeleteButtonDisabled(){
		if (!getIsEnvironmentSelected()){
			return true;
		}
		MyLibraryViewModel libraryViewModel = getMyLibraryViewModel();
		if (libraryViewModel.getHasNoApplication()) {
			return true;
		}
		Environment selectedEnv = getEnvironmentViewModel().getSelectedEnvironment();
		return hasRunningInstance(selectedEnv);
	}

	private boolean hasRunningInstance(Environment env){
		return getEnvironmentViewModel().hasRunningInstance(env);
	}

	/**
	 * Library-wide view model, resolved by its view-scope name on every call.
	 */
	private MyLibraryViewModel getMyLibraryViewModel(){
		return (MyLibraryViewModel) AdfUtil.resolveVariable("viewScope.ssa_taas_myLibraryViewModel");
	}

	/**
	 * A super user counts as a designer without a role lookup. Otherwise the current roles must
	 * include the designer role. Any error returns false after a popup.
	 */
	public boolean isIsTaasDesigner() {
		try {
			EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
			if (secCtx.isSuperUser()) {
				return true;
			}
			return hasRole(ROLE_TAAS_DESIGNER);
		} catch (Exception e) {
			LOGGER.severe("isIsTaasDesigner", e);
			displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
			return false;
		}
	}

	/**
	 * The view model decides edit privilege, with a null environment passed when nothing is
	 * selected.
	 */
	public boolean isHasEditEnvPriv() {
		Environment env = getSelectedEnvironment();
		return getEnvironmentViewModel().hasEditPriv(env);
	}

	public void setNewDepplanImageLink(RichCommandImageLink newDepplanImageLink) {
		this.newDepplanImageLink = setCompRef(newDepplanImageLink);
	}

	public RichCommandImageLink getNewDepplanImageLink() {
		return getComp(this.newDepplanImageLink);
	}

	public void setUpdateDepplanImageLink(RichCommandImageLink updateDepplanImageLink) {
		this.updateDepplanImageLink = setCompRef(updateDepplanImageLink);
	}

	public RichCommandImageLink getUpdateDepplanImageLink() {
		return getComp(this.updateDepplanImageLink);
	}

	public void setNewAppSelectOneChoice(RichSelectOneChoice newAppSelectOneChoice) {
		this.newAppSelectOneChoice = setCompRef(newAppSelectOneChoice);
	}

	public RichSelectOneChoice getNewAppSelectOneChoice() {
		return getComp(this.newAppSelectOneChoice);
	}

	public void setNewWebAppSelectOneChoice(RichSelectOneChoice newWebAppSelectOneChoice) {
		this.newWebAppSelectOneChoice = setCompRef(newWebAppSelectOneChoice);
	}

	public RichSelectOneChoice getNewWebAppSelectOneChoice() {
		return getComp(this.newWebAppSelectOneChoice);
	}

	public void setUpdateWebAppSelectOneChoice(RichSelectOneChoice updateWebAppSelectOneChoice) {
		this.updateWebAppSelectOneChoice = setCompRef(updateWebAppSelectOneChoice);
	}

	public RichSelectOneChoice getUpdateWebAppSelectOneChoice() {
		return getComp(this.updateWebAppSelectOneChoice);
	}

	public void setUpdateAppSelectOneChoice(RichSelectOneChoice updateAppSelectOneChoice) {
		this.updateAppSelectOneChoice = setCompRef(updateAppSelectOneChoice);
	}

	public RichSelectOneChoice getUpdateAppSelectOneChoice() {
		return getComp(this.updateAppSelectOneChoice);
	}

	/**
	 * Starts deployment of the selected environment; does nothing with no selection.
	 */
	public void deploymentButtonClicked(ActionEvent event) {
		if(getEnvironmentViewModel().getSelectedEnvironment() != null){
			deployEnvironment(getEnvironmentViewModel().getSelectedEnvironment());
		}
	}

	private List<EnvironmentApplication> getApplications() throws Exception{
		return getEnvironmentViewModel().getApplications();
	}

	/**
	 * Returns null after an error popup, so a caller then stores a null source type.
	 */
	private EnvironmentSourceType getDepPlanSourceType(){
		try{
			EnvironmentManager em = EnvironmentManager.getInstance();
			return em.getSourceType(ENV_SOURCE_TYPE_DEPLOYMENT_PLAN);
		}catch(Exception e){
			LOGGER.severe("getDepPlanSourceType", e);
			displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
			return null;
		}
	}

	/**
	 * Saves an instance record first and submits the creation procedure only if that save returned
	 * an instance. The connection comes from the current execution context.
	 */
	private void deployEnvironment(Environment env)
	{
		if(env == null){
			return;
		}
		EnvironmentInstance ei = createEnvironmentInstance(env);
		if(ei == null){
			return;
		}
		try {
			callDP(EMExecutionContext.getExecutionContext().getConnection(), ei);
		} catch (SQLException e) {
			LOGGER.severe("deployEnvironment", e);
			displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
		}
	}

	/**
	 * The instance name is the environment name, " Instance ", and the current time in
	 * milliseconds, so repeated deployments get distinct names. Returns null after an error popup
	 * if the save fails.
	 */
	private EnvironmentInstance createEnvironmentInstance(Environment env) {
		if(env == null){
			return null;
		}
		String envInstName = env.getName() + " Instance " + System.currentTimeMillis();
		EnvironmentInstance ei = new EnvironmentInstance(env, envInstName);
		ei.setCreatedBy(TaasContext.getEMUser());
		try {
			EnvironmentManager em = EnvironmentManager.getInstance();
			em.saveEnvironmentInstance(ei);
			return ei;
		} catch (Exception e) {
			LOGGER.severe("createEnvironmentInstance", e);
			displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
		}
		return null;
	}

	/**
	 * Resolves the latest version of the creation procedure, creates a configuration, fills the
	 * instance id variable and a second variable, both unlocked, and submits it under a fixed user
	 * name. A confirmation dialog naming the environment follows; PAFException is reported in a
	 * popup.
	 */
	private void callDP(Connection conn, EnvironmentInstance ei){
		try {
			ProcedureManager pm = ProcedureManagerFactory.instance(conn).getManager();
			Procedure pro = pm.getLatestProcedureByName(CREATE_ENV_INSTANCE_PROCEDURE);
			ProcedureConfiguration pc = pm.createProcedureConfiguration(pro);
			ConfigData configData = pc.getConfigData();
			setStringValueToDPVariable(configData, "environment_instance_id", String.valueOf(ei.getID()), false);
			setStringValueToDPVariable(configData, "root_password", "root password", false);
			pm.submitProcedure("CLOUD_ENGINE_USER", pc);
			AdfUtil.showMessageDialog("TaaS", MESSAGE_TYPE.INFORMATION, "1", "Start to create environment " + ei.getEnvironment().getName() + " instance." );
		} catch (PAFException e) {
			LOGGER.severe("callDP", e);
			displayPopupThrowable(MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"), e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Writes value into the named variable of a procedure configuration. Scalar values get it as
	 * their actual value and software library references as a URN string. It does nothing when any
	 * argument is null or the variable or its value is missing. A variable of another value type
	 * is not written, but its lock state is still set from lock.
	 */
	private static void setStringValueToDPVariable(ConfigData configData, String variableName, String value, boolean lock) throws LockedVariableException {
	    if ((null != configData) && (null != variableName) && (null != value)) {
	      Variable dpVar = configData.getVariable(variableName);
	      if ((null != dpVar) && (null != dpVar.getValue())) {
	        if (dpVar.getValue() instanceof ScalarValue) {
	          ScalarValue scalarVal = (ScalarValue)dpVar.getValue();
	          if (null != scalarVal) {
	            dpVar.unlock();
	            scalarVal.setActualValue(value);
	          }
	        } else if (dpVar.getValue() instanceof SwlibRefValue) {
	          SwlibRefValue swlibVal = (SwlibRefValue)dpVar.getValue();
	          if (null != swlibVal) {
	            dpVar.unlock();
	            swlibVal.setURNString(value);
	          }
	        }
	        if (lock) {
	          dpVar.lock();
	        } else {
	          dpVar.unlock();
	        }
	      }
	    }
	}

	/**
	 * Exact, case-sensitive comparison against each of the current user's roles. Exceptions go to
	 * the caller, isIsTaasDesigner, while the finally still clears the context.
	 */
	private boolean hasRole(String roleName) throws Exception {
		try{
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			List<String> currentUserRoles = TaasPrivilege.retriveCurrentUserRoles();
			for (String userRole :currentUserRoles) {
				if (userRole.equals(roleName))
					return true;
			}
			return false;
		}finally{
			TaasContext.clearContext();
		}
	}

	/**
	 * Looks the name up as a full environment name. A lookup error is logged and reported as "does
	 * not exist".
	 */
	private boolean isEnvironmentNameExists(String envName){
		try{
			EnvironmentManager em = EnvironmentManager.getInstance();
			if(em.getEnvironmentByFullName(envName) == null){
				return false;
			}
			return true;
		}catch(Exception e){
			LOGGER.severe("isEnvironmentNameExists", e);
			return false;
		}
	}

	/**
	 * An application counts as deleted when its name can no longer be found. Callers unbox an
	 * Integer they have already checked is not null and is positive.
	 */
	private boolean isApplicationDeleted(int appId){
		return TaasApplicationManager.getApplicationName(appId) == null;
	}

	public void setEntityDetailParam(EntityDetailParam entityDetailParam) {
		getEnvironmentViewModel().setEntityDetailParam(entityDetailParam);
	}

	public EntityDetailParam getEntityDetailParam() {
		return getEnvironmentViewModel().getEntityDetailParam();
	}

	/**
	 * The cast returns null when the component is not found.
	 */
	private RichTreeTable getDepPlanDetailedTreeTable(){
		return (RichTreeTable)AdfUtil.findComponent(ENV_DETAILS_DEP_PLAN_TABLE_ID);
	}

	/**
	 * Resolved from view scope on each call, so view state lives in the view model rather than in
	 * this bean.
	 */
	private EnvironmentViewModel getEnvironmentViewModel() {
		return (EnvironmentViewModel)AdfUtil.resolveVariable("viewScope.ssa_taas_envViewModel");
	}

	public void setNewEnvNameInputText(RichInputText newEnvNameInputText) {
		this.newEnvNameInputText = setCompRef(newEnvNameInputText);
	}

	public RichInputText getNewEnvNameInputText() {
		return getComp(this.newEnvNameInputText);
	}

	public void setUpdateEnvNameInputText(RichInputText updateEnvNameInputText) {
		this.updateEnvNameInputText = setCompRef(updateEnvNameInputText);
	}

	public RichInputText getUpdateEnvNameInputText() {
		return getComp(this.updateEnvNameInputText);
	}

	public void setNewEnvDescriptionInputText(RichInputText newEnvDescriptionInputText) {
		this.newEnvDescriptionInputText = setCompRef(newEnvDescriptionInputText);
	}

	public RichInputText getNewEnvDescriptionInputText() {
		return getComp(this.newEnvDescriptionInputText);
	}

	public void setNewEnvTagInputText(RichInputText newEnvTagInputText) {
		this.newEnvTagInputText = setCompRef(newEnvTagInputText);
	}

	public RichInputText getNewEnvTagInputText() {
		return getComp(this.newEnvTagInputText);
	}

	public void setUpdateEnvDescriptionInputText(RichInputText updateEnvDescriptionInputText) {
		this.updateEnvDescriptionInputText = setCompRef(updateEnvDescriptionInputText);
	}

	public RichInputText getUpdateEnvDescriptionInputText() {
		return getComp(this.updateEnvDescriptionInputText);
	}

	public void setUpdateEnvTagInputText(RichInputText updateEnvTagInputText) {
		this.updateEnvTagInputText = setCompRef(updateEnvTagInputText);
	}

	public RichInputText getUpdateEnvTagInputText() {
		return getComp(this.updateEnvTagInputText);
	}

	/**
	 * Refreshes the applications before opening, so the new dialog's choice list shows
	 * applications added or removed since the last load.
	 */
	public void createEnvironmentAction(ActionEvent actionEvent) {
		getEnvironmentViewModel().refreshApplications();
		RichPopup.PopupHints ph = new RichPopup.PopupHints();
		getNewPopup().show(ph);
	}

	/**
	 * Refreshes the applications before opening the edit popup, for the same reason as in the
	 * create action.
	 */
	public void editEnvironmentAction(ActionEvent actionEvent) {
		getEnvironmentViewModel().refreshApplications();
		RichPopup.PopupHints ph = new RichPopup.PopupHints();
		getUpdatePopup().show(ph);
	}

	/**
	 * Returned as a map so a page expression can index it with an environment; each lookup calls
	 * get. get sets the context before anything else and clears it in finally. It returns the view
	 * model's plan path for an Environment key and null for any other key. A security exception is
	 * logged at info and yields null; other errors show an inline warning.
	 */
	public Object getEnvironmentDplanPath(){
		return new FunctorMap(){
			public Object get(Object env) {
				try{
					TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
					if(!(env instanceof Environment)){
						return null;
					}
					return getEnvironmentViewModel().getEnvironmentDplanPath((Environment)env);
				} catch (ComponentSecurityException e) {
					LOGGER.info(e.getMessage(), new Object[]{e});
					return null;
				} catch (Exception e) {
					LOGGER.severe("getEnvironmentDplanPath", e);
					displayTopInlineMessage(MESSAGE_TYPE.WARNING, e.getLocalizedMessage(), null);
					return null;
				}finally {
					TaasContext.clearContext();
			    }
			}
		};
	}
}
