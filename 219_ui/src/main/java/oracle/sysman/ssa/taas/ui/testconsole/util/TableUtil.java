/*
 * Turns Trinidad table selection events into the row data objects that were selected or
 * deselected, and keeps a caller-owned collection of selected row data in step with them.
 * handleSelectionEvent first removes the data for the event's removed keys and then adds the data
 * for its added keys. Each lookup moves the table's current row to each key in turn and restores
 * the previous row key afterwards. The one-argument lookups return null when the event's source is
 * not a UIXCollection.
 */
package oracle.sysman.ssa.taas.ui.testconsole.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.faces.component.UIComponent;

import org.apache.myfaces.trinidad.component.UIXCollection;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class TableUtil
{
	private TableUtil()
	{
		// do nothing
	}
	
	/**
	 * Removal runs before addition, so row data that appears in both sets of one event ends up in
	 * the collection. Matching uses the row objects' equals. A source that is not a UIXCollection
	 * leaves selectedRowData untouched.
	 */
	public static void handleSelectionEvent( SelectionEvent event, Collection selectedRowData )
	{
		UIComponent component = event.getComponent();
		if ( component instanceof UIXCollection )
		{
			UIXCollection table = (UIXCollection)component;		
			
			Collection<Object> removedRowData = getDeselectedRowData( event, table );
			selectedRowData.removeAll( removedRowData );
			
			Collection<Object> addedRowData = getSelectedRowData( event, table );
			selectedRowData.addAll( addedRowData );
		}
	}
	
	public static Collection<Object> getDeselectedRowData( SelectionEvent event )
	{
		UIComponent component = event.getComponent();
		if ( component instanceof UIXCollection )
		{	
			return getDeselectedRowData( event, (UIXCollection)component );
		}
		
		return null;
	}
	
	public static Collection<Object> getDeselectedRowData( SelectionEvent event, UIXCollection table )
	{	
		Collection<Object> removedRowData = new ArrayList<>();

		RowKeySet removedKeys = event.getRemovedSet();
		if ( ! removedKeys.isEmpty() )
		{
			Iterator iter = removedKeys.iterator();
			// setRowKey changes which row the component is positioned on, so the current key is
			// saved here and restored after the loop, putting the table back on its original row.
			Object oldKey = table.getRowKey();
			while ( iter.hasNext() )
			{
				Object key = iter.next();
				table.setRowKey( key );
				// Keys whose rows are no longer available in the model are skipped, so the result
				// can hold fewer entries than the removed set.
				if ( table.isRowAvailable() )
				{
					removedRowData.add( table.getRowData() );
				}
			}
			table.setRowKey( oldKey );
		}
	
		return removedRowData;		
	}
	
	public static Collection<Object> getSelectedRowData( SelectionEvent event )
	{		
		UIComponent component = event.getComponent();
		if ( component instanceof UIXCollection )
		{	
			return getSelectedRowData( event, (UIXCollection)component );
		}
		
		return null;
	}
	
	public static Collection<Object> getSelectedRowData( SelectionEvent event, UIXCollection table )
	{		
		Collection<Object> addedRowData = new ArrayList<>();

		RowKeySet addedKeys = event.getAddedSet();
		if ( ! addedKeys.isEmpty() )
		{
			Iterator iter = addedKeys.iterator();
			// The row position is saved and restored in the same way as in getDeselectedRowData.
			Object oldKey = table.getRowKey();
			while ( iter.hasNext() )
			{
				Object key = iter.next();
				table.setRowKey( key );
				if ( table.isRowAvailable() )
				{
					addedRowData.add( table.getRowData() );
				}
			}
			table.setRowKey( oldKey );
		}
			
		return addedRowData;
	}	

}
