/*
 * Defines the string codes, display labels, defaults, units, query-parameter names and URL pieces
 * that this web service uses. Each enum pairs a code string with readable text. The enums refer to
 * String constants declared lower in the class. This compiles because each constant is a static
 * final String set from a literal, which makes it a compile-time constant that is inlined where
 * used. Most enum constructors take (value, label); EnumCountLables instead takes (label, unit).
 */
package oracle.sysman.ha.gds.ui.webservice;

@SuppressWarnings("nls")
public class ServiceConstants
{

	/**
	 * Each constant holds a code string in value and readable text in label; DATASIZE's value is
	 * the same string as VIEWBY_DEFAULT_VALUE.
	 */
	public static enum EnumViewBy
	{
		DATASIZE(DATA_SIZE, "Data Size"),
		NUMOFUNIQUEKEYS(NO_OF_UNIQUE_KEYS, "Number of Unique Keys"),
		NUMOFCHUNKS(NO_OF_CHUNKS, "Number of Chunks"),
		AVGACTIVESESSIONS(AVG_ACTIVE_SESSIONS, "Average Active Sessions");

		private String label;

		private String value;

		/**
		 * The arguments come value first, then label, which is the reverse of the field order.
		 * Both are Strings, so swapping them at a constant exchanges code and text without a
		 * compile error.
		 */
		private EnumViewBy(String value, String label)
		{
			this.label = label;
			this.value = value;
		}

		public String getLabel()
		{
			return label;
		}

		public String getValue()
		{
			return this.value;
		}

	}

	/**
	 * Not marked static, but a nested enum is implicitly static, so it behaves like the others;
	 * THROUGH_PUT's value equals USAGEBY_DEFAULT_VALUE.
	 */
	public enum EnumUsageBy
	{
		THROUGH_PUT(THROUGHPUT, "Usage: Throughput"),
		SERVICE_TIME(SERVICETIME, "Usage: Service Time"),
		ROC_DATASIZE(ROCSIZE, "Size Rate of Change");

		private String label;

		private String value;

		private EnumUsageBy(String value, String label)
		{
			this.label = label;
			this.value = value;

		}

		public String getLabel()
		{
			return label;
		}

		public String getValue()
		{
			return this.value;
		}
	}

	/**
	 * Gives each tallied or measured item a label and a unit code: COUNT for plain tallies, VALUE
	 * for THROUGHPUT and SERVICETIME.
	 */
	public enum EnumCountLables
	{
		SHARD_NAME("Shards", COUNT),
		SHARDGROUP_NAME("Shardgroup", COUNT),
		SHARDSPACE_NAME("Shardspace", COUNT),
		REGION("Region", COUNT),
		NO_OF_CHUNKS("Chunks", COUNT),
		SERVICE_NAME("Service", COUNT),
		NO_OF_UNIQUE_KEYS("Keys", COUNT),
		THROUGHPUT("Throughput", VALUE),
		SERVICETIME("Service Time", VALUE),
		NO_OF_TABLESPACES("Tablespaces", COUNT),
		PRIMARY("Primary", COUNT),
		PHYSICAL_STANDBY("Physical Standby", COUNT),
		UP("Up", COUNT),
		DOWN("Down", COUNT),
		OTHER("Other", COUNT),
		UNMONITERED("Unmonitered", COUNT),
		CRITICAL("Critical", COUNT),
		WARNING("Warning", COUNT);

		private String label;
		private String unit;

		/**
		 * Label comes first here, unlike the (value, label) order of the other enums.
		 */
		private EnumCountLables(String label, String unit)
		{
			this.label = label;
			this.unit = unit;

		}

		public String getLabel()
		{
			return label;
		}

		public String getUnit()
		{
			return unit;
		}
	}

	public static enum EnumSortBy
	{
		/**
		 * The value codes (UNORDRD, SIZE_H2L, and so on) are what get compared; the labels only
		 * describe the ordering, and the last two limit the result to five entries.
		 */
		UNORDR(UNORDRD, "Size: High to Low (Tiled)"),
		SIZE_H2L(SIZEH2L, "Size: High to Low (Sequential)"),
		SIZE_L2H(SIZEL2H, "Size: Low to High"),
		SIZE_TOP5(SIZETOP5, "Size: Top 5"),
		SIZE_BTM5(SIZEBTM5, "Size: Bottom 5");

