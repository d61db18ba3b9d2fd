package oracle.sysman.ssa.xaas.model.template;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.SdkssaServiceTemplateAMImpl;
import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.Selector;
import oracle.sysman.emInternalSDK.cloud.value.ValueValidator;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.PayloadDescriptor;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions;
import oracle.sysman.emInternalSDK.cloud.xaas.template.AbstractServiceTemplateHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateOperation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ProcedureType;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueType;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil;
import oracle.sysman.ssa.xaas.model.common.DpBean;
import oracle.sysman.ssa.xaas.model.common.ProcDisplayInitConfig;
import oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable;

/**
 * <p>Base class for service templates based on Data Processor technology.</p>
 * <p>
 * Specifics of Data Processor based service templates are implemented here. The resulting service executable from service
 * template is Outer CDP which is wrapper of Inner CDP configured by service creator.
 * </p>
 */
public abstract class DPServiceTemplateHandler extends AbstractServiceTemplateHandler {

	/**
	 * <p> Name of the service template flag attribute. </p>
	 */
	public static final String TEMPLATE_FLAG = "IS_SRV_TEMPLATE";

	/** Resource bundle holding the model messages */
	protected static final String                           BUNDLE          = "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg";
	/**
	 * This is the security class the MANAGE_JOB privilege is granted on, for both templates and
	 * inner CDPs.
	 */
	protected static final String                           JOB_CLASS       = "JOB";
	protected static final String                           MANAGE_PRIVILEGE  = "MANAGE_JOB";
	protected static final String                           TASKFLOW_REF           = "/WEB-INF/ssa/xaas/setup/ssa-setup-create-service-template-taskflow.xml#ssa-setup-create-service-template-taskflow";
	protected static final String                           SELECTOR_TASKFLOW_REF  = "/WEB-INF/ssa/xaas/common/ssa-common-dp-selector-taskflow.xml#ssa-common-dp-selector-taskflow";
	protected static final Logger                           LOGGER          = Logger.getLogger(DPServiceTemplateHandler.class);

	// -----------------------------------------------------------------

	/** cache of built service executable descriptors per executable option */
	protected Map<ExecutableOptions, ValueDescriptor>       executableDescriptorMap = new HashMap<ExecutableOptions, ValueDescriptor>();

	/** The value selector */
	protected Selector                                      selector        = new InnerToOuterCdpSelector(ExecutableOptions.CONFIGURED_EXECUTABLE_ONLY);

	// -----------------------------------------------------------------
	/**
	 * Gets JSF taskflow reference to XML file defining user interface for managing templates.
	 * 
	 * @return String reference to XML file defining user interface for managing group.
	 */
	public String getTaskflowRef() { return TASKFLOW_REF; }

	/**
	 * Determines if this service template handler recognizes service templates with templateGuid.
	 * 
	 * @param templateGuid The GUID of service template to be recognized
	 * @return boolean value - true if this handler recognizes the templateGuid; false otherwise.
	 */
	@Override
	public boolean recognize(String templateGuid) {
		// By default no template GUID is recognized; subclasses must override this to claim
		// templates.
		return false;
	}

	/**
	 * Default keyValue selector that uses cdpselector.
	 * Override the method to provide own ValueDescriptor.Selector (extend InnerToOuterCdpSelector if you
	 * need your own selector just for DP based services)
	 * @see InnerToOuterCdpSelector
	 * 
	 * @return ValueDescriptor descriptor of the inner CDP choice
	 * @deprecated use getServiceExecutableDescriptor(ExecutableOptions)
	 */
	@Deprecated
	public ValueDescriptor getServiceExecutableDescriptor() {
		// The deprecated form builds a new descriptor on every call, is not cached, and always
		// uses CONFIGURED_EXECUTABLE_ONLY for the selector.
		ValueDescriptor executableDescriptor = new CdpValueDescriptor(
				"innerCDP",
				getInnerCDPLabel(),
				getInnerCDPDescription(),
				getDefaultInnerCDP(),
				null,
				getInnerCDPSelector(ExecutableOptions.CONFIGURED_EXECUTABLE_ONLY),
				true,
				getInnerCDPValidator());
		return executableDescriptor;
	}

