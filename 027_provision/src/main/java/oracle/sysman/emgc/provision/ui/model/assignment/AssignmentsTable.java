package oracle.sysman.emgc.provision.ui.model.assignment;

import oracle.sysman.emgc.provision.ui.model.search.tree.TreeColumnData;

/**
 * Extend the AssignmentsEditor to serve as model for the AssignmentsTable page.
 */
public class AssignmentsTable extends AssignmentsEditor
{
  /**
   * One root node is shared by every AssignmentsTable built through the public constructors, so
   * any change made to it is seen by all of them.
   */
  private static AssignmentTreeNode ROOT_NODE = new AssignmentTreeNode("provision/assignments/provision_assignment",  // $NON-NLS-type-non-translatable$
      null, null);
  /**
   * The default filter, also shared by all instances, limits the table to assignments of the ready
   * view type.
   */
  private static AssignmentsFilter ASSIGNMENT_FILTER = new AssignmentsFilter(AssignmentViewOptionType.TYPE_READY);
  /**
   * Seven columns, shown left to right in this order; every column is left aligned.
   */
  private final static TreeColumnData[] COLUMN_SPECS = { new TreeColumnData(AssignModelRsrc.LBL_NAME,
      TreeColumnData.LEFT_ALIGNED, null), new TreeColumnData(AssignModelRsrc.LBL_IMAGE_TYPE,
      TreeColumnData.LEFT_ALIGNED, null), new TreeColumnData(AssignModelRsrc.LBL_START_TIME,
      TreeColumnData.LEFT_ALIGNED, null), new TreeColumnData(AssignModelRsrc.LBL_LAST_MODIFIED_BY,
      TreeColumnData.LEFT_ALIGNED, null), new TreeColumnData(AssignModelRsrc.LBL_STATUS,
      TreeColumnData.LEFT_ALIGNED, null), new TreeColumnData(AssignModelRsrc.LBL_READY,
      TreeColumnData.LEFT_ALIGNED, null), new TreeColumnData(AssignModelRsrc.LBL_LAST_MOD_TIME,
      TreeColumnData.LEFT_ALIGNED, null) };

  private static final String TABLE_ID_KEY = "assignmentsTable";  // $NON-NLS-JSP-non-translatable$

  /**
   * Constructor
   */
  public AssignmentsTable()
  {
    // With no criteria given, the table falls back to the shared ready-type filter.
    this(ASSIGNMENT_FILTER);
  }

  /**
   * Constructor
   * 
   * @param searchCritera The search criteria used to search for selected assignment type
   */
  public AssignmentsTable(AssignmentsFilter searchCritera)
  {
    // The third argument is passed as null; the shared root node and the column specs are used
    // every time.
    super(ROOT_NODE, searchCritera, null, COLUMN_SPECS);
  }

  /**
   * Constructor for Clone.
   * 
   * @param other An instance of AssignmentsTable to clone.
   */
  AssignmentsTable(AssignmentsTable other)
  {
    super(other);
  }

  /**
   * Create a clone of this instance.
   * 
   * @see java.lang.Object#clone()
   */
  @Override
  public Object clone()
  {
    // Cloning goes through the copy constructor, so the clone is built by AssignmentsEditor's
    // copying of the other instance.
    return new AssignmentsTable(this);
  }
}
