/*
 * Rewrites incidents raised on network switch targets so that each one names the hardware
 * component it concerns, and passes all other incidents through untouched. customizeIncidents
 * sends every incident through getTransformedIncident, which asks getAssociatedTgtComp for a
 * component and, if one is found, wraps the incident in an IncidentSummaryImpl. The component
 * lookup takes the alert and target component tied to the incident guid and builds a map of the
 * switch's current components, in which sensors are folded into their parent. It succeeds only
 * when the alert is listed in FILTERED_ALERTS and its component still appears in that map. The
 * wrapper forwards every IncidentSummary call to the original incident and adds the component
 * guid, name and type.
 */
package oracle.sysman.si.netswitch.model.incidents;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.hwview.model.customizer.IncidentCustomizer;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.events.IncidentSummary;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.netswitch.model.repository.SiNetSwitchRepository;
import oracle.sysman.si.netswitch.model.repository.SiNetSwitchRepository.AlertDetail;
import oracle.sysman.si.netswitch.model.service.SiNetSwitchSF;

public class NetSwitchIncidentCustomizer implements IncidentCustomizer
{

    /**
     * Builds a new list and leaves the input list unchanged; output order follows input order, and
     * any incident whose transform yields null is left out of the result.
     */
    public List<IncidentSummary> customizeIncidents(List<IncidentSummary> incList)
    {
        List<IncidentSummary> retList = new ArrayList<IncidentSummary>();
        for (IncidentSummary i : incList)
        {
            IncidentSummary transformedIncident = getTransformedIncident(i);
            if (null != transformedIncident)
            {
                retList.add(transformedIncident);
            }
        }
        return retList;
    }
    /**
     * Only incidents whose target type is exactly "oracle_si_netswitch" are candidates for
     * rewriting; a null target type also falls into the pass-through branch.
     */
    private IncidentSummary getTransformedIncident(IncidentSummary inc)
    {
        String tgtType = inc.getTargetType();
        if (!"oracle_si_netswitch".equals(tgtType))
        {
            // this isn't a Switch related incident, so return as is
            return inc;
        }
        ManageableEntity tgtCompMe = getAssociatedTgtComp(inc);
        if ((null != tgtCompMe))
        {
            // The wrapper keeps the original incident for every standard getter and adds the
            // component identity taken from the ManageableEntity that getAssociatedTgtComp built.
            return new IncidentSummaryImpl(inc, tgtCompMe.getEntityGuid(),
                    tgtCompMe.getComponentName(), tgtCompMe.getComponentType());
        }
        else
        {
            // When no component can be resolved, the switch incident is still returned unchanged
            // rather than dropped, so the caller sees it at switch level.
            return inc;
        }
    }
    
