package oracle.sysman.emgc.provision.ui.model.assignment;

import java.text.DateFormat;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 *  Tree node for assignments in assignments tree tables.
 *  The root node has no assignment and no parent.
 *  @see TreeNodeData
 */
public class AssignmentTreeNode extends TreeNodeData
{
	/**
	 * Instance field, not static: each node keeps its own reference to the shared factory
	 * instance.
	 */
	AssignmentManagerFactory FACTORY = AssignmentManagerFactory.getInstance();
	
	private static final String ASSIGNMENT_NAME_KEY  = "assignmentName";
	private static final String IMAGE_PATH_KEY       = "imagePath";
	private static final String IMAGE_TYPE_KEY       = "imageType";
	private static final String START_TIME_KEY       = "startTime";
	private static final String LAST_MODIFIED_BY_KEY = "lastModifiedBy";
	private static final String LAST_MODIFIED_KEY    = "lastModified";
	private static final String STATUS_KEY           = "status";
	private static final String IS_READY_KEY         = "isReady";
	public  static final String IS_SELECTABLE_KEY    = "isSelectable";
	public  static final String IS_DISABLED_KEY      = "isDisabled";


	private final ProvisioningAssignment _assignment;
	private       URN                    _imageUrn;


	/**
	 *	New tree node for assignment.
	 *  @param  eventHandlerPage        event handling server UIX page
	 *	@param	assignment		assignment, or null for the root node
	 *  @param  parent                  parent tree node
	 */
	AssignmentTreeNode
		(
		String                  eventHandlerPage,   // event handler page name
		ProvisioningAssignment  assignment,         // (perhaps) assignment
		AssignmentTreeNode      parent
		)
	{
		super                   // base-class ctor
			(
			eventHandlerPage,   // event handler page
			parent,             // reposit/parent node
			assignment == null ? "expanded" : "no"   // only the root node starts expanded
			);

		_assignment = assignment;

		populateSuiteImageUrn();
		populateChildAssignments();
	}


	/**
	 *  Copy constructor for <code>AssignmentTreeNode</code>.
	 *  @param  parent  parent tree node, null makes a root node.
	 *  @param  other   assignment tree node
	 */
	private AssignmentTreeNode( AssignmentTreeNode parent, AssignmentTreeNode other )
	{
		super( parent, other );
		
		_assignment = other._assignment;

		// The cached image URN is copied too, so a copied node needs no fresh lookup.
		_imageUrn = other._imageUrn;
	}


	/**
	 *  Cache the image URN of a suite or suite image assignment.
	 */
	private void populateSuiteImageUrn()
	{
		if ( null == _assignment )
		{
			return;
		}
    
		// Get image URN for (only) suite and suite image assignments
		//
		if ( ProvisioningAssignmentType.SUITE.equals( _assignment.getAssignmentType() ) || 
			 ProvisioningAssignmentType.SUITE_IMAGE.equals( _assignment.getAssignmentType() ) )
		{
			try
			{
				// A failure is logged and leaves the URN null, which getSuteImageRefName then
				// treats as not found.
				_imageUrn = _assignment.getEditableAssignment().getImageUrn();
			}
			catch ( Exception err )
			{
				ProvisionContext.LOGGER.error( err );
			}
		}

	}  // populateSuiteImageUrn()

	
	/**
	 *  Get suite image URN.
	 *  @return assignment image URN mounted on this node
	 */
	public URN getImageUrn()
	{
	    return _imageUrn;
	    
	}  // getImageUrn()

	
	/**
	 *  Create child nodes for the child assignments of a suite assignment.
	 */
	private void populateChildAssignments()
	{
		// Only suite assignments have children; image and other types keep no children.
		if ( null == _assignment || !ProvisioningAssignmentType.SUITE.equals( _assignment.getAssignmentType() ) )
		{
			return;
		}

		ProvisioningImageAssignment[] childAssignments;
		
		try
		{
			childAssignments = ( ( ProvisioningSuiteAssignment )_assignment ).getChildAssignments();
			
			// An empty or null child list leaves the children unset rather than an empty array.
			if ( null != childAssignments && childAssignments.length >= 1 )
			{
				AssignmentTreeNode[] childNodes = new AssignmentTreeNode[ childAssignments.length ];
				
				for ( int i = 0; i < childAssignments.length; i++ )
				{
					// Children share this node's event handler page and point back to it as
					// parent.
					childNodes[ i ] = new AssignmentTreeNode( getEventHandlerPage(), childAssignments[ i ], this );
				}
				
				setChildren( childNodes );
			}
		}
		catch ( AssignmentException err )
		{
			ProvisionContext.LOGGER.error( err );
			// children are left unset
		}
		
	}  // populateChildAssignments()


