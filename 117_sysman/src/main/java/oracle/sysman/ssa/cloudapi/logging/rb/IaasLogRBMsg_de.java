/*
 * Supplies German texts for the IAAS-numbered messages as a ListResourceBundle, keeping its
 * key/value pairs in one static table, and offers a static helper that looks up a key and fills in
 * its placeholders. A static bundle is resolved once, when the class is initialized, from the base
 * name and the JVM's default locale. The helper reads from that bundle rather than from this
 * class's table, so the language it returns depends on the locale at initialization time. The
 * ResourceBundle machinery calls getContents on whichever instance it creates in order to build
 * its key map. Every text follows java.text.MessageFormat syntax: placeholders are numbered
 * arguments, and apostrophes are escaped by doubling them.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * German resource bundle for infrastructure cloud service messages.
 */
public class IaasLogRBMsg_de extends ListResourceBundle {
    /**
     * Base name passed to ResourceBundle.getBundle. It carries no locale suffix, so the lookup
     * appends suffixes such as _de for the requested locale and falls back toward this plain name.
     * This class belongs to that family only because its own name is the base name plus _de.
     */
    public static final String          BUNDLECLASS = "oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg";

    /**
     * Resolved once, during class initialization, with the default locale, so a later change of
     * the default locale does not affect it. If no bundle of the family can be found, getBundle
     * throws MissingResourceException; that surfaces as an ExceptionInInitializerError and leaves
     * the class unusable. The field is public and not final, so any code may replace it, and
     * GETRBMSG reads whatever it holds at call time. Field initializers run in textual order, so
     * this one runs before contents is assigned.
     */
    public static ResourceBundle        BUNDLE      = ResourceBundle.getBundle (BUNDLECLASS);