	/**
	 * Return descriptor of service executable that is necessary part of service operation
	 * This is the overloaded version of the super class method, with executable options
	 * 
	 * @param execOption - executable option - configured, config wizard and both.
	 * @return ValueDescriptor descriptor of the inner CDP choice, cached per executable option
	 */
	public ValueDescriptor getServiceExecutableDescriptor(ExecutableOptions execOption) {
		// Descriptors are built once for each executable option and then reused. Later changes to
		// labels, defaults or validators do not show up for an option that was already requested
		// on this handler instance.
		ValueDescriptor executableDescriptor = executableDescriptorMap.get(execOption);
		if (executableDescriptor == null) {
			executableDescriptor = new CdpValueDescriptor(
					"innerCDP",
					getInnerCDPLabel(),
					getInnerCDPDescription(),
					getDefaultInnerCDP(execOption),
					null,
					getInnerCDPSelector(execOption),
					true,
					getInnerCDPValidator(execOption));
			executableDescriptorMap.put(execOption, executableDescriptor);
		}
		return executableDescriptor;
	}
 
	/** {@inheritDoc} */
	public void createServiceTemplate(Context context, ServiceTemplateOperation operation, String executableRef) throws Exception {
		// grant MANAGE_JOB on the job class to the added roles
		ArrayList<String> privileges = new ArrayList<String>();
		privileges.add(MANAGE_PRIVILEGE);
		// the cloud engine user role always gets the privileges
		Set<String> addedRoles = operation.getRolesAdded();
		// This adds the role to the set the operation returns. The same set is then used for both
		// the template grant and the inner CDP grant below.
		addedRoles.add("CLOUD_ENGINE_USER");

		// grant the privs to the template itself
		PrivilegesUtil.grantPrivilegesToRoles(context.getConnection(), executableRef, JOB_CLASS, privileges, addedRoles);
		// The cast assumes the operation always carries a CdpServiceExecutable; any other
		// executable type fails here with ClassCastException, after the template grant above has
		// already been made.
		CdpServiceExecutable executable= (CdpServiceExecutable)operation.getServiceExecutable();
		String innerGuid = executable.getInnerCdpGuid();
		// A failed grant on the inner CDP is only logged. The grant on the template itself is
		// already done by then, so creating the template still succeeds.
		if(innerGuid!=null && !innerGuid.isEmpty()){
			try{
		// grant the privs to the inner CDP
			PrivilegesUtil.grantPrivilegesToRoles(context.getConnection(), innerGuid, JOB_CLASS, privileges, addedRoles);
			}
			catch(Exception exp){
				LOGGER.info("DPServiceTemplateHandler: createServiceTemplate() - Exception while grants privs to innerCdpGuid", new Object[] {innerGuid, exp});
			}
		}
	}
	/** {@inheritDoc} */
	public void updateServiceTemplate(Context context, ServiceTemplateOperation operation, String executableRef) throws Exception {
		// grant MANAGE_JOB on the job class to the added roles and revoke it from the removed roles
		ArrayList<String> privileges = new ArrayList<String>();
		privileges.add(MANAGE_PRIVILEGE);
		// the cloud engine user role always gets the privileges
		Set<String> addedRoles = operation.getRolesAdded();
		// As in createServiceTemplate, the engine role is added to the set the operation returns,
		// so every update grants the privilege to it again.
		addedRoles.add("CLOUD_ENGINE_USER");
		Set<String> removedRoles = operation.getRolesRemoved();
		// grant the privs to the template.
		PrivilegesUtil.grantRevokePrivilegesFromRoles(context.getConnection(), executableRef, JOB_CLASS, privileges, addedRoles, removedRoles);
		// grant it to the underlying proc.
		CdpServiceExecutable executable= (CdpServiceExecutable)operation.getServiceExecutable();
		String innerGuid = executable.getInnerCdpGuid();
		if(innerGuid!=null && !innerGuid.isEmpty()){
			try{
			// Grants and revokes go to the inner CDP in one call. A failure is only logged, so the
			// template and the inner CDP can end up with different role sets.
			PrivilegesUtil.grantRevokePrivilegesFromRoles(context.getConnection(), innerGuid, JOB_CLASS, privileges, addedRoles, removedRoles);
			}
			catch(Exception exp){
				LOGGER.info("DPServiceTemplateHandler: updateServiceTemplate() Exception while revoking privs to innerCdpGuid", new Object [] {innerGuid, exp});
			}
		}
	}
	
	/** {@inheritDoc} */
	public void deleteServiceTemplate(Context context, String templateGuid) throws Exception{
		
	}
	
