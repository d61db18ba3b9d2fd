/*
 * Persists an ADF Business Components entity for a storage proxy agent row, sending every insert,
 * update and delete to a PL/SQL procedure in the smf_storage package instead of
 * framework-generated SQL. doDML chooses the call method. The call method builds an ordered array
 * of attribute values, and callStoredProcedure runs it inside an anonymous block with those values
 * bound by position. A database failure becomes a localized JboException, which the call method
 * rewraps in an operation-specific message from the bundle. AttributesEnum fixes attribute indexes
 * 0 to 6 by constant order and backs the index-based accessors.
 */
package oracle.sysman.smf.storage.model.entity;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.TransactionEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdksmf.core.utils.SQLOraError;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

public class StorageAgentEOImpl extends EMEntityImpl
{
  /**
   * Shared by all instances and filled lazily by getDefinitionObject.
   */
  private static EMEntityDefImpl mDefinitionObject;
  private static Logger          mLog             = Logger.getLogger(StorageHardwareEOImpl.class);
  /**
   * Loaded per entity instance, using the locale of the execution context that is current at
   * construction.
   */
  private ResourceBundle         msgBundle = ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",EMExecutionContext.getExecutionContext().getLocale());



  /**
   * super.doDML is never called, so the stored procedures are the only DML; operation codes other
   * than insert, delete and update are ignored.
   */
  protected void doDML(int operation, TransactionEvent e)
  {
    if (operation == DML_INSERT) {
      callInsertProcedure(e);
    } else if (operation == DML_DELETE) {
      callDeleteProcedure(e);
    } else if (operation == DML_UPDATE) {
      callUpdateProcedure(e);
    }
  }

  protected void callInsertProcedure(TransactionEvent transactionEvent)
  {
    try
    {
      String insertStorageAgentInfo="smf_storage.insert_storage_agent(?,?,?)";
      // Binds storage hardware id, proxy agent GUID and agent credential GUID to the three
      // placeholders in that order; the proxy agent id is not sent.
      callStoredProcedure(insertStorageAgentInfo, new Object[]{getStorageHardwareId(),getProxyAgentGuid(),getAgentCredGuid()});


    }
    catch(JboException e)
    {
      // The localized database text becomes the first format argument of the insert-specific
      // bundle message.
      String insertError=MessageFormat.format(msgBundle.getString("INSERT_AGENT_ERROR"), e.getMessage());
      throw new JboException(insertError);
    }
  }

  protected void callDeleteProcedure(TransactionEvent transactionEvent)
  {
    try
    {
      String deleteStorageAgentInfo="smf_storage.delete_storage_agent(?,?)";
      // The agent row is identified to the procedure by both the storage hardware id and the proxy
      // agent id, in that order.
      callStoredProcedure(deleteStorageAgentInfo, new Object[]{getStorageHardwareId(),getProxyAgentId()});
    }
    catch(JboException e)
    {
      String delError=MessageFormat.format(msgBundle.getString("DELETE_AGENT_ERROR"), e.getMessage());
      throw new JboException(delError);
    }
  }

  protected void callUpdateProcedure(TransactionEvent transactionEvent)
  {
    try
    {
      String updateStorageAgentInfo="smf_storage.update_storage_agent(?,?,?)";
      // Update sends the proxy agent id first to identify the row, then the agent GUID and
      // credential GUID; the storage hardware id is not passed.
      callStoredProcedure(updateStorageAgentInfo, new Object[]{getProxyAgentId(),getProxyAgentGuid(),getAgentCredGuid()});

    }
    catch(JboException e)
    {
      String updError=MessageFormat.format(msgBundle.getString("UPDATE_AGENT_ERROR"), e.getMessage());
      throw new JboException(updError);
    }

  }

  //Helper method to do DB IO thru procedure
  protected void callStoredProcedure(String stmt,Object []bindVars)
  {
    PreparedStatement st=null;
    try
    {
      // Wrapping the call in "begin ...; end;" lets the ? placeholders work inside a PL/SQL block;
      // the 0 is the row prefetch count.
      st=getDBTransaction().createPreparedStatement("begin "+stmt+"; end;", 0);
      if(bindVars!=null)
      {
        // JDBC numbers parameters from 1, so slot z binds to placeholder z+1; a null array runs
        // the block with nothing bound.
        for(int z=0;z<bindVars.length;z++)
          st.setObject(z+1, bindVars[z]);
      }
      st.executeUpdate();
    }
    catch(SQLException e)
    {
      // Only the extracted, localized error text is kept; the SQLException is not attached as the
      // cause.
      String   eErrText  = SQLOraError.getErrorText(e.getMessage());
      String   errMessage=NLSUtil.getNLSedOraError(eErrText);
      throw new JboException(errMessage);
    }
    finally
      {
        // Runs on success and on failure. A close error is logged, not thrown, so it cannot mask
        // an exception from the try block.
        if(st!=null)
        {
          try
          {
            st.close();
          }
          catch(SQLException e)
          {
            mLog.severe(e.getMessage(),e);
          }
        }
      }
  }


