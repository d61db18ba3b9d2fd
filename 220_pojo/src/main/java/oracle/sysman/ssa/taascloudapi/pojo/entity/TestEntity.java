/*
 * Builds the API view of a test from two model objects. The Test supplies the OFT asset ids, the
 * system target id and the replace URLs. The TestSummary supplies identity, names and the GUIDs of
 * the linked driver type, asset, environment and driver. Each linked GUID becomes both a contextId
 * field and a uri that StringUtil.buildEntityUriV1 builds under rootPath. The test's own uri is
 * the base for trialsUri. The JAXB annotations fix the element name and the order of serialised
 * properties, and the no-argument constructor serves unmarshalling.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestSummary;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTest;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftEntityFactory;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.TestUtil;

@XmlRootElement(name = "test")
@XmlType(
         propOrder =
         { "uri", "contextId", "name", "description", "testDriverTypeUri", "testDriverTypeName", "testAssets",
          "testEnvironmentContextId", "testEnvironmentUri", "testEnvironmentName", "useEnvironmentLibrary", "systemTargetContextId", 
           "systemTargetUri", "testDriverContextId", "testDriverUri", "testDriverName", "replaceUrls", "trialsUri" })
public class TestEntity extends AbstractCloudEntity
{
    private String             name;

    private String             description;

    private String             testDriverTypeUri;

    private String             testDriverTypeName;

    // The data constructor always sets this to a non-null list. For OFT tests it holds one entry
    // per resolved asset id; for any other test it holds exactly one entry.
    private List<AssetInTestEntity> testAssets;
    
    private String             testEnvironmentUri;

    private String             testEnvironmentName;

    // This is boxed, so it stays null on an entity made with the no-argument constructor. The data
    // constructor sets it to whether testEnvironmentContextId is non-null.
    private Boolean            useEnvironmentLibrary;

    private String             systemTargetContextId;

    private String             systemTargetUri;

    private String             testDriverUri;

    private String             testDriverName;

    private String             testEnvironmentContextId;
    
    private String             testDriverContextId;

    private List<ReplaceUrl>   replaceUrls;

    private String             trialsUri;

    public TestEntity()
    {
        // do nothing.
    }

    // testSummary is read at once, so it must not be null. A null test passes the instanceof
    // check, goes to the single-asset branch, and then fails at test.getProperty further down.
    public TestEntity(Test test, TestSummary testSummary, String rootPath)
    {
        // The context id must be set first, because getUri() and the trials link are both derived
        // from it.
        setContextId(testSummary.getTestGuid());
        setUri(StringUtil.buildEntityUriV1(rootPath, "tests", getContextId()));

        setName(testSummary.getName());
        setDescription(testSummary.getDescription());
        // The driver type id goes through Long.toString with no check for an absent id.
        // TestDriverTypeEntity instead skips its link when the id is 0.
        setTestDriverTypeUri(StringUtil.buildEntityUriV1(rootPath, "test_driver_types", Long.toString(testSummary.getTestDriverTypeId())));
        setTestDriverTypeName(testSummary.getTestDriverTypeName());
        List<AssetInTestEntity> assets = new ArrayList<AssetInTestEntity>();
        
        // OFT tests can link several assets, so their ids come from a test property. Every other
        // test links only the one asset named in the summary.
        if( test instanceof OftTest)
        {      
               // OFT tests keep their asset ids as a comma-separated property
               String propids = ((OftTest)test).getString("PROPERTY_ASSET_IDS");
               // This list stays empty when the property is missing or is an empty string, and the
               // test then gets an empty asset list.
               List<Long> ids = new ArrayList<Long>();              
               if (propids != null)
               {
                         // "3,17" gives ids [3, 17] and "" gives none; an empty or non-numeric
                         // entry (e.g. "3,,17" or " 17") makes Long.parseLong throw
                         // NumberFormatException and fails the whole constructor.
                         String[] assetIds = "".equals(propids) ? new String[0] : propids.split(",");
                         if (assetIds.length > 0)
                          {
                                 for (int idx = 0; idx < assetIds.length; idx++) {
                                         Long id = Long.parseLong(assetIds[idx]);
                                         ids.add(id);
                                   }                            
                         }

               }
               if (ids != null)
               {
                     for (Long assetId : ids) {
                           // When the factory returns null for an id, that id is skipped. For
                           // example, ids [3, 17] where 17 gives null produce a list with one
                           // asset.
                           AssetInTestEntity asset = OftEntityFactory.createOftAssetInTest(assetId, rootPath);
                           if (asset == null)
                             continue;
                           assets.add(asset);
                      }
                       
               } 
               
        } else {
                  // Non-OFT tests always get one asset entry, even when the summary has no asset
                  // GUID. In that case the entry has a null context id and no uri or name.
                  AssetInTestEntity asset = new AssetInTestEntity();
                  asset.setTestAssetContextId(testSummary.getAssetGuid());
                  if (asset.getTestAssetContextId() != null)
                  {
                         asset.setTestAssetUri(StringUtil.buildEntityUriV1(rootPath, "test_assets", asset.getTestAssetContextId()));
                         asset.setTestAssetName(testSummary.getAssetName());
                  }            
                 assets.add(asset);
        }
        setTestAssets(assets);

        // The environment uri and name are filled only when a GUID exists, so a test without an
        // environment serialises without those links.
        setTestEnvironmentContextId(testSummary.getTestEnvironmentGuid());
        if (getTestEnvironmentContextId() != null)
        {
            setTestEnvironmentUri(StringUtil.buildEntityUriV1(rootPath, "test_environments", getTestEnvironmentContextId()));
            setTestEnvironmentName(testSummary.getTestEnvironmentName());
        }

        setTestDriverContextId(testSummary.getTestDriverGuid());
        // The driver link is built whether or not the driver GUID is null, unlike the environment
        // and system target links.
        setTestDriverUri(StringUtil.buildEntityUriV1(rootPath, "test_drivers", getTestDriverContextId()));
        setTestDriverName(testSummary.getTestDriverName());

        // Trials are addressed beneath the test's own uri, so a uri U gives U + "/trials".
        String trialsUri = getUri() + "/" + "trials";
        setTrialsUri(trialsUri);
        // This flag mirrors whether an environment GUID is present.
        if (getTestEnvironmentContextId() != null)
            setUseEnvironmentLibrary(true);
        else
            setUseEnvironmentLibrary(false);
        // The cast needs the SYSTEM_GUID property to be a String; any other type throws
        // ClassCastException. A null property leaves systemTargetUri null.
        setSystemTargetContextId((String) test.getProperty("SYSTEM_GUID"));
        if (getSystemTargetContextId() != null)
        {
            setSystemTargetUri(StringUtil.buildEntityUriV1(rootPath, "targets", getSystemTargetContextId()));
        }
        // The replace URLs come from the Test through TestUtil, not from the summary.
        setReplaceUrls(TestUtil.toReplaceUrls(test));
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @return the description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @param testTypeUri the testDriverTypeUri to set
     */
    public void setTestDriverTypeUri(String testTypeUri)
    {
        this.testDriverTypeUri = testTypeUri;
    }

    /**
     * @return the testDriverTypeUri
     */
    public String getTestDriverTypeUri()
    {
        return testDriverTypeUri;
    }

    /**
     * @param testTypeName the testDriverTypeName to set
     */
    public void setTestDriverTypeName(String testTypeName)
    {
        this.testDriverTypeName = testTypeName;
    }

    /**
     * @return the testDriverTypeName
     */
    public String getTestDriverTypeName()
    {
        return testDriverTypeName;
    }

    /**
     * @param testEnvironmentUri the testEnvironmentUri to set
     */
    public void setTestEnvironmentUri(String testEnvironmentUri)
    {
        this.testEnvironmentUri = testEnvironmentUri;
    }

    /**
     * @return the testEnvironmentUri
     */
    public String getTestEnvironmentUri()
    {
        return testEnvironmentUri;
    }

    /**
     * @param testEnvironmentName the testEnvironmentName to set
     */
    public void setTestEnvironmentName(String testEnvironmentName)
    {
        this.testEnvironmentName = testEnvironmentName;
    }

    /**
     * @return the testEnvironmentName
     */
    public String getTestEnvironmentName()
    {
        return testEnvironmentName;
    }

    /**
     * @param useEnvironmentLibrary the useEnvironmentLibrary to set
     */
    public void setUseEnvironmentLibrary(Boolean useEnvironmentLibrary)
    {
        this.useEnvironmentLibrary = useEnvironmentLibrary;
    }

    /**
     * @return the useEnvironmentLibrary
     */
    public Boolean isUseEnvironmentLibrary()
    {
        return useEnvironmentLibrary;
    }

    
    /**
     * @param testDriverUri the testDriverUri to set
     */
    public void setTestDriverUri(String testDriverUri)
    {
        this.testDriverUri = testDriverUri;
    }

    /**
     * @return the testDriverUri
     */
    public String getTestDriverUri()
    {
        return testDriverUri;
    }

    /**
     * @param testDriverName the testDriverName to set
     */
    public void setTestDriverName(String testDriverName)
    {
        this.testDriverName = testDriverName;
    }

    /**
     * @return the testDriverName
     */
    public String getTestDriverName()
    {
        return testDriverName;
    }
    

    /**
     * @param testEnvironmentContextId the testEnvironmentContextId to set
     */
    public void setTestEnvironmentContextId(String testEnvironmentContextId)
    {
        this.testEnvironmentContextId = testEnvironmentContextId;
    }

    /**
     * @return the testEnvironmentContextId
     */
    public String getTestEnvironmentContextId()
    {
        return testEnvironmentContextId;
    }
    
    /**
     * @param testDriverContextId the testDriverContextId to set
     */
    public void setTestDriverContextId(String testDriverContextId)
    {
        this.testDriverContextId = testDriverContextId;
    }

    /**
     * @return the testDriverContextId
     */
    public String getTestDriverContextId()
    {
        return testDriverContextId;
    }

    /**
     * @param trialsUri the trialsUri to set
     */
    public void setTrialsUri(String trialsUri)
    {
        this.trialsUri = trialsUri;
    }

    /**
     * @return the trialsUri
     */
    public String getTrialsUri()
    {
        return trialsUri;
    }

    /**
     * @param testSystemTargetGuid the systemTargetContextId to set
     */
    public void setSystemTargetContextId(String testSystemTargetGuid)
    {
        this.systemTargetContextId = testSystemTargetGuid;
    }

    /**
     * @return the systemTargetContextId
     */
    public String getSystemTargetContextId()
    {
        return systemTargetContextId;
    }

    /**
     * @param testTargetUri the systemTargetUri to set
     */
    public void setSystemTargetUri(String testTargetUri)
    {
        this.systemTargetUri = testTargetUri;
    }

    /**
     * @return the systemTargetUri
     */
    public String getSystemTargetUri()
    {
        return systemTargetUri;
    }

    /**
     * @param replaceUrls the replaceUrls to set
     */
    public void setReplaceUrls(List<ReplaceUrl> replaceUrls)
    {
        this.replaceUrls = replaceUrls;
    }

    /**
     * @return the replaceUrls
     */
    public List<ReplaceUrl> getReplaceUrls()
    {
        return this.replaceUrls;
    }

    // This replaces the list reference. The data constructor passes the list it has just built.
    public void setTestAssets(List<AssetInTestEntity> testAssets)
    {
        this.testAssets = testAssets;
    }

    /**
     * @return the list of test assets
     */
    public List<AssetInTestEntity> getTestAssets()
    {
        return testAssets;
    }
}
