package oracle.sysman.vi.cloudem.model.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;

import org.junit.After;
import org.junit.Test;

public class AnalyticsRsrcModelTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
        AdfUtil.pageFlowScope().clear();
    }

    /**
     * With all targets shown, a paid account's service on site1 (of IaaS model model1) with storage server zfs1: the
     * site and its storage server are both counted and both listed as targets.
     */
    @Test
    public void theStorageServerOfAListedSiteIsCountedAndListed()
    {
        final Object[][] accounts = {
            { "acct1", "cust1", "PRODUCTION", "svc1", "oracle_cloud_jcs", 1, "site1", 1, "zfs1", 1, "g1", "model1" } };
        PaaSTest.repositoryAnswering("mem.aggregate_target_name", accounts);
        Dashboard dashboard = new Dashboard(false);
        dashboard.setUnplannedOutage(false);
        AdfUtil.pageFlowScope().put("cem_dashboard", dashboard);
        AnalyticsCustomers customers = new AnalyticsCustomers();
        AdfUtil.pageFlowScope().put("analyticServiceModel", new AnalyticServiceModel());
        AdfUtil.pageFlowScope().put("analyticsCustomers", customers);
        customers.fetchData();
        AnalyticsRsrcModel resources = customers.getRsrcModel();

        assertEquals(2, resources.getAnalyticInfraCount());
        Set<String> targets = new HashSet<String>();
        for (InfraTargetBean target : resources.getInfraTargetBeanList()) {
            targets.add(target.getTargetName());
        }
        assertTrue(targets.toString(), targets.contains("zfs1"));
    }
}
