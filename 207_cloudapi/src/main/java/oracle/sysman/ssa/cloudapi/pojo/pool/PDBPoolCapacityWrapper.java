/*
 * Holds the request and result of a PDB pool capacity query. The constructor records the pool name
 * and type and takes the canonical link from the request URI. It then parses the request
 * parameters into two boolean switches and a comma-separated string of quoted disk group names
 * that is ready to place in SQL. The pool info, usage summary and member-level usage start null
 * and are filled in later through setters, after which PDBPoolCapacitySerializer writes the
 * object. The constructor dereferences UriInfo at once, so it must not be null.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.ssa.cloudapi.pojo.common.SSACollectionResourceAttrs;
import oracle.sysman.ssa.cloudapi.serializers.PDBPoolCapacitySerializer;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;

/******
 * 
 * Wrapper pojo for PDB pool capacity details. Includes the KPI values, 
 * along with pool details and request inputs parameter.
 *
 */
@JsonSerialize(using = PDBPoolCapacitySerializer.class)
@XmlRootElement(name = "PDBPoolCapacityWrapper")
public class PDBPoolCapacityWrapper extends SSACollectionResourceAttrs
{
	/**
	 * Public key strings for the serialized sections and their attributes. Of these, only the
	 * three request-parameter keys further down are read inside this class.
	 */
	public static final String POOL_INFO = "PoolInfo";
	public static final String USAGE_ATTR_DETAILS = "usageSummary";
	public static final String POOL_MEMBER_USAGE = "memberLevelUsage";

	public static final String POOL_NAME = "poolName";
	public static final String POOL_ID = "poolId";
	public static final String DESCRIPTION = "poolDescription";
	public static final String DB_CONFIG = "dbConfiguration";
	public static final String DB_VERSION = "dbVersion";
	public static final String PAAS_ZONE  = "paasZone";
	public static final String NO_OF_PDBS = "numberOfPluggableDBs";
	public static final String TOTAL_NO_OF_CDBS = "numberOfCDBs"; 
	
	public static final String CORES = "cores";
	public static final String STORAGE = "storage";
	public static final String MEMORY = "memory";
	public static final String SESSIONS = "sessions";
	public static final String CONTAINER = "container";
	public static final String TOTAL = "total";
	public static final String ACCOUNTED = "accounted";
	public static final String ALLOCATED = "allocated";
	public static final String AVAILABLE = "available";
	public static final String UNITS = "unit";
	
	public static final String INCL_SUMMARY_INPUT_PARAM = "showUsageSummary";
	public static final String INCL_MEMBERS_INPUT_PARAM = "showMemberLevelUsage";
	public static final String ASM_DG_INPUT_PARAM = "diskGroups";
	
	private String poolName;
	
	private String poolType;

	/**
	 * Both switches stay false when the parameter map passed to the constructor is null.
	 */
	private boolean includeSummary = false;
	private boolean includeMembers = false;
	/**
	 * Starts as two single quotes, so a caller gets a quoted literal even when no disk groups were
	 * requested. The constructor replaces it only for a non-empty list.
	 */
	private String asmDGNames = "''";
	
	/**
	 * These three stay null until the caller sets them after construction.
	 */
	private Map<String, Object> poolInfo;
	private Map<String, Object> usageSummary;
	private List<Map<String, Object>> memberLevelUsage;
	
	public PDBPoolCapacityWrapper(String poolName, String poolType, Map<String,Object> inputParams, UriInfo uriInfo) {
		this.poolName = poolName;
		this.poolType = poolType;
		setCanonicalLink(uriInfo.getAbsolutePath().toASCIIString());
		extractInputParams(inputParams);
	}
	
	/**
	 * Values are cast without checks. The two switch keys must map to a String and the disk group
	 * key to a List of String, otherwise a ClassCastException is thrown.
	 */
	private void extractInputParams(Map<String,Object> inputParams) {
		if (inputParams != null) {
			this.includeSummary = CloudAPIUtils.isTrueOrYes((String)inputParams.get(INCL_SUMMARY_INPUT_PARAM));
			this.includeMembers = CloudAPIUtils.isTrueOrYes((String) inputParams.get(INCL_MEMBERS_INPUT_PARAM));
			List<String> asmDGNamesReqP = (List<String>)inputParams.get(ASM_DG_INPUT_PARAM);
			// The empty-list guard also keeps the later substring from running on an empty string,
			// where length minus one would be negative.
			if (null != asmDGNamesReqP && !asmDGNamesReqP.isEmpty()) 
			{
			    String dgNamesSqlParam = "";
                // String.valueOf turns a null list element into the text null instead of throwing.
                for (String dgName:asmDGNamesReqP) 
                {
                	// quotes inside a name are doubled so it stays a single SQL literal
                	dgNamesSqlParam+="'"+String.valueOf(dgName).replace("'", "''")+"',";
                }
                // Drops the trailing comma added by the last loop pass. For the names DATA and
                // O'X, the loop builds 'DATA','O''X', and this step leaves 'DATA','O''X'.
                dgNamesSqlParam = dgNamesSqlParam.substring(0,dgNamesSqlParam.length()-1);
                this.asmDGNames=dgNamesSqlParam;
			}
		}
	}
	
	public void setPoolName(String poolName)
	{
		this.poolName = poolName;
	}

	public String getPoolName()
	{
		return poolName;
	}

	public void setPoolType(String poolType)
	{
		this.poolType = poolType;
	}

	public String getPoolType()
	{
		return poolType;
	}
	
	public void setIncludeSummary(boolean includeSummary)
	{
		this.includeSummary = includeSummary;
	}
	
	public boolean isIncludeSummary() {
		return includeSummary;
	}	
	
	public void setIncludeMembers(boolean includeMembers)
	{
		this.includeMembers = includeMembers;
	}
	
	public boolean isIncludeMembers() {
		return includeMembers;
	}		
	
	/**
	 * Stores the value exactly as given; no quoting is applied here, unlike in the constructor
	 * path.
	 */
	public void setAsmDGNames(String asmDGNames) {
		this.asmDGNames=asmDGNames;
	}
	
	public String getAsmDGNames() {
		return this.asmDGNames;
	}
	
	public void setPoolInfo(Map<String, Object> poolInfo) {
		this.poolInfo = poolInfo;
	}
	
	public Map<String, Object> getPoolInfo() {
		return poolInfo;
	}
	
	public void setUsageSummary(Map<String, Object> usageSummary) {
		this.usageSummary = usageSummary;
	}
	
	public Map<String, Object> getUsageSummary() {
		return usageSummary;
	}
	
	public void setMemberLevelUsage(List<Map<String, Object>> memberLevelUsage) {
		this.memberLevelUsage = memberLevelUsage;
	}
	
	public List<Map<String, Object>> getMemberLevelUsage() {
		return memberLevelUsage;
	}
}
