/*
 * Handles the PDB service template lifecycle: workloads are updated after the template is created
 * or updated and deleted before it is removed, and a fixed task flow is returned for the UI. For
 * emcli operations, validateTemplateOperation first transforms the submitted configuration and
 * builds and loads a PDBaasTemplateModel. It then calls initFlowData, which builds the PDB
 * template state flow, picks out its states and queues workloads to add and remove. Next the model
 * is attached to the flow's runtime bean, the current state is initialized, and processFlow checks
 * the data. On success the dehydrate flag is copied into a characteristic and the name state's
 * properties are set on the template. Each checked failure is logged and rethrown as CfwException.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.handler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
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
import oracle.sysman.ssa.dbaas.model.pdb.template.PDBaasTemplateModel;
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateConfigState;
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateGeneralState;
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateRoleState;
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateScriptState;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;

public class PdbaasServiceTemplateHandler extends AbstractDbaasServiceTemplateHandler
{
    private final static Logger s_logger = Logger.getLogger(PdbaasServiceTemplateHandler.class);

    /**
     * Set by initFlowData; at the end of validateTemplateOperation its property additions become
     * the template's properties.
     */
    private PDBaasTemplateGeneralState m_nameState = null;

    /**
     * Receives the workloads to add; it is null when the state pool has no details state, and then
     * workloads are not fetched at all.
     */
    private PDBaasTemplateConfigState m_detailsState = null;

    private PDBaasTemplateRoleState m_rolesState = null;

    private PDBaasTemplateScriptState m_scriptsState = null;

    private CommonReviewState m_reviewState = null;

    /**
     * Rebuilt on every emcli validation and published on the runtime bean under
     * PDB_TEMPLATE_MODEL_BEAN.
     */
    private PDBaasTemplateModel pdbaasModel = null;

    private final static String TASKFLOW_REF = "/WEB-INF/ssa/dbaas/pdb/template/ssa-pdbaas-service-template-task-flow-definition.xml#ssa-pdbaas-service-template-task-flow-definition";

    /**
     * Creation and update both refresh workloads through the same inherited updateWorloads call.
     */
    @Override
    public void handlePostCreate(ServiceTemplateContext serviceTemplateContext) throws CfwException
    {
        updateWorloads(serviceTemplateContext);
    }

    @Override
    public void handlePostUpdate(ServiceTemplateContext serviceTemplateContext) throws CfwException
    {
        updateWorloads(serviceTemplateContext);
    }

    @Override
    public void handlePreDelete(ServiceTemplate serviceTemplate) throws CfwException
    {
        deleteWorkloads(serviceTemplate);
    }

    @Override
    public CfwTaskflow getTaskFlow(ExecutableConfiguration executableConfiguration, RequestAction requestAction)
    {
        // The same task flow reference with a false flag is returned whatever configuration or
        // action is passed.
        return new CfwTaskflow(TASKFLOW_REF, false);
    }

    @Override
    protected void validateTemplateOperation(ServiceTemplateContext serviceTemplateContext) throws CfwException
    {
        boolean validate = isEmcli(serviceTemplateContext);
        // Only emcli operations are validated here; for any other caller this method does nothing.
        if (validate)
        {
            DbaasCommonExecutableFactoryHandler factoryHandler = new DbaasCommonExecutableFactoryHandler();
            ServiceTemplateConfiguration serviceTemplateConfiguration = serviceTemplateContext.getCurrentTemplate().getConfiguration();
            // The factory must return a DbaasCommonDPExecutableHandler for the template's
            // executable; any other type makes the cast throw ClassCastException.
            DbaasCommonDPExecutableHandler execHandler = (DbaasCommonDPExecutableHandler) factoryHandler.getExecutableHandler(serviceTemplateConfiguration.getDefinition().getExecutable());

            // The configuration data object must be a ProcedureConfiguration; it is transformed
            // together with the user's configuration map before the model is created.
            execHandler.transformConfiguration((ProcedureConfiguration) serviceTemplateConfiguration.getConfigDataObject(), serviceTemplateConfiguration.getConfigurationMap(), null);

            this.pdbaasModel = new PDBaasTemplateModel(serviceTemplateContext);

            this.pdbaasModel.setClientMode(true);

            try
            {
                // Loads the model with the connection and locale of the current CFW context.
                this.pdbaasModel.loadData(CfwContext.getContext().getConnection(), CfwContext.getContext().getLocale());
                // initFlowData must run before the lines below, because it sets m_currFlow and
                // m_nameState, which they use.
                initFlowData(pdbaasModel.getProcConfig(), serviceTemplateContext);
            }
            catch (SQLException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);

            }
            catch (StateValidationException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                StringBuilder sb = new StringBuilder();
                // All state messages are joined without a separator; messages "A" and "B" give
                // "...template creation. AB".
                for (StateFlowMessage sm : e.getMessageList())
                {
                    s_logger.severe("State flow message : " + sm.getErrorMessage());
                    sb.append(sm.getErrorMessage());
                }
                throw new CfwException("Error validating the template creation. " + sb.toString(), e);
            }
            catch (InvalidStateException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
            }

            catch (InvalidStateFlowException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
            }
            catch (TargetException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
            }
            catch (PAFException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
            }
            catch (EMUserRoleServiceException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
            }
            catch (ProvAppMissingDataException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
            }
            // The model is stored under PDB_TEMPLATE_MODEL_BEAN before the current state is
            // initialized, so it is already on the runtime bean when initialize runs.
            m_currFlow.getRuntimeBean().addCustomAttribute("PDB_TEMPLATE_MODEL_BEAN", pdbaasModel);

            m_currFlow.getCurrentState().initialize(m_currFlow.getRuntimeBean());

            try
            {
                s_logger.fine("Processing the flow to validate and save the inherited data for the service template");
                // Errors found by processFlow surface as the exceptions caught below and are
                // turned into CfwException.
                processFlow();
                // handle the dehydrate flag for the template, if present in the configurable properties
                if (serviceTemplateConfiguration.getConfigurationMap() != null)
                {
                    ValueHolder vh = serviceTemplateConfiguration.getConfigurationMap().get("PDBAAS_DEHYDRATE_PDB");
                    String dehydrateProfile = (vh != null) ? (String) vh.getValue() : null;
                    List<Characteristic> characteristicList = serviceTemplateContext.getCurrentTemplate().getCharacteristics();
                    for (Characteristic characteristic : characteristicList)
                    {
                        String characteristicName = characteristic.getSummary().getName();
                        // Only the characteristic named ORACLE.SYSMAN.SSA.ALLOWS_DEHYDRATE_PDB is
                        // updated; all others are left as they are.
                        if (dehydrateProfile != null && "ORACLE.SYSMAN.SSA.ALLOWS_DEHYDRATE_PDB".equals(characteristicName))
                        {
                            ReferencedSimpleValue simpleValue = new ReferencedSimpleValue();
                            // The list value is upper-cased but the single value is not: a profile
                            // of "true" stores ["TRUE"] as the list and "true" as the single
                            // value.
                            simpleValue.setValue(Arrays.asList(new String[]
                                { dehydrateProfile.toUpperCase() }));
                            simpleValue.setSingleValue(dehydrateProfile);
                            characteristic.setSimpleValue(simpleValue);
                        }

                    }
                }
                // Reached only after processFlow succeeds; this marks the template as associated
                // with a resource provider instance.
                serviceTemplateContext.getCurrentTemplate().setRscProvInstanceAssociated(true);
                // The template's properties are set from the name state's additions after the flow
                // has been processed.
                serviceTemplateContext.getCurrentTemplate().setProperties(m_nameState.getPropAdditions());

            }
            catch (ProcedureVariableNotFoundException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
            }
            catch (LockedVariableException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
            }
            catch (InvalidStateException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                throw new CfwException("Error validating the template creation. " + e.getMessage(), e);
            }
            catch (StateValidationException e)
            {
                s_logger.severe("Error during creating the service template. " + e.getMessage(), e);
                StringBuilder sb = new StringBuilder();
                // Same message joining as in the earlier StateValidationException handler, here
                // for failures raised while the flow is processed.
                for (StateFlowMessage sm : e.getMessageList())
                {
                    s_logger.severe("State flow message : " + sm.getErrorMessage());
                    sb.append(sm.getErrorMessage());
                }
                throw new CfwException("Error validating the template creation. " + sb.toString(), e);
            }
        }

    }

    /**
     * Builds the PDB template flow from the procedure configuration, picks out the states the
     * handler needs, and for a details state collects the workloads from the emcli configuration.
     */
    private void initFlowData(ProcedureConfiguration procConfig, ServiceTemplateContext serviceTemplateContext) throws InvalidStateFlowException, InvalidStateException, StateValidationException,
            SQLException, ProvAppMissingDataException
    {

        m_flowList = SsaDbaasModelFactory.instance().getPDBaasTemplateFlow(EMExecutionContext.getExecutionContext().getLocale(), getAccessControl(), procConfig);

        // The flow id PDB_TEMPLATE_FLOW_ID must exist in the flow list built above; the current
        // flow used by validateTemplateOperation comes from here.
        m_currFlow = m_flowList.getStateFlow("PDB_TEMPLATE_FLOW_ID");
        m_currFlow.setEnablePlusOne(true);

        StatePool statePool = m_flowList.getStatePool();

        // The states are fetched by id from the shared state pool, and each is cast to its
        // PDB-specific type.
        m_nameState = (PDBaasTemplateGeneralState) statePool.getState("PDB_TEMPLATE_NAME_STATE");
        m_detailsState = (PDBaasTemplateConfigState) statePool.getState("PDB_TEMPLATE_DETAILS_STATE");
        if (null != m_detailsState)
        {
            Map<String, ValueHolder> userConfiguration = serviceTemplateContext.getCurrentTemplate().getConfiguration().getConfigurationMap();
            List<WorkLoadInput> workLoadsTobeAdded = new ArrayList<WorkLoadInput>();
            List<WorkLoadInput> workLoadsTobeRemoved = new ArrayList<WorkLoadInput>();
            // Starts as true, so that value is what reaches removeCfwContext if setCfwContext
            // itself throws.
            boolean isContextSetAlready = true;
            try
            {
                isContextSetAlready = SsaCommonUtil.setCfwContext();
                // Fills the add and remove lists from the user's configuration map, using the
                // connection of the CFW context set just above.
                this.fetchWorkloadsInputEmcli(userConfiguration, workLoadsTobeAdded, workLoadsTobeRemoved, serviceTemplateContext, CfwContext.getContext().getConnection());
            }
            finally
            {
                // The flag returned by setCfwContext is passed back here in finally, so the
                // context handling is paired even when fetching fails.
                SsaCommonUtil.removeCfwContext(isContextSetAlready);
            }
            for (WorkLoadInput workLoad : workLoadsTobeAdded)
            {
                // Every workload to add must be a SchaasWorkLoadInput, or the cast throws
                // ClassCastException.
                m_detailsState.addWorkLoad((SchaasWorkLoadInput) workLoad);
            }
            // Both lists are put in the template context's custom map under fixed keys, so code
            // that holds the same context can read them.
            Map<String, Object> customMap = serviceTemplateContext.getCustomMap();
            customMap.put("WORKLOADS_TO_BE_REMOVED", workLoadsTobeRemoved);
            customMap.put("WORKLOADS_TO_BE_ADDED", workLoadsTobeAdded);
        }

        // The roles, scripts and review states are looked up after the workload step; they do not
        // depend on whether a details state exists.
        m_rolesState = (PDBaasTemplateRoleState) statePool.getState("PDB_TEMPLATE_ROLES_STATE");
        m_scriptsState = (PDBaasTemplateScriptState) statePool.getState("PDB_TEMPLATE_SCRIPTS_STATE");
        m_reviewState = (CommonReviewState) statePool.getState("COMMON_REVIEW_STATE");
    }
}
