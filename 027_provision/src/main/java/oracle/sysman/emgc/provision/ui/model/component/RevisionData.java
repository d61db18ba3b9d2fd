package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeColumnData;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.util.cabo.PageUtil;

/**
 * The RevisionData class is responsible for holding all information related to
 * the revisions of a Component and rendering the history of a Component Revision. 
 */
public class RevisionData implements DataObject, Cloneable
{
    ComponentData  m_component;
    URN            m_urn;
    String         m_rootPath;
    RevisionComponentData[] m_revisions;

    /**
     * All revisions key
     */
    private static final String ALL_REVISIONS_KEY      = "allRevisions";
    
    /**
     * Revision Columns key
     */
    private static final String REVISION_COLUMNS_KEY   = "revisionColumns";

    /**
     * Revision Buttons key
     */
    private static final String REVISION_BUTTONS_KEY   = "revisionButtons";

    /**
     * View link key
     */
    private static final String VIEWER_LINK_KEY        = "viewerLink";
    
    /**
     * Component factory
     */
    private static final ComponentManagerFactory FACTORY      = ComponentManagerFactory.getInstance();
    
    /**
     * event key
     */
    private static final String EVENT_KEY = "event";
    
    /**
     * Open revision event key
     */
    public static final String OPEN_REVISION_EVENT_KEY = "openRevisionEvent";
    
    /**
     * Open revision key
     */
    public static final String REVISION_INDEX_KEY = "revisionIndex";
    
    /**
     * Revision Columns
     */
    private static final TreeColumnData[] REVISION_COLUMNS =
    {
        new TreeColumnData (CompModelRsrc.TREE_COL_NAME,  TreeColumnData.LEFT_ALIGNED, null),
        new TreeColumnData (CompModelRsrc.TREE_COL_TYPE, TreeColumnData.LEFT_ALIGNED, null),
        new TreeColumnData (CompModelRsrc.TREE_COL_VERSION, TreeColumnData.LEFT_ALIGNED, null),
        new TreeColumnData (CompModelRsrc.TREE_COL_STATUS, TreeColumnData.LEFT_ALIGNED, null),
        new TreeColumnData (CompModelRsrc.TREE_COL_MATURITY, TreeColumnData.LEFT_ALIGNED, null),
        new TreeColumnData (CompModelRsrc.LBL_PRODUCT_NAME_PROMPT, TreeColumnData.LEFT_ALIGNED, null),
        new TreeColumnData (CompModelRsrc.LBL_PRODUCT_VERSION_PROMPT, TreeColumnData.LEFT_ALIGNED, null),
        new TreeColumnData (CompModelRsrc.TREE_COL_DESCRIPTION, TreeColumnData.LEFT_ALIGNED, null)
    };
    
    /**
     * Revision Buttons
     */
    private static final PageButton[] REVISION_BUTTONS = new PageButton[] {};

    /**
     * Constructs a new instance of the RevisionData  class
     * @param componentData    Component Data
     * @param rootPath         Root path used to build page links
     */
    public RevisionData (ComponentData componentData, String rootPath)
    {
        // The URN is taken once at construction, and revisions are looked up by it later. The
        // componentData argument is not stored, so m_component stays null.
        m_urn = componentData.getComponentDescriptionState ().getUrn ();
        m_rootPath = rootPath;
    }
    

    /**
     * Selects value for given key.
     * @param rc rendering context.
     * @param key for the value.
     * @return object value.
     */
    @Override
    public Object selectValue (RenderingContext rc, Object key)
    {
        Object result = null;
        try
        {
            if (REVISION_COLUMNS_KEY.equals (key))
            {
                // REVISION_COLUMNS and REVISION_BUTTONS are shared static arrays, so every
                // instance returns the same objects.
                result = REVISION_COLUMNS;
            }
            else if (REVISION_BUTTONS_KEY.equals (key))
            {
                result = REVISION_BUTTONS;
            }
            else if (ALL_REVISIONS_KEY.equals (key))
            {
                // The first request loads the revisions and later requests reuse the cached array.
                // Any keys not handled here return null.
                result = this.getAllRevisions ();
            }
         }
         catch (Exception err)
         {
             // A failed load is logged and yields null; m_revisions stays null, so the next
             // request tries again.
             rc.getErrorLog ().logError (err);
         }
         return result;
    }
    
