/*
 * Builds, reads back and stores a three-level tree of monitoring services (instance, product
 * family, product) for an application instance. getFusionInstanceServiceHierarchy builds the tree
 * from the live target topology, overlays any matching stored services, and adds default
 * availability transactions when an external endpoint can be reached over JMX.
 * saveFusionInstanceHierarchy then writes the tree under one savepoint, creating or updating only
 * the nodes that are touched. The mode and touched flags on each node carry state between reading
 * and saving. Other helpers delete a service, climbing to a parent that would be left empty, and
 * answer existence and critical-target queries.
 */
package oracle.sysman.emfa.services.util;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;

import oracle.sysman.emInternalSDK.as.fmw.discovery.discover.WLConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.aslm.chronos.data.TransactionData;
import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.core.aslm.AslmManagerFactory;
import oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum;
import oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum;
import oracle.sysman.emSDK.core.aslm.ServiceTestType;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryATSEntityData;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryMgr;
import oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum;
import oracle.sysman.emSDK.core.aslm.util.AslmUtil;
import oracle.sysman.emSDK.core.aslm.util.ServiceTestHandler;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileEntryStatusType;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emfa.services.FusionAppTarget;
import oracle.sysman.emfa.services.FusionInstanceService;
import oracle.sysman.emfa.services.FusionProductFamilyService;
import oracle.sysman.emfa.services.FusionProductService;
import oracle.sysman.emfa.services.FusionService;
import oracle.sysman.emfa.services.FusionServiceTest;
import oracle.sysman.emfa.services.Mode;
import oracle.sysman.emfa.services.ServicesException;
import oracle.sysman.emfa.services.internal.ServicesProvisionContextImpl;
import oracle.sysman.emfa.services.sql.ServicesSqlUtil;
import oracle.sysman.emfa.util.TopologyMBeanNameUtil;

public class ServicesUtil {

  private final static LoggerWrapper s_log = LoggerWrapper.getLogger(ServicesUtil.class.getName());

  /**
   * True for null, for the empty string and for strings of only whitespace, because the value is
   * trimmed before its length is checked.
   */
  public static boolean isBlank(String name) {
    return (name == null || name.trim().length() == 0);
  }
  
  /**
   * A null argument or an untouched root makes this a no-op. Otherwise the root's mode picks the
   * path: NEW creates the whole tree, and any other mode runs the incremental update.
   */
  public static void saveFusionInstanceHierarchy(FusionInstanceService fusionInstService, Connection conn) throws ServicesException {
    if (fusionInstService == null || conn == null) {
      return;
    }
    if (!fusionInstService.isTouched()) {
      return;
    }
    if (fusionInstService.getMode() == Mode.NEW) {
      createFusionInstanceHierarchy(fusionInstService, conn);
    } else {
      updateFusionInstanceHierarchy(fusionInstService, conn);
    }
  }
  
