// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.util;

public class ConnectionUtils {
    public ConnectionUtils() {}
    public static java.lang.String getCurrentUser() { return null; }
    public static java.sql.Connection getRepositoryConnection() throws java.sql.SQLException { return null; }
    public static java.sql.Connection getRepositoryConnection(boolean bBackgroundRequest) throws java.sql.SQLException { return null; }
    public static void setEmf(javax.persistence.EntityManagerFactory emf) {}
}
