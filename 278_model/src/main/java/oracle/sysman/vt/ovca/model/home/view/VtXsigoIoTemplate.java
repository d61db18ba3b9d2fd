package oracle.sysman.vt.ovca.model.home.view;

import java.io.Serializable;

/**
 * One I/O template row; the counts are 0 when the column was NULL.
 */
public class VtXsigoIoTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private String m_Description;
	private String m_Name;
	private int m_vHBAs;
	private int m_vNICs;

	public void setDescription(String m_Description) {
		this.m_Description = m_Description;
	}

	/**
	 * Getter method for Description
	 * 
	 * @return m_Description
	 */
	public String getDescription() {
		return m_Description;
	}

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