    /**
     * Get the Revision of the component
     * @return RevisionComponentData[]
     */
    private  RevisionComponentData[] getAllRevisions () throws ComponentException
    {
        // Revisions are fetched only once per instance. If the factory returns null, the cache
        // stays null and every call fetches again.
        if ( m_revisions == null )
        {
            m_revisions = null;
            Component[] components = FACTORY.getComponentManager().getAllRevisions( m_urn );
            if ( components != null )
            {
               RevisionComponentData[] revisions = new RevisionComponentData[components.length];
               for( int i = 0; i < components.length; i++ )
               {
                   // Each revision keeps its position in the array as its index, and this index is
                   // placed in its viewer link.
                   revisions[i] = new RevisionComponentData( components[i], i );
               }
               m_revisions = revisions;
            }
        }
        return m_revisions;
    }
    
    /**
     * Get the Revision Component data 
     * @param i        Index of the revision
     * @return ComponentData
     */
    private  ComponentData getRevision( int i ) throws ComponentException
    {
        // Makes sure the cache is filled first. The index must be within the loaded array, and a
        // null result from the factory causes a NullPointerException here.
        getAllRevisions();
        return m_revisions[i].m_component ;
    }

    /**
     * Opens the given revision of the component in view mode.
     * @param pageInfo          Page info 
     * @param index             Index of the revision
     * @return PageForward      Page Forward
     * @exception LocalizedException LocalizedException throws when error occurs when view edit link is clicked.
     */
    public PageForward viewRevision (PageInfo pageInfo, int index) throws LocalizedException
    {
        ProvisionContext provCtx = ProvisionContext.getProvisionContext ( pageInfo );
        // page context of view component revision
        ComponentPageContext oldPageCtx = (ComponentPageContext)AbstractPageContext.getPageContext ( pageInfo );
        // Builds a read-only view of the chosen revision; the index comes from the revisionIndex
        // parameter of that revision's link.
        ComponentPageContext pageCtx = new ComponentPageContext( CreateEditViewType.VIEW,
                                                                 provCtx.getConsolePath(),
                                                                 getRevision( index ) );
        // The current component page is kept as a hidden parent so the view of the revision can
        // refer back to it.
        pageCtx.setHiddenParent ( oldPageCtx );

        // The old level-one page is cleared before the new one is set, so only the revision view
        // remains at that level.
        provCtx.clearLevelOnePage ();
        provCtx.setLevelOnePage ( pageCtx );

        return new PageForward ( pageCtx.getSubtab().getPage(m_rootPath), true );
    }
    
    
    /**
     * RevisionComponentData class used to store one object for each revision of a Component
     */
    private  class RevisionComponentData implements Cloneable, DataObject
    {
        ComponentData m_component;
        int           m_index;
        
         private RevisionComponentData(Component component, int index) throws ComponentException
        {
            this.m_component = new ComponentData( component );
            this.m_index     = index;
        }
        
        /**
         * Selects value for given key.
         * @param rc rendering context.
         * @param key for the value.
         * @return object value.
         */
        @Override
        public Object selectValue (RenderingContext rc, Object key)
        {
            Object result = null;
            try
            {
                if (VIEWER_LINK_KEY.equals (key))
                {
                    // Uses the outer instance's root path, so all revisions of one component link
                    // under the same root.
                    result = getDestination(RevisionData.this.m_rootPath);
                }
                else
                {
                    result = m_component.selectValue( rc, key );
                }
            }
            catch (Exception err)
            {
                rc.getErrorLog ().logError (err);
            }
            return result;
        }
        
        /**
         * Gets the destination link for opening this revision.
         * @param rootPath root path of the page.
         * @return destination as string.
         */
        private String getDestination (String rootPath)
        {
            Hashtable tabEvent = new Hashtable();
            tabEvent.put (EVENT_KEY, OPEN_REVISION_EVENT_KEY );
            // For example, the revision at index 2 links with event=openRevisionEvent and
            // revisionIndex=2.
            tabEvent.put (REVISION_INDEX_KEY, Integer.toString (m_index));

            return PageUtil.getDestination(new StringBuilder().append(rootPath).append("/").append("provision/components/vieweditcomponent").toString(), null, tabEvent);
        }
        
    }   
    
}
