/*
 * Declares an empty subclass of DIPMsg that inherits every member unchanged.
 */
package oracle.sysman.emas.rsc.iam.dip;

public class DIPMsg_en extends DIPMsg {

}
