/*
 * Loads and holds the data behind a pool maintenance page: the pool's member targets, the gold
 * image the pool subscribes to with its versions and deployment counts, a tree of member targets,
 * a graph of deployments per version, and homes that are candidates for cleanup.
 * setupPoolMaintainDataForDB drives the loading in a fixed order, because later steps read fields
 * that earlier steps fill. For example, the graph step reads imageObject and currentVersion, which
 * the image step sets. The pool is identified by targetGuid plus the target name and type
 * inherited from EMObject. reset clears gim, which lets the next setup run again. assignNewImage
 * re-subscribes the pool and its databases to another image and then refreshes the image data.
 */
package oracle.sysman.ssa.dbaas.model.cloud.maintain.pagemodel;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.view.faces.bi.model.GraphDataModel;
import oracle.dss.dataView.LocalXMLDataSource;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.cloud.maintain.beans.DbaasPoolImageObject;
import oracle.sysman.ssa.dbaas.model.cloud.maintain.beans.DbaasPoolVersionObject;
import oracle.sysman.ssa.dbaas.model.cloud.maintain.beans.SsaDbaasPoolMaintainMemberBean;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.beans.DbaasPoolMemberTargetBean;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.util.DbaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.types.GIDeploymentsObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;

/**
 * 
 * Base model class for holding attributes and utility methods for retrieving
 * Pool and Gold image data
 * 
 * 
 */
public class SsaDbaasCloudMaintainBaseModel extends EMObject
{

    /**
     * Gold image manager, created on the first setup. Because it is non-null afterwards, it also
     * keeps setupPoolMaintainDataForDB from loading again until reset. assignNewImage uses it
     * without a check, so it needs a completed setup first.
     */
    private GIManager gim;

    private Logger mLogger;

    /**
     * The pool's gold image. When it is already set, extractGoldImageDataForTarget skips the
     * subscription lookup and only refreshes counts and versions for it.
     */
    private DbaasPoolImageObject imageObject;

    /**
     * The version whose status is CURRENT, recorded during image extraction and read by
     * initGraphDataModel to tag that version's label.
     */
    private DbaasPoolVersionObject currentVersion;

    /**
     * Filled by extractPoolMembers; each extraction replaces the whole collection.
     */
    private Collection<TargetInstance> poolMembers;

    //pool target
    private String targetGuid;

    /**
     * Read only when referenceType is oracle_database: a value of rac_database switches the
     * subscription lookup to that type. It must be set before setup in that case.
     */
    private String poolTargetType;

    //image
    private String version;

    /**
     * Only read and written through its accessors in this class.
     */
    private String platformId;

    /**
     * Defaults to GOLD_IMAGE and is only read and written through its accessors here.
     */
    private String imageType = "GOLD_IMAGE";

    /**
     * Member tree shown on the page. For non-grid pools it holds the top-level entries returned by
     * populateVtTargets. For grid pools it holds oracle_home entries, each with at most cluster
     * children.
     */
    private List<SsaDbaasPoolMaintainMemberBean> vtTargetList;

    /**
     * Filled by getCandidateCleanuphomes; each call replaces the list.
     */
    private List<String> cleanupTargetList;

    /**
     * Target type used to find the pool's image subscription. The value cluster sends member
     * extraction down the grid path.
     */
    private String referenceType = "oracle_database";

    /**
     * Count of SSA databases among non-home members. extractPoolMemberData only adds to it, and
     * reset returns it to zero.
     */
    private int totalTargetCount = 0;

    /**
     * Rebuilt by initGraphDataModel on every setup.
     */
    private GraphDataModel graphData = null;

    /**
     * PL/SQL function call whose result is a ref cursor of grid homes in the pool. The call binds
     * the pool name and a target type.
     */
    private static final String FETCH_GRID_OH_TGTS_IN_POOL = "{? = call ssa_dbaas.fetchGridHomeTgtsFromPool(?,?)}";

    /**
     * Same call shape as the grid query, but each cursor row gives a cluster name, a home name and
     * a host name.
     */
    private static final String FETCH_CLUSTER_OH_TGTS_IN_POOL = "{? = call ssa_dbaas.fetchClusterHomeTgtsFromPool(?,?)}";

