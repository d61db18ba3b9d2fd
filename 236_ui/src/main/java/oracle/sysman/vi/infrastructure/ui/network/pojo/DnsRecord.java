/*
 * Holds one DNS record as plain mutable strings with no validation or derived state; each field is
 * null until set.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo;

public class DnsRecord {
    
    private String name,   dnsType, uri, ipAddress,vmName;
    
    public DnsRecord() {
        
    }
    
    /**
     * Parameters run uri, name, dnsType, ipAddress, which is not the field order, so callers must
     * match this order; vmName is not a parameter and stays null until setVmName is called.
     */
    public DnsRecord(String uri,String name, String dnsType, String ipAddress) {
        this.name       = name;
        this.dnsType    = dnsType;
        this.uri        = uri;
        this.ipAddress  = ipAddress;      
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDnsType(String dnsType) {
        this.dnsType = dnsType;
    }

    public String getDnsType() {
        return dnsType;
    }

    public void setURI(String uri) {
        this.uri = uri;
    }

    public String getURI() {
        return uri;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public String getVmName() {
        return vmName;
    }
}