    static final Object[][]             contents       =
    {
        {
                "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"
        }
        , {"IAAS-00001", "Nachrichten f\u00fcr den Infrastrukturserviceprovider"}
        , {
                "IAAS-00002", "Methode ''{0}'' wird in ''{1}''-Infrastrukturressource nicht unterst\u00fctzt"
        }
        , {
                "IAAS-00003", "''{0}''-Infrastrukturressource, die mit ''{1}'' identifiziert wird, kann nicht gefunden werden"
        }
        , {
                "IAAS-00004", "''{0}''-Ressourcenvorgang auf ''{1}'' wie mit ''{2}'' identifiziert, wurde nicht erfolgreich ausgef\u00fchrt"
        }
        , {
                "IAAS-00005", "''{0}''-Ressourcenvorgang auf ''{1}'' wie mit ''{2}'' identifiziert, wird erfolgreich mit Referenz ''{3}'' weitergeleitet"
        }
        , {
                "IAAS-00006", "Ressourcen-URI f\u00fcr ''{0}''-Ressource, die mit ''{1}'' identifiziert wird, kann nicht erstellt werden"
        }
        , {
                "IAAS-00007", "Ressourcenattribut ''{0}'' f\u00fcr ''{1}'' wie mit ''{2}'' identifiziert, kann nicht abgerufen werden"
        }
        , {
                "IAAS-00008", "Interne Anforderungsinformation f\u00fcr ''{0}'' wie mit ''{1}'' identifiziert, k\u00f6nnen nicht gefunden werden"
        }
        , {
                "IAAS-00009", "Ressourcendarstellung ''{0}'' wie mit ''{1}'' identifiziert, kann nicht erstellt werden"
        }
        , {
                "IAAS-00010", "''{0}''-Attribut ist die URI der ''{2}''-Zielressource, in der die ''{1}''-Ressource erstellt werden muss"
        }
        , {
                "IAAS-00011", "''{0}''-Attribut ist die URI der Servicevorlage oder Formatzeichenfolge der Ursprungsquelle, der die bereitgestellte ''{1}''-Ressource folgen muss"
        }
        , {
                "IAAS-00012", "''{0}''-Attribut beschreibt die Konfiguration, mit der die bereitgestellte ''{1}''-Ressource im Format des XML-Deployment-Plans verwendet werden muss"
        }
        , {
                "IAAS-00013", "''{0}''-Parameter ist die URI der delegierten Zugangsdaten, in deren Geltungsbereich die bereitgestellte ''{1}''-Ressource liegt"
        }
        , {
                "IAAS-00014", "''{0}''-Ressource ist eine orchestrierte Zusammenstellung von Appliances, die durch die vordefinierte Logik miteinander verkn\u00fcpft sind. Jede Appliance wird von einer ''{1}''-Ressource unterst\u00fctzt"
        }
        , {
                "IAAS-00015", "Standardassemblierungs-Deployment-Plan f\u00fcr Servicevorlage ''{0}'' in Zone ''{1}''"
        }
        , {
                "IAAS-00016", "Zonentyp f\u00fcr Assemblierungsvorlage, die mit ''{0}'' identifiziert wird, kann nicht bestimmt werden"
        }
        , {
                "IAAS-00017", "''{0}''-Attribut muss angegeben werden, um ''{1}''-Anforderung f\u00fcr ''{2}''-Ressource abzuschlie\u00dfen"
        }
        , {
                "IAAS-00018", "Servicevorlage ''{0}'' vom Typ ''{1}'' kann nicht verwendet werden, um ''{2}''-Ressource in Zone ''{3}'' vom Typ ''{4}'' zu erstellen"
        }
        , {
                "IAAS-00019", "''{0}''-Attribut ist kein ordnungsgem\u00e4\u00dfes JSON-Objekt"
        }
        , {
                "IAAS-00020", "Parameter ''{0}'' fehlen in ''{1}''-Anforderung f\u00fcr ''{2}''-Ressource"
        }
        , {
                "IAAS-00021", "''{0}''-Ressource wurde nicht erfolgreich erstellt"
        }
        , {
                "IAAS-00022", "Zone ''{0}'' hat einen ung\u00fcltigen Typ ''{1}'' f\u00fcr ''{2}''-Ressource"
        }
        , {
                "IAAS-00023", "Interner Fehler - ''{0}'' wird nicht angegeben"
        }
        , {
                "IAAS-00024", "''{0}''-Methode f\u00fcr Mediatyp ''{1}'' wird auf ''{2}'' nicht unterst\u00fctzt"
        }
        , {
                "IAAS-00025", "''{0}''-Ressource kann in Zone ''{1}'' mit Typ ''{2}'' nicht erstellt werden"
        }
        , {
                "IAAS-00026", "''{0}'' kann f\u00fcr Infrastrukturservicetyp nicht abgerufen werden"
        }
        , {
                "IAAS-00027", "''{0}''-Ressource mit Filtern ''{1}'' konnte nicht gefunden werden"
        }
        , {
                "IAAS-00028", "Attribut ''{0}'' f\u00fcr Servicetyp ''{1}'' konnte nicht ausgef\u00fcllt werden"
        }
        , {
                "IAAS-00029", "Serviceinstanztyp ''{0}'' wird vom Infrastrukturserviceprovider nicht erkannt"
        }
        , {
                "IAAS-00030", "URI ''{0}'', der von Infrastrukturserviceprovider verarbeitet werden muss, wurde nicht erkannt"
        }
        , {
                "IAAS-00031", "Anforderung mit URI ''{0}'' kann nicht verarbeitet werden"
        }
        , {
                "IAAS-00032", "''{0}''-Kontext kann nicht initialisiert werden"
        }
        , {
                "IAAS-00033", "Content Type ''{0}'' f\u00fcr mehrteilige POST-Anforderung nicht erkannt"
        }
        , {
                "IAAS-00034", "Interner Fehler: Servicevorlagen-Handler wird nicht angegeben"
        }
        , {
                "IAAS-00035", "Software-Library-Standardkategorie ist f\u00fcr Infrastrukturressource nicht eingerichtet"
        }
        , {
                "IAAS-00036", "Software-Library-Komponentenkategorie, die im URN ''{0}'' angegeben wird, konnte nicht abgerufen werden"
        }
        , {
                "IAAS-00037", "Infrastrukturzoneninformationen konnten nicht bestimmt werden"
        }
        , {
                "IAAS-00038", "Zonentyp ''{0}'' ist kein unterst\u00fctzter Infrastrukturzonentyp"
        }
        , {
                "IAAS-00039", "Content Type ''{0}'' f\u00fcr ''{1}''-Anforderung in ''{2}''-Ressource nicht erkannt"
        }
        , {
                "IAAS-00040", "Zonentyp ''{0}'' unterst\u00fctzt ''{1}''-Ressource nicht"
        }
        , {
                "IAAS-00041", "Es sind aktuell ''{0}'' Knoten in der Tier ''{1}'' vorhanden. Weil die Anforderung ''{0}'' Knoten erfordert, erfolgt kein Skalierungsvorgang"
        }
        , {
                "IAAS-00042", "In Exalogic Virtual Machine nicht unterst\u00fctzt"
        }
        , {
                "IAAS-00043", "Interner Fehler: Ung\u00fcltige ''{0}'' Zahl ''{1}''"
        }
        , {
                "IAAS-00044", "Status ''{0}'', der von der PUT-Anforderung angegeben wird, ist transient und kein g\u00fcltiger Status"
        }
        , {
                "IAAS-00045", "Aktueller Status des virtuellen Rechners ''{0}'' ist identisch mit dem angeforderten Status. Status\u00e4nderung ist nicht erforderlich"
        }
        , {
                "IAAS-00046", "\u00dcbergang des virtuellen Rechnerstatus von ''{0}'' zu ''{1}'' ist kein g\u00fcltiger \u00dcbergang"
        }
        , {
                "IAAS-00047", "\u00dcbergang des virtuellen Rechnerstatus von ''{0}'' zu ''{1}'' erfordert keine Aktion"
        }
        , {
                "IAAS-00048", "Interner Fehler: Operation Manager f\u00fcr virtuellen Rechner kann nicht abgerufen werden"
        }
        , {
                "IAAS-00049", "Metrikinformationen f\u00fcr ''{0}'' in ''{1}''-Ressource, die mit ''{2}'' identifiziert wird, konnte nicht generiert werden"
        }
        , {
                "IAAS-00050", "Die Informationen, mit denen bestimmt wurde, wie viel ''{0}'' der bereitgestellten Ressource zugewiesen werden muss"
        }
        , {
                "IAAS-00051", "Die Liste der Datentr\u00e4ger, die in der bereitgestellten Ressource einbezogen werden m\u00fcssen"
        }
        , {
                "IAAS-00052", "Der Domaintyp des virtuellen Rechners"
        }
        , {
                "IAAS-00053", "Die ID des Netzwerkprofils, das f\u00fcr die Netzwerkinstanzen des virtuellen Rechners verwendet werden muss"
        }
        , {
                "IAAS-00054", "Das Serverpr\u00e4fix, das f\u00fcr den virtuellen Rechner angegeben werden muss"
        }
        , {
                "IAAS-00055", "Der Anforderungsname, der f\u00fcr das Erstellen des virtuellen Rechners protokolliert werden muss"
        }
        , {
                "IAAS-00056", "Die Anforderungsbeschreibung, die f\u00fcr das Erstellen des virtuellen Rechners protokolliert werden muss"
        }
        , {
                "IAAS-00057", "Das VNC-Kennwort f\u00fcr den virtuellen Rechner"
        }
        , {
                "IAAS-00058", "Das Root-Kennwort f\u00fcr den virtuellen Rechner"
        }
        , {
                "IAAS-00059", "Angabe, ob der virtuelle Rechner nach dem Erstellen gestartet werden soll"
        }
        , {
                "IAAS-00060", "Angabe, ob der virtuelle Rechner HA-f\u00e4hig sein soll"
        }
        , {
                "IAAS-00061", "Angabe, ob die Datentr\u00e4ger des virtuellen Rechners \u00fcberschrieben werden sollen"
        }
        , {
                "IAAS-00062", "Die Liste der Netzwerkinstanzen, die in der bereitgestellten Ressource einbezogen werden m\u00fcssen"
        }
        , {
                "IAAS-00063", "Der Name der Serverinstanzgr\u00f6\u00dfe"
        }
        , {
                "IAAS-00064", "Der virtuelle Rechner stellt eine Berechnungseinheit dar, die CPU, Speicher, Netzwerkinstanzen und Datentr\u00e4ger enth\u00e4lt."
        }
        , {
                "IAAS-00065", "CPU-Auslastung des Servers"
        }
        , {
                "IAAS-00066", "Gesamter Netzwerkdurchsatz des Servers"
        }
        , {
                "IAAS-00067", "Gesamter Datentr\u00e4gerdurchsatz des Servers"
        }
        , {
                "IAAS-00068", "Vorg\u00e4nge werden in dieser Ressource nicht unterst\u00fctzt"
        }
        , {
                "IAAS-00069", "Servergr\u00f6\u00dfen k\u00f6nnen nicht abgerufen werden"
        }
        , {
                "IAAS-00070", "''{0}''-Ressource, die mit Ressourcen-ID ''{1}'' erstellt wurde, wurde aus dem System gel\u00f6scht"
        }
        , {
                "IAAS-00071", "F\u00fcr PVM-Domaintyp muss der Netzwerkinstallationspfad als Bestandteil des based_on-Attributs angegeben werden"
        }
        , {
                "IAAS-00072", "Angegebener Domaintyp ''{0}'' wird nicht erkannt. Nur ''{1}'' sind g\u00fcltige Typen"
        }
        , {
                "IAAS-00073", "Angegebene Servergr\u00f6\u00dfe ''{0}'' ist keine g\u00fcltige Option"
        }
        , {
                "IAAS-00074", "''{0}'' wird im ''{1}''-Parameter nicht angegeben"
        }
        , {
                "IAAS-00075", "F\u00fcr ''{0}''-Netzwerk muss ''{1}'' angegeben werden"
        }
        , {
                "IAAS-00076", "Netzwerkzuweisungstyp ''{0}'' wird nicht unterst\u00fctzt"
        }
        , {
                "IAAS-00077", "Angegebenes Netzwerk-Backend ''{0}'' kann in Zone ''{1}'' nicht gefunden werden"
        }
        , {
                "IAAS-00078", "Netzwerkinformationen f\u00fcr Zone ''{0}'' konnten nicht abgerufen werden"
        }
        , {
                "IAAS-00079", "''{0}'' ist kein ordnungsgem\u00e4\u00dfes JSON-Listenelement"
        }
        , {
                "IAAS-00080", "''{0}'' von ''{1}'' fehlt im Contenthauptteil der Anforderungseingabe"
        }
        , {
                "IAAS-00081", "''{0}'' gibt eine ung\u00fcltige Gr\u00f6\u00dfe ''{1}'' an"
        }
        , {
                "IAAS-00082", "Zusammenfassung der gesamten Dateisystemauslastung"
        }
        , {
                "IAAS-00083", "Die von Anforderungs-ID \"{0}\" identifizierte Assemblierungsinstanz wurde nicht erstellt. DELETE-Vorgang kann nicht ausgef\u00fchrt werden"
        }
        , {
                "IAAS-00084", "Die von Anforderungs-ID \"{0}\" identifizierte Assemblierungsinstanz wird noch erstellt. DELETE-Vorgang kann erst ausgef\u00fchrt werden, wenn der Prozess zur Erstellung der Assemblierungsinstanz abgeschlossen wurde"
        }
        , {
                "IAAS-00085", "Die von Anforderungs-ID \"{0}\" identifizierte Assemblierungsinstanz wird noch erstellt. DELETE-Vorgang dieser Assemblierungsinstanz kann erst ausgegeben werden, wenn der Prozess zur Erstellung der Assemblierungsinstanz abgeschlossen wurde"
        }
        , {
                "IAAS-00086", "Angegebener Accept-Typ ''{0}'' f\u00fcr ''{1}''-Methode mit Content Type ''{2}''wird bei ''{3}'' nicht unterst\u00fctzt"
        }
        , {
                "IAAS-00087", "Benutzer ''{0}'' hat keine Berechtigung zur Speicherung einer VM-Vorlage aus einer VM"
        }
        , {
                "IAAS-00088", "Um eine VM-Vorlage aus einer VM zu speichern, muss die VM gestoppt sein. VM befindet sich aktuell im Status \"{0}\""
        }
        , {
                "IAAS-00089", "Um eine VM-Vorlage aus einer VM zu speichern, muss der Standardordner der Software-Library von den Administratoren f\u00fcr Infrastructure-as-a-Service konfiguriert werden"
        }
        , {
                "IAAS-00090", "Benutzerspezifischer Software-Library-Ordner f\u00fcr Benutzer ''{0}'' konnte nicht erstellt werden"
        }
        , {
                "IAAS-00091", "Anormale Ausnahme beim Versuch aufgetreten, benutzerspezifischen Software-Library-Ordner f\u00fcr Benutzer ''{0}'' zu erstellen"
        }
        , {
                "IAAS-00092", "Der angegebene Vorlagenname ''{1}'' ist in dem Software-Library-Ordner ''{0}'' nicht eindeutig. Geben Sie einen eindeutigen Namen an"
        }
        , {
                "IAAS-00093", "Der POST-Vorgang zur Speicherung von VM als Vorlage konnte nicht erfolgreich verarbeitet werden"
        }
        , {
                "IAAS-00094", "Methode ''{0}'' bei ''{1}'' Mediatyp mit ''{2}'' Content Type wird nicht unterst\u00fctzt"
        }
        , {
                "IAAS-00095", "Eindeutigkeit des VM-Vorlagennamens ''{0}'' konnte nicht bestimmt werden"
        }
        , {
                "IAAS-00096", "VM-Vorlage, die mit Anforderungs-ID ''{0}'' gespeichert wurde, konnte nicht bestimmt werden. Ausnahmemeldung ''{1}''"
        }
        , {
                "IAAS-00097", "Berechtigung zur Speicherung einer VM-Vorlage aus einer VM f\u00fcr Benutzer ''{0}'' konnte nicht bestimmt werden"
        }
        , {
                "IAAS-00098", "Die Artefakte f\u00fcr Anforderungs-ID ''{0}'' vom Typ ''{1}'' konnten nicht bestimmt werden. Ausnahmemeldung ''{2}''"
        }
        , {
                "IAAS-00099", "Die Zone der VM ''{0}'' konnte nicht bestimmt werden"
        }
        , {
                "IAAS-00100", "Die Zone ''{0}'' der VM ''{1}'' konnte nicht instanziiert werden"
        }
        , {
                "IAAS-00101", "Parameter ''{0}'' fehlen beim Klonen der VM ''{1}''"
        }
        , {
                "IAAS-00102", "VM ''{1}'' konnte nicht erfolgreich geklont werden"
        }
        , {
                "IAAS-00103", "Quotadefinition der Servicefamilie ''{0}'' f\u00fcr den Benutzer konnte nicht gefunden werden"
        }
        , {
                "IAAS-00104", "Ressourcenattribut ''{0}'' f\u00fcr ''{1}'' der Servicefamilie ''{2}'' konnte nicht abgerufen werden"
        }
        , {
                "IAAS-00105", "Quotaverwendungen der Servicefamilie ''{0}'' f\u00fcr diesen Benutzer konnten nicht abgerufen werden"
        }
        , {
                "IAAS-00106", "Ausnahme beim Erstellen der quotaUsage-Ressource der Servicefamilie ''{0}''"
        }
        , {
                "IAAS-00107", "''{0}'' f\u00fcr die Servicefamilie ''{1}'' f\u00fcr den aktuellen Benutzer nicht gefunden"
        }
        , {
                "IAAS-00108", "Es sind keine ausreichenden Quota zum Erstellen des Service vorhanden"
        }
        , {
                "IAAS-00109", "Liste der Netzwerke f\u00fcr die Infrastrukturservices konnte nicht abgerufen werden"
        }
        , {
                "IAAS-00110", "Introspektion von Netzwerkressource ''{0}'' konnte nicht initialisiert werden"
        }
        , {
                "IAAS-00111", "Eine Adresse mit Adresse=''{0}'' und Hostname=''{1}'' konnte nicht reserviert werden. Ursache: ''{2}''"
        }
        , {
                "IAAS-00112", "Adresse mit Adresse=''{0}'' und Hostname=''{1}'' ist nicht in dem zu reservierenden Netzwerk vorhanden"
        }
        , {
                "IAAS-00113", "Ressource \"{0}\", die von \"{1}\" identifiziert wird, ist nicht vorhanden oder der Benutzer kann nicht auf sie zugreifen"
        }
        , {
                "IAAS-00114", "Das Startdatum in UTC, an dem das Erstellen der Ressource eingeleitet werden soll"
        }
        , {
                "IAAS-00115", "Das Enddatum in UTC, an dem das Beenden der Ressource eingeleitet werden soll"
        }
        , {
                "IAAS-00116", "Das angegebene Ziel f\u00fcr die Ressourcenerstellung \"{0}\" konnte nicht bestimmt werden"
        }
        , {
                "IAAS-00117", "Der Name der Assemblierungsinstanz"
        }
        , {
                "IAAS-00118", "Der Anforderungsname, der f\u00fcr das Erstellen der Assemblierungsinstanz \u00fcberwacht werden muss"
        }
        , {
                "IAAS-00119", "Die Anforderungsbeschreibung, die f\u00fcr das Erstellen der Assemblierungsinstanz \u00fcberwacht werden muss"
        }
        , {
                "IAAS-00120", "Das VNC-Kennwort f\u00fcr alle virtuellen Rechner in der Assemblierung"
        }
        , {
                "IAAS-00121", "Das Root-Kennwort f\u00fcr alle virtuellen Rechner in der Assemblierung"
        }
        , {
                "IAAS-00122", "Der Name der Serverinstanzgr\u00f6\u00dfe f\u00fcr alle virtuellen Rechner in der Assemblierung"
        }
        , {
                "IAAS-00123", "Die ID des Netzwerkprofils f\u00fcr alle Netzwerke in allen virtuellen Rechnern in der Assemblierung"
        }
        , {
                "IAAS-00124", "Die Netzwerkschnittstelle mit MAC \"{0}\" des virtuellen Rechners \"{1}\" konnte nicht gel\u00f6scht werden"
        }
        , {
                "IAAS-00125", "Um die Netzwerkschnittstelle \"{0}\" zu l\u00f6schen, muss sich der virtuelle Rechner, der mit \"{1}\" identifiziert wird, im Status STOPPED befinden. Der aktuelle Status ist \"{2}\""
        }
        , {
                "IAAS-00126", "Die Netzwerkschnittstelle \"{0}\" wurde nicht gel\u00f6scht, weil keine \u00c4nderungen ermittelt wurden."
        }
        , {
                "IAAS-00127", "Um Netzwerkschnittstellen des virtuellen Rechners, der mit \"{0}\" identifiziert wird, zu \u00e4ndern, muss dieser sich im Status STOPPED befinden. Der aktuelle Status ist \"{1}\""
        }
        , {
                "IAAS-00128", "VM-\u00c4nderung wurde akzeptiert, hat jedoch nicht \"{0}\"-Ressource ergeben. Pr\u00fcfen Sie die \"{1}\"-Ressource mit URI \"{2}\" auf Updates"
        }
        , {
                "IAAS-00129", "CPU-Auslastung des Hypervisors"
        }
        , {
                "IAAS-00130", "Speicherauslastung (%) des Hypervisors"
        }
        , {
                "IAAS-00131", "Dateisystemauslastung (%) des Hypervisors"
        }
        , {
                "IAAS-00132", "CPU-Auslastung des Serverpools"
        }
        , {
                "IAAS-00133", "Speicherauslastung (%) des Serverpools"
        }
        , {
                "IAAS-00134", "Umfang der Speicherauslastung (MB) des Serverpools"
        }
        , {
                "IAAS-00135", "Auslastung des verwendeten Dateisystems (%) des Serverpools"
        }
        , {
                "IAAS-00136", "Umfang der Belegung des Dateisystems (MB) des Serverpools"
        }
        , {
                "IAAS-00137", "Datentr\u00e4gerdurchsatz des Serverpools"
        }
        , {
                "IAAS-00138", "Netzwerkdurchsatz des Serverpools"
        }
        , {
                "IAAS-00139", "\"{0}\"-Metadateninformationen zur Identifizierung einer Cloud-Vorgangsanforderung fehlen"
        }
        , {
                "IAAS-00140", "Cloud-Vorgangsanforderung mit Name \"{0}\", Typ \"{1}\" und Ausf\u00fchrungs-ID \"{2}\" konnte nicht bestimmt werden"
        }
        , {
                "IAAS-00141", "ID f\u00fcr Cloud-Vorgangsanforderung konnte nicht erstellt werden"
        }
        , {
                "IAAS-00142", "Die Metadateninformationen mit Name \"{0}\", Typ \"{1}\" und Ausf\u00fchrungs-ID \"{2}\" konnten nicht gefunden werden. M\u00f6glicherweise wurden sie gel\u00f6scht"
        }
        , {
                "IAAS-00143", "Betriebsanforderungen f\u00fcr Serviceinstanz mit Name \"{0}\", Typ \"{1}\" konnten nicht aggregiert werden"
        }
        , {
                "IAAS-00144", "Agent-\u00dcbertragungskonfiguration konnte mit Nachricht aus Ausnahme \"{0}\" nicht ermittelt werden"
        }
        , {
                "IAAS-00145", "EM-Agent-\u00dcbertragung deaktivieren, weil sie nicht von den Cloud-Administratoren f\u00fcr \"Infrastructure as a service\" aktiviert wurde"
        }
        , {
                "IAAS-00146", "Teilweises Deployment deaktivieren, weil es nicht von den Cloud-Administratoren f\u00fcr \"Infrastructure as a service\" aktiviert wurde"
        }
        , {
                "IAAS-00147", "Zugriffspr\u00fcfung f\u00fcr Benutzer ''{0}'' konnte nicht bestimmt werden"
        }
        , {
                "IAAS-00148", "Netzwerk ''{0}'' f\u00fcr Benutzer nicht verf\u00fcgbar. Nur das folgende Netzwerk ist f\u00fcr Benutzer ''{1}'' verf\u00fcgbar"
        }
        , {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }, {
                "IAAS-00001", ""
        }
        , {"IAAS-00001", "Nachrichten f\u00fcr den Infrastrukturserviceprovider"}
    } ;

