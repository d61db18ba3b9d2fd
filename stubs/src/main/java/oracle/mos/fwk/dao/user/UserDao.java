// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.dao.user;

public class UserDao {
    public UserDao() {}
    public oracle.mos.fwk.model.User getUserDetail(java.lang.String mosLoginId) { return new oracle.mos.fwk.model.User(); }
}
