/*
 * Deregisters a site target together with the targets and rows tied to it, working from dependents
 * toward the site. It first deletes same-named compute site CSM and resource provider targets if
 * present, then the site's cloud services, its ILOM server map targets and its orchestration
 * children, then service template rows, and deletes the site target last. Failures in the
 * CSM/resource provider step (SQLException only), the ILOM deletion and the template deletion are
 * written out and the job goes on. Any other exception reaches the outer catch and stops the job,
 * leaving earlier deletions in place.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

@SuppressWarnings("rawtypes")
public class ViDeregisterNimbulaSiteCmd extends AbstractViCommand {

  @SuppressWarnings("unchecked")
  @Override
  protected int[] executeViCommand(HashMap cmdParams) {
    EntityManager entityManager = null;
    try {
      // Get target name from input argument and validate
      String deleteTargetName = (String) cmdParams.get("target_name");

      // A missing or blank name returns {4, 2} before anything is looked up or deleted; the type
      // check below does the same.
      if (!SdkViServiceUtil.isValid(new String[] {deleteTargetName})) {
        writeError("Target Name should not be null or empty.");
        LOGGER.error("Target Name should not be null or empty.");
        return new int[] {4, 2};
      }
      writeOutput("Target Name: " + deleteTargetName);
      LOGGER.info("Target Name: " + deleteTargetName);

      // Get target type from input argument and validate
      String deleteTargetType = (String) cmdParams.get("target_type");
      if (!SdkViServiceUtil.isValid(new String[] {deleteTargetType})) {
        writeError("Target type should not be null or empty.");
        LOGGER.error("Target type should not be null or empty.");
        return new int[] {4, 2};
      }
      writeOutput("Target Type: " + deleteTargetType);
      LOGGER.info("Target Type: " + deleteTargetType);

      // delete compute site csm and resource provider
      try {
          List<ManageableEntity> entities = new ArrayList<ManageableEntity>();
          // A null GUID is treated as "no such target", so nothing is queued for that type.
          String csmSiteEntityGuid = this.getTargetGuid(deleteTargetName, "oracle_compute_site_csm");
          if (csmSiteEntityGuid != null) {
              writeOutput("Deleting target oracle_compute_site_csm:" + deleteTargetName);
              // The CSM and resource provider targets are looked up and built with the site's own
              // name, only the type differs.
              ManageableEntity csmSiteEntity = new ManageableEntity(
                      "oracle_compute_site_csm",
                      deleteTargetName);
              entities.add(csmSiteEntity);
          }
          
          String siteResourceProviderEntityGuid = this.getTargetGuid(deleteTargetName, "oracle_compute_site_resource_provider");
          if (siteResourceProviderEntityGuid != null) {
              writeOutput("Deleting target oracle_compute_site_resource_provider:" + deleteTargetName);
              ManageableEntity siteResourceProviderEntity = new ManageableEntity(
                      "oracle_compute_site_resource_provider",
                      deleteTargetName);
              entities.add(siteResourceProviderEntity);              
          }

          // deleteEntities is only called when at least one of the two targets was found.
          if (entities.size() > 0) {
              this.deleteEntities(entities);
          }
      }catch( java.sql.SQLException ex) {
          writeError("Error deleting compute site csm/resource provider target(s) ", ex);
      }

        // delete cloud services
      List<EMTarget> cloudServices = SdkViTargetUtil.getCloudServicesForSite(deleteTargetName);
      List<ManageableEntity> cloudServiceEntities = new ArrayList<ManageableEntity>();
      for (EMTarget cloudService : cloudServices) {
          writeOutput("Deleting Target " + cloudService.getType() + ":" + cloudService.getName());
          cloudServiceEntities.add(new ManageableEntity(cloudService.getType(), cloudService.getName()));
      }
      // Called even when the site has no cloud services, in which case the list is empty.
      deleteEntities(cloudServiceEntities);
      
      Map<String, String> ilomServersInEM = null;
      // fetch ILOM servers
      try {
          ilomServersInEM = SdkViTargetUtil.getILOMsBySite(deleteTargetName);
      }
      catch (Exception e) {
          writeError("An Error occurred while fetching Oracle (ILOM) Servers" + " under "
                  + deleteTargetName + " from EM Repository.", e);
          // A fetch failure is rethrown so the outer catch returns {4, 1} and the site target is
          // kept.
          throw e;
      }
      
      try {
          String ilomName = null;
          List<ManageableEntity> ilomEntities = new ArrayList<ManageableEntity>();
          // The map is keyed by GUID; only the names are used to build the entities.
          for (String ilomGuid : ilomServersInEM.keySet()) {
              ilomName = ilomServersInEM.get(ilomGuid);
              writeOutput("Deleting Target oracle_si_server_map:" + ilomName);
              ilomEntities.add(new ManageableEntity("oracle_si_server_map", ilomName));              
          }
          deleteEntities(ilomEntities);
      } catch (Exception ex) {
          writeError("Error deleting ilom server target ", ex);
      }

      // Delete orchestration targets under this site
      List<EMTarget> orchestrations = SdkViTargetUtil.getChildTargetsByParent(deleteTargetName,
              deleteTargetType, "oracle_nimbula_orchestration", true);
        List<ManageableEntity> orchestrationEntities = new ArrayList<ManageableEntity>();
        for (EMTarget orchestration : orchestrations) {
            writeOutput("Deleting Target " + orchestration.getType() + ":" + orchestration.getName());
            orchestrationEntities.add(new ManageableEntity(orchestration.getType(), orchestration.getName()));
        }
        // Orchestrations are children of the site, so they are removed before the site target
        // below.
        deleteEntities(orchestrationEntities);
        
        //Delete the service templates related to this resource provider site
        deleteAssociatedServiceTemplates(deleteTargetName);
        

      // Construct manageable entity of the site target
      ManageableEntity entity = new ManageableEntity(deleteTargetType, deleteTargetName);

      // Get EntityManager
      entityManager = EntityManager.instance();

      // Delete the site target
      writeOutput("Begin deleting...");
      writeOutput("Target Name: " + deleteTargetName);
      // The site target goes last, after its dependents and its service template rows have been
      // handled.
      entityManager.deleteEntity(getConnection(), entity, true);

      writeOutput("Completed successfully!");
      return new int[] {5, 0};
    } catch (Exception e) {
      writeError("An Exception occurred", e);
      // Reached by any uncaught failure, including the ILOM fetch; targets already deleted stay
      // deleted.
      return new int[] {4, 1};
    }
  }
  /**
   * Deletes CFW_SERVICE_TEMPLATES rows whose GUID is listed in GP_CFW_TMPL_RSC_PROV_PURPOSE for
   * provider type 'oracle_nimbula_site' and the given provider name, bound as the one parameter.
   * The type is fixed in the SQL, whatever target type the job received. Errors are written and
   * not rethrown, so site deletion continues. Only the statement is closed in finally; the
   * connection is not closed here.
   */
  private void deleteAssociatedServiceTemplates(String resourceProviderTargetName) {
      PreparedStatement pstmt = null;
      String deleteServcieTemplatesSQL = "delete from CFW_SERVICE_TEMPLATES where st_guid in ( "
              + "select template_guid from GP_CFW_TMPL_RSC_PROV_PURPOSE where rsc_prov_type = 'oracle_nimbula_site' and rsc_prov_name = ?)" ;
      Connection con = this.getConnection();
      try {
          pstmt = con.prepareStatement(deleteServcieTemplatesSQL);
          pstmt.setString(1, resourceProviderTargetName);
          if (pstmt != null) {
              pstmt.executeUpdate();
          }
      }
      catch (Exception e) {
          writeError("Error deleting associated Service Template.", e);
          
      }finally {
          if (pstmt != null) {
              JDBCUtil.close(pstmt);
          }
      }
      
  }


  }
