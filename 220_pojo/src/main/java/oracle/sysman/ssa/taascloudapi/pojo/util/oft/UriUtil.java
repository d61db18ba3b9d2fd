package oracle.sysman.ssa.taascloudapi.pojo.util.oft;

import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * Class for managing paths to OFT entities
 */
public class UriUtil
{
  /**
   * @return The path to a Test Asset
   */
  public static String getTestAssetUri( final String rootPath, final String testAssetGuid )
  {
    // The GUID is passed as is, with no null or empty check here. Any such handling is left to
    // StringUtil.buildEntityUriV1.
    return StringUtil.buildEntityUriV1( rootPath, "test_assets", testAssetGuid );
  }


  /**
   * @return The path to a Test Asset's OFT Script Details
   */
  public static String getAssetScriptDetailsUri( final String rootPath,
                                                 final String testAssetGuid )
  {
    // This repeats the call in getTestAssetUri, so both paths begin with the same base; a change
    // to the base segment has to be made in both places.
    final String testAssetUri = StringUtil.buildEntityUriV1( rootPath, "test_assets", testAssetGuid );
    return testAssetUri + "/" + "oft_script_details";
  }


  /**
   * @return The path to a Test Asset's playback settings
   */
  public static String getAssetPlaybackSettingsUri( final String rootPath,
                                                    final String testAssetGuid )
  {
    // The playback settings hang under the script details path, not straight under the test asset.
    // Editing getAssetScriptDetailsUri changes this path and both databank paths too.
    final String scriptDetailsUri = getAssetScriptDetailsUri( rootPath, testAssetGuid );
    return scriptDetailsUri + "/" + "playback_settings";
  }


  /**
   * @return The path to a Test Asset's CSV databanks
   */
  public static String getAssetCsvDatabanksUri( final String rootPath,
                                                final String testAssetGuid )
  {
    final String scriptDetailsUri = getAssetScriptDetailsUri( rootPath, testAssetGuid );
    return scriptDetailsUri + "/" + "csv_data_banks";
  }


  /**
   * @return The path to a Test Asset's DB databanks
   */
  public static String getAssetDbDatabanksUri( final String rootPath,
                                               final String testAssetGuid )
  {
    final String scriptDetailsUri = getAssetScriptDetailsUri( rootPath, testAssetGuid );
    return scriptDetailsUri + "/" + "db_data_banks";
  }


  /**
   * @return The path to a Trial
   */
  public static String getTrialUri( final String rootPath, final String trialGuid )
  {
    return StringUtil.buildEntityUriV1( rootPath, "trials", trialGuid );
  }


  /**
   * @return The path to a trial's OFT Executions
   */
  public static String getTrialExecutionsUri( final String rootPath,
                                              final String trialGuid )
  {
    // The trial GUID goes through getTrialUri, so every trial path below shares one base built by
    // buildEntityUriV1.
    final String trialPath = getTrialUri( rootPath, trialGuid );
    return trialPath + "/" + "executions";
  }


  /**
   * @return The path to a trial's OFT Execution
   */
  public static String getTrialExecutionUri( final String rootPath,
                                             final String trialGuid,
                                             final String execGuid )
  {
    // Only the exec GUID is appended, with no extra segment, so a single execution sits directly
    // under the executions collection, next to the plain "/executions" path.
    final String execsUri = getTrialExecutionsUri( rootPath, trialGuid );
    return execsUri + "/" + execGuid;
  }


  /**
   * @return The path to a trial's Execution Playback Settings
   */
  public static String getTrialExecPlaybackSettingsUri( final String rootPath,
                                                        final String trialGuid,
                                                        final String execGuid )
  {
    // Execution child paths reuse the same segment names as asset child paths
    // ("playback_settings", "db_data_banks", "csv_data_banks"). Only the parent path tells the two
    // kinds apart.
    final String execUri = getTrialExecutionUri( rootPath, trialGuid, execGuid );
    return execUri + "/" + "playback_settings";
  }


  /**
   * @return The path to a trial's Execution DB Databanks
   */
  public static String getTrialExecDbDatabanksUri( final String rootPath,
                                                   final String trialGuid,
                                                   final String execGuid )
  {
    final String execUri = getTrialExecutionUri( rootPath, trialGuid, execGuid );
    return execUri + "/" + "db_data_banks";
  }


  /**
   * @return The path to a trial's Execution CSV Databanks
   */
  public static String getTrialExecCsvDatabanksUri( final String rootPath,
                                                    final String trialGuid,
                                                    final String execGuid )
  {
    final String execUri = getTrialExecutionUri( rootPath, trialGuid, execGuid );
    return execUri + "/" + "csv_data_banks";
  }


}
