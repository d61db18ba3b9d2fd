/*
 * Supplies German text for the software library component messages as a ListResourceBundle.
 * CONTENTS pairs each string key with a localized value, and getContents hands that table to the
 * ResourceBundle machinery, which reads it into its own key map on first lookup. Values are
 * message patterns: the {0}, {1} and {2} slots take caller arguments, and doubled single quotes
 * print as one quote when the pattern is formatted with java.text.MessageFormat. Keys starting
 * with ERR_ cover both failures and confirmations, such as a saved or created component. FLD_ keys
 * and none hold labels.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.ListResourceBundle;

/**
 * This is the German properties
 */
@Deprecated
public class ComponentImplProperties_de extends ListResourceBundle
{
  /**
   * The string resources.
   **/
  private static final Object[][] CONTENTS =
  {
      {"FLD_CompType", "Komponententyp"},
      {"FLD_CompSubType", "Komponenten-Subtyp"},
      {"FLD_Guid", "Library GUID"},
      {"FLD_Version", "Library-Version"},
      {"none", "Kein"},
      {"ERR_UpdatedComponent", "Komponente ''{0}'' im Verzeichnis ''{1}'' in der Software-Library aktualisiert."},
      {"ERR_CreatedNewComponent", "Neue Komponente ''{0}'' im Verzeichnis ''{1}'' in der Software-Library erstellt."},
      {"ERR_SavedComponent", "Komponente ''{0}'' im Verzeichnis ''{1}'' in der Software-Library gespeichert."},
      {"ERR_PurgedComponents", "Gelöschte Komponenten dauerhaft aus der Software-Library gelöscht."},
      {"ERR_DeletedComponent", "Neue Komponente ''{0}'' aus Verzeichnis ''{1}'' in der Software-Library gelöscht."},
      {"ERR_SavedDirectory", "Verzeichnis ''{0}'' in der Software-Library gespeichert."},
      {"ERR_DeletedDirectory", "Verzeichnis mit URN ''{0}'' aus der Software-Library gelöscht."},
      {"ERR_CannotAddChildToLibEntry"  , "Sie können nur eine Kategorie und keine untergeordnete Kategorie zu einer Library-Entity hinzufügen."},
      {"ERR_EntityMustHaveName",  "Sie können keine Library-Entity ohne einen Namen erstellen."},
      {"ERR_EntityMustHaveParent",  "Sie können die Library-Entity ''{0}'' nicht erstellen, weil Sie keine übergeordnete Kategorie angegeben haben."},
      {"ERR_EntityMustHaveOwner",  "Sie können die Library-Entity ''{0}'' nicht erstellen, weil der Eigentümer nicht angegeben wurde."},
      {"ERR_UnexpectedUrn", "URN ''{0}'' erwartet, jedoch ''{1}'' empfangen"},
      {"ERR_NullUrn", "Der URN ist null."},
      {"ERR_CompNotFound", "Keine Komponente wurde in der Library für URN ''{0}'' gefunden."},
      {"ERR_InvalidPath", "Der angegebene Feldpfad ''{0}'' ist falsch."},
      {"ERR_FolderNotEmpty", "Der Ordner ''{0}'' kann nicht gelöscht werden, weil er nicht leer ist."},
      {"ERR_ComponentStillReferenced", "Die Komponente ''{0}'' kann nicht gelöscht werden, weil sie von anderen Komponenten referenziert wird."},
      {"ERR_DeleteTopLevelCat", "Ordner der obersten Ebene können nicht gelöscht werden."},
      {"ERR_MissingDocument", "Die Komponente ''{0}'' ist in der Library ungültig. Sie enthält kein Dokument namens ''{1}''."},
      {"ERR_NoSuchReference", "Die Komponente ''{0}'' hat keine Referenz mit der ID ''{1}''."},
      {"ERR_InvalidRefType", "Die Referenz ''{0}'' ist mit einer Komponente vom Typ ''{2}'' festgelegt, die Referenz erfordert jedoch eine Komponente vom Typ ''{1}''."},
      {"ERR_InvalidRefSubtype", "Die Referenz ''{0}'' ist mit einer Komponente vom Subtyp ''{2}'' festgelegt, die Referenz erfordert jedoch eine Komponente vom Subtyp ''{1}''."},
      {"ERR_RetrievingComponent", "Beim Abrufen des Elements, das mit ''{0}'' identifiziert wird, aus der Software-Library ist ein Fehler aufgetreten. Wenden Sie sich an den Administrator. In der Logdatei in ORACLE_HOME/sysman/log/emoms.log finden Sie einen detaillierten Bericht."},
      {"ERR_RetrievingBinaryData", "Beim Abrufen der Binärdaten für das Element, das mit ''{0}'' identifiziert wird, aus der Software-Library ist ein Fehler aufgetreten. Wenden Sie sich an den Administrator. In der Logdatei in ORACLE_HOME/sysman/log/emoms.log finden Sie einen detaillierten Bericht."},
      {"ERR_RetrievingBinaryData2", "Beim Abrufen von Binärdaten für das Element, das mit ''{0}'' identifiziert wird, aus der Software-Library ist ein Fehler aufgetreten. Prüfen Sie die Berechtigungen der Speicherorte der Software-Library, die vom Benutzer auf der Seite \"Administration\" festgelegt wurden. Wenden Sie sich an den Administrator. In der Logdatei in ORACLE_HOME/sysman/log/emoms.log finden Sie einen detaillierten Bericht."},
      {"ERR_SavingBinaryData", "Beim Speichern der Binärdaten für das Element, das mit ''{0}'' identifiziert wird, in der Software-Library ist ein Fehler aufgetreten. Wenden Sie sich an den Administrator. In der Logdatei in ORACLE_HOME/sysman/log/emoms.log finden Sie einen detaillierten Bericht."},
      {"ERR_SavingBinaryData2", "Das Dateisystem für die Library ist möglicherweise nicht richtig konfiguriert. Beim Speichern der Binärdaten für das Element, das mit ''{0}'' identifiziert wird, in der Software-Library ist ein Fehler aufgetreten. Wenden Sie sich an den Administrator. In der Logdatei in ORACLE_HOME/sysman/log/emoms.log finden Sie einen detaillierten Bericht."},
      {"ERR_ClearingBinaryData", "Fehler beim Löschen der Binärdateninformationen für das Element, das in der Datenbank mit ''{0}'' identifiziert wird."},
      {"ERR_NoArchiveSet", "Es wurde kein Speicherort des Software-Library-Verzeichnisses konfiguriert. Binärdaten für das Element, das mit ''{0}'' identifiziert wird, konnten nicht gespeichert werden."},
      {"ERR_NoSpage", "Auf keinem der konfigurierten Speicherorte des Software-Library-Verzeichnisses ist Speicherplatz vorhanden. Binärdaten für das Element, das mit ''{0}'' identifiziert wird, konnten nicht gespeichert werden."},
      {"ERR_SavingComponent", "Beim Speichern von ''{0}'' unter ''{1}'' in der Software-Library ist ein Fehler aufgetreten. Wenden Sie sich an den Administrator. In der Logdatei in ORACLE_HOME/sysman/log/emoms.log finden Sie einen detaillierten Bericht."},
      {"ERR_DeletingComponent", "Beim Löschen von ''{0}'' unter ''{1}'' in der Software-Library ist ein Fehler aufgetreten. Wenden Sie sich an den Administrator. In der Logdatei in ORACLE_HOME/sysman/log/emoms.log finden Sie einen detaillierten Bericht."},
      {"ERR_SettingDocument", "Beim Erstellen des XML-Dokuments ''{0}'', das in der Software-Library festgelegt werden soll, ist ein Fehler aufgetreten."},
      {"ERR_ComponentsNotAllowedInRoot", "Sie können keine Komponenten direkt unter dem Root-Ordner erstellen. Erstellen Sie ''{0}'' ''{1}'' unter der ''{2}'' Kategorie der obersten Ebene."},
      {"ERR_CreatingFullDictionary", "Beim Erstellen des vollständigen Eigenschafts-Dictionarys für ''{0}'' ist ein Fehler aufgetreten."},
      {"ERR_CreatingFullProperties", "Beim Erstellen der vollständigen Gruppe von Konfigurationseigenschaften für ''{0}'' ist ein Fehler aufgetreten."},
      {"ERR_swlibLocNotAccessible", "Fehler beim Abrufen der Binärdatei ''{0}'' für das Element, das mit ''{1}'' identifiziert wird. Auf den Speicherort des Software-Library-Verzeichnisses kann von Oracle Management Service (OMS) nicht zugegriffen werden. Stellen Sie sicher, dass auf konfigurierte Speicherorte des Software-Library-Verzeichnisses von allen Hosts zugegriffen werden kann, auf denen OMS ausgeführt wird, falls mehrere Oracle Management Services eingerichtet sind."},
      {"ERR_binaryFileNotAccessibleo", "Fehler beim Abrufen der Binärdatei, ''{0}'', für das Element, das mit ''{1}'' identifiziert wird. Die Binärdatei kann nicht gelesen werden. Stellen Sie sicher, dass alle konfigurierten Speicherorte für Software-Library-Verzeichnisse die richtigen Leseberechtigungen haben."},
      {"ERR_binaryFileNotPresent", "Fehler beim Abrufen der Binärdatei ''{0}'' für das Element, das mit ''{1}'' identifiziert wird. Datei ist in dem Speicherort des Software-Library-Verzeichnisses nicht vorhanden. Prüfen Sie den Hochladenstatus des Elements, das mit ''{2}'' identifiziert wird."},
      {"ERR_imageNotDeletableAssignmentsReferring", "Fehler beim Löschen des Images ''{0}''. Die folgenden Zuweisungen, die auf dieses Image verweisen, können entweder nicht aufgehoben werden, oder der Benutzer muss sie manuell aufheben: ''{1}''."},
      {"ERR_savingDirectory", "Fehler beim Speichern von Verzeichnis ''{0}''. "},
      {"ERR_deletingDirectory", "Fehler beim Löschen von Verzeichnis mit URN ''{0}''. "},
      {"ERR_purgingSwlib", "Nicht alle gelöschten Elemente in der Software-Library konnten dauerhaft gelöscht werden."},
      {"ERR_RetrievingBinarySize", "Beim Abrufen der Binärgröße des Elements, das mit ''{0}'' identifiziert wird, aus der Software-Library ist ein Fehler aufgetreten. Wenden Sie sich an den Administrator. In der Logdatei in ORACLE_HOME/sysman/log/emoms.log finden Sie einen detaillierten Bericht."},
      {"ERR_purgingSwlib", "Nicht alle gelöschten Elemente in der Software-Library konnten dauerhaft gelöscht werden."},
      {"ERR_retrievingClearText", "Beim Abrufen des Klartextwertes für den verschlüsselten Schlüssel ist ein Fehler aufgetreten. In der Logdatei in ORACLE_HOME/sysman/log/emoms.log finden Sie einen detaillierten Bericht."},
      {"ERR_encryptedValNull", "Der angegebene verschlüsselte Wert ist Null."},
      {"ERR_entityNotExist", "Library Entity, die mit ''{0}''-URN identifiziert wird, konnte nicht aus Software-Library abgerufen werden."},
      {"ERR_exportEntities", "Beim Exportieren der Software-Library-Entitys ist ein Fehler aufgetreten."},
      {"ERR_daoContext", "Repository kann nicht abgefragt werden. Kontext ist Null."},
      {"ERR_fetchingTypeRegClasses", "Beim Abrufen von Typregistrierungsklassen aus dem Repository ist ein Fehler aufgetreten."},
      {"ERR_connFromContext", "Beim Abrufen der Repository-Verbindung aus dem Provisioning-Kontext ist ein Fehler aufgetreten."},
      {"ERR_delete_network_delete_assignment", "Das Netzwerk kann nicht gelöscht werden. Löschen Sie alle Zuweisungen, die mit diesem Netzwerk verknüpft sind, bevor Sie das Netzwerk löschen."}
  };
  /**
   * Contents of this locale
   *
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same static array on every call, without copying it. ListResourceBundle reads it
    // when it first builds its lookup map and throws NullPointerException on a null key or value,
    // so each row must be a non-null pair. Under a German locale, getString("ERR_InvalidRefType")
    // gives a pattern that uses {2} before {1}. Formatting it with r1, A and B gives "Die Referenz
    // 'r1' ist mit einer Komponente vom Typ 'B' festgelegt, die Referenz erfordert jedoch eine
    // Komponente vom Typ 'A'." A key absent here is searched in the parent bundle, and
    // MissingResourceException follows if no bundle has it.
    return CONTENTS;
  }
}
