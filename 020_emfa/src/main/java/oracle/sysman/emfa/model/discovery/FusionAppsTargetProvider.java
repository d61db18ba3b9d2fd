/*
 * Turns the middleware targets found by an earlier discovery pass into a richer target list. It
 * finds the farm, domain and admin server targets, then builds targets for each data factory: a
 * product family, its products, cluster apps and j2ee apps. Each new target is linked to the farm,
 * domain and admin server through associations and parent/member links. getPluginTransientTargets
 * drives everything, and the instance builders share the fields m_trgtFarm, m_trgtDomain,
 * m_trgtAdminServer, m_trgtPF and m_pfTargetName, so the family for a factory must be built before
 * its products and cluster apps. Middleware targets whose names match a built target hand over
 * their relationships and are dropped, the others are appended, and getDefaultPage separately
 * resolves a homepage URL.
 */
package oracle.sysman.emfa.model.discovery;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.management.MBeanServerConnection;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.mas.DiscoveryPlugInFrameworkBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.mas.DiscoveryPlugInFrameworkItf;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.mas.DiscoveryPlugInUtil;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sec.targetauth.emas.LoginInterface;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * Acts as a discovery plug-in and a login provider; an instance holds per-call state in its
 * fields, so one getPluginTransientTargets call must finish before another starts on the same
 * object.
 */
public class FusionAppsTargetProvider implements DiscoveryPlugInFrameworkItf, LoginInterface
{
  private static Logger s_log = Logger.getLogger(FusionAppsTargetProvider.class);
  /**
   * The farm, domain and admin server chosen from the current middleware list; they are reset at
   * the start of each getPluginTransientTargets call, and every builder dereferences them, so they
   * must be non-null before any builder runs.
   */
  private TargetInstance m_trgtFarm   = null;
  private TargetInstance m_trgtDomain = null;
  private TargetInstance m_trgtAdminServer = null;
  /**
   * The product family built most recently by getProductFamilyInstance; later builders point their
   * ProductFamily associations at it.
   */
  private TargetInstance m_trgtPF = null;
  /**
   * Holds "<domain name>/<user module name>" of the current family and is the name prefix for its
   * products and cluster apps.
   */
  private String m_pfTargetName = null;
  /**
   * Walks TargetTypes.PF_TARGET_TYPES in order, takes one instance of the first type that has any
   * targets, and asks IntegrationManager for that target's homepage URL; it returns null when no
   * such target exists or when any step throws.
   */
  public String getDefaultPage()
  {
    TargetManager manager = TargetManager.getInstance();
    Collection<TargetInstance> collection = null;
    try {
      String targetName = null;
      String targetType = null;

      for (String type :  TargetTypes.PF_TARGET_TYPES) {
        collection = manager.getTargetsByType(type);
        if (collection != null && collection.size() > 0) {
          // Element 0 of the collection's array is used, so with several targets of one type the
          // choice follows that collection's iteration order.
          Object[] instArray = collection.toArray();
          TargetInstance inst = (TargetInstance)instArray[0];
          targetName = inst.getName();
          targetType = inst.getType();
          break;
        }
       } 

      if (targetName == null || targetType == null)
         return null;
         
      HashMap targetInfoMap = new HashMap();
      targetInfoMap.put("target", targetName);
      targetInfoMap.put("type",   targetType);

      return IntegrationManager.getTargetHomepageURL(targetType, targetInfoMap);

    } catch (Exception e) {
      s_log.fine (e.getLocalizedMessage(), e);
      return null;
    }

  }

  /**
   * Collects the j2ee_application_cluster instances whose appName property matches appName under
   * isFAAppNameMatchMWAppName, then deletes them from mwInstances. A cluster claimed by one domain
   * app therefore cannot be claimed by a later one. The result is null only for a null appName;
   * otherwise it may be an empty list.
   */
  private List<TargetInstance> getJ2eeAppClusterInstance(String appName, List<TargetInstance> mwInstances) {
    List<TargetInstance> result = null;
    if (appName == null) {
      return result;
    }
    result = new ArrayList<TargetInstance> ();
    for (TargetInstance inst : mwInstances) {
         if ( "j2ee_application_cluster".equals(inst.getType()) &&
              inst != null &&
              "j2ee_application_cluster".equals(inst.getType()) &&
              inst.getProperty("appName") != null &&
              isFAAppNameMatchMWAppName(appName, inst.getProperty("appName"))) {

                result.add(inst);
         }
    }

    // Removal happens after the scan because removing from mwInstances inside the for-each would
    // throw ConcurrentModificationException.
    int lSizeResult = result.size();
    for(int ii = 0;ii < lSizeResult ; ii++){
      TargetInstance lInst = result.get(ii);
      mwInstances.remove(lInst);
    }
    return result;
  }



