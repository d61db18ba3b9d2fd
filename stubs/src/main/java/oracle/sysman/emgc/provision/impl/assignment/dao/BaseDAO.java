// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.assignment.dao;

public class BaseDAO {
    public oracle.sysman.emgc.provision.context.ProvisionContext _context;
    public oracle.sysman.emgc.provision.impl.assignment.dao.S_log s_log;
    public BaseDAO() {}
    public java.sql.Connection getConnection() { return null; }
}
