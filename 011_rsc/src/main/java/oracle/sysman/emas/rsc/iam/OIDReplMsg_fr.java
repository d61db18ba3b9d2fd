/*
 * French message texts for the replication tool, held as a ListResourceBundle under the 45 keys
 * OID-JREMTOOL-00000 to OID-JREMTOOL-00044, the same set the German and Spanish bundles use.
 * m_contents is the only data. getContents passes it to the base class, which builds its lookup
 * map on the first request and serves getString and getObject from it afterwards. The texts use
 * positional slots {0} to {3}. In templates containing such slots every apostrophe is written
 * twice, as in l''annuaire in 00001. When such a template is run through java.text.MessageFormat,
 * each '' prints as a single apostrophe, so the doubling must be kept when editing these rows.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * getBundle selects this class by its _fr suffix on the base name OIDReplMsg for a French locale.
 * It must therefore stay public with a usable no-argument constructor, since it is created
 * reflectively. It extends ListResourceBundle directly instead of OIDReplMsg, so it inherits none
 * of the base texts. A key absent from m_contents is looked up only in the parent bundle that
 * getBundle chains to this one.
 */
public class OIDReplMsg_fr extends ListResourceBundle
{
	/**
	 * Get Contents Method.
	 * 
	 * @return Object[][] - Resource data
	 */
	@Override
	public Object[][] getContents()
	{
		// Hands back the shared static array without copying it. ListResourceBundle reads it once
		// to fill its lookup map, so edits to m_contents made after the first lookup do not reach
		// an already loaded bundle. Each row must be a two-element array with a String key first
		// and a non-null value second; a null or a non-String key makes loading throw. Two rows
		// with the same key would leave only the second text.
		return m_contents;
	}

