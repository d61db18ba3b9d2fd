/*
 * Italian counterpart of the Directory Server group message bundle, covering type and status
 * labels, connection and LDAP operation rates, average elapsed times and the down/up conditions.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

public class oracle_dsee_grpMsg_it extends ListResourceBundle
{
    /**
     * Keys with a delta prefix hold the plain rate label, while their unprefixed partners carry
     * the since-startup wording; each row holds the key first and the translated String second.
     */
    static final Object[][] contents = {
        {"oracle_dsee_grp_type", "Gruppo di server delle directory"},
        {"oracle_dsee_grp_response", "Risposta"},
        {"oracle_dsee_grp_status", "Stato"},
        {"oracle_dsee_grp_summary", "Riepilogo gruppo di server delle directory"},
        {"totalconnectionspersec", "Totale connessioni al secondo (dall'avvio)"},
        {"deltatotalconnectionspersec", "Totale connessioni al secondo"},
        {"totalopscompletedpersec", "Totale operazioni LDAP completate al secondo (dall'avvio)"},
        {"deltatotalopscompletedpersec", "Totale operazioni LDAP completate al secondo"},
        {"etimeperoper", "Tempo medio trascorso per operazione (dall'avvio)"},
        {"deltaetimeperoper", "Tempo medio trascorso per operazione"},
        {"ldap_dsee_grp_down_cond", "Il gruppo di server delle directory è inattivo"},
        {"ldap_dsee_grp_down_cond_clear", "Il gruppo di server delle directory è attivo"},
    };

    /**
     * Returns the static table that ListResourceBundle indexes by key.
     */
    public Object[][] getContents() 
    {
        return contents;
    }

}
