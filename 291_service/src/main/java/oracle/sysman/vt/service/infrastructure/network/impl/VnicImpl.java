/*
 * Read-only view of an EMVnic bean for the Vnic API, plus a separate Network reference that only
 * setNetwork fills.
 */
package oracle.sysman.vt.service.infrastructure.network.impl;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnic;
import oracle.sysman.vt.ovm.integration.beans.network.EMVnic;

public class VnicImpl implements Vnic
{
    /**
     * Not derived from the bean. getNetworkName reads the bean, so it may differ from this
     * network's name.
     */
    private Network network;
    private EMVnic emvnic;
    /**
     * Leaves the bean null, so the getters need setEmvnic to be called first.
     */
    public VnicImpl()
    {
        
    }

    public VnicImpl(EMVnic vnic)
    {
        emvnic = vnic;
    }

    public String getMacAddress()
    {
        return this.emvnic.getMacAddress();
    }

    public String getNetworkName()
    {
        return emvnic.getNetworkName();
    }

    public String getGvmName()
    {
        return emvnic.getGvmName();
    }

    public Network getNetwork()
    {
        return this.network;
    }

    public void setNetwork(Network network)
    {
        this.network = network;
    }


    public void setEmvnic(EMVnic emvnic)
    {
        this.emvnic = emvnic;
    }


    public EMVnic getEmvnic()
    {
        return emvnic;
    }
}