		private String label;

		private String value;

		private EnumSortBy(String value, String label)
		{
			this.label = label;
			this.value = value;
		}

		public String getLabel()
		{
			return label;
		}

		public String getValue()
		{
			return this.value;
		}
	}

	public static enum EnumTopCharts
	{
		/**
		 * Values are numeric strings ("5", "10", "20"); TOPCHARTS_DEFAULT_VALUE is the same "5" as
		 * TOP_5.
		 */
		TOP_5(TOP5, "Top 5"), TOP_10(TOP10, "Top 10"), TOP_20(TOP20, "Top 20");

		private String label;
		private String value;

		private EnumTopCharts(String value, String label)
		{
			this.label = label;
			this.value = value;
		}

		public String getLabel()
		{
			return label;
		}

		public String getValue()
		{
			return this.value;
		}

	}

	public static enum EnumShardViewBy
	{
		/**
		 * Label and value are the same code string. The readable text sits separately in
		 * CHUNKSIZE_LABEL and TBLSPACESIZE_LABEL.
		 */
		CHUNKSIZE(CHUNK_SIZE, CHUNK_SIZE), TBLSPACESIZE(TBLSPACE_SIZE, TBLSPACE_SIZE);

		private String label;
		private String value;

		private EnumShardViewBy(String value, String label)
		{
			this.label = label;
			this.value = value;
		}

		public String getLabel()
		{
			return label;
		}

		public String getValue()
		{
			return this.value;
		}
	}

	public static enum EnumSort
	{
		/**
		 * Each sortParam is a camel-case field name; SIZEINGB's "sizeInGB" equals
		 * SORTBY_DEFAULT_VALUE.
		 */
		SIZEINGB("sizeInGB"), CHUNKSCOUNT("chunksCount"), AVGACTIVESESSIONSINMS("avgActiveSessionsInMs"), THROUGHPUT("throughput"),
		SERVICETIMEINMS("serviceTimeInMs"), TABLESPACESCOUNT("tablespacesCount");

		private String sortParam;

		EnumSort(String sortParam)
		{
			this.sortParam = sortParam;
		}

		/**
		 * An enum constant is one shared instance, so this changes what getSortParam returns for
		 * every caller until it is set again.
		 */
		public void setSortParam(final String sortParam)
		{
			this.sortParam = sortParam;
		}

		public String getSortParam()
		{
			return sortParam;
		}
	}

	/**
	 * Request and response code strings; the enums above take their values from these.
	 */
	public static final String DATA_SIZE = "DATA_SIZE";
	public static final String ROLE = "ROLE";
	public static final String SERVICETIME = "SERVICETIME";
	public static final String THROUGHPUT = "THROUGHPUT";
	public static final String SERVICE_NAME = "SERVICE_NAME";
	/**
	 * The string is "SHARD_GROUP", not the constant's name, so any comparison must use the
	 * constant rather than a literal of its name.
	 */
	public static final String SHARDGROUP_NAME = "SHARD_GROUP";
	public static final String SHARDSPACE_NAME = "SHARD_SPACE";
	public static final String REGION = "REGION";
	public static final String NO_OF_UNIQUE_KEYS = "NO_OF_UNIQUE_KEYS";
	public static final String NO_OF_CHUNKS = "NO_OF_CHUNKS";
	public static final String SHARD_NAME = "SHARD_NAME";
	public static final String ROCSIZE = "ROCSIZE";
	/**
	 * Holds "ALL" despite the constant's name.
	 */
	public static final String ANY = "ALL";
	public static final String NONE = "NONE";
	public static final String COUNT = "COUNT";
	public static final String VALUE = "VALUE";
	public static final String TIME = "Time";
	public static final String TRUE = "TRUE";
	public static final String FALSE = "FALSE";
	public static final String UNORDRD = "UNORDRD";
	public static final String SIZEH2L = "SIZE_H2L";
	public static final String SIZEL2H = "SIZE_L2H";
	public static final String SIZETOP5 = "SIZE_TOP5";
	public static final String SIZEBTM5 = "SIZE_BTM5";
	/**
	 * Numeric strings matching the EnumTopCharts values.
	 */
	public static final String TOP5 = "5";
	public static final String TOP10 = "10";
	public static final String TOP20 = "20";
	public static final String GB = "GB";
	/**
	 * Unit text strings, one per measured quantity.
	 */
	public static final String MS = "msec/call";
	public static final String CALLS_PER_SEC = "calls/sec";
	public static final String PERCENTAGE = "percent";
	public static final String KB_PER_SEC = "KB/sec";
	public static final String NO_OF_CHUNKS_GRP = "Number of Chunks";

