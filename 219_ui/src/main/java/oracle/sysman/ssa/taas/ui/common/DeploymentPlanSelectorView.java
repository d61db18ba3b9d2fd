/*
 * Backs a deployment plan picker. prepareEntitySelParam builds, once, a single-select software
 * library search limited to the deployment plan subtype of the virtualization top type, and
 * validateDeploymentPlan checks the plan the user picked. The built search is cached in preParam
 * and the pick arrives through selectedParam, so the selector must be prepared and a choice set
 * before validation. Validation uses an injected IDeploymentplanValidator when one is set and
 * otherwise falls back to VTWrapper. Both methods set TaasContext from the current execution
 * connection and client locale and clear it in finally.
 */
package oracle.sysman.ssa.taas.ui.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public class DeploymentPlanSelectorView {

	/**
	 * Internal names resolved through ComponentType; the subtype name is looked up inside the type
	 * named by VT_TYPE, so the two must belong together.
	 */
	private static final String VT_TYPE = VtSwlibComponentType.VIRTUALIZATION_TOP_TYPE
            .getValue();
	private static final String DEPLOYMENT_PLAN_SUB_TYPE =  VtSwlibComponentType.DEPLOYMENT_PLAN.getValue();
	
	/**
	 * Holds the user's pick from the selector; validateDeploymentPlan reads only its first
	 * selected component.
	 */
	private EntitySelParam selectedParam;
	
	/**
	 * Cached selector configuration; while it is non-null, prepareEntitySelParam returns without
	 * rebuilding it.
	 */
	private EntitySelParam preParam;
	
	private IDeploymentplanValidator validator;
	
	/**
	 * prepare EntitySelParam for deployment plan which will be used to deployment plan selector.
	 * 
	 * @return response
	 */
	public String prepareEntitySelParam() {
		// Builds only on the first call or after preParam is cleared through
		// setPreEntityParam(null); a failed build leaves preParam null, so the next call tries
		// again.
		if (preParam == null) {
			try {
                //Set the context
                TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
				BasicSearchContext basicContext = null;
				AdvanceSearchContext advContext = null;

				// Search filters for the entity selector
				List<UIFilter> filters = new ArrayList<UIFilter>();

				SearchManager sm = ComponentManagerFactory
						.getInstance().getSearchManager();

				// Comp Type filter
				ComponentType.getAllTypes();
				ComponentType vtComponentType = ComponentType.fromInternalName(VT_TYPE);
				Filter typeFilter = sm.createTypeFilter(Arrays
						.asList(vtComponentType));
				// Comp subtype filter: deployment plan
				ComponentSubtype templateSubType = vtComponentType
						.getSubtypeFromInternalName(DEPLOYMENT_PLAN_SUB_TYPE);
				Filter subTypeFilter = sm
						.createSubTypeFilter(Arrays.asList(templateSubType));

				// Type and subtype filters are joined with AND and set as hidden filters, so
				// results stay limited to deployment plans whatever the user types.
				ANDFilter hiddenFilters = sm.createANDFilter();
				hiddenFilters.addFilter(typeFilter);
				hiddenFilters.addFilter(subTypeFilter);

				SearchProperty sp = sm
						.createSearchProperty(BasicPropertiesEnum.NAME);
				// Name and description filters carry a null value; together they form the
				// user-facing search fields shared by the basic and advanced contexts.
				Filter f = sm.createMatchesFilter(sp, null, false);
				UIFilter uf = new UIFilter(f);
				filters.add(uf);

				sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
				f = sm.createMatchesFilter(sp, null, false);
				filters.add(new UIFilter(f));

				basicContext = new BasicSearchContext(filters);
				advContext = new AdvanceSearchContext(filters);

				EntitySelParam entitySelectorParam = new EntitySelParam(
						basicContext, advContext);

				// Set to Execute OnLoad, so search results will have values when
				// displayed.
				entitySelectorParam.setExecuteOnLoad(true);
				// Single selection means the first selected component read in
				// validateDeploymentPlan is the whole pick.
				entitySelectorParam.setMultiSelect(false);
				entitySelectorParam.setHiddenFilters(hiddenFilters, true);
				entitySelectorParam.hideTitleField(true);
				entitySelectorParam.setRowsColumns(1, 2);

				// Columns to show in the selector.
				Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor, ColumnDescriptor>();
				columnsToBeShown.put(ColumnDescriptor.DESCRIPTION,
						ColumnDescriptor.DESCRIPTION);
				columnsToBeShown.put(ColumnDescriptor.SUBTYPE,
						ColumnDescriptor.SUBTYPE);
				columnsToBeShown.put(ColumnDescriptor.FOLDER,
						ColumnDescriptor.FOLDER);
				columnsToBeShown.put(ColumnDescriptor.REVISION,
						ColumnDescriptor.REVISION);
				columnsToBeShown.put(ColumnDescriptor.STATUS,
						ColumnDescriptor.STATUS);
				columnsToBeShown.put(ColumnDescriptor.MATURITY,
						ColumnDescriptor.MATURITY);
				entitySelectorParam.setColumnDescriptors(columnsToBeShown);

				// Cached only after every setting above succeeded, so a half-built selector is
				// never stored.
				preParam = entitySelectorParam;
			} catch (Exception e) {
				// Any failure shows an error dialog with the exception's localized message and
				// yields the 'return' outcome; the finally block still clears the context.
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                        MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY",null),
                        e.getLocalizedMessage());
				return "return";
			}
		    finally {
                TaasContext.clearContext();
            }
		} 

		// Reached both after a fresh build and when the cached selector is reused.
		return "display";
	}
	
    /**
     * Get deployment plan info and validate it.
     * 
     */
	public String validateDeploymentPlan() {	
		// Outcomes: 'return' when nothing is selected or the plan passes, 'reselect' when it fails
		// validation or validation throws.
		String ret = "return";
		if(selectedParam == null){
			return ret;
		}
		
		List<ComponentSummary> selectedComponents = selectedParam.getSelectedComponents();
		if(selectedComponents == null || selectedComponents.isEmpty()){
			return ret;
		}
		
		// Only the first selected component is checked, matching the single-select setting.
		ComponentSummary selectedPlan = selectedComponents.get(0);
		if (selectedPlan != null) {
			try {
                //Set the context
                TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
				boolean validate = false;
				// An injected validator takes precedence; both paths receive the plan URN as a
				// string.
				if(validator != null){
					validate = validator.validate(selectedPlan.getUrn().toString());
				}else{
					VTWrapper vt = new VTWrapper();
				    validate = vt.isValidateDeploymentPlan(selectedPlan.getUrn().toString());
				}
				// A failed check shows an information dialog and sends the user back to pick
				// again.
				if(! validate){
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, "", MessageUtil.getDefaultBundleString("TAAS_COMMON_DEPLOYMENT_PLAN_VALIDATION_TIPS", null));
					ret = "reselect";
				}
			} catch (Exception e) {
				// An exception is handled like a failed check: error dialog and 'reselect'.
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
						MessageUtil.getDefaultBundleString("TAAS_COMMON_ERROR_SUMMARY", null),
						e.getLocalizedMessage());
				ret = "reselect";
			}
            finally {
                TaasContext.clearContext();
            }
		}
		return ret;
	}
	
	public EntitySelParam getSelectedEntityParam(){
		return this.selectedParam;
	}
	
	public void setSelectedEntityParam(EntitySelParam selparam){
		this.selectedParam = selparam;
	}
	
	public EntitySelParam getPreEntityParam(){
		return this.preParam;
	}
	
	public void setPreEntityParam(EntitySelParam selparam){
		this.preParam = selparam;
	}

	public IDeploymentplanValidator getValidator() {
		return validator;
	}

	public void setValidator(IDeploymentplanValidator validator) {
		this.validator = validator;
	}
	
	
}
