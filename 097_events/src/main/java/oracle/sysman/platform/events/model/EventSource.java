/*
 * Describes the object an event class comes from: its ID, name, owner, and its type and subtype
 * with localized labels.
 */
package oracle.sysman.platform.events.model;

import java.sql.Connection;
import java.util.Locale;

/**
 * Represents the source of event class.
 * 
 */
public interface EventSource
{
   public String getObjID();

   public String getObjName();
   public String getObjOwner();

   public String getSourceObjType();
   public String getSourceObjTypeLabel(Locale locale);

	public String getSourceObjSubType();
	/**
	 * Unlike the type label, the subtype label also takes a JDBC connection supplied by the
	 * caller.
	 */
	public String getSourceObjSubTypeLabel(Connection conn,Locale locale);

}
