// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the REST manager it hands out is the tree's own (089).
package oracle.sysman.emInternalSDK.cloud.rest;

public class RestManagerFactory {
    public RestManagerFactory() {}
    public static oracle.sysman.emInternalSDK.cloud.rest.RestManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.cloud.rest.RestManagerFactory(); }
    public oracle.sysman.emInternalSDK.cloud.rest.RestManager getRestManager() { return new oracle.sysman.oci.rest.impl.RestManagerImpl(); }
}
