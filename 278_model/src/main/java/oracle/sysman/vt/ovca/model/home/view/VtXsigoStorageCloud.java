package oracle.sysman.vt.ovca.model.home.view;

import java.io.Serializable;

/**
 * One storage cloud row with its port count, 0 when the column was NULL.
 */
public class VtXsigoStorageCloud implements Serializable {

	private static final long serialVersionUID = 1L;

	private String m_Name;
	private int m_Ports;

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

	public void setPorts(int m_Ports) {
		this.m_Ports = m_Ports;
	}

	/**
	 * Getter method for Ports
	 * 
	 * @return m_Ports
	 */
	public int getPorts() {
		return m_Ports;
	}
}
