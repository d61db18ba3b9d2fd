/*
 * Cursor over a JSONArray of row objects: next() steps through the rows, and each getter reads the
 * current row by 1-based column position, mapped to key names taken from the first row.
 */
package oracle.sysman.ha.gds.ui.webservice.dao;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

public class JSONResultSet extends GenericResultSet{

	/**
	 * After the first next(), count is one past the current row's index, so every getter reads
	 * element count-1.
	 */
	private int count=0;
	private int size=0;
	private List<String> keys=new ArrayList<String>();
	
	public JSONResultSet(Object object) {
		super(object, null);
		JSONArray objs;
		try {
			if(object!=null) {
				objs = (JSONArray)object;
				size=objs.length();
				if(size>=1) {
					// Column order is whatever keys() yields for the first row, and later rows are
					// read by those same names; a null or empty array leaves size 0, so next() is
					// false at once.
					Iterator itrs= ((JSONObject)objs.get(0)).keys();		
					while (itrs.hasNext())
						keys.add((String)itrs.next());
				}
			}
		} catch (Exception e) {			
		}
	}

	@Override
	public boolean next() throws Exception {
		// Post-increment: with size 2 the calls return true, true, then false, leaving count at 3.
		return count++ <size ;
	}

	@Override
	public String getString(int colIndex) throws Exception {
		return ((JSONObject)((JSONArray)dataSource).get(count-1)).getString(keys.get(colIndex-1));
	}

	@Override
	public int getInt(int colIndex) throws Exception {
		return ((JSONObject)((JSONArray)dataSource).get(count-1)).getInt(keys.get(colIndex-1));
	}

	@Override
	public float getFloat(int colIndex) throws Exception {
		return (float)((JSONObject)((JSONArray)dataSource).get(count-1)).getDouble(keys.get(colIndex-1));
	}

	@Override
	public long getLong(int colIndex) throws Exception {
		return ((JSONObject)((JSONArray)dataSource).get(count-1)).getLong(keys.get(colIndex-1));
	}

	@Override
	public Date getDate(int colIndex) throws Exception {
		return java.sql.Date.valueOf(((JSONObject)((JSONArray)dataSource).get(count-1)).getString(keys.get(colIndex-1)));
	}

	@Override
	public boolean isClosed() throws Exception {
		// True while positioned on the last row, and after close().
		return dataSource==null || count==size;
	}

	@Override
	public void close() {
		dataSource=null;		
	}

}