  /**
   * Copies only the touched, changed nodes and tests into fresh service objects and persists them
   * bottom-up inside one savepoint. Products go first, then their family, then the instance, so
   * each parent is written with the generated names of its new children. A new child raises a
   * NOT_MODIFIED parent to MODIFIED on the caller's objects, so that parent is updated too.
   * Example: a touched family in NOT_MODIFIED mode with one NEW product first creates that
   * product, then becomes MODIFIED, and is then updated with the new product attached.
   */
  private static void updateFusionInstanceHierarchy(FusionInstanceService fusionInstService, Connection conn) throws ServicesException {    
    // This guard repeats the caller's check so the method is also a no-op when called directly on
    // a NEW or untouched root.
    if (!fusionInstService.isTouched() || fusionInstService.getMode() == Mode.NEW) {
      return;
    }    
    Savepoint savePoint = null;
    try {
      // Auto-commit is turned off so that every create and update below belongs to one
      // transaction, which the savepoint can undo as a unit.
      conn.setAutoCommit(false);
      savePoint = conn.setSavepoint("FusionAppServicesUpdate");
      FusionInstanceService instService = new FusionInstanceService(fusionInstService.getName(), fusionInstService.getType(), fusionInstService.getGuid());              
      instService.setMode (fusionInstService.getMode());
      instService.setTouched (fusionInstService.isTouched());
      instService.setInstanceTarget(fusionInstService.getInstanceTarget());
      instService.setDisplayName(fusionInstService.getDisplayName());
      instService.setSystem (fusionInstService.getSystem());
      instService.setAvailCriteria(fusionInstService.getAvailCriteria());
      instService.setAvailType (fusionInstService.getAvailType());
      instService.setAslmService(fusionInstService.getAslmService());
      // Only tests that are touched and not NOT_MODIFIED are copied, so unchanged tests are not
      // written again.
      for (FusionServiceTest t: fusionInstService.getTests()) {
        if (t.isTouched() && t.getMode() != Mode.NOT_MODIFIED) {
          instService.addTest(t);
        }
      }
      instService.setBeacons (fusionInstService.getBeacons());                   
      for (FusionProductFamilyService fusionProdFamilySvc: fusionInstService.getProductFamilyServices()) {
        // An untouched family is skipped together with all of its products, even if some of those
        // products are marked as changed.
        if (!fusionProdFamilySvc.isTouched()) {
          continue;
        }                
        FusionProductFamilyService pfService = new FusionProductFamilyService (fusionProdFamilySvc.getName(), fusionProdFamilySvc.getType(), fusionProdFamilySvc.getGuid());
        pfService.setMode (fusionProdFamilySvc.getMode());
        pfService.setTouched(fusionProdFamilySvc.isTouched());
        pfService.setProductFamilyTarget(fusionProdFamilySvc.getProductFamilyTarget());
        pfService.setDisplayName(fusionProdFamilySvc.getDisplayName());                
        pfService.setSystem (fusionProdFamilySvc.getSystem());                
        pfService.setAvailCriteria(fusionProdFamilySvc.getAvailCriteria());
        pfService.setAvailType (fusionProdFamilySvc.getAvailType());
        pfService.setAslmService(fusionProdFamilySvc.getAslmService());
        for (FusionServiceTest t: fusionProdFamilySvc.getTests()) {
          if (t.isTouched() && t.getMode() != Mode.NOT_MODIFIED) {
             pfService.addTest(t);
          }
        }                      
        pfService.setBeacons (fusionProdFamilySvc.getBeacons());                  
        for (FusionProductService fusionProdSvc: fusionProdFamilySvc.getProductServices()) {
          if (fusionProdSvc.isTouched() && fusionProdSvc.getMode() != Mode.NOT_MODIFIED) {                 
            FusionProductService productService = new FusionProductService(fusionProdSvc.getName(), fusionProdSvc.getType(), fusionProdSvc.getGuid());
            productService.setMode (fusionProdSvc.getMode());
            productService.setTouched(fusionProdSvc.isTouched());
            productService.setProductTarget(fusionProdSvc.getProductTarget());
            productService.setDisplayName(fusionProdSvc.getDisplayName());
            productService.setSystem (fusionProdSvc.getSystem());            
            productService.setAvailCriteria(fusionProdSvc.getAvailCriteria());
            productService.setAvailType (fusionProdSvc.getAvailType());
            productService.setAslmService(fusionProdSvc.getAslmService());
            for (FusionServiceTest t: fusionProdSvc.getTests()) {
              if (t.isTouched() && t.getMode() != Mode.NOT_MODIFIED) {
                productService.addTest(t);
              }
            }
            productService.setBeacons (fusionProdSvc.getBeacons());
            // createService returns the name it stored the service under. That name replaces the
            // generated one before the product is attached to the family copy.
            if (fusionProdSvc.getMode() == Mode.NEW) {
              String serviceName = ServicesSqlUtil.createService(productService, conn);
              productService.setName(serviceName);
              pfService.addProductService(productService);
              if (fusionProdFamilySvc.getMode() == Mode.NOT_MODIFIED) {
                fusionProdFamilySvc.setMode(Mode.MODIFIED);
              } 
            } else {
              ServicesSqlUtil.updateService(productService, conn);                    
            }
          }
        }
        // A family whose mode is still NOT_MODIFIED is not written here. It is only written when a
        // new product below it raised its mode to MODIFIED.
        if (fusionProdFamilySvc.getMode() == Mode.NEW) {
          String serviceName = ServicesSqlUtil.createService(pfService, conn);
          pfService.setName(serviceName);
          instService.addProductFamilyService(pfService);
          if (fusionInstService.getMode() == Mode.NOT_MODIFIED) {
            fusionInstService.setMode(Mode.MODIFIED);
          }
        } else if (fusionProdFamilySvc.getMode() == Mode.MODIFIED) {
          ServicesSqlUtil.updateService(pfService, conn);
        }                
      }           
      // The instance row is written only when it is MODIFIED. That happens either because the
      // caller set it or because a new family below it raised the mode.
      if (fusionInstService.getMode() == Mode.MODIFIED) {
        ServicesSqlUtil.updateService(instService, conn);
      }
      conn.commit();
    } catch (Exception ex) {
      try {
        conn.rollback(savePoint);
      } catch (Exception ex1) {
        s_log.error("Failed to rollback the saving of updated service hierarchy", ex1);
      } 
      throw new ServicesException(ex.getMessage(), ex.getCause());
    } finally {
      // savePoint stays null if setSavepoint itself failed. Any error from releasing it is ignored
      // so it cannot hide the outcome of the try block.
      try {
        conn.releaseSavepoint(savePoint);
      } catch (Exception ex) { }
    }
  }
    
  /**
   * Creates a brand-new tree. Every touched NEW product is created first, then its family, then
   * the instance, and all of it is committed in one step. Each create failure is logged with the
   * name and type of the service, then rethrown. The outer catch rolls everything back to the
   * savepoint, so a partial tree is never committed.
   */
  private static void createFusionInstanceHierarchy(FusionInstanceService fusionInstService, Connection conn) throws ServicesException {
    if (!fusionInstService.isTouched() || fusionInstService.getMode() != Mode.NEW) {
      return;
    }    
    Savepoint savePoint = null;
    try {
      conn.setAutoCommit(false);
      savePoint = conn.setSavepoint("FusionAppServicesCreate");
      FusionInstanceService instService = new FusionInstanceService(fusionInstService.getName(), fusionInstService.getType());              
      instService.setInstanceTarget(fusionInstService.getInstanceTarget());
      instService.setDisplayName(fusionInstService.getDisplayName());
      instService.setSystem (fusionInstService.getSystem());
      instService.setTests(fusionInstService.getTests());
      instService.setBeacons (fusionInstService.getBeacons());
      instService.setAvailCriteria(fusionInstService.getAvailCriteria());
      instService.setAvailType (fusionInstService.getAvailType());
      for (FusionProductFamilyService fusionProdFamilySvc: fusionInstService.getProductFamilyServices()) {
        // Only families that are both touched and NEW are created. Other families are left out of
        // the new instance entirely.
        if (!fusionProdFamilySvc.isTouched() || fusionProdFamilySvc.getMode() != Mode.NEW) {
          continue;
        }                
        FusionProductFamilyService pfService = new FusionProductFamilyService (fusionProdFamilySvc.getName(), fusionProdFamilySvc.getType());
        pfService.setProductFamilyTarget(fusionProdFamilySvc.getProductFamilyTarget());
        pfService.setDisplayName(fusionProdFamilySvc.getDisplayName());                
        pfService.setSystem (fusionProdFamilySvc.getSystem());
        pfService.setTests(fusionProdFamilySvc.getTests());
        pfService.setBeacons (fusionProdFamilySvc.getBeacons());                  
        pfService.setAvailCriteria(fusionProdFamilySvc.getAvailCriteria());
        pfService.setAvailType (fusionProdFamilySvc.getAvailType());
        for (FusionProductService fusionProdSvc: fusionProdFamilySvc.getProductServices()) {
          if (!fusionProdSvc.isTouched() || fusionProdSvc.getMode() != Mode.NEW) {
            continue;
          }            
          String serviceName = null;
          try {
             serviceName = ServicesSqlUtil.createService(fusionProdSvc, conn);
          } catch (Exception ex) {           
            s_log.error("Failed to create the service [name="+ fusionProdSvc.getName() + ",type=" +
                                                               fusionProdSvc.getType() +"].", ex);
            throw new ServicesException("Failed to create the service [name="+ fusionProdSvc.getName() + ",type=" +
                                                               fusionProdSvc.getType() +"]." + ex.getMessage(), ex.getCause());                                                   
          }
          // The stored name is written back onto the caller's product object itself rather than
          // onto a copy, and that same object is attached to the new family.
          fusionProdSvc.setName(serviceName);
          pfService.addProductService(fusionProdSvc);
        }
        String serviceName = null;
        try {
          serviceName = ServicesSqlUtil.createService(pfService, conn);
        } catch (Exception ex) {
          s_log.error("Failed to create the service [name="+ pfService.getName() + ",type=" +
                                                             pfService.getType() +"].", ex);
          throw new ServicesException("Failed to create the service [name="+ pfService.getName() + ",type=" +
                                                             pfService.getType() +"]." + ex.getMessage(), ex.getCause());
        }
        pfService.setName(serviceName);                    
        instService.addProductFamilyService(pfService);              
      }   
      String serviceName = null;
      try {
        serviceName = ServicesSqlUtil.createService(instService, conn);
      } catch (Exception ex) {
        s_log.error("Failed to create the service [name="+ instService.getName() + ",type=" +
                                                           instService.getType() +"].", ex);
        throw new ServicesException("Failed to create the service [name="+ instService.getName() + ",type=" +
                                                           instService.getType() +"]." + ex.getMessage(), ex.getCause());
      }
      instService.setName(serviceName);
      conn.commit();
    } catch (Exception ex) {
      try {
        conn.rollback(savePoint);
      } catch (Exception ex1) {
        s_log.error("Failed to rollback the saving of updated service hierarchy", ex1);
      } 
      throw new ServicesException(ex.getMessage(), ex.getCause());
    } finally {
      try {
        conn.releaseSavepoint(savePoint);
      } catch (Exception ex) { }
    }
  }
 
