package oracle.sysman.emgc.provision.ui.model.assignment;

import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData;

/**
 *  History table for assignments;  shows the operation history records
 *  of an assignment.
 */
public class AssignmentHistoryTable extends AbstractTableSearch
{
	private static final String TABLE_NAME = "AssignmentHistoryTable";
	private static final int MAX_RESULTS_PER_PAGE = 1000;

	/**
	 * Six columns, left to right: target, operation type, job id, fraction (right-aligned as a
	 * number), update time and status; the order of the rows' values must match this order.
	 */
	private final static TableColumnData[] COLUMN_SPECS = new TableColumnData[]
	{
		new TableColumnData( AssignModelRsrc.LBL_OP_TARGET,     TableColumnData.LEFT_ALIGNED,  null  ),
		new TableColumnData( AssignModelRsrc.LBL_OP_TYPE,       TableColumnData.LEFT_ALIGNED,  null  ),
		new TableColumnData( AssignModelRsrc.LBL_OP_JOB_ID,     TableColumnData.LEFT_ALIGNED,  null  ),
		new TableColumnData( AssignModelRsrc.LBL_OP_FRACTION,   TableColumnData.RIGHT_ALIGNED, null  ),
		new TableColumnData( AssignModelRsrc.LBL_OP_UPDATE_TIME,TableColumnData.LEFT_ALIGNED,  null  ),
		new TableColumnData( AssignModelRsrc.LBL_OP_STATUS,     TableColumnData.LEFT_ALIGNED,  null  ),
	};

    
	/**
	 *  Constructor.  Shows all records starting at the first one.
	 *  @param  data history chart data
	 */
	public AssignmentHistoryTable( ListElementDataItem[] data )
	{
		// Defaults: start at the first record, -1 so no record is selected, and up to 1000 records
		// on a page.
		this                    // call following ctor
			(
			data,               // history chart data
			0,                  // first record
			-1,                 // selected record
			MAX_RESULTS_PER_PAGE
			);
	}  // ctor


	/**
	 *  Constructor.
	 *  @param  data                    raw history chart data
	 *  @param  firstVisibleIndex   	first record to display
	 *  @param  selectedIndex       	selected record
	 *  @param  maxResultsOnPage        maximum number of records to display at one time
	 */
	public AssignmentHistoryTable
		(
		ListElementDataItem[] data,
		int firstVisibleIndex,
		int selectedIndex,
		int maxResultsOnPage
		)
	{
		super                   // invoke base-class ctor
			(
			COLUMN_SPECS,       // table column specs
			TABLE_NAME,         // locator search table name
			null,               // table title name
			null,               // table title description
			new ListResultDataSet( data ),
			firstVisibleIndex,  // first record to display
			selectedIndex,      // selected record
			maxResultsOnPage    // maximum number of records to display at one time
			);

		// A null data array leaves the last index at whatever the base class sets; otherwise the
		// last index is the record count, e.g. 12 records give 12.
		if ( null != data )
		{
			setLastIndex( data.length );
		}
	}


	/**
	 *  Copy constructor for model search history table.
	 *  @param  other   model search history table to copy
	 */
	public AssignmentHistoryTable( AssignmentHistoryTable other )
	{
		// The copy shares the base-class state copying; this class adds no fields of its own.
		super( other );
	}


	/**
 	 *  Implement <tt>java.lang.Object.clone()</tt>.
	 */
	@Override
	public Object clone()
	{
		// Clone goes through the copy constructor, so the result is always an
		// AssignmentHistoryTable.
		return new AssignmentHistoryTable( this );
	}
}
