package oracle.sysman.vt.provisioning.ui.deployment.util;

/**
 * Deploy Assembly Constants. The Constants which are used by Deploy Assembly UI
 * model but are not used by Ui Resource are defined here. They are used by
 * different Deploy Assembly UI models.
 */
public class DeploymentConstants {

	/**
	 * The Name of the General Configuration Page. Value= generalConfiguration
	 */
	public static final String GENERAL_CONFIG_PAGEMODLE_NAME = "generalConfiguration";

	/**
	 * The Name of the Advanced Configuration Page. Value=
	 * advancedConfiguration
	 */
	public static final String ADVANCED_CONFIG_PAGEMODLE_NAME = "advancedConfiguration";

	/**
	 * Deploy Assembly Variable. Value=GUESTVM_LIST
	 */
	public static final String GUESTVM_LIST = "GUESTVM_LIST";

	/**
	 * Navigation Outcome to Advanced Configuration Page. Value= gotoInstance
	 */
	public static final String GOTO_ADVCONFIG_OUTCOME = "gotoInstance";

	/**
	 * Navigation Outcome to General Configuration Page. Value= gotoGeneral
	 */
	public static final String GOTO_GENERAL_OUTCOME = "gotoGeneral";

	/**
	 * Deploy Assembly Variable. Value=scheduleBean
	 */
	public static final String SCHEDULE_PAGEMODLE_NAME = "scheduleBean";

	/**
	 * Deploy Assembly Variable. Value=review
	 */
	public static final String REVIEW_PAGEMODLE_NAME = "review";

	/**
	 * The Name of the Core Configuration Page. Value=CORE_CONFIG_DATA
	 */
	public static final String CORE_CONFIG_DATA = "CORE_CONFIG_DATA";

	/**
	 * Deploy Assembly Variable. Value=DEP_TARGET
	 */
	public static final String DEP_TARGET = "DEP_TARGET";

	/**
	 * Deploy Assembly Variable. Value=TEMPLATE_REQUEST
	 */
	public static final String TEMPLATE_REQUEST = "TEMPLATE_REQUEST";

	/**
	 * Deploy Assembly Variable. Value=_vm
	 */
	public static final String VM_SUFIX = "_vm";

	/**
	 * Deploy Assembly Variable. Value=_clone
	 */
	public static final String CLONE_VM_SUFIX = "_clone";

	/**
	 * The Constant NEXT.
	 */
	public static final String NEXT = "next";

	/**
	 * The Constant TARGETANDSOURCE_SELECTION_PAGEMODLE_NAME.
	 */
	public static final String TARGETANDSOURCE_SELECTION_PAGEMODLE_NAME = "targetAndSourceSelection";

	/**
	 * The Constant TARGETANDSOURCE_SELECTION_VIEW_NAME.
	 */
	public static final String TARGETANDSOURCE_SELECTION_VIEW_NAME = "targetAndSourceSelectionView";

	/**
	 * The Constant SOURCE_CHANGED_FLAG.
	 */
	public static final String SOURCE_CHANGED_FLAG = "source_image_changed";

	/**
	 * The Constant IMPORT_VM_VIEW_NAME.
	 */
	public static final String IMPORT_VM_VIEW_NAME = "importVMViewBean";

	/**
	 * The Constant IMPORT_VM_PAGE_MODEL_NAME.
	 */
	public static final String IMPORT_VM_PAGE_MODEL_NAME = "importVMPageModel";

}
