package oracle.sysman.vi.cloudem.model.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class PaaSTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
    }

    /**
     * The repository answers the tab's service query with the rows given (account, customer, type, name, status code,
     * site, storage, location, account type, GUID) and every other query with no rows.
     */
    private static void repository(final Object[]... serviceRows)
    {
        repositoryAnswering("srvcnames.entity_guid", serviceRows);
    }

    /**
     * The repository answers the query holding the given text with the rows given (by column, from 1) and every other
     * query with no rows.
     */
    static void repositoryAnswering(final String query, final Object[]... queryRows)
    {
        final ClassLoader loader = PaaSTest.class.getClassLoader();
        final Connection conn = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] { Connection.class },
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { PreparedStatement.class },
                (q, n, b) -> {
                    final Object[][] rows = ((String) a[0]).contains(query) ? queryRows : new Object[0][];
                    final int[] row = { -1 };
                    return !"executeQuery".equals(n.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { ResultSet.class },
                        (r, o, c) -> "next".equals(o.getName()) ? (Object) (++row[0] < rows.length)
                            : "getInt".equals(o.getName()) ? rows[row[0]][(Integer) c[0] - 1]
                            : "getString".equals(o.getName()) ? rows[row[0]][(Integer) c[0] - 1] : null);
                }));
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
    }

    /** One service up and one down give the services tab an Up and a Down count. */
    @Test
    public void theServiceCountsOfTheTabAreKept()
    {
        repository(new Object[] { "acct1", "cust1", "oracle_cloud_jcs", "svc1", 1, "site1", null, "a.b.PRODUCTION.r.d", "PRODUCTION", "g1" },
                   new Object[] { "acct1", "cust1", "oracle_cloud_jcs", "svc2", 0, "site1", null, "a.b.PRODUCTION.r.d", "PRODUCTION", "g2" });
        PaaS tab = new PaaS(false, true);
        tab.getDashboard().clearTabData();

        tab.fetchServiceData("'oracle_cloud_jcs'");

        assertEquals(2, tab.getTargetCounts().size());
    }

    /** When the repository query fails, the drill-down lists no services. */
    @Test
    public void aFailedQueryGivesAnEmptyDrillDown()
    {
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> { if ("prepareStatement".equals(m.getName())) { throw new SQLException("unavailable"); } return null; });
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        PaaS tab = new PaaS(false, true);
        tab.getDashboard().clearTabData();

        DrillDownServiceData drillDown = tab.getServiceDrillDownData(Tab.TargetStatus.UP.getDisplayName(), "'oracle_cloud_jcs'");

        assertTrue(drillDown.getDrillDownServices().isEmpty());
    }

    /** With paid accounts selected, a service whose site has no location is left out of the drill-down, as it is of the count. */
    @Test
    public void theDrillDownLeavesOutServicesOfNoSelectedAccountType()
    {
        repository(new Object[] { "acct1", "cust1", "oracle_cloud_jcs", "svc1", 1, "site1", null, "a.b.PRODUCTION.r.d", "PRODUCTION", "g1" },
                   new Object[] { "acct2", "cust2", "oracle_cloud_jcs", "svc2", 1, "site2", null, null, null, "g2" });
        PaaS tab = new PaaS(false, true);
        tab.getDashboard().clearTabData();
        tab.getDashboard().setSelectedAccounts(Arrays.asList(Tab.AccountType.PAID.ordinal()));

        DrillDownServiceData drillDown = tab.getServiceDrillDownData(Tab.TargetStatus.UP.getDisplayName(), "'oracle_cloud_jcs'");

        assertEquals(1, drillDown.getDrillDownServices().size());
        assertEquals("svc1", drillDown.getDrillDownServices().get(0).getServiceName());
    }
}
