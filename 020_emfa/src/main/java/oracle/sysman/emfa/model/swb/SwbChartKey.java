package oracle.sysman.emfa.model.swb;

import java.sql.Timestamp;

public class SwbChartKey {
    private String name;
    private Timestamp timestamp;

    public SwbChartKey(String a0, Timestamp timestamp) {
        this.timestamp = timestamp;
        this.name = a0;
    }

    public String getName() {
        return name;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }
}
