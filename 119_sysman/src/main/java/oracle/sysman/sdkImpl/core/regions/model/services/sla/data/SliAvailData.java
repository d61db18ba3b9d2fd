/*
 * Holds one SLI's settings and its list of SlmInfo periods, and turns those periods into the
 * StateChange points a chart bar is drawn from. getStateChanges converts the periods on its first
 * call and caches the result in m_stateChanges. So setStates must run before the first
 * getStateChanges call, and a later setStates has no effect unless setStateChanges(null) clears
 * the cache. The other members are plain stored values.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.sla.data;

import java.util.ArrayList;
import java.util.Date;

import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.model.corrChart.StateChange;
import oracle.sysman.sdkImpl.core.regions.model.services.sla.util.SlmUtil;

public class SliAvailData
{
    /**
     * Walks the periods in list order and emits a point at each start with that period's severity.
     * When a period starts after the previous one ended, it first adds a TRANSPARENT point at the
     * previous end to leave a blank gap. Example: 10:00–10:30 severity 1, then 10:45–11:00
     * severity 0, gives 10:00 (1), 10:30 (TRANSPARENT), 10:45 (0), then now (6). A null end date
     * skips the gap check for the next period.
     */
    private ArrayList<StateChange> processSlmInfoToStateChange(ArrayList<SlmInfo> data)
    {
        ArrayList<StateChange> resultList = new ArrayList<StateChange>();
        Date lastDate = null; // For the first element, there is no
                              // gap before it

        for (SlmInfo info : data)
        {
            if (lastDate != null && lastDate.compareTo(info.getStartDate()) < 0)
            {
                resultList.add(new StateChange(lastDate, SlmUtil.getStateDescriptor(AvailStateAttributes.TRANSPARENT)));
            }

            resultList.add(new StateChange(info.getStartDate(), SlmUtil.getStateDescriptor(info.getSeverity())));
            lastDate = info.getEndDate();
        }

        // Now add the last state which is the state at this timestamp
        resultList.add(new StateChange(new Date(System.currentTimeMillis()),
                SlmUtil.getStateDescriptor(6)));

        return resultList;
    }

    /**
     * This method returns the label to be used when displaying the chart,
     * specifically the label to the left of the chart bar. <br>
     */
    public String getDisplayLabel()
    {
        StringBuffer strBfr = new StringBuffer();

        // A null key value appends the text "null", giving "null ".
        strBfr.append(m_keyValue).append(" ");

        return (strBfr.toString());
    }

    public ArrayList<StateChange> getStateChanges()
    {
        // Null means not computed yet, or cleared through setStateChanges(null).
        if (m_stateChanges == null)
        {
            // Process the events list and prepare the state changes
            m_stateChanges = processSlmInfoToStateChange(getStates());
        }

        return m_stateChanges;
    }

    public void setSliGuid(int m_sliGuid)
    {
        this.m_sliGuid = m_sliGuid;
    }

    public int getSliGuid()
    {
        return m_sliGuid;
    }

    public void setSliType(int m_sliType)
    {
        this.m_sliType = m_sliType;
    }

    public int getSliType()
    {
        return m_sliType;
    }

    public void setObjectGuid(Raw m_objectGuid)
    {
        this.m_objectGuid = m_objectGuid;
    }

    public Raw getObjectGuid()
    {
        return m_objectGuid;
    }

    public void setKeyValue(String m_keyValue)
    {
        this.m_keyValue = m_keyValue;
    }

    public String getKeyValue()
    {
        return m_keyValue;
    }

    public void setOperator(String m_operator)
    {
        this.m_operator = m_operator;
    }

    public String getOperator()
    {
        return m_operator;
    }

    public void setCriticalThreshold(double m_criticalThreshold)
    {
        this.m_criticalThreshold = m_criticalThreshold;
    }

    public double getCriticalThreshold()
    {
        return m_criticalThreshold;
    }

    public void setStateChanges(ArrayList<StateChange> m_stateChanges)
    {
        this.m_stateChanges = m_stateChanges;
    }

    private int m_sliGuid;
    private int m_sliType;
    private Raw m_objectGuid;
    private String m_keyValue;
    private String m_operator;
    private double m_criticalThreshold;

    private ArrayList<StateChange> m_stateChanges;

    public void setStates(ArrayList<SlmInfo> m_states)
    {
        this.m_states = m_states;
    }

    public ArrayList<SlmInfo> getStates()
    {
        return m_states;
    }

    private ArrayList<SlmInfo> m_states;
}
