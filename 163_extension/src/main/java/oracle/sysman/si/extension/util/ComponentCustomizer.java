package oracle.sysman.si.extension.util;

import org.eclipse.persistence.config.DescriptorCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.mappings.OneToManyMapping;

public class ComponentCustomizer implements DescriptorCustomizer {

	private final String attributeName;
	private final String componentType;

	/**
	 * Build a new <code>ComponentCustomizer</code> given
	 * an EclipseLink attribute name and a component type.
	 * @param attributeName identifies which mapping to customize.
	 * @param componentType is the type of a component.
	 * @throws IllegalArgumentException if any argument is <code>null</code>.
	 * 
	 */
	public ComponentCustomizer(final String attributeName, final String componentType) {
		super();
		if (attributeName == null) {
			throw new IllegalArgumentException("attributName == null");
		}
		if (componentType == null) {
			throw new IllegalArgumentException("componentType == null");
		}		
		this.attributeName = attributeName;
		this.componentType = componentType;
	}	
	
	@Override
	public void customize(final ClassDescriptor descriptor) {
		if (descriptor == null) {
			throw new IllegalArgumentException("descriptor == null");
		}
		// The mapping must already exist and be a one-to-many mapping; a missing attribute leaves
		// null here and fails on the next line.
		OneToManyMapping mapping = (OneToManyMapping)descriptor.getMappingForAttributeName(attributeName);
		// The component type filter is added to the mapping's own criteria with AND, so the
		// original join condition is kept; calling customize twice adds the filter twice.
		Expression orig = mapping.buildSelectionCriteria();
		ExpressionBuilder builder = orig.getBuilder();
		// As in AssociationCustomizer, '_' is escaped so that only '%' in the component type works
		// as a wildcard.
		if (componentType.contains("%")) {
			// escape '_' so that only '%' acts as a wildcard
			String p = componentType.replaceAll("_", "\\\\_");
			mapping.setSelectionCriteria(orig.and(builder.get("entityType").like(p, "\\")));
		} else {
			mapping.setSelectionCriteria(orig.and(builder.get("entityType").equal(componentType)));
		}		
	}

}
