/*
 * Supplies French text for Directory Server group labels, per-second metrics and down/up alert
 * messages, and ResourceBundle.getBundle picks this class when the requested locale resolves to
 * French.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

public class oracle_dsee_grpMsg_fr extends ListResourceBundle
{
    /**
     * Key-text pairs, with the same twelve keys in each sibling locale bundle; a key absent here
     * is looked up in the parent bundle instead.
     */
    static final Object[][] contents = {
        {"oracle_dsee_grp_type", "Groupe Directory Server"},
        {"oracle_dsee_grp_response", "Réponse"},
        {"oracle_dsee_grp_status", "Statut"},
        {"oracle_dsee_grp_summary", "Récapitulatif du groupe Directory Server"},
        {"totalconnectionspersec", "Nombre total de connexions par seconde (depuis le démarrage)"},
        {"deltatotalconnectionspersec", "Nombre total de connexions par seconde"},
        {"totalopscompletedpersec", "Nombre total d'opérations LDAP réalisées par seconde (depuis le démarrage)"},
        {"deltatotalopscompletedpersec", "Nombre total d'opérations LDAP réalisées par seconde"},
        {"etimeperoper", "Temps écoulé moyen par opération (depuis le démarrage)"},
        {"deltaetimeperoper", "Temps écoulé moyen par opération"},
        {"ldap_dsee_grp_down_cond", "Le groupe Directory Server est arrêté"},
        {"ldap_dsee_grp_down_cond_clear", "Le groupe Directory Server est en fonctionnement"},
    };

    /**
     * ListResourceBundle calls this to build its lookup, so the first element of each pair must be
     * a String key.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
}
