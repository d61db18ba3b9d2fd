/*
 * Holds a DNS zone's settings and its list of DnsRecord entries as mutable properties. The
 * constructor fills the name, email and timing values, while the record list stays null until
 * setDnsRecords supplies one. The timing values are boxed Integers, so any of them may be null
 * when unset.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

import java.util.List;

public class DnsZone {
    private String name;
    private Integer refreshTime, retryTime,minttl;
    /**
     * The list reference passed to the setter is stored and returned as is, so changes made
     * through it by a caller show up in this zone.
     */
    private List<DnsRecord> dnsRecords;
    private String emailID;
    
    public DnsZone() {
        
    }
    
    /**
     * emailID comes second, before the three Integer timing values; unboxing a null timing value
     * read from a getter throws, so callers must check for null.
     */
    public DnsZone(String name, String emailID,Integer refreshTime, Integer retryTime,Integer minttl) {
        this.name         = name;
        this.emailID      = emailID;
        this.refreshTime  = refreshTime;
        this.retryTime    = retryTime;
        this.minttl       = minttl;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRefreshTime(Integer refreshTime) {
        this.refreshTime = refreshTime;
    }

    public Integer getRefreshTime() {
        return refreshTime;
    }

    public void setRetryTime(Integer retryTime) {
        this.retryTime = retryTime;
    }

    public Integer getRetryTime() {
        return retryTime;
    }

    public void setMinttl(Integer minttl) {
        this.minttl = minttl;
    }

    public Integer getMinttl() {
        return minttl;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setDnsRecords(List<DnsRecord> dnsRecords) {
        this.dnsRecords = dnsRecords;
    }

    public List<DnsRecord> getDnsRecords() {
        return dnsRecords;
    }
}
