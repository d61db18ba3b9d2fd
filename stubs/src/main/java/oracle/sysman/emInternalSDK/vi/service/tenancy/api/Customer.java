// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; one made from a resource object answers its "name", "description" and "email" (the names 251's CustomerManagerImpl sends a customer's under), and an entity made from a request's JSON text answers the same and its "password".
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Customer {
    public Customer() {}
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String email;
    public Customer(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject resObj) { this.name = resObj.getString("name"); this.description = resObj.getString("description"); this.email = resObj.getString("email"); }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getEmail() { return email; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getType() { return null; }
    public static class CustomerEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public CustomerEntity() {}
        private java.lang.String name;
        private java.lang.String description;
        private java.lang.String email;
        private char[] password;
        public CustomerEntity(java.lang.Object json) {
            if (!(json instanceof java.lang.String)) return;
            try { org.codehaus.jettison.json.JSONObject o = new org.codehaus.jettison.json.JSONObject((java.lang.String) json); this.name = o.optString("name", null); this.description = o.optString("description", null); this.email = o.optString("email", null); this.password = o.has("password") ? o.getString("password").toCharArray() : null; } catch (org.codehaus.jettison.json.JSONException e) { throw new java.lang.IllegalArgumentException(e); }
        }
        public java.lang.String getDescription() { return description; }
        public java.lang.String getEmail() { return email; }
        public java.lang.Object getId() { return null; }
        public java.lang.String getName() { return name; }
        public char[] getPassword() { return password; }
    }
}
