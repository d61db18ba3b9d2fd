/*
 * Describes one metric of a monitored target: its name, value columns, key values, unit, and the
 * earliest and latest times seen for it. Columns and keys come in as arrays or as ':' separated
 * strings that the parsing constructor splits. They are joined back with ':' by
 * CommonUtil.printArray whenever the metric is printed. Two metrics match when their targets are
 * equal, their names match ignoring case, their column sets are equal and their keys match slot by
 * slot ignoring case. The two times only widen, through the update methods.
 */
package oracle.sysman.xa.analytics.common;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AnalyticsMetric {
    private AnalyticsTarget m_target = new AnalyticsTarget();
    private String m_metricName = "";
    private String m_metricColumn[] = CommonUtil.EmptyStrArray;
    private String[] m_keys = CommonUtil.EmptyStrArray;
    /**
     * The unit and both times start as a single space, which CommonUtil.isNullorEmpty treats as
     * blank, so the first updateEarliestTime or updateLatestTime call just takes the fetched time.
     */
    private String m_metricUnit = " ";
    private String m_earliestMetricTime = " ";
    private String m_latestMetricTime = " ";

    public AnalyticsMetric() {
    }

    public AnalyticsMetric(String name, String[] cols) {
        m_metricName = name;
        m_metricColumn = cols;
    }

    public AnalyticsMetric(String name, String cols) {
        m_metricName = name;
        m_metricColumn = new String[]{cols};
    }

    public AnalyticsMetric(String name, String[] cols, String[] keys, String units) {
        m_metricName = name;
        m_metricColumn = cols;
        m_keys = keys;
        m_metricUnit = units;
    }

    public AnalyticsMetric(
            AnalyticsTarget target,
            String name,
            String cols,
            String keys,
            String units,
            String metricETime,
            String metricRfrshTime) {
        m_target = target;
        m_metricName = name;
        // Blank column text gives an empty array, but blank key text gives null. The comparison
        // and printing code treat both as "none".
        m_metricColumn = parseColumns(cols);
        m_keys = parseKeys(keys);
        m_metricUnit = units;
        m_earliestMetricTime = metricETime;
        m_latestMetricTime = metricRfrshTime;
    }

    /**
     * The target and both arrays are taken by reference, so changing an element of this copy's
     * column or key array also changes the source metric.
     */
    public AnalyticsMetric(AnalyticsMetric mm) {
        this.m_target = mm.getTarget();
        this.m_metricName = mm.getMetricName();
        this.m_metricColumn = mm.getMetricColumn();
        this.m_keys = mm.getKeys();

        m_metricUnit = mm.getMetricUnit();
        m_earliestMetricTime = mm.getEarliestMetricTime();
        m_latestMetricTime = mm.getLatestMetricTime();
    }

    public String[] getKeys() {
        return m_keys;
    }

    public void setKeys(String[] keys) {
        m_keys = keys;
    }

    public String getMetricUnit() {
        return m_metricUnit;
    }

    public String toString() {
        return "AnalyticsMetric{" +
                "m_target=" + (m_target == null ? "null" : m_target.toString()) +
                ", m_metricName=" + m_metricName +
                ", m_metricColumn=" + getAllColumns() +
                ",keys=" + getAllKeys() +
                ", m_metricUnit=" + m_metricUnit +
                ", m_earliestMetricTime = " + m_earliestMetricTime +
                ", m_latestMetricTime =" + m_latestMetricTime +
                '}';

    }
    /**
     * With name "cpu", columns {"util"} and keys parsed from "host1", the result is
     * "cpu:util:host1". With no keys the last part is dropped, giving "cpu:util".
     */
    public String toDisplayString() {
        String keys = getAllKeys();
        if(!CommonUtil.isNullorEmpty(keys)) {
            keys = ":"+keys;
        }else {
            keys = "";
        }

        return m_metricName + ":" + getAllColumns() + keys;
    }

    /**
     * Display the information in the way that can be used as the input of configuration handler
     */
    public String toConfigOutputStr() {

        // The six target fields come first, or the single text "Not specified" when there is no
        // target. Name, columns, keys, unit and the two times follow, all comma separated.
        StringBuffer sb = new StringBuffer();
        sb.append(m_target == null ? "Not specified" : m_target.toConfigOutputStr());
        sb.append(",").append(m_metricName)
                .append(",").append(getAllColumns())
                .append(",").append(getAllKeys())
                .append(",").append(m_metricUnit)
                .append(",").append(m_earliestMetricTime)
                .append(",").append(m_latestMetricTime);
        return sb.toString();
    }

    public String getAllColumns() {
        return CommonUtil.printArray(m_metricColumn);
    }

    private String getAllKeys() {
        return CommonUtil.printArray(m_keys);
    }

    public String getMetricName() {
        return m_metricName;
    }

    public void setMetricName(String metricName) {
        this.m_metricName = metricName;
    }

    public String[] getMetricColumn() {
        return m_metricColumn;
    }

    public void setMetricColumn(String[] cols) {
        m_metricColumn = cols;
    }

    /**
     * A null target matches only a null argument. Otherwise AnalyticsTarget.equals decides,
     * comparing name and type ignoring case.
     */
    public boolean hasSameTarget(AnalyticsTarget t) {
        if (m_target != null) {
            return m_target.equals(t);
        } else {
            if (t == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Unlike the three-argument overload, the names here are compared without trimming.
     */
    public boolean isSameMetric(AnalyticsTarget t, String mName, String[] mCol, String[] keys) {
        if (!hasSameTarget(t)) {
            return false;
        }
        if (m_metricName.equalsIgnoreCase(mName) && hasSameCols(mCol) && hasSameKeys(keys)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSameMetric(String mName, String[] mCol, String[] keys) {
        if (m_metricName.trim().equalsIgnoreCase(mName.trim()) && hasSameCols(mCol) && hasSameKeys(keys)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Columns are compared as case-sensitive sets, so order and duplicates are ignored: {"a","b"}
     * matches {"b","a","a"}. A null or empty array matches only another null or empty one.
     */
    private boolean hasSameCols(String[] cols) {
        if (isEmpty(cols) || isEmpty(m_metricColumn)) {
            if (isEmpty(cols) && isEmpty(m_metricColumn)) {
                return true;
            }
            return false;
        }
        Set<String> currentSet = Stream.of(m_metricColumn).collect(Collectors.toSet());
        Set<String> compareToSet = Stream.of(cols).collect(Collectors.toSet());
        return currentSet.equals(compareToSet);
    }

    /**
     * Because parseKeys pads to seven slots, {"X"} matches the keys parsed from "x": slot 0 is
     * equal ignoring case, and slots 1 to 6 are null on both sides. Slots from the eighth on are
     * not compared.
     */
    private boolean hasSameKeys(String[] keys) {
        if (isEmpty(keys) || isEmpty(m_keys)) {
            if (isEmpty(keys) && isEmpty(m_keys)) {
                return true;
            }
            return false;
        }
        // keys are compared position by position; unused slots are null
        for (int i = 0; i < 7; i++) {
            String mine = i < m_keys.length ? m_keys[i] : null;
            String other = i < keys.length ? keys[i] : null;
            if (mine == null ? other != null : !mine.equalsIgnoreCase(other)) {
                return false;
            }
        }
        return true;
    }

    private boolean isEmpty(String[] keys) {
        if (keys == null || keys.length == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setEarliestMetricTime(String earliestMetricTime) {
        this.m_earliestMetricTime = earliestMetricTime;
    }

    public String getEarliestMetricTime() {
        return m_earliestMetricTime;
    }

    public void setLatestMetricTime(String latestMetricTime) {
        this.m_latestMetricTime = latestMetricTime;
    }

    public String getLatestMetricTime() {
        return m_latestMetricTime;
    }

    /**
     * @param target the target to set
     */
    public void setTarget(AnalyticsTarget target) {
        this.m_target = target;
    }

    /**
     * @return the m_target
     */
    public AnalyticsTarget getTarget() {
        return m_target;
    }

    /**
     * Targets are checked first, then the name, column and key rules of isSameMetric, which trims
     * the names.
     */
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

        AnalyticsMetric m = ((AnalyticsMetric) o);
        if (!hasSameTarget(m.getTarget())) {
            return false;
        } else {
            return isSameMetric(
                    m.getMetricName(),
                    m.getMetricColumn(), m.getKeys()
            );
        }
    }

    // Splits a ':' separated key string into a fixed array of 7 slots
    public String[] parseKeys(String allCols) {
        // "h1:d1" gives {"h1","d1",null,null,null,null,null}, and blank input gives null rather
        // than an empty array.
        if (allCols == null || allCols.trim().length() == 0) {
            return null;
        }
        String[] cols = new String[7];
        String[] inputcols = allCols.trim().split(":");

        for (int i = 0; i < inputcols.length; i++) {
            cols[i] = inputcols[i];
        }
        return cols;
    }

    public String[] parseColumns(String allCols) {
        if (allCols == null || allCols.trim().length() == 0) {
            return CommonUtil.EmptyStrArray;
        }
        // String.split drops trailing empty strings, so "a:b:" gives {"a","b"}, while the empty
        // field in "a::b" is kept.
        return allCols.trim().split(":");
    }

    /**
     * When both times are set, the earlier instant wins and a tie keeps the stored value. An
     * unparseable string throws.
     */
    public void updateEarliestTime(String fetchStartTime) throws Exception {
        setEarliestMetricTime(CommonUtil.getSmallerDateStr(fetchStartTime, m_earliestMetricTime));
    }

    /**
     * The later instant wins, and a tie again keeps the stored value.
     */
    public void updateLatestTime(String fetchEndTime) throws Exception {
        setLatestMetricTime(CommonUtil.getBiggerDateStr(fetchEndTime, m_latestMetricTime));
    }

    /**
     * The hash is built from the name, the ':' joined columns and the keys. Unlike equals, it
     * ignores the target and depends on column order and letter case.
     */
    public int getMetricHashCode() {
        return (this.getMetricName() + this.getAllColumns() + this.getAllKeys()).hashCode();
    }
}
