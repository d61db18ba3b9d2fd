/*
 * Supplies German display texts for Oracle server monitoring labels, metric descriptions and alert
 * messages as a list resource bundle. The resource bundle machinery calls getContents and builds
 * its key lookup from the returned pairs, so a key not listed here falls back to a parent bundle
 * if one is set.
 */
package oracle.sysman.vi.modelnmonitor.pojo.rsc;

import java.util.ListResourceBundle;

public class oracle_si_serverMsg_de extends ListResourceBundle {

  /**
   * Each row is a key followed by its text; placeholders such as {0} are filled by message
   * formatting, and keys match case-sensitively, so oss_num_of_nodes and oss_num_Of_nodes are
   * separate entries.
   */
  static final Object contents[][] = {
    {
     "EMAGENT_DEFAULT_MESSAGE",
     "Der Wert von {0} ist {1}"
    },
    {
     "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
     "Der Wert von {0} f\u00fcr {1} ist {2}"
    },
    {
     "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
     "Alert f\u00fcr {0} ist zur\u00fcckgesetzt"
    },
    {
     "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
     "Alert f\u00fcr {0} f\u00fcr {1} ist zur\u00fcckgesetzt"
    },
    {
      "oracle_si_server",
      "Oracle-Server"
    },
    {
      "oracle_si_server_response",
      "Antwort"
    },
    {
      "oss_response_status",
      "Status"
    },
    {
      "oracle_si_server_nimbula_cfg",
      "Oracle Server - Nimbula-Konfiguration"
    },
    {
      "oracle_si_server_nimbula_cfg_desc",
      "Oracle Server - Nimbula-Konfiguration - Metrikdetails"
    },
    {
      "oss_num_of_nodes",
      "Anzahl Knoten"
    },
    {
      "oss_num_of_nodes_desc",
      "Anzahl Knoten in Oracle Server"
    },
    {
      "oss_credentials_type",
      "Serverzugangsdaten"
    },
    {
      "oss_nimbula_mon_username",
      "Benutzername"
    },
    {
      "oss_nimbula_mon_password",
      "Kennwort"
    },
    {
      "oss_nimbula_credentials_admin",
      "Oracle Compute-Admin-Zugangsdaten"
    },
    {
      "oss_monMode",
      "Oracle-Servermonitoringmodus"
    },
    {
      "hypervisor_type",
      "Hypervisor-Typ"
    },
    {
      "oss_ipaddr",
      "IP-Adresse"
    },
    {
      "oss_virtual_hostname",
      "Hostname"
    },
      {
      "oss_numbula_id",
      "Oracle Compute-ID"
     },
     {
       "oss_graphiteClusterId",
       "Graphite-Cluster-ID"
     },
    {
      "oss_response_status_down",
      "Oracle-Server {0} ist heruntergefahren ({1})"
    },
    {
      "oss_response_status_clear",
      "Oracle-Server {0} ist hochgefahren ({1})"
    },
    {
       "oss_num_Of_nodes",
       "Anzahl Knoten"
    },
    {
       "oss_num_Of_nodes_desc",
       "Anzahl Knoten in Oracle Server"
     },
   };
  /**
   * ResourceBundle.getBundle needs this public no-argument constructor to create the class by
   * reflection for the German locale.
   */
  public oracle_si_serverMsg_de() {
  }

  /**
   * Returns the shared array itself, not a copy; the superclass reads it once to build its lookup
   * table.
   */
  public Object[][] getContents() {
    return contents;
  }

}