	/**
	 * Looks for service templates VO row according to service template GUID (provided by parameter)
	 * @param serviceTemplateGuid -- service template GUID
	 * @return SdkssaServiceTemplatesVORow if a matching row is found, null otherwise
	 */
	protected SdkssaServiceTemplatesVORow getServiceTemplateRow(String serviceTemplateGuid) {
		SdkssaServiceTemplatesVORow row = null;
		// This needs a current ADF binding context. If the data control or its application module
		// is absent, the method returns null.
		DCDataControl dc = BindingContext.getCurrent().findDataControl("SdkssaServiceTemplateAMDataControl");
		if(dc != null){
			SdkssaServiceTemplateAMImpl am = (SdkssaServiceTemplateAMImpl) dc.getApplicationModule();
			if(am != null){
				ViewObject vo = am.getSdkssaServiceTemplates1();
				// The lookup uses the alternate key on the template GUID and asks for at most one
				// row; a null iterator or an empty result gives null.
				RowIterator iter = vo.findByAltKey("ServiceTemplateGuid", new Key(new Object[] {serviceTemplateGuid}), 1, false);
				row = (SdkssaServiceTemplatesVORow) (iter != null ? iter.first() : null);
			} 
		}
		return row;
	}
	
	/** Provide name of the Outer DP procedure that can wrap the Inner CDP with the given GUID. */
	protected abstract String getOuterDPName(String innerCdpGuid) throws PAFException, SQLException;

	/**
	 * If Procedure and/or CDP is to be supported, returns the configuration
	 * that contains attributes to display either one/both of the procedure and CDP.
	 * Returns null by default.
	 *
	 * @return ProcDisplayInitConfig The configurations to display Inner CDP and its variations, procedures.
	 * @deprecated -- Wherever possible use getProcDisplayInitConfig(ExecutableOptions)
	 */
	@Deprecated
	protected ProcDisplayInitConfig getProcDisplayInitConfig() {
		return null;
	}
	
	
	/**
	 * If Procedure and/or CDP is to be supported, returns the supportable configuration for a particular option.
	 * Wizard and configuredExecutable has different options.
	 *
	 * @param execOption the execution option - Config wizard or Configured DP
	 * @return ProcDisplayInitConfig The configurations to display Inner CDP and its variations, procedures. Can not be null.
	 */
	protected ProcDisplayInitConfig getProcDisplayInitConfig(ExecutableOptions execOption) {
		// By default this falls back to the deprecated no-argument form. A subclass must override
		// one of the two, otherwise every caller, including the selector opening, gets a
		// NullPointerException.
		ProcDisplayInitConfig selConfig = getProcDisplayInitConfig();
		if (selConfig == null) {
			LOGGER.severe("Integrators have not provided implementation for getProcDisplayInitConfig(ExecutableOptions) method. This has to be implemented and overridden");
			throw new NullPointerException("ProcDisplayInitConfig is not instantiated.");
		}
		return selConfig;
	}

	/**
	 * The implementation for getInnerCDPSelector
	 *
	 * @param execOption - the selector should be different depending on the execution option
	 * @return ValueDescriptor.Selector
	 */
	protected ValueDescriptor.Selector getInnerCDPSelector(ServiceExecutable.ExecutableOptions execOption) {
		// This replaces the shared selector field on every call, so the field holds the selector
		// of the most recently built descriptor.
		selector = new InnerToOuterCdpSelector(execOption);
		return selector;
	}

	/**
	 * Label used for CDP based service executable.
	 * @return LocalizableString string that contains label for Inner CDP configuration descriptor
	 */
	protected LocalizableString getInnerCDPLabel() {
		return LocalizableString.getConstant(getResourceString("XAAS_SETUP_TEMPLATES_CREATE_DLG_INNER_CDP"));
	}

	/**
	 * Description for CDP based service executable; uses the same text as the label.
	 * @return LocalizableString string that contains description text for Inner CDP configuration descriptor
	 */
	protected LocalizableString getInnerCDPDescription() {
		return getInnerCDPLabel();
	}

	/**
	 * If no default inner cdp can be provided, return null.
	 * 
	 * @return CdpServiceExecutable -- the default inner CDP executable (null by default)
	 * @deprecated
	 */
	@Deprecated
	protected CdpServiceExecutable getDefaultInnerCDP() {
		return null;
	}

	/**
	 * If no default inner cdp can be provided, return null.
	 * Delegates to getDefaultInnerCDP() by default.
	 * 
	 * @param execOption the execution options
	 * @return CdpServiceExecutable -- the default inner CDP executable (null by default)
	 */
	protected CdpServiceExecutable getDefaultInnerCDP(ServiceExecutable.ExecutableOptions execOption) {
		// Delegating here means a subclass that overrides only the deprecated method still
		// supplies the default.
		return getDefaultInnerCDP();
	}
	/**
	 * @return ValueValidator
	 *         sub-classes may opt to add additional validation for the selected inner cdp, if that makes
	 *         sense, otherwise can return null
	 * @deprecated 
	 */
	@Deprecated
	protected ValueValidator getInnerCDPValidator() {
		return null;
	}

