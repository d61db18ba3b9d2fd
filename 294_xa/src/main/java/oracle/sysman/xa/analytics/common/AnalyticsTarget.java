/*
 * Identifies a monitored target by EM id, GUID, parent GUID, name, type and time zone. Equality
 * and hashing look only at name and type, ignoring case, so two instances with different GUIDs but
 * the same name and type compare equal. AnalyticsMetric relies on this when it matches metrics.
 * Both string forms list the six fields separated by commas.
 */
package oracle.sysman.xa.analytics.common;

public class AnalyticsTarget {

    private String m_emId = "";
    private String m_guid = "";
    private String m_parentGuid = "";
    private String m_name = "";
    private String m_type = "";
    /**
     * The time zone starts as a single space. Only the six-argument constructor or setTimeZone
     * replaces it.
     */
    private String m_timeZone = " ";
    public AnalyticsTarget() {
    }

    /**
     * The GUID and parent GUID stay empty strings, and the time zone stays a single space.
     */
    public AnalyticsTarget(String emId, String tgt, String type) {
        m_emId = emId;
        m_name = tgt;
        m_type = type;
    }

    public AnalyticsTarget(String emId, String targetGuid, String parentGuid, String targetName, String targetType, String timeZone) {
        m_emId = emId;
        m_guid = targetGuid;
        m_parentGuid = parentGuid;
        m_name = targetName;
        m_type = targetType;
        m_timeZone = timeZone;
    }
    public AnalyticsTarget(String emId, String targetGuid,String targetName, String targetType) {
        m_emId = emId;

        m_guid = targetGuid;
        m_name = targetName;
        m_type = targetType;
    }
    public String toString() {
        // A null parent GUID prints as an empty field, while other null fields print as "null".
        return m_emId + "," + m_guid + "," + (m_parentGuid==null? "": m_parentGuid) + "," + m_name + ","
                + m_type + "," + m_timeZone;
    }

    public String getEmId() {
        return m_emId;
    }

    public void setEmId(String emId) {
        this.m_emId = emId;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        this.m_name = name;
    }

    public String getType() {
        return m_type;
    }

    public void setType(String type) {
        this.m_type = type;
    }

    public String getGuid() {
        return m_guid;
    }

    public void setGuid(String guid) {
        this.m_guid = guid;
    }
    public String getTimeZone() {
        return m_timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.m_timeZone = timeZone;
    }
    /**
     * @return the m_parentGuid
     */
    public String getParentGuid() {
        return m_parentGuid;
    }

    /**
     * @param parentGuid the m_parentGuid to set
     */
    public void setParentGuid(String parentGuid) {
        this.m_parentGuid = parentGuid;
    }
    /**
     * Guid, emId, parent and time zone are ignored. Throws NullPointerException if either name or
     * type is null.
     */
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
        AnalyticsTarget t = ((AnalyticsTarget) o);
        return t.getName().equalsIgnoreCase(this.getName()) &&
                t.getType().equalsIgnoreCase(this.getType());
    }

    @Override
    public int hashCode() {
        // ciHash passes each code point through upper and then lower case, so "Host" and "HOST"
        // hash alike, in line with the case-insensitive equals. A null name or type contributes 0.
        return 31 * ciHash(getName()) + ciHash(getType());
    }

    private static int ciHash(String s) {
        int h = 0;
        if (s != null) {
            for (int i = 0; i < s.length(); ) {
                int cp = s.codePointAt(i);
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
                i += Character.charCount(cp);
            }
        }
        return h;
    }
    @Override
    public Object clone() {
        try{
            // The class does not implement Cloneable, so super.clone() throws and the copy always
            // comes from the six-argument constructor. The field strings are shared with this
            // instance.
            return (AnalyticsTarget)super.clone();
        }catch(CloneNotSupportedException e) {
            return new AnalyticsTarget(getEmId(), getGuid(), getParentGuid(), getName(), getType(), getTimeZone());
        }
    }
    /**
     * Display the information in the way that can be used as the input of configuration handler
     */
    String toConfigOutputStr() {
        StringBuffer sb = new StringBuffer();
        sb.append(m_emId);
        sb.append(",").append(m_guid);
        sb.append(",").append(m_parentGuid);
        sb.append(",").append(m_name);
        sb.append(",").append(m_type);
        // Only the time zone is replaced by an empty string when null. Any other null field prints
        // as "null".
        sb.append(",").append( m_timeZone==null? "" : m_timeZone);

        return  sb.toString();
    }
}