  /**
   * Accepts MWAppName when it equals FAAppName, or when it is FAAppName followed by "(" and ending
   * in ")". With FAAppName "App": "App" gives true, "App(v2)" and "App()" give true, "AppX" gives
   * false (one extra char), "App2x" gives false (no "(") and "App(v2" gives false (no ")").
   */
  private static boolean isFAAppNameMatchMWAppName(String FAAppName, String MWAppName) {
    try {
        if (FAAppName==null || MWAppName==null)
            return false;
        if (!MWAppName.startsWith(FAAppName) )
            return false;
        else if (MWAppName.length()==FAAppName.length())
            return true;
        else if (MWAppName.length()==FAAppName.length()+1)
            return false;
        else {
            char firstChar = MWAppName.charAt(FAAppName.length());
            if ('('!=firstChar) {
                return false;
            }
        }
        char lastChar = MWAppName.charAt(MWAppName.length()-1);
        if (')' == lastChar) {
            return true;
        }
        return false;
    } catch (Throwable th) {
      s_log.fine(th.getLocalizedMessage(), th);
      return false;
    }
  }

  /**
   * Returns the built targets merged with the middleware targets. It returns null when the farm,
   * domain or admin server is absent, and it returns the pre-built middlewareArray when discovery
   * built nothing usable (unless this plug-in's Comments entry asks otherwise) or when the merge
   * step throws.
   */
  public TargetInstance[] getPluginTransientTargets(String secureTargetName, String secureTargetType, List<TargetInstance> mwInstances, MBeanServerConnection conn) throws Exception {
    // The clones are taken before any later step edits or removes entries in mwInstances, and this
    // array is the fallback result.
    TargetInstance[] middlewareArray = new TargetInstance[mwInstances.size()];
    int ii = 0;
    TargetInstance gopServer = null;
    for (TargetInstance instance: mwInstances) {
      middlewareArray[ii]=(TargetInstance)instance.clone();
      ii++;
      // If several oracle_gop_server targets exist, the last one in the list is kept.
      if ( "oracle_gop_server".equals( instance.getType() )){
          gopServer = instance;
      }

    }
    // Writes a debug snapshot only when the flag file checked in printTargetsXml exists.
    printTargetsXml("/tmp/middlewareTargets.xml",mwInstances);

    TargetInstance[] instanceArray=null;
    // Insertion order is kept, so the result lists each family before its products, cluster apps
    // and j2ee apps, with leftover middleware targets at the end.
    Set<TargetInstance> allInstanceSet = new LinkedHashSet<TargetInstance> ();

    try {
      // Cleared so that targets from a previous call cannot satisfy the checks below.
      m_trgtDomain = null;
      m_trgtFarm = null;
      m_trgtAdminServer = null;

      // The loop stops as soon as all three are found. Until then, a later farm or domain
      // overrides an earlier one, and the admin server must be a weblogic_j2eeserver whose
      // IsAdminServer property is the text "true".
      for (TargetInstance instance : mwInstances) {
        if ( "oracle_ias_farm".equals( instance.getType() ))
          m_trgtFarm = instance;

        if ("weblogic_domain".equals ( instance.getType() )) {
          m_trgtDomain = instance;
        }
        if ("weblogic_j2eeserver".equals ( instance.getType() ) &&
             "true".equals(instance.getProperty("IsAdminServer"))) {
             m_trgtAdminServer = instance;
        }
        if (m_trgtDomain != null && m_trgtFarm != null && m_trgtAdminServer != null)
          break;

      }

      if (m_trgtDomain == null || m_trgtFarm == null || m_trgtAdminServer ==  null)
        return null;

      // Each factory supplies one product family's attributes along with its products and domain
      // apps; the factories come from the MBean connection and the middleware list.
      Set <FusionAppsDataFactory>  faFactories = FusionAppsDataFactory.getFusionAppsDataFactories(conn, mwInstances);

      for (final FusionAppsDataFactory faFactory : faFactories) {

        final FusionAppsAttributes pfAttributes = faFactory.getFusionAppsProductFamily();


        TargetInstance productFamilyInstance = getProductFamilyInstance(pfAttributes);
        // For an scm family, the gop server joins the family and both sides record the link: the
        // membership on the server and the member entry on the family.
        if ( productFamilyInstance != null && "fusion_apps_pf_scm".equals(productFamilyInstance.getType()) && gopServer != null) {
          //-- make the gopServer a member of the scm product family
          CompositeTarget comp = new CompositeTarget(productFamilyInstance.getType(), productFamilyInstance.getName(), "memberOf");
          gopServer.addMembership(comp);
          Member mem = new Member (gopServer.getType(), gopServer.getName(), "member");
          productFamilyInstance.addMember(mem);
        }

        // This is null only when the factory gave no family attributes; that factory is skipped
        // entirely.
        if (productFamilyInstance == null)
          continue;

        allInstanceSet.add(productFamilyInstance);
        // A pillar_repl family contributes only its own target; it gets no products or cluster
        // apps.
        if ("fusion_apps_pillar_repl".compareTo(productFamilyInstance.getType()) == 0)
          continue;


        // Products are added before the domain apps so that getDomainAppInstance can find them by
        // PRODUCT_SHORT_NAME in allInstanceSet.
        for (FusionAppsAttributes productAttribute : faFactory.getFusionAppsProducts()) {
          TargetInstance productInstance = getProductInstance(productAttribute, pfAttributes.getName());

          allInstanceSet.add(productInstance);
        }/* end loop for products*/
        for (FusionAppsAttributes domainAppAttribute : faFactory.getFusionAppsDomainApps()) {

          // This call also strips the matched clusters from mwInstances, so they never reach the
          // final merge.
          List<TargetInstance> lListj2eeAppClusterInst = getJ2eeAppClusterInstance(domainAppAttribute.getName(), mwInstances);
          if (lListj2eeAppClusterInst == null || lListj2eeAppClusterInst.size() ==  0) {
            String msg = "NO j2ee_application_cluster target type find for " + domainAppAttribute.getName();

            s_log.fine(msg);
            continue;
          }

          for (TargetInstance j2eeAppClusterInst : lListj2eeAppClusterInst) {

            // The cluster's member list is read before any relationships change; it decides which
            // j2ee_application targets belong to this cluster below.
            Vector lMembers = j2eeAppClusterInst.getMembers();

            TargetInstance domainAppInstance = getDomainAppInstance (domainAppAttribute, allInstanceSet, j2eeAppClusterInst);
            allInstanceSet.add(domainAppInstance);

            DiscoveryPlugInUtil.replaceTargetRelationshipsInTargetInstanceList (j2eeAppClusterInst,
                domainAppInstance,
                mwInstances);


            /***************************
            update ServerNames and version for FA cluster app
            ************************************************/
            Set <TargetInstance> oldJ2eeInstanceSet = getOldJ2eeInstanceSet(mwInstances, domainAppAttribute.getName());
            if (oldJ2eeInstanceSet != null){
              for(TargetInstance oldj2eeInst : oldJ2eeInstanceSet){


                if( isMemberOf(oldj2eeInst, lMembers) ){
                  TargetInstance j2eeAppInstance =   getJ2eeAppInstance(domainAppInstance.getDisplayName(), domainAppInstance, oldj2eeInst);
                  String serverNames = null;

                  // ServerNames starts as "" on a cluster-based cluster app, because
                  // getDomainAppInstance resets it, and each member j2ee app appends its own
                  // value: "" plus "s1" gives "s1", then "s1" plus "s2" gives "s1,s2".
                  serverNames = domainAppInstance.getProperty("ServerNames");
                  if(serverNames == null || serverNames.length() == 0)
                      serverNames = "";

                  if (serverNames.length() == 0)
                    serverNames = j2eeAppInstance.getProperty("ServerNames");
                  else
                    serverNames += "," + j2eeAppInstance.getProperty("ServerNames");

                  TargetProperty prop = new TargetProperty("ServerNames", serverNames);
                  domainAppInstance.addProperty(prop);

                  // Each member overwrites version, so the last member processed decides it.
                  String version = j2eeAppInstance.getProperty("version");
                  prop = new TargetProperty("version", version);
                  domainAppInstance.addProperty(prop);
                  allInstanceSet.add(j2eeAppInstance);
                }
              }
            }
          }
        }
      }
    } catch (Throwable ex) {
      // Any failure while building is logged as severe; processing goes on with whatever
      // allInstanceSet holds so far.
      s_log.severe (ex.getLocalizedMessage(), ex);
    }
    /*************************************
    If no real  fusion_apps_j2ee_app and fusion_apps_pillar_repl exist
     then we need check if need set middlewareArray to the above allInstanceSet
     *****************************************/

    boolean isDiscoveryOk =  false;
    // Discovery counts as successful once at least one fusion_apps_j2ee_app or
    // fusion_apps_pillar_repl target was built.
    if ( allInstanceSet != null) {
      for(TargetInstance inst : allInstanceSet) {
        if ( "fusion_apps_j2ee_app".compareTo(inst.getType()) == 0 ||
          "fusion_apps_pillar_repl".compareTo(inst.getType()) == 0) {
          isDiscoveryOk = true;
          break;
        }
      }


    }

    try {
      if (!isDiscoveryOk) {

          // On failure all built targets are discarded. Only when this class's plug-in entry
          // carries the exact Comments string does processing continue; then the empty set makes
          // every remaining middleware target pass through unchanged.
          allInstanceSet.clear();
          List<Map> pluginInfoList = DiscoveryPlugInFrameworkBase.getPluginInfo();
          String comments = null;
          // If several entries name this class, the last one's Comments wins.
          for( Map map : pluginInfoList) {
            String className  = (String)map.get("ClassName");
            if (getClass().getName().equals(className) ) {

              comments = (String)map.get("Comments");
            }
          }
          if (comments == null || !"invokeHardCodeDiscoveryIfEMFADiscoveryFailed".equals(comments) ) {

            return middlewareArray;
          }
      }

      printTargetsXml("/tmp/FusionAppsTargets.xml", allInstanceSet);

      // Each middleware target is compared with the built targets in set order. The first match
      // wins: either an identical name, or a fusion_apps_j2ee_app whose name the middleware name
      // extends as "(...)". For example, built "d/s/App" matches middleware "d/s/App(v1)". A
      // matched middleware target passes its relationships to the built one and is left out of the
      // result.
      for (TargetInstance inst : mwInstances) {
        boolean sameTargetNameExist = false;


        TargetInstance matchedInst = null;
        String oldType = null;
        if (allInstanceSet != null && allInstanceSet.size() > 0) {
          for (Iterator iterator = allInstanceSet.iterator(); iterator.hasNext() ; ) {
            matchedInst = (TargetInstance) iterator.next();
            if (matchedInst.getName() != null && matchedInst.getName().compareTo(inst.getName()) == 0) {

              sameTargetNameExist = true;
              DiscoveryPlugInUtil.replaceTargetRelationshipsInTargetInstanceList (inst, matchedInst, mwInstances);
              break;
            }
            else if ("fusion_apps_j2ee_app".equals(matchedInst.getType()) &&
                isFAAppNameMatchMWAppName( matchedInst.getName(), inst.getName()) ) {
                  sameTargetNameExist = true;
                  DiscoveryPlugInUtil.replaceTargetRelationshipsInTargetInstanceList (inst, matchedInst, mwInstances);
                  break;
            }

          }
        }
        if (!sameTargetNameExist)
          allInstanceSet.add(inst);
      }
      printTargetsXml("/tmp/AllTargets.xml", allInstanceSet);

      // Copies the set into an array in iteration order.
      instanceArray =  new TargetInstance[allInstanceSet.size()];
      int i=0;
      for (Iterator iterator = allInstanceSet.iterator(); iterator.hasNext(); i++) {
        TargetInstance target = (TargetInstance) iterator.next();

        instanceArray[i]=target;
      }

    }catch (Exception ex) {
      s_log.severe (ex.getLocalizedMessage(), ex);
      // Any exception during the merge falls back to the clones taken at the start.
      return middlewareArray;
    }
    return instanceArray;

  }


