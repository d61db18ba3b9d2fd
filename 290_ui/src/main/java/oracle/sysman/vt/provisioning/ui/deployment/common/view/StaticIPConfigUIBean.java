/*
 * Holds one static IP configuration: IP, hostname, subnet, gateway and DNS. It serves both as the
 * page's editable settings and as a row in a profile's list of free IPs. DNS is kept in two forms,
 * the comma-separated defaultDNS string and dnsList. setDefaultDNS keeps the two forms in step and
 * caps dnsList at two entries. The bean also carries the network profile choices, the current
 * profile and two flags.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.faces.model.SelectItem;

public class StaticIPConfigUIBean {
    
    private String staticIp;
    private String hostname;
    private String subnet;
    private String defaultGateway;
    private String defaultDNS;
    /**
     * Set to null when the DNS string is blank; getDnsList hides that null from callers.
     */
    private List<String> dnsList = new ArrayList<String>();
    private String currentNetworkProfile;
    private boolean useNetworkProfileForStaticIP;
    /**
     * Starts true, unlike useNetworkProfileForStaticIP, which starts false.
     */
    private boolean configStaticIp = true;
    
    /**
     * A null or empty list disables the profile option on the page.
     */
    private List<SelectItem> networkProfilesList;
    
    public void setNetworkProfilesList(List<SelectItem> networkProfilesList) {
        this.networkProfilesList = networkProfilesList;
    }

    public List<SelectItem> getNetworkProfilesList() {
        return networkProfilesList;
    }
    
    public void setStaticIp(String staticIp) {
        this.staticIp = staticIp;
    }

    public String getStaticIp() {
        return staticIp;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getHostname() {
        return hostname;
    }

    public void setSubnet(String subnet) {
        this.subnet = subnet;
    }

    public String getSubnet() {
        return subnet;
    }

    public void setDefaultGateway(String defaultGateway) {
        this.defaultGateway = defaultGateway;
    }

    public String getDefaultGateway() {
        return defaultGateway;
    }

    public void setDefaultDNS(String defaultDNS) {
        this.defaultDNS = defaultDNS;
        // Every string update rebuilds the list; passing "" or null sets dnsList to null.
        setDnsListFromString();
    }

    public String getDefaultDNS() {
        return defaultDNS;
    }

    public void setCurrentNetworkProfile(String currentNetworkProfile) {
        this.currentNetworkProfile = currentNetworkProfile;
    }

    public String getCurrentNetworkProfile() {
        return currentNetworkProfile;
    }

    
    public void setUseNetworkProfileForStaticIP(boolean useNetworkProfileForStaticIP) {
        this.useNetworkProfileForStaticIP = useNetworkProfileForStaticIP;
    }

    public boolean isUseNetworkProfileForStaticIP() {
        return useNetworkProfileForStaticIP;
    }
    
    public void setConfigStaticIp(boolean configStaticIp) {
        this.configStaticIp = configStaticIp;
    }

    public boolean isConfigStaticIp() {
        return configStaticIp;
    }

    private void setDnsListFromString() {
     
        // A blank or whitespace-only string means no DNS at all.
        if(defaultDNS == null || defaultDNS.trim().length() == 0){
            this.dnsList = null;
        }else{
            if(this.dnsList == null){
                this.dnsList = new ArrayList<String>();
            }
            // Skips the rebuild when the list already joins to the same text. For example, setting
            // "a,b" twice rebuilds once, while "a, b" still rebuilds to the same list.
            if(getDnsListAsString().equals(defaultDNS.trim())){
                return;
            }
            int limit = 2;
            //Even if corrupt/unexpected dns string comes in we will show maximum of 2 DNS entries.
            dnsList.clear();
            // Empty pieces between commas are kept as empty strings, so "a,,b" gives ["a", ""].
            // Trailing empty pieces are dropped by split.
            String[] dnsIps = defaultDNS.trim().split(",");
            if(dnsIps != null){
                for(String dns : dnsIps){
                    if(limit == 0){
                        return;
                    }
                    dnsList.add(dns.trim());
                    limit--;
                }
            }
            
        }
    }

    public List<String> getDnsList() {
        if(this.dnsList == null){
            // Returns a fixed empty list rather than null, so pages can iterate it directly.
            return Collections.emptyList();
        }
        return this.dnsList;
    }

    public String getDnsListAsString() {
        // Joins with bare commas and no spaces, in list order. This is the form compared against
        // in setDnsListFromString.
        StringBuilder dnsServerIps = new StringBuilder();
        if(dnsList != null &&  dnsList.size() > 0){
            boolean firstEntry = true;
            for(String dns : dnsList){
                if(!firstEntry){
                    dnsServerIps.append(",");
                }
                    dnsServerIps.append(dns);
                firstEntry = false;
            }
        }
        return dnsServerIps.toString();
    }
}
