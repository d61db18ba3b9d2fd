package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.ProvisionProperties;

/**
 * Property keys for the provision component API.
 */
@Deprecated
public class ComponentProperties_fr extends ProvisionProperties
{
  // Keys
  private static final String[][] CONTENTS =
  {  {"STATE_Incomplete","Incomplet"},
     {"STATE_Active","Actif"},
     {"STATE_Inactive","Inactif"},
     {"STATE_Deleted","Supprim\u00e9"},
     {"LBL_Any","N'importe quel nouveau"},
     {"MAT_Untested","Non test\u00e9"},
     {"MAT_Beta","B\u00eata"},
     {"MAT_Production","Production"},
     {"STATUS_Pending","En attente"},
     {"STATUS_In_Progress","En cours"},
     {"STATUS_Done","Termin\u00e9"},
     {"STATUS_Error","Erreur"},
     {"STATUS_Not_Required","Facultatif"},
     {"STATUS_Scheduled","Programm\u00e9"},
     {"STATUS_Running","En cours d'ex\u00e9cution"},
     {"STATUS_Success","Succ\u00e8s"},
     {"STATUS_Failed","Echec"},
     {"COMP_Component","Composant"},
     {"COMP_Directives","Directives"},
     {"COMP_Network","R\u00e9seau"},
     {"COMP_Image","Image"},
     {"COMP_Suite","Suite"},
     {"COMP_SwReconfig","SwReconfig"},
     {"COMP_GVMTemplate","GVMTemplate"},
     {"COMP_ISO","ISO"},
     {"STATUS_Upload_DESC","Statut de t\u00e9l\u00e9chargement de fichier : {0} "},
     {"STATUS_Incomplete","Le composant n'est pas configur\u00e9 correctement. D\u00e9finissez les propri\u00e9t\u00e9s essentielles. "},
     {"STATUS_Complete","Le composant est configur\u00e9 correctement."},
     {"COMP_Component_DESC","D\u00e9finissez et configurez l'ensemble de composants logiciels pouvant \u00eatre inclus dans une image."},
     {"COMP_Directives_DESC","T\u00e9l\u00e9chargez les scripts ou programmes pr\u00e9parant et installant les composants et images."},
     {"COMP_Network_DESC","Configurez l'environnement r\u00e9seau pour les serveurs mat\u00e9riels auxquels des infos de param\u00e9trage sont fournies."},
     {"COMP_Image_DESC","Configurez la pile de composants logiciels dont les infos de param\u00e9trage doivent \u00eatre fournies aux serveurs mat\u00e9riels."},
     {"COMP_Suite_DESC","Configurez l'ensemble d'images coop\u00e9rant en tant qu'application distribu\u00e9e."},
     {"COMP_SoftwareReconfigurationComponent_DESC","Configurez l'ensemble de composants de reconfiguration logicielle."},
     {"COMP_GuestVMComponent_DESC","Composants des mod\u00e8les de machine virtuelle invit\u00e9e"},
     {"COMP_ISOComponent_DESC","Composants ISO de pool de serveurs"},
     {"COMP_Components","Composants"},
     {"COMP_Networks","R\u00e9seaux"},
     {"COMP_Images","Images"},
     {"COMP_Suites","Suites"},
     {"COMP_SwReconfigs","SwReconfigs"},
     {"COMP_GVMTemplates","GVMTemplates"},
     {"COMP_ISOs","ISO"},
     {"REF_ShutdownDirectives","Arr\u00eater"},
     {"REF_StageDirectives","Pr\u00e9parer"},
     {"REF_StageDirectives2","Pr\u00e9parer"},
     {"REF_PreInstallDirectives","Pr\u00e9-installer"},
     {"REF_InstallDirectives","Installer"},
     {"REF_PostInstallDirectives","Post-installer"},
     {"REF_DiagnosticsDirectives","Diagnostics"},
     {"REF_CleanupDirectives","Nettoyage"},
     {"REF_AddNodeDirectives","Ajouter un noeud"},
     {"REF_RemoveNodeDirectives","Enlever un noeud"},
     {"REF_HardwareProfileComponent","Profil mat\u00e9riel"},
     {"REF_DiskLayoutComponent","Disposition de disque"},
     {"REF_OSComponent","Syst\u00e8me d'exploitation Linux"},
     {"REF_SUSEOSComponent","Syst\u00e8me d'exploitation Suse"},
     {"REF_OVSComponent","Composant OVS"},
     {"REF_OELOSComponent","Oracle Enterprise - Syst\u00e8me d'exploitation Linux"},
     {"REF_NetworkProfile","Profil r\u00e9seau"},
     {"ERR_InvalidMaturity","La maturit\u00e9 ne peut \u00eatre augment\u00e9e ou r\u00e9duite que par incr\u00e9ment unique. La maturit\u00e9 en cours est ''{0}'' et vous avez tent\u00e9 de la d\u00e9finir sur ''{1}''"},
     {"ERR_NoTypeMetadata","Aucune m\u00e9tadonn\u00e9e de type n''est inscrite pour le type de composant ''{0}''"},
     {"ERR_NoDynamicRefs","Les composants de type {0} ne prennent pas en charge l''ajout de nouvelles r\u00e9f\u00e9rences."},
     {"ERR_RemovingWellKnownRef","Les r\u00e9f\u00e9rences statiques ne peuvent pas \u00eatre enlev\u00e9es."},
     {"ERR_NoSuchReference","L''ID de r\u00e9f\u00e9rence indiqu\u00e9, ''{0}'', n''identifie aucune r\u00e9f\u00e9rence."}
  };

  /**
   * Satisfies the parent's abstract-style contract by returning the prebuilt table, typed as
   * Object[][] through array covariance of the String[][] field. Because the table is a static
   * final field, it is built once when the class initialises, and every instance returns that same
   * content.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared array itself with no defensive copy. final fixes only the field
    // reference, not the rows, so any caller that edits an element changes the text for every
    // later lookup.
    return (CONTENTS);
  }

}
