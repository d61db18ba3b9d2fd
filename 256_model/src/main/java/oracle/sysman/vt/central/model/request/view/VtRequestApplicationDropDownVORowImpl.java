/*
 * View row for the requesting-application drop-down, with two String attributes: the application
 * code and its display name. AttributesEnum ties each attribute index to its typed getter and
 * setter. The two accessor overrides use it to route indexed get and set calls to those methods
 * and pass any other index to the base row.
 */
package oracle.sysman.vt.central.model.request.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class VtRequestApplicationDropDownVORowImpl extends EMViewRowImpl
{ 

  /**
   * Constants are declared in attribute-index order, because index() is firstIndex plus ordinal.
   * Reordering them would shift REQAPPLICATION and REQAPPDISPLAYNAME.
   */
  public static enum AttributesEnum
  {
    ReqApplication
    {

      public Object get(VtRequestApplicationDropDownVORowImpl obj)
      {
        return obj.getReqApplication();
      }


      public void put(VtRequestApplicationDropDownVORowImpl obj, Object value)
      {
        obj.setReqApplication((String)value);
      }
    }
    ,
    ReqAppDisplayName
    {

      public Object get(VtRequestApplicationDropDownVORowImpl obj)
      {
        return obj.getReqAppDisplayName();
      }


      public void put(VtRequestApplicationDropDownVORowImpl obj, Object value)
      {
        obj.setReqAppDisplayName((String)value);
      }
    }
;

    public abstract Object get(VtRequestApplicationDropDownVORowImpl obj);

    public abstract void put(VtRequestApplicationDropDownVORowImpl obj, Object value);

    public int index()
    {
      return firstIndex() + ordinal();
    }


    public static int firstIndex()
    {
      return firstIndex;
    }


    /**
     * Exclusive upper bound of the indexes this enum handles: 0 + 2 = 2, so only indexes 0 and 1
     * belong here.
     */
    public static int count()
    {
      return firstIndex() + staticValues().length;
    }


    /**
     * values() builds a new array on every call, so the first result is cached and reused.
     */
    public static AttributesEnum[] staticValues()
    {
      if ( vals == null )
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum vals[] = null;
    private static int firstIndex = 0;

  }


/**
 * Evaluated when the class loads; with firstIndex 0 these are 0 for ReqApplication and 1 for
 * ReqAppDisplayName.
 */
public static final int REQAPPLICATION = AttributesEnum.ReqApplication.index();
  public static final int REQAPPDISPLAYNAME = AttributesEnum.ReqAppDisplayName.index();

  public VtRequestApplicationDropDownVORowImpl()
  {
  }


  /**
   * Gets the attribute value for ReqApplication using the alias name ReqApplication
   */
  public String getReqApplication()
  {
    return (String)getAttributeInternal(REQAPPLICATION);
  }


  /**
   * Sets <code>value</code> as attribute value for ReqApplication using the alias name ReqApplication
   */
  public void setReqApplication(String value)
  {
    setAttributeInternal(REQAPPLICATION, value);
  }


  /**
   * Gets the attribute value for ReqAppDisplayName using the alias name ReqAppDisplayName
   */
  public String getReqAppDisplayName()
  {
    return (String)getAttributeInternal(REQAPPDISPLAYNAME);
  }


  /**
   * Sets <code>value</code> as attribute value for ReqAppDisplayName using the alias name ReqAppDisplayName
   */
  public void setReqAppDisplayName(String value)
  {
    setAttributeInternal(REQAPPDISPLAYNAME, value);
  }


  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
                                  throws Exception
  {
    // For example, index 1 selects staticValues()[1], ReqAppDisplayName, whose get calls
    // getReqAppDisplayName. Index 2 or more goes to the base class.
    if ( (index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()) )
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }


  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef)
                                throws Exception
  {
    // Uses the same range check as the getter. The constant's put casts to String, so a non-String
    // value fails with ClassCastException.
    if ( (index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()) )
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
