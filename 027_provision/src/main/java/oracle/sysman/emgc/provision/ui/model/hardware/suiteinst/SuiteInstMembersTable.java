/*
 * Holds the single-select list of a suite instance's members and, for the selected member, a
 * second table of that member's hardware. The constructor wraps the given items in a
 * ListResultDataSet, sets the selection and calls refreshSelectedMemberDetailsTable. That method
 * reads the selection through getSelectedTarget, fetches the full target by URN from the hardware
 * manager and fills _memberDetailsTable with one row per cluster node, or with a single row for a
 * server. selectValue gives the UI that table, a localized header and a render flag by key, and
 * passes any other key to the superclass.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.cluster.Cluster;
import oracle.sysman.emgc.provision.hardware.cluster.ClusterNode;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.hardware.HardwareTableEditor;
import oracle.sysman.emgc.provision.ui.model.hardware.ProvisionTargetTableItem;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class SuiteInstMembersTable extends AbstractTableSearch
{
    /**
     * Shared factory whose hardware manager turns a member's URN into its full cluster or server
     * object in refreshSelectedMemberDetailsTable.
     */
    private final static HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();

    private final static String TABLE_NAME = "SuiteInstMembersTable";

    private final static int MAX_RESULTS_PER_PAGE = 10;

    /**
     * Six left-aligned columns, passed in this order to the superclass; the third argument of each
     * is null.
     */
    private final static TableColumnData[] COLUMN_SPECS = {
            new TableColumnData(SuiteInstModelRsrc.LBL_IMAGE, TableColumnData.LEFT_ALIGNED,
                    null),
            new TableColumnData(SuiteInstModelRsrc.LBL_TYPE, TableColumnData.LEFT_ALIGNED, null),
            new TableColumnData(SuiteInstModelRsrc.LBL_STATUS, TableColumnData.LEFT_ALIGNED,
                    null),
            new TableColumnData(SuiteInstModelRsrc.LBL_TARGET, TableColumnData.LEFT_ALIGNED,
                    null),
            new TableColumnData(SuiteInstModelRsrc.LBL_ASSIGNMENT, TableColumnData.LEFT_ALIGNED,
                    null),
            new TableColumnData(SuiteInstModelRsrc.LBL_DESCRIPTION, TableColumnData.LEFT_ALIGNED,
                    null)
    };

    /**
     * Keys that selectValue answers itself; any other key falls through to
     * AbstractTableSearch.selectValue.
     */
    public static final String MEMBER_TABLE_KEY = "memberTable";

    public static final String MEMBER_TABLE_HEADER_KEY = "memberTableHeader";

    public static final String IS_MEMBER_TABLE_RENDERED_KEY = "isMemberTableRendered";

    /**
     * Details table for the selected member, or null when nothing is selected. It is rebuilt on
     * each refreshSelectedMemberDetailsTable call, and the copy constructor shares it rather than
     * copying it.
     */
    HardwareTableEditor         _memberDetailsTable;

    /**
     * SuiteInstMembersTable Constructor for intialising the table model with details of the members
     * of the selected suite instance. Selects the first member in the list.
     * @param list list of constituent members of a suite instance
     */

    public SuiteInstMembersTable(ListElementDataItem[] list)
    {
        // Starts at row 0 with an initial selected index of -1 and ten rows per page.
        this(list, 0, -1, MAX_RESULTS_PER_PAGE);
    }

    /**
     * SuiteInstMembersTable Constructor for initializing the table model with details of member
     * hardware based on the data.
     * @param itemList ListElementDataItem[] containing items.
     * @param initialIndexOfFirstVisibleRow initial index of first visible row.
     * @param initialSelectedIndex initial selected index.
     * @param maxResultsPerPage max results per page.
     */
    public SuiteInstMembersTable(ListElementDataItem[] itemList,
            int initialIndexOfFirstVisibleRow, int initialSelectedIndex, int maxResultsPerPage)
    {
        super(COLUMN_SPECS, TABLE_NAME, null, null, new ListResultDataSet(itemList),
              initialIndexOfFirstVisibleRow, initialSelectedIndex, maxResultsPerPage);

        // With a null list, the last index is left as the superclass set it.
        if (itemList != null) {
            setLastIndex(itemList.length);
        }
        setMultiSelect(Boolean.FALSE);
        // The selection is set before the refresh because the refresh reads the selected item
        // through getSelectedTarget.
        setSelection(0);
        refreshSelectedMemberDetailsTable();

    }

    /**
     * Copy Constructor
     * @param other source object to copy
     */
    public SuiteInstMembersTable(SuiteInstMembersTable other)
    {
        super(other);
        // Copies the reference, so the copy and the source use the same details table object until
        // either of them refreshes.
        _memberDetailsTable = other._memberDetailsTable;
    }

    @Override
    public Object clone()
    {
        // Clones through the copy constructor, so the clone shares _memberDetailsTable with this
        // table.
        return new SuiteInstMembersTable(this);
    }

    /**
     * For returning the selected Suite Member target chosen by the user
     * @return selected Target
     */
    public ProvisionTarget getSelectedTarget()
    {
        ProvisionTarget selTarget = null;
        try {
            // Each row is cast to ProvisionTargetTableItem; a row of another type throws
            // ClassCastException, which is not caught here. A LocalizedException is logged and
            // gives null, the same result as having no selection.
            ProvisionTargetTableItem selMember = (ProvisionTargetTableItem) getSelectedItem();

            if (selMember != null) {
                selTarget = selMember.getTarget();
            }
        }
        catch (LocalizedException err) {
            ProvisionContext.LOGGER.error(err);
        }

        return selTarget;
    }

    /**
     * For refreshing the selected target member details
     */
    public void refreshSelectedMemberDetailsTable()
    {
        // Cleared first so that when nothing is selected, selectValue returns null for
        // MEMBER_TABLE_KEY.
        _memberDetailsTable = null;
        try {

            ProvisionTarget selTarget = getSelectedTarget();

            if (selTarget == null) {
                return;
            }

            // The editor is created before the target lookup, so a LocalizedException thrown later
            // leaves it in place with no result data set here.
            _memberDetailsTable = new HardwareTableEditor(null, null, null, 0, 0, 99999);

            // Clusters are listed node by node, and any other target type is read as a single
            // HardwareServer. If the lookup returns another class, the cast throws
            // ClassCastException, which propagates because only LocalizedException is caught.
            if (ProvisionTargetType.CLUSTER.equals(selTarget.getTargetType())) {
                // It is a cluster target
                Cluster clusterTgt = (Cluster) HW_FACTORY.getHardwareManager()
                        .getProvisionTarget(selTarget.getUrn());
                ClusterNode[] nodes = clusterTgt.getClusterNodes();

                // A cluster with null or zero nodes keeps the empty editor. For example, three
                // nodes give three rows in node order.
                if (nodes != null && nodes.length > 0) {
                    ProvisionTargetTableItem[] rows = new ProvisionTargetTableItem[nodes.length];
                    for (int i = 0; i < nodes.length; i++) {
                        rows[i] = new ProvisionTargetTableItem(nodes[i]);
                    }

                    _memberDetailsTable.setResultData(new ListResultDataSet(rows));
                }

            }
            else {
                // It is a single Node
                HardwareServer hwTgt = (HardwareServer) HW_FACTORY.getHardwareManager()
                        .getProvisionTarget(selTarget.getUrn());
                // A single server always gives exactly one row.
                ProvisionTargetTableItem[] rows = { new ProvisionTargetTableItem(hwTgt) };

                _memberDetailsTable.setResultData(new ListResultDataSet(rows));

            }

        }
        catch (LocalizedException err) {
            ProvisionContext.LOGGER.error(err);
        }
    }

    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;

        // The locale is read outside the try, so a failure here is not written to rc's error log
        // and propagates instead.
        Locale locale = rc.getLocaleContext().getLocale();

        try {
            if (MEMBER_TABLE_KEY.equals(key)) {
                result = _memberDetailsTable;
            }
            else
                if (MEMBER_TABLE_HEADER_KEY.equals(key)) {
                    // header is  "Member Hardware Details: <selected target name>"
                    ProvisionTarget selTarget = getSelectedTarget();
                    // With no selected target, the placeholder is filled with an empty name. For
                    // example, a target named node1 becomes argument {0} of the member details
                    // label.
                    String selTargetName = (selTarget != null) ? selTarget.getDisplayName() : "";
                    result = SuiteInstModelRsrc.LBL_MEMBER_DETAILS.localize(locale,
                            new Object[] { selTargetName });
                }
                else
                    if (IS_MEMBER_TABLE_RENDERED_KEY.equals(key)) {
                        // -1 means no row is selected, as with the default constructor's initial
                        // index; in that case the key yields FALSE.
                        result = (getSelectedIndex() > -1) ? Boolean.TRUE : Boolean.FALSE;
                    }

                    else {
                        result = super.selectValue(rc, key);
                    }
        }
        catch (Exception err) {
            // Any exception is logged to the rendering context's error log, and the key then
            // yields null.
            rc.getErrorLog().logError(err);
        }

        return result;
    }

}
