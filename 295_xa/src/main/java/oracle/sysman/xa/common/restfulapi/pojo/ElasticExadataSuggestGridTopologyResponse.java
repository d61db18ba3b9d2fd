/*
 * Response bean pairing a numeric topology id with a status string. Unknown JSON properties are
 * ignored.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
    * Pojo class for suggest grid topology response
  */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElasticExadataSuggestGridTopologyResponse
{
    /**
     * topologyId is a primitive int, so NON_NULL never leaves it out. If the JSON lacks it, the
     * value stays 0.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private int topologyId;

    private String status;

    public ElasticExadataSuggestGridTopologyResponse() {

    }

    public void setTopologyId(int topologyId) { this.topologyId = topologyId; }

    public int getTopologyId() { return this.topologyId; }

    public void setStatus(String status) { this.status = status; }

    public String getStatus() { return this.status; }

}
