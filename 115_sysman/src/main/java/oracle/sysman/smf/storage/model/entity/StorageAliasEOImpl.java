/*
 * Holds a storage alias row as a business-components entity with an id, a name, a hardware id and
 * a linked hardware entity. Attribute reads and writes by index go through the nested
 * AttributesEnum, whose constant order gives the index constants. doDML sends inserts and updates
 * to stored procedures in the smf_storage package through callStoredProcedure, which runs a
 * callable statement on the entity's database transaction. Any other operation, such as a delete,
 * uses the framework's default DML. A SQL failure in either procedure call becomes a JboException
 * with a localized message from msgBundle.
 */
package oracle.sysman.smf.storage.model.entity;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.TransactionEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

public class StorageAliasEOImpl
  extends EMEntityImpl
{
  private static EMEntityDefImpl mDefinitionObject;
  private static Logger mLog =
    Logger.getLogger(StorageAliasEOImpl.class);
  /**
   * The bundle is loaded once per entity instance, when the instance is built, using the locale of
   * the execution context at that moment; the error messages built later during a commit use that
   * same locale.
   */
  private ResourceBundle msgBundle =
    ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
                             EMExecutionContext.getExecutionContext().getLocale());

  /**
   * Each constant pairs a typed getter and setter for one attribute, and its ordinal is that
   * attribute's index, so reordering or inserting constants shifts every index constant declared
   * below.
   */
  public static enum AttributesEnum
  {
    StorageAliasId {
        public Object get(StorageAliasEOImpl obj) {return obj.getStorageAliasId();}
         public void put(StorageAliasEOImpl obj, Object value) { obj.setStorageAliasId((BigDecimal)value); }
     },
    StorageAliasName {
        public Object get(StorageAliasEOImpl obj) {return obj.getStorageAliasName();}
         public void put(StorageAliasEOImpl obj, Object value) { obj.setStorageAliasName((String)value); }
     },
    StorageHardwareId {
        public Object get(StorageAliasEOImpl obj) {return obj.getStorageHardwareId();}
         public void put(StorageAliasEOImpl obj, Object value) { obj.setStorageHardwareId((BigDecimal)value); }
     },
    StorageHardwareEO {
        public Object get(StorageAliasEOImpl obj) {return obj.getStorageHardwareEO();}
         public void put(StorageAliasEOImpl obj, Object value) { obj.setStorageHardwareEO((StorageHardwareEOImpl)value); }
     };
    /**
     * A lazily filled cache of values(), so index lookups reuse one array instead of getting a
     * fresh copy of the constants on every call.
     */
    private static AttributesEnum[] vals = null;
    private static final int firstIndex = 0;
     
    public abstract Object get(StorageAliasEOImpl object);
    public abstract void put(StorageAliasEOImpl object, Object value);

    public int index()
    {
        // The index is the ordinal offset by firstIndex; with firstIndex 0, StorageHardwareId
        // (ordinal 2) gets index 2.
        return firstIndex() + ordinal();
    }

    public static final int firstIndex()
    {
        return firstIndex;
    }

    public static int count()
    {
        // With firstIndex 0 and four constants this returns 4, an exclusive upper bound, so valid
        // indexes run from 0 to 3.
        return (firstIndex() + staticValues().length);
    }
    
    public static final AttributesEnum[] staticValues()
    {
        if (vals == null)
        {
            vals = AttributesEnum.values();
        }
        return vals;
    }
}

    /**
     * These are computed from the enum when the class is initialized and are the indexes the
     * getters and setters below pass to the framework.
     */
    public static final int STORAGEALIASID = AttributesEnum.StorageAliasId.index();
    public static final int STORAGEALIASNAME = AttributesEnum.StorageAliasName.index();
    public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();
    public static final int STORAGEHARDWAREEO = AttributesEnum.StorageHardwareEO.index();

    /**
     * Gets the attribute value StorageAliasId
     * @return the StorageAliasId
     */
    public BigDecimal getStorageAliasId() {
        return (BigDecimal)getAttributeInternal(STORAGEALIASID);
    }

    /**
     * Sets <code>value</code> as the attribute value StorageAliasId
     * @param value value to set the StorageAliasId
     */
    public void setStorageAliasId(BigDecimal value) {
        setAttributeInternal(STORAGEALIASID, value);
    }

    /**
     * Gets the attribute value StorageAliasName
     * @return the StorageAliasName
     */
    public String getStorageAliasName() {
        return (String)getAttributeInternal(STORAGEALIASNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value StorageAliasName
     * @param value value to set the StorageAliasName
     */
    public void setStorageAliasName(String value) {
        setAttributeInternal(STORAGEALIASNAME, value);
    }

    /**
     * Gets the attribute value StorageHardwareId
     * @return the StorageHardwareId
     */
    public BigDecimal getStorageHardwareId() {
        return (BigDecimal)getAttributeInternal(STORAGEHARDWAREID);
    }

    /**
     * Sets <code>value</code> as the attribute value StorageHardwareId
     * @param value value to set the StorageHardwareId
     */
    public void setStorageHardwareId(BigDecimal value) {
        setAttributeInternal(STORAGEHARDWAREID, value);
    }

    /**
     * getAttrInvokeAccessor: used to get the value of the attribute at index.
     * @param index index of the attribute
     * @param attrDef AttributeDefImpl 
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Only indexes inside [firstIndex, count) are handled here; for example, index 3 selects
        // StorageHardwareEO and calls getStorageHardwareEO, while index 4 or more is left to the
        // superclass.
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: used to set the value of the attribute at index.
     * @param index index of the attribute
     * @param value the value of the attribute to set
     * @param attrDef AttributeDefImpl 
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count()) {
            // The early return keeps the superclass from also handling an index this enum has
            // already set.
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**
     * Gets the associated entity StorageHardwareEOImpl
     */
    public StorageHardwareEOImpl getStorageHardwareEO() {
        // Returns the hardware entity the framework stores at index 3, cast to its concrete type.
        return (StorageHardwareEOImpl)getAttributeInternal(STORAGEHARDWAREEO);
    }

    /**
     * Sets <code>value</code> as the associated entity StorageHardwareEOImpl
     */
    public void setStorageHardwareEO(StorageHardwareEOImpl value) {
        setAttributeInternal(STORAGEHARDWAREEO, value);
    }

    /**
     * Creates the primary key from the storage alias id.
     * @return the primary key
     */
    public static Key createPrimaryKey(BigDecimal storageAliasId) {
        // The key has one element, the alias id, so a key built here matches on that id alone.
        return new Key(new Object[] { storageAliasId });
    }

    /**
     * @return the definition object for this StorageAliasEOImpl instance.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The definition is looked up by its full name on the first call and cached; the method is
        // synchronized so concurrent first calls do not race on the shared static field.
        if (mDefinitionObject == null) {
            mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.smf.storage.model.entity.StorageAliasEO");
        }
        return mDefinitionObject;
    }

    protected void create(AttributeList attributeList)
    {
        super.create(attributeList);
    }

    public void remove() 
    {  
      super.remove();
    }
    
    public void lock() 
    {  
      super.lock();
    }

    protected void doDML(int operation, TransactionEvent e) {
      
      // Inserts and updates are routed to the stored procedures instead of framework-generated
      // SQL; every other operation keeps the default behavior.
      if (operation == DML_INSERT) 
        callInsertProcedure(e);
      else if (operation == DML_UPDATE) 
        callUpdateProcedure(e);
      else 
        super.doDML(operation, e);      
    }
  
    protected void callInsertProcedure(TransactionEvent transactionEvent){
      // The hardware id is bound at position 1 as INTEGER and the alias name at position 2 as
      // VARCHAR; the alias id is not passed to the insert procedure.
      DAOParameter[] parameters = { 
        DAOParameter.createInputParameter(1, 
                                        Types.INTEGER, 
                                        getStorageHardwareId()), 
                                        
        DAOParameter.createInputParameter(2, 
                                        Types.VARCHAR, 
                                        getStorageAliasName()) };
      try {
        callStoredProcedure("{call smf_storage.insert_storage_alias(?,?)}", parameters);
      } 
      catch (SQLException e) {
        // The database message is passed through NLSUtil and then substituted as the first
        // argument of the INSERT_ALIAS_ERROR pattern; throwing the unchecked JboException stops
        // the post of this row.
        String errMessage = NLSUtil.getNLSedOraError(e.getMessage());
        String InsertError = MessageFormat.format(msgBundle.getString("INSERT_ALIAS_ERROR"), 
                                errMessage);
        throw new JboException(InsertError);
      }
  }
  
    protected void callUpdateProcedure(TransactionEvent transactionEvent){
    // The alias id at position 1 picks the row and the name at position 2 is the value written;
    // only these two attributes reach the update procedure.
    DAOParameter[] parameters = { 
      DAOParameter.createInputParameter(1, 
                                      Types.INTEGER, 
                                      getStorageAliasId()), 
      DAOParameter.createInputParameter(2, 
                                      Types.VARCHAR, 
                                      getStorageAliasName()) 
    };
    
      try {
        callStoredProcedure("{call smf_storage.update_storage_alias(?,?)}", parameters);
      } 
      catch (SQLException e) {
        // As in the insert path, the converted database message fills the UPDATE_ALIAS_ERROR
        // pattern and the SQLException is replaced by a JboException.
        String errMessage = NLSUtil.getNLSedOraError(e.getMessage());
        String updError = MessageFormat.format(msgBundle.getString("UPDATE_ALIAS_ERROR"), 
                                errMessage);                                
        throw new JboException(updError);
      }
}
  
    /**
     * Runs one procedure call and lets its SQLException reach the caller, which turns it into a
     * message. The finally block closes the statement on both success and failure. A failure while
     * closing is only logged, so it cannot replace the caller's result or the original exception.
     */
    private void callStoredProcedure(String stmt, DAOParameter[] parameters) throws SQLException{
      CallableStatement st = null;
      try 
      {
        st = getDBTransaction().createCallableStatement(stmt, 0);
        DAO.executeCall(st, parameters);
      }   
      finally  
      {
        if(st!=null){
          try{
              st.close();
          }catch(SQLException e){
              mLog.severe(e.getMessage(), e);
          }
        }
      }
    } 
}
