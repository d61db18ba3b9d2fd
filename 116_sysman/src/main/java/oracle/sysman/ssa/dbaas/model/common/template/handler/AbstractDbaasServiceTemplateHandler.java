/*
 * Handles database service templates inside the template handler framework. On create and update
 * it runs the parent's checks and then the subclass hook validateTemplateOperation. User-supplied
 * workload configuration is turned into lists of workloads to add and to remove. updateWorloads
 * reads those lists, plus a default workload name, from the context's custom map and writes them
 * to the repository. processFlow steps m_currFlow to its last state, and a subclass must assign
 * that field first because nothing here does.
 */
package oracle.sysman.ssa.dbaas.model.common.template.handler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.handler.AbstractServiceTemplateHandler;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlow;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowAccessControl;
import oracle.sysman.ssa.common.model.stateflow.api.StateFlowList;
import oracle.sysman.ssa.common.model.stateflow.exception.InvalidStateException;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.common.model.workload.beans.WorkLoadInput;
import oracle.sysman.ssa.dbaas.model.common.rb.SsaDbaasModelMsg;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasResourceAttributeInput;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;

public abstract class AbstractDbaasServiceTemplateHandler extends
		AbstractServiceTemplateHandler {

	protected StateFlowList m_flowList = null; // used to get the flow
	/**
	 * Read by processFlow without a null check, so a subclass must assign it before calling
	 * processFlow.
	 */
	protected StateFlow m_currFlow = null; // used to get the flow
	private static final Logger s_logger = Logger
			.getLogger(AbstractDbaasServiceTemplateHandler.class);
	/**
	 * Loaded once per instance with the current CfwContext locale; createWorkload uses it for the
	 * incomplete-input error text.
	 */
	private ResourceBundle m_rb = null;

	public AbstractDbaasServiceTemplateHandler() {
		m_rb = ResourceBundle.getBundle(SsaDbaasModelMsg.class.getName(),
				CfwContext.getContext().getLocale());
	}

	/**
	 * No payload filters; callers get an immutable empty list and cannot add to it.
	 */
	public List<Filter> fetchPayloadFilters(String paramString,
			ValueHolder paramValueHolder) {
		return Collections.emptyList();
	}

	public List<AbstractTargetFilter> fetchRscProvFilters(String paramString,
			ServiceTemplateConfiguration paramServiceTemplateConfiguration,
			List<ValueHolder> paramList) {
		return Collections.emptyList();
	}

	/**
	 * The parent's checks run first; if they throw, the subclass hook is never reached.
	 */
	@Override
	public void validateTemplateUpdate(
			ServiceTemplateContext serviceTemplateContext) throws CfwException {
		super.validateTemplateUpdate(serviceTemplateContext);
		validateTemplateOperation(serviceTemplateContext);
	}

	@Override
	public void validateTemplateCreation(
			ServiceTemplateContext serviceTemplateContext) throws CfwException {
		super.validateTemplateCreation(serviceTemplateContext);
		validateTemplateOperation(serviceTemplateContext);
	}

	/**
	 * The do-while advances at least once and stops when no state follows the one just entered, so
	 * the final state is never logged. For A→B→C it logs A and moves to B, then logs B and moves
	 * to C, then exits.
	 */
	protected void processFlow() throws StateValidationException,
			InvalidStateException, LockedVariableException,
			ProcedureVariableNotFoundException {
		State currState = null;
		do {
			currState = m_currFlow.getCurrentState();
			s_logger.fine("Current state = " + currState.getStateId());
			m_currFlow.moveToNextState();
		} while (m_currFlow.getNextState() != null);
		// reached the last state
	}

	/**
	 * A fresh object on each call: not embedded, not operator, not CDP, with modifiable locks.
	 */
	protected StateFlowAccessControl getAccessControl() {
		StateFlowAccessControl accessControl = new StateFlowAccessControl();
		accessControl.setEmbedded(false);
		accessControl.setOperator(false);
		accessControl.setCdp(false);
		accessControl.setLockModifiable(true);
		return accessControl;
	}

	/**
	 * Defaults to true. Only a Boolean stored under IS_EMCLI can turn it off, so a missing key or
	 * a non-Boolean value such as the string "false" still means EMCLI.
	 */
	protected boolean isEmcli(ServiceTemplateContext serviceTemplateContext) {
		boolean isEmcliFlow = true;
		Object isEmcliAsObject = serviceTemplateContext.getCustomMap().get(
				"IS_EMCLI");
		if (isEmcliAsObject instanceof Boolean) {
			isEmcliFlow = ((Boolean) isEmcliAsObject).booleanValue();
		}
		return isEmcliFlow;
	}

	/**
	 * Each WORKLOADS entry is itself a list of named values. Every submitted workload goes to the
	 * add list, existing names included. On update, stored workloads whose names were not
	 * submitted go to the remove list. With {small, large} stored and {small, medium} submitted,
	 * small and medium are added and large is removed.
	 */
	protected void fetchWorkloadsInputEmcli(
			Map<String, ValueHolder> userConfiguration,
			List<WorkLoadInput> workLoadsTobeAdded,
			List<WorkLoadInput> workLoadsTobeRemoved,
			ServiceTemplateContext serviceTemplateContext, Connection conn)
			throws SQLException, ProvAppMissingDataException {
		// WORKLOADS must be present, because the holder is dereferenced without a null check.
		ValueHolder worloadListholder = userConfiguration
				.get("WORKLOADS");
		// SCHEMA maps to SCHAAS and the PDB service name maps to PDBAAS. Any other service type
		// looks up attributes with an empty type string.
		String workloadType = "";
		String serviceType = serviceTemplateContext.getCurrentTemplate()
				.getServiceType();
		if (serviceType.equals("SCHEMA")) {
			workloadType = "SCHAAS";
		} else if (serviceType.equals(PdbaasConstants.SERVICE_NAME)) {
			workloadType = "PDBAAS";
		}
		// Attribute definitions are fetched on the security context's connection, not on the conn
		// parameter.
		List<ResourceAttribute> workloadAttrs = WorkLoadFactory.instance()
				.getAttributesForServiceType(EMSecurityContext.getConnection(),
						workloadType,
						CfwContext.getContext().getLocale());
		Set<String> workloadNamesSet = new HashSet<String>();
		ValueDescriptor vd1 = worloadListholder.getValueDescriptor();
		Object o = worloadListholder.getValue();
		// A value that is not a VECTOR adds nothing and leaves the name set empty. On update,
		// every stored workload then lands in the remove list.
		if (vd1.getValueType().equals(ValueType.VECTOR)) {
			List<ValueHolder> workloadListValue = (List) o;
			if (null != workloadListValue) {
				for (ValueHolder workloadHolder : workloadListValue) {
					List<ValueHolder> workloadValuesList = (List) workloadHolder
							.getValue();
					if (null != workloadValuesList) {
						String wdName = null;
						String wdDesc = null;
						// Stays "N" unless the entry supplies DEPL_SIZE_IS_DEFAULT_KEY.
						String wdDefault = "N";
						Map<String, String> attrs = new HashMap();
						for (ValueHolder workloadValuesHolder : workloadValuesList) {
							String key = workloadValuesHolder
									.getValueDescriptor().getName();
							String value = (String) workloadValuesHolder
									.getValue();
							// Reserved keys match case-insensitively, and every value is cast to
							// String.
							if (key.equalsIgnoreCase("NAME")) {
								wdName = value;
								continue;
							}
							if (key.equalsIgnoreCase("DESC")) {
								wdDesc = value;
								continue;
							}
							if (key.equalsIgnoreCase("DEPL_SIZE_IS_DEFAULT_KEY")) {
								wdDefault = value;
								continue;
							}
							// All other keys become attribute values keyed by descriptor name.
							// createWorkload looks them up by internal name with an exact-case
							// match.
							attrs.put(key, value);
						}
						SchaasWorkLoadInput workLoadCreated = createWorkload(
								wdName, wdDesc, wdDefault, attrs, workloadAttrs);
						workLoadCreated
								.setSaveAction(SchaasWorkLoadInput.SAVE_ACTIONS.SAVE);
						workLoadsTobeAdded.add(workLoadCreated);

						workloadNamesSet.add(wdName);
					}

				}
			}
		}

		// Removals are computed only for UPDATE; a CREATE leaves the remove list untouched.
		if (serviceTemplateContext.getOperationContext().getOperationType()
				.equals(OperationContext.OPERATION_TYPE.UPDATE)) {
			List<WorkLoad> workloads = WorkLoadFactory
					.instance()
					.fetchWorkloadsofServiceTemplate(
							conn,
							serviceTemplateContext.getCurrentTemplate()
									.getSummary().getGuid(),
							CfwContext.getContext().getLocale());

			List<SchaasWorkLoadInput> existingWorkloadInputList = null;
			if ((workloads != null) && (workloads.size() != 0)) {
				existingWorkloadInputList = new ArrayList(workloads.size());
				for (WorkLoad workload : workloads) {
					// Stored workloads carry their default flag as "true" or "false" from
					// String.valueOf, unlike the "N" used for new entries.
					SchaasWorkLoadInput input = new SchaasWorkLoadInput(
							workload.getDisplayName(),
							workload.getDescription(),
							String.valueOf(workload.isDefault()),
							workload.getAttributes());

					existingWorkloadInputList.add(input);
				}
				// Names are compared exactly, so a renamed workload shows up both as an add and as
				// a removal.
				for (SchaasWorkLoadInput wl : existingWorkloadInputList) {
					if (!workloadNamesSet.contains(wl.getName())) {
						s_logger.fine("Removed workload: " + wl.getName());
						workLoadsTobeRemoved.add(wl);
					}
				}

			}
		}
	}

	/**
	 * Each attribute of the built workload must have a key in attrValues, or
	 * ProvAppMissingDataException is thrown with the localized message. Because containsKey is
	 * used, a key mapped to null still passes, and extra keys are never read.
	 */
	private SchaasWorkLoadInput createWorkload(String name, String desc,
			String defaultId, Map<String, String> attrValues,
			List<ResourceAttribute> workLoadAttrs)
			throws ProvAppMissingDataException {
		SchaasWorkLoadInput workload = new SchaasWorkLoadInput(name, desc,
				defaultId, workLoadAttrs);
		for (SchaasResourceAttributeInput attr : workload
				.getWorkloadAttributes()) {
			if (!attrValues.containsKey(attr.getInternalName())) {
				throw new ProvAppMissingDataException(
						this.m_rb
								.getString("CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT"));
			}
			String value = attrValues.get(attr.getInternalName());
			s_logger.fine("The attribute : " + attr.getInternalName()
					+ " is set to value " + value);
			attr.setValue(value);
		}
		workload.setWorkloadInput();
		workload.setSaveAction(SchaasWorkLoadInput.SAVE_ACTIONS.SAVE);
		return workload;
	}

	/**
	 * Deletes all workloads tied to this template's GUID on the CfwContext connection. A
	 * SQLException is logged and rethrown as CfwException.
	 */
	protected void deleteWorkloads(ServiceTemplate serviceTemplate)
			throws CfwException {
		Set<String> tmplGuids = new HashSet<String>();
		tmplGuids.add(serviceTemplate.getSummary().getGuid());
		try {
			WorkLoadFactory.instance().deleteWorkloadsOfTemplate(
					CfwContext.getContext().getConnection(), tmplGuids);
		} catch (SQLException e) {
			s_logger.severe("Unable to delete workloads. " + e.getMessage(), e);
			throw new CfwException("Error in deleting workloads. "
					+ e.getMessage(), e);
		}
	}

	/**
	 * Runs deletion, then creation, then the default update on one CfwContext connection. A
	 * SQLException at any step is logged and rethrown as CfwException, so earlier steps are not
	 * undone here.
	 */
	protected void updateWorloads(ServiceTemplateContext serviceTemplateContext)
			throws CfwException {
		try {
			Connection conn = CfwContext.getContext().getConnection();
			Locale locale = CfwContext.getContext().getLocale();
			String guid = serviceTemplateContext.getCurrentTemplate()
					.getSummary().getGuid();
			// Both lists come from the custom map, so they must be stored there under these keys
			// before this call.
			List<WorkLoadInput> workLoadsTobeRemoved = (List) serviceTemplateContext
					.getCustomMap().get("WORKLOADS_TO_BE_REMOVED");
			List<WorkLoadInput> workLoadsTobeAdded = (List) serviceTemplateContext
					.getCustomMap().get("WORKLOADS_TO_BE_ADDED");

			if ((workLoadsTobeRemoved != null) && (!workLoadsTobeRemoved.isEmpty())) {
				Set<String> names = new HashSet<String>();
				for (WorkLoadInput input : workLoadsTobeRemoved) {
					// Removal is by the NAME entry of each input's size descriptors, scoped to
					// this template's GUID.
					names.add((String) input.getSizeDescriptors().get("NAME"));
				}
				WorkLoadFactory.instance().deleteWorkloads(conn, names, guid);
			}

			// Called even when the add list is missing or empty.
			WorkLoadFactory.instance().createNewWorkLoads(conn,
					workLoadsTobeAdded, guid, locale);

			boolean isCreate = serviceTemplateContext.getOperationContext()
					.getOperationType().equals(OperationContext.OPERATION_TYPE.CREATE);

			String defaultWorkloadName = (String) serviceTemplateContext
					.getCustomMap().get("DEFAULT_WORKLOAD");
			// The default workload changes only on non-create operations with a non-empty
			// DEFAULT_WORKLOAD name. On create, whatever the created workloads carry stays in
			// place.
			if ((!isCreate)
					&& (!SsaCommonUtil.isNullOrEmpty(defaultWorkloadName))) {
				WorkLoadFactory.instance().updateDefWorkLoadForSrvTmpl(conn,
						defaultWorkloadName, guid);
			}
		} catch (SQLException e) {
			s_logger.severe("Unable to create/delete workloads. "
					+ e.getMessage(), e);
			throw new CfwException("Error in updating workloads. "
					+ e.getMessage(), e);
		}
	}

	/**
	 * Runs after the parent's validation on both create and update. It may throw CfwException to
	 * reject the template.
	 */
	protected abstract void validateTemplateOperation(
			ServiceTemplateContext serviceTemplateContext) throws CfwException;
}
