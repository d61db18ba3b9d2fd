/*
 * Contract for the classes SourceObjectType loads by name to list subtype values with labels and
 * to label one value.
 */
package oracle.sysman.platform.events.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Locale;

public interface SubtypesListProvider
{
	LinkedHashMap<String, String> getSubtypes(Connection conn, Locale pLocale)
		throws SQLException;

	String getSubtypeLabel(Connection conn, String pSubtype, Locale pLocale)
		throws SQLException;
}