  /**
   * Returns null for a null name or connection, and also when no instance target with this name
   * exists. Otherwise the tree is built from targets, each node is overlaid with its stored
   * service when one is found, and default test transactions are added. Finally, critical-target
   * status is refreshed for the whole tree. Any failure during the overlay is wrapped in a
   * ServicesException.
   */
  public static FusionInstanceService getFusionInstanceServiceHierarchy(String fusionInstTargetName, Connection conn) throws ServicesException {
    if (fusionInstTargetName == null || conn == null) {
      return null;
    }
    FusionInstanceService instanceService = getTargetBasedSvcHierarchy(fusionInstTargetName, conn);
    if (instanceService == null) {
      return instanceService;
    }
    // Stored services are looked up by concatenated display names of the targets: instance, then
    // instance plus family, then instance plus family plus product. A node only matches when the
    // stored target properties hold the same text as these live display names.
    Map<String, FusionService> fusionInstDbSvcMap = getDbBasedSvcHierarchyMap(fusionInstTargetName, conn);   
    EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
    ProvisionContext m_context = new ServicesProvisionContextImpl(conn, emCtx.getEMUser());
    // The provisioning context is installed on ProvisioningRequest before any test transaction is
    // built from the software library in createDefaultTestTransactions.
    ProvisioningRequest.setContext(m_context);
    // This map is shared across the whole walk, so monitoring credentials for each domain target
    // are fetched at most once, no matter how many services belong to that domain.
    Map<String, MonitoringCredsWork> secureTargetMonCredMap = new HashMap<String, MonitoringCredsWork>();
    try {
    FusionService fusionSvc = null;
    //Instance System & Tests
    if (fusionInstDbSvcMap.containsKey(instanceService.getInstanceTarget().getDisplayName())) {
      fusionSvc = ServicesSqlUtil.getService(fusionInstDbSvcMap.get(instanceService.getInstanceTarget().getDisplayName()), conn);                     
      updateFusionService (instanceService, fusionSvc);           
    }
    createDefaultTestTransactions(instanceService, secureTargetMonCredMap, conn);                  
    for (FusionProductFamilyService fpfService :instanceService.getProductFamilyServices()) {
      if (fusionInstDbSvcMap.containsKey(instanceService.getInstanceTarget().getDisplayName() + fpfService.getProductFamilyTarget().getDisplayName())) {
        fusionSvc = ServicesSqlUtil.getService(fusionInstDbSvcMap.get(instanceService.getInstanceTarget().getDisplayName() + 
                                                                      fpfService.getProductFamilyTarget().getDisplayName()),
                                               conn);                   
        updateFusionService (fpfService, fusionSvc);
      } 
      createDefaultTestTransactions(fpfService, secureTargetMonCredMap, conn);                  
      for (FusionProductService prodService: fpfService.getProductServices()) {
        if (fusionInstDbSvcMap.containsKey(instanceService.getInstanceTarget().getDisplayName() + 
                                           fpfService.getProductFamilyTarget().getDisplayName() +
                                           prodService.getProductTarget().getDisplayName())) {
          fusionSvc = ServicesSqlUtil.getService(fusionInstDbSvcMap.get(instanceService.getInstanceTarget().getDisplayName() + 
                                                                        fpfService.getProductFamilyTarget().getDisplayName() +
                                                                        prodService.getProductTarget().getDisplayName()), 
                                                 conn);                    
                   
          updateFusionService (prodService, fusionSvc);
        }
        createDefaultTestTransactions(prodService, secureTargetMonCredMap, conn);                 
      }
    }
    // This runs only after every node has been overlaid and given its default tests, so the status
    // is computed on the final tree.
    ServicesSqlUtil.updateProdCriticalTargetStatus(instanceService, conn);
    return instanceService;
    } catch (Exception se) {
      throw new ServicesException(se.getMessage(), se);
    }
  }
  
