// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.cloudem.pojo;

public class Customer {
    public Customer() {}
    public Customer(java.lang.String a0) {}
    public java.lang.String getName() { return null; }
    public void setName(java.lang.String customerName) {}
}
