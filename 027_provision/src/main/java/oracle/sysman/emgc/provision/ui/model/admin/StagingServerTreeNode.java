/*
 * Models one node of the staging-server tree grid: the root, a staging server (service), or a
 * storage directory on a server. The root rebuilds its children from
 * StagingManager.getAllServices. A server node rebuilds its directories from the matching
 * service's storage, wrapping each entry in a StagingStorageState. Expanded and selected nodes are
 * remembered by id across a refresh, where an id is the URN string or the root name. selectValue
 * turns column keys into display text, showing sizes in megabytes and leaving the size and URL
 * columns blank for nodes whose display flag is false.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingService;
import oracle.sysman.emgc.provision.stage.StagingStorage;
import oracle.sysman.emgc.provision.stage.StagingStorageState;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;

public class StagingServerTreeNode extends TreeNodeData
{
   /**
    * Column keys that selectValue recognises; any other key is passed on to TreeNodeData.
    */
   private final static String DISPLAY_NAME_KEY = "name";
   private final static String SIZE_LIMIT_KEY = "sizeLimit";
   private final static String CURRENT_SIZE_KEY = "currentSize";
   private final static String BASE_URL_KEY = "baseURL";
   /**
    * Display name that marks the root. It is also the id of any node without a URN, and it is
    * replaced by a localized label when rendered.
    */
   private final static String STAGE_ROOT_NAME_KEY = "Staging Servers";
   private final static String TEXT_KEY = "text";

   private String                      _displayName;
   private URN                         _urn;
   private URL                         _url;
   /**
    * Sizes are kept in bytes and shown in megabytes; server nodes hold -1 for both.
    */
   private long						         _sizeLimit;
   private long                        _currentSize;
   private String                      _mountPoint;
   /**
    * True for storage nodes and false for server nodes. The button's isEnabled checks and the
    * blank-column checks in selectValue both rely on it.
    */
   private boolean						 _display;
   private StagingStorageState         _stageState;

   /**
    * Package-private; apart from the factory methods below, only code in this package can call it.
    */
   StagingServerTreeNode (StagingStorageState stageState,
	                       String eventHandlerPage,
                          StagingServerTreeNode parent,
                          String isExpanded,
								  String displayName,
								  URN urn,
								  long sizeLimit,
                          long currentSize,
                          String mountPoint,
								  URL baseURL,
								  boolean display)
   {
	  super (eventHandlerPage, parent, isExpanded);

	  _displayName = displayName;
	  _stageState = stageState;
	  _urn = urn;
	  _sizeLimit = sizeLimit;
     _currentSize = currentSize;
     _mountPoint = mountPoint;
	  _url = baseURL;

	  // this indicates whether a parent node or storage node is being made
	  _display = display;
   }

   /**
    * Copies the fields of other under a new parent; the stage state and URL objects are shared,
    * not duplicated.
    */
   private StagingServerTreeNode (StagingServerTreeNode parent,
		   						      StagingServerTreeNode other)
   {
      super (parent, other);
      _stageState = other.getStageState();
      _displayName = other.getDisplayName();
      _urn = other.getUrn();
      _sizeLimit = other.getSizeLimit();
      _currentSize = other.getCurrentSize();
      _mountPoint = other.getMountPoint();
      _url = other.getUrl();
      _display = other.getDisplay();
   }

   /**
    * Builds a collapsed server node from a service: the host name becomes the display name, the
    * service URN becomes the id, both sizes are -1 and the display flag is false. A null parent
    * throws NullPointerException before any node is built.
    */
   public static StagingServerTreeNode newServiceChild (
         StagingServerTreeNode     parent,
         StagingService            service)
   {
      if (null == parent)
      {
         throw new NullPointerException("parent");
      }

      return new StagingServerTreeNode(null,
    		  							 parent.getEventHandlerPage(),
                                         parent,
                                         "collapsed",
                                         service.getHostname(),
                                         service.getUrn(),
                                         -1,         /* _sizeLimit */
                                         -1,		 /* _currentSize */
                                         null,		 /* _mountPoint */
                                         null,		 /* _url */
                                         false       /* _display */
                                         );
   }

   /**
    * Builds a storage node with expand state "no" and the display flag set to true. The shared
    * mount point serves as both display name and mount point, and the node keeps storage as its
    * stage state.
    */
   public static StagingServerTreeNode newStorageChild(
         StagingServerTreeNode     parent,
         StagingStorageState       storage)
   {
      if (null == parent)
      {
         throw new NullPointerException("parent");
      }

      return new StagingServerTreeNode(storage,
    		  						   parent.getEventHandlerPage(),
                                       parent,
                                       "no",
                                       storage.getSharedMountPoint(),
                                       storage.getUrn(),
                                       storage.getSizeLimit(),
                                       storage.getCurrentSize(),
                                       storage.getSharedMountPoint(),
                                       storage.getBaseUrl(),
                                       true);          /* _display */
   }

   public StagingStorageState getStageState()
   {
	    return _stageState;
   }

   public boolean getDisplay()
   {
	    return _display;
   }

   public String getDisplayName()
   {
      return _displayName;
   }

   public URN getUrn()
   {
      return _urn;
   }

   public URL getUrl()
   {
	  return _url;
   }

   public long getCurrentSize()
   {
      return _currentSize;
   }

   public long getSizeLimit()
   {
	  return _sizeLimit;
   }

   public String getMountPoint()
   {
      return _mountPoint;
   }

   public void setStageState(StagingStorageState stageState)
   {
	    _stageState = stageState;
   }

   public void setDisplay(boolean display)
   {
	    _display = display;
   }

   public void setDisplayName(String displayName)
   {
      _displayName = displayName;
   }

   public void setUrn(URN urn)
   {
      _urn = urn;
   }

   public void setUrl(URL url)
   {
	  _url = url;
   }

   public void setCurrentSize(long currentSize)
   {
      _currentSize = currentSize;
   }

   public void setSizeLimit(long sizeLimit)
   {
	  _sizeLimit = sizeLimit;
   }

   public void setMountPoint(String mountPoint)
   {
      _mountPoint = mountPoint;
   }

   /**
    * Copies this node with no parent through the private copy constructor.
    */
   public final Object clone()
   {
      return new StagingServerTreeNode(null, this);
   }

   /**
    * Ids key the expanded-node set and the selection that refreshChildren saves and restores.
    */
   public final String getId()
   {
	   if (getUrn() == null)
	   {
		   return new String(STAGE_ROOT_NAME_KEY);
	   }
	   else
	   {
           return getUrn().toString();
	   }
   }

   public final String getName(Locale locale)
   {
      return getDisplayName();
   }

   /**
    * Copies each direct child and reparents the copy to toParent. Both toParent and every child
    * must be StagingServerTreeNode instances, or the casts throw ClassCastException. Returns null
    * when there are no children.
    */
   public final TreeNodeData[] copyChildren (TreeNodeData toParent)
   {
      TreeNodeData[] children = super.getChildren ();
      if (null == children)
      {
         return null;
      }
      TreeNodeData[] copy = new TreeNodeData[children.length];
      for (int i=0; i<children.length; i++)
      {
         copy[i] = new StagingServerTreeNode((StagingServerTreeNode)toParent,
                                          (StagingServerTreeNode)children[i]);
      }
      return copy;
   }

   /**
    * Rebuilding replaces the child node objects, so the selected id and the ids of expanded nodes
    * are captured first. Both are then restored after the rebuild.
    */
   public final void refreshChildren (AbstractSearchCriteria filter)
   {
      String selectedNodeId = getSelectedNodeId ();
      HashSet expandedNodes = new HashSet ();
      getExpandedNodes (expandedNodes);
      refreshChildren (filter, expandedNodes);
      if (null != selectedNodeId)
      {
         super.setSelection (selectedNodeId);
      }
   }

	/**
	 * Every recognised key returns from inside the try. If anything throws, the error is logged to
	 * the rendering context and result, still null, is returned.
	 */
	public Object selectValue (RenderingContext rc, Object key)
	{
		Object result = null;
		Locale locale = rc.getLocaleContext().getLocale();

      try
      {
    	  // For both the name and text columns, the root shows the localized LBL_StagingServers
    	  // label instead of its internal name.
    	  if (DISPLAY_NAME_KEY.equals(key))
    	  {
    		  if (getName(locale).equals(STAGE_ROOT_NAME_KEY))
    		  {
    			  return AdminModelRsrc.LOCALIZER.localize(
    			   			 rc.getLocaleContext().getLocale(), "LBL_StagingServers");
    		  }
    		  else
    		  {
    		      return getName(locale);
    		  }
    	  }

    	  else if (TEXT_KEY.equals(key))
    	  {
    		  if (getName(locale).equals(STAGE_ROOT_NAME_KEY))
    		  {
    			  return AdminModelRsrc.LOCALIZER.localize(
    			   			 rc.getLocaleContext().getLocale(), "LBL_StagingServers");
    		  }
    		  else
    		  {
    			  return getName(locale);
    		  }
    	  }

    	  else if (SIZE_LIMIT_KEY.equals(key))
    	  {
    		  // return blank if root server is selected instead of 0
    		  if (!getDisplay())
    		  {
    			  return result = new String("");
    		  }

    		  // Like the current-size column, this uses the request locale and not the default
    		  // locale.
    		  NumberFormat f = NumberFormat.getInstance(locale);
    		  // The three-digit fraction settings apply only when the locale's format is a
    		  // DecimalFormat. For example, a limit of 1572864 bytes is 1572864 / 1048576 = 1.5 MB
    		  // and prints as 1.500 in an English locale.
    		  if (f instanceof DecimalFormat)
    		  {
              ((DecimalFormat)f).setDecimalSeparatorAlwaysShown(true);
    			  ((DecimalFormat)f).setMaximumFractionDigits(3);
    			  ((DecimalFormat)f).setMinimumFractionDigits(3);
    		  }

          // convert from bytes to megabytes
    		  return result = f.format((1.0*getSizeLimit())/(1024.0*1024)) + "";
    	  }

    	  else if (CURRENT_SIZE_KEY.equals(key))
    	  {
    		  // return blank if root server is selected instead of value
    		  if (!getDisplay())
  		  {
  			  return result = new String("");
  		  }

          // a negative size means no monitor data is available
          if (getCurrentSize() >= 0)
          {
    	        // A current size of zero counts as data and prints as 0.000; only negative values
    	        // get the LBL_UnusedStorage label.
    	        NumberFormat f = NumberFormat.getInstance(
    			      rc.getLocaleContext().getLocale());

              if (f instanceof DecimalFormat)
              {
                 ((DecimalFormat)f).setDecimalSeparatorAlwaysShown(true);
                 ((DecimalFormat)f).setMaximumFractionDigits(3);
                 ((DecimalFormat)f).setMinimumFractionDigits(3);
              }
              return result = f.format((1.0*getCurrentSize())/(1024.0*1024)) + "";
          }
          else
          {
             return AdminModelRsrc.LOCALIZER.localize(rc.getLocaleContext().getLocale(), "LBL_UnusedStorage");
          }
    	  }

    	  else if (BASE_URL_KEY.equals(key))
    	  {
    		  // return blank if root server is selected instead of null
   		  if (!getDisplay())
   		  {
   			  return result = new String("");
   		  }

    		  // A storage node without a base URL gets a blank cell, the same as a server node.
    		  if (null != getUrl())
    		  {
    			  return getUrl().toString();
    		  }
    		  else
    		  {
    			  return result = new String("");
    		  }
    	  }

    	  else
    	  {
             // Unknown keys are left to TreeNodeData.
             return result = super.selectValue (rc, key);
    	  }
       }
       catch (Exception err)
       {
           rc.getErrorLog().logError (err);
       }

	   return result;
	}

	/**
	 * The root lists every service as a child and recurses into those whose id is in
	 * expandedNodes. A server node finds its own service by URN and lists that service's storage.
	 * A null services or storage array, a missing match, or a StagingException leaves the current
	 * children unchanged.
	 */
	private void refreshChildren (AbstractSearchCriteria filter, Set expandedNodes)
	{
      try
      {
         StagingManager mgr =
               StagingManagerFactory.getInstance().getStagingManager();

	     if (getName(null).equals(STAGE_ROOT_NAME_KEY))
	     {
            StagingService[] services =
                  mgr.getAllServices();
            if (null == services)
            {
               return;
            }

            // this is for the root, so only the servers are added to the grid
            TreeNodeData[] results = new TreeNodeData[services.length];
            for (int i=0; i < services.length; i++)
            {
            	// The new node starts collapsed, so toggling it restores the expanded state, and
            	// its storage children are loaded only in that case.
            	StagingServerTreeNode newNode = newServiceChild(this, services[i]);
               if (expandedNodes.contains(newNode.getId()))
               {
               	newNode.toggleExpandCollapse();
               	newNode.refreshChildren (filter, expandedNodes);
               }
               results[i] = newNode;
            }

            setChildren (results);
	     }

	     else
	     {
	          StagingService[] services = mgr.getAllServices();

	          if (null != services)
	          {
	                for (int i=0; i < services.length; i++)
	                {
		                // Matching is by URN equality, and a matching service replaces this node's
		                // children with nodes for its storage list.
		                if ( getUrn().equals(services[i].getUrn()) )
		                {
		                    StagingStorage[] store = services[i].getStorage();

		                    if (null == store)
		                    {
		                      return;
		                    }

		                    // this gets the dirs for each server
				            TreeNodeData[] results = new TreeNodeData[store.length];
					        for (int j=0; j < store.length; j++)
					        {
			                      // Each StagingStorage is wrapped in a new StagingStorageState.
			                      // newStorageChild reads the name, URN, sizes and URL from it and
			                      // keeps it as the node's stage state.
			                      StagingServerTreeNode newNode = newStorageChild(this,
					            		                        new StagingStorageState(store[j]));

				                  results[j] = newNode;
				            }

			                setChildren (results);

		                 }

	              	 }
	         }
	     }
      }
      catch (StagingException e)
      {
          // The error is only logged, so the tree keeps whatever children it already had.
          ProvisionContext.LOGGER.error(
       		    "StagingException while trying to refresh staging hgrid. (StagingServerTreeNode)", e);
      }
	}
}
