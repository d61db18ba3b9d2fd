/*
 * JPA entity for supercluster targets; each call to its properties view parses the target property
 * list again.
 */
package oracle.sysman.si.extension.model.supercluster;

import javax.persistence.Entity;

import oracle.sysman.emInternalSDK.si.target.supercluster.entity.Supercluster;

@Entity
public class XSupercluster extends Supercluster
{
	private static final long serialVersionUID = 1L;

	public SuperclusterProperties getSuperclusterProperties()
	{
		return new SuperclusterProperties(getTargetProperties());
	}
}
