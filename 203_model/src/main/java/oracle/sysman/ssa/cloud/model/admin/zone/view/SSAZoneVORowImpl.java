/*
 * Represents one row of a zone view object, with every attribute addressed by an integer index
 * drawn from the nested AttributesEnum. Reads and writes by index enter through
 * getAttrInvokeAccessor and setAttrInvokeAccessor, which hand in-range indices to the matching
 * enum constant's get or put, and those call the typed getters and setters below. Most getters
 * read the row's stored attribute slot. The alert counts, status counts and summaries are instead
 * asked of the owning SSAZoneVOImpl, keyed by this row's ZoneGuid. LabelStatus is derived from
 * ZoneStatusValue through TargetStatus.
 */
package oracle.sysman.ssa.cloud.model.admin.zone.view;

import java.math.BigDecimal;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.cloud.model.util.TargetStatus;

public class SSAZoneVORowImpl extends EMViewRowImpl {

    /**
     * Each constant's attribute index is firstIndex plus its ordinal, so the declaration order
     * fixes every index; inserting or reordering a constant shifts the indices of all constants
     * after it. With firstIndex 0, ZoneName is 0 and SdkssaServiceFamiliesVO1 is 18, giving 19
     * indices in all.
     */
    public enum AttributesEnum {
        ZoneName {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getZoneName();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setZoneName((String) value);
            }
        },
        ZoneGuid {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getZoneGuid();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setZoneGuid((String) value);
            }
        },
        ZoneType {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getZoneType();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setZoneType((String) value);
            }
        },
        ZoneStatusValue {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getZoneStatusValue();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setZoneStatusValue((String) value);
            }
        },
        LabelStatus {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getLabelStatus();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setLabelStatus((String) value);
            }
        },
        Members {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getMembers();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setMembers((BigDecimal) value);
            }
        },
        ServiceInstances {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getServiceInstances();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setServiceInstances((BigDecimal) value);
            }
        },
        FatalCount {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getFatalCount();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setFatalCount((Number) value);
            }
        },
        CriticalCount {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getCriticalCount();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setCriticalCount((Number) value);
            }
        },
        WarningCount {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getWarningCount();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setWarningCount((Number) value);
            }
        },
        EscalatedCount {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getEscalatedCount();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setEscalatedCount((Number) value);
            }
        },
        MembersSummary {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getMembersSummary();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setMembersSummary((String) value);
            }
        },
        StatusDownCount {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getStatusDownCount();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setStatusDownCount((Number) value);
            }
        },
        StatusUpCount {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getStatusUpCount();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setStatusUpCount((Number) value);
            }
        },
        StatusPendingCount {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getStatusPendingCount();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setStatusPendingCount((Number) value);
            }
        },
        StatusBlackoutCount {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getStatusBlackoutCount();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setStatusBlackoutCount((Number) value);
            }
        },
        ServersSummary {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getServersSummary();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setServersSummary((String) value);
            }
        },
        /**
         * TargetStatusVO1 is a master-detail link accessor with only a getter, so its put writes
         * the slot directly by its own index rather than through a typed setter.
         */
        TargetStatusVO1 {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getTargetStatusVO1();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        },
        /**
         * Like TargetStatusVO1, this link has no typed setter, so put stores the value straight
         * into slot 18.
         */
        SdkssaServiceFamiliesVO1 {
            public Object get(SSAZoneVORowImpl obj) {
                return obj.getSdkssaServiceFamiliesVO1();
            }

            public void put(SSAZoneVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        };
        /**
         * vals is filled lazily by staticValues, and firstIndex stays 0, so enum ordinals and
         * attribute indices coincide.
         */
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;

        public abstract Object get(SSAZoneVORowImpl object);

        public abstract void put(SSAZoneVORowImpl object, Object value);

        /**
         * Example: WarningCount has ordinal 9, so index() returns 0 + 9 = 9, the value
         * WARNINGCOUNT holds.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * Returns one past the last valid index, 0 + 19 = 19, which the accessor dispatchers use
         * as the exclusive upper bound.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        /**
         * values() builds a new array on every call, so the first result is kept in vals and
         * reused by later dispatches.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are fixed when the class initialises and equal each constant's ordinal;
     * every getter and setter passes them to getAttributeInternal and setAttributeInternal.
     */
    public static final int ZONENAME = AttributesEnum.ZoneName.index();
    public static final int ZONEGUID = AttributesEnum.ZoneGuid.index();
    public static final int ZONETYPE = AttributesEnum.ZoneType.index();
    public static final int ZONESTATUSVALUE = AttributesEnum.ZoneStatusValue.index();
    public static final int LABELSTATUS = AttributesEnum.LabelStatus.index();
    public static final int MEMBERS = AttributesEnum.Members.index();
    public static final int SERVICEINSTANCES = AttributesEnum.ServiceInstances.index();
    public static final int FATALCOUNT = AttributesEnum.FatalCount.index();
    public static final int CRITICALCOUNT = AttributesEnum.CriticalCount.index();
    public static final int WARNINGCOUNT = AttributesEnum.WarningCount.index();
    public static final int ESCALATEDCOUNT = AttributesEnum.EscalatedCount.index();
    public static final int MEMBERSSUMMARY = AttributesEnum.MembersSummary.index();
    public static final int STATUSDOWNCOUNT = AttributesEnum.StatusDownCount.index();
    public static final int STATUSUPCOUNT = AttributesEnum.StatusUpCount.index();
    public static final int STATUSPENDINGCOUNT = AttributesEnum.StatusPendingCount.index();
    public static final int STATUSBLACKOUTCOUNT = AttributesEnum.StatusBlackoutCount.index();
    public static final int SERVERSSUMMARY = AttributesEnum.ServersSummary.index();
    public static final int TARGETSTATUSVO1 = AttributesEnum.TargetStatusVO1.index();
    public static final int SDKSSASERVICEFAMILIESVO1 = AttributesEnum.SdkssaServiceFamiliesVO1.index();

    /**This is the default constructor.
     */
    public SSAZoneVORowImpl() {
    }

    /**Gets the attribute value for ZoneName.
     */
    public String getZoneName() {
        // The stored value is cast to String, so a slot holding any other type would throw
        // ClassCastException here.
        return (String) getAttributeInternal(ZONENAME);
    }

    /**Sets <code>value</code> as attribute value for ZoneName using the alias name ZoneName.
     */
    public void setZoneName(String value) {
        setAttributeInternal(ZONENAME, value);
    }

    /**Gets the attribute value for ZoneGuid.
     */
    public String getZoneGuid() {
        return (String) getAttributeInternal(ZONEGUID);
    }

    /**Sets <code>value</code> as attribute value for ZoneGuid using the alias name ZoneGuid.
     */
    public void setZoneGuid(String value) {
        setAttributeInternal(ZONEGUID, value);
    }

    /**Gets the attribute value for ZoneType.
     */
    public String getZoneType() {
        return (String) getAttributeInternal(ZONETYPE);
    }

    /**Sets <code>value</code> as attribute value for ZoneType using the alias name ZoneType.
     */
    public void setZoneType(String value) {
        setAttributeInternal(ZONETYPE, value);
    }

    /**
     * Turns the raw ZoneStatusValue string into a TargetStatus by means of TargetStatus.getStatus;
     * getLabelStatus builds on the result.
     */
    public TargetStatus getZoneStatus() {
        return TargetStatus.getStatus(getZoneStatusValue());
    }


    /**Gets the attribute value for ZoneStatusValue.
     */
    public String getZoneStatusValue() {
        return (String) getAttributeInternal(ZONESTATUSVALUE);
    }

    /**Sets <code>value</code> as attribute value for ZoneStatusValue using the alias name ZoneStatusValue.
     */
    public void setZoneStatusValue(String value) {
        setAttributeInternal(ZONESTATUSVALUE, value);
    }


    /**
     * Does not read the LABELSTATUS slot. The label comes from the status derived from
     * ZoneStatusValue, so changing ZoneStatusValue changes what this returns.
     */
    public String getLabelStatus() {
        // getLabel is called on this result without a null check, so the label depends entirely on
        // what TargetStatus.getStatus returns for the current status string.
        TargetStatus ts = getZoneStatus();
        return ts.getLabel();
    }

    /**
     * Writes the LABELSTATUS slot, which getLabelStatus does not consult.
     */
    public void setLabelStatus(String value) {
        setAttributeInternal(LABELSTATUS, value);
    }

    /**Gets the attribute value for Members.
     */
    public BigDecimal getMembers() {
        // Members is held as BigDecimal, unlike the alert and status counts, which use the
        // oracle.jbo.domain Number type.
        return (BigDecimal) getAttributeInternal(MEMBERS);
    }

    /**Sets <code>value</code> as attribute value for Members using the alias name Members.
     */
    public void setMembers(BigDecimal value) {
        setAttributeInternal(MEMBERS, value);
    }

    /**Gets the attribute value for ServiceInstances.
     */
    public BigDecimal getServiceInstances() {
        return (BigDecimal) getAttributeInternal(SERVICEINSTANCES);
    }

    /**Sets <code>value</code> as attribute value for ServiceInstances using the alias name ServiceInstances.
     */
    public void setServiceInstances(BigDecimal value) {
        setAttributeInternal(SERVICEINSTANCES, value);
    }

    /**
     * Asks the owning view object for the zone's fatal count, keyed by ZoneGuid. The cast assumes
     * the owner is an SSAZoneVOImpl, and any other view object class would throw
     * ClassCastException. Zero is returned only when the row has no view object.
     */
    public Number getFatalCount()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getFatalCountForZone(this.getZoneGuid());

        return new Number(0);
    }

    /**
     * Writes the FATALCOUNT slot; getFatalCount reads from the view object instead, so a value set
     * here is not what the getter returns.
     */
    public void setFatalCount(Number value) {
        setAttributeInternal(FATALCOUNT, value);
    }

    /**
     * Follows the same lookup as getFatalCount, through getCriticalCountForZone, and falls back to
     * zero when the row has no view object.
     */
    public Number getCriticalCount()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getCriticalCountForZone(this.getZoneGuid());

        return new Number(0);
    }

    /**
     * The stored CRITICALCOUNT value is not read by getCriticalCount, which always goes through
     * the view object or returns zero.
     */
    public void setCriticalCount(Number value) {
        setAttributeInternal(CRITICALCOUNT, value);
    }

    /**
     * Warning count for this zone comes from the owning view object via getWarningCountForZone, or
     * zero with no owner.
     */
    public Number getWarningCount()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getWarningCountForZone(this.getZoneGuid());

        return new Number(0);
    }

    public void setWarningCount(Number value) {
        setAttributeInternal(WARNINGCOUNT, value);
    }

    /**
     * Escalated count is computed by the owning view object from this row's ZoneGuid; without an
     * owner the result is zero.
     */
    public Number getEscalatedCount()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getEscalatedCountForZone(this.getZoneGuid());

        return new Number(0);
    }

    public void setEscalatedCount(Number value) {
        setAttributeInternal(ESCALATEDCOUNT, value);
    }

    /**
     * Summary text comes from the owning view object keyed by ZoneGuid. Without an owner the
     * result is an empty string rather than null, so callers can append or display it directly.
     */
    public String getMembersSummary()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getMembersSummaryForZone(this.getZoneGuid());

        return "";
    }

    public void setMembersSummary(String value) {
        setAttributeInternal(MEMBERSSUMMARY, value);
    }

    /**
     * The down, up, pending and blackout counts below each follow one pattern: a per-zone lookup
     * on the owning view object, with zero when no owner exists.
     */
    public Number getStatusDownCount()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getStatusDownCountForZone(this.getZoneGuid());

        return new Number(0);
    }

    /**
     * Like the other derived-count setters, this writes the slot but leaves getStatusDownCount
     * unaffected.
     */
    public void setStatusDownCount(Number value) {
        setAttributeInternal(STATUSDOWNCOUNT, value);
    }

    /**
     * Up count for this zone, taken from the view object's getStatusUpCountForZone with this row's
     * ZoneGuid.
     */
    public Number getStatusUpCount()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getStatusUpCountForZone(this.getZoneGuid());

        return new Number(0);
    }

    public void setStatusUpCount(Number value) {
        setAttributeInternal(STATUSUPCOUNT, value);
    }

    /**
     * Pending count for this zone, taken from getStatusPendingCountForZone, or zero when the row
     * is detached from a view object.
     */
    public Number getStatusPendingCount()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getStatusPendingCountForZone(this.getZoneGuid());

        return new Number(0);
    }

    public void setStatusPendingCount(Number value) {
        setAttributeInternal(STATUSPENDINGCOUNT, value);
    }

    /**
     * Blackout count for this zone, taken from getStatusBlackoutCountForZone, or zero with no
     * owning view object.
     */
    public Number getStatusBlackoutCount()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getStatusBlackoutCountForZone(this.getZoneGuid());

        return new Number(0);
    }

    public void setStatusBlackoutCount(Number value) {
        setAttributeInternal(STATUSBLACKOUTCOUNT, value);
    }

    /**
     * Server summary text is built by the owning view object for this ZoneGuid, and an empty
     * string is returned when the row has no owner.
     */
    public String getServersSummary()
    {
        SSAZoneVOImpl zones = (SSAZoneVOImpl) this.getViewObject();
        if (zones != null)
            return zones.getServersSummaryForZone(this.getZoneGuid());

        return "";
    }

    public void setServersSummary(String value) {
        setAttributeInternal(SERVERSSUMMARY, value);
    }

    /**Gets the associated <code>RowSet</code> using master-detail link TargetStatusVO1.
     */
    public RowSet getTargetStatusVO1() {
        // Returns the detail rows reached through the TargetStatusVO1 link, read from slot 17 and
        // cast to RowSet.
        return (RowSet) getAttributeInternal(TARGETSTATUSVO1);
    }

    /**Gets the associated <code>RowSet</code> using master-detail link SdkssaServiceFamiliesVO1.
     */
    public RowSet getSdkssaServiceFamiliesVO1() {
        // Returns the detail rows of the SdkssaServiceFamiliesVO1 link, read from slot 18.
        return (RowSet) getAttributeInternal(SDKSSASERVICEFAMILIESVO1);
    }

    /**Dispatches attribute reads in the enum's range to the matching getter.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indices 0 through 18 map to a constant by subtracting firstIndex. Example: index 7
        // selects FatalCount, whose get calls getFatalCount, so reading that attribute goes to the
        // view object rather than the stored slot. Indices outside the range fall through to the
        // superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**Dispatches attribute writes in the enum's range to the matching setter.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // The same range check routes writes. Example: index 4 selects LabelStatus, whose put
        // casts the value to String and calls setLabelStatus, and a value of another type throws
        // ClassCastException there. Handled writes return early so the superclass does not also
        // apply them.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this,
                                                                                   value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