    /**
     * Looks up sKey and substitutes arrValues into the pattern. Both steps go through BUNDLE
     * rather than this class's contents, so the text comes from whichever bundle was resolved for
     * the default locale at class initialization, and that need not be the German one. When no
     * values are passed, arrValues is an empty array and every placeholder stays literal:
     * GETRBMSG("IAAS-00023") returns Interner Fehler - '{0}' wird nicht angegeben. Values beyond
     * the highest index a pattern uses are ignored, as with IAAS-00102, which only references {1}.
     */
    public static String GETRBMSG (String sKey, Object ... arrValues)
    {
        // getString throws MissingResourceException for an unknown key and NullPointerException
        // for a null key. It would throw ClassCastException for a non-String value, though every
        // row here holds a String. MessageFormat.format throws IllegalArgumentException for a
        // malformed pattern, and it formats number and date arguments for the default locale.
        // Example: GETRBMSG("IAAS-00041", 3, "web") gives Es sind aktuell '3' Knoten in der Tier
        // 'web' vorhanden. Weil die Anforderung '3' Knoten erfordert, erfolgt kein
        // Skalierungsvorgang, because {0} is filled in both places.
        return MessageFormat.format (IaasLogRBMsg_de.BUNDLE.getString (sKey), arrValues);
    }

    /*
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents ()
    {
        // In the JDK implementation, ListResourceBundle calls this when it first needs its key
        // map, on the first lookup or key-set request rather than at construction. Every instance
        // receives the same static array, not a copy. The array reference is final, but its rows
        // can still be written by code in this package, and such writes would be seen by any
        // instance that has not yet built its map.
        return contents ;
    }
}
