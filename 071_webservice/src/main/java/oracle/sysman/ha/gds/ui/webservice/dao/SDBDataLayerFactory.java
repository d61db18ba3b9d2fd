/*
 * Returns SQLDataLayer for "SQL" in any letter case, otherwise JSONDataLayer.
 */
package oracle.sysman.ha.gds.ui.webservice.dao;

public class SDBDataLayerFactory {

	public DataLayer getDataLayer(String type) {
		if(type.equalsIgnoreCase("SQL"))
			return new SQLDataLayer();
		else
			return  new JSONDataLayer();		
	}
}
