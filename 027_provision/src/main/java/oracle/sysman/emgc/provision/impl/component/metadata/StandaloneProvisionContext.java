package oracle.sysman.emgc.provision.impl.component.metadata;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.sysman.emctl.util.EmctlUtil;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;

import org.apache.log4j.Category;

/**
 * ProvisionContext implementation meant to be a utility to get a raw JDBC connection.
 *
 */
public class StandaloneProvisionContext implements ProvisionContext {
    private Connection _conn;

    static final Category LOGGER = Category.getInstance(StandaloneProvisionContext.class.getName());

    StandaloneProvisionContext(String sid) throws Exception {

        // INSTANCE_HOME must be set, or trim() throws NullPointerException. EM_REPOS_PWD is needed
        // by the first attempt.
        String INSTANCE_HOME = System.getProperty("INSTANCE_HOME").trim();
        String EM_REPOS_PWD = System.getProperty("EM_REPOS_PWD");
        String ORACLE_SID = sid != null ? sid.trim() : System.getProperty("ORACLE_SID", "scc5").trim();

        if (_conn == null || _conn.isClosed()) {
            // first try with INSTANCE_HOME
            try {
                // The first attempt uses the instance's repository settings. Any failure there
                // falls back to a direct thin JDBC connection built from system properties.
                _conn = EmctlUtil.getReposConn(INSTANCE_HOME, EM_REPOS_PWD.toCharArray());
                // Auto-commit is off on both paths, so changes are kept only if the caller
                // commits.
                _conn.setAutoCommit(false);
            } catch (Exception xcp) {
                xcp.printStackTrace();

                // fall back to a plain JDBC connection, loading the Oracle driver first
                Class.forName("oracle.jdbc.OracleDriver");
                // The URL has the form host:port:SID, using the EM_REPOS_HOST and EM_REPOS_PORT
                // properties or their defaults, and the given SID or else the ORACLE_SID property.
                String connectionUrl = "jdbc:oracle:thin:@" + System.getProperty("EM_REPOS_HOST", "localhost").trim()
                        + ":" + System.getProperty("EM_REPOS_PORT", "41120").trim() + ":" + ORACLE_SID;


                _conn = DriverManager.getConnection(connectionUrl,
                        System.getProperty("EM_REPOS_USER", "sysman").trim(), System.getProperty("EM_REPOS_PWD", "sysman")
                                .trim());
                _conn.setAutoCommit(false);

            }
        }

    }

    @Override
    public Connection getRepositoryConnection() throws ProvisionContextException {
        return _conn;
    }

    @Override
    public String getCallerUsername() {
        // The caller name is fixed and does not follow the EM_REPOS_USER used for the fallback
        // connection.
        return "sysman";
    }

    @Override
    public void setRollbackOnly() {}

}
