// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.webservices.rs.api;

public class MediaType {
    public static final java.lang.Object APPLICATION_FORM_URLENCODED = null;
    public static final java.lang.Object APPLICATION_JSON = null;
    public MediaType() {}
}
