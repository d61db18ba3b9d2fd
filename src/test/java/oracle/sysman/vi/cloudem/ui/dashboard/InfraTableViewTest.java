package oracle.sysman.vi.cloudem.ui.dashboard;

import static org.junit.Assert.assertEquals;

import javax.faces.component.UIInput;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.model.NumberRange;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownInfraData;
import oracle.sysman.vi.cloudem.model.dashboard.Infrastructure;

import org.junit.After;
import org.junit.Test;

public class InfraTableViewTest
{
    @After
    public void clear()
    {
        AdfUtil.pageFlowScope().clear();
    }

    /** The color slider shows the drill-down's capacity thresholds, and moving it sets new ones. */
    @Test
    public void colorRangeFollowsTheCapacityThresholds()
    {
        Infrastructure model = new Infrastructure();
        DrillDownInfraData drillDown = new DrillDownInfraData(model);
        drillDown.setCapacityLowerThreshold(30);
        drillDown.setCapacityUpperThreshold(70);
        model.setDrillDown(drillDown);
        AdfUtil.pageFlowScope().put("vi_cem_dashboard_infrastructure", model);
        InfraTableView view = new InfraTableView();

        NumberRange range = view.getColorRange();
        assertEquals(30, range.getMinimum().intValue());
        assertEquals(70, range.getMaximum().intValue());

        view.colorRangeChange(new ValueChangeEvent(new UIInput(), range, new NumberRange(10, 80)));
        assertEquals(10, drillDown.getCapacityLowerThreshold());
        assertEquals(80, drillDown.getCapacityUpperThreshold());
    }
}
