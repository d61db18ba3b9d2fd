// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.common;

public class UserRole {
    public static final int ADMIN = 20;
    public static final int ROLE = 21;
    public UserRole() {}
    public java.lang.String getDescription() { return null; }
    public int getGranteeType() { return 0; }
    public java.lang.String getName() { return null; }
}
