/*
 * Request bean for applying a suggested topology: a name, the topology id, a preview flag and the
 * items to rename.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

/**
    * Pojo class for update using grid topology details
  */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ElasticExadataUpdateUsingTopologyDetails
{
    /**
     * NON_NULL is on name alone; the other three fields are always written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String name;

    /**
     * If the JSON does not set topologyId it stays 0, and isPreviewOnly stays false.
     */
    private int topologyId;

    private boolean isPreviewOnly = false;

    /**
     * Starts as an empty list, so leaving itemsToRename out of the JSON means nothing is renamed
     * rather than a null list.
     */
    private ArrayList<ElasticExadataItemRenameDetails> itemsToRename = new ArrayList<ElasticExadataItemRenameDetails>();

    public ElasticExadataUpdateUsingTopologyDetails() {

    }

    public void setName(String name) { this.name = name; }

    public String getName() { return this.name; }

    public void setTopologyId(int topologyId) { this.topologyId = topologyId; }

    public int getTopologyId() { return this.topologyId; }

    public void setIsPreviewOnly(boolean isPreviewOnly) { this.isPreviewOnly = isPreviewOnly; }

    public boolean isPreviewOnly() { return this.isPreviewOnly; }

    public void setItemsToRename(ArrayList<ElasticExadataItemRenameDetails> itemsToRename) { this.itemsToRename = itemsToRename; }

    public ArrayList<ElasticExadataItemRenameDetails> getItemsToRename() { return this.itemsToRename; }

}
