/*
 * Inherits every refusal from CDBDGConfig unchanged and only forwards its constructor arguments.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

import java.util.Locale;

import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OracleConnection;

public class CDBDGConfig23 extends CDBDGConfig {

    public CDBDGConfig23(OracleConnection conn, Locale locale, UriInfo uriInfo) {
        super(conn, locale, uriInfo);
    }
}
