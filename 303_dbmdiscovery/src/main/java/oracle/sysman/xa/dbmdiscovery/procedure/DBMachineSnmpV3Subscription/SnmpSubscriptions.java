/*
 * Holds one row of the "SnmpSubscriptions" metric group as eleven values: alert id, level, alert
 * type, destination, port, SNMP version, community, user name, auth and priv protocols, and the
 * SNMPv3 flag. The constructor sets every field, and the getters only read them back. COLUMN_NAMES
 * lists the column names in the same order as the constructor parameters, so a caller can map a
 * result row onto the arguments by position. equals and hashCode both cover all eleven fields, so
 * instances work as keys in hash-based sets and maps.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.util.Objects;

public class SnmpSubscriptions 
{
   public static final String METRIC_GROUP_NAME = "SnmpSubscriptions";
 
   /**
    * The fields are protected and assigned only in the constructor, so within this class an
    * instance keeps the values it was built with; any field may be null.
    */
   protected String alertId = null;
   /**
    * level and port are typed as Number, so equality also depends on the boxed type: Integer 161
    * and Long 161 are not equal under Objects.equals.
    */
   protected Number level = null;
   protected String alertType = null;
   protected String destination = null;
   protected Number port = null;
   protected String snmpVersion = null;
   protected String community = null;
   protected String userName = null;
   protected String authProtocol = null;
   protected String privProtocol = null;
   protected String snmpV3Enabled = null;

   public SnmpSubscriptions(
      String alertId,
      Number level,
      String alertType,
      String destination,
      Number port,
      String snmpVersion,
      String community,
      String userName,
      String authProtocol,
      String privProtocol,
      String snmpV3Enabled )
   {
      this.alertId = alertId;
      this.level = level;
      this.alertType = alertType;
      this.destination = destination;
      this.port = port;
      this.snmpVersion = snmpVersion;
      this.community = community;
      this.userName = userName;
      this.authProtocol = authProtocol;
      this.privProtocol = privProtocol;
      this.snmpV3Enabled = snmpV3Enabled;
   }

   public String getAlertId()
   {
      return alertId;
    }

   public Number getLevel()
   {
      return level;
    }

   public String getAlertType()
   {
      return alertType;
    }

   public String getDestination()
   {
      return destination;
    }

   public Number getPort()
   {
      return port;
    }

   public String getSnmpVersion()
   {
      return snmpVersion;
    }

   public String getCommunity()
   {
      return community;
    }

   public String getUserName()
   {
      return userName;
    }

   public String getAuthProtocol()
   {
      return authProtocol;
    }

   public String getPrivProtocol()
   {
      return privProtocol;
    }

   public String getSnmpV3Enabled()
   {
      return snmpV3Enabled;
    }

   public static final String NAME_AlertId = "AlertId";

   public static final String NAME_Level = "Level";

   public static final String NAME_AlertType = "AlertType";

   public static final String NAME_Destination = "Destination";

   public static final String NAME_Port = "Port";

   public static final String NAME_SnmpVersion = "SnmpVersion";

   public static final String NAME_Community = "Community";

   public static final String NAME_UserName = "UserName";

   public static final String NAME_AuthProtocol = "AuthProtocol";

   public static final String NAME_PrivProtocol = "PrivProtocol";

   public static final String NAME_SnmpV3Enabled = "SnmpV3Enabled";

   /**
    * The order matches the constructor parameters one to one: index 0 is AlertId, index 10 is
    * SnmpV3Enabled.
    */
   public static final String COLUMN_NAMES[] = { NAME_AlertId, NAME_Level, NAME_AlertType, NAME_Destination, NAME_Port, NAME_SnmpVersion, NAME_Community, NAME_UserName, NAME_AuthProtocol, NAME_PrivProtocol, NAME_SnmpV3Enabled };

   /**
    * Null fields print as "null" because StringBuilder.append accepts null; the closing bracket
    * follows a newline, not a comma.
    */
   public String toString()
      {
      StringBuilder sb = new StringBuilder();
      sb.append("SnmpSubscriptions=[");
      sb.append("alertId="); sb.append(getAlertId()); sb.append(",");
      sb.append("level="); sb.append(getLevel()); sb.append(",");
      sb.append("alertType="); sb.append(getAlertType()); sb.append(",");
      sb.append("destination="); sb.append(getDestination()); sb.append(",");
      sb.append("port="); sb.append(getPort()); sb.append(",");
      sb.append("snmpVersion="); sb.append(getSnmpVersion()); sb.append(",");
      sb.append("community="); sb.append(getCommunity()); sb.append(",");
      sb.append("userName="); sb.append(getUserName()); sb.append(",");
      sb.append("authProtocol="); sb.append(getAuthProtocol()); sb.append(",");
      sb.append("privProtocol="); sb.append(getPrivProtocol()); sb.append(",");
      sb.append("snmpV3Enabled="); sb.append(getSnmpV3Enabled()); sb.append("\n]");
      return sb.toString();
      }

   /**
    * Compares every field with Objects.equals, so two null values count as equal, and the first
    * field that differs ends the check with false.
    */
   public boolean equals(Object object)
      {
      if (object == null)
         return false;
      // Requires the exact same runtime class, so a subclass instance never equals a plain
      // SnmpSubscriptions even when all eleven fields match.
      if (getClass() != object.getClass())
         return false;
      SnmpSubscriptions other = (SnmpSubscriptions) object;
      if (!Objects.equals(this.alertId, other.alertId))
         return false;
      if (!Objects.equals(this.level, other.level))
         return false;
      if (!Objects.equals(this.alertType, other.alertType))
         return false;
      if (!Objects.equals(this.destination, other.destination))
         return false;
      if (!Objects.equals(this.port, other.port))
         return false;
      if (!Objects.equals(this.snmpVersion, other.snmpVersion))
         return false;
      if (!Objects.equals(this.community, other.community))
         return false;
      if (!Objects.equals(this.userName, other.userName))
         return false;
      if (!Objects.equals(this.authProtocol, other.authProtocol))
         return false;
      if (!Objects.equals(this.privProtocol, other.privProtocol))
         return false;
      if (!Objects.equals(this.snmpV3Enabled, other.snmpV3Enabled))
         return false;
      return true;
      }
      
   public int hashCode()
      {
      // Hashes the same eleven fields that equals compares, keeping equal objects on equal hash
      // codes as hash-based collections require.
      return Objects.hash(alertId, level, alertType, destination, port, snmpVersion, community, userName, authProtocol, privProtocol, snmpV3Enabled);
      }

}
