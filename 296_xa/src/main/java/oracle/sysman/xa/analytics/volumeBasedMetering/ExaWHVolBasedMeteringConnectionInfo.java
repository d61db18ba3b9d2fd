/*
 * Connection info for the storage upload path: adds the warehouse resource OCID, which
 * postStorageBillingMetric reads to build the upload URL, and holds the warehouse detail both as a
 * JSON string and as a parsed object.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

import oracle.sysman.xa.analytics.opsiMetering.OpsIConnectionInfo;

public class ExaWHVolBasedMeteringConnectionInfo extends OpsIConnectionInfo {
    private String opsIWHResourceOcid;
    private String opsIWHDetailsJson; //use to save the json string of OpsIWarehouseResourceDetail
    /**
     * Set on its own setter; nothing here keeps it consistent with opsIWHDetailsJson.
     */
    private OpsIWarehouseResourceDetail opsIWarehouseResourceDetail;

    public void setOpsIWHResourceOcid(String opsIWHResourceOcid){
        this.opsIWHResourceOcid = opsIWHResourceOcid;
    }

    public String getOpsIWHResourceOcid(){
        return opsIWHResourceOcid;
    }

    public void setOpsIWHDetailsJson(String opsIWHDetailsJson){
        this.opsIWHDetailsJson = opsIWHDetailsJson;
    }

    public String getOpsIWHDetailsJson(){
        return opsIWHDetailsJson;
    }

    public void setOpsIWarehouseResourceDetail(OpsIWarehouseResourceDetail opsIWarehouseResourceDetail){
        this.opsIWarehouseResourceDetail = opsIWarehouseResourceDetail;
    }

    public OpsIWarehouseResourceDetail getOpsIWarehouseResourceDetail(){
        return  opsIWarehouseResourceDetail;
    }


}
