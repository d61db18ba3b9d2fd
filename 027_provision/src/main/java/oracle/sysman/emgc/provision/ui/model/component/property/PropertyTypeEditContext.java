package oracle.sysman.emgc.provision.ui.model.component.property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.ComponentDataContainer;
import oracle.sysman.emgc.provision.ui.model.search.tree.TreeNodeData;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * The context object for the new Property Definition creation page.<br>
 * 
 * <br><b>Calling page</b>: The {@link PropTypeEditor} page
 */
public class PropertyTypeEditContext extends AbstractPageContext
{

  private static final String PROPERTY_FORM_NAME = "propertyForm";
  static final private String DATA_OBJ_KEY = "data";
  private NewPropTypeData _propTypeData;
  
  /**
   * The Default Buttons for this page.<br>
   */
  public static AbstractPageButton  buttons[] = { new CancelButton(),
    new OKButton() };

  /**
   * Constructor
   * @param propTypeData - The data edited on the page.
   * @param mode - Whether the page creates or edits a property type.
   */
  public PropertyTypeEditContext(final NewPropTypeData propTypeData, final CreateEditViewType mode)
  {
    super(PROPERTY_FORM_NAME, mode, 
        CreateEditViewType.EDIT.equals(mode) ? PropEditRsrc.LBL_EDIT_PROP_TYPE : PropEditRsrc.LBL_ADD_PROP_TYPE, 
        buttons);
    this._propTypeData = propTypeData;
    this.setAllowNullParameters(true);
  }

  /**
   * Copy Contructor.
   * @param other
   */
  public PropertyTypeEditContext(PropertyTypeEditContext other)
  {
    super(other);
    this._propTypeData = other._propTypeData;

  }
  
  public NewPropTypeData getPropertyTypeData()
  {
    return this._propTypeData;
  }

  public final Object clone()
  {
    return new PropertyTypeEditContext(this);
  }

  /**
   * Overriding to include the base console path.
   */
  @Override
  public String getPage()
  {
    return _consolePath + "/" + "provision/components/create_proptype";
  }

  @Override
  public void setParameter(String name, String value, Locale locale)
    throws LocalizedException
  {
    // The debug line skips the initial-value parameter, so values typed into that field never
    // reach the log.
    if (ProvisionContext.LOGGER.isDebugEnabled()
        && !PropertyTypeTreeNode.INIT_VALUE_KEY.equals(name))
          ProvisionContext.LOGGER.debug("Set parameter, '" + name
        + "', with value, '" + value + "', on page, " + this.getTitle(Locale.US));

    try
    {
      _propTypeData.setParameter(name, value, locale);
    }
    catch (Exception err)
    {
      // Catch if otherwise uncaught, show error message, and throw forward the "true" exception
      setMessage(new PageMessageData(new LocalizedException(err)));
      throw new LocalizedException(err);
    }
  }

  /**
   * Assert that this form has data on it in such a way that it can be saved, otherwise throw a
   * {@link LocalizedException} describing the error.<br>
   * <br>Overrides: The assert method on the {@link AbstractPageContext} class.
   * @throws LocalizedException
   */
  public void assertValidFormValues()
    throws LocalizedException
  {
    _propTypeData.assertValidFormValues();
  }

