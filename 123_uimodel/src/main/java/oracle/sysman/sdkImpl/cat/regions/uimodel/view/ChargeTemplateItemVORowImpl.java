package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * Row class for a view object built on two entity usages. Each attribute is reached by a position
 * index, and the AttributesEnum below maps those positions to the typed accessors of this class.
 */
public class ChargeTemplateItemVORowImpl extends EMViewRowImpl {

    /**
     * The declaration order of these constants is the attribute order. index() is firstIndex() +
     * ordinal(), so moving, adding or removing a constant shifts the index of every later
     * attribute. That includes the public int constants and the dispatch in getAttrInvokeAccessor
     * and setAttrInvokeAccessor. The order must stay in step with the attribute order of the view
     * definition.
     */
    public static enum AttributesEnum {
        AvailabilityStatus {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getAvailabilityStatus();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setAvailabilityStatus((BigDecimal) value);
            }
        }
        ,
        /**
         * This is the only attribute typed as oracle.jbo.domain.Number rather than BigDecimal. A
         * value passed to put must be that type, or the cast fails.
         */
        IsChargeable {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getIsChargeable();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setIsChargeable((oracle.jbo.domain.Number) value);
            }
        }
        ,
        ItemId {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getItemId();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setItemId((BigDecimal) value);
            }
        }
        ,
        TargetType {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getTargetType();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setTargetType((String) value);
            }
        }
        ,
        TemplateId {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getTemplateId();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setTemplateId((BigDecimal) value);
            }
        }
        ,
        TargetTypeDisplayName {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getTargetTypeDisplayName();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setTargetTypeDisplayName((String) value);
            }
        }
        ,
        DisplayNameNlsid {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getDisplayNameNlsid();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setDisplayNameNlsid((String) value);
            }
        }
        ,
        DataType {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getDataType();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setDataType((String) value);
            }
        }
        ,
        ItemType {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getItemType();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setItemType((String) value);
            }
        }
        ,
        Unit {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getUnit();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setUnit((String) value);
            }
        }
        ,
        ItemName {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getItemName();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setItemName((String) value);
            }
        }
        ,
        TargetType1 {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getTargetType1();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setTargetType1((String) value);
            }
        }
        ,
        SourceType {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getSourceType();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setSourceType((String) value);
            }
        }
        ,
        AppType {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getAppType();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setAppType((String) value);
            }
        }
        ,
        AssocUniversalItemId {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getAssocUniversalItemId();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setAssocUniversalItemId((BigDecimal) value);
            }
        }
        ,
        AggregationType {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getAggregationType();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setAggregationType((String) value);
            }
        }
        ,
        NumKeyParts {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getNumKeyParts();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setNumKeyParts((BigDecimal) value);
            }
        }
        ,
        UnitNlsid {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getUnitNlsid();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setUnitNlsid((String) value);
            }
        }
        ,
        RawUnit {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getRawUnit();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setRawUnit((String) value);
            }
        }
        ,
        /**
         * Status, CanItemsetCondition and IsUserDefined are cast to Integer. A BigDecimal or
         * Number passed here throws ClassCastException.
         */
        Status {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getStatus();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setStatus((Integer) value);
            }
        }
        ,
        CanItemsetCondition {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getCanItemsetCondition();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setCanItemsetCondition((Integer) value);
            }
        }
        ,
        ItemDisplayName {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getItemDisplayName();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setItemDisplayName((String) value);
            }
        }
        ,
        ItemDisplayNlsName {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getItemDisplayNlsName();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setItemDisplayNlsName((String) value);
            }
        }
        ,
        IsUserDefined {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getIsUserDefined();
            }

            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setIsUserDefined((Integer) value);
            }
        }
        ,
        ChargeTemplateItemVO1 {
            public Object get(ChargeTemplateItemVORowImpl obj) {
                return obj.getChargeTemplateItemVO1();
            }

            // There is no typed setter for this row set attribute, so the value is written
            // straight into its slot by index.
            public void put(ChargeTemplateItemVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
        private static AttributesEnum[] vals = null;
        
        /**
         * This is the offset added to every ordinal. With 0, the attribute index equals the
         * ordinal.
         */
        private static int firstIndex = 0;

        public abstract Object get(ChargeTemplateItemVORowImpl object);

        public abstract void put(ChargeTemplateItemVORowImpl object, Object value);

        /**
         * This is the position of the constant in the row's attribute list. For example, ItemId
         * has ordinal 2, so its index is 2.
         */
        public int index() {
            return ChargeTemplateItemVORowImpl.AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * This is one past the last valid index. With firstIndex 0 and 25 constants, it returns
         * 25.
         */
        public static int count() {
            return ChargeTemplateItemVORowImpl.AttributesEnum.firstIndex() + ChargeTemplateItemVORowImpl.AttributesEnum.staticValues().length;
        }

        /**
         * values() returns a new array on each call, so the first result is kept and reused. If
         * two threads both see null, each stores an array with the same content, so either result
         * can be used. Callers must not modify the returned array, because it is shared.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = ChargeTemplateItemVORowImpl.AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * These are computed once, when the class is initialised, from the enum order. They hold the
     * same numbers index() returns, so a change in enum order changes them too.
     */
    public static final int AVAILABILITYSTATUS = AttributesEnum.AvailabilityStatus.index();
    public static final int ISCHARGEABLE = AttributesEnum.IsChargeable.index();
    public static final int ITEMID = AttributesEnum.ItemId.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int TEMPLATEID = AttributesEnum.TemplateId.index();
    public static final int TARGETTYPEDISPLAYNAME = AttributesEnum.TargetTypeDisplayName.index();
    public static final int DISPLAYNAMENLSID = AttributesEnum.DisplayNameNlsid.index();
    public static final int DATATYPE = AttributesEnum.DataType.index();
    public static final int ITEMTYPE = AttributesEnum.ItemType.index();
    public static final int UNIT = AttributesEnum.Unit.index();
    public static final int ITEMNAME = AttributesEnum.ItemName.index();
    public static final int TARGETTYPE1 = AttributesEnum.TargetType1.index();
    public static final int SOURCETYPE = AttributesEnum.SourceType.index();
    public static final int APPTYPE = AttributesEnum.AppType.index();
    public static final int ASSOCUNIVERSALITEMID = AttributesEnum.AssocUniversalItemId.index();
    public static final int AGGREGATIONTYPE = AttributesEnum.AggregationType.index();
    public static final int NUMKEYPARTS = AttributesEnum.NumKeyParts.index();
    public static final int UNITNLSID = AttributesEnum.UnitNlsid.index();
    public static final int RAWUNIT = AttributesEnum.RawUnit.index();
    public static final int STATUS = AttributesEnum.Status.index();
    public static final int CANITEMSETCONDITION = AttributesEnum.CanItemsetCondition.index();
    public static final int ITEMDISPLAYNAME = AttributesEnum.ItemDisplayName.index();
    public static final int ITEMDISPLAYNLSNAME = AttributesEnum.ItemDisplayNlsName.index();
    public static final int ISUSERDEFINED = AttributesEnum.IsUserDefined.index();
    public static final int CHARGETEMPLATEITEMVO1 = AttributesEnum.ChargeTemplateItemVO1.index();

    /**
     * This is the default constructor.
     */
    public ChargeTemplateItemVORowImpl() {
    }

    /**
     * Gets ChargeTemplateItemEO entity object.
     * @return the ChargeTemplateItemEO
     */
    public EMEntityImpl getChargeTemplateItemEO() {
        // Entity usage 0 in the view definition. The position must match the order of the entity
        // usages there.
        return (EMEntityImpl) getEntity(0);
    }

    /**
     * Gets ItemDefEO entity object.
     * @return the ItemDefEO
     */
    public EMEntityImpl getItemDefEO() {
        // Entity usage 1 in the view definition. Swapping the usage order there would make this
        // return the other entity.
        return (EMEntityImpl) getEntity(1);
    }

    /**
     * Gets the attribute value for AVAILABILITYSTATUS using the alias name AvailabilityStatus.
     * @return the AVAILABILITYSTATUS
     */
    public BigDecimal getAvailabilityStatus() {
        return (BigDecimal) getAttributeInternal(AVAILABILITYSTATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for AVAILABILITYSTATUS using the alias name AvailabilityStatus.
     * @param value value to set the AVAILABILITYSTATUS
     */
    public void setAvailabilityStatus(BigDecimal value) {
        setAttributeInternal(AVAILABILITYSTATUS, value);
    }

    /**
     * Gets the attribute value for ISCHARGEABLE using the alias name IsChargeable.
     * @return the ISCHARGEABLE
     */
    public oracle.jbo.domain.Number getIsChargeable() {
        return (oracle.jbo.domain.Number) getAttributeInternal(ISCHARGEABLE);
    }

    /**
     * Sets <code>value</code> as the attribute value for ISCHARGEABLE using the alias name IsChargeable.
     * @param value value to set the ISCHARGEABLE
     */
    public void setIsChargeable(oracle.jbo.domain.Number value) {
        setAttributeInternal(ISCHARGEABLE, value);
    }

    /**
     * Gets the attribute value for ITEMID using the alias name ItemId.
     * @return the ITEMID
     */
    public BigDecimal getItemId() {
        return (BigDecimal) getAttributeInternal(ITEMID);
    }

    /**
     * Sets <code>value</code> as the attribute value for ITEMID using the alias name ItemId.
     * @param value value to set the ITEMID
     */
    public void setItemId(BigDecimal value) {
        setAttributeInternal(ITEMID, value);
    }

    /**
     * Gets the attribute value for TARGETTYPE using the alias name TargetType.
     * @return the TARGETTYPE
     */
    public String getTargetType() {
        return (String) getAttributeInternal(TARGETTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for TARGETTYPE using the alias name TargetType.
     * @param value value to set the TARGETTYPE
     */
    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    /**
     * Gets the attribute value for TEMPLATEID using the alias name TemplateId.
     * @return the TEMPLATEID
     */
    public BigDecimal getTemplateId() {
        return (BigDecimal) getAttributeInternal(TEMPLATEID);
    }

    /**
     * Sets <code>value</code> as the attribute value for TEMPLATEID using the alias name TemplateId.
     * @param value value to set the TEMPLATEID
     */
    public void setTemplateId(BigDecimal value) {
        setAttributeInternal(TEMPLATEID, value);
    }

    /**
     * Gets the attribute value for DISPLAYNAMENLSID using the alias name DisplayNameNlsid.
     * @return the DISPLAYNAMENLSID
     */
    public String getDisplayNameNlsid() {
        return (String) getAttributeInternal(DISPLAYNAMENLSID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DISPLAYNAMENLSID using the alias name DisplayNameNlsid.
     * @param value value to set the DISPLAYNAMENLSID
     */
    public void setDisplayNameNlsid(String value) {
        setAttributeInternal(DISPLAYNAMENLSID, value);
    }

    /**
     * Gets the display label of the unit, resolved from UNITNLSID and UNIT for the target type.
     * @return the display label of the UNIT
     */
    public String getUnit() {
        // The UNIT slot is passed as the last argument, alongside UNITNLSID and TargetType. The
        // value returned may differ from what setUnit stored, so a write followed by a read is not
        // a round trip.
        return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(), (String) getAttributeInternal(UNITNLSID), (String) getAttributeInternal(UNIT));
    }


    /**
     * Sets <code>value</code> as the attribute value for UNIT using the alias name Unit.
     * @param value value to set the UNIT
     */
    public void setUnit(String value) {
        // This stores the raw value in the UNIT slot. getUnit does not return this value directly,
        // but passes it to the label lookup.
        setAttributeInternal(UNIT, value);
    }

    /**
     * Gets the attribute value for ITEMNAME using the alias name ItemName.
     * @return the ITEMNAME
     */
    public String getItemName() {
        return (String) getAttributeInternal(ITEMNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for ITEMNAME using the alias name ItemName.
     * @param value value to set the ITEMNAME
     */
    public void setItemName(String value) {
        setAttributeInternal(ITEMNAME, value);
    }

    /**
     * Gets the attribute value for TARGETTYPE1 using the alias name TargetType1.
     * @return the TARGETTYPE1
     */
    public String getTargetType1() {
        return (String) getAttributeInternal(TARGETTYPE1);
    }

    /**
     * Sets <code>value</code> as the attribute value for TARGETTYPE1 using the alias name TargetType1.
     * @param value value to set the TARGETTYPE1
     */
    public void setTargetType1(String value) {
        setAttributeInternal(TARGETTYPE1, value);
    }

    /**
     * Gets the attribute value for SOURCETYPE using the alias name SourceType.
     * @return the SOURCETYPE
     */
    public String getSourceType() {
        return (String) getAttributeInternal(SOURCETYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for SOURCETYPE using the alias name SourceType.
     * @param value value to set the SOURCETYPE
     */
    public void setSourceType(String value) {
        setAttributeInternal(SOURCETYPE, value);
    }

    /**
     * Gets the attribute value for APPTYPE using the alias name AppType.
     * @return the APPTYPE
     */
    public String getAppType() {
        return (String) getAttributeInternal(APPTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for APPTYPE using the alias name AppType.
     * @param value value to set the APPTYPE
     */
    public void setAppType(String value) {
        setAttributeInternal(APPTYPE, value);
    }

    /**
     * Gets the attribute value for AGGREGATIONTYPE using the alias name AggregationType.
     * @return the AGGREGATIONTYPE
     */
    public String getAggregationType() {
        return (String) getAttributeInternal(AGGREGATIONTYPE);
    }

    /**
     * Sets <code>value</code> as the attribute value for AGGREGATIONTYPE using the alias name AggregationType.
     * @param value value to set the AGGREGATIONTYPE
     */
    public void setAggregationType(String value) {
        setAttributeInternal(AGGREGATIONTYPE, value);
    }

    /**
     * Gets the attribute value for NUMKEYPARTS using the alias name NumKeyParts.
     * @return the NUMKEYPARTS
     */
    public BigDecimal getNumKeyParts() {
        return (BigDecimal) getAttributeInternal(NUMKEYPARTS);
    }

    /**
     * Sets <code>value</code> as the attribute value for NUMKEYPARTS using the alias name NumKeyParts.
     * @param value value to set the NUMKEYPARTS
     */
    public void setNumKeyParts(BigDecimal value) {
        setAttributeInternal(NUMKEYPARTS, value);
    }

    /**
     * Gets the attribute value for UNITNLSID using the alias name UnitNlsid.
     * @return the UNITNLSID
     */
    public String getUnitNlsid() {
        return (String) getAttributeInternal(UNITNLSID);
    }

    /**
     * Sets <code>value</code> as the attribute value for UNITNLSID using the alias name UnitNlsid.
     * @param value value to set the UNITNLSID
     */
    public void setUnitNlsid(String value) {
        setAttributeInternal(UNITNLSID, value);
    }

    /**
     * Gets the attribute value for RAWUNIT using the alias name RawUnit.
     * @return the RAWUNIT
     */
    public String getRawUnit() {
        return (String) getAttributeInternal(RAWUNIT);
    }

    /**
     * Sets <code>value</code> as the attribute value for RAWUNIT using the alias name RawUnit.
     * @param value value to set the RAWUNIT
     */
    public void setRawUnit(String value) {
        setAttributeInternal(RAWUNIT, value);
    }

    /**
     * Gets the attribute value for STATUS using the alias name Status.
     * @return the STATUS
     */
    public Integer getStatus() {
        return (Integer) getAttributeInternal(STATUS);
    }

    /**
     * Sets <code>value</code> as the attribute value for STATUS using the alias name Status.
     * @param value value to set the STATUS
     */
    public void setStatus(Integer value) {
        setAttributeInternal(STATUS, value);
    }

    /**
     * Gets the attribute value for CANITEMSETCONDITION using the alias name CanItemsetCondition.
     * @return the CANITEMSETCONDITION
     */
    public Integer getCanItemsetCondition() {
        return (Integer) getAttributeInternal(CANITEMSETCONDITION);
    }

    /**
     * Sets <code>value</code> as the attribute value for CANITEMSETCONDITION using the alias name CanItemsetCondition.
     * @param value value to set the CANITEMSETCONDITION
     */
    public void setCanItemsetCondition(Integer value) {
        setAttributeInternal(CANITEMSETCONDITION, value);
    }

    /**
     * Gets the attribute value for ITEMDISPLAYNAME using the alias name ItemDisplayName.
     * @return the ITEMDISPLAYNAME
     */
    public String getItemDisplayName() {
        return (String) getAttributeInternal(ITEMDISPLAYNAME);
    }

    /**
     * Sets <code>value</code> as the attribute value for ITEMDISPLAYNAME using the alias name ItemDisplayName.
     * @param value value to set the ITEMDISPLAYNAME
     */
    public void setItemDisplayName(String value) {
        setAttributeInternal(ITEMDISPLAYNAME, value);
    }

    /**
     * Gets the display label of the item, resolved from DISPLAYNAMENLSID and ITEMDISPLAYNAME for TargetType1.
     * @return the ITEMDISPLAYNLSNAME
     */
    public String getItemDisplayNlsName() {
        // This getter never reads the ITEMDISPLAYNLSNAME slot. It derives the label from
        // TargetType1, DisplayNameNlsid and ItemDisplayName, so changing any of those changes what
        // is returned here.
        return CbaUiModelUtil.getEntityDisplayLabel(getTargetType1(), getDisplayNameNlsid(), getItemDisplayName());
    }


    /**
     * Sets <code>value</code> as the attribute value for ITEMDISPLAYNLSNAME using the alias name ItemDisplayNlsName.
     * @param value value to set the ITEMDISPLAYNLSNAME
     */
    public void setItemDisplayNlsName(String value) {
        // The value stored here is not returned by getItemDisplayNlsName, which computes its
        // result from other attributes.
        setAttributeInternal(ITEMDISPLAYNLSNAME, value);
    }

    /**
     * Gets the attribute value for ISUSERDEFINED using the alias name IsUserDefined.
     * @return the ISUSERDEFINED
     */
    public Integer getIsUserDefined() {
        return (Integer) getAttributeInternal(ISUSERDEFINED);
    }

    /**
     * Sets <code>value</code> as the attribute value for ISUSERDEFINED using the alias name IsUserDefined.
     * @param value value to set the ISUSERDEFINED
     */
    public void setIsUserDefined(Integer value) {
        setAttributeInternal(ISUSERDEFINED, value);
    }

    /**
     * @return the attribute value for the alias ASSOCUNIVERSALITEMID
     */
    public BigDecimal getAssocUniversalItemId()
    {
      return (BigDecimal) getAttributeInternal(ASSOCUNIVERSALITEMID);
    }

    /**
     * @param value alias ASSOCUNIVERSALITEMID
     */
    public void setAssocUniversalItemId(BigDecimal value)
    {
      setAttributeInternal(ASSOCUNIVERSALITEMID, value);
    }

    /**
     * @return the attribute value for the alias ITEMTYPE
     */
    public String getItemType()
    {
      return (String) getAttributeInternal(ITEMTYPE);
    }

    /**
     * @param value alias ITEMTYPE
     */
    public void setItemType(String value)
    {
      setAttributeInternal(ITEMTYPE, value);
    }

    /**
     * @return the attribute value for the alias DATATYPE
     */
    public String getDataType()
    {
      return (String) getAttributeInternal(DATATYPE);
    }

    /**
     * @param value alias DATATYPE
     */
    public void setDataType(String value)
    {
      setAttributeInternal(DATATYPE, value);
    }



   
    /**
     * Gets the display name of the target type given by TargetType1.
     * @return the TARGETTYPEDISPLAYNAME
     */
    public String getTargetTypeDisplayName() {
     // This getter never reads the TARGETTYPEDISPLAYNAME slot. It is derived from TargetType1, not
     // TargetType.
     return CbaUiModelUtil.getEntityTypeDisplayName(getTargetType1());
    }

    /**
     * Sets <code>value</code> as the attribute value for TARGETTYPEDISPLAYNAME using the alias name TargetTypeDisplayName.
     * @param value value to set the TARGETTYPEDISPLAYNAME
     */
    public void setTargetTypeDisplayName(String value) {
      // The value stored here is not returned by getTargetTypeDisplayName, which derives its
      // result from TargetType1.
      setAttributeInternal(TARGETTYPEDISPLAYNAME, value);

    }

    /**
     * Gets the row set held by the attribute ChargeTemplateItemVO1.
     * @return the ChargeTemplateItemVO1
     */
    public RowSet getChargeTemplateItemVO1() {
        // This cast assumes the slot holds a RowSet. Through the enum, a put of any other object
        // type would make this cast fail on the next read.
        return (RowSet) getAttributeInternal(CHARGETEMPLATEITEMVO1);
    }


    /**
     * getAttrInvokeAccessor: dispatches attribute reads to the typed accessors.
     * @param index index of the attribute
     * @param attrDef attrDef of the attribute
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Valid indexes run from firstIndex() inclusive to count() exclusive. With firstIndex 0
        // and 25 constants, that is 0 to 24. For example, index 2 maps to staticValues()[2], which
        // is ItemId. Any other index falls through to the superclass.
        if ((index >= ChargeTemplateItemVORowImpl.AttributesEnum.firstIndex()) && (index < ChargeTemplateItemVORowImpl.AttributesEnum.count())) {
            // Reads from the framework go through the enum's get. So for Unit, ItemDisplayNlsName
            // and TargetTypeDisplayName they return the resolved label, not the value held in the
            // attribute slot.
            return ChargeTemplateItemVORowImpl.AttributesEnum.staticValues()[index - ChargeTemplateItemVORowImpl.AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: dispatches attribute writes to the typed accessors.
     * @param index index of the attribute
     * @param value value to set the attribute
     * @param attrDef attrDef of the attribute
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // This uses the same range check and offset as getAttrInvokeAccessor, so reads and writes
        // map an index to the same constant.
        if ((index >= ChargeTemplateItemVORowImpl.AttributesEnum.firstIndex()) && (index < ChargeTemplateItemVORowImpl.AttributesEnum.count())) {
            // put casts the value to the setter's parameter type. A value of another type throws
            // ClassCastException at this point, not when it is stored.
            ChargeTemplateItemVORowImpl.AttributesEnum.staticValues()[index - ChargeTemplateItemVORowImpl.AttributesEnum.firstIndex()].put(this, value);
            // This return keeps a handled index from also reaching the superclass setter.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
