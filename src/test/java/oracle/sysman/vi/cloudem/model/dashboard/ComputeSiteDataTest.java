package oracle.sysman.vi.cloudem.model.dashboard;

import static org.junit.Assert.assertEquals;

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
        PaaSTest.repositoryAnswering("IaaS-Root-Model", sites);
        AdfUtil.pageFlowScope().put("cem_dashboard", new Dashboard(false));
        AdfUtil.pageFlowScope().put("cem_dashboard_infra_table", new DrillDownInfraData(new Infrastructure()));
        ComputeSiteData data = new ComputeSiteData();

        data.fetchData();

        assertEquals(1, data.getRegionmiList().size());
        assertEquals("USA and Canada [us]", data.getRegionmiList().get(0).getDisplayName());
    }
}
