package oracle.sysman.emgc.provision.impl.admin.dao;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.admin.IPAddressRangeState;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.junit.Test;

/** Saving an IP address range of a network configuration. */
public class IPAddressRangeDatabaseDAOTest {

    @Test
    public void aRangeCountsBothEnds() throws Exception {
        // The insert's bound values are kept; the range is read back from an empty table.
        final Map<Object, Object> inserted = new HashMap<Object, Object>();
        final Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (m2.getName().startsWith("set") && ((String) a[0]).startsWith("insert")) inserted.put(a2[0], a2[1]);
                        return m2.getReturnType() == int.class ? 1 : null;
                    }));
        IPAddressRangeDatabaseDAO dao = new IPAddressRangeDatabaseDAO();
        dao.init((ProvisionContext) Proxy.newProxyInstance(ProvisionContext.class.getClassLoader(), new Class<?>[] {ProvisionContext.class},
            (p, m, a) -> m.getName().equals("getRepositoryConnection") ? conn : null));
        IPAddressRangeState range = new IPAddressRangeState();
        range.setFirstAddress("192.0.2.10");
        range.setLastAddress("192.0.2.11");

        try {
            dao.createIPAddressRange(range, "NET1");
        } catch (Exception e) {
            // reading the new row back finds nothing here
        }

        assertEquals(2L, inserted.get(3));
    }
}
