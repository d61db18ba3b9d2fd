// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.webservice.consumer;

public class MultipartHelper {
    public MultipartHelper() {}
    public static class MultipartItem {
        public MultipartItem() {}
        public static oracle.sysman.emInternalSDK.vi.webservice.consumer.MultipartHelper.MultipartItem createMetadataItem(org.codehaus.jettison.json.JSONObject a0) { return new oracle.sysman.emInternalSDK.vi.webservice.consumer.MultipartHelper.MultipartItem(); }
        public java.lang.Object serialize() { return null; }
    }
}
