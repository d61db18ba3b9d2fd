/*
 * Runs the schema service template's lifecycle hooks: after a create or update it calls the
 * inherited updateWorloads, before a delete it calls deleteWorkloads, and for every UI action it
 * returns one fixed task flow. Validation works only for emcli requests. It loads the saved config
 * data into the procedure configuration and builds a fresh template model from it. It then builds
 * the schema template state flow, collects workloads to add and remove, runs the flow, and copies
 * the name state's property additions onto the template. The state fields are set by initFlowData
 * and read after processFlow, so that order must hold. Each checked failure is logged and rethrown
 * as a CfwException.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.handler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StatePool;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateFlowException;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.beans.WorkLoadInput;
import oracle.sysman.ssa.dbaas.model.common.SsaDbaasModelFactory;
import oracle.sysman.ssa.dbaas.model.common.executable.DbaasCommonDPExecutableHandler;
import oracle.sysman.ssa.dbaas.model.common.executable.DbaasCommonExecutableFactoryHandler;
import oracle.sysman.ssa.dbaas.model.common.states.CommonReviewState;
import oracle.sysman.ssa.dbaas.model.common.template.handler.AbstractDbaasServiceTemplateHandler;
import oracle.sysman.ssa.dbaas.model.sch.template.SchaasTemplateModel;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateDetailsState;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateNameState;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateRolesState;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateScriptsState;

/**
 *
 * Implements the methods to handle the data during different phases of service template
 *
 */
public class SchaasServiceTemplateHandler extends AbstractDbaasServiceTemplateHandler
{

	private static final Logger s_logger = Logger.getLogger(SchaasServiceTemplateHandler.class);
	/**
	 * Document path of the task flow definition, followed after '#' by the task flow id;
	 * getTaskFlow returns it for every request.
	 */
	private static final String TASKFLOW_REF = "/WEB-INF/ssa/dbaas/sch/template/ssa-schaas-service-template-creation-task-flow.xml#ssa-schaas-service-template-creation-task-flow";

	/**
	 * Replaced on each emcli validation and also placed on the flow's runtime bean under
	 * SCHEMA_TEMPLATE_MODEL_BEAN.
	 */
	private SchaasTemplateModel schemamodel = null;
	/**
	 * The state fields stay null until initFlowData fetches them from the flow's state pool;
	 * m_nameState is read after processFlow has finished.
	 */
	private SchaasTemplateNameState m_nameState = null;
	private SchaasTemplateDetailsState m_detailsState = null;
	private SchaasTemplateRolesState m_rolesState = null;
	private SchaasTemplateScriptsState m_scriptsState = null;
	private CommonReviewState m_reviewState = null;

	/**
	 * Function to take up the necessery steps that should happen after creating a template if any.
	 *
	 * @param serviceTemplateContext
	 *            context of the services template.
	 * @throws {@link
	 *             CfwException}
	 */

	public void handlePostCreate(ServiceTemplateContext serviceTemplateContext) throws CfwException
	{
		// Same call as after an update, so create and update handle workloads the same way.
		updateWorloads(serviceTemplateContext);
	}

	/**
	 * Function to take up the necessary steps that should happen after updating a template if any.
	 *
	 * @param serviceTemplateContext
	 *            context of the services template.
	 * @throws {@link
	 *             CfwException}
	 */

	public void handlePostUpdate(ServiceTemplateContext serviceTemplateContext) throws CfwException
	{
		updateWorloads(serviceTemplateContext);
	}

	/**
	 * Function to take up the necessary steps that should happen before deleting a template if any.
	 *
	 * @param serviceTemplate
	 *            template used to create a instant.
	 * @throws {@link
	 *             CfwException}
	 */

	public void handlePreDelete(ServiceTemplate serviceTemplate) throws CfwException
	{
		// Runs before the template is removed, while its data can still be read.
		deleteWorkloads(serviceTemplate);
	}

