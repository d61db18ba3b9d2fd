package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentDescriptionState;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Describeable;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * The <code>ChooserContext</code> class is used to support selecting a
 * component of a given type from the component library tree.
 * 
 * @see oracle.sysman.emgc.provision.ui.model.ProvisionContext
 */
public class ChooserContext
   extends AbstractPageContext
{
   private static final ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();
   private static final String FORM_NAME = "ChooserForm";
   private static final String SEARCH_DATA_KEY = "search";
   private static final String TREE_ID = "componentChooserTree";

   private final ComponentType _type;
   private final ComponentSubtype _subtype;
   private final LibraryTreeBrowser _search;

   /**
    * Constructor accepting a calling page and component type/subtype. Subtype
    * can be null while type cannot.
    * 
    * @param callingPage
    * @param type
    * @param subtype
    * @throws ComponentException
    */
   public ChooserContext(CallingPage callingPage, ComponentType type, ComponentSubtype subtype)
         throws ComponentException
   {
      super(FORM_NAME,
            CreateEditViewType.VIEW,
            CompModelRsrc.MSG_CHOOSE_COMPONENT,
            AbstractPageButton.getOkCancelButtons(callingPage));
      // The type is required because the title and the tree root lookup both depend on it, while
      // the subtype may be null.
      if (null == type)
         throw new NullPointerException("type");
      _type = type;
      _subtype = subtype;
      _search = newSearch(_type, _subtype);
   }

   /**
    * Copy constructor.
    * 
    * @param other input object
    */
   public ChooserContext(ChooserContext other)
   {
      super(other);
      _type = other._type;
      _subtype = other._subtype;
      // The browser is copied rather than shared, so a clone keeps its own tree selection and
      // expansion state.
      _search = new LibraryTreeBrowser(other._search);
   }

   /**
    * Returns the context associated with the provide page info.
    * 
    * @param pageInfo
    * @return
    */
   public static final ChooserContext getChooserContext(PageInfo pageInfo)
   {
      return (ChooserContext) getPageContext(pageInfo);
   }

   /**
    * Returns the search object to be used during component resolution.
    * 
    * @return
    */
   public final LibraryTreeBrowser getSearch()
   {
      return _search;
   }

   /**
    * Returns the selected component.
    * 
    * @return
    * @throws LocalizedException
    *            missing component
    */
   public final Component getSelectedComponent() throws LocalizedException
   {
      final TreeNodeData selectedNode = _search.getSelectedNode();
      if (null == selectedNode)
         return null;

      final String idStr = selectedNode.getId();
      final URN urn = URN.fromString(idStr);
      // Only component URNs resolve, so selecting a category or another non-component node returns
      // null rather than throwing.
      if (!urn.getUrnType().equals(UrnRsrc.URN_COMPONENT_TYPE.localize()))
      {
         if (ProvisionContext.LOGGER.isInfoEnabled())
            ProvisionContext.LOGGER.info("Selected node, '" + idStr + "' is not a component.");
         return null;
      }

      final ComponentManager mgr = FACTORY.getComponentManager();
      // This can throw LocalizedException from the manager, for instance when the URN names a
      // component that no longer exists.
      return mgr.getComponent(urn);
   }

   //**********************************************************************//
   // ABSTRACT PARENT CLASS METHODS
   //**********************************************************************//

   /*
    * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#clone()
    */
   @Override
   public Object clone()
   {
      return new ChooserContext(this);
   }

   /*
    * (non-Javadoc)
    * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#getTitle(java.util.Locale)
    */
   @Override
   public String getTitle(Locale locale)
   {
      // The title names the subtype when one is given, otherwise the type; e.g. a null subtype
      // uses the type's key.
      ResourceKey typeId = (null == _subtype) ? _type.getKey() : _subtype.getKey();
      return CompModelRsrc.MSG_CHOOSE_COMPONENT.localize(locale, new Object[] {typeId.localize(locale)});
   }

   /*
    * (non-Javadoc)
    * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#getPage()
    */
   @Override
   public String getPage()
   {
      return _consolePath + "/" + "provision/components/chooser"; //$NON-NLS-1$
   }

   /**
    * <code>selectValue</code> method provides the value from the form.
    */
   @Override
   public Object selectValue(RenderingContext rc, Object key)
   {
      Object result = null;
      rc.getLocaleContext().getLocale();

      try
      {
         if (SEARCH_DATA_KEY.equals(key))
         {
            result = _search;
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

   //**********************************************************************//
   // PRIVATE HELPER METHODS
   //**********************************************************************//

   // Builds a tree browser rooted at the root category child whose name matches the type's plural name key.
   private static final LibraryTreeBrowser newSearch(ComponentType type, ComponentSubtype subtype) throws ComponentException
   {
      final String key = type.getPluralNameResourceKey().toString();
      final ComponentCategory rootCat = FACTORY.getComponentManager().getRootCategory();
      // Failing here, in the constructor, surfaces a missing library root at once instead of later
      // as an empty tree.
      if (null == rootCat)
         throw new NullPointerException("rootCat named, " + key);
      LibraryTreeBrowser browser = null;
      final Describeable[] children = rootCat.getChildren();
      // The search stops at the first root child whose display name equals the plural name key
      // string.
      for (int i = 0; (null == browser) && (i < children.length); i++)
      {
         if (key.equals(children[i].getDisplayName()))
            browser = new LibraryTreeBrowser(TREE_ID,
               null,
               new LibraryTreeFilter(type, subtype),
               new LibraryTreeNode(null,
                  type,
                  null,
                  new ComponentDescriptionState(children[i])));
      }
      // Failing here when no root child matches surfaces the missing category at once instead of
      // later on a null search.
      if (null == browser)
         throw new NullPointerException("category named, " + key);
      return browser;
   }
}
