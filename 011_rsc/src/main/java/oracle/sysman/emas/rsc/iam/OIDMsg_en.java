/*
 * Declares an empty subclass of OIDMsg under the _en name, inheriting every member of OIDMsg
 * unchanged.
 */
package oracle.sysman.emas.rsc.iam;

public class OIDMsg_en extends OIDMsg {

}