	/**
	 * @return ValueValidator
	 *         sub-classes may opt to add additional validation for the selected inner cdp, if that makes
	 *         sense, otherwise can return null
	 * @param execOption the execution options
	 */
	protected ValueValidator getInnerCDPValidator(ServiceExecutable.ExecutableOptions execOption) {
		// Delegating here means a subclass that overrides only the deprecated validator method
		// still takes effect.
		return getInnerCDPValidator();
	}

	/**
	 * When creating new CDP to point to the chosen inner cdp, copy any values from the first to the second
	 * that make sense. For example, if the inner cdp exposes a configuration value called "DOMAINNAME"
	 * and the outer CDP does too, and we want it to match the default value or prompt, we will need
	 * to coordinate here.
	 * <p>
	 * This is for basic values, and are set at create, not at job invocation.
	 * 
	 * @param outerCDP the constructed outer CDP
	 * @param innerCDP the chosen inner CDP that the outer should point at
	 * @throws NullPointerException the NullPointer Exception
	 */
	protected void transferBasicValues(ProcedureConfiguration outerCDP, ProcedureConfiguration innerCDP)
		throws NullPointerException {
	}
	
	/**
	 * Helper method that finds message descriptor related to provided resource bundle key
	 * @param rbKey - The resource bundle key whose descriptor is to be found
	 * @return (String) nls version of message descriptor relevant to the provided resource bundle key
	 */
	public static String getResourceString(String rbKey) {
		// A null or empty key returns "" without loading the bundle. A key missing from the bundle
		// makes ResourceBundle.getString throw MissingResourceException.
		if(rbKey==null || rbKey.isEmpty() ) {
			return "";
		}
		// The bundle is resolved for the client locale on every call.
		java.util.ResourceBundle resourceBundle = java.util.ResourceBundle.getBundle(BUNDLE, NLSUtil.getClientLocale());
		return resourceBundle.getString(rbKey);
	}

	// -----------------------------------------------------------------

	/**
	 * Creates a outer CDP customized for the chosen value.
	 * Gets the inner CDP selected by the user. Look up its parent procedure.
	 * Copy the name of the selected CDP to the name of the outer CDP. This will help
	 * differentiate the created outer CDP's when more than one is created.
	 * Allow values on the CDP to be transferred to the outer CDP if you want to lock
	 * the values to the same as the inner CDP.
	 * 
	 * @param innerCdpGuid The innerCdpGuid from which to create the outer CDP
	 *
	 * @return ProcedureConfiguration The configuration that represents the Outer CDP, null if innerCdpGuid is null
	 * @throws Exception The exception when the procedures cannot be loaded or the configuration cannot be created
	 */
	public ProcedureConfiguration createOuterCDP(String innerCdpGuid) throws Exception {

		// Create outer CDP to hold inner CDP.

		ProcedureConfiguration outerCDP = null;

		// A null inner GUID gives a null outer CDP and does no lookups.
		if (innerCdpGuid != null) {
			Connection conn = EMSecurityContext.getConnection();
			ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
			ProcedureManager procManager = pmFactory.getManager();

			ProcedureConfiguration innerCDP = procManager.getConfiguration(innerCdpGuid);

			// Create an outer procedure.
			String outerDPName = getOuterDPName(innerCdpGuid);
			// The outer CDP is always built on the latest version of the named outer procedure.
			Procedure outerDP = procManager.getLatestProcedureByName(outerDPName);
			outerCDP = procManager.createProcedureConfiguration(outerDP);

			// Set name of Outer CDP to the same as the inner CDP.
			outerCDP.setName(innerCDP.getName());

			// set any basic values
			transferBasicValues(outerCDP, innerCDP);
		}

		return outerCDP;
	}
	
