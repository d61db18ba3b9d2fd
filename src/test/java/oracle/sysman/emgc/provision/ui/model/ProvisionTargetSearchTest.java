package oracle.sysman.emgc.provision.ui.model;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;

import org.junit.After;
import org.junit.Test;

public class ProvisionTargetSearchTest {

    @After
    public void tearDown() {
        ProvisioningRequest.setContext(null);
    }

    /** After the search, the page reads the count of all matching targets, not only the page shown. */
    @Test
    public void matchCountIsTheSearchTotal() throws Exception {
        final int[] row = {0};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(),
            new Class<?>[] {ResultSet.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "last": row[0] = 12; return true;
                    case "absolute": row[0] = (Integer) a[0]; return true;
                    case "next": row[0]++; return true;
                    case "isAfterLast": return row[0] > 1;
                    case "getRow": return row[0];
                    case "getString": return "HW_GUID".equals(a[0]) ? "0A1B"
                        : "STATUS".equals(a[0]) ? ProvisionTargetStatusType.INITIAL.getKey().toString()
                        : "PROV_STATUS".equals(a[0]) ? ProvisionStatusType.READY.getKey().toString() : null;
                    default: return m.getReturnType() == boolean.class ? (Object) false : null;
                }
            });
        final Statement st = (Statement) Proxy.newProxyInstance(Statement.class.getClassLoader(),
            new Class<?>[] {Statement.class}, (p, m, a) -> m.getName().equals("executeQuery")
                && ((String) a[0]).startsWith("SELECT HW_GUID, NAME, HOSTNAME, STATUS, PROV_STATUS,") ? rs : null);
        final Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("createStatement") ? st : null);
        ProvisioningRequest.setContext((ProvisionContext) Proxy.newProxyInstance(ProvisionContext.class.getClassLoader(),
            new Class<?>[] {ProvisionContext.class}, (p, m, a) -> m.getName().equals("getRepositoryConnection") ? conn : null));
        ProvisionTargetSearch search = new ProvisionTargetSearch();
        search.selectValue(new RenderingContext(), "tableDataKey");
        assertEquals("12", search.selectValue(new RenderingContext(), "matchCountKey"));
    }
}
