/*
 * Prepares a map of database init parameters for provisioning, using metadata rows read from
 * SSA_DBAAS_INIT_PARAMS_METADATA. Each row's rfield1 marker decides how its parameter is handled:
 * ADD puts it in with its default, REMOVE always drops it, and RAC_REMOVE drops it only for RMAN
 * and thin provisioning. validateInitparameters runs these edits, merges keys that name the same
 * parameter, and raises memory_target when it is below sga_target plus pga_aggregate_target. Map
 * keys take the form prefix.name, for example *.name, and the size helpers convert G, M, K or B
 * suffixed strings to bytes or megabytes. Two static flags are read once from version metadata
 * when the class loads and are shared by all instances.
 */
package oracle.sysman.ssa.dbaas.template.initparam;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.template.initparam.handle.ParameterMetadata;
import oracle.sysman.ssa.dbaas.template.initparam.schema.ObjectFactory;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Parameter;

public class InitParamModel
{
	private static final String	FETCH_PARAM_METADATA_MAP	= "select * from SSA_DBAAS_INIT_PARAMS_METADATA where param_type=?";
	private static final String	EDIT_ALL_PARAMS				= "EDIT_ALL_PARAMS";
	private static final String	SHOW_ALL_PARAMS				= "SHOW_ALL_PARAMS";
	private static final String	YES							= "YES";
	public static final String MEMORY_TARGET = "memory_target";
	public static final String SGA_TARGET = "sga_target";
	public static final String PGA_TARGET = "pga_aggregate_target";
	private static final Logger s_log = Logger.getLogger("ssa.dbaas.template.initparam.InitParamModel");

	/**
	 * Both flags default to false and are set only from the static block. They stay false when the
	 * metadata or the matching property is absent.
	 */
	private static boolean		showAllParams;
	private static boolean		editAllParams;

	/**
	 * Runs once, when the class loads, on the connection of the current execution context. A
	 * SQLException is logged at fine level, and the flags keep whatever values they already hold.
	 */
	static
	{
		synchronized (InitParamModel.class)
		{

			try
			{
				// Get the version based metadata
				ProvAppVersionProperties versionProperties = InitParamModel.getVersionMetadata(EMExecutionContext.getExecutionContext().getConnection());

				InitParamModel.setBooleanProperties(versionProperties);

			}

			catch (SQLException e)
			{
				s_log.fine("Unable to fetch the metadata for DB_INIT :"
						+ e.getMessage(), e);
			}

		}
	}

	/**
	 * Loads the init parameter metadata of the given type, keyed by parameter name.
	 *
	 * @param conn
	 * @throws SQLException
	 */
	public Map<String, ParameterMetadata> getParameterMetadataMap(
			Connection conn, String paramType)
			throws SQLException
	{
		ParameterMetadata metadataDetails = null;
		// Keyed by PARAM_NAME. If two rows share a name, the row read later replaces the earlier
		// one.
		Map<String, ParameterMetadata> metadataDetailsMap = new HashMap<String, ParameterMetadata>(10);
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try
		{
			stmt = conn
					.prepareStatement(InitParamModel.FETCH_PARAM_METADATA_MAP);
			stmt.setString(1, paramType);

			rs = stmt.executeQuery();

			if (rs != null)
			{
				while (rs.next())
				{
					// The yes/no columns go through getBooleanValue, so any value other than YES
					// in some case, null included, becomes false.
					metadataDetails = new ParameterMetadata(rs.getString("PARAM_NAME"),
							getBooleanValue(rs.getString("SHOW")),
							rs.getString("DEFAULT_VALUE"),
							rs.getString("DESCRIPTION"),
							getBooleanValue(rs.getString("EDITABLE_FOR_RMAN")),
							getBooleanValue(rs.getString("EDITABLE_FOR_TP")),
							getBooleanValue(rs.getString("EDITABLE_FOR_DBCA")),
							getBooleanValue(rs.getString("EDITABLE_FOR_DNFS")),
							rs.getString("PARAM_NAME_NLS_ID"),
							rs.getString("DESCRIPTION_NLS_ID"),
							rs.getString("FORMAT"),
							rs.getString("RESERVE_FIELD_1"),
							rs.getString("RESERVE_FIELD_2"),
							rs.getString("RESERVE_FIELD_3"));

					metadataDetailsMap.put(rs.getString("PARAM_NAME"),metadataDetails);
				}
			}
		}
		finally
		{
			// The statement and result set are closed whether or not reading fails, and a
			// SQLException still reaches the caller.
			JDBCUtil.close(stmt, rs);
		}

		return metadataDetailsMap;
	}