	/**
	 * The view-by and usage-by defaults reuse codes above; the sort-by and top-charts defaults
	 * repeat EnumSort and TOP5 values as literals.
	 */
	public static final String VIEWBY_DEFAULT_VALUE = DATA_SIZE;
	public static final String USAGEBY_DEFAULT_VALUE = THROUGHPUT;
	public static final String SORTBY_DEFAULT_VALUE = "sizeInGB";
	public static final String TOPCHARTS_DEFAULT_VALUE = "5";
	public static final String HIDE_INACTIVE_DEFAULT_VALUE = FALSE;
	public static final String LIVE_DATA_DEFAULT_VALUE = FALSE;
	/**
	 * Kept as the string "0" like the other defaults, not as a number.
	 */
	public static final String USAGEBYTIME_DEFAULT_VALUE = "0";
	public static final String LAST_COLLECTION = "Last Collection";

	/**
	 * "*" is the default shard name.
	 */
	public static final String SHARD_NAME_DEFAULT_VALUE = "*";
	public static final String CHUNK_SIZE = "CHUNK_SIZE";
	public static final String TBLSPACE_SIZE = "TBLSPACE_SIZE";

	public static final String TBLSPACE_THROUGHPUT = "TBLSPACE_THROUGHPUT";
	public static final String CHUNK_THROUGHPUT = "CHUNK_THROUGHPUT";

	public static final String CHUNKSIZE_LABEL = "Chunk Size";
	public static final String TBLSPACESIZE_LABEL = "Tablespace Size";
	public static final String TBLSPACETHROUGHPUT_LABEL = "Tablespace Throughput";
	public static final String CHUNKTHROUGHPUT_LABEL = "Chunk Throughput";

	public static final String AVG_ACTIVE_SESSIONS = "AVG_ACTIVE_SESSIONS";

	// HTTP Headers
	public static final String HDR_DBTARGET_AUTHORIZATION = "orcl-em-dbtarget-authorization";

	// Query Params

	public static final String LIMIT_PARAM = "limit";
	/**
	 * Query-parameter names read from requests.
	 */
	public static final String PAGE_PARAM = "page";
	public static final String SORT_PARAM = "sort";
	public static final String SORT_ORDER = "order";

	// Values
	public static final String SORT_ORDER_DESC = "DESC";
	/**
	 * The two accepted spellings of the sort-order value.
	 */
	public static final String SORT_ORDER_ASC = "ASC";

	/**
	 * LIMIT_DEFAULT is a String ("250"), while MAX_LIMIT_DEFAULT is an int (1000).
	 */
	public static final String LIMIT_DEFAULT = "250";
	public static final int MAX_LIMIT_DEFAULT = 1000;
	/**
	 * The default for this setting is the field name "name".
	 */
	public static final String SHARDS_PAGE_DEFAULT = "name";

	public static final String SQL = "SQL";
	public static final String JSON = "JSON";
	public static final String PRIMARY = "Primary";
	public static final String PHYSICAL_STANDBY = "Physical Standby";

	/**
	 * Pieces for assembling URLs; for example, "/a" + QUESTION_MARK + PAGE + EQUAL + "2" gives
	 * "/a?page=2".
	 */
	public static final String FORWARD_SLASH = "/";
	public static final String QUESTION_MARK = "?";
	public static final String AMPRESAND = "&";
	public static final String EQUAL = "=";
	public static final String COLON = ":";

	/**
	 * Link names for paged responses.
	 */
	public static final String SELF = "self";
	public static final String PREVIOUS = "previous";
	public static final String NEXT = "next";

	/**
	 * PAGE and LIMIT repeat the strings in PAGE_PARAM and LIMIT_PARAM.
	 */
	public static final String PAGE = "page";
	public static final String LIMIT = "limit";
	public static final String OFFSET = "offset";

	public static final String SHARD = "shard";
	public static final String CHUNK = "chunk";
	public static final String TABLESPACE = "tablespace";
}
