/*
 * Supplies the German texts for the PDBaaS service-template messages as a ListResourceBundle,
 * which ResourceBundle.getBundle selects when the requested locale's language is German. The
 * static contents table holds the key/text pairs, and getContents hands that table to the
 * ListResourceBundle superclass, which builds its lookup map from it the first time any key is
 * requested. The keys are the same as those in the Spanish and French bundles, so a lookup by one
 * key yields the text in whichever language was loaded. A key absent here is looked up next in the
 * parent bundle PDBaasTemplateMsg.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.rb;

import java.util.ListResourceBundle;

/**
 * Message bundle class for PDBaaS template messages in German.
 */
public class PDBaasTemplateMsg_de extends ListResourceBundle
{
  /**
   * Each inner array is one {key, text} pair, and ListResourceBundle requires the key to be a
   * non-null String and the text to be non-null. No key repeats, so no later row overrides an
   * earlier one. Among the five encryption entries, only the "none" choice is translated; the
   * other four keep the algorithm name as the displayed text. Texts with {0} and {1} are patterns.
   * If formatted with java.text.MessageFormat using the arguments USERS and 100,
   * SRV_TEMPLATE_ERR_INVALID_INIT_SIZE reads "Die anfängliche Größe des Tablespace USERS muss
   * größer als oder gleich 100 sein". The escaped double quotes around {0} in
   * SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS pass through MessageFormat unchanged.
   */
  static final Object[][] contents = 
  {
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE",
      "Tablespace nicht verschlüsseln"
    },
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168",
      "3DES168"
    },
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128",
      "AES128"
    },
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192",
      "AES192"
    },
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256",
      "AES256"
    },
    {
      "NO_PROFILE",
      "Wählen Sie ein gültiges Profil aus der Software-Library, indem Sie auf das Suchsymbol klicken."
    },
    {
      "NO_MASTER",
      "Wählen Sie einen Master."
    },
    {
      "EMPTY_WORKLOADS",
      "Erstellen Sie mindestens eine Workload-Größe, um die Servicevorlage abzuschließen."
    },    
    {
      "NO_INITIAL",
      "Geben Sie die anfängliche Größe an."
    },    
    {
      "NO_AUTO_EXTEND",
      "Geben Sie die Auto Extend-Größe an."
    },    
    {
      "INIT_SIZE_MORE_THAN_MAX",
      "Anfängliche Größe für Tablespace-Speicher darf nicht größer sein als der in den Workloads angegebene Mindestwert."
    },    
    {
      "AUTO_EXTEND_SIZE_MORE_THAN_MAX",
      "Größe für automatische Erweiterung des Tablespace-Speichers darf nicht größer sein als der in den Workloads angegebene Mindestwert."
    },    
    {
      "EMPTY_SRV_TEMPLATE_NAME",
      "Servicevorlagenname ist leer."
    },    
    {
      "EMPTY_PDB_NAME_PREFIX",
      "Präfix des integrierbaren Datenbanknamens ist leer."
    },    
    {
      "PROFILE_DOES_NOT_EXISTS",
      "Das Profil {0} ist nicht vorhanden."
    },    
    {
      "WORKLOAD_NAME_EMPTY",
      "Der Workload-Name ist leer"
    },    
    {
      "WORKLOAD_ATTR_EMPTY",
      "Die Workload-Attribute sind nicht festgelegt"
    },    
    {
      "SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS",
      "Die Servicevorlage \"{0}\" ist bereits vorhanden. Geben Sie einen eindeutigen Vorlagennamen an."
    },    
    {
      "PROFILE_DOES_NOT_EXISTS_EDIT_FLOW",
      "Ausgewählte Profilkomponente ist nicht vorhanden. Das Profil wurde entweder nach dem Erstellen der Servicevorlage gelöscht oder der Benutzer hat keine Anzeigeberechtigungen auf der Profilentity."
    },    
    {
      "EMPTY_SHARED_LOC",
      "Verzeichnis der Dumpdatei ist leer"
    },    
    {
      "SCHAAS_ROLE_PRIV_EMPTY_ERROR",
      "Geben Sie eine Berechtigung für die angegebene Rolle an."
    },    
    {
      "INVALID_DUMP_FILE",
      "Die Dumpdatei {0} ist ungültig."
    },    
    {
      "EMTPY_DUMP_FILE",
      "Das Dumpdateiverzeichnis ist nicht angegeben."
    },
    {
      "EMPTY_DUMP_FILE_LIST",
      "Dumpdateinamen können nicht aus dem Profil abgerufen werden."
    },    
    {
      "SCHAAS_WORKLOAD_DUPLICATE_ERROR",
      "Doppelte Workload-Attribute angegeben"
    },    
    {
      "SRV_TEMPLATE_ERR_INVALID_INIT_SIZE",
      "Die anfängliche Größe des Tablespace {0} muss größer als oder gleich {1} sein"
    },    
    {
      "SCHAAS_CREATE_WORKLOAD_ERROR",
      "Eine Workload mit dem Namen {0} ist bereits definiert. Geben Sie einen eindeutigen Workload-Namen für diese Servicevorlage an."
    },    
    {
      "CRED_ERROR_FOR_VALIDATION",
      " Der aktuelle Benutzer hat keine VIEW_CREDENTIAL-Berechtigungen für die in dem gewählten Pool angegebenen Zugangsdaten."
    },
    {
      "PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES",
      "Das neu gewählte Profil gehört zu einer anderen Datenbank als das Profil, mit dem die Servicevorlage ursprünglich erstellt wurde."
    },
    {
      "PDBAAS_INCOMPATIBLE_PROFILE",
      "Das ausgewählte Profil ist nicht kompatibel mit dem Referenzziel, da das Profil mit TDE (transparenter Datenverschlüsselung) konfiguriert wurde, das Ziel hingegen nicht. Wählen Sie ein Ziel aus, in dem TDE aktiviert ist."
    },
    {
      "PDB_DEHYDRATE_EXPORT_TYPE",
      "Exportieren"
    },
    {
      "PDB_DEHYDRATE_UNPLUG_TYPE",
      "Integration aufheben"
    },
    {
      "PDB_DEHYDRATE_BOTH_TYPE",
      "Beides"
    },
    {
      "EMPTY_PAYLOAD",
      "Geben Sie den Payload-Speicherort an."
    },
    {
      "TARGET_PROPERTY_VAL_EMPTY",
      "Die Zieleigenschaft {0} ist als obligatorische Eigenschaft gewählt und ist leer und gesperrt. Geben Sie entweder den Wert ein, oder entsperren Sie die Eigenschaft."
    },
    {
      "TARGET_PROPERTY_IS_LOCK_VAL_EMPTY",
      "Die Zieleigenschaft {0} ist leer und kann nicht gesperrt werden. Geben Sie den Wert ein, oder entsperren Sie die Eigenschaft."
    }
  };

  /**
   * Overrides the one abstract method of ListResourceBundle; the superclass calls it when it first
   * builds its key-to-text map, not on every getString call.
   */
  @Override
  protected Object[][] getContents() 
  {
    // Returns the shared static array itself, not a copy; the superclass only reads it to fill its
    // own map, so every instance of this bundle reads the same table.
    return contents;
  }
}
