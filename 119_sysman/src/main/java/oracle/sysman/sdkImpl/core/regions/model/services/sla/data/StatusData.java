package oracle.sysman.sdkImpl.core.regions.model.services.sla.data;

import java.util.ArrayList;
import java.util.Date;

/**
 * Holds two attributes:
 * 1. marker: a date marker.
 * 2. eventList: the SlmInfo details, needed for the chart graph.
 */
public class StatusData
{
    /**
     * Both values are stored without copying. processStatusDataToState copies the list but
     * modifies the events in it.
     */
    public StatusData(Date marker, ArrayList<SlmInfo> eventList)
    {
        this.marker = marker;
        this.eventList = eventList;
    }

    public void setEventList(ArrayList<SlmInfo> eventList)
    {
        this.eventList = eventList;
    }

    public ArrayList<SlmInfo> getEventList()
    {
        return eventList;
    }

    public void setMarker(Date marker)
    {
        this.marker = marker;
    }

    public Date getMarker()
    {
        return marker;
    }

    private Date marker;

    /**
     * A null event list makes processStatusDataToState throw, since it calls addAll on it.
     */
    private ArrayList<SlmInfo> eventList;
}
