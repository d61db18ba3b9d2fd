package oracle.sysman.ssa.taas.model.quota.view;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

/**
 * Row class for granted roles; every attribute slot is addressed through AttributesEnum indexes.
 */
public class UserGrantedRolesVORowImpl extends EMViewRowImpl
{
  /**
   * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
   */
  public enum AttributesEnum
  {
    /**
     * The constant order gives the slot numbers: UserName is 0 and RoleName is 1, so reordering
     * changes both.
     */
    UserName
    {
      public Object get(UserGrantedRolesVORowImpl obj)
      {
        return obj.getUserName();
      }
      
      public void put(UserGrantedRolesVORowImpl obj, Object value)
      {
        obj.setUserName((String) value);
      }
    } ,
    RoleName
    {
      public Object get(UserGrantedRolesVORowImpl obj)
      {
        return obj.getRoleName();
      }
      
      public void put(UserGrantedRolesVORowImpl obj, Object value)
      {
        obj.setRoleName((String) value);
      }
    };
    
    public abstract Object get(UserGrantedRolesVORowImpl object);
    
    public abstract void put(UserGrantedRolesVORowImpl object, Object value);
    
    /**
     * The index is firstIndex plus ordinal, which must line up with the attribute order in the
     * view definition.
     */
    public int index()
    {
      return AttributesEnum.firstIndex() + ordinal();
    }
    
    public static int firstIndex()
    {
      return firstIndex;
    }
    
    /**
     * With two constants and firstIndex 0 this returns 2, one past the last valid index.
     */
    public static int count()
    {
      return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
    }
    
    /**
     * Cached so that index-to-constant lookups do not copy the array from values() each time.
     */
    public static AttributesEnum[] staticValues()
    {
      if (vals == null)
      {
        vals = AttributesEnum.values();
      }
      return vals;
    }
    
    private static AttributesEnum[] vals = null;
    private static int firstIndex     = 0;
  }

  /**
   * Computed once at class load from the enum order.
   */
  public static final int USERNAME = AttributesEnum.UserName.index();
  public static final int ROLENAME = AttributesEnum.RoleName.index();

  /**
   * This is the default constructor (do not remove).
   */
  public UserGrantedRolesVORowImpl()
  {
  }

  /**
   * Gets the attribute value for USERNAME using the alias name UserName.
   * @return the USERNAME
   */
  public String getUserName()
  {
    return (String)getAttributeInternal(USERNAME);
  }

  /**
   * Sets <code>value</code> as attribute value for USERNAME using the alias name UserName.
   * @param value value to set the USERNAME
   */
  public void setUserName(String value)
  {
    setAttributeInternal(USERNAME, value);
  }

  /**
   * Gets the attribute value for ROLENAME using the alias name RoleName.
   * @return the ROLENAME
   */
  public String getRoleName()
  {
    return (String)getAttributeInternal(ROLENAME);
  }

  /**
   * Sets <code>value</code> as attribute value for ROLENAME using the alias name RoleName.
   * @param value value to set the ROLENAME
   */
  public void setRoleName(String value)
  {
    setAttributeInternal(ROLENAME, value);
  }

  /**
   * getAttrInvokeAccessor: generated method. DO NOT MODIFY.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Indexes from firstIndex up to count minus one dispatch to the enum getter; all others go to
    // the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  /**
   * setAttrInvokeAccessor: generated method. DO NOT MODIFY.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    // The return after put keeps the superclass from handling an index that has already been set.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }
}