	/**
	 * The method should implement if UI operations are supported.
	 *
	 * @param executableConfiguration
	 *            configuration of the executable
	 * @param requestAction
	 *            action performed on the object ( Create/Edit/Delete or others)
	 *
	 */
	public CfwTaskflow getTaskFlow(ExecutableConfiguration executableConfiguration, RequestAction requestAction)
	{
		// Neither argument is used, so Create, Edit and any other action all get the same task
		// flow.
		CfwTaskflow taskFlow = new CfwTaskflow(TASKFLOW_REF, false);

		return taskFlow;
	}

	/**
	 * Function to take up the necessery steps that should happen to validate a template creation.
	 *
	 * @param serviceTemplateContext
	 *            context of the services template.
	 * @throws {@link
	 *             CfwException}
	 */
	@Override
	protected void validateTemplateOperation(ServiceTemplateContext serviceTemplateContext) throws CfwException
	{
		// For non-emcli requests the whole body is skipped and the method returns without any
		// validation.
		boolean validate = isEmcli(serviceTemplateContext);
		if (validate) {
		// When the user config data is saved from emcli, configData is not loaded on executable configuration, it is loaded when user
		// tries to view from console - so we have to load it here
		DbaasCommonExecutableFactoryHandler factoryHandler = new DbaasCommonExecutableFactoryHandler();
		ServiceTemplateConfiguration serviceTemplateConfiguration = serviceTemplateContext.getCurrentTemplate()
				.getConfiguration();
		// The cast assumes the template's executable is served by a
		// DbaasCommonDPExecutableHandler; any other handler type fails with a ClassCastException.
		DbaasCommonDPExecutableHandler execHandler = (DbaasCommonDPExecutableHandler) factoryHandler
				.getExecutableHandler(serviceTemplateConfiguration.getDefinition().getExecutable());
		// Fills the procedure configuration from the saved configuration map, so the model built
		// next sees the user's emcli input.
		execHandler.transformConfiguration(
				(ProcedureConfiguration) serviceTemplateConfiguration.getConfigDataObject(),
				serviceTemplateConfiguration.getConfigurationMap(), null);

		schemamodel = new SchaasTemplateModel(serviceTemplateContext);
		// A new model is built on every call, so nothing carries over from an earlier validation.
		schemamodel.setClientMode(true);

		// To validate the inputs of the service template
		try {
			// loadData must finish before initFlowData, because getProcConfig reads the procedure
			// configuration that this load produces.
			schemamodel.loadData(CfwContext.getContext().getConnection(),
					CfwContext.getContext().getLocale());
			initFlowData(schemamodel.getProcConfig(), serviceTemplateContext);
		} catch (SQLException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		} catch (StateValidationException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			// Every state message is logged and joined with no separator, so the messages "A" and
			// "B" become "AB" in the thrown text.
			StringBuilder sb = new StringBuilder();
			for (StateFlowMessage sm : e.getMessageList()) {
				s_logger.severe("State flow message : " + sm.getErrorMessage(), new Object[] {});
				sb.append(sm.getErrorMessage());
			}
			throw new CfwException("Error validating the template creation. " + sb.toString(), e);
		} catch (InvalidStateException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		}catch (InvalidStateFlowException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		} catch (TargetException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		} catch (PAFException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		} catch (EMUserRoleServiceException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		} catch (ProvAppMissingDataException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		} 

		// The model is registered on the runtime bean before the current state is initialized with
		// that bean. Reversing these two steps would initialize the state without the model
		// attribute.
		m_currFlow.getRuntimeBean().addCustomAttribute(
				"SCHEMA_TEMPLATE_MODEL_BEAN", schemamodel);
		m_currFlow.getCurrentState().initialize(m_currFlow.getRuntimeBean());

		// Invoke the workflow for operation validation and for saving the user input data to
		// workflow runtime.
		try {
			s_logger.fine("Processing the flow to validate and save the inherited data for the service template");
			// processFlow is inherited and walks the states of m_currFlow; any state failure
			// reaches the catches below.
			processFlow();

			// Template properties are set only after the flow completes without an exception, so a
			// failed validation leaves them unchanged.
			serviceTemplateContext.getCurrentTemplate().setProperties(m_nameState.getPropAdditions());

		} catch (ProcedureVariableNotFoundException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		} catch (LockedVariableException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		} catch (InvalidStateException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		} catch (StateValidationException e) {
			s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
			StringBuilder sb = new StringBuilder();
			for (StateFlowMessage sm : e.getMessageList()) {
				s_logger.severe("State flow message : " + sm.getErrorMessage(), new Object[] {});
				sb.append(sm.getErrorMessage());
			}
			throw new CfwException("Error validating the template creation. " + sb.toString(), e);
		}
	}
	}