    /**
     * The set of alerts we filter on
     */
    private static final Set<AlertDetail> FILTERED_ALERTS = new LinkedHashSet<AlertDetail>();
    /**
     * Pairs of metric group and column; only an incident whose alert matches one of these pairs
     * can be moved to a component, and membership is decided by AlertDetail's own equality.
     */
    static
    {
        FILTERED_ALERTS.add(new AlertDetail("PowerSupplyStatus","Value"));
        
        FILTERED_ALERTS.add(new AlertDetail("SwitchPortConfigMonitor", "DisconnectedFrom"));

        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","AdminStatus"));
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","OperStatus"));
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","PortStatusError"));
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","PercentDiscardsIn"));
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","PercentErrorsIn"));
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","PercentDiscardsOut"));
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","PercentErrorsOut"));
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","PercentBandwidthUsedIncoming"));
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","PercentBandwidthUsedOutgoing"));      
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","NetworkRecdRate"));
        FILTERED_ALERTS.add(new AlertDetail("SwitchEthPortsMonitor","NetworkSentRate"));
      
        FILTERED_ALERTS.add(new AlertDetail("ComponentState","ComponentState"));
        FILTERED_ALERTS.add(new AlertDetail("ComponentFaults","OpenProblemStatus"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapTest","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapVoltage","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapTemp","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapElecCurr","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapFanSpeed","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapSensor","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapPower","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapPowerSupply","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapFan","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapProcessor","ThresholdValue"));
        FILTERED_ALERTS.add(new AlertDetail("IlomSnmpTrapMemory","ThresholdValue"));

        FILTERED_ALERTS.add(new AlertDetail("NetworkInterfacePerformance", "StateWasUp"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortInfiniBandPerformance", "LinkDegraded"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortInfiniBandPerformance", "IsDisabled"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortInfiniBandPerformance", "IsPolling"));

        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "TotalErrors"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "SymbolErrorsDelta"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "LinkRecoversDelta"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "LinkDownedDelta"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "RcvErrorsDelta"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "RcvRemotePhysErrDelta"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "XmtConstraintErrDelta"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "RcvConstraintErrDelta"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "LinkIntegrityErrDelta"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "ExcBufOverrunErrDelta"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortIBErrorStats", "VL15DroppedDelta"));
        
        FILTERED_ALERTS.add(new AlertDetail("SensorStatus", "Status"));
        FILTERED_ALERTS.add(new AlertDetail("NetworkPortPerformance", "OperStatusDown"));
    }
    
    /**
     * Physical component classes, each with an int id.
     */
    public enum EntityClass
    {
        /**
         * The names matter more than the numbers here: getValue turns them into strings compared
         * against a component's physical class from the switch configuration.
         */
        UNDEF(0), OTHER(1), UNKNOWN(2), CHASSIS(3), BACKPLANE(4), CONTAINER(5), POWER_SUPPLY(6), FAN(7), SENSOR(8), MODULE(9), PORT(
                10), STACK(11), CPU(12);
        private int val;

        private EntityClass(int val)
        {
            this.val = val;
        }

        public int getIntValue()
        {
            return val;
        }

        /**
         * Returns the enum name in lower case, with underscores replaced by spaces
         * 
         */
        public String getValue()
        {
            // For example POWER_SUPPLY becomes "power supply" and SENSOR becomes "sensor", which
            // is the form the sensor check in getAssociatedTgtComp compares against.
            String val = name().replace('_', ' ');
            return val.toLowerCase();
        }
    }
    
    /**
     * Returns null when the repository has no alert for the incident guid, when the alert is not
     * in FILTERED_ALERTS, when the alert has no target component, or when that component is
     * missing from the switch's current configuration.
     */
    private ManageableEntity getAssociatedTgtComp(IncidentSummary inc)
    {
    	String name = inc.getTargetName();
    	String type = inc.getTargetType();
    	        
        // A fresh service object is created on each call; the switch fetched by target name
        // supplies the current component configuration further down.
        SiNetSwitchSF switchModel = new SiNetSwitchSF();
        
        XNetSwitch netSwitch =switchModel.fetchNetSwitchByTargetName(name);
      
        // first get the alert corresponding to the incident guid, along with target component mapped to that alert.
        SiNetSwitchRepository.AlertDetailAndTargetComponentInfo alertAndTargetComp =
        							switchModel.getAlertAndTargetComponentForIncidentGuid(
        									type, name,
                                             inc.getIncidentGuid(),
                                             "oracle_si_hw_component_switch");
        // Without an alert mapping there is nothing to attach, so the incident stays at switch
        // level.
        if (null == alertAndTargetComp)
        {
            return null;
        }
        // All switch hardware components of the target are indexed by entity name; when two share
        // a name, the later entry in the list replaces the earlier.
        List<SiNetSwitchRepository.TargetComponentInfo> tcList = 
        		switchModel.getTargetComponents(type,name,"oracle_si_hw_component_switch");
        // populate a map to make things easier in the rest of the method
        Map<String, SiNetSwitchRepository.TargetComponentInfo> tcMap = new LinkedHashMap<String, SiNetSwitchRepository.TargetComponentInfo>();
        for (SiNetSwitchRepository.TargetComponentInfo t : tcList)
        {
            tcMap.put(t.entInfo.name, t);
        }
        // get the current configuration
        Map<String, SiNetSwitchRepository.TargetComponentInfo> compMap = new LinkedHashMap<String, SiNetSwitchRepository.TargetComponentInfo>();
        // compMap maps each configured component id to its effective target component, so it holds
        // only components that exist in the current configuration and that also have a target
        // component.
        List<ComponentInfoConfigTargetComponent> cfgList =netSwitch.getComponentInfoConfigTargetComponentList();

        for (ComponentInfoConfigTargetComponent cfg : cfgList)
        {
            String compId = cfg.getComponentId();
            SiNetSwitchRepository.TargetComponentInfo effectiveTci = tcMap.get(compId);
            
            String compClass = cfg.getPhysicalClass(); 
            // Example: sensor "S1" with parent "P1" maps to P1's target component when tcMap has
            // P1; otherwise it keeps its own entry, and it is skipped if it has none either.
            if (EntityClass.SENSOR.getValue().equals(compClass))
            {
                // a sensor is mapped to its parent component, if known
                String parCompId = cfg.getComponentParentId(); 
                // A sensor with no parent id, or with a parent that has no target component, falls
                // back to the lookup by its own id made above.
                if (null !=   parCompId)
                {
                    SiNetSwitchRepository.TargetComponentInfo parTci = tcMap.get(parCompId);
                    if (null != parTci)
                    {
                        effectiveTci = parTci;
                    }
                }
            }
            // Components with no matching target component are left out, so later lookups by their
            // id find nothing.
            if (null != effectiveTci)
            {
                compMap.put(compId, effectiveTci);
            }
        }
        // The lookup below uses the alert component's entity name as a key into compMap, whose
        // keys are configured component ids, so the two naming schemes must agree for a match.
        ManageableEntity compMe = null;
        // alert needs to be in the filtered list
        if (FILTERED_ALERTS.contains(alertAndTargetComp.alert))
        {
            SiNetSwitchRepository.TargetComponentInfo alertTgtComp = alertAndTargetComp.tgtComp;
            if (null != alertTgtComp)
            {
                // we have now mapped an alert guid to a target component.
                SiNetSwitchRepository.TargetComponentInfo tci =        
                                     compMap.get(alertTgtComp.entInfo.name);
                // A null here means the alert's component is no longer in the switch
                // configuration, or had no target component, so no component is returned.
                if (null != tci)
                {
                    // the component still exists in its "effective"
                    // form
                    compMe =
                        new ManageableEntity(tci.parentInfo.type,
                                             tci.parentInfo.name,
                                             tci.entInfo.type,
                                             tci.entInfo.name);
                    // The guid is set separately because the four-argument constructor takes only
                    // the parent's type and name and the component's type and name; the wrapper
                    // reads it back as the component guid.
                    compMe.setEntityGuid(tci.entInfo.guid);
                }
            }
        }
        return compMe;
    }

    /**
     * A decorator for an incident: every IncidentSummary method forwards to the wrapped incident,
     * so the message, severity, dates and ownership stay identical, and three getters add the
     * resolved component.
     */
    public static class IncidentSummaryImpl implements IncidentSummary
    {
        private final IncidentSummary targetInc;
        private final String targetCompGuid;
        private final String targetCompName;
        private final String targetCompType;

        /**
         * The constructor is private, so wrappers are created only inside this class; a null
         * incident is rejected at once, while null component fields are accepted and stored as
         * given.
         */
        private IncidentSummaryImpl(IncidentSummary targetIncident,
                                    String targetCompGuid,
                                    String targetCompName,
                                    String targetCompType)
        {
            if (null == targetIncident)
            {
                throw new IllegalArgumentException("absent inner targetIncident");
            }
            this.targetInc = targetIncident;
            this.targetCompGuid = targetCompGuid;
            this.targetCompName = targetCompName;
            this.targetCompType = targetCompType;
        }

        @Override
        public String getMessage(Locale locale)
        {
            return targetInc.getMessage(locale);
        }

        @Override
        public String getTargetName()
        {
            return targetInc.getTargetName();
        }

        @Override
        public String getTargetType()
        {
            return targetInc.getTargetType();
        }

        @Override
        public String getResolutionState(Locale locale)
        {
            return targetInc.getResolutionState(locale);
        }

        @Override
        public Date getLastUpdatedDate()
        {
            return targetInc.getLastUpdatedDate();
        }

        @Override
        public Date getCreationDate()
        {
            return targetInc.getCreationDate();
        }

        @Override
        public String getCategory(Locale locale)
        {
            return targetInc.getCategory(locale);
        }

        @Override
        public String getSeverityLabel(Locale locale)
        {
            return targetInc.getSeverityLabel(locale);
        }

        @Override
        public String getSeverityIconPath()
        {
            return targetInc.getSeverityIconPath();
        }

        @Override
        public String getPriority(Locale locale)
        {
            return targetInc.getPriority(locale);
        }

        @Override
        public boolean isEscalated()
        {
            return targetInc.isEscalated();
        }

        @Override
        public String getEscalationLevel(Locale locale)
        {
            return targetInc.getEscalationLevel(locale);
        }

        @Override
        public String getOwner()
        {
            return targetInc.getOwner();
        }

        @Override
        public int getIncidentId()
        {
            return targetInc.getIncidentId();
        }

        @Override
        public String getIncidentGuid()
        {
            return targetInc.getIncidentGuid();
        }

        @Override
        public boolean isAcknowledged()
        {
            return targetInc.isAcknowledged();
        }

        /**
         * The guid, name and type come from the ManageableEntity built in getAssociatedTgtComp and
         * are fixed when the wrapper is created.
         */
        public String getTargetCompGuid()
        {
            return targetCompGuid;
        }

        public String getTargetCompName()
        {
            return targetCompName;
        }

        public String getTargetCompType()
        {
            return targetCompType;
        }
    }

}
