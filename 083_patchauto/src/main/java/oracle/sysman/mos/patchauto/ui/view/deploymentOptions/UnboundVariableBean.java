/*
 * Backs a table where the user fills in values for unbound variables; the whole table is kept as
 * one XML string, stored under optionName among the plan's custom deployment options. refreshUi
 * reads that string, from the step's cache or, when isUpdate is set, from the plan handler by plan
 * type, and turns it into UnboundVariableRow objects with fromXML. updateValue edits one row,
 * serializes every row back with toXML, passes the result to the step and refreshes. isShowUi
 * forces a reload and reports whether any rows exist. run wraps init in a security context for the
 * inherited secCtxt user.
 */
package oracle.sysman.mos.patchauto.ui.view.deploymentOptions;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ValueChangeEvent;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emmos.common.CommUtils;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.MemberComponent;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class UnboundVariableBean extends EMPatchAutoBeanInterface {

	private RichTable unboundedVariableTable;
	private List<UnboundVariableRow> tableData;
	private String _planGuid = null;
	private String _planName = null;
	private PlanType planType = null;
	private MemberComponent _member = null;
	private EmPlanHandler _emPlanHandler = null;
	/**
	 * Row count of the last parsed table, exposed as the table height.
	 */
	private int _tableHeight = 0;
	private String _oldValue = null;
	private String _newValue = null;
	/**
	 * Once isShowUi or updateValue sets this, it stays set, because refreshUi never clears it;
	 * every later refresh reads from the handler.
	 */
	private boolean isUpdate = false;
	private static final Logger LOGGER = Logger
			.getLogger(UnboundVariableBean.class);

	/**
	 * Throws on handler or parse errors, and callers log them. If no custom option matches,
	 * tableData and _tableHeight keep their previous values. With duplicate option names, the last
	 * match is parsed.
	 */
	private void refreshUi() throws Exception {
		DeploymentOption options = null;
		if (isUpdate) {
			// Templates are fetched as PATCH_TEMPLATE; a null or any other plan type falls back to
			// PATCH.
			if ((planType != null)
					&& PlanType.PATCH_TEMPLATE.equals(planType)) {
				options = _emPlanHandler.getDeployablePlanDetails(_planGuid,
						DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
						PlanType.PATCH_TEMPLATE).getDeployablePlanDetails()
						.getDeploymentOptions();
			} else {
				options = _emPlanHandler.getDeployablePlanDetails(_planGuid,
						DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
						PlanType.PATCH).getDeployablePlanDetails()
						.getDeploymentOptions();
			}
		} else {
			options = this.step.getDeploymentOptions();
		}
		String optionXML = null;
		List<Option> customOpts = options.getCustomOptions();
		for (Option opt : customOpts) {
			if (opt.getName().equals(this.optionName)) {
				optionXML = opt.getValue();
			}
		}

		if (optionXML != null) {
			tableData = UnboundVariableRow.fromXML(optionXML);
			_tableHeight = tableData.size();
		}

	}

	/**
	 * Sets isUpdate first so the answer reflects the saved plan, not the step's cache. A failed
	 * reload is logged, and the answer then rests on whatever tableData already holds. Null or
	 * empty data hides the UI.
	 */
	public boolean isShowUi() {
		isUpdate = true;
		try {
			this.refreshUi();
		} catch (Exception e) {
			LOGGER
					.severe(
							ResourceBundleUtil.getMessage(
									RbName.EMPATCH_BUNDLE,
									"empatch.deploymentoptions.unboundvariables.exception",
									null), e);
		}
		return tableData != null ? (tableData.size() > 0) : false;
	}

	/**
	 * One unbound variable: its step's internal and display names, its own internal and display
	 * names, and its current value, all as strings.
	 */
	public static class UnboundVariableRow {
		private String stepName;
		private String stepDisplayName;
		private String variableName;
		private String variableDisplayName;
		private String variableValue;
		// constants for XML rendering
		private static String TAG_VALUE = "value";
		private static String TAG_VARIABLES = "variables";
		private static String TAG_UNBOUND_VAR = "unbound_variable";
		private static String TAG_STEP_NAME = "step_name";
		private static String TAG_STEP_DISPLAY_NAME = "step_display_name";
		private static String TAG_VAR_NAME = "var_name";
		private static String TAG_VAR_DISPLAY_NAME = "var_display_name";
		private static String TAG_VALUE_ATTR = "value";

		public UnboundVariableRow(String stepName, String stepDisplayName,
				String variableName, String variableDisplayName,
				String variableValue) {
			this.stepName = stepName;
			this.stepDisplayName = stepDisplayName;
			this.variableName = variableName;
			this.variableDisplayName = variableDisplayName;
			this.variableValue = variableValue;
		}

		/**
		 * Builds a value root with one variables child that holds one unbound_variable element per
		 * row, each carrying the five fields as attributes. Example: one row for step s1, variable
		 * v1 with value 10 gives value, then variables, then one unbound_variable with step_name
		 * s1, var_name v1 and value 10. An empty list gives an empty variables element.
		 */
		public static String toXML(List<UnboundVariableRow> rows)
				throws Exception {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			Document doc = builder.getDOMImplementation().createDocument(null,
					TAG_VALUE, null);
			Element root = doc.getDocumentElement();
			Element varsElem = doc.createElement(TAG_VARIABLES);
			for (UnboundVariableRow row : rows) {
				Element varElem = doc.createElement(TAG_UNBOUND_VAR);
				varElem.setAttribute(TAG_STEP_NAME, row.getStepName());
				varElem.setAttribute(TAG_STEP_DISPLAY_NAME, row
						.getStepDisplayName());
				varElem.setAttribute(TAG_VAR_NAME, row.getVariableName());
				varElem.setAttribute(TAG_VAR_DISPLAY_NAME, row
						.getVariableDisplayName());
				varElem.setAttribute(TAG_VALUE_ATTR, row.getVariableValue());
				varsElem.appendChild(varElem);
			}
			root.appendChild(varsElem);
			return CommUtils.DOMtoString(doc, null);
		}

		/**
		 * Reads the layout that toXML writes. The first value element and its first variables
		 * element must exist; otherwise a null is dereferenced and the exception reaches the
		 * caller. getElementsByTagName searches all descendants, and a missing attribute comes
		 * back as an empty string, as the DOM API defines.
		 */
		public static List<UnboundVariableRow> fromXML(String xml)
				throws Exception {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			// external entities are never resolved
			builder.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			Document doc = builder.parse(is);
			NodeList values = doc.getElementsByTagName(TAG_VALUE);
			Element valueElem = (Element) values.item(0);
			Element varsElem = (Element) valueElem.getElementsByTagName(
					TAG_VARIABLES).item(0);
			NodeList unboundVars = varsElem
					.getElementsByTagName(TAG_UNBOUND_VAR);
			List<UnboundVariableRow> rows = new ArrayList<UnboundVariableRow>();
			for (int i = 0; i < unboundVars.getLength(); i++) {
				Element varElem = (Element) unboundVars.item(i);
				rows.add(new UnboundVariableRow(varElem
						.getAttribute(TAG_STEP_NAME), varElem
						.getAttribute(TAG_STEP_DISPLAY_NAME), varElem
						.getAttribute(TAG_VAR_NAME), varElem
						.getAttribute(TAG_VAR_DISPLAY_NAME), varElem
						.getAttribute(TAG_VALUE_ATTR)));
			}
			return rows;
		}

		public void setStepName(String stepName) {
			this.stepName = stepName;
		}

		public String getStepName() {
			return stepName;
		}

		public void setStepDisplayName(String stepDisplayName) {
			this.stepDisplayName = stepDisplayName;
		}

		public String getStepDisplayName() {
			return stepDisplayName;
		}

		public void setVariableName(String variableName) {
			this.variableName = variableName;
		}

		public String getVariableName() {
			return variableName;
		}

		public void setVariableDisplayName(String variableDisplayName) {
			this.variableDisplayName = variableDisplayName;
		}

		public String getVariableDisplayName() {
			return variableDisplayName;
		}

		public void setVariableValue(String variableValue) {
			this.variableValue = variableValue;
		}

		public String getVariableValue() {
			return variableValue;
		}
	}

	public UnboundVariableBean() {

	}

	public UnboundVariableBean(Step step, String compName, String optionName,
			List<String> affectedUiComponents) {
		super((DeploymentOptionsStep) step, compName, optionName,
				affectedUiComponents);
	}

	public void run() {
		try {
			EMUserInfo emUserInfo = new EMUserInfo();
			emUserInfo.setEMUser(this.secCtxt.getEMUser());
			emUserInfo.setContextType(this.secCtxt.getContextType());
			EMSecurityContext.setSecurityContext(new EMSecurityContext(
					emUserInfo));
			this.init();
		} finally {
			EMSecurityContext.clearSecurityContext();
		}
	}

	/**
	 * Captures the plan name, id and type from the wizard before loading, because refreshUi needs
	 * the id and type. Errors are only logged.
	 */
	public void init() {
		_planName = step.getPlanWizard().getPlanDetails().getName();
		_planGuid = step.getPlanWizard().getPlanId();
		planType = step.getPlanWizard().getPlanType();
		try {
			_emPlanHandler = new EmPlanHandler();
			this.refreshUi();
		} catch (Exception e) {
			LOGGER
					.severe(
							ResourceBundleUtil.getMessage(
									RbName.EMPATCH_BUNDLE,
									"empatch.deploymentoptions.unboundvariables.exception",
									null), e);
		}
	}

	public void setUnboundedVariableTable(RichTable unboundedVariableTable) {
		this.unboundedVariableTable = unboundedVariableTable;
	}

	public RichTable getUnboundedVariableTable() {
		return unboundedVariableTable;
	}

	public void setTableData(List<UnboundVariableRow> tableData) {
		this.tableData = tableData;
	}

	public List<UnboundVariableRow> getTableData() {
		return tableData;
	}

	/**
	 * The input's rowIndex attribute selects the row in tableData. The row is changed in place
	 * before the whole list is serialized, so the stored XML always holds every row. A rejected
	 * value only puts the old text back. In both cases the table is then refreshed and the input
	 * repainted.
	 */
	public void updateValue(ValueChangeEvent valueChangeEvent) {
		RichInputText rit = (RichInputText) valueChangeEvent.getSource();
		_newValue = (String) rit.getValue();
		Integer rowIndex = (Integer) rit.getAttributes().get("rowIndex");
		UnboundVariableRow row = tableData.get(rowIndex);
		_oldValue = row.getVariableValue();
		boolean doEdit = validateInputValue();
		if (doEdit) {
			row.setVariableValue(_newValue);
			String deplOptVal = null;
			try {
				deplOptVal = UnboundVariableRow.toXML(this.tableData);
			} catch (Exception e) {
				LOGGER
						.severe(
								ResourceBundleUtil
										.getMessage(
												RbName.EMPATCH_BUNDLE,
												"empatch.deploymentoptions.unboundvariables.exception",
												null), e);
			}
			isUpdate = true;
			this.step.editDeploymentOption(this.optionName, deplOptVal);
		} else {
			rit.setValue(_oldValue);
		}
		try {
			this.refreshUi();
			AdfFacesContext.getCurrentInstance().addPartialTarget(rit);
		} catch (Exception e) {
			LOGGER
					.severe(
							ResourceBundleUtil.getMessage(
									RbName.EMPATCH_BUNDLE,
									"empatch.deploymentoptions.unboundvariables.exception",
									null), e);
		}

	}

	private boolean validateInputValue() {
		// Trimming here also changes what updateValue stores. Example: old value "a" with new
		// input " a " trims to "a" and is rejected as unchanged; "  " trims to empty and is
		// rejected too.
		_newValue = _newValue.trim();
		if (_oldValue.equals(_newValue) || _newValue.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	public void setTableHeight(int _tableHeight) {
		this._tableHeight = _tableHeight;
	}

	public int getTableHeight() {
		return _tableHeight;
	}
}
