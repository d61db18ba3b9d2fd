package oracle.sysman.si.extension.util;

import java.util.Collections;
import java.util.List;

import org.eclipse.persistence.config.DescriptorCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.mappings.OneToManyMapping;

/**
 * <code>LatestPerfMetricCustomizer</code> manages to query current performance metrics in repository. 
 */
public class LatestPerfMetricCustomizer implements DescriptorCustomizer {

	private final String attributeName;
	private final List<String> metricGroupNames;
	private final List<String> metricColumnNames;

	/**
	 * Build a new LatestPerfMetricCustomizer instance given
	 * an EclipseLink attribute name and a performance metric group name.
	 * @param attributeName identifies which mapping to customize.
	 * @param metricGroupName is the performance metric group name.
	 * @throws IllegalArgumentException if any argument is <code>null</code>.
	 */
	public LatestPerfMetricCustomizer(
			final String attributeName,
			final String metricGroupName) {
		// Passing null for column names selects all columns of the one group; a null group name is
		// rejected by the list check.
		this(attributeName, Collections.singletonList(metricGroupName), null);
	}
	
	/**
	 * Build a new LatestPerfMetricCustomizer instance given
	 * an EclipseLink attribute name and performance metric group names.
	 * @param attributeName identifies which mapping to customize.
	 * @param metricGroupNames are the performance metric group names.
	 * @param metricColumnNames are the performance metric names linked to the group,
	 * may be <code>null</code>.
	 * @throws IllegalArgumentException if <code>attributeName</code> is <code>null</code>,
	 * or <code>metricGroupNames</code> is <code>null</code>, empty or contains <code>null</code>.
	 */	
	public LatestPerfMetricCustomizer(
			final String attributeName,
			final List<String> metricGroupNames,
			final List<String> metricColumnNames) {
		super();
		if (attributeName == null) {
			throw new IllegalArgumentException("attributName == null");
		}
		if (metricGroupNames == null || metricGroupNames.isEmpty()) {
			throw new IllegalArgumentException("metricGroupNames == null");
		}
		for (String metricGroupName: metricGroupNames) {
			if (metricGroupName == null) {
				throw new IllegalArgumentException("metricGroupName == null");
			}
		}
		this.attributeName = attributeName;
		this.metricGroupNames = metricGroupNames;
		this.metricColumnNames = metricColumnNames;
	}	
	
	/* (non-Javadoc)
	 * @see org.eclipse.persistence.config.DescriptorCustomizer#customize(org.eclipse.persistence.descriptors.ClassDescriptor)
	 */
	@Override
	public void customize(final ClassDescriptor descriptor) {
		if (descriptor == null) {
			throw new IllegalArgumentException("descriptor == null");
		}
		// The mapping must already exist as a one-to-many mapping on the descriptor; its current
		// criteria are kept and narrowed with AND.
		OneToManyMapping mapping = (OneToManyMapping)descriptor.getMappingForAttributeName(attributeName);
		Expression orig = mapping.buildSelectionCriteria();
		ExpressionBuilder builder = orig.getBuilder();
		Expression custom = orig;
		// A single group name uses equality rather than a one-element IN list; the constructor
		// guarantees the list holds at least one non-null name.
		if (metricGroupNames.size() == 1) {
			custom = custom.and(builder.get("metricGroupName").equal(metricGroupNames.get(0)));
		} else {
			custom = custom.and(builder.get("metricGroupName").in(metricGroupNames));
		}
		// A null or empty column list means no column filter, so every metric of the selected
		// groups is returned.
		if (metricColumnNames != null && !metricColumnNames.isEmpty()) {
			custom = custom.and(builder.get("metricColumnName").in(metricColumnNames));
		}
		mapping.setSelectionCriteria(custom);
	}
	
}
