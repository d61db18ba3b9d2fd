/*
 * Holds the French texts for the DBaaS model messages, which ResourceBundle.getBundle loads for
 * French locales through the _fr suffix. Entries live in one static key/text table. getContents
 * exposes that table to ListResourceBundle, which turns it into a map on first use and answers
 * every later getString from that map.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

import java.util.ListResourceBundle;

/**
 * The French version of the Resource Bundle used to get various DBaaS customer
 * facing messages.
 */
public class SsaDbaasModelMsg_fr extends ListResourceBundle
{
  /**
   * Many French texts double their apostrophes because callers with arguments pass them through
   * MessageFormat, where '' stands for one literal quote. For example, ENTITY_AVBL_ERROR_MSG with
   * the argument pool1 gives L'entité 'pool1' n'existe pas. In contrast, \" in the Java literal is
   * a plain double quote that MessageFormat leaves as it is.
   */
  @SuppressWarnings("hiding")
  static final Object[][] contents =
  { {"EMPTY_ZONE_LIST",
    "S\u00E9lectionnez au moins une combinaison de zone et de pool pour cr\u00E9er un mod\u00E8le de service."},
    {"NO_POOL_ASSOC", "Associez un pool \u00E0 la zone ''{0}''."},
    {"EMPTY_ROLE_LIST", "S\u00E9lectionnez au moins un r\u00F4le pour cr\u00E9er un mod\u00E8le de service."},
    {"EMPTY_QUOTA_FOR_ROLE", "Quota non d\u00E9fini pour le r\u00F4le {0}."},
    {"EMPTY_FIELD_ERR_MSG", "Vous devez indiquer une valeur d'entr\u00E9e valide."},
    {"ENCODE_FAILURE_MSG",
    "Le nom contient des caract\u00E8res non valides (\",\0,.). Indiquez un nom valide."},
    {"ENTITY_AVBL_ERROR_MSG", "L''entit\u00E9 ''{0}'' n''existe pas."},
    {"ENTITY_INPUT_ERROR_MSG",
    "L''entit\u00E9 ''{0}'' n''a pas le format d''entr\u00E9e attendu."},
    {"REF_TARGET_NOT_UP",
    "La cible ''{0}'' n''est pas en fonctionnement et disponible."},
    {"REF_TARGET_HOST_ERROR",
    "L''h\u00F4te de la cible de r\u00E9f\u00E9rence ''{0}'' est inaccessible."},
    {"INCORRECT_REF_LOCATION", "L''emplacement ''{0}'' n''existe pas."},
    {"CLIENT_ERR_MSG_INVALID_INPUT_FORMAT",
    "Le format du param\u00E8tre d''entr\u00E9e \"{0}\" n''est pas valide."},
    {"CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT",
    "Tous les param\u00E8tres d'entr\u00E9e attendus ne sont pas fournis."},
    {"CLIENT_ERR_MSG_WORKLOAD_EDIT",
    "Les charges globales suivantes sont utilis\u00E9es par des demandes de service et ne peuvent donc pas \u00EAtre modifi\u00E9es : \"{0}\"."},
    {"LIFE_CYCLE_STATUS", "Statut du cycle de vie"},
    {"MISSION_CRITICAL", "Critique"},
    {"PRODUCTION", "Production"},
    {"STAGING", "Pr\u00E9paration"},
    {"TEST", "Test"},
    {"DEVELOPMENT", "D\u00E9veloppement"},
    {"NONE", "Aucun"},
    {"POOL_INVALID_PRIV_CREDS",
    "Les informations d''identification privil\u00E9gi\u00E9es par d\u00E9faut ne sont pas d\u00E9finies pour la cible {0}."},
    {"POOL_INVALID_PREF_CREDS",
    "Les informations d''identification enregistr\u00E9es par d\u00E9faut ne sont pas d\u00E9finies pour la cible {0}"},
    {"MISMATCH_PREF_CREDS",
    "Les informations d'identification du r\u00E9pertoire de base Oracle de base de donn\u00E9es enregistr\u00E9es par d\u00E9faut ne sont pas les m\u00EAmes pour tous les membres "},
    {"POOL_MAINTAIN_MENU_HDR", "Maintenance"}, };

  /**
   * ListResourceBundle calls this once, when building its lookup map. Every row must hold a
   * non-null key and a non-null value.
   */
  @Override
  protected Object[][] getContents()
  {
    // The same static array is handed out on every call.
    return contents;
  }
}
