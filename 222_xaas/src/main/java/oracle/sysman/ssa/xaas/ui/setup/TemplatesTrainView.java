/*
 * Backs a multi-step wizard (a train) that creates or edits a service template. It validates each
 * step as the user moves forward, and on finish builds a TemplateOperation that goes to the
 * service template application module. Wizard state lives in a TemplatesTrainViewModel, which is
 * resolved once from pageFlowScope and cached; the handler and the create flag are read from
 * pageFlowScope on each use. A non-virtual template carries pools keyed by zone and purpose. A
 * virtual template carries deployment plans, and each plan becomes a COMP_URN property plus a pool
 * under the default purpose id.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.layout.RichPanelFormLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceTemplateAM;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableOptions;
import oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateOperation;
import oracle.sysman.emInternalSDK.cloud.xaas.template.TemplateProperty;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.model.common.SsaDeploymentPlanSelectorParam;
import oracle.sysman.ssa.xaas.ui.common.SsaDeploymentPlanData;
import oracle.sysman.ssa.xaas.ui.util.Utils;

import org.apache.myfaces.trinidad.component.UIXIterator;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Extends AbstractTrainViewBean: it overrides doNext and uses the base class's step name, train
 * action and stop-train hooks to gate navigation.
 */
public class TemplatesTrainView extends AbstractTrainViewBean {

	private final static Logger LOGGER = Logger
			.getLogger(TemplatesTrainView.class);

	/**
	 * The page fills these component bindings through their setters; they are used as
	 * partial-refresh targets, or to read the current iterator row.
	 */
	private RichInputText innerDpUI;

	private RichTable deployPlanTable;

	private RichCommandToolbarButton removePlanBtnComp;
	private UIXIterator iteratorComp;
	private RichPanelFormLayout executablePfl;
	private RichPanelFormLayout paylaodPfl;

	/**
	 * Stays null until the first getModelBean call, which then caches the pageFlowScope model for
	 * the life of this bean.
	 */
	private TemplatesTrainViewModel model = null;

	/**
	 * Rebuilt on each launchPlanSelector call, so the selector always sees exclusions for the
	 * plans currently added.
	 */
	private SsaDeploymentPlanSelectorParam selectorParam = new SsaDeploymentPlanSelectorParam();

	/**
	 * Any result that is not a Boolean, such as null when the flag is unset, is treated as edit
	 * mode.
	 */
	private boolean isCreate() {
		Object obj = AdfUtil.evaluateExpression("#{pageFlowScope.isCreate}", boolean.class);
		return obj instanceof Boolean ? (Boolean) obj : false;
	}

	public Object getResult() {
		return null;
	}

	/**
	 * When the handler has a display name, the title is the localized create or edit action, a
	 * space, then that name. Otherwise it is the create or edit base title filled with the
	 * templates label. The templateHandler must be present in pageFlowScope, because it is
	 * dereferenced directly.
	 */
	public String getProcessName() {
		String baseTitle = "XAAS_SETUP_OBJECT_CREATE_DLG_BASE_TITLE";
		String processName = null;
		String action = isCreate() ? Utils.getResourceString( "XAAS_SETUP_ACTION_CREATE", Utils.getResourceString("XAAS_SETUP_TEMPLATES_CAMELCAPS")) : Utils
				.getResourceString( "XAAS_SETUP_ACTION_EDIT", Utils.getResourceString("XAAS_SETUP_TEMPLATES_CAMELCAPS"));

		if (!isCreate()) {
			baseTitle = "XAAS_SETUP_OBJECT_EDIT_DLG_BASE_TITLE";
		}
		HandlerProxy handler = (HandlerProxy) AdfUtil.evaluateExpression("#{pageFlowScope.templateHandler}", HandlerProxy.class);

		if (handler.getDisplayName() != null) {
			processName = action + " " + handler.getDisplayName().toString();
		} else {
			processName = Utils.getResourceString(baseTitle, Utils.getResourceString("XAAS_SETUP_TEMPLATES_CAMELCAPS"));
		}
		return processName;
	}

	public void processCancel(ActionEvent actionEvent) {
	}

	public void processSubmit(ActionEvent actionEvent) {
	}

