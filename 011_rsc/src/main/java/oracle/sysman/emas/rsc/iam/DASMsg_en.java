package oracle.sysman.emas.rsc.iam;

/**
 * English bundle; uses the messages of DASMsg unchanged.
 */
public class DASMsg_en extends DASMsg
{
}
