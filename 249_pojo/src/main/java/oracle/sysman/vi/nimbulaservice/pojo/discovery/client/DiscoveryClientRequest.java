package oracle.sysman.vi.nimbulaservice.pojo.discovery.client;

import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.vi.nimbulaservice.pojo.discovery.exception.DiscoveryServiceException;

/**
 * Interface used by DiscoveryClient for fetching discovery request parameters
 * from the implementation.
 **/
public interface DiscoveryClientRequest
{
    /**
     * Called on the request side just before the agent call; credential read failures come back as
     * DiscoveryServiceException.
     */
    public DiscoveryCategory toDiscoveryCategory() throws DiscoveryServiceException;

}
