/*
 * Holds the services shown in a service drill-down, together with view flags: whether the outage
 * is unplanned, whether outage controls are shown, and whether the view was opened from a pie, a
 * bar or a table.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.util.List;

public class DrillDownServiceData
{
    /**
     * Set only by the constructor. The list reference is returned as is, so changes made by
     * callers are visible to every holder.
     */
    private List<ServiceData> drillDownServices;
    private boolean unplannedOutage;
    private boolean showOutageControls;
    /**
     * The three origin flags start false and are independent; nothing here stops more than one
     * from being set.
     */
    private boolean fromDCPie = false;
    private boolean fromDCBar = false;
    private boolean fromTable = false;
    
    public DrillDownServiceData(List<ServiceData> drillDownServices)
    {
        this.drillDownServices = drillDownServices;
    }

    public List<ServiceData> getDrillDownServices()
    {
        
        return drillDownServices;
    }

    public void setUnplannedOutage(boolean unplannedOutage)
    {
        this.unplannedOutage = unplannedOutage;
    }

    public boolean isUnplannedOutage()
    {
        return unplannedOutage;
    }

    public void setShowOutageControls(boolean showOutageControls)
    {
        this.showOutageControls = showOutageControls;
    }

    public boolean isShowOutageControls()
    {
        return showOutageControls;
    }

    public void setFromDCPie(boolean fromDCPie)
    {
        this.fromDCPie = fromDCPie;
    }

    public boolean isFromDCPie()
    {
        return fromDCPie;
    }

    public void setFromDCBar(boolean fromDCBar)
    {
        this.fromDCBar = fromDCBar;
    }

    public boolean isFromDCBar()
    {
        return fromDCBar;
    }

    public void setFromTable(boolean fromTable)
    {
        this.fromTable = fromTable;
    }

    public boolean isFromTable()
    {
        return fromTable;
    }

}
