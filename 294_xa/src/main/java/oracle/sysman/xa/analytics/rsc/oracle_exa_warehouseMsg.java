/*
 * Supplies the display strings for the Exadata Warehouse target type and its data-upload metrics
 * as a ListResourceBundle, so a lookup by key returns the label or description paired with that
 * key.
 */
package oracle.sysman.xa.analytics.rsc;

import java.util.ListResourceBundle;

public class oracle_exa_warehouseMsg extends ListResourceBundle{
	public Object[][] getContents()
    {
      return contents;
    }
    
    /**
     * Each row is a key and its text; the keys match the values of the constants in
     * oracle_exa_warehouseMsgID, so renaming a key here needs the same change there.
     */
    static final Object[][] contents = {
	    	{"xawh_data", "Data for Exadata Warehouse"},
	    	{"xawh_data_desc", "This metric uploads data for Exadata Warehouse."},	    	
	    	{"data_type", "Exadata Warehouse Data Type"},
	    	{"data_type_desc", "Collected data type to distinguish topology, metric metadata, EM metrics data or fine grained metrics"},	    	
	    	{"file_name", "Data File Name"},
	    	{"file_name_desc", "Exadata Warehouse data file name"},
	    	{"file_size", "File Size"},
	    	{"file_size_desc", "File size"},
	    	{"metric_data","Collected Metric Data"},
	    	{"metric_data_desc","Collected metric data"},
	    	{"xawh_backfill_data", "Backfill Data for Exadata Warehouse"},
	    	{"xawh_backfill_data_desc", "This metric uploads backfill data for Exadata Warehouse."},	
	    	{"oracle_xawh_analytics_id", "Analytics Id"},
	    	{"oracle_xawh_deploy_type", "Deployment Type"},
	    	{"oracle_exa_warehouse", "Exadata Warehouse"}
	   };
}
