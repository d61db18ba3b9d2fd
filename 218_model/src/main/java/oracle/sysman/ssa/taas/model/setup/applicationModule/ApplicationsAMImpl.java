/*
 * Serves application rows through the ApplicationVO view object instance. One method creates and
 * inserts a new row, two look up a single row by key or by the EnvAppName attribute, and one runs
 * the query and copies every row into a list. All four work on that same instance, so they share
 * its row set and its current row.
 */
package oracle.sysman.ssa.taas.model.setup.applicationModule;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewLinkImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.ssa.taas.model.setup.applicationModule.common.ApplicationsManager;
import oracle.sysman.ssa.taas.model.setup.vo.common.ApplicationVORow;

public class ApplicationsAMImpl extends EMApplicationModuleImpl implements ApplicationsManager{
    public ApplicationsAMImpl() {
    }

    public EMViewObjectImpl getApplication() {
        return (EMViewObjectImpl) findViewObject("Application");
    }

    public EMViewObjectImpl getApplicationProperty() {
        return (EMViewObjectImpl) findViewObject("ApplicationProperty");
    }

    public ViewLinkImpl getApplicationPropertyLink() {
        return (ViewLinkImpl) findViewLink("ApplicationPropertyLink");
    }

    public ViewObject getApplicationVO() {
        return findViewObject("ApplicationVO");
    }
    
    public ApplicationVORow createApplication() {
    	ViewObject appVO = getApplicationVO();
    	// insertRow places the new row in the row set, where it stays pending until commit.
    	// getAplicationByName can still find it because that search also scans entity rows.
    	ApplicationVORow row = (ApplicationVORow) appVO.createRow();
        appVO.insertRow(row);
        return row;
    }
    
    
    public ApplicationVORow getApplicationById(int id){
    	ApplicationVORow ret = null;
    	ViewObject vo = this.getApplicationVO();
    	// The key holds only the int, boxed as an Integer, so it matches only when the view
    	// object's key is that single attribute.
    	Key keyAppId = new Key (new Object[]{id});
    	Row[] fetchedRows = vo.findByKey(keyAppId, 1);
    	// findByKey is asked for at most one row, and an unknown id yields an empty array, which
    	// leaves ret null.
    	if (fetchedRows.length == 1){
    		ret = (ApplicationVORow)fetchedRows[0];
    	}
    	return ret;
    }
    
    public ApplicationVORow getAplicationByName(String name){
    	ApplicationVORow ret = null;
    	ViewObject vo = this.getApplicationVO();
    	
        ViewCriteria crit = vo.createViewCriteria();
    	ViewCriteriaRow critrow = crit.createViewCriteriaRow();
        
        // quotes in the name are doubled so the value stays a single SQL literal
        critrow.setAttribute(vo.findAttributeDef("EnvAppName").getIndex(), "='"+ String.valueOf(name).replace("'", "''") + "'");
        crit.addElement(critrow);
    	// Scanning both database tables and entity rows finds committed rows as well as new rows
    	// not yet posted. At most one row is fetched, and first() returns null when nothing
    	// matches.
    	RowIterator fetchedRows = vo.findByViewCriteria(crit, 1,
    	        ViewObject.QUERY_MODE_SCAN_DATABASE_TABLES | ViewObject.QUERY_MODE_SCAN_ENTITY_ROWS);
    	ret = (ApplicationVORow) fetchedRows.first(); 	
    	return ret;
    }
    public List<ApplicationVORow> listAllApplications() {
    	ApplicationsManager am = null;
        List<ApplicationVORow> appList = new ArrayList<ApplicationVORow>();
    	ViewObject appVO = getApplicationVO();
        // executeQuery re-runs the query and puts the iterator before the first row, so the loop
        // starts from the top even after earlier navigation. The current row ends on the last row.
        appVO.executeQuery();
        while (appVO.hasNext()){
        	ApplicationVORow row = (ApplicationVORow)appVO.next();
        	appList.add(row);
        }
        return appList;
    	
    }    
}
