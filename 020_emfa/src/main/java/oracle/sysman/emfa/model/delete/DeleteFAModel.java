/*
 * Works out which monitoring targets must go when a Fusion Applications target is deleted, and
 * then deletes them while posting progress messages. initializeData reads the association table
 * GC_ASSOC_INSTANCES and the target table MGMT_TARGETS through one connection. From them it fills
 * the shared deleteTargets list and builds two confirmation strings. Some cases instead turn
 * deletion off. The deleteTargets method must run afterwards, because it walks that list in order
 * and hands each entry to ServicesUtil or DeleteFATargetUtil. Every per-target step is reported to
 * a MessageStore through showProgress.
 */
package oracle.sysman.emfa.model.delete;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emfa.rsc.FAMsg;
import oracle.sysman.emfa.services.util.ServicesUtil;
import oracle.sysman.emfa.util.DeleteFATargetUtil;

/**
 * Keeps its state between the two phases: initializeData writes the target list, the confirmation
 * texts, the bundle and the enabled flag, and deleteTargets later reads the list and the bundle.
 */
public class DeleteFAModel extends EMASObject
{
    private static final LoggerWrapper s_log = LoggerWrapper.getLogger(DeleteFAModel.class
                                                                             .getName());

    public static final String BEAN_NAME =
        "viewScope.emfa_model_delete_DeleteFAModel";

    /**
     * Finds the parent of the given type that holds a target through an 'app_composite_contains'
     * association. The child is found by its name and type, and the query has three binds: child
     * name, child type and parent type.
     */
    private static final String GET_PARENT_FOR_TARGET_NAME =
        "SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID = (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?) AND SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE = ?) AND ASSOC_TYPE = 'app_composite_contains'";

    /**
     * Works like GET_PARENT_FOR_TARGET_NAME, but the child is given as a GUID hex string, which
     * hextoraw turns into RAW so it can be compared with DEST_ME_GUID.
     */
    private static final String GET_PARENT_FOR_TARGET_GUID =
        "SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID = hextoraw(?) AND SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE = ?) AND ASSOC_TYPE = 'app_composite_contains'";

    private static final String GET_PFS_FOR_FI =
        "SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_GUID IN (SELECT DEST_ME_GUID FROM GC_ASSOC_INSTANCES WHERE SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?)) AND TARGET_TYPE LIKE 'fusion_apps_pf_%'";

    private static final String GET_DOMAINS_FOR_PFS =
        "SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID IN ( SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_GUID IN (SELECT DEST_ME_GUID FROM GC_ASSOC_INSTANCES WHERE SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?)) AND TARGET_TYPE LIKE 'fusion_apps_pf_%' ) AND SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE = 'weblogic_domain') AND ASSOC_TYPE = 'app_composite_contains'";

    private static final String GET_FARMS_FOR_DOMAINS =
        "SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID IN ( SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID IN ( SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_GUID IN (SELECT DEST_ME_GUID FROM GC_ASSOC_INSTANCES WHERE SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?)) AND TARGET_TYPE LIKE 'fusion_apps_pf_%' ) AND SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE = 'weblogic_domain') AND ASSOC_TYPE = 'app_composite_contains' ) AND SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE = 'oracle_ias_farm') AND ASSOC_TYPE = 'app_composite_contains'";

    /**
     * Climbs three association levels from an instance given by name and type. It goes from the
     * instance to its product families (type prefix 'fusion_apps_pf_'), then to the
     * weblogic_domain targets holding those families, then to the oracle_ias_farm targets holding
     * those domains. Because the outer query is MGMT_TARGETS WHERE TARGET_GUID IN (...), each farm
     * row comes back at most once, even when several domains lead to it.
     */
    private static final String GET_FARMS_FOR_FI =
        "SELECT TARGET_GUID, TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_GUID IN ( SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID IN ( SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID IN ( SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_GUID IN (SELECT DEST_ME_GUID FROM GC_ASSOC_INSTANCES WHERE SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_NAME = ? AND TARGET_TYPE = ?)) AND TARGET_TYPE LIKE 'fusion_apps_pf_%' ) AND SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE = 'weblogic_domain') AND ASSOC_TYPE = 'app_composite_contains' ) AND SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE = 'oracle_ias_farm') AND ASSOC_TYPE = 'app_composite_contains' )";

