// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.resource;

public class AbstractProvider extends oracle.sysman.emInternalSDK.vi.service.resource.Provider {
    public AbstractProvider() {}
    public oracle.sysman.emInternalSDK.vi.service.resource.QueryResult executeQueryLocally(oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery query) { return new oracle.sysman.emInternalSDK.vi.service.resource.QueryResult(); }
    public oracle.sysman.emInternalSDK.vi.service.resource.QueryResult executeQueryRemotely(oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery query) { return new oracle.sysman.emInternalSDK.vi.service.resource.QueryResult(); }
    protected java.lang.String getMetricName(oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery resourceQuery) { return null; }
    protected java.util.List<oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject> getMultipleResources(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager resourceManager, oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery resourceQuery, int[] interactionCount) throws java.lang.Exception { return new java.util.ArrayList<>(); }
}
