/*
 * Groups a source WebServerHost with a list of destination WebServerHosts, along with a name, the
 * Domain, the AdminServerHost and a Java home directory. Every method reads or writes one field
 * with no checks.
 */
package oracle.sysman.emfa.model.scaleOut.domain;

import java.util.ArrayList;
import java.util.List;

public class WebServerDestinationHost {
    public WebServerDestinationHost() {
        super();
    }
    
    private String name;
    private Domain domain;
    private AdminServerHost adminServerHost;
    /**
     * A single host, held apart from the destination list; nothing here adds it to that list.
     */
    private WebServerHost sourceWebServerHost;
    /**
     * Starts as an empty ArrayList, so the getter is non-null until a setter passes null.
     * setDestinationWebServerHosts stores the caller's list itself, so additions through either
     * reference are seen by both.
     */
    private List<WebServerHost> destinationWebServerHosts = new ArrayList<WebServerHost>();
    private String javaHomeDirectory;

    
    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }

    public void setSourceWebServerHost(WebServerHost sourceWebServerHost){
        this.sourceWebServerHost = sourceWebServerHost;
    }
    
    public WebServerHost getSourceWebServerHost(){
        return sourceWebServerHost;
    }


    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public Domain getDomain() {
        return domain;
    }

    public void setJavaHomeDirectory(String javaHomeDirectory) {
        this.javaHomeDirectory = javaHomeDirectory;
    }

    public String getJavaHomeDirectory() {
        return javaHomeDirectory;
    }

    public void setAdminServerHost(AdminServerHost adminServerHost) {
        this.adminServerHost = adminServerHost;
    }

    public AdminServerHost getAdminServerHost() {
        return adminServerHost;
    }


    public void setDestinationWebServerHosts(List<WebServerHost> destinationWebServerHosts) {
        this.destinationWebServerHosts = destinationWebServerHosts;
    }
    
    public List<WebServerHost> getDestinationWebServerHosts(){
        return this.destinationWebServerHosts;
    }
    
}
