package oracle.sysman.vi.cloudem.ui.dashboard;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownInfraData;
import oracle.sysman.vi.cloudem.model.dashboard.Infrastructure;
import oracle.sysman.vi.cloudem.pojo.InfraTargetCapacity;

import org.junit.After;
import org.junit.Test;

public class InfraTableViewTest
{
    @After
    public void clear()
    {
        AdfUtil.pageFlowScope().clear();
    }

    /** A drill-down from the data-center status pie shows the infrastructure table filtered on the status clicked. */
    @Test
    public void statusPieDrillDownFiltersTheTableOnItsStatus()
    {
        Infrastructure model = new Infrastructure();
        DrillDownInfraData drillDown = new DrillDownInfraData(model);
        drillDown.setFromDCPie(true);
        drillDown.setFilter("Down");
        drillDown.getInfraTargets().add(new InfraTargetCapacity("h1", "host", null, "dc1", "Up"));
        drillDown.getInfraTargets().add(new InfraTargetCapacity("h2", "host", null, "dc1", "Down"));
        model.setDrillDown(drillDown);
        AdfUtil.pageFlowScope().put("vi_cem_dashboard_infrastructure", model);
        InfraTableView view = new InfraTableView();

        view.getQueryDescriptor();

        assertEquals(1, view.getInfraTargetCapacities().size());
        assertEquals("h2", view.getInfraTargetCapacities().get(0).getTargetName());
    }
}
