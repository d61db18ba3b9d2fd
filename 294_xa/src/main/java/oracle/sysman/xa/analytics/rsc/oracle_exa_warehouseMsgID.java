/*
 * Holds, as constants, the resource keys used to look up text in the oracle_exa_warehouseMsg
 * bundle; each constant's value is the exact key of one row in that bundle.
 */
package oracle.sysman.xa.analytics.rsc;

public class oracle_exa_warehouseMsgID{

	public static final String oracle_exa_warehouse = "oracle_exa_warehouse";
    /**
     * xawh_metric_data and xawh_metric_data_desc carry the same key strings as xawh_data and
     * xawh_data_desc below, so either pair of names resolves to the same bundle text.
     */
    public static final String xawh_metric_data = "xawh_data";
    public static final String xawh_metric_data_desc = "xawh_data_desc";
    public static final String xawh_data="xawh_data";
    public static final String xawh_data_desc="xawh_data_desc";
    public static final String data_type="data_type";
    public static final String data_type_desc="data_type_desc";
    public static final String file_name="file_name";
    public static final String file_name_desc="file_name_desc";
    public static final String file_size="file_size";
    public static final String file_size_desc="file_size_desc";
    public static final String metric_data="metric_data";
    public static final String metric_data_desc="metric_data_desc";
    
    public static final String xawh_backfill_data="xawh_backfill_data";
    public static final String xawh_backfill_data_desc="xawh_backfill_data_desc";
    public static final String oracle_xawh_analytics_id="oracle_xawh_analytics_id";
    public static final String oracle_xawh_deploy_type="oracle_xawh_deploy_type";
    
    
}
