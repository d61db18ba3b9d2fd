/*
 * Describes one metric of one target by name, a set of columns, up to seven positional key values,
 * a unit, and the earliest and latest times seen, and decides when two such descriptions are the
 * same metric. Colon-separated column and key strings are split into arrays at construction and
 * joined back through CommonUtil.printArray for display and config output. Equality checks the
 * target first, then a case-insensitive name, an order-free column set and a case-insensitive
 * positional key match. updateEarliestTime and updateLatestTime only ever widen the recorded time
 * span.
 */
package oracle.sysman.xa.analytics.common;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AnalyticsMetric {
    /**
     * Defaults to an empty target rather than null, but setTarget and the full constructor can
     * store null, which hasSameTarget and the output methods handle.
     */
    private AnalyticsTarget m_target = new AnalyticsTarget();
    private String m_metricName = "";
    /**
     * Null and zero-length column arrays are treated alike by hasSameCols.
     */
    private String[] m_metricColumn = CommonUtil.EmptyStrArray;
    /**
     * parseKeys yields either null for blank input or a fixed seven-slot array with trailing
     * nulls, so code reading keys must allow both.
     */
    private String[]  m_keys = CommonUtil.EmptyStrArray;
    private String m_metricUnit = "";
    /**
     * Both times use CommonUtil's date pattern with an explicit offset; an empty string means no
     * time has been recorded yet.
     */
    private String m_earliestMetricTime = "";
    private String m_latestMetricTime = "";

    public AnalyticsMetric() {
    }

    public AnalyticsMetric(String m_metricName, String[]  m_metricColumn) {
        this.m_metricName = m_metricName;
        this.m_metricColumn = m_metricColumn;
    }

    public AnalyticsMetric(String m_metricName, String  m_metricColumn) {
        this.m_metricName = m_metricName;
        this.m_metricColumn = new String[]{m_metricColumn};
    }
    public AnalyticsMetric(String m_metricName, String[]  m_metricColumn, String[]  keys, String m_metricUnit) {
        this.m_metricName = m_metricName;
        this.m_metricColumn = m_metricColumn;
        this.m_keys = keys;
        this.m_metricUnit = m_metricUnit;
    }

    /**
     * Splits both colon-separated strings: columns "a:b" and keys "k1" give {"a","b"} and {"k1"}
     * followed by six nulls; blank keys leave m_keys null.
     */
    public AnalyticsMetric(AnalyticsTarget target, String metricName, String  m_metricColumn,
                           String keys, String m_metricUnit, String earliestMetricTime, String latestMetricTime )
    {
        this.m_target = target;
        this.m_metricName = metricName;
        this.m_metricColumn = parseColumns(m_metricColumn);
        this.m_keys = parseKeys(keys);
        this.m_metricUnit = m_metricUnit;
        this.m_earliestMetricTime = earliestMetricTime;
        this.m_latestMetricTime = latestMetricTime;
    }

    public String[] getKeys() {
        return this.m_keys;
    }

    public void setKeys(String[] keys) {
        this.m_keys = keys;
    }

    public String getMetricUnit() {
        return this.m_metricUnit;
    }

    @Override
    public String toString() {
        return
            "AnalyticsMetric{" +
                "m_target=" + (m_target == null ? "null" :m_target.toString()) +
                ", m_metricName=" + m_metricName +
                ", m_metricColumn=" + getAllColumns() +
                ",keys=" + getAllKeys() +
                ", m_metricUnit=" + m_metricUnit +
                ", m_earliestMetricTime = " + m_earliestMetricTime +
                ", m_latestMetricTime =" + m_latestMetricTime +
                '}';
    }

    public String toDisplayString() {
        String keys = getAllKeys();
        if(!CommonUtil.isNullorEmpty( keys))
            keys = ":" + keys;
        else
            keys = "";
        // With name "cpu", columns {"a","b"} and keys {"k1", null, ...} this yields "cpu:a:b:k1";
        // with no keys the trailing part is dropped, giving "cpu:a:b".
        return m_metricName + ":" + getAllColumns() + keys;
    }


    /**
     * Writes the target's seven comma-separated fields, or the single text "Not specified" for a
     * null target, then the six metric fields, so the field count differs by target presence.
     */
    public String toConfigOutputStr() {
        StringBuffer sb = new StringBuffer();
        sb.append(m_target==null? "Not specified" : m_target.toConfigOutputStr());
        sb.append(",").append(m_metricName);
        sb.append(",").append(getAllColumns());
        sb.append(",").append(getAllKeys());
        sb.append(",").append(m_metricUnit);
        sb.append(",").append(m_earliestMetricTime);
        sb.append(",").append(m_latestMetricTime);
        return sb.toString();
    }

    public String getAllColumns() {
        return CommonUtil.printArray(m_metricColumn);
    }
    private String getAllKeys() {
        String keyStr = CommonUtil.printArray(m_keys);
        return keyStr;
    }

    public String getMetricName() {
        return this.m_metricName;
    }

    public void setMetricName(String m_metricName) {
        this.m_metricName = m_metricName;
    }

    public String[]  getMetricColumn() {
        return m_metricColumn;
    }

    public void setMetricColumn(String[]  cols) {
        m_metricColumn = cols;
    }

    /**
     * Two null targets match; otherwise AnalyticsTarget.equals decides, which compares only id,
     * name and type ignoring case, so GUID and time zone differences don't matter.
     */
    public boolean hasSameTarget(AnalyticsTarget t) {
        if (m_target != null) {
            return m_target.equals(t);
        }
        else if (t == null) {
            return true;
        }
        return false;
    }

    public boolean isSameMetric(AnalyticsTarget t, String mName, String[] mCol, String[] keys) {
        if (!hasSameTarget(t))
            return false;

        if(m_metricName.equalsIgnoreCase(mName) && hasSameCols(mCol) && hasSameKeys( keys))
            return true;
        return false;
    }

    /**
     * Ignores the target entirely; only equals and the four-argument overload add the target
     * check.
     */
    public boolean isSameMetric(String mName, String[] mCol, String[] keys) {
        if(m_metricName.equalsIgnoreCase(mName) && hasSameCols(mCol) && hasSameKeys( keys))
            return true;
        return false;
    }

    /**
     * Compares as sets, so order and duplicates don't matter ({"a","b"} equals {"b","a","a"}), but
     * the match is case-sensitive, unlike names and keys.
     */
    private boolean hasSameCols(String[] cols)
    {
        if( (!isEmpty(cols) ) && (!isEmpty(m_metricColumn)) ) {
            Set<String> currentSet = Stream.of( m_metricColumn ).collect( Collectors.toSet());
            Set<String> compareToSet = Stream.of( cols ).collect( Collectors.toSet() );
            return currentSet.equals(compareToSet );
        }
        else if( isEmpty(cols) && isEmpty(m_metricColumn))
            return true;
        else
            return false;
    }

    private boolean hasSameKeys(String[] keys)
    {
        if( (!isEmpty(keys) ) && (!isEmpty(m_keys)) ) {
            // Keys occupy up to 7 slots; unused slots are null
            for( int i=0; i<7; i++){
                // A shorter array is read as null past its end, so {"k1"} matches {"k1", null,
                // null}; slots beyond the seventh are never compared.
                String mine = i < m_keys.length ? m_keys[i] : null;
                String other = i < keys.length ? keys[i] : null;
                if( mine == null ? other != null : !mine.equalsIgnoreCase(other) )
                    return false;
            }
            return true;
        }
        else if( isEmpty( keys ) && isEmpty( m_keys ) )
            return true;
        else
            return false;
    }

    private boolean isEmpty( String[] keys )
    {
        if( keys == null || keys.length == 0 )
            return true;
        return false;
    }
    void setEarliestMetricTime(String earliestMetricTime) {
        m_earliestMetricTime = earliestMetricTime;
    }
    public String getEarliestMetricTime() {
        return m_earliestMetricTime;
    }

    void setLatestMetricTime(String latestMetricTime) {
        m_latestMetricTime = latestMetricTime;
    }
    public String getLatestMetricTime() {
        return m_latestMetricTime;
    }

    public void setTarget(AnalyticsTarget target) {
        this.m_target = target;
    }

    public AnalyticsTarget getTarget() {
        return this.m_target;
    }

    /**
     * Combines hasSameTarget with isSameMetric, so unit and the two times play no part in
     * equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof AnalyticsMetric)) {
            return false;
        }
        AnalyticsMetric m = (AnalyticsMetric) o;
        if (!hasSameTarget(m.getTarget()))
            return false;
        return isSameMetric(m.getMetricName(), m.getMetricColumn(), m.getKeys());
    }

    /**
     * "k1:k2" becomes {"k1","k2"} plus five null slots; blank or null input returns null, not an
     * empty array.
     */
    public String[] parseKeys(String allCols)
    {
        if(allCols == null || allCols.trim().length() == 0)
            return null;
        String[] cols = new String[7];
        String[] inputcols = allCols.trim().split(":");
        for( int i=0; i<inputcols.length; i++)
            cols[i] = inputcols[i];
        return cols;
    }

    /**
     * Only the whole string is trimmed, so "a: b" gives {"a"," b"}; String.split drops trailing
     * empties, so "a:" gives {"a"}.
     */
    public String[] parseColumns(String allCols)
    {
        if(allCols == null || allCols.trim().length() == 0)
            return CommonUtil.EmptyStrArray;
        String[] inputcols = allCols.trim().split(":");
        return inputcols;
    }

    /**
     * Keeps the earlier of the fetch start and the current earliest time; if the current value is
     * empty the fetch start is adopted as is, and an unparsable string throws.
     */
    public void updateEarliestTime( String fetchStartTime ) throws Exception
    {
        setEarliestMetricTime( CommonUtil.getSmallerDateStr( fetchStartTime, m_earliestMetricTime ) );
    }

    /**
     * Mirror of updateEarliestTime, keeping the later of the fetch end and the current latest
     * time.
     */
    public void updateLatestTime( String fetchEndTime ) throws Exception
    {
        setLatestMetricTime( CommonUtil.getBiggerDateStr( fetchEndTime, m_latestMetricTime ) );
    }
}
