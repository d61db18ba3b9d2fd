/*
 * Holds a start time plus two lists, one of request size groups and one of request time buckets,
 * both of which start empty.
 */
package oracle.sysman.vi.iaas.pojo.data;

import java.util.ArrayList;
import java.util.List;

public class Correlations {

    private long startTime;

    private List<RequestSize> sizes = new ArrayList<RequestSize>();
    private List<RequestTime> times = new ArrayList<RequestTime>();


    /**
     * The list is kept by reference, so later changes by the caller show here, and passing null
     * makes getSizes return null.
     */
    public void setSizes(List<RequestSize> sizes) {
        this.sizes = sizes;
    }

    public List<RequestSize> getSizes() {
        return sizes;
    }

    public void setTimes(List<RequestTime> times) {
        this.times = times;
    }

    public List<RequestTime> getTimes() {
        return times;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
