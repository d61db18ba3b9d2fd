/*
 * Contract for running a named query with parameters against a data source and getting rows back.
 */
package oracle.sysman.ha.gds.ui.webservice.dao;

import java.util.HashMap;

public interface DataLayer {
	
	public GenericResultSet executeQuery(Object dataSource,String query,HashMap<String, Object> params) throws Exception;
	
	public void closeConnection();
	
}
