package oracle.sysman.fmw.lbr.pojo.enums;

import java.util.Locale;

import oracle.sysman.fmw.lbr.pojo.rsc.LBRMsgID;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

/**
 * Each constant carries a stable name, an i18n key for display text, a numeric id and a flag
 * saying the key is looked up in the bundle. Name and id lookups return null when nothing matches.
 */
public enum LBRProtocols {
	HTTP("HTTP", LBRMsgID.HTTP, 1, true), HTTPS("HTTPS", LBRMsgID.HTTPS, 2,
			true), HTTP_HTTPS("HTTP_HTTPS", LBRMsgID.HTTP_HTTPS, 3, true);

	private static final long serialVersionUID = 1L;

	// The descriptive value that is to be presented in UI only. This is an
	// i18n key that will be used to perform lookup for descriptive text
	private String protocolDescription;

	// The id that is used to identify each of these
	private int protocolId;

	// The standard String value returned by getLbrProtocol()
	private String lbrProtocol;

	private boolean isLocalizableText;

	private LBRProtocols(String protocol, String protocolDescription,
			int protocolId, boolean isLocalizableText) {
		this.lbrProtocol = protocol;
		this.protocolDescription = protocolDescription;
		this.protocolId = protocolId;
		this.isLocalizableText = isLocalizableText;
	}

	/**
	 * Get the Load Balancer Protocol, that is used as a standard String value
	 * 
	 * @return the protocol name
	 */
	public String getLbrProtocol() {
		return lbrProtocol;
	}

	public int getLbrProtocolId() {
		return protocolId;
	}

	/**
	 * toString always renders the English display text, not the raw name, so use getLbrProtocol()
	 * where the standard value is needed.
	 */
	@Override
	public String toString() {
		return getLocalizedMessage(Locale.ENGLISH);
	}

	/**
	 * Name matching ignores case, so "https" finds HTTPS. A null argument finds nothing and
	 * returns null.
	 */
	public static LBRProtocols getLBRProtocol(String protocol) {

		for (LBRProtocols type : LBRProtocols.values()) {
			if (type.getLbrProtocol().equalsIgnoreCase(protocol)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Returns null for any id outside 1 to 3.
	 */
	public static LBRProtocols getLBRProtocol(int protocolId) {

		for (LBRProtocols type : LBRProtocols.values()) {
			if (type.getLbrProtocolId() == protocolId) {
				return type;
			}
		}
		return null;
	}

	// Compares two protocols by their id
	public boolean equals(LBRProtocols e) {
		return this.protocolId == e.getLbrProtocolId();
	}

	public String getLocalizedMessage(Locale locale) {
		return LBRUtil.getLocalizedMessage(protocolDescription, locale,
				isLocalizableText,
				"oracle.sysman.fmw.lbr.pojo.rsc.LBRMsg");
	}

}
