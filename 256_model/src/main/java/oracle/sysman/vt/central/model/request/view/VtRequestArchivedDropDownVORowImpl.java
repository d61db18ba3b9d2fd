/*
 * View row for the archived drop-down, with a Number attribute Archived and a String attribute
 * ArchivedDisplayName. AttributesEnum binds each attribute index to its typed getter and setter.
 * The two accessor overrides send indexed get and set calls within its range to those methods and
 * leave other indexes to the base row.
 */
package oracle.sysman.vt.central.model.request.view;

import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class VtRequestArchivedDropDownVORowImpl extends EMViewRowImpl
{
  /**
   * Constant order defines the attribute indexes: index() is firstIndex plus ordinal, which gives
   * Archived 0 and ArchivedDisplayName 1.
   */
  public static enum AttributesEnum
  {
    Archived
    {

      public Object get(VtRequestArchivedDropDownVORowImpl obj)
      {
        return obj.getArchived();
      }


      public void put(VtRequestArchivedDropDownVORowImpl obj, Object value)
      {
        // The value must be an oracle.jbo.domain.Number, the type the archived drop-down's
        // populateData stores; any other type fails the cast.
        obj.setArchived((Number)value);
      }
    }
    ,
    ArchivedDisplayName
    {

      public Object get(VtRequestArchivedDropDownVORowImpl obj)
      {
        return obj.getArchivedDisplayName();
      }


      public void put(VtRequestArchivedDropDownVORowImpl obj, Object value)
      {
        obj.setArchivedDisplayName((String)value);
      }
    }
;

    public abstract Object get(VtRequestArchivedDropDownVORowImpl obj);

    public abstract void put(VtRequestArchivedDropDownVORowImpl obj, Object value);

    public int index()
    {
      return firstIndex() + ordinal();
    }


    public static int firstIndex()
    {
      return firstIndex;
    }


    /**
     * Exclusive upper bound of the handled indexes, here 0 + 2 = 2.
     */
    public static int count()
    {
      return firstIndex() + staticValues().length;
    }


    /**
     * Caches values() on first use, because each call to values() returns a new array.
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
   * Computed once at class initialization from the enum, so these constants stay in step with its
   * constant order.
   */
  public static final int ARCHIVED = AttributesEnum.Archived.index();
  public static final int ARCHIVEDDISPLAYNAME = AttributesEnum.ArchivedDisplayName.index();

  public VtRequestArchivedDropDownVORowImpl()
  {
  }


  /**
   * Gets the attribute value for Archived using the alias name Archived
   */
  public Number getArchived()
  {
    return (Number)getAttributeInternal(ARCHIVED);
  }


  /**
   * Sets <code>value</code> as attribute value for Archived using the alias name Archived
   */
  public void setArchived(Number value)
  {
    setAttributeInternal(ARCHIVED, value);
  }


  /**
   * Gets the attribute value for ArchivedDisplayName using the alias name ArchivedDisplayName
   */
  public String getArchivedDisplayName()
  {
    return (String)getAttributeInternal(ARCHIVEDDISPLAYNAME);
  }


  /**
   * Sets <code>value</code> as attribute value for ArchivedDisplayName using the alias name ArchivedDisplayName
   */
  public void setArchivedDisplayName(String value)
  {
    setAttributeInternal(ARCHIVEDDISPLAYNAME, value);
  }


  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
                                  throws Exception
  {
    // Index 0 resolves to staticValues()[0], Archived, whose get calls getArchived. Out-of-range
    // indexes go to the base class.
    if ( (index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()) )
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }


  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef)
                                throws Exception
  {
    // Mirrors the getter's dispatch. The early return keeps the base setter from also running for
    // these indexes.
    if ( (index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()) )
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
