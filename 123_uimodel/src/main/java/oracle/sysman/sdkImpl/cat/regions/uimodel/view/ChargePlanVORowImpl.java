package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

/**
 * View row over the ChargePlanEO entity. As in the other row classes, AttributesEnum order defines
 * the attribute indexes.
 */
public class ChargePlanVORowImpl extends EMViewRowImpl {
    /**
     * AttributesEnum: generated enum for identifying attributes and
     * accessors. Do not modify.
     */
    public enum AttributesEnum {
        CreatedBy {
            public Object get(ChargePlanVORowImpl obj) {
                return obj.getCreatedBy();
            }

            public void put(ChargePlanVORowImpl obj, Object value) {
                obj.setCreatedBy((String) value);
            }
        }
        ,
        CreatedDate {
            public Object get(ChargePlanVORowImpl obj) {
                return obj.getCreatedDate();
            }

            public void put(ChargePlanVORowImpl obj, Object value) {
                obj.setCreatedDate((Date) value);
            }
        }
        ,
        IsBasePlan {
            public Object get(ChargePlanVORowImpl obj) {
                return obj.getIsBasePlan();
            }

            public void put(ChargePlanVORowImpl obj, Object value) {
                obj.setIsBasePlan((oracle.jbo.domain.Number) value);
            }
        }
        ,
        PlanDescription {
            public Object get(ChargePlanVORowImpl obj) {
                return obj.getPlanDescription();
            }

            public void put(ChargePlanVORowImpl obj, Object value) {
                obj.setPlanDescription((String) value);
            }
        }
        ,
        PlanId {
            public Object get(ChargePlanVORowImpl obj) {
                return obj.getPlanId();
            }

            public void put(ChargePlanVORowImpl obj, Object value) {
                obj.setPlanId((oracle.jbo.domain.Number) value);
            }
        }
        ,
        PlanName {
            public Object get(ChargePlanVORowImpl obj) {
                return obj.getPlanName();
            }

            public void put(ChargePlanVORowImpl obj, Object value) {
                obj.setPlanName((String) value);
            }
        }
        /**
         * Reordering these constants changes CREATEDBY through PLANNAME, since each index is
         * firstIndex plus ordinal.
         */
        ;

        public abstract Object get(ChargePlanVORowImpl object);

        public abstract void put(ChargePlanVORowImpl object, Object value);

        public int index() {
            // With firstIndex 0, CreatedBy is 0 and PlanName is 5.
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // Gives 6 for six constants, the exclusive upper bound for indexes dispatched by this
            // class.
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            // Caches values() so each accessor call does not clone the enum array.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
    }

    public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
    public static final int CREATEDDATE = AttributesEnum.CreatedDate.index();
    public static final int ISBASEPLAN = AttributesEnum.IsBasePlan.index();
    public static final int PLANDESCRIPTION = AttributesEnum.PlanDescription.index();
    public static final int PLANID = AttributesEnum.PlanId.index();
    public static final int PLANNAME = AttributesEnum.PlanName.index();

    /**
     * This is the default constructor.
     */
    public ChargePlanVORowImpl() {
    }

    /**
     * Gets ChargePlanEO entity object.
     * 
     * @return the ChargePlanEO
     */
    public EMEntityImpl getChargePlanEO() {
        // First entity usage of this row, returned as the generic EMEntityImpl type.
        return (EMEntityImpl) getEntity(0);
    }

    /**
     * Gets the attribute value for the calculated attribute CreatedBy.
     * 
     * @return the CreatedBy
     */
    public String getCreatedBy() {
        return (String) getAttributeInternal(CREATEDBY);
    }

    /**
     * Sets <code>value</code> as attribute value for CreatedBy.
     * 
     * @param value
     *            value to set the CreatedBy
     */
    public void setCreatedBy(String value) {
        setAttributeInternal(CREATEDBY, value);
    }

    /**
     * Gets the attribute value for the calculated attribute CreatedDate.
     * 
     * @return the CreatedDate
     */
    public Date getCreatedDate() {
        return (Date) getAttributeInternal(CREATEDDATE);
    }

    /**
     * Sets <code>value</code> as attribute value for CreatedDate.
     * 
     * @param value
     *            value to set the CreatedDate
     */
    public void setCreatedDate(Date value) {
        setAttributeInternal(CREATEDDATE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute IsBasePlan.
     * 
     * @return the IsBasePlan
     */
    public oracle.jbo.domain.Number getIsBasePlan() {
        return (oracle.jbo.domain.Number) getAttributeInternal(ISBASEPLAN);
    }

    /**
     * Sets <code>value</code> as attribute value for IsBasePlan.
     * 
     * @param value
     *            value to set the IsBasePlan
     */
    public void setIsBasePlan(oracle.jbo.domain.Number value) {
        setAttributeInternal(ISBASEPLAN, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PlanDescription.
     * 
     * @return the PlanDescription
     */
    public String getPlanDescription() {
        return (String) getAttributeInternal(PLANDESCRIPTION);
    }

    /**
     * Sets <code>value</code> as attribute value for PlanDescription.
     * 
     * @param value
     *            value to set the PlanDescription
     */
    public void setPlanDescription(String value) {
        setAttributeInternal(PLANDESCRIPTION, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PlanId.
     * 
     * @return the PlanId
     */
    public oracle.jbo.domain.Number getPlanId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(PLANID);
    }

    /**
     * Sets <code>value</code> as attribute value for PlanId.
     * 
     * @param value
     *            value to set the PlanId
     */
    public void setPlanId(oracle.jbo.domain.Number value) {
        setAttributeInternal(PLANID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute PlanName.
     * The base plan's name is replaced by its translated display name.
     * 
     * @return the PlanName
     */
    public String getPlanName() {
        String planName = (String) getAttributeInternal(PLANNAME);
        // Only the exact stored name "BasePlan" is replaced by a message lookup, so the UI shows a
        // translated name for it. Other names, including null, are returned unchanged, and the
        // comparison is case-sensitive.
        if ("BasePlan".equals(planName))
            planName = SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME");
        return planName;
    }

    /**
     * Sets <code>value</code> as attribute value for PlanName.
     * 
     * @param value
     *            value to set the PlanName
     */
    public void setPlanName(String value) {
        // Stores the value as given. A later getPlanName() still maps "BasePlan" to the message
        // text, so reading a name back after setting it may not return the same string.
        setAttributeInternal(PLANNAME, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * 
     * @param index
     *            the index identifying the attribute
     * @param attrDef
     *            the attribute
     * @return the attribute value
     */
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indexes in [firstIndex, count) go through the enum, so getPlanName's substitution also
        // applies to framework reads by index.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * 
     * @param index
     *            the index identifying the attribute
     * @param value
     *            the value to assign to the attribute
     * @param attrDef
     *            the attribute
     */
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Same range test as the getter. Values are cast to the attribute's declared type inside
        // put.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
