/*
 * Pairs a time zone region with a display label and treats two instances as equal when their
 * regions are equal, whatever their labels; hashCode also reads only the region, so equal
 * instances hash alike in sets and maps.
 */
package oracle.sysman.sdkImpl.core.aslm.data;

public class TimeZoneData 
{
    private String timeZoneRegion = null;
    private String timeZoneLabel  = null;
    
    public TimeZoneData(String timeZoneRegion,String timeZoneLabel)
    {
        this.timeZoneRegion = timeZoneRegion;
        this.timeZoneLabel  = timeZoneLabel;
    }
    /**
     * @param timeZoneRegion the timeZoneRegion to set
     */
    public void setTimeZoneRegion(String timeZoneRegion)
    {
        this.timeZoneRegion = timeZoneRegion;
    }
    /**
     * @return the timeZoneRegion
     */
    public String getTimeZoneRegion()
    {
        return timeZoneRegion;
    }
    /**
     * @param timeZoneLabel the timeZoneLabel to set
     */
    public void setTimeZoneLabel(String timeZoneLabel)
    {
        this.timeZoneLabel = timeZoneLabel;
    }
    /**
     * @return the timeZoneLabel
     */
    public String getTimeZoneLabel()
    {
        return timeZoneLabel;
    }
    
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj != null && obj == this)
            return true;
        
        if(obj instanceof TimeZoneData)
        {
            TimeZoneData thatObj = (TimeZoneData)obj;
            // A null region on this object throws NullPointerException here, while a null region
            // on the other object only gives false; a null or non-TimeZoneData argument falls
            // through to false.
            return getTimeZoneRegion().equals(thatObj.getTimeZoneRegion());
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Multiplying the region's String hash by 13 keeps equal regions on equal hashes, and int
        // overflow simply wraps; a null region throws NullPointerException.
        return timeZoneRegion.hashCode() * 13;
    }

}
