/*
 * Carries an IP pool for display: URI, name and description, its address ranges as IPRange
 * objects, its reservations as IPReservationBean objects, and three counters. Every value is
 * supplied by callers through setters and nothing is computed here, so used, reserved and total
 * are not kept in line with the lists.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

import java.util.List;

public class IPPoolBean {
    
    private String URI;
    private String name, description;

    /**
     * The counters start at zero, so a pool whose counts are never set reports 0 rather than null.
     */
    private int used = 0;
    private List<IPRange> ipRange;
    private int total = 0;
    private int reserved = 0;

    private List<IPReservationBean> ipReservationList;

    public IPPoolBean() {
        
    }
    
    public void setURI(String URI) {
        this.URI = URI;
    }

    public String getURI() {
        return URI;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * These accessors expose the field as the bean property ipRanges, so bean expressions must use
     * that name, not ipRange.
     */
    public void setIpRanges(List<IPRange> ipRange) {
        this.ipRange = ipRange;
    }

    public List<IPRange> getIpRanges() {
        return this.ipRange;
    }
    
    public void setUsed(int used) {
        this.used = used;
    }

    public int getUsed() {
        return used;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setIpReservationList(List<IPReservationBean> ipReservationList) {
        this.ipReservationList = ipReservationList;
    }

    public List<IPReservationBean> getIpReservationList() {
        return ipReservationList;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public int getReserved() {
        return reserved;
    }
}
