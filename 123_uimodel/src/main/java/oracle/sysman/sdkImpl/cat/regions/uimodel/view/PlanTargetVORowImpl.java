/*
 * Backs one row of a plan-to-target view with typed accessors over the framework's indexed
 * attribute storage. Each typed getter or setter reaches its slot through getAttributeInternal or
 * setAttributeInternal, using an int index equal to the ordinal of the matching AttributesEnum
 * constant. getAttrInvokeAccessor and setAttrInvokeAccessor map the framework's by-index calls
 * back to those accessors through the enum. TargetTypeDisplayName is the one computed attribute,
 * derived from TargetType on each read.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * Has no instance fields; all attribute values are held in the superclass store.
 */
public class PlanTargetVORowImpl extends EMViewRowImpl {
    public void setPlanId(BigDecimal value) {
        setAttributeInternal(PLANID, value);
    }

    public BigDecimal getPlanId() {
        return (BigDecimal) getAttributeInternal(PLANID);
    }

    public void setAssocCatTargetGuid(String value) {
        setAttributeInternal(ASSOCCATTARGETGUID, value);
    }

    public String getAssocCatTargetGuid() {
        return (String) getAttributeInternal(ASSOCCATTARGETGUID);
    }

    public void setStartDate(Date value) {
        setAttributeInternal(STARTDATE, value);
    }

    public Date getStartDate() {
        return (Date) getAttributeInternal(STARTDATE);
    }

    public void setEndDate(Date value) {
        setAttributeInternal(ENDDATE, value);
    }

    public Date getEndDate() {
        return (Date) getAttributeInternal(ENDDATE);
    }

    public void setTargetName(String value) {
        setAttributeInternal(TARGETNAME, value);
    }

    public String getTargetName() {
        return (String) getAttributeInternal(TARGETNAME);
    }

    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    public String getTargetType() {
        return (String) getAttributeInternal(TARGETTYPE);
    }

    public void setUsageModeId(BigDecimal value) {
        setAttributeInternal(USAGEMODEID, value);
    }

    public BigDecimal getUsageModeId() {
        return (BigDecimal) getAttributeInternal(USAGEMODEID);
    }

    public void setOriginalTargetGuid(String value) {
        setAttributeInternal(ORIGINALTARGETGUID, value);
    }

    public String getOriginalTargetGuid() {
        return (String) getAttributeInternal(ORIGINALTARGETGUID);
    }

    /**
     * Uses the one-argument CbaUiModelUtil overload, so the label depends on TargetType alone. The
     * value stored by setTargetTypeDisplayName is not what this returns.
     */
    public String getTargetTypeDisplayName() {
        return CbaUiModelUtil.getEntityTypeDisplayName(getTargetType());
    }

    public void setTargetTypeDisplayName(String value) {
        setAttributeInternal(TARGETTYPEDISPLAYNAME, value);
    }

    /**
     * Indexes run from 0 to 8 in enum order: PLANID is 0, ASSOCCATTARGETGUID is 1, and so on up to
     * TARGETTYPEDISPLAYNAME at 8. Moving an enum constant changes these numbers.
     */
    public static final int PLANID = AttributesEnum.PlanId.index();
    public static final int ASSOCCATTARGETGUID = AttributesEnum.AssocCatTargetGuid.index();
    public static final int STARTDATE = AttributesEnum.StartDate.index();
    public static final int ENDDATE = AttributesEnum.EndDate.index();
    public static final int TARGETNAME = AttributesEnum.TargetName.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int USAGEMODEID = AttributesEnum.UsageModeId.index();
    public static final int ORIGINALTARGETGUID = AttributesEnum.OriginalTargetGuid.index();
    public static final int TARGETTYPEDISPLAYNAME = AttributesEnum.TargetTypeDisplayName.index();


    /**
     * This is the enum class for the attributes in this row.
     */
    public enum AttributesEnum {
        /**
         * Constant order fixes each attribute's index, and get and put in each body delegate to
         * the row's typed accessor. put casts first, so a value of the wrong type throws
         * ClassCastException, while null passes.
         */
        PlanId {
            @Override
            public Object get(PlanTargetVORowImpl obj) {
                return obj.getPlanId();
            }

            @Override
            public void put(PlanTargetVORowImpl obj, Object value) {
                obj.setPlanId((BigDecimal) value);
            }
        }
        , AssocCatTargetGuid {
            @Override
            public Object get(PlanTargetVORowImpl obj) {
                return obj.getAssocCatTargetGuid();
            }

            @Override
            public void put(PlanTargetVORowImpl obj, Object value) {
                obj.setAssocCatTargetGuid((String) value);
            }
        }
        , StartDate {
            @Override
            public Object get(PlanTargetVORowImpl obj) {
                return obj.getStartDate();
            }

            @Override
            public void put(PlanTargetVORowImpl obj, Object value) {
                obj.setStartDate((Date) value);
            }
        }
        , EndDate {
            @Override
            public Object get(PlanTargetVORowImpl obj) {
                return obj.getEndDate();
            }

            @Override
            public void put(PlanTargetVORowImpl obj, Object value) {
                obj.setEndDate((Date) value);
            }
        }
        , TargetName {
            @Override
            public Object get(PlanTargetVORowImpl obj) {
                return obj.getTargetName();
            }

            @Override
            public void put(PlanTargetVORowImpl obj, Object value) {
                obj.setTargetName((String) value);
            }
        }
        , TargetType {
            @Override
            public Object get(PlanTargetVORowImpl obj) {
                return obj.getTargetType();
            }

            @Override
            public void put(PlanTargetVORowImpl obj, Object value) {
                obj.setTargetType((String) value);
            }
        }
        , UsageModeId {
            @Override
            public Object get(PlanTargetVORowImpl obj) {
                return obj.getUsageModeId();
            }

            @Override
            public void put(PlanTargetVORowImpl obj, Object value) {
                obj.setUsageModeId((BigDecimal) value);
            }
        }
        , OriginalTargetGuid {
            @Override
            public Object get(PlanTargetVORowImpl obj) {
                return obj.getOriginalTargetGuid();
            }

            @Override
            public void put(PlanTargetVORowImpl obj, Object value) {
                obj.setOriginalTargetGuid((String) value);
            }
        }

        , TargetTypeDisplayName {
            @Override
            public Object get(PlanTargetVORowImpl obj) {
                // Reading index 8 returns the label computed from TargetType rather than the
                // stored slot.
                return obj.getTargetTypeDisplayName();
            }

            @Override
            public void put(PlanTargetVORowImpl obj, Object value) {
                obj.setTargetTypeDisplayName((String) value);
            }
        };

        ;

        public abstract Object get(PlanTargetVORowImpl object);

        public abstract void put(PlanTargetVORowImpl object, Object value);

        /**
         * Computes firstIndex() + ordinal(); for example, TargetName at ordinal 4 gives index 4.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public final static int firstIndex() {
            return 0;
        }

        /**
         * Gives the exclusive upper bound for the dispatch: 0 + 9 constants = 9.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * Caches the first Enum.values() result, which is a fresh array on each call, so later
         * lookups by index do not allocate. Concurrent first calls may each store a copy, and
         * every copy holds the same constants.
         */
        public final static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        ;
    }

    /**
     * Indexes 0 through 8 are served by the enum constant at that position; for example, index 5
     * calls getTargetType. Indexes outside that range go to the superclass.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Indexes 0 through 8 go through the constant's put and return early. Any other index is
     * written by the superclass.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
