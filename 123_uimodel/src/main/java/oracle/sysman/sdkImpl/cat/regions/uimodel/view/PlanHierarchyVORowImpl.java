/*
 * Backs one row of a plan hierarchy view with typed accessors over the framework's indexed
 * attribute storage. Each plain getter or setter reads or writes its slot through
 * getAttributeInternal or setAttributeInternal. The int index it uses equals the ordinal of the
 * matching AttributesEnum constant. When the framework reads or writes an attribute by index,
 * getAttrInvokeAccessor and setAttrInvokeAccessor pick the enum constant at that index and call
 * its get or put, which route back to the typed accessors. Five attributes are display values
 * computed on read: two locale-formatted dates and three labels built by CbaUiModelUtil from the
 * row's target type, NLS ids and stored names.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/**
 * Attribute values live in the superclass store; this class has no instance fields, only typed
 * access, index constants and the computed display values.
 */
public class PlanHierarchyVORowImpl extends EMViewRowImpl {
    public void setPlanId(BigDecimal value) {
        setAttributeInternal(PLANID, value);
    }

    public BigDecimal getPlanId() {
        return (BigDecimal) getAttributeInternal(PLANID);
    }

    public void setPlanName(String value) {
        setAttributeInternal(PLANNAME, value);
    }

    public String getPlanName() {
        return (String) getAttributeInternal(PLANNAME);
    }

    /**
     * Held as a BigDecimal rather than a Boolean, like the other numeric columns here; IsShared
     * below is the one Integer-typed attribute.
     */
    public void setIsBasePlan(BigDecimal value) {
        setAttributeInternal(ISBASEPLAN, value);
    }

    public BigDecimal getIsBasePlan() {
        return (BigDecimal) getAttributeInternal(ISBASEPLAN);
    }

    public void setPlanVersionId(BigDecimal value) {
        setAttributeInternal(PLANVERSIONID, value);
    }

