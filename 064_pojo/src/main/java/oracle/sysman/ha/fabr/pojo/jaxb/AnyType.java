/*
 * Contract for untyped content, which is exposed as a single list.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

public interface AnyType {

	public List getContent();

}