	/**
	 * Message Contents.
	 */
	static final Object[][] m_contents = new Object[][] {

	// Message Template Key #, Message Template String
	{ "OID-JREMTOOL-00000", "Succ\u00e8s." },
	{ "OID-JREMTOOL-00001", "Echec de la connexion \u00e0 l''annuaire ldap://{0}:{1}. Nom distinctif (DN) d''authentification : {2}." },
	{ "OID-JREMTOOL-00002", "Entrer l'ID de r\u00e9plique." },
	{ "OID-JREMTOOL-00003", "La r\u00e9plique {0} est d\u00e9j\u00e0 pr\u00e9sente dans l''accord de r\u00e9plication multima\u00eetre." },
	{ "OID-JREMTOOL-00004", "La r\u00e9plique {0} n''est pas pr\u00e9sente dans l''accord de r\u00e9plication multima\u00eetre." },
	{ "OID-JREMTOOL-00005", "Echec de l'obtention de la liste des attributs car une valeur OidReplica NULL a \u00e9t\u00e9 s\u00e9lectionn\u00e9e." },
	{ "OID-JREMTOOL-00006", "Echec du renvoi des enfants de l''\u00e9l\u00e9ment {0} car une valeur DirContext NULL a \u00e9t\u00e9 s\u00e9lectionn\u00e9e." },
	{ "OID-JREMTOOL-00007", "Une erreur s''est produite lors de l''obtention d''enfants imm\u00e9diats de l''\u00e9l\u00e9ment {0}." },
	{ "OID-JREMTOOL-00008", "Echec de l''application des modifications de l''entr\u00e9e de contexte d''appellation {0} \u00e0 {1}." },
	{ "OID-JREMTOOL-00009", "Echec de l''application des modifications de l''entr\u00e9e d''accord de r\u00e9plication {0} \u00e0 ldap://{1}:{2}." },
	{ "OID-JREMTOOL-00010", "Echec de l''application des modifications de l''entr\u00e9e d''accord de r\u00e9plication {0} \u00e0 {1}." },
	{ "OID-JREMTOOL-00011", "Echec de l''obtention de l''ID de r\u00e9plique de ldap://{0}:{1}/." },
	{ "OID-JREMTOOL-00012", "La r\u00e9plique \"{0}\" fait d\u00e9j\u00e0 partie de l''accord de r\u00e9plication \"{1}\". Cette r\u00e9plique ne peut donc pas \u00eatre ajout\u00e9e au groupe de r\u00e9plication." },
	{ "OID-JREMTOOL-00013", "Echec de la validation. {0}." },
	{ "OID-JREMTOOL-00014", "Au moins deux annuaires sont obligatoires pour configurer une r\u00e9plication multima\u00eetre." },
	{ "OID-JREMTOOL-00015", "Echec de l''obtention de l''attribut \"{0}\" \u00e0 partir de l''entr\u00e9e \"{1}\" \u00e0 ldap://{2}:{3}/." },
	{ "OID-JREMTOOL-00016", "Echec de la cr\u00e9ation d''une entr\u00e9e d''accord de r\u00e9plication {0} \u00e0 ldap://{1}:{2}/." },
	{ "OID-JREMTOOL-00017", "Echec de la cr\u00e9ation d''une entr\u00e9e de conteneur de contexte d''appellation {0} \u00e0 ldap://{1}:{2}/." },
	{ "OID-JREMTOOL-00018", "Valeur OidReplNamingContext non valide transmise. L'attribut orclincludednamingcontexts est NULL." },
	{ "OID-JREMTOOL-00019", "Echec de l''op\u00e9ration de recherche \u00e0 ldap://{0}:{1}. Nom distinctif (DN) de base : \"{2}\"." },
	{ "OID-JREMTOOL-00020", "Echec de l''ajout de l''entr\u00e9e \"{0}\" \u00e0 ldap://{1}:{2}." },
	{ "OID-JREMTOOL-00021", "Echec de la modification de l''entr\u00e9e d''accord de r\u00e9plication \"{0}\" pour inclure une nouvelle r\u00e9plique multima\u00eetre \"{1}\"." },
	{ "OID-JREMTOOL-00022", "Echec de la modification de l''attribut \"{0}\" de \"{1}\" \u00e0 ldap://{2}:{3}." },
	{ "OID-JREMTOOL-00023", "Echec de l''obtention de l''attribut \"{0}\" de ldap://{0}:{1}." },
	{ "OID-JREMTOOL-00024", "Impossible de supprimer l''entr\u00e9e \"{0}\" \u00e0 ldap://{1}:{2}." },
	{ "OID-JREMTOOL-00025", "Echec du changement de nom de l''entr\u00e9e \"{0}\" en {1} \u00e0 ldap://{2}:{3}." },
	{ "OID-JREMTOOL-00026", "La r\u00e9plique \"{0}\" [ldap://{1}:{2}] ne fait pas partie de l''accord de r\u00e9plication multima\u00eetre {3}. Elle ne peut donc pas \u00eatre enlev\u00e9e de l''accord de r\u00e9plication multima\u00eetre." },
	{ "OID-JREMTOOL-00027", "Pour supprimer une r\u00e9plique principale d'un accord de r\u00e9plication multima\u00eetre, une autre r\u00e9plique principale doit \u00eatre donn\u00e9e." },
	{ "OID-JREMTOOL-00028", "Echec de la modification de l''entr\u00e9e \"{0}\" \u00e0 ldap://{1}:{2}." },
	{ "OID-JREMTOOL-00029", "Echec de la synchronisation des catalogues pour la r\u00e9plique de destinataire \"{0}\"." },
	{ "OID-JREMTOOL-00030", "Echec de la synchronisation des ACI RootDSE pour la r\u00e9plique de destinataire \"{0}\"." },
	{ "OID-JREMTOOL-00031", "Echec de la synchronisation des sch\u00e9mas pour la r\u00e9plique de destinataire \"{0}\"." },
	{ "OID-JREMTOOL-00032", "Nom d''instance OID \"{0}\" et nom de composant OID \"{1}\" non valides \u00e0 ldap://{2}:{3}/." },
	{ "OID-JREMTOOL-00033", "Op\u00e9ration non valide. L'ID de r\u00e9plique peut \u00eatre modifi\u00e9 uniquement pour un noeud bas\u00e9 sur une copie de la base de donn\u00e9es." },
	{ "OID-JREMTOOL-00034", "Le nouvel ID de r\u00e9plique \"{0}\" est identique \u00e0 l''ancien, \"{1}\"." },
	{ "OID-JREMTOOL-00035", "Nouvel ID de r\u00e9plique non valide. L''ID de r\u00e9plique \"{0}\" existe d\u00e9j\u00e0 dans le groupe de r\u00e9plication." },
	{ "OID-JREMTOOL-00036", "Echec de la modification de l''ID de r\u00e9plique \"{0} \" au niveau suivant : ldap://{0} : {1}." },
	{ "OID-JREMTOOL-00037", "Erreur interne : impossible d'appeler cette m\u00e9thode en mode \"enregistrer/modifier\"." },
	{ "OID-JREMTOOL-00038", "Le nom de l'accord ne peut pas \u00eatre NULL ou \u00e9gal \u00e0 z\u00e9ro." },
	{ "OID-JREMTOOL-00039", "Le nom de l''accord \"{0}\" entre en conflit avec le nom de l''accord \"{1}\"." },
	{ "OID-JREMTOOL-00040", "L''\u00e9metteur et le destinataire ont le m\u00eame ID de r\u00e9plique {0}. Sp\u00e9cifiez des d\u00e9tails valides pour les deux." },
	{ "OID-JREMTOOL-00041", "L''ID de r\u00e9plique {0} a \u00e9t\u00e9 indiqu\u00e9 plusieurs fois. Sp\u00e9cifiez des d\u00e9tails de r\u00e9plique valides." },
	{ "OID-JREMTOOL-00042", "L''accord de r\u00e9plication \"{0}\" ne peut pas \u00eatre supprim\u00e9 car la r\u00e9plique \"{1}\" contient des r\u00e9pliques destinataires." },
	{ "OID-JREMTOOL-00043", "Il manque des valeurs pour certains champs de r\u00e9plique" },
	{ "OID-JREMTOOL-00044", "Les d\u00e9tails de la r\u00e9plique \"{0}\", qui fait partie de l''accord de r\u00e9plication \"{1}\", ne sont pas disponibles car l''entr\u00e9e \"orclreplicaid={0},cn=replication configuration\" et ses enfants sont manquants." },
};
}
