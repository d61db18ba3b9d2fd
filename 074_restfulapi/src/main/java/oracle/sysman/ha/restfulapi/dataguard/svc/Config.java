/*
 * Defines the operations a configuration offers, a summary, one member or all members, switchover,
 * failover and removal, as abstract methods over a stored connection, locale and URI details.
 * Subclasses pass those three values to the constructor and implement each operation.
 * getConfigType reports the configType field, which starts as NONE.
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

public abstract class Config {
    public enum ConfigType {
        NONE ,
        CDBDG,
        PDBDG
    };

    /**
     * The constructor does not set this; DGConfigService accepts a config only when it reads
     * PDBDG.
     */
    ConfigType configType = ConfigType.NONE;

    OracleConnection oconn;

    Locale locale;

    UriInfo uriInfo;

    FilterHandler m_filter;

    /**
     * Stores the references as given, with no null check and no database call.
     */
    public Config(OracleConnection oconn, Locale locale, UriInfo uriInfo) {
        this.locale = locale;
        this.oconn = oconn;
        this.uriInfo = uriInfo;
    }

    public ConfigType getConfigType() {
        return configType;
    }

    public abstract DataGuard getDataGuardSummary()
        throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException;

    public abstract DGMember getDatabase(String dbId)
        throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException;

    public abstract DGCollection<DGMember> getDatabases()
        throws SQLException, NotFoundException, NotAuthenticatedException, HaDGException;

    public abstract void switchover(String databaseId)
        throws HaDGException, IllegalArgumentException;

    /**
     * The immediate flag is passed through as given; what it does is left to each subclass.
     */
    public abstract void failover(String databaseId, boolean immediate)
        throws HaDGException, IllegalArgumentException;

    public abstract void remove(String databaseId, int preserveDestination)
        throws HaDGException, IllegalArgumentException, SQLException;
}
