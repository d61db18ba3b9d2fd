/*
 * Holds the reply of a warehouse insight create call: an integer status and the single created
 * insight resource, both set and read through plain accessors.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

public class OpsIWarehouseInsightCreateResponse {
    private Integer status;
    private OpsIWarehouseInsightResource result;

    public OpsIWarehouseInsightCreateResponse() {
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setResult(OpsIWarehouseInsightResource result) {
        this.result = result;
    }

    public OpsIWarehouseInsightResource getResult() {
        return result;
    }
}
