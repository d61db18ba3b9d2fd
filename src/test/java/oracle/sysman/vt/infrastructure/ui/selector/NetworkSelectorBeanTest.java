package oracle.sysman.vt.infrastructure.ui.selector;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.junit.After;
import org.junit.Test;

/** The network selector. */
public class NetworkSelectorBeanTest
{
    @After
    public void clear()
    {
        EMOVMIntegrationContext.removeContext();
    }

    @Test
    public void aSearchWithNoNetworksListsNone()
    {
        NetworkSelectorMessageBean message = new NetworkSelectorMessageBean();
        message.setDeployedTarget("vm1");
        message.setNetworks(new ArrayList<Network>());
        message.setNetworkName("net1");
        NetworkSelectorBean bean = new NetworkSelectorBean();
        bean.setMessageBean(message);
        bean.initializeData();
        bean.setQueryString("net1");
        assertEquals(0, bean.getNetworksList().size());
    }
}