	/**
	 * Returns the "commit" outcome on success. Any exception is logged, a generic page-level error
	 * is shown, and null is returned, so navigation stays on the current page.
	 */
	public String doSubmit() {
		try {
          TemplatesTrainViewModel model = getModelBean();
          SdkssaServiceTemplateAM am = Utils.getServiceTemplateAppModule();
          HandlerProxy handler = (HandlerProxy) AdfUtil.evaluateExpression("#{pageFlowScope.templateHandler}", HandlerProxy.class);
		  // In virtual mode this default purpose id is the purpose key for every pool that a plan
		  // produces.
		  BigDecimal defPurposeId = model.getDefPurposeId();

          if (isCreate()) {
				TemplateOperation operation = new TemplateOperation();
				operation.setServiceFamily(handler.getServiceFamily());
				operation.setServiceType(handler.getServiceType());
				operation.setName(model.getObjectName());
				operation.setDescription(LocalizableString.getConstant(model.getObjectDescription()));
				operation.setVirtualTemplate(model.isVirtualCase());

				// Sets the added properties to the executable option plus the payload URNs. It
				// must run before the virtual branch below, which merges these into the COMP_URN
				// set instead of overwriting them.
				processExecutablePayloadOptions(operation, handler);

              // Flattens the zone -> (purpose -> pool) map into one addAddedPool call per pair.
              // For example, zone Z1 with purposes 1 and 2 gives two calls.
              if(!model.isVirtualCase())
              {
                  // pool additions
                  for (Map.Entry<String,? extends Map<BigDecimal, Serializable>> zoneEntry 
                              : model.getEntitySupport().getPoolAdditions().entrySet()
                  ) {
                      for(Map.Entry<BigDecimal, Serializable> purposeEntry : zoneEntry.getValue().entrySet())
                      {
                          operation.addAddedPool(zoneEntry.getKey(), purposeEntry.getKey(), purposeEntry.getValue());
                      }
                  }
              }
              else 
              {
                  // Each plan adds a COMP_URN property holding its component URN, and a pool in
                  // the plan's zone keyed by defPurposeId with the plan's OVM guid as the value.
                  Set<SsaDeploymentPlanData> plans = model.getAddedPlans();
                  Set<TemplateProperty> propAdditions = new HashSet<>();
                  
                  TemplateProperty stProp = null;
                  
                  for(SsaDeploymentPlanData plan : plans)
                  {
                      stProp = new TemplateProperty("COMP_URN", plan.getComponentUrnString());
                      stProp.setServiceFamily(handler.getServiceFamily());
                      stProp.setServiceType(handler.getServiceType());
                      propAdditions.add(stProp);
                      
                      operation.addAddedPool(plan.getZoneGuid(), defPurposeId, plan.getOvmGuid());
                  }
              
                  // Runs after processExecutablePayloadOptions, so the props it set are kept
                  // together with the COMP_URN set for virtual templates.
                  if (operation.getTemplatePropsAdded() != null) {
                      propAdditions.addAll(operation.getTemplatePropsAdded());
                  }
                  operation.setTemplatePropsAdded(propAdditions);
				}

				for (String role : model.getRoleSupport().getRoleAdditions()) {
					operation.addAddedRole(role);
				}

				// The executable was checked for null in validateGeneralStep before the wizard
				// could reach this point through doNext.
				operation.setServiceExecutable((ServiceExecutable) model.getServiceExecutableValue().getValue());
				am.createServiceTemplate(operation);
			} else {
				// Edit mode sends only changes. processPayloadOptions sets added and removed
				// properties only for payloads whose URN changed, so either set may still be null
				// when the merges below run.
				TemplateOperation operation = new TemplateOperation();
				operation.setServiceFamily(handler.getServiceFamily());
				operation.setServiceType(handler.getServiceType());
				operation.setName(model.getObjectName());
				operation.setDescription(LocalizableString.getConstant(model.getObjectDescription()));
				operation.setVirtualTemplate(model.isVirtualCase());

				processPayloadOptions(operation, handler);

                // In non-virtual edit mode, both additions and removals come straight from the
                // entity support maps, flattened the same way as in create mode.
                if(!model.isVirtualCase())
                {
                    for (Map.Entry<String,? extends Map<BigDecimal, Serializable>> zoneEntry 
                                : model.getEntitySupport().getPoolAdditions().entrySet()
                    ) {
                        for(Map.Entry<BigDecimal, Serializable> purposeEntry : zoneEntry.getValue().entrySet())
                        {
                            operation.addAddedPool(zoneEntry.getKey(), purposeEntry.getKey(), purposeEntry.getValue());
                        }
                    }
                
                    for (Map.Entry<String,? extends Map<BigDecimal, Serializable>> zoneEntry 
                                : model.getEntitySupport().getPoolRemovals().entrySet()
                    ) {
                        for(Map.Entry<BigDecimal, Serializable> purposeEntry : zoneEntry.getValue().entrySet())
                        {
                            operation.addRemovedPool(zoneEntry.getKey(), purposeEntry.getKey(), purposeEntry.getValue());
                        }
                    }
                }
                else 
                {
                    // Plans are diffed against the originals. An added plan that was already
                    // original is skipped, and a removed plan that was never original is skipped.
                    // For example, with origs {A}, added {A,B} and removed {} only B yields a
                    // COMP_URN property and a pool.
                    Set<SsaDeploymentPlanData> origs = model.getOrigPlans();
                    Set<SsaDeploymentPlanData> added = model.getAddedPlans();
                    Set<SsaDeploymentPlanData> removed = model.getRemovedPlans();
                
                    // added plans in virtual case
                    Set<TemplateProperty> urnsAdded = new HashSet<>();
                    
                    TemplateProperty stPropAdd = null;
                    
                    for(SsaDeploymentPlanData planAdded : added)
                    {
                        if(!origs.contains(planAdded))
                        {
                            stPropAdd = new TemplateProperty("COMP_URN", planAdded.getComponentUrnString());
                            stPropAdd.setServiceFamily(handler.getServiceFamily());
                            stPropAdd.setServiceType(handler.getServiceType());
                            urnsAdded.add(stPropAdd);
                      
                            operation.addAddedPool(planAdded.getZoneGuid(), defPurposeId, planAdded.getOvmGuid());
                        }
                        
                    }
              
                    // Merges in the payload swap properties from processPayloadOptions; that set
                    // is null when no payload URN changed.
                    if (operation.getTemplatePropsAdded() != null) {
                        urnsAdded.addAll(operation.getTemplatePropsAdded());
                    }
                    operation.setTemplatePropsAdded(urnsAdded);
                    
                    // removed plans in virtual case
                    Set<TemplateProperty> urnsRemoved = new HashSet<>();
                    
                    for(SsaDeploymentPlanData planRemoved : removed)
                    {
                        if(origs.contains(planRemoved))
                        {
                            stPropAdd = new TemplateProperty("COMP_URN", planRemoved.getComponentUrnString());
                            stPropAdd.setServiceFamily(handler.getServiceFamily());
                            stPropAdd.setServiceType(handler.getServiceType());
                            urnsRemoved.add(stPropAdd);
                            
                            operation.addRemovedPool(planRemoved.getZoneGuid(), defPurposeId, planRemoved.getOvmGuid());
                        }
                    }
                    
                    // Same merge for removals, so the old URNs of swapped payloads are removed
                    // together with the dropped plans.
                    if (operation.getTemplatePropsRemoved() != null) {
                        urnsRemoved.addAll(operation.getTemplatePropsRemoved());
                    }
                    operation.setTemplatePropsRemoved(urnsRemoved);
                }
              
              // Role changes are sent for both template kinds, as separate addition and removal
              // lists.
              for(String role : model.getRoleSupport().getRoleAdditions()) {
                  operation.addAddedRole(role);
              }
              
              for(String role : model.getRoleSupport().getRoleRemovals()) 
              {
                  operation.addRemovedRole(role);
              }
              
              operation.setServiceExecutable((ServiceExecutable)model.getServiceExecutableValue().getValue());
              
              am.updateServiceTemplate(operation);
			}
		} catch (Exception e) {
			// Catches every exception, including failures from the application module's update or
			// create call.
			LOGGER.severe("Failed trying to edit/create service template.", e);
			SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_GENERIC_ERROR", null);
			return null;
		}

		return "commit";
	}

