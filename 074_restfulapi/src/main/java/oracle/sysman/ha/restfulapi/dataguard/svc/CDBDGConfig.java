/*
 * Fills in the operations of Config for one kind of configuration by refusing each of them: every
 * method throws HaDGException with the not-supported code and a message looked up by key. Methods
 * that take an id first reject null with IllegalArgumentException, so a null id gives that
 * exception instead of the refusal. Nothing here reads the connection, locale or URI details
 * passed up by the constructor, and nothing here changes configType from its NONE default.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

import java.sql.SQLException;
import java.util.Locale;

import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OracleConnection;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGCollection;
import oracle.sysman.ha.restfulapi.dataguard.resource.DGMember;
import oracle.sysman.ha.restfulapi.dataguard.resource.DataGuard;
import oracle.sysman.ha.restfulapi.dataguard.util.HaDGUtil;

public class CDBDGConfig extends Config {

    /**
     * Only forwards to Config, which stores the three values.
     */
    public CDBDGConfig(OracleConnection oconn, Locale locale, UriInfo uriInfo) {
        super(oconn, locale, uriInfo);
    }

    @Override
    public DataGuard getDataGuardSummary() throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException {
        throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));
    }

    @Override
    public DGMember getDatabase(String dbId)
        throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException {
        // The null check runs before the refusal, so getDatabase(null) throws
        // IllegalArgumentException while getDatabase("x") throws HaDGException.
        if (dbId == null) {
            throw new IllegalArgumentException("Null database Id");
        }
        throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));
    }

    /**
     * Takes no id, so there is no null check and the refusal is the only outcome.
     */
    @Override
    public DGCollection<DGMember> getDatabases() throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException {
        throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));
    }

    @Override
    public void switchover(String databaseId) throws IllegalArgumentException, HaDGException {
        if (databaseId == null) {
            throw new IllegalArgumentException("Null database Id");
        }
        throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));
    }

    /**
     * The immediate flag does not change the result; only the id check comes before the refusal.
     */
    @Override
    public void failover(String databaseId, boolean immediate) throws IllegalArgumentException, HaDGException {
        if (databaseId == null) {
            throw new IllegalArgumentException("Null database Id");
        }
        throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));
    }

    /**
     * As in switchover and failover, the id is checked before the refusal whatever
     * preserveDestination holds.
     */
    @Override
    public void remove(String databaseId, int preserveDestination)
        throws IllegalArgumentException, HaDGException, SQLException {
        if (databaseId == null) {
            throw new IllegalArgumentException("Null database Id");
        }
        throw new HaDGException(HaDGException.HADG_ERROR_NOT_SUPPORTED, HaDGUtil.getMessageForKey("ERROR_OPERATION_NOT_SUPPORTED"));
    }
}
