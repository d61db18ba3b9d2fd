/*
 * Defines a fixed set of eight subtabs shown when viewing or editing a component, each an
 * anonymous subclass that holds a label key, a page path, an instruction key and viewer and editor
 * JSP paths, and decides through getRenderStatus whether it applies to the given component
 * metadata. getAllSubtabs wraps every constant in a SubtabDataObject, which answers the text,
 * destination, selected, shortDesc and rendered keys that a Cabo subtab bar asks for. Lookups by
 * index or by resource key both go through the ALL array, whose order must match the constants'
 * indexes.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emgc.provision.component.BinaryUploadSupportType;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.util.cabo.PageUtil;

/**
 * <p>Data for subtab panes when viewing or editing a component</p>
 */
public abstract class ViewEditSubtabData
    extends Enumerated
{
  /**
   * Request parameter name under which getRefreshDestination puts the refresh event value.
   */
  private static final String EVENT_KEY = "event";

  public static final String EDITOR_SUBTAB_EVENT_KEY = "editorSubtabEvent";

  public static final String EDITOR_REFRESH_EVENT_KEY = "editorRefreshEvent";

  public static final String EDITOR_SUBTAB_KEY = "editorSubtab";

  private static final String TEXT_KEY = "text";

  private static final String DEST_KEY = "destination";

  private static final String SELECTED_KEY = "selected";

  private static final String SHORT_DESC_KEY = "shortDesc";

  private static final String RENDERED_KEY = "rendered";

  /**
   * Identifier key string that CONFIGURE compares with the metadata's key, to hide its subtab for
   * the generic subtype.
   */
  private static final String GENERIC_SUBTYPE_KEY = "SUB_Generic";


  /**
   * Index 0, always rendered; all eight subtabs share this page path, while their JSP paths
   * differ.
   */
  public static ViewEditSubtabData DESCRIBE =
    new ViewEditSubtabData(0, CompModelRsrc.STEP_DESCRIBE,
                           "provision/components/vieweditcomponent",
                           CompModelRsrc.STEP_DESCRIBE_EDIT_DESC,
                           "/provision/components/view_describe.jsp",
                           "/provision/components/edit_describe.jsp"
                           )
    {
      /**
       * {@inheritDoc}
       */
      public boolean getRenderStatus(ComponentTypeMetadata componentMetadata)
      {
        return true;
      }


    };

  /**
   * Index 1; rendered only when the identifier key is not the generic subtype and a property
   * dictionary exists, and it overrides getInclude so the JSP comes from the metadata rather than
   * the fixed paths.
   */
  public static ViewEditSubtabData CONFIGURE =
    new ViewEditSubtabData(1,
                           CompModelRsrc.STEP_CONFIGURE,
                           "provision/components/vieweditcomponent",
                           CompModelRsrc.STEP_CONFIGURE_EDIT_DESC,
                           "/provision/components/view_configure.jsp",
                           "/provision/components/edit_configure.jsp"
                           )
    {
      /**
       * {@inheritDoc}
       */
      public boolean getRenderStatus(ComponentTypeMetadata componentMetadata)
      {
        /* The generic subtype has no configure subtab */
        if ((componentMetadata.getIdentifier()!=null) &&  (componentMetadata.getIdentifier().getKey().toString().equals(GENERIC_SUBTYPE_KEY)))
        {
          return false;
        }

        // Reached for any non-generic identifier and also for a null identifier; a null property
        // dictionary hides the subtab.
        return componentMetadata.getPropertyDictionary() != null;
      }

      
      public String getInclude(CreateEditViewType type, ComponentTypeMetadata component)
      {
        // The two fixed JSP paths given to the constructor are not used here; VIEW yields the
        // metadata's configuration viewer and any other type its configuration form.
        return CreateEditViewType.VIEW.equals(type) ?
            component.getConfigurationViewer() :
            component.getConfigurationForm();
      }
    };

  public static ViewEditSubtabData CUSTOMIZE =
    new ViewEditSubtabData(2,
                           CompModelRsrc.STEP_CUSTOMIZE,
                           "provision/components/vieweditcomponent",
                           CompModelRsrc.STEP_CUSTOMIZE_EDIT_DESC,
                           "/provision/components/view_customize.jsp",
                           "/provision/components/edit_customize.jsp"
                           )
    {
      /**
       * {@inheritDoc}
       */
      public boolean getRenderStatus(ComponentTypeMetadata componentMetadata)
      {
        // Index 2; the subtab appears exactly when the metadata supports custom property
        // definitions.
        return componentMetadata.supportsCustomPropertyDefinitions();
      }

    };

  public static ViewEditSubtabData UPLOAD =
    new ViewEditSubtabData(3,
                           CompModelRsrc.STEP_UPLOAD,
                           "provision/components/vieweditcomponent",
                           CompModelRsrc.STEP_UPLOAD_EDIT_DESC,
                           "/provision/components/view_upload.jsp",
                           "/provision/components/edit_upload.jsp"
                           )
    {
      /**
       * {@inheritDoc}
       */
      public boolean getRenderStatus(ComponentTypeMetadata componentMetadata)
      {
        // Index 3; shown only when the metadata's binary upload support equals the type that calls
        // for an upload tab.
        return componentMetadata.getBinaryUploadSupport().equals(BinaryUploadSupportType.getUploadUITabType());
      }

    };

  public static ViewEditSubtabData DIRECTIVES =
    new ViewEditSubtabData(4,
                           CompModelRsrc.STEP_DIRECTIVES,
                           "provision/components/vieweditcomponent",
                           CompModelRsrc.STEP_DIRECTIVES_EDIT_DESC,
                           "/provision/components/view_directives.jsp",
                           "/provision/components/edit_directives.jsp"
                           )
    {
      /**
       * {@inheritDoc}
       */
      public boolean getRenderStatus(ComponentTypeMetadata componentMetadata)
      {
        // Starts false so that null or empty reference definitions hide the subtab; the loop stops
        // at the first reference whose type is DIRECTIVES.
        boolean result = false;
        ReferenceDef refDef[] = componentMetadata.getReferenceDefinitions();
        if (refDef != null)
        {
          for (int i = 0; i < refDef.length; i++)
          {
            ComponentType refType = refDef[i].getReferencedType();
            if (ComponentType.DIRECTIVES.equals(refType))
            {
              result = true;
              break;
            }
          }
        }
        return result;
      }

    };

  public static ViewEditSubtabData COMPONENTS =
    new ViewEditSubtabData(5,
                           CompModelRsrc.STEP_COMPONENTS,
                           "provision/components/vieweditcomponent",
                           CompModelRsrc.STEP_COMPONENTS_EDIT_DESC,
                           "/provision/components/view_components.jsp",
                           "/provision/components/edit_components.jsp"
                           )
    {
      /**
       * {@inheritDoc}
       */
      public boolean getRenderStatus(ComponentTypeMetadata componentMetadata)
      {
        // Same scan as DIRECTIVES, but any reference to a COMPONENT or IMAGE type turns the subtab
        // on.
        boolean result = false;
        ReferenceDef refDef[] = componentMetadata.getReferenceDefinitions();
        if (refDef != null)
        {
          for (int i = 0; i < refDef.length; i++)
          {
            ComponentType refType = refDef[i].getReferencedType();
            if (ComponentType.COMPONENT.equals(refType) ||
                ComponentType.IMAGE.equals(refType))
            {
              result = true;
              break;
            }
          }
        }
        return result;
      }

    };

  /**
   * Index 6; both JSP paths are the view page, so edit mode shows the same page as view mode, and
   * the subtab is always rendered.
   */
  public static ViewEditSubtabData REVISIONS =
    new ViewEditSubtabData(6,
                           CompModelRsrc.STEP_REVISIONS,
                           "provision/components/vieweditcomponent",
                           CompModelRsrc.STEP_REVISIONS_EDIT_DESC,
                           "/provision/components/view_revisions.jsp",
                           "/provision/components/view_revisions.jsp"
                           )
    {
      /**
       * {@inheritDoc}
       */
      public boolean getRenderStatus(ComponentTypeMetadata componentMetadata)
      {
        return true;
      }

    };

  /**
   * Index 7; like REVISIONS, viewer and editor share one JSP and the subtab is always rendered.
   */
  public static ViewEditSubtabData REFERRERS =
    new ViewEditSubtabData(7,
                           CompModelRsrc.STEP_REFERRERS,
                           "provision/components/vieweditcomponent",
                           CompModelRsrc.STEP_REFERRERS_EDIT_DESC,
                           "/provision/components/view_referrers.jsp",
                           "/provision/components/view_referrers.jsp"
                           )
    {
      /**
       * {@inheritDoc}
       */
      public boolean getRenderStatus(ComponentTypeMetadata componentMetadata)
      {
        return true;
      }

    };

  /**
   * Array position must equal each constant's index: fromIndex returns ALL[index] directly and
   * getAllSubtabs marks the entry at position selectedIndex as selected.
   */
  private static ViewEditSubtabData[] ALL =
    {
    DESCRIBE, CONFIGURE, CUSTOMIZE, UPLOAD, DIRECTIVES, COMPONENTS, REVISIONS,
      REFERRERS};

  /**
   * Builds one data object per subtab in ALL order, all sharing rootPath and metadata; for example
   * selectedIndex 2 marks only CUSTOMIZE selected, and an index outside 0 to 7 leaves none
   * selected.
   */
  static ArrayDataSet getAllSubtabs(String rootPath, int selectedIndex, ComponentTypeMetadata componentMetadata)
  {
    SubtabDataObject[] dataObjs = new SubtabDataObject[ALL.length];
    for (int i = 0; i < ALL.length; i++)
      dataObjs[i] = new SubtabDataObject(ALL[i], rootPath, i == selectedIndex, componentMetadata);

    return new ArrayDataSet(dataObjs);
  }

  public static ViewEditSubtabData fromIndex(int index)
  {
    // Out-of-range indexes fail with the value in the message, for example 8 gives "8 >= 8".
    if (index < 0)
    {
      throw new IllegalArgumentException(index + " < 0");
    }
    if (index >= ALL.length)
    {
      throw new IllegalArgumentException(index + " >= " + ALL.length);
    }
    return ALL[index];
  }

  public static ViewEditSubtabData fromStringKey(String key)
  {
    // Matches the key against the label resource keys of the eight subtabs through the Enumerated
    // helper.
    return (ViewEditSubtabData)Enumerated.fromRsrcKey(ALL, key);
  }

  private final String _page;

  private final String _viewerInclude;

  private final String _editorInclude;

  private final PageForward _forward;

  private final ResourceKey _instruction;

  private ViewEditSubtabData(int index, ResourceKey label, String page,
                             ResourceKey instruction,
                             String viewerInclude,
                             String editorInclude)
  {
    super(index, label);
    _page = page;
    // The forward is built once from the bare page path, with no root prefix.
    _forward = new PageForward(_page);
    _instruction = instruction;
    _viewerInclude = viewerInclude;
    _editorInclude = editorInclude;
  }

  public final String getPage()
  {
    return _page;
  }


  public final String getPage(String rootPage)
  {
    // Joins with a slash, for example root "/console" gives
    // "/console/provision/components/vieweditcomponent".
    return rootPage + "/" + _page;
  }

  public String getInclude(CreateEditViewType type, ComponentTypeMetadata component)
  {
    // VIEW picks the viewer JSP; any other type picks the editor JSP.
    return CreateEditViewType.VIEW.equals(type) ? _viewerInclude : _editorInclude;
  }

  
  public final PageForward getPageForward()
  {
    return _forward;
  }

  public final ResourceKey getInstruction()
  {
    return _instruction;
  }

  /**
   * The key string is placed between single quotes inside the handleSubtabClick call.
   */
  public final String getDestination(String rootPath)
  {
    // The subtab click is handled by a javascript function on the page.
    return "javascript:handleSubtabClick('"+this.getKey().toString()+"');";
  }

  /**
   * Unlike getDestination, this builds a server URL through PageUtil: the page under rootPath with
   * the event parameter set to the refresh event value.
   */
  public final String getRefreshDestination(String rootPath)
  {
    Hashtable event = new Hashtable();
    event.put(EVENT_KEY, EDITOR_REFRESH_EVENT_KEY);
    return PageUtil.getDestination(rootPath + "/" + _page, null, event);
  }

  /**
   * Each constant answers this for the metadata of the component shown; SubtabDataObject exposes
   * the result as the rendered property.
   */
  public abstract boolean getRenderStatus(ComponentTypeMetadata componentMetadata);

  /**
   * Adapts one subtab to Cabo's DataObject for the subtab bar, fixing its root path, selection
   * flag and metadata when built.
   */
  static class SubtabDataObject
      implements DataObject
  {
    private final ViewEditSubtabData _subtab;

    private final String _rootPath;

    private final boolean _isSelected;
    
    private final ComponentTypeMetadata _componentMetadata;

    SubtabDataObject(ViewEditSubtabData subtab, String rootPath, boolean isSelected, ComponentTypeMetadata componentMetadata)
    {
      _subtab = subtab;
      _rootPath = rootPath;
      _isSelected = isSelected;
      _componentMetadata = componentMetadata;
    }

    public Object selectValue(RenderingContext rc, Object key)
    {
      Object result = null;

      // Any exception while answering a key, such as one from the metadata calls inside
      // getRenderStatus, is logged to the rendering context's error log and the key then yields
      // null.
      try
      {
        if (TEXT_KEY.equals(key))
        {
          result = _subtab.toString(rc.getLocaleContext().getLocale());
        }
        else if (DEST_KEY.equals(key))
        {
          result = _subtab.getDestination(_rootPath);
        }
        else if (SELECTED_KEY.equals(key))
        {
          result = _isSelected ? Boolean.TRUE : Boolean.FALSE;
        }
        else if (SHORT_DESC_KEY.equals(key))
        {
          // The short description reuses the localized label, so it always matches the text
          // property.
          result = _subtab.toString(rc.getLocaleContext().getLocale());
        }
        else if (RENDERED_KEY.equals(key))
        {
          result = _subtab.getRenderStatus(_componentMetadata) ? Boolean.TRUE : Boolean.FALSE;
        }
      }
      catch (Exception err )
      {
        rc.getErrorLog().logError(err);
      }

      // Keys not recognized above also yield null.
      return result;

    }

  }

}
