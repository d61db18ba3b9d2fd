package oracle.sysman.emgc.provision.impl.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import oracle.sysman.emgc.provision.admin.IPAddressRange;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.admin.dao.IPAddressRangeDTO;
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

    @Test
    public void aNetworkConfigurationWhoseOnlyAddressCannotBeReservedReportsNoFreeAddress() throws Exception {
        // The repository has no reservations yet and refuses the insert of the one address.
        final ResultSet empty = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        final Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (m2.getName().equals("executeUpdate")) throw new SQLException("unique constraint violated");
                        return m2.getName().equals("executeQuery") ? empty : null;
                    }));
        AdminMgrImpl manager = new AdminMgrImpl();
        manager.setProvisionContext((ProvisionContext) Proxy.newProxyInstance(ProvisionContext.class.getClassLoader(), new Class<?>[] {ProvisionContext.class},
            (p, m, a) -> m.getName().equals("getRepositoryConnection") ? conn : null));
        NetworkConfigurationDTO dto = new NetworkConfigurationDTO("0A01", new Date(0), "lab-net", "lab.example", "255.255.255.0",
            new String[] { "10.0.0.1" }, new String[] { "10.0.0.53" });
        IPAddressRange range = new IPAddressRangeImpl(new IPAddressRangeDTO("0A02", new Date(0), "192.0.2.10", "192.0.2.10", 1,
            "node{0}", 0, "ready", "0A01"), manager);
        NetworkConfigurationImpl config = new NetworkConfigurationImpl(dto, new IPAddressRange[] { range }, 1, 1, manager);

        try {
            config.getValue(AdminImplRsrc.VAL_NET_CONFIG_ALL.toString(), range.getUrn());
            fail("no address was free");
        } catch (ValueGeneratorException e) {
            // expected
        }
    }
}
