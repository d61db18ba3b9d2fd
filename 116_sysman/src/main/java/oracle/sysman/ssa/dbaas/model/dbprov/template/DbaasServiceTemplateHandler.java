/*
 * Validates database provisioning service templates by replaying a wizard-style state flow over
 * the template's procedure configuration. When validateTemplateOperation runs and isEmcli reports
 * true, it transforms the stored configuration through the executable handler and loads a
 * DBServiceTemplateModel. It then builds the state flow, hands the model to each state, processes
 * the flow, and syncs the result back into the configuration map and payloads. The model, flow and
 * state fields are instance state filled on each validation and read by the later steps, so
 * initFlowData must run before the flow is used. getCdbType looks up the profile component to
 * decide whether the template's ISCDB characteristic is set to true.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestAction;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.beans.SsaSwlibProvisionContext;
import oracle.sysman.ssa.common.model.stateflow.api.StatePool;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateFlowException;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.common.SsaDbaasModelFactory;
import oracle.sysman.ssa.dbaas.model.common.executable.DbaasCommonExecutableFactoryHandler;
import oracle.sysman.ssa.dbaas.model.common.template.handler.AbstractDbaasServiceTemplateHandler;
import oracle.sysman.ssa.dbaas.model.dbprov.executable.DbaasDPServiceExecutableHandler;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateGenState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateInitParamState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateReviewState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateRoleSelectionState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateScriptsState;

public class DbaasServiceTemplateHandler extends AbstractDbaasServiceTemplateHandler {

	/**
	 * Task flow definition document path, followed after the '#' by the id of the task flow within
	 * it.
	 */
	private static final String TASKFLOWID = "/WEB-INF/ssa/dbaas/db/template/db-service-template-task-flow-definition.xml#db-service-template-task-flow-definition";
	private Logger s_logger = Logger.getLogger(DbaasServiceTemplateHandler.class);
	private ServiceTemplateContentState m_contentState;
	private ServiceTemplateGenState m_nameState;
	private ServiceTemplateInitParamState m_initState;
	private ServiceTemplateScriptsState m_scriptsState;
	private ServiceTemplateRoleSelectionState m_roleState;
	private ServiceTemplateReviewState m_reviewState;
	/**
	 * Model built afresh by each validation; updateTemplate hands it to every state and it is
	 * stored on the runtime bean, so the states and the flow share one instance.
	 */
	private DBServiceTemplateModel m_templateModel;

	/**
	 * Ignores both arguments and returns a new task flow for the same fixed definition on every
	 * call, with the second constructor flag passed as false.
	 */
	public CfwTaskflow getTaskFlow(ExecutableConfiguration executableConfiguration, RequestAction requestAction)
	{
		return new CfwTaskflow(TASKFLOWID, false);
	}

	@Override
	protected void validateTemplateOperation(ServiceTemplateContext serviceTemplateContext) throws CfwException {
		   // Every step below runs only when isEmcli returns true; otherwise the method returns
		   // without checks or changes.
		   boolean validate = false;

		    validate = isEmcli(serviceTemplateContext);
		    if (validate) {

		        DbaasCommonExecutableFactoryHandler factoryHandler = new DbaasCommonExecutableFactoryHandler();
		        ServiceTemplateConfiguration serviceTemplateConfiguration = serviceTemplateContext.getCurrentTemplate().getConfiguration();
		        // The cast requires the template's executable to resolve to the database
		        // provisioning handler; any other handler type throws a ClassCastException here.
		        DbaasDPServiceExecutableHandler execHandler = (DbaasDPServiceExecutableHandler) factoryHandler.getExecutableHandler(serviceTemplateConfiguration.getDefinition().getExecutable());

		        //Transform the input request, prepare the config prior to validation
		        CfwExecutableOperationInfo opInfo = null;
		        // The same operation info is passed to both transformConfiguration and the later
		        // syncConfiguration, so both calls see the same operation type, action and
		        // original characteristics.
		        opInfo =  new CfwExecutableOperationInfo(
		                serviceTemplateContext.getOperationContext().getOperationType(), CfwEntityType.SERVICE_TEMPLATE,
		                serviceTemplateContext.getCurrentTemplate().getAction(), serviceTemplateContext.getOrigExecutableCharacs());

		        execHandler.transformConfiguration((ProcedureConfiguration) serviceTemplateConfiguration.getConfigDataObject(),
		                serviceTemplateConfiguration.getConfigurationMap(), opInfo);

		        // The model must exist before initFlowData, because updateTemplate hands this
		        // field to each state; loadData also supplies the procedure configuration the flow
		        // is built from.
		        m_templateModel = new DBServiceTemplateModel(serviceTemplateContext);
		        m_templateModel.setClientMode(true);
		        try{
		        	m_templateModel.loadData();
		        	initFlowData(m_templateModel.getProcConfig());
		        }catch(SQLException e){
		        	s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
		        	throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		        }catch(InvalidStateException e){
		        	s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
		        	throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		        }catch(InvalidStateFlowException e){
		        	s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
		        	throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		        }catch(TargetException e){
		        	s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
		        	throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		        }catch(EMUserRoleServiceException e){
		        	s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
		        	throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		        }

		        // Published under this key on the same runtime bean that the current state is
		        // initialized with on the next line.
		        m_currFlow.getRuntimeBean().addCustomAttribute("SCHEMA_TEMPLATE_MODEL_BEAN", m_templateModel);
		        m_currFlow.getCurrentState().initialize(m_currFlow.getRuntimeBean());
		        try {
					s_logger.fine("Processing the flow to validate and save the inherited data for the service template");
					// processFlow runs only after the flow and its current state are set up above;
					// afterwards the name state's properties are copied into the model.
					processFlow();
					m_templateModel.setTemplateproperties(m_nameState);

					if(serviceTemplateConfiguration.getConfigurationMap() != null) {
						ValueHolder vh = (ValueHolder) serviceTemplateConfiguration.getConfigurationMap().get("PROFILE_COMPONENT_URN");
						// Reads the profile URN stored in the configuration map under
						// PROFILE_COMPONENT_URN; the held value is cast to String.
						String profileUrn = (String)vh.getValue();
						String cdbType = getCdbType(profileUrn);
						// getCdbType returns "false" when the profile lookup fails, so a missing
						// profile or CDB property leaves the ISCDB characteristic untouched rather
						// than failing validation. If the property's initial value is null, the
						// check below is false and the characteristic is left untouched.
						if("true".equalsIgnoreCase(cdbType))
						{
							List<Characteristic> characteristicList = (List<Characteristic>)serviceTemplateContext.getCurrentTemplate().getCharacteristics();
							for (Characteristic characteristic : characteristicList) {
								String characteristicName = characteristic.getSummary().getName();
								// Every characteristic with this name gets the new value, not just
								// the first match.
								if("ORACLE.SYSMAN.SSA.ISCDB".equals(characteristicName))
								{
							      ReferencedSimpleValue simpleValue = new ReferencedSimpleValue(); 
							      // Example: a profile CDB value of "true" gives the list ["TRUE"]
							      // and the single value "true"; "True" gives ["TRUE"] and "True",
							      // since only the list entry is uppercased.
							      simpleValue.setValue(Arrays.asList(new String[] {cdbType.toUpperCase()})); 
							      simpleValue.setSingleValue(cdbType); characteristic.setSimpleValue(simpleValue); 
								}	
							}
						}
					}

					// Reached only when the flow processed without throwing.
					serviceTemplateContext.getCurrentTemplate().setRscProvInstanceAssociated(true);

					// Writes the validated data back into the configuration map, template
					// payloads, procedure configuration and custom map, using the opInfo built
					// before the transformation.
					execHandler.syncConfiguration(serviceTemplateConfiguration.getConfigurationMap(),
		                    serviceTemplateContext.getCurrentTemplate().getPayloads(),
		                    (ProcedureConfiguration) serviceTemplateConfiguration.getConfigDataObject(),
		                    serviceTemplateContext.getCustomMap(), opInfo);
		        }catch( ProcedureVariableNotFoundException e ){
		        	s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
		        	throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		        }catch(LockedVariableException e){
		        	s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
		        	throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		        }catch(InvalidStateException e){
		        	s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
		        	throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
		        }catch(StateValidationException e){
		        	s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
		        	// Validation messages are joined with no separator: messages "A" and "B" give
		        	// "Error validating the template creation. AB", and each is also logged on its
		        	// own.
		        	StringBuilder sb = new StringBuilder();
		        	for(StateFlowMessage sm: e.getMessageList()){
		        		s_logger.severe("State flow message : " + sm.getErrorMessage());
		        		sb.append(sm.getErrorMessage());
		        	}
		        	throw new CfwException("Error validating the template creation. " + sb.toString() , e);
		        }

		    }
	}

	/**
	 * Rebuilds the flow list for the caller's locale and access control from the given procedure
	 * configuration, then selects the template flow and resolves six states from the shared pool
	 * by fixed id.
	 */
	private void initFlowData(ProcedureConfiguration procConfig) throws InvalidStateFlowException, InvalidStateException{

		m_flowList = SsaDbaasModelFactory.instance().getDatabaseServiceTemplateFlow(EMExecutionContext.getExecutionContext().getLocale(), getAccessControl(), procConfig);
		m_currFlow = m_flowList.getStateFlow("SRV_TEMPLATE_FLOW_ID");
		m_currFlow.setEnablePlusOne(true);

		StatePool statePool =  m_flowList.getStatePool();
		m_nameState = (ServiceTemplateGenState) statePool.getState("SRV_TEMPLATE_GENERAL_STATE");
		m_contentState = (ServiceTemplateContentState)statePool.getState("SRV_CONTENT_OPTIONS_STATE");
		m_initState = (ServiceTemplateInitParamState)statePool.getState("SRV_INIT_PARAM_STATE");
		m_scriptsState = (ServiceTemplateScriptsState)statePool.getState("SRV_CUSTOM_SCRIPTS_STATE");
		m_roleState   = (ServiceTemplateRoleSelectionState)statePool.getState("SRV_SEL_ROLE_STATE");
		m_reviewState =(ServiceTemplateReviewState)statePool.getState("SRV_REVIEW_STATE");


		// Must run after the states are resolved, since it hands m_templateModel to each of them.
		updateTemplate();
	}

	/**
	 * Attaches the current model to each resolved state; a state field that is null is skipped
	 * rather than causing a failure.
	 */
	private void updateTemplate(){
		if(null != m_nameState){
			m_nameState.setTemplateModel(m_templateModel);
		}

		if(null != m_contentState){
			m_contentState.setTemplateModel(m_templateModel);
		}

		if(null != m_roleState){
			m_roleState.setTemplateModel(m_templateModel);
		}

		if(null != m_reviewState){
			m_reviewState.setTemplateModel(m_templateModel);
		}

		if(null != m_initState){
			m_initState.setTemplateModel(m_templateModel);
		}

		if(null != m_scriptsState){
			m_scriptsState.setTemplateModel(m_templateModel);
		}

	}

	/**
	 * Does nothing after a create; the update and pre-delete hooks below are empty as well.
	 */
	public void handlePostCreate( ServiceTemplateContext serviceTemplateContext ){
	}

	public void handlePostUpdate( ServiceTemplateContext serviceTemplateContext ){
	}

	public void handlePreDelete( ServiceTemplate serviceTemplate ){
	}
	
	/**
	 * Returns the initial value of the profile component's CDB property, which can be null when
	 * that value is null.
	 */
	public String getCdbType(String profileURN) 
	{

		String cdbType = "false";		
		
		try {		
		// The provisioning context is set from the current connection and EM user before the
		// component manager is used for the lookup.
		ProvisioningRequest.setContext(new SsaSwlibProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser()));
	     ComponentManager compMgr = ComponentManagerFactory.getInstance()
	         .getComponentManager();
	     Component profileComponent = compMgr.getComponent(URN.fromString(profileURN));
	     EntityPropertyType type1 = profileComponent.getEntityPropertyDictionary().getType("CDB");
	     cdbType = (String) type1.getInitialValue();
										
		} catch(Exception ex) {
			// Any exception, including a non-String property value failing the cast, is printed
			// and swallowed, leaving cdbType at "false".
			ex.printStackTrace();
		}
		
		return cdbType;
		}
		

}
