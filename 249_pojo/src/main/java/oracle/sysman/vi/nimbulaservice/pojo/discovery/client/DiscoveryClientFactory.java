/*
 * Each call returns a new EmdDiscoveryClient, whose constructor rejects an invalid agent URL.
 */
package oracle.sysman.vi.nimbulaservice.pojo.discovery.client;

/**
 * Factory for creating DiscoveryClient instance.
 **/
public abstract class DiscoveryClientFactory
{
    public static DiscoveryClient getClient(String emdUrl)
    {
        return new EmdDiscoveryClient(emdUrl);
    }
}
