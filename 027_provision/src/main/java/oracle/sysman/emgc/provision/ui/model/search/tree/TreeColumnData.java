package oracle.sysman.emgc.provision.ui.model.search.tree;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Used to describe a data column (including the first column) in a search tree.
 */

public class TreeColumnData implements DataObject
{
    /** Used to declare the alignment of data within a tree column. */
    public static final ColumnAlignmentType LEFT_ALIGNED    = new ColumnAlignmentType("textFormat");
    /** Used to declare the alignment of data within a tree column. */
    public static final ColumnAlignmentType RIGHT_ALIGNED    = new ColumnAlignmentType("numberFormat");
    /** Used to declare the alignment of data within a tree column. */
    public static final ColumnAlignmentType CENTER_ALIGNED   = new ColumnAlignmentType("iconButtonFormat");

    // ---------------- Constant Variables ----------------
    private static final String TEXT_KEY                = "text";
    /**
     * Alignment is sent as a Cabo format name such as "numberFormat", not as a left/right/center
     * word.
     */
    private static final String COLUMN_ALIGNMENT_KEY    = "columnDataFormat"; // Name as per Cabo
    private static final String COLUMN_WIDTH_KEY        = "width";

    // ---------------- Instance Variables ----------------
    private final ResourceKey      _headerLabel;
    private final ColumnAlignmentType    _alignment;
    private final String                 _width;

    // ---------------- Static Methods ----------------
    /**
     * Converts an array of tree column definitions into the collection interface
     * consumed by a tree query component.
     */
    public static final DataObjectList toDataObjectList(TreeColumnData[] columns)
    {
        return new ArrayDataSet(columns);
    }

    // ---------------- Constructor ----------------
    /**
     * Creates a data object used to declare the columns in a tree.
     *
     * @param headerLabel the label shown in the column header
     * @param alignment the method used to align the data in the column
     * @param width the width of the column where the value is optionally
     * expressed as a percentage (ex: "10%")
     */
    public TreeColumnData(ResourceKey headerLabel,
                          ColumnAlignmentType     alignment,
                          String        width)
    {
        _headerLabel = headerLabel;
        _alignment = alignment;
        _width = width;
    }

    // ---------------- DataObject interface ----------------
    public Object selectValue(RenderingContext rc,Object key)
    {
        // rc must be non-null; unlike the browser, no null check is done before reading the
        // locale.
        Locale locale = rc.getLocaleContext().getLocale();
        Object result = null;

        try {
            if (TEXT_KEY.equals(key)) {
                result = _headerLabel.localize(locale);
            } else if (COLUMN_ALIGNMENT_KEY.equals(key)) {
                result = _alignment.toString();
            } else if (COLUMN_WIDTH_KEY.equals(key)) {
                result = _width;
            }
        } catch (Exception  err) {
            rc.getErrorLog().logError(err);
        }

        return result;
    }

    /**
     * A type-safe enumeration that defines the CABO supported methods for aligning
     * data within a tree column.
     */
    public static class ColumnAlignmentType
    {
        private String _uixFormatId;

        /**
         * Private so only the three constants exist; they can be compared by identity.
         */
        private ColumnAlignmentType(String uixFormatId)
        {
            _uixFormatId = uixFormatId;
        }

        public String toString()
        {
            return _uixFormatId;
        }
    }
}