  /**
   * @return the property type described by the data on this page
   * @throws PropertyException 
   * 
   */
  public PropertyType createProperty() throws PropertyException
  {
    Object typeObj = _propTypeData.getTypeObj();
    PropertyDictionary dict = _propTypeData.getDictionary();
    
    PropertyType resultType = null;
    PropertyType type;
      // A PropertyType selection means a standard type; anything else is taken to be a TypeCode
      // and goes to the stub builder below.
      if (typeObj instanceof PropertyType)
      {
        // standard type, but it may have an InitialValue
        type = (PropertyType) typeObj;
        // Collection and enumeration types are declared again from the page's member type, length,
        // element name or elements, so each one is a new dictionary type.
        if (TypeCode.ARRAY.equals(type.getTypeCode()))
        {
          PropertyType memberType = (PropertyType) _propTypeData.getMemberTypeObj();
          int arrayLength = _propTypeData.getArrayLength();
          resultType = dict.declareArray(memberType, arrayLength);
        }
        else if (TypeCode.LIST.equals(type.getTypeCode()))
        {
          PropertyType memberType = (PropertyType) _propTypeData.getMemberTypeObj();
          resultType = dict.declareList(java.util.ArrayList.class,memberType);
        }
        else if (TypeCode.MAP.equals(type.getTypeCode()))
        {
          PropertyType memberType = (PropertyType) _propTypeData.getMemberTypeObj();
          String mapElemName = _propTypeData.getMapElementName();
          NamedChildType []childType = { new NamedChildType(mapElemName, memberType) };
          resultType = dict.declareMap(HashMap.class,childType);
        }
        else if (TypeCode.ENUMERATED.equals(type.getTypeCode()))
        {
          String enumElemsStr[] = _propTypeData.getEnumElems();
          resultType = dict.declareEnumeration(enumElemsStr);
        }
        else
        {
          // A plain standard type is copied, so the page's secret flag does not change the
          // dictionary's shared type.
          resultType = (PropertyType) type.clone();
          resultType.setSecret(_propTypeData.isSecret());
        }
      }
      else 
      {
        // code type, not defining any constraints, etc, just creating the stub based on the type code
        TypeCode code = (TypeCode) typeObj;
        resultType = createPropertyFromTypeCode(dict, code, _propTypeData);
      }
      
      // for all types, as we don't distinguish between constraints on the root vs. those in non-root slot,
      // declare the type to be a constrained one with the configured constraints.
      resultType = dict.declareConstrainedType(resultType, _propTypeData.getConfiguredConstraints());
      
      TypeCode typeCode = resultType.getTypeCode();
      // Maps, arrays and lists keep whatever initial value the dictionary gives them; only scalar
      // and enumerated types get one from the page.
      if (!TypeCode.MAP.equals(typeCode) &&
          !TypeCode.ARRAY.equals(typeCode) &&
          !TypeCode.LIST.equals(typeCode))
      {
        Object initVal = _propTypeData.getInitialValue();
        // A blank or whitespace-only initial value clears any initial value instead of storing an
        // empty string.
        if (initVal == null || "".equals(initVal.toString().trim()))
          resultType = dict.clearInitialValue(resultType);
        else
          resultType = dict.setInitialValue(resultType, _propTypeData.getInitialValue());
      }
      
    return resultType;
  }

  /**
   * Builds a type from a bare type code and fills defaults where the page left fields empty: a
   * String member, an array length of at least 1 (0 or -5 both become 1), and "Change Me" as the
   * enum element or map entry name.
   */
  public static PropertyType createPropertyFromTypeCode(PropertyDictionary dict, TypeCode typeCode, NewPropTypeData propTypeData) throws PropertyException
  {
    String dummyName = "Change Me";
    // A null code yields null, and so does any code that is not array, enumerated, list or map.
    if (typeCode == null)
      return null;
    
    PropertyType resultType = null;
        
    if (TypeCode.ARRAY.equals(typeCode))
    {
      PropertyType childType = (PropertyType) propTypeData.getMemberTypeObj();
      if (childType == null)
        childType = dict.getType("TYPE_String");
      int arrayLength = propTypeData.getArrayLength();
      if (arrayLength<1)
        arrayLength = 1;
      resultType = dict.declareArray(childType, arrayLength);
    }
    else if (TypeCode.ENUMERATED.equals(typeCode))
    {
      String[] enumElems = propTypeData.getEnumElems();
      if (enumElems==null)
        enumElems = new String[] {dummyName};
      resultType = dict.declareEnumeration(enumElems);
    }
    else if (TypeCode.LIST.equals(typeCode))
    {
      PropertyType childType = (PropertyType) propTypeData.getMemberTypeObj();
      if(childType == null)
        childType = dict.getType("TYPE_String");
      resultType = dict.declareList(ArrayList.class, childType);
    }
    else if (TypeCode.MAP.equals(typeCode))
    {
      String mapElemName = propTypeData.getMapElementName();
      if(mapElemName == null)
        mapElemName = dummyName;
      // The map stub always uses a String child, whatever member type was picked on the page.
      NamedChildType [] childType = new NamedChildType[] {new NamedChildType(mapElemName, dict.getType("TYPE_String"))};
      resultType = dict.declareMap(HashMap.class, childType);
    }
    
    return resultType;
  }

  /**
   * Selector value callback.<br>
   * <br>Overrides: selectValue(RenderingContext, Object) in PageContext<br>
   * See the AbstractData field for a listing of the implemented selectors<br>
   * @param rc The current rendering context.
   * @param key The selector key used in the current request.
   * @return The selected value or null if not found.<br>
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    // The locale is read but not used.
    rc.getLocaleContext().getLocale();

    try
    {
      // The "data" key exposes the page's NewPropTypeData to the UI; every other key goes to the
      // base context.
      if (DATA_OBJ_KEY.equals(key))
      {
        result = this._propTypeData;
      }
      else
      {
        result = super.selectValue(rc, key);
      }
    }
    catch (Exception err)
    {
      // Errors are logged and null is returned, so a failing selector renders as empty instead of
      // failing the page.
      rc.getErrorLog().logError(err);
    }
    return result;
  }
  
  /**
   * Cancel Button
   */
  private static class CancelButton extends AbstractPageButton
  {
    private CancelButton()
    {
      super(PropEditRsrc.OP_CANCEL, PropEditRsrc.OP_CANCEL_DESC);
    }

