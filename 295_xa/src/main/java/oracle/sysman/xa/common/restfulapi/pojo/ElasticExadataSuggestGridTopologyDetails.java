/*
 * Request bean whose only field is the name of the infrastructure to suggest a grid topology for.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
    * Pojo class for suggest grid topology details
  */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElasticExadataSuggestGridTopologyDetails
{
    /**
     * Because of NON_NULL, a bean with a null name serializes as {}.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String xaInfraName;

    public ElasticExadataSuggestGridTopologyDetails() {

    }

    public void setXaInfraName(String xaInfraName) { this.xaInfraName = xaInfraName; }

    public String getXaInfraName() { return this.xaInfraName; }

}
