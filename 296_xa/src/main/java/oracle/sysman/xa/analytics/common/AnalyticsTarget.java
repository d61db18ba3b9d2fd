/*
 * Holds a monitored target's identity (an id, GUID, parent GUID, name and type) plus its time zone
 * and a UTC offset string for that zone. equals and hashCode rest only on the id, name and type
 * compared without regard to case, so GUID, parent and zone never affect matching.
 * toConfigOutputStr writes all seven fields as one comma-separated line, while toString leaves out
 * the offset.
 */
package oracle.sysman.xa.analytics.common;

public class AnalyticsTarget {
    private String m_emId = "";
    private String m_guid = "";
    private String m_parentGuid = "";
    private String m_name = "";
    private String m_type = "";
    private String m_timeZone = "";
    /**
     * Only the seven-argument constructor and the two setters fill this; the other constructors
     * leave it empty.
     */
    private String m_timeZoneOffSet = "";

    public AnalyticsTarget() {}

    public AnalyticsTarget(String emId, String tgt, String type) {
        this.m_emId = emId;
        this.m_name = tgt;
        this.m_type = type;
    }

    public AnalyticsTarget(String emId, String targetGuid, String parentGuid, String targetName, String targetType, String timeZone ) {
        this.m_emId = emId;
        this.m_guid = targetGuid;
        this.m_parentGuid = parentGuid;
        this.m_name = targetName;
        this.m_type = targetType;
		this.m_timeZone = timeZone; 
    }
    
    public AnalyticsTarget(String emId, String targetGuid, String parentGuid, String targetName, String targetType, String timeZone, String timeZoneOffset) {
        this.m_emId = emId;
        this.m_guid = targetGuid;
        this.m_parentGuid = parentGuid;
        this.m_name = targetName;
        this.m_type = targetType;
        this.m_timeZone = timeZone;
        this.m_timeZoneOffSet= timeZoneOffset; 
    }

    public AnalyticsTarget(String emId, String targetGuid, String targetName, String targetType) {
        this.m_emId = emId;
        this.m_guid = targetGuid;
        this.m_name = targetName;
        this.m_type = targetType;
    }

    @Override
    public String toString() {
        // Six comma-separated fields; a null parent GUID prints as empty, while other null fields
        // print as "null".
        return  m_emId + "," + m_guid + "," + (m_parentGuid == null? "" : m_parentGuid) + "," + m_name + "," + m_type + "," + m_timeZone  ;
    }

    public String getEmId() {
        return m_emId;
    }

    public void setEmId(String m_emId) {
        this.m_emId = m_emId;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String m_name) {
        this.m_name = m_name;
    }

    public String getType() {
        return m_type;
    }

    public void setType(String m_type) {
        this.m_type = m_type;
    }

    public String getGuid() {
        return m_guid;
    }

    public void setGuid(String guid) {
        m_guid = guid;
    }

    public String getTimeZone() {
        return m_timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.m_timeZone = timeZone;
        // A null zone keeps the previous offset; any other name recomputes it from the zone's
        // current offset.
        if (timeZone != null) {
            this.m_timeZoneOffSet = CommonUtil.getTimezoneOffset(timeZone);
        }
    }

    public String getParentGuid() {
        return m_parentGuid;
    }

    public void setParentGuid(String parentGuid) {
        this.m_parentGuid = parentGuid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof AnalyticsTarget)) {
            return false;
        }
        AnalyticsTarget t = (AnalyticsTarget) o;
        // Null-guarded only for the argument; each compared field is matched with
        // equalsIgnoreCase.
        return t.getEmId().equalsIgnoreCase(getEmId()) && t.getName().equalsIgnoreCase(getName()) &&
                t.getType().equalsIgnoreCase(getType());
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, using the usual 31-multiplier combination so
        // equal targets give equal hashes.
        int h = ciHash(getEmId());
        h = 31 * h + ciHash(getName());
        h = 31 * h + ciHash(getType());
        return h;
    }

    private static int ciHash(String s) {
        int h = 0;
        if (s != null) {
            for (int i = 0; i < s.length(); ) {
                int cp = s.codePointAt(i);
                // Folding each code point through upper and then lower case makes names that
                // differ only in letter case, such as "Host" and "HOST", hash alike; a null string
                // contributes zero.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
                i += Character.charCount(cp);
            }
        }
        return h;
    }

    @Override
    public Object clone() {
        try
        {
            // The class does not implement Cloneable, so Object.clone throws here and the copy
            // comes from the seven-argument constructor in the catch block.
            return (AnalyticsTarget) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return new AnalyticsTarget(getEmId(), getGuid(), getParentGuid(), getName(), getType(), getTimeZone(), getTimeZoneOffSet() );
        }
    }
    public void setTimeZoneOffSet(String m_timeZoneOffSet) {
        this.m_timeZoneOffSet = m_timeZoneOffSet;
    }

    public String getTimeZoneOffSet() {
        return m_timeZoneOffSet;
    }


    /**
     * Null zone and offset are written as empty, keeping seven fields on every line.
     */
    String toConfigOutputStr()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(this.m_emId);
        sb.append(",").append(this.m_guid);
        sb.append(",").append(this.m_parentGuid);
        sb.append(",").append(this.m_name);
        sb.append(",").append(this.m_type);
        sb.append(",").append( this.m_timeZone == null ? "" : this.m_timeZone );
        sb.append(",").append( this.m_timeZoneOffSet == null ? "": this.m_timeZoneOffSet);
        return sb.toString();
    }
}
