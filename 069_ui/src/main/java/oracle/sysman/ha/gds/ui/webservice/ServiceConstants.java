/*
 * Shared string constants and small enums for the sharded-database web service. The option enums
 * (view by, usage by, sort, top charts, shard view) each pair a request value with a display
 * label. EnumCountLables pairs a label with a unit. The plain constants name paging and sorting
 * parameters, link parts and defaults. Several defaults repeat another constant's string instead
 * of referring to it, so changing one side can silently break a match. EnumSort is the only
 * mutable part: its sortParam can be reassigned at run time.
 */
package oracle.sysman.ha.gds.ui.webservice;

public class ServiceConstants
{
    public static final String DATA_SIZE="DATA_SIZE";
    public static final String ROLE="ROLE";
    public static final String SERVICETIME="SERVICETIME";
    public static final String THROUGHPUT="THROUGHPUT";
    
    public static final String SERVICE_NAME="SERVICE_NAME";
    /**
     * The strings differ from the constant names ("SHARD_GROUP", "SHARD_SPACE"), so any matching
     * goes by the string, not the name.
     */
    public static final String SHARDGROUP_NAME="SHARD_GROUP";
    public static final String SHARDSPACE_NAME= "SHARD_SPACE";
    public static final String REGION="REGION";
    public static final String NO_OF_UNIQUE_KEYS="NO_OF_UNIQUE_KEYS";
    public static final String NO_OF_CHUNKS="NO_OF_CHUNKS";
    public static final String SHARD_NAME="SHARD_NAME";
    public static final String ROCSIZE="ROCSIZE";
    
    /**
     * ANY holds "ALL", so a filter value that means every item arrives as "ALL", not "ANY".
     */
    public static final String ANY="ALL";
    public static final String NONE="NONE";
    
    public static final String COUNT="COUNT";
    public static final String VALUE="VALUE";
    /**
     * "Time" is mixed case, unlike the upper-case keys around it, so an exact match needs that
     * casing.
     */
    public static final String TIME="Time";
    
    public static final String TRUE="TRUE";
    public static final String FALSE="FALSE";
    
    /*enum for sort by chart*/
    public static final String UNORDRD="UNORDRD";
    /**
     * Together with UNORDRD above, these are the values EnumSortBy carries; the strings keep
     * underscores the names drop, e.g. SIZEH2L holds "SIZE_H2L".
     */
    public static final String SIZEH2L="SIZE_H2L";
    public static final String SIZEL2H="SIZE_L2H";
    public static final String SIZETOP5="SIZE_TOP5";
    public static final String SIZEBTM5="SIZE_BTM5";
    
    /**
     * Top-N counts are kept as strings, not ints, so a caller needing a number must parse them;
     * EnumTopCharts carries them.
     */
    public static final String TOP5="5";
    public static final String TOP10="10";
    public static final String TOP20="20";
    
    public static final String GB="GB";
    public static final String MS="msec/call";
    public static final String CALLS_PER_SEC="calls/sec";
    public static final String PERCENTAGE="percent";
    public static final String KB_PER_SEC="KB/sec";
    public static final String NO_OF_CHUNKS_GRP="Number of Chunks";
    
    /**
     * Each default repeats another string: VIEWBY equals DATA_SIZE (EnumViewBy.DATASIZE), USAGEBY
     * equals THROUGHPUT (EnumUsageBy.THROUGH_PUT), SORTBY equals EnumSort.SIZEINGB's "sizeInGB",
     * and TOPCHARTS equals TOP5.
     */
    public static final String VIEWBY_DEFAULT_VALUE="DATA_SIZE";
    public static final String USAGEBY_DEFAULT_VALUE="THROUGHPUT";
    public static final String SORTBY_DEFAULT_VALUE="sizeInGB";
    public static final String TOPCHARTS_DEFAULT_VALUE="5";//enum for top chart
    
    /**
     * Flags and the usage time are strings too: HIDE_INACTIVE and LIVE_DATA equal FALSE, and
     * USAGEBYTIME is the text "0".
     */
    public static final String HIDE_INACTIVE_DEFAULT_VALUE="FALSE";
    public static final String LIVE_DATA_DEFAULT_VALUE="FALSE";
    public static final String USAGEBYTIME_DEFAULT_VALUE="0";
    public static final String LAST_COLLECTION = "Last Collection";
    
    public static final String SHARD_NAME_DEFAULT_VALUE = "*";
    /**
     * "ruId" is the same string as ReplicationUnitSummary.RU_ID_JSON_PROPERTY, the JSON key of the
     * replication unit id.
     */
    public static final String SORTBY_SHARD_DEFAULT_VALUE = "ruId";
    
