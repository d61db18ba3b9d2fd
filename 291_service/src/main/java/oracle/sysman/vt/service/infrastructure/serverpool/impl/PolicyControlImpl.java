/*
 * Adapts an EMPolicyControl bean to the PolicyControl interface and translates between API types
 * and bean types on each call. Policy modes are mapped between two enums by constant name, servers
 * are wrapped as ServerImpl objects, and networks are converted through InfrastructureUtil.
 * addNetworkToPolicyControl first looks for the network among the policy's existing entries and
 * adds a new entry only when none is found. Both constructors go through initializeInternalObject,
 * which always leaves a non-null bean in place.
 */
package oracle.sysman.vt.service.infrastructure.serverpool.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.serverpool.policy.EMPolicyControl;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.server.impl.ServerImpl;

public class PolicyControlImpl implements PolicyControl, Serializable {

    /**
     * Set by initializeInternalObject; when it is absent, the accessors fall back to null, false
     * or -1.
     */
    private EMPolicyControl m_oEMPolicyControl = null;

    public PolicyControlImpl() {
        initializeInternalObject(null);
    }
    
    public PolicyControlImpl(EMPolicyControl emPolicyControl) {
        initializeInternalObject(emPolicyControl);
    }
    
    /**
     * A null argument yields a fresh empty bean, so the no-argument constructor and a null bean
     * from the caller end up in the same state.
     */
    private void initializeInternalObject( EMPolicyControl emPolicyControl ) {
        if (emPolicyControl == null) {
            m_oEMPolicyControl = new EMPolicyControl();        
        }
        else {
            m_oEMPolicyControl = emPolicyControl;
        }
    }

    /**
     * The conversion relies on both enums sharing constant names, and Enum.valueOf throws
     * IllegalArgumentException for a name the bean enum lacks. A null mode is ignored and the
     * current mode is kept.
     */
    public void setMode(PolicyMode policyMode) {
        if ((policyMode != null)) {
            m_oEMPolicyControl.setMode(EMPolicyControl.PolicyMode.valueOf(policyMode.toString ()));
        }    
    }

    /**
     * Maps the mode back by constant name, in the same way as setMode.
     */
    public PolicyMode getMode() {
        if (m_oEMPolicyControl != null) {
            return PolicyMode.valueOf(m_oEMPolicyControl.getMode().toString());
        }
        
        return null;        
    }

    public void setServers(List< Server > servers) {
        if (m_oEMPolicyControl != null) {
            m_oEMPolicyControl.setServers(InfrastructureUtil.getEMServers(servers));
        }
    }

    /**
     * A null server list on the bean yields null rather than an empty list. Otherwise each
     * EMServer is wrapped in a new ServerImpl, and the list is built afresh on every call.
     */
    public List< Server > getServers() {
        if ((m_oEMPolicyControl != null) && (m_oEMPolicyControl.getServers() != null)) {
            List<Server> servers = new ArrayList<Server>();
            for (EMServer emServer : m_oEMPolicyControl.getServers()) {
                servers.add(new ServerImpl(emServer));
            }
            
            return servers; 
        }
        
        return null;
    }

    public void setNetworks(List< PolicyNetworkControl > policyNetworkControls) {
        if (m_oEMPolicyControl != null) {
            m_oEMPolicyControl.setNetworks(InfrastructureUtil.getEMPolicyNetworkControls(policyNetworkControls));
        }
    }

    public List< PolicyNetworkControl > getNetworks() {
        if (m_oEMPolicyControl != null) {
            return InfrastructureUtil.getPolicyNetworkControls(m_oEMPolicyControl.getNetworks());
        }
    
        return null;
    }

    /**
     * Returns null for a null network. If InfrastructureUtil.isNetworkInPolicy finds an existing
     * entry for the network, that entry is wrapped and returned and nothing is added, so a network
     * found this way is not added a second time.
     */
    public PolicyNetworkControl addNetworkToPolicyControl(Network network) {
        PolicyNetworkControl pnc = null;
        
        if (m_oEMPolicyControl == null || network == null) {
            return null;
        }
        
        boolean isFound = false;
        // When the bean has no network list, the lookup is skipped and the network is added
        // directly.
        if (m_oEMPolicyControl.getNetworks () != null) {
            oracle.sysman.vt.ovm.integration.beans.serverpool.policy.PolicyNetworkControl emPolicyNetworkControl = InfrastructureUtil.isNetworkInPolicy(m_oEMPolicyControl.getNetworks(), network);

            if (emPolicyNetworkControl != null) {
                isFound = true;
                pnc = InfrastructureUtil.getPolicyNetworkControl(emPolicyNetworkControl);
            }
        }
        
        if (!isFound) {
            // The bean creates the new entry from the converted virtual network and returns it,
            // and that returned entry is what gets wrapped for the caller.
            pnc = InfrastructureUtil.getPolicyNetworkControl (m_oEMPolicyControl.addNetworkToPolicyNetworkControl(InfrastructureUtil.getVirtualNetwork(network)));
        }
        
        return pnc ;
    }

    public void removeNetworkFromPolicyControl(Network network) {
        if (m_oEMPolicyControl != null && network != null) {
            m_oEMPolicyControl.removeNetworkFromPolicyNetworkControl(InfrastructureUtil.getVirtualNetwork(network));
        }
    }

    public void setCPUEnabled(boolean isEnabled) {
        if (m_oEMPolicyControl != null) {
            m_oEMPolicyControl.setCPUEnabled(isEnabled);
        }
    }

    public boolean isCPUEnabled() {
        if (m_oEMPolicyControl != null) {
            return m_oEMPolicyControl.isCPUEnabled();
        }
        
        return false;
    }

    public void setCPUThreshold(int threshold) {
        if (m_oEMPolicyControl != null) {
            m_oEMPolicyControl.setCPUThreshold(threshold);
        }
    }

    /**
     * Returns -1 when no bean is held; getPeriod does the same.
     */
    public int getCPUThreshold() {
        if (m_oEMPolicyControl != null) {
            return m_oEMPolicyControl.getCPUThreshold();
        }
        
        return -1;
    }

    public void setPeriod(int period) {
        if (m_oEMPolicyControl != null) {
            m_oEMPolicyControl.setPeriod(period);
        }
    }

    public int getPeriod() {
        if (m_oEMPolicyControl != null) {
            return m_oEMPolicyControl.getPeriod();
        }
        
        return -1;
    }

}
