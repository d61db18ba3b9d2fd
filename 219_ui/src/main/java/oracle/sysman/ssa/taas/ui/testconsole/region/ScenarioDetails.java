/*
 * Loads one test asset into a UI backing object and exposes its details (name, application, type
 * labels, parameters, playback settings, script tree) through getters. LoadScnDetails picks a
 * loader by the asset's runtime class. Each loader resolves the application name and the driver
 * type, then reads data that only that asset kind has. Version, modules, data banks and sub-script
 * name are not kept in fields: they are read from the InterPageMessageBean params map, which
 * setSelectedNode fills for the chosen script node. setTestAsset must run before any loader,
 * downloadScript(FacesContext, OutputStream) or getPlayBackList, since each of them dereferences
 * testAsset.
 */
package oracle.sysman.ssa.taas.ui.testconsole.region;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.oats.client.controller.DynamicProfile;
import oracle.oats.client.controller.Scenario;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.AssetMgmtException;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Parameter;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScript;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptAssets;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.ScenarioReader;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.PlayBackSetting;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;

import org.apache.myfaces.trinidad.model.TreeModel;

public class ScenarioDetails
{

  private static final Logger LOGGER = Logger.getLogger(ScenarioDetails.class);
  /**
   * Returned and replaced as a whole through the raw-typed accessors; nothing in this class reads
   * individual entries.
   */
  private Map<String, String> parameterMap = new HashMap<String, String>();
  private String sName;
  /**
   * Raw list holding OltScriptDetails rows, one per scenario script profile; only
   * LoadOLTScnDetails fills it.
   */
  private List scnList;
  private String sVersion;
  private String sApp;
  private String sStop;
  private String sVuRamp;
  private boolean isRender;
  private RichTable scriptTable;
  private String sOption;
  private String sType;
  private String sSubType;
  private String refreshvalue;
  private boolean isVUSet;
  private boolean isEndConditionSet;
  private boolean isRampupSet;
  private boolean isnopara;
  private String sVuLabel;
  private String sRampupLabel;
  private String sEndConditionLabel;
  private oracle.jbo.domain.Number id;
  private TestAsset testAsset;
  private boolean isCustom;
  private List<Parameter> paralList;
  private TestDriverType testDriverType ;
  /**
   * Besides holding data, a null value marks that the OFT data bank tree has not been built yet;
   * LoadOFTDetails builds the tree only while this is null.
   */
  private HashMap<String, String> databankMap ;
  private TreeModel dataBankModel ;
  private List<Parameter> paraList;
  private RichTreeTable scriptTreeTable;
  /**
   * Playback rows keyed by asset id, so switching testAsset selects a different list without
   * reparsing.
   */
  private Map<Long, List<PlayBackSetting>> playBackMap = 
    new HashMap<Long, List<PlayBackSetting>>();
  private String scriptVersion;
  private List<String> modules ; 
  private List<String> datatabankBanlList ;
  private RichPopup infoPopup ;
  private DataBankNode selectedNode ;
  /**
   * These five keys name entries in the shared InterPageMessageBean params map:
   * handleInfoSelectAction and setSelectedNode write them, and the getters for version, modules,
   * data banks and sub-script name read them.
   */
  private static String TAAS_ASSET_REGION_MODULE_PROPS = "Module";
  private static String TAAS_ASSET_REGION_DBBANKS_PROPS = "Database";
  private static String TAAS_ASSET_REGION_NODE = "Node";
  private static String TAAS_ASSET_REGION_VERSION = "Version";
  private static String TAAS_ASSET_REGION_SUBSCRIPT_NAME = "ScriptName";
  private boolean isHWE;
  private String m_subScriptName;
  
  public ScenarioDetails()
  {
    // Created here so getScriptList returns an empty list rather than null before any OLT scenario
    // is loaded.
    scnList = new ArrayList();
  }

  public Map getParameterMap()
  {
    return parameterMap;
  }

