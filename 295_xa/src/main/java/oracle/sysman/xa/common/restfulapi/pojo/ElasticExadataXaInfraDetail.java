/*
 * Infrastructure detail bean that adds two lists of server names to the ElasticExadataCommonDetail
 * fields. Unknown JSON properties are ignored.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

/**
    * Pojo class for xa infrastructure details
  */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElasticExadataXaInfraDetail extends ElasticExadataCommonDetail
{
    /**
     * These two lists start as null, unlike the lists in the other beans. NON_NULL drops siServers
     * while it is null, but a null storageServers is still written as null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ArrayList<String> siServers;

    private ArrayList<String> storageServers;

    public ElasticExadataXaInfraDetail() {

    }

    public void setSiServers(ArrayList<String> siServers) { this.siServers = siServers; }

    public ArrayList<String> getSiServers() { return this.siServers; }

    public void setStorageServers(ArrayList<String> storageServers) { this.storageServers = storageServers; }

    public ArrayList<String> getStorageServers() { return this.storageServers; }

}
