/*
 * Copies per-asset execution settings from a request entity onto the asset executions already held
 * by an OFT trial. process first turns every requested asset GUID into an asset ID through the
 * search manager. It then visits each existing execution whose asset ID was requested, copies the
 * run and continue flags, and calls the playback, CSV databank and database databank helpers in
 * that order. Playback settings are parsed from properties text, overridden by name and written
 * back as text. Databanks are matched by name or alias, and names that match nothing are skipped.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.CloudTestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.CSVDataBank;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.DatabaseDataBank;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScript;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptAssets;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptsPackage;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;
import oracle.sysman.ssa.taascloudapi.pojo.collection.oft.OftAssetExecutionCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.TaasCloudValidationException;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TrialEntity;

public class TrialPostProcessor {

	/**
	 * A missing execution collection, a missing execution list or a trial without asset executions
	 * ends the call with the trial unchanged.
	 */
	public static void process(TrialEntity entity, OftTrial trial) throws TestConsoleException, IOException, TaasCloudValidationException {
		List<String> errors = new ArrayList<String>();
		OftAssetExecutionCollection execClct = entity.getOftAssetExecutions();
		if (execClct == null) {
			return;
		}

		// build a map for asset ID and asset execution settings
		List<TrialAssetExecEntity> execListt = execClct.getAssetExecutions();
		if (execListt == null) {
			return;
		}

		// Keyed by asset ID. If two entries resolve to the same asset, put keeps the later entry.
		Map<Long, TrialAssetExecEntity> configMap = new HashMap<Long, TrialAssetExecEntity>();
		CloudTestConsoleSearchManager ctcsm = new CloudTestConsoleSearchManager();
		for (TrialAssetExecEntity config : execListt) {
			String assetGuid = config.getAssetContextId();
			TestAsset ta = ctcsm.getTestAssetByGuid(assetGuid);
			if (ta == null) {
				errors.add("Test asset with specified GUID is not found: " + assetGuid);
				// The exception carries only this one message. All GUIDs are resolved before any
				// execution is touched, so a bad GUID leaves the trial unmodified.
				throw new TaasCloudValidationException(errors);
			}

			configMap.put(ta.getAssetId(), config);
		}

		List<OFTAssetExecution> assetExecutions = trial.getAssetsConfig(); // get existing OFT asset execution
		if (assetExecutions == null) {
			return;
		}

		// Executions whose asset was not named in the request keep their current settings.
		for (OFTAssetExecution exec : assetExecutions) {
			if (configMap.containsKey(exec.getAssetId())) {
				TrialAssetExecEntity execEntity = configMap.get(exec.getAssetId());
				AssetConfigurationEntity configEntity = execEntity.getConfiguration();
				exec.setRunAlways(configEntity.isRunAlways());
				exec.setContinueOnWarning(configEntity.isContinueOnWarning());
				exec.setContinueOnError(configEntity.isContinueOnError());

				updatePlaybackSettings(exec, configEntity);
				updateCsvDatabanks(exec, configEntity);
				updateDbDatabanks(exec, configEntity);
			}
		}
	}

	private static void updateDbDatabanks(OFTAssetExecution exec, AssetConfigurationEntity settingsEntity) {
		OFTScriptsPackage pkg = exec.getScriptContents();
		if (pkg == null) {
			return;
		}

		Map<String, OFTScript> scriptMap = pkg.getContainedScripts();
		if (scriptMap == null) {
			return;
		}

		Collection<OFTScript> scripts = scriptMap.values();
		if (scripts == null) {
			return;
		}

		List<DbDatabankEntity> entities = settingsEntity.getDatabaseDatabanks();
		if (entities == null) {
			return;
		}

		// Keyed by alias, so when two entities share an alias the later one wins.
		Map<String, DbDatabankEntity> entitiesMap = new HashMap<String, DbDatabankEntity>();
		for (DbDatabankEntity entity : entities) {
			entitiesMap.put(entity.getAlias(), entity);
		}

		// Every script in the package is scanned, so an alias used in several scripts is modified
		// in each of them.
		for (OFTScript script : scripts) {
			OFTScriptAssets assets = script.getAssets();
			if (assets == null) {
				continue;
			}

			List<DatabaseDataBank> dbDatabanks = assets.getDbDataBanks();
			if (dbDatabanks == null) {
				continue;
			}

			for (DatabaseDataBank databank : dbDatabanks) {
				String alias = databank.getAlias();
				if (entitiesMap.containsKey(alias)) {
					DbDatabankEntity entity = entitiesMap.get(alias);
					// Each field falls back to the databank's current value when the entity leaves
					// it null. For example, an entity that carries only SQL keeps the existing
					// driver, URL and credentials.
					String driver = (entity.getDriver() == null ? databank.getDriver() : entity.getDriver());
					String connectUrl = (entity.getConnectUrl() == null ? databank.getConnectUrl() : entity.getConnectUrl());
					String userName = (entity.getUserName() == null ? databank.getUserName() : entity.getUserName());
					String password = (entity.getPassword() == null ? databank.getPassWord() : entity.getPassword());
					String sql = (entity.getSql() == null ? databank.getSql() : entity.getSql());
					exec.modifyDatabaseDatabank(databank, driver, connectUrl, userName, password, sql);
				}
			}
		}
	}

	private static void updateCsvDatabanks(OFTAssetExecution exec, AssetConfigurationEntity settingsEntity) {
		OFTScriptsPackage pkg = exec.getScriptContents();
		if (pkg == null) {
			return;
		}

		Map<String, CSVDataBank> csvDbMap = pkg.getCsvDataBanks();
		if (csvDbMap == null) {
			return;
		}

		List<CsvDatabankEntity> csvDbEntities = settingsEntity.getCsvDatabanks();
		if (csvDbEntities == null) {
			return;
		}

		// CSV databanks are matched by name against the package-level map, not per script. Names
		// absent from the package are ignored.
		for (CsvDatabankEntity entity : csvDbEntities) {
			String name = entity.getName();
			if (!csvDbMap.containsKey(name)) {
				continue;
			}

			CSVDataBank db = csvDbMap.get(name);

			exec.modifyCSVDataBank(db, entity.getContents());
		}
	}

	private static void updatePlaybackSettings(OFTAssetExecution exec, AssetConfigurationEntity cfgEntity) throws IOException {
		List<PlaybackSettingEntity> settingEntities = cfgEntity.getPlaybackSettings();
		if (settingEntities != null) {
			// If the package has no playback settings, nothing is written back, even when the
			// request supplies some.
			Map<String, PlaybackSetting> settingsMap = getPlaybackSettings(exec);
			if (settingsMap == null || settingsMap.isEmpty()) {
				return;
			}

			for (PlaybackSettingEntity settingEntity : settingEntities) {
				String name = settingEntity.getName();
				if (!settingsMap.containsKey(name)) {
					continue;
				}

				PlaybackSetting setting = settingsMap.get(name);
				// Only keys already present are updated. A requested name that is unknown is not
				// added.
				setting.value = settingEntity.getValue();
			}

			// Rebuilds the whole text in the map's sorted key order, one "name= value" line per
			// setting. Properties.load skips the space after the separator when the text is read
			// again.
			Collection<PlaybackSetting> allSettings = settingsMap.values();
			StringBuilder sb = new StringBuilder();
			for (PlaybackSetting pbSetting : allSettings) {
				sb.append(pbSetting.toString());
				sb.append("\n");
			}

			exec.modifyPlaybackSettings(sb.toString());
		}
	}

	/**
	 * Returns settings in ascending key order. For example, keys "b" and "a" come back as a, b.
	 */
	private static Map<String, PlaybackSetting> getPlaybackSettings(OFTAssetExecution exec) throws IOException {
		Map<String, PlaybackSetting> playList = new LinkedHashMap<String, PlaybackSetting>();
		OFTScriptsPackage contents = exec.getScriptContents();
		String existingSettings = contents.getPlayBackSettings();
		Properties props = new Properties();
		props.load(new StringReader(existingSettings));
		Enumeration e = props.propertyNames();
		// Properties enumerates keys in no fixed order, so sorting them through the TreeSet,
		// together with LinkedHashMap insertion order, makes the rewritten text deterministic.
		SortedSet<String> set = new TreeSet<String>();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			set.add(key);
		}

		for (String key : set) {
			String value = props.getProperty(key);
			PlaybackSetting setting = new PlaybackSetting(key, value);
			playList.put(key, setting);
		}

		return playList;
	}

	/**
	 * A mutable name/value pair. updatePlaybackSettings replaces value in place through direct
	 * field access before the text is rebuilt.
	 */
	private static class PlaybackSetting {
		private String name;
		private String value;

		private PlaybackSetting(String name, String value) {
			this.name = name;
			this.value = value;
		}

		@Override
		public String toString() {
			return name + "= " + value;
		}
	}
}
