package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.util.Map;

import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;

/**
 * Class which represents the OFT Asset
 */
public class OftTestAsset extends TestAsset
{
  /**
   * Property key for the sub zip bytes.
   */
  final static String PROP_SUB_ZIP_BYTES = "PROP_SUB_ZIP_BYTES";
  
  /**
   * POJO type required for details of the OFT Asset.
   */
  private OFTScriptsPackage oftScriptDetails;

  /**
   * POJO type to store the scripts and their respective passwords.
   */
  private Map<String, String> scriptPasswords;
  
  /**
   * Byte array to store the sub zip.
   */
  private byte[] subZipBytes;
  
  void setOftScriptDetails (OFTScriptsPackage oftScriptDetails)
  {
    this.oftScriptDetails = oftScriptDetails;
  }

  public OFTScriptsPackage getOftScriptDetails ()
  {
    return oftScriptDetails;
  }

  void setScriptPasswords (Map<String, String> scriptPasswords)
  {
    this.scriptPasswords = scriptPasswords;
  }

  public Map<String, String> getScriptPasswords ()
  {
    return scriptPasswords;
  }

  /**
   * Fails with NullPointerException until setScriptPasswords has provided a map.
   */
  public void setScriptPassword (String scriptName, String password)
  {
    this.scriptPasswords.put (scriptName, password);
  }
  
  byte[] getSubZipBytes ()
  {
    return subZipBytes;
  }

  /**
   * Stores the array reference itself, not a copy.
   */
  void setSubZipBytes (byte[] subZipBytes)
  {
    this.subZipBytes = subZipBytes;
  }
 
}