    /**
     * The 'Cancel' event handler.<br>
     * <br>Overrides:The 'Cancel' event handler in the AbstractPageButton class.
     * @param pageContext - The page context for the page this button is on.
     * @param pageInfo The current page info.
     * @return PageForward back to the calling page.
     * @throws LocalizedException
     */
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
    throws LocalizedException
    {
      if (ProvisionContext.LOGGER.isDebugEnabled())
        ProvisionContext.LOGGER.debug("Cancel Button Clicked on page, " + pageContext.getName());
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      AbstractPageContext pageCtx = AbstractPageContext.getPageContext(pageInfo);
      AbstractPageContext callingPageCtx = ctx.getCallingPage(pageCtx);
      // Level-N state on the calling page is cleared before going back, on Cancel as well as OK.
      callingPageCtx.clearLevelNPage();
      return (new PageForward(callingPageCtx.getPage(), true));
    }
  }

  /**
   * OK Button
   */
  private static class OKButton extends AbstractPageButton
  {
    private OKButton()
    {
      super(PropEditRsrc.OP_OK, PropEditRsrc.OP_OK_DESC);
    }

    /**
     * The 'Ok' event handler.<br>
     * <br>Overrides:The 'Ok' event handler in the AbstractPageButton class.
     * @param pageContext - The page context for the page this button is on.
     * @param pageInfo The current page info.
     * @return PageForward back to the calling page.
     * @throws LocalizedException
     */
    public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo)
    throws LocalizedException
    {
      // Form values are copied into the data object first, because validation and createProperty
      // both read from it.
      pageContext.setFormValues(pageInfo);
      if (ProvisionContext.LOGGER.isDebugEnabled())
      	ProvisionContext.LOGGER.debug("Ok  Button Clicked on page, " + pageContext.getName());
      
      PropertyTypeEditContext editContext = (PropertyTypeEditContext)pageContext;
      editContext.assertValidFormValues();
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      
      AbstractPageContext callingPageCtx = ctx.getCallingPage(pageContext);
      
      PropTypeEditor editor = ((ComponentDataContainer)callingPageCtx).getComponentData().getPropTypeEditor();
      PropertyTypeTreeNode rootNode = (PropertyTypeTreeNode)editor.getRootNode();
      PropertyTypeTreeNode selectedNode = (PropertyTypeTreeNode) editor.getSelectedNode();
      // With no selection, or the synthetic root selected, the new type goes under the root for
      // its purpose: top-level or shared.
      if(selectedNode == null || PropTypeEditor.ROOT_NODE_KEY.equals(selectedNode.getName()))
      {
          if(PropertyPurposeType.TOP_LEVEL_TYPE.equals(editContext.getPropertyTypeData().getPurposeType()))
            selectedNode = editor.getTopLevelRootNode();
          else
            selectedNode = editor.getSharedRootNode();
      }
      
      /*
       * check if the add/edit results in cyclic dependency
       */
      NewPropTypeData newPropTypeData = editContext.getPropertyTypeData();
      String newPropTypeName = newPropTypeData.getSelectedTypeInUI();
      String newPropMemberTypeName = newPropTypeData.getSelectedMembetTypeInUI();
      PropertyPurposeType newPropPurpose = newPropTypeData.getPurposeType();
      // For shared types, the loop walks up to the ancestor that sits directly under the shared
      // root. If that ancestor's name equals the chosen type or member type, the definition would
      // nest a shared type inside itself, so it is rejected.
      if(PropertyPurposeType.SHARED_TYPE.equals(newPropPurpose))
      {
          // iterate the selected node's parent to see it the same type is in the parent, if so return error
          PropertyTypeTreeNode dummyNode = selectedNode;
          while(dummyNode != null)
          {
              PropertyTypeTreeNode parentNode = (PropertyTypeTreeNode) dummyNode.getParent();
              if(parentNode == null)
                  break;
              if(PropTypeEditor.SHARED_ROOT_NODE_KEY.equals(parentNode.getName()))
              {
                  if(dummyNode.getName().equals(newPropTypeName)
                       || dummyNode.getName().equals(newPropMemberTypeName))
                      throw new LocalizedException(PropEditRsrc.MSG_CYCLIC_DEFINITION, new Object[] {selectedNode.getName(), dummyNode.getName()});
                  break;
              }
              dummyNode = parentNode;
          }
      }
        
      // The type is built only after validation and the cycle check pass, so a rejected form
      // declares nothing in the dictionary.
      PropertyType newPropType = editContext.createProperty();
      PropertyTypeTreeNode newNode = null;
      String nameOfPropertyToBeAdded = editContext.getPropertyTypeData().getName();
      if (CreateEditViewType.CREATE.equals(editContext.getOperationType()))
      {
        
          // need to check that this name does not match any of the subnames in the shared nodes
        testForPropertyNameInPurposeTree(editor.getSharedRootNode(), nameOfPropertyToBeAdded);
        testForPropertyNameInPurposeTree(editor.getTopLevelRootNode(), nameOfPropertyToBeAdded);
        
        newNode = new PropertyTypeTreeNode(nameOfPropertyToBeAdded, newPropType, 
            /*parent*/ selectedNode, /*isExpanded*/ newPropType.getChildTypeCount() > 0 ? 
                "expanded" : "no", selectedNode.getDictionary());
         
        // selectedNode here is the parent the new node is added to, not the node being edited.
        selectedNode.appendChild(newNode);
      }
      else
      {
        
          // Editing replaces the selected node with a new node: the old one is removed from its
          // current parent and the new one is appended to the target parent.
          PropertyTypeTreeNode nodeToAddTo = (PropertyTypeTreeNode) selectedNode.getParent();
          String oldNameOfThisProperty = selectedNode.getName();
          
            // If the purpose of the property changed, it is moved under the root node
            // of its new purpose
          if(PropertyPurposeType.TOP_LEVEL_TYPE.equals(newPropPurpose)
              && selectedNode.getId().indexOf(PropTypeEditor.TOP_LEVEL_NODE_KEY) < 0)
            nodeToAddTo = editor.getTopLevelRootNode();
          else if(PropertyPurposeType.SHARED_TYPE.equals(newPropPurpose)
                && selectedNode.getId().indexOf(PropTypeEditor.SHARED_ROOT_NODE_KEY) < 0)
                nodeToAddTo = editor.getSharedRootNode();
        
        String nameOfProperty = editContext.getPropertyTypeData().getName();
        // The uniqueness check runs only on a rename, so keeping the same name does not collide
        // with the node itself.
        if(!nameOfProperty.equals(oldNameOfThisProperty))
        {
           // need to check that this name does not match any of the subnames in the shared nodes
          testForPropertyNameInPurposeTree(editor.getSharedRootNode(), nameOfProperty);
          testForPropertyNameInPurposeTree(editor.getTopLevelRootNode(), nameOfProperty);
        }
        newNode = new PropertyTypeTreeNode(nameOfProperty, newPropType, 
                nodeToAddTo, newPropType.getChildTypeCount() > 0 ? 
                "expanded" : "no", nodeToAddTo.getDictionary());
        
        // When no type is picked in the UI for a map, the edited map keeps its existing child
        // nodes instead of the ones built from the new type.
        if (TypeCode.MAP.equals(newPropType.getTypeCode()) 
            && newPropTypeData.getSelectedTypeInUI() == null)
          newNode.setChildren(selectedNode.getChildren());
  
        PropertyTypeTreeNode parentNode = (PropertyTypeTreeNode) selectedNode.getParent();
        // The node is removed from its old parent, which may differ from nodeToAddTo when its
        // purpose changed.
        parentNode.removeChild(selectedNode.getId());

        nodeToAddTo.appendChild(newNode);
      }
      // The selection is set by the new node's id, which reflects its new parent and name.
      rootNode.setSelection(newNode.getId());
      
      // if we are to add a new shared property type, we need to register the property object
      // under the PropertyPurposeType.SHARED_TYPE namespace for it to be available for subsequent nesting
      // in the property type creation
      if(PropTypeEditor.SHARED_ROOT_NODE_KEY.equals(((PropertyTypeTreeNode) newNode.getParent()).getName()))
        newNode.getDictionary().putType(newNode.getName(), newNode.getPropertyType(),
                  PropertyPurposeType.SHARED_TYPE);
      callingPageCtx.clearLevelNPage();
      return (new PageForward(callingPageCtx.getPage(), true));
    }
    /**
     * A null root is skipped. Only PropertyTypeTreeNode children are compared, by exact,
     * case-sensitive name.
     */
    private void testForPropertyNameInPurposeTree(PropertyTypeTreeNode node, String propName) throws LocalizedException
    {
      if(node == null)
        return;
      
      TreeNodeData[] childrenNow = node.getChildren();
      if(childrenNow != null)
      {
        for(int i=0; i<childrenNow.length; i++)
        {
          if(childrenNow[i] instanceof PropertyTypeTreeNode
              && propName.equals(((PropertyTypeTreeNode) childrenNow[i]).getName()))
            throw new LocalizedException(PropEditRsrc.MSG_DUPLICATE_PROP_NAME, new Object[] {propName});
        }
      }
    }
  }

}
