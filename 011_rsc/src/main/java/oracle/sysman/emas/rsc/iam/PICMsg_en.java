package oracle.sysman.emas.rsc.iam;

/**
 * English version of the PICMsg resource strings.
 */
public class PICMsg_en extends PICMsg {

}