	private boolean getBooleanValue(String value)
	{
		if(value != null && value.equalsIgnoreCase(YES))
		{
			return true;
		}
		return false;
	}





	/**
	 * Converts a size string to a whole number of bytes using powers of 1024: "2G" gives
	 * "2147483648" and "1.5K" gives "1536". A value with no suffix is taken as bytes already. If
	 * the text left after the suffix is stripped is not a number, Double.valueOf throws
	 * NumberFormatException.
	 */
	public String getValueInBytes(String paramValue, Parameter param)
	{
		if (paramValue == null || param == null)
		{
			return null;
		}

		DecimalFormat decimalFormat = new DecimalFormat("#",
				DecimalFormatSymbols.getInstance(NLSUtil.getClientLocale()));

		Double doubleValue = null;

		// Only parameters whose display name ends in _target, _size, _buffer or _buffers are
		// converted. db_block_size is excluded even though it ends in _size. All other values are
		// returned unchanged.
		if (!(param.getDisplayName().endsWith("_target")
				|| param.getDisplayName().endsWith("_size")
				|| param.getDisplayName().endsWith("_buffer")
				|| param.getDisplayName().endsWith("_buffers")) || param.getDisplayName().equals("db_block_size"))
		{
			return paramValue;
		}

		// The bare B test must come after GB, MB and KB, because those suffixes also end with B.
		// If the order changed, a letter would be left in the number.
		if (paramValue.endsWith("GB") || paramValue.endsWith("gB"))
		{
			paramValue = paramValue.substring(0, paramValue.length() - 2);
			doubleValue = Double.valueOf(paramValue) * 1024 * 1024 * 1024;
		}
		else if (paramValue.endsWith("G") || paramValue.endsWith("g"))
		{
			paramValue = paramValue.substring(0, paramValue.length() - 1);
			doubleValue = Double.valueOf(paramValue) * 1024 * 1024 * 1024;
		}
		else if (paramValue.endsWith("MB") || paramValue.endsWith("mB"))
		{
			paramValue = paramValue.substring(0, paramValue.length() - 2);
			doubleValue = Double.valueOf(paramValue) * 1024 * 1024;
		}
		else if (paramValue.endsWith("M") || paramValue.endsWith("m"))
		{
			paramValue = paramValue.substring(0, paramValue.length() - 1);
			doubleValue = Double.valueOf(paramValue) * 1024 * 1024;
		}
		else if(paramValue.endsWith("KB") || paramValue.endsWith("kB"))
		{
			paramValue = paramValue.substring(0, paramValue.length() - 2);
			doubleValue = Double.valueOf(paramValue) * 1024;
		}
		else if(paramValue.endsWith("K") || paramValue.endsWith("k"))
		{
			paramValue = paramValue.substring(0, paramValue.length() - 1);
			doubleValue = Double.valueOf(paramValue) * 1024;
		}
		else if(paramValue.endsWith("B"))
		{
			paramValue = paramValue.substring(0, paramValue.length() - 1);
			doubleValue = Double.valueOf(paramValue);
		}
		else
		{
			doubleValue = Double.valueOf(paramValue);
		}

		// The "#" pattern has no fraction digits, so a fractional byte count is rounded to a whole
		// number.
		return decimalFormat.format(doubleValue);
	}

	/**
	 * Uses the same name test as getValueInBytes. A qualifying value is converted by the
	 * one-argument overload, then formatted with at most two decimals and "MB" appended, so
	 * "1536K" gives "1.5MB". The decimal separator comes from the client locale's symbols.
	 */
	public String getValueInMegaBytes(String paramValue, Parameter param)
	{

		if (paramValue == null || param == null)
		{
			return null;
		}

		DecimalFormat decimalFormat = new DecimalFormat("#.##",
				DecimalFormatSymbols.getInstance(NLSUtil.getClientLocale()));

		Double doubleValue = null;

		if (!(param.getDisplayName().endsWith("_target")
				|| param.getDisplayName().endsWith("_size")
				|| param.getDisplayName().endsWith("_buffer")
				|| param.getDisplayName().endsWith("_buffers")) || param.getDisplayName().equals("db_block_size"))
		{
			return paramValue;
		}


		doubleValue = getValueInMegaBytes(paramValue);

		return decimalFormat.format(doubleValue)+"MB";
	}


