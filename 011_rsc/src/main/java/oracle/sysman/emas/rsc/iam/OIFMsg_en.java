package oracle.sysman.emas.rsc.iam;

/**
 * English message bundle for the "oif" component; all entries come from the superclass.
 */
public class OIFMsg_en extends OIFMsg
{
}