  public void setParameterMap(Map parameterMap)
  {
    this.parameterMap = parameterMap;
  }

  public List<OltScriptDetails> getScriptList()
  {
    return scnList;
  }

  public void setScriptList(List<OltScriptDetails> parameterList)
  {
    this.scnList = parameterList;
  }

  public void setName(String name)
  {
    this.sName = name;
  }

  public String getName()
  {


    return sName;
  }

  public void setVersion(String ver)
  {
    this.sVersion = ver;
  }

  public String getVersion()
  {

    // The value comes from the params map, written when a script node is selected, not from
    // sVersion; it is null until a selection happens.
    InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
    return (String)ipmBean_current.getParams().get(TAAS_ASSET_REGION_VERSION);  
 
  }

  public void setScriptTable(RichTable scriptTable)
  {
    this.scriptTable = scriptTable;
  }

  public RichTable getScriptTable()
  {
    return scriptTable;
  }

  public void LoadScnDetails()
  {
    // Dispatch by runtime class; a null asset or any other subclass loads nothing and leaves all
    // fields as they were.
    if (testAsset instanceof CustomAsset)
      LoadCustomDetails();
    else if (testAsset instanceof OltTestAsset)
       LoadOLTScnDetails();
    else if(testAsset instanceof OftTestAsset)
       LoadOFTDetails();
  }