	/**
	 * Validates only the step being left. The step is found by comparing the current step name
	 * with the localized titles from the step getters, so those titles act as identifiers.
	 * Returning null keeps the wizard on the step when validation fails.
	 */
	@Override
	public String doNext() {
		boolean hasError = false;

		if (getGeneralStep().equals(getCurrentStepName())) {

			if (!validateGeneralStep()) {
				hasError = true;
			}
		} else if (getConfigurationStep().equals(getCurrentStepName())) {

			if (!validateConfigStep()) {
				hasError = true;
			} else {
				// configuration has been OK. Reset the filter values for pool
				// targets.
				getManagedEntitySupport().resetPoolTargetFilters();
			}
		} else if (getZonesStep().equals(getCurrentStepName())) {

			if (!validateZonesStep()) {
				hasError = true;
			}
		}

		return (hasError == true ? null : super.doNext());
	}

	/**
	 * Builds the full property set for a new template: one EXEC_PAYLOAD_OPTION property, plus one
	 * property per payload whose name is the purpose id and whose value is the component URN. For
	 * example, payloads with purposes 10 and 20 give three properties. It replaces any added
	 * properties already on the operation.
	 */
	private void processExecutablePayloadOptions(TemplateOperation operation, HandlerProxy handler) {
		Set<TemplateProperty> props = new HashSet<TemplateProperty>();
		TemplateProperty prop = null;
		JSFValueHolder execHolder = null;
		ServiceExecutableOptions execOpts = null;
		List<JSFValueHolder> payloads = null;
		String compUrn = null;
		Serializable purposeId = null;

		TemplatesTrainViewModel model = this.getModelBean();
		String svcFamily = handler.getServiceFamily();
		String svcType = handler.getServiceType();

		execHolder = model.getExecOptionsValue();
		execOpts = (ServiceExecutableOptions) execHolder.getValue();

		// The executable option must be set; its executable id is stored by enum constant name.
		prop = new TemplateProperty("EXEC_PAYLOAD_OPTION", execOpts.getExecutableId().name());
		prop.setServiceFamily(svcFamily);
		prop.setServiceType(svcType);
		props.add(prop);

		if (model.isPayload()) {
			payloads = model.getPayLoads();
			for (JSFValueHolder payloadHolder : payloads) {
				// Payload values are cast to String; validateGeneralStep has already required
				// every payload to have a value.
				compUrn = (String) payloadHolder.getValue();
				purposeId = payloadHolder.getValueDescriptor().getId();

				prop = new TemplateProperty(purposeId.toString(), compUrn);
				prop.setServiceFamily(svcFamily);
				prop.setServiceType(svcType);
				props.add(prop);
			}
		}

		// In the virtual case doSubmit later calls setTemplatePropsAdded again with these props
		// merged into the COMP_URN set.
		operation.setTemplatePropsAdded(props);
	}

