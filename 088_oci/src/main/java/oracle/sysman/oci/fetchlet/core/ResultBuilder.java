/*
 * Builds a table result from a JSON string by running each column's JSONPath query and putting the
 * i-th match into row i of that column. getCollectionResult walks the row queries in order,
 * pairing each with the columnDesc at the same index to choose string or numeric values.
 * fillColumnByJSON runs the query and requires every match to be a scalar. It writes the matches
 * through getRow, which reuses existing rows or appends new ones. Rows are therefore created by
 * whichever column first reaches an index.
 */
package oracle.sysman.oci.fetchlet.core;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.sysman.emSDK.agent.datacollection.CollectionFactory;
import oracle.sysman.emSDK.agent.datacollection.CollectionResult;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionNumericValue;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionStringValue;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue;
import oracle.sysman.emSDK.agent.fetchlet.Fetchlet;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

import org.jsfr.json.Collector;
import org.jsfr.json.JsonSurfer;
import org.jsfr.json.JsonSurferJackson;
import org.jsfr.json.ValueBox;

public class ResultBuilder {

	private static Logger logger = LoggerFactory.getLogger(ResultBuilder.class);
	
	private List<String> rowQuery;
	private List<Fetchlet.ColumnDesc> columnDesc;
	private CollectionFactory collectionFactory;
	private String dataStr;

	/**
	 * The collector is built once over the response in the constructor and is queried once per
	 * column.
	 */
	private JsonSurfer surfer = JsonSurferJackson.INSTANCE;
	private Collector collector;
	
     /**
      * Matches count as scalar only when their exact class is in this set, since Class equality
      * does not admit subclasses.
      */
     private static final Set<Class> WRAPPER_TYPES = new HashSet<Class>(Arrays.asList(
        Boolean.class, Character.class, Byte.class, Short.class, Integer.class, BigInteger.class, Long.class, Float.class, Double.class,BigDecimal.class,
          String.class, Void.class));
	
	public ResultBuilder(CollectionFactory factory, OCIMetricDefinition metricDef,  List<Fetchlet.ColumnDesc> columnDesc, String queryResult) throws Exception  {
		this(metricDef, columnDesc, queryResult);
		collectionFactory = factory;
	}
	private ResultBuilder(OCIMetricDefinition metricDef, List<Fetchlet.ColumnDesc> columnDesc, String queryResult)  
	{
		 this.rowQuery = metricDef.getRowQuery();
		 this.columnDesc=columnDesc;
		 this.collector=surfer.collector(queryResult);
		 this.dataStr = queryResult;
	}

 	/**
 	 * Returns the existing row at rowIdx, or appends exactly one new row when rowIdx equals the
 	 * row count. With 2 rows, index 1 gives the second row and index 2 adds a third. Callers ask
 	 * for indices from 0 upward, so the index never exceeds the count.
 	 */
 	private CollectionRow getRow(CollectionResult metric, int rowIdx)
	{
		CollectionRow row = null;
		if (rowIdx < metric.CollectionResultRowCnt())
		{
			Iterator<CollectionRow> rows = metric.getCollectionRow();
			for (int rowNum=0; rows.hasNext(); rowNum++)
			{
				row = rows.next();
				if (rowNum == rowIdx)
				{
					break;
				}
			}
		}
		else
		{
			row = collectionFactory.newCollectionRow();
			metric.addCollectionRow(row); 
		}
		return row;			
	} 
 	
	/**
	 * columnDesc needs at least as many entries as rowQuery; a STRING column type gives string
	 * values and every other type gives numeric ones.
	 */
	public CollectionResult getCollectionResult() throws Exception
	{
		//generate this at the end to return
		CollectionResult metric = collectionFactory.newTableCollectionResult();
		for (int columnIdx=0; columnIdx<rowQuery.size(); columnIdx++)
		{
			String columnQuery = rowQuery.get(columnIdx).trim();
			Fetchlet.ColumnDesc colDesc = columnDesc.get(columnIdx);
			fillColumnByJSON(metric, columnIdx, columnQuery, Fetchlet.ColumnType.STRING.equals(colDesc.getColumnType())); 			
		}
		return metric;
	}
		
	/**
	 * Numeric values parse the text at unlimited precision, so "12.50" keeps its scale, while
	 * "abc" or "true" logs and rethrows NumberFormatException.
	 */
	private CollectionValue getCollectionValue(boolean stringType, Object value)
	{
		CollectionValue colValue = null;
		if (value == null)
		{
			return null;
		}
		if (stringType)
		{
			colValue =  new CollectionStringValue(value.toString());
		}
		else
		{
			BigDecimal val = null;
			try {
				val = new BigDecimal(value.toString(), MathContext.UNLIMITED);
			} catch (NumberFormatException ex) {
				logger.error("OCIFetchlet: Invalid representation of a BigDecimal: " + value.toString());
				throw ex;
			}
			colValue = new CollectionNumericValue(val);
		}
		return colValue;
	}
	
	/**
	 * Throwing here aborts the whole result, and the JSON body is logged only at debug level.
	 */
	private void alertNonPrimitiveResult(String msg) {
		if (logger.isDebugEnabled()) logger.debug(msg+"\nJSON data: "+dataStr);
		throw new RuntimeException(msg);
	}
	
	private void fillColumnByJSON(CollectionResult metric, int columnIdx, String columnQuery, boolean stringType) throws Exception
	{
		List<String> values = new ArrayList<String>();
		Object result=null;
		Collection<Object> results=null;
		
		try {
			// Query or parse errors are rethrown with the column index and query in the message.
			ValueBox<Collection<Object>> box = collector.collectAll(columnQuery);
			collector.exec();
			results = box.get();
			}
		catch (Exception e) {
			String emsg = "OCIFetchlet: JSON parsing for column("+columnIdx+") with query "+columnQuery+" caused exception.";
			logger.error(emsg, e);
			throw new Exception(emsg, e);
		}

		// With no result collection, one null entry is recorded and no row is created for it.
		if (results == null) {
			logger.info("OCIFetchlet: JSON parsing for column("+columnIdx+") with query "+columnQuery+" produced no data, result will be set to null value.");
			values.add(null);
		} else {
			for (Object e : results) {
				// Nulls and scalars pass, while any object or array match aborts the column.
				if (e==null || isPrimitiveType(e.getClass())){
				}else {
					alertNonPrimitiveResult( "JSON Path query (" + columnQuery + ") resultedin objects of non-primitive type. Primitive value is expected.");
				}
				// Matches are stored as text, so Integer 5 becomes "5" and Boolean true becomes
				// "true".
				values.add(e == null ? null : "" + e);
			}
		}
		if (logger.isDebugEnabled()) logger.debug("OCIFetchlet: JSON parsing for column("+columnIdx+") with query "+columnQuery+" produces "+values.toString());
		

		for(int i=0; i<values.size(); i++){
			result=values.get(i);
			if(result!=null){
			CollectionRow row = getRow(metric, i);
			row.setCollectionColumn(getCollectionValue(stringType, result), columnIdx);
			} else if (results != null) {
			getRow(metric, i);
			}
		}
	}

	private static boolean isPrimitiveType(Class clazz) {
		return WRAPPER_TYPES.contains(clazz);
	}

}
