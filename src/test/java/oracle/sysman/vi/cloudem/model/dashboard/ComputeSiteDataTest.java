package oracle.sysman.vi.cloudem.model.dashboard;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;

import org.junit.After;
import org.junit.Test;

public class ComputeSiteDataTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
        AdfUtil.pageFlowScope().clear();
    }

    /**
     * Two sites of region us, one in data center us2 and one in a data center with a code of its own, make one region
     * on the map, labelled with the region's display name.
     */
    @Test
    public void sitesOfOneRegionMakeOneLabelledRegion() throws Exception
    {
        final Object[][] sites = {
            { "model1", "generic_system", 1, "a.b.PRODUCTION.us.us2", "site1", null, "g1" },
            { "model2", "generic_system", 1, "a.b.PRODUCTION.us.zz9", "site2", null, "g2" } };
        final ClassLoader loader = getClass().getClassLoader();
        final Connection conn = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] { Connection.class },
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { PreparedStatement.class },
                (q, n, b) -> {
                    final Object[][] rows = ((String) a[0]).contains("IaaS-Root-Model") ? sites : new Object[0][];
                    final int[] row = { -1 };
                    return !"executeQuery".equals(n.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] { ResultSet.class },
                        (r, o, c) -> "next".equals(o.getName()) ? (Object) (++row[0] < rows.length)
                            : "getInt".equals(o.getName()) ? rows[row[0]][(Integer) c[0] - 1]
                            : "getString".equals(o.getName()) ? rows[row[0]][(Integer) c[0] - 1] : null);
                }));
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        AdfUtil.pageFlowScope().put("cem_dashboard", new Dashboard(false));
        AdfUtil.pageFlowScope().put("cem_dashboard_infra_table", new DrillDownInfraData(new Infrastructure()));
        ComputeSiteData data = new ComputeSiteData();

        data.fetchData();

        assertEquals(1, data.getRegionmiList().size());
        assertEquals("USA and Canada [us]", data.getRegionmiList().get(0).getDisplayName());
    }
}
