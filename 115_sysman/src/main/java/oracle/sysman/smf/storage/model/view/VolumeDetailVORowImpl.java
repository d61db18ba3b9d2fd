/*
 * Backs one row of a storage volume detail view in the ADF Business Components framework, holding
 * nineteen attributes addressed by index. The nested AttributesEnum fixes each attribute's index
 * from its declaration order, and the static constants cache those indexes. The two
 * accessor-dispatch methods at the end route framework reads and writes by index to the matching
 * typed getter or setter. Most getters return the stored value unchanged. The space getters turn
 * stored numeric strings into locale-formatted text, and the usage graph getter builds stacked
 * chart data from the used and available values.
 */
package oracle.sysman.smf.storage.model.view;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.graph.StackedCigar;

public class VolumeDetailVORowImpl extends EMViewRowImpl
{
   /**
    * Each constant pairs an attribute with its typed getter and setter. Its position in this list
    * is its attribute index, so adding, removing or reordering constants shifts every index
    * constant below.
    */
   public enum AttributesEnum
   {

      StorageHardwareName
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getStorageHardwareName();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setStorageHardwareName( (String) value);
         }
      },
      StorageHardwareGuid
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getStorageHardwareGuid();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setStorageHardwareGuid( (String) value);
         }
      },
      VendorName
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getVendorName();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setVendorName( (String) value);
         }
      },
      TargetId
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getTargetId();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setTargetId( (BigDecimal) value);
         }
      },
      StorageProjectName
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getStorageProjectName();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setStorageProjectName( (String) value);
         }
      },
      StorageVolumeName
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getStorageVolumeName();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setStorageVolumeName( (String) value);
         }
      },
      Content
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getContent();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setContent( (String) value);
         }
      },
      AllocatedSpace
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getAllocatedSpace();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setAllocatedSpace( (String) value);
         }
      },
      UsedSpace
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getUsedSpace();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setUsedSpace( (String) value);
         }
      },
      AvailableSpace
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getAvailableSpace();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setAvailableSpace( (String) value);
         }
      },
      VirtualSpace
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getVirtualSpace();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setVirtualSpace( (String) value);
         }
      },
      NfsExports
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getNfsExports();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setNfsExports( (String) value);
         }
      },
      StorageVolumeId
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getStorageVolumeId();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setStorageVolumeId( (BigDecimal) value);
         }
      },
      TargetGuid
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getTargetGuid();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setTargetGuid( (String) value);
         }
      },
      TargetName
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getTargetName();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setTargetName( (String) value);
         }
      },
      TargetType
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getTargetType();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setTargetType( (String) value);
         }
      },
      VolumeType
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getVolumeType();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setVolumeType( (String) value);
         }
      },
      Model
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getModel();
         }

         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setModel( (String) value);
         }
      },
      UsageGraph
      {  public Object get(VolumeDetailVORowImpl obj)
         {  return obj.getUsageGraph();
         }

         // The stored value is passed through untyped because getUsageGraph returns chart data as
         // a plain Object.
         public void put(VolumeDetailVORowImpl obj, Object value)
         {  obj.setUsageGraph(value);
         }
      }
      ;

      /**
       * Called by getAttrInvokeAccessor, so a framework read of an attribute runs the same
       * formatting as the public getter.
       */
      public abstract Object get(VolumeDetailVORowImpl object);

      /**
       * Called by setAttrInvokeAccessor; each implementation casts the value to the setter's type,
       * so a value of the wrong type throws ClassCastException.
       */
      public abstract void put(VolumeDetailVORowImpl object, Object value);

      /**
       * Adds the ordinal to the shared starting slot; with firstIndex 0, StorageHardwareName is 0
       * and UsageGraph is 18.
       */
      public int index()
      {  return firstIndex() + ordinal();
      }

      public static int firstIndex()
      {  return firstIndex;
      }

      /**
       * Exclusive upper bound of the indexes this enum handles, 0 + 19 = 19 here; the dispatch
       * methods test index < count().
       */
      public static int count()
      {  return firstIndex() + staticValues().length;
      }

      /**
       * Caches the constants array on first use, because values() returns a new copy on each call
       * and this runs on every indexed attribute access.
       */
      public static AttributesEnum[] staticValues()
      {  if (vals == null)
         {  vals = AttributesEnum.values();
         }
         return vals;
      }
      private static AttributesEnum[] vals = null;
      /**
       * Slot of the first attribute; all indexes are this plus the ordinal.
       */
      private static int firstIndex = 0;
   }

