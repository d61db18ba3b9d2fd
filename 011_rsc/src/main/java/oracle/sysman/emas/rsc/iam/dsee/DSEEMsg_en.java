/*
 * Declares an empty subclass of DSEEMsg that inherits every member unchanged.
 */
package oracle.sysman.emas.rsc.iam.dsee;

public class DSEEMsg_en extends DSEEMsg
{

}
