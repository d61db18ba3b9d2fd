/*
 * Builds and rebuilds a tree of library folders and components for a UI tree, where each node
 * wraps a ComponentDescriptionState: a plain one for a folder and a ComponentState for a
 * component. refreshChildren on a node reads its folder's children through the component manager,
 * filtered by the search criteria of a LibraryTreeFilter when there are any. It turns each child
 * into a node with newChild, hangs the referenced components of image components beneath them, and
 * re-expands nodes whose ids were expanded before. The previous selection is then restored by id,
 * and selectValue supplies column values by key for rendering.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentDescriptionState;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Describeable;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;

public class LibraryTreeNode extends TreeNodeData
{
	/**
	 * Shared by all nodes; each refresh asks it for a ComponentManager.
	 */
	private static final ComponentManagerFactory FACTORY = ComponentManagerFactory
			.getInstance();

	/**
	 * Keys answered by selectValue; any other key goes to the superclass.
	 */
	private final static String SUB_TYPE_KEY = "subtype";
	private final static String VERSION_KEY = "version";
	private final static String STATE_KEY = "state";
	private final static String MATURITY_KEY = "maturity";
	private final static String LAST_MODIFIED_BY_KEY = "lastModifiedBy";
	private final static String LAST_MODIFIED_KEY = "lastModified";
	private final static String PRODUCT_NAME_KEY = "productName";
	private final static String PRODUCT_VERSION_KEY = "productVersion";
	private final static String DESC_KEY = "description";

	/**
	 * Passed unchanged to every child built through newChild.
	 */
	private final ComponentType _type;

	/**
	 * Whether this is a ComponentState decides folder versus component throughout the class.
	 */
	private final ComponentDescriptionState _libComp;

	LibraryTreeNode(final String eventHandlerPage,
			final ComponentType type, final LibraryTreeNode parent,
			final ComponentDescriptionState libraryComponent)
	{
		// The third argument is "no" for components other than images and "collapsed" for folders
		// and image components, which are the only nodes that get children; for example, an IMAGE
		// ComponentState gets "collapsed".
		super(eventHandlerPage, parent,
				(libraryComponent instanceof ComponentState && !((ComponentState) libraryComponent)
						.getType().equals(ComponentType.IMAGE)) ? "no"
						: "collapsed");
		_type = type;
		_libComp = libraryComponent;
	}

	/**
	 * Copy constructor used by clone and copyChildren; it clones the wrapped state instead of
	 * sharing the object with other.
	 */
	private LibraryTreeNode(LibraryTreeNode parent,
			LibraryTreeNode other)
	{
		super(parent, other);
		_type = other._type;
		_libComp = (ComponentDescriptionState) other._libComp.clone();
	}

	public static LibraryTreeNode newChild(
			LibraryTreeNode parent, Describeable child)
			throws ComponentException
	{
		// A child needs a parent because it takes its event handler page and type from it.
		if (null == parent)
			throw new NullPointerException("parent");
		ComponentDescriptionState state = null;
		// A Component becomes a ComponentState and so a leaf; anything else becomes a folder node.
		if (child instanceof Component)
		{
			state = new ComponentState((Component) child);
		}
		else
		{
			state = new ComponentDescriptionState(child);
		}
		return new LibraryTreeNode(parent.getEventHandlerPage(),
				parent._type, parent, state);
	}

	public ComponentType getType()
	{
		return _type;
	}

	public ComponentDescriptionState getLibraryComponent()
	{
		return _libComp;
	}

	/** whether this is a folder or not */
	public final boolean isFolder()
	{
		// Decided by runtime class only, so an image component counts as not a folder even though
		// it has children.
		return !(_libComp instanceof ComponentState);
	}

	public final String getDescription()
	{
		return _libComp.getDescription();
	}

	@Override
	public final Object clone()
	{
		// Only a root may be cloned, and the copy is built with a null parent.
		if (null != getParent())
			throw new IllegalStateException(
					"LibraryTreeNode.clone called on " + "non-root node");

		return new LibraryTreeNode(null, this);
	}

	@Override
	public final String getId()
	{
		// This URN string is the id matched against the saved selection and the expanded-node set
		// during a refresh.
		return _libComp.getUrn().toString();
	}

	@Override
	public final String getName(Locale locale)
	{
		String name = _libComp.getDisplayName();
		// The display name doubles as the localizer key and is returned as it is when the
		// localizer has no entry for it.
		return CompModelRsrc.COMP_LOCALIZER.containsKey(name) ? CompModelRsrc.COMP_LOCALIZER
				.localize(locale, name) : name;
	}

	@Override
	public final TreeNodeData[] copyChildren(TreeNodeData toParent)
	{
		// A null child array is passed on as null, not as an empty array.
		TreeNodeData[] children = super.getChildren();
		if (null == children)
			return null;

		TreeNodeData[] copy = new TreeNodeData[children.length];
		for (int i = 0; i < children.length; ++i)
		{
			// Each child is copied against the new parent that is passed in, not against its
			// original parent.
			copy[i] = new LibraryTreeNode((LibraryTreeNode) toParent,
					(LibraryTreeNode) children[i]);
		}
		return copy;
	}

	@Override
	public final void refreshChildren(AbstractSearchCriteria filter)
			throws ComponentException
	{
		// Selection and expanded ids are captured first because the rebuild replaces every child
		// with a new node object.
		String selectedNodeId = getSelectedNodeId();
		HashSet expandedNodes = new HashSet();
		getExpandedNodes(expandedNodes);

		ComponentManager mgr = FACTORY.getComponentManager();
		// The filter must be a LibraryTreeFilter; a null criteria object means an unfiltered
		// listing.
		ComponentSearchCriteria searchCriteria = ((LibraryTreeFilter) filter)
				.getSearchCriteria();
		refreshChildren(mgr, searchCriteria, expandedNodes);
		if (null != selectedNodeId)
		{
			// previous selection still there?
			super.setSelection(selectedNodeId);
			// When getSelectedNodeId returns null after the restore attempt, setSelection(true) is
			// called instead.
			selectedNodeId = getSelectedNodeId();
			if (null == selectedNodeId) // selection changed
				setSelection(true);
		}
	}

	@Override
	public Object selectValue(RenderingContext rc, Object key)
	{
		Object result = null;

		// A failure in any branch below is logged to the rendering context, and result is returned
		// as it stands, normally null.
		Locale locale = rc.getLocaleContext().getLocale();

		try
		{
			if (SUB_TYPE_KEY.equals(key)
					&& _libComp instanceof ComponentState)
			{
				result = ((ComponentState) _libComp).getSubtype()
						.toString(locale);
			}
			else if (VERSION_KEY.equals(key)
					&& _libComp instanceof ComponentState)
			{
				result = ((ComponentState) _libComp).getVersion();
			}
			else if (STATE_KEY.equals(key)
					&& _libComp instanceof ComponentState)
			{
				result = ((ComponentState) _libComp).getStateType()
						.toString(locale);
			}
			else if (MATURITY_KEY.equals(key)
					&& _libComp instanceof ComponentState)
			{
				result = ((ComponentState) _libComp).getMaturity()
						.toString(locale);
			}
			else if (LAST_MODIFIED_BY_KEY.equals(key))
			{
				// These branches return straight away; the others fall through to the final
				// return.
				return _libComp.getLastModifier();
			}
			else if (LAST_MODIFIED_KEY.equals(key))
			{
				return NLSUtil.getFormattedDate(locale,
						_libComp.getLastModifiedTime());
			}
			else if (PRODUCT_NAME_KEY.equals(key))
			{
				return (result = ((ComponentState) _libComp)
						.getProductName());
			}
			else if (PRODUCT_VERSION_KEY.equals(key))
			{
				return (result = ((ComponentState) _libComp)
						.getProductVersion());
			}
			else if (DESC_KEY.equals(key))
			{
				return _libComp.getDescription();
			}
			else
			{
				result = super.selectValue(rc, key);
			}
		}
		catch (Exception err)
		{
			rc.getErrorLog().logError(err);
		}
		return result;
	}

	private void refreshChildren(ComponentManager mgr,
			ComponentSearchCriteria searchCriteria, Set expandedNodes)
			throws ComponentException
	{
		// Components are leaves, so there is nothing to fetch.
		if (_libComp instanceof ComponentState)
			return; // component

		ComponentCategory folder = mgr.getCategory(_libComp.getUrn());

		// Null criteria list all children; a null array leaves the current children unchanged.
		Describeable[] children = null == searchCriteria ? folder
				.getChildren() : folder.getChildren(searchCriteria);
		if (null == children)
			return;
		else
		{
			List resultsList = new ArrayList();
			for (int i = 0; i < children.length; ++i)
			{
				LibraryTreeNode newNode = null;
				try
				{
					// A child whose details cannot be fetched is logged and skipped, so one bad
					// entry does not stop the rest of the folder.
					newNode = newChild(this, children[i]);
				}
				catch (ComponentException e)
				{
					ProvisionContext.LOGGER
							.error(
									"Error occurred while constructing tree for folder '"
											+ getName(null)
											+ "'. "
											+ "Could not fetch details of '"
											+ children[i].getDisplayName()
											+ "' component under folder '"
											+ getName(null)
											+ "'. "
											+ "Folder Id is: "
											+ getId()
											+ ". Continuing to create rest of the folder tree.",
									e);
					continue;
				}

				if (children[i] instanceof Component)
				{
					// The type is read from a fresh ComponentState of the child, and only images
					// get their referenced components added below them.
					ComponentState state = new ComponentState(
							((Component) children[i]));
					if (state.getType().equals(ComponentType.IMAGE))
					{
						addComponentsToImage(mgr, newNode);
					}
				}

				// re-expand nodes that were expanded before the refresh
				if (expandedNodes.contains(newNode.getId()))
				{
					newNode.toggleExpandCollapse();
					newNode.refreshChildren(mgr, searchCriteria,
							expandedNodes);
				}
				resultsList.add(newNode);
			}
			// The whole child array is replaced at once.
			setChildren((TreeNodeData[]) resultsList
					.toArray(new TreeNodeData[0]));
		}
	}

	private void addComponentsToImage(ComponentManager mgr,
			LibraryTreeNode imageNode) throws ComponentException
	{
		// The image is loaded again by URN so that its references of type COMPONENT can be read.
		Component image = mgr.getComponent(imageNode
				.getLibraryComponent().getUrn());
		Reference[] refs = image.getReferences(ComponentType.COMPONENT);
		// With no references, the image node keeps whatever children it already had.
		if ((refs != null) && (refs.length != 0))
		{
			List compsList = new ArrayList();
			for (int i = 0; i < refs.length; i++)
			{
				LibraryTreeNode newComp = null;
				try
				{
					newComp = newChild(imageNode, refs[i]
							.getReferencedItem());
				}
				catch (ComponentException e)
				{
					ProvisionContext.LOGGER.error(
							"Error occurred while constructing tree for image '"
									+ image.getDisplayName()
									+ "'. "
									+ "Could not fetch details of referenced component identified by id: "
									+ refs[i].getReferenceId()
									+ ". Continuing to create rest of the image tree.",
							e);
					continue;
				}
				// Components inside an image are shown but cannot be selected.
				newComp.setSelectionDisabled(true);
				compsList.add(newComp);
			}
			imageNode.setChildren((TreeNodeData[]) compsList
					.toArray(new TreeNodeData[] {}));
		}
	}
}