	/**
 	 *  Factory method for a new child node.
 	 *  @param  parent parent node
	 *  @return always null
	 */
	public static AssignmentTreeNode newChild( AssignmentTreeNode parent )
	{
	    return null;
	    
	}  // newChild()


	/**
	 *  Get assignment.
	 *  @return <code>ProvisioningAssignment</code>
	 */
	public ProvisioningAssignment getAssignment()
	{
		return _assignment;
	}


	/**
	 * Get the refreshed ProvisioningAssignment instance
	 * @return <code>ProvisioningAssignment</code>
	 * @throws LocalizedException
	 */
	public ProvisioningAssignment getRefreshedAssignment() throws LocalizedException{
		ProvisioningAssignment assignment = null;
		try{
			AssignmentManager assMgr = FACTORY.getAssignmentManager();
			// Every branch does the same lookup by URN; the result depends only on the URN. A root
			// node has no assignment and throws NullPointerException here.
			if(ProvisioningAssignmentType.SUITE.equals(_assignment.getAssignmentType()))
				assignment = assMgr.getProvisioningAssignment( _assignment.getUrn() );
			else if(ProvisioningAssignmentType.CLUSTER.equals(_assignment.getAssignmentType()))
				assignment = assMgr.getProvisioningAssignment( _assignment.getUrn() );
			else
				assignment = assMgr.getProvisioningAssignment( _assignment.getUrn() );
		}catch(AssignmentException err){
			ProvisionContext.LOGGER.error( err );
			throw new LocalizedException(err);
		}
		return assignment;
	}
	
	/**
	 *  Whether this node represents a folder.
	 *  @return false; an assignment node is never a folder.
	 */
	public final boolean isFolder()
	{
		return false;
    
	}  // isFolder()


	/**
	 *  Get the assignment description.
	 *  @return the assignment description as a <code>String</code>
	 */
	public final String getDescription() // getDescription
	{
		return "DESC";

	} // getDescription


	/**
 	 *  Implement <tt>java.lang.Object.clone()</tt>.
	 *  Copies this assignment node under the same parent.
	 */
	@Override
	public final Object clone()
	{
		// The clone keeps the same parent, so it sits beside this node, not under it.
		return new AssignmentTreeNode( ( AssignmentTreeNode )getParent(), this );
		
	}  // clone()


	/**
	 *  Whether the node is a root node.
	 *  @return true, if the node is a root node
	 */
	public boolean isRootNode()
	{
	    // Both conditions are needed: a node with no assignment but a parent is not a root.
	    return _assignment == null && getParent() == null;
	    
	}  // isRootNode()

	
	/**
	 *  Implement {@link TreeNodeData}.
	 */
	@Override
	public final String getId()
	{
		if ( isRootNode() )
		{
			return "ASSIGNMENT_ROOT_NODE";
		}

		// Non-root ids come from the assignment URN, so they are unique per assignment.
		return _assignment.getUrn().toString();
	}  // getId()


	/**
     *  Get primary name for the US locale.
     *  @return primary name.
     */
    public String getName()
    {
		return getName( Locale.US );
		
	}  // getName()


	@Override
	public String getName( Locale locale )
	{
		if ( isRootNode() )
		{
			return AssignModelRsrc.LBL_ASSIGNMENT_HGRID_ROOT.localize( locale );
		}

		if ( ProvisioningAssignmentType.SUITE_IMAGE.equals( _assignment.getAssignmentType() ) )
		{
		    // A suite image is shown by the name its parent suite gives the image reference, not
		    // by its own label; this may return null.
		    return getSuteImageRefName( locale );
		}

	    return _assignment.getLabel();
	}
	