	/**
	 * Updates Outer CDP values to set user input values.
	 */
	void setConfigVariables(ProcedureConfiguration outerCDP, List<ValueDescriptor> configurations) {
		// For each variable in the procedure ...
		ConfigData configData = outerCDP.getConfigData();
		// This maps descriptor id text to default value text. With duplicate ids, the last
		// descriptor wins.
		Map<String,String> variablesMap = new HashMap<String,String>();
		if(configurations != null &&  !configurations.isEmpty()) {
			for(ValueDescriptor vd : configurations) {
				variablesMap.put(vd.getId().toString(), vd.getDefaultValue() == null ? null : vd.getDefaultValue().toString());
			}
		}
		Procedure procedure = configData.getProcedure();
		List<VariableDef> variables = procedure.getVariableDefs(true);
		for (VariableDef varDef : variables) {
			String varName = varDef.getName();
			// If it's locked, leave it alone.
			if (! configData.isVariableLocked(varName)) {

				// Set the SCALAR or SWLIBREF values.
				ValueObject valObj = configData.getValue(varDef);
				if(valObj != null) {
					if(valObj.getValueType().equals(ValueType.SCALAR)) {
						ScalarValue sValue = (ScalarValue) valObj;
						try {
							String valueToSet = variablesMap.get(varName);
							// A variable with no matching descriptor is set to "", not left at its
							// previous value.
							if(valueToSet == null) {
								valueToSet = "";
							}
							sValue.setActualValue(valueToSet);
						} catch (LockedVariableException lve) {
							LOGGER.warning("Error while setting value to variable " + sValue, lve);
						}
					} else if (valObj.getValueType().equals(ValueType.SWLIBREF)) {
						String valueToSet = variablesMap.get(varName);
						// SWLIBREF variables without a supplied value are likewise set to an empty
						// URN string.
						if(valueToSet == null) {
							valueToSet = "";
						}
						SwlibRefValue swlibValue = (SwlibRefValue) valObj;
						swlibValue.setURNString(valueToSet);
					}
				}
			}
		}
	}


	// -----------------------------------------------------------------


	/**
	 * Gets the service executable. Validation exceptions are logged and rethrown; other exceptions
	 * are only logged and swallowed, in which case the returned CDP will be null.
	 * 
	 * @param operation the service template operation in progress
	 * @param executableOptions the options supported - has to be one of them
	 * @param execName the name of the inner procedure or CDP to use
	 * @param payloadDescriptors the payload descriptors
	 * @param configurations the configurations to be customized for the templates
	 * @return ServiceExecutable A ServiceExecutable that represents the Outer CDP
	 * @throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException An exception when data validation fails.
	 */
	public ServiceExecutable getServiceExecutable(
			ServiceTemplateOperation operation,
			ExecutableOptions executableOptions,
			String execName,
			List<PayloadDescriptor> payloadDescriptors,
			List<ValueDescriptor> configurations)
		throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException {

		CdpServiceExecutable executable = null;

		try {

			// A non-null template GUID means update. The existing executable is reused as is, and
			// execName and configurations are ignored.
			if (operation.getTemplateGUID() != null) {
				// this is for UPDATE
				executable = (CdpServiceExecutable) operation.getServiceExecutable();
			} else {

				ProcDisplayInitConfig procConfig = this.getProcDisplayInitConfig(executableOptions);
				// The name is matched against procedure and configuration names, not display
				// names.
				String innerCdpGuid = getProcedureGUIDByName(procConfig, execName);
				if (innerCdpGuid != null) {
					ProcedureConfiguration outerCDP = createOuterCDP(innerCdpGuid);

					// update outer values with user specified values
					this.setConfigVariables(outerCDP, configurations);
	
					executable = new CdpServiceExecutable(getServiceFamily(), getServiceType(), outerCDP);
					executable.setInnerCdpGuid(innerCdpGuid);
				} else {
					// If no procedure or configuration matches the name, a validation exception is
					// thrown and propagates to the caller.
					throw new oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException(LocalizableString.getLocalizableString("CDP_SE_UNABLE_TO_LOAD_CDP_ERR_MSG", BUNDLE));
				}
			}
		} catch (oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException dex) {
			LOGGER.severe("DPServiceTemplateHandler: getServiceExecutable() Validation Exception occurred fetching ServiceExecutable instance", dex);
			throw dex;
		} catch (Exception exp) {
			// Any other failure is only logged, and the method returns null.
			LOGGER.severe("DPServiceTemplateHandler: getServiceExecutable() Exception occurred fetching ServiceExecutable instance", exp);
		}
		return executable;
	}

