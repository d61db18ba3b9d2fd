/*
 * Converts OFT test-console model objects (script packages, asset executions, trials, result file
 * systems) into the API's entity and collection objects, and builds each object's links from a
 * root path and GUIDs. The package-based methods describe one test asset's scripts, playback
 * settings and CSV and database databanks. The trial-based methods build execution lists with
 * result counts, per-execution details with configuration and result links, sub-collections for
 * each execution's settings and databanks, and step listings. The only shared state is the static
 * logger; lookups go through manager singletons and a result DAO. A link to a sub-resource is
 * usually set only when a matching has-check finds data, so each check must use the same rule as
 * the create method that serves that link.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.report.oft.dao.OFTResultDAO;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTResultManager;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptResultSummary;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptStepResultDetails;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystemException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.CSVDataBank;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.DatabaseDataBank;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScript;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptAssets;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptsPackage;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.CsvDatabankCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.DbDatabankCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.OftAssetExecutionCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.TrialAssetExecStepCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.trial.TrialCsvDatabankCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.trial.TrialDbDatabankCollection;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.trial.TrialPlaybackSettingCollection;
import oracle.sysman.ssa.taascloudapi.pojo.entity.AssetInTestEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TrialEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.AssetConfigurationEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.AssetResultEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.CsvDatabankEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.DbDatabankEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.ExecutionStepEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.PlaybackSettingEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.TrialAssetExecEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.oft.UriUtil;

/**
 * Every method is static and works only on its arguments, the logger and manager lookups, so
 * callers never create or share an instance.
 */
public class OftEntityFactory {
    /**
     * Used only by createOftAssetInTest and createOftRfsEntity, which log the failed lookup at
     * severe level and then return null instead of rethrowing.
     */
    private static final Logger logger = Logger.getLogger(OftEntityFactory.class);

    /**
     * With a null pkg the result still carries the asset context id and, if rootPath is given, its
     * own and the asset's URI, but has an empty script list and null URL list. A null rootPath
     * leaves every URI unset. Sub-resource links are added only when the matching has-check finds
     * data.
     */
    public static OftAssetScriptEntity createAssetScriptEntity(OFTScriptsPackage pkg, String testAssetGuid, String rootPath) {
        OftAssetScriptEntity oase = new OftAssetScriptEntity();

        List<OftScriptEntity> scriptEntities = new ArrayList<OftScriptEntity>();
        // The root script's name is read only when contained scripts exist; createScriptEntity
        // compares each name to it to choose the main or child label.
        if (pkg != null && pkg.getContainedScripts() != null) {
            String parentScriptName = pkg.getRootScript().getName();
            Collection<OFTScript> scripts = pkg.getContainedScripts().values();
            for (OFTScript script : scripts) {
                OftScriptEntity scriptEntity = createScriptEntity(script, parentScriptName);
                // createScriptEntity returns null for a script with no name, so such scripts are
                // left out of the list rather than added as null entries.
                if (scriptEntity == null) {
                    continue;
                }
                scriptEntities.add(scriptEntity);
            }
        }
        oase.setScripts(scriptEntities);

        // A null package yields null rather than an empty list, unlike the script list above,
        // which is always a list.
        List<String> urlsInsideScripts = pkg != null ? pkg.getUrls() : null;
        oase.setUrlsInsideScripts(urlsInsideScripts);

        oase.setTestAssetContextId(testAssetGuid);
        if (rootPath != null) {

            String testAssetUri = StringUtil.buildEntityUriV1(rootPath, "test_assets", testAssetGuid);
            oase.setTestAssetUri(testAssetUri);

            String scriptDetailsUri = UriUtil.getAssetScriptDetailsUri(rootPath, testAssetGuid);
            oase.setUri(scriptDetailsUri);

            // Each link below appears only when its check finds data, so a client sees a
            // playback-settings, CSV or DB databank link only if that resource has content to
            // return.
            if (hasPlaybackSettings(pkg)) {
                String playbackSettingsUri = UriUtil.getAssetPlaybackSettingsUri(rootPath, testAssetGuid);
                oase.setPlaybackSettingsUri(playbackSettingsUri);
            }

            if (hasCsvDatabank(pkg)) {
                String csvDatabanksUri = UriUtil.getAssetCsvDatabanksUri(rootPath, testAssetGuid);
                oase.setCsvDatabanksUri(csvDatabanksUri);
            }

            if (hasDbDatabank(pkg)) {
                String dbDatabanksUri = UriUtil.getAssetDbDatabanksUri(rootPath, testAssetGuid);
                oase.setDbDatabanksUri(dbDatabanksUri);
            }
        }

        return oase;
    }

    /**
     * Only a non-null, non-empty string counts; a string of just whitespace still counts as
     * present.
     */
    private static boolean hasPlaybackSettings(OFTScriptsPackage pkg) {
        if (pkg == null) {
            return false;
        }
        String settings = pkg.getPlayBackSettings();
        return settings != null && !"".equals(settings);
    }

