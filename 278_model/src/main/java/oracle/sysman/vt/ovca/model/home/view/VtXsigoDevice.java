/*
 * Holds one device row read by getDevicesInfo and maps its state text to status icon data from
 * VTTargetStatusWrapper. The five fields are plain strings with no validation, and only the two
 * icon methods derive anything from them.
 */
package oracle.sysman.vt.ovca.model.home.view;

import java.io.Serializable;

import oracle.sysman.vt.central.model.region.view.VTTargetStatusWrapper;

public class VtXsigoDevice implements Serializable {

	private static final long serialVersionUID = 1L;

	private String m_HostName;
	private String m_IPAddress;
	private String m_Model;
	private String m_SoftwareVersion;
	private String m_State;

	public void setHostName(String m_HostName) {
		this.m_HostName = m_HostName;
	}

	/**
	 * Getter method for HostName
	 * 
	 * @return m_HostName
	 */
	public String getHostName() {
		return m_HostName;
	}

	public void setIPAddress(String m_IPAddress) {
		this.m_IPAddress = m_IPAddress;
	}

	/**
	 * Getter method for IPAddress
	 * 
	 * @return m_IPAddress
	 */
	public String getIPAddress() {
		return m_IPAddress;
	}

	public void setModel(String m_Model) {
		this.m_Model = m_Model;
	}

	/**
	 * Getter method for Model
	 * 
	 * @return m_Model
	 */
	public String getModel() {
		return m_Model;
	}

	public void setSoftwareVersion(String m_SoftwareVersion) {
		this.m_SoftwareVersion = m_SoftwareVersion;
	}

	/**
	 * Getter method for SoftwareVersion
	 * 
	 * @return m_SoftwareVersion
	 */
	public String getSoftwareVersion() {
		return m_SoftwareVersion;
	}
	
	public void setState(String m_State) {
		this.m_State = m_State;
	}

	/**
	 * Getter method for State
	 * 
	 * @return m_State
	 */
	public String getState() {
		return m_State;
	}
	

	/**
	 * Matches m_State case-insensitively: "UP" or "up" picks the up icon, "Down" picks the down
	 * icon, and any other text, such as "degraded", picks the unknown icon. setState must have
	 * been given a non-null value first, because the comparison is called on m_State.
	 */
	public String getStateIconPath(){
		
		String path = "";
		
		if (m_State.equalsIgnoreCase("up"))
		{
			path = VTTargetStatusWrapper.WRAPPED_STATUS_UP.getIconPath();
		}
		else if (m_State.equalsIgnoreCase("down"))
		{
			path = VTTargetStatusWrapper.WRAPPED_STATUS_DOWN.getIconPath();
		}
		else
		{
			path = VTTargetStatusWrapper.WRAPPED_STATUS_UNKNOWN.getIconPath();
			
		}
		
		return path;
	}
	
	/**
	 * Uses the same three-way choice as getStateIconPath but returns the description, so the icon
	 * and its text agree for any given state.
	 */
	public String getStateIconDesc(){
		
		String path = "";
		
		if (m_State.equalsIgnoreCase("up"))
		{
			path = VTTargetStatusWrapper.WRAPPED_STATUS_UP.getDesc();
		}
		else if (m_State.equalsIgnoreCase("down"))
		{
			path = VTTargetStatusWrapper.WRAPPED_STATUS_DOWN.getDesc();
		}
		else
		{
			path = VTTargetStatusWrapper.WRAPPED_STATUS_UNKNOWN.getDesc();
			
		}
		
		return path;
	}

}
