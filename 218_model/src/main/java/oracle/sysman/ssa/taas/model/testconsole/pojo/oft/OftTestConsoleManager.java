/*
 * Manages OFT test assets, tests and trials by filling in the create, update and get hooks of the
 * generic TestConsoleManager. An uploaded asset zip is unwrapped to its inner zip and parsed into
 * a script package. The upload is rejected if any script uses an unsupported module. The inner zip
 * is then stored as a blob property, and each encrypted script's password is kept only as a
 * credential-store GUID property. Tests keep their asset ids and URL replacement settings as
 * comma-joined property strings, which are decoded again on read. Trials store per-asset execution
 * configs plus, when a trial changes script data, only a diff zip that is overlaid on the asset's
 * zip when the trial is loaded. Static helpers pull result files from a remote agent and write
 * them into execution step or execution blob columns.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.zip.ZipInputStream;

import oracle.jbo.domain.BlobDomain;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMFileOutput;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasCredentailUtil;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;

/**
 * Handles test type id 3, as getInstance shows, with OftTestAsset, OftTest and OftTrial as the
 * concrete asset, test and trial types.
 */
public class OftTestConsoleManager
  extends TestConsoleManager<OftTestAsset, OftTest, OftTrial>
{
  // Logger
  private static final Logger      _logger                    = 
    Logger.getLogger(OftTestConsoleManager.class);
 
  
  /**
   * Prefix put before the bare file name of a fetched remote file when it is written to a path
   * column; a remote path "/work/run/step1.png" is stored as "<LOCAL>step1.png".
   */
  public static final String       LOCAL_STORAGE_FLAG         = "<LOCAL>";

  /**
   * All three upload statements bind parameters in the same order: blob first, then path, then the
   * row key (the step id here and below, the execution GUID for the zip result).
   */
  private static final String      SQL_UPLOAD_CONTENT         = "UPDATE EM_TAAS_OFT_EXEC_STEP SET CONTENT=?, CONTENT_PATH=? WHERE STEP_ID=?"; 
  private static final String      SQL_UPLOAD_SCREENSHOT      = "UPDATE EM_TAAS_OFT_EXEC_STEP SET SCREENSHOT=?, SCREENSHOT_PATH=? WHERE STEP_ID=?"; 

  private static final String      SQL_UPLOAD_ZIP_RESULT      = "UPDATE EM_TAAS_OFT_EXEC SET RESULTS_ZIP=?, RESULTS_ZIP_RFS_PATH=? WHERE EXEC_GUID=?"; 

  /**
   * Module names that make an uploaded script package fail validation. Matching is exact string
   * equality in validateModules. The list is static and filled once by the block below.
   */
  private static List<String>      unsuportedModules          = new ArrayList<String>(); 
  
  
  static
  {
    unsuportedModules.add("oracle.oats.scripting.modules.flexFT");
    unsuportedModules.add("oracle.oats.scripting.modules.siebelFT");
    unsuportedModules.add("oracle.oats.scripting.modules.formsFT");
  }
  
  public OftTestConsoleManager()
  {
    super();
  } 
  
  /**
   * Fetches the instance the base class registered for test type 3 and casts it. A different
   * manager registered under that id would fail here with a ClassCastException.
   */
  public static OftTestConsoleManager getInstance()
    throws TestConsoleException
  {
    return (OftTestConsoleManager)getInstanceByTestTypeId(3L);
  }
  
  /**
   * Collects every distinct unsupported module across all scripts in the package before failing,
   * so the thrown exception (code 111) names all offenders at once rather than only the first.
   * Scripts whose module array is null or empty are skipped.
   */
  private void validateModules(OFTScriptsPackage oftScrPack)
    throws TestConsoleException
  {
    Set<String> unsupportedModulesFound = new HashSet<String>();
    
    Collection<OFTScript> allScripts = oftScrPack.getContainedScripts().values();
    for (OFTScript script : allScripts)
    {
      String[] modules = script.getModules();
      if(modules!=null && modules.length > 0)
      {
        for (int idx = 0; idx < modules.length; idx++)
        {
          if(unsuportedModules.contains(modules[idx]))
          {
            unsupportedModulesFound.add(modules[idx]);
          }
        }
      }
    }
    
    if(!unsupportedModulesFound.isEmpty())
    {
      //Unsupported modules found
      throw new TestConsoleException("Unsupported modules found in the scripts",111, unsupportedModulesFound.toArray());
    }
  }
  
  /**
   * The uploaded stream is an outer zip wrapping the asset zip. The inner zip's bytes are
   * extracted, parsed into a script package and validated. Only then are the bytes and package
   * stored on the asset, so a rejected upload leaves the asset's script data unchanged. It ends by
   * resetting the asset's password map.
   */
  public void validateAndApplyOFTScript(OftTestAsset oftTA, InputStream inStream)
    throws TestConsoleException
  {
    // This stream is consumed by extracting the inner zip, so a second ZipInputStream over the
    // extracted bytes is needed to parse it.
    ZipInputStream zInStr = new ZipInputStream(inStream);
    try
    {
      byte[] subZipBytes = OftZipHandler.extractAssetZipBytes(zInStr);
      zInStr.close();
      
      ByteArrayInputStream baInStr = new ByteArrayInputStream(subZipBytes);
      zInStr = new ZipInputStream(baInStr);
      
      OFTScriptsPackage oftScrPack = OftZipHandler.parseZipStream(zInStr);
      baInStr.close();
      zInStr.close();
      
      //Validate modules
      validateModules(oftScrPack);
      
      // Assigned only after validateModules returns; a failure in parsing or validation throws
      // before the asset is touched.
      oftTA.setSubZipBytes(subZipBytes);
      oftTA.setOftScriptDetails(oftScrPack);
    }
    catch(TestConsoleException tce)
    {
      _logger.severe(tce.getMessage(), tce);
      throw tce;
    }
    catch(Exception e)
    {
      _logger.severe("Error while parsing the scripts zip file", e);
      throw new TestConsoleException("Error while parsing the scripts zip file", 110, null, e);
    }

    // A fresh map replaces any earlier passwords. Each encrypted script gets an empty-string entry
    // so it still gets a credential GUID when the asset is saved. For scripts A (encrypted) and B
    // (plain) the map becomes {A=""}.
    Map<String, String> defaultPassswordsMap = new HashMap<String, String>();
    oftTA.setScriptPasswords(defaultPassswordsMap);
    
    Collection<OFTScript> containedScripts = oftTA.getOftScriptDetails().getContainedScripts().values();
    for (OFTScript script : containedScripts)
    {
      if(script.isEncrypted())
      {
        defaultPassswordsMap.put(script.getName(), "");
      }
    }
  }

  /**
   * Creates the software library component from the uploaded stream before the database record. A
   * failure there raises code 112 and the record is never created. The false flag marks a create,
   * and the asset's current URN is passed along.
   */
  public void createOftTestAsset(OftTestAsset asset, InputStream inStr, String fileName)
    throws TestConsoleException
  {
    //Create swlib components first.
    //Returns the URN
    TAASSwlibManager tassSwlibman = TAASSwlibManager.getInstance();
    try
    {
    	String urn = tassSwlibman.createOftScriptComponent(inStr, fileName, false, asset.getAssetUrn());
    	asset.setAssetUrn(urn);
    }
    catch(Exception e)
    {
      _logger.severe("Error occurred while creating the swlib component", e);
      throw new TestConsoleException("Error occurred while creating the swlib component",112, null, e);
    }
    // Runs only after the URN from the new component has been set, so the persisted asset refers
    // to it.
    super.createTestAsset(asset);
  }

  /**
   * A null stream means only asset metadata changes: the library component and the URN are left as
   * they are. Otherwise the component is rewritten with the true flag, and failure raises code 113
   * before the record is updated.
   */
  public void updateOftTestAsset(OftTestAsset asset, InputStream inStr, String fileName)
    throws TestConsoleException
  {
    if(inStr != null)
    {
      TAASSwlibManager tassSwlibman = TAASSwlibManager.getInstance();
      try
      {
    	  String urn = tassSwlibman.createOftScriptComponent(inStr, fileName, true, asset.getAssetUrn());
	    	asset.setAssetUrn(urn);	
      }
      catch(Exception e)
      {
        _logger.severe("Error occurred while updating the swlib component", e);
        throw new TestConsoleException("Error occurred while updating the swlib component", 113, null, e);
      }
    }
    
    super.updateTestAsset(asset);
  }
  
  /**
   * Before the asset is first stored, the inner zip bytes are wrapped in a BlobDomain property.
   * Each script password is saved to the credential store, and only the returned GUID is kept, in
   * a property named after the script. A script "Login" yields PROP_SCRIPT_PASSWORD_Login =
   * <GUID>.
   */
  @Override
  protected void preProcessCreateTestAsset(OftTestAsset asset) 
    throws TestConsoleException
  {
    //Save the sub zip bytes as blob
    BlobDomain bd = new BlobDomain();
    bd.setBytes(asset.getSubZipBytes());
    asset.setProperty("PROP_SUB_ZIP_BYTES", bd);

    Map<String, String> scriptPwds = asset.getScriptPasswords();
    if(scriptPwds != null)
    {
      for (String scriptName : scriptPwds.keySet())
      {
        String pwd = scriptPwds.get(scriptName);
        
        // The property name embeds the script name; postProcessGetTestAsset rebuilds the same name
        // to find the GUID, so both must use the same prefix.
        String generatedPropName = "PROP_SCRIPT_PASSWORD_" + scriptName;
        try
        {
          String GUID = TaasCredentailUtil.saveCredentialInfo(pwd);
          asset.setProperty(generatedPropName, GUID);
        }
        catch(Exception e)
        {
          _logger.severe("Error while storing the script passwords", e);
          // The first password that cannot be saved aborts the create with code 100.
          throw new TestConsoleException("Error while storing the script passwords",100, null, e);
        }
      }
    }
  }

  @Override
  protected void postProcessCreateTestAsset(OftTestAsset asset)
  {
  }

  /**
   * On update the zip blob is replaced. Every existing PROP_SCRIPT_PASSWORD_ property is nulled
   * and its credential deleted before new ones are saved. Scripts that left the package therefore
   * keep no password reference. Save failures raise code 101.
   */
  @Override
  protected void preProcessUpdateTestAsset(OftTestAsset asset)
    throws TestConsoleException
  {
    //Save the sub zip bytes as blob
    BlobDomain bd = new BlobDomain();
    bd.setBytes(asset.getSubZipBytes());
    asset.setProperty("PROP_SUB_ZIP_BYTES", bd);
    
    //First remove the old password refs if present
    Map<String, Object> allProps = asset.getMap();
    for (String key : allProps.keySet())
    {
      // Matching by prefix catches GUID properties of scripts that no longer exist in the new
      // package, not just those still present.
      if(key.startsWith("PROP_SCRIPT_PASSWORD_"))
      {
        String storedGUID = asset.getString(key);
        asset.setProperty(key, null);
        
        try
        {
          TaasCredentailUtil.deleteCredentialInfo(storedGUID);  
        }
        catch(Exception e)
        {
          //Ignore the priveleges exceptions here
          _logger.info("Error while deleting the script password because of cred privilege... not critical", new Object[]{e});
        }
      }
    }
    

    Map<String, String> scriptPwds = asset.getScriptPasswords();
    if(scriptPwds != null)
    {
      for (String scriptName : scriptPwds.keySet())
      {
        String pwd = scriptPwds.get(scriptName);
        
        String generatedPropName = "PROP_SCRIPT_PASSWORD_" + scriptName;
        try
        {
          String GUID = TaasCredentailUtil.saveCredentialInfo(pwd);
          asset.setProperty(generatedPropName, GUID);
        }
        catch(Exception e)
        {
          _logger.severe("Error while storing the script passwords", e);
          throw new TestConsoleException("Error while storing the script passwords",101, null, e);
        }
      }
    }
  }

  @Override
  protected void postProcessUpdateTestAsset(OftTestAsset asset)
  {
  }

  @Override
  protected void preProcessDeleteTestAsset(long assetId)
  {

  }

  @Override
  protected void postProcessDeleteTestAsset(long assetId)
  {
  }

  /**
   * After the base class loads an asset, the inner zip is restored from the stored property and
   * reparsed into a script package. Each encrypted script's GUID is then resolved back to its
   * password. Any failure loading or parsing raises code 104 carrying the asset id.
   */
  @Override
  protected void postProcessGetTestAsset(OftTestAsset asset)
    throws TestConsoleException
  {
    try
    {
      Object obj = asset.getProperty("PROP_SUB_ZIP_BYTES");
  
      // The stored property may come back either as a raw byte array or as a BlobDomain; both are
      // turned into the asset's sub zip bytes. Any other value leaves whatever bytes the asset
      // already held.
      if(obj instanceof byte[])
      {
        asset.setSubZipBytes((byte[])obj);
      }
      else if(obj instanceof BlobDomain)
      {
        BlobDomain bd = (BlobDomain)obj;
        
        int bytesRead;
        InputStream inStr = bd.getBinaryStream();
        ByteArrayOutputStream baOutStr = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        // read returns -1 at end of stream, which ends the loop; the 1024-byte buffer just bounds
        // each copy step.
        while((bytesRead = inStr.read(buff)) > 0)
        {
          baOutStr.write(buff, 0, bytesRead);
        }
        inStr.close();
        baOutStr.close();
        
        asset.setSubZipBytes(baOutStr.toByteArray());
      }
      
      byte[] subZipBytes = asset.getSubZipBytes();
      ByteArrayInputStream baInStr = new ByteArrayInputStream(subZipBytes);
      ZipInputStream zInStr = new ZipInputStream(baInStr);
      OFTScriptsPackage oftSriptPack = OftZipHandler.parseZipStream(zInStr);
      asset.setOftScriptDetails(oftSriptPack);
      zInStr.close();
      baInStr.close();
    }
    catch(Exception e)
    {
      _logger.severe("Error while getting the asset with id " + asset.getAssetId(), e);
      throw new TestConsoleException("Error while getting the asset",104, new Object[]{asset.getAssetId()},e);
    }

    Map<String, String> defaultPassswordsMap = null;
    
    Collection<OFTScript> containedScripts = asset.getOftScriptDetails().getContainedScripts().values();
    for (OFTScript script : containedScripts)
    {
      if(script.isEncrypted())
      {
        // The password map is created on the first encrypted script, so an asset loaded without a
        // map and with no encrypted scripts keeps a null map.
        if(asset.getScriptPasswords() == null)
        {
          defaultPassswordsMap = new HashMap<String, String>();
          asset.setScriptPasswords(defaultPassswordsMap);
        }
        
        String generatedPropName = "PROP_SCRIPT_PASSWORD_" + script.getName();
        String storedGUID = asset.getString(generatedPropName);
        
        // An encrypted script with no stored GUID gets no map entry at all, unlike the
        // empty-string placeholder set on upload.
        if(storedGUID != null)
        {
          try
          {
            String pwd = TaasCredentailUtil.fetchPasswordForGuid(storedGUID);
            defaultPassswordsMap.put(script.getName(), pwd);  
          }
          catch(EMCredentialException ecE)
          {
            EMCredentialException.ErrorCode code = ecE.getErrorCode();
            // Only InsufficientPrivilege is tolerated: the script gets an empty password so users
            // without credential rights can still open the asset. Every other credential error
            // aborts with code 104.
            if(!EMCredentialException.ErrorCode.InsufficientPrivilege.equals(code))
            {
              _logger.severe("Error while getting the asset with id " + asset.getAssetId(), ecE);
              throw new TestConsoleException("Error while getting the asset",104, new Object[]{asset.getAssetId()},ecE);
            }
            else
            {
              //Ignore this case as its expected for users with insufficient creds.
              defaultPassswordsMap.put(script.getName(), "");
            }
          }
          catch(Exception e)
          {
            _logger.severe("Error while getting the asset with id " + asset.getAssetId(), e);
            throw new TestConsoleException("Error while getting the asset",104, new Object[]{asset.getAssetId()},e);
          }
        }
          
      }
    }
  }
  
  
  /**
   * Replaces the test's asset list and reconciles its URL replacement settings with the URLs found
   * in those assets' scripts. User-chosen settings for URLs that still appear are kept, settings
   * for URLs that disappeared are dropped, and new URLs get KEEP_SAME. Example: existing settings
   * for {a, b} and asset URLs {b, c} leave b untouched, remove a and add c as KEEP_SAME. A null or
   * empty list leaves the test unchanged.
   */
  public void setAssetIdsToTest(OftTest oftTest, List<Long> assets) throws TestConsoleException
  {
    if(assets != null && assets.size() > 0)
    {
      //First set the assets
      oftTest.assetIds = new ArrayList<Long>();
      oftTest.assetIds.addAll(assets);
      
      //We need to populate the replace URLs values
      Set<String> allUniqueUrls =  new HashSet<String>();
      for (Long assetid : assets)
      {
        // Each asset is loaded through getTestAsset, which reparses its zip, so the URL list
        // reflects the stored scripts.
        OftTestAsset asset = getTestAsset(assetid);
        List<String> listUrls = asset.getOftScriptDetails().getUrls();
        if(listUrls != null && listUrls.size() > 0)
        {
          allUniqueUrls.addAll(listUrls);
        }
      }
      
      //If there are old urls set we need to remove 
      //and only add the new ones.
      List<OftReplaceUrlSetting> existingUrls = oftTest.replaceUrlSettings;
      if(existingUrls != null && existingUrls.size() > 0)
      {
        //Remove all not existing urls
        Iterator<OftReplaceUrlSetting> itr = existingUrls.iterator(); 
        while(itr.hasNext())
        {
          OftReplaceUrlSetting setting = itr.next();
          String origUrl = setting.getOrigUrl();
          // A URL already covered by a setting is removed from the working set so the loop below
          // adds settings only for URLs with none yet.
          if(!allUniqueUrls.contains(origUrl))
          {
            //Remove
            itr.remove();
          }
          else
          {
            //This is already present. Hence remove this from new set
            allUniqueUrls.remove(origUrl);
          }
        }
      }
      
      //At this stage allUniqueUrls will have to only non-existing urls
      //Set KEEP_SAME type as default for them
      for (String newUrl : allUniqueUrls)
      {
        if(oftTest.replaceUrlSettings == null )
        {
          oftTest.replaceUrlSettings = new ArrayList<OftReplaceUrlSetting>();
        }
        
        OftReplaceUrlSetting newUrlSetting = 
          new OftReplaceUrlSetting(newUrl, null, OftReplaceUrlSetting.ReplacementType.KEEP_SAME, null);
        oftTest.replaceUrlSettings.add(newUrlSetting);
      }

      //Set the asset id as the first one in the list
      oftTest.setAssetId(assets.get(0));
    }
  } 

  /**
   * Serialises asset ids as a comma-joined string, for example [5, 9, 12] becomes "5,9,12" and an
   * empty list becomes "". Each URL setting's Base64 form is joined with commas the same way.
   * Standard Base64 output never contains a comma, so postProcessGetTest can split on it safely.
   */
  @Override
  protected void preProcessCreateTest(OftTest test)
  {
    //In case of OFT the setting is quite different.
    String propids = null;
    
    StringBuilder result = new StringBuilder();

    for(Long id : test.getTestAssetIds())
    {
      result.append(id.toString());
      result.append(",");
    }
    // Drops the trailing comma added after the last element; the length check keeps an empty list
    // from calling substring(0, -1).
    propids = result.length() > 0 ? result.substring(0, result.length() - 1) : "";
    test.setProperty("PROPERTY_ASSET_IDS", propids);
    
    //Prepare the assets URL settings
    String allReplaceUrls = null;
    StringBuilder replaceUrlStr = new StringBuilder();
    
    if(test.replaceUrlSettings != null)
    {
      for (OftReplaceUrlSetting setting : test.replaceUrlSettings)
      {
        replaceUrlStr.append(setting.getBase64StringRepresentation());
        replaceUrlStr.append(",");
      }
    }
    
    allReplaceUrls = replaceUrlStr.length() > 0 ? replaceUrlStr.substring(0, replaceUrlStr.length() - 1) : "";
    test.setProperty("OFT_REPLACE_URLS", allReplaceUrls);
    
  }

  @Override
  protected void postProcessCreateTest(OftTest test)
  {
  }

  /**
   * Same encoding as on create; the two must stay identical because postProcessGetTest decodes
   * both forms of the property.
   */
  @Override
  protected void preProcessUpdateTest(OftTest test)
  {
    //In case of OFT the setting is quite different.
    String propids = null;
    
    StringBuilder result = new StringBuilder();

    for(Long id : test.getTestAssetIds())
    {
      result.append(id.toString());
      result.append(",");
    }
    propids = result.length() > 0 ? result.substring(0, result.length() - 1) : "";
    test.setProperty("PROPERTY_ASSET_IDS", propids);
    
    //Prepare the assets URL settings
    String allReplaceUrls = null;
    StringBuilder replaceUrlStr = new StringBuilder();
    
    if(test.replaceUrlSettings != null)
    {
      for (OftReplaceUrlSetting setting : test.replaceUrlSettings)
      {
        replaceUrlStr.append(setting.getBase64StringRepresentation());
        replaceUrlStr.append(",");
      }
    }
    
    allReplaceUrls = replaceUrlStr.length() > 0 ? replaceUrlStr.substring(0, replaceUrlStr.length() - 1) : "";
    test.setProperty("OFT_REPLACE_URLS", allReplaceUrls);
  }

  @Override
  protected void postProcessUpdateTest(OftTest test)
  {
  }

  @Override
  protected void preProcessDeleteTest(long testId)
  {

  }

  @Override
  protected void postProcessDeleteTest(long testId)
  {
  }

  /**
   * Reverses the encoding done in the create and update hooks. A stored "5,9,12" becomes [5, 9,
   * 12], and a missing property gives an empty list. A non-numeric token would throw
   * NumberFormatException from Long.parseLong.
   */
  @Override
  protected void postProcessGetTest(OftTest test)
  {
    //In case of OFT assset ids are in properties
    String propids = test.getString("PROPERTY_ASSET_IDS");
    
    ArrayList<Long> ids = new ArrayList<Long>();
    if(propids != null)
    {
      // An empty stored value would split into one empty token that Long.parseLong rejects, so a
      // test saved with no asset ids reads back with an empty list.
      String[] assetIds = "".equals(propids) ? new String[0] : propids.split(",");
      if(assetIds.length > 0)
      {
        for(int idx=0; idx<assetIds.length; idx++)
        {
          ids.add(Long.parseLong(assetIds[idx]));
        }
      }
    }

    // Always assigned, so after a get the asset id list is never null even when the property is
    // absent.
    test.assetIds = ids;
    
    //Get the assets URL settings
    String replaceUrlSettings = test.getString("OFT_REPLACE_URLS");
    // When the property is missing or empty, replaceUrlSettings is left as it was rather than
    // reset; StringTokenizer also skips empty tokens between adjacent commas.
    if(replaceUrlSettings != null && !"".equals(replaceUrlSettings))
    {
      test.replaceUrlSettings = new ArrayList<OftReplaceUrlSetting>();
      StringTokenizer tokens = new StringTokenizer(replaceUrlSettings, ",");
      while(tokens.hasMoreTokens())
      {
        test.replaceUrlSettings.add(OftReplaceUrlSetting.fromBase64String(tokens.nextToken()));  
      }
    }
  }

  /**
   * Builds an unsaved trial holding one SCHEDULED execution per test asset, numbered in the test's
   * asset order from 1. Assets [5, 9] yield exec orders 1 and 2. Each execution takes the RFS id
   * of the test's driver, or null when no driver is found.
   */
  public OftTrial createTrialForTest(long testId)
    throws TestConsoleException
  {
    OftTrial rtnObj = new OftTrial();
    rtnObj.setTestId(testId);
    
    OftTest test = getTest(testId);
    List<Long> assetIds = test.getTestAssetIds();
    int order = 1;
    
    for (Long assetId : assetIds)
    {
      OftTestAsset asset = getTestAsset(assetId);
      
      OFTAssetExecution oftAssetExecinfo = new OFTAssetExecution();
      oftAssetExecinfo.setAssetId(assetId);
      oftAssetExecinfo.setExecOrder(order);
      oftAssetExecinfo.setStatus(OFTAssetExecution.Status.SCHEDULED);
      
      //Uses the asset's script package directly, not a copy
      oftAssetExecinfo.setScriptContents(asset.getOftScriptDetails());
      
      // The driver is looked up inside the loop, but with the same test driver id each time, so
      // every execution gets the same RFS id.
      TestDriver td = TestDriverManager.getInstance().getTestDriver(test.getTestDriverId());
      Long rfsId = null;
      if(td != null)
      {
        rfsId = td.getLong("RFS_ID"); 
      }
      oftAssetExecinfo.setRfsId(rfsId);
      order++;
      
      rtnObj.assetsConfig.add(oftAssetExecinfo);
    }
    return rtnObj;
  }

  @Override
  protected void preProcessCreateTrial(OftTrial trial)
  {
  }

  /**
   * After the trial row exists, each execution config gets the new trial id and is inserted with
   * its playback settings. When a config records modifications, they are applied to a fresh copy
   * of the asset's stored inner zip. Only the result goes onto the config, so the asset's own
   * bytes are not changed. The first failing config aborts with code 300.
   */
  @Override
  protected void postProcessCreateTrial(OftTrial trial)
    throws TestConsoleException
  {
    //Post create we need to actually save the zip bytes
    //to avoid modification of original data
    List<OFTAssetExecution> assetConfigs = trial.getAssetsConfig();
    for (OFTAssetExecution assetConfig : assetConfigs)
    {
      String newPlayBackSettings = null;
      List<CSVDataBank> modifiedCsvDataBanks = null;
      List<DatabaseDataBank> modifiedDBDataBanks = null;
      
      Set<Object> modifiedObjects = assetConfig.getModifiedObjects();
      // The trial id is only known once the base create has run, which is why this is done in the
      // post hook before the inserts.
      assetConfig.setTrialId(trial.getTrialId());
      
      try
      {
        //Do we have any modified contents. If so apply them.
        if(modifiedObjects.size() > 0)
        {
          //Apply the  changes and get new zip bytes
          for (Object obj : modifiedObjects)
          {
            // A String in the modified set only signals that playback settings changed; the value
            // written is read from the execution's script contents, not from the string itself.
            if(obj instanceof String)
            {
              //Its play back
              newPlayBackSettings = assetConfig.getScriptContents().getPlayBackSettings();
            }
            else if(obj instanceof CSVDataBank)
            {
              if(modifiedCsvDataBanks == null)
              {
                modifiedCsvDataBanks =  new ArrayList<CSVDataBank>();
              }
              
              modifiedCsvDataBanks.add((CSVDataBank)obj);
            }
            else if(obj instanceof DatabaseDataBank)
            {
              if(modifiedDBDataBanks == null)
              {
                modifiedDBDataBanks =  new ArrayList<DatabaseDataBank>();
              }
              
              modifiedDBDataBanks.add((DatabaseDataBank)obj);
            }
          }
          
          //Get the actual zip for the asset
          OftTestAsset asset = getTestAsset(assetConfig.getAssetId());
          byte[] subBytes = asset.getSubZipBytes();
          // Reads from the asset's stored sub zip, not the execution's script package, so
          // modifications are always applied against the saved asset.
          ZipInputStream zInStr = new ZipInputStream(new ByteArrayInputStream(subBytes));
          
          byte[] modifiedBytes = 
            OftZipHandler.applyModificationsAndExtractSubZipBytes(zInStr, newPlayBackSettings, modifiedCsvDataBanks, modifiedDBDataBanks);
          zInStr.close();

          assetConfig.setModifiedZipBytes(modifiedBytes);
        }
        
        OFTTrialAssetExecutionConfigDao.insertExecInfo(assetConfig);
        OFTTrialAssetExecutionConfigDao.insertExecPlaybackSettings(assetConfig);
      }
      catch(Exception e)
      {
        _logger.severe("Error while creating the trial", e);
        throw new TestConsoleException("Error while creating the trial",300, null, e);
      }
    }
  }

  @Override
  protected void preProcessUpdateTrial(OftTrial trial)
  {
  }

  /**
   * Mirrors postProcessCreateTrial but updates existing execution rows, and fails with code 301.
   * The trial id is not reassigned here, so each config must already carry it.
   */
  @Override
  protected void postProcessUpdateTrial(OftTrial trial)
    throws TestConsoleException
  {
    //Post update we need to actually save the zip bytes
    //to avoid modification of original data
    List<OFTAssetExecution> assetConfigs = trial.getAssetsConfig();
    for (OFTAssetExecution assetConfig : assetConfigs)
    {
      String newPlayBackSettings = null;
      List<CSVDataBank> modifiedCsvDataBanks = null;
      List<DatabaseDataBank> modifiedDBDataBanks = null;
      
      Set<Object> modifiedObjects = assetConfig.getModifiedObjects();
      
      try
      {
        //Do we have any modified contents. If so apply them.
        if(modifiedObjects.size() > 0)
        {
          //Apply the  changes and get new zip bytes
          for (Object obj : modifiedObjects)
          {
            if(obj instanceof String)
            {
              //Its play back
              newPlayBackSettings = assetConfig.getScriptContents().getPlayBackSettings();
            }
            else if(obj instanceof CSVDataBank)
            {
              if(modifiedCsvDataBanks == null)
              {
                modifiedCsvDataBanks =  new ArrayList<CSVDataBank>();
              }
              
              modifiedCsvDataBanks.add((CSVDataBank)obj);
            }
            else if(obj instanceof DatabaseDataBank)
            {
              if(modifiedDBDataBanks == null)
              {
                modifiedDBDataBanks =  new ArrayList<DatabaseDataBank>();
              }
              
              modifiedDBDataBanks.add((DatabaseDataBank)obj);
            }
          }
          
          //Get the actual zip for the asset
          OftTestAsset asset = getTestAsset(assetConfig.getAssetId());
          byte[] subBytes = asset.getSubZipBytes();
          ZipInputStream zInStr = new ZipInputStream(new ByteArrayInputStream(subBytes));
          
          byte[] modifiedBytes = 
            OftZipHandler.applyModificationsAndExtractSubZipBytes(zInStr, newPlayBackSettings, modifiedCsvDataBanks, modifiedDBDataBanks);
          zInStr.close();

          assetConfig.setModifiedZipBytes(modifiedBytes);
        }
        
        OFTTrialAssetExecutionConfigDao.updateExecInfo(assetConfig);
        OFTTrialAssetExecutionConfigDao.updateExecPlaybackSettings(assetConfig);
      }
      catch(Exception e)
      {
        _logger.severe("Error while updating the trial", e);
        throw new TestConsoleException("Error while updating the trial",301, null, e);
      }
    }
  }

  @Override
  protected void preProcessDeleteTrial(long trialId)
  {
  }

  @Override
  protected void postProcessDeleteTrial(long trialId)
  {
  }

  /**
   * Reloads the trial's execution configs from the DAO, replacing any list already on the trial.
   * Where a config has a diff zip, it is overlaid on the asset's zip and the patched result is
   * parsed into the script contents. The diff is then compared against that package to rebuild the
   * modified-object set, the same set the create and update hooks read. Configs without a diff
   * just parse the asset's zip. Any failure raises code 303 with the trial id.
   */
  @Override
  protected void postProcessGetTrial(OftTrial trial)
    throws TestConsoleException
  {
    //Apply the diff in zip and set it on the config
    try
    {
      //Get the execution configs for the trial
      List<OFTAssetExecution> assetConfigs  = 
        OFTTrialAssetExecutionConfigDao.getExecInfosForTrial(trial.getTrialId());

      trial.assetsConfig = assetConfigs;
      for (OFTAssetExecution assetConfig : assetConfigs)
      {
        OftTestAsset asset = getTestAsset(assetConfig.getAssetId());
        
        byte[] modifiedBytes = assetConfig.getModifiedZipBytes();
        if(modifiedBytes != null)
        {
          ZipInputStream assetZipStr = new ZipInputStream(new ByteArrayInputStream(asset.getSubZipBytes()));
          ZipInputStream modifiedZipStr = new ZipInputStream(new ByteArrayInputStream(modifiedBytes));
          byte[] pathcedBytes = OftZipHandler.overlayModifiedZip(assetZipStr, modifiedZipStr);
          
          assetZipStr.close();
          modifiedZipStr.close();

          //Create the patched scriptPackage.
          ZipInputStream patchedZipStr = new ZipInputStream(new ByteArrayInputStream(pathcedBytes));
          OFTScriptsPackage oftScriptPack = OftZipHandler.parseZipStream(patchedZipStr);
          patchedZipStr.close();
    
          assetConfig.setScriptContents(oftScriptPack);
  
          // Determine the modified objects
          modifiedZipStr = new ZipInputStream(new ByteArrayInputStream(modifiedBytes));
          Set<Object> modifiedObjects =
              OftZipHandler.determineModifiedObjects(oftScriptPack, modifiedZipStr);
          modifiedZipStr.close();
          
          assetConfig.setModifiedObjects(modifiedObjects);
        }
        else
        {
          ZipInputStream assetZipStr = new ZipInputStream(new ByteArrayInputStream(asset.getSubZipBytes()));
          OFTScriptsPackage oftScriptPack = OftZipHandler.parseZipStream(assetZipStr);
          assetZipStr.close();
          assetConfig.setScriptContents(oftScriptPack);
        }
      }
    }
    catch(Exception e)
    {
      _logger.severe("Error while updating the trial by id " + trial.getTrialId(), e);
      throw new TestConsoleException("Error while getting the trial",303, new Object[]{trial.getTrialId()},e);
    }
  }
  
  /**
   * Returns the stored diff zip for one asset execution in a trial, whatever the DAO yields; DAO
   * failures become code 304 carrying both ids.
   */
  public byte[] getModifiedZipBytesForTrial(long trialId, long assetId) throws TestConsoleException
  {
    try
    {
      byte[] rtnObj = 
        OFTTrialAssetExecutionConfigDao.getModifiedZipBytes(trialId, assetId);
      return rtnObj;  
    }
    catch(Exception e)
    {
      _logger.severe("Error while getting the trial modified zip bytes for " + trialId + "," + assetId, e);
      throw new TestConsoleException("Error while getting the trial modified zip bytes",304, new Object[]{trialId, assetId},e);
    }    
  }

  /**
   * Fetches a step's content file from the agent on the given host and stores it on the step row.
   * A null or empty path skips the fetch, and both the content and path columns are set to NULL.
   * The fetched stream is closed after the update, even on failure.
   */
  public static void uploadContentBlobFromRemoteAgent(String hostName, EMCredentialReference srcHostCredRef, 
      Connection conn, long stepId, String contentPath) throws Exception
  {
    InputStream is = null;
    try
    {
        if(contentPath != null && !"".equals(contentPath))
        {
          is = getRemoteFile(hostName, srcHostCredRef, contentPath, _logger);
        }

        String path = null;
        if(is != null)
        {
          // Only the last path element is kept, so "/work/out/page.html" is stored as
          // "<LOCAL>page.html".
          File remoteFile = new File(contentPath);
          String fileName = remoteFile.getName();
          path = LOCAL_STORAGE_FLAG + fileName;
        }

        updateContentForStep(stepId, conn, path, is);
    }
    finally
    {
      if(is != null)
      {
        is.close();
      }
    }
  }

  /**
   * Writes the blob and path for one step, binding SQL NULL for a null stream or path. The commit
   * runs on the caller's connection, so any earlier uncommitted work on it is committed too. The
   * statement is closed here, but the connection and stream stay with the caller.
   */
  public static void updateContentForStep(long stepId, Connection conn, String path, InputStream is)
    throws Exception
  {
    PreparedStatement uploadStmt = null;
    try
    {
      uploadStmt = conn.prepareStatement(SQL_UPLOAD_CONTENT);
      if (is == null)
      {
         uploadStmt.setNull(1, java.sql.Types.BLOB);
      }
      else
      {
         uploadStmt.setBlob(1, is);
      }

      if (path == null)
      {
        uploadStmt.setNull(2, java.sql.Types.VARCHAR);
      }
      else
      {
        uploadStmt.setString(2, path);
      }

      uploadStmt.setLong(3, stepId);

      uploadStmt.executeUpdate();
      conn.commit();
    }
    finally
    {
      JDBCUtil.close(uploadStmt);
    }
  }

  /**
   * Same flow as the content upload, for the screenshot columns. Here only a null path skips the
   * fetch; an empty path is still sent to the agent.
   */
  public static void uploadScreenShotBlobFromRemoteAgent(String hostName, EMCredentialReference srcHostCredRef, 
     Connection conn, long stepId, String screenShotPath) throws Exception
  {
    InputStream is = null;
    try
    {
      if(screenShotPath != null)
      {
        is = getRemoteFile(hostName, srcHostCredRef, screenShotPath, _logger);
      }
      String path = null;
      if(is != null)
      {
        File remoteFile = new File(screenShotPath);
        String fileName = remoteFile.getName();
        path = LOCAL_STORAGE_FLAG + fileName;
      }
      updateScreenShotForStep(stepId, conn, path, is);
    }
    finally
    {
      if(is != null)
      {
        is.close();
      }
    }

  }

  /**
   * Screenshot counterpart of updateContentForStep, with the same NULL binding, the commit on the
   * caller's connection and the statement closed in finally.
   */
  public static void updateScreenShotForStep(long stepId, Connection conn, String path, InputStream is)
    throws Exception
  {
    PreparedStatement uploadStmt = null;
    try
    {
        uploadStmt = conn.prepareStatement(SQL_UPLOAD_SCREENSHOT);
        if (is == null)
        {
           uploadStmt.setNull(1, java.sql.Types.BLOB);
        }
        else
        {
           uploadStmt.setBlob(1, is);
        }
  
        if (path == null)
        {
          uploadStmt.setNull(2, java.sql.Types.VARCHAR);
        }
        else
        {
          uploadStmt.setString(2, path);
        }
        uploadStmt.setLong(3, stepId);
  
        uploadStmt.executeUpdate();
        conn.commit();
    }
    finally
    {
      JDBCUtil.close(uploadStmt);
    }
  }
  
  /**
   * Stores a whole execution's result zip keyed by execution GUID rather than step id. The blob
   * and path columns are either both set or both NULL, depending on whether a stream came back.
   * Both the statement and the fetched stream are closed in finally.
   */
  public static void uploadZipResultBlobFromRemoteAgent(String hostName, EMCredentialReference srcHostCredRef, 
     Connection conn, String execGuid, String zipResultPath) throws Exception
  {
    PreparedStatement uploadStmt = null;
    InputStream is = null;
    try
    {
      uploadStmt = conn.prepareStatement(SQL_UPLOAD_ZIP_RESULT);
      if(zipResultPath != null)
      {
        is = getRemoteFile(hostName, srcHostCredRef, zipResultPath, _logger);
      }
  
      if (is == null)
      {
        uploadStmt.setNull(1, java.sql.Types.BLOB);
        uploadStmt.setNull(2, java.sql.Types.VARCHAR);
      }
      else
      {
        File remoteFile = new File(zipResultPath);
        String fileName = remoteFile.getName();
        uploadStmt.setBlob(1, is);
        uploadStmt.setString(2, LOCAL_STORAGE_FLAG + fileName);
      }
      uploadStmt.setString(3, execGuid);
  
      uploadStmt.executeUpdate();
      conn.commit();
    }
    finally
    {
      JDBCUtil.close(uploadStmt);
      if(is != null)
      {
        is.close();
      }
    }
  }

  /**
   * Resolves the agent URL for the host target, authenticates with the auth scheme from the given
   * credential reference, and downloads the file into a TMFileOutput. Its stream is returned open,
   * so the caller must close it; the callers here treat a null stream as no file. The logger is a
   * parameter so static callers can pass the class logger.
   */
  public static InputStream getRemoteFile(String srcHostName, EMCredentialReference srcHostCredRef, String srcFilePath, Logger logger) throws Exception
   {
     TargetManager tgtMgr = TargetManager.getInstance();
     String srcAgentUrl = tgtMgr.getAgentEmdUrl(srcHostName, "host");

      TMClient srcClient = TMClientFactory.getTMClient(srcAgentUrl);
      if(logger.isFineEnabled())
      {
        logger.fine("TMClient created ...  destHostName=" + srcHostName + " destAgentUrl=" + srcAgentUrl);
      }

      TMAuthScheme srcAuthScheme = srcHostCredRef.getTMAuthScheme(null);
      TMFileOutput output = new TMFileOutput();
      srcClient.getFile(srcFilePath, srcAuthScheme, output);

      return output.getStream();
    }

}
