// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.dao.ccr;

public interface ICCRDao {
    default java.sql.Connection getConnection() throws java.sql.SQLException, oracle.mos.fwk.exception.ServiceException { return null; }
    default javax.persistence.EntityManagerFactory getEMF_FOR_UI() { return null; }
}
