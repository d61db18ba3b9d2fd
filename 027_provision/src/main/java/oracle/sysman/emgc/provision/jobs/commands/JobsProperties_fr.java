/*
 * Supplies the French text for the provisioning job commands' error, information and status
 * messages, keyed by fixed identifiers. It does this as a java.util.ListResourceBundle.
 * getContents hands the library one static table of key/value pairs. On the first lookup, the
 * library loads those pairs into a map and answers each later getString or getObject call from
 * that map. No other state is kept, and no call order is needed beyond what ResourceBundle handles
 * itself.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in _fr, ResourceBundle.getBundle can pick it for a French locale
 * when asked for the base name JobsProperties in this package. A key missing from this table is
 * looked up in the parent bundle, if the library set one. If no bundle in the chain has the key,
 * MissingResourceException is thrown. Keys are case-sensitive, so ERR_paramInvalidForCheckClone
 * and ERR_ParamInvalidForCheckClone are separate entries.
 */
public class JobsProperties_fr extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection through a public no-argument
   * constructor, so this constructor must stay public and take no parameters. It does nothing
   * itself: all text comes from the static table.
   */
  public JobsProperties_fr()
  {
  }

  /**
   * ListResourceBundle calls this when it first needs a key and then works from the map it built.
   * Changes to the table after that first lookup are not seen by a bundle that is already loaded.
   * Each inner array must hold exactly a key and a value. A null key or value makes that first
   * load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this class
    // reads the same rows.
    return CONTENTS;
  }

  private static final Object CONTENTS[][] = 
  {
    {
      "ERR_GettingConnection", "La commande ''{0}'', appelée à partir du travail ''{1}'', n''a pu obtenir aucune connexion de base de données."
    }, {
      "ERR_GettingAssignmentRef", "Impossible d'obtenir la référence d'affectation"
    }, {
      "ERR_GettingStagingRef", "Impossible d'obtenir une référence de préparation"
    }, {
      "ERR_StagingJobExecution", "Echec de l'exécution du travail de préparation"
    }, {
      "ERR_DiagnosticJobExecution", "Echec de l'exécution du travail de diagnostic"
    }, {
      "ERR_CompJobExecution", "Echec de l'exécution de la commande de préparation de composant"
    }, {
      "ERR_linkJobExecution", "Echec de l'exécution de la commande de liaison de composant"
    }, {
      "ERR_ImgJobExecution", "Echec de l'exécution de la commande de préparation d'image"
    }, {
      "ERR_ResetJobExecution", "Echec de l'exécution du travail Réinitialiser"
    }, {
      "ERR_UpdateStageProgressJobExecution", "Echec de l'exécution de la commande de progression de la mise à jour de la préparation"
    }, {
      "ERR_UpdateClusterStatus", "Impossible de mettre à jour le statut du cluster"
    }, {
      "ERR_UpdateSuiteStatus", "Echec de la mise à jour du statut de l'instance de suite"
    }, {
      "ERR_SetParam", "Impossible de définir un paramètre pour le travail. Vérifiez si l'affectation est correcte."
    }, {
      "ERR_ParamsInvalid", "Les paramètres de travail ne sont pas valides."
    }, {
      "ERR_GettingCompList", "Echec de la création de la liste de composants"
    }, {
      "ERR_StagingComp", "Echec de la préparation du composant"
    }, {
      "ERR_fetchComp", "Echec de l'extraction du composant"
    }, {
      "ERR_CreateCompDir", "Impossible de créer le répertoire de composant"
    }, {
      "ERR_ExecuteRemoteCmd", "Echec de l'exécution de la commande distante."
    }, {
      "ERR_LinkCacheableComp", "Impossible de lier le composant pouvant être mis en mémoire cache"
    }, {
      "ERR_LinkNonCacheableComp", "Impossible de lier le composant ne pouvant pas être mis en mémoire cache"
    }, {
      "ERR_LinkCompDir", "Impossible de créer le lien"
    }, {
      "ERR_StagingImg", "Impossible de préparer l'image"
    }, {
      "ERR_CreateImgDir", "Impossible de créer le répertoire d'image"
    }, {
      "ERR_ResetHW", "Impossible de réinitialiser le matériel"
    }, {
      "ERR_UpdateProgress", "Impossible de mettre à jour la progression de la préparation"
    }, {
      "ERR_GettingSuiteAssignmentRef", "Impossible d'obtenir une référence d'affectation de suite"
    }, {
      "ERR_NotASuiteAssignment", "N'est pas une affectation de suite valide"
    }, {
      "ERR_ErrorInGettingUrn", "Impossible d'obtenir l'URN"
    }, {
      "ERR_SuiteJobFailed", "Echec de l'exécution du travail Suite"
    }, {
      "ERR_CheckSuiteJobFailed", "Echec de l'exécution du travail Vérifier la suite"
    }, {
      "ERR_GettingTargetStatusFailed", "Erreur lors de l'obtention du statut de la cible"
    }, {
      "ERR_NoTargetFound", "Aucune cible n'a été trouvée"
    }, {
      "ERR_GettingNextAssignmentFailed", "Echec de l'obtention de l'affectation suivante"
    }, {
      "ERR_ReportKey", "Erreur de création de rapport..."
    }, {
      "ERR_ResetFailed", "Echec du démarrage du serveur matériel cible après réinitialisation"
    }, {
      "ERR_CopyPropertiesFailed", "Echec de la copie du fichier de propriétés sur le serveur intermédiaire"
    }, {
      "ERR_FailedToGetComponentManager", "Echec de l'obtention du gestionnaire de composant"
    }, {
      "ERR_FailedToGetComponentURN", "Echec de l'obtention de l'URN de composant"
    }, {
      "ERR_FailedToGetComponentFromURN", "Echec de l'obtention du composant à partir de son URN"
    }, {
      "ERR_ExceptionInCopyCompBinData", "Exception RemoteOperationException lors de la copie des données binaires à partir du composant"
    }, {
      "ERR_CommExceptionInCopyCompBinData", "Exception CommException lors de la copie des données binaires à partir du composant"
    }, {
      "ERR_NullInput", "inputStream NULL"
    }, {
      "ERR_AdvProp", "Echec de l'ajout de la propriété avancée au composant"
    }, {
      "ERR_AddBinFileToComp", "Echec de l'ajout du fichier binaire au composant."
    }, {
      "ERR_IOExceptionInCopyCompyData", "Exception IOException lors de la copie des données binaires du composant "
    }, {
      "ERR_UpdateJobParam", "Echec lors de la mise à jour du paramètre de travail à l'aide du moteur de travail"
    }, {
      "ERR_GetCompManager", "Echec de l'obtention du gestionnaire de composant"
    }, {
      "ERR_GetLinuxOsUrn", "Echec de l'obtention de l'URN pour le composant OS Linux"
    }, {
      "ERR_GetLinuxOsFromUrn", "Echec de l'obtention du composant OS Linux à partir de son URN"
    }, {
      "ERR_GetDefaultImageStageDirectUrn", "Echec de l'obtention de l'URN pour les directives intermédiaires des images par défaut"
    }, {
      "ERR_GetDefaultImagesUrn", "Echec de l'obtention de l'URN des images par défaut"
    }, {
      "ERR_GetImagesState", "Echec de l'obtention de l'état des images à partir de son URN"
    }, {
      "ERR_NoHardwareServerFound", "Aucun élément HardwareServer trouvé pour l'URN d'entrée"
    }, {
      "ERR_GetAssignmentFromHardware", "Echec lors de l'obtention de l'affectation à partir du matériel"
    }, {
      "ERR_NoImageAssignment", "Aucune affectation d'image associée à l'élément HardwareServer indiqué n'a été trouvée"
    }, {
      "ERR_RetrievingAssgnHardwareTgt", "Echec lors de l'extraction des cibles matérielles d'affectation"
    }, {
      "ERR_ParameterInvalidForClone", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CloneDataCommand"
    }, {
      "ERR_CommandFailed", "Echec de l'exécution de la commande :"
    }, {
      "ERR_HardwareException", "Exception HardwareException lors de la définition des paramètres de travail :"
    }, {
      "ERR_SettingJobParam", "Exception lors de la définition des paramètres de travail :"
    }, {
      "ERR_ProvisionTargeturnNotFound", "Abandon... URN cible de fourniture d'infos de paramétrage introuvable."
    }, {
      "ERR_InstallFailure", "Echec de l'installation détecté. Le statut du noeud a été mis à jour. Fermeture..."
    }, {
      "ERR_SQLUpdateJobParam", "Exception SQLException lors de la mise à jour des paramètres de travail. Fermeture..."
    }, {
      "ERR_NoClusterNodesFound", "Aucun noeud trouvé pour le cluster"
    }, {
      "ERR_ParamInvalidForCheckCluster", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CheckClusterCommand"
    }, {
      "ERR_NotAClusterAssignment", "Il ne s'agit pas d'une affectation de clusters"
    }, {
      "ERR_UnableToGetClusterNodes", "Abandon... Impossible d'obtenir les informations de noeuds de cluster..."
    }, {
      "ERR_ParameterInvalidForCheckDiagnostic", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CheckDiagnosticCommand"
    }, {
      "ERR_CheckHWInstallStatus", "Echec lors de la vérification du statut de l'installation matérielle"
    }, {
      "ERR_RetryAssignmentHWTgt", "Echec de l'extraction des cibles matérielles d'affectation"
    }, {
      "ERR_AddJobParam", "Echec lors de l'ajout de paramètres de travail"
    }, {
      "ERR_ParamInvalidForCheckClone", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CheckCloneCommand"
    }, {
      "ERR_GettingInstallCredentials", "Exception lors de l'obtention des infos d'identification et de connexion d'installation"
    }, {
      "ERR_NoTargetWithAssignment", "Aucune cible trouvée avec l'affectation indiquée"
    }, {
      "ERR_NoNodesFoundForCluster", "Aucun noeud trouvé pour le cluster"
    }, {
      "ERR_ParamInvalidForCheckSuite", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CheckSuiteCommand"
    }, {
      "ERR_CleanUpStagedDataFromRepository", "Echec du nettoyage des données préparées à partir du référentiel : "
    }, {
      "ERR_GettingHWRefFromHW", "UpdateStageProgressCommand : exception lors de l'obtention de la référence pour le matériel,"
    }, {
      "ERR_ParamInvalidForCleanupStage", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CleanUpStageCommand"
    }, {
      "ERR_ParamInvalidForCheckClone", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CheckCloneDoneCommand"
    }, {
      "ERR_RetryAssignmentHardwareTGT", "Echec de l'extraction des cibles matérielles d'affectation"
    }, {
      "ERR_ParamInvalidForCloneData", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CloneDataCommand"
    }, {
      "ERR_GettingClusterAssignment", "Echec lors de l'obtention de l'affectation de clusters "
    }, {
      "ERR_NoImageAssignment", "Aucune affectation d'image associée à l'élément HardwareServer indiqué n'a été trouvée"
    }, {
      "ERR_GetComponentManager", "Echec de l'obtention du gestionnaire de composant"
    }, {
      "ERR_GettingImage", "Exception lors de l'obtention de l'image "
    }, {
      "ERR_GetimageFromAssignment", "Impossible d'obtenir l'image à partir de l'affectation"
    }, {
      "ERR_GettingStagingStorage", "Exception lors de l'obtention du stockage intermédiaire"
    }, {
      "ERR_GettingStagingServerHostname", "Exception lors de l'obtention du nom d'hôte de serveur intermédiaire"
    }, {
      "ERR_GettingBaseImageDir", "Exception lors de l'obtention du répertoire d'image de base dans le serveur intermédiaire"
    }, {
      "ERR_CallingGetStageImageTempDir", "Exception lors de l'appel de l'élément getStageImageTempDir"
    }, {
      "ERR_CallGetImageUrl", "Exception lors de l'appel de l'élément getimageHwUrl"
    }, {
      "ERR_GettingStageTopLevel", "Echec lors de l'obtention du répertoire intermédiaire de niveau supérieur :"
    }, {
      "ERR_GettingImageComponent", "Exception lors de l'obtention du composant d'image "
    }, {
      "ERR_FailedUpdateJobParam", "Echec lors de la mise à jour du paramètre de travail"
    }, {
      "ERR_AssignmentUrnParamNotFound", "Paramètre d'URN d'affectation introuvable"
    }, {
      "ERR_TgtNameParamNotFound", "Paramètre de nom de cible introuvable"
    }, {
      "ERR_ActionParamNotFound", "Paramètre d'action introuvable"
    }, {
      "ERR_ParaminvalidForClusterProv", "Les paramètres ne sont pas valides ou sont incomplets pour la commande ClusterProvisionCommand"
    }, {
      "ERR_RemoteOperationExceptionInCopyProp", "Exception RemoteOperationException lors de la copie du fichier de propriétés, "
    }, {
      "ERR_CommonExcepInCopyProp", "Exception CommException lors de la copie du fichier de propriétés, "
    }, {
      "ERR_IOExcepCopyProp", "Exception IOException lors de la copie du fichier de propriétés, "
    }, {
      "ERR_ExcepCopyProp", "Exception lors de la copie du fichier de propriétés "
    }, {
      "ERR_CopyPropertyFile", "Echec de la copie du fichier de propriétés."
    }, {
      "ERR_ParamInvalidForCopyProvision", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CopyProvisionProperties"
    }, {
      "ERR_ParameterInvalidForClone", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CloneDataCommand"
    }, {
      "ERR_ErrorCreatingLinuxOsComp", "Erreur lors de la création du composant OS Linux"
    }, {
      "ERR_RemOpExcepFetchingCompBinData", "Exception RemoteOperationException lors de l'extraction des données binaires du composant "
    }, {
      "ERR_ComExcepFetchingCompBinData", "Exception CommException lors de l'extraction des données binaires du composant "
    }, {
      "ERR_IOExcepFetchingCompBinData", "Exception IOException lors de l'extraction des données binaires du composant "
    }, {
      "ERR_ExcepFetchingCompBinData", "Exception lors de l'extraction des données binaires du composant "
    }, {
      "ERR_IOExcepCopyRPMHeader", "Exception IOException lors de la copie du fichier d'en-tête RPM :"
    }, {
      "ERR_RemOPExcepCopyRPMHeader", "Exception RemoteOperationException lors de la copie du fichier d'en-tête RPM :"
    }, {
      "ERR_CommExcepCopyRPMHeader", "Exception CommException lors de la copie du fichier d'en-tête RPM :"
    }, {
      "ERR_FailedCopyRPMHeader", "Echec lors de la copie du fichier d'en-tête RPM :"
    }, {
      "ERR_NoUserNameForTgt", "Nom utilisateur ou mot de passe non fourni pour la cible :"
    }, {
      "ERR_ParamInvalidForDiagnostic", "Les paramètres ne sont pas valides ou sont incomplets pour la commande DiagnosticCommand"
    }, {
      "ERR_GetProvAssignForUrn", "Echec de l'obtention de la référence d'objet d'affectation."
    }, {
      "ERR_GetCompForGivenURN", "Echec de l'obtention du composant pour le paramètre d'URN indiqué "
    }, {
      "ERR_GetDirectiveCompFroGivenUrn", "Echec de l'obtention de la référence d'entité de directive."
    }, {
      "ERR_GetCompRef", "Echec de l'obtention des références de composant"
    }, {
      "ERR_GetImage", "Echec de l'obtention de l'image : "
    }, {
      "ERR_GetDirectivRef", "Echec de l'obtention de références de directive"
    }, {
      "ERR_UnsupportedtopLevelPropPath", "Chemin de propriété de niveau supérieur non pris en charge : propriété d'entrée de niveau supérieur non valide"
    }, {
      "ERR_GettingDirectiveComponentProp", "Echec de l'obtention des propriétés de directive "
    }, {
      "ERR_GetPrivledgedUserDirectiveCompProp", "Echec de l'obtention des propriétés de l'utilisateur privilégié pour exécuter la directive. "
    }, {
      "ERR_FetchCompForGivenCompUrn", "Impossible d'extraire le composant pour l'URN de composant indiqué"
    }, {
      "ERR_MissingScripts", "Il manque certains scripts de fourniture d'infos de paramétrage de Bare Metal. Redéployez l'outil de fourniture d'infos de paramétrage de Bare Metal PAR"
    }, {
      "ERR_GetAdminManager", "Echec de l'obtention du gestionnaire Admin"
    }, {
      "ERR_GetHWManager", "Echec de l'obtention du gestionnaire de matériel"
    }, {
      "ERR_GetHWUrn", "Echec de l'obtention de l'URN de matériel"
    }, {
      "ERR_GetIPAddressForGivenHost", "Echec de l'obtention des adresses IP pour l'hôte indiqué"
    }, {
      "ERR_GetDeleteIPAddressFromPool", "Echec de la suppression de l'adresse IP du pool réseau"
    }, {
      "ERR_GetTheAssignUrn", "Echec de l'obtention de l'URN d'affectation"
    }, {
      "ERR_GetTheAdminManager", "Echec de l'obtention du gestionnaire Admin"
    }, {
      "ERR_GetTheAssignMgr", "Echec de l'obtention du gestionnaire d'affectation"
    }, {
      "ERR_GetTheAssignmentFromUrn", "Echec de l'obtention de l'affectation à partir de l'URN indiqué"
    }, {
      "ERR_GetNWComp", "Echec de l'obtention du composant réseau"
    }, {
      "ERR_GetNWProp", "Echec de l'obtention des propriétés réseau"
    }, {
      "ERR_GetAssignProp", "Echec de l'obtention des propriétés d'affectation"
    }, {
      "ERR_ParamInvalidForFreeIP", "Les paramètres ne sont pas valides ou sont incomplets pour la commande FreeIPAddressCommand avec des valeurs :"
    }, {
      "ERR_RmoteCommandFailed", "Echec de l'exécution de la commande distante."
    }, {
      "ERR_RemOpExcepWhileExcecRemCommand", "Exception RemoteOperationException lors de l'exécution de la commande distante"
    }, {
      "ERR_ComExcepOnRemCommand", "Exception CommException lors de l'exécution de la commande distante "
    }, {
      "ERR_GetDefRpmName", "Echec lors de l'obtention des noms de RPM par défaut. Exception :"
    }, {
      "ERR_GetDefRPMPropFile", "Echec lors de l'obtention du fichier de propriétés de RPM par défaut"
    }, {
      "ERR_GetCompInvalidparam", "Echec de l'obtention du composant : paramètre non valide"
    }, {
      "ERR_ExcepGettingComp", "Exception lors de l'obtention du composant "
    }, {
      "ERR_CreateCompEntry", "Impossible de créer l'entrée de composant"
    }, {
      "ERR_UploadBinDataToSWLib", "Impossible de télécharger les données binaires dans la bibliothèque de logiciels"
    }, {
      "ERR_GetRpmRepoInfo", "Impossible d'obtenir les informations du référentiel de RPM"
    }, {
      "ERR_GetRpmTemFolder", "Echec de l'obtention de l'emplacement du dossier temporaire de RPM"
    }, {
      "ERR_GotRpmUrl", "L'URL du RPM a été obtenue : "
    }, {
      "ERR_GetRpmUrlFailed", "Echec de l'obtention de l'URL de RPM"
    }, {
      "ERR_GetRpmListFromRH", "Echec de l'obtention de la liste de RPM à partir de l'hôte de référence : "
    }, {
      "ERR_CommitInstallJob", "Echec lors de la validation (commit) du travail Installer"
    }, {
      "ERR_RemOpExcepFetchCompBinDat", "Exception RemoteOperationException lors de l'extraction des données binaires du composant "
    }, {
      "ERR_ComExcepFetchCompBinData", "Exception CommException lors de l'extraction des données binaires du composant "
    }, {
      "ERR_IOExcepFetchCompBinData", "Exception IOException lors de l'extraction des données binaires du composant "
    }, {
      "ERR_UploadBinDatForItem", "Impossible de télécharger les données binaires. "
    }, {
      "ERR_ChangeJobStatusSuccess", "Impossible de modifier le statut du travail en succès"
    }, {
      "ERR_InsBinDatToComp", "Echec de l'insertion des données binaires dans le composant :"
    }, {
      "ERR_ExcepGetReferencingComponent", "Exception lors de l'obtention du composant référencé "
    }, {
      "ERR_GetReferencingComponent", "Impossible d'obtenir le composant référencé"
    }, {
      "ERR_GetCompInstallDirective", "Exception lors de l'obtention de la directive d'installation de composant"
    }, {
      "ERR_NullTgtFileNameForInstallDirective", "Elément TargetFileName NULL détecté pour la directive d'installation"
    }, {
      "ERR_GetImgPostInstallDirective", "Exception lors de l'obtention de la directive d'images à exécuter après l'installation"
    }, {
      "ERR_NullFileNameImgPostInsDirective", "Elément TargetFileName NULL détecté pour la directive d'images à exécuter après l'installation"
    }, {
      "ERR_GethackedInstallCred", "Exception lors de l'obtention des infos d'identification et de connexion piratées"
    }, {
      "ERR_GethackedInstallCredFromHackedFile", "Exception lors de l'obtention des infos d'identification et de connexion d'installation piratées à partir du fichier piraté."
    }, {
      "ERR_GetListOfDirectivesAndProps", "Erreur interne lors de l'obtention de la liste des directives et de leurs propriétés"
    }, {
      "ERR_HWUrnParmaNotFound", "Paramètre d'URN d'affectation/de matériel introuvable"
    }, {
      "ERR_RetriveClustertarget", "Echec lors de l'extraction de la cible de cluster"
    }, {
      "ERR_ParamInvalidForPostAndRemove", "Les paramètres ne sont pas valides ou sont incomplets pour la commande PostAddRemoveNodeCommand"
    }, {
      "ERR_FailureStepEncountered", "Etape Echec inconnue. Abandon..."
    }, {
      "ERR_ExecPostInstallFailAction", "Erreur lors de l'exécution des actions d'échec après installation"
    }, {
      "ERR_ParamInvalidForPostInst", "Les paramètres ne sont pas valides ou sont incomplets pour la commande PostInstallCommand"
    }, {
      "ERR_ParamInvalidForPostStage", "Les paramètres ne sont pas valides ou sont incomplets pour la commande PostStageCommand"
    }, {
      "ERR_PurgeDepLib", "Echec de la purge de la bibliothèque de déploiement :"
    }, {
      "ERR_RecdNullInputstreamOfBinFil", "Flux de données d'entrée NULL reçu du fichier binaire, "
    }, {
      "ERR_RemOpExcepTransBinStr", "Exception RemoteOperationException lors du transfert du flux de données binaires de l'élément,"
    }, {
      "ERR_ToHostTgt", "vers la cible d'hôte"
    }, {
      "ERR_StramWrittenInto", "Ecriture dans le flux de données"
    }, {
      "ERR_AvailSpcOnTgtAndWriPerm", "Vérifiez l'espace disponible sur la cible d'hôte, ainsi que les droits d'accès en écriture sur le répertoire parent."
    }, {
      "ERR_ComExcepTransBinStr", "Exception CommException lors du transfert du flux de données binaires de l'élément, "
    }, {
      "ERR_IoExcepTransBinStram", "Exception IOException lors du transfert du flux de données binaires de l'élément"
    }, {
      "ERR_FailTransBinFile", "Echec lors du transfert du fichier binaire"
    }, {
      "ERR_OfItemIdentfiedBy", "de l'élément identifié par"
    }, {
      "ERR_CopyBinFile", "Le fichier binaire de l'élément a été copié"
    }, {
      "ERR_ToRemHost", "vers l'hôte distant"
    }, {
      "ERR_FailPrereqRun", "Echec lors de l'exécution des pré-requis : "
    }, {
      "ERR_HWMgrNull", "HardwareManager est NULL"
    }, {
      "ERR_GetHWSvrUrnInvParam", "Echec de l'obtention de l'URN du serveur matériel : paramètre non valide"
    }, {
      "ERR_FindHWSvrEntry", "Echec de la recherche de l'entrée HardwareServer"
    }, {
      "ERR_CreateHWSvrEntry", "Impossible de créer l'entrée HardwareServer"
    }, {
      "ERR_FindAssignEntry", "Echec lors de la recherche de l'entrée d'affectation"
    }, {
      "ERR_UpdateHWServerStatustoEror", "Echec lors de la mise à jour du statut de HardwareServer sur ERROR"
    }, {
      "ERR_FindHWSvrIsCluster", "Impossible de déterminer si le serveur matériel est un noeud de cluster"
    }, {
      "ERR_UpdtClusterNode", "Impossible de mettre à jour le statut du noeud de cluster"
    }, {
      "ERR_UpdatesuiteStatus", "Impossible de mettre à jour le statut de la suite"
    }, {
      "ERR_UpdateClusterStatus", "Impossible de mettre à jour le statut du cluster"
    }, {
      "ERR_ParamInvalidForResetInit", "Les paramètres ne sont pas valides ou sont incomplets pour la commande ResetInitialCommand"
    }, {
      "ERR_paramInvalidForCheckClone", "Les paramètres ne sont pas valides ou sont incomplets pour la commande CheckCloneCommand"
    }, {
      "ERR_UserNameOrPasswordNotProvidedForStageStageServer", "Nom utilisateur ou mot de passe non fourni pour le serveur intermédiaire :"
    }, {
      "ERR_ParamInvalidForStage", "Les paramètres ne sont pas valides ou sont incomplets pour la commande Stage"
    }, {
      "ERR_RemOpExcepCreatCompDir", "Exception RemoteOperationException lors de la création du répertoire de composant :"
    }, {
      "ERR_ComExcepCreatCompDir", "Exception CommException lors de la création du répertoire de composant :"
    }, {
      "ERR_ExcepCreatCompDir", "Exception lors de la création du répertoire de composant :"
    }, {
      "ERR_CreatDir", "Echec de la création de l'annuaire : "
    }, {
      "ERR_ParamInvalidForStageComp", "Les paramètres ne sont pas valides ou sont incomplets pour la commande StageComponentCommand"
    }, {
      "ERR_RemOpExcepRemOp", "Exception RemoteOperationException lors de l'opération distante : "
    }, {
      "ERR_ComExcepRemOp", "Exception CommException lors de l'opération distante :"
    }, {
      "ERR_ExcepRemOp", "Exception lors de l'opération distante : "
    }, {
      "ERR_RemOpFail", "Echec de l'opération distante : "
    }, {
      "ERR_ParamInvForStagCompLink", "Les paramètres ne sont pas valides ou sont incomplets pour la commande StageComponentLinkCommand"
    }, {
      "ERR_RemOpExcepCreatImgDir", "Exception RemoteOperationException lors de la création du répertoire d'image :  "
    }, {
      "ERR_ComExcepCreateimgDir", "Exception CommException lors de la création du répertoire d'image : "
    }, {
      "ERR_ExcepCreateimgDir", "Exception lors de la création du répertoire d'image : "
    }, {
      "ERR_CreateimgDirFail", "Echec de la création du répertoire d'image : "
    }, {
      "ERR_ParamInvforStgImg", "Les paramètres ne sont pas valides ou sont incomplets pour la commande StageImageCommand"
    }, {
      "ERR_RemOpExcepCreatNWDir", "Exception RemoteOperationException lors de la création du répertoire réseau :"
    }, {
      "ERR_ComExcepCreatNWDir", "Exception CommException lors de la création du répertoire réseau : "
    }, {
      "ERR_ExcepCreatNWDir", "Exception lors de la création du répertoire réseau :"
    }, {
      "ERR_CreatNWDirFail", "Echec de la création du répertoire réseau : "
    }, {
      "ERR_ParamInvForStgNWComp", "Les paramètres ne sont pas valides ou sont incomplets pour la commande StageNetworkCompCommand"
    }, {
      "ERR_GetProvAssign", "Echec de l'obtention de l'élément ProvisioningAssignment. Erreur : "
    }, {
      "ERR_InvOMSRegPwd", "Mot de passe d'enregistrement OMS non valide ou NULL."
    }, {
      "ERR_RemOpExcepStgOmsInf", "Exception RemoteOperationException lors de la préparation des informations OMS : "
    }, {
      "ERR_ComExcepStgOmsInf", "Exception CommException lors de la préparation des informations OMS "
    }, {
      "ERR_IoExcepStgOmsInf", "Exception IOException lors de la préparation des informations OMS "
    }, {
      "ERR_StgOmsInfo", "Echec lors de la préparation des informations OMS "
    }, {
      "ERR_InvInstPwd", "Mot de passe d'installation non valide ou NULL : "
    }, {
      "ERR_RemOpExcepInCCCIC", "Exception RemoteOperationException lors de l'appel de createInstallInfo.pl dans le cas d'image personnalisée : "
    }, {
      "ERR_ComExcepInCCCIC", "Exception CommException lors de l'appel de createInstallInfo.pl dans le cas d'image personnalisée "
    }, {
      "ERR_IOExcepInCCCIC", "Exception IOException lors de l'appel de createInstallInfo.pl dans le cas d'image personnalisée "
    }, {
      "ERR_ExcecutingCCCIC", "Echec lors de l'exécution de la commande distante pour appeler createInstallInfo.pl dans le cas d'image personnalisée :"
    }, {
      "ERR_RemOpExcepInCCDIC", "Exception RemoteOperationException lors de l'appel de createInstallInfo.pl dans le cas d'image par défaut : "
    }, {
      "ERR_ComExcepInCCDIC", "Exception CommException lors de l'appel de createInstallInfo.pl dans le cas d'image par défaut "
    }, {
      "ERR_IOExcepInCCDIC", "Exception IOException lors de l'appel de createInstallInfo.pl dans le cas d'image par défaut "
    }, {
      "ERR_ExcecutingCCDIC", "Echec lors de l'exécution de la commande distante pour appeler createInstallInfo.pl dans le cas d'image par défaut :"
    }, {
      "ERR_ExecRemCmdAddInstUserInfo", "Echec de l'exécution de la commande distante lors de l'ajout de l'utilisateur effectuant l'installation."
    }, {
      "ERR_ParamInvForStagReset", "Les paramètres ne sont pas valides ou sont incomplets pour la commande StageResetCommand"
    }, {
      "ERR_RemOpExcepRenBinFil", "Exception RemoteOperationException lors du changement de nom du fichier binaire :"
    }, {
      "ERR_ComExcepRenBinFil", "Exception CommException lors du changement de nom du fichier binaire :"
    }, {
      "ERR_ExcepRenBinFil", "Exception lors du changement de nom du fichier binaire :"
    }, {
      "ERR_RenBinFileFail", "Echec du changement de nom du fichier binaire : "
    }, {
      "ERR_ParamInvalidForStagExecutor", "Les paramètres ne sont pas valides ou sont incomplets pour StagingExecutor"
    }, {
      "ERR_ParaminvForSuite", "Les paramètres ne sont pas valides ou sont incomplets pour SuiteAddRemoveHW"
    }, {
      "ERR_RemOpExcepCopSuiProFil", "Exception RemoteOperationException lors de la copie du fichier de propriétés de la suite, "
    }, {
      "ERR_ComExcepCopSuiProFil", "Exception CommException lors de la copie du fichier de propriétés de la suite, "
    }, {
      "ERR_IOExcepCopSuiProFil", "Exception IOException lors de la copie du fichier de propriétés de la suite, "
    }, {
      "ERR_ExcepCopSuiProFil", "Exception lors de la copie du fichier de propriétés de la suite "
    }, {
      "ERR_ParamInvForSuiteProv", "Les paramètres ne sont pas valides ou sont incomplets pour la commande SuiteProvisionCommand"
    }, {
      "ERR_GetInstallCred", "Exception lors de l'obtention des infos d'identification et de connexion d'installation"
    }, {
      "ERR_ParamInvalidForSuitpostInstall", "Les paramètres ne sont pas valides ou sont incomplets pour la commande SuitePostInstallCommand"
    }, {
      "ERR_UpdateStatusToSuccessFail", "Echec lors de la mise à jour du statut sur Succès"
    }, {
      "ERR_paraminvForHWUpdateCommand", "Les paramètres ne sont pas valides ou sont incomplets pour la commande UpdateHardwareStatusCommand"
    }, {
      "ERR_HWInErrorState", "L'état du matériel est déjà défini sur Erreur..."
    }, {
      "ERR_InvalidParamHWUrn", "Paramètre non valide : URN de matériel"
    }, {
      "ERR_UpdateinstallProgress", "Echec lors de la mise à jour de la progression de l'installation"
    }, {
      "ERR_GetOrCreateHWServerEntry", "Echec lors de l'obtention ou de la création de l'entrée HardwareServer : "
    }, {
      "ERR_HWServerinProvsionedState", "La commande a été exécutée : le statut du serveur matériel est déjà PROVISIONED"
    }, {
      "ERR_GetResetJobId", "Echec de l'obtention de l'ID de travail Réinitialiser : "
    }, {
      "ERR_HWServwerInResetStateError", "L'état du serveur matériel est défini sur Réinitialiser : \n  L'ID du travail Echec de réinitialisation est toutefois introuvable : erreur de soumission/suppression de certains travaux internes "
    }, {
      "ERR_GetDBConnection", "Echec lors de l'obtention de la connexion à la base de données : "
    }, {
      "ERR_StopResetJob", "Echec lors de l'arrêt/la suppression du travail Réinitialiser : "
    }, {
      "ERR_SubmitInstallJob", "Echec lors de la soumission du travail Installer : "
    }, {
      "ERR_UpdateStatus", "Echec lors de la mise à jour du statut : "
    }, {
      "ERR_ParamInvForUpdateStage", "Les paramètres ne sont pas valides ou sont incomplets pour la commande UpdateStageCommand"
    }, {
      "ERR_ParamInvForUpdtSuiteStat", "Les paramètres ne sont pas valides ou sont incomplets pour la commande UpdateSuiteStatusCommand"
    }, {
      "ERR_CreatRPMListFile", "Echec lors de la création du fichier de liste de RPM : "
    }, {
      "ERR_GetCompMgrSWLibPurge", "Erreur lors de l'obtention du gestionnaire de composant pour exécuter la purge de la bibliothèque de logiciels. "
    }, {
      "ERR_DelCompPurge", "Erreur lors de l'extraction des composants supprimés à purger. "
    }, {
      "ERR_PurgeSL", "Echec de la purge de la bibliothèque de logiciels. "
    }, {
      "ERR_CompLeftInSL", "Erreur d'extraction de composants lors de la vérification de la présence de composants supprimés restants, suite à la purge de la bibliothèque de logiciels. "
    }, {
      "ERR_prefCredNotCorrect", "Les infos d'identification et de connexion enregistrées définies ne sont pas correctes. Echec des pré-requis.\n"
    }, {
      "ERR_ClearTSonRefMach", "Impossible d'effacer l'horodatage sur l'ordinateur de référence. Echec des pré-requis"
    }, {
      "ERR_RefACFilNotAvail", "Le fichier Anaconda de référence /root/anaconda-ks.cfg n'est pas disponible sur l'ordinateur de référence.\n"
    }, {
      "ERR_RefAIFilNotAvail", "Le fichier autoinst.xml de référence /root/autoinst.xml n'est pas disponible sur l'ordinateur de référence.\n"
    }, {
      "ERR_ACFileNotAvail", "Le fichier Anaconda anaconda-ks.cfg doit être disponible dans le répertoire /root de l'ordinateur de référence. Echec des pré-requis\n"
    }, {
      "ERR_AccessRPMRepoFromRefMach", "Assurez-vous que le référentiel de RPM est accessible à partir de l'ordinateur de référence. Echec des pré-requis \n"
    }, {
      "ERR_RetrivOSTypeFromRefMach", "Echec lors de l'extraction du type de système d'exploitation à partir de l'ordinateur de référence\n"
    }, {
      "ERR_AgentNotWorkingPrereqFail", "Assurez-vous que l'agent fonctionne correctement sur l'ordinateur de référence. Echec des pré-requis.\n"
    }, {
      "ERR_NotCompWithOMS", ", n'est pas compatible avec la version OMS, "
    }, {
      "ERR_PrereqFail", ". Echec des pré-requis.\n"
    }, {
      "ERR_RetriveAgtVerFail", "Echec lors de l'extraction de la version de l'agent\n"
    }, {
      "ERR_SudoNotAvailInPathEnv", "Sudo n'est PAS disponible dans la variable d'environnement PATH de l'agent.\nRecherche de sudo à l'emplacement /usr/local/bin,/usr/bin\n"
    }, {
      "ERR_SudoNotAvil", "Sudo n'est pas disponible dans PATH, /usr/local/bin, /usr/bin.\n"
    }, {
      "ERR_EnsureSudoAvail", "Assurez-vous que sudo est disponible dans PATH, /usr/local/bin ou /usr/bin. Echec des pré-requis.\n"
    }, {
      "ERR_SudoChek", "Une erreur s'est produite lors de l'exécution de la vérification des droits d'accès sudo.\n"
    }, {
      "ERR_CouldNotObtainGrp", "Impossible d'obtenir le groupe à partir du fichier oraInst.loc. Affectation au groupe de la valeur par défaut dba.\n"
    }, {
      "ERR_StagUserdoesNotBelong", "L'utilisateur intermédiaire n'appartient pas à "
    }, {
      "ERR_EnsurStagUsrbelongTo", "Assurez-vous que l'utilisateur intermédiaire appartient à "
    }, {
      "ERR_ErroStagUserGroupCheck", "Une erreur s'est produite lors de l'exécution de la vérification du groupe de l'utilisateur intermédiaire.\n"
    }, {
      "ERR_NoSudoAccess", "L'utilisateur ne dispose pas de droits d'accès sudo sur l'ordinateur.\n"
    }, {
      "ERR_GrantUserSudo", "Accorder à l'utilisateur l'accès sudo sur l'ordinateur. Echec des pré-requis.\n"
    }, {
      "ERR_AccessRPMRepoFromStagServ", "Echec lors de l'accès au référentiel de RPM à partir du serveur intermédiaire.\n"
    }, {
      "ERR_EnsureRPMRepoAccess", "Assurez-vous que le référentiel de RPM est accessible depuis le serveur intermédiaire. Echec des pré-requis\n"
    }, {
      "ERR_RpmRepoAccessChek", "Une erreur s'est produite lors de l'exécution de la vérification de l'accès au référentiel de RPM.\n"
    }, {
      "ERR_AgentNotWorkingOnStagServr", "Assurez-vous que l'agent fonctionne correctement sur le serveur intermédiaire. Echec des pré-requis.\n"
    }, {
      "ERR_BootDirNotAccessToSS", "Le serveur intermédiaire ne peut pas accéder au répertoire d'amorçage\n"
    }, {
      "ERR_BootServNotAccToSS", "Assurez-vous que le serveur intermédiaire peut accéder au répertoire d'amorçage. Echec des pré-requis\n"
    }, {
      "ERR_BootServerChek", "Une erreur s'est produite lors de l'exécution de la vérification du serveur d'amorçage.\n"
    }, {
      "ERR_AgtNotWorkOnBS", "Assurez-vous que l'agent fonctionne correctement sur le serveur d'amorçage. Echec des pré-requis.\n"
    }, {
      "ERR_StagDirWriPermChek", "\nExécution de la vérification des droits d'accès en écriture pour le répertoire intermédiaire :\n"
    }, {
      "ERR_RepoNotCompWithRefMach", " Le référentiel n'est pas compatible avec l'ordinateur de référence.\n"
    }, {
      "ERR_SelectCorrectRepo", " Sélectionnez l'URL correcte du référentiel compatible avec l'ordinateur de référence. Par exemple, choisissez le référentiel Linux pour la zone de référence Linux. Echec des pré-requis\n"
    }, {
      "ERR_AccessRepoBootDir", "Echec lors de l'accès au répertoire d'amorçage du référentiel à partir de l'ordinateur de référence.\n"
    }, {
      "ERR_RepoBootDirNotAccess", "Assurez-vous que le répertoire d'amorçage du référentiel est accessible à partir de l'ordinateur de référence. Echec des pré-requis\n"
    }, {
      "ERR_AccessRepoSetupDir", "Echec lors de l'accès au répertoire de configuration du référentiel à partir de l'ordinateur de référence.\n"
    }, {
      "ERR_RepoSetupDirNotAccess", "Assurez-vous que le répertoire de configuration du référentiel est accessible à partir de l'ordinateur de référence. Echec des pré-requis\n"
    }, {
      "ERR_AccessRepoBaseDir", "Echec lors de l'accès au répertoire de base du référentiel à partir de l'ordinateur de référence.\n"
    }, {
      "ERR_RepoBaseDirNotAccess", "Assurez-vous que le répertoire de base du référentiel est accessible à partir de l'ordinateur de référence. Echec des pré-requis\n"
    }, {
      "ERR_AccessRepoRpmDir", "Echec lors de l'accès au répertoire de RPM du référentiel à partir de l'ordinateur de référence.\n"
    }, {
      "ERR_RepoRpmDirAccess", "Assurez-vous que le répertoire de RPM du référentiel est accessible à partir de l'ordinateur de référence. Echec des pré-requis\n"
    }, {
      "ERR_AccessRepoImgDir", "Echec lors de l'accès au répertoire d'images du référentiel à partir de l'ordinateur de référence.\n"
    }, {
      "ERR_RepoImgDirNotAccess", "Assurez-vous que le répertoire d'images du référentiel est accessible à partir de l'ordinateur de référence. Echec des pré-requis\n"
    }, {
      "ERR_StgDirNotWri", "L'utilisateur ne peut pas écrire dans le répertoire intermédiaire.\n"
    }, {
      "ERR_NoWriPermOnStagDir", "Accorder à l'utilisateur des droits d'accès en écriture sur le répertoire intermédiaire. Echec des pré-requis."
    }, {
      "ERR_RunStagDirPermChek", "Une erreur s'est produite lors de l'exécution de la vérification des droits d'accès en écriture sur le répertoire intermédiaire.\n"
    }, {
      "ERR_AgentNotWorkinOnstgServer", "Assurez-vous que l'agent fonctionne correctement sur le serveur intermédiaire. Echec des pré-requis.\n"
    }, {
      "ERR_RunNRSCheckFail", "Une erreur s'est produite lors de l'exécution de la vérification no_root_squash. Assurez-vous que l'option \"no_root_squash\" est indiquée dans le fichier /etc/exports pour l'export du répertoire intermédiaire si celui-ci est monté. Echec des pré-requis.\n"
    }, {
      "ERR_RunNRSCheck", "Une erreur s'est produite lors de l'exécution de la vérification no_root_squash.\n"
    }, {
      "ERR_AgtRpmNotPresetnOnSD", "Le RPM de l'agent est absent du répertoire intermédiaire. Echec des pré-requis.\nSortie : "
    }, {
      "ERR_AgentRPMCheck", "Une erreur s'est produite lors de l'exécution de la vérification de l'existence du RPM de l'agent.\n"
    }, {
      "ERR_RunGetVerCheck", "Une erreur s'est produite lors de l'exécution de la vérification de la version de l'agent.\n"
    }, {
      "ERR_SysLinRPMNotFound", "RPM SYSLinux introuvable sur l'ordinateur "
    }, {
      "ERR_EnsureSysLinRPMInstalled", "Veillez à installer le RPM SYSLinux sur l'ordinateur "
    }, {
      "ERR_GettingProperties", "Impossible d'obtenir les propriétés."
    }, {
      "ERR_GettingDHCPParams", "Impossible d'obtenir les paramètres DHCP."
    }, {
      "ERR_SettingDHCPParams", "Impossible de définir les paramètres DHCP."
    }, {
      "ERR_GettingBootParams", "Impossible d'obtenir les paramètres BOOT."
    }, {
      "ERR_GettingNetworkParams", "Impossible d'obtenir les propriétés réseau."
    }, {
      "ERR_TimeoutHostUp", "Le délai d'attente imparti au démarrage de l'hôte a expiré."
    }, {
      "ERR_TimeourDHCPLock", "Le délai d'attente imparti à l'effacement du verrou DHCP a expiré."
    }, {
      "ERR_DHCPConfigFailed", "Echec de la configuration DHCP."
    }, {
      "ERR_PingFailed", "Interruption pendant l'attente du démarrage de l'hôte."
    }, {
      "ERR_LockClearFailed", "Impossible d'effacer le verrou."
    }, {
      "ERR_RestartDHCPFailed", "Echec du redémarrage du serveur DHCP."
    }, {
      "ERR_OSTypeMismatch", "Le type de système d'exploitation détecté sur l'ordinateur de référence est différent de celui sélectionné lors de la création du composant/de l'image"
    }, {
      "INFO_DetectedOSRefMachine", "Type de système d'exploitation détecté sur l'ordinateur de référence : "
    }, {
      "INFO_SelectedOS", "Type de système d'exploitation sélectionné par l'utilisateur : "
    }, {
      "INFO_OracleComponents", "Composants Oracle"
    }, {
      "INFO_OracleDirectives", "Directives Oracle"
    }, {
      "INFO_StagetDefaultRedhatLinuxOS", "Préparer l'OS Redhat Linux par défaut"
    }, {
      "INFO_StagetRedhatLinuxOSDesc", "Directive intermédiaire pour le composant OS Redhat Linux par défaut"
    }, {
      "INFO_StageDefaultRedhatDiskLayout", "Préparer la disposition de disque Redhat par défaut"
    }, {
      "INFO_StageDefaultRedhatDiskLayoutDesc", "Directive intermédiaire pour la disposition de disque Redhat par défaut"
    }, {
      "INFO_StageDefaultRedhatImage", "Préparer l'image Redhat par défaut"
    }, {
      "INFO_StageDefaultRedhatImageDesc", "Directive intermédiaire pour l'image par défaut"
    }, {
      "INFO_DefaultRedhatDiskLayout", "Disposition de disque Redhat par défaut"
    }, {
      "INFO_DefaultRedhatDiskLayoutDesc", "Composant Disposition de disque Redhat par défaut pour l'image par défaut"
    }, {
      "INFO_DefaultRedhatLinuxOS", "OS Linux par défaut"
    }, {
      "INFO_DefaultRedhatLinuxOSDesc", "Composant OS Linux par défaut pour l'image par défaut"
    }, {
      "INFO_NotASuiteAssignment", "Il ne s'agit pas d'une affectation de suite... Le renvoi a été effectué"
    }, {
      "INFO_NotTheLastNodeOfCluster", "Il ne s'agit pas du dernier noeud du cluster... Le renvoi a été effectué"
    }, {
      "INFO_InstallFailureDetected", "Echec d'installation détecté. Le statut des membres a été mis à jour. Fermeture..."
    }, {
      "INFO_InsideAgentProp", "Dans getAgentProperties -----"
    }, {
      "INFO_CommandSuccess", "La commande a été exécutée"
    }, {
      "INFO_UpdateClusterStatus", "Aucune directive d'ajout de noeud n'a été indiquée pour l'image. Mise à jour du statut de cluster tel que fourni."
    }, {
      "INFO_SetParamForAddNodeJob", "Définition des paramètres pour le travail ProvisionAddNode..."
    }, {
      "INFO_ClusreNodeInstallSucess", "Tous les noeuds de cluster ont été installés..."
    }, {
      "INFO_PropName", "propertyFilename : "
    }, {
      "INFO_NoActionParamSet", "Aucun paramètre d'action défini"
    }, {
      "INFO_AddNodeDirPath", "addNodeDirPath : "
    }, {
      "INFO_TargetPath", "targetFilePath : "
    }, {
      "INFO_RemNodeDirPath", "remNodeDirPath : "
    }, {
      "INFO_SuccessCopyProp", "Le fichier de propriétés a été copié : "
    }, {
      "INFO_DefFolderCreated", "Les dossiers par défaut ont été créés"
    }, {
      "INFO_StagingOsForLinuxOs", "La directive intermédiaire pour le composant OS Linux a été créée"
    }, {
      "INFO_StagingDirectiveForDefaultImage", "La directive intermédiaire pour l'image par défaut a été créée"
    }, {
      "INFO_LinuxOsCompCreated", "Le composant OS Linux a été créé"
    }, {
      "INFO_DefaultImgCompCreated", "Les composants ont été créés pour l'image par défaut"
    }, {
      "INFO_CreateRPMList", "Le fichier de liste des RPM a été créé"
    }, {
      "INFO_GotPathDefImageDirective", "Le chemin a été obtenu pour les directives d'image par défaut "
    }, {
      "INFO_CreatedRpmList", "La liste des RPM obligatoires pour le système d'exploitation Linux et l'agent EM a été créée."
    }, {
      "INFO_UploadCompBinDataInSL", "Les données binaires du composant ont été téléchargées dans la bibliothèque de logiciels"
    }, {
      "INFO_CreateTempFolder", "Le dossier temporaire a été créé et le chemin de stockage de RPM a été obtenu"
    }, {
      "INFO_NoInstallDirectiveforImg", "L'image ne possède aucune directive d'installation à exécuter"
    }, {
      "INFO_ExcecutedInstallCommand", "La commande d'installation a été exécutée"
    }, {
      "INFO_ExecPostInstlCMD", "La commande à exécuter après l'installation a été exécutée"
    }, {
      "INFO_StagedOmsInfo", "Les informations OMS ont été préparées \n"
    }, {
      "INFO_BinCopiedByAnotherAssignment", "La commande a été exécutée ; les données binaires ont déjà été copiées par une autre affectation"
    }, {
      "INFO_CheckForHWStatusUpdate", "vérification de la mise à jour du statut du matériel"
    }, {
      "INFO_UpdateHWStatusToSuccess", "Mise à jour du statut du matériel sur Succès"
    }, {
      "INFO_HWServerInResetStat", "La commande a été exécutée : le statut du serveur matériel est RESET"
    }, {
      "INFO_HWServerInstallStatus", "La commande a été exécutée : le statut du serveur matériel est INSTALL. \n Ceci est dû au travail Installer, initié uniquement à partir de l'application de fourniture d'infos de paramétrage Linux"
    }, {
      "INFO_HWserverError", "La commande a été exécutée : le statut du serveur matériel est ERROR : "
    }, {
      "INFO_SubTypeOs", " sous-type du système d'exploitation : "
    }, {
      "INFO_AssignBinFilToComp", "Le fichier binaire a été affecté au composant : "
    }, {
      "INFO_AddReftoDefaultImg", "Les références ont été ajoutées à l'image par défaut :"
    }, {
      "INFO_Starting", "Démarrage..."
    }, {
      "INFO_CurrentState", "Vérification de l'état en cours de la bibliothèque de logiciels"
    }, {
      "INFO_DeletedComp", "Nombre de composants supprimés ayant été trouvés :"
    }, {
      "INFO_NothingToPurge", "Aucun élément à purger. Fermeture..."
    }, {
      "INFO_StartingPurge", "Démarrage de la purge..."
    }, {
      "INFO_FinishedPurge", "Fin de la purge..."
    }, {
      "INFO_Completed", "La purge a été effectuée"
    }, {
      "INFO_PurgeMsg", "Des entités supprimées ont été trouvées dans la bibliothèque de logiciels après la purge. Il est possible que l'utilisateur ait supprimé certains composants au moment de la purge. Soumettez à nouveau le travail afin de purger tous les composants supprimés."
    }, {
      "INFO_PrereqResult", "Résultats des pré-requis :\n"
    }, {
      "INFO_RunPrereqOnRefMach", "\n Exécution des pré-requis sur l'ordinateur de référence. "
    }, {
      "INFO_RunPrefCredCheck", "\n Exécution de la vérification des infos d'identification et de connexion enregistrées : \n"
    }, {
      "INFO_PrefCredCorrect", "Les infos d'identification et de connexion enregistrées définies sont correctes. Succès des pré-requis.\n"
    }, {
      "INFO_RunRefACAvaiCheck", "\n Exécution de la vérification de la disponibilité du fichier Anaconda de référence : \n"
    }, {
      "INFO_RunRefAIAvaiCheck", "\n Exécution de la vérification de la disponibilité du fichier autoinst.xml de référence : \n"
    }, {
      "INFO_RefAnaCondAvailOnRafMach", "Le fichier Anaconda de référence est disponible sur l'ordinateur de référence. Succès des pré-requis \n"
    }, {
      "INFO_RefAutoInstAvailOnRafMach", "Le fichier autoinst.xml de référence est disponible sur l'ordinateur de référence. Succès des pré-requis \n"
    }, {
      "INFO_RunRepoCheck", "\n Exécution de la vérification de l'accès au référentiel de RPM :\n"
    }, {
      "INFO_RPMRepoAceessibleFromRM", "Le référentiel de RPM est accessible à partir de l'ordinateur de référence. Succès des pré-requis \n"
    }, {
      "INFO_AccessRPMRepofromRefMach", "Echec lors de l'accès au référentiel de RPM à partir de l'ordinateur de référence.\n"
    }, {
      "INFO_RunRPMRepoRefMachCompChek", "\n Exécution du référentiel de RPM - Vérification de la compatibilité de l'ordinateur de référence :\n"
    }, {
      "INFO_RPMRepoCompatible", "Le référentiel de RPM est compatible avec le type de système d'exploitation de l'ordinateur de référence : "
    }, {
      "INFO_PreReqSuccess", "Succès des pré-requis\n"
    }, {
      "INFO_AgentVersion", "Version de l'agent, "
    }, {
      "INFO_CompatibleWithOms", ", est compatible avec la version OMS, "
    }, {
      "INFO_RunSudoChek", "\n Exécution de la vérification de l'existence de l'élément sudo :\n"
    }, {
      "INFO_SudoAvailinPathEnv", "L'élément sudo est disponible dans la variable d'environnement PATH. Succès des pré-requis.\n"
    }, {
      "INFO_SudoFoundPreReqSuccess", "L'élément sudo se trouve dans /usr/local/bin/sudo. Succès des pré-requis.\n"
    }, {
      "INFO_SudoFoundPRSucc", "L'élément sudo se trouve dans /usr/bin/sudo. Succès des pré-requis.\n"
    }, {
      "INFO_GroupObtained", "Groupe obtenu à partir du fichier oraInst.loc : "
    }, {
      "INFO_StagUser", "L'utilisateur intermédiaire appartient à "
    }, {
      "INFO_UserHasSudo", "L'utilisateur dispose de droits d'accès sudo sur l'ordinateur. Succès des pré-requis.\n"
    }, {
      "INFO_RunPreReqOnStagServr", "\nExécution des pré-requis sur le serveur intermédiaire. "
    }, {
      "INFO_RunBootServerChek", "\nExécution de la vérification du serveur d'amorçage :\n"
    }, {
      "INFO_BotDirAccessibleToSS", "Le serveur intermédiaire peut accéder au répertoire d'amorçage\n"
    }, {
      "INFO_StagDirhasWriPerm", "Le répertoire intermédiaire dispose de droits d'accès en écriture. Succès des pré-requis.\n"
    }, {
      "INFO_RunRepoBootDirChek", "\n Exécution de la vérification du répertoire d'amorçage du référentiel :\n"
    }, {
      "INFO_RepoBootDirAccess", "Le répertoire d'amorçage du référentiel est accessible à partir de l'ordinateur de référence. Succès des pré-requis\n"
    }, {
      "INFO_RepoSetupDirAccessible", "Le répertoire de configuration du référentiel est accessible à partir de l'ordinateur de référence. Succès des pré-requis\n"
    }, {
      "INFO_RunRepoBaseDirCheck", "\nExécution de la vérification du répertoire de base du référentiel :\n"
    }, {
      "INFO_RepobaseDirAccessible", "Le répertoire de base du référentiel est accessible à partir de l'ordinateur de référence. Succès des pré-requis\n"
    }, {
      "INFO_RpmDriAccessFromRefMach", "Le répertoire de RPM du référentiel est accessible à partir de l'ordinateur de référence. Succès des pré-requis\n"
    }, {
      "INFO_RunRepoImgDirCheck", "\nExécution de la vérification du répertoire d'images du référentiel :\n"
    }, {
      "INFO_RepoImgDirAccess", "Le répertoire d'images du référentiel est accessible à partir de l'ordinateur de référence. Succès des pré-requis\n"
    }, {
      "INFO_RunRepoImgDirCheck", "\nExécution de la vérification du répertoire d'images du référentiel :\n"
    }, {
      "INFO_RepoImgDirAccessFromRefmach", "Le répertoire d'images du référentiel est accessible à partir de l'ordinateur de référence. Succès des pré-requis\n"
    }, {
      "INFO_RunAgentVerCompCheck", "\nExécution de la vérification de compatibilité de la version de l'agent :\n"
    }, {
      "INFO_RunNRCchek", "\nExécution de la vérification no_root_squash :\n"
    }, {
      "INFO_CheckSuccess", " la vérification a été effectuée.\n"
    }, {
      "INFO_AgentRPMChekONSS", "\nExécution de la vérification de l'existence du RPM de l'agent sur le serveur intermédiaire :\n"
    }, {
      "INFO_AgentRPMPresentOnSS", "Le RPM de l'agent est présent dans le répertoire intermédiaire. Succès des pré-requis.\n"
    }, {
      "INFO_SysLinuxRpmFound", "RPM SYSLinux trouvé sur l'ordinateur "
    }, {
      "INFO_RunPreReqOn", "\nEXECUTION DES PRE-REQUIS SUR "
    }, {
      "INFO_SetSudoPath", "\nDéfinition du chemin sudo sur "
    }, {
      "INFO_Results", "Résultats"
    }, {
      "INFO_Editing", "Modification"
    }, {
      "INFO_NotSingleServer", "N'est pas une image de serveur unique. Configuration DHCP non requise."
    }, {
      "INFO_DynamicNetwork", "Type de réseau dynamique sélectionné. Configuration DHCP non requise."
    }, {
      "INFO_NotPreventReImage", "La case Empêcher la création d'une image n'est pas sélectionnée. Le travail Empêcher la création d'une image ne sera pas exécuté."
    }, {
      "INFO_PrereqsSucceded", "Pré-requis DHCP terminés."
    }, {
      "INFO_UpdatedSuccessfully", "mise à jour réussie."
    }, {
      "INFO_RestartDHCP", "Redémarrage du serveur DHCP..."
    }, {
      "INFO_DHCPConfigSuccessful", "Configuration DHCP réussie."
    }, {
      "INFO_CheckingHostStatus", "Vérification du statut de l'hôte..."
    }, {
      "INFO_CheckingLockStatus", "Vérification du statut de l'hôte..."
    }, {
      "INFO_HostUp", "L'hôte est démarré."
    }, {
      "INFO_HostDown", "L'hôte est arrêté."
    }, {
      "INFO_RetryAttemptsLeft", "Nombre restant de tentatives : "
    }, {
      "INFO_IsAvailable", "est disponible."
    }, {
      "INFO_IsNotAvailable", "n'est pas disponible."
    }, {
      "INFO_LockCreate", "Création d'un verrou."
    }, {
      "INFO_LockRemove", "Suppression d'un verrou."
    }, {
      "INFO_StagetDefaultSuseLinuxOS", "Préparer l'OS Suse Linux par défaut"
    }, {
      "INFO_StagetSuseLinuxOSDesc", "Directive intermédiaire pour le composant OS Suse Linux par défaut"
    }, {
      "INFO_StageDefaultSuseDiskLayout", "Préparer la disposition de disque Suse par défaut"
    }, {
      "INFO_StageDefaultSuseDiskLayoutDesc", "Directive intermédiaire pour la disposition de disque Suse par défaut"
    }, {
      "INFO_StageDefaultSuseImage", "Préparer l'image Suse par défaut"
    }, {
      "INFO_DefaultSuseDiskLayout", "Disposition de disque Suse par défaut"
    }, {
      "INFO_DefaultSuseDiskLayoutDesc", "Composant Disposition de disque Suse par défaut pour l'image par défaut"
    }, {
      "INFO_DefaultSuseLinuxOS", "OS Suse Linux par défaut"
    }, {
      "INFO_DefaultSuseLinuxOSDesc", "Composant OS Suse Linux par défaut pour l'image par défaut"
    }, {
      "INFO_DhcpNotConfigured", "Le serveur DHCP ne sera pas configuré."
    }, {
      "STATUS_InstallFailed", "Echec de l'installation sur la cible"
    }, {
      "STATUS_StageFailed", "Echec de l'opération de préparation"
    }, {
      "INFO_startExp", "Démarrage du processus d'export"
    }, {
      "INFO_validatingParms", "Validation des paramètres d'entrée..."
    }, {
      "INFO_doneValidatingParms", "Validation des paramètres d'entrée terminée."
    }, {
      "INFO_errURN", "Erreur lors de l''extraction de l''URN de composant de la chaîne ''{0}''"
    }, {
      "INFO_finishedExport", "Les entités de bibliothèque de logiciels ont été exportées. L''emplacement du fichier PAR est ''{0}''."
    }, {
      "ERR_expCleanup", "AVERTISSEMENT : une erreur s''est produite lors de la suppression des fichiers dans le répertoire ''{0}''. Supprimez ce répertoire manuellement pour libérer de l''espace."
    }, {
      "ERR_createParFile", "Erreur lors de la création du fichier (XML) PAR. Pour plus de détails, consultez le fichier journal $OMS_ORACLE_HOME/sysman/log/emoms.log."
    }, {
      "INFO_zipFiles", "Erreur lors de la compression des fichiers créés sous le répertoire ''{0}''. Pour plus de détails, consultez le fichier journal $OMS_ORACLE_HOME/sysman/log/emoms.log."
    }, {
      "INFO_createDir", "Erreur lors de la création du répertoire ''{0}''. Assurez-vous que le répertoire parent possède des droits en écriture et que de l''espace est disponible sur le disque."
    }, {
      "INFO_errorExport", "Erreur lors du processus d'export. Pour plus de détails, consultez le fichier journal $OMS_ORACLE_HOME/sysman/log/emoms.log."
    }, {
      "INFO_errorImport", "Erreur lors du processus d'import. Pour plus de détails, consultez le fichier journal $OMS_ORACLE_HOME/sysman/log/emoms.log."
    }, {
      "INFO_errMesg", "Message d'erreur : "
    }, {
      "INFO_startImp", "Démarrage du processus d'import"
    }, {
      "INFO_finishedImport", "Fichier PAR importé."
    }, {
      "ERR_osdirmissing", "La directive intermédiaire de système d'exploitation n'est pas associée à l'image par défaut."
    }, {
      "ERR_imagedirmissing", "La directive intermédiaire d'image n'est pas associée à l'image par défaut."
    }, {
      "INFO_SucAssignBinToComp", "Le fichier binaire a été affecté au composant : "
    }, {
      "INFO_GotNFSFile", "Fichier NFS obtenu : "
    }, {
      "ERR_ExceptionIs", "Exception : "
    }, {
      "INFO_AgentHomeIs", "Répertoire d'origine Oracle Home de l'agent : "
    }, {
      "INFO_AgentUserIs", "L'utilisateur agent est "
    }, {
      "INFO_AgentGroupIs", "Le groupe de l'agent est "
    }, {
      "ERR_ErrCleanupStagedData", "Echec lors du nettoyage des données préparées à partir de l'ordinateur."
    }, {
      "ERR_ErrSetInstallCreds", "Echec lors de la définition des informations d'identification et de connexion d'installation."
    }, {
      "ERR_ErrClusterAddNodeDirective", "Impossible d'obtenir la directive d'ajout de noeud à partir de l'image."
    }, {
      "ERR_ErrClusterRemoveNodeDirective", "Impossible d'obtenir la directive de suppression de noeud à partir de l'image."
    }, {
      "ERR_UsernameNotFound", "Aucun nom utilisateur n'a été trouvé."
    }, {
      "ERR_PasswordNotFound", "Aucun mot de passe n'a été trouvé."
    }, {
      "ERR_RemoteOpExceptionInCreation", "Exception RemoteOperationException lors de la création "
    }, {
      "INFO_CreateRPMList", "Le fichier de liste de RPM personnalisés a été créé."
    }, {
      "ERR_ErrObtainAddRPM", "Erreur lors de l'obtention de la propriété des RPM supplémentaires."
    }, {
      "ERR_ErrObtainDenyRPM", "Erreur lors de l'obtention de la propriété de refus des RPM."
    }, {
      "ERR_ErrObtainCompProps", "Echec de l'obtention des propriétés de composant."
    }, {
      "ERR_ErrObtainPrivSecretProps", "Echec de l'obtention des propriétés secrètes pour l'utilisateur privilégié."
    }, {
      "ERR_InsuffParamsRefRPMS", "Paramètres insuffisants : RPM de l'ordinateur de référence."
    }, {
      "ERR_InsuffParamsPropsFile", "Paramètres insuffisants : chemin du fichier de propriétés."
    }, {
      "ERR_ErrReadingRPMFile", "Echec de la lecture du fichier contenant la liste des RPM."
    }, {
      "ERR_ErrRPMDirInfo", "Echec de l'obtention des informations sur le répertoire RPM."
    }, {
      "ERR_ErrUpdateCompStatus", "Echec de la modification du statut de téléchargement du composant "
    }, {
      "ERR_ErrChangeDirPerms", "Echec de la modification des droits d'accès au répertoire : "
    }, {
      "INFO_CheckSudoPerl", "Vérification du chemin Perl de la commande sudo... "
    }, {
      "INFO_SudoPerlFine", "Le chemin Perl est correct. Succès des pré-requis."
    }, {
      "ERR_SudoPerlFail", "Le chemin Perl des bibliothèques est incorrect. Ajoutez PERL5LIB, PERLLIB et PERL5OPT à la fin du chemin /etc/sudoers sur l'ordinateur "
    }, {
      "ERR_SudoPerlRunErr", "Une erreur s'est produite lors de la vérification du chemin Perl de la commande sudo."
    }, {
      "INFO_AgentPatched", "Les patches ont été appliqués à l'agent. Succès des pré-requis."
    }, {
      "ERR_AgentNotPatched", "Les patches n'ont PAS été appliqués à l'agent. Appliquez-les lui sur l'ordinateur "
    }, {
      "ERR_AgentPatchCheckErr", "Une erreur s'est produite lors de la recherche du patch de l'agent."
    }, {
      "INFO_LOG", "Journal : "
    }, {
      "INFO_RPMCheckRun", "Exécution de la vérification du répertoire RPM pour : "
    }, {
      "INFO_RPMCheckPass", "Répertoire accessible à partir de l'ordinateur de référence. Succès des pré-requis."
    }, {
      "ERR_RPMCheckFail", "Répertoire inaccessible à partir de l'ordinateur de référence. Echec des pré-requis."
    }, {
      "INFO_isAccesible", "est accessible."
    }, {
      "INFO_isNotAccesible", "n'est pas accessible."
    }
  };
}