/**
 * Field initializers run for every new row, so an execution context with a locale must exist
 * whenever a row is constructed; this bundle supplies the chart label texts.
 */
private ResourceBundle msgBundle = 
     ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg", EMExecutionContext.getExecutionContext().getLocale());

/**
 * Supplies the short not-applicable text shown for zero allocated space.
 */
private ResourceBundle sdkMsgBundle = 
     ResourceBundle.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
/**
 * This is the default constructor (do not remove).
 */
public VolumeDetailVORowImpl()
{
}

/**
 * Resolved once at class load from the enum, so these constants and the dispatch by ordinal always
 * agree.
 */
public static final int STORAGEHARDWARENAME = AttributesEnum.StorageHardwareName.index();
public static final int STORAGEHARDWAREGUID = AttributesEnum.StorageHardwareGuid.index();
public static final int VENDORNAME = AttributesEnum.VendorName.index();
public static final int TARGETID = AttributesEnum.TargetId.index();
public static final int STORAGEPROJECTNAME = AttributesEnum.StorageProjectName.index();
public static final int STORAGEVOLUMENAME = AttributesEnum.StorageVolumeName.index();
public static final int CONTENT = AttributesEnum.Content.index();
public static final int ALLOCATEDSPACE = AttributesEnum.AllocatedSpace.index();
public static final int USEDSPACE = AttributesEnum.UsedSpace.index();
public static final int AVAILABLESPACE = AttributesEnum.AvailableSpace.index();
public static final int VIRTUALSPACE = AttributesEnum.VirtualSpace.index();
public static final int NFSEXPORTS = AttributesEnum.NfsExports.index();
public static final int STORAGEVOLUMEID = AttributesEnum.StorageVolumeId.index();
public static final int TARGETGUID = AttributesEnum.TargetGuid.index();
public static final int TARGETNAME = AttributesEnum.TargetName.index();
public static final int TARGETTYPE = AttributesEnum.TargetType.index();
public static final int VOLUMETYPE = AttributesEnum.VolumeType.index();
public static final int MODEL = AttributesEnum.Model.index();
public static final int USAGEGRAPH = AttributesEnum.UsageGraph.index();

/**
 * Gets typed attribute value.
 */
public String getStorageHardwareName()
{
    return (String) getAttributeInternal(STORAGEHARDWARENAME);
}

/**
 * Sets typed attribute value.
 */
public void setStorageHardwareName(String value)
{
    setAttributeInternal(STORAGEHARDWARENAME, value);
}

/**
 * Gets typed attribute value.
 */
public String getStorageHardwareGuid()
{
    return (String) getAttributeInternal(STORAGEHARDWAREGUID);
}

/**
 * Sets typed attribute value.
 */
public void setStorageHardwareGuid(String value)
{
    setAttributeInternal(STORAGEHARDWAREGUID, value);
}

/**
 * Gets typed attribute value.
 */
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


/**
 * Gets typed attribute value.
 */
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

/**
 * Gets typed attribute value.
 */
public String getStorageProjectName()
{
    return (String) getAttributeInternal(STORAGEPROJECTNAME);
}

/**
 * Sets typed attribute value.
 */
public void setStorageProjectName(String value)
{
    setAttributeInternal(STORAGEPROJECTNAME, value);
}

/**
 * Gets typed attribute value.
 */
