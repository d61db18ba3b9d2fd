/*
 * Response bean that adds a list of infrastructure details to the fields inherited from
 * ElasticExadataCommonDetail. Unknown JSON properties are ignored when it is read.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

/**
    * Pojo class for suggest infrastructures response
  */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElasticExadataSuggestInfrastructuresResponse extends ElasticExadataCommonDetail
{

    /**
     * The list starts empty, so it is only dropped under NON_NULL if a setter stores null. When
     * the JSON omits xaInfras, the getter returns an empty list.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ArrayList<ElasticExadataXaInfraDetail> xaInfras = new ArrayList<ElasticExadataXaInfraDetail>();

    public ElasticExadataSuggestInfrastructuresResponse() {

    }

    public void setXaInfras(ArrayList<ElasticExadataXaInfraDetail> xaInfras) {
        this.xaInfras = xaInfras;
    }

    public ArrayList<ElasticExadataXaInfraDetail> getXaInfras()
    {
        return this.xaInfras;
    }
}
