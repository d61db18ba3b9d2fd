/*
 * Collects the names of targets that belong to an OVM Manager and publishes them as vector job
 * parameters, one per kind, with a printed summary of the targets to be deregistered. Two queries
 * run in turn on the command's connection. The first follows agent associations of type managedBy
 * to find zones, server pools, servers and guest VMs. The second follows associations of type
 * managed_by to find assembly and tier instances. Results go into instance lists that subclasses
 * reuse through the protected entry method.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class GetOvmManagerMembersCmd  extends AbstractVTCommand
{
  protected String paramOvmMgrName = ""; 
  /**
   * Filled by getMembers and never cleared, so a second call on the same instance appends the same
   * names again.
   */
  List<String> zoneList = new ArrayList<String>();
  List<String> vspList = new ArrayList<String>();
  List<String> vsList = new ArrayList<String>();
  List<String> gvmList = new ArrayList<String>();
  List<String> assemblyList = new ArrayList<String>();
  List<String> tierList = new ArrayList<String>();

  @Override
  protected int[] executeVTCommand(HashMap cmdParams) {
    // Delegating lets subclasses run their own checks first and then reuse the same member
    // collection.
    return GetMembersAndGenerateJobParams(cmdParams);
  }

  protected int[] GetMembersAndGenerateJobParams(HashMap cmdParams)
  {
    try {
      String paramOvmMgrName = (String) cmdParams.get("targetName");
      if (paramOvmMgrName == null) {
        writeOutput("OVM Manager name cannot be null");
        LOGGER.error("OVM Manager name cannot be null");
        return new int[] { 4, 2 };
      }

      // Any SQLException from the queries reaches the catch below and yields {4, 1}; the lists may
      // then hold a partial result.
      this.getMembers(paramOvmMgrName);

      // Each list is published even when empty, so later steps always find all six parameters.
      this.addVectorParams("zone_list",zoneList);
      this.addVectorParams("vsp_list",vspList);
      this.addVectorParams("vs_list",vsList);
      this.addVectorParams("gvm_list",gvmList);
      this.addVectorParams("assembly_list",assemblyList);
      this.addVectorParams("tier_list",tierList);

      this.writeOutput("List of entities to be deregistered.");
      this.writeOutput("Zone:");
      this.writeOutput("Number of zone targets="+zoneList.size());
      this.writeOutput(zoneList);
      this.writeOutput("Server Pool:");
      this.writeOutput("Number of server pool targets="+vspList.size());
      this.writeOutput(vspList);
      this.writeOutput("Server:");
      this.writeOutput("Number of server targets="+vsList.size());
      this.writeOutput(vsList);
      this.writeOutput("Guest VM:");
      this.writeOutput("Number of guest VM targets="+gvmList.size());
      this.writeOutput(gvmList);
      this.writeOutput("Assembly:");
      this.writeOutput("Number of assembly targets="+assemblyList.size());
      this.writeOutput(assemblyList);
      this.writeOutput("Tier:");
      this.writeOutput("Number of tier targets="+tierList.size());
      this.writeOutput(tierList);
      this.writeOutput("Initialization succeeded.");

      return new int[]{5,0};
    }
    catch (Exception e) {
      this.writeOutput(e.getMessage());        
      return new int[] { 4, 1 };
    }
  }

  /**
   * Fills the six lists from two queries. The first must finish and close before the second reuses
   * the same statement and result set variables.
   */
  private void getMembers(String ovmMgrName) throws SQLException {
    final String OVMM_MEMBERS_SQL = 
      "SELECT s.entity_name, s.entity_type "+
      "FROM gc_manageable_entities d, "+
      "gc_agent_assoc_instances i, "+
      "gc_manageable_entities s "+
      "WHERE d.entity_type   =? "+
      "AND d.entity_name=? "+
      "AND i.assoc_type  =? "+
      "AND i.dest_me_guid  =d.entity_guid "+
      "AND i.source_me_guid=s.entity_guid";	

    PreparedStatement stmt = null;
    ResultSet rSet = null;

    //Populating all the zone, server pool, server for this manager
    try {
      stmt = this.getConnection().prepareStatement( OVMM_MEMBERS_SQL );
      // Binds the manager's type, name and association type; the manager row d is the
      // association's destination, and each member row s is its source.
      stmt.setString( 1, "oracle_vm_manager" );
      stmt.setString( 2, ovmMgrName );
      stmt.setString( 3, "managedBy" );

      rSet = stmt.executeQuery();

      while( rSet.next() ) {
        String memberName = rSet.getString( 1 );
        String memberType = rSet.getString( 2 );
 
        // Rows of any other member type are skipped.
        if( "oracle_vm_zone".equals( memberType ) ) {
          zoneList.add( memberName );
        } else if( "oracle_vm_server_pool".equals( memberType ) ) {
          vspList.add( memberName );
        } else if( "oracle_vm_server".equals( memberType ) ) {
          vsList.add( memberName );
        } else if( "oracle_vm_guest".equals( memberType ) ) {
          gvmList.add( memberName );
        }
      }
    } catch(SQLException e) {
      this.writeError(e.getMessage());        
      // The original message goes to the error output, and the exception is rethrown wrapped so
      // that the caller's catch reports failure.
      throw new SQLException( "Error getting ovm manager uuid.", e );
    } finally {      
      // Closes both even when the query fails, before the second query reassigns them.
      JDBCUtil.close( stmt, rSet );
    }

    //Populating all the Assembly, Tier which this Manger is responsible for
    final String OVMM_ASSEMBLY_TIER_SQL =
      "SELECT s.entity_name, s.entity_type "+
      "FROM gc_manageable_entities d, "+
      "gc_assoc_instances i, "+
      "gc_manageable_entities s "+
      "WHERE s.entity_type IN (?,?) "+
      "AND d.entity_type =? "+
      "AND d.entity_name=? "+
      "AND i.assoc_type  =? "+
      "AND i.dest_me_guid  =d.entity_guid "+
      "AND i.source_me_guid=s.entity_guid";

    try {
      stmt = this.getConnection().prepareStatement( OVMM_ASSEMBLY_TIER_SQL );
      // Here the member types are filtered in SQL, and the association type is read from a
      // different table with a different spelling than in the first query.
      stmt.setString( 1, "oracle_assembly_instance");
      stmt.setString( 2, "oracle_tier_instance");
      stmt.setString( 3, "oracle_vm_manager" );
      stmt.setString( 4, ovmMgrName );
      stmt.setString( 5, "managed_by" );
      rSet = stmt.executeQuery();

      while( rSet.next() ) {
        String memberName = rSet.getString( 1 );
        String memberType = rSet.getString( 2 );
 
        if( "oracle_assembly_instance".equals( memberType ) ) {
          assemblyList.add( memberName );
        } else if( "oracle_tier_instance".equals( memberType ) ) {
          tierList.add( memberName );
        }
      }
    } catch(SQLException e) {
      this.writeError(e.getMessage());        
      throw new SQLException( "Error getting ovm manager uuid.", e );
    } finally {      
      JDBCUtil.close( stmt, rSet );
    }
  }
}
