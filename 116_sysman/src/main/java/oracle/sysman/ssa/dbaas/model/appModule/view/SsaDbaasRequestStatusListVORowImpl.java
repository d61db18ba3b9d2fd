/*
 * Holds one row of the status list, with two string attributes: a status code and its display
 * text. AttributesEnum maps each attribute index to its getter and setter. getAttrInvokeAccessor
 * and setAttrInvokeAccessor use that enum to route framework calls by index, and indexes outside
 * its range go to the superclass.
 */
package oracle.sysman.ssa.dbaas.model.appModule.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class SsaDbaasRequestStatusListVORowImpl extends EMViewRowImpl
{
  // Enum used to initialize the attributes
  public static enum AttributesEnum
  {
    RequestStatus {
      public Object get(SsaDbaasRequestStatusListVORowImpl obj)
      {
        return obj.getRequestStatus();
      }

      public void put(SsaDbaasRequestStatusListVORowImpl obj, Object value)
      {
        obj.setRequestStatus((String)value);
      }
    },
    RequestStatusDisplay {
      public Object get(SsaDbaasRequestStatusListVORowImpl obj)
      {
        return obj.getRequestStatusDisplay();
      }

      public void put(SsaDbaasRequestStatusListVORowImpl obj, Object value)
      {
        obj.setRequestStatusDisplay((String)value);
      }
    };
    private static AttributesEnum[] vals = null;
    /**
     * firstIndex is 0, so an attribute's index equals its enum ordinal: RequestStatus is 0 and
     * RequestStatusDisplay is 1.
     */
    private static int firstIndex = 0;

    public abstract Object get(SsaDbaasRequestStatusListVORowImpl object);

    public abstract void put(SsaDbaasRequestStatusListVORowImpl object, Object value);

    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }

    public static int firstIndex()
    {
      return firstIndex;
    }

    public static int count()
    {
      // Gives one past the last index this enum handles; with two constants and firstIndex 0 this
      // is 2.
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }

    public static AttributesEnum[] staticValues()
    {
      // Caches values() on the first call, since values() returns a new array each time.
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
  }

  /**
   * The declaration order of the enum constants fixes these indexes, so reordering the constants
   * changes which attribute each index names.
   */
  public static final int REQUESTSTATUS = AttributesEnum.RequestStatus.index();
  public static final int REQUESTSTATUSDISPLAY = AttributesEnum.RequestStatusDisplay.index();

  /**This is the default constructor (do not remove).
   */
  public SsaDbaasRequestStatusListVORowImpl()
  {
  }

  /**Gets the attribute value for the calculated attribute RequestStatus.
   */
  public String getRequestStatus()
  {
    // Reads the stored value directly by index, without going back through the accessor routing.
    return (String)getAttributeInternal(REQUESTSTATUS);
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute RequestStatus.
   */
  public void setRequestStatus(String value)
  {
    setAttributeInternal(REQUESTSTATUS, value);
  }

  /**Gets the attribute value for the calculated attribute RequestStatusDisplay.
   */
  public String getRequestStatusDisplay()
  {
    return (String)getAttributeInternal(REQUESTSTATUSDISPLAY);
  }

  /**Sets <code>value</code> as attribute value for the calculated attribute RequestStatusDisplay.
   */
  public void setRequestStatusDisplay(String value)
  {
    setAttributeInternal(REQUESTSTATUSDISPLAY, value);
  }

  /**getAttrInvokeAccessor: routes attribute reads through AttributesEnum.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Example: index 1 passes 0 <= 1 < 2 and maps to staticValues()[1], RequestStatusDisplay,
    // whose get calls getRequestStatusDisplay.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**setAttrInvokeAccessor: routes attribute writes through AttributesEnum.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      // The put casts value to String, so a value of any other type raises ClassCastException.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
