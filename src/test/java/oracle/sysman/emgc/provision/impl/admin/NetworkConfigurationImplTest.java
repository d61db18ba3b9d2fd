package oracle.sysman.emgc.provision.impl.admin;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import oracle.sysman.emgc.provision.impl.admin.dao.NetworkConfigurationDTO;

import org.junit.Test;

public class NetworkConfigurationImplTest {

    @Test
    public void aNetworkConfigurationAnswersItsValuesByTheirNames() throws Exception {
        NetworkConfigurationImpl config = new NetworkConfigurationImpl(new NetworkConfigurationDTO("G1", new Date(0),
            "lab-net", "lab.example", "255.255.255.0", new String[] { "10.0.0.1", "10.0.0.2" }, new String[] { "10.0.0.53" }),
            null, 0, 0, null);

        assertEquals("lab-net", config.getValue(AdminImplRsrc.VAL_NET_CONFIG_NAME.toString(), null));
        assertEquals("255.255.255.0", config.getValue(AdminImplRsrc.VAL_NET_CONFIG_SUBNET_MASK.toString(), null));
        assertEquals("10.0.0.1;10.0.0.2", config.getValue(AdminImplRsrc.VAL_NET_CONFIG_GATEWAY_ADDRS.toString(), null));
    }

    @Test
    public void aNetworkConfigurationWithoutDnsServersAnswersAnEmptyList() throws Exception {
        // The DAO hands over a null array for an empty address list.
        NetworkConfigurationImpl config = new NetworkConfigurationImpl(new NetworkConfigurationDTO("G2", new Date(0),
            "lab-net", "lab.example", "255.255.255.0", new String[] { "10.0.0.1" }, null),
            null, 0, 0, null);

        assertEquals("", config.getValue(AdminImplRsrc.VAL_NET_CONFIG_DNS_ADDRS.toString(), null));
    }
}
