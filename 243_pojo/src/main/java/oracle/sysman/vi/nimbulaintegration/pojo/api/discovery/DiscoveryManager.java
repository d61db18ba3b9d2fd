/*
 * Declares the lookups a site discovery implementation provides. Every method takes a
 * SiteConnection, which holds the site URL, credential and timeouts, and returns either the site
 * description or a list of one kind of entity. Failures are reported through IntegrationException.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api.discovery;

import java.util.List;

import oracle.sysman.vi.nimbulaintegration.pojo.api.Cluster;
import oracle.sysman.vi.nimbulaintegration.pojo.api.Databag;
import oracle.sysman.vi.nimbulaintegration.pojo.api.Instance;
import oracle.sysman.vi.nimbulaintegration.pojo.api.Node;
import oracle.sysman.vi.nimbulaintegration.pojo.api.Orchestration;
import oracle.sysman.vi.nimbulaintegration.pojo.api.Site;
import oracle.sysman.vi.nimbulaintegration.pojo.api.StorageVolume;
import oracle.sysman.vi.nimbulaintegration.pojo.api.VPNEndpoint_V2;
import oracle.sysman.vi.nimbulaintegration.pojo.api.conn.SiteConnection;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

public interface DiscoveryManager 
{
    public Site getSiteInfo(SiteConnection f_oSiteConnection) throws IntegrationException;
    public List<Cluster> getClusters(SiteConnection f_oSiteConnection) throws IntegrationException;
    public List<Node> getNodes(SiteConnection f_oSiteConnection) throws IntegrationException;
    /**
     * Overload of getNodes that adds a Cluster argument. The two overloads differ in arity, so
     * passing null for the cluster still resolves to this one without ambiguity.
     */
    public List<Node> getNodes(SiteConnection f_oSiteConnection, Cluster f_oCluster) throws IntegrationException;
    public List<Instance> getInstances(SiteConnection f_oSiteConnection) throws IntegrationException;
    public List<Databag> getDatabags(SiteConnection f_oSiteConnection) throws IntegrationException;
    public List<Orchestration> getOrchestrations(SiteConnection f_oSiteConnection) throws IntegrationException;
    public List<StorageVolume> getStorageVolumes(SiteConnection f_oSiteConnection) throws IntegrationException;
    public List<VPNEndpoint_V2> getVPNEndpoint_V2s(SiteConnection f_oSiteConnection) throws IntegrationException;
}
