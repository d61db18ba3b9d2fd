package oracle.sysman.emgc.provision.ui.model.assignment;

import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.ui.controller.assignment.AssignmentsSearchController;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ProvisionSubtabData;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;

/**
 *  Assignment search factory.
 *  Instantitate assoc. search implementation.
 */
public class AssignmentSearchFactory extends AbstractSearchFactory
{
	/**
	 * Held here; neither factory is used by the methods below.
	 */
	private static final AssignmentManagerFactory FACTORY = AssignmentManagerFactory.getInstance();
    private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

	private int   _subtabIndex;
	
    /**
     *  New assignment search factory.
     *  @param  subtabIndex provisioning subtab index
     */
    public AssignmentSearchFactory( int subtabIndex )
    {
        // Defaults to simple mode, the only mode newSearch builds a search for.
        super( SEARCH_SIMPLE );

        _subtabIndex = subtabIndex;
    }


	/**
     *  New assignment search factory.
     *  @param  mode        search mode
     *  @param  subtabIndex subtab index
     */
    public AssignmentSearchFactory( SearchModeType mode, int subtabIndex )
    {
        super( mode );

        _subtabIndex = subtabIndex;
    }


	/**
     *  Create a new search with the specified search mode and search criteria.
     *  Note that 'simple' search mode is required.
     *  @param  mode        simple search mode
     *  @param  rootPage    root page name
     *  @param  oldSearch   prior search;  source of the search criteria
     *  @return new assignment search, or null on 'advanced' search mode request or on error
     */
    public final AbstractSearch newSearch( SearchModeType mode, String rootPage, AbstractSearch oldSearch )
    {
		AssignmentTreeNode rootNode;
		AssignmentsEditor search;
		
		try {
		    // Advanced mode has no assignment search, so the caller gets null rather than an
		    // editor.
		    if ( SEARCH_ADVANCED.equals( mode ) )
		    {
		        return null;
		    }
			
		    ProvisionSubtabData subtab;
			
			subtab = ProvisionSubtabData.fromIndex( _subtabIndex );

			// Throws if fromIndex gave null, which the catch below turns into a null result.
			subtab.toString();

			String destPage = subtab.getPage( rootPage );
			
			// The root node carries no assignment and no parent, which is what isRootNode tests.
			rootNode = new AssignmentTreeNode( destPage, null, null );

			if ( null != oldSearch )
			{
				// The prior search's criteria must be an AssignmentsFilter; any other type throws
				// ClassCastException and the method returns null.
				search = new AssignmentsEditor( rootNode, ( AssignmentsFilter )oldSearch.getSearchCriteria() );
			}
			else
			{
				search = new AssignmentsEditor( rootNode );
			}
			
			// Loads the data before the search is handed out; a failure here also yields null.
			search.refresh();
		}
		catch ( Exception err )
		{
			ProvisionContext.LOGGER.error( err );
			
			search = null;
		}
		
		return search;

    }  // newSearch()


    /**
     *  Get search controller for specified search mode.
     *  @param  mode    search mode
     *  @return <code>AssignmentsSearchController</code> for specified search mode
     */
    public final AbstractSearchController getSearchController( SearchModeType mode )
    {
		return AssignmentsSearchController.getInstance();
    }  // getSearchController()


    /**
     *  Get 'other' search mode.  For switching between simple and advanced modes.
     *  @param  thisMode    current search mode
     *  @return search mode to switch to
     */
    public final SearchModeType getOtherMode( SearchModeType thisMode )
    {
        // Anything other than simple, including null, maps to simple.
        return SEARCH_SIMPLE.equals( thisMode ) ? SEARCH_ADVANCED : SEARCH_SIMPLE;

    }  // getOtherMode()

} // AssignmentSearchFactory
