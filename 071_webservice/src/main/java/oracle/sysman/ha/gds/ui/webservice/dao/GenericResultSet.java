/*
 * Abstract, forward-only cursor over query rows: callers call next() and then read columns of the
 * current row by index. Subclasses keep their rows in dataSource and any statement handle in
 * pstmt; both fields are package-visible so subclasses in this package can reach them.
 */
package oracle.sysman.ha.gds.ui.webservice.dao;

import java.sql.Date;

public abstract class GenericResultSet {

	Object dataSource=null;
	Object pstmt=null;
	
	public GenericResultSet(Object dataSource, Object pstmt) {
		super();
		this.dataSource = dataSource;
		this.pstmt = pstmt;
	}

	public abstract boolean next() throws Exception;
	
	public abstract String getString(int colIndex) throws Exception;
	
	public abstract int getInt(int colIndex) throws Exception;
	
	public abstract float getFloat(int colIndex) throws Exception;
	
	public abstract long getLong(int colIndex) throws Exception;
	
	public abstract Date getDate(int colIndex) throws Exception;
	
	public abstract boolean isClosed() throws Exception;
	
	public abstract void close();
}
