package oracle.sysman.emgc.provision.ui.model.component;

import java.util.ArrayList;

import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData;

/**
 * Class representing the Software Library Table.
 */
public class ReferringComponentTable extends AbstractTableSearch
{
   /**
    * Defines number of result on each page.
    */
   private static final int MAX_RESULTS_ON_PAGE = 10;

   /**
    * Table columns
    */
   private static final TableColumnData [] COLUMNS =
   {
      //third parameter is the column width
      new TableColumnData(CompModelRsrc.LBL_NAME_PROMPT, TableColumnData.LEFT_ALIGNED, "10%"),
      new TableColumnData(CompModelRsrc.TREE_COL_TYPE, TableColumnData.LEFT_ALIGNED, "10%"),
      new TableColumnData(CompModelRsrc.TREE_COL_VERSION, TableColumnData.LEFT_ALIGNED, "10%"),
      new TableColumnData(CompModelRsrc.TREE_COL_STATUS, TableColumnData.LEFT_ALIGNED, "10%"),
      new TableColumnData(CompModelRsrc.TREE_COL_MATURITY, TableColumnData.LEFT_ALIGNED, "10%"),
      new TableColumnData(CompModelRsrc.LBL_PRODUCT_NAME_PROMPT, TableColumnData.LEFT_ALIGNED, "10%"),
      new TableColumnData (CompModelRsrc.LBL_PRODUCT_VERSION_PROMPT, TableColumnData.LEFT_ALIGNED, "10%"),
      new TableColumnData (CompModelRsrc.TREE_COL_DESCRIPTION, TableColumnData.LEFT_ALIGNED, "10%")
   };

   /**
    * Constructor.
    */
   protected ReferringComponentTable(final String tableName, final ArrayList listElementData)
   {
       // A null list is replaced by an empty one, so the table always has a data set. Each page
       // shows at most 10 rows.
       super(COLUMNS, tableName, null, null, listElementData == null?new ListResultDataSet(new ArrayList()):new ListResultDataSet(listElementData), -1, -1, MAX_RESULTS_ON_PAGE );
   }

   /**
    * Instance copy constructor.
    * @param other   Source object from which to create this object
    */
   ReferringComponentTable(final ReferringComponentTable other)
   {
       // Copies only what the base class copies; this class keeps no state of its own.
       super(other);
   }
   
   /**
    * Returns a copy of this object.
    * @return a copy of this object
    */
   @Override
   public Object clone ()
   {
       // Returns a copy made through the copy constructor.
       return new ReferringComponentTable (this);
   }
}