	/**
	 * Builds old/new property pairs for payloads changed during an edit. For example, original
	 * [(10, urnA)] and current [(10, urnB)] add (10, urnB) and remove (10, urnA). When payloads
	 * are off or nothing changed, the operation's property sets are left untouched.
	 */
	private void processPayloadOptions(TemplateOperation operation, HandlerProxy handler) {
		TemplatesTrainViewModel model = this.getModelBean();
		String svcFamily = handler.getServiceFamily();
		String svcType = handler.getServiceType();
		Set<TemplateProperty> propsAdded = new HashSet<TemplateProperty>();
		Set<TemplateProperty> propsRemoved = new HashSet<TemplateProperty>();
		TemplateProperty tProp = null;
		List<JSFValueHolder> pyLds = null;
		List<JSFValueHolder> origPyLds = null;
		String pyUrn = null;
		String origPyUrn = null;
		String pyId = null;
		String origId = null;

		if (model.isPayload()) {
			pyLds = model.getPayLoads();
			origPyLds = model.getOrigPayLoads();
			int size = pyLds.size();

			for (int i = 0; i < size && i < origPyLds.size(); i++) {

				pyUrn = (String) pyLds.get(i).getValue();
				pyId = pyLds.get(i).getValueDescriptor().getId().toString();

				origPyUrn = (String) origPyLds.get(i).getValue();
				origId = origPyLds.get(i).getValueDescriptor().getId().toString();

				// A payload is listed in both sets only when the purpose id at the same index
				// matches and its URN changed; the pair swaps old for new. Both lists are read by
				// index, and rows past the end of origPyLds are skipped.
				if (origId.equals(pyId) && !pyUrn.equals(origPyUrn)) {
					tProp = new TemplateProperty(pyId, pyUrn);
					tProp.setServiceFamily(svcFamily);
					tProp.setServiceType(svcType);
					propsAdded.add(tProp);

					tProp = new TemplateProperty(pyId, origPyUrn);
					tProp.setServiceFamily(svcFamily);
					tProp.setServiceType(svcType);
					propsRemoved.add(tProp);
				}
			}

			if (!propsAdded.isEmpty()) {
				operation.setTemplatePropsAdded(propsAdded);
			}

			if (!propsRemoved.isEmpty()) {
				operation.setTemplatePropsRemoved(propsRemoved);
			}

		}

	}