    public BigDecimal getPlanVersionId() {
        return (BigDecimal) getAttributeInternal(PLANVERSIONID);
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

    public void setChargeTemplateId(BigDecimal value) {
        setAttributeInternal(CHARGETEMPLATEID, value);
    }

    public BigDecimal getChargeTemplateId() {
        return (BigDecimal) getAttributeInternal(CHARGETEMPLATEID);
    }

    public void setTargetType(String value) {
        setAttributeInternal(TARGETTYPE, value);
    }

    public String getTargetType() {
        return (String) getAttributeInternal(TARGETTYPE);
    }

    /**
     * IsShared is typed Integer, so a BigDecimal written by index fails the cast in
     * AttributesEnum.IsShared.put with ClassCastException.
     */
    public void setIsShared(Integer value) {
        setAttributeInternal(ISSHARED, value);
    }

    public Integer getIsShared() {
        return (Integer) getAttributeInternal(ISSHARED);
    }

    public void setTemplateDisplayName(String value) {
        setAttributeInternal(TEMPLATEDISPLAYNAME, value);
    }

    public String getTemplateDisplayName() {
        return (String) getAttributeInternal(TEMPLATEDISPLAYNAME);
    }

    public void setUsageModeId(BigDecimal value) {
        setAttributeInternal(USAGEMODEID, value);
    }

    public BigDecimal getUsageModeId() {
        return (BigDecimal) getAttributeInternal(USAGEMODEID);
    }

    public void setTemplateDisplayNameNlsid(String value) {
        setAttributeInternal(TEMPLATEDISPLAYNAMENLSID, value);
    }

    public String getTemplateDisplayNameNlsid() {
        return (String) getAttributeInternal(TEMPLATEDISPLAYNAMENLSID);
    }

    public void setUsageModeName(String value) {
        setAttributeInternal(USAGEMODENAME, value);
    }

    public String getUsageModeName() {
        return (String) getAttributeInternal(USAGEMODENAME);
    }

    public void setUsageModeNameNlsid(String value) {
        setAttributeInternal(USAGEMODENAMENLSID, value);
    }

    public String getUsageModeNameNlsid() {
        return (String) getAttributeInternal(USAGEMODENAMENLSID);
    }

    public void setUsageDisplayName(String value) {
        setAttributeInternal(USAGEDISPLAYNAME, value);
    }

    public String getUsageDisplayName() {
        return (String) getAttributeInternal(USAGEDISPLAYNAME);
    }

    public void setTypeDisplayName(String value) {
        setAttributeInternal(TYPEDISPLAYNAME, value);
    }

    public String getTypeDisplayName() {
        return (String) getAttributeInternal(TYPEDISPLAYNAME);
    }

    public void setTypeNameNlsid(String value) {
        setAttributeInternal(TYPENAMENLSID, value);
    }

    public String getTypeNameNlsid() {
        return (String) getAttributeInternal(TYPENAMENLSID);
    }

    public void setDefaultUsageModeId(BigDecimal value) {
        setAttributeInternal(DEFAULTUSAGEMODEID, value);
    }

    public BigDecimal getDefaultUsageModeId() {
        return (BigDecimal) getAttributeInternal(DEFAULTUSAGEMODEID);
    }

    /**
     * Formatted on every read from STARTDATE in the client locale's MEDIUM date style, so the
     * value stored through setStartDateStr is never returned. STARTDATE must be non-null here,
     * because it goes straight to DateFormat.format with no null branch.
     */
    public String getStartDateStr() {
        Date ret = (Date) getAttributeInternal(STARTDATE);
        DateFormat df = getDateFormat();
        return df.format(ret);
    }

    /**
     * Builds a new formatter on each call, so no mutable DateFormat instance is shared across rows
     * or threads. The locale comes from NLSUtil.getClientLocale at the time of the call.
     */
    private DateFormat getDateFormat() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale());
    }

    /**
     * Writes the STARTDATESTR slot; getStartDateStr computes its result from STARTDATE and does
     * not read this slot.
     */
    public void setStartDateStr(String value) {
        setAttributeInternal(STARTDATESTR, value);
    }

    /**
     * A null ENDDATE yields the EP_ONWARDS message looked up through SummaryHelper instead of a
     * date. A set ENDDATE is formatted the same way as getStartDateStr, with the same locale and
     * style.
     */
    public String getEndDateStr() {
        Date ret = (Date) getAttributeInternal(ENDDATE);
        String retVal;
        if (ret == null) {
            retVal = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_ONWARDS");
        } else {
            DateFormat df = getDateFormat();
            retVal = df.format(ret);
        }
        return retVal;
    }

    public void setEndDateStr(String value) {
        setAttributeInternal(ENDDATESTR, value);
    }

    /**
     * Computed on each read from TargetType and the stored TypeDisplayName through the
     * two-argument CbaUiModelUtil overload. What setTargetTypeDisplayName stores is not what this
     * returns.
     */
    public String getTargetTypeDisplayName() {
        return CbaUiModelUtil.getEntityTypeDisplayName(getTargetType(), getTypeDisplayName());
    }

    public void setTargetTypeDisplayName(String value) {
        setAttributeInternal(TARGETTYPEDISPLAYNAME, value);
    }

    /**
     * Label built on each read from TargetType, the usage mode's NLS id and its stored display
     * name; CbaUiModelUtil decides how the three combine.
     */
    public String getUsageModeDisplayNlsName() {
        return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(), getUsageModeNameNlsid(), getUsageDisplayName());
    }

    public void setUsageModeDisplayNlsName(String value) {
        setAttributeInternal(USAGEMODEDISPLAYNLSNAME, value);
    }

    /**
     * Same lookup as getUsageModeDisplayNlsName, but fed with the template's NLS id and stored
     * template display name instead of the usage mode's.
     */
    public String getTemplateDIsplayNlsName() {
        return CbaUiModelUtil.getEntityDisplayLabel(getTargetType(), getTemplateDisplayNameNlsid(), getTemplateDisplayName());
    }

    public void setTemplateDIsplayNlsName(String value) {
        setAttributeInternal(TEMPLATEDISPLAYNLSNAME, value);
    }

    /**
     * Each index equals firstIndex (zero) plus the ordinal of its enum constant. So PLANID is 0,
     * PLANNAME is 1, and the list runs to TEMPLATEDISPLAYNLSNAME at 22. Reordering the enum
     * constants renumbers every one of these.
     */
    public static final int PLANID = AttributesEnum.PlanId.index();
    public static final int PLANNAME = AttributesEnum.PlanName.index();
    public static final int ISBASEPLAN = AttributesEnum.IsBasePlan.index();
    public static final int PLANVERSIONID = AttributesEnum.PlanVersionId.index();
    public static final int STARTDATE = AttributesEnum.StartDate.index();
    public static final int ENDDATE = AttributesEnum.EndDate.index();
    public static final int CHARGETEMPLATEID = AttributesEnum.ChargeTemplateId.index();
    public static final int TARGETTYPE = AttributesEnum.TargetType.index();
    public static final int ISSHARED = AttributesEnum.IsShared.index();

    public static final int TEMPLATEDISPLAYNAME = AttributesEnum.TemplateDisplayName.index();
    public static final int USAGEMODEID = AttributesEnum.UsageModeId.index();
    public static final int TEMPLATEDISPLAYNAMENLSID = AttributesEnum.TemplateDisplayNameNlsid.index();
    public static final int USAGEMODENAME = AttributesEnum.UsageModeName.index();
    public static final int USAGEMODENAMENLSID = AttributesEnum.UsageModeNameNlsid.index();
    public static final int USAGEDISPLAYNAME = AttributesEnum.UsageDisplayName.index();
    public static final int TYPEDISPLAYNAME = AttributesEnum.TypeDisplayName.index();
    public static final int TYPENAMENLSID = AttributesEnum.TypeNameNlsid.index();
    public static final int DEFAULTUSAGEMODEID = AttributesEnum.DefaultUsageModeId.index();
    /**
     * Indexes 18 to 22 belong to the computed attributes, whose getters derive values instead of
     * returning what their slots hold.
     */
    public static final int STARTDATESTR = AttributesEnum.StartDateStr.index();
    public static final int ENDDATESTR = AttributesEnum.EndDateStr.index();
    public static final int TARGETTYPEDISPLAYNAME = AttributesEnum.TargetTypeDisplayName.index();
    public static final int USAGEMODEDISPLAYNLSNAME = AttributesEnum.UsageModeDisplayNlsName.index();
    public static final int TEMPLATEDISPLAYNLSNAME = AttributesEnum.TemplateDIsplayNlsName.index();

    /**
     * This is the enum class for the attributes in this row.
     */
    public enum AttributesEnum {
        /**
         * Constants are declared in attribute index order, so the position of each constant is the
         * index the framework passes in. Each body's get and put delegate to the row's typed
         * getter and setter.
         */
        PlanId {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getPlanId();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                // put casts before calling the setter, so a value of another type throws
                // ClassCastException, while null passes through the cast and is stored.
                obj.setPlanId((BigDecimal) value);
            }
        }
        , PlanName {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getPlanName();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setPlanName((String) value);
            }
        }
        , IsBasePlan {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getIsBasePlan();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setIsBasePlan((BigDecimal) value);
            }
        }
        , PlanVersionId {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getPlanVersionId();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setPlanVersionId((BigDecimal) value);
            }
        }
        , StartDate {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getStartDate();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setStartDate((Date) value);
            }
        }
        , EndDate {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getEndDate();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setEndDate((Date) value);
            }
        }
        , ChargeTemplateId {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getChargeTemplateId();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setChargeTemplateId((BigDecimal) value);
            }
        }
        , TargetType {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getTargetType();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setTargetType((String) value);
            }
        }
        , IsShared {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getIsShared();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setIsShared((Integer) value);
            }
        }

        , TemplateDisplayName {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getTemplateDisplayName();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setTemplateDisplayName((String) value);
            }
        }
        , UsageModeId {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getUsageModeId();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setUsageModeId((BigDecimal) value);
            }
        }
        , TemplateDisplayNameNlsid {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getTemplateDisplayNameNlsid();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setTemplateDisplayNameNlsid((String) value);
            }
        }
        , UsageModeName {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getUsageModeName();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setUsageModeName((String) value);
            }
        }
        , UsageModeNameNlsid {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getUsageModeNameNlsid();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setUsageModeNameNlsid((String) value);
            }
        }
        , UsageDisplayName {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getUsageDisplayName();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setUsageDisplayName((String) value);
            }
        }
        , TypeDisplayName {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getTypeDisplayName();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setTypeDisplayName((String) value);
            }
        }
        , TypeNameNlsid {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getTypeNameNlsid();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setTypeNameNlsid((String) value);
            }
        }
        , DefaultUsageModeId {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getDefaultUsageModeId();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setDefaultUsageModeId((BigDecimal) value);
            }
        }

        , StartDateStr {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                // Reading index 18 runs the computed getter, so the framework sees the formatted
                // start date, not the stored slot.
                return obj.getStartDateStr();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setStartDateStr((String) value);
            }
        }
        , EndDateStr {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getEndDateStr();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setEndDateStr((String) value);
            }
        }

        , TargetTypeDisplayName {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                // Index 20 likewise returns the label computed by getTargetTypeDisplayName on each
                // read.
                return obj.getTargetTypeDisplayName();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setTargetTypeDisplayName((String) value);
            }
        }
        , UsageModeDisplayNlsName {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getUsageModeDisplayNlsName();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setUsageModeDisplayNlsName((String) value);
            }
        }
        , TemplateDIsplayNlsName {
            @Override
            public Object get(PlanHierarchyVORowImpl obj) {
                return obj.getTemplateDIsplayNlsName();
            }

            @Override
            public void put(PlanHierarchyVORowImpl obj, Object value) {
                obj.setTemplateDIsplayNlsName((String) value);
            }
        };

        /**
         * Every constant implements both methods: get returns the row's current value for that
         * attribute, and put converts the Object by cast and stores it.
         */
        public abstract Object get(PlanHierarchyVORowImpl object);

        public abstract void put(PlanHierarchyVORowImpl object, Object value);

        /**
         * Computes firstIndex() + ordinal(); with firstIndex at 0, TargetType, the eighth
         * constant, gives 7.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        /**
         * Offset of the first attribute this enum covers; zero means the enum covers indexes from
         * the start of the row.
         */
        public static int firstIndex() {
            return 0;
        }

        /**
         * Gives one past the last covered index: 0 + 23 constants = 23. This is the exclusive
         * upper bound the accessor dispatch checks.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * Enum.values() returns a new array on each call, so the first result is cached in vals
         * and reused by every lookup. Concurrent first calls may each assign a copy, and every
         * copy holds the same constants in the same order.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }

        private static AttributesEnum[] vals = null;
        ;
    }

    /**
     * Framework hook for reading an attribute by index. An index in [0, 23) selects the enum
     * constant at position index - firstIndex and calls its get; for example, index 19 reaches
     * EndDateStr and so getEndDateStr. Any other index goes to the superclass, and exceptions from
     * the getter propagate to the caller.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * Write counterpart of getAttrInvokeAccessor. An index in range goes through the constant's
     * put (cast, then typed setter) and returns without reaching the superclass. Any other index
     * is handled by super.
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
