/*
 * Backs one row of a view of targets with storage hardware and allocated-space details, holding
 * ten attributes addressed by index in the ADF Business Components framework. AttributesEnum gives
 * each attribute its index by declaration order, and the two accessor-dispatch methods at the end
 * send framework reads and writes by index to the typed getters and setters. Several getters turn
 * stored values into display text. A missing display name becomes an unknown-target label, and a
 * target type description given as a bundle-and-key reference is resolved to localized text. Zero
 * allocated space becomes a not-applicable label, and the SnapshotGroup attribute holds a row
 * iterator with no typed setter.
 */
package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

public class VolumeTargetVORowImpl extends EMViewRowImpl
{
   /**
    * Constant order fixes each attribute's index, from StorageHardwareId at 0 to SnapshotGroup at
    * 9, so reordering shifts every index constant.
    */
   public enum AttributesEnum
   {
      StorageHardwareId
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getStorageHardwareId();
         }

         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setStorageHardwareId( (BigDecimal) value);
         }
      },
      VendorName
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getVendorName();
         }

         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setVendorName( (String) value);
         }
      },
      TargetId
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getTargetId();
         }

         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setTargetId( (BigDecimal) value);
         }
      },
      DisplayName
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getDisplayName();
         }

         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setDisplayName( (String) value);
         }
      },
      Description
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getDescription();
         }

         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setDescription( (String) value);
         }
      },
      TargetType
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getTargetType();
         }

         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setTargetType( (String) value);
         }
      },
      TargetTypeDescription
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getTargetTypeDescription();
         }

         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setTargetTypeDescription( (String) value);
         }
      },
      TargetGuid
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getTargetGuid();
         }

         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setTargetGuid( (String) value);
         }
      },
      AllocatedSpace
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getAllocatedSpace();
         }

         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setAllocatedSpace( (String) value);
         }
      },
      SnapshotGroup
      {  public Object get(VolumeTargetVORowImpl obj)
         {  return obj.getSnapshotGroup();
         }

         // With no typed setter for this attribute, the value is stored directly under this
         // constant's own index.
         public void put(VolumeTargetVORowImpl obj, Object value)
         {  obj.setAttributeInternal(index(), value);
         }
      }
      ;

      public abstract Object get(VolumeTargetVORowImpl object);

      public abstract void put(VolumeTargetVORowImpl object, Object value);

      public int index()
      {  return firstIndex() + ordinal();
      }

      public static int firstIndex()
      {  return firstIndex;
      }

      /**
       * Exclusive upper bound for the dispatch methods, 0 + 10 = 10 here.
       */
      public static int count()
      {  return firstIndex() + staticValues().length;
      }

      /**
       * Caches values() once so each indexed access avoids copying the array.
       */
      public static AttributesEnum[] staticValues()
      {  if (vals == null)
         {  vals = AttributesEnum.values();
         }
         return vals;
      }
      private static AttributesEnum[] vals = null;
      private static int firstIndex = 0;
   }
/**
 * Initialized per row from the current execution context's locale; supplies the unknown-target and
 * test-master texts.
 */
private ResourceBundle msgBundle = 
     ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg", EMExecutionContext.getExecutionContext().getLocale());

/**
 * Supplies the short not-applicable text for zero allocated space.
 */
private ResourceBundle sdkMsgBundle = 
     ResourceBundle.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
/**
 * This is the default constructor (do not remove).
 */
public VolumeTargetVORowImpl()
{
}

/**
 * Computed from the enum at class load, so they always match the dispatch by ordinal.
 */
public static final int STORAGEHARDWAREID = AttributesEnum.StorageHardwareId.index();
public static final int VENDORNAME = AttributesEnum.VendorName.index();
public static final int TARGETID = AttributesEnum.TargetId.index();
public static final int DISPLAYNAME = AttributesEnum.DisplayName.index();
public static final int DESCRIPTION = AttributesEnum.Description.index();
public static final int TARGETTYPE = AttributesEnum.TargetType.index();
public static final int TARGETTYPEDESCRIPTION = AttributesEnum.TargetTypeDescription.index();
public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
public static final int ALLOCATEDSPACE = AttributesEnum.AllocatedSpace.index();
public static final int SNAPSHOTGROUP = AttributesEnum.SnapshotGroup.index();



public BigDecimal getStorageHardwareId()
{
    return (BigDecimal) getAttributeInternal(STORAGEHARDWAREID);
}

/**
 * Sets typed attribute value.
 */
public void setStorageHardwareId(BigDecimal value)
{
    setAttributeInternal(STORAGEHARDWAREID, value);
}

