/*
 * Response bean that carries the three strings a manage call returns: an instance name, an
 * execution id and a status URL. Unknown JSON properties are ignored.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
    * Pojo class for elastic exadata manage response
  */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElasticExadataManageResponse
{
    /**
     * Only dpInstanceName is marked NON_NULL, so dpExecutionId and dpStatusUrl are written even
     * when they are null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String dpInstanceName;

    private String dpExecutionId;

    private String dpStatusUrl;

    public ElasticExadataManageResponse() {

    }

    public void setDpInstanceName(String dpInstanceName) { this.dpInstanceName = dpInstanceName; }

    public String getDpInstanceName() { return this.dpInstanceName; }

    public void setDpExecutionId(String dpExecutionId) { this.dpExecutionId = dpExecutionId; }

    public String getDpExecutionId() { return this.dpExecutionId; }

    public void setDpStatusUrl(String dpStatusUrl) { this.dpStatusUrl = dpStatusUrl; }

    public String getDpStatusUrl() { return this.dpStatusUrl; }

}
