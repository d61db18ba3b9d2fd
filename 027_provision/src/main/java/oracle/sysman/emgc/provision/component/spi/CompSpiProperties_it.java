/*
 * Gives Italian text for the keys of CompSpiProperties. ResourceBundle.getBundle picks it for
 * Italian locales by the _it suffix and sets the base bundle as parent. A lookup not found here
 * falls through to the English text, and one found nowhere throws MissingResourceException.
 * getContents supplies the rows that ListResourceBundle loads into its lookup table on first use.
 */
package oracle.sysman.emgc.provision.component.spi;

import java.util.ListResourceBundle;

/**
   Italian translation of the strings in CompSpiProperties.java.
 * @deprecated
*/
@Deprecated 
public class CompSpiProperties_it extends ListResourceBundle
{
  /**
   * Keys mirror the base bundle, and only values are translated. Placeholder indexes stay as in
   * the base, so arguments land in the same slots. Through java.text.MessageFormat,
   * ERR_RequiredRefAbsent with argument T reads: Errore: riferimento obbligatorio di tipo 'T' non
   * impostato. The doubled quotes each become one apostrophe.
   */
  private static final String[][] CONTENTS = new String[][] {
      { "NAME_Prescripts", "Pre-script" },
      { "NAME_PrescriptAsRoot", "Esegui pre-script come root" },
      { "NAME_Postscripts", "Post-script" },
      { "NAME_PostscriptAsRoot", "Esegui post-script come root" },
      { "NAME_Rootscripts", "Script root" },
      { "NAME_DestWorkDir", "Directory di lavoro temporanea" },
      { "NAME_IsExtend", "Modalità di estensione" },
      { "NAME_DestHomeLocation", "Posizione Home Destinazione copia" },
      { "NAME_DestHomeName", "Nome Home Destinazione copia" },
      { "NAME_OldIASAdminPassword", "Vecchia password dell'amministratore IAS" },
      { "NAME_NewIASAdminPassword", "Nuova password dell'amministratore IAS" },
      { "NAME_OIDUser", "Nome utente Oracle Internet Directory" },
      { "NAME_OIDPassword", "Password Oracle Internet Directory" },
      { "NAME_DCMPassword", "Password schema DCM" },
      { "NAME_CurrentClusterNodes", "Lista di nodi cluster" },
      { "NAME_CurrentClusterHostname", "Nome host di origine" },
      { "NAME_ClusterName", "Nome cluster" },
      { "NAME_OcrLocation", "Posizione OCR" },
      { "NAME_VotingDiskLocation", "Posizione disco virtuale" },
      { "NAME_CloneUser", "Nome utente copia" },
      { "NAME_ClonePassword", "Password utente copia" },
      { "NAME_NodePropertyList", "Lista proprietà nodo" },
      { "TYPE_NetworkConfig", "Configurazione di rete" },
      { "ERR_InvalidProperty",
          "Errore: la proprietà ''{0}'' non è stata specificata o non è valida." },
      { "ERR_RequiredRefAbsent", "Errore: riferimento obbligatorio di tipo ''{0}'' non impostato." },
      { "ERR_InvalidCompRefURN",
          "Errore: l''URN del riferimento di tipo ''{0}'' non è valido." },
      { "ERR_WrongRefType",
          "Errore: il tipo di riferimento previsto è ''{0}'' non ''{1}''." },
      { "ERR_FileUploadNotDone", "Errore: file non caricato." },
      { "ERR_InvalidValueGen", "Errore: ID generatore di valori non valido." },
      {
          "WRN_LowerMaturity",
          "Avvertenza: la maturità del riferimento ''{0}'' è ''{1}''. È inferiore a quella di questo componente." },
      {
          "WRN_InactiveState",
          "Avvertenza: il riferimento ''{0}'' non è attivo mentre questo componente è attivo." } };

  @Override
  public Object[][] getContents()
  {
    // Returns the static Italian array as is. It is read once when the bundle first loads its
    // lookup table.
    return CONTENTS;
  }
}