	/**
	 * Get the configuration descriptors for the outer cdp.
	 * 
	 * @param executableOptions the options supported - has to be one of them
	 * @param execName the exec name used to get the procedure guid
	 * @param payloadDescriptors the payload descriptors
	 * @return List<ValueDescriptor> The configurations variable found on the outer CDP
	 * @throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException An exception when data validation fails.
	 */
	public List<ValueDescriptor> getConfigurations(ExecutableOptions executableOptions,
									 String execName,
									 List<PayloadDescriptor> payloadDescriptors)
		throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException {

		List<ValueDescriptor> descriptors = null;
		// procedure id from the evaluated service executable
		String guid = null;
		try{
		if(executableOptions != null){
			ProcDisplayInitConfig procConfig = this.getProcDisplayInitConfig(executableOptions);
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			ProcedureManagerFactory pmf = ProcedureManagerFactory.instance(conn);
			ProcedureMetadataManager pmm = pmf.getMetadataManager();
			List<String> procedureTypeList = procConfig.getProcedureTypeList();
			if (procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.DP || procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.BOTH) {
				for(String procedureType : procedureTypeList) {
					// Once a procedure matches, the remaining procedure types are skipped.
					if(guid != null) {
						break;
					}
			
					ProcedureType pt = pmm.getProcedureType(procedureType);
					List<ProcedureInfo> infoList = pmm.getProcedureInfos(pt, null, "", "");
			
					ListIterator infoIter = infoList.listIterator();
					while (infoIter.hasNext()) {
						ProcedureInfo info = (ProcedureInfo)infoIter.next();

						if (null != info) {
							// Procedures match here on name, as in getProcedureGUIDByName, so the
							// same execName resolves alike in the two methods.
							if (!info.isHidden() && execName.equals(info.getName())) {
								guid = info.getGUID();
								break;
							}
						}
					}
				}
			}	
			if(procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.CDP || procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.BOTH){
				List<ProcedureConfigurationInfo> configurationInfos = pmm.getProcedureConfigurationInfos(null, null, "", "");
				ListIterator infoIter = configurationInfos.listIterator();
				// The configuration search runs only when no procedure matched. With BOTH, a
				// procedure match therefore takes precedence.
				while (infoIter.hasNext() && guid == null) {
					ProcedureConfigurationInfo info = (ProcedureConfigurationInfo)infoIter.next();
					
					for(String procedureType: procedureTypeList) {
						String parentType="";
						if(info != null) {
							ProcedureInfo parentInfo = info.getProcedureInfo();
							if(parentInfo != null){
								parentType = parentInfo.getProcedureType().getName();
								// The procedure type is compared ignoring case, but the
								// configuration name must match exactly.
								if(parentType.equalsIgnoreCase(procedureType) && execName.equals(info.getName())) {
									guid = info.getGUID();
									break;
								}
							}
						}
					}
				}
			}
		}
		if (guid != null) {
			ProcedureConfiguration outerCDP = createOuterCDP(guid);
			// Recursive and not limited to unlocked variables, so locked and nested variables are
			// all listed.
			descriptors = populateValueDescriptors(outerCDP.getConfigData(), true, false, null);
		} else {
			throw new oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException(LocalizableString.getLocalizableString("CDP_SE_UNABLE_TO_LOAD_CDP_ERR_MSG", BUNDLE));
		}
		} catch (oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException dex) {
			LOGGER.severe("DPServiceTemplateHandler: getConfigurations() Validation Exception occurred fetching configuration descriptors", dex);
			throw dex;
		} catch (Exception exp) {
			LOGGER.severe("DPServiceTemplateHandler: getConfigurations() Exception occurred fetching configuration descriptors", exp);
			// Any non-validation failure is rethrown as a validation exception whose text is the
			// original exception message.
			throw new oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException(LocalizableString.getConstant(exp.getMessage()));
		}
		return descriptors;
	}