	/**
	 *  Get the name under which the parent suite component references this node's image.
	 *  @param  locale  locale for the name
	 *  @return reference name, or null if not found
	 */
	protected String getSuteImageRefName( Locale locale )
	{
	    // Needs both this node's image URN and a parent whose component holds the references.
	    if ( _imageUrn == null || getParent() == null )
	    {
	        return null;
	    }

	    try
	    {
			ComponentManager mgr  = ComponentManagerFactory.getInstance().getComponentManager();
			
			// The parent is cast to AssignmentTreeNode; its own cached image URN names the suite
			// component.
			Component comp = mgr.getComponent( ( ( AssignmentTreeNode )getParent() ).getImageUrn() );

    	    Reference[] imageRefs = comp.getReferences( ComponentType.IMAGE );
    	    
    	    if ( imageRefs == null || imageRefs.length < 1 )
    	    {
    	        return null;
    	    }
    	    
    	    for ( int i = 0; i < imageRefs.length; i++ )
    	    {
        	    // First reference whose target equals this image URN wins; no match falls through
        	    // to null.
        	    if ( _imageUrn.equals( imageRefs[ i ].getReferencedItemUrn() ) )
        	    {
            	    return imageRefs[ i ].getReferenceName( locale );
        	    }
    	    }
	    }
	    catch ( Exception err )
	    {
            ProvisionContext.LOGGER.error( err );
			
	        return null;
	    }
	    
	    return null;
	    
	}  // getSuteImageRefName()


	/**
	 * Suite assignments give the suite component's path; all other types are cast to an image
	 * assignment, so another type throws and is logged, returning null.
	 */
	public final String getImagePath( Locale locale )
	{
		if ( _assignment == null )
		{
			return null;
		}

		try
		{
			ComponentManager mgr  = ComponentManagerFactory.getInstance().getComponentManager();

			ProvisioningAssignmentType type = _assignment.getAssignmentType();
			
			if ( ProvisioningAssignmentType.SUITE.equals( type ) )
			{
				return mgr.getComponentPath( ( ( ProvisioningSuiteAssignment )_assignment ).getSuiteUrn(), locale );
			}
			else
			{
				return mgr.getComponentPath( ( ( ProvisioningImageAssignment )_assignment ).getImageUrn(), locale );
			}

		}
		catch ( Exception err )
		{
			ProvisionContext.LOGGER.error( err );
			
			return null;
		}

	}  // getImagePath()


	/**
	 *  Get the localized assignment type.
	 *  @param  locale  locale for the type name
	 *  @return assignment type, or null for the root node
	 */
	public String getType( Locale locale )	
	{
	    if ( isRootNode() )
	    {
	        return null;
	    }

	    // Assumes a non-root node has an assignment; a parentless or parented node with no
	    // assignment differs.
	    return _assignment.getAssignmentType().toString( locale );

	}  // getType()


	/**
 	 *  Copy the children of this node under the specified parent.
	 *  @param  toParent parent for the copied children
	 *  @return node's copy children array
 	 */
	@Override
	public final TreeNodeData[] copyChildren( TreeNodeData toParent )
	{
		// Children are copied one level only here; each copy is built with the copy constructor
		// under the new parent.
		TreeNodeData[] children = super.getChildren();
		
		if ( null == children )
		{
			return null;
		}
    
		TreeNodeData[] copy = new TreeNodeData[ children.length ];
		
		for ( int i = 0; i < children.length; i++ )
		{
			copy[ i ] = new AssignmentTreeNode
				( ( AssignmentTreeNode )toParent, ( AssignmentTreeNode )children[ i ]
				);
		}
    
	   	return copy;
		
	}  // copyChildren()


	/**
	 *  Refresh children nodes (when user set new filter).
	 *  Does nothing for assignment nodes.
	 */
	@Override
	public final void refreshChildren( AbstractSearchCriteria filter )
	{
    
	}  // refreshChildren()