	/**
	 * Converts a size string to megabytes using powers of 1024, and returns 0 for null or blank
	 * input. A value with no suffix, or with B, is read as bytes. For example, "1048576" gives
	 * 1.0, "2G" gives 2048.0 and "512K" gives 0.5.
	 */
	public double getValueInMegaBytes(String paramValue)
	{

		if(paramValue!=null && !paramValue.trim().isEmpty())
		{
			Double doubleValue = null;

			if (paramValue.endsWith("GB") || paramValue.endsWith("gB"))
			{
				paramValue = paramValue.substring(0, paramValue.length() - 2);
				doubleValue = Double.valueOf(paramValue) * 1024;
			}
			else if (paramValue.endsWith("G") || paramValue.endsWith("g"))
			{
				paramValue = paramValue.substring(0, paramValue.length() - 1);
				doubleValue = Double.valueOf(paramValue) * 1024;
			}
			else if (paramValue.endsWith("MB") || paramValue.endsWith("mB"))
			{
				paramValue = paramValue.substring(0, paramValue.length() - 2);
				doubleValue = Double.valueOf(paramValue);
			}
			else if (paramValue.endsWith("M") || paramValue.endsWith("m"))
			{
				paramValue = paramValue.substring(0, paramValue.length() - 1);
				doubleValue = Double.valueOf(paramValue);
			}
			else if(paramValue.endsWith("KB") || paramValue.endsWith("kB"))
			{
				paramValue = paramValue.substring(0, paramValue.length() - 2);
				doubleValue = Double.valueOf(paramValue)/1024;
			}
			else if(paramValue.endsWith("K") || paramValue.endsWith("k"))
			{
				paramValue = paramValue.substring(0, paramValue.length() - 1);
				doubleValue = Double.valueOf(paramValue)/1024;
			}
			else if(paramValue.endsWith("B"))
			{
				paramValue = paramValue.substring(0, paramValue.length() - 1);
				doubleValue = Double.valueOf(paramValue) / (1024 * 1024);
			}
			else
			{
				doubleValue = Double.valueOf(paramValue)/ (1024 * 1024);
			}
			return doubleValue;
		}
		return 0;
	}

	public void removeRacInitParams(Map<String, String> initSavedMap, Map<String, ParameterMetadata> metadataDetailsMap)
	{

		if(initSavedMap != null && !initSavedMap.isEmpty())
		{
			// Iterates over a copy of the map so that entries can be removed from initSavedMap
			// inside the loop without a ConcurrentModificationException.
			Map<String, String> initTempmap = new HashMap<String,String>(initSavedMap);
			List<String> racInitParams = getRACInitParams(metadataDetailsMap);
			for(String paramInMap : initTempmap.keySet())
			{
				for(String racParam : racInitParams)
				{
					// Matches by suffix, ignoring case. A metadata name therefore removes every
					// prefixed form of it, such as both *.name and sid.name, and also any longer
					// key that ends with the same text.
					if(paramInMap.toLowerCase(Locale.US).endsWith(racParam.toLowerCase(Locale.US)))
					{
						initSavedMap.remove(paramInMap);
					}
				}
			}
		}
	}

	/**
	 * Removes saved keys that end, ignoring case, with any parameter marked REMOVE. It loops over
	 * a key copy for the same reason as removeRacInitParams.
	 */
	public void removeSkippableInitParams(Map<String, String> initSavedMap, Map<String, ParameterMetadata> metadataDetailsMap)
	{
		if(initSavedMap != null && !initSavedMap.isEmpty())
		{
			Map<String, String> initTempmap = new HashMap<String,String>(initSavedMap);
			List<String> skipInitParams = getSkippableInitParams(metadataDetailsMap);
			for(String paramInMap : initTempmap.keySet())
			{
				for(String param : skipInitParams)
				{
					if(paramInMap.toLowerCase(Locale.US).endsWith(param.toLowerCase(Locale.US)))
					{
						initSavedMap.remove(paramInMap);
					}
				}
			}
		}
	}


	/**
	 * Creates formatted param name.
	 *
	 * @param name
	 *            . String value of the init parameter name
	 *
	 * @return param Name
	 */
	public String refineParamName(String name)
	{
		// Keeps only the part between the first and second dot, drops one leading double
		// underscore, and adds a *. prefix when the input had a dot. For example,
		// "sid.__db_cache_size" becomes "*.db_cache_size", while "__x" becomes "x" with no prefix.
		String formattedName = name;

		if (formattedName.contains("."))
		{
			formattedName = formattedName.split("\\.")[1];
		}

		if (formattedName.startsWith("__"))
		{
			formattedName = formattedName.substring(2, formattedName.length());

		}

		if(name.contains("."))
		{
			formattedName = "*.".concat(formattedName);
		}

		return formattedName;
	}

