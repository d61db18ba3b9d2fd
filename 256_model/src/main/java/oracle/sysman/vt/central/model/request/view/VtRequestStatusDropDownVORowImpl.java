/*
 * View row for the request status drop-down, with two String attributes: the status value and its
 * display text. AttributesEnum maps each attribute index to its typed getter and setter. The two
 * accessor overrides route indexed get and set calls within the enum's range to those methods and
 * pass any other index to the base row.
 */
package oracle.sysman.vt.central.model.request.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class VtRequestStatusDropDownVORowImpl extends EMViewRowImpl
{
  /**
   * Declaration order fixes the indexes: RequestStatus is 0 and RequestStatusDisplay is 1, since
   * firstIndex is 0.
   */
  public static enum AttributesEnum
  {
    RequestStatus
    {

      public Object get(VtRequestStatusDropDownVORowImpl obj)
      {
        return obj.getRequestStatus();
      }


      public void put(VtRequestStatusDropDownVORowImpl obj, Object value)
      {
        // Casts to String, so the stored status value must already be a String.
        obj.setRequestStatus((String)value);
      }
    }
    ,
    RequestStatusDisplay
    {

      public Object get(VtRequestStatusDropDownVORowImpl obj)
      {
        return obj.getRequestStatusDisplay();
      }


      public void put(VtRequestStatusDropDownVORowImpl obj, Object value)
      {
        obj.setRequestStatusDisplay((String)value);
      }
    }
;

    public abstract Object get(VtRequestStatusDropDownVORowImpl obj);

    public abstract void put(VtRequestStatusDropDownVORowImpl obj, Object value);

    public int index()
    {
      return firstIndex() + ordinal();
    }


    public static int firstIndex()
    {
      return firstIndex;
    }


    /**
     * Exclusive upper bound, 0 + 2 = 2 here, used by both accessor overrides.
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
   * Derived from the enum when the class loads, so these constants follow any reordering of its
   * constants.
   */
  public static final int REQUESTSTATUS = AttributesEnum.RequestStatus.index();
  public static final int REQUESTSTATUSDISPLAY = AttributesEnum.RequestStatusDisplay.index();

  public VtRequestStatusDropDownVORowImpl()
  {
  }


  /**
   * Gets the attribute value for RequestStatus using the alias name RequestStatus
   */
  public String getRequestStatus()
  {
    return (String)getAttributeInternal(REQUESTSTATUS);
  }


  /**
   * Sets <code>value</code> as attribute value for RequestStatus using the alias name RequestStatus
   */
  public void setRequestStatus(String value)
  {
    setAttributeInternal(REQUESTSTATUS, value);
  }


  /**
   * Gets the attribute value for RequestStatusDisplay using the alias name RequestStatusDisplay
   */
  public String getRequestStatusDisplay()
  {
    return (String)getAttributeInternal(REQUESTSTATUSDISPLAY);
  }


  /**
   * Sets <code>value</code> as attribute value for RequestStatusDisplay using the alias name RequestStatusDisplay
   */
  public void setRequestStatusDisplay(String value)
  {
    setAttributeInternal(REQUESTSTATUSDISPLAY, value);
  }


  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
                                  throws Exception
  {
    // For index 1, 1 - 0 selects RequestStatusDisplay, whose get returns
    // getRequestStatusDisplay(). Negative or too-large indexes go to the base class.
    if ( (index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()) )
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }


  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef)
                                throws Exception
  {
    // After the enum's put stores the value, the method returns, so the base setter does not run
    // for these indexes.
    if ( (index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()) )
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