    /**
     * True only for a non-null map with at least one entry; the values themselves are not
     * examined.
     */
    private static boolean hasCsvDatabank(OFTScriptsPackage pkg) {
        if (pkg == null) {
            return false;
        }
        Map<String, CSVDataBank> cdbMap = pkg.getCsvDataBanks();
        return cdbMap != null && !cdbMap.isEmpty();
    }

    /**
     * Scans the contained scripts and stops at the first one whose assets list at least one DB
     * databank. Scripts with null assets are skipped, and a null or empty script map gives false.
     */
    private static boolean hasDbDatabank(OFTScriptsPackage pkg) {
        if (pkg == null) {
            return false;
        }
        Map<String, OFTScript> scriptsMap = pkg.getContainedScripts();
        if (scriptsMap == null || scriptsMap.isEmpty()) {
            return false;
        }

        Collection<OFTScript> scripts = pkg.getContainedScripts().values();
        for (OFTScript script : scripts) {
            OFTScriptAssets assets = script.getAssets();
            if (assets == null) {
                continue;
            }
            List<DatabaseDataBank> dbDatabanks = assets.getDbDataBanks();
            if (dbDatabanks != null && !dbDatabanks.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The raw playback settings string is copied unparsed. Values and URIs are set only when the
     * package has a non-null script map; otherwise only the context id is set.
     */
    public static PlaybackSettingsEntity createPlaybackSettingsEntity(OFTScriptsPackage pkg, String testAssetGuid,
            String rootPath) {
        PlaybackSettingsEntity pse = new PlaybackSettingsEntity();
        pse.setTestAssetContextId(testAssetGuid);
        if (pkg != null && pkg.getContainedScripts() != null) {
            pse.setValues(pkg.getPlayBackSettings());

            if (rootPath != null) {
                String assetUri = UriUtil.getTestAssetUri(rootPath, testAssetGuid);
                pse.setTestAssetUri(assetUri);

                String scriptDetailsUri = UriUtil.getAssetScriptDetailsUri(rootPath, testAssetGuid);
                pse.setScriptDetailsUri(scriptDetailsUri);

                String playbackSettingsUri = UriUtil.getAssetPlaybackSettingsUri(rootPath, testAssetGuid);
                pse.setUri(playbackSettingsUri);
            }
        }
        return pse;
    }

    /**
     * Builds one entry per CSV databank, in the map's iteration order. If the CSV map is null the
     * databank list stays unset rather than empty. URIs are set only when the package and its
     * script map are present.
     */
    public static CsvDatabankCollection createCsvDatabankCollection(OFTScriptsPackage pkg, String testAssetGuid, String rootPath) {
        CsvDatabankCollection cdc = new CsvDatabankCollection();
        cdc.setTestAssetContextId(testAssetGuid);
        if (pkg != null && pkg.getContainedScripts() != null) {
            Map<String, CSVDataBank> cdbMap = pkg.getCsvDataBanks();
            Collection<CSVDataBank> dbs = null;
            // The values view is taken only for a non-null map; dbs stays null otherwise and the
            // list setter below is skipped.
            if (cdbMap != null) {
                dbs = pkg.getCsvDataBanks().values();
            }
            if (dbs != null) {
                List<OftAssetCsvDatabankEntity> dbes = new ArrayList<OftAssetCsvDatabankEntity>();
                for (CSVDataBank db : dbs) {
                    OftAssetCsvDatabankEntity dbe = buildAssetCsvDatabank(db);
                    dbes.add(dbe);
                }
                cdc.setCsvDatabanks(dbes);
            }
            if (rootPath != null) {
                String assetUri = UriUtil.getTestAssetUri(rootPath, testAssetGuid);
                cdc.setTestAssetUri(assetUri);

                String scriptDetailsUri = UriUtil.getAssetScriptDetailsUri(rootPath, testAssetGuid);
                cdc.setScriptDetailsUri(scriptDetailsUri);

                String csvDatabanksUri = UriUtil.getAssetCsvDatabanksUri(rootPath, testAssetGuid);
                cdc.setUri(csvDatabanksUri);
            }
        }
        return cdc;
    }

    /**
     * Collects DB databanks from every contained script, keeping only the first databank seen for
     * each alias, in map iteration order. Unlike the CSV version, the URIs below are set whenever
     * rootPath is given, even for a null package.
     */
    public static DbDatabankCollection createDbDatabankCollection(OFTScriptsPackage pkg, String testAssetGuid,
            String rootPath) {
        DbDatabankCollection ddc = new DbDatabankCollection();
        ddc.setTestAssetContextId(testAssetGuid);
        if (pkg != null && pkg.getContainedScripts() != null) {
            // Tracks aliases already emitted across all scripts. HashSet accepts null, so at most
            // one databank with a null alias is kept.
            Set<String> aliasSet = new HashSet<String>();
            List<OftScriptDbDatabankEntity> dbdbes = new ArrayList<OftScriptDbDatabankEntity>();
            Collection<OFTScript> scripts = pkg.getContainedScripts().values();
            for (OFTScript script : scripts) {
                OFTScriptAssets assets = script.getAssets();
                if (assets == null) {
                    continue;
                }
                List<DatabaseDataBank> dbDatabanks = assets.getDbDataBanks();
                if (dbDatabanks == null) {
                    continue;
                }
                // If two scripts share alias "orders", only the one reached first in iteration is
                // listed; later ones are skipped even if their connect URL or SQL differs.
                for (DatabaseDataBank dbdb : dbDatabanks) {
                    String alias = dbdb.getAlias();
                    if (aliasSet.contains(alias)) {
                        continue;
                    }
                    aliasSet.add(alias);

                    OftScriptDbDatabankEntity dbdbe = createScriptDbDatabank(dbdb);
                    if (dbdb == null) {
                        continue;
                    }
                    dbdbes.add(dbdbe);
                }
            }
            ddc.setDatabaseDatabanks(dbdbes);
        }

        // This block sits outside the package check, so a null package still produces self, asset
        // and script-details links.
        if (rootPath != null) {
            String assetUri = UriUtil.getTestAssetUri(rootPath, testAssetGuid);
            ddc.setTestAssetUri(assetUri);

            String scriptDetailsUri = UriUtil.getAssetScriptDetailsUri(rootPath, testAssetGuid);
            ddc.setScriptDetailsUri(scriptDetailsUri);

            String dbDatabanksUri = UriUtil.getAssetDbDatabanksUri(rootPath, testAssetGuid);
            ddc.setUri(dbDatabanksUri);
        }
        return ddc;
    }

    /**
     * The script must be non-null. A null name gives null, which callers drop. A null
     * parentScriptName makes every script a child, since equals(null) is false. For example, with
     * root "Main" and scripts "Main" and "Lib", "Main" gets the main-script label and "Lib" the
     * child label. Both labels come from the default message bundle.
     */
    public static OftScriptEntity createScriptEntity(OFTScript script, String parentScriptName) {
        String scriptName = script.getName();
        if (scriptName == null) {
            return null;
        }

        OftScriptEntity scriptEntity = new OftScriptEntity();
        scriptEntity.setName(scriptName);
        if (scriptName.equals(parentScriptName)) {
            scriptEntity.setType(MessageUtil.getDefaultBundleMessage("TAAS_OFT_MAIN_SCRIPT"));
        } else {
            scriptEntity.setType(MessageUtil.getDefaultBundleMessage("TAAS_OFT_CHILD_SCRIPT"));
        }
        scriptEntity.setVersion(script.getVersionDetails());
        scriptEntity.setEncrypted(script.isEncrypted());
        // A null module array leaves modules unset; null entries inside it are skipped because
        // createScriptModuleEntity returns null for them.
        String[] modules = script.getModules();
        if (modules != null) {
            List<OftScriptModuleEntity> mes = new ArrayList<OftScriptModuleEntity>();
            for (String module : modules) {
                OftScriptModuleEntity me = createScriptModuleEntity(module);
                if (me != null) {
                    mes.add(me);
                }
            }
            scriptEntity.setModules(mes);
        }
        return scriptEntity;
    }

    /**
     * Null in, null out; otherwise the entity only wraps the module name.
     */
    public static OftScriptModuleEntity createScriptModuleEntity(String module) {
        if (module == null) {
            return null;
        }
        OftScriptModuleEntity me = new OftScriptModuleEntity();
        me.setName(module);
        return me;
    }

    /**
     * Copies only the databank name and contents; a null databank gives null.
     */
    public static OftAssetCsvDatabankEntity buildAssetCsvDatabank(CSVDataBank db) {
        if (db == null) {
            return null;
        }

        OftAssetCsvDatabankEntity entity = new OftAssetCsvDatabankEntity();
        entity.setName(db.getName());
        entity.setContents(db.getContents());
        return entity;
    }

    /**
     * Copies alias, connect URL, driver, SQL and user name into the API entity; a null databank
     * gives null.
     */
    public static OftScriptDbDatabankEntity createScriptDbDatabank(DatabaseDataBank db) {
        if (db == null) {
            return null;
        }

        OftScriptDbDatabankEntity entity = new OftScriptDbDatabankEntity();
        entity.setAlias(db.getAlias());
        entity.setConnectUrl(db.getConnectUrl());
        entity.setDriver(db.getDriver());
        entity.setSql(db.getSql());
        entity.setUserName(db.getUserName());
        return entity;
    }

    /**
     * A null, zero or negative id gives null without any lookup. The manager is resolved from the
     * asset id and then asked for the asset. A TestConsoleException is logged and gives null, as
     * does an unknown asset.
     */
    public static AssetInTestEntity createOftAssetInTest(Long assetId, String rootPath) {
        if (assetId == null || assetId <= 0) {
            return null;
        }

        TestConsoleManager tcm = null;
        TestAsset ta = null;
        try {
            tcm = TestConsoleManager.getInstanceByTestAssetId(assetId);
            ta = tcm.getTestAsset(assetId);
        } catch (TestConsoleException e) {
            logger.severe("createOftAssetInTest", e);
            return null;
        }
        if (ta == null) {
            return null;
        }

        AssetInTestEntity ate = new AssetInTestEntity();
        ate.setTestAssetName(ta.getName());

        // The asset name is always set, but the context id and URI come from the GUID, and the URI
        // is built only when that GUID is non-null.
        String assetGuid = ta.getAssetGuid();
        ate.setTestAssetContextId(assetGuid);

        if (assetGuid != null) {
            ate.setTestAssetUri(StringUtil.buildEntityUriV1(rootPath, "test_assets",
                    ate.getTestAssetContextId()));
        }

        return ate;
    }

    /**
     * The driver must be non-null. A missing, zero or negative RFS_ID gives null, so callers can
     * treat null as "no external result file system" as well as "lookup failed".
     */
    public static OftRfsEntity createOftRfsEntity(TestDriver td) {
        Long rfsId = td.getLong("RFS_ID");
        if (rfsId == null || rfsId <= 0) {
            return null;
        }

        RFSManager rfsm = RFSManager.getInstance();
        ResultFileSystem rfs = null;
        // A TaasContext is set from the current execution context's connection and locale before
        // the lookup. The finally block clears it on success and on both caught exceptions, so the
        // context set here never outlives this call.
        try {
            TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext
                    .getExecutionContext().getLocale());
            // The manager takes an int id, so the long RFS_ID is narrowed with intValue().
            rfs = rfsm.getResultFileSystem(rfsId.intValue());
        } catch (ResultFileSystemException e) {
            logger.severe("createOftRfsEntity", e);
            return null;
        } catch (SQLException e) {
            logger.severe("createOftRfsEntity", e);
            return null;
        } finally {
            TaasContext.clearContext();
        }

        if (rfs == null) {
            return null;
        }

        // Only the name, export path and HTTP access URL are exposed.
        OftRfsEntity entity = new OftRfsEntity();
        entity.setName(rfs.getName());
        entity.setExportPath(rfs.getExportPath());
        entity.setHttpAccessUrl(rfs.getHttpAccessUrl());

        return entity;
    }

    /**
     * The trial must be non-null because its GUID is read before updateExecutionOverallResults
     * checks for null. The collection gets the trial id and URI first, then the execution links
     * and counts.
     */
    public static OftAssetExecutionCollection createOftTrialExecutionCollection(OftTrial ot, String rootPath) {

        OftAssetExecutionCollection execClct = new OftAssetExecutionCollection();

        String trialGuid = ot.getTrialGuid();
        execClct.setTrialContextId(trialGuid);

        String trialUri = UriUtil.getTrialUri(rootPath, trialGuid);
        execClct.setTrialUri(trialUri);

        execClct = updateExecutionOverallResults(execClct, ot, rootPath, trialGuid);

        return execClct;
    }

    /**
     * Returns the same collection it was given. With a null trial or no executions it returns
     * early and leaves the list and counts as they were, which matters when the collection comes
     * from an existing TrialEntity. Each execution becomes an entity carrying only its URI.
     */
    private static OftAssetExecutionCollection updateExecutionOverallResults(OftAssetExecutionCollection execClct,
            OftTrial ot, String rootPath, String trialGuid) {
        if (execClct == null || ot == null) {
            return execClct;
        }

        List<OFTAssetExecution> execs = ot.getAssetsConfig();
        if (execs == null || execs.isEmpty()) {
            return execClct;
        }

        List<TrialAssetExecEntity> execEntities = new ArrayList<TrialAssetExecEntity>();
        int totalAssets = 0;
        int passedAssets = 0;
        int failedAssets = 0;
        int warningAssets = 0;
        int notExecutedAssets = 0;
        // Every execution adds to the total, but only PASSED, FAILED, WARNING and ABORTED results
        // go into a bucket, and ABORTED counts as not executed. For example, results PASSED,
        // FAILED, ABORTED and one other value give total 4, passed 1, failed 1, warning 0 and not
        // executed 1, so the buckets can sum to less than the total.
        for (OFTAssetExecution exec : execs) {
            TrialAssetExecEntity execEntity = new TrialAssetExecEntity();
            String execUri = UriUtil.getTrialExecutionUri(rootPath, trialGuid, exec.getExecGuid());
            execEntity.setUri(execUri);
            execEntities.add(execEntity);

            totalAssets++;
            if (OFTAssetExecution.Result.PASSED.equals(exec.getResult())) {
                passedAssets++;
            } else if (OFTAssetExecution.Result.FAILED.equals(exec.getResult())) {
                failedAssets++;
            } else if (OFTAssetExecution.Result.WARNING.equals(exec.getResult())) {
                warningAssets++;
            } else if (OFTAssetExecution.Result.ABORTED.equals(exec.getResult())) {
                notExecutedAssets++;
            }
        }
        execClct.setAssetExecutions(execEntities);
        execClct.setTotalAssets(totalAssets);
        execClct.setPassedAssets(passedAssets);
        execClct.setFailedAssets(failedAssets);
        execClct.setWarningAssets(warningAssets);
        execClct.setNotExecutedAssets(notExecutedAssets);

        return execClct;
    }

    /**
     * Returns null for a null execution, or when its result equals the SKIPPED or SCHEDULED status
     * constant. Otherwise the entity always has the execution GUID, asset GUID and URI. Full
     * details add configuration flags, links to whichever sub-resources have data, the result
     * summary, the steps link, the zip location, and the trial and asset links.
     */
    public static TrialAssetExecEntity createOftAssetExecutionEntity(OftTrial ot, OFTAssetExecution exec,
            boolean withDetails, String rootPath) throws Exception {
        if (exec == null) {
            return null;
        }

        if (OFTAssetExecution.Status.SKIPPED.equals(exec.getResult())
                || OFTAssetExecution.Status.SCHEDULED.equals(exec.getResult())) {
            return null;
        }

        TrialAssetExecEntity execEntity = new TrialAssetExecEntity();
        execEntity.setContextId(exec.getExecGuid());

        long assetId = exec.getAssetId();
        // The asset is looked up by numeric id; its GUID is used here as the asset context id and
        // again below for the asset URI.
        OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
        OftTestAsset ota = otcm.getTestAsset(assetId);
        execEntity.setAssetContextId(ota.getAssetGuid());

        // The execution path is the trial URI plus "/executions/" plus the execution GUID; for
        // trial path .../trials/T1 and GUID E9 it is .../trials/T1/executions/E9. The steps and
        // zip links below are built on it.
        String trialPath = StringUtil.buildEntityUriV1(rootPath, "trials", ot.getTrialGuid());
        String execPath = trialPath + "/" + "executions" + "/"
                + exec.getExecGuid();
        execEntity.setUri(execPath);

        if (!withDetails) { // without details only the identifiers and URI are set
            return execEntity;
        }

        // The three flags are copied as they are. Each sub-resource link is set only when the
        // execution's package has that data, using the same checks whose data
        // createTrialPlaybackSettingsCollection, createTrialCsvDatabankCollection and
        // createTrialDbDatabankCollection return.
        AssetConfigurationEntity configEntity = new AssetConfigurationEntity();
        configEntity.setContinueOnError(exec.isContinueOnError());
        configEntity.setContinueOnWarning(exec.isContinueOnWarning());
        configEntity.setRunAlways(exec.isRunAlways());

        if (isExecutionHasPlaybackSettings(exec)) {
            String psUri = UriUtil
                    .getTrialExecPlaybackSettingsUri(rootPath, ot.getTrialGuid(), exec.getExecGuid());
            configEntity.setPlaybackSettingsUri(psUri);
        }

        if (isExecutionHasCsvDatabanks(exec)) {
            String csvDbsUri = UriUtil.getTrialExecCsvDatabanksUri(rootPath, ot.getTrialGuid(), exec.getExecGuid());
            configEntity.setCsvDatabanksUri(csvDbsUri);
        }

        if (isExecutionHasDbDatabanks(exec)) {
            String dbDbsUri = UriUtil.getTrialExecDbDatabanksUri(rootPath, ot.getTrialGuid(), exec.getExecGuid());
            configEntity.setDbDatabanksUri(dbDbsUri);
        }

        execEntity.setConfiguration(configEntity);

        // The summary is loaded by trial id and asset id rather than by execution GUID, with a new
        // DAO created on each call.
        OFTResultDAO resultDao = new OFTResultDAO();
        OFTScriptResultSummary resultSummary = resultDao.getScriptResultSummary(exec.getTrialId(),
                exec.getAssetId());
        AssetResultEntity resultEntity = new AssetResultEntity(resultSummary);

        // return step details uri
        updateTrialAssetExecStepsDetailsUri(exec, resultEntity, execPath);

        // return uri to download zip results file
        String zipResultPath = execPath + "/" + "zip_results";
        // A positive RFS id means results live on an external result file system. The stored zip
        // path is then passed through as the link instead of an API path, and no check is made
        // that the zip exists.
        if (exec.getRfsId() != null && exec.getRfsId() > 0) { // external RFS
            resultEntity.setResultStorage("rfs");

            String rfsZipPath = exec.getZipStoragePath();
            resultEntity.setZipResultUri(rfsZipPath);

        } else { // local RFS
            resultEntity.setResultStorage("local");

            if (!exec.isResultsZipTooLarge()) { // too large zips are not offered for download
                // The blob is opened only to learn whether a zip is stored. The API path is
                // offered only when a stream comes back, and the stream is closed at once; an
                // IOException from close propagates through the declared Exception.
                InputStream is = OFTResultManager.getInstance().getResultsZipBlob(ot.getTrialId(), assetId);
                if (is != null) {
                    resultEntity.setZipResultUri(zipResultPath);
                    is.close();
                }
            }
        }

        // The trial and asset links are set only in the detailed form; the early return above
        // leaves them unset.
        execEntity.setTrialUri(trialPath);
        execEntity.setTrialContextId(ot.getTrialGuid());

        String assetPath = StringUtil.buildEntityUriV1(rootPath, "test_assets", ota.getAssetGuid());
        execEntity.setAssetUri(assetPath);

        execEntity.setExecutionResult(resultEntity);

        return execEntity;
    }

    /**
     * Sets self, trial and execution links from the GUIDs, then the parsed settings. A null
     * execution gives a null settings list. An IOException from parsing propagates to the caller.
     */
    public static TrialPlaybackSettingCollection createTrialPlaybackSettingsCollection(String trialGuid,
            String execGuid, OFTAssetExecution exec, String rootPath) throws IOException {
        TrialPlaybackSettingCollection pbsClct = new TrialPlaybackSettingCollection();

        String uri = UriUtil.getTrialExecPlaybackSettingsUri(rootPath, trialGuid, execGuid);
        pbsClct.setUri(uri);
        pbsClct.setTrialContextId(trialGuid);

        String trialUri = UriUtil.getTrialUri(rootPath, trialGuid);
        pbsClct.setTrialUri(trialUri);
        pbsClct.setExecutionContextId(execGuid);

        String execUri = UriUtil.getTrialExecutionUri(rootPath, trialGuid, execGuid);
        pbsClct.setExecutionUri(execUri);

        List<PlaybackSettingEntity> pbses = createPlaybackSettingEntity(exec);
        pbsClct.setPlaybackSettings(pbses);

        return pbsClct;
    }

    /**
     * The settings string is parsed as Java properties, so "key=value" lines become entries and
     * the last duplicate key wins. The execution's package and its settings string must be
     * non-null, since new StringReader(null) throws NullPointerException.
     */
    private static List<PlaybackSettingEntity> createPlaybackSettingEntity(OFTAssetExecution exec) throws IOException {
        if (exec == null) {
            return null;
        }

        OFTScriptsPackage contents = exec.getScriptContents();
        String existingSettings = contents.getPlayBackSettings();
        Properties props = new Properties();
        props.load(new StringReader(existingSettings));

        Enumeration e = props.propertyNames();
        // Keys are copied into a TreeSet so output is in alphabetical key order, not hash order;
        // for example "b=2" and "a=1" come back as a=1 then b=2.
        SortedSet<String> set = new TreeSet<String>();
        List<PlaybackSettingEntity> pses = new ArrayList<PlaybackSettingEntity>();

        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            set.add(key);
        }

        for (String key : set) {
            String value = props.getProperty(key);
            PlaybackSettingEntity pse = new PlaybackSettingEntity();
            pse.setName(key);
            pse.setValue(value);
            pses.add(pse);
        }

        return pses;
    }

    /**
     * The same non-null, non-empty rule as hasPlaybackSettings, applied to the execution's
     * package, which must be non-null.
     */
    private static boolean isExecutionHasPlaybackSettings(OFTAssetExecution exec) {
        if (exec == null) {
            return false;
        }

        OFTScriptsPackage contents = exec.getScriptContents();
        String existingSettings = contents.getPlayBackSettings();
        return existingSettings != null && !"".equals(existingSettings);
    }

    /**
     * Same link layout as the playback-settings collection. The list is null when the execution is
     * null or has no CSV databanks.
     */
    public static TrialCsvDatabankCollection createTrialCsvDatabankCollection(String trialGuid, String execGuid,
            OFTAssetExecution exec, String rootPath) {
        TrialCsvDatabankCollection csvDbClct = new TrialCsvDatabankCollection();

        String uri = UriUtil.getTrialExecCsvDatabanksUri(rootPath, trialGuid, execGuid);
        csvDbClct.setUri(uri);
        csvDbClct.setTrialContextId(trialGuid);

        String trialUri = UriUtil.getTrialUri(rootPath, trialGuid);
        csvDbClct.setTrialUri(trialUri);
        csvDbClct.setExecutionContextId(execGuid);

        String execUri = UriUtil.getTrialExecutionUri(rootPath, trialGuid, execGuid);
        csvDbClct.setExecutionUri(execUri);

        List<CsvDatabankEntity> csvDbs = createCsvDatabankEntitys(exec);
        csvDbClct.setCsvDatabanks(csvDbs);

        return csvDbClct;
    }

    /**
     * Returns null, not an empty list, for a null execution or a null or empty CSV map. Each
     * entity takes its name from the databank value rather than the map key, in the map's
     * iteration order.
     */
    private static List<CsvDatabankEntity> createCsvDatabankEntitys(OFTAssetExecution exec) {
        if (exec == null) {
            return null;
        }

        OFTScriptsPackage contents = exec.getScriptContents();
        Map<String, CSVDataBank> cdbMap = contents.getCsvDataBanks();
        if (cdbMap == null || cdbMap.isEmpty()) {
            return null;
        }

        List<CsvDatabankEntity> cdbEntities = new ArrayList<CsvDatabankEntity>();
        Set<Map.Entry<String, CSVDataBank>> entrySet = cdbMap.entrySet();
        for (Map.Entry<String, CSVDataBank> entry : entrySet) {
            CsvDatabankEntity cdbe = new CsvDatabankEntity();
            CSVDataBank cdb = entry.getValue();
            cdbe.setName(cdb.getName());
            cdbe.setContents(cdb.getContents());
            cdbEntities.add(cdbe);
        }

        return cdbEntities;
    }

    /**
     * Decides whether createOftAssetExecutionEntity adds the CSV databanks link; it must stay in
     * line with the null-or-empty rule in createCsvDatabankEntitys.
     */
    private static boolean isExecutionHasCsvDatabanks(OFTAssetExecution exec) {
        if (exec == null) {
            return false;
        }

        OFTScriptsPackage contents = exec.getScriptContents();
        Map<String, CSVDataBank> cdbMap = contents.getCsvDataBanks();

        return cdbMap != null && !cdbMap.isEmpty();
    }

    /**
     * Same link layout as the other execution sub-collections. The databank list comes from the
     * execution's package, deduplicated by alias.
     */
    public static TrialDbDatabankCollection createTrialDbDatabankCollection(String trialGuid, String execGuid,
            OFTAssetExecution exec, String rootPath) {
        TrialDbDatabankCollection dbDbClct = new TrialDbDatabankCollection();

        String uri = UriUtil.getTrialExecDbDatabanksUri(rootPath, trialGuid, execGuid);
        dbDbClct.setUri(uri);
        dbDbClct.setTrialContextId(trialGuid);

        String trialUri = UriUtil.getTrialUri(rootPath, trialGuid);
        dbDbClct.setTrialUri(trialUri);
        dbDbClct.setExecutionContextId(execGuid);

        String execUri = UriUtil.getTrialExecutionUri(rootPath, trialGuid, execGuid);
        dbDbClct.setExecutionUri(execUri);

        List<DbDatabankEntity> dbDbs = createDbDatabankEntities(exec);
        dbDbClct.setDbDatabanks(dbDbs);

        return dbDbClct;
    }

    /**
     * Returns null for a null execution or an empty script map. If scripts exist but none has DB
     * databanks, it returns an empty list. As in createDbDatabankCollection, the first databank
     * seen for each alias wins, and a null alias is kept once.
     */
    private static List<DbDatabankEntity> createDbDatabankEntities(OFTAssetExecution exec) {
        if (exec == null) {
            return null;
        }

        Set<String> aliasSet = new HashSet<String>();
        OFTScriptsPackage contents = exec.getScriptContents();
        Map<String, OFTScript> scriptsMap = contents.getContainedScripts();
        if (scriptsMap == null || scriptsMap.isEmpty()) {
            return null;
        }

        List<DbDatabankEntity> dbdbes = new ArrayList<DbDatabankEntity>();
        Set<Map.Entry<String, OFTScript>> entrySet = scriptsMap.entrySet();
        for (Map.Entry<String, OFTScript> entry : entrySet) {
            OFTScript script = entry.getValue();
            OFTScriptAssets assets = script.getAssets();
            if (assets == null) {
                continue;
            }
            List<DatabaseDataBank> dbdbs = assets.getDbDataBanks();
            if (dbdbs == null) {
                continue;
            }
            for (DatabaseDataBank dbdb : dbdbs) {
                String alias = dbdb.getAlias();
                if (aliasSet.contains(alias)) {
                    continue;
                }
                aliasSet.add(alias);

                DbDatabankEntity dbdbe = new DbDatabankEntity();
                dbdbe.setAlias(alias);
                dbdbe.setConnectUrl(dbdb.getConnectUrl());
                dbdbe.setDriver(dbdb.getDriver());
                dbdbe.setSql(dbdb.getSql());
                dbdbe.setUserName(dbdb.getUserName());
                dbdbes.add(dbdbe);
            }
        }

        return dbdbes;
    }

    /**
     * True as soon as any contained script's assets list a DB databank. It decides whether the DB
     * databanks link is offered, so it must agree with createDbDatabankEntities.
     */
    private static boolean isExecutionHasDbDatabanks(OFTAssetExecution exec) {
        if (exec == null) {
            return false;
        }

        OFTScriptsPackage contents = exec.getScriptContents();
        Map<String, OFTScript> scriptsMap = contents.getContainedScripts();
        if (scriptsMap == null || scriptsMap.isEmpty()) {
            return false;
        }

        Set<Map.Entry<String, OFTScript>> entrySet = scriptsMap.entrySet();
        for (Map.Entry<String, OFTScript> entry : entrySet) {
            OFTScript script = entry.getValue();
            OFTScriptAssets assets = script.getAssets();
            if (assets == null) {
                continue;
            }
            List<DatabaseDataBank> dbdbs = assets.getDbDataBanks();
            if (dbdbs != null && !dbdbs.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when no step details map exists, and a collection with no items for an empty
     * map. Items follow the map's iteration order. Self, execution, trial and asset links are
     * built from the same path scheme as createOftAssetExecutionEntity.
     */
    public static TrialAssetExecStepCollection createTrialAssetExecStepCollection(OftTrial ot, OFTAssetExecution exec,
            String rootPath) throws TestConsoleException {
        OFTResultManager orm = OFTResultManager.getInstance();
        Map<Long, OFTScriptStepResultDetails> stepsDetailsMap = orm.getScriptResultDetails(exec.getTrialId(),
                exec.getAssetId());
        if (stepsDetailsMap == null) {
            return null;
        }

        String trialPath = StringUtil.buildEntityUriV1(rootPath, "trials", ot.getTrialGuid());
        String execPath = trialPath + "/" + "executions" + "/"
                + exec.getExecGuid();
        String stepsPath = execPath + "/" + "steps";
        List<ExecutionStepEntity> stepEntities = new ArrayList<ExecutionStepEntity>();

        Set<Map.Entry<Long, OFTScriptStepResultDetails>> entrySet = stepsDetailsMap.entrySet();
        for (Map.Entry<Long, OFTScriptStepResultDetails> entry : entrySet) {
            OFTScriptStepResultDetails stepDetails = entry.getValue();
            ExecutionStepEntity stepEntity = new ExecutionStepEntity(stepDetails);

            // External RFS: stored content and screenshot paths are passed through as they are,
            // even when null.
            if (exec.getRfsId() != null && exec.getRfsId() > 0) { // external
                stepEntity.setContentUri(stepDetails.getContentPath());
                stepEntity.setScreenShotUri(stepDetails.getScreenShotPath());

            } else { // local
                // Local results: API links are built only for parts that have a stored path. With
                // steps path .../executions/E9/steps and step id 3, the content link is
                // .../steps/3/content and the screenshot link is .../steps/3/screen_shot.
                if (stepDetails.getContentPath() != null) {
                    stepEntity.setContentUri(stepsPath + "/" + stepDetails.getStepId()
                            + "/" + "content");
                }
                if (stepDetails.getScreenShotPath() != null) {
                    stepEntity.setScreenShotUri(stepsPath + "/" + stepDetails.getStepId()
                            + "/" + "screen_shot");
                }
            }

            stepEntities.add(stepEntity);
        }

        TrialAssetExecStepCollection col = new TrialAssetExecStepCollection();
        col.setItems(stepEntities);
        col.setUri(stepsPath);
        col.setExecutionContextId(exec.getExecGuid());
        col.setExecutionUri(execPath);
        col.setTrialContextId(ot.getTrialGuid());
        col.setTrialUri(trialPath);

        // The asset is looked up again by numeric id to get its GUID for the context id and asset
        // URI.
        OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
        OftTestAsset ota = otcm.getTestAsset(exec.getAssetId());
        col.setAssetContextId(ota.getAssetGuid());

        String assetUri = StringUtil.buildEntityUriV1(rootPath, "test_assets", ota.getAssetGuid());
        col.setAssetUri(assetUri);

        return col;
    }

    /**
     * Loads the full step details only to decide whether to link them. The link is set only when a
     * map comes back and must match the path that createTrialAssetExecStepCollection uses as its
     * own URI.
     */
    private static void updateTrialAssetExecStepsDetailsUri(OFTAssetExecution exec, AssetResultEntity resultEntity,
            String execPath) {
        OFTResultManager orm = OFTResultManager.getInstance();
        Map<Long, OFTScriptStepResultDetails> stepsDetailsMap = orm.getScriptResultDetails(exec.getTrialId(),
                exec.getAssetId());
        if (stepsDetailsMap == null) {
            return;
        }

        String stepsPath = execPath + "/" + "steps";
        resultEntity.setStepsDetailsUri(stepsPath);
    }

    /**
     * Returns the entity unchanged when the entity or trial is null. Otherwise the trial is
     * reloaded by id from the manager, and its executions fill the entity's existing execution
     * collection, or a new one if absent. URIs use the GUID of the trial passed in. If the reload
     * gives null or no executions, the collection keeps its earlier contents.
     */
    public static TrialEntity updateOftTriaDetails(TrialEntity entity, OftTrial trial, String rootPath)
            throws TestConsoleException {
        if (entity == null || trial == null) {
            return entity;
        }

        OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
        OftTrial ot = otcm.getTrial(trial.getTrialId());

        OftAssetExecutionCollection execClct = entity.getOftAssetExecutions();
        if (execClct == null) {
            execClct = new OftAssetExecutionCollection();
        }
        execClct = updateExecutionOverallResults(execClct, ot, rootPath, trial.getTrialGuid());
        entity.setOftAssetExecutions(execClct);

        return entity;
    }

}
