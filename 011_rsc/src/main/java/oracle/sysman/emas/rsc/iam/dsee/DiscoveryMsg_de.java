/*
 * German text for the screens that find, add, refresh and remove directory-server targets, stored
 * as key/value pairs that java.util.ResourceBundle returns when a German locale is requested. The
 * ListResourceBundle base class calls getContents, builds a lookup map from the pairs and answers
 * getString by key. A key that is not listed here is looked up in the parent bundle. Values
 * containing {0} are message patterns whose argument the caller supplies, so every translation
 * must keep that placeholder.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the shared base name DiscoveryMsg is how ResourceBundle.getBundle finds this
 * class for German locales, so renaming the class would stop it from being found.
 */
public class DiscoveryMsg_de extends ListResourceBundle
{
  /**
   * Each inner array must hold exactly two elements: a String key first, then its text. Keys
   * should match those in the other locale bundles so that every label appears in German. Row
   * order does not affect lookup. If a key appears twice, the later row wins. A null key or value
   * makes the bundle fail with NullPointerException when it loads.
   */
  static final Object[][] contents =
  {
    { "DSEE", "Oracle Directory Server Enterprise Edition" }, 
    { "ADD_DSEE_FIND_TGTS", "Oracle Directory Server Enterprise Edition hinzufügen: Ziele suchen" }, 
    { "ADD_DSEE_ADD_TGTS", "Oracle Directory Server Enterprise Edition hinzufügen: Ziele hinzufügen" }, 
    { "REFRESH_DSEE_ADD_TGTS", "Oracle Directory Server Enterprise Edition bearbeiten: Ziele hinzufügen" }, 
    { "CONTINUE", "Weiter" }, 
    { "CANCEL", "Abbrechen" }, 
    { "DSEE_DISCOVERY_ADD_HELP", "Enterprise Manager kann für die Verwaltung einer zusätzlichen Oracle Directory Server Enterprise Edition (ODSEE) konfiguriert werden. Wählen Sie den Host, auf dem sich die Registry von Oracle Directory Server Enterprise Edition befindet. Ein lokaler EM-Agent muss installiert und ordnungsgemäß konfiguriert sein." }, 
    { "DSCC_REGISTRY_HOST", "Host von Oracle Directory Server Enterprise Edition Registry" }, 
    { "DSCC_REGISTRY_HOST_SEARCH_DSEC", "Wählen Sie den Host, auf dem sich die Oracle Directory Server Enterprise Edition Registry befindet." }, 
    { "DSCC_REGISTRY_PORT", "Port von Oracle Directory Server Enterprise Edition Registry" }, 
    { "SSL_ENABLED", "SSL-fähig" }, 
    { "CERT_LOC", "Zertifikatspeicherort" }, 
    { "DEFAULT_DN", "Directory-Serverbenutzername" }, 
    { "DEFAULT_DN_PWD", "Directory-Serverbenutzerkennwort" }, 
    { "HOST_USERNAME", "Hostbenutzername" }, 
    { "HOST_PWD", "Hostbenutzerkennwort" }, 
    { "HOST", "Host" }, 
    { "STATUS", "Status" }, 
    { "NAME", "Name" }, 
    { "VERSION", "Version" }, 
    { "SECURE_PORT", "Sicherer Port" }, 
    { "EM_AGENT", "EM-Agent" }, 
    { "DSEE_HOME", "Installations-Home von Oracle Directory Server Enterprise Edition" }, 
    { "MEMBERS", "Mitglieder" }, 
    { "DISCOVERY_FAILED", "Oracle Directory Server Enterprise Edition konnte nicht erkannt werden. Ursache: {0}" }, 
    { "DISCOVERY_SAVE_FAILED", "Die Ziele können nicht gespeichert werden. Ursache: {0}" }, 
    { "TGTS_FOUND", "Ziele gefunden" }, 
    { "PORT", "Port" }, 
    { "AGENT", "Konfigurierter Agent" }, 
    { "UNIQUE_DEP", "Eindeutige Deployment-ID" }, 
    { "PLUGIN_NOT_DEPLOYED", "Das Discovery Plug-in \"oracle.sysman.emas\" wird auf dem Agent {0} nicht bereitgestellt" }, 
    { "REFRESH_DEPLOYMENT", "Deployment aktualisieren" }, 
    { "REFRESH_DSEE", "Oracle Directory Server Enterprise Edition aktualisieren" }, 
    { "REFRESH_DSEE_MSG", "Bei der Aktualisierung von Oracle Directory Server Enterprise Edition werden Ziele hinzugefügt oder vorhandene Ziele basierend auf den Änderungen im Deployment aktualisiert. Wenn Ziele aus dem Deployment entfernt werden, können Sie sie mit \"Alle Ziele\" oder der Agent-Seite löschen." }, 
    { "TARGET_NEW", "Neues Ziel" }, 
    { "TARGET_EXISTS", "Ziel ist vorhanden" }, 
    { "TARGET_MODIFIED", "Geändertes Ziel gefunden" }, 
    { "DELETE_DSEE_ENT", "Oracle Directory Server Enterprise Edition entfernen" }, 
    { "DELETE_DSEE_ENT_CONFIRM", "Sie haben beschlossen, {0} (Directory Server Enterprise) zu entfernen. Möchten Sie fortfahren?" }, 
    { "DELETE_DSEE_ENT_DSEC", "Wenn Directory Server Enterprise aus Cloud Control entfernt wird, werden alle damit verknüpften Ziele ebenfalls entfernt." }, 
    { "DELETE_DSEE_ENT_INFO", "Ziel {0} (Directory Server Enterprise) und alle damit verknüpften Ziele wurden gelöscht." }, 
    { "DELETE_DSEE_ENT_FAILED", "Ziel {0} (Directory Server Enterprise) und alle damit verknüpften Ziele konnten nicht gelöscht werden. Weitere Einzelheiten finden Sie in den Logs." } 
  };

  /**
   * ListResourceBundle calls this the first time the bundle is queried and caches the map it
   * builds from the result.
   */
  public Object[][] getContents()
  {
    // Hands back the static table itself, so every call sees the same rows.
    return contents;
  }
}
