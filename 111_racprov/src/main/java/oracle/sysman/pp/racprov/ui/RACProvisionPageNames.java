/*
 * Names the page paths of the provisioning wizard as string constants, which are implicitly
 * public, static and final.
 */
package oracle.sysman.pp.racprov.ui;

public interface RACProvisionPageNames {
	  String COMMON_ROOT = "common/";
	  String TARGET_SELECTOR_SEARCH_TARGET_PAGE_RELATIVE = "targetsel/searchTarget";
	  String IDENTIFY_PAGE = "racprov/Identify";
	  String INTERFACE_SELECTION_PAGE = "racprov/InterfaceSelection";
	  String CREDENTIALS_PAGE = "racprov/Credentials";
	  String INSTALL_INPUTS_PAGE = "racprov/InstallInput";
	  String STORAGE_PAGE = "racprov/Storage";
	  String ADVANCED_CONFIG_PAGE = "racprov/AdvancedConfig";
	  String SCHEDULE_PAGE = "racprov/Schedule";
	  String LIBRARY_STEP_PAGE = "racprov/LibStep";
	  String EDIT_STORAGE_PAGE = "racprov/EditStorageInfo";
	  String SUMMARY_PAGE = "racprov/Summary";  
	  String CCF_UPLOAD_PAGE = "racprov/CCFUpload";
	  String DUMMY_PAGE = "racprov/Dummy";
	  String SOURCE_SELECTION_PAGE = "racprov/SourceSelection";
	  /**
	   * Equals COMMON_ROOT followed by TARGET_SELECTOR_SEARCH_TARGET_PAGE_RELATIVE, written out in
	   * full.
	   */
	  String TARGET_SELECTOR_SEARCH_TARGET_PAGE = "common/targetsel/searchTarget";
	  String INSTALLED_HOME_PAGE = "racprov/InstalledHomes";
	  String OCM_PAGE = "racprov/Ocm";
	  String INTERMEDIATE_PAGE = "racprov/intermediatePage";
	  
	  /**
	   * Constants from here to the end name pages under "racprov/eleven2/", a set separate from
	   * the "racprov/" pages above; LIBRARY_STEP_PAGE112 is this set's counterpart of
	   * LIBRARY_STEP_PAGE.
	   */
	  String CONFIG_SEL_PAGE = "racprov/eleven2/SelectConfigComponent";
	  String SOURCE_TGT_PAGE = "racprov/eleven2/SourceDestinationSel";
	  String CREDS_PAGE = "racprov/eleven2/Creds";
	  String SW_LOC_PAGE = "racprov/eleven2/SoftwareLocations";
	  String CRS_CONFIG_PAGE = "racprov/eleven2/ClusterConfig";
	  String DB_CONFIG_PAGE = "racprov/eleven2/DbConfig";
	  String STORAGE_TYPE_PAGE = "racprov/eleven2/StorageType";
	  String ASSIGN_STORAGE_PAGE = "racprov/eleven2/AssignStorage";
	  String LIBRARY_STEP_PAGE112 = "racprov/eleven2/LibStep";
	  String REVIEW_PAGE="racprov/eleven2/Review";
	  String SAVE_CONFIGURATION_POPUP="racprov/eleven2/SaveConfigPopup";
}
