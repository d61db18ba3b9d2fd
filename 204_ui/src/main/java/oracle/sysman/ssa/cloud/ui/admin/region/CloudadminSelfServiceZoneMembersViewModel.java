package oracle.sysman.ssa.cloud.ui.admin.region;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminHomeDataStore;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminSelfServiceZoneMembers;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminTarget;

/**
 * View model bean for the Members Table in the self service zone home page.
 * 
 * This class defines the backing for the self service zone table.
 *
 */
public class CloudadminSelfServiceZoneMembersViewModel {
    //  -- Inputs -- //
    private String m_targetName = null;
    private String m_targetType = null;

    //  -- State variables -- //
    private CloudadminSelfServiceZoneMembers m_members = null;
    private List<CloudadminTarget> m_hostList = null;
    private List<CloudadminTarget> m_ovmZoneList = null;
    // All the members of the zone: OVM zones followed by hosts
    private List<CloudadminTarget> m_allList = new ArrayList();

    private static final Logger m_log = Logger.getLogger(CloudadminSelfServiceZoneMembersViewModel.class);
  
    public CloudadminSelfServiceZoneMembersViewModel() {
    }

    /**
     * Copies only the non-null arguments, so a null keeps the earlier value, then loads the
     * members.
     */
    public void regionPreTask(Object targetName, Object targetType)
    {
        if (targetName != null)
            m_targetName = targetName.toString();
        if (targetType != null)
            m_targetType = targetType.toString();
        initializeProps();
    }

    public void initializeProps()
    {
        try {
            m_allList.clear();
            CloudadminHomeDataStore dataStore = new CloudadminHomeDataStore();
            m_members = dataStore.getSelfServiceZoneMembers(this.getTargetName(), this.getTargetType());
            // A null members result throws here; the catch below logs it and leaves the combined
            // list empty.
            m_hostList = m_members.getHostList();
            m_ovmZoneList = m_members.getOvmZonesList();
            // Zones are added before hosts, so the table lists zones first.
            m_allList.addAll(m_ovmZoneList);
            m_allList.addAll(m_hostList);
        } catch (Exception e) {
            m_log.severe("An error occurred while getting the members of the SelfServiceZone in the method initializeProps", e);
        }
    }
    
    /**
     * Setter method for m_targetName
     * @param targetName
     */
    public void setTargetName(String targetName) {
        m_targetName = targetName;
    }

    /**
     * Getter method for m_targetName
     * @return m_targetName
     */
    public String getTargetName() {
        return m_targetName;
    }

    /**
     * Setter method for m_targetType
     * @param targetType
     */
    public void setTargetType(String targetType) {
        m_targetType = targetType;
    }

    /**
     * Getter method for m_targetType
     * @return m_targetType
     */
    public String getTargetType() {
        return m_targetType;
    }

    /**
     * Setter method for m_members
     * @param members
     */
    public void setMembers(CloudadminSelfServiceZoneMembers members) {
        m_members = members;
    }

    /**
     * Getter method for m_members
     * @return m_members
     */
    public CloudadminSelfServiceZoneMembers getMembers() {
        return m_members;
    }

    /**
     * Setter method for m_hostList
     * @param hostList
     */
    public void setHostList(List<CloudadminTarget> hostList) {
        m_hostList = hostList;
    }

    /**
     * Getter method for m_hostList
     * @return m_hostList
     */
    public List<CloudadminTarget> getHostList() {
        return m_hostList;
    }

    /**
     * Setter method for m_ovmZoneList
     * @param ovmZoneList
     */
    public void setOvmZoneList(List<CloudadminTarget> ovmZoneList) {
        m_ovmZoneList = ovmZoneList;
    }

    /**
     * Getter method for m_ovmZoneList
     * @return m_ovmZoneList
     */
    public List<CloudadminTarget> getOvmZoneList() {
        return m_ovmZoneList;
    }

    /**
     * Getter for all list which has list of all members of zone
     * @return m_allList
     */
    public List<CloudadminTarget> getAllList() {
        return m_allList;
    }
}