    /**
     * Looks up one target's name and type from its GUID, passed as a hex string.
     */
    private static final String GET_TARGET_NAME_AND_TYPE =
        "SELECT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_GUID = hextoraw(?)";

    /**
     * Lists the GUIDs of the product-family targets that a domain directly holds, matched by the
     * 'fusion_apps_pf_' type prefix.
     */
    private static final String GET_PFS_FOR_DOMAIN =
        "SELECT DEST_ME_GUID FROM GC_ASSOC_INSTANCES WHERE SOURCE_ME_GUID = hextoraw(?) AND DEST_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE LIKE 'fusion_apps_pf_%') AND ASSOC_TYPE = 'app_composite_contains'";

    /**
     * Counts the 'fusion_apps_product_' targets held by one product family. A COUNT query always
     * returns exactly one row.
     */
    private static final String GET_PRODUCT_COUNT_FOR_PF =
        "SELECT COUNT(*) FROM GC_ASSOC_INSTANCES WHERE SOURCE_ME_GUID = hextoraw(?) AND DEST_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE LIKE 'fusion_apps_product_%') AND ASSOC_TYPE = 'app_composite_contains'";
    
    /**
     * Counts the product families held by one instance GUID. A null bind gives hextoraw(NULL),
     * which matches nothing, so the count is 0.
     */
    private static final String GET_FUSION_PF_COUNT = "SELECT COUNT(*) FROM GC_ASSOC_INSTANCES WHERE SOURCE_ME_GUID = hextoraw(?) AND DEST_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE LIKE 'fusion_apps_pf_%') and ASSOC_TYPE='app_composite_contains'";

    /**
     * Returns the GUID, name and type of the product family that holds the given target.
     */
    private static final String GET_PARENT_FUSION_PRODUCT_FAMILY =
        "SELECT TARGET_GUID, TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_GUID IN (SELECT SOURCE_ME_GUID FROM GC_ASSOC_INSTANCES WHERE DEST_ME_GUID = hextoraw(?) AND SOURCE_ME_GUID IN (SELECT TARGET_GUID FROM MGMT_TARGETS WHERE TARGET_TYPE LIKE 'fusion_apps_pf_%') AND ASSOC_TYPE = 'app_composite_contains')";

    // Each entry is { target GUID (may be null), target name, target type }
    private List<String[]> deleteTargets = null;
    /**
     * This is the headline confirmation text. It is built from DELETE_CONFIRMATION, but in the two
     * disaster-recovery cases it is replaced by a message refusing the deletion.
     */
    private String deleteConfirmation1 = null;
    /**
     * Collects extra explanation fragments, appended by initializeData and
     * initDeleteFusionProductFamily as they add entries to deleteTargets.
     */
    private String deleteConfirmation2 = null;
    /**
     * Loaded in initializeData for the client locale. deleteTargets and getTargetDeletedMessgage
     * depend on it being set.
     */
    private ResourceBundle bundle = null;
    /**
     * Starts true. Only the two disaster-recovery refusals in initializeData set it to false, and
     * then the target list stays empty.
     */
    private boolean isDeleteEnabled = true;
    