  private static void replaceTarget(TargetInstance oldInst, TargetInstance newInst, List <TargetInstance> instances) {

    if (oldInst == null || newInst == null)
      return;
    for (TargetInstance target : instances) {

      Vector vector = target.getMemberships();
      if (vector != null) {
        for (int i = 0; i < vector.size(); i++) {

          CompositeTarget ct = (CompositeTarget)vector.get(i);
          if (oldInst.getType().compareTo(ct.getType()) == 0 &&
            oldInst.getName().compareTo(ct.getName()) == 0) {

            vector.remove(i);

            CompositeTarget comp = new CompositeTarget(newInst.getType(), ct.getName(), "parent");
            vector.add(comp);

          }
        }
      }
      vector = target.getMembers();
      if (vector != null) {
        for (int i = 0; i < vector.size(); i++) {

          Member ct = (Member)vector.get(i);
          if (oldInst.getType().compareTo(ct.getType()) == 0 &&
            oldInst.getName().compareTo(ct.getName()) == 0) {

            vector.remove(i);

            Member comp = new Member(newInst.getType(), ct.getName(), "parent");
            vector.add(comp);

          }
        }
      }

      vector = target.getAssocTargetInstances();
      if (vector != null) {
        for (int i = 0; i < vector.size(); i++) {

          AssocTargetInstance ct = (AssocTargetInstance)vector.get(i);
          if (oldInst.getType().compareTo(ct.getAssocTgtType()) == 0 &&
            oldInst.getName().compareTo(ct.getAssocTgtName()) == 0) {

            vector.remove(i);

            AssocTargetInstance comp = new AssocTargetInstance(ct.getAssociationName(), ct.getAssocTgtName(), newInst.getType());

            vector.add(comp);
          }
        }
      }
    }
  }

