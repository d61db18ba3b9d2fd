package oracle.sysman.emfa.model.swb;

import java.sql.Timestamp;

public class SwbChartKey {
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
}