  public void LoadOFTDetails()
  {
    try
    { 
      // Binds the current execution context's connection and locale to TaasContext before the
      // manager lookups below.
      TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getLocale());
      OftTestConsoleManager oftTcMgr = new OftTestConsoleManager();
      // Replaces testAsset with the full asset fetched by id, so the asset passed to setTestAsset
      // only needs a valid id.
      this.testAsset = oftTcMgr.getTestAsset(testAsset.getAssetId());
      setName(TAASSwlibManager.getInstance().getFileNameForComponent(testAsset.getAssetUrn()));
      // The return value is dropped; the call matters because getAppName stores a matching name
      // through setApp.
      this.getAppName(testAsset.getApplicationId());
      
      // The driver type is fetched only once per instance, so loading a second asset on the same
      // object keeps the first asset's driver type.
      if (testDriverType == null)
      {
        testDriverType  = TestDriverManager.getInstance().getTestDriverType(testAsset.getTestDriverTypeId());
      }
      
      setType(TestDriverTypeUiUtil.getCustomTypeUIString(testAsset.getTestDriverTypeId()));
      // The tree is built on the first OFT load only; later loads on this instance reuse the
      // earlier tree even if the asset changed.
      if(databankMap == null)
      {
        databankMap = new HashMap<String, String>();
        dataBankModel = getDataBankTreeModel((OftTestAsset)testAsset);
      }  
      setPlayBackListForAssets((OftTestAsset)testAsset);

   }
    catch (Exception e)
    {
      // Any failure, including a ClassCastException from the casts, is shown to the user and
      // logged, and fields set before it keep their new values.
      TcUiMsgUtil.displayErrowMessage(e.getMessage());
      LOGGER.severe("LoadOFTDetails", e);
          
    }

  }
  
  public void LoadCustomDetails()
  {
    try
    {
      
      // Type labels come from the asset as passed in, before it is replaced by the refetched copy
      // below.
      this.getAppName(testAsset.getApplicationId());
      if (testDriverType == null)
      {
        testDriverType  = TestDriverManager.getInstance().getTestDriverType(testAsset.getTestDriverTypeId());
      }
      
     
      setType(TestDriverTypeUiUtil.getCustomTypeUIString(testAsset.getTestDriverTypeId()));
      setSubType(TestDriverTypeUiUtil.getCustomSubTypeUIString(testDriverType));
         
      this.testAsset = 
            TestConsoleManager.getInstanceByTestAssetId(testAsset.getAssetId()).getTestAsset(testAsset.getAssetId());
      // When the asset has no custom parameters, the parameter list is left as is and may still
      // hold an earlier asset's parameters.
      if (((CustomAsset)testAsset).getCustomParameters() != null)
      {
        setParaList(new ArrayList(((CustomAsset)testAsset).getCustomParameters().getCustomParameters()));
      }
      setName(TAASSwlibManager.getfileNamefromUrn(testAsset.getAssetUrn()));

    }
    catch (Exception e)
    {
      // Errors are shown to the user but not logged here.
      TcUiMsgUtil.displayErrowMessage(e.getMessage());
    }

  }

  public void LoadOLTScnDetails()
  {
    InputStream zipScn = null;
    try
    {
      // With no asset nothing is read; with a null URN the scenario fields also keep their old
      // values.
      if (testAsset == null) return;
      String sUrn = testAsset.getAssetUrn();
      if (sUrn != null)
      {
        zipScn = TAASSwlibManager.getInstance().getCurrentAttachmentInputStream(sUrn);
        ScenarioReader objReader = new ScenarioReader(zipScn);
        Scenario scn = objReader.getScenario();
        // Display name is the scenario name and extension joined by a dot, e.g. name "load1" with
        // extension "xml" gives "load1.xml".
        setName(scn.getName() + "." + scn.getExtension());
        this.getAppName(testAsset.getApplicationId());
        setStop(objReader.buildScenarioEndConditionStr());
        setSvuRamp(objReader.buildVURampupStr());
        if (testDriverType == null)
        {
          testDriverType  = TestDriverManager.getInstance().getTestDriverType(testAsset.getTestDriverTypeId());
        }
    
        setType(TestDriverTypeUiUtil.getTestDriverTypeUIString(testDriverType));
        // Each editable flag is true only when the stored number is exactly 1; a missing property
        // yields null and a NullPointerException, reported through the READ_SCN_ERROR message.
        oracle.jbo.domain.Number objVu = 
          (oracle.jbo.domain.Number)testAsset.getProperty("OLT_EDITABLE_VU");
        setVU(objVu.intValue() == 1);
        oracle.jbo.domain.Number objEndCond = 
          (oracle.jbo.domain.Number)testAsset.getProperty("OLT_EDITABLE_END_CONDITION");
        setEndCondition(objEndCond.intValue() == 1);
        oracle.jbo.domain.Number objRampup = 
          (oracle.jbo.domain.Number)testAsset.getProperty("OLT_EDITABLE_RAMPUP");
        setRampup(objRampup.intValue() == 1);
        
        setIsHWE(objReader.isHWE());
        
        // Only the first set flag in the order VU, ramp-up, end condition gets the expose label.
        // For example, ramp-up=1 and end condition=1 label ramp-up alone. If no flag is set, all
        // three labels keep their previous values.
        if (isVU())
        {
          setVuLabel(TcUiMsgUtil.getString("TAAS_SCN_PARA_EXPOSE"));
          setRampupLabel("");
          setEndConditionLabel("");
        }
        else if (isRampup())
        {
          setVuLabel("");
          setRampupLabel(TcUiMsgUtil.getString("TAAS_SCN_PARA_EXPOSE"));
          setEndConditionLabel("");
        }
        else if (isEndCondition())
        {
          setVuLabel("");
          setRampupLabel("");
          setEndConditionLabel(TcUiMsgUtil.getString("TAAS_SCN_PARA_EXPOSE"));
        }
        
        // scnList is cleared before the rows are added, so loading the same scenario again lists
        // each profile once.
        List dynList = objReader.getScriptProfiles();
        scnList.clear();
        OltScriptDetails obj = null;
        for (int index = 0; index < dynList.size(); index++)
        {
          obj = new OltScriptDetails();
          DynamicProfile dyanObj = (DynamicProfile)dynList.get(index);
          obj.setName(dyanObj.getName());
          obj.setVucount(dyanObj.getProperty("VUCount"));
          obj.setItDelay(dyanObj.getProperty("IterationDelay"));
          obj.setPacing(dyanObj.getProperty("Pacing"));

          scnList.add(obj);
          dyanObj = null;
        }
        // Repaints the bound table through partial page rendering so the new rows show without a
        // full page reload.
        if(scriptTable !=null)
        AdfUtil.addPartialTarget(scriptTable);
       }
      if (zipScn != null)
      {
        zipScn.close();

      }

    }
    catch (AssetMgmtException ame)
    {
     TcUiMsgUtil.displayErrowMessage(ame.getMessage());
    }
    catch (Exception ge)
    {
      TcUiMsgUtil.displayErrowMessage(TcUiMsgUtil.getString("READ_SCN_ERROR"));
    } 
    finally 
    {
      // Closes the stream on the error paths as well; a close failure is reported with the same
      // read-error message.
      if (zipScn != null)
      {
        try 
        {
         zipScn.close();
        } 
        catch (Exception ignore) 
        {
            TcUiMsgUtil.displayErrowMessage(TcUiMsgUtil.getString("READ_SCN_ERROR"));
        }
      }
    }
  }

  public void downloadScript(FacesContext facesContext, OutputStream outputStream)
   {
       // Uses the current asset's URN; a null testAsset throws here, because this line is outside
       // the helper's try block.
       downloadScript(testAsset.getAssetUrn(), facesContext,  outputStream);
  }


  /**
   * Copies the attachment to the response in 4096-byte chunks until read returns -1. A null URN
   * writes nothing, and any failure is logged, so the client may get a partial file.
   */
  private void downloadScript(String urn, FacesContext facesContext, OutputStream outputStream)
   {
     if (urn == null) return;
     InputStream is = null;
     try 
     {
        is = TAASSwlibManager.getInstance().getCurrentAttachmentInputStream(urn);
        byte[] buffer = new byte[4096];
        int count = 0;
        // read returns the number of bytes copied (up to 4096), or -1 at end of stream, so the
        // loop stops only on -1.
        while ((count = is.read(buffer)) >= 0)
        {
            outputStream.write(buffer, 0, count);
        }
        outputStream.flush();
     } 
     catch (Exception e)
     {
       LOGGER.severe("downloadScript", e);
     } 
     finally 
     {
        if (is != null)
        {
          try 
          {
           is.close();
          } 
          catch (Exception ignore) 
          {          }
        }
      }
  }

  /**
   * Scans every application for a matching id and calls setApp for each match, so with duplicate
   * ids the last one wins. A failed lookup or no match returns null and leaves sApp unchanged.
   */
  private String getAppName(long val)
  {
    List<EnvironmentApplication> dbListApp = null;
    String sName = null;

    try
    {
      dbListApp = EnvironmentManager.getInstance().getApplicationList();

    }
    catch (Exception e)
    {
      sName = null;
    }
    if (dbListApp == null) return null;
    for (EnvironmentApplication app : dbListApp)
    {
      if (app.getID() == val)
      {
        sName = app.getName();
        setApp(sName);
        
      }
    }
    return sName;
  }

  public void setApp(String App)
  {
    this.sApp = App;
  }

  public String getApp()
  {
    return sApp;
  }

  public void setStop(String sStop)
  {
    this.sStop = sStop;
  }

  public String getStop()
  {

    return sStop;
  }

  public void setSvuRamp(String sVuRamp)
  {
    this.sVuRamp = sVuRamp;
  }

  public String getSvuRamp()
  {
    return sVuRamp;
  }

  public void setOption(String Option)
  {
    this.sOption = Option;
  }

  public String getOption()
  {
    return sOption;
  }

  /**
   * Option codes: "1" test, "0" asset, "2" trial; a null sOption makes all three checks throw.
   */
  public boolean isTest()
  {
    return (sOption.equals("1"));
  }

  public boolean isAsset()
  {
    return (sOption.equals("0"));
  }
 
  public boolean isTrial()
  {
    return (sOption.equals("2"));
  }

  public String getRefreshValue()
  {
    return refreshvalue;
  }

  public void setRefreshValue(String Value)
  {
    this.refreshvalue = Value;
  }

  public void setType(String sType)
  {
    this.sType = sType;
  }

  public String getType()
  {
    return sType;
  }

  public void setSubType(String sType)
  {
    this.sSubType = sType;
  }

  public String getSubType()
  {
    return sSubType;
  }

  public void setVU(boolean isVUSet)
  {
    this.isVUSet = isVUSet;
  }

  public boolean isVU()
  {
    return isVUSet;
  }

  public void setEndCondition(boolean isEndConditionSet)
  {
    this.isEndConditionSet = isEndConditionSet;
  }

  public boolean isEndCondition()
  {
    return isEndConditionSet;
  }

  public void setRampup(boolean isRampupSet)
  {
    this.isRampupSet = isRampupSet;
  }

  public boolean isRampup()
  {
    return isRampupSet;
  }

  public void setnopara(boolean isnopara)
  {
    this.isnopara = isnopara;
  }

  /**
   * Derived from the three editable flags, not from the isnopara field: true only when VU, ramp-up
   * and end condition are all not editable.
   */
  public boolean isnopara()
  { 
    return !(isVUSet || isRampupSet || isEndConditionSet);
  }

  public void setVuLabel(String sVuLabel)
  {
    this.sVuLabel = sVuLabel;
  }

  public String getVuLabel()
  {
    return sVuLabel;
  }

  public void setRampupLabel(String sRampupLabel)
  {
    this.sRampupLabel = sRampupLabel;
  }

  public String getRampupLabel()
  {
    return sRampupLabel;
  }

  public void setEndConditionLabel(String sEndConditionLabel)
  {
    this.sEndConditionLabel = sEndConditionLabel;
  }

  public String getEndConditionLabel()
  {
    return sEndConditionLabel;
  }

  public void setTestAsset(TestAsset testAsset1)
  {
    this.testAsset = testAsset1;
  }

  public TestAsset getTestAsset()
  {
    return testAsset;
  }

  public void setId(oracle.jbo.domain.Number id)
  {
    this.id = id;
  }

  public oracle.jbo.domain.Number getId()
  {
    return id;
  }

  public void setIsCustom(boolean isCustom)
  {
    this.isCustom = isCustom;
  }

  /**
   * The checks run in sequence without else, so the last matching class decides; an asset of none
   * of these classes gives null.
   */
  public String getCustomType()
  {
   String result = null;
    if (testAsset instanceof CustomAsset)
    {
      result =  "Custom";
    }
    if (testAsset instanceof OltTestAsset)
    {
      result = "OLT";
    }
    if (testAsset instanceof OftTestAsset)
    {
      result = "OFT";
    }
    return result; 
  }

 
  public void setParaList(List<Parameter> paralList)
  {
    this.paralList = paralList;
  }

  public List<Parameter> getParaList()
  {
    return paralList;
  }

  public void setTestDriverType(TestDriverType testDriverType)
  {
    this.testDriverType = testDriverType;
  }

  public TestDriverType getTestDriverType()
  {
    return testDriverType;
  }
  
  /**
   * Builds a single root node for the OFT root script and one child node for each other contained
   * script, named by its map key. Children follow the map's key order and are attached only if
   * there is at least one. Example: root "A" with contained scripts {A, B, C} gives A with
   * children B and C.
   */
  private TreeModel getDataBankTreeModel(OftTestAsset asset) throws IntrospectionException
  {
    DataBankTreeModel model = new DataBankTreeModel();
    ArrayList<DataBankNode> rootDataBankNode = new ArrayList<DataBankNode>();
    String sParentScript = asset.getOftScriptDetails().getRootScript().getName();
    DataBankNode parentNode = new DataBankNode(sParentScript, TcUiMsgUtil.getString("TAAS_OFT_MAIN_SCRIPT"));
    rootDataBankNode.add(parentNode);
    Map<String, OFTScript> scripts = asset.getOftScriptDetails().getContainedScripts();
    ArrayList<DataBankNode> childScriptNode = new ArrayList<DataBankNode>();
    for(String key : scripts.keySet())
    {
      if(!key.equals(sParentScript))
      {
        OFTScript script = scripts.get(key);
        DataBankNode node = new DataBankNode(key ,TcUiMsgUtil.getString("TAAS_OFT_CHILD_SCRIPT"));
        childScriptNode.add(node);  
      }
      
    }
    if(childScriptNode.size() > 0)
    {
    parentNode.setChildNode(childScriptNode);
    }
    model.setListInstance(rootDataBankNode);
    return model.getModel();
  }
  
  public TreeModel getDataBankModel() throws Exception
  {
    return dataBankModel;
  }
  
  public Object[] getDataBankKeys() throws TestConsoleException
  {
    // Null until LoadOFTDetails creates the map; after that the keys are returned as an untyped
    // array.
    if(databankMap != null)
    {
      return databankMap.keySet().toArray();
    }
      return null;
  }

  public void setDatabankList(HashMap<String, String> databankMap)
  {
    this.databankMap = databankMap;
  }

  public HashMap<String, String> getDatabankList()
  {
    return databankMap;
  }

  private void setPlayBackListForAssets(OftTestAsset asset) throws IOException
   {

    ArrayList<PlayBackSetting> playList = null;
    // Playback settings arrive as one text block in java.util.Properties format; null text leaves
    // any earlier list for this asset in place.
    String existingSettings = asset.getOftScriptDetails().getPlayBackSettings();
    Properties props = new Properties();
    if(existingSettings == null)
    {
      return;
    }
    props.load(new StringReader(existingSettings));
    Enumeration e = props.propertyNames();
    // Keys are copied into a TreeSet so rows come out in sorted key order, e.g. "b=2" and "a=1"
    // become rows (a,1) then (b,2).
    SortedSet<String> set = new TreeSet<String>();
    playList = new ArrayList<PlayBackSetting>();
    while (e.hasMoreElements())
    {
      String key = (String)e.nextElement();
      set.add(key);
    }
    for (String key : set)
    {
      String value = props.getProperty(key);
      PlayBackSetting setting = new PlayBackSetting(key, value);
      playList.add(setting);
     
    }
    // Stores the list under the asset id, replacing any list saved there before.
    playBackMap.put(asset.getAssetId(), playList);

  }
  public List<PlayBackSetting> getPlayBackList()
  {
    // playBackMap is set at construction, so this normally returns the stored list, or null for an
    // asset with no parsed settings; a null testAsset throws.
    if (playBackMap != null)
    {
      return playBackMap.get(testAsset.getAssetId()); 
    }
    return null;
  }
    
  public void setScriptComponentTreeTable(RichTreeTable scriptTreeTable)
  {
    this.scriptTreeTable = scriptTreeTable;
  }

  public RichTreeTable getScriptComponentTreeTable()
  {
    return scriptTreeTable;
  }



  public void handleInfoSelectAction(ActionEvent node)
  {
    // Opens the bound info popup with default hints; the event is not inspected, and infoPopup
    // must already be bound.
    RichPopup.PopupHints ph = new RichPopup.PopupHints();
    getInfoPopup().show(ph);
  }
    
  private void handleInfoSelectAction(DataBankNode node)
  {
      InterPageMessageBean ipmBean_current =
      InterPageMessageBean.getCurrentInstance();
      DataBankNode selectedNode = node;
      // Assumes the current asset is an OftTestAsset; any other kind throws ClassCastException
      // here.
      Map<String, OFTScript> scripts = 
        ((OftTestAsset)testAsset).getOftScriptDetails().getContainedScripts();      
      List<String> modules = new ArrayList<String>();
      for (String key : scripts.keySet())
      {
        OFTScript script = scripts.get(key);
        // Matches on the script's own name, not its map key. If several scripts match, the last
        // one written to the params map wins.
        if (script.getName().equals(selectedNode.getName()))
        {
          ipmBean_current.getParams().put(TAAS_ASSET_REGION_SUBSCRIPT_NAME, key);
          ipmBean_current.getParams().put(TAAS_ASSET_REGION_VERSION, script.getVersionDetails());
          ipmBean_current.getParams().put(TAAS_ASSET_REGION_MODULE_PROPS, Arrays.asList(script.getModules()));
          // With no referred CSV data banks the Database entry is not overwritten, so an earlier
          // selection's data bank list stays visible.
          if ((script.getAssets() != null) && 
              (script.getAssets().getReferredCsvDataBanks() != null))
          {
            ArrayList<String> temp = new ArrayList<String>();
            for (int index =0; index < script.getAssets().getReferredCsvDataBanks().size(); index++)
            {
                // Only the alias of each referred CSV data bank is kept for display.
                String name = script.getAssets().getReferredCsvDataBanks().get(index).getAlias();
                temp.add(name); 
            }
            ipmBean_current.getParams().put(TAAS_ASSET_REGION_DBBANKS_PROPS, temp);
           }              
           
        }
      }
  }
    public String getScriptVersion()
    {
      return scriptVersion;
    }
  
    public List<String> getModules()
    {
      InterPageMessageBean ipmBean_current = 
        InterPageMessageBean.getCurrentInstance();
      // Reads the module list that handleInfoSelectAction stored for the selected script; null
      // until a node is selected.
      List<String> lstModule = 
        (List<String>)ipmBean_current.getParams().get(TAAS_ASSET_REGION_MODULE_PROPS); 
      if (lstModule != null)
        return lstModule;
      return null;
    }

  public void setDataBankList(List<String> datatabaBanlList)
  {
    this.datatabankBanlList = datatabaBanlList;
  }

  public List<String> getDataBankList()
  {
     InterPageMessageBean ipmBean_current =
        InterPageMessageBean.getCurrentInstance();
      // Reads the data bank alias list stored for the selected script, not the datatabankBanlList
      // field set by setDataBankList.
      List<String> lstModule = 
      (List<String>)ipmBean_current.getParams().get(TAAS_ASSET_REGION_DBBANKS_PROPS); 
      if(lstModule != null)
      return lstModule;
      return null;
  }

  public void setInfoPopup(RichPopup infoPopup)
  {
    this.infoPopup = infoPopup;
  }

  public RichPopup getInfoPopup()
  {
    return infoPopup;
  }

  public void setSelectedNode(DataBankNode selectedNode)
  {
  	this.selectedNode = selectedNode;
  	InterPageMessageBean ipmBean_current =
      InterPageMessageBean.getCurrentInstance();
    // The node is published to the params map before its details are looked up, so the Node entry
    // is set even if the lookup throws.
    ipmBean_current.getParams().put(TAAS_ASSET_REGION_NODE, selectedNode);
    handleInfoSelectAction(selectedNode);
  }

  public DataBankNode getSelectedNode()
  { 
    return selectedNode;
  }
  
  public String getSubScriptName() {
    InterPageMessageBean ipmBean_current =
      InterPageMessageBean.getCurrentInstance();
    // Returns the map key of the matched contained script, which can differ from the script's own
    // name.
    return (String)ipmBean_current.getParams().get(TAAS_ASSET_REGION_SUBSCRIPT_NAME);
  }
  
  public void setIsHWE(boolean newValue)
  {
    isHWE = newValue;
  }

  public boolean isIsHWE()
  {
    // Set only by LoadOLTScnDetails from the scenario reader; stays false for OFT and custom
    // assets.
    return isHWE;
  }
}
