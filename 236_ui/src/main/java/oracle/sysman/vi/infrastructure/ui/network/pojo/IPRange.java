/*
 * Holds an address range both as a combined "start-stop" string and as its two ends, with setValue
 * splitting the first into the second.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

import java.util.StringTokenizer;

public class IPRange {
    private String value;
    private String startRange;
    private String stopRange;

    public void setValue(String value) {
        this.value = value;
        StringTokenizer str = new StringTokenizer(value, "-");

        this.startRange = str.nextToken();
        this.stopRange = str.nextToken();
    }

    public String getValue() {
        return value;
    }

    /**
     * Setting an end directly does not update value, so value and the two ends can disagree after
     * this call.
     */
    public void setStartRange(String startRange) {
        this.startRange = startRange;
    }

    public String getStartRange() {
        return startRange;
    }

    public void setStopRange(String stopRange) {
        this.stopRange = stopRange;
    }

    public String getStopRange() {
        return stopRange;
    }
}
