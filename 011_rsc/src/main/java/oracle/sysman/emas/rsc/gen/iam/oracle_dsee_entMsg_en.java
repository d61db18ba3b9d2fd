package oracle.sysman.emas.rsc.gen.iam;

// Referenced classes of package oracle.sysman.emas.rsc.gen.iam:
//            oracle_dsee_entMsg

public class oracle_dsee_entMsg_en extends oracle_dsee_entMsg
{

    /**
     * Adds no entries, so every key for English locales resolves through oracle_dsee_entMsg.
     */
    public oracle_dsee_entMsg_en()
    {
    }
}
