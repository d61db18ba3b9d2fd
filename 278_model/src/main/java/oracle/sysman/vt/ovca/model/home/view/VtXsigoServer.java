package oracle.sysman.vt.ovca.model.home.view;

import java.io.Serializable;

/**
 * One server row with its host OS, I/O profile and virtual adapter counts; the counts are 0 when
 * the column was NULL.
 */
public class VtXsigoServer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String m_Name;
	private String m_IoProfileName;
	private String m_HostOs;
	private int m_vHBAs;
	private int m_vNICs;

	public void setName(String m_Name) {
		this.m_Name = m_Name;
	}

	/**
	 * Getter method for Name
	 * 
	 * @return m_Name
	 */
	public String getName() {
		return m_Name;
	}

	public void setIoProfileName(String m_IoProfileName) {
		this.m_IoProfileName = m_IoProfileName;
	}

	/**
	 * Getter method for IoProfileName
	 * 
	 * @return m_IoProfileName
	 */
	public String getIoProfileName() {
		return m_IoProfileName;
	}

	public void setHostOs(String m_HostOs) {
		this.m_HostOs = m_HostOs;
	}

	/**
	 * Getter method for HostOs
	 * 
	 * @return m_HostOs
	 */
	public String getHostOs() {
		return m_HostOs;
	}

	public void setvHBAs(int m_vHBAs) {
		this.m_vHBAs = m_vHBAs;
	}

	/**
	 * Getter method for vHBAs
	 * 
	 * @return m_vHBAs
	 */
	public int getvHBAs() {
		return m_vHBAs;
	}

	public void setvNICs(int m_vNICs) {
		this.m_vNICs = m_vNICs;
	}

	/**
	 * Getter method for vNICs
	 * 
	 * @return m_vNICs
	 */
	public int getvNICs() {
		return m_vNICs;
	}
}
