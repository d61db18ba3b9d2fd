/*
 * Lists shared assemblies. It reads each row of the application module's "SsaSharedAssemblies1"
 * view and resolves the row's AssemblyUrn to a software library component. For each resolved row
 * it builds a programmatic result set holding the URN, share type, and the component's name,
 * version, description and subtype display name. Rows are then served from that set, which is kept
 * as the collection's user data. hasNextForCollection compares its cursor to the row count.
 * createRowFromResultSet copies one map into a new row and advances the cursor.
 */
package oracle.sysman.ssa.console.model.view;

import java.sql.ResultSet;
import java.util.Map;

import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;

public class SsaSharedAssembliesProgrammaticVOImpl
  extends EMViewObjectImpl 
{	
	

	protected void create()
	{
		
		getViewDef().setQuery(null);
		getViewDef().setSelectClause(null);                
		setQuery(null);
	}
		
	private SSAProgrammaticResultSet populateData(Object qc, Object[] paramsArr)
    {
       
    	SSAProgrammaticResultSet assemblyRs = new SSAProgrammaticResultSet();
    	ViewObject baseViewObj = getApplicationModule().findViewObject("SsaSharedAssemblies1");
    	RowSetIterator rowIter = baseViewObj.createRowSetIterator(null);
		ViewRowImpl viewRow = null;
		// Counts only rows that resolved, so stored rows stay contiguous: if the second of three
		// rows fails, the third is stored at index 1.
		int rowCount = 0;
		try {
    		// If this or the component manager lookup throws, the outer catch is reached and the
    		// set comes back with no rows.
    		ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
    		ComponentManager componentMgr = ComponentManagerFactory.getInstance().getComponentManager();
			while(rowIter.hasNext()) {
    			viewRow = (ViewRowImpl)rowIter.next();
    			String urnString = (String) viewRow.getAttribute("AssemblyUrn");
    			// A null or bad URN, or a missing component, throws into the row's catch below and
    			// skips only that row; the other rows are still filled in.
    			try {
    			URN compURN = URN.fromString(urnString);
    			Component component = componentMgr.getComponent(compURN);
    			Object componentType = component.getSubtype().getDisplayName();
    			// These keys must match this view's attribute names; unmatched keys are dropped
    			// when rows are created.
    			assemblyRs.put(rowCount,"AssemblyURN",urnString);
    			assemblyRs.put(rowCount,"ShareType",viewRow.getAttribute("ShareType"));
    			assemblyRs.put(rowCount,"AssemblyName",component.getDisplayName());
    			assemblyRs.put(rowCount,"AssemblyVersion",component.getVersion());
    			assemblyRs.put(rowCount,"AssemblyDescription",component.getDescription());
    			assemblyRs.put(rowCount,"ComponentType",componentType);
    			
    			rowCount++;
    			} catch(Exception e) {
    				e.printStackTrace();
    			}
    			
    		}
    	} catch(Exception e) {
    		e.printStackTrace();
    		
    	} finally {
    		// Runs on both normal and failing paths, closing the iterator created on the base
    		// view.
    		if (rowIter != null)
          	  rowIter.closeRowSetIterator();
    	}
		return assemblyRs;
    
		
    }
	
	@Override
	protected void executeQueryForCollection(Object qc, Object[] paramsArr, int rsi){
		SSAProgrammaticResultSet ssaRS = populateData(qc, paramsArr);
		// Stores the new set with its cursor at 0 before the framework starts calling the fetch
		// methods.
		setFetchPos(qc, 0, ssaRS);
		super.executeQueryForCollection(qc, paramsArr, rsi);
	}
	
	
	protected boolean hasNextForCollection(Object qc)
	{
		SSAProgrammaticResultSet ssaRS = getAssemblyResultSet(qc);
		if (ssaRS.getCurrentRowIndex() >= ssaRS.getRowCount())
		{
			return false;
		} else
		{
			return true;
		}
	}

	protected ViewRowImpl createRowFromResultSet(Object qc,	ResultSet resultset)
	{
		ViewRowImpl r = createNewRowForCollection(qc);
		SSAProgrammaticResultSet ssaRS = getAssemblyResultSet(qc);
		int pos = ssaRS.getCurrentRowIndex();
		Map<String, Object> row = ssaRS.getRow(pos);
		for (String key : row.keySet())
		{
			addRowAttribute(r, key, row.get(key));
		}

		// Advances the cursor; once it equals the row count, the collection is flagged
		// fetch-complete.
		setFetchPos(qc, pos + 1, ssaRS);
		return r;
	}

	public void addRowAttribute(ViewRowImpl r, String key, Object value)
	{
		int attrIndex = getAttributeIndexOf(key);
		if (attrIndex >= 0)
			populateAttributeForRow(r, attrIndex, value);
	}

	
	/**
	 * Reports the rows already held in the row set as the hit count.
	 */
	public long getQueryHitCount(ViewRowSetImpl viewrowsetimpl)
	{
		return viewrowsetimpl.getRowCount();
	}

	private void setFetchPos(Object qc, int nxtPos, SSAProgrammaticResultSet ssaRS)
	{
		if (ssaRS != null)
		{
			// An empty set is flagged complete at position 0.
			if (nxtPos == ssaRS.getRowCount())
			{
				setFetchCompleteForCollection(qc, true);
			}
		}
		ssaRS.setCurrentRowIndex(nxtPos);

		setUserDataForCollection(qc, ssaRS);
	}

	private SSAProgrammaticResultSet getAssemblyResultSet(Object qc)
	{
		return (SSAProgrammaticResultSet) getUserDataForCollection(qc);
	}
	
}
