/*
 * Writes a database pool capacity wrapper as one JSON object: name and type, then optional
 * poolInfo, standByPools, usageSummary and memberLevelUsage sections, and finally canonicalLink.
 * serialize stores the generator in a field before calling writePoolInfo and
 * writeResourceUsageInfo, which write through that stored generator, so the helpers only work
 * during a serialize call. Each optional section is written only when its map or list is non-null
 * and non-empty. Values are read from string-keyed maps and cast to String, so a missing key is
 * written as JSON null, and a non-String value throws ClassCastException.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData;
import oracle.sysman.ssa.cloudapi.pojo.pool.DatabasePoolCapacityWrapper;

/**
 * Serializes the DatabasePoolCapacityWrapper Object
 */
public class DatabasePoolCapacitySerializer extends JsonSerializer<DatabasePoolCapacityWrapper> {

	/**
	 * Assigned at the start of serialize; the helper methods depend on these being set first.
	 */
	private DatabasePoolCapacityWrapper databasePoolCapacityWrapper;
	/**
	 * The wrapper, generator and provider are stored in fields for use by the helper methods, so
	 * serialize is synchronized to keep concurrent calls on one instance apart.
	 */
	private JsonGenerator jgen;
	private SerializerProvider provider;
	private final String EMPTY_STRING = "";


	/* (non-Javadoc)
	 * @see com.fasterxml.jackson.databind.JsonSerializer#serialize(java.lang.Object, com.fasterxml.jackson.core.JsonGenerator, com.fasterxml.jackson.databind.SerializerProvider)
	 */
	@Override
	public synchronized void serialize(DatabasePoolCapacityWrapper databasePoolCapacityWrapper, JsonGenerator jsonGenerator,	SerializerProvider serializerProvider)
					throws IOException, JsonProcessingException {

		this.databasePoolCapacityWrapper = databasePoolCapacityWrapper;
		this.jgen = jsonGenerator;
		this.provider = serializerProvider;

		// Output key order is exactly the order of the write calls below, since this serializer
		// writes each key itself.
		jgen.writeStartObject();
		EntityResourceUsageData entitySummary =	null;

		jgen.writeStringField("name", databasePoolCapacityWrapper.getPoolName());

		jgen.writeStringField("type", databasePoolCapacityWrapper.getPoolType());

		Map<String, Object> rawUsageMap = databasePoolCapacityWrapper.getPoolInfo();
		// A null or empty pool info map leaves the poolInfo key out entirely instead of writing an
		// empty object.
		if (rawUsageMap != null && !rawUsageMap.isEmpty()) {
			jgen.writeObjectFieldStart("poolInfo");
			writePoolInfo(rawUsageMap);
			jgen.writeEndObject(); //ends poolInfo
		}

		List<Map<String,Object>> standbyPoolInfoMap = databasePoolCapacityWrapper.getStandbyPoolsInfo();
		if (standbyPoolInfoMap != null && !standbyPoolInfoMap.isEmpty()) {
			// Each standby pool becomes one object in the standByPools array, with the same six
			// keys as poolInfo.
			jgen.writeArrayFieldStart("standByPools");
			for (Map<String, Object> thisStandbyPool : standbyPoolInfoMap) {
				jgen.writeStartObject();
				writePoolInfo(thisStandbyPool);
				jgen.writeEndObject(); //end this standby Pool
			}
			jgen.writeEndArray(); //ends stand by pools info;
		}

		Map<String, Object> usageSummery = databasePoolCapacityWrapper.getUsageSummary();
		// Counts must already be Strings in the map; e.g. {"numberOfDbs":"3","numberOfHosts":"2"}
		// writes both as JSON strings. Each resource sub-object is added only if present.
		if(usageSummery != null && !usageSummery.isEmpty()) {
			jgen.writeObjectFieldStart("usageSummary");
			jgen.writeStringField("numberOfDbs",(String) usageSummery.get("numberOfDbs"));
			jgen.writeStringField("numberOfHosts",(String) usageSummery.get("numberOfHosts"));
			writeResourceUsageInfo(usageSummery,"cores");
			writeResourceUsageInfo(usageSummery,"memory");
			writeResourceUsageInfo(usageSummery,"storage");
			jgen.writeEndObject();//end usage summery
		}

		List<Map<String, Object>> memberLevelUsage = databasePoolCapacityWrapper.getMemberLevelUsage();
		if (memberLevelUsage != null && !memberLevelUsage.isEmpty()){
			jgen.writeArrayFieldStart("memberLevelUsage");
			// Each member object gets host, oracle home, database count, cores, CPU percentage,
			// memory and memory percentage, in that order; storage is written only in the summary,
			// not per member.
			for (Map<String, Object> thisMemberInfo : memberLevelUsage) {
				jgen.writeStartObject();
				jgen.writeStringField("host", (String)thisMemberInfo.get("host"));
				jgen.writeStringField("oracleHomeLocation", (String)thisMemberInfo.get("oracleHomeLocation"));
				jgen.writeStringField("numberOfDbs", (String)thisMemberInfo.get("numberOfDbs"));
				writeResourceUsageInfo(thisMemberInfo,"cores");
				jgen.writeStringField("cpuUtilizationPercentage", (String)thisMemberInfo.get("cpuUtilizationPercentage"));
				writeResourceUsageInfo(thisMemberInfo,"memory");
				jgen.writeStringField("memoryUtilizationPercentage", (String)thisMemberInfo.get("memoryUtilizationPercentage"));
				jgen.writeEndObject();
			}
			jgen.writeEndArray();
		}

		// Always written, even when the wrapper has no link, in which case the value is JSON null.
		jgen.writeStringField("canonicalLink", databasePoolCapacityWrapper.getCanonicalLink());

		jgen.writeEndObject();//databasePoolCapacity ends
	}

	/**
	 * The nested value is cast to Map<String,String> without a check, so a non-map value throws
	 * ClassCastException. For example,
	 * {"cores":{"total":"16","allocated":"4","available":"12","unit":"cores"}} writes
	 * "cores":{"total":"16","allocated":"4","available":"12","unit":"cores"}. A null or empty map
	 * omits the key.
	 */
	private void writeResourceUsageInfo(Map<String, Object> usageMap, String resourceType) throws IOException, JsonProcessingException{

		Map<String, String> resourceUsageInfo = (Map<String, String>) usageMap.get(resourceType);

		if(resourceUsageInfo != null && !resourceUsageInfo.isEmpty()){

			jgen.writeObjectFieldStart(resourceType);

			jgen.writeStringField("total",resourceUsageInfo.get("total"));
			jgen.writeStringField("allocated",resourceUsageInfo.get("allocated"));
			jgen.writeStringField("available",resourceUsageInfo.get("available"));
			jgen.writeStringField("unit",resourceUsageInfo.get("unit"));

			jgen.writeEndObject(); //ends the resourceUsage field
		}
	}

	/**
	 * Writes six keys into whatever object is currently open, so the caller must start and end
	 * that object around this call.
	 */
	private void writePoolInfo(Map<String, Object> usageMap) throws IOException, JsonProcessingException{

		jgen.writeStringField("poolName", (String) usageMap.get("poolName"));
		jgen.writeStringField("poolId", (String)usageMap.get("poolId"));
		jgen.writeStringField("poolDescription", (String) usageMap.get("poolDescription"));
		jgen.writeStringField("dbConfiguration", (String) usageMap.get("dbConfiguration"));
		jgen.writeStringField("dbVersion", (String) usageMap.get("dbVersion")) ;
		jgen.writeStringField("paasZone", (String) usageMap.get("paasZone"));
	}
}