  /**
   * Loads the stored instance service and its stored families and products, and indexes them by
   * concatenated property values. Example: INSTANCE_NAME "I", PRODUCT_FAMILY_TYPE "P" and
   * PRODUCT_TYPE "Q" give the keys "I", "IP" and "IPQ". Nodes without the needed property are
   * skipped. The map is empty when there is no stored instance or it has no INSTANCE_NAME.
   */
  private static Map<String, FusionService> getDbBasedSvcHierarchyMap(String fusionInstTargetName, Connection conn) throws ServicesException {
    FusionInstanceService fusionInstDbSvcTarget = null;
    try {
      fusionInstDbSvcTarget = ServicesSqlUtil.getFAInstanceSvcTarget(fusionInstTargetName, conn);
      if (fusionInstDbSvcTarget != null) {
        List<FusionProductFamilyService> pfSvcs =ServicesSqlUtil.getFAProductFamilySvcsAndProductSvcs(fusionInstDbSvcTarget.getGuid(), conn);
        fusionInstDbSvcTarget.setProductFamilyServices(pfSvcs);
      }
    } catch (SQLException se) {
      throw new ServicesException(se.getMessage(), se);
    }
    
    Map<String, FusionService> svcMap = new HashMap<String, FusionService>();
    if (fusionInstDbSvcTarget != null && fusionInstDbSvcTarget.getTargetProperty("INSTANCE_NAME") != null) {
      String instanceName = fusionInstDbSvcTarget.getTargetProperty("INSTANCE_NAME");
      svcMap.put (instanceName, fusionInstDbSvcTarget);
      // Families are first keyed by type, so if two stored families share a PRODUCT_FAMILY_TYPE,
      // the one read later replaces the earlier one.
      Map<String, FusionProductFamilyService> pfSvcMap = new HashMap<String, FusionProductFamilyService>();
      for (FusionProductFamilyService fpfService: fusionInstDbSvcTarget.getProductFamilyServices()) {
        if (fpfService.getTargetProperty("PRODUCT_FAMILY_TYPE") != null) {
          String pfType = fpfService.getTargetProperty("PRODUCT_FAMILY_TYPE");
          pfSvcMap.put(pfType, fpfService);
        }
      }
      Iterator<String> pfSvcIt = pfSvcMap.keySet().iterator();
      while(pfSvcIt.hasNext()) {
        String pfType = pfSvcIt.next();                           
        FusionProductFamilyService fpfService = pfSvcMap.get(pfType);
        svcMap.put (instanceName + pfType, fpfService);                    
        for (FusionProductService prodService : fpfService.getProductServices()) {
          if (prodService.getTargetProperty("PRODUCT_TYPE") != null) {
            svcMap.put (instanceName + pfType + prodService.getTargetProperty("PRODUCT_TYPE"), prodService);
          }        
        }
      }
    }
    return svcMap;
  }
      
  /**
   * Returns null when the instance target does not exist. Otherwise every family target and each
   * of its product targets becomes a NEW, untouched service node under a new instance node. The
   * family-to-products map is only read when the instance target was found.
   */
  private static FusionInstanceService getTargetBasedSvcHierarchy(String fusionInstTargetName, Connection conn) throws ServicesException {
    FusionAppTarget fusionInstTarget = null;
    Map<FusionAppTarget, List<FusionAppTarget>> pfTargetMap = null;
    try {
      fusionInstTarget = ServicesSqlUtil.getFAInstanceTarget(fusionInstTargetName, conn);
      if (fusionInstTarget != null) {
        pfTargetMap = ServicesSqlUtil.getFAProductFamiliesAndProducts(fusionInstTarget.getGuid(), conn);
      }
    } catch (SQLException se) {
      throw new ServicesException(se.getMessage(), se);
    }
    if (fusionInstTarget == null) {
      return null;
    }
    FusionInstanceService instanceService = createFusionInstanceService(fusionInstTarget);
    Iterator<FusionAppTarget> pfTargetIt = pfTargetMap.keySet().iterator();
    while (pfTargetIt.hasNext()) {
      FusionAppTarget pfTarget = pfTargetIt.next();
      FusionProductFamilyService pfService = createFusionProductFamilyService(fusionInstTarget, pfTarget);
      instanceService.addProductFamilyService(pfService);
      List<FusionAppTarget> productTargets = pfTargetMap.get(pfTarget);
      for (FusionAppTarget productTarget: productTargets) {
        FusionProductService prodService = createFusionProductService(fusionInstTarget, productTarget);
        pfService.addProductService(prodService);
      }
    }   
    return instanceService;
  }
  
  private static String getServiceDisplayName(String tgtDisplayName) {
    return tgtDisplayName + " Service";
  }
  
  /**
   * Example: instance "FA1" with display name "FA1" gives "FA1 Service". A display name starting
   * with the checked prefix has its first 14 characters, the length of that prefix, removed, so
   * the prefix followed by "Payables" gives "FA1 Payables Service". Any other display name is used
   * whole, for example "FA1 HCM Service".
   */
  private static String getServiceTargetName(String faInstTgtName, String tgtDisplayName) {
    if (faInstTgtName.equals(tgtDisplayName)) {
      return faInstTgtName + " Service";
    } else {
      int index = tgtDisplayName.indexOf("Oracle Fusion ");
      if (index == 0) {
        String truncDisplayName = tgtDisplayName.substring(14);
        return faInstTgtName + " " + truncDisplayName + " Service";
      } 
      return faInstTgtName + " " +  tgtDisplayName + " Service";
    }
  }
  
  /**
   * Instance and family nodes use SUB_SERVICE availability with OR logic. The system of the
   * service is always built from the instance target's name and type, and the same is true for the
   * family and product nodes below. The node starts NEW and untouched, so it is only saved if
   * someone later marks it touched.
   */
  private static FusionInstanceService createFusionInstanceService(FusionAppTarget fusionInstTarget) {
    String targetName  = getServiceTargetName(fusionInstTarget.getName(), fusionInstTarget.getDisplayName());          
    String displayName = getServiceDisplayName(fusionInstTarget.getDisplayName());
    String targetType = "fusion_apps_instance_service";    
    FusionInstanceService service = new FusionInstanceService (targetName, targetType);
    service.setDisplayName (displayName);    
    service.setAvailType(ServiceAvailTypeEnum.SUB_SERVICE);
    service.setAvailCriteria(ServiceAvailLogicEnum.OR);
    service.setMode(Mode.NEW);
    service.setSystem(AslmManagerFactory.getFactory().getServiceManager().newServiceSystem(fusionInstTarget.getName(),fusionInstTarget.getType()));                      
    service.setInstanceTarget(fusionInstTarget);
    service.setTouched(false);
    return service;
  }
   
