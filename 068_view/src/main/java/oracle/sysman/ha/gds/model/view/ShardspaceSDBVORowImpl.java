/*
 * Holds one row of a view object with ten attributes that have getters but no typed setters, and
 * lets the framework reach them by numeric index. Each getter reads its slot through
 * getAttributeInternal with a constant taken from AttributesEnum, where an attribute's position in
 * the enum fixes its index. When the framework reads or writes by index, getAttrInvokeAccessor and
 * setAttrInvokeAccessor pick the enum constant at that position and call its get or put. Indices
 * outside the enum go to the superclass. Writes store the value directly through
 * setAttributeInternal.
 */
package oracle.sysman.ha.gds.model.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

public class ShardspaceSDBVORowImpl extends EMViewRowImpl
{
/**
 * With firstIndex at 0, each constant equals its enum ordinal: SHARDSPACEID is 0, the next is 1,
 * and so on up to STATUS at 9; reordering the enum changes which slot every getter reads.
 */
public static final int SHARDSPACEID = AttributesEnum.ShardspaceId.index();
	

public static final int SHARDSPACETARGETNAME = AttributesEnum.ShardspaceTargetName.index();
	

public static final int SHARDSPACENAME = AttributesEnum.ShardspaceName.index();
	

public static final int CHUNKS = AttributesEnum.Chunks.index();
	

public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
	

public static final int ORIGCHUNKS = AttributesEnum.OrigChunks.index();
	

public static final int CHUNKSCREATED = AttributesEnum.ChunksCreated.index();
	

public static final int DATABASEPOOL = AttributesEnum.DatabasePool.index();
	

public static final int PROTECTIONMODE = AttributesEnum.ProtectionMode.index();
	

public static final int STATUS = AttributesEnum.Status.index();
	


