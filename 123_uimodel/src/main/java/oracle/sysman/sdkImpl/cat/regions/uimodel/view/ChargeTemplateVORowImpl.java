/*
 * Represents one row of a charge-template view, with 26 attributes held in framework slots and
 * reached through typed getters and setters. The nested enum ties each attribute to a slot index
 * equal to its declaration position, and the index constants are read from it when the class
 * loads. Generic access by index comes in through the two invoke-accessor overrides, which pick
 * the enum constant for that index and call its typed method. Three labels are not read from their
 * slots but computed on each read from other attributes through CbaUiModelUtil. The row draws on
 * three entity usages, at positions 0 to 2.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

public class ChargeTemplateVORowImpl extends EMViewRowImpl
{
  /**
   * Each constant binds one attribute to its typed getter and setter, and its ordinal is its slot
   * index, so order matters: TemplateId is 0, TargetType 4, TemplateNlsName 14, ChargeTemplateItem
   * 25. Inserting or moving a constant shifts every index after it, and with it every constant
   * computed from index().
   */
  public static enum AttributesEnum {
		TemplateId {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getTemplateId();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				// Each put casts the untyped value to the setter's parameter type, so a value of
				// the wrong class fails here with a ClassCastException before reaching the slot.
				obj.setTemplateId((BigDecimal)value);
			}
		}
		,TemplateName {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getTemplateName();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setTemplateName((String)value);
			}
		}
		,Description {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getDescription();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setDescription((String)value);
			}
		}
		,DescriptionNlsid {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getDescriptionNlsid();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setDescriptionNlsid((String)value);
			}
		}
		,TargetType {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getTargetType();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setTargetType((String)value);
			}
		}
		,IsShared {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getIsShared();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				// The cast is to the framework's Number domain type imported above, not
				// java.lang.Number, so a BigDecimal passed here fails the cast.
				obj.setIsShared((Number)value);
			}
		}
		,SharedType {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getSharedType();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setSharedType((String)value);
			}
		}
		,IsSharedVal {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getIsSharedVal();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setIsSharedVal((String)value);
			}
		}
		,DisplayNameNlsid {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getDisplayNameNlsid();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setDisplayNameNlsid((String)value);
			}
		}
		,UsageModeId {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getUsageModeId();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setUsageModeId((BigDecimal)value);
			}
		}
		,UptimeItemId {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getUptimeItemId();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setUptimeItemId((BigDecimal)value);
			}
		}
		,IsMaster {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getIsMaster();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				// IsMaster is held as an Integer, unlike the id attributes, which are BigDecimal.
				obj.setIsMaster((Integer)value);
			}
		}
		,Author {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getAuthor();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setAuthor((String)value);
			}
		}
		,DisplayName {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getDisplayName();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setDisplayName((String)value);
			}
		}
		,TemplateNlsName {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getTemplateNlsName();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setTemplateNlsName((String)value);
			}
		}
		,UsageModeDisplayName {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getUsageModeDisplayName();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setUsageModeDisplayName((String)value);
			}
		}
		,EntityType {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getEntityType();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setEntityType((String)value);
			}
		}
		,UsageModeName {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getUsageModeName();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setUsageModeName((String)value);
			}
		}
		,UsageModeDisplayNameNlsid {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getUsageModeDisplayNameNlsid();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setUsageModeDisplayNameNlsid((String)value);
			}
		}
		,DefaultUsageModeId {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getDefaultUsageModeId();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setDefaultUsageModeId((BigDecimal)value);
			}
		}
		,EntityType1 {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getEntityType1();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setEntityType1((String)value);
			}
		}
		,TypeDisplayNameNlsid {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getTypeDisplayNameNlsid();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setTypeDisplayNameNlsid((String)value);
			}
		}
		,TypeDisplayName {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getTypeDisplayName();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setTypeDisplayName((String)value);
			}
		}
		,EntityTypeNlsName {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getEntityTypeNlsName();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setEntityTypeNlsName((String)value);
			}
		}
		,UsageModeDisplayNlsName {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getUsageModeDisplayNlsName();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				obj.setUsageModeDisplayNlsName((String)value);
			}
		}
		,ChargeTemplateItem {
			public Object get(ChargeTemplateVORowImpl obj) {
				return obj.getChargeTemplateItem();
			}
			public void put(ChargeTemplateVORowImpl obj, Object value) {
				// No typed setter exists for this iterator attribute, so the value is written
				// straight into slot 25 by its own index.
				obj.setAttributeInternal(index(), value);
			}
		};
		public abstract Object get(ChargeTemplateVORowImpl object);
		public abstract void put(ChargeTemplateVORowImpl object, Object value);
		/**
		 * With firstIndex at 0 the index equals the ordinal; UsageModeId, ordinal 9, gives 9.
		 */
		public int index() {
			return AttributesEnum.firstIndex() + ordinal();
		}
		public static int firstIndex() {
			return firstIndex;
		}
		/**
		 * Returns one past the last index, 0 + 26 = 26, which the two dispatch methods use as an
		 * exclusive upper bound.
		 */
		public static int count() {
			return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
		}
		      /**
		       * Caches the array from values(), which yields a fresh copy on every call, so index
		       * lookups reuse one array.
		       */
		      public static AttributesEnum[] staticValues() {
		if (vals == null) {
			vals = AttributesEnum.values();
		}
		return vals;
	}
	private static AttributesEnum[] vals = null;;
	/**
	 * Offset added to each ordinal; every index computation and range check in this class starts
	 * from it.
	 */
	private static int firstIndex = 0;
}
;

  //Source Entity's Get Methods
  public EMEntityImpl getChargeTemplateEO() {
    // Returns the entity usage at position 0, cast to EMEntityImpl; the next two getters return
    // positions 1 and 2 the same way.
    return (EMEntityImpl) getEntity(0);
  }
  public EMEntityImpl getUsageMode() {
    return (EMEntityImpl) getEntity(1);
  }
  public EMEntityImpl getEntityTypeEO() {
    return (EMEntityImpl) getEntity(2);
  }
  /**
   * Slot indexes, fixed when the class initializes by asking each enum constant for its index; the
   * getters and setters below pass these to the framework.
   */
  public static final int TEMPLATEID = AttributesEnum.TemplateId.index();
  public static final int TEMPLATENAME = AttributesEnum.TemplateName.index();
  public static final int DESCRIPTION = AttributesEnum.Description.index();
  public static final int DESCRIPTIONNLSID = AttributesEnum.DescriptionNlsid.index();
  public static final int TARGETTYPE = AttributesEnum.TargetType.index();
  public static final int ISSHARED = AttributesEnum.IsShared.index();
  public static final int SHAREDTYPE = AttributesEnum.SharedType.index();
  public static final int ISSHAREDVAL = AttributesEnum.IsSharedVal.index();
  public static final int DISPLAYNAMENLSID = AttributesEnum.DisplayNameNlsid.index();
  public static final int USAGEMODEID = AttributesEnum.UsageModeId.index();
  public static final int UPTIMEITEMID = AttributesEnum.UptimeItemId.index();
  public static final int ISMASTER = AttributesEnum.IsMaster.index();
  public static final int AUTHOR = AttributesEnum.Author.index();
  public static final int DISPLAYNAME = AttributesEnum.DisplayName.index();
  public static final int TEMPLATENLSNAME = AttributesEnum.TemplateNlsName.index();
  public static final int USAGEMODEDISPLAYNAME = AttributesEnum.UsageModeDisplayName.index();
  public static final int ENTITYTYPE = AttributesEnum.EntityType.index();
  public static final int USAGEMODENAME = AttributesEnum.UsageModeName.index();
  public static final int USAGEMODEDISPLAYNAMENLSID = AttributesEnum.UsageModeDisplayNameNlsid.index();
  public static final int DEFAULTUSAGEMODEID = AttributesEnum.DefaultUsageModeId.index();
  public static final int ENTITYTYPE1 = AttributesEnum.EntityType1.index();
  public static final int TYPEDISPLAYNAMENLSID = AttributesEnum.TypeDisplayNameNlsid.index();
  public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
  public static final int ENTITYTYPENLSNAME = AttributesEnum.EntityTypeNlsName.index();
  public static final int USAGEMODEDISPLAYNLSNAME = AttributesEnum.UsageModeDisplayNlsName.index();
  public static final int CHARGETEMPLATEITEM = AttributesEnum.ChargeTemplateItem.index();

  //Accessor for the 'ChargeTemplateItem' association iterator
  public RowIterator getChargeTemplateItem() {
    // Reads slot 25 and casts the stored object to RowIterator; an object of another type there
    // fails the cast.
    return (RowIterator) getAttributeInternal(CHARGETEMPLATEITEM);
  }
  public BigDecimal getTemplateId() {
    // Each getter casts the slot's object to its declared type; if the slot holds null the cast
    // passes it through as null.
    return (BigDecimal)getAttributeInternal(TEMPLATEID);
  }

  public void setTemplateId(BigDecimal value) {
    setAttributeInternal(TEMPLATEID, value);
  }

  public String getTemplateName() {
    return (String)getAttributeInternal(TEMPLATENAME);
  }

  public void setTemplateName(String value) {
    setAttributeInternal(TEMPLATENAME, value);
  }

  public String getDescription() {
    return (String)getAttributeInternal(DESCRIPTION);
  }

  public void setDescription(String value) {
    setAttributeInternal(DESCRIPTION, value);
  }

  public String getDescriptionNlsid() {
    return (String)getAttributeInternal(DESCRIPTIONNLSID);
  }

  public void setDescriptionNlsid(String value) {
    setAttributeInternal(DESCRIPTIONNLSID, value);
  }

  public String getTargetType() {
    return (String)getAttributeInternal(TARGETTYPE);
  }

  public void setTargetType(String value) {
    setAttributeInternal(TARGETTYPE, value);
  }

  /**
   * Returns the framework Number domain type rather than a java.math type, so callers comparing it
   * with the BigDecimal ids must convert.
   */
  public Number getIsShared() {
    return (Number)getAttributeInternal(ISSHARED);
  }

  public void setIsShared(Number value) {
    setAttributeInternal(ISSHARED, value);
  }

  public String getSharedType() {
    return (String)getAttributeInternal(SHAREDTYPE);
  }

  public void setSharedType(String value) {
    setAttributeInternal(SHAREDTYPE, value);
  }

  public String getIsSharedVal() {
    return (String)getAttributeInternal(ISSHAREDVAL);
  }

  public void setIsSharedVal(String value) {
    setAttributeInternal(ISSHAREDVAL, value);
  }

  public String getDisplayNameNlsid() {
    return (String)getAttributeInternal(DISPLAYNAMENLSID);
  }

  public void setDisplayNameNlsid(String value) {
    setAttributeInternal(DISPLAYNAMENLSID, value);
  }

  public BigDecimal getUsageModeId() {
    return (BigDecimal)getAttributeInternal(USAGEMODEID);
  }

  public void setUsageModeId(BigDecimal value) {
    setAttributeInternal(USAGEMODEID, value);
  }

  public BigDecimal getUptimeItemId() {
    return (BigDecimal)getAttributeInternal(UPTIMEITEMID);
  }

  public void setUptimeItemId(BigDecimal value) {
    setAttributeInternal(UPTIMEITEMID, value);
  }

  public Integer getIsMaster() {
    return (Integer)getAttributeInternal(ISMASTER);
  }

  public void setIsMaster(Integer value) {
    setAttributeInternal(ISMASTER, value);
  }

  public String getAuthor() {
    return (String)getAttributeInternal(AUTHOR);
  }

  public void setAuthor(String value) {
    setAttributeInternal(AUTHOR, value);
  }

  public String getDisplayName() {
    return (String)getAttributeInternal(DISPLAYNAME);
  }

  public void setDisplayName(String value) {
    setAttributeInternal(DISPLAYNAME, value);
  }

  public String getTemplateNlsName() {
    // Computed on each read rather than taken from slot 14: the label comes from the target type,
    // the display-name message id and the plain display name.
    return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(), getDisplayNameNlsid(), getDisplayName());    
  }

  /**
   * Writes slot 14 only; the getter above computes its own result, so this setter does not change
   * what getTemplateNlsName reports.
   */
  public void setTemplateNlsName(String value) {
    setAttributeInternal(TEMPLATENLSNAME, value);
  }

  public String getUsageModeDisplayName() {
    return (String)getAttributeInternal(USAGEMODEDISPLAYNAME);
  }

  public void setUsageModeDisplayName(String value) {
    setAttributeInternal(USAGEMODEDISPLAYNAME, value);
  }

  public String getEntityType() {
    return (String)getAttributeInternal(ENTITYTYPE);
  }

  public void setEntityType(String value) {
    setAttributeInternal(ENTITYTYPE, value);
  }

  public String getUsageModeName() {
    return (String)getAttributeInternal(USAGEMODENAME);
  }

  public void setUsageModeName(String value) {
    setAttributeInternal(USAGEMODENAME, value);
  }

  public String getUsageModeDisplayNameNlsid() {
    return (String)getAttributeInternal(USAGEMODEDISPLAYNAMENLSID);
  }

  public void setUsageModeDisplayNameNlsid(String value) {
    setAttributeInternal(USAGEMODEDISPLAYNAMENLSID, value);
  }

  public BigDecimal getDefaultUsageModeId() {
    return (BigDecimal)getAttributeInternal(DEFAULTUSAGEMODEID);
  }

  public void setDefaultUsageModeId(BigDecimal value) {
    setAttributeInternal(DEFAULTUSAGEMODEID, value);
  }

  public String getEntityType1() {
    return (String)getAttributeInternal(ENTITYTYPE1);
  }

  public void setEntityType1(String value) {
    setAttributeInternal(ENTITYTYPE1, value);
  }

  public String getTypeDisplayNameNlsid() {
    return (String)getAttributeInternal(TYPEDISPLAYNAMENLSID);
  }

  public void setTypeDisplayNameNlsid(String value) {
    setAttributeInternal(TYPEDISPLAYNAMENLSID, value);
  }

  public String getTypeDisplayName() {
    return (String)getAttributeInternal(TYPEDISPLAYNAME);
  }

  public void setTypeDisplayName(String value) {
    setAttributeInternal(TYPEDISPLAYNAME, value);
  }

  public String getEntityTypeNlsName() {
    // Also computed on each read, from the target type and the type display name; slot 23 is not
    // consulted.
    return CbaUiModelUtil.getEntityTypeDisplayName(getTargetType(), getTypeDisplayName());   
  }

  public void setEntityTypeNlsName(String value) {
    setAttributeInternal(ENTITYTYPENLSNAME, value);
  }

  public String getUsageModeDisplayNlsName() {
    // Built like the template label, from the target type plus the usage mode's message id and
    // plain display name, bypassing slot 24.
    return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(), getUsageModeDisplayNameNlsid(), getUsageModeDisplayName());   
  }

  public void setUsageModeDisplayNlsName(String value) {
    setAttributeInternal(USAGEMODEDISPLAYNLSNAME, value);
  }

  /**
   * Framework read path by index: an index in the range 0 to 25 is mapped back to its enum
   * constant, whose get calls the typed getter, so index 14 returns the computed template label
   * rather than the slot value. Indexes outside that range go to the parent class.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception
  {
    // Both bounds are checked so a negative index or one beyond 25 never reaches the array lookup.
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
    	      // Subtracting firstIndex turns the slot index back into an array position; with
    	      // firstIndex at 0 they are equal.
    	      return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
    } else {
        return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**
   * Framework write path by index, mirroring the read path: index 25 reaches
   * ChargeTemplateItem.put and is stored directly, while index 1 goes through setTemplateName.
   * Out-of-range indexes are handed to the parent class.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception
  {
    if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
    	AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
    	          return;
    } else {
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
  }
}
