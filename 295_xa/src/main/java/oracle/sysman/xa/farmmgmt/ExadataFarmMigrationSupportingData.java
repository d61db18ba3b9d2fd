/*
 * Mutable holder shared between the steps of a farm migration, reached through the pre-processor's
 * static field. It holds the discovered topology as maps keyed by target names, a V2 flag,
 * counters of newly created targets, and a completed flag. Every map starts empty rather than
 * null. Getters return the live map without copying, so callers that change it change the shared
 * state. Setters swap the reference, so references taken earlier still point at the old map.
 * Counters only rise by one at a time, and the completed flag can only be switched on.
 */
package oracle.sysman.xa.farmmgmt;

import java.util.HashMap;

public class ExadataFarmMigrationSupportingData 
{
	/**
	 * Starts as an empty string, not null.
	 */
	private String exadataFarmPropertyValue="";
	/**
	 * The V1 flow reads only the keys, which it uses as dbmachine names.
	 */
	private HashMap<String,String>dbmsMap=new HashMap<String,String>();
	/**
	 * The outer key is a cluster name; the inner keys are database target names, and the V1 flow
	 * reads only those keys.
	 */
	private HashMap<String,HashMap<String,String>>clusterOracleDatabasesMap=new HashMap<String,HashMap<String,String>>();
	/**
	 * Keyed the same way as the map above, for RAC databases; the V1 flow looks it up by cluster
	 * name and may get null.
	 */
	private HashMap<String,HashMap<String,String>>clusterRacDatabasesMap=new HashMap<String,HashMap<String,String>>();
	private HashMap<String,HashMap<String,String>>clusterHostsMap=new HashMap<String,HashMap<String,String>>();
	private HashMap<String,HashMap<String,String>>storageMap=new HashMap<String,HashMap<String,String>>();
	/**
	 * The outer key is a logical cluster name and the inner keys are cluster names; in the V1 flow
	 * the inner map's size decides how farm cluster targets are named.
	 */
	private HashMap<String,HashMap<String,String>>logicalClusterMap=new HashMap<String,HashMap<String,String>>();	
	private HashMap<String,String>clusterSP1Map=new HashMap<String,String>();
	private HashMap<String,String>clusterSP2Map=new HashMap<String,String>();
	private HashMap<String,String>clusterSP3Map=new HashMap<String,String>();
	/**
	 * Keyed by cluster name; the V1 flow looks up the inner keys as targets of type
	 * oracle_si_server_map.
	 */
	private HashMap<String,HashMap<String,String>>clusterSiServersMap=new HashMap<String,HashMap<String,String>>();
	/**
	 * The inner keys are looked up by the V1 flow as oracle_exadata targets.
	 */
	private HashMap<String,HashMap<String,String>>V1LogicalClusterStorageMap=new HashMap<String,HashMap<String,String>>();
	private boolean V2Farm=false;
	
	/**
	 * Each counter is raised only when a create call returned an entity for a target that did not
	 * exist before that call.
	 */
	private int newFarmCount=0;
	private int newFarmInfraCount=0;
	private int newGridCount=0;
	private int newExaPhysicalClusterCount=0;
	private int newExaVirtualClusterCount=0;
	/**
	 * Stays false unless setCompleted runs; the summary step reports failure while it is false.
	 */
	private boolean completed=false;
	
	public String getExadataFarmPropertyValue()
	{
		return exadataFarmPropertyValue;
	}
	public void setExadataFarmPropertyValue(String exadataFarmPropertyValue)
	{
		this.exadataFarmPropertyValue = exadataFarmPropertyValue;
	}
	/**
	 * Returns the live map, so entries a caller adds are seen by every other reader.
	 */
	public HashMap<String, String> getDBMsMap()
	{
		return dbmsMap;
	}
	/**
	 * Replaces the reference; a map obtained earlier from the getter is no longer the one held.
	 */
	public void setDBMsMap(HashMap<String, String> dbmsMap)
	{
		this.dbmsMap = dbmsMap;
	}
	public HashMap<String, HashMap<String, String>>getClusterOracleDatabasesMap()
	{
		return clusterOracleDatabasesMap;
	}
	
