/*
 * Controller bean for the custom trial home page and its tab panel. A static map ties each tab
 * component id to the tab name used by the view model, and the base tab class works through it.
 * Link handlers either open the test environment tab or warn when it is already open. The SCN
 * popup action sets the view model's visibility flag before it shows the popup.
 */
package oracle.sysman.ssa.taas.ui.trialhome.custom;

import java.util.HashMap;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractTrialHomeWithTabView;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

public class CustomTrialHomeView extends AbstractTrialHomeWithTabView {

	/**
	 * Component ids of the tab items; the static map below pairs each one with the view model's
	 * tab name.
	 */
	public static final String TRIAL_SUMMARY_TAB_ID = "sdi_summary";
	public static final String TRIAL_TESTENVIRONMENT_TAB_ID = "sdi_testEnvironment";
	public static final String TRIAL_CONFIGURATION_TAB_ID = "sdi_configuration";

	private static final Logger s_logger = Logger.getLogger(CustomTrialHomeView.class);
	private RichPanelTabbed homePanelTabbed;

	/**
	 * Shared by all instances and filled once at class load; nothing here changes it afterwards.
	 */
	private static Map<String, String> tabIdNameMap = new HashMap<String, String>();
	static {
		tabIdNameMap.put(TRIAL_SUMMARY_TAB_ID, CustomTrialHomeViewModel.TRIAL_SUMMARY_TAB_NAME);
		tabIdNameMap.put(TRIAL_TESTENVIRONMENT_TAB_ID, CustomTrialHomeViewModel.TRIAL_TESTENVIRONMENT_TAB_NAME);
		tabIdNameMap.put(TRIAL_CONFIGURATION_TAB_ID, CustomTrialHomeViewModel.TRIAL_CONFIGURATION_TAB_NAME);
	}

	@Override
	public String getModelBeanId() {
		return CustomTrialHomeViewModel.BEAN_ID;
	}

	@Override
	public Map<String, String> getTabIdNameMap() {
		return tabIdNameMap;
	}

	@Override
	public Logger getLogger() {
		return s_logger;
	}

	/**
	 * The tab panel is bound through this setter, and getHomePanelTabbed returns the same
	 * component to the base class.
	 */
	@Override
	public void setHomePanelTabbed(RichPanelTabbed homePanelTabbed) {
		this.homePanelTabbed = homePanelTabbed;
	}

	@Override
	public RichPanelTabbed getHomePanelTabbed() {
		return this.homePanelTabbed;
	}

	/**
	 * Delegates unchanged to the base tab handling.
	 */
	@Override
	public void handleTabClicked(DisclosureEvent disclosureEvent) {
		super.handleTabClicked(disclosureEvent);
	}

	/*-----------------------
	 *  Trial Home UI handlers
	 *---------------------- */

	public void handleTestEnvLinkClicked(ActionEvent actionEvent) {

		// Finds the tab item by component id, while disclosure below goes by the view model's tab
		// name.
		RichShowDetailItem di = getTabComponentById(CustomTrialHomeView.TRIAL_TESTENVIRONMENT_TAB_ID);

		if (di != null) {
			// A tab that is already disclosed is left as it is, and the user gets a warning
			// instead.
			if (di.isDisclosed()) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING,
					OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg", "TAAS_COMMON_WARNING_SUMMARY"),
					MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OLT_WARNING_TEST_ENV_TAB_ALREADY_OPEN"));
			}
			else {
				discloseTab(CustomTrialHomeViewModel.TRIAL_TESTENVIRONMENT_TAB_NAME);
			}
		}
		else {
			// should not happen
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
				OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg", "TAAS_COMMON_ERROR_SUMMARY"),
				MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OLT_ERROR_INVALID_TEST_ENV_ID",
					new String[] { TRIAL_TESTENVIRONMENT_TAB_ID }));
		}
	}


	/**
	 * Marks the popup visible in the page-flow view model, then looks up the popup component by id
	 * and shows it with default hints.
	 */
	public void showScnPopupAction(ActionEvent actionEvent) {
		((CustomTrialHomeViewModel)this.getViewModel()).setScnPopupVisible(true);

		RichPopup pop = (RichPopup)AdfUtil.findComponent("showaspop");
		RichPopup.PopupHints hint = new RichPopup.PopupHints();
		pop.show(hint);
	}

}