	/**
	 * Extract variables from dp and populate a list of ValueDescriptors.
	 * 
	 * @param   data               --  ConfigData from outer CDP
	 * @param   isRecursive        -- true to retrieve nested procedure configuration properties
	 * @param   unlockedOnly       -- true to retrieve only unlocked properties
	 * @param   parentVarName      -- variable name of parent procedure configuration
	 * @return  list of value descriptors created for specific DP based service template
	 */
	private List<ValueDescriptor> populateValueDescriptors(ConfigData data, boolean isRecursive, boolean unlockedOnly, String parentVarName) {

		List<ValueDescriptor> valueDescriptors = new LinkedList<ValueDescriptor>();
		if (data == null) {
			return valueDescriptors;
		}
		Procedure procedure = data.getProcedure();
		List<VariableDef> variables = procedure.getVariableDefs(true);
		for (VariableDef var : variables) {
			String varName = var.getName();
			// With unlockedOnly false every variable is included; with true, locked ones are
			// skipped.
			if (!unlockedOnly || (unlockedOnly && !data.isVariableLocked(varName))) {
				LocalizableString displayName = null;
				if (var.getDisplayName() != null) {
					displayName = LocalizableString.getLocalizableString(var.getDisplayName());
				}
				LocalizableString description = null;
				if (var.getDescription() != null) {
					description = LocalizableString.getLocalizableString(var.getDescription());
				}
				ValueObject valObj = data.getValue(var);
				String strValue = null;
				if(valObj != null) {
					// Nested names are the parent path followed by the variable name. For example,
					// parent "STEP1/" and variable "HOST" give "STEP1/HOST"; a top-level variable
					// keeps its bare name.
					String finalVarName = (parentVarName == null) ? varName : parentVarName + varName;
					if(valObj.getValueType().equals(ValueType.SCALAR)) {
						ScalarValue sValue = (ScalarValue) valObj;
						if(sValue != null) {
							strValue = sValue.getActualValue();
						}
						// Required and secret flags are copied from the variable definition, and
						// no limits are set.
						ValueDescriptor<String> valDesc = new ValueDescriptor(finalVarName, displayName, description, strValue, null, null,
																			  															var.isRequired(), var.isSecret(), null, new int[0]);
						valueDescriptors.add(valDesc);
					} else if (valObj.getValueType().equals(ValueType.SWLIBREF)) {
						SwlibRefValue swlibValue = (SwlibRefValue) valObj;
						if(swlibValue != null) {
							strValue = swlibValue.getURNString();
						}
						ValueDescriptor<String> valDesc = new ValueDescriptor(finalVarName, displayName, description, strValue, null, null,
																			  															var.isRequired(), var.isSecret(), null, new int[0]);
						valueDescriptors.add(valDesc);					
					} else if ((valObj.getValueType().equals(ValueType.CONFIGDATA)) && isRecursive) {
						ConfigData innerData = (ConfigData) valObj;
						List<ValueDescriptor> innerVars = populateValueDescriptors(innerData, isRecursive, unlockedOnly,
																								finalVarName + "/");
						valueDescriptors.addAll(innerVars);
					}
				}
			}
		}
		return valueDescriptors;
	}
	
	/**
	 * Looks up the GUID of a visible procedure and/or procedure configuration with the given name
	 * among the procedure types of the display configuration.
	 *
	 * @param procConfig the display configuration giving procedure types and what to select
	 * @param name the procedure or configuration name
	 * @return the GUID found, null if none matches
	 * @throws Exception when the procedure metadata cannot be read
	 */
	public static String getProcedureGUIDByName(
			ProcDisplayInitConfig procConfig,String name) throws Exception{
		String guid = null;
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		ProcedureManagerFactory pmf = ProcedureManagerFactory.instance(conn);
		ProcedureMetadataManager pmm = pmf.getMetadataManager();
		List<String> procedureTypeList = procConfig.getProcedureTypeList();
		// The search ends at the first match. With BOTH, a procedure match takes precedence
		// over a configuration match.
		if(procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.DP || procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.BOTH) {
			for(String procedureType : procedureTypeList) {
				if(guid != null) {
					break;
				}
				ProcedureType pt = pmm.getProcedureType(procedureType);
				List<ProcedureInfo> infoList = pmm.getProcedureInfos(pt, null, "", "");
		
				ListIterator<ProcedureInfo> infoIter = infoList.listIterator();
				while (infoIter.hasNext()) {
					ProcedureInfo info = infoIter.next();

					if (null != info) {
						if (!info.isHidden() && name.equals(info.getName())) {
							guid = info.getGUID();
							// This break leaves the current type's list; later procedure types
							// are then skipped.
							break;
						}
					}
				}
			}
		}	
		if(procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.CDP || procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.BOTH){
			List<ProcedureConfigurationInfo> configurationInfos = pmm.getProcedureConfigurationInfos(null, null, "", "");
			ListIterator<ProcedureConfigurationInfo> infoIter = configurationInfos.listIterator();
			while (infoIter.hasNext() && guid == null) {
				ProcedureConfigurationInfo info = infoIter.next();
				
				for(String procedureType: procedureTypeList) {
					String parentType="";
					if(info != null) {
						ProcedureInfo parentInfo = info.getProcedureInfo();
						if(parentInfo != null){
							parentType = parentInfo.getProcedureType().getName();
							if(parentType.equalsIgnoreCase(procedureType) && name.equals(info.getName())) {
								guid = info.getGUID();
								// This break stops checking types for this configuration;
								// scanning then ends as a GUID was found.
								break;
							}
						}
					}
				}
			}
		}
		// The result is null when nothing matched, or when the select type is neither DP, CDP nor
		// BOTH.
		return guid;
	}

	/**
	 * Specific ValueDescriptor class for displaying a CDP service executable in the SDK Selector framework;
	 * the displayed value is the name of the inner CDP when one is referenced.
	 *
	 */
	protected static final class CdpValueDescriptor extends ValueDescriptor<CdpServiceExecutable> {