    /**
     * Shard-level metric keys with their readable labels; CHUNK_SIZE and TBLSPACE_SIZE also serve
     * as both value and label of EnumShardViewBy.
     */
    public static final String CHUNK_SIZE="CHUNK_SIZE";
    public static final String TBLSPACE_SIZE="TBLSPACE_SIZE";
    public static final String TBLSPACE_THROUGHPUT="TBLSPACE_THROUGHPUT";
    public static final String CHUNK_THROUGHPUT="CHUNK_THROUGHPUT";
    public static final String CHUNKSIZE_LABEL="Chunk Size";
    public static final String TBLSPACESIZE_LABEL="Tablespace Size";
    public static final String TBLSPACETHROUGHPUT_LABEL="Tablespace Throughput";
    public static final String CHUNKTHROUGHPUT_LABEL="Chunk Throughput";
    public static final String AVG_ACTIVE_SESSIONS="AVG_ACTIVE_SESSIONS";
    
    /**
     * The constructors of the option enums take (value, label) but assign label first. Argument
     * order therefore decides which string is which: DATASIZE gets value "DATA_SIZE" and label
     * "Data Size".
     */
    public static enum EnumViewBy{
        DATASIZE(DATA_SIZE,"Data Size"),
        NUMOFUNIQUEKEYS(NO_OF_UNIQUE_KEYS,"Number of Unique Keys"),
        NUMOFCHUNKS(NO_OF_CHUNKS,"Number of Chunks"),
        AVGACTIVESESSIONS(AVG_ACTIVE_SESSIONS,"Average Active Sessions");
        
        private String label;
        private String value;
        
        EnumViewBy(String value,String label){
            this.label = label;
            this.value = value;
        }
        public String getLabel(){
            return label;
        }
        public String getValue(){
            return value;
        }
    }
    
    public static enum EnumUsageBy{
        THROUGH_PUT(THROUGHPUT,"Usage: Throughput"),
        SERVICE_TIME(SERVICETIME,"Usage: Service Time"),
        ROC_DATASIZE(ROCSIZE,"Size Rate of Change");
        private String label;
        private String value;
        
        EnumUsageBy(String value,String label){
            this.label = label;
            this.value = value;
        }
        public String getLabel(){
            return label;
        }
        public String getValue(){
            return value;
        }
    }
    /**
     * Unlike the other enums, these constants take (label, unit). The unit is always "COUNT" or
     * "VALUE", the same strings as COUNT and VALUE above, and only THROUGHPUT and SERVICETIME use
     * "VALUE". Inside this enum, names such as SHARD_NAME resolve to its own constants, not to the
     * outer String fields of the same name.
     */
    public static enum EnumCountLables{
        SHARD_NAME("Shards","COUNT"),
        SHARDGROUP_NAME("Shardgroup","COUNT"),
        SHARDSPACE_NAME("Shardspace","COUNT"),
        REGION("Region","COUNT"),
        NO_OF_CHUNKS("Chunks","COUNT"),

        SERVICE_NAME("Service","COUNT"),
        NO_OF_UNIQUE_KEYS("Keys","COUNT"),
        THROUGHPUT("Throughput","VALUE"),
        SERVICETIME("Service Time","VALUE"),
        NO_OF_TABLESPACES("Tablespaces","COUNT"),
        PRIMARY("Primary","COUNT"),
        PHYSICAL_STANDBY("Physical Standby","COUNT"),
        UP("Up","COUNT"),
        
        DOWN("Down","COUNT"),
        OTHER("Other","COUNT"),
        UNMONITERED("Unmonitered","COUNT"),
        CRITICAL("Critical","COUNT"),
        WARNING("Warning","COUNT");
        
        private String label;
        private String unit;
        
        EnumCountLables(String label,String unit){
            this.label = label;
            this.unit = unit;
        }
        public String getLabel(){
            return label;
        }
        public String getUnit(){
            return unit;
        }
    }
    /**
     * UNORDR carries the value "UNORDRD", but its label describes a tiled high-to-low order.
     */
    public static enum EnumSortBy{
        UNORDR(UNORDRD,"Size: High to Low (Tiled)"),
        SIZE_H2L(SIZEH2L,"Size: High to Low (Sequential)"),
        SIZE_L2H(SIZEL2H,"Size: Low to High"),
        SIZE_TOP5(SIZETOP5,"Size: Top 5"),
        SIZE_BTM5(SIZEBTM5,"Size: Bottom 5");

        private String label;
        private String value;
        
        EnumSortBy(String value,String label){
            this.label = label;
            this.value = value;
        }
        public String getLabel(){
            return label;
        }
        public String getValue(){
            return value;
        }
    }
    /**
     * The values are the strings "5", "10" and "20", taken from TOP5, TOP10 and TOP20.
     */
    public static enum EnumTopCharts{
        TOP_5(TOP5,"Top 5"),
        TOP_10(TOP10,"Top 10"),
        TOP_20(TOP20,"Top 20");

