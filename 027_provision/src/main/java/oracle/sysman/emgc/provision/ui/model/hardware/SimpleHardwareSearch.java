package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData;

/**
 * The target search.  This model is used to retrieve the list of targets
 * based on the criteria set on the filter.
*/
public class SimpleHardwareSearch
     extends AbstractTableSearch
{

  /**
   * The name of the search table.
   */
  private static final String TABLE_NAME = "HardwareServerTable";

  /**
   * The column definitions for the target table.
   */
  private static final TableColumnData COLUMN_SPECS[] = 
                          { 
                            new TableColumnData(HardwareModelRsrc.TABLE_COL_LABEL, TableColumnData.LEFT_ALIGNED, null),
                            new TableColumnData(HardwareModelRsrc.TABLE_COL_HOSTNAME, TableColumnData.LEFT_ALIGNED, null),
                            new TableColumnData(HardwareModelRsrc.TABLE_COL_STATUS, TableColumnData.LEFT_ALIGNED, null),
                            new TableColumnData(HardwareModelRsrc.TABLE_COL_IMAGE, TableColumnData.LEFT_ALIGNED, null),
                            new TableColumnData(HardwareModelRsrc.TABLE_COL_CURR_ASSIGN, TableColumnData.LEFT_ALIGNED, null),
                            new TableColumnData(HardwareModelRsrc.TABLE_COL_NETWORK, TableColumnData.LEFT_ALIGNED, null)
                          };

  /**
   * Create a target search.
  */
  public SimpleHardwareSearch(SelectionButton[] buttons,
                             HardwareTableFilter filter,
                             ListElementDataItem[] entries,
                             int firstVisible,
                             int selected,
                             int pagelet)
  {
    // Column specs and table name are shared constants; entries are wrapped in a new
    // ListResultDataSet each time.
    super(COLUMN_SPECS, TABLE_NAME, buttons, filter, new ListResultDataSet(entries), firstVisible,
          selected, pagelet);
  }

  /**
   * Clone using a copy constructor.
   *
   * @param original SimpleHardwareSearch source to copy.
   */
  SimpleHardwareSearch(SimpleHardwareSearch original)
  {
    // The copy constructor is package-private, so clone is the only way to copy from outside this
    // package.
    super(original);
  }

  /**
   * @see java.lang.Object#clone()
   */
  @Override
  public Object clone()
  {
    return new SimpleHardwareSearch(this);
  }

}
