package oracle.sysman.vt.central.model.target.zone.applicationModule;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.model.target.zone.applicationModule.common.ZoneAM;
import oracle.sysman.vt.central.model.target.zone.view.VSPInOVMManagerVORowImpl;
import oracle.sysman.vt.central.model.target.zone.view.VSPInZoneVORowImpl;
import oracle.sysman.vt.central.model.target.zone.view.ZonePerfDataVORowImpl;

/**
 * @see ZoneAM
 */
public class ZoneAMImpl extends EMApplicationModuleImpl  implements ZoneAM{
    /**
     * This method is used to get information for a particular zone.
     * The information includes Memory utilisation, CPU utilisation and
     * Disk utilisation. It also includes the total memory and disk of
     * a particular zone and number of vsp and vs that are under that
     * particular zone.
     
     * @param zoneName Name of the ZONE as string
     * 
     * @return Returns the ZONE performance data
     */
    
    @Override
    public ZonePerfDataVORowImpl getZonePerfDataByName(String zoneName) {
        // Stays null when no row has this target name, so callers must handle a null result.
        ZonePerfDataVORowImpl zonePerfData = null;
        ViewObjectImpl vo = getZonePerfData1();
        // The where clause and bind variable are added for this call only and taken off in the
        // finally block, so the shared view object is left unfiltered for other users.
        vo.setWhereClause("TARGET_NAME = :varTargetName");
        // The bind variable has to be defined before a value is set on it; defining it each call
        // works because the finally block removes it again.
        vo.defineNamedWhereClauseParam("varTargetName", null, null);
        vo.setNamedWhereClauseParam("varTargetName", zoneName);
        try {
            vo.executeQuery();
            // Only the first matching row is returned; any further rows with the same name are
            // ignored.
            if (vo.hasNext()) {
                zonePerfData = (ZonePerfDataVORowImpl) vo.next();
            }
        } finally {
            // Runs even when the query throws, so a failed lookup never leaves a stale filter or
            // bind variable on the view object.
            vo.setWhereClause(null);
            vo.removeNamedWhereClauseParam("varTargetName");
        }
        return zonePerfData;
    }

    /**
     * This is the method used to get all vsp names belonging to a
     * particular OVM Manager, each followed by its vs count.
     * 
     * @param ovmManagerName Name of the OVM Manager as String
     * 
     * @return Returns the list of vsp names and vs counts belonging to the OVM Manager
     */
     
    @Override
    public List<String> getVSPInOVMManager(String ovmManagerName) {
        // The result is a flat list of pairs: each vsp name is followed by its vs count, so
        // consumers read it two entries at a time.
        ArrayList<String> vsps = null;
        ViewObjectImpl vo = getVSPInOVMManager1();
        // The bind variable is expected to be declared on the view object itself, since it is
        // neither defined nor removed here.
        vo.setNamedWhereClauseParam("ovmManagerName", ovmManagerName);
        vo.executeQuery();
        // An OVM Manager with no vsps gives an empty list, not null.
        vsps = new ArrayList<String>();
        while (vo.hasNext()) {
            VSPInOVMManagerVORowImpl vsp = (VSPInOVMManagerVORowImpl) vo.next();
            vsps.add(vsp.getTargetName());
            // A missing count is stored as "0" so every name keeps a partner entry and the pairing
            // stays aligned, for example ["vspA", "3", "vspB", "0"].
            if (vsp.getVsNum() != null) {
                vsps.add(vsp.getVsNum());
            } else {
                vsps.add("0");
            }
        }
        return vsps;
    }

     /**
      * This is the method used to get all vsp names belonging to a
      * particular ZONE, each followed by its vs count.
      * 
      * @param zoneName Name of the ZONE as String
      * 
      * @return Returns the list of vsp names and vs counts belonging to the ZONE
      */
      
    @Override
    public List<String> getVSPInZone(String zoneName) {
        // Same flat name, count pairing as getVSPInOVMManager, filtered by zone instead.
        ArrayList<String> vsps = null;
        ViewObjectImpl vo = getVSPInZone1();
        vo.setNamedWhereClauseParam("zoneName", zoneName);
        vo.executeQuery();
        vsps = new ArrayList<String>();
        while (vo.hasNext()) {
            VSPInZoneVORowImpl vsp = (VSPInZoneVORowImpl) vo.next();
            vsps.add(vsp.getTargetName());
            // Null counts become "0" to keep names and counts strictly alternating.
            if (vsp.getVsNum() != null) {
                vsps.add(vsp.getVsNum());
            } else {
                vsps.add("0");
            }
        }
        return vsps;
    }

    /**
     * Shared lookup of a target row by exact TARGET_NAME; it returns the first match or null, and
     * always clears its temporary filter afterwards.
     */
    private VTTarget findVTTarget(ViewObjectImpl vo, String name){
        vo.setWhereClause("TARGET_NAME =:varTargetName");
        vo.defineNamedWhereClauseParam("varTargetName", null, null);
        vo.setNamedWhereClauseParam("varTargetName", name);
        try {
            vo.executeQuery();
            // Returning from inside try still runs the finally block, so the filter is removed
            // after the row is read.
            return(vo.hasNext()? (VTTarget)vo.next(): null );
        } finally {
            vo.setWhereClause(null); // clear where clause
            vo.removeNamedWhereClauseParam("varTargetName");
        }
    }


    @Override
    public VTTarget findOVMManagerTargetByName(String ovmManagerName) {
       // Looks the name up in the OVMManager1 view object.
       return findVTTarget(getOVMManager1(), ovmManagerName);
    }

    @Override
    public VTTarget findZoneTargetByName(String zoneName) {
        // Zones are looked up in Zone4OVMManager1, not in ZonePerfData1.
        return findVTTarget(getZone4OVMManager1(), zoneName);
    }


  
   

    /**
     * Container's getter for ZonePerfData1.
     * @return ZonePerfData1
     */
    public EMViewObjectImpl getZonePerfData1() {
        return (EMViewObjectImpl) findViewObject("ZonePerfData1");
    }

    /**
     * Container's getter for VSPInOVMManager1.
     * @return VSPInOVMManager1
     */
    public EMViewObjectImpl getVSPInOVMManager1() {
        return (EMViewObjectImpl) findViewObject("VSPInOVMManager1");
    }

    /**
     * Container's getter for VSPInZone1.
     * @return VSPInZone1
     */
    public EMViewObjectImpl getVSPInZone1() {
        return (EMViewObjectImpl) findViewObject("VSPInZone1");
    }

    /**
     * Container's getter for Zone4OVMManager1.
     * @return Zone4OVMManager1
     */
    public EMViewObjectImpl getZone4OVMManager1() {
        return (EMViewObjectImpl) findViewObject("Zone4OVMManager1");
    }

    /**
     * Container's getter for OVMManager1.
     * @return OVMManager1
     */
    public EMViewObjectImpl getOVMManager1() {
        return (EMViewObjectImpl) findViewObject("OVMManager1");
    }
  


}