	/**
	 * Each constant's get calls the matching typed getter, and its put writes the raw value into
	 * the constant's own slot, so reads and writes for one attribute always share the same index.
	 */
	public enum AttributesEnum {  
    ShardspaceId   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getShardspaceId();}        
       // The index() called here is this constant's own, so ShardspaceId writes slot 0; no type
       // check happens before storing.
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    },    
    ShardspaceTargetName   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getShardspaceTargetName();}        
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    },    
    ShardspaceName   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getShardspaceName();}        
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    },    
    Chunks   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getChunks();}        
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    },    
    TargetGuid   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getTargetGuid();}        
       // The value is stored unconverted, yet getTargetGuid casts to Raw, so a value of any other
       // type is accepted here and only fails with ClassCastException on the next read.
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    },    
    OrigChunks   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getOrigChunks();}        
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    },    
    ChunksCreated   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getChunksCreated();}        
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    },    
    DatabasePool   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getDatabasePool();}        
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    },    
    ProtectionMode   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getProtectionMode();}        
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    },    
    Status   ()    
    {        
   	   public Object get(ShardspaceSDBVORowImpl obj)   {return obj.getStatus();}        
       // Status is the last constant, so its index is 9 and count() returns 10.
       public void put(ShardspaceSDBVORowImpl obj, Object value){obj.setAttributeInternal(index(), value);}    
    };
    public abstract Object get(ShardspaceSDBVORowImpl object);    
    public abstract void put(ShardspaceSDBVORowImpl object, Object value);
    
    /**
     * Index is firstIndex() plus the ordinal; for example Chunks, ordinal 3, gets index 3.
     */
    public int index() {        return AttributesEnum.firstIndex() + ordinal();    }    
    /**
     * Returns the literal 0, not the field below, so index() and count() do not follow a change to
     * that field alone.
     */
    public static final int firstIndex() {
   	 return 0;
    }
    
    /**
     * One past the last index, used as the exclusive upper bound: 0 + 10 = 10.
     */
    public static int count() {
       return (AttributesEnum.firstIndex() + (AttributesEnum.staticValues().length));
    }        
    /**
     * Caches values() because each call to it returns a new array; filled on first use by
     * staticValues.
     */
    private static AttributesEnum[] vals = null;    
    private static final int firstIndex = 0;
    
    public static final AttributesEnum[] staticValues() {
       if (vals == null) {            
    	   vals = AttributesEnum.values();
    	   }            
       return vals;    
       }}

    /**This is the default constructor (do not remove)
     */
    public ShardspaceSDBVORowImpl()
    {
    }


    /**Gets the attribute value for the calculated attribute ShardspaceId
     * @return the ShardspaceId
     */
	public oracle.jbo.domain.Number getShardspaceId() {
		// A null slot returns null; a stored value of another type throws ClassCastException.
		return ((oracle.jbo.domain.Number) (getAttributeInternal(SHARDSPACEID)));
	}


    /**Gets the attribute value for the calculated attribute ShardspaceTargetName
     * @return the ShardspaceTargetName
     */
	public String getShardspaceTargetName() {
		return ((String) (getAttributeInternal(SHARDSPACETARGETNAME)));
	}


    /**Gets the attribute value for the calculated attribute ShardspaceName
     * @return the ShardspaceName
     */
	public String getShardspaceName() {
		return ((String) (getAttributeInternal(SHARDSPACENAME)));
	}


    /**Gets the attribute value for the calculated attribute Chunks
     * @return the Chunks
     */
	public oracle.jbo.domain.Number getChunks() {
		return ((oracle.jbo.domain.Number) (getAttributeInternal(CHUNKS)));
	}


    /**Gets the attribute value for the EO Raw attribute TargetGuid
     * @return the TargetGuid
     */
	public Raw getTargetGuid() {
		return ((Raw) (getAttributeInternal(TARGETGUID)));
	}


    /**Gets the attribute value for the EO attribute OrigChunks
     *@return the OrigChunks
     */
	public oracle.jbo.domain.Number getOrigChunks() {
		return ((oracle.jbo.domain.Number) (getAttributeInternal(ORIGCHUNKS)));
	}


    /**Gets the attribute value for the EO attribute ChunksCreated
     *@return the ChunksCreated
     */
	public oracle.jbo.domain.Number getChunksCreated() {
		return ((oracle.jbo.domain.Number) (getAttributeInternal(CHUNKSCREATED)));
	}


    /**Gets the attribute value for the EO attribute DatabasePool
     *@return the DatabasePool
     */
	public String getDatabasePool() {
		return ((String) (getAttributeInternal(DATABASEPOOL)));
	}


    /**Gets the attribute value for the EO attribute ProtectionMode
     *@return the ProtectionMode
     */
	public oracle.jbo.domain.Number getProtectionMode() {
		return ((oracle.jbo.domain.Number) (getAttributeInternal(PROTECTIONMODE)));
	}

    /**
     * Reads slot 9 with the same cast rules as the other getters.
     */
    public oracle.jbo.domain.Number getStatus() {
          return ((oracle.jbo.domain.Number)(getAttributeInternal(STATUS)));
      }

    /**getAttrInvokeAccessor: generated method. Do not modify.
     */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception    {
    	// Only indices 0 through 9 reach the enum; for example index 4 selects staticValues()[4],
    	// TargetGuid, which calls getTargetGuid.
    	if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
    		return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    		}
        // Any index outside the enum's range is handled by the superclass unchanged.
        return super.getAttrInvokeAccessor(index, attrDef);
        }

    /**setAttrInvokeAccessor: generated method. Do not modify.
     */    
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception    {    	
    	// The same range check as the read path; index 2 selects ShardspaceName, whose put calls
    	// setAttributeInternal(2, value).
    	if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {        	
    		AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
    		// Returning here keeps the superclass from handling the same write a second time.
    		return; 
    		}        
    	// Indices outside 0 through 9 are passed on to the superclass.
    	super.setAttrInvokeAccessor(index, value, attrDef);    
    	}
}
