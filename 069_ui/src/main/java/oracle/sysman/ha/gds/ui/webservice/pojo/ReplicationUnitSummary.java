/*
 * Groups one replication unit's id, chunk count, data size, and its lists of Chunk and ShardDB
 * entries, serialized under the key constants declared below. The count can be set outright or
 * built up one step at a time with addOneToChunksCounts. The list getters create an empty list on
 * first access and keep it, so callers can add entries straight into the returned list.
 */
package oracle.sysman.ha.gds.ui.webservice.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ReplicationUnitSummary
{
    public static final String RU_ID_JSON_PROPERTY = "ruId";
    
    public static final String CHUNKS_COUNT_JSON_PROPERTY = "chunksCount";
    
    public static final String DATA_SIZE_JSON_PROPERTY = "dataSizeInGBs";

    public static final String CHUNKS_JSON_PROPERTY = "chunks";

    public static final String SHARDS_JSON_PROPERTY = "shards";
    
    @JsonProperty(RU_ID_JSON_PROPERTY)
    private int ruId;
    
    /**
     * The field is named chunksCounts, but its JSON key is "chunksCount", the same string as
     * EnumSort.CHUNKSCOUNT.
     */
    @JsonProperty(CHUNKS_COUNT_JSON_PROPERTY)
    private int chunksCounts;

    @JsonProperty(DATA_SIZE_JSON_PROPERTY)
    private double dataSizeInGBs;

    @JsonProperty(CHUNKS_JSON_PROPERTY)
    private List<Chunk> chunks;

    @JsonProperty(SHARDS_JSON_PROPERTY)
    private List<ShardDB> shards;
    
    public void setRuId(int ruId){
        this.ruId = ruId;
    }
    
    public int getRuId() {
        return this.ruId;
    }
    
    public void setChunksCounts(int chunksCounts){
        this.chunksCounts = chunksCounts;
    }
    /**
     * Counting starts from 0 on a new object, so one call per chunk yields the total, e.g. three
     * calls give 3.
     */
    public void addOneToChunksCounts(){
        this.chunksCounts++;
    }
    
    public int getChunksCounts() {
        return this.chunksCounts;
    }
    
    public void setDataSizeInGBs(double dataSizeInGBs) {
        this.dataSizeInGBs = dataSizeInGBs;
    }
    
    public double getDataSizeInGBs() {
        return this.dataSizeInGBs;
    }
    
    /**
     * Stores the caller's list itself, so the caller's later changes show here; passing null makes
     * the next getChunks create a fresh empty list.
     */
    public void setChunks(ArrayList<Chunk> chunks) {
        this.chunks = chunks;
    }
    
    /**
     * Never returns null, because a missing list is replaced by a new empty ArrayList that is
     * kept. The raw List type means only convention holds the elements to Chunk.
     */
    public List getChunks() {

        if (chunks == null)
        {
            this.chunks = new ArrayList<Chunk>();
        }

        return this.chunks;
    }

    public void setShards(ArrayList<ShardDB> shards) {
        this.shards = shards;
    }

    /**
     * Same lazy rule as getChunks: an unset list becomes a kept empty ArrayList, so additions to
     * the result stay in this object.
     */
    public List getShards() {

        if (shards == null)
        {
            this.shards = new ArrayList<ShardDB>();
        }

        return this.shards;
    }

}
