package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.util.ArrayList;
import java.util.Locale;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;

public class DiscoveredExadataGridTarget extends DiscoveredSystemTarget
{
    private static final Logger m_log = Logger.getLogger(DiscoveredExadataGridTarget.class);

    public DiscoveredExadataGridTarget(String emdUrl, TargetInstance tgtInst, Locale locale)
    {
        super(emdUrl, tgtInst, locale);
    }
    
    @Override
    public void createAssoc(EMConnection repConn, DiscoveredTarget sourceTarget)
    {
        AssocInstance assoc = new AssocInstance();
   
        assoc.setSource(sourceTarget.getManageableEntity());
        assoc.setDestination(this.getManageableEntity());
        // An association type is set only when the source is "oracle_dbmachine"; any other source
        // is saved with no type.
        if ("oracle_dbmachine".equals(sourceTarget.getTargetType()))
        {
            assoc.setAssocType("app_composite_contains");
        }
        
        this.saveAssoc(repConn,assoc);
    }
    
    /**
     * Method to fix Exadata Grid Name. Correct name is the name of the existing Exadata Grid related to the DB Machine 
     * @param dbm - DB Machine
     * @param repConn - connection
     * @throws Exception
     */
    public  void fixName(DiscoveredDbMachineTarget dbm, EMConnection repConn) throws Exception {
        // If several grids are found, the last one returned is used.
        ArrayList<ManageableEntity> members = DiscoveredDbMachineTarget.getDbmMembers(repConn, dbm.getTargetName(), "oracle_exadata_grid");
        ManageableEntity grid = null;
        for (ManageableEntity dbmMember : members)
        {
            grid=dbmMember;
        }
        if (grid!=null)
        { // existing grid
            // set name of the grid  to the name of an existing grid
            DiscoveredTarget.changeName(this, grid.getName());
            this.setIsExistingTarget(true);
        } else
        {
            // If no grid exists yet, the name is built from the machine id, for example "Exadata
            // Grid 7", and the target is marked as new.
            DiscoveredTarget.changeName(this, "Exadata Grid "+dbm.getDbmId());
            this.setIsExistingTarget(false);
        }
        
       
    }
}
