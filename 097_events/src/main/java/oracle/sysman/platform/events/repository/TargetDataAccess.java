/*
 * Answers target lookups with fixed results: both list methods return new empty lists whatever
 * their arguments, and the label lookup returns the target type unchanged.
 */
package oracle.sysman.platform.events.repository;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.platform.common.model.NVPair;

/**
 * Stub implementation that returns empty target data.
 */
public class TargetDataAccess
{
	public static List<NVPair> getAllLifeCycleStatuses(Connection conn, Locale locale)
	{
		return new ArrayList<NVPair>();
	}
	
	public static List<String> getTargetTypes(boolean required, 
			Connection connection)
	{
		return new ArrayList<String>();
	}
	
	
	public static String getLocalizedTargetTypeLabel(String targetType)
	{
		return targetType;
	}
}
