/*
 * Mutable holder for one SLO's chart row: its name, type, service level, severity, index,
 * state-change list, state attributes and chart panel. Every setter stores the reference it
 * receives and every getter returns that same reference, so lists and panels are shared with the
 * caller, not copied. The state-change list is read through getSloStateChanges but written through
 * setStateChanges, and the attributes likewise pair getSloStateAttributes with setStateAttrs.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.sla.data;

import java.util.List;

import oracle.sysman.emSDK.model.corrChart.StateAttributes;
import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.emSDK.view.corrChart.UIChartPanel;

public class SloData
{
    public SloData()
    {
    }

    public List<StateChange> getSloStateChanges()
    {
        return m_stateChanges;
    }

    public StateAttributes getSloStateAttributes()
    {
        return m_stateAttrs;
    }

    public String getSloName()
    {
        return m_sloName;
    }

    public String getSloType()
    {
        return m_sloType;
    }

    public void setSloName(String m_sloName)
    {
        this.m_sloName = m_sloName;
    }

    public void setSloType(String m_sloType)
    {
        this.m_sloType = m_sloType;
    }

    public void setStateChanges(List<StateChange> m_stateChanges)
    {
        this.m_stateChanges = m_stateChanges;
    }

    public void setStateAttrs(StateAttributes m_stateAttrs)
    {
        this.m_stateAttrs = m_stateAttrs;
    }

    public void setIndex(int m_index)
    {
        this.m_index = m_index;
    }

    public int getIndex()
    {
        return m_index;
    }

    public void setSeverity(int m_severity)
    {
        this.m_severity = m_severity;
    }

    public int getSeverity()
    {
        return m_severity;
    }

    public void setServiceLevel(String m_serviceLevel)
    {
        this.m_serviceLevel = m_serviceLevel;
    }

    public String getServiceLevel()
    {
        return m_serviceLevel;
    }

    public void setSloChartPanel(UIChartPanel m_sloChartPanel)
    {
        this.m_sloChartPanel = m_sloChartPanel;
    }

    public UIChartPanel getSloChartPanel()
    {
        return m_sloChartPanel;
    }

    private int m_index;

    private int m_severity;

    private String m_serviceLevel;

    private String m_sloName;

    private String m_sloType;

    /**
     * Null until setStateChanges is called, so getSloStateChanges returns null before then.
     */
    private List<StateChange> m_stateChanges;

    private StateAttributes m_stateAttrs;

    /**
     * Holds a view-layer UIChartPanel, so this data class depends on the chart view package.
     */
    private UIChartPanel m_sloChartPanel;
}
