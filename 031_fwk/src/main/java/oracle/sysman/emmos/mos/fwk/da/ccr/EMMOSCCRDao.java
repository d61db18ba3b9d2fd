package oracle.sysman.emmos.mos.fwk.da.ccr;

import java.sql.Connection;
import java.sql.SQLException;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import oracle.mos.fwk.dao.ccr.ICCRDao;
import oracle.mos.fwk.exception.ServiceException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * Location-independent (UI/BE) CCR DAO
 */
public class EMMOSCCRDao implements ICCRDao {
    // persistence unit name
    private static final String EMMOS_PU = "emmos_pu";

    private static EntityManagerFactory emf = null;

    @Override
    public Connection getConnection() throws ServiceException, SQLException {
    	try  {
    		// Obtains JDBC connection from EMExecutionContext, falling back to a private connection
    		EMExecutionContext ctxt = EMExecutionContext.getExecutionContext();
    		// The context connection is used when present; a private connection is opened only
    		// when the context has none.
    		Connection dbConn = ctxt.getConnection();
    		if (dbConn == null) {
				ConnectionService connSvc = ConnectionService.getInstance();
				dbConn = connSvc.getPrivateConnection();
    		}
    		return dbConn;
    	} catch (Exception e) {
            // Checked and unchecked failures alike are rethrown as ServiceException with the cause
            // kept.
            throw new ServiceException("Unable to get SQLConnection: "
                    + e.getMessage(), e);
        }
    }

    public EntityManagerFactory getEMF_For_Backend() {

        // The lock is on the class, matching the static emf, so only one caller at a time can
        // enter this block.
        synchronized (EMMOSCCRDao.class) {
            // A closed factory is replaced as well as a missing one, so callers do not get a
            // closed factory back.
            if (emf == null || !emf.isOpen())
                emf = Persistence.createEntityManagerFactory(EMMOS_PU);

        }
        return emf;


    }

    @Override
    public EntityManagerFactory getEMF_FOR_UI() {
        // UI and backend share one persistence unit and one factory.
        return getEMF_For_Backend();
    }
}
