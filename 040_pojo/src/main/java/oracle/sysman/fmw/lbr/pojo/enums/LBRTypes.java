package oracle.sysman.fmw.lbr.pojo.enums;

import java.util.Locale;

import oracle.sysman.fmw.lbr.pojo.rsc.LBRMsgID;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

/**
 * Each constant carries a stable name, an i18n key for display text, a numeric id and a flag
 * saying the key is looked up in the bundle. Name and id lookups return null when nothing matches.
 */
public enum LBRTypes {

	OHS("OHS", LBRMsgID.LBR_TYPE_OHS, 1, true), OTD("OTD", LBRMsgID.LBR_TYPE_OTD, 2, true), THIRD_PARTY(
			"THIRD_PARTY", LBRMsgID.LBR_TYPE_TP, 3, true);

	private static final long serialVersionUID = 1L;

	// The descriptive value that is to be presented in UI only. This is an
	// i18n key that will be used to perform lookup for descriptive text
	private String lbrTypeDescription;

    //The id that is used to identify each of these
	private int lbrTypeId;

	// The standard String value returned by getLbrType()
	private String lbrType;

	private boolean isLocalizableText;

	private LBRTypes(String lbrType, String lbrTypeDescription, int lbrId,
			boolean isLocalizableText) {
		this.lbrType = lbrType;
		this.lbrTypeDescription = lbrTypeDescription;
		this.lbrTypeId = lbrId;
		this.isLocalizableText = isLocalizableText;
	}

	
	/**
	 * Get the Type of supported Load Balancer, that is used as a standard String value
	 * @return the load balancer type name
	 */
	public String getLbrType() {
		return lbrType;
	}

	public int getLbrTypeId() {
		return lbrTypeId;
	}

	/**
	 * toString always renders the English display text, so use getLbrType() for the standard
	 * value.
	 */
	@Override
	public String toString() {
		return getLocalizedMessage(Locale.ENGLISH);
	}

	/**
	 * Name matching ignores case, so "otd" finds OTD. A null argument finds nothing and returns
	 * null.
	 */
	public static LBRTypes getLBRType(String lbrType) {

		for (LBRTypes type : LBRTypes.values()) {
			if (type.getLbrType().equalsIgnoreCase(lbrType)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Returns null for any id outside 1 to 3.
	 */
	public static LBRTypes getLBRType(int lbrTypeId) {

		for (LBRTypes type : LBRTypes.values()) {
			if (type.getLbrTypeId() == lbrTypeId) {
				return type;
			}
		}
		return null;
	}

	//Compares two lbr types by their id
	public boolean equals(LBRTypes e) {
		return this.lbrTypeId == e.getLbrTypeId();
	}

	public String getLocalizedMessage(Locale locale) {

		return LBRUtil.getLocalizedMessage(lbrTypeDescription, locale,
				isLocalizableText,
				"oracle.sysman.fmw.lbr.pojo.rsc.LBRMsg");
	}
}
