package oracle.sysman.emfa.model.swb;

import java.sql.Timestamp;
import java.util.Comparator;

/**
 * A chart point's key: keys order by time bucket, then by name (a missing name first), as the chart rows are listed.
 */
public class SwbChartKey implements Comparable<SwbChartKey> {
    private static final Comparator<String> NAMES = Comparator.nullsFirst(Comparator.<String>naturalOrder());

    private String name;
    private Timestamp timestamp;

    public SwbChartKey(String name, Timestamp timestamp) {
        this.timestamp = timestamp;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public int compareTo(SwbChartKey other) {
        int byTime = timestamp.compareTo(other.timestamp);
        return byTime != 0 ? byTime : NAMES.compare(name, other.name);
    }
}
