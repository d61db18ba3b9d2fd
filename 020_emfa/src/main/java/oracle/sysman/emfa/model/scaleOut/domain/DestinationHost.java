/*
 * Gathers what is known about one destination host. It holds the host's name, work directory and
 * credentials, a linked Domain, and its admin server host and node manager. It also keeps the
 * chosen domain home and middleware home, each with an EMLovModel of choices. Only getDomainName
 * does more than read a field: it prefers an explicitly set name and otherwise falls back to the
 * linked Domain.
 */
package oracle.sysman.emfa.model.scaleOut.domain;

import oracle.sysman.emSDK.pagemodel.lov.EMLovModel;

public class DestinationHost {


    public DestinationHost() {
        super();
    }
    
    public String getName() {
        return name;
    }

    public void setName(String destinationHostName) {
        this.name = destinationHostName;
    }

    public String getWorkDirectory() {
        return workDirectory;
    }

    public void setWorkDirectory(String destinationHostLocation) {
        this.workDirectory = destinationHostLocation;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public Domain getDomain() {
        return domain;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    /**
     * An explicit name set here takes priority over the linked Domain's name in getDomainName,
     * even after setDomain.
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * Returns domainName when it is non-null; otherwise returns domain.getName() when a Domain is
     * linked; otherwise null. For example, with domainName null and a Domain named dom1 it returns
     * dom1, and after setDomainName("dom2") it returns dom2.
     */
    public String getDomainName() {
        String result = null;
        if (domainName != null) {
            result = domainName;
        } else {
            if (domain != null) {
                result = domain.getName();
            }
        }
        return result;
    }

    public AdminServerHost getAdminServerHost() {
        return adminServerHost;
    }

    public void setAdminServerHost(AdminServerHost adminServer) {
        this.adminServerHost = adminServer;
    }

    public NodeManager getNodeManager() {
        return nodeManager;
    }

    public void setNodeManager(NodeManager nodeManager) {
        this.nodeManager = nodeManager;
    }

    public void setDomainHome(String destinationDomainHome) {
        this.domainHome = destinationDomainHome;
    }

    public String getDomainHome() {
        return domainHome;
    }

    /**
     * The list-of-values model and the selected string are separate fields; setting one does not
     * update the other.
     */
    public void setDomainHomes(EMLovModel domainHomes) {
        this.domainHomes = domainHomes;
    }

    public EMLovModel getDomainHomes() {
        return domainHomes;
    }

    public void setMiddlewareHome(String middlewareHome) {
        this.middlewareHome = middlewareHome;
    }

    public String getMiddlewareHome() {
        return middlewareHome;
    }

    public void setMiddlewareHomes(EMLovModel middlewareHomes) {
        this.middlewareHomes = middlewareHomes;
    }

    public EMLovModel getMiddlewareHomes() {
        return middlewareHomes;
    }

    private String name;
    private String workDirectory;
    private Credentials credentials;
    private Domain domain;
    private String domainName;
    private AdminServerHost adminServerHost;
    private NodeManager nodeManager;
    private String domainHome;
    private EMLovModel domainHomes;
    private String middlewareHome;
    private EMLovModel middlewareHomes;

}