		/** Base constructor.
		 * @param id id of the descriptor
		 * @param name name of the descriptor
		 * @param description description of the descriptor
		 * @param dflt default values
		 * @param values values
		 * @param selector selector
		 * @param required is required?
		 * @param validator validator of the value
		 * @param limits multiplicity
		 */
		public CdpValueDescriptor (Serializable id, LocalizableString name, LocalizableString description, CdpServiceExecutable dflt, 
				Set<ValueDescriptor.SelectableValue<CdpServiceExecutable>> values, Selector selector, boolean required, ValueValidator validator, int... limits) {
			super(id, name, description, dflt, values, selector, required, false, validator, limits);
		}
  
		/**
		 * Get the value as string.
		 *
		 * @param executable -- the service executable to convert to string
		 * @return (String) the inner CDP name if it can be found, executable.getName() otherwise
		 */
		@Override
		public String getValueAsString(CdpServiceExecutable executable) {
			// A null executable yields null. Without an inner GUID, the executable's own name is
			// shown.
			String displayValue = executable != null ? executable.getName() : null;
			String innerCdpGuid = executable != null ? executable.getInnerCdpGuid() : null;
			if (innerCdpGuid != null) {
				// look up the name of the inner cdp
				try {
					Connection conn = EMSecurityContext.getConnection();
					ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
					ProcedureManager procManager = pmFactory.getManager();
					ProcedureConfiguration innerCdp = procManager.getConfiguration(innerCdpGuid);
					if (innerCdp != null) {
						displayValue = innerCdp.getName();
					}
				} catch (Exception e) {
					// If the lookup fails, the executable's own name is still returned.
					LOGGER.warning("Failed trying to determine innerCdp name", e);
				}
			}
			return displayValue; 
		}
	};
	
	/**
	 * Selector for inner CDP.
	 * The principal job of the inner selector it to: 
	 * -create the Outer DP, 
	 * -transfer the basic values from the selected Inner CDP as defined in transferBasicValues()
	 * -Also make reference to the cdp and return the generated OuterCDP
	 */
	protected final class InnerToOuterCdpSelector implements ValueDescriptor.Selector<CdpServiceExecutable> {
		/** The executable option */
		protected ServiceExecutable.ExecutableOptions executableOption = null;

		/**
		 * <p>Ctor</p>
		 *
		 * @param executableOpt the executable option concerned
		 */
		public InnerToOuterCdpSelector(ServiceExecutable.ExecutableOptions executableOpt) {
			executableOption=executableOpt;
		}
		/**
		 * Tasks run before the SDK selector is displayed.
		 * 
		 * @param map The map for the SDK Selector, that allows us to pass data into the generic UI component
		 */
		public void selectorOpening(Map map) {
			// The display configuration for this option goes to the selector UI; this throws if no
			// display configuration is provided.
			map.put("displayConfig", getProcDisplayInitConfig(executableOption));
		}

		/**
		 * Tasks run to return the selected value to the caller of the SDK selector.
		 * Also if appropriate make the selected cdp reference and create the outer cdp
		 * 
		 * @param map The map for the SDK Selector, that allows us to get data from the generic UI component
		 * @return CdpServiceExecutable wrapping the outer CDP of the selection, or null
		 */
		@Override
		@SuppressWarnings("unchecked")
		public CdpServiceExecutable selectorClosed(Map map) {
			CdpServiceExecutable executable = null;
			try {
				List<DpBean> selection = (List<DpBean>) map.get("dpBeanOut");
				// Only the first selected bean is used; any further selections are ignored.
				if ((selection != null) && (selection.size() > 0)){
					// Create the Outer CDP wrapping the first selected inner CDP
					String innerCdpGuid = selection.get(0).getGuid();
					ProcedureConfiguration outerCDP = createOuterCDP(innerCdpGuid);

					// Initialize the Executable to pass back
					executable = new CdpServiceExecutable(getServiceFamily(), getServiceType(), outerCDP);
					executable.setInnerCdpGuid(innerCdpGuid);
				}
			} catch (Exception e) {
				// Any failure while building the outer CDP is logged, and null is returned as if
				// nothing had been selected.
				LOGGER.warning("Failed to recognized selected value", e);
			}
			return executable;
		}
		
		/**
		 * Gets JSF taskflow reference to XML file defining user interface of the selector.
		 * 
		 * @return String reference to XML file defining user interface of the selector.
		 */
		public String getTaskflowRef() { return SELECTOR_TASKFLOW_REF; }
	};


	// -----------------------------------------------------------------


}