	public void setClusterOracleDatabasewMap(HashMap<String, HashMap<String, String>> clusterOracleDatabasesMap)
	{
		this.clusterOracleDatabasesMap = clusterOracleDatabasesMap;
	}
	public HashMap<String, HashMap<String, String>> getClusterRacDatabasesMap()
	{
		return clusterRacDatabasesMap;
	}
	public void setClusterRacDatabasesMap(HashMap<String, HashMap<String, String>> clusterRacDatabasesMap)
	{
		this.clusterRacDatabasesMap = clusterRacDatabasesMap;
	}

	public HashMap<String, HashMap<String, String>> getClusterHostsMap()
	{
		return clusterHostsMap;
	}
	public void setClusterHostsMap(HashMap<String, HashMap<String, String>> clusterHostsMap)
	{
		this.clusterHostsMap = clusterHostsMap;
	}

	public HashMap<String, HashMap<String, String>> getStorageMap()
	{
		return storageMap;
	}
	public void setStorageMap(HashMap<String, HashMap<String, String>> storageMap)
	{
		this.storageMap = storageMap;
	}

	public HashMap<String, HashMap<String, String>> getLogicalClusterMap()
	{
		return logicalClusterMap;
	}
	public void setLogicalClusterMap(HashMap<String, HashMap<String, String>> logicalClusterMap)
	{
		this.logicalClusterMap = logicalClusterMap;
	}

	public HashMap<String, String> getClusterSP1Map()
	{
		return clusterSP1Map;
	}
	public void setClusterSP1Map(HashMap<String, String> clusterSP1Map)
	{
		this.clusterSP1Map = clusterSP1Map;
	}

	public HashMap<String, String> getClusterSP2Map()
	{
		return clusterSP2Map;
	}
	public void setClusterSP2Map(HashMap<String, String> clusterSP2Map)
	{
		this.clusterSP2Map = clusterSP2Map;
	}

	public HashMap<String, String> getClusterSP3Map()
	{
		return clusterSP3Map;
	}
	public void setClusterSP3Map(HashMap<String, String> clusterSP3Map)
	{
		this.clusterSP3Map = clusterSP3Map;
	}

	public HashMap<String, HashMap<String, String>> getClusterSiServersMap()
	{
		return clusterSiServersMap;
	}
	public void setClusterSiServersMap(HashMap<String, HashMap<String, String>> clusterSiServersMap)
	{
		this.clusterSiServersMap = clusterSiServersMap;
	}
	public HashMap<String, HashMap<String, String>> getV1LogicalClusterStorageMap() {
		return V1LogicalClusterStorageMap;
	}
	public void setV1LogicalClusterStorageMap(
			HashMap<String, HashMap<String, String>> v1LogicalClusterStorageMap) {
		V1LogicalClusterStorageMap = v1LogicalClusterStorageMap;
	}
	public boolean isV2Farm() {
		return V2Farm;
	}

	public void setV2Farm(boolean v2Farm) {
		V2Farm = v2Farm;
	}
	
	public int getNewFarmCount() {
		return newFarmCount;
	}
	public void incrementNewFarmCount() {
		this.newFarmCount = this.newFarmCount + 1;
	}
	public int getNewFarmInfraCount() {
		return newFarmInfraCount;
	}
	public void incrementNewFarmInfraCount() {
		this.newFarmInfraCount = this.newFarmInfraCount + 1;
	}
	public int getNewGridCount() {
		return newGridCount;
	}
	public void incrementNewGridCount() {
		this.newGridCount = this.newGridCount + 1;
	}
	
	public int getNewExaPhysicalClusterCount() {
		return newExaPhysicalClusterCount;
	}
	public void incrementNewExaPhysicalClusterCount() {
		this.newExaPhysicalClusterCount = this.newExaPhysicalClusterCount + 1;
	}
	public int getNewExaVirtualClusterCount() {
		return newExaVirtualClusterCount;
	}
	public void incrementNewExaVirtualClusterCount() {
		this.newExaVirtualClusterCount = this.newExaVirtualClusterCount + 1;
	}
	public boolean isCompleted() {
		return completed;
	}
	/**
	 * One-way: nothing resets the flag to false.
	 */
	public void setCompleted() {
		this.completed = true;
	}

}