	/**
	 * Handles jumps made by clicking a train stop. It runs every validator for the steps before
	 * the target, chosen by the suffix of the train action. Each validator runs even after an
	 * earlier one fails, so all errors are shown at once, and any failure stops the train.
	 */
	public void processTrainListener(boolean componentValidationInvoked) {
		setStopTrain(false);
		getCurrentStepName();
		String trainAction = getTrainAction();

		if (trainAction.endsWith("configuration")) {
			if (!validateGeneralStep()) {
				setStopTrain(true);
			}
		} else if (trainAction.endsWith("zones")) {
			if (!validateGeneralStep()) {
				setStopTrain(true);
			}

			if (!validateConfigStep()) {
				setStopTrain(true);
			}

		} else if (trainAction.endsWith("roles") || trainAction.endsWith("review")) {
			if (!validateGeneralStep()) {
				setStopTrain(true);
			}

			if (!validateConfigStep()) {
				setStopTrain(true);
			}

			if (!validateZonesStep()) {
				setStopTrain(true);
			}

		}
	}

	/**
	 * Checks that an executable is chosen, that each payload has a value, and, in create mode,
	 * that the name is unused. The backend validation runs only if all of these pass. The
	 * purpose-to-URN map passed to it stays null when payloads are not used.
	 */
	private boolean validateGeneralStep() {
		boolean isValid = true;
		TemplatesTrainViewModel modelBean = getModelBean();
		Map<String, String> payloadUrnWithPurposes = null;

		if (null != modelBean) {
			
			if(modelBean.getServiceExecutableValue().getValue() == null)
			{
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                        null,
                        Utils.getResourceString(
                                "XAAS_SETUP_TEMPLATES_CREATE_DLG_MISSING_DP", getGeneralStep()), false);

                isValid = false;
			}
			
			if(modelBean.isPayload())
			{
				payloadUrnWithPurposes = new HashMap<String, String>();
				List<JSFValueHolder> payloads = modelBean.getPayLoads();
				
				if(payloads != null)
				{
					for(JSFValueHolder payload : payloads)
					{
						if(payload.getValue() == null)
						{
			                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
			                        null,
			                        Utils.getResourceString(
			                                "XAAS_SETUP_TEMPLATES_CREATE_DLG_MISSING_PL", getGeneralStep()), false);

			                isValid = false;
			                // Keeps a null value out of the map and shows one error dialog for
			                // each missing payload.
			                continue;
						}
						payloadUrnWithPurposes.put(payload.getValueDescriptor().getId().toString(), payload.getValue().toString());
					}
				}
			}
		}

		// we must validate service template name if we are on creation mode.
		if (isCreate()) {
			SdkssaServiceTemplateAM am = Utils.getServiceTemplateAppModule();
			HandlerProxy handler = (HandlerProxy) AdfUtil.evaluateExpression("#{pageFlowScope.templateHandler}",  HandlerProxy.class);
			if (am != null) {
				// A row found for this name within the handler's service family means the name is
				// already taken.
				SdkssaServiceTemplatesVORow svcTemp = am.getServiceTemplates(modelBean.getObjectName(), handler.getServiceFamily()); 

				if (svcTemp != null) {
					String message = Utils.getResourceString("XAAS_SETUP_INVALID_SVCTEMP_NAME_DETAIL");
					// Formats the detail message with the template name as its only argument; the
					// dialog is shown inline under emT:inlineMsgParentLayout.
					String[] args = { "" };
					args[0] = modelBean.getObjectName();
					message = MessageFormat.format(message, (Object[]) args);
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
					isValid = false;
				}
			}
		}

		// if no problems until now. Continue with more complex validations at
		// ADF BC
		if (isValid) {
			// Only SSADataValidationException is turned into an HTML error dialog; any other
			// exception from the application module propagates to the caller.
			try {
				Utils.getServiceTemplateAppModule()
						.validateExecutableName(modelBean.getTemplateHandler(), (ServiceExecutable) modelBean.getServiceExecutableValue().getValue(), payloadUrnWithPurposes);
			} catch (SSADataValidationException dataExp) {
				String errMsg = Utils.getHtmlErrorMsg(dataExp);

				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, errMsg,
						false);

				isValid = false;
			}
		}

		return isValid;
	}

	/**
	 * Delegates entirely to the application module; it returns true when there is no model bean.
	 */
	private boolean validateConfigStep() {
		boolean isValid = true;
		TemplatesTrainViewModel modelBean = getModelBean();
		if (modelBean != null) {
			try {
				Utils.getServiceTemplateAppModule()
						.validateConfigStepData(modelBean.getTemplateHandler(), (ServiceExecutable) modelBean.getServiceExecutableValue().getValue());
			} catch (SSADataValidationException dataExp) {
				String errMsg = Utils.getHtmlErrorMsg(dataExp);

				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, errMsg,
						false);

				isValid = false;
			}
		}

		return isValid;
	}

	/**
	 * A non-virtual template needs at least one zone row, and every row needs a pool value. The
	 * loop stops at the first row without a pool, so only one dialog is shown. A virtual template
	 * instead needs at least one added deployment plan.
	 */
	private boolean validateZonesStep() {
		boolean isValid = true;
		TemplatesTrainViewModel modelBean = getModelBean();
		if (modelBean != null) 
		{
          if(!modelBean.isVirtualCase())
          {
              List<ZoneSupport.InternalTableRow> zones = modelBean.getEntitySupport().getTableModel();
              
              if (null != zones && !zones.isEmpty()) {
                  for(ZoneSupport.InternalTableRow zone : zones) {
                      if (null == zone.getValue().getValue()) {
                          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                              Utils.getResourceString("XAAS_SETUP_TEMPLATE_MISSING_POOL", getZonesStep()), false);

                              isValid = false;
                              break;
                      }
                  }
              } else {

                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                          Utils.getResourceString("XAAS_SETUP_TEMPLATE_MISSING_ZONE", getZonesStep()), false);
                  isValid = false;
              }
          }
          else 
          {
              /*
               * service template's is virtual, we must have at least one deployment plan selected.
               */
              Set<SsaDeploymentPlanData> plans = modelBean.getAddedPlans();
              
              if(plans == null || plans.isEmpty())
              {
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                          Utils.getResourceString("XAAS_SETUP_TEMPLATE_MISSING_PLAN", getZonesStep()), false);

                  isValid = false;
              }
              
          }
			
		}
		return isValid;		
	}

	public void loadDefaults() {
		getModelBean().loadDefaults();
	}

	/**
	 * Falls back to defaults on any load failure, so the wizard still opens with a usable model,
	 * and shows a generic page-level error.
	 */
	public void loadFromRow() {
		try {
			getModelBean().loadFromRow();
		} catch (Exception e) {
			loadDefaults();
			LOGGER.severe("Failed trying to load selected database zone.", e);

			SetupViewHelper.showPageLevelErrorMesaage(
					"XAAS_SETUP_GENERIC_ERROR", null);
		}

	}

	/**
	 * EL expression of "Finish" button
	 */
	public boolean isFinishButtonDisabled() {
		// Enabled only once the current step number reaches the train's row count. For example,
		// with 5 rows, step 4 keeps Finish disabled and step 5 enables it.
		return getCurrentStep() < getTrainModel().getRowCount();
	}

	/**
	 * These localized step titles also serve as the keys that doNext compares against the current
	 * step name.
	 */
	public String getNameStep() {
		return Utils.getResourceString("XAAS_SETUP_TEMPLATES_CREATE_DLG_NAME_TITLE");
	}

	public String getGeneralStep() {
		return Utils.getResourceString("XAAS_SETUP_TEMPLATES_CREATE_DLG_GENERAL_TITLE");
	}

	public String getConfigurationStep() {
		return Utils.getResourceString("XAAS_SETUP_TEMPLATES_CREATE_DLG_CONFIGURATION_TITLE");
	}

	public String getZonesStep() {
		return Utils.getResourceString("XAAS_SETUP_TEMPLATES_CREATE_DLG_ZONE_TITLE");
	}

	public String getRolesStep() {
		return Utils.getResourceString("XAAS_SETUP_TEMPLATES_CREATE_DLG_ROLES_TITLE");
	}

	public String getReviewStep() {
		return Utils.getResourceString("XAAS_SETUP_TEMPLATES_CREATE_DLG_REVIEW_TITLE");
	}

	public RoleSupport getRoleSupport() {
		return getModelBean().getRoleSupport();
	}

	public ZoneSupport getManagedEntitySupport() {
		return getModelBean().getEntitySupport();
	}

	public void setInnerDpUI(RichInputText innerDpUI) {
		this.innerDpUI = innerDpUI;
	}

	public RichInputText getInnerDpUI() {
		return innerDpUI;
	}

	/**
	 * Resolves the model once and caches it; a later change to pageFlowScope.trainBeanModel is not
	 * seen by this bean instance.
	 */
	private TemplatesTrainViewModel getModelBean() {
		if (null == model) {
			model = (TemplatesTrainViewModel) AdfUtil.resolveVariable("pageFlowScope.trainBeanModel");
		}
		return model;
	}

	public String getLaunchingPageName() {
		return Utils.getResourceString("XAAS_SETUP_TEMPLATES_CREATE_DLG_HEADER");
	}

	/**
	 * True when the role support holds at least one role.
	 */
	public boolean isRolesSet() {
		return getRoleSupport().getRoles().length > 0;
	}

	/**
	 * Excludes the zone guid and component URN of every plan already added, so the selector cannot
	 * offer them again. With no plans, the new parameter is left without exclusions.
	 */
	public void launchPlanSelector(ActionEvent ae) {
		TemplatesTrainViewModel model = getModelBean();
		Set<SsaDeploymentPlanData> plans = model.getAddedPlans();
		Set<String> excludeGuids = null;
		Set<String> excludeUrns = null;
		selectorParam = new SsaDeploymentPlanSelectorParam();

		// Prepare exclusions for keys
		if (null != plans && !plans.isEmpty()) {
			excludeGuids = new HashSet<>();
			excludeUrns = new HashSet<>();
			for (SsaDeploymentPlanData plan : plans) {
				excludeGuids.add(plan.getZoneGuid());
				excludeUrns.add(plan.getComponentUrnString());
			}

			selectorParam.setExcludeComponentUrns(excludeUrns);
			selectorParam.setExcludeZoneGuid(excludeGuids);
		}
	}

	/**
	 * A null return value leaves the model and table unchanged; otherwise the plan is added
	 * through the model and the table is redrawn.
	 */
	public void onSsaPlanSelectorReturn(ReturnEvent re) {
		SsaDeploymentPlanData plan = (SsaDeploymentPlanData) re.getReturnValue();
		if (plan != null) {
			getModelBean().processPlans(plan);
			AdfUtil.addPartialTarget(getDeployPlanTable());
		}
	}

	/**
	 * The model removes its currently selected plan, then the table is refreshed to show the
	 * smaller set.
	 */
	public void onDeleteDeployPlan(ActionEvent ae) {

		getModelBean().processDeletePlan();
		UIComponent comp = ae.getComponent();
		comp.findComponent("emT:pc3:tcomp1");
		AdfUtil.addPartialTarget(getDeployPlanTable());
	}

	/**
	 * Only the first selected row is kept. The remove button is refreshed so
	 * isDelDeployPlanButtonDisabled is evaluated again.
	 */
	public void handleCompSelection(SelectionEvent se) {
		List seldRows = TableUtilBean.getSelectedRowData(se);
		if (seldRows != null && !seldRows.isEmpty()) {
			getModelBean().setSeldPlan((SsaDeploymentPlanData) seldRows.get(0));
			AdfUtil.addPartialTarget(getRemovePlanBtnComp());
		}
	}

	/**
	 * When the option changes, the new value is stored and the chosen executable is reset. Both
	 * form layouts are redrawn so the executable and payload fields match the new option.
	 */
	public void execOptionValChgLstr(ValueChangeEvent vce) {
		ServiceExecutableOptions oldVal = (ServiceExecutableOptions) vce
				.getOldValue();
		ServiceExecutableOptions newVal = (ServiceExecutableOptions) vce
				.getNewValue();

		if (!oldVal.equals(newVal)) {
			TemplatesTrainViewModel model = getModelBean();

			model.getExecOptionsValue().setValue(newVal);
			model.resetServiceExecutableValue();

			AdfUtil.addPartialTarget(getExecutablePfl());
			AdfUtil.addPartialTarget(getPaylaodPfl());
		}
	}

	/**
	 * The row index comes from the emT:itpl1 iterator found from the event source if present, else
	 * from the bound iterator. The purpose id comes from pageFlowScope. After the model sets the
	 * payload filters for that row, the row's selectorOpening listener is invoked with the same
	 * event. Without an executable an EMSystemException is thrown.
	 */
	public void payloadSelActLstr(ActionEvent ae) {
		UIComponent comp = (UIComponent) ae.getSource();
		UIXIterator itrFcomp = (UIXIterator) comp
				.findComponent("emT:itpl1");
		UIXIterator itrComp = this.getIteratorComp();
		Object o = itrComp.getRowKey();
		int idx = itrComp.getRowIndex();

		if (itrFcomp != null) {
			o = itrFcomp.getRowKey();
			idx = itrFcomp.getRowIndex();
		}

		Serializable id = (Serializable) AdfUtil
                .resolveVariable("pageFlowScope.payloadPurposeId");
		TemplatesTrainViewModel model = getModelBean();
		
		if(model.getServiceExecutableValue().getValue() != null)
		{
		    model.processPayLoadFilters(idx, id);
	          // open the payload selector through the row's listener
	          String actionListenerExpr = "#{payloadRow.selectorOpening}";
	          Class[] paramTypes = {ActionEvent.class};
	          Object[] eventType = {ae};
	          AdfUtil.invokeEL(actionListenerExpr, paramTypes, eventType);
		}
		else 
		{
		    LocalizedMessage msg = new LocalizedMessage("No Executable selected. Please select an executable before selecting the payload");
		    throw new EMSystemException(MessageType.ERROR, msg, msg);
		}
	}

	/*
	 * Setters/Getters
	 */

	public void setDeployPlanTable(RichTable deployPlanTable) {
		this.deployPlanTable = deployPlanTable;
	}

	/**
	 * Stays disabled until handleCompSelection records a selected plan in the model.
	 */
	public boolean isDelDeployPlanButtonDisabled() {
		return getModelBean().getSeldPlan() == null;
	}

	public RichTable getDeployPlanTable() {
		return deployPlanTable;
	}

	public void setSelectorParam(
			SsaDeploymentPlanSelectorParam selectorParam) {
	}

	/**
	 * Returns the parameter prepared by the most recent launchPlanSelector call.
	 */
	public SsaDeploymentPlanSelectorParam getSelectorParam() {
		return selectorParam;
	}

	public void setRemovePlanBtnComp(RichCommandToolbarButton removePlanBtnComp) {
		this.removePlanBtnComp = removePlanBtnComp;
	}

	public RichCommandToolbarButton getRemovePlanBtnComp() {
		return removePlanBtnComp;
	}

	public void setIteratorComp(UIXIterator iteratorComp) {
		this.iteratorComp = iteratorComp;
	}

	public UIXIterator getIteratorComp() {
		return iteratorComp;
	}

	public void setExecutablePfl(RichPanelFormLayout executablePfl) {
		this.executablePfl = executablePfl;
	}

	public RichPanelFormLayout getExecutablePfl() {
		return executablePfl;
	}


	public void setPaylaodPfl(RichPanelFormLayout paylaodPfl) {
		this.paylaodPfl = paylaodPfl;
	}

	public RichPanelFormLayout getPaylaodPfl() {
		return paylaodPfl;
	}
}