  /**
   * Overlays a stored service onto a node built from targets. The stored identity and settings
   * replace the generated ones, and the mode becomes NOT_MODIFIED. When the stored system lacks a
   * name or type, the generated system is kept and the mode becomes MODIFIED, so the next save
   * writes the system again.
   */
  private static void updateFusionService(FusionService baseSvc, FusionService svc) {
    baseSvc.setName(svc.getName());
    baseSvc.setDisplayName(svc.getDisplayName());                    
    baseSvc.setGuid (svc.getGuid());
    baseSvc.setMode (Mode.NOT_MODIFIED);
    if (svc.getSystem() != null && !isBlank(svc.getSystem().getName()) && !isBlank(svc.getSystem().getType())) {
      baseSvc.setSystem (svc.getSystem());
    } else {
      baseSvc.setMode (Mode.MODIFIED);
    }
    baseSvc.setAvailCriteria(svc.getAvailCriteria());
    baseSvc.setAvailType (svc.getAvailType());
    baseSvc.setTests(svc.getTests());
    baseSvc.setBeacons (svc.getBeacons());
    baseSvc.setAslmService(svc.getAslmService());
  }
  
  private static FusionProductFamilyService createFusionProductFamilyService(FusionAppTarget fusionInstTarget, FusionAppTarget fusionPfTarget) {
    String targetName  = getServiceTargetName(fusionInstTarget.getName(), fusionPfTarget.getDisplayName());        
    String displayName = getServiceDisplayName(fusionPfTarget.getDisplayName());
    String targetType = "fusion_apps_pf_service";   
    FusionProductFamilyService service = new FusionProductFamilyService (targetName, targetType);
    service.setDisplayName (displayName);
    service.setAvailType(ServiceAvailTypeEnum.SUB_SERVICE);
    service.setAvailCriteria(ServiceAvailLogicEnum.OR);
    service.setMode(Mode.NEW);
    service.setSystem(AslmManagerFactory.getFactory().getServiceManager().newServiceSystem(fusionInstTarget.getName(),fusionInstTarget.getType()));                      
    service.setProductFamilyTarget(fusionPfTarget);
    service.setTouched(false);
    return service;
  }
  
  /**
   * Unlike the two upper levels, product nodes use SYSTEM availability with AND logic.
   */
  private static FusionProductService createFusionProductService(FusionAppTarget fusionInstTarget, FusionAppTarget fusionProductTarget) {
    String targetName  = getServiceTargetName(fusionInstTarget.getName(), fusionProductTarget.getDisplayName());
    String displayName = getServiceDisplayName(fusionProductTarget.getDisplayName());
    String targetType = "fusion_apps_product_service";   
    FusionProductService service = new FusionProductService (targetName, targetType);
    service.setDisplayName (displayName);
    service.setMode(Mode.NEW);
    service.setAvailType(ServiceAvailTypeEnum.SYSTEM);
    service.setAvailCriteria(ServiceAvailLogicEnum.AND);
    service.setSystem(AslmManagerFactory.getFactory().getServiceManager().newServiceSystem(fusionInstTarget.getName(),fusionInstTarget.getType()));                      
    service.setProductTarget(fusionProductTarget);
    service.setTouched(false);
    return service;
  } 
  
