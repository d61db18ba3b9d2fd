// Stand-in for a class of the project's own package mos.patchauto.util (part 083) that is not in this source tree: it holds only the members this code uses; the current user and the repository connection (for a background request too) are the execution context's, as 083's other files read them; the rest does no real work.
package oracle.sysman.mos.patchauto.util;

public class ConnectionUtils {
    public ConnectionUtils() {}
    public static java.lang.String getCurrentUser() { return oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getEMUser(); }
    public static java.sql.Connection getRepositoryConnection() throws java.sql.SQLException { return oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection(); }
    public static java.sql.Connection getRepositoryConnection(boolean bBackgroundRequest) throws java.sql.SQLException { return getRepositoryConnection(); }
    public static void setEmf(javax.persistence.EntityManagerFactory emf) {}
}
