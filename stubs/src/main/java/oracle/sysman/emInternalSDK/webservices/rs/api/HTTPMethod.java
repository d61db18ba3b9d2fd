// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.webservices.rs.api;

public class HTTPMethod {
    public HTTPMethod() {}
    public com.sun.jersey.api.client.ClientResponse invoke(java.lang.String baseURI, java.lang.Object a1) { return null; }
    public void setBasicAuthCredential(java.lang.String username, java.lang.String password) {}
}