	/**
	 * Returns the part after the first dot with up to two leading underscores removed, one at a
	 * time. A name without a dot is returned as is, underscores included. Unlike refineParamName
	 * it adds no prefix, which lets removeDuplicateInitParams compare keys across prefixes.
	 */
	public String getDisplayName(String name)
	{
		String formattedName = name;
		if (formattedName.contains("."))
		{
			formattedName = formattedName.split("\\.")[1];
			if(formattedName.charAt(0) == '_')
				formattedName = formattedName.substring(1, formattedName.length());
			if(formattedName.charAt(0) == '_')
				formattedName = formattedName.substring(1, formattedName.length());

		}

		return formattedName;
	}


	public void addInitParams(Map<String, String> initSavedMap, Map<String, ParameterMetadata> metadataDetailsMap)
	{
		// A null map is left alone. Otherwise, each ADD-marked parameter that is not already
		// present under some prefix is put in as *.name with its metadata default.
		if(initSavedMap == null)
		{
			return;
		}
		Properties addInitParams = getAddInitParams(metadataDetailsMap);
		if(addInitParams == null || addInitParams.isEmpty())
		{
			return;
		}

		// Keys and values are cast to String because getAddInitParams stores them through
		// setProperty, which takes only Strings.
		Iterator iter = addInitParams.keySet().iterator();
		String key = null;

		while(iter.hasNext())
		{
			key = (String)iter.next();
			addParamToMap(initSavedMap, key, (String)addInitParams.get(key));
		}

	}




	/**
	 * Returns the static EDIT_ALL_PARAMS flag. It is false unless the version metadata set it when
	 * the class loaded.
	 */
	public boolean editableAllParams()
	{
		return editAllParams;
	}

	public boolean showAllParams()
	{
		return showAllParams;
	}

	/**
	 * Collects the names whose rfield1 equals REMOVE, ignoring case.
	 */
	private List<String> getSkippableInitParams(Map<String, ParameterMetadata> metadataDetailsMap)
	{
		List<String> skippableInitParams = new ArrayList<String>();
		for(String key : metadataDetailsMap.keySet())
		{
			if("REMOVE".equalsIgnoreCase(metadataDetailsMap.get(key).getRfield1()))
			{
				skippableInitParams.add(key);
			}
		}
		return skippableInitParams;
	}


	/**
	 * Collects the names whose rfield1 equals RAC_REMOVE, ignoring case. validateInitparameters
	 * drops these only in RMAN and THIN_PROVISIONING modes.
	 */
	private List<String> getRACInitParams(Map<String, ParameterMetadata> metadataDetailsMap)
	{
		List<String> racInitParams = new ArrayList<String>();
		for(String key : metadataDetailsMap.keySet())
		{
			if("RAC_REMOVE".equalsIgnoreCase(metadataDetailsMap.get(key).getRfield1()))
			{
				racInitParams.add(key);
			}
		}
		return racInitParams;
	}


	/**
	 * Maps each ADD-marked parameter name to its metadata default value. An empty result means
	 * nothing is added.
	 */
	public Properties getAddInitParams(Map<String, ParameterMetadata> metadataDetailsMap)
	{
		Properties addInitParams = new Properties();

		for(String key : metadataDetailsMap.keySet())
		{
			if("ADD".equalsIgnoreCase(metadataDetailsMap.get(key).getRfield1()))
			{
				addInitParams.setProperty(key, metadataDetailsMap.get(key).getDefaultValue());
			}
		}
		return addInitParams;
	}





	/**
	 * Adds *.tgtKey only when no existing key names the same parameter. Each key is compared
	 * exactly, including case, using its part after the first dot, or the whole key if it has no
	 * dot. So an existing sid.open_cursors stops *.open_cursors from being added. Underscores are
	 * not stripped here, so *.__x does not block x.
	 */
	private void addParamToMap(Map<String, String> initSavedMap, String tgtKey, String tgtValue)
	{
		s_log.finest("\n\tAdding value " + tgtKey + " to list");


		String srcKey = null;
		boolean found = false;
		for (Map.Entry<String, String> entry : initSavedMap.entrySet())
		{
			srcKey = entry.getKey();
			if (srcKey.matches(".*\\..*"))
			{
				srcKey = srcKey.split("\\.")[1];
			}

			if(srcKey!=null && !srcKey.isEmpty() && tgtKey!=null && !tgtKey.isEmpty() && tgtKey.equals(srcKey))
			{
				s_log.finest("\n\tParameter " + tgtKey + " already exist in map. Not adding again.");
				found = true;
				break;
			}
		}

		if (!found)
		{
			s_log.finest("\n\tParameter " + tgtKey + " not found in list adding new value");
			initSavedMap.put("*."+tgtKey, tgtValue);
		}
	}