        private String label;
        private String value;
        
        EnumTopCharts(String value,String label){
            this.label = label;
            this.value = value;
        }
        public String getLabel(){
            return label;
        }
        public String getValue(){
            return value;
        }
    }
    
    /**
     * Value and label are the same key string, e.g. CHUNKSIZE has "CHUNK_SIZE" for both; the
     * readable text is in CHUNKSIZE_LABEL and TBLSPACESIZE_LABEL.
     */
    public static enum EnumShardViewBy{
        CHUNKSIZE(CHUNK_SIZE,CHUNK_SIZE),
        TBLSPACESIZE(TBLSPACE_SIZE,TBLSPACE_SIZE);
        
        private String label;
        private String value;
        
        EnumShardViewBy(String value,String label){
            this.label = label;
            this.value = value;
        }
        public String getLabel(){
            return label;
        }
        public String getValue(){
            return value;
        }
        
    }
    
    public static final String HDR_DBTARGET_AUTHORIZATION = "orcl-em-dbtarget-authorization";

    /** Common Variables */
    public static final String LIMIT_PARAM = "limit";

    /**
     * PAGE_PARAM and LIMIT_PARAM hold the same strings as PAGE and LIMIT further down, so renaming
     * one leaves the other unchanged.
     */
    public static final String PAGE_PARAM = "page";

    public static final String SORT_PARAM = "sort";
    
    public static final String SORT_ORDER = "order";

    public static final String SORT_ORDER_DESC = "DESC";
    
    public static final String SORT_ORDER_ASC = "ASC";

    /**
     * LIMIT_DEFAULT is text ("250"), ready for use as a parameter default, while MAX_LIMIT_DEFAULT
     * is an int (1000) and lies above it.
     */
    public static final String LIMIT_DEFAULT = "250";
    
    public static final int MAX_LIMIT_DEFAULT = 1000;

    public static final String SHARDS_PAGE_DEFAULT = "name";
    
    public static final String SQL = "SQL";
    
    public static final String JSON = "JSON";
    
    /**
     * These hold the same strings as the labels of EnumCountLables.PRIMARY and PHYSICAL_STANDBY.
     */
    public static final String PRIMARY = "Primary";
    
    public static final String PHYSICAL_STANDBY = "Physical Standby";

    /**
     * Pieces for assembling paths and query strings by concatenation, e.g. FORWARD_SLASH + SHARD +
     * QUESTION_MARK + PAGE + EQUAL + "2" gives "/shard?page=2".
     */
    public static final String FORWARD_SLASH = "/";

    public static final String QUESTION_MARK = "?";
    
    public static final String AMPRESAND = "&";

    public static final String EQUAL = "=";    

    public static final String COLON = ":";    
    
    /**
     * SELF, PREVIOUS and NEXT, with PAGE, LIMIT and OFFSET, are lower-case words; PAGE and LIMIT
     * duplicate PAGE_PARAM and LIMIT_PARAM.
     */
    public static final String SELF = "self";

    public static final String PREVIOUS = "previous";
    
    public static final String NEXT = "next";
    
    public static final String PAGE = "page";
    
    public static final String LIMIT = "limit";
    
    public static final String OFFSET = "offset";
    
    public static final String SHARD = "shard";

    public static final String CHUNK = "chunk";
    
    public static final String TABLESPACE = "tablespace";
    
    public static final String SHARDED_DB_PATH_PARAM = "shardedDatabaseName";
    
    /*****************************Column Names************************************/
    public static enum EnumSort
    {
        /**
         * Each sortParam is a camel-case column key; "sizeInGB" of SIZEINGB is also
         * SORTBY_DEFAULT_VALUE, and "chunksCount" matches ReplicationUnitSummary's count key.
         */
        SIZEINGB("sizeInGB"),
        CHUNKSCOUNT("chunksCount"),
        AVGACTIVESESSIONSINMS("avgActiveSessionsInMs"),
        THROUGHPUT("throughput"),
        SERVICETIMEINMS("serviceTimeInMs"),
        TABLESPACESCOUNT("tablespacesCount");
        
        /**
         * Not final, because setSortParam can replace it after construction.
         */
        private String sortParam;
        
        private EnumSort(String sortParam){
          this.sortParam = sortParam;  
        }
        
        /**
         * Enum constants are single shared instances. A value set here replaces the key that every
         * later getSortParam call returns within the same class loader, not just for one request.
         */
        public void setSortParam(String sortParam){
            this.sortParam = sortParam;
        }
        public String getSortParam(){
            return this.sortParam;
        }
    }
}