	/**
	 * Builds the schema template flow from the procedure configuration and fetches each state into
	 * its field. When a details state exists, it also loads the add and remove workload lists.
	 * Every checked failure is passed up to validateTemplateOperation, which wraps it.
	 */
	private void initFlowData(ProcedureConfiguration procConfig,
			ServiceTemplateContext serviceTemplateContext)
			throws InvalidStateFlowException, InvalidStateException,
			StateValidationException, SQLException, ProvAppMissingDataException
	{

		// The locale here comes from the EM execution context, while loadData was given the
		// CfwContext locale.
		m_flowList = SsaDbaasModelFactory.instance().getSchemaTemplateFlow(
				EMExecutionContext.getExecutionContext().getLocale(), getAccessControl(), procConfig);
		// This id must match SchaasTemplateFlowMetadataImpl.getFlowId.
		m_currFlow = m_flowList.getStateFlow("SCHEMA_TEMPLATE_FLOW_ID");

		m_currFlow.setEnablePlusOne(true);

		// Initialize all the states for the workflow
		StatePool statePool = m_flowList.getStatePool();
		// Each cast relies on the pool mapping a state id to the class listed for it in
		// SchaasTemplateFlowMetadataImpl; a mismatch throws ClassCastException.
		m_nameState = (SchaasTemplateNameState) statePool
				.getState("SCHEMA_TEMPLATE_NAME_STATE");
		m_detailsState = (SchaasTemplateDetailsState) statePool
				.getState("SCHEMA_TEMPLATE_DETAILS_STATE");
		// Workloads are collected only when the pool has a details state; otherwise the custom map
		// gets neither list.
		if (null != m_detailsState) {
			Map<String, ValueHolder> userConfiguration = serviceTemplateContext.getCurrentTemplate()
					.getConfiguration().getConfigurationMap();
			List<WorkLoadInput> workLoadsTobeAdded = new ArrayList<WorkLoadInput>();
			List<WorkLoadInput> workLoadsTobeRemoved = new ArrayList<WorkLoadInput>();
			// Starts as true, so if setCfwContext throws, removeCfwContext is called with true.
			boolean isContextSetAlready = true;
			try {
				// The flag returned here is passed back in the finally block, so the context
				// change is undone even when fetchWorkloadsInputEmcli throws.
				isContextSetAlready = SsaCommonUtil.setCfwContext();
				fetchWorkloadsInputEmcli(userConfiguration, workLoadsTobeAdded, workLoadsTobeRemoved, serviceTemplateContext, CfwContext
						.getContext().getConnection());
			} finally {
				SsaCommonUtil.removeCfwContext(isContextSetAlready);
			}

			// Each added workload is cast to SchaasWorkLoadInput; any other WorkLoadInput type
			// throws ClassCastException.
			for (WorkLoadInput workLoad : workLoadsTobeAdded) {
				m_detailsState.addWorkLoad((SchaasWorkLoadInput) workLoad);
			}
			// Place the workloads to be inserted in the custom map so they can be updated later using cfw runtime bean
			Map<String, Object> customMap = serviceTemplateContext.getCustomMap();
			// Both lists are stored even when empty, replacing any earlier values under these
			// keys.
			customMap.put("WORKLOADS_TO_BE_REMOVED", workLoadsTobeRemoved);
			customMap.put("WORKLOADS_TO_BE_ADDED", workLoadsTobeAdded);
			
		}
		// The roles, scripts and review states are fetched whether or not the details state was
		// present.
		m_rolesState = (SchaasTemplateRolesState) statePool
				.getState("SCHEMA_TEMPLATE_ROLES_STATE");
		m_scriptsState = (SchaasTemplateScriptsState) statePool
				.getState("SCHEMA_TEMPLATE_SCRIPTS_STATE");
		m_reviewState = (CommonReviewState) statePool
				.getState("COMMON_REVIEW_STATE");

	}
}