public String getStorageVolumeName()
{
    return (String) getAttributeInternal(STORAGEVOLUMENAME);
}

/**
 * Sets typed attribute value.
 */
public void setStorageVolumeName(String value)
{
    setAttributeInternal(STORAGEVOLUMENAME, value);
}

/**
 * Gets typed attribute value.
 */
public String getContent()
{
    return (String) getAttributeInternal(CONTENT);
}

/**
 * Sets typed attribute value.
 */
public void setContent(String value)
{
    setAttributeInternal(CONTENT, value);
}

/**
 * Gets typed attribute value.
 */
public String getAllocatedSpace()
{
	// The stored value must be a numeric string, since parseDouble throws on null or on text that
	// is not a number.
	String allocatedSpace = (String) getAttributeInternal(ALLOCATEDSPACE);
	// Any value equal to zero, such as "0" or "0.00", is shown as not applicable instead of a
	// number.
	if (Double.parseDouble(allocatedSpace) == 0)
	{
		return sdkMsgBundle.getString("NOT_APPLICABLE_SHORT");
	}
	  // Non-zero values are formatted for the client locale through NLSUtil, passing 2 and 2 as
	  // the digit arguments.
	  return NLSUtil.formatNumber(   NLSUtil.getClientLocale(),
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
 * Gets typed attribute value.
 */
public String getUsedSpace()
{
    // Unlike allocated space, a zero used value is still formatted as a number rather than
    // replaced.
    String usedSpace = (String) getAttributeInternal(USEDSPACE);
    return NLSUtil.formatNumber(   NLSUtil.getClientLocale(),
                                   usedSpace, 2, 2);
  
   
}

/**
 * Sets typed attribute value.
 */
public void setUsedSpace(String value)
{
    setAttributeInternal(USEDSPACE, value);
}

/**
 * Gets typed attribute value.
 */
public String getAvailableSpace()
{
    // Kept raw here and formatted only on the number branch.
    String availableSpace = (String) getAttributeInternal(AVAILABLESPACE);
    
    // Calls getAllocatedSpace first, so the allocated attribute must also hold a parsable number
    // for this getter to succeed.
    if (getAllocatedSpace() == sdkMsgBundle.getString("NOT_APPLICABLE_SHORT"))
	{
		return sdkMsgBundle.getString("NOT_APPLICABLE_SHORT");
	}
    else
    	return NLSUtil.formatNumber(   NLSUtil.getClientLocale(),
                                       availableSpace, 2, 2);
}

/**
 * Sets typed attribute value.
 */
public void setAvailableSpace(String value)
{
    setAttributeInternal(AVAILABLESPACE, value);
}

/**
 * Gets typed attribute value.
 */
public String getVirtualSpace()
{
    // Formatted the same way as used space, with no zero check.
    String virtualSpace = (String) getAttributeInternal(VIRTUALSPACE);
    return NLSUtil.formatNumber(   NLSUtil.getClientLocale(),
                                   virtualSpace, 2, 2);
}

/**
 * Sets typed attribute value.
 */
public void setVirtualSpace(String value)
{
    setAttributeInternal(VIRTUALSPACE, value);
}

/**
 * Gets typed attribute value.
 */
public String getNfsExports()
{
    return (String) getAttributeInternal(NFSEXPORTS);
}

/**
 * Sets typed attribute value.
 */
public void setNfsExports(String value)
{
    setAttributeInternal(NFSEXPORTS, value);
}

/**
 * Gets typed attribute value.
 */
public BigDecimal getStorageVolumeId()
{
    return (BigDecimal) getAttributeInternal(STORAGEVOLUMEID);
}

/**
 * Sets typed attribute value.
 */
public void setStorageVolumeId(BigDecimal value)
{
    setAttributeInternal(STORAGEVOLUMEID, value);
}

/**
 * Gets typed attribute value.
 */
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

/**
 * Gets typed attribute value.
 */
public String getTargetName()
{
    return (String) getAttributeInternal(TARGETNAME);
}

/**
 * Sets typed attribute value.
 */
public void setTargetName(String value)
{
    setAttributeInternal(TARGETNAME, value);
}

/**
 * Gets typed attribute value.
 */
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

/**
 * Gets typed attribute value.
 */
public String getVolumeType()
{
    return (String) getAttributeInternal(VOLUMETYPE);
}

/**
 * Sets typed attribute value.
 */
public void setVolumeType(String value)
{
    setAttributeInternal(VOLUMETYPE, value);
}

/**
 * Gets typed attribute value.
 */
public String getModel()
{
    return (String) getAttributeInternal(MODEL);
}

/**
 * Sets typed attribute value.
 */
public void setModel(String value)
{
    setAttributeInternal(MODEL, value);
}

/**
 * Builds the used/available space chart data.
 */
public Object getUsageGraph()
{
	   // Reads the raw stored strings, not the formatted getters, because the getters return
	   // localized or not-applicable text that the Double constructor may not parse.
	   Double used = new Double((String)getAttributeInternal(USEDSPACE));
	   Double avail = new Double((String)getAttributeInternal(AVAILABLESPACE));
	   
	   // The chart shows used and available as shares of their sum; the allocated and virtual
	   // values play no part here.
	   Double total = used+avail;
	   Double usedPct = new Double(0);
	   Double availPct = new Double(0);
	   
	   // Guards against dividing by zero: when both values are 0, both percentages stay 0. For
	   // example, used 30 and available 10 give a total of 40, so 75 and 25.
	   if (total > 0)
	   {
		   usedPct = (used / total)*100;
		   availPct = (avail / total)*100;
	   }
	   
	// Each label joins a localized caption with the percentage formatted for the client locale.
	String usedLabel = msgBundle.getString("USED_SPACE_PCT")+ ": " + 
		NLSUtil.formatNumber(NLSUtil.getClientLocale(),usedPct.doubleValue(), 2, 2); 
	
	String availLabel = msgBundle.getString("AVAILABLE_SPACE_PCT")+ ": " + 
		NLSUtil.formatNumber(NLSUtil.getClientLocale(),availPct.doubleValue(), 2, 2); 
	
	
	
	// Sizing and border settings for the compact bar are fixed here and do not depend on the data.
	StackedCigar cs = new StackedCigar();
	cs.setWidthInPixel(80);
	cs.setWidthNotInPixel(100);
	cs.setHeight(10);
	cs.setUseBorder(true);
	
	// Used space is added first with the navy image, then available space with the neutral
	// bordered image, so the two segments appear in that order.
	cs.addElement(
	        new  StackedCigar.CigarElement(StackedCigar.IMAGE_NAVY,usedLabel,usedPct));
	cs.addElement(
	        new  StackedCigar.CigarElement(StackedCigar.IMAGE_NEUTRAL_BORDER,availLabel,availPct));
	   
    // Returns only the built chart data, so callers receive an Object and not the StackedCigar
    // itself.
    return cs.getChartData();
}

/**
 * Sets typed attribute value.
 */
public void setUsageGraph(Object value)
{
    // getUsageGraph recomputes from the space attributes and does not read back the value stored
    // here.
    setAttributeInternal(USAGEGRAPH, value);
}


/**
 * getAttrInvokeAcessor: generated method. Do not modify.
 */
protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
{
    // Indexes inside the enum's range go to the matching constant; for example, index 8 selects
    // UsedSpace and returns the formatted getUsedSpace result. Anything outside the range falls
    // through to the superclass.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {  return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    }
    return super.getAttrInvokeAccessor(index, attrDef);
}

/**
 * setAttrInvokeAcessor: generated method. Do not modify.
 */
protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
{
    // Same range test as the read path, so the typed setters run for every attribute this row
    // declares.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count()))
    {
        AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
        // Returns early so the superclass does not store the value a second time.
        return;
    }
    super.setAttrInvokeAccessor(index, value, attrDef);
}
}
