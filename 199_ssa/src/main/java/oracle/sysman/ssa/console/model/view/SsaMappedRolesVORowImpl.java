package oracle.sysman.ssa.console.model.view;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.ssa.console.model.view.common.SsaRoleNwprofileMapVORow;
import oracle.sysman.ssa.console.model.view.common.SsaRoleZoneMapVORow;

/**
 * This is a view row with typed getters and setters for each attribute. It adds derived display
 * values: comma-joined zone, profile and network names, "true"/"false" forms of 0/1 flags, and
 * localized "amount with unit" strings. Dispatch by attribute index goes through AttributesEnum.
 */
public class SsaMappedRolesVORowImpl extends EMViewRowImpl {
    /**
     * Each constant gives typed get/put access to one attribute. Its position in the enum
     * determines the attribute index.
     */
    public enum AttributesEnum {
        RoleName {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getRoleName();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setRoleName((String)value);
            }
        }
        ,
        NumOfInstances {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getNumOfInstances();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setNumOfInstances((BigDecimal)value);
            }
        }
        ,
        Vcpu {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getVcpu();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setVcpu((BigDecimal)value);
            }
        }
        ,
        Memory {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getMemory();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setMemory((BigDecimal)value);
            }
        }
        ,
        LocalStorage {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getLocalStorage();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setLocalStorage((BigDecimal)value);
            }
        }
        ,
        ExtraStorage {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getExtraStorage();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setExtraStorage((BigDecimal)value);
            }
        }
        ,
        SaveToSwlib {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getSaveToSwlib();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setSaveToSwlib((Integer)value);
            }
        }
        ,
        SwlibStorage {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getSwlibStorage();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setSwlibStorage((BigDecimal)value);
            }
        }
        ,
        CommunityShare {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getCommunityShare();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setCommunityShare((Integer)value);
            }
        }
        ,
        SaveToSwlibOnExpiration {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getSaveToSwlibOnExpiration();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setSaveToSwlibOnExpiration((Integer)value);
            }
        }
        ,
        InstanceExpiryIndefinite {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getInstanceExpiryIndefinite();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setInstanceExpiryIndefinite((Integer)value);
            }
        }
        ,
        QuotaId {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getQuotaId();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setQuotaId((BigDecimal)value);
            }
        }
        ,
        RoleName1 {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getRoleName1();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setRoleName1((String)value);
            }
        }
        ,
        RequestFutureReservation {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getRequestFutureReservation();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setRequestFutureReservation((oracle.jbo.domain.Number)value);
            }
        }
        ,
        FutureReservationUom {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getFutureReservationUom();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setFutureReservationUom((oracle.jbo.domain.Number)value);
            }
        }
        ,
        RequestRestrictedDuration {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getRequestRestrictedDuration();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setRequestRestrictedDuration((oracle.jbo.domain.Number)value);
            }
        }
        ,
        RestrictedDurationUom {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getRestrictedDurationUom();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setRestrictedDurationUom((oracle.jbo.domain.Number)value);
            }
        }
        ,
        EnableAgentPush {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getEnableAgentPush();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setEnableAgentPush((Integer)value);
            }
        }
        ,
        DefaultDurationLength {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getDefaultDurationLength();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setDefaultDurationLength((oracle.jbo.domain.Number)value);
            }
        }
        ,
        DefaultDurationUom {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getDefaultDurationUom();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setDefaultDurationUom((oracle.jbo.domain.Number)value);
            }
        }
        ,
        Zones {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getZones();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setZones((String)value);
            }
        }
        ,
        Nwprofiles {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getNwprofiles();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setNwprofiles((String)value);
            }
        }
        ,
        CommunityShareAsString {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getCommunityShareAsString();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setCommunityShareAsString((String)value);
            }
        }
        ,
        SaveToSwlibAsString {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getSaveToSwlibAsString();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setSaveToSwlibAsString((String)value);
            }
        }
        ,
        SaveToSwlibOnExpirationAsString {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getSaveToSwlibOnExpirationAsString();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setSaveToSwlibOnExpirationAsString((String)value);
            }
        }
        ,
        InstanceExpiryIndefiniteAsString {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getInstanceExpiryIndefiniteAsString();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setInstanceExpiryIndefiniteAsString((String)value);
            }
        }
        ,
        RequestFutureReservationWithUom {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getRequestFutureReservationWithUom();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setRequestFutureReservationWithUom((String)value);
            }
        }
        ,
        FutureReservationUomDisplayName {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getFutureReservationUomDisplayName();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setFutureReservationUomDisplayName((String)value);
            }
        }
        ,
        RequestRestrictedDurationWithUom {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getRequestRestrictedDurationWithUom();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setRequestRestrictedDurationWithUom((String)value);
            }
        }
        ,
        RestrictedDurationUomDisplayName {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getRestrictedDurationUomDisplayName();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setRestrictedDurationUomDisplayName((String)value);
            }
        }
        ,
        DefaultDurationWithUom {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getDefaultDurationWithUom();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setDefaultDurationWithUom((String)value);
            }
        }
        ,
        DefaultDurationUomDisplayName {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getDefaultDurationUomDisplayName();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setDefaultDurationUomDisplayName((String)value);
            }
        }
        ,
        NetworksMapped {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getNetworksMapped();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setNetworksMapped((String)value);
            }
        }
        ,
        SsaRoleZoneMap {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getSsaRoleZoneMap();
            }

            // Accessor attributes have no typed setter. put() writes the raw value straight into
            // the attribute slot at this constant's own index.
            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        SsaRoleNwprofileMap {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getSsaRoleNwprofileMap();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        SsaRoleNetwork {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getSsaRoleNetwork();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ,
        SsaUomVO1 {
            public Object get(SsaMappedRolesVORowImpl obj) {
                return obj.getSsaUomVO1();
            }

            public void put(SsaMappedRolesVORowImpl obj, Object value) {
                obj.setAttributeInternal(index(), value);
            }
        }
        ;
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
        
        public abstract Object get(SsaMappedRolesVORowImpl object);
        public abstract void put(SsaMappedRolesVORowImpl object, Object value);

        /**
         * An attribute's index is firstIndex plus the constant's declaration position. Reordering,
         * inserting or removing a constant shifts every later index and every derived static
         * constant such as ROLENAME. The order must therefore stay in step with the attribute
         * order of the view definition.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex() {
            return firstIndex;
        }
        
        /**
         * count() is one past the last valid attribute index. Both accessor dispatchers use it as
         * an exclusive upper bound.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }
        
        public static AttributesEnum[] staticValues() {
            // The values() array is built lazily and cached. The check is not synchronized, so two
            // threads may each build an array on first use. Both arrays hold the same constants,
            // so either one gives the same lookups.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
    /**
     * These constants are computed from the enum at class initialization, so they always match the
     * enum order rather than being fixed literals.
     */
    public static final int ROLENAME = AttributesEnum.RoleName.index();
    public static final int NUMOFINSTANCES = AttributesEnum.NumOfInstances.index();
    public static final int VCPU = AttributesEnum.Vcpu.index();
    public static final int MEMORY = AttributesEnum.Memory.index();
    public static final int LOCALSTORAGE = AttributesEnum.LocalStorage.index();
    public static final int EXTRASTORAGE = AttributesEnum.ExtraStorage.index();
    public static final int SAVETOSWLIB = AttributesEnum.SaveToSwlib.index();
    public static final int SWLIBSTORAGE = AttributesEnum.SwlibStorage.index();
    public static final int COMMUNITYSHARE = AttributesEnum.CommunityShare.index();
    public static final int SAVETOSWLIBONEXPIRATION = AttributesEnum.SaveToSwlibOnExpiration.index();
    public static final int INSTANCEEXPIRYINDEFINITE = AttributesEnum.InstanceExpiryIndefinite.index();
    public static final int QUOTAID = AttributesEnum.QuotaId.index();
    public static final int ROLENAME1 = AttributesEnum.RoleName1.index();
    public static final int REQUESTFUTURERESERVATION = AttributesEnum.RequestFutureReservation.index();
    public static final int FUTURERESERVATIONUOM = AttributesEnum.FutureReservationUom.index();
    public static final int REQUESTRESTRICTEDDURATION = AttributesEnum.RequestRestrictedDuration.index();
    public static final int RESTRICTEDDURATIONUOM = AttributesEnum.RestrictedDurationUom.index();
    public static final int ENABLEAGENTPUSH = AttributesEnum.EnableAgentPush.index();
    public static final int DEFAULTDURATIONLENGTH = AttributesEnum.DefaultDurationLength.index();
    public static final int DEFAULTDURATIONUOM = AttributesEnum.DefaultDurationUom.index();
    public static final int ZONES = AttributesEnum.Zones.index();
    public static final int NWPROFILES = AttributesEnum.Nwprofiles.index();
    public static final int COMMUNITYSHAREASSTRING = AttributesEnum.CommunityShareAsString.index();
    public static final int SAVETOSWLIBASSTRING = AttributesEnum.SaveToSwlibAsString.index();
    public static final int SAVETOSWLIBONEXPIRATIONASSTRING = AttributesEnum.SaveToSwlibOnExpirationAsString.index();
    public static final int INSTANCEEXPIRYINDEFINITEASSTRING = AttributesEnum.InstanceExpiryIndefiniteAsString.index();
    public static final int REQUESTFUTURERESERVATIONWITHUOM = AttributesEnum.RequestFutureReservationWithUom.index();
    public static final int FUTURERESERVATIONUOMDISPLAYNAME = AttributesEnum.FutureReservationUomDisplayName.index();
    public static final int REQUESTRESTRICTEDDURATIONWITHUOM = AttributesEnum.RequestRestrictedDurationWithUom.index();
    public static final int RESTRICTEDDURATIONUOMDISPLAYNAME = AttributesEnum.RestrictedDurationUomDisplayName.index();
    public static final int DEFAULTDURATIONWITHUOM = AttributesEnum.DefaultDurationWithUom.index();
    public static final int DEFAULTDURATIONUOMDISPLAYNAME = AttributesEnum.DefaultDurationUomDisplayName.index();
    public static final int NETWORKSMAPPED = AttributesEnum.NetworksMapped.index();
    public static final int SSAROLEZONEMAP = AttributesEnum.SsaRoleZoneMap.index();
    public static final int SSAROLENWPROFILEMAP = AttributesEnum.SsaRoleNwprofileMap.index();
    public static final int SSAROLENETWORK = AttributesEnum.SsaRoleNetwork.index();
    public static final int SSAUOMVO1 = AttributesEnum.SsaUomVO1.index();
    
    private HashMap<Integer, String> getTimeUomMap(){
        HashMap<Integer, String> uomMap = new HashMap<Integer, String>();
        // The bundle is looked up on every call with the locale of the current execution context.
        // A missing key makes getString throw MissingResourceException instead of returning null.
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
                EMExecutionContext.getExecutionContext().getLocale());
        // The map covers only the codes 0 to 3. Looking up any other code gives null, and that
        // null then becomes the unit text passed to the time message.
        uomMap.put(0, resourceBundle.getString("SSA_SETUP_DAY_UOM"));
        uomMap.put(1, resourceBundle.getString("SSA_SETUP_WEEK_UOM"));
        uomMap.put(2, resourceBundle.getString("SSA_SETUP_MONTH_UOM"));
        uomMap.put(3, resourceBundle.getString("SSA_SETUP_YEAR_UOM"));
        return uomMap;
    }
    
    /**
     * The result is built by filling the SSA_SETUP_TIME_WITH_UOM pattern with the amount as
     * argument 0 and the unit as argument 1. For example, a pattern "{0} {1}" with "3" and the
     * week label gives "3" followed by that label.
     */
    private String getTimeMessage(String time, String uom){
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("oracle.sysman.ssa.console.ui.SsaConsoleUiMsg",
                EMExecutionContext.getExecutionContext().getLocale());
        Object[] arg=new Object[] {
            time, uom
        };
        // MessageFormat gives special meaning to single quotes and braces. The localized pattern
        // must escape any it wants printed literally.
        String message=resourceBundle.getString("SSA_SETUP_TIME_WITH_UOM");
        return MessageFormat.format(message, arg);
    }
    
    /**
     * This is the implementation of a convenience method which returns the
     * underlying EO object of the corresponding entity usage of the current row.
     */
    public EMEntityImpl getSsaMappedRolesEO() {
        // Entity usage 0 is the first entity usage of this view row. The cast assumes that entity
        // is an EMEntityImpl.
        return (EMEntityImpl) getEntity(0);
    }

    /**
     * This is the implementation of a convenience method which returns the
     * underlying EO object of the corresponding entity usage of the current row.
     */
    public EMEntityImpl getSsaRoleQuotaDetailsEO() {
        // Entity usage 1 is the second entity usage, which backs the quota-related attributes of
        // this row.
        return (EMEntityImpl) getEntity(1);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'RoleName'.
     */
    public String getRoleName() {
        return (String) getAttributeInternal(ROLENAME);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'RoleName'.
     */
    public void setRoleName(String value) {
        setAttributeInternal(ROLENAME, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'NumOfInstances'.
     */
    public BigDecimal getNumOfInstances() {
        return (BigDecimal) getAttributeInternal(NUMOFINSTANCES);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'NumOfInstances'.
     */
    public void setNumOfInstances(BigDecimal value) {
        setAttributeInternal(NUMOFINSTANCES, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'Memory'.
     */
    public BigDecimal getMemory() {
        return (BigDecimal) getAttributeInternal(MEMORY);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'Memory'.
     */
    public void setMemory(BigDecimal value) {
        setAttributeInternal(MEMORY, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'LocalStorage'.
     */
    public BigDecimal getLocalStorage() {
        return (BigDecimal) getAttributeInternal(LOCALSTORAGE);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'LocalStorage'.
     */
    public void setLocalStorage(BigDecimal value) {
        setAttributeInternal(LOCALSTORAGE, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'ExtraStorage'.
     */
    public BigDecimal getExtraStorage() {
        return (BigDecimal) getAttributeInternal(EXTRASTORAGE);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'ExtraStorage'.
     */
    public void setExtraStorage(BigDecimal value) {
        setAttributeInternal(EXTRASTORAGE, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'SaveToSwlib'.
     */
    public Integer getSaveToSwlib() {
        return (Integer) getAttributeInternal(SAVETOSWLIB);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'SaveToSwlib'.
     */
    public void setSaveToSwlib(Integer value) {
        setAttributeInternal(SAVETOSWLIB, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'SwlibStorage'.
     */
    public BigDecimal getSwlibStorage() {
        return (BigDecimal) getAttributeInternal(SWLIBSTORAGE);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'SwlibStorage'.
     */
    public void setSwlibStorage(BigDecimal value) {
        setAttributeInternal(SWLIBSTORAGE, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'CommunityShare'.
     */
    public Integer getCommunityShare() {
        return (Integer) getAttributeInternal(COMMUNITYSHARE);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'CommunityShare'.
     */
    public void setCommunityShare(Integer value) {
        setAttributeInternal(COMMUNITYSHARE, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'SaveToSwlibOnExpiration'.
     */
    public Integer getSaveToSwlibOnExpiration() {
        return (Integer) getAttributeInternal(SAVETOSWLIBONEXPIRATION);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'SaveToSwlibOnExpiration'.
     */
    public void setSaveToSwlibOnExpiration(Integer value) {
        setAttributeInternal(SAVETOSWLIBONEXPIRATION, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'InstanceExpiryIndefinite'.
     */
    public Integer getInstanceExpiryIndefinite() {
        return (Integer) getAttributeInternal(INSTANCEEXPIRYINDEFINITE);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'InstanceExpiryIndefinite'.
     */
    public void setInstanceExpiryIndefinite(Integer value) {
        setAttributeInternal(INSTANCEEXPIRYINDEFINITE, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'QuotaId'.
     */
    public BigDecimal getQuotaId() {
        return (BigDecimal) getAttributeInternal(QUOTAID);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'QuotaId'.
     */
    public void setQuotaId(BigDecimal value) {
        setAttributeInternal(QUOTAID, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'RoleName1'.
     */
    public String getRoleName1() {
        return (String) getAttributeInternal(ROLENAME1);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'RoleName1'.
     */
    public void setRoleName1(String value) {
        setAttributeInternal(ROLENAME1, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'Vcpu'.
     */
    public BigDecimal getVcpu() {
        return (BigDecimal) getAttributeInternal(VCPU);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'Vcpu'.
     */
    public void setVcpu(BigDecimal value) {
        setAttributeInternal(VCPU, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'Zones'.
     */
    public String getZones() {
        // The value is always rebuilt from the zone map accessor rather than read from the stored
        // attribute. Anything written through setZones is therefore never returned by this getter.
        return processZoneList();
    }

    /**
     * This is the method to process the zones mapped to create a comma-separated list.
     */
    private String processZoneList() {
        // The separator is empty before the first name and a comma after it, so no leading comma
        // appears. Two zones A and B give "A,B". With no rows or no iterator the result is the
        // empty string.
        String zones = "";
        SsaRoleZoneMapVORow zoneMapRow = null;
        String demVar = "";
        RowIterator zoneMapItr = getSsaRoleZoneMap();
        if (zoneMapItr != null) {
            while (zoneMapItr.hasNext()) {
                zoneMapRow = (SsaRoleZoneMapVORow) zoneMapItr.next();
                // Null rows are skipped without adding a separator, so they leave no empty entry
                // in the list.
                if (zoneMapRow != null) {
                    // Names are joined as they are. A name that itself contains a comma cannot be
                    // told apart from two entries.
                    zones = zones + demVar + zoneMapRow.getZoneName();
                    demVar = ",";
                }
            }
        }
        return zones;
    }

    /**
     * This is the implementation of the setter for the calculated attribute accessor 'Zones'.
     */
    public void setZones(String value) {
        setAttributeInternal(ZONES, value);
    }

    /**
     * This is the implementation of the getter for the calculated attribute accessor 'Nwprofiles'.
     */
    public String getNwprofiles() {
        // As with Zones, the value is always recomputed from the network profile map accessor, and
        // values written through setNwprofiles are never read back here.
        return processNwprofilesList();
    }

    /**
     * This is the method to process the network profiles mapped to create a comma-separated list.
     */
    private String processNwprofilesList() {
        // This follows the same joining rule as the zone list. Two profiles P and Q give "P,Q",
        // and no rows gives the empty string.
        String nwprofiles = "";
        SsaRoleNwprofileMapVORow nwprofileMapRow = null;
        String demVar = "";
        RowIterator nwprofileMapItr = getSsaRoleNwprofileMap();
        if (nwprofileMapItr != null) {
            while (nwprofileMapItr.hasNext()) {
                nwprofileMapRow = (SsaRoleNwprofileMapVORow) nwprofileMapItr.next();
                if (nwprofileMapRow != null) {
                    nwprofiles = nwprofiles + demVar + nwprofileMapRow.getNetworkProfileName();
                    demVar = ",";
                }
            }
        }
        return nwprofiles;
    }

    /**
     * This is the implementation of the setter for the calculated attribute accessor 'Nwprofiles'.
     */
    public void setNwprofiles(String value) {
        setAttributeInternal(NWPROFILES, value);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getCommunityShareAsString() {
        Integer intObj = getCommunityShare();
        // Only the value 1 reads as "true". Null, 0 and any other number all read as "false".
        return (intObj != null && intObj.intValue() == 1) ? "true" : "false";
    }

    /**
     * This is the implementation of the setter for attribute accessor 'CommunityShareAsString'.
     */
    public void setCommunityShareAsString(String value) {
        // Only the exact, case-sensitive string "true" stores 1. Anything else, including null or
        // "TRUE", stores 0, so this setter never writes null.
        Integer intObj = "true".equals(value) ? new Integer(1) : new Integer(0);
        setCommunityShare(intObj);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getSaveToSwlibAsString() {
        // Only the value 1 reads as "true". Null and every other value read as "false".
        Integer intObj = getSaveToSwlib();
        return (intObj != null && intObj.intValue() == 1) ? "true" : "false";
    }

    /**
     * This is the implementation of the setter for attribute accessor 'SaveToSwlibAsString'.
     */
    public void setSaveToSwlibAsString(String value) {
        // Only the exact string "true" stores 1. Every other input, null included, stores 0.
        Integer intObj = "true".equals(value) ? new Integer(1) : new Integer(0);
        setSaveToSwlib(intObj);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getSaveToSwlibOnExpirationAsString() {
        // Only the value 1 reads as "true". Null and every other value read as "false".
        Integer intObj = getSaveToSwlibOnExpiration();
        return (intObj != null && intObj.intValue() == 1) ? "true" : "false";
    }

    /**
     * This is the implementation of the setter for attribute accessor 'SaveToSwlibOnExpirationAsString'.
     */
    public void setSaveToSwlibOnExpirationAsString(String value) {
        // Only the exact string "true" stores 1. Every other input, null included, stores 0.
        Integer intObj = "true".equals(value) ? new Integer(1) : new Integer(0);
        setSaveToSwlibOnExpiration(intObj);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getInstanceExpiryIndefiniteAsString() {
        // Only the value 1 reads as "true". Null and every other value read as "false".
        Integer intObj = getInstanceExpiryIndefinite();
        return (intObj != null && intObj.intValue() == 1) ? "true" : "false";
    }

    /**
     * This is the implementation of the setter for attribute accessor 'InstanceExpiryIndefiniteAsString'.
     */
    public void setInstanceExpiryIndefiniteAsString(String value) {
        // Only the exact string "true" stores 1. Every other input, null included, stores 0.
        Integer intObj = "true".equals(value) ? new Integer(1) : new Integer(0);
        setInstanceExpiryIndefinite(intObj);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'RequestFutureReservation'.
     */
    public oracle.jbo.domain.Number getRequestFutureReservation() {
        return (oracle.jbo.domain.Number) getAttributeInternal(REQUESTFUTURERESERVATION);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'RequestFutureReservation'.
     */
    public void setRequestFutureReservation(oracle.jbo.domain.Number value) {
        setAttributeInternal(REQUESTFUTURERESERVATION, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'RequestRestrictedDuration'.
     */
    public oracle.jbo.domain.Number getRequestRestrictedDuration() {
        return (oracle.jbo.domain.Number) getAttributeInternal(REQUESTRESTRICTEDDURATION);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'RequestRestrictedDuration'.
     */
    public void setRequestRestrictedDuration(oracle.jbo.domain.Number value) {
        setAttributeInternal(REQUESTRESTRICTEDDURATION, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'FutureReservationUom'.
     */
    public oracle.jbo.domain.Number getFutureReservationUom() {
        return (oracle.jbo.domain.Number) getAttributeInternal(FUTURERESERVATIONUOM);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'FutureReservationUom'.
     */
    public void setFutureReservationUom(oracle.jbo.domain.Number value) {
        setAttributeInternal(FUTURERESERVATIONUOM, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'RestrictedDurationUom'.
     */
    public oracle.jbo.domain.Number getRestrictedDurationUom() {
        return (oracle.jbo.domain.Number) getAttributeInternal(RESTRICTEDDURATIONUOM);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'RestrictedDurationUom'.
     */
    public void setRestrictedDurationUom(oracle.jbo.domain.Number value) {
        setAttributeInternal(RESTRICTEDDURATIONUOM, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'DefaultDurationUom'.
     */
    public oracle.jbo.domain.Number getDefaultDurationUom() {
        return (oracle.jbo.domain.Number) getAttributeInternal(DEFAULTDURATIONUOM);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'DefaultDurationUom'.
     */
    public void setDefaultDurationUom(oracle.jbo.domain.Number value) {
        setAttributeInternal(DEFAULTDURATIONUOM, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'EnableAgentPush'.
     */
    public Integer getEnableAgentPush() {
        return (Integer) getAttributeInternal(ENABLEAGENTPUSH);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'EnableAgentPush'.
     */
    public void setEnableAgentPush(Integer value) {
        setAttributeInternal(ENABLEAGENTPUSH, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'DefaultDurationLength'.
     */
    public oracle.jbo.domain.Number getDefaultDurationLength() {
        return (oracle.jbo.domain.Number) getAttributeInternal(DEFAULTDURATIONLENGTH);
    }

    /**
     * This is the implementation of the setter for attribute accessor 'DefaultDurationLength'.
     */
    public void setDefaultDurationLength(oracle.jbo.domain.Number value) {
        setAttributeInternal(DEFAULTDURATIONLENGTH, value);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getRequestFutureReservationWithUom() {
        // The result is null only when the amount is null. If the amount is set but the unit has
        // no label, the message is still built, with null as the unit text.
        if (getAttributeInternal(REQUESTFUTURERESERVATION) != null) {
            return getTimeMessage(getAttributeInternal(REQUESTFUTURERESERVATION).toString(),
                    getFutureReservationUomDisplayName());
        }
        return null;
    }

    /**
     * This is the implementation of the setter for attribute accessor 'RequestFutureReservationWithUom'.
     */
    public void setRequestFutureReservationWithUom(String value) {
        setAttributeInternal(REQUESTFUTURERESERVATIONWITHUOM, value);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getFutureReservationUomDisplayName() {
        if (getAttributeInternal(FUTURERESERVATIONUOM) != null) {
            // The stored unit code is turned into an Integer from its string form. A value whose
            // text is not a plain integer, such as "1.5", throws NumberFormatException here. Whole
            // numbers outside 0 to 3 give null.
            return getTimeUomMap().get(new Integer(getAttributeInternal(FUTURERESERVATIONUOM).toString()));
        }
        return null;
    }

    /**
     * This is the implementation of the setter for attribute accessor 'FutureReservationUomDisplayName'.
     */
    public void setFutureReservationUomDisplayName(String value) {
        setAttributeInternal(FUTURERESERVATIONUOMDISPLAYNAME, value);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getRequestRestrictedDurationWithUom() {
        // The result is null only when the restricted duration is null. A missing unit label still
        // produces a message.
        if (getAttributeInternal(REQUESTRESTRICTEDDURATION) != null) {
            return getTimeMessage(getAttributeInternal(REQUESTRESTRICTEDDURATION).toString(),
                    getRestrictedDurationUomDisplayName());
        }
        return null;
    }

    /**
     * This is the implementation of the setter for attribute accessor 'RequestRestrictedDurationWithUom'.
     */
    public void setRequestRestrictedDurationWithUom(String value) {
        setAttributeInternal(REQUESTRESTRICTEDDURATIONWITHUOM, value);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getRestrictedDurationUomDisplayName() {
        if (getAttributeInternal(RESTRICTEDDURATIONUOM) != null) {
            // The same rule applies here: the unit code must print as a plain integer, and only
            // the codes 0 to 3 map to a label.
            return getTimeUomMap().get(new Integer(getAttributeInternal(RESTRICTEDDURATIONUOM).toString()));
        }
        return null;
    }

    /**
     * This is the implementation of the setter for attribute accessor 'RestrictedDurationUomDisplayName'.
     */
    public void setRestrictedDurationUomDisplayName(String value) {
        setAttributeInternal(RESTRICTEDDURATIONUOMDISPLAYNAME, value);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getDefaultDurationWithUom() {
        // The result is null only when the default length is null. A missing unit label still
        // produces a message.
        if (getAttributeInternal(DEFAULTDURATIONLENGTH) != null) {
            return getTimeMessage(getAttributeInternal(DEFAULTDURATIONLENGTH).toString(),
                    getDefaultDurationUomDisplayName());
        }
        return null;
    }

    /**
     * This is the implementation of the setter for attribute accessor 'DefaultDurationWithUom'.
     */
    public void setDefaultDurationWithUom(String value) {
        setAttributeInternal(DEFAULTDURATIONWITHUOM, value);
    }

    /**
     * This is a calculated attribute accessor.
     */
    public String getDefaultDurationUomDisplayName() {
        if (getAttributeInternal(DEFAULTDURATIONUOM) != null) {
            // The same rule applies here: the unit code must print as a plain integer, and only
            // the codes 0 to 3 map to a label.
            return getTimeUomMap().get(new Integer(getAttributeInternal(DEFAULTDURATIONUOM).toString()));
        }
        return null;
    }

    /**
     * This is the implementation of the setter for attribute accessor 'DefaultDurationUomDisplayName'.
     */
    public void setDefaultDurationUomDisplayName(String value) {
        setAttributeInternal(DEFAULTDURATIONUOMDISPLAYNAME, value);
    }

    /**
     * This is the implementation of the getter for attribute accessor 'NetworksMapped'.
     */
    public String getNetworksMapped() {
        // A null iterator gives the empty string.
        RowIterator ite = getSsaRoleNetwork();
        if(ite == null) {
            return "";
        }
        StringBuilder tmp = new StringBuilder();
        while(ite.hasNext()) {
            SsaRoleNetworkVORowImpl row = (SsaRoleNetworkVORowImpl) ite.next();
            // Each name is added with a leading comma, and the first character is cut off
            // afterwards. Names "n1" and "n2" build ",n1,n2", which becomes "n1,n2".
            tmp.append(",").append(row.getNetworkName());
        }
        // Empty output can only mean no rows here, because every appended entry starts with a
        // comma.
        return tmp.length() > 0 ? tmp.substring(1) : "";
    }

    /**
     * This is the implementation of the setter for attribute accessor 'NetworksMapped'.
     */
    public void setNetworksMapped(String value) {
        setAttributeInternal(NETWORKSMAPPED, value);
    }

    /**
     * This is the implementation of the getter for association accessor 'SsaRoleZoneMap'.
     */
    public RowIterator getSsaRoleZoneMap() {
        // This returns the accessor's rows for this row as a RowIterator, which may be null.
        // Callers in this class check for null before iterating.
        return (RowIterator) getAttributeInternal(SSAROLEZONEMAP);
    }

    /**
     * This is the implementation of the getter for association accessor 'SsaRoleNwprofileMap'.
     */
    public RowIterator getSsaRoleNwprofileMap() {
        return (RowIterator) getAttributeInternal(SSAROLENWPROFILEMAP);
    }

    /**
     * This is the implementation of the getter for association accessor 'SsaRoleNetwork'.
     */
    public RowIterator getSsaRoleNetwork() {
        return (RowIterator) getAttributeInternal(SSAROLENETWORK);
    }

    /**
     * This is the implementation of the getter for association accessor 'SsaUomVO1'.
     */
    public RowSet getSsaUomVO1() {
        // Unlike the other accessors, this attribute is cast to RowSet. The stored value must
        // therefore be a RowSet, not just a RowIterator.
        return (RowSet) getAttributeInternal(SSAUOMVO1);
    }

    /**
     * @param index index of the attribute
     * @return attribute Value
     *
     **/
    protected Object getAttrInvokeAccessor(int index,
                                    AttributeDefImpl attrDef) throws Exception {
        // Indexes in the range from firstIndex() up to but not including count() belong to this
        // row's enum and go to its get(). Any other index is passed to the superclass. Because
        // firstIndex is 0, enum ordinal and attribute index are the same number: RoleName is 0 and
        // SsaUomVO1 is 37.
        if(index>=AttributesEnum.firstIndex() && index <AttributesEnum.count()){
            return AttributesEnum.staticValues()[index-AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index index of the attribute
     * @param value Value of the attribute
     *
     **/
    protected void setAttrInvokeAccessor(int index, Object value,
                                  AttributeDefImpl attrDef) throws Exception {
        // This uses the same range test as the getter. Indexes inside the range go through the
        // enum's put(), which casts the value to the type the setter expects. A value of another
        // type fails there with a ClassCastException before anything is stored.
        if(index>= AttributesEnum.firstIndex() && index < AttributesEnum.count()){
            // The return keeps the superclass from handling an index that this class has already
            // set.
            AttributesEnum.staticValues()[index-AttributesEnum.firstIndex()].put(this,value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
