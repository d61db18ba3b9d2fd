package oracle.sysman.si.discovery.ui.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetType;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Util class for Si discovery UI
 */
public class SiDiscoveryUiUtil {
	/**
	 * Private constructor to prevent creation of this class.
	 */
	private SiDiscoveryUiUtil() {
		super();
	}

	/**
	 * Extract the target from a return event.
	 * @param event attempted to be casted into a TargetSelectorUIBean
	 * @return null if the event value is not TargetSelectorUIBean, i.e. the target selection dialog was cancelled.
	 */
	public static TargetInstance getTargetInstance(ReturnEvent event) {
		List<TargetInstance> tis = getTargetList(event);
		// Only the first selected target is returned. Extra selections are ignored, and null means
		// nothing was selected.
		return tis.isEmpty()?null:tis.get(0);
	}

	public static List<TargetInstance> getTargetList(ReturnEvent event) {

		List<TargetInstance> tis = new ArrayList<TargetInstance>();
		Object value = event.getReturnValue();
		// Any other return value, including null from a cancelled dialog, gives an empty list
		// rather than null.
		if (value instanceof TargetSelectorUIBean) {

			List<TargetSelectorTarget> targets = ((TargetSelectorUIBean) value)
					.getSelectedTargets();
			if (targets != null){
				for(TargetSelectorTarget tgt: targets){
					TargetInstance ti = getTargetInstance(tgt);
					tis.add(ti);
				}
			}
		}

		return tis;
	}

	/**
	 * Transform a {@link TargetSelectorTarget} object into {@link TargetInstance} object.
	 * @param target the {@link TargetSelectorTarget} object
	 * @return the {@link TargetInstance} object
	 */
	public static TargetInstance getTargetInstance(
			TargetSelectorTarget target) {
		TargetInstance ti = new TargetInstance(target.getTargetType(),
				target.getTargetName());
		ti.setDisplayName(target.getDisplayName());
		ti.setEmdUrl(target.getEmdUrl());
		ti.setGUID(target.getTargetGUID());
		ti.setHost(target.getHostName());

		return ti;
	}

	/**
	 * Setting new value to rich input text component and partial render it.
	 * @param component
	 * @param value
	 */
	public static void setRichInputTextValue(RichInputText component, String value) {
		if (component != null) {
			// The submitted value is reset first, so the new model value is shown instead of stale
			// user input. The partial target then re-renders the field.
			component.resetValue();
			component.setValue(value);
			AdfUtil.addPartialTarget(component);
		}
	}


	public static void setRichInputTextValue(String componentId, String value) {
		UIComponent component = AdfUtil.findComponent(componentId);
		if (component instanceof RichInputText) {
			setRichInputTextValue((RichInputText) component, value);
		} else {
			// Unlike the component overload, a missing or wrongly typed id fails loudly rather
			// than being ignored.
			if (component == null) {
				throw new RuntimeException("Component with id " + componentId
						+ " not found.");
			}else {
				throw new RuntimeException("Component " + component
						+ " is not RichInputText type");
			}

		}
	}

	/**
	 * Navigate to target home page.
	 * @param target the discovery target
	 * @return the action outcome string
	 */
	public static String navigateToTargetHomePage(DiscoveredTarget target) {
		InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();

		// With no inter-page bean, no parameters are set but the outcome is still returned.
		if (ipmb != null) {
			Map<String, Object> params = ipmb.getParams();
			params.put("target", target.getTargetName());
			DiscoveredTargetType typeInfo = target.getTargetTypeInfo();
			// Child types navigate by their parent target type, so the home page of the parent
			// type is opened.
			String type = typeInfo.hasPrentTargetType() ?
			       typeInfo.getParentTargetType()
			     : typeInfo.getTargetType();
			params.put("type", type);
			params.put("sdk_navi_param_activity_type", "TARGET_HOME");
		}
		return "navigateToLogicalActivity";

	}

	/**
	 * Launch target search home.
	 * @return action outcome string
	 */
	public static String launchTargetSearchHome() {
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

		// Unlike navigateToTargetHomePage, this has no null check on the inter-page bean.
		Map<String, String> params = ipmBean.getParams();
		params.put("sdk_page_id", "sdk-core-uifwk-targetSearch-home");
		return "goto_sdk_page";
	}

	/**
	 * Tells if a given string is null or empty.
	 * @param value the given string
	 * @return true if the given string is null or empty, otherwise false
	 */
	public static boolean isNullOrEmpty(String value) {
		// Whitespace-only strings count as empty.
		return value == null
				|| value.isEmpty()
				|| value.trim().isEmpty();
	}

	/**
	 * Fetches a bean by evaluating string with EL
	 * @param binding the EL expressions resolving the bean
	 * @return the bean
	 */
	public static <T> T getBean(String binding, Class<T> beanClass) {
		FacesContext fc = FacesContext.getCurrentInstance();
	    ELContext elctx = fc.getELContext();
	    ExpressionFactory elFactory = fc.getApplication().getExpressionFactory();
	    // The binding must not include the "#{" and "}" delimiters, because they are added here.
	    Object bean =  elFactory.createValueExpression(elctx, "#{"+binding+"}", beanClass).getValue(elctx);

	    return beanClass.cast(bean);
	}

	/**
	 * Fetches a pageFlowScope bean by evaluating string with EL
	 * @param binding the EL expressions resolving the bean
	 * @return the bean
	 */
	public static <T> T getPageFlowBean(String binding, final Class<T> beanClass){
		// The binding is resolved relative to pageFlowScope, so pass only the bean path, for
		// example "myBean".
		return getBean("pageFlowScope."+binding, beanClass);
	}

}
