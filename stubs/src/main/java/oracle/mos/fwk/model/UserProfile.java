// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model;

public class UserProfile {
    public UserProfile() {}
    public java.lang.Object getCity() { return null; }
    public java.lang.Object getCountry() { return null; }
    public java.lang.Object getEmail() { return null; }
    public java.lang.Object getFax() { return null; }
    public java.lang.Object getFirstName() { return null; }
    public java.lang.Object getLastName() { return null; }
    public java.lang.Object getState() { return null; }
    public java.lang.Object getStreet1() { return null; }
    public java.lang.Object getStreet2() { return null; }
    public java.lang.Object getWorkPhone() { return null; }
    public java.lang.Object getZipCode() { return null; }
}