  /**
   * Adds a default OATS availability test to a service whose target display name contains
   * "Payables", "Receivables" or "General Ledger". These are checked in that order and only the
   * first match applies. A test is added only when it is not already present and a context URL
   * could be resolved through JMX. A new service that ends up with at least one test switches its
   * availability type to TEST. Failures are logged and never thrown.
   */
  private static void createDefaultTestTransactions(FusionService service, Map<String, MonitoringCredsWork> secureTargetMonCredMap, Connection conn) {
 
    String svcDisplayName = null;
    if (service instanceof FusionInstanceService) {
      svcDisplayName = ((FusionInstanceService)service).getInstanceTarget().getDisplayName();
    } else if (service instanceof FusionProductFamilyService) {
      svcDisplayName = ((FusionProductFamilyService)service).getProductFamilyTarget().getDisplayName();
    } else if (service instanceof FusionProductService) {
      svcDisplayName = ((FusionProductService)service).getProductTarget().getDisplayName();
    }
    // A plain FusionService that is none of the three subtypes, or a subtype whose target has a
    // null display name, gets no default tests.
    if (svcDisplayName == null) {
      return;
    }
   
    // Example: a display name of "Payables" leads to checking for and building a test named
    // "Payables Availability Transaction". The existing-test check compares names
    // case-insensitively and only looks at tests of OATS type.
    if (svcDisplayName.contains("Payables")) {
      String availTestName = svcDisplayName + " Availability Transaction";
      String createInvTestName = svcDisplayName + " Create Invoice Transaction";
      List<FusionServiceTest> existingTests = service.getTests();
      boolean isAvailTestExists = false;
      boolean isCreateInvoiceTestExists = false;
      for(FusionServiceTest t : existingTests) {
        if (t.getType().equals(ServiceTestType.OATS.name())) {
          if (t.getName().equalsIgnoreCase(availTestName)) {
            isAvailTestExists = true;
          }  else if (t.getName().equalsIgnoreCase(createInvTestName)) {
            isCreateInvoiceTestExists = true;
          }
        }
      }
      
      // The connection is looked up even if the test already exists. For an instance service the
      // result is always null, so no URL is resolved for it here.
      MBeanServerConnection mbeanConn = getMBeanServerConnection(service, secureTargetMonCredMap, conn);      
   
      FusionServiceTest availTest = null;
      if (!isAvailTestExists) {
        try {
          availTest = new FusionServiceTest(availTestName, ServiceTestType.OATS.name());
          availTest.setMode(Mode.NEW);
          availTest.setKeyTest(true);
          availTest.setConfigured(false);
          availTest.setTouched(false);
          // The transaction script comes from a fixed software-library path and zip file. A null
          // result means the file entry was missing or not READY.
          availTest.setTransactionData(createTestTransactionData("/Fusion Instance Service/Fusion Financials Service/Fusion Payables Service/Payables Availability Transaction", "PayablesAvailabilityTxn.zip"));
          if (mbeanConn != null) {
            updateContextURLForTest(availTest, mbeanConn, "Payables");
          }          
        } catch (Exception ex) {
          s_log.error("Unable to create payables availability txn", ex);
          availTest = null;
        }
      }
      
      FusionServiceTest perfTest = null;
      
      //Add and set flags
      if (availTest != null || perfTest != null) {
        // A test without a context URL is dropped, so if there is no MBean connection or no
        // external endpoint, no test is added at all.
        if (availTest != null  && !isBlank(availTest.getContextURL())) {
          service.addTest(availTest);
        }
        if (perfTest != null && !isBlank(perfTest.getContextURL())) {
          service.addTest(perfTest);
        }
        // The switch to TEST is only made for NEW services, so the availability type of a stored
        // service is never changed here.
        if (service.getTests().size() > 0 && service.getMode() == Mode.NEW) {
          service.setAvailType(ServiceAvailTypeEnum.TEST);  
        }
      }      
    } else if (svcDisplayName.contains("Receivables")) {
      String availTestName = svcDisplayName + " Availability Transaction";
      String createReceiptTestName = svcDisplayName + " Create Receipt Transaction";
      List<FusionServiceTest> existingTests = service.getTests();
      boolean isAvailTestExists = false;
      boolean isCreateReceiptTestExists = false;
      for(FusionServiceTest t : existingTests) {
        if (t.getType().equals(ServiceTestType.OATS.name())) {
          if (t.getName().equalsIgnoreCase(availTestName)) {
            isAvailTestExists = true;
          }  else if (t.getName().equalsIgnoreCase(createReceiptTestName)) {
            isCreateReceiptTestExists = true;
          }
        }
      }
      
      // The Receivables branch repeats the Payables steps, using its own test names, library path
      // and module key.
      MBeanServerConnection mbeanConn = getMBeanServerConnection(service, secureTargetMonCredMap, conn);      
   

      FusionServiceTest availTest = null;
      if (!isAvailTestExists) {
        try {
          availTest = new FusionServiceTest(availTestName, ServiceTestType.OATS.name());
          availTest.setMode(Mode.NEW);
          availTest.setKeyTest(true);
          availTest.setConfigured(false);
          availTest.setTouched(false);
          availTest.setTransactionData(createTestTransactionData("/Fusion Instance Service/Fusion Financials Service/Fusion Receivables Service/Receivables Availability Transaction", "ReceivablesAvailabilityTxn.zip"));
          if (mbeanConn != null) {
            updateContextURLForTest(availTest, mbeanConn, "Receivables");
          }          
        } catch (Exception ex) {
          s_log.error("Unable to create receivables availability txn", ex);
          availTest = null;
        }
      }
      
      FusionServiceTest perfTest = null;
      
      //Add and set flags
      if (availTest != null || perfTest != null) {
        if (availTest != null && !isBlank(availTest.getContextURL())) {
          service.addTest(availTest);
        }
        if (perfTest != null && !isBlank(perfTest.getContextURL())) {
          service.addTest(perfTest);
        }
        if (service.getTests().size() > 0 && service.getMode() == Mode.NEW) {
          service.setAvailType(ServiceAvailTypeEnum.TEST);  
        }
      }
    } else if (svcDisplayName.contains("General Ledger")) {
      String availTestName = svcDisplayName + " Availability Transaction";
      String createJournalTestName = svcDisplayName + " Create Journal Transaction";
      List<FusionServiceTest> existingTests = service.getTests();
      boolean isAvailTestExists = false;
      boolean isCreateJournalTestExists = false;
      for(FusionServiceTest t : existingTests) {
        if (t.getType().equals(ServiceTestType.OATS.name())) {
          if (t.getName().equalsIgnoreCase(availTestName)) {
            isAvailTestExists = true;
          }  else if (t.getName().equalsIgnoreCase(createJournalTestName)) {
            isCreateJournalTestExists = true;
          }
        }
      }
      
      MBeanServerConnection mbeanConn = getMBeanServerConnection(service, secureTargetMonCredMap, conn);      

      FusionServiceTest availTest = null;
      if (!isAvailTestExists) {
        try {
          availTest = new FusionServiceTest(availTestName, ServiceTestType.OATS.name());
          availTest.setMode(Mode.NEW);
          availTest.setKeyTest(true);
          availTest.setConfigured(false);
          availTest.setTouched(false);
          availTest.setTransactionData(createTestTransactionData("/Fusion Instance Service/Fusion Financials Service/Fusion General Ledger Service/General Ledger Availability Transaction", "GeneralLedgerAvailabilityTxn.zip"));
          if (mbeanConn != null) {
            // The topology module key for this branch is "Ledger" rather than the full name used
            // to pick the branch.
            updateContextURLForTest(availTest, mbeanConn, "Ledger");
          }          
        } catch (Exception ex) {
          s_log.error("Unable to create ledger availability txn", ex);
          availTest = null;
        }
      }
      
      FusionServiceTest perfTest = null;
      
      //Add and set flags
      if (availTest != null || perfTest != null) {
        if (availTest != null  && !isBlank(availTest.getContextURL())) {
          service.addTest(availTest);
        }
        if (perfTest != null && !isBlank(perfTest.getContextURL())) {
          service.addTest(perfTest);
        }
        if (service.getTests().size() > 0 && service.getMode() == Mode.NEW) {
          service.setAvailType(ServiceAvailTypeEnum.TEST);  
        }
      }      
    }
  }
  
  /**
   * Instance and family services always return true. A product service returns true only when its
   * product target has at least one critical target. A null target, a failed query or any other
   * error all give false.
   */
  public static boolean hasCriticalSystemTargetsExists(FusionService fs, Connection connection) {
    //For instance and product family services return true by default
    if (fs instanceof FusionInstanceService || fs instanceof FusionProductFamilyService) {
      return true;
    }
     boolean flag = false;
     try {
       FusionAppTarget prodTarget = ((FusionProductService)fs).getProductTarget();
       if (prodTarget != null) {
         flag = ServicesSqlUtil.getServiceCriticalTargets(prodTarget.getName(), prodTarget.getType(), connection).size() > 0;      
       }
    } catch(Exception ex) {
      s_log.error("Failed to get the critical targets of service: " + fs.getName());
      flag = false;
    }
    return flag;
  }

