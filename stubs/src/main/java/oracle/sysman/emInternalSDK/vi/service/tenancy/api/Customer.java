// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Customer {
    public Customer() {}
    public Customer(oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject resObj) {}
    public java.lang.Object getDescription() { return null; }
    public java.lang.Object getEmail() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getType() { return null; }
    public static class CustomerEntity extends oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance {
        public CustomerEntity() {}
        public CustomerEntity(java.lang.Object json) {}
        public java.lang.Object getDescription() { return null; }
        public java.lang.Object getEmail() { return null; }
        public java.lang.Object getId() { return null; }
        public java.lang.Object getName() { return null; }
        public java.lang.Object getPassword() { return null; }
        public void setupLinks(java.lang.String a0) {}
    }
}
