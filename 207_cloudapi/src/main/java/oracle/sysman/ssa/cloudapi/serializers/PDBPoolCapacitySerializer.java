/*
 * Writes a PDB pool capacity wrapper as one JSON object, built the same way as the database pool
 * serializer. It writes name and type, an optional PoolInfo section, and a usageSummary with the
 * CDB count and cores, memory, storage and sessions. Then come per-container memberLevelUsage
 * entries and canonicalLink. serialize sets the generator field before the helpers use it.
 * Sections with null or empty data are left out.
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
import oracle.sysman.ssa.cloudapi.pojo.pool.PDBPoolCapacityWrapper;

/**
 * Serializes the PDBPoolCapacityWrapper Object
 */
public class PDBPoolCapacitySerializer extends JsonSerializer<PDBPoolCapacityWrapper> {

	/**
	 * Set by serialize before any helper runs; writeResourceUsageInfo and writePoolInfo write
	 * through jgen.
	 */
	private PDBPoolCapacityWrapper poolCapacityWrapper;
	private JsonGenerator jgen;
	private SerializerProvider provider;
	private final String EMPTY_STRING = "";


	/* (non-Javadoc)
	 * @see com.fasterxml.jackson.databind.JsonSerializer#serialize(java.lang.Object, com.fasterxml.jackson.core.JsonGenerator, com.fasterxml.jackson.databind.SerializerProvider)
	 */
	@Override
	public synchronized void serialize(PDBPoolCapacityWrapper pdbPoolCapacity, JsonGenerator jsonGenerator,	SerializerProvider serializerProvider)
					throws IOException, JsonProcessingException {

		this.poolCapacityWrapper = pdbPoolCapacity;
		this.jgen = jsonGenerator;
		this.provider = serializerProvider;

		jgen.writeStartObject();
		EntityResourceUsageData entitySummary =	null;

		jgen.writeStringField("name", pdbPoolCapacity.getPoolName());

		jgen.writeStringField("type", pdbPoolCapacity.getPoolType());

		Map<String, Object> rawUsageMap = pdbPoolCapacity.getPoolInfo();
		if (rawUsageMap != null && !rawUsageMap.isEmpty()) {
			// The key is written as "PoolInfo" with a capital P, and clients receive exactly this
			// key.
			jgen.writeObjectFieldStart("PoolInfo");
			writePoolInfo(rawUsageMap);
			jgen.writeEndObject(); //ends poolInfo
		}

		
		Map<String, Object> usageSummery = pdbPoolCapacity.getUsageSummary();
		// Besides cores, memory and storage, the summary adds a sessions sub-object, each written
		// only when its map is non-empty.
		if(usageSummery != null && !usageSummery.isEmpty()) {
			jgen.writeObjectFieldStart("usageSummary");
			jgen.writeStringField("numberOfCDBs", (String) usageSummery.get("numberOfCDBs"));
			writeResourceUsageInfo(usageSummery,"cores");
			writeResourceUsageInfo(usageSummery,"memory");
			writeResourceUsageInfo(usageSummery,"storage");
			writeResourceUsageInfo(usageSummery,"sessions");
			jgen.writeEndObject();//end usage summery
		}
		
		List<Map<String, Object>> memberLevelUsage = pdbPoolCapacity.getMemberLevelUsage();
		if (memberLevelUsage != null && !memberLevelUsage.isEmpty()){
			jgen.writeArrayFieldStart("memberLevelUsage");
			// Each container entry holds container, numberOfPluggableDBs, cores, memory and
			// sessions; storage appears only in the summary.
			for (Map<String, Object> thisMemberInfo : memberLevelUsage) {
				jgen.writeStartObject();
				jgen.writeStringField("container", (String)thisMemberInfo.get("container"));
				jgen.writeStringField("numberOfPluggableDBs", (String)thisMemberInfo.get("numberOfPluggableDBs"));
				writeResourceUsageInfo(thisMemberInfo,"cores");
				writeResourceUsageInfo(thisMemberInfo,"memory");
				writeResourceUsageInfo(thisMemberInfo,"sessions");
				jgen.writeEndObject();
			}
			jgen.writeEndArray();
		}

		// Always written; a missing link comes out as JSON null.
		jgen.writeStringField("canonicalLink", pdbPoolCapacity.getCanonicalLink());

		jgen.writeEndObject();//pdbPoolCapacity ends
	}

	

	/**
	 * Same layout as the database pool version, plus an optional accounted field. For example,
	 * {"total":"8","allocated":"2","available":"6","unit":"GB"} writes no accounted key. If the
	 * key is present, even mapped to null, accounted is written, between total and allocated.
	 */
	private void writeResourceUsageInfo(Map<String, Object> usageMap, String resourceType) throws IOException, JsonProcessingException{

		Map<String, String> resourceUsageInfo = (Map<String, String>) usageMap.get(resourceType);

		if(resourceUsageInfo != null && !resourceUsageInfo.isEmpty()){

			jgen.writeObjectFieldStart(resourceType);

			jgen.writeStringField("total",resourceUsageInfo.get("total"));
			if(resourceUsageInfo.containsKey("accounted")){
				jgen.writeStringField("accounted",resourceUsageInfo.get("accounted"));
			}
			jgen.writeStringField("allocated",resourceUsageInfo.get("allocated"));
			jgen.writeStringField("available",resourceUsageInfo.get("available"));
			jgen.writeStringField("unit",resourceUsageInfo.get("unit"));

			jgen.writeEndObject(); //ends the resourceUsage field
		}
	}

	/**
	 * Writes six keys into the object the caller has already opened; missing keys come out as JSON
	 * null.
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
