/*
 * Persists an ADF Business Components entity for an SMI-S provider row, sending every insert,
 * update and delete to a PL/SQL procedure in the smf_storage package instead of
 * framework-generated SQL. doDML picks one of three call methods. Each call method packs attribute
 * values into an ordered array and hands it to callStoredProcedure, which wraps the call in an
 * anonymous block, binds the values by position and runs it. Database errors become localized
 * JboExceptions, which each call method wraps again in an operation-specific message from the
 * bundle. Index-based attribute reads and writes go through AttributesEnum, whose constant order
 * fixes the attribute indexes 0 to 4.
 */
package oracle.sysman.smf.storage.model.entity;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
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
import oracle.sysman.sdksmf.core.utils.SQLOraError;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

public class SMISProviderEOImpl extends EMEntityImpl {
	/**
	 * Loaded once per entity instance, using the locale of the execution context that is current
	 * when the row object is constructed.
	 */
	private ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",EMExecutionContext.getExecutionContext().getLocale());
    private static Logger        mLog                         = Logger.getLogger(StorageHardwareEOImpl.class);
    
    /**
     * super.doDML is never called, so the matching stored procedure is the only DML that reaches
     * the database, and any operation code other than insert, delete or update does nothing.
     */
    @Override
    protected void doDML(int operation, TransactionEvent e)
    {
       if(operation==DML_INSERT)
       {
           callInsertProcedure(e);
       }
       else if(operation==DML_DELETE)
       {
           callDeleteProcedure(e);           
       }
       else if(operation==DML_UPDATE)
       {
           callUpdateProcedure(e);
       }
    }
    
