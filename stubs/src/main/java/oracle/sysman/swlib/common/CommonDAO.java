// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.common;

public class CommonDAO {
    public CommonDAO() {}
    public java.util.List<oracle.sysman.swlib.common.UserRole> getAdministrators(java.lang.String m_name) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.swlib.common.UserRole> getRoles(java.lang.String m_name) { return new java.util.ArrayList<>(); }
}