public String getVendorName()
{
    return (String) getAttributeInternal(VENDORNAME);
}

/**
 * Sets typed attribute value.
 */
public void setVendorName(String value)
{
    setAttributeInternal(VENDORNAME, value);
}

public BigDecimal getTargetId()
{
    return (BigDecimal) getAttributeInternal(TARGETID);
}

/**
 * Sets typed attribute value.
 */
public void setTargetId(BigDecimal value)
{
    setAttributeInternal(TARGETID, value);
}

public String getDisplayName()
{
	String displayName = (String) getAttributeInternal(DISPLAYNAME);
	
	// A null display name is replaced by a localized placeholder, so this getter never returns
	// null.
	if (displayName == null)
	{
		displayName = msgBundle.getString("TARGET_UNKNOWN");
	}
	
    return displayName;
}

/**
 * Sets typed attribute value.
 */
public void setDisplayName(String value)
{
    setAttributeInternal(DISPLAYNAME, value);
}

public String getDescription()
{
    return (String) getAttributeInternal(DESCRIPTION);
}

/**
 * Sets typed attribute value.
 */
public void setDescription(String value)
{
    setAttributeInternal(DESCRIPTION, value);
}

public String getTargetType()
{
    return (String) getAttributeInternal(TARGETTYPE);
}

/**
 * Sets typed attribute value.
 */
public void setTargetType(String value)
{
    setAttributeInternal(TARGETTYPE, value);
}

public String getTargetTypeDescription()
{
    String targetTypeDesc = (String) getAttributeInternal(TARGETTYPEDESCRIPTION);

    // ".Msg:" is handled here because splitting it on ':' leaves only one element, and reading
    // nlsCode[1] below would throw.
    if (targetTypeDesc==null || targetTypeDesc.equals(".Msg:"))
    { 
    	return null;
    }
    else if (targetTypeDesc.equals("environment"))
    {
    	return msgBundle.getString("TEST_MASTER");
    }
    else
    {   // value has the form bundleName:messageKey
    	// Needs a colon with text after it. For example, "pkg.Bundle:KEY" gives bundle name
    	// "pkg.Bundle" and key "KEY", while a value without that text leaves a single element, and
    	// reading nlsCode[1] throws.
    	String[] nlsCode = targetTypeDesc.split(":");
    	// The bundle named in the stored value is loaded for the execution context's locale; a
    	// missing bundle makes getBundle throw MissingResourceException.
    	ResourceBundle resourceBundle = 
    		ResourceBundle.getBundle(nlsCode[0], EMExecutionContext.getExecutionContext().getLocale());
    	return NLSUtil.getNLSedString(nlsCode[1],resourceBundle);
    }
   
}

/**
 * Sets typed attribute value.
 */
public void setTargetTypeDescription(String value)
{
    setAttributeInternal(TARGETTYPEDESCRIPTION, value);
}

public String getTargetGuid()
{
    return (String) getAttributeInternal(TARGETGUID);
}

/**
 * Sets typed attribute value.
 */
public void setTargetGuid(String value)
{
    setAttributeInternal(TARGETGUID, value);
}

public String getAllocatedSpace()
{
	String allocatedSpace = (String) getAttributeInternal(ALLOCATEDSPACE);
	// The stored value must be a numeric string, since parseDouble throws on null or non-numeric
	// text; any zero value is shown as not applicable.
	if (Double.parseDouble(allocatedSpace) == 0)
	{
		return sdkMsgBundle.getString("NOT_APPLICABLE_SHORT");
	}
	  // Qualified in full because the imported NLSUtil is a different class, from this module's rb
	  // package.
	  return oracle.sysman.emSDK.util.jdk.NLSUtil.formatNumber(   oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(),
	                                 allocatedSpace, 2, 2);
}

/**
 * Sets typed attribute value.
 */
public void setAllocatedSpace(String value)
{
    setAttributeInternal(ALLOCATEDSPACE, value);
}

/**
 * Read by index only; writes go through the enum's put, which stores the value directly.
 */
public RowIterator getSnapshotGroup()
{
    return (RowIterator) getAttributeInternal(SNAPSHOTGROUP);
}



/**
 * getAttrInvokeAcessor: generated method. Do not modify.
 */
protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
{
    // Indexes 0 to 9 select the matching constant; for example, 6 runs getTargetTypeDescription
    // and returns its resolved text. Other indexes go to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
        return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
}

/**
 * setAttrInvokeAcessor: generated method. Do not modify.
 */
protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
{
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
        AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
        // Returns early so the value is not also passed to the superclass.
        return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
}
}