    /**
     * Picks a branch by this model's own target type. Each branch decides which targets go into
     * deleteTargets, widening to a parent service, farm or instance when the target is that
     * parent's last member. A type matching no branch leaves the list empty and
     * deleteConfirmation2 as "".
     */
    @Override
    public void initializeData()
    {
        Connection conn = null;
        // The list is renewed before the try, so a failure during the lookups leaves an empty list
        // rather than entries from an earlier call.
        deleteTargets = new ArrayList<String[]>();
        try
        {
            bundle =
                    ResourceBundle.getBundle(FAMsg.class.getName(),
                                             NLSUtil.getClientLocale());
            // This method owns the connection and closes it in the finally block. The helper
            // methods it calls only close their own statements and result sets.
            conn = getConnection();
            deleteConfirmation1 =
                    MessageFormat.format(bundle.getString("DELETE_CONFIRMATION"),
                                         getTargetName(),
                                         TargetMetricUtil.getLocalizedTargetTypeLabel(getTargetType()));
            // Starts as an empty string so that the branches below can append fragments with +=.
            deleteConfirmation2 = "";
            // The exact service type names must be tested before the startsWith("fusion_apps_pf_")
            // branch, because "fusion_apps_pf_service" also carries that prefix and would
            // otherwise be treated as a product family.
            if (getTargetType().equals("fusion_apps_instance_service"))
            {
                deleteTargets.add(new String[]
                                  { null, getTargetName(), getTargetType() });
                deleteConfirmation2 +=
                        bundle.getString("DELETE_FIS_CONFIRMATION");
            }
            else if (getTargetType().equals("fusion_apps_pf_service"))
            {
                // The first fragment is always added for a product-family service. The second is
                // added only when the parent instance service is queued as well.
                deleteConfirmation2 +=
                        bundle.getString("DELETE_FPFS_CONFIRMATION_1");
                // As read below, the result holds the parent service GUID in [0], its name in [1],
                // its type in [2], and the parent's member count as an Integer in [3].
                Object[] instServiceParams =
                    ServicesUtil.getParentServiceAndMemberCount(getTargetName(),
                                                                getTargetType(),
                                                                conn);
                // For example, if the family service is the parent's only member (count 1), the
                // parent instance service entry is queued in place of the family service. With a
                // count of 2, or no parent, only the family service itself is queued.
                if (instServiceParams[0] != null &&
                    ((Integer)instServiceParams[3]).intValue() == 1)
                {
                    deleteConfirmation2 +=
                            bundle.getString("DELETE_FPFS_CONFIRMATION_2");
                    deleteTargets.add(new String[]
                                      { (String)instServiceParams[0],
                                        (String)instServiceParams[1],
                                        (String)instServiceParams[2] });
                }
                else
                {
                    deleteTargets.add(new String[]
                                      { null, getTargetName(), getTargetType() });
                }
            }
            else if (getTargetType().equals("fusion_apps_product_service"))
            {
                // A product service can widen by up to two levels: first to its family service,
                // then to that family's instance service.
                Object[] pfServiceParams =
                    ServicesUtil.getParentServiceAndMemberCount(getTargetName(),
                                                                getTargetType(),
                                                                conn);
                // The second lookup is made only when this product service is the sole member of
                // its family service.
                if (pfServiceParams[0] != null &&
                    ((Integer)pfServiceParams[3]).intValue() == 1)
                {
                    // The parent's name and type from the first lookup become the child for the
                    // second lookup.
                    Object[] instServiceParams =
                        ServicesUtil.getParentServiceAndMemberCount((String)pfServiceParams[1],
                                        (String)pfServiceParams[2],
                                        conn);
                    // If the family service is in turn its instance service's only member, only
                    // the instance service is queued. Otherwise only the family service is queued.
                    // In both cases the product service itself is not queued.
                    if (instServiceParams[0] != null &&
                        ((Integer)instServiceParams[3]).intValue() == 1)
                    {
                        deleteConfirmation2 +=
                                bundle.getString("DELETE_FPS_CONFIRMATION_2");
                        deleteTargets.add(new String[]
                                          { (String)instServiceParams[0],
                                            (String)instServiceParams[1],
                                            (String)instServiceParams[2] });
                    }
                    else
                    {
                        deleteConfirmation2 +=
                                bundle.getString("DELETE_FPS_CONFIRMATION_1");
                        deleteTargets.add(new String[]
                                          { (String)pfServiceParams[0],
                                            (String)pfServiceParams[1],
                                            (String)pfServiceParams[2] });
                    }
                }
                else
                {
                    deleteTargets.add(new String[]
                                      { null, getTargetName(), getTargetType() });
                }
            }
            else if (getTargetType().equals("fusion_apps_dr_system"))
            {
                // A disaster-recovery system can only be deleted after its instances have been
                // removed. Until then deletion is turned off, the headline becomes a refusal and
                // nothing is queued.
                if(!DeleteFATargetUtil.isFAInstancesRemovedFromDRSystem(getTargetName(), getTargetType(), conn))
                {
                    setDeleteEnabled(false);
                    deleteConfirmation1 = bundle.getString("CANNOT_DELETE_FA_DR_SYSTEM_HAS_FA_INSTANCE");
                }
                else
                {
                    deleteTargets.add(new String[]
                                 { null, getTargetName(), getTargetType() });
                }

            }
            else if (getTargetType().startsWith("fusion_apps_pf_"))
            {
                // Reached for every 'fusion_apps_pf_' type except the family service, which the
                // branch above has already taken.
                initDeleteFusionProductFamily(getTargetName(), getTargetType(), conn);  
            }
            else if (getTargetType().equals("fusion_apps_instance"))
            {
                // A Fusion instance that belongs to disaster recovery is never queued here.
                // Deletion is turned off and the headline is replaced.
                boolean isDRFAInstance = DeleteFATargetUtil.isDRFusionInstance(getTargetName(), getTargetType(), conn);
                if(isDRFAInstance)
                {
                    setDeleteEnabled(false);
                    deleteConfirmation1 = bundle.getString("CANNOT_DELETE_DR_FA_INSTANCE");
                }
                else
                {
                    // The farm list replaces the empty list and the instance is appended after it.
                    // The deleteTargets loop keeps list order, so the farms are handled before the
                    // instance.
                    deleteTargets = getFarmsForFI(getTargetName(), getTargetType(), conn);
                    deleteTargets.add(new String[]
                                 { null, getTargetName(), getTargetType() });
                    deleteConfirmation2 += bundle.getString("DELETE_FI_CONFIRMATION");
                }
            }
            else if (getTargetType().equals("fusion_apps_cluster_app"))
            {
                // The cluster app itself is always the first entry. Products and a product family
                // may follow it.
                deleteConfirmation2 += bundle.getString("DELETE_FCA_CONFIRMATION_1");
                deleteTargets.add(new String[]
                             { null, getTargetName(), getTargetType() });
                List<String []> fusionProducts = DeleteFATargetUtil.getAllFusionProductsForClusterApp(getTargetName(), getTargetType(), conn);
                int clusterAppCount;
                int productCount = 0;
                // Products used only by this cluster app are deleted along with it
                for (String [] fusionProduct : fusionProducts)
                {
                    // A count of 0 or 1 is taken to mean that no other cluster app uses this
                    // product, so the product entry (GUID, name, type) is queued as well.
                    clusterAppCount = DeleteFATargetUtil.getClusterAppsForFP(fusionProduct[0], conn);
                    if(clusterAppCount <= 1)
                    {
                        deleteTargets.add(fusionProduct);
                        productCount++;
                    }
                }
                // A productCount above 0 can only happen when the product list is non-empty. The
                // family checks run only when at least one product was queued.
                if(fusionProducts.size() > 0 && productCount > 0)
                {
                    deleteConfirmation2 += bundle.getString("DELETE_FCA_CONFIRMATION_2");                     
                    // The parent family is taken from the first product in the list, whether or
                    // not that product itself was queued.
                    String [] productFamily = getParentPFForTargetGUID(fusionProducts.get(0)[0], conn);
                    if(productFamily[0] != null)
                    {
                        // Example: if the family holds 4 products and all 4 were queued here, 4 <=
                        // 4 and the family goes through initDeleteFusionProductFamily. If it holds
                        // 6 products and only 4 were queued, nothing more is added.
                        int products = getProductCountForPF(productFamily[0], conn);
                        if(products <= productCount)
                        {
                            deleteConfirmation2 += bundle.getString("DELETE_FCA_CONFIRMATION_3");
                            // The family's name and type are passed on, so that method can widen
                            // further to its farm and instance and append its own fragments.
                            initDeleteFusionProductFamily(productFamily[1], productFamily[2], conn);
                        }
                    }
                }
                
            }
        }
        catch (SQLException ex)
        {
            // Only SQLException is wrapped here. EMSystemException thrown by the helper methods
            // passes through unchanged, and the connection is closed in both cases.
            s_log.error("Exception in initializing Delete FA Model: " +
                        ex.getMessage(), ex);
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage("Exception in initializing Delete FA Model: " +
                                                             ex.getMessage()),
                                        new LocalizedMessage(ex.getMessage()),
                                        ex);
        }
        finally
        {
            JDBCUtil.close(conn);
        }
    }
    
    /**
     * Decides what to queue for a product family, given by name and type. It queues the family
     * itself when its domain is shared or cannot be found. When the domain holds no other family,
     * it queues the domain's farm instead, and also the owning instance when that instance has no
     * other family. Every path appends DELETE_FP_CONFIRMATION_1 to deleteConfirmation2.
     */
    private void initDeleteFusionProductFamily(String targetName, String type, Connection conn)
    {
        String domainGUID =
            getParentForTargetName(targetName, type,
                                   "weblogic_domain",
                                   conn);
        // If no weblogic_domain holds this family, only the family itself can be queued.
        if (domainGUID != null)
        {
            List<String> productFamilies =
                getPFsForDomain(domainGUID, conn);
            // Example: if the domain holds this family and one other, the size is 2, so only the
            // family is queued and the farm is left alone.
            if (productFamilies.size() > 1)
            {
                deleteTargets.add(new String[]
                                  { null, targetName, type });
                deleteConfirmation2 +=
                        bundle.getString("DELETE_FP_CONFIRMATION_1");
            }
            else
            {
                // The domain holds only this family (a size of 0 or 1), so the lookup moves one
                // level up, to the farm that holds the domain.
                String farmGUID =
                    getParentForTargetGUID(domainGUID, "oracle_ias_farm",
                                           conn);
                if (farmGUID != null)
                {
                    String[] farmTargetNameAndType =
                        getTargetNameAndType(farmGUID, conn);
                    // The farm entry takes the family's place in the list. The family is not
                    // queued as an entry of its own on this path.
                    deleteTargets.add(new String[]
                                      { farmGUID, farmTargetNameAndType[0],
                                        farmTargetNameAndType[1] });
                    deleteConfirmation2 +=
                            bundle.getString("DELETE_FP_CONFIRMATION_1");
                    String fusionInstanceGUID =
                        getParentForTargetName(targetName, type,
                                               "fusion_apps_instance",
                                               conn);
                    // A null instance GUID binds to hextoraw(NULL), which matches no rows, so the
                    // count is 0; the instance is only added below when its GUID is known.
                    int fusionPFs = getFusionPFs(fusionInstanceGUID, conn);
                    // The instance is queued after the farm only when it holds at most one family.
                    // Otherwise the second fragment explains that the instance stays.
                    if (fusionInstanceGUID != null && fusionPFs <= 1)
                    {
                        String[] fusionInstance =
                            getTargetNameAndType(fusionInstanceGUID,
                                                 conn);
                        deleteTargets.add(new String[]
                                          { fusionInstanceGUID,
                                            fusionInstance[0],
                                            fusionInstance[1] });
                        deleteConfirmation2 +=
                                bundle.getString("DELETE_FP_CONFIRMATION_3");
                    }
                    else
                    {
                        deleteConfirmation2 +=
                                bundle.getString("DELETE_FP_CONFIRMATION_2");
                    }
                }
                else
                {
                    // No farm holds the domain, so the family itself is queued.
                    deleteTargets.add(new String[]
                                      { null, targetName, type });
                    deleteConfirmation2 +=
                            bundle.getString("DELETE_FP_CONFIRMATION_1");
                }
            }
        }
        else
        {
            // No domain was found, so the family itself is queued.
            deleteTargets.add(new String[]
                              { null, targetName, type });
            deleteConfirmation2 +=
                    bundle.getString("DELETE_FP_CONFIRMATION_1");
        }
    }
    
    /**
     * Runs GET_FUSION_PF_COUNT for one instance GUID and returns the count, or 0 if no row were
     * read. The caller's connection stays open.
     */
    private int getFusionPFs(String fusionInstanceGUID, Connection conn)
    {
        int pfs = 0;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt =
                    conn.prepareStatement(GET_FUSION_PF_COUNT);
            pstmt.setString(1, fusionInstanceGUID);
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                pfs = rs.getInt(1);
            }
        }
        catch (SQLException ex)
        {
            s_log.error("Exception getting Fusions Products Count: " +
                        ex.getMessage(), ex);
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage("Exception getting Fusions Products Count: " +
                                                             ex.getMessage()),
                                        new LocalizedMessage(ex.getMessage()),
                                        ex);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
        return pfs;
    }

    /**
     * Runs GET_PRODUCT_COUNT_FOR_PF for a family GUID and returns its product count.
     * initializeData compares this count with the number of products it queued for a cluster app.
     */
    private int getProductCountForPF(String productFamilyGUID, Connection conn)
    {
        int products = 0;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt =
                    conn.prepareStatement(GET_PRODUCT_COUNT_FOR_PF);
            pstmt.setString(1, productFamilyGUID);
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                products = rs.getInt(1);
            }
        }
        catch (SQLException ex)
        {
            s_log.error("Exception getting Fusions Products Count: " +
                        ex.getMessage(), ex);
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage("Exception getting Fusions Products Count: " +
                                                             ex.getMessage()),
                                        new LocalizedMessage(ex.getMessage()),
                                        ex);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }        
        return products;
    }
    
    /**
     * Returns one triple per farm reached from the instance, in the same {GUID, name, type} layout
     * as the deleteTargets entries, so the list can be used directly as the start of
     * deleteTargets. An instance with no families gives an empty list.
     */
    private List<String []> getFarmsForFI(String target, String type, Connection conn)
    {
        List<String[]> farms = new ArrayList<String[]>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = conn.prepareStatement(GET_FARMS_FOR_FI);
            pstmt.setString(1, target);
            pstmt.setString(2, type);
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                farms.add(new String[] { rs.getString("TARGET_GUID"),
                                         rs.getString("TARGET_NAME"),
                                         rs.getString("TARGET_TYPE") });
            }
        }
        catch (SQLException ex)
        {
            s_log.error("Exception getting Farm for FI: " + ex.getMessage(),
                        ex);
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage("Exception getting Farm for FI: " +
                                                             ex.getMessage()),
                                        new LocalizedMessage(ex.getMessage()),
                                        ex);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
        return farms;
    }

    /**
     * Returns a two-element array holding the name and then the type. Both stay null when the GUID
     * matches no row. If several rows matched, the last one read would win.
     */
    private String[] getTargetNameAndType(String targetGUID, Connection conn)
    {
        String[] targetNameAndType = new String[2];
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = conn.prepareStatement(GET_TARGET_NAME_AND_TYPE);
            pstmt.setString(1, targetGUID);
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                targetNameAndType[0] = rs.getString("TARGET_NAME");
                targetNameAndType[1] = rs.getString("TARGET_TYPE");
            }
        }
        catch (SQLException ex)
        {
            s_log.error("Exception getting Target Name and Type: " +
                        ex.getMessage(), ex);
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage("Exception getting Target Name and Type: " +
                                                             ex.getMessage()),
                                        new LocalizedMessage(ex.getMessage()),
                                        ex);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
        return targetNameAndType;
    }

    /**
     * Public lookup of the family GUIDs held by a domain. It returns an empty list rather than
     * null when there are none.
     */
    public List<String> getPFsForDomain(String domainGUID, Connection conn)
    {
        List<String> productFamilies = new ArrayList<String>();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt =
                    conn.prepareStatement(GET_PFS_FOR_DOMAIN);
            pstmt.setString(1, domainGUID);
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                productFamilies.add(rs.getString("DEST_ME_GUID"));
            }
        }
        catch (SQLException ex)
        {
            s_log.error("Exception getting PFs for Domain: " +
                        ex.getMessage(), ex);
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage("Exception getting PFs for Domain: " +
                                                             ex.getMessage()),
                                        new LocalizedMessage(ex.getMessage()),
                                        ex);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
        return productFamilies;
    }

    /**
     * Returns the SOURCE_ME_GUID of the first matching parent, or null when the target has no
     * parent of parentTargetType. Callers use null to choose the "delete only this target" paths.
     */
    public String getParentForTargetName(String target, String type,
                                         String parentTargetType,
                                         Connection conn)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt =
                    conn.prepareStatement(GET_PARENT_FOR_TARGET_NAME);
            pstmt.setString(1, target);
            pstmt.setString(2, type);
            pstmt.setString(3, parentTargetType);
            rs = pstmt.executeQuery();
            if (!rs.next())
                return null;
            return rs.getString("SOURCE_ME_GUID");
        }
        catch (SQLException ex)
        {
            s_log.error("Exception getting Parent For Target Name: " +
                        ex.getMessage(), ex);
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage("Exception getting Parent For Target Name: " +
                                                             ex.getMessage()),
                                        new LocalizedMessage(ex.getMessage()),
                                        ex);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
    }
    
    /**
     * Works like getParentForTargetName, but the child is given by its GUID. Only the first row is
     * used, and null means no parent of that type.
     */
    public String getParentForTargetGUID(String targetGUID, String parentTargetType, Connection conn)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = conn.prepareStatement(GET_PARENT_FOR_TARGET_GUID);
            pstmt.setString(1, targetGUID);
            pstmt.setString(2, parentTargetType);
            rs = pstmt.executeQuery();
            if (!rs.next())
                return null;
            return rs.getString("SOURCE_ME_GUID");
        }
        catch (SQLException ex)
        {
            s_log.error("Exception getting Parent For Target GUID: " +
                        ex.getMessage(), ex);
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage("Exception getting Parent For Target GUID: " +
                                                             ex.getMessage()),
                                        new LocalizedMessage(ex.getMessage()),
                                        ex);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
    }
    
    /**
     * Returns the holding family as {GUID, name, type}.
     */
    public String [] getParentPFForTargetGUID(String targetGUID, Connection conn)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // The array is created up front, so that when no row is found the caller gets three nulls
        // and can test index 0, as initializeData does.
        String [] productFamily = new String[3];
        try
        {
            pstmt = conn.prepareStatement(GET_PARENT_FUSION_PRODUCT_FAMILY);
            pstmt.setString(1, targetGUID);
            rs = pstmt.executeQuery();
            if (rs.next())
            {
                productFamily[0] = rs.getString("TARGET_GUID");
                productFamily[1] = rs.getString("TARGET_NAME");
                productFamily[2] = rs.getString("TARGET_TYPE");
            }
        }
        catch (SQLException ex)
        {
            s_log.error("Exception getting Parent PF For Target GUID: " +
                        ex.getMessage(), ex);
            throw new EMSystemException(MessageType.ERROR,
                                        new LocalizedMessage("Exception getting Parent PF For Target GUID: " +
                                                             ex.getMessage()),
                                        new LocalizedMessage(ex.getMessage()),
                                        ex);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
        return productFamily;
    }

    /**
     * Deletes every entry that initializeData queued, in list order, and reports each step to the
     * MessageStore under pMessageStoreId. pMap is not read here. initializeData must have run
     * first, because this method needs both deleteTargets and bundle.
     */
    public void deleteTargets(Map<String, Object> pMap,
                              String pMessageStoreId)
    {
        Connection conn = null;
        MessageStore lMessageStore =
            MessageStore.getInstance();
        String lProgressMsg = "";
        // Posts an opening message with empty text before any database work starts.
        showProgress(lMessageStore, pMessageStoreId, lProgressMsg,
                     102,
                     -1, 3);
        StringBuffer sbf = new StringBuffer();
        try
        {
            conn = getConnection();        
            // Entries whose GUID is null are fine, because deletion only uses the name in [1] and
            // the type in [2].
            for (String[] deleteTarget : deleteTargets)
            {
                String typeDisplayName = "";
                // The try is per target, so a failure on one entry is logged and reported, and the
                // loop goes on to the next entry.
                try
                {
                    typeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(deleteTarget[2]);                    
                    lProgressMsg =
                            MessageFormat.format(bundle.getString("DELETING_TARGET"),
                                                 deleteTarget[1],
                                                 typeDisplayName);
                    showProgress(lMessageStore, pMessageStoreId,
                                 lProgressMsg,
                                 102,
                                 -1, 3);
                    // The three service types must be matched first, because
                    // "fusion_apps_product_service" also starts with "fusion_apps_product_" and
                    // would otherwise reach the branch below.
                    if (deleteTarget[2].equals("fusion_apps_instance_service") ||
                        deleteTarget[2].equals("fusion_apps_pf_service") ||
                        deleteTarget[2].equals("fusion_apps_product_service"))
                    {
                        ServicesUtil.deleteService(deleteTarget[1],
                                                   deleteTarget[2], false,
                                                   conn, sbf);
                    }
                    else if (deleteTarget[2].startsWith("fusion_apps_product_") ||
                        deleteTarget[2].equals("fusion_apps_dr_system"))
                    {
                        // Product targets and disaster-recovery systems go to deleteTarget with
                        // the flag false. All other non-service targets pass true.
                        DeleteFATargetUtil.deleteTarget(deleteTarget[1], deleteTarget[2], false, conn, sbf);
                    }
                    else if (deleteTarget[2].equals("fusion_apps_instance"))
                    {
                        // For an instance, the instance's service is removed first, and then the
                        // instance target itself.
                        DeleteFATargetUtil.deleteFusionInstanceService(deleteTarget[1], deleteTarget[2], true, conn, sbf);
                        DeleteFATargetUtil.deleteTarget(deleteTarget[1], deleteTarget[2], true, conn, sbf);
                    }
                    else
                    {
                        // Farms, product families, cluster apps and any other type end up here.
                        DeleteFATargetUtil.deleteTarget(deleteTarget[1], deleteTarget[2], true, conn, sbf);
                    }
                    lProgressMsg =
                            MessageFormat.format(bundle.getString("TARGET_DELETED"),
                                                 deleteTarget[1],
                                                 typeDisplayName);
                    showProgress(lMessageStore, pMessageStoreId,
                                 lProgressMsg,
                                 102,
                                 -1, 3);
                    // Two more messages with empty text follow each deleted target.
                    showProgress(lMessageStore, pMessageStoreId, "",
                                 102,
                                 -1, 3);
                    showProgress(lMessageStore, pMessageStoreId, "",
                                 102,
                                 -1, 3);
                }
                catch (Throwable th)
                {
                    // The error message goes into the progress stream as DELETE_EXCEPTION, with
                    // the target's name, type label and the exception text.
                    s_log.error("Exception deleting target: " +
                    deleteTarget[1] + " : " + th.getMessage(), th);
                    lProgressMsg =
                            MessageFormat.format(bundle.getString("DELETE_EXCEPTION"),
                                                 deleteTarget[1],
                                                 typeDisplayName,
                                                 th.getMessage());
                    showProgress(lMessageStore, pMessageStoreId,
                                 lProgressMsg,
                                 102,
                                 -1, 3);
                }
            }
            // The closing message uses lifecycle 103 with status 11. The messages inside the loop
            // use 102 and leave the status unset.
            lProgressMsg = bundle.getString("CLICK_CLOSE_TO_CONTINUE");
            showProgress(lMessageStore, pMessageStoreId,
                         lProgressMsg,
                         103,
                         11,
                         3);
        }
        catch (Throwable th)
        {
            // Reached for errors outside the per-target try, such as getting the connection. It
            // reports against this model's own target, with lifecycle 103 and status 12.
            s_log.error("Exception deleting target: " +
            getTargetName() + " : " + th.getMessage(), th);
            lProgressMsg =
                    MessageFormat.format(bundle.getString("DELETE_EXCEPTION"),
                                         getTargetName(),
                                         TargetMetricUtil.getLocalizedTargetTypeLabel(getTargetType()),
                                         th.getMessage());
            showProgress(lMessageStore, pMessageStoreId, lProgressMsg,
                         103,
                         12,
                         3);
        }
        finally
        {
            // sbf collects whatever text the delete utilities write. It is logged once at debug
            // level, whether the run succeeded or failed.
            s_log.debug(sbf.toString());
            JDBCUtil.close(conn);
        }


    }

    /**
     * Builds one ProgressMessage and adds it to the store. status and messageType are only set
     * when they are not -1, so -1 leaves the message's own value in place.
     */
    protected static void showProgress(MessageStore store,
                                       String messageStoreId, String info,
                                       int lifecycle, int status,
                                       int messageType)
    {
        ProgressMessage progMsg = new ProgressMessage();
        progMsg.setMessageStoreIdentifier(messageStoreId);
        // A newline is added to every text, including empty ones, so each call adds its own line
        // to the shown output.
        progMsg.setInfo(info + "\n");
        progMsg.setTaskLifeCycle(lifecycle);
        if (status != -1)
            progMsg.setTaskStatus(status);
        if (messageType != -1)
            progMsg.setMessageType(messageType);
        store.addMessage(progMsg);
    }

    public void setDeleteConfirmation1(String deleteConfirmation1)
    {
        this.deleteConfirmation1 = deleteConfirmation1;
    }

    public String getDeleteConfirmation1()
    {
        return deleteConfirmation1;
    }

    public void setDeleteConfirmation2(String deleteConfirmation2)
    {
        this.deleteConfirmation2 = deleteConfirmation2;
    }

    public String getDeleteConfirmation2()
    {
        return deleteConfirmation2;
    }

    /**
     * Formats TARGET_DELETED for this model's own target, not for the queued entries. bundle must
     * already be set.
     */
    public String getTargetDeletedMessgage()
    {
        return MessageFormat.format(bundle.getString("TARGET_DELETED"),
                                    getTargetName(),
                                    TargetMetricUtil.getLocalizedTargetTypeLabel(getTargetType()));
    }

    public void setBundle(ResourceBundle bundle)
    {
        this.bundle = bundle;
    }

    public ResourceBundle getBundle()
    {
        return bundle;
    }

    /**
     * initializeData sets this to false in the disaster-recovery refusal cases. It is public, so
     * callers can also change it.
     */
    public void setDeleteEnabled(boolean isDeleteEnabled)
    {
        this.isDeleteEnabled = isDeleteEnabled;
    }

    public boolean isDeleteEnabled()
    {
        return isDeleteEnabled;
    }
}
