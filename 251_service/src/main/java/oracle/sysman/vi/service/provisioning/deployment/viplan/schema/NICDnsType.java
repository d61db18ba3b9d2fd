/*
 * Binds a pair of DNS settings as two required child elements, the server list and the search
 * domains, each kept as one unparsed string.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NICDnsType", propOrder = {
    "servers",
    "searchDomains"
})
public class NICDnsType {

    @XmlElement(name = "Servers", required = true)
    protected String servers;
    // The XML element name Search_Domains keeps its underscore and differs from the field name;
    // only this annotation ties the two together.
    @XmlElement(name = "Search_Domains", required = true)
    protected String searchDomains;

    public String getServers() {
        return servers;
    }

    public void setServers(String value) {
        this.servers = value;
    }

    public String getSearchDomains() {
        return searchDomains;
    }

    public void setSearchDomains(String value) {
        this.searchDomains = value;
    }

}