    /**
     * Default constructor
     */
    public SsaDbaasCloudMaintainBaseModel( )
    {
        super();
        // The logger is bound to this class rather than to a subclass, so messages from subclasses
        // log under this name too.
        mLogger = Logger.getLogger(SsaDbaasCloudMaintainBaseModel.class);
    }

    /**
     * @param targetGuid
     */
    public void setTargetGuid( String targetGuid )
    {
        // The GUID of the pool target. It is the subscribing target in assignNewImage and the
        // container filter in every image and deployment query.
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid( )
    {

        return targetGuid;
    }

    /**
     * @param poolTargetType
     */
    public void setPoolTargetType( String poolTargetType )
    {
        this.poolTargetType = poolTargetType;
    }

    public String getPoolTargetType( )
    {
        return poolTargetType;
    }

    /**
     * @param version
     */
    public void setVersion( String version )
    {
        this.version = version;
    }

    public String getVersion( )
    {
        return version;
    }

    /**
     * @param platformId
     */
    public void setPlatformId( String platformId )
    {
        this.platformId = platformId;
    }

    public String getPlatformId( )
    {
        return this.platformId;
    }

    /**
     * @param imageType
     */
    public void setImageType( String imageType )
    {
        this.imageType = imageType;
    }

    public String getImageType( )
    {
        return this.imageType;
    }

    /**
     * Extracts the Pool data
     * 
     * @throws SQLException
     * @throws InvalidEntityException
     * @throws TargetException
     */
    protected void extractPoolData( ) throws SQLException, InvalidEntityException, TargetException
    {

        // Only pool members are loaded here; the wider throws clause lets callers treat every pool
        // extraction the same way.
        extractPoolMembers();

    }

    /**
     * Extracts the given Pool Members using TargetManager
     * 
     * @throws TargetException
     */
    private void extractPoolMembers( ) throws TargetException
    {
        // Asks TargetManager for members of the pool, identified by the inherited target name and
        // type.
        poolMembers = TargetManager.getInstance().getMembers(getTargetName(), getTargetType());

    }

    /**
     * This method is responsible for setting up all the data used by the Maintain DB Pool Page.
     */
    protected void setupPoolMaintainDataForDB( )
    {
        // Loads only on the first call or after reset; later calls keep the data already loaded.
        if (null == gim)
        {
            try
            {

                gim = new GIManager(EMSecurityContext.getConnection());
            }
            catch (SQLException e)
            {
                // Setup stops after this failure, since the image extraction that follows needs
                // gim; gim stays null so the next call tries again.
                mLogger.severe("Error getting the Gold image manager", e);
                return;
            }
            try
            {
                // The order is required: image extraction sets imageObject and currentVersion,
                // which initGraphDataModel reads. A failure here skips the remaining steps, but
                // gim stays set, so nothing is retried until reset.
                extractPoolData();
                extractGoldImageDataForTarget();
                extractPoolMemberData();
                initGraphDataModel();
                getCandidateCleanuphomes();
            }
            catch (SQLException e)
            {
                // Each of the four catch blocks only logs, leaving whatever fields were filled
                // before the failure in place.
                mLogger.severe("Error getting the Pool data", e);

            }
            catch (InvalidEntityException e)
            {
                mLogger.severe("Error getting the Pool data", e);

            }
            catch (TargetException e)
            {
                mLogger.severe("Error getting the Pool data", e);

            }
            catch (EntityException e)
            {
                mLogger.severe("Error getting the Pool data", e);

            }
        }
    }

    public void setImageObject( DbaasPoolImageObject imageObject )
    {
        this.imageObject = imageObject;
    }

    public DbaasPoolImageObject getImageObject( )
    {
        return imageObject;
    }

    public void assignNewImage( DbaasPoolImageObject newImage ) throws SQLException
    {
        // Subscribes the pool itself to the new image, passing an empty parent and the fixed
        // values 0 and "".
        gim.upsertTargetSubscription(getTargetGuid(), "", newImage.getmId(), 0, "");
        // assign the dependent databases to new image
        assignDependantDBToImage(newImage);
        // imageObject is replaced before the refresh so that extractGoldImageDataForTarget skips
        // the subscription lookup and loads counts and versions for the new image.
        imageObject = newImage;
        extractGoldImageDataForTarget();

    }

    private void assignDependantDBToImage( DbaasPoolImageObject newImage ) throws SQLException
    {
        // Walks only two levels of the member tree: direct oracle_database or rac_database
        // children of each oracle_home entry are subscribed, with the pool GUID as parent. With no
        // member list nothing is changed beyond the pool subscription.
        if (null != vtTargetList && vtTargetList.size() > 0)
        {
            for (SsaDbaasPoolMaintainMemberBean node : vtTargetList)
            {
                if (node.getTargetType().equalsIgnoreCase("oracle_home"))
                {
                    List<SsaDbaasPoolMaintainMemberBean> childTgts = node.getChildTgt();
                    if (null != childTgts && childTgts.size() > 0)
                    {
                        for (SsaDbaasPoolMaintainMemberBean cNode : childTgts)
                        {
                            if (cNode.getTargetType().equalsIgnoreCase("oracle_database") || cNode.getTargetType().equalsIgnoreCase("rac_database"))
                            {
                                gim.upsertTargetSubscription(cNode.getTargetGuid(), getTargetGuid(), newImage.getmId(), 0, "");
                            }
                        }

                    }
                }
            }
        }
    }

    private void extractGoldImageDataForTarget( ) throws SQLException
    {

        if (null == imageObject)
        {

            String refType = this.getReferenceType();
            // Example: with the reference type oracle_database and pool type rac_database,
            // subscriptions are looked up for rac_database, and images must carry that target type
            // to match.
            if (refType.equalsIgnoreCase("oracle_database") && getPoolTargetType().equalsIgnoreCase("rac_database"))
            {
                refType = getPoolTargetType();
            }
            List<GISubscriptionObject> targetSubscription = gim.getTargetSubscriptions(this.getTargetGuid(), refType);

            // Exactly one subscription is needed. With zero or several, imageObject stays null and
            // the whole block below is skipped.
            if (null != targetSubscription && targetSubscription.size() == 1)
            {

                String imageId = targetSubscription.get(0).getmImageId();

                List<GIObject> imgList = gim.getImages();
                if (null != imgList && imgList.size() > 0)
                {
                    // All images are scanned; the first one whose id and target type both match is
                    // copied into a DbaasPoolImageObject.
                    for (GIObject giImage : imgList)
                    {

                        if (giImage.getmId().equals(imageId) && giImage.getmTargetType().equalsIgnoreCase(refType))
                        {

                            imageObject = new DbaasPoolImageObject(giImage.getmId(), giImage.getmName(), giImage.getmDescription(), giImage.getmType(),
                                    giImage.getmTargetType(), giImage.getmVersion(), giImage.getmPlatformId(), giImage.getmOwner(), giImage.getmStatus(),
                                    giImage.getmDateCreated(), giImage.getmDateModified(), giImage.getmLastModifiedBy(), giImage.getmPlatformName(), giImage
                                            .getmPurgePolicyId(), giImage.getmPurgePolicyValue(), giImage.getmComponentType(),
                                    giImage.getmDeleteInstanceGUID(), giImage.getmCreateInstanceGUID());
                            break;
                        }
                    }

                }

            }

        }

        if (null != imageObject)
        {

            // set subscription data
            List<GISubscriptionObject> deployments = gim.getSubscriptionsForContainer(imageObject.getmId(), getTargetGuid());

            // set image deployment counts
            if (null != deployments)
            {
                // With a null result, the subscribed count keeps its earlier value.
                imageObject.setSubscribedTargetCount(deployments.size());
            }

            // Fetches every version of the image, passing an empty string as the second argument.
            List<GIVersionObject> giVersionObjects = gim.getVersions(imageObject.getmId(), "");

            List<DbaasPoolVersionObject> versionObjects = null;
            if (null != giVersionObjects && giVersionObjects.size() > 0)
            {

                for (GIVersionObject vobj : giVersionObjects)
                {
                    // The list is only created once a version exists, and setVersionObjectList is
                    // only called in that case, so an image without versions keeps its earlier
                    // list.
                    if (null == versionObjects)
                    {
                        versionObjects = new ArrayList<DbaasPoolVersionObject>(giVersionObjects.size());
                    }

                    DbaasPoolVersionObject givobj = new DbaasPoolVersionObject(vobj.getmVersionId(), vobj.getmImageId(), vobj.getmName(),
                            vobj.getmExternalId(), vobj.getmStatus(), vobj.getmPosition(), vobj.getmHashCode(), vobj.getmDateCreated(), vobj
                                    .getmProvisioningStatus());

                    // get version deployment for this version

                    List<GIDeploymentsObject> versionDeployments = gim.getVersionDeploymentsForPool(imageObject.getmId(), vobj.getmVersionId(), targetGuid);
                    if (null != versionDeployments && versionDeployments.size() > 0)
                    {

                        // Only the first row's deployment count is used; with no rows, the version
                        // keeps its default count.
                        givobj.setDeploymentCount(versionDeployments.get(0).getmDeployments());

                    }
                    // Example: 10 subscribed targets and 7 deployments of the current version give
                    // setComplianceData(10, 7). With 0 deployments the fixed pair (1, 0) is stored
                    // instead.
                    if (givobj.getmStatus().equalsIgnoreCase(GIVersionObject.CURRENT))
                    {
                        this.currentVersion = givobj;
                        int currentTgtCount = givobj.getDeploymentCount();

                        if (currentTgtCount == 0)
                        {
                            imageObject.setComplianceData(1L, 0L);
                        }
                        else
                        {
                            imageObject.setComplianceData(new Long(imageObject.getSubscribedTargetCount()), new Long(currentTgtCount));
                        }

                    }
                    versionObjects.add(givobj);
                }
                imageObject.setVersionObjectList(versionObjects);
            }

        }

    }

    /**
     * Grid pools get their tree from two cursor queries. The first adds one oracle_home entry per
     * row; the second attaches cluster entries to homes on the same host. Statement and cursor are
     * closed in finally after each query.
     */
    private void extractGIPoolMemberData( ) throws SQLException, InvalidEntityException
    {
        CallableStatement cStmt = null;
        ResultSet rs = null;
        int index = 1;

        try
        {
            cStmt = EMSecurityContext.getConnection().prepareCall(FETCH_GRID_OH_TGTS_IN_POOL);
            cStmt.clearParameters();

            // -10 is the Oracle ref cursor type
            cStmt.registerOutParameter(index++, -10);

            // Binds the pool name and the fixed type oracle_cloud_zone after the cursor out
            // parameter.
            cStmt.setString(index++, getTargetName());
            cStmt.setString(index++, "oracle_cloud_zone");

            cStmt.execute();

            // The function result, registered at position 1, is the cursor holding the rows.
            rs = (ResultSet) cStmt.getObject(1);

            if (rs != null)
            {

                while (rs.next())
                {

                    String ohTargetName = rs.getString("HOME_TARGET_NAME");

                    String ohTargetGuid = rs.getString("HOME_TARGET_GUID");
                    String owner = rs.getString("OWNER");
                    String host = rs.getString("HOST_NAME");

                    // Entries are appended to any existing list; the list is created on the first
                    // row.
                    if (null == vtTargetList)
                    {
                        vtTargetList = new ArrayList<SsaDbaasPoolMaintainMemberBean>();
                    }

                    // Each home becomes an entry of type oracle_home with the pool as its parent
                    // and the row's host as parent host.
                    vtTargetList.add(new SsaDbaasPoolMaintainMemberBean(ohTargetName, "oracle_home", ohTargetGuid, getTargetName(), getTargetType(),
                            getTargetGuid(), host, "host", "", "", false, owner));
                }
            }
        }
        finally
        {
            JDBCUtil.close(cStmt, rs);

        }

        try
        {
            // Bind positions restart at 1 because the same index variable is reused for the second
            // call.
            index = 1;
            // Keyed by cluster name so each cluster is attached once only; the stored home name is
            // not read again.
            Map<String, String> clusterAdded = new HashMap<String, String>();
            cStmt = EMSecurityContext.getConnection().prepareCall(FETCH_CLUSTER_OH_TGTS_IN_POOL);
            cStmt.clearParameters();
            cStmt.registerOutParameter(index++, -10);
            cStmt.setString(index++, getTargetName());
            cStmt.setString(index++, "oracle_cloud_zone");
            cStmt.execute();
            rs = (ResultSet) cStmt.getObject(1);

            if (rs != null)
            {

                while (rs.next())
                {
                    String clusterName = rs.getString("cluster_name");

                    String ohTargetName = rs.getString("ohtgt_name");

                    String host = rs.getString("host_name");

                    // The cluster GUID is resolved for every row, including rows whose cluster has
                    // already been attached.
                    String clusterGuid = EntityManager.instance().getEntityGuid(getConnection(), new ManageableEntity("cluster", clusterName));

                    if (null != vtTargetList)
                    {
                        for (SsaDbaasPoolMaintainMemberBean bean : vtTargetList)
                        {
                            // Host names are compared ignoring case. Example: rows for cluster c1
                            // on hostA and then hostB. The first attaches c1 to the first home on
                            // hostA; the second finds c1 in the map and is skipped.
                            if (bean.getParentHostName().equalsIgnoreCase(host) && !clusterAdded.containsKey(clusterName))
                            {
                                SsaDbaasPoolMaintainMemberBean childTgt = new SsaDbaasPoolMaintainMemberBean(clusterName, "cluster", clusterGuid,
                                        getTargetName(), getTargetType(), getTargetGuid(), host, "host", "", "", false, bean.getOwner());

                                bean.addChildTarget(childTgt);
                                clusterAdded.put(clusterName, ohTargetName);

                            }
                        }
                    }
                }
            }

        }
        finally
        {
            JDBCUtil.close(cStmt, rs);

        }

    }

    /**
     * Builds the member tree and counts SSA databases; pools whose reference type is cluster take
     * the grid path instead.
     */
    private void extractPoolMemberData( ) throws SQLException, InvalidEntityException, EntityException
    {
        // check if pool is a Grid Pool and if it is call extractGIPoolMemberData() and return
        if (getReferenceType().equalsIgnoreCase("cluster"))
        {
            extractGIPoolMemberData();
            return;
        }
        DbaasPoolMemberUtil vtDataStore = new DbaasPoolMemberUtil();
        // Standby members are appended to the regular member list before the beans are built.
        List<DbaasPoolMemberTargetBean> origTargetList = vtDataStore.getAllMemberTargetsList(getTargetName(), getTargetType(), true);
        List<DbaasPoolMemberTargetBean> standByTargetList = vtDataStore.getStandByMembers(getTargetName(), getTargetType());

        int size = 0;
        // With no member list, vtTargetList and the count stay unchanged.
        if (null != origTargetList)
        {
            if (standByTargetList != null && standByTargetList.size() > 0)
            {
                origTargetList.addAll(standByTargetList);
            }
            size = origTargetList.size();

            vtTargetList = new ArrayList<SsaDbaasPoolMaintainMemberBean>(size);

            for (DbaasPoolMemberTargetBean target : origTargetList)
            {
                vtTargetList.add(new SsaDbaasPoolMaintainMemberBean(target.getTargetName(), target.getTargetType(), target.getTargetGuid(), target
                        .getParentTargetName(), target.getParentTargetType(), target.getParentTargetGuid(), target.getParentHostName(), target
                        .getParentHostType(), target.getParentHostStatus(), target.getTargetStatus(), target.isSsaDb(), target.getOwner()));
                // Example: two homes and three databases, two of them flagged as SSA databases,
                // add 2 to the count.
                if (!target.getTargetType().equalsIgnoreCase("oracle_home"))
                {
                    if (target.isSsaDb())
                    {
                        totalTargetCount++;
                    }
                }
            }

            // The flat list is replaced by its tree form.
            vtTargetList = populateVtTargets(vtTargetList);

        }

    }

    /**
     * Builds a hierarchy from the flat vtTargetList member list. Each target whose parent
     * (by GUID) was already seen is added as a child of that parent and inherits its target
     * properties; all other targets are returned as top level entries.
     */
    private List<SsaDbaasPoolMaintainMemberBean> populateVtTargets( List<SsaDbaasPoolMaintainMemberBean> vtTargetList ) throws SQLException,
                                                                                                            InvalidEntityException, EntityException
    {

        // Parents must appear before their children in the input. A child seen before its parent
        // is returned as a top-level entry instead.
        List<SsaDbaasPoolMaintainMemberBean> SsaDbaasPoolMaintainMemberBeanList = new ArrayList<SsaDbaasPoolMaintainMemberBean>();

        Map<String, SsaDbaasPoolMaintainMemberBean> parentMap = new HashMap<String, SsaDbaasPoolMaintainMemberBean>();
        SsaDbaasPoolMaintainMemberBean simpleVtt = null;
        String parentGuid = null;
        SsaDbaasPoolMaintainMemberBean parentVtt = null;
        Map<String, String> tgtMap;
        for (SsaDbaasPoolMaintainMemberBean vtt : vtTargetList)
        {
            if (vtt.getTargetType().equalsIgnoreCase("oracle_home"))
            {
                ManageableEntity me = new ManageableEntity("oracle_home", vtt.getTargetName());
                // Home properties are fetched with one EntityManager call per home.
                TargetProperty[] tgtProps = EntityManager.instance().getProperties(getConnection(), me);
                // put the target properties in a map and set on vtt
                if (null != tgtProps && tgtProps.length > 0)
                {
                    tgtMap = new HashMap<String, String>();

                    for (TargetProperty prop : tgtProps)
                    {
                        tgtMap.put(prop.getName(), prop.getValue());
                    }
                    vtt.setTgtProperties(tgtMap);
                }
            }

            // A new bean is built from each entry; this new bean is what is registered and linked,
            // so the returned tree holds only these beans.
            simpleVtt = new SsaDbaasPoolMaintainMemberBean(vtt);
            parentMap.put(simpleVtt.getTargetGuid(), simpleVtt);
            parentGuid = simpleVtt.getParentTargetGuid();
            // parentVtt is null when the parent GUID is unknown; the containsKey check below keeps
            // it from being used then.
            parentVtt = parentMap.get(parentGuid);
            if (parentMap.containsKey(parentGuid))
            {
                // Children receive the parent's property map, so databases under a home carry that
                // home's properties, and their own children carry the same map.
                simpleVtt.setTgtProperties(parentVtt.getTgtProperties());
                parentVtt.addChildTarget(simpleVtt);
                continue;
            }
            else
            {
                SsaDbaasPoolMaintainMemberBeanList.add(simpleVtt);
            }

        }

        return SsaDbaasPoolMaintainMemberBeanList;
    }

    public void setCurrentVersion( DbaasPoolVersionObject currentVersion )
    {
        this.currentVersion = currentVersion;
    }

    public DbaasPoolVersionObject getCurrentVersion( )
    {
        return currentVersion;
    }

    public void setReferenceType( String referenceType )
    {
        this.referenceType = referenceType;
    }

    public String getReferenceType( )
    {
        return this.referenceType;
    }

    public boolean enableImageRegion( )
    {

        // Always returns true; nothing in this class changes the result.
        return true;
    }

    public Collection<TargetInstance> getPoolMembers( )
    {
        return this.poolMembers;
    }

    public List<SsaDbaasPoolMaintainMemberBean> getVtTargetList( )
    {
        return vtTargetList;
    }

    private void initGraphDataModel( )
    {

        // A new model is created on each call; it gets a data source only when an image is
        // present.
        graphData = new GraphDataModel();

        int vDeplCount = 0;
        if (null != getImageObject())
        {
            // One column with an empty label, so the graph has a single data group.
            String[] columnLabels = new String[] { "" };

            List<DbaasPoolVersionObject> versionList = getImageObject().getVersionObjectList();

            boolean emptyData = false;
            LocalXMLDataSource ds = null;
            if (null != versionList)
            {
                Iterator<DbaasPoolVersionObject> itr = versionList.iterator();
                while (itr.hasNext())
                {
                    DbaasPoolVersionObject object = itr.next();
                    // DRAFT and RETIRED versions are removed from the list returned by
                    // getVersionObjectList, before the labels and data arrays are sized from it.
                    if (object.getmStatus().equalsIgnoreCase(DbaasPoolVersionObject.DRAFT)
                            || object.getmStatus().equalsIgnoreCase(DbaasPoolVersionObject.RETIRED))
                    {
                        itr.remove();
                    }
                }

                // The extra slot holds the Unmanaged series after all the versions.
                String[] seriesLabels = new String[versionList.size() + 1];
                Object[][] data = new Object[1][versionList.size() + 1];

                int i = 0;
                for (DbaasPoolVersionObject vo : versionList)
                {

                    // Example: a non-current version at position 2 named base with 5 deployments
                    // gets the label V2(base) (5).
                    seriesLabels[i] = "V" + vo.getmPosition() + "(" + vo.getmName() + ")";

                    if (null != this.currentVersion && this.currentVersion.getmVersionId().equals(vo.getmVersionId()))
                    {
                        seriesLabels[i] = seriesLabels[i] + " - " + DbaasPoolVersionObject.CURRENT;

                    }

                    seriesLabels[i] = seriesLabels[i] + " (" + vo.getDeploymentCount() + ")";
                    data[0][i] = vo.getDeploymentCount();
                    if (vo.getDeploymentCount() > 0)
                    {
                        vDeplCount = vDeplCount + vo.getDeploymentCount();
                    }
                    i++;

                }

                // Example: 12 subscribed targets and deployments of 5 and 4 give 3 unmanaged.
                int rogueCnt = getRogueCount(vDeplCount);

                seriesLabels[i] = "Unmanaged" + "(" + rogueCnt + ")";
                data[0][i] = rogueCnt;

                // When there are neither deployments nor unmanaged targets, the data source is
                // left null.
                if (rogueCnt == 0)
                {
                    if (vDeplCount == 0)
                    {
                        emptyData = true;
                    }
                }

                if (emptyData)
                {
                    ds = null;
                }
                else
                {
                    ds = new LocalXMLDataSource(columnLabels, seriesLabels, data);
                }

            }

            // If the version list is null, the data source is set to null as well.
            graphData.setDataSource(ds);
        }

    }

    private int getRogueCount( int actualDeplCount )
    {
        int rogueCount = 0;
        // Needs imageObject to be set; initGraphDataModel only calls this after checking it.
        int totalSubscribedCount = getImageObject().getSubscribedTargetCount();
        rogueCount = totalSubscribedCount - actualDeplCount;
        return rogueCount;
    }

    public void setGraphData( GraphDataModel graphData )
    {
        this.graphData = graphData;
    }

    public GraphDataModel getGraphData( )
    {
        return graphData;
    }

    public void setVtTargetList( List<SsaDbaasPoolMaintainMemberBean> vtTargetList )
    {
        this.vtTargetList = vtTargetList;
    }

    private void getCandidateCleanuphomes( ) throws SQLException
    {

        // This is a local manager with its own connection lookup; it is separate from the gim
        // field.
        GIManager gim = new GIManager(EMSecurityContext.getConnection());

        // Candidate homes for the pool, looked up by target name and type.
        cleanupTargetList = gim.getCandidateHomesForDeletion(getTargetName(), getTargetType());

        // Also get all the deviated homes which are not subscribed to any
        // Gold Image
        try
        {
            // Adds homes, by GUID, that are not subscribed to any gold image to the same list.
            cleanupTargetList.addAll(gim.getInactiveGIHomeGuids(getTargetName()));
        }
        catch (Exception e)
        {
            // do nothing -- if there is an exception, these homes are simply
            // not added to the candidate list
        }
    }

    public List<String> getCleanupTargetList( )
    {
        return cleanupTargetList;
    }

    @Override
    public void reset( )
    {
        // gim, the member list and the SSA database count are cleared; the other loaded data stays
        // until the next setup overwrites it.
        gim = null;
        vtTargetList = null;
        totalTargetCount = 0;
    }

    public boolean isServiceInstanceAvailable( )
    {
        // True only after non-grid member data was loaded and counted at least one SSA database;
        // reset clears it, so the next setup counts again from zero.
        return totalTargetCount > 0;
    }

}
