/*
 * Holds one chunk's id and size in gigabytes, which Jackson reads and writes under the keys
 * "chunkId" and "chunkSizeInGBs" through the @JsonProperty annotations on the fields.
 */
package oracle.sysman.ha.gds.ui.webservice.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Chunk
{
    public static final String CHUNK_ID_JSON_PROPERTY = "chunkId";
    
    public static final String CHUNK_DATA_SIZE_JSON_PROPERTY = "chunkSizeInGBs";

    @JsonProperty(CHUNK_ID_JSON_PROPERTY)
    private int chunkId;
    
    @JsonProperty(CHUNK_DATA_SIZE_JSON_PROPERTY)
    private double chunkSizeInGBs;
    
    public void setChunkId(int chunkId){
        this.chunkId = chunkId;
    }
    
    public int getChunkId() {
        return this.chunkId;
    }
    
    public void setChunkSizeInGBs(double chunkSizeInGBs){
        this.chunkSizeInGBs = chunkSizeInGBs;
    }
    
    public double getChunkSizeInGBs() {
        return this.chunkSizeInGBs;
    }
}
