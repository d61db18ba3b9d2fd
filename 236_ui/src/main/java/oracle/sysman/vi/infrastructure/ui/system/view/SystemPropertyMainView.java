package oracle.sysman.vi.infrastructure.ui.system.view;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class SystemPropertyMainView {
	private static final Logger LOGGER = Logger.getLogger(SystemPropertyMainView.class);

	/**
	 * The name of target on which the operations are targeted.
	 */
	private String targetName;

	/**
	 * The target type of {@link #targetName}
	 */
	private String targetType;

	/**
	 * Initializes the target name from the page context and sets the target type.
	 */
	@PostConstruct
	public void initializeData() {
		// Any failure while reading the page context is shown as a dialog instead of breaking bean
		// construction.
		try {
			// A target name injected before PostConstruct is kept; the target type is always
			// reset.
			if (null == targetName) {
				EMContext emContext = EMContext.getCurrentEMContext();
				ContextObject pageContext = emContext.getPageContext();
				targetName = pageContext.getName();
			}
			this.targetType = "oracle_nimbula_site";
		} catch (Exception e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", "INITIALIZE_DATA_FAILURE",
					"INITIALIZE_DATA_FAILURE_DETAIL");
		}
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}
}