  private TargetInstance getClusterAppSubstituteTargets()
  {
    if (s_substituteTargets == null) {
      s_substituteTargets = loadSubstituteTargets();
    }

    if (s_substituteTargets != null && s_substituteTargets.size() > 0 ) {

      for (Object targetObject :  s_substituteTargets) {
        TargetInstance target = (TargetInstance) targetObject;
        if ("j2ee_application_cluster".equals(target.getType())) {
          return target;
        }
      }
    }
    return null;
  }

  private TargetInstance getJ2eeAppSubstituteTargets()
  {
    if (s_substituteTargets == null) {
      s_substituteTargets = loadSubstituteTargets();
    }

    if (s_substituteTargets != null && s_substituteTargets.size() > 0 ) {

      for (Object targetObject :  s_substituteTargets) {
        TargetInstance target = (TargetInstance) targetObject;
        if ( "j2ee_application".equals(target.getType())) {
          return target;
        }
      }
    }
    return null;
  }


  private static   Vector s_substituteTargets=null;
  private Vector loadSubstituteTargets()
  {
    FileInputStream targetsFile = null;
    Vector targetsList = null;
    try
    {
      String TargetsFileName = "/tmp/topoSubstituteTargets.xml";

      targetsFile = new FileInputStream (TargetsFileName);

      targetsList = TargetsHandler.parseTargetsFromStream(targetsFile );

    }
    catch (Exception e)
    {
    }
    finally
    {
      try
      {
        if (targetsFile != null)
          targetsFile.close();
      }
      catch (IOException ex)
      {
      }
    }
    return targetsList;
  }