  /**
   * True only when a stored instance service exists for the name. A null name gives false without
   * querying the database.
   */
  public static boolean isFASvcHierarchyExists (String fusionInstTargetName, Connection conn) throws ServicesException {
    boolean flag = false;
    if (fusionInstTargetName == null) {
       return flag;
    } 
    try {
     FusionInstanceService fis = ServicesSqlUtil.getFAInstanceSvcTarget(fusionInstTargetName, conn);
     if (fis != null) {
       flag = true;
     }      
    }  catch (SQLException se) {
      throw new ServicesException(se.getMessage(), se);
    } 
    return flag;
  }
 
  /**
   * Reduces the module's external endpoint to scheme, host and, when one is given, port, and drops
   * any path. URL.getPort returns -1 when the endpoint has no explicit port, so only scheme and
   * host remain. An endpoint that cannot be parsed as a URL is stored unchanged. When there is no
   * endpoint, the context URL is left unset.
   */
  private static void updateContextURLForTest(FusionServiceTest t, MBeanServerConnection conn, String module) {
    String endPoint = null;
    try {
     endPoint = getExternalEndPoint(conn, module);
    } catch (Exception ex) {
      endPoint = null;
    }
    if (endPoint != null) {  
      try {
        URL url = new URL(endPoint);
        String protocol = url.getProtocol();
        String host = url.getHost();
        int port = url.getPort();
        if (port >= 0) {
          t.setContextURL(protocol + "://" + host + ":" + port);
        } else {
          t.setContextURL (protocol + "://" + host);
        }
     } catch (Exception ex) {
        t.setContextURL (endPoint);
     }   
   }
  }
  
  /**
   * Calls getEndPointInfoFromModule on the topology MBean with the module name and scans the rows
   * of the first table returned. The value of the first row whose "key" is "ExternalEndPoint" is
   * returned. A failed invoke is logged and treated as no data, which gives null, but a failure to
   * find the topology MBean name is thrown to the caller.
   */
  private static String getExternalEndPoint(MBeanServerConnection conn, String module) throws Exception {
      String endPoint = null;
      ObjectName topologyON = TopologyMBeanNameUtil.getTopologyMBeanObjectName(conn);      
      TabularData[] dataArray = null;
      try {
        dataArray = (TabularData[])conn.invoke(topologyON, "getEndPointInfoFromModule", new Object[]{module}, 
                                               new String[] {(String.class.getName())});
      } catch (Exception e) {
        s_log.error("End point can not be obtained for the module: " + module , e);
        dataArray = null;
      }
      if (dataArray!= null && dataArray.length > 0) {
        TabularData pfData = dataArray[0];
        Object[] pfValues= (pfData.values()).toArray();
        for (int i = 0; i < pfValues.length; i++) {
          CompositeDataSupport m = (CompositeDataSupport) pfValues[i];
          String key = (String) m.get("key");
          String value = (String) m.get("value");
          if ("ExternalEndPoint".equals(key)) {  
            endPoint = value;
            return endPoint;
          }
        }
      }
      return endPoint;
  }
  
  /**
   * Opens a JMX connection to the domain that hosts a family or product target, using that
   * domain's monitoring credentials. Instance services and nodes without a target get null. Any
   * failure is logged and also yields null, so callers only have to check for null.
   */
  private static MBeanServerConnection getMBeanServerConnection(FusionService service, Map<String, MonitoringCredsWork> secureTargetMonCredMap, Connection conn) {
    MBeanServerConnection mbeanConnection = null;
    FusionAppTarget t = null;
    if (service instanceof FusionProductFamilyService) {
      t = ((FusionProductFamilyService)service).getProductFamilyTarget();
    } else if (service instanceof FusionProductService) {
      t = ((FusionProductService)service).getProductTarget();
    }
    if (t == null) {
      return mbeanConnection;
    }
    
    String domainTargetName = null;
    String domainTargetType = null;
    try {
      // The returned array holds the domain target name, the domain target type and the JMX
      // service URL, in that order.
      String[] params = ServicesSqlUtil.getDomainTargetForProduct(t.getName(), t.getType(), conn);
      domainTargetName = params[0];
      domainTargetType = params[1];
      String jmxServiceURL = params[2];                     
      if (domainTargetName != null && jmxServiceURL != null) {
        // The cache key is the domain name followed by its type. The entry is stored before the
        // credential work runs, so a lookup that returned no credentials stays cached for the rest
        // of the walk.
        MonitoringCredsWork monCredsWork = secureTargetMonCredMap.get(domainTargetName + domainTargetType);
        if (monCredsWork == null) {
          monCredsWork = new MonitoringCredsWork(domainTargetName, domainTargetType);
          secureTargetMonCredMap.put (domainTargetName + domainTargetType, monCredsWork);
          EMSecurityContext sc = EMSecurityContext.getSecurityContext();
          // The credential lookup runs as the SYSMAN user through the security context. The doWork
          // method then fills in the user name and password on the work object.
          sc.doWorkAsUser("SYSMAN", monCredsWork);
        }                        
        String monitoringUserName = monCredsWork.getMonitoringUserName();
        String monitoringPassword = monCredsWork.getMonitoringPassword();

        // Both credential values must be present, because a failed lookup leaves them null.
        if (monitoringUserName != null && monitoringPassword != null) {
          mbeanConnection = WLConnection.getMBeanServerConnection(monitoringUserName,
                                                                  monitoringPassword,
                                                                  jmxServiceURL);
        }          
      }
    } catch (Exception ex) {
      s_log.error("Failed to retrieve mbean server connection for ["+domainTargetName +":"+ domainTargetType+"];", ex);
      mbeanConnection = null;
    } 
    return mbeanConnection;
  }
  