    /**
     * The statement is wrapped as "begin ...; end;" so that a procedure call with ? placeholders
     * runs as an anonymous PL/SQL block; the second argument, 0, is the row prefetch count.
     */
    protected void callStoredProcedure(String stmt,Object []bindVars)
    {
        PreparedStatement st=null;
        try
        {
            st=getDBTransaction().createPreparedStatement("begin "+stmt+"; end;", 0);
            if(bindVars!=null)
            {
               // JDBC parameters are numbered from 1, so array slot z binds to placeholder z+1:
               // for the insert, the URL goes to the first ?, the hardware id to the second and
               // the credential GUID to the third. A null array runs the block with nothing bound.
               for(int z=0;z<bindVars.length;z++)
                   st.setObject(z+1, bindVars[z]);
            }
            st.executeUpdate();
        }
        catch(SQLException e)
        {
          // The raw SQLException message is reduced to its error text and mapped to a localized
          // message, and the SQLException is not attached as the cause of the JboException.
          String   eErrText  = SQLOraError.getErrorText(e.getMessage());
          String   errMessage=NLSUtil.getNLSedOraError(eErrText);
          throw new JboException(errMessage);
        }
        finally
          {
            // The statement is closed whether or not the call failed; a close failure is only
            // logged, so it cannot replace an exception already thrown from the try block.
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
    
    protected void callInsertProcedure(TransactionEvent transactionEvent) 
    {
        try
        {
            // The placeholders are positional, so the bind array below must list URL, storage
            // hardware id and credential GUID in the procedure's parameter order.
            String insertSMISProviderInfo="smf_storage.insert_smis_provider(?,?,?)";
            getStorageHardwareId();
            getProviderUrl();
            callStoredProcedure(insertSMISProviderInfo, new Object[]{getProviderUrl(),getStorageHardwareId(),getSmisCredGuid()});
          
        }
        catch(JboException e)
        {
            // The localized database text from callStoredProcedure becomes the first format
            // argument of the insert-specific bundle message, so the caller sees both.
            String insertError=MessageFormat.format(msgBundle.getString("INSERT_SMIS_PROVIDER_ERROR"), e.getMessage());
            throw new JboException(insertError);
        }
    }
    
    protected void callUpdateProcedure(TransactionEvent transactionEvent)
    {
        try
        {
            // Update identifies the row by provider id first and does not pass the storage
            // hardware id, unlike insert and delete.
            String updateSMISProviderInfo="smf_storage.update_smis_provider(?,?,?)";          
            callStoredProcedure(updateSMISProviderInfo, new Object[]{getProviderId(),getProviderUrl(),getSmisCredGuid()});
          
        }
        catch(JboException e)
        {
            String updError=MessageFormat.format(msgBundle.getString("UPDATE_SMIS_PROVIDER_ERROR"), e.getMessage());
            throw new JboException(updError);
        }
        
    }
    
    protected void callDeleteProcedure(TransactionEvent transactionEvent)
    {
        try
        {
            String deleteSMISProviderInfo="smf_storage.delete_smis_provider(?,?)";
            getStorageHardwareId();
            getProviderId();
            // Both ids are read from the entity's current attribute values at the time the delete
            // is posted.
            callStoredProcedure(deleteSMISProviderInfo, new Object[]{getStorageHardwareId(),getProviderId()});
        }
        catch(JboException e)
        {
            // Same wrapping as insert, with the delete-specific bundle key.
            String delError=MessageFormat.format(msgBundle.getString("DELETE_SMIS_PROVIDER_ERROR"), e.getMessage());
            throw new JboException(delError);
        }
    }
    
    /**This method is called when new entity object is created.
     */
    protected void create(AttributeList attributeList) {
        super.create(attributeList);
    }


    /**This method is called when entity object is being removed.
     */
    public void remove() {
        super.remove();
    }


    /**
     * Each constant pairs typed get and put calls for one attribute, and the ordinal of each
     * constant is its attribute index, so inserting or reordering constants shifts every index
     * constant derived below.
     */
    public static enum AttributesEnum
    {
        ProviderId {
            public Object get(SMISProviderEOImpl obj) { return obj.getProviderId(); }
            public void put(SMISProviderEOImpl obj, Object value) { obj.setProviderId((BigDecimal)value); }
        }
        ,ProviderUrl {
            public Object get(SMISProviderEOImpl obj) { return obj.getProviderUrl(); }
            public void put(SMISProviderEOImpl obj, Object value) { obj.setProviderUrl((String)value); }
        }
        ,StorageHardwareId {
            public Object get(SMISProviderEOImpl obj) { return obj.getStorageHardwareId(); }
            public void put(SMISProviderEOImpl obj, Object value) { obj.setStorageHardwareId((BigDecimal)value); }
        }
        ,SmisCredGuid {
            public Object get(SMISProviderEOImpl obj) { return obj.getSmisCredGuid(); }
            public void put(SMISProviderEOImpl obj, Object value) { obj.setSmisCredGuid((String)value); }
        }
        ,StorageHardware {
            public Object get(SMISProviderEOImpl obj) { return obj.getStorageHardware(); }
            public void put(SMISProviderEOImpl obj, Object value) { obj.setStorageHardware((StorageHardwareEOImpl)value); }
        }
        ;
 
        public abstract Object get(SMISProviderEOImpl object);
        public abstract void put(SMISProviderEOImpl object, Object value);

        /**
         * With firstIndex 0 the index equals the ordinal: ProviderId is 0, ProviderUrl 1,
         * StorageHardwareId 2, SmisCredGuid 3 and StorageHardware 4.
         */
        public int index() { return AttributesEnum.firstIndex() + ordinal(); }
        public static int firstIndex() { return firstIndex; }
        /**
         * One past the last index, here 0 + 5 = 5, used as the exclusive upper bound in the
         * accessor range checks.
         */
        public static int count() { return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length; }
        /**
         * values() builds a new array on each call, so the first result is cached in vals and
         * returned afterwards.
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
     * Computed once at class load from the enum, so these constants stay in step with the constant
     * order in AttributesEnum.
     */
    public static final int PROVIDERID = AttributesEnum.ProviderId.index();
    public static final int PROVIDERURL = AttributesEnum.ProviderUrl.index();
    public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();
    public static final int SMISCREDGUID = AttributesEnum.SmisCredGuid.index();
    public static final int STORAGEHARDWARE = AttributesEnum.StorageHardware.index();
    
    /**
     * Shared by all instances and filled lazily by getDefinitionObject.
     */
    private static EMEntityDefImpl mDefinitionObject;

    /**This method is a hook method used for retrieving the Definition object
     */
    public synchronized static EntityDefImpl getDefinitionObject() {
        // Looked up by its full definition name on the first call and cached; because the method
        // is synchronized, concurrent first calls do not both look it up.
        if (mDefinitionObject == null) {
            mDefinitionObject = (EMEntityDefImpl)EntityDefImpl.findDefObject("oracle.sysman.smf.storage.model.entity.SMISProviderEO");
        }
        return mDefinitionObject;
    }

    /**Gets the attribute value for the attribute ProviderId
     */
    public BigDecimal getProviderId() {
        return (BigDecimal)getAttributeInternal(PROVIDERID);
    }

    /**Sets <code>value</code> as the attribute value for the attribute ProviderId
     */
    public void setProviderId(BigDecimal value) {
        setAttributeInternal(PROVIDERID, value);
    }

    /**Gets the attribute value for the attribute ProviderUrl
     */
    public String getProviderUrl() {
        return (String)getAttributeInternal(PROVIDERURL);
    }

    /**Sets <code>value</code> as the attribute value for the attribute ProviderUrl
     */
    public void setProviderUrl(String value) {
        setAttributeInternal(PROVIDERURL, value);
    }

    /**Gets the attribute value for the attribute StorageHardwareId
     */
    public BigDecimal getStorageHardwareId() {
        return (BigDecimal)getAttributeInternal(STORAGEHARDWAREID);
    }

    /**Sets <code>value</code> as the attribute value for the attribute StorageHardwareId
     */
    public void setStorageHardwareId(BigDecimal value) {
        setAttributeInternal(STORAGEHARDWAREID, value);
    }

    /**Gets the attribute value for the attribute SmisCredGuid
     */
    public String getSmisCredGuid() {
        return (String)getAttributeInternal(SMISCREDGUID);
    }

    /**Sets <code>value</code> as the attribute value for the attribute SmisCredGuid
     */
    public void setSmisCredGuid(String value) {
        setAttributeInternal(SMISCREDGUID, value);
    }

    /**getAttrInvokeAccessor: Used to invoke get attribute accessor using attribute index
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {

		// For an index in 0..4 the enum performs the read. For example, index 2 selects
		// StorageHardwareId and returns getStorageHardwareId(). Any other index falls back to the
		// superclass.
		if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
		{
			return AttributesEnum.staticValues()[index-AttributesEnum.firstIndex()].get(this);
		}
		return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**setAttrInvokeAccessor: Used to invoke set attribute accessor based on attribute index and value class type
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {

		if (index >= AttributesEnum.firstIndex() && index < AttributesEnum.count())
		{
			// The put casts value to the attribute's type, so a value of the wrong class fails
			// with ClassCastException.
			AttributesEnum.staticValues()[index-AttributesEnum.firstIndex()].put(this, value);
            return;
		}
		super.setAttrInvokeAccessor(index, value, attrDef);
    }

    /**Gets the associated <code>Key</code> using an attribute array.
     */
    public static Key createPrimaryKey(BigDecimal providerId) {
        // The key holds only the provider id, the single primary-key value.
        return new Key(new Object[]{providerId });
    }

    /**Gets the association accessor attribute StorageHardware
     */
    public StorageHardwareEOImpl getStorageHardware() {
        // Returns the associated storage hardware entity itself, held at attribute index 4.
        return (StorageHardwareEOImpl)getAttributeInternal(STORAGEHARDWARE);
    }

    /**Sets <code>value</code> as the association accessor attribute StorageHardware
     */
    public void setStorageHardware(StorageHardwareEOImpl value) {
        setAttributeInternal(STORAGEHARDWARE, value);
    }

}
