/*
 * Answers named queries from a JSON file instead of a database. executeQuery reads the whole file
 * named by dataSource and parses it. It then matches the query string against fixed groups of
 * names and reshapes the shards in the root's items array into rows wrapped in a JSONResultSet.
 * The chart and summary groups collect one numeric value per row, sort by it in the direction
 * given by params "order", and cut a page using params "offset" and "limit". The file is reread on
 * every call and nothing is kept between calls.
 */
package oracle.sysman.ha.gds.ui.webservice.dao;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.ha.gds.ui.webservice.ServiceConstants;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class JSONDataLayer implements DataLayer{

	/**
	 * Key names looked up in each item of the file and written into result rows; several, such as
	 * region_name, name and role, serve in both roles, so renaming one changes both the expected
	 * input and the produced output.
	 */
	public static final String  SHARDING_TYPE		= "sharding_type";
	public static final String  MASTER_GSM			= "master_gsm";
	public static final String  REGION_NAME			= "region_name";
	public static final String  SHARDSPACE_NAME		= "shardspace_name";
	public static final String  SHARDGROUP_NAME		= "shardgroup_name";
	public static final String  NAME				= "name";
	public static final String  ROLE				= "role";
	public static final String  CHUNK_COUNT			= "chunk_count";
	public static final String  CHUNKS				= "chunks";
	public static final String  SERVICES			= "services";
	public static final String  SERVICE				= "service";
	public static final String  ITEMS				= "items";
	public static final String  ENTITY_NAME			= "entity_name";
	public static final String  ENTITY_GUID			= "entity_guid";
	public static final String	DATABASE_NUM		= "database_num";
	public static final String	DATABASE_NAME		= "database_name";
	public static final String	DATA_SIZE			= "data_size";
	public static final String	NO_OF_CHUNKS		= "no_of_chunks";	
	public static final String	CTIME				= "cTime";
	public static final String	TARGETNAME			= "targetName";
	public static final String	TARGETTYPE			= "targetType";
	public static final String	PRIMARY				= "primary";
	public static final String	TARGETSTATUS		= "targetStatus"; 
	public static final String	REGIONNAME			= "regionName"; 
	public static final String	SHARDSPACENAME		= "shardspaceName";
	public static final String	SHARDGROUPNAME		= "shardgroupName";
	public static final String	THROUGHPUT			= "throughput";
	public static final String	SERVICETIME			= "servicetime";
	public static final String  SERVICE_NAME		= "service_name";
	public static final String  TABLESPACE_NAME		= "tablespace_name";
	public static final String  CHUNKS_ID			= "chunks_id";
	public static final String  SIZE				= "size";
	
	public static final String  CTIME_EXAMPLE		= "2021-06-16T19:20:30.45+07:00";
	public static final String	UP					= "Up";

	/**
	 * Returns null when the file yields no text, the root has no items, or the query matches no
	 * group; otherwise each branch fills retItems and wraps it. Lookups such as getString and
	 * getJSONObject throw a JSONException when an item lacks the key, and that exception reaches
	 * the caller.
	 */
	@Override
	public GenericResultSet executeQuery(Object dataSource,String query,HashMap<String, Object> params) throws Exception {
		
		JSONResultSet rset=null;
		JSONArray items=null,retItems=null;
		JSONObject obj=null, retObj=null, services=null;
		Iterator itrKeys=null, itrServices=null;
		// dataSource is used only through toString() as a file path; readFile returns an empty
		// string on any read error, so a missing file ends in the null return below.
		String json=readFile(dataSource.toString());
		
		if(json==null || json.isEmpty())
			return null;
		JSONObject root=new JSONObject(json);
		if(!root.has(ITEMS))
			return null;
		// One row per item, combining the root's type with the item's region, shardspace,
		// shardgroup, name and role, plus a fixed master_gsm literal; chunk_count is the number of
		// keys in the item's chunks object, so chunks with keys "1" and "2" give 2.
		if(query.equals("GET_SDB_CONFIG_DETAILS")) {			
			items=root.getJSONArray(ITEMS);
			retItems=new JSONArray();
			for(int i=0;i<items.length();i++) {
				obj=items.getJSONObject(i);
				retObj=new JSONObject();
				retObj.put(SHARDING_TYPE, root.getString("type"));
				retObj.put(MASTER_GSM, "SDBDemo");
				retObj.put(REGION_NAME, obj.getString(REGION_NAME));
				retObj.put(SHARDSPACE_NAME, obj.getString(SHARDSPACE_NAME));
				retObj.put(SHARDGROUP_NAME, obj.getString(SHARDGROUP_NAME));
				retObj.put(NAME, obj.getString(NAME));
				retObj.put(ROLE, obj.getString(ROLE));
				retObj.put(CHUNK_COUNT, obj.getJSONObject(CHUNKS).length());
				retItems.put(retObj);
			}
			rset= new JSONResultSet(retItems);
		}else if(query.equals("GET_SDB_SERVICES_DETAILS")) {
			// Rows hold only the distinct service names across all shards, one column each;
			// HashSet iteration order is unspecified, so the row order can differ between runs.
			items=root.getJSONArray(ITEMS);
			retItems=new JSONArray();
			HashSet<String> setServices=new HashSet<String>();
			// Loop through the items and put the service in to HashSet to ignore duplicates
			for(int i=0;i<items.length();i++) {
				obj=items.getJSONObject(i);
				itrKeys=obj.getJSONObject(SERVICES).keys();
				while (itrKeys.hasNext()) {				
					setServices.add((String)itrKeys.next());
				}
			}
			for(String service:setServices) {
				retObj=new JSONObject();
				retObj.put(SERVICE, service);
				retItems.put(retObj);
			}			
			rset=new JSONResultSet(retItems);
		}else if(query.equals("GET_SDB_INCIDENTS_DETAILS")){
			rset=new JSONResultSet(null);
		}else if(query.equals("GET_SDB_SHARDS") || query.equals("SDB_DD_DATASIZE_ALL")
				|| query.equals("GET_SDB_SHARDS_AVG") || query.equals("SDB_DD_DATASIZE_ALL_AVG")
				|| query.equals("GET_SDB_SHARD") || query.equals("GET_DD_SDB_SHARD")) {
			// Per-shard detail rows; params "sort" must name one of the numeric columns written
			// below, because that column's value is cast to Number when rows are ranked.
			items=root.getJSONArray(ITEMS);
			retItems=new JSONArray();
			String entityGUID=null;
			String databaseName=null;
			String serviceName=null;
			String regionName=null;
			String shardspaceName=null;
			String shardgroupName=null;
			String role=null;
			String primary=null;
			String targetName=null;
			String targetType=null;
			String targetStatus=null;
			String cTime=null;	
			HashMap<JSONObject, Double> mapCharts= new HashMap<JSONObject, Double>();
			// With database_name in params only the first item is read, whatever its name, and
			// returnSize stays 1, so that row skips sorting and paging; a file with a single item
			// also gives returnSize 1 and bypasses sorting the same way.
			int returnSize=1;
			if(!params.containsKey(DATABASE_NAME)) {
				returnSize=items.length();
			}
			for(int i=0;i<returnSize;i++) {
				int databaseId;
				obj=items.getJSONObject(i);
				retObj=new JSONObject();
				services=obj.getJSONObject(SERVICES);
				itrKeys=services.keys();
				entityGUID=obj.getString(ENTITY_GUID);
				databaseId=obj.getInt(DATABASE_NUM);
				// For the single-shard queries the name column echoes the requested database_name
				// rather than the item's own name.
				if(query.equals("GET_SDB_SHARD") || query.equals("GET_DD_SDB_SHARD")) {
					databaseName=(String) params.get(DATABASE_NAME);
				}			
				else {
					databaseName=obj.getString(NAME);
				}
				// data_size goes out under the size sort key, and the chunk count fills both the
				// chunks and the tablespaces columns.
				float sizeInGb=(float)obj.getDouble(DATA_SIZE);
				int chunksCount=obj.getJSONObject(CHUNKS).length();
				regionName=obj.getString(REGION_NAME);
				shardspaceName=obj.getString(SHARDSPACE_NAME);
				shardgroupName=obj.getString(SHARDGROUP_NAME);
				role=obj.getString(ROLE);
				primary=obj.getString("primary");
				targetName=obj.getString("entity_name");
				// Target type, target status and cTime are fixed literals, not values read from
				// the item.
				targetType="oracle_database";
				targetStatus="Up";
				cTime="2021-06-16T19:20:30.45+07:00";
				// One row per shard; each service overwrites the service specific columns
				while (itrKeys.hasNext()) {				
					serviceName=(String)itrKeys.next();						
					retObj.put("entity_guid", entityGUID);
					retObj.put(DATABASE_NUM, databaseId);
					retObj.put(NAME, databaseName);
					retObj.put(ServiceConstants.EnumSort.SIZEINGB.getSortParam(), sizeInGb);
					retObj.put(ServiceConstants.EnumSort.CHUNKSCOUNT.getSortParam(), chunksCount);
					retObj.put(ServiceConstants.EnumSort.TABLESPACESCOUNT.getSortParam(), chunksCount);
					retObj.put(SERVICE, serviceName);
					retObj.put(ServiceConstants.EnumSort.SERVICETIMEINMS.getSortParam(), services.getJSONObject(serviceName).getDouble(SERVICETIME));
					retObj.put(ServiceConstants.EnumSort.THROUGHPUT.getSortParam(), services.getJSONObject(serviceName).getDouble(THROUGHPUT));
					retObj.put(ServiceConstants.EnumSort.AVGACTIVESESSIONSINMS.getSortParam(), services.getJSONObject(serviceName).getDouble("avg_active_sessions"));
					retObj.put(REGIONNAME, regionName);
					retObj.put(SHARDSPACENAME, shardspaceName);
					retObj.put(SHARDGROUPNAME, shardgroupName);
					retObj.put(ROLE, role);
					retObj.put(PRIMARY, primary);
					retObj.put(TARGETNAME, targetName);
					retObj.put(TARGETTYPE, targetType);
					retObj.put(TARGETSTATUS, targetStatus);
					retObj.put(CTIME, cTime);
				}
				// Only multi-row requests go through the map, each row keyed by its own object and
				// valued by the column params "sort" names; since the service loop overwrites the
				// service columns, a throughput sort uses the last service's throughput.
				if(returnSize>1) {
					mapCharts.put(retObj, ((Number) retObj.get((String) params.get("sort"))).doubleValue());
				}
				else
					retItems.put(retObj);
			}
			
			// Captured by the comparator and read on every comparison, so a missing "order" entry
			// makes sorting throw a NullPointerException.
			String sortOrder=(String)params.get("order");
			
			if(!mapCharts.isEmpty()) {				
				List<Map.Entry<JSONObject, Double> > list = new LinkedList<Map.Entry<JSONObject, Double> >(mapCharts.entrySet());
	            // Ascending by sort value with ties broken by name; "DESC" negates the result,
	            // reversing both the value order and the tiebreak. A JSONException in the tiebreak
	            // leaves ret at 0, so the rows count as equal.
	            Collections.sort(list, new Comparator<Map.Entry<JSONObject, Double> >() {
	                @Override
	                public int compare(Map.Entry<JSONObject, Double> o1, Map.Entry<JSONObject, Double> o2){
	                	int ret=0;
	                	try {
							ret=o1.getValue().compareTo(o2.getValue());
							if(ret == 0)
								ret=o1.getKey().getString(NAME).compareTo(o2.getKey().getString(NAME));
						} catch (JSONException e) {							
						};
	                    if(sortOrder.equals("DESC"))
	                    	return -ret;
	                    return ret;
	                }
	            });				           
				// Extract filter parameters
				int limit=(Integer)params.get("limit");
				// limit and offset are unboxed from Integer, so both must be present in params as
				// Integer values.
				int offset=(Integer)params.get("offset");
				// Page window: start is offset, or the last index when offset is past the end; end
				// is offset+limit capped at the list size. With 10 rows, offset 8 and limit 5 give
				// indices 8 and 9, while offset 12 gives only index 9.
				list=list.subList(offset>=list.size()?list.size()-1:offset, list.size()<=offset+limit?list.size():offset+limit);
			
				for (Map.Entry<JSONObject, Double> c : list) {
					retItems.put(c.getKey());
	        	}				
			}
			rset=new JSONResultSet(retItems);
			
		}
		else if (query.equals("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT")
				 || query.equals("SDB_DD_TOP_CHARTS_THROUGHPUT_ALL")
				 || query.equals("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE")
				 || query.equals("SDB_DD_TOP_CHARTS_THROUGHPUT")
				 || query.equals(" GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME")
				 || query.equals("GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE")
				 || query.equals("SDB_DD_TOP_CHARTS_SERVICETIME_ALL")
				 || query.equals("SDB_DD_TOP_CHARTS_SERVICETIME")) {
			// Throughput is both the default and the key for the throughput queries, and the
			// service time queries switch to servicetime; the chosen name is the key read from
			// each service and also the value column of the output rows.
			String chartType=THROUGHPUT;
			if (query.equals("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT")
					|| query.equals("SDB_DD_TOP_CHARTS_THROUGHPUT_ALL")
					|| query.equals("GET_SDB_SHARDS_SUMMARY_BY_THROUGHPUT_SERVICE")
					|| query.equals("SDB_DD_TOP_CHARTS_THROUGHPUT")) {
				chartType=THROUGHPUT;
			}
			else if(query.equals(" GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME")
					|| query.equals("GET_SDB_SHARDS_SUMMARY_BY_SERVICETIME_SERVICE")
					|| query.equals("SDB_DD_TOP_CHARTS_SERVICETIME_ALL")
					|| query.equals("SDB_DD_TOP_CHARTS_SERVICETIME")) {
				chartType=SERVICETIME;
			}
			items=root.getJSONArray(ITEMS);
			retItems=new JSONArray();
			HashMap<String, Double> mapCharts= new HashMap<String, Double>();
			// Per shard, take the requested service's value or sum the values of all its services
			for(int i=0;i<items.length();i++) {
				obj=items.getJSONObject(i);
				services=obj.getJSONObject(SERVICES);
				itrServices=services.keys();
				String service=null;
				
				while (itrServices.hasNext()) {				
					service=itrServices.next().toString();					
					// With service_name set, a shard lacking that service never enters the map and
					// so never appears in the result.
					if(params.containsKey(SERVICE_NAME)) {
						if(params.get(SERVICE_NAME).toString().equals(service))
							mapCharts.put(obj.getString(NAME), services.getJSONObject(service).getDouble(chartType));
					}
					else {
						// Totals are keyed by shard name, so items sharing a name merge into one
						// total; services with throughput 3.0 and 4.5 give 7.5.
						if(mapCharts.containsKey(obj.getString(NAME)))
							mapCharts.put(obj.getString(NAME), mapCharts.get(obj.getString(NAME))+services.getJSONObject(service).getDouble(chartType));
						else
							mapCharts.put(obj.getString(NAME), services.getJSONObject(service).getDouble(chartType));
					}
				}
			}						
			// If no shard contributed a value, rset stays null and the method returns null rather
			// than an empty result.
			if(!mapCharts.isEmpty()) {				
				List<Map.Entry<String, Double> > list = new LinkedList<Map.Entry<String, Double> >(mapCharts.entrySet());
	            // Same ordering as the shard rows, but the tiebreak is the shard name key and
	            // "order" is looked up inside each comparison.
	            Collections.sort(list, new Comparator<Map.Entry<String, Double> >() {
	                @Override
	                public int compare(Map.Entry<String, Double> o1, Map.Entry<String, Double> o2){
	                	int ret=0;
	                	try {
							ret=o1.getValue().compareTo(o2.getValue());
							if(ret == 0)
								ret=o1.getKey().compareTo(o2.getKey());
						} catch (Exception e) {							
						};
	                    String sortOrder=(String)params.get("order");
	                    if(sortOrder.equals("DESC"))
	                    	return -ret;
	                    return ret;
	                }
	            });				           
				// Extract filter parameters
				int limit=(Integer)params.get("limit");
				int offset=(Integer)params.get("offset");
				// Same page window as the shard rows: offset past the end keeps only the last
				// entry.
				list=list.subList(offset>=list.size()?list.size()-1:offset, list.size()<=offset+limit?list.size():offset+limit);
				for(Map.Entry<String, Double> c : list) {
					retObj=new JSONObject();
					retObj.put(NAME, c.getKey());
					retObj.put(chartType, c.getValue());
					// The service column carries whatever params holds under service_name, so rows
					// show the service they were filtered by.
					retObj.put(SERVICE, params.get(SERVICE_NAME));
					retItems.put(retObj);
				}
				rset=new JSONResultSet(retItems);
			}
					
		}				
		else if (query.equals("GET_SDB_SHARDS_SUMMARY_BY_SIZE")
				|| query.equals("SDB_DD_TOP_CHARTS_DATASIZE")
				|| query.equals("GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT")
				|| query.equals("SDB_DD_TOP_CHARTS_NOOFCHUNKS")) {
			// data_size or no_of_chunks is read directly from each item as the chart value, with
			// no per-service work.
			String chartType=DATA_SIZE;
			if (query.equals("GET_SDB_SHARDS_SUMMARY_BY_SIZE")
				|| query.equals("SDB_DD_TOP_CHARTS_DATASIZE")) {
				chartType=DATA_SIZE;
			}
			else if(query.equals("GET_SDB_SHARDS_SUMMARY_BY_CHUNKS_COUNT")
					|| query.equals("SDB_DD_TOP_CHARTS_NOOFCHUNKS")) {
				chartType=NO_OF_CHUNKS;
			}
			HashMap<String, Double> mapCharts= new HashMap<String, Double>();
			items=root.getJSONArray(ITEMS);
			retItems=new JSONArray();
			// Collect the chart value of each shard
			for(int i=0;i<items.length();i++) {
				obj=items.getJSONObject(i);				
				// A later item with the same name replaces the earlier one's value instead of
				// adding to it.
				mapCharts.put(obj.getString(NAME), obj.getDouble(chartType));
			}
			if(!mapCharts.isEmpty()) {				
				List<Map.Entry<String, Double> > list = new LinkedList<Map.Entry<String, Double> >(mapCharts.entrySet());
	            Collections.sort(list, new Comparator<Map.Entry<String, Double> >() {
	                @Override
	                public int compare(Map.Entry<String, Double> o1, Map.Entry<String, Double> o2){
	                	int ret=0;
	                	try {
							ret=o1.getValue().compareTo(o2.getValue());
							if(ret == 0)
								ret=o1.getKey().compareTo(o2.getKey());
						} catch (Exception e) {							
						};
	                    String sortOrder=(String)params.get("order");
	                    if(sortOrder.equals("DESC"))
	                    	return -ret;
	                    return ret;
	                }
	            });				           
				// Extract filter parameters
				int limit=(Integer)params.get("limit");
				int offset=(Integer)params.get("offset");
				list=list.subList(offset>=list.size()?list.size()-1:offset, list.size()<=offset+limit?list.size():offset+limit);
				for(Map.Entry<String, Double> c : list) {
					retObj=new JSONObject();
					retObj.put(NAME, c.getKey());
					retObj.put(chartType, c.getValue());
					retItems.put(retObj);
				}
				rset=new JSONResultSet(retItems);
			}
			// Wrapping again outside the check means an empty map gives an empty result set here,
			// unlike the chart group, which returns null.
			rset=new JSONResultSet(retItems);
		}
		// Chunk and tablespace rows for one shard, chosen by params primary_in against name or
		// entity_guid, or by database_name against name, all ignoring case.
		if (query.equals("GET_SDB_SHARD_CHUNK_SUMMARY")
				|| query.equals("GET_SDB_SHARD_TABLESPACE_SUMMARY")
				|| query.equals("GET_SDB_CHUNK_SUMMARY")
				|| query.equals("GET_SDB_TABLESPACE_SUMMARY")) {
			String key=null;
			String chunk_id="";
			items=root.getJSONArray(ITEMS);
			retItems=new JSONArray();
			JSONObject shard=null;
			for(int i=0;i<items.length();i++) {
				obj=items.getJSONObject(i);
				// equalsIgnoreCase returns false for a null argument, so absent params simply fail
				// to match; the first matching item wins because of the break.
				if(obj.getString(NAME).equalsIgnoreCase((String)params.get("primary_in")) 
						|| obj.getString(ENTITY_GUID).equalsIgnoreCase((String)params.get("primary_in"))
						|| obj.getString(NAME).equalsIgnoreCase((String)params.get(DATABASE_NAME))) {
					shard=obj;
					break;
				}
			}
			// Without a match a file with several items falls back to its first item, but a file
			// with exactly one item gets no fallback, so shard stays null and null is returned.
			if(shard==null && items.length()>1)
				shard=items.getJSONObject(0);
			if(shard!=null) {
				services=shard.getJSONObject(CHUNKS);
				itrServices=services.keys();
				HashMap<JSONObject, Double> mapCharts= new HashMap<JSONObject, Double>();
				Double size=null, throughput=null;
				while (itrServices.hasNext()) {
					retObj=new JSONObject();
					chunk_id=itrServices.next().toString();
					// Chunk queries label each row by its chunk key; tablespace queries use the
					// chunk's tablespace_name, so several chunks can produce rows with the same
					// label.
					if(query.equals("GET_SDB_SHARD_CHUNK_SUMMARY") 
							|| query.equals("GET_SDB_CHUNK_SUMMARY")) {
						key=chunk_id;
					}
					else{
						key=services.getJSONObject(chunk_id).getString(TABLESPACE_NAME);
					}
					size=services.getJSONObject(chunk_id).getDouble(SIZE);
					throughput=services.getJSONObject(chunk_id).getDouble(THROUGHPUT);
					retObj.put(CHUNKS_ID, key);
					retObj.put(SIZE, size);
					retObj.put(THROUGHPUT, throughput);					
					// Rows are ranked by size when params "sort" names the size column and by
					// throughput for any other value.
					if(params.get("sort").equals(ServiceConstants.EnumSort.SIZEINGB.getSortParam()))
						mapCharts.put(retObj, size);
					else	
						mapCharts.put(retObj, throughput);	
				}
				// Sorted like the other groups with chunks_id as the tiebreak, then cut with the
				// same offset and limit window.
				if(!mapCharts.isEmpty()) {
					List<Map.Entry<JSONObject, Double> > list = new LinkedList<Map.Entry<JSONObject, Double>>(mapCharts.entrySet());
		            Collections.sort(list, new Comparator<Map.Entry<JSONObject, Double> >() {
		                @Override
		                public int compare(Map.Entry<JSONObject, Double> o1, Map.Entry<JSONObject, Double> o2){
		                	int ret=0;
		                	try {
								ret=o1.getValue().compareTo(o2.getValue());
								if(ret == 0)
									ret=o1.getKey().getString(CHUNKS_ID).compareTo(o2.getKey().getString(CHUNKS_ID));
							} catch (Exception e) {							
							};
		                    String sortOrder=(String)params.get("order");
		                    if(sortOrder.equals("DESC"))
		                    	return -ret;
		                    return ret;
		                }
		            });				           
					// Extract filter parameters
					int limit=(Integer)params.get("limit");
					int offset=(Integer)params.get("offset");
					list=list.subList(offset>=list.size()?list.size()-1:offset, list.size()<=offset+limit?list.size():offset+limit);
					for (Map.Entry<JSONObject, Double> c : list) {
						retItems.put(c.getKey());
		        	}
					rset=new JSONResultSet(retItems);

				}
			}
			
		}
		// Null for unmatched queries and for the chart and chunk groups when nothing was
		// collected.
		return rset;
	}
	
	/**
	 * Reads the file with the platform default charset and joins its lines with the line
	 * terminators dropped, not replaced by spaces. Any failure is printed and leaves the result
	 * empty, which executeQuery turns into null.
	 */
	private String readFile(String filename) {
		String result = "";		
		BufferedReader br=null;
		try {
			br = new BufferedReader(new FileReader(filename));
			StringBuilder sb = new StringBuilder();
			String line = br.readLine();
			while (line != null) {
				sb.append(line);
				line = br.readLine();
			}
			result = sb.toString();
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
	            if (br != null) br.close();
	        } catch (IOException ex) {
                // A failure while closing is ignored; content already read into result is still
                // returned.
                br=null;
            }
		}
		return result;
	}

	/**
	 * Nothing to release, since each query opens and closes its own file reader.
	 */
	@Override
	public void closeConnection() {		
	}

}
