package oracle.sysman.vt.ovm.integration.beans.serverpool.policy;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.network.VirtualNetwork;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

/**
 * Holds a server pool policy setting: a mode, a CPU switch and threshold, a period, and the
 * servers and per-network controls it covers.
 */
public class EMPolicyControl extends OVMBean {

	private static final long serialVersionUID = -4895187748749528777L;
	
	private PolicyMode m_oMode;
	private boolean m_bCPUEnabled;
	private int m_iCPUThreshold;
	private int m_iPeriod;
	private List<EMServer> m_oServers;
	private List<PolicyNetworkControl> m_oNetworks;
	
	/**
	 * OFF, DRS and DPM are the only modes. A new instance starts with a null mode until one of the
	 * setters is called.
	 */
	public enum PolicyMode {
		OFF,
		DRS,
		DPM
	}

	/**
	 * Set the process mode
	 */	
	public void setMode(PolicyMode mode) {
		m_oMode = mode;
	}

	/**
	 * Get the process mode
	 */	
	public PolicyMode getMode() {
		return m_oMode;
	}

	/**
	 * The three setModeTo methods are shorthands for setMode with a fixed value.
	 */
	public void setModeToOFF() {
		setMode(PolicyMode.OFF);
	}

	public void setModeToDRS() {
		setMode(PolicyMode.DRS);
	}

	public void setModeToDPM() {
		setMode(PolicyMode.DPM);
	}

	/**
	 * Set the list of Servers
	 */	
	public void setServers(List<EMServer> servers) {
		m_oServers = servers;
	}

	/**
	 * Get the list of Servers
	 */	
	public List<EMServer> getServers() {
		return m_oServers;
	}

	/**
	 * Set the list of Networks
	 */	
	public void setNetworks(List<PolicyNetworkControl> networks) {
		m_oNetworks = networks;
	}

	/**
	 * Get the list of Networks
	 */	
	public List<PolicyNetworkControl> getNetworks() {
		return m_oNetworks;
	}

	/**
	 * add network Info
	 */        
	public PolicyNetworkControl addNetworkToPolicyNetworkControl(VirtualNetwork network) {
		PolicyNetworkControl pnc = null;
		
		if (network != null) {
			pnc = new PolicyNetworkControl();
			pnc.setNetwork(network);
			
			if (m_oNetworks == null) {
				m_oNetworks = new ArrayList<PolicyNetworkControl>();
			}
			
			m_oNetworks.add(pnc);
		}
		
		return pnc;
	}

	/**
	 * remove network Info, matched by network name
	 */
	public void removeNetworkFromPolicyNetworkControl(VirtualNetwork network) {
        // Matches by network name only, and removes just the first match. Entries with no network
        // or a null name are skipped. A null name on the argument never matches.
        if (network != null && m_oNetworks != null) {
        	boolean isFound = false;
        	PolicyNetworkControl cur = null;
        	
        	for (PolicyNetworkControl pnc : m_oNetworks) {
        		cur = pnc;
        		if (pnc.getNetwork() != null &&
        				pnc.getNetwork().getNetworkName() != null &&
        				pnc.getNetwork().getNetworkName().equals(network.getNetworkName())) {
        			isFound = true;
        			
        			break;
        		}
        	}
        	
        	// cur holds the last element visited, so it is only the match when isFound is set.
        	if(isFound) {
        		m_oNetworks.remove(cur);
        	}
        }
    }

	/**
	 * Set CPU Enabled
	 */	
	public void setCPUEnabled(boolean isCPUEnabled) {
		m_bCPUEnabled = isCPUEnabled;
	}

	/**
	 * Check if CPU is enabled
	 */	
	public boolean isCPUEnabled() {
		return m_bCPUEnabled;
	}

	/**
	 * Set the CPU Threshold
	 */	
	public void setCPUThreshold(int cpuThreshold) {
		m_iCPUThreshold = cpuThreshold;
	}

	/**
	 * Get the CPU Threshold
	 */	
	public int getCPUThreshold() {
		return m_iCPUThreshold;
	}

	/**
	 * Set the process Period
	 */	
	public void setPeriod(int period) {
		m_iPeriod = period;
	}

	/**
	 * Get the process Period
	 */	
	public int getPeriod() {
		return m_iPeriod;
	}

}
