/*
 * Two string constants naming characteristics, each valued as its own field name.
 */
package oracle.sysman.vt.service.placement.impl;

public class CharacteristicNames {

	public static final String SUPPLY_TYPE = "SUPPLY_TYPE";
	
	public static final String SUPPORT_DESTINATION = "SUPPORT_DESTINATION";

}
