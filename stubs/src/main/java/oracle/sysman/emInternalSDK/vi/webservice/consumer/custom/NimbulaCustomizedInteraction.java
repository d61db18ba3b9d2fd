// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.webservice.consumer.custom;

public class NimbulaCustomizedInteraction {
    public NimbulaCustomizedInteraction() {}
    public static java.util.List<oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject> getResourcesSmartly(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager rm, java.lang.Object modelName, java.lang.Object relativeURI, java.lang.Object cred, java.lang.Object a4, int[] numberOfCalls) { return new java.util.ArrayList<>(); }
}
