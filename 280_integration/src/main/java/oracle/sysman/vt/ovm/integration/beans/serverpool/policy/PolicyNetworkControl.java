package oracle.sysman.vt.ovm.integration.beans.serverpool.policy;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.network.VirtualNetwork;

/**
 * One network entry in a policy: the network, whether it is enabled, and its threshold.
 */
public class PolicyNetworkControl extends OVMBean {

	private static final long serialVersionUID = -2321530414403673225L;
	
	private VirtualNetwork m_oNetwork;
	private boolean m_bEnabled;
	private int m_iThreshold;
	
	/**
	 * A new entry starts disabled with threshold 0, matching the Java field defaults.
	 */
	public PolicyNetworkControl() {
		m_bEnabled = false;
		m_iThreshold = 0;
	}
	
	/**
	 * Set network
	 */	
	public void setNetwork(VirtualNetwork network) {
		m_oNetwork = network;
	}

	/**
	 * Get network
	 */	
	public VirtualNetwork getNetwork() {
		return m_oNetwork;
	}

	/**
	 * Set network as enabled
	 */	
	public void setEnabled(boolean isEnabled) {
		m_bEnabled = isEnabled;
	}

	/**
	 * Check if network is enabled
	 */	
	public boolean isEnabled() {
		return m_bEnabled;
	}

	/**
	 * Set the Network threshold
	 */	
	public void setThreshold(int threshold) {
		m_iThreshold = threshold;
	}

	/**
	 * Get the network threshold
	 */	
	public int getThreshold() {
		return m_iThreshold;
	}

}
