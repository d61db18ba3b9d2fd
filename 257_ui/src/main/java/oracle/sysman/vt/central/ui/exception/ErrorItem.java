/*
 * Pairs an error description with an optional resource bundle id; the one-argument constructor
 * leaves the id null, and neither field can change afterwards.
 */
package oracle.sysman.vt.central.ui.exception;

public class ErrorItem {

	private String m_errorDesc;
	private String m_resourceBundleId;


	public ErrorItem(String errorDesc) {
	  m_errorDesc = errorDesc;
	}

	public ErrorItem(String errorDesc, String resourceBundleId) {
	  m_errorDesc = errorDesc;
	  m_resourceBundleId = resourceBundleId;
	}  

	public String getErrorDesc() {
		return m_errorDesc;
	}

	public String getResourceBundleId() {
		return m_resourceBundleId;
	}
}