  /**
   * Returns four values: the first three elements from getParentServiceName, followed by the
   * member count of the service named by elements 1 and 2. Callers check element 0 for null and,
   * when a parent exists, use elements 1 and 2 as the parent's name and type.
   */
  public static Object[] getParentServiceAndMemberCount(String svcTargetName, String svcTargetType, Connection conn) throws SQLException  {
    String targetParams[] = ServicesSqlUtil.getParentServiceName(svcTargetName, svcTargetType, conn);
    int memCount = ServicesSqlUtil.getMemberServicesCount(targetParams[1], targetParams[2], conn);
    return new Object[]{targetParams[0], targetParams[1], targetParams[2], memCount};
  }

  
  /**
   * With findTargetToDelete set, deletion climbs to a parent that would be left with no members. A
   * family that is the only member of its instance deletes the instance instead. A product that is
   * the only member of its family deletes that family, or the instance as well if the family is
   * also the instance's only member. Instance and family deletions cascade to their members. A
   * null type does nothing.
   */
  public static void deleteService(String svcTargetName, String svcTargetType, boolean findTargetToDelete, 
                                   Connection conn,  StringBuffer output) throws SQLException {
    if (svcTargetType == null) {
      return;
    }
    
    String delTargetName = svcTargetName;
    String delTargetType = svcTargetType;
    boolean deleteMembers = false;
    
    if (findTargetToDelete) {
      if (svcTargetType.equals("fusion_apps_pf_service")) {
       //If the parent service has only one member, delete the parent service instead
       //of the pf service
        Object [] instServiceParams = getParentServiceAndMemberCount(svcTargetName, svcTargetType, conn);
        if (instServiceParams[0] != null && (Integer)instServiceParams[3] == 1) {
          delTargetName = (String)instServiceParams[1];
          delTargetType = (String)instServiceParams[2];
        }
    } else if (svcTargetType.equals("fusion_apps_product_service")) {
          //If the parent pf service has only one member, delete it instead; if its parent
          //instance service also has only one member, delete the instance service
          Object[] pfServiceParams = getParentServiceAndMemberCount(svcTargetName, svcTargetType, conn);
          if (pfServiceParams[0] != null && (Integer)pfServiceParams[3] == 1) {
            Object [] instServiceParams = getParentServiceAndMemberCount ((String)pfServiceParams[1], (String)pfServiceParams[2], conn);
            if (instServiceParams[0] != null && (Integer)instServiceParams[3] == 1) {
              delTargetName = (String)instServiceParams[1];
              delTargetType = (String)instServiceParams[2];
            } else {
              delTargetName = (String)pfServiceParams[1];
              delTargetType = (String)pfServiceParams[2]; 
            }
          }  
      }
    }
    // Choosing the instance or family type means the deletion also removes the members of that
    // service.
    if (delTargetType.equals("fusion_apps_instance_service") || delTargetType.equals("fusion_apps_pf_service")) {
      deleteMembers = true;
    }
    ServicesSqlUtil.deleteService(delTargetName, delTargetType, deleteMembers, conn, output);  
  }
  
  /**
   * Carries the domain target identity into a credential lookup run as another user, and holds the
   * monitoring user name and password it finds for the caller to read afterwards.
   */
  private static class MonitoringCredsWork implements EMWork {
    
    private String secureTargetName;
    private String secureTargetType;
    private String monitoringUserName;
    private String monitoringPassword;
    
    public MonitoringCredsWork(String secureTargetName, String secureTargetType) {
      this.secureTargetName = secureTargetName;
      this.secureTargetType = secureTargetType;
    
    }
    
    /**
     * Reads the "DomainCredsMonitoring" monitoring credential for the domain target and copies out
     * its user name and password attributes. A failure is logged and leaves both fields null. The
     * repository connection is closed in every case.
     */
    public void doWork() throws Exception {
      EMSecurityContext.getSecurityContext();
      Connection conn = null;
      try {
        conn = EMSecurityContext.getConnection();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredential credentials = cs.getMonitoringCredential(conn, secureTargetName,
                                                              secureTargetType,
                                                              "DomainCredsMonitoring");
        monitoringUserName =
            new String(credentials.getAttributeValue("typeUsername"));
        monitoringPassword = 
            new String(credentials.getAttributeValue("typePassword"));
        
      } catch (Exception t) {
        s_log.error("Unable to get the Monitoring Credentials for ["+secureTargetName +":"+ secureTargetType+"];", t);
      } finally {
        JDBCUtil.close(conn);
      }
    }
    
    public String getMonitoringUserName() {
      return monitoringUserName;
    }

    public String getMonitoringPassword() {
      return monitoringPassword;
    }


  }
  
  /**
   * Resolves a software-library component from its internal path and looks up the named zip file
   * in its file set. Transaction data is built from the zip through the ATS test handler only when
   * the entry exists and its status is READY. Otherwise null is returned. Errors from resolving
   * the component or storage are thrown to the caller.
   */
  public static TransactionData createTestTransactionData(String compPath, String fileName) 
            throws UrnException, AslmException, ComponentException, StorageException, IOException, ServicesException  {

    TransactionData td = null;
    ComponentManager m_compMgr = ComponentManagerFactory.getInstance().getComponentManager();  
    URN compURN = m_compMgr.getURNForInternalPath(compPath);
    Component comp = m_compMgr.getComponent(compURN);
    FileSet fs = comp.getFileSet();
    
    FileEntry zipFileEntry = fs.getFileEntry(fileName);
    if (zipFileEntry != null && zipFileEntry.getStatus().equals(FileEntryStatusType.READY)) {
      ServiceLibraryMgr aslmswlibMgr = ServiceLibraryMgr.getInstance();
      ServiceLibraryATSEntityData atsEntityInstance = aslmswlibMgr.getNewATSEntityInstance();
      
      // The zip's input stream is passed to the ATS entity, and the test handler reads it while
      // building the transaction data.
      atsEntityInstance.setATSFileInputStream(zipFileEntry.getInputStream());     
      atsEntityInstance.setATSFileName(fileName);
     
      ServiceTestHandler sth = AslmUtil.getTestHandler(ServiceLibraryTestTypeEnum.ATS);
    
      td = new TransactionData();
      sth.buildTransactionDataFromSwlibEntity(atsEntityInstance, td);
    } 
    return td;
  }
}
