// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (a Credential the user name and password it is made with) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.webservice.consumer;

public class ResourceManager {
    public ResourceManager() {}
    public oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject createResource(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject createObject, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.util.List<oracle.sysman.emInternalSDK.vi.webservice.consumer.MultipartHelper.MultipartItem> multipartItems) { return new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject(); }
    public java.lang.String getResourceContent(java.lang.String a0, java.lang.String instanceId, oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Credential credential) { return null; }
    public static oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager getResourceManager(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type a0, java.lang.Object a1, java.net.URI endpoint) { return new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager(); }
    public static oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager getResourceManager(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type a0, java.lang.Object a1, java.net.URI a2, java.lang.Object a3) { return new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager(); }
    public static oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel getResourceModel(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type a0, java.lang.String resourceModelName) { return new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel(); }
    public static oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel getResourceModelByClass(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type a0, java.lang.Class modelClass) { return new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel(); }
    public oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject prepareResourceForCreation(java.lang.Object a0, java.lang.Object a1) { return new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject(); }
    public static java.lang.Object uniformResourceObject(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject newObject) { return null; }
    public static class Context {
        public static final java.lang.Object OMS = null;
        public Context() {}
    }
    public static class Credential {
        private java.lang.String token;
        private java.lang.String username;
        private java.lang.String password;
        public Credential(java.lang.String username, java.lang.String password) { this.username = username; this.password = password; }
        public java.lang.String getPassword() { return password; }
        public java.lang.String getToken() { return token; }
        public java.lang.String getUsername() { return username; }
        public void setToken(java.lang.String f_sMAPass) { this.token = f_sMAPass; }
    }
    public static class Type {
        public static final oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type Nimbula = new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type();
        public static final oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type Ovabd = new oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type();
        public Type() {}
    }
}
