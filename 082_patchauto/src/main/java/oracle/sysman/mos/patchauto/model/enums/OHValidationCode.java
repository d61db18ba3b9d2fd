/*
 * Pairs each outcome of validating a new home for what to patch with an integer code and a
 * resource bundle key for its message; fromInt maps a code back to its constant.
 */
package oracle.sysman.mos.patchauto.model.enums;

/**
 * Enum class for Validation Code for what to patch
 *
 */
public enum OHValidationCode {
	VALIDATION_SUCCESS                        ( 0 , "empatch.what_to_patch.create_new_oh_popup.validation_suc"                 ), 
	VALIDATION_FAIL_PATH_NOT_EMPTY            ( 1 , "empatch.what_to_patch.create_new_oh_popup.validation_fail_path_not_empty" ),
	VALIDATION_FAIL_HOME_NAME_NOT_UNIQUE      ( 2 , "empatch.what_to_patch.create_new_oh_popup.validation_fail_home_name_not_unique" ), 
	VALIDATION_NOT_HAPPENED                   ( 4 , "empatch.what_to_patch.create_new_oh_popup.no_host_to_validate_gi_rac" );

	private int validationCode;
	private String bundleKey;

	private OHValidationCode(int code,String key) {
		this.validationCode = code;
		this.bundleKey = key;
	}

	public int getInt() {
		return validationCode;
	}

	/**
	 * The known codes are 0, 1, 2 and 4; any other value, such as 3 or -1, returns null instead of
	 * throwing, so callers must check for null.
	 */
	public static OHValidationCode  fromInt(int code){

		for (OHValidationCode ohvc : OHValidationCode.values()) {
			if (code == ohvc.validationCode) {
				return ohvc;
			}
		}
		return null;
	}

	public String getBundleKey() {
		return bundleKey;
	}
}
