/*
 * Adapts the bean-side PolicyNetworkControl to the API interface of the same simple name, which is
 * why the bean type is written fully qualified throughout. It carries a network, an enabled flag
 * and a threshold. Networks are converted through InfrastructureUtil on the way in and wrapped in
 * a NetworkImpl on the way out.
 */
package oracle.sysman.vt.service.infrastructure.serverpool.impl;

import java.io.Serializable;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.network.impl.NetworkImpl;

public class PolicyNetworkControlImpl implements PolicyNetworkControl, Serializable {

    private oracle.sysman.vt.ovm.integration.beans.serverpool.policy.PolicyNetworkControl m_oEMPolicyNetworkControl;

    public PolicyNetworkControlImpl() {
        initializeInternalObject(null);
    }

    public PolicyNetworkControlImpl(oracle.sysman.vt.ovm.integration.beans.serverpool.policy.PolicyNetworkControl emPolicyNetworkControl) {
        initializeInternalObject (emPolicyNetworkControl);
    }

    /**
     * A null argument yields a fresh empty bean, so both constructors leave a non-null bean
     * behind.
     */
    private void initializeInternalObject( oracle.sysman.vt.ovm.integration.beans.serverpool.policy.PolicyNetworkControl emPolicyNetworkControl ) {
        if (emPolicyNetworkControl == null) {
            m_oEMPolicyNetworkControl = new oracle.sysman.vt.ovm.integration.beans.serverpool.policy.PolicyNetworkControl();            
        } else {
            m_oEMPolicyNetworkControl = emPolicyNetworkControl;
        }
    }

    public void setNetwork(Network network) {
        if (m_oEMPolicyNetworkControl != null) {
           m_oEMPolicyNetworkControl.setNetwork(InfrastructureUtil.getVirtualNetwork(network));
        }
    }

    /**
     * A new NetworkImpl wrapper is created on each call, so two calls return distinct wrapper
     * objects around the bean's network.
     */
    public Network getNetwork() {
        if (m_oEMPolicyNetworkControl != null) {
           return new NetworkImpl(m_oEMPolicyNetworkControl.getNetwork());
        }
    
        return null;
    }

    public void setEnabled(boolean isEnabled) {
        if (m_oEMPolicyNetworkControl != null) {
            m_oEMPolicyNetworkControl.setEnabled(isEnabled);
        }
    }

    public boolean isEnabled() {
        if (m_oEMPolicyNetworkControl != null) {
           return m_oEMPolicyNetworkControl.isEnabled();
        }
    
        return false;
    }

    public void setThreshold(int threshold) {
        if (m_oEMPolicyNetworkControl != null) {
           m_oEMPolicyNetworkControl.setThreshold(threshold);
        }
    }

    /**
     * Returns -1 when no bean is held, just as isEnabled returns false in that case.
     */
    public int getThreshold() {
        if (m_oEMPolicyNetworkControl != null) {
           return m_oEMPolicyNetworkControl.getThreshold();
        }
    
        return -1;
    }
}
