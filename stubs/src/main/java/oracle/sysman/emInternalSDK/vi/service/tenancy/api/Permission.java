// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Permission {
    public Permission() {}
    public Permission(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject resObj) {}
    public java.lang.String getAction() { return null; }
    public java.lang.String getAuthorizer() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getObject() { return null; }
    public java.lang.String getSubject() { return null; }
    public java.lang.Object getUri() { return null; }
}
