// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; one made from a resource object answers the fields of a permission record that 243's PermissionIntegrationManager names: "action", "authorizer", "subject", "object" and "uri".
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Permission {
    public Permission() {}
    private java.lang.String action;
    private java.lang.String authorizer;
    private java.lang.String subject;
    private java.lang.String object;
    private java.lang.String uri;
    public Permission(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject resObj) { this.action = resObj.getString("action"); this.authorizer = resObj.getString("authorizer"); this.subject = resObj.getString("subject"); this.object = resObj.getString("object"); this.uri = resObj.getString("uri"); }
    public java.lang.String getAction() { return action; }
    public java.lang.String getAuthorizer() { return authorizer; }
    public java.lang.String getId() { return null; }
    public java.lang.String getObject() { return object; }
    public java.lang.String getSubject() { return subject; }
    public java.lang.Object getUri() { return uri; }
}