	/**
	 * Looks up the DBAAS application metadata of subtype DB_INIT and returns the properties stored
	 * for the fixed plugin version. It returns null when the metadata is missing or its version
	 * list is missing or empty. It also returns null, after logging at fine level, when the lookup
	 * throws.
	 */
	public static ProvAppVersionProperties getVersionMetadata(Connection conn)
	{
		final String	PLUGIN_VERSION		= "12.1.0.5.0";
		final String	DBAAS_AAP_TYPE		= "DBAAS";
		final String	PLACEMENT_SUBTYPE	= "DB_INIT";

		ProvAppVersionProperties versionProperties = null;

		try
		{
			ProvAppMetadataHandlerManager metadataMgr = ProvAppAdapterFactory.instance(conn).getMetadataManager();
			ProvAppMetadataDetails metadata = metadataMgr.getApplicationMetadata(DBAAS_AAP_TYPE, PLACEMENT_SUBTYPE);

			if((metadata != null) && (metadata.getVersions() != null) && (metadata.getVersions().size() > 0))
			{
				versionProperties = metadata.getVersion(PLUGIN_VERSION);
			}
		}
		catch (SQLException sqlEx)
		{
			s_log.fine("Unable to fetch the metadata for DB_INIT :"
					+ sqlEx.getMessage(), sqlEx);
		}
		catch (ProvAppMetadataNotFoundException pmEx)
		{
			s_log.fine("Unable to fetch the metadata for DB_INIT :"
					+ pmEx.getMessage(), pmEx);
		}
		return versionProperties;
	}

	/**
	 * Scans the version properties for SHOW_ALL_PARAMS and EDIT_ALL_PARAMS, and if a name appears
	 * more than once the last value wins. On a SQLException or a data-format error, the flags keep
	 * any value set before the failure.
	 */
	private static void setBooleanProperties(ProvAppVersionProperties versionProperties)
	{
		// No metadata available: keep the defaults
		if (versionProperties == null)
		{
			return;
		}

		try
		{

			List<ProvAppMetadataProperty> propertyList = versionProperties.getVersionProperties();

			for(ProvAppMetadataProperty prop : propertyList)
			{
				if(SHOW_ALL_PARAMS.equals(prop.getPropertyName()))
				{
					showAllParams = prop.getPropertyValueAsBoolean();
				}
				if(EDIT_ALL_PARAMS.equals(prop.getPropertyName()))
				{
					editAllParams = prop.getPropertyValueAsBoolean();
				}
			}

		}
		catch (SQLException e)
		{
			s_log.fine("Unable to fetch metadata properties.", e);
		}
		catch (ProvAppIllegalDataFormatException e)
		{
			s_log.fine("Unable to fetch metadata properties.", e);
		}
	}


	/**
	 * Edits initSavedMap in place, in this order: add the ADD defaults, drop RAC_REMOVE names when
	 * the mode is RMAN or THIN_PROVISIONING in any case, drop REMOVE names, merge duplicates, and
	 * check memory. The memory check runs last so that it sees the final keys and values.
	 */
	public void validateInitparameters(String provisioningMode, Map<String, String> initSavedMap, Map<String, ParameterMetadata> metadataDetailsMap)
	{
		addInitParams(initSavedMap, metadataDetailsMap);
		if(provisioningMode.equalsIgnoreCase("RMAN") || provisioningMode.equalsIgnoreCase("THIN_PROVISIONING"))
			removeRacInitParams(initSavedMap, metadataDetailsMap);
		removeSkippableInitParams(initSavedMap, metadataDetailsMap);
		removeDuplicateInitParams(initSavedMap);
		verifyMemoryParams(initSavedMap);
	}


