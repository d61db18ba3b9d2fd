/*
 * Maps the message keys of the PDBaaS service-template bundle to French text, and
 * ResourceBundle.getBundle loads it when a French locale is requested. Its only state is the
 * static contents table, which getContents passes to ListResourceBundle. The superclass reads that
 * table once into a lookup map and answers getString and getObject from the map. The key set is
 * the same as in the German and Spanish bundles, and any key not found here falls through to the
 * parent bundle PDBaasTemplateMsg.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.rb;

import java.util.ListResourceBundle;

/**
 * Message bundle class for PDBaaS template messages in French.
 */
public class PDBaasTemplateMsg_fr extends ListResourceBundle
{
  /**
   * Each row is {key, text}; the key must be a String, and neither element may be null, or loading
   * the lookup map throws. In texts that carry {0}, French apostrophes are doubled because
   * MessageFormat treats a lone apostrophe as the start of a quoted section and prints a doubled
   * one as a single apostrophe. With the argument P1, PROFILE_DOES_NOT_EXISTS therefore gives "Le
   * profil P1 n'existe pas". SRV_TEMPLATE_ERR_INVALID_INIT_SIZE takes two arguments, so with USERS
   * and 100 it reads "La taille initiale du tablespace USERS doit être supérieure ou égale à 100".
   */
  static final Object[][] contents = 
  {
    {
      "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE",
      "Ne pas crypter le tablespace"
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
      "Sélectionnez un profil valide dans la bibliothèque de logiciels en cliquant sur l'icône de recherche."
    },
    {
      "NO_MASTER",
      "Sélectionnez un maître."
    },
    {
      "EMPTY_WORKLOADS",
      "Créez au moins une taille de charge globale pour terminer ce modèle de service."
    },    
    {
      "NO_INITIAL",
      "Indiquez une taille initiale."
    },    
    {
      "NO_AUTO_EXTEND",
      "Indiquez une taille d'extension automatique."
    },    
    {
      "INIT_SIZE_MORE_THAN_MAX",
      "La taille initiale du tablespace ne peut pas être supérieure à la valeur minimale indiquée dans les charges globales."
    },    
    {
      "AUTO_EXTEND_SIZE_MORE_THAN_MAX",
      "La taille d'extension automatique du tablespace ne peut pas être supérieure à la valeur minimale indiquée dans les charges globales."
    },    
    {
      "EMPTY_SRV_TEMPLATE_NAME",
      "Le nom du modèle de service est vide."
    },    
    {
      "EMPTY_PDB_NAME_PREFIX",
      "Le préfixe de nom de base de données pluggable est vide."
    },    
    {
      "PROFILE_DOES_NOT_EXISTS",
      "Le profil {0} n''existe pas"
    },    
    {
      "WORKLOAD_NAME_EMPTY",
      "Le nom de charge globale est vide"
    },    
    {
      "WORKLOAD_ATTR_EMPTY",
      "Les attributs de charge globale ne sont pas définis"
    },    
    {
      "SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS",
      "Le modèle de service ''{0}'' existe déjà. Entrez un nom de modèle unique."
    },    
    {
      "PROFILE_DOES_NOT_EXISTS_EDIT_FLOW",
      "Le composant de profil sélectionné n'existe pas. Le profil a été supprimé après la création du modèle de service ou l'utilisateur ne dispose pas de privilèges de visualisation sur l'entité de profil."
    },    
    {
      "EMPTY_SHARED_LOC",
      "L'emplacement du fichier dump est vide."
    },    
    {
      "SCHAAS_ROLE_PRIV_EMPTY_ERROR",
      "Indiquez un privilège pour le rôle donné."
    },    
    {
      "INVALID_DUMP_FILE",
      "Le fichier dump {0} n''est pas valide."
    },    
    {
      "EMTPY_DUMP_FILE",
      "L'emplacement du fichier dump n'est pas indiqué."
    },
    {
      "EMPTY_DUMP_FILE_LIST",
      "Impossible d'extraire les noms de fichier dump du profil."
    },    
    {
      "SCHAAS_WORKLOAD_DUPLICATE_ERROR",
      "Attributs de charge globale en double indiqués"
    },    
    {
      "SRV_TEMPLATE_ERR_INVALID_INIT_SIZE",
      "La taille initiale du tablespace {0} doit être supérieure ou égale à {1}"
    },    
    {
      "SCHAAS_CREATE_WORKLOAD_ERROR",
      "Une charge globale portant le nom {0} est déjà définie. Indiquez un nom de charge globale unique pour ce modèle de service."
    },    
    {
      "CRED_ERROR_FOR_VALIDATION",
      " L'utilisateur en cours ne dispose pas des privilèges VIEW_CREDENTIAL pour les informations d'identification indiquées dans le pool sélectionné."
    },    
    {
      "PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES",
      "Le profil nouvellement sélectionné appartient à une base de données différente de celle utilisée à l'origine pour créer le modèle de service."
    },
    {
      "PDBAAS_INCOMPATIBLE_PROFILE",
      "Le profil sélectionné n'est pas compatible avec la cible de référence car le profil est configuré avec le cryptage transparent des données, mais pas la cible. Sélectionnez une cible pour laquelle le cryptage transparent des données est activé."
    },
    {
      "PDB_DEHYDRATE_EXPORT_TYPE",
      "Exporter"
    },
    {
      "PDB_DEHYDRATE_UNPLUG_TYPE",
      "Déconnecter"
    },
    {
      "PDB_DEHYDRATE_BOTH_TYPE",
      "Les deux"
    },
    {
      "EMPTY_PAYLOAD",
      "Indiquez l'emplacement de la charge utile."
    },    
    {
      "TARGET_PROPERTY_VAL_EMPTY",
      "La propriété cible {0} est sélectionnée en tant que propriété obligatoire, mais elle est vide et verrouillée. Saisissez la valeur ou déverrouillez la propriété."
    },
    {
      "TARGET_PROPERTY_IS_LOCK_VAL_EMPTY",
      "La propriété cible {0} est vide et ne peut pas être verrouillée. Saisissez la valeur ou déverrouillez la propriété"
    }
  };

  /**
   * This override is all that ListResourceBundle needs from a subclass, and it is called lazily
   * the first time any key of this bundle is looked up.
   */
  @Override
  protected Object[][] getContents() 
  {
    // The same static array is returned on each call. A duplicate key in it would not raise an
    // error; the later row would replace the earlier one in the superclass map.
    return contents;
  }
  
}
