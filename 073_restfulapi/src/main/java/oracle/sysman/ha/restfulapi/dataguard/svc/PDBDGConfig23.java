/*
 * A PDBDGConfig subclass that adds no behaviour of its own, so every call is handled by the parent
 * class.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

import java.util.Locale;

import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;

public class PDBDGConfig23 extends PDBDGConfig {

	/**
	 * Passes the connection, credential reference, locale and request URI unchanged to the parent
	 * constructor.
	 */
	public PDBDGConfig23(OracleConnection conn, EMCredentialReference dbCredRef, Locale locale, UriInfo uriInfo) throws HaDGException {
		super(conn, dbCredRef, locale, uriInfo);
	}

}
