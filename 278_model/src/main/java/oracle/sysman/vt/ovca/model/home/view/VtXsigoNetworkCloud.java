package oracle.sysman.vt.ovca.model.home.view;

import java.io.Serializable;

/**
 * One network cloud row with its LAG and port counts; both are 0 when the column was NULL.
 */
public class VtXsigoNetworkCloud implements Serializable {

	private static final long serialVersionUID = 1L;

	private String m_Name;
	private int m_Lags;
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

	public void setLags(int m_Lags) {
		this.m_Lags = m_Lags;
	}

	/**
	 * Getter method for Lags
	 * 
	 * @return m_Lags
	 */
	public int getLags() {
		return m_Lags;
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