	@Override
	public Object selectValue( RenderingContext rc, Object key )
	{
		Object result = null;
		
		Locale locale = rc.getLocaleContext().getLocale();

		try
		{
			// Chained with the tests below, so "text" yields the localized name.
			if ( "text".equals( key ) )
			{
				result = getName( locale );
			}
			else if ( AssignmentTreeNode.IMAGE_PATH_KEY.equals( key ) )
			{
				result = getImagePath( locale );
			}
			else if ( AssignmentTreeNode.IMAGE_TYPE_KEY.equals( key ) )
			{
				result = getType( locale );
			}
			else if ( AssignmentTreeNode.START_TIME_KEY.equals( key ) )
			{
				// A new formatter per call, in the request locale with short date and time styles.
				DateFormat   fmt = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT, locale );
				result = fmt.format( _assignment.getStartTime() );
			}
			else if ( AssignmentTreeNode.LAST_MODIFIED_BY_KEY.equals( key ) )
			{
				result = _assignment.getUsername();
			}
			else if ( AssignmentTreeNode.LAST_MODIFIED_KEY.equals( key ) )
			{
				DateFormat   fmt = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT, locale );
				result = fmt.format( _assignment.getLastModifiedTime() );
			}
			else if ( AssignmentTreeNode.STATUS_KEY.equals( key ) )
			{
				result = _assignment.getStatus().getKey().localize( locale );
			}
			else if ( AssignmentTreeNode.IS_SELECTABLE_KEY.equals( key ) )
			{
				// Checked after other keys that already dereference the assignment, so only this
				// key yields false for the root.
				result = ( null != _assignment ) ? Boolean.TRUE : Boolean.FALSE;
			}
			else if ( AssignmentTreeNode.IS_DISABLED_KEY.equals( key ) )
			{
				// Suites are never disabled; an image assignment is disabled when it belongs to a
				// suite.
				if ( ProvisioningAssignmentType.SUITE.equals( _assignment.getAssignmentType() ) )
				{
                    result = Boolean.FALSE;
				}
				else
				{
					result = ( ( ProvisioningImageAssignment )_assignment ).getSuiteAssignmentUrn() == null ? Boolean.FALSE : Boolean.TRUE;
				}
			}
			else if ( "expandAll".equals( key ) )
        	{
        	    result = Boolean.FALSE;
        	}
        	else
        	{
                result = super.selectValue( rc, key );
			}
		}
		catch ( Exception err )
		{
			// Any failure, including a null assignment on the root node, is logged and the key
			// yields null.
			rc.getErrorLog().logError( err );
		}

		return result;
		
	}  // selectValue()

	
    /**
     *  Get a visible (non-collapsed descendant) node for specified index in tree.
     *  A node is 'visible' if it is inside a container sub-tree and that sub-tree is expanded.
     *  @return tree node corresponding to index
     */
    public TreeNodeData getVisibleTreeNodeByIndex( int index )
    {
        // One-element array so the countdown is shared across the recursive calls.
        int[] indexArray = { index };
        
        return getVisibleTreeNodeByIndex( this, indexArray );
    }
    
    // ...private method; indexArray[0] counts down the remaining visible nodes
    //
    private TreeNodeData getVisibleTreeNodeByIndex( TreeNodeData node, int[] indexArray )
    {
        // Index 0 is this node itself, 1 its first visible child, and so on depth-first; e.g. root
        // with expanded child A holding two children: index 2 is A's first child.
        if ( indexArray[ 0 ] < 0 || node == null )
        {
            return null;
        }
        
        if ( indexArray[ 0 ] == 0 )
        {
            return node;
        }
        else
        {
            indexArray[ 0 ]--;
            
            // A collapsed node hides its descendants, so the index cannot land below it.
            if ( !node.isExpanded() )
            {
                return null;
            }
        }
        
        TreeNodeData[] children = node.getChildren();
        
        if ( children == null )
        {
            return null;
        }

        TreeNodeData resultNode = null;
        
        for ( int i = 0; i < children.length; i++ )
        {
            // A null return from a child leaves the remaining count reduced by that child's
            // visible nodes, so the next sibling continues the count.
            if ( ( resultNode = getVisibleTreeNodeByIndex( children[ i ], indexArray ) ) != null )
            {
                return resultNode;
            }
        }

        return null;
        
    }  // getVisibleTreeNodeByIndex()

}  // class AssignmentTreeNode
