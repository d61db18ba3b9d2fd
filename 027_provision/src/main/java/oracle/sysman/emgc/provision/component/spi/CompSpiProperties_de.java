/*
 * Gives German text for the keys of CompSpiProperties. ResourceBundle.getBundle picks this class
 * by its _de suffix. For Locale de_DE it tries CompSpiProperties_de_DE, then this class, then the
 * base, and sets the base as parent. getContents feeds the pairs to ListResourceBundle, which
 * builds its lookup table from them. A key spelled differently here than in the base is not an
 * error: German lookups of the base key silently return the English parent text.
 */
package oracle.sysman.emgc.provision.component.spi;

import java.util.ListResourceBundle;

/**
   German translation of the strings in CompSpiProperties.java.
 * @deprecated
*/
@Deprecated 
public class CompSpiProperties_de extends ListResourceBundle
{
  /**
   * Lists the same keys as the base bundle, with translated values. What fills each slot is set by
   * the index inside the braces, not by where the slot sits in the sentence. For example,
   * ERR_WrongRefType with arguments A and B reads: Fehler: Der Referenztyp 'A' wurde erwartet, er
   * ist jedoch 'B'.
   */
  private static final String[][] CONTENTS = new String[][] {
      { "NAME_Prescripts", "Prescripts" },
      { "NAME_PrescriptAsRoot", "Prescripts als Root ausführen" },
      { "NAME_Postscripts", "Postscripts" },
      { "NAME_PostscriptAsRoot", "Postscripts als Root ausführen" },
      { "NAME_Rootscripts", "Root-Skripts" },
      { "NAME_DestWorkDir", "Temporäres Arbeitsverzeichnis" },
      { "NAME_IsExtend", "Erweiterungsmodus" },
      { "NAME_DestHomeLocation", "Speicherort des Clone-Zielstandardverzeichnisses" },
      { "NAME_DestHomeName", "Name des Clone-Zielstandardverzeichnisses" },
      { "NAME_OldIASAdminPassword", "Altes IAS Admin-Kennwort" },
      { "NAME_NewIASAdminPassword", "Neues IAS Admin-Kennwort" },
      { "NAME_OIDUser", "Oracle Internet Directory-Benutzername" },
      { "NAME_OIDPassword", "Oracle Internet Directory-Kennwort" },
      { "NAME_DCMPassword", "DCM-Schemakennwort" },
      { "NAME_CurrentClusterNodes", "Clusterknotenliste" },
      { "NAME_CurrentClusterHostname", "Quellhostname" },
      { "NAME_ClusterName", "Clustername" },
      { "NAME_OcrLocation", "OCR-Speicherort" },
      { "NAME_VotingDiskLocation", "Virtueller Datenträgerspeicherort" },
      { "NAME_CloneUser", "Clone-Benutzername" },
      { "NAME_ClonePassword", "Clone-Benutzerkennwort" },
      { "NAME_NodePropertyList", "Liste der Knoteneigenschaften" },
      { "TYPE_NetworkConfig", "Netzwerkkonfiguration" },
      { "ERR_InvalidProperty",
          "Fehler: Die Eigenschaft ''{0}'' ist entweder nicht angegeben oder ungültig." },
      { "ERR_RequiredRefAbsent",
          "Fehler: Die erforderliche Referenz vom Typ ''{0}'' ist nicht festgelegt." },
      { "ERR_InvalidCompRefURN",
          "Fehler: Der URN für die Referenz vom Typ ''{0}'' ist ungültig." },
      { "ERR_WrongRefType",
          "Fehler: Der Referenztyp ''{0}'' wurde erwartet, er ist jedoch ''{1}''." },
      { "ERR_FileUploadNotDone", "Fehler: Datei wurde nicht hochgeladen." },
      { "ERR_InvalidValueGen", "Fehler: Ungültige Wertgenerator-ID." },
      {
          "WRN_LowerMaturity",
          "Warnung: Die Maturity der Referenz ''{0}'' ist ''{1}''. Sie ist niedriger als die Maturity dieser Komponente." },
      {
          "WRN_InactiveState",
          "Warnung: Die Referenz ''{0}'' ist inaktiv, während die Komponente aktiv ist." }, };

  @Override
  public Object[][] getContents()
  {
    // Returns the shared German array without copying. It is read once, when this bundle first
    // builds its lookup table.
    return CONTENTS;
  }
}