  /**
   * Constant order sets the attribute indexes, so inserting or reordering constants changes every
   * index constant derived from them.
   */
  public static enum AttributesEnum
  {
    ProxyAgentId {
      public Object get(StorageAgentEOImpl obj) { return obj.getProxyAgentId(); }
      public void put(StorageAgentEOImpl obj, Object value) { obj.setProxyAgentId((BigDecimal)value); }
    }
    ,StorageHardwareId {
      public Object get(StorageAgentEOImpl obj) { return obj.getStorageHardwareId(); }
      public void put(StorageAgentEOImpl obj, Object value) { obj.setStorageHardwareId((BigDecimal)value); }
    }
    ,ProxyAgentGuid {
      public Object get(StorageAgentEOImpl obj) { return obj.getProxyAgentGuid(); }
      public void put(StorageAgentEOImpl obj, Object value) { obj.setProxyAgentGuid((String)value); }
    }
    ,AgentCredGuid {
      public Object get(StorageAgentEOImpl obj) { return obj.getAgentCredGuid(); }
      public void put(StorageAgentEOImpl obj, Object value) { obj.setAgentCredGuid((String)value); }
    }
    ,AgentTargetName {
      public Object get(StorageAgentEOImpl obj) { return obj.getAgentTargetName(); }
      public void put(StorageAgentEOImpl obj, Object value) { obj.setAgentTargetName((String)value); }
    }
    ,AgentCredType {
      public Object get(StorageAgentEOImpl obj) { return obj.getAgentCredType(); }
      public void put(StorageAgentEOImpl obj, Object value) { obj.setAgentCredType((String)value); }
    }
    ,StorageHardwareEO {
      public Object get(StorageAgentEOImpl obj) { return obj.getStorageHardwareEO(); }
      public void put(StorageAgentEOImpl obj, Object value) { obj.setStorageHardwareEO((StorageHardwareEOImpl)value); }
    }
    ;

    public abstract Object get(StorageAgentEOImpl object);
    public abstract void put(StorageAgentEOImpl object, Object value);

    /**
     * With firstIndex 0, ProxyAgentId is 0, StorageHardwareId 1, ProxyAgentGuid 2, AgentCredGuid
     * 3, AgentTargetName 4, AgentCredType 5 and StorageHardwareEO 6.
     */
    public int index() { return AttributesEnum.firstIndex() + ordinal(); }
    public static int firstIndex() { return firstIndex; }
    /**
     * Exclusive upper bound for the accessor range checks: 0 + 7 = 7.
     */
    public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
    /**
     * Caches the array from values(), which would otherwise allocate a fresh copy on every call.
     */
    public static AttributesEnum[] staticValues() {
      if (vals == null) {
        vals = AttributesEnum.values();
      }
      return vals;
    }

    private static AttributesEnum[] vals = null;
    private static int firstIndex = 0;
  }

  /**
   * Derived at class load from the enum, so they track its constant order.
   */
  public static final int PROXYAGENTID = AttributesEnum.ProxyAgentId.index();
  public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();
  public static final int PROXYAGENTGUID = AttributesEnum.ProxyAgentGuid.index();
  public static final int AGENTCREDGUID = AttributesEnum.AgentCredGuid.index();
  public static final int AGENTTARGETNAME = AttributesEnum.AgentTargetName.index();
  public static final int AGENTCREDTYPE = AttributesEnum.AgentCredType.index();
  public static final int STORAGEHARDWAREEO = AttributesEnum.StorageHardwareEO.index();



  public BigDecimal getProxyAgentId()
  {
    return (BigDecimal)getAttributeInternal(PROXYAGENTID);
  }

  public void setProxyAgentId(BigDecimal value)
  {
    setAttributeInternal(PROXYAGENTID, value);
  }

  public BigDecimal getStorageHardwareId()
  {
    return (BigDecimal)getAttributeInternal(STORAGEHARDWAREID);
  }

  public void setStorageHardwareId(BigDecimal value)
  {
    setAttributeInternal(STORAGEHARDWAREID, value);
  }

  public String getProxyAgentGuid()
  {
    return (String)getAttributeInternal(PROXYAGENTGUID);
  }

  public void setProxyAgentGuid(String value)
  {
    setAttributeInternal(PROXYAGENTGUID, value);
  }

  public String getAgentCredGuid()
  {
    return (String)getAttributeInternal(AGENTCREDGUID);
  }

  public void setAgentCredGuid(String value)
  {
    setAttributeInternal(AGENTCREDGUID, value);
  }

  public String getAgentTargetName()
  {
    return (String)getAttributeInternal(AGENTTARGETNAME);
  }

  public void setAgentTargetName(String value)
  {
    setAttributeInternal(AGENTTARGETNAME, value);
  }

  public String getAgentCredType()
  {
    return (String)getAttributeInternal(AGENTCREDTYPE);
  }

  public void setAgentCredType(String value)
  {
    setAttributeInternal(AGENTCREDTYPE, value);
  }

  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception
  {

    // For index 0..6 the enum performs the read. For example, index 4 returns
    // getAgentTargetName(). Other indexes go to the superclass.
    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
  }

  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception
  {

    if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
      // The put casts value to the attribute's type, so a value of the wrong class throws
      // ClassCastException.
      AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
      return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
  }


  public StorageHardwareEOImpl getStorageHardwareEO()
  {
    // Returns the associated storage hardware entity itself, held at attribute index 6.
    return (StorageHardwareEOImpl)getAttributeInternal(STORAGEHARDWAREEO);
  }

  public void setStorageHardwareEO(StorageHardwareEOImpl value)
  {
    setAttributeInternal(STORAGEHARDWAREEO, value);
  }

  public static Key createPrimaryKey(BigDecimal proxyAgentId)
  {
    // The key wraps only the proxy agent id, the single primary-key value.
    return new Key(new Object[]{proxyAgentId });
  }

  public synchronized static EntityDefImpl getDefinitionObject()
  {
    // Because the method is synchronized, concurrent first calls look up the definition once;
    // later calls return the cached instance.
    if (mDefinitionObject == null) {
      mDefinitionObject =
        (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.smf.storage.model.entity.StorageAgentEO");
    }
    return mDefinitionObject;
  }

}
