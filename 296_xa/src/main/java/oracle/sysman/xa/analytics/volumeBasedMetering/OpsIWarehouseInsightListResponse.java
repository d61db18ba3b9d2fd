/*
 * Maps the reply of a warehouse insight list call: an integer status and a result map from string
 * keys to lists of insight resources.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;

/**
 * Warehouse insight List API response object
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpsIWarehouseInsightListResponse {
    /**
     * NON_NULL is declared on status only, so a null status is left out when written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer status;
    private Map<String, List<OpsIWarehouseInsightResource>> result;

    public OpsIWarehouseInsightListResponse() {
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setResult(Map<String, List<OpsIWarehouseInsightResource>> result) {
        this.result = result;
    }

    public Map<String, List<OpsIWarehouseInsightResource>> getResult() {
        return result;
    }


}