  /**
   * Does nothing unless /tmp/printFusionAppDiscoveryXML exists. Otherwise it writes the targets as
   * UTF-8 XML inside a Targets element, writing a placeholder line for each null entry. Any
   * failure is logged at fine level and ignored, and the writer is closed in every case once
   * opened.
   */
  private static void printTargetsXml(String fileName, Collection <TargetInstance> targetsSet){
    if (!(new File("/tmp/printFusionAppDiscoveryXML")).exists()) {
      return;
    }
    //-- Debug output, only written when the flag file exists.

    String targetFileName = fileName;


    XmlPrintWriter writer = null;
    try {
       writer = new XmlPrintWriter(new PrintWriter(new OutputStreamWriter(openDebugFile(targetFileName), "UTF-8")), true);
       writer.println("<Targets>");
       for (TargetInstance lInst1 : targetsSet) {

         if (lInst1 == null) {
           writer.println("<Target Not found>");
         } else {
           lInst1.printXml(writer);
         }
       }
       writer.println("</Targets>");

    } catch (Exception e) {
       s_log.fine("Can't write targets to "+fileName);
    } finally {
      if (writer != null)
        writer.close();
    }
  }

  /**
   * Replaces any existing entry at the path with a new file readable and writable by the owner
   * only. Links at the path are removed, never followed.
   */
  private static OutputStream openDebugFile(String fileName) throws IOException {
    Path lPath = Paths.get(fileName);
    // Deleting first makes createFile start from an empty path; if something reappears there
    // before createFile runs, it throws FileAlreadyExistsException and the caller logs it.
    Files.deleteIfExists(lPath);
    // Owner-only permissions are applied at creation time on POSIX file systems; elsewhere the
    // file gets the platform defaults.
    if (lPath.getFileSystem().supportedFileAttributeViews().contains("posix")) {
      Files.createFile(lPath, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------")));
    } else {
      Files.createFile(lPath);
    }
    // No CREATE option is given, so this opens only the file just created and fails if the path is
    // now a link or is missing.
    return Files.newOutputStream(lPath, StandardOpenOption.WRITE, LinkOption.NOFOLLOW_LINKS);
  }

  /**
    * This function is used to get target name of j2ee application running in a server
    * **/

  private String getJ2eeTargetName(final String j2eeAppName, final String serverName, final String domainTargetName)
  {
    return domainTargetName + "/" + serverName + "/" + j2eeAppName;
  }
  /**
   * Keeps metric web service properties as "" instead of null when the attributes lack them.
   */
  private String null2Empty (String str)
  {
    if (str == null)
      return "";
    else
      return str;
  }

  /**
    * This function is used to create product family target instance
  **/
  private TargetInstance getProductFamilyInstance( final FusionAppsAttributes productFamilyAttributes)

                                                  throws Exception
  {
    // Returns before touching any field, so m_pfTargetName and m_trgtPF keep the previous family's
    // values; the caller skips the factory in that case.
    if (productFamilyAttributes == null)
      return null;

    // For example, domain "D1" and user module "ModA" give the name "D1/ModA", which also becomes
    // the prefix for this family's products and cluster apps.
    m_pfTargetName = ""+ m_trgtDomain.getName()+"/"+productFamilyAttributes.getUserModuleName();

    TargetInstance lProductFamlyTarget = new TargetInstance(productFamilyAttributes.getType(), m_pfTargetName );
    lProductFamlyTarget.setDisplayName(productFamilyAttributes.getUserModuleName());
    TargetProperties  lPFProp = new TargetProperties();
    lPFProp.setValue("version", productFamilyAttributes.getVersion());
    lPFProp.setValue ("TaxonomyMBeanObjectName", productFamilyAttributes.getTopologyMBeanName());

    // A pillar_repl family gets only version, TaxonomyMBeanObjectName, DbConnectString and
    // ModuleId.
    if ( "fusion_apps_pillar_repl".compareTo(productFamilyAttributes.getType()) == 0 ) {

      lPFProp.setValue ("DbConnectString", productFamilyAttributes.getPillarDbUrl());
    } else {
      lPFProp.setValue ("Products", productFamilyAttributes.getProducts());
      lPFProp.setValue ("DbConnectString", productFamilyAttributes.getPillarDbUrl());
      lPFProp.setValue ("MetricWebServiceProtocol", null2Empty( productFamilyAttributes.getProtocol4MetricWebService()));
      lPFProp.setValue ("MetricWebServiceHost", null2Empty(productFamilyAttributes.getHost4MetricWebService()));
      lPFProp.setValue ("MetricWebServicePort", null2Empty(productFamilyAttributes.getPort4MetricWebService()));
      lPFProp.setValue ("MetricWebServiceProtocol", null2Empty(productFamilyAttributes.getProtocol4MetricWebService()));
      String url = "";
      // The URI is contextRoot + "/" + deployedAppName only when both are non-empty; for example,
      // "/ctx" and "app" give "/ctx/app". Otherwise it stays "".
      if ( productFamilyAttributes.getContextRoot4MetricWebService() != null &&
        productFamilyAttributes.getDeployedAppName4MetricWebService() != null &&
        productFamilyAttributes.getContextRoot4MetricWebService().length() != 0 &&
        productFamilyAttributes.getDeployedAppName4MetricWebService().length() != 0) {

         url = productFamilyAttributes.getContextRoot4MetricWebService() + "/" + productFamilyAttributes.getDeployedAppName4MetricWebService();
      } else {
        url = "";
      }

      lPFProp.setValue ("MetricWebServiceURI", url );

      String completeURL = "";

      if (productFamilyAttributes.getMetricWebServiceURL() != null &&
        productFamilyAttributes.getMetricWebServiceURL().length() != 0) {
        completeURL = productFamilyAttributes.getMetricWebServiceURL() + "/" +
          productFamilyAttributes.getDeployedAppName4MetricWebService();
      } else {

        completeURL = productFamilyAttributes.getProtocol4MetricWebService() +  "://" +
          productFamilyAttributes.getHost4MetricWebService() + ":" +
          productFamilyAttributes.getPort4MetricWebService() + url;
      }
      lPFProp.setValue ("MetricWebServiceURL",completeURL);
      lPFProp.setValue ("PillarName", "");
      lPFProp.setValue ("ModuleKey", productFamilyAttributes.getPfModuleKey());

      // getActualOrNullString turns blank or missing ESS values into the literal text "null";
      // other values are trimmed.
      String lESSHostingApp = getActualOrNullString(productFamilyAttributes.getESSHostingApp());
      lPFProp.setValue ("ESSHostingApp", lESSHostingApp);

      String lESSWLServers = getActualOrNullString(productFamilyAttributes.getESSWeblogicServerNames());
      lPFProp.setValue ("EssServerNames", lESSWLServers);
    }
    lPFProp.setValue ("ModuleId", productFamilyAttributes.getModuleId());
    lProductFamlyTarget.setProperties(lPFProp);
    // m_trgtPF must be set here, because the product, cluster-app and j2ee-app builders that run
    // next for this factory attach to it.
    m_trgtPF = lProductFamlyTarget;

    // Passing null for the family means the family has no ProductFamily association of its own;
    // the domain and admin server still become its farm and managedBy associations.
    setAssociation(null, m_trgtDomain, m_trgtAdminServer,  m_trgtPF);

    // The domain becomes the family's parent.
    setAssocationPrntChld( m_trgtDomain, m_trgtPF);

    return lProductFamlyTarget;
  }

  /**
   * Builds a fusion_apps_cluster_app target. When a cluster is given, the target takes the
   * cluster's name and properties; otherwise it is named "<family name>/<app name>" and gets the
   * attributes' version. The target is linked under the current family, copies the cluster's
   * weblogic_cluster memberships, and is recorded as provided_by on each product it lists.
   */
  private TargetInstance getDomainAppInstance(FusionAppsAttributes domainAppAttributes, Set <TargetInstance> allInstanceSet, TargetInstance j2eeAppClusterInst)
                                                       throws Exception
  {
    String lName = m_pfTargetName + "/"+domainAppAttributes.getName();
    if (j2eeAppClusterInst != null)
      lName = j2eeAppClusterInst.getName();

    TargetInstance lDomainTarget = new TargetInstance("fusion_apps_cluster_app", lName );

    lDomainTarget.setDisplayName(domainAppAttributes.getName());
    TargetProperties lPropList = null;
    if (j2eeAppClusterInst != null) {
      // The cluster's properties become the cluster app's properties, with ServerNames reset to ""
      // so that getPluginTransientTargets can rebuild it from the member j2ee apps.
      lPropList = j2eeAppClusterInst.getProperties();
      //reset
      lPropList.setProperty( new TargetProperty("ServerNames", ""));

    } else {
      lPropList = new TargetProperties();
      lPropList.setValue("version", domainAppAttributes.getVersion() );
    }
    lPropList.setValue("Products", domainAppAttributes.getProducts() );

    //get ApplicationType from topology, if "FS" then we should set functionally_setup as "true"
    String isFunctionallySetup = "false";
    String appType = domainAppAttributes.getApplicationType();
    // Only the exact text "FS" sets functionally_setup to "true"; a null or any other value leaves
    // it "false".
    if ("FS".equals(appType))
      isFunctionallySetup = "true";
    lPropList.setValue("functionally_setup", isFunctionallySetup);

    lPropList.setValue("AppShortName", domainAppAttributes.getAppShortName());


    lDomainTarget.setProperties(lPropList);
    setAssociation( m_trgtPF, m_trgtDomain, m_trgtAdminServer, lDomainTarget);

    //-- set parent and member relationship with the product family
    setAssocationPrntChld(m_trgtPF, lDomainTarget);




    // Only weblogic_cluster memberships carry over; other memberships of the cluster are not
    // copied.
    if (j2eeAppClusterInst != null) {
      Vector vector = j2eeAppClusterInst.getMemberships();
      if (vector != null) {
        for (int i = 0; i < vector.size(); i++) {

          CompositeTarget ct = (CompositeTarget)vector.get(i);
          if ("weblogic_cluster".compareTo(ct.getType()) == 0) {
            lDomainTarget.getMemberships().add(ct);
          }
        }
      }
    }

    // For each listed product short name, the first product-type target in allInstanceSet with an
    // equal PRODUCT_SHORT_NAME gets a provided_by association to this cluster app. The set also
    // holds products of earlier families, so the first match across families wins, and names with
    // no match are skipped.
    for(String productName : domainAppAttributes.getProductSet()) {
      TargetInstance productInstance = null;
      for (TargetInstance inst: allInstanceSet) {
        if (!TargetTypes.isProductTargetType( inst.getType()))
          continue;
        String  instShortName = inst.getProperty("PRODUCT_SHORT_NAME");
        if (productName != null && productName.compareTo(instShortName) == 0 ) {

          productInstance = inst;
          break;
        }
      }
      if (productInstance != null) {

        AssocTargetInstance assoc = new AssocTargetInstance( "provided_by", lDomainTarget.getName() , lDomainTarget.getType());

        productInstance.addAssocTargetInstance(assoc);
      }
    }

    return lDomainTarget;
  }


  /**
   * Lowercasing with Locale.ROOT keeps the type independent of the default locale. A built type
   * that TargetTypes does not list falls back to fusion_apps_product_general; for example, family
   * "Abc" and short name "Xy" give fusion_apps_product_abc_xy only if that type is listed.
   */
  private static String getProductType(String family, String productShortName) {
    //--- fusion_apps_product_fin_hcx
    String type = "fusion_apps_product_"+family.toLowerCase(Locale.ROOT)+ "_" + productShortName.toLowerCase(Locale.ROOT);

    if (TargetTypes.getAllProductTargetTypes().contains(type))
      return type;

    return "fusion_apps_product_general";
  }
  /**
   * Names the product "<family name>/<product name>" and stores the attributes' type as
   * PRODUCT_SHORT_NAME, which getDomainAppInstance later matches against. It must run after
   * getProductFamilyInstance, because m_pfTargetName and m_trgtPF come from there.
   */
  private TargetInstance getProductInstance( final FusionAppsAttributes productAttributes, final String familyName)
                                                  throws Exception
  {
    String lName = m_pfTargetName + "/"+productAttributes.getName();

    TargetInstance lNewTarget = new TargetInstance(getProductType(familyName, productAttributes.getType()), lName );
    lNewTarget.setDisplayName(productAttributes.getName());
    TargetProperties lPropList = new TargetProperties();

    lPropList.setValue("version", productAttributes.getVersion() );
    lPropList.setValue("PRODUCT_SHORT_NAME", productAttributes.getType() );
    lNewTarget.setProperties(lPropList);
    setAssociation( m_trgtPF, m_trgtDomain, m_trgtAdminServer, lNewTarget);
    setAssocationPrntChld(m_trgtPF, lNewTarget);

    return lNewTarget;
  }

  /**
    * This function is used to create j2ee application target instance
  **/
  private TargetInstance getJ2eeAppInstance( final String j2eeAppName, TargetInstance domainAppInstance, TargetInstance oldJ2eeInstance )
                                                  throws Exception
  {

    // Builds the new j2ee app from a clone of the middleware j2ee_application, so the source
    // target's type and name stay as they were.
    TargetInstance j2eeInstance = (TargetInstance)(oldJ2eeInstance.clone());

    j2eeInstance.setType("fusion_apps_j2ee_app");

    String name = j2eeInstance.getName();
    // Only the last path segment is replaced: "d/s/App(v1)" with "App" becomes "d/s/App". A name
    // without "/" gives lastIndexOf -1 and is replaced whole.
    int lastSlash = name.lastIndexOf("/");
    name = name.substring(0, lastSlash+1) + j2eeAppName;

    j2eeInstance.setName(name);

    TargetProperties lPropList =j2eeInstance.getProperties();
    // The source target must carry an ObjectName property, since its value is read without a
    // check.
    TargetProperty onProperty = lPropList.findProperty("ObjectName");

    lPropList.setValue("appObjectName", onProperty.getValue());

    j2eeInstance.setDisplayName(j2eeAppName);
    lPropList.removeProperty("isOracleInternal");

    j2eeInstance.setProperties(lPropList);

    if (m_trgtPF != null) {
      AssocTargetInstance lPFassoc = new AssocTargetInstance( "ProductFamily", m_trgtPF.getName() , m_trgtPF.getType());
      j2eeInstance.addAssocTargetInstance(lPFassoc);
    }


    TargetProperties domainPropList = domainAppInstance.getProperties();
    TargetProperty appNameProperty4Domain = domainPropList.findProperty("appName");

    // The first j2ee app converted for a cluster app without a non-empty appName supplies that
    // cluster app's appName.
    if (appNameProperty4Domain == null || appNameProperty4Domain.getValue() == null || appNameProperty4Domain.getValue().length() == 0) {
      TargetProperty appNameProperty = lPropList.findProperty("appName");
      domainPropList.setProperty(appNameProperty);
    }

    //register the j2ee app as a member of the cluster app
    Member mem = new Member (j2eeInstance.getType(), j2eeInstance.getName(), "member");
    // Only the cluster app's member list records this link; the j2ee app points to the family
    // through its ProductFamily association instead.
    domainAppInstance.addMember(mem);

    return j2eeInstance;
  }

  private TargetInstance old_getProductInstance( final FusionAppsAttributes j2eeAppAttributes,
                                            TargetInstance domainAppInstance,
                                            TargetInstance oldJ2eeInstance
                                  )
                                                  throws Exception
  {
    TargetInstance j2eeInstance = (TargetInstance)(oldJ2eeInstance.clone());
    j2eeInstance.setType("fusion_apps_j2ee_app");
    String name = j2eeInstance.getName();
    int lastSlash = name.lastIndexOf("/");
    name = name.substring(0, lastSlash+1) + j2eeAppAttributes.getName();

    j2eeInstance.setName(name);

    TargetProperties lPropList =j2eeInstance.getProperties();
    TargetProperty onProperty = lPropList.findProperty("ObjectName");

    lPropList.setValue("appObjectName", onProperty.getValue());

    j2eeInstance.setDisplayName(j2eeAppAttributes.getName());
    lPropList.removeProperty("isOracleInternal");

    j2eeInstance.setProperties(lPropList);

    if (m_trgtPF != null) {
      AssocTargetInstance lPFassoc = new AssocTargetInstance( "ProductFamily", m_trgtPF.getName() , m_trgtPF.getType());
      j2eeInstance.addAssocTargetInstance(lPFassoc);
    }


    TargetProperties domainPropList = domainAppInstance.getProperties();
    TargetProperty appNameProperty4Domain = domainPropList.findProperty("appName");

    if (appNameProperty4Domain == null || appNameProperty4Domain.getValue() == null || appNameProperty4Domain.getValue().length() == 0) {
      TargetProperty appNameProperty = lPropList.findProperty("appName");
      domainPropList.setProperty(appNameProperty);
      setAssocationPrntChld(domainAppInstance, j2eeInstance);
    }

    return j2eeInstance;
  }


  /**
   * Returns null for a null name; otherwise it returns the j2ee_application targets whose appName
   * matches under isFAAppNameMatchMWAppName. A HashSet is used, so its iteration order need not
   * follow the list order.
   */
  private Set <TargetInstance> getOldJ2eeInstanceSet(  List<TargetInstance> mwInstances, String oldJ2eeName) {
    Set <TargetInstance>   oldJ2eeAppSet = new HashSet <TargetInstance>();
    if (oldJ2eeName == null)
      return null;


    for (TargetInstance instance: mwInstances) {
      if( "j2ee_application".equals(instance.getType())) {
         String appName =instance.getProperty("appName");
         if (isFAAppNameMatchMWAppName(oldJ2eeName, appName)) {
           oldJ2eeAppSet.add(instance);
         }
      }
    }
    return oldJ2eeAppSet;
  }


  /**
   * Every target gets a secureTarget association to m_trgtFarm regardless of the arguments. The
   * second argument becomes the farm association and the third the managedBy association; callers
   * pass the domain and the admin server there. A ProductFamily association is added only when pF
   * is non-null.
   */
  private void setAssociation(TargetInstance pF, TargetInstance farm, TargetInstance pDomain, TargetInstance  target)
  {
     AssocTargetInstance assocSecure = new AssocTargetInstance("secureTarget", m_trgtFarm.getName(), m_trgtFarm.getType());
     target.addAssocTargetInstance(assocSecure);


     AssocTargetInstance assoc = new AssocTargetInstance("farm", farm.getName(), farm.getType());
     target.addAssocTargetInstance(assoc);

     AssocTargetInstance lDassoc = new AssocTargetInstance("managedBy", pDomain.getName(), pDomain.getType());
     target.addAssocTargetInstance(lDassoc);

     if (pF != null) {
        AssocTargetInstance lPFassoc = new AssocTargetInstance( "ProductFamily", pF.getName() , pF.getType());
      target.addAssocTargetInstance(lPFassoc);
     }
  }

  /**
   * Both arguments are dereferenced, so the parent must be non-null.
   */
  private void setAssocationPrntChld(TargetInstance parTgt, TargetInstance target)
  {
      //the child records the parent in its memberships,
      //the parent lists the child among its members.
      CompositeTarget comp = new CompositeTarget(parTgt.getType(), parTgt.getName(), "parent");
      target.addMembership(comp);

      Member mem = new Member (target.getType(), target.getName(), "member");
      parTgt.addMember(mem);
  }


  /**
   * A member matches only when both name and type are equal; a null member list gives false.
   */
  private static  boolean  isMemberOf(TargetInstance pMemberInstance, Vector pParentMembers){
    boolean found = false;

    if (pParentMembers == null)
      return found;

       int lSize =  pParentMembers.size();

       String lChildName = pMemberInstance.getName();
       String lChildType = pMemberInstance.getType();

       for(int ii = 0;ii < lSize; ii++){
          Member lMem =(Member) pParentMembers.get(ii);
          String lTargetName = lMem.getName();
          String lTargetType = lMem.getType();

          if(lChildName.equals(lTargetName) && lChildType.equals(lTargetType) ){
            found = true;
            break;
          }


       }
    return found;
  }

  /**
   * Normalizes a value for storage: null or whitespace-only input yields the literal text "null",
   * and anything else is trimmed, so "  s1,s2 " becomes "s1,s2".
   */
  private static String  getActualOrNullString(String pString) {
    String result = pString;
    final String lNullValue = "null";
    processStep:
    {
      if (pString == null) {
         result = lNullValue;
      } else
      {
        result = result.trim();
        if (result.isEmpty()) {
          result = lNullValue;
        }
      }
    } // end of processStep

    return result;
  }

}
