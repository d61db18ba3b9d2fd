package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

/**
 * Holds a repeatable Callback child list and no single-valued properties.
 */
public interface PostBackupType {

	/**
	 * Gets the value of the Callback property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the Callback property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getCallback().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * <li>{@link oracle.sysman.ha.fabr.pojo.jaxb.CallbackTypeImpl}
	 */
	public List getCallback();

}
