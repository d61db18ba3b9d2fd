package oracle.sysman.emgc.provision.ui.model.component;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.tree.AbstractTreeBrowser;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeColumnData;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeResultDataSet;

/**
 * Class that encapsulates the component library
 * tree browser component and all of its constituent parts.
 */
public class LibraryTreeBrowser
    extends AbstractTreeBrowser
{
    /** Substitution key for the localized resource bundle object. */
    static final String LOCALIZE_KEY = "localize";

    /**
     * The resource bundle specific to the component library
     * model.
     */
    static final ResourceDataObject RESOURCE_BUNDLE =
        new ResourceDataObject(CompModelRsrc.LOCALIZER);

    /**
     * The array of tree column specifications.
     */
    private static final TreeColumnData[] COLUMN_SPECS =
            { new TreeColumnData
                  (CompModelRsrc.TREE_COL_TYPE,
                            TreeColumnData.LEFT_ALIGNED, null),
              new TreeColumnData
                  (CompModelRsrc.TREE_COL_VERSION,
                            TreeColumnData.LEFT_ALIGNED, null),
              new TreeColumnData
                  (CompModelRsrc.TREE_COL_STATUS,
                            TreeColumnData.LEFT_ALIGNED, null),
              new TreeColumnData
                  (CompModelRsrc.TREE_COL_MATURITY,
                            TreeColumnData.LEFT_ALIGNED, null),
              new TreeColumnData
                  (CompModelRsrc.LBL_PRODUCT_NAME_PROMPT,
                            TreeColumnData.LEFT_ALIGNED, null),
              new TreeColumnData
                  (CompModelRsrc.LBL_PRODUCT_VERSION_PROMPT,
                            TreeColumnData.LEFT_ALIGNED, null),
              new TreeColumnData
                  (CompModelRsrc.TREE_COL_DESCRIPTION,
                            TreeColumnData.LEFT_ALIGNED, null) };


    /**
     * Creates a new instance.
     * @param treeId the unique identifier for this tree component
     * @param selectionButtons the array of selection buttons
     * @param treeFilter the class that implements criteria for where
     * tree nodes are shown or hidden
     * @param rootNode the root node of the tree view
     */
    LibraryTreeBrowser (final String               treeId,
                        final SelectionButton[]    selectionButtons,
                        final LibraryTreeFilter  treeFilter,
                        final LibraryTreeNode rootNode)
    {
        // The order of COLUMN_SPECS sets the column order: type, version, status, maturity,
        // product name, product version, description. All columns are left-aligned.
        super(treeId, COLUMN_SPECS, selectionButtons, treeFilter,
              new TreeResultDataSet(rootNode));
        // Only this constructor expands the tree. The copy constructor does not call expandTree,
        // so a copy keeps whatever the superclass copies from the other instance.
        expandTree();

    }  // end of LibraryTreeBrowser(...)


    /**
     * Copy constructor.
     * @param other the other instance
     */
    LibraryTreeBrowser (final LibraryTreeBrowser other)
    {
        super(other);

    }  // end of LibraryTreeBrowser(LibraryTreeBrowser)


    /**
     * {@inheritDoc}
     */
    public Object clone ()
    {
        // Cloning goes through the copy constructor, so the tree is not expanded again.
        return ((Object) new LibraryTreeBrowser(this));

    }  // end of clone()


    /**
     * {@inheritDoc}
     */
    public Object selectValue (final RenderingContext rc,
                               final Object               key)
    {
        Object result = null;
        rc.getLocaleContext().getLocale();

        try
        {
            // The "localize" key returns a single static resource bundle that every browser
            // instance shares.
            if (LOCALIZE_KEY.equals(key))
            {
                 result = RESOURCE_BUNDLE;
            }
            else
            {
                result = super.selectValue(rc, key);
            }
        }
        catch (Exception err)
        {
            // Any error is logged and null is returned, so rendering carries on without the value.
            rc.getErrorLog().logError(err);
        }
        return (result);

    }  // end of selectValue(RenderingContext, Object)

}
