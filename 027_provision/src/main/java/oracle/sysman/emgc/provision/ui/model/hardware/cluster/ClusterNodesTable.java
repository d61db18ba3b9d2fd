/*
 * Shows a cluster's nodes as a paged, searchable table with four fixed columns, backed by an array
 * of list items. A new instance starts at index 0 with nothing selected and ten rows per page,
 * unless the caller passes those values. Copies and clones go through the copy constructor.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData;

public class ClusterNodesTable extends AbstractTableSearch
{
  private final static String TABLE_NAME = "ClusterNodesTable";
  private final static int MAX_RESULTS_PER_PAGE = 10;
  /**
   * The column order is hardware label, host name, node status and assignment, and every column is
   * left aligned.
   */
  private final static TableColumnData[] COLUMN_SPECS = new TableColumnData[] {
      new TableColumnData(ClusterModelRsrc.LBL_HW_LABEL, TableColumnData.LEFT_ALIGNED, null),
      new TableColumnData(ClusterModelRsrc.LBL_HOSTNAME, TableColumnData.LEFT_ALIGNED, null),
      new TableColumnData(ClusterModelRsrc.LBL_NODE_STATUS, TableColumnData.LEFT_ALIGNED, null),
      new TableColumnData(ClusterModelRsrc.LBL_ASSIGNMENT, TableColumnData.LEFT_ALIGNED, null) };

  public ClusterNodesTable(ListElementDataItem[] list)
  {
    // Defaults: the first row is visible (0), nothing is selected (-1), and 10 rows show per page.
    this(list, 0, -1, MAX_RESULTS_PER_PAGE);
  }

  public ClusterNodesTable(ListElementDataItem[] list, int firstVisibleIndex, int selectedIndex, int maxResultsOnPage)
  {
    super(COLUMN_SPECS, TABLE_NAME, null, null, new ListResultDataSet(list), firstVisibleIndex, selectedIndex,
        maxResultsOnPage);

    // A null list skips setLastIndex. Otherwise the last index is the array length, so 23 nodes
    // give 23.
    if (list != null)
    {
      this.setLastIndex(list.length);
    }
  }

  /**
   * Uses the superclass copy constructor; clone below relies on it.
   */
  public ClusterNodesTable(ClusterNodesTable other)
  {
    super(other);
  }

  @Override
  public Object clone()
  {
    return new ClusterNodesTable(this);
  }
}