	/**
	 * remove duplicate init params
	 *
	 * @param initSavedMap
	 */
	public void removeDuplicateInitParams(Map<String, String> initSavedMap)
	{
		if (initSavedMap != null && !initSavedMap.isEmpty())
		{
			// Making a map of init parameters available
			Map<String, String> initTempmap = new HashMap<String, String>(initSavedMap);

			//Iterate all init parameters to check if there is any init param repeated
			for (String paramOuter : initTempmap.keySet())
			{
				//Making list of duplicate init params of current init param
				List<String> list = new ArrayList<String>();

				// counter counts every key with the same display name, including paramOuter while
				// it is still present. list collects the other matching keys, which are then
				// removed.
				int counter = 0;

				Iterator<String> it = initSavedMap.keySet().iterator();

				while (it.hasNext())
				{
					String param = it.next();

					String displayName = getDisplayName(param);

					String paramOuterDisplayName = getDisplayName(paramOuter);

					if(paramOuterDisplayName.equalsIgnoreCase(displayName))
					{
						counter++;
						if(!paramOuter.trim().equalsIgnoreCase(param.trim()))
						{
							list.add(param);
						}
					}
				}
				// When there is more than one match, the other keys are removed and paramOuter
				// stays under its refined name. For example, *.__db_cache_size and
				// sid.db_cache_size both display as db_cache_size. Whichever one the copy's
				// HashMap order visits first survives as *.db_cache_size, keeping its own value.
				if(counter>1)
				{
					initSavedMap.keySet().removeAll(list);
					String value = initSavedMap.get(paramOuter);

					String key = paramOuter;
					// paramOuter may already have been removed as a duplicate of an earlier key,
					// in which case nothing is re-added.
					if(initSavedMap.containsKey(paramOuter))
					{
						initSavedMap.remove(paramOuter);
						key = refineParamName(key);
						initSavedMap.put(key, value);
					}

				}
			}
		}
	}

	/**
	 * Is used to verify MEMORY_TARGET parameter value, which should not be less than SGA_TARGET + PGA_AGGREGATE_TARGET
	 */
	private void verifyMemoryParams(Map<String, String> initSavedMap) {

		s_log.fine("*** validate memory init parameters ***");

		String totalMemory = null;
		String sgaMemory = null;
		String pgaMemory = null;

		// Keys are matched by suffix, so any prefix counts. If several keys end with the same
		// name, the last one iterated supplies the value.
		for (Map.Entry<String, String> entry : initSavedMap.entrySet())
		{
			if (entry.getKey().endsWith(InitParamModel.MEMORY_TARGET))
				totalMemory = entry.getValue();
			else if (entry.getKey().endsWith(InitParamModel.SGA_TARGET))
				sgaMemory = entry.getValue();
			else if (entry.getKey().endsWith(InitParamModel.PGA_TARGET))
				pgaMemory = entry.getValue();
		}

		// All three values must be present; otherwise the map is left unchanged.
		if (totalMemory!=null && sgaMemory!=null && pgaMemory!=null)
		{
			InitParamModel initModel = new InitParamModel();

			Double memoryTargetDble = initModel.getValueInMegaBytes(totalMemory);
			Double sgaTargetDble = initModel.getValueInMegaBytes(sgaMemory);
			Double pgaTargetDble = initModel.getValueInMegaBytes(pgaMemory);

			// If memory_target is nonzero and below sga + pga, it is raised to their sum. For
			// example, sga 1G and pga 512M set memory_target to 1536MB, written back as 1610612736 bytes.
			if (memoryTargetDble > 0 && memoryTargetDble < (sgaTargetDble + pgaTargetDble)) {
				memoryTargetDble = sgaTargetDble + pgaTargetDble;
				ObjectFactory objFactory = new ObjectFactory();
				Parameter param = objFactory.createParameter();
				param.setName(InitParamModel.MEMORY_TARGET);
				param.setDisplayName(InitParamModel.MEMORY_TARGET);
				// The sum is passed as text such as "1536.0MB". The display name memory_target
				// ends in _target, so getValueInBytes converts the text rather than returning it
				// unchanged.
				String actualValue = initModel.getValueInBytes(memoryTargetDble + "MB", param);
				// Every key ending in memory_target gets the new byte value. setValue changes an
				// entry without altering the map's structure, so editing during iteration is
				// allowed.
				for (Map.Entry<String, String> entry : initSavedMap.entrySet())
				{
					if (entry.getKey().endsWith(InitParamModel.MEMORY_TARGET))
						entry.setValue(actualValue);
				}
			}
		}
		s_log.fine("*** end of validate template init param page ***");
	}
}
