package oracle.sysman.vt.ovca.model.home.view;

import java.io.Serializable;

/**
 * Summary of one Xsigo target; status is the numeric code set by the data store.
 */
public class VtXsigoSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	private String m_HAMode;
	private String m_Version;
	private String m_SerialNumber;
	private int m_Status; // 1 for UP, 2 for DOWN, 3 == BLACKOUT, 4 ==
							// AGENT DOWN, 5 == Unknown

	public void setHAMode(String m_HAMode) {
		this.m_HAMode = m_HAMode;
	}

	/**
	 * Getter method for HAMode
	 * 
	 * @return m_HAMode
	 */
	public String getHAMode() {
		return m_HAMode;
	}

	public void setVersion(String m_Version) {
		this.m_Version = m_Version;
	}

	/**
	 * Getter method for Version
	 * 
	 * @return m_Version
	 */
	public String getVersion() {
		return m_Version;
	}

	public void setSerialNumber(String m_SerialNumber) {
		this.m_SerialNumber = m_SerialNumber;
	}

	/**
	 * Getter method for SerialNumber
	 * 
	 * @return m_SerialNumber
	 */
	public String getSerialNumber() {
		return m_SerialNumber;
	}

	/**
	 * Expected to be a value from 1 to 5 as listed on the field; nothing here checks it.
	 */
	public void setStatus(int m_Status) {
		this.m_Status = m_Status;
	}

	/**
	 * Getter method for Status
	 * 
	 * @return m_Status
	 */
	public int getStatus() {
		return m_Status;
	}
}
