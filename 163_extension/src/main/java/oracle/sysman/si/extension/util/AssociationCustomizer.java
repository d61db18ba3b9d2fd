package oracle.sysman.si.extension.util;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;

import org.eclipse.persistence.config.DescriptorCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.mappings.ManyToManyMapping;

/**
 * <code>AssociationCustomizer</code> manages to query associated
 * target ME instances and to map them through <code>ManyToManyMapping</code>. 
 */
public class AssociationCustomizer implements DescriptorCustomizer {

	private static final String ASSOC = "GC_ASSOC_INSTANCES";
	private static final String ME = "GC_MANAGEABLE_ENTITIES";

	private final String attributeName;
	private final Class<?> referenceMEClass;
	private final String associationType;
	private final List<String> referenceMETypes;
	private final boolean isSource;
	
	/**
	 * Build a new <code>AssociationCustomizer</code> instance given
	 * an EclipseLink attribute name, a reference <code>ManageableEntity</code> class,
	 * an association type, a reference ME type and a direction of the association.
	 * @param attributeName identifies which mapping to customize.
	 * @param referenceClass is the class of the target reference <code>ManageableEntity</code>.
	 * @param associationType is the type of considered association.
	 * @param referenceType is the type of the reference <code>ManageableEntity</code>.
	 * @param isSource should be <code>false</code> when the <code>ManageableEntity</code> that
	 * we are augmenting is the destination of the association, it should be <code>true</code> if
	 * we are augmenting the source.
	 * @throws IllegalArgumentException if <code>attributeName</code>, <code>referenceClass</code>
	 * or <code>associationType</code> is <code>null</code>.
	 */
	public AssociationCustomizer(
			final String attributeName,
			final Class<? extends ManageableEntity> referenceClass,
			final String associationType,
			final String referenceType,
			final boolean isSource) {
		this(attributeName, referenceClass, associationType, Collections.singletonList(referenceType), isSource);
	}
	
	/**
	 * Build a new <code>AssociationCustomizer</code> instance given
	 * an EclipseLink attribute name, a reference <code>ManageableEntity</code> class,
	 * an association type, list of reference ME types and a direction of the association.
	 * @param attributeName identifies which mapping to customize.
	 * @param referenceClass is the class of the target reference <code>ManageableEntity</code>.
	 * @param associationType is the type of considered association.
	 * @param referenceTypes is the list of types of the reference <code>ManageableEntity</code>.
	 * @param isSource should be <code>false</code> when the <code>ManageableEntity</code> that
	 * we are augmenting is the destination of the association, it should be <code>true</code> if
	 * we are augmenting the source.
	 * @throws IllegalArgumentException if any object argument is <code>null</code>
	 * or <code>referenceTypes</code> is empty.
	 */	
	public AssociationCustomizer(
			final String attributeName,
			final Class<? extends ManageableEntity> referenceClass,
			final String associationType,
			final List<String> referenceTypes,
			final boolean isSource) {
		super();
		if (attributeName == null) {
			throw new IllegalArgumentException("attributName == null");
		}
		if (referenceClass == null) {
			throw new IllegalArgumentException("referenceClass == null");
		}
		if (associationType == null) {
			throw new IllegalArgumentException("associationType == null");
		}	
		// An empty list is rejected because customize reads element 0 when there is no more than
		// one type.
		if (referenceTypes == null || referenceTypes.isEmpty()) {
			throw new IllegalArgumentException("referenceType == null");
		}
		this.attributeName = attributeName;
		this.referenceMEClass = referenceClass;
		this.associationType = associationType;
		// The list is stored as given, not copied, so later changes by the caller change the query
		// built by customize.
		this.referenceMETypes = referenceTypes;
		this.isSource = isSource;
	}	

	/**
	 * Build a new AssociationCustomizer instance given
	 * an EclipseLink attribute name, a reference <code>ManageableEntity</code> class,
	 * an association type and a reference ME type. This is equivalent to call the
	 * five-argument constructor with <code>isSource</code> parameter set to <code>false</code>.
	 * @param attributeName identifies which mapping to customize.
	 * @param referenceClass is the class of the target reference <code>ManageableEntity</code>.
	 * @param associationType is the type of considered association.
	 * @param referenceType is the type of the reference <code>ManageableEntity</code>.
	 * @throws IllegalArgumentException if <code>attributeName</code>, <code>referenceClass</code>
	 * or <code>associationType</code> is <code>null</code>.
	 */
	public AssociationCustomizer(
			final String attributeName,
			final Class<? extends ManageableEntity> referenceClass,
			final String associationType,
			final String referenceType) {
		this(attributeName, referenceClass, associationType, referenceType, false);
	}
	
	@Override
	public void customize(final ClassDescriptor descriptor) {
		if (descriptor == null) {
			throw new IllegalArgumentException("descriptor == null");
		}
		boolean newMapping = false;
		// The cast assumes any mapping already registered for this attribute is a many-to-many
		// mapping; another kind fails here with a ClassCastException.
		ManyToManyMapping mapping = (ManyToManyMapping)descriptor.getMappingForAttributeName(attributeName);
		// An existing mapping is reused only if it already joins through the association table;
		// any other mapping under this name is replaced by a fresh read-only one-to-many style
		// mapping.
		if (mapping == null || !ASSOC.equals(mapping.getRelationTableName())) {
			mapping = new ManyToManyMapping();
			mapping.setAttributeName(attributeName);
			mapping.setReferenceClass(referenceMEClass);
			mapping.useTransparentCollection();
			mapping.readOnly();
			mapping.setDefinedAsOneToManyMapping(true);
			newMapping = true;
			mapping.setRelationTableName(ASSOC);
			// Direction decides which association column is joined to this entity's GUID: source
			// entities match SOURCE_ME_GUID and reach their peers through DEST_ME_GUID,
			// destinations the reverse.
			if(isSource){
				mapping.addSourceRelationKeyFieldName(ASSOC + ".SOURCE_ME_GUID", ME + ".ENTITY_GUID");
				mapping.addTargetRelationKeyFieldName(ASSOC + ".DEST_ME_GUID", ME + ".ENTITY_GUID");
			} else {
				mapping.addSourceRelationKeyFieldName(ASSOC + ".DEST_ME_GUID", ME + ".ENTITY_GUID");
				mapping.addTargetRelationKeyFieldName(ASSOC + ".SOURCE_ME_GUID", ME + ".ENTITY_GUID");
			}
		}
		final ExpressionBuilder builder = new ExpressionBuilder();
		Expression e;
		// The selection criteria is rebuilt on every call, even for a reused mapping, so it always
		// reflects this customizer's association type and reference types rather than any earlier
		// criteria.
		if (isSource) { 
			// The parameter is bound to this entity's GUID at query time, and the ME table field
			// is the referenced entity, giving one row per association of the chosen type.
			e = builder.getTable(ASSOC).getField("SOURCE_ME_GUID").equal(builder.getParameter(ME + ".ENTITY_GUID"));
			e = e.and(builder.getField(ME + ".ENTITY_GUID").equal(builder.getTable(ASSOC).getField("DEST_ME_GUID")));
		} else {
			e = builder.getTable(ASSOC).getField("DEST_ME_GUID").equal(builder.getParameter(ME + ".ENTITY_GUID"));
			e = e.and(builder.getField(ME + ".ENTITY_GUID").equal(builder.getTable(ASSOC).getField("SOURCE_ME_GUID")));
		}
		e = e.and(builder.getTable(ASSOC).getField("ASSOC_TYPE").equal(associationType));
		// Several reference types become an IN list with no wildcard handling; only a single type
		// may carry '%' as a LIKE pattern.
		if (referenceMETypes.size() > 1) {
			e = e.and(builder.getField(ME + ".ENTITY_TYPE").in(referenceMETypes));
		} else {
			String referenceMEType = referenceMETypes.get(0);
			if (referenceMEType.contains("%")) {
				// escape '_' so that only '%' acts as a wildcard
				String p = referenceMEType.replaceAll("_", "\\\\_");
				e = e.and(builder.getField(ME + ".ENTITY_TYPE").like(p, "\\"));					

			} else {
				e = e.and(builder.getField(ME + ".ENTITY_TYPE").equal(referenceMEType));
			}
		}
		mapping.setSelectionCriteria(e);
		// Only a newly built mapping is added; a reused one is already on the descriptor and has
		// only had its criteria replaced.
		if (newMapping) {
			descriptor.addMapping(mapping);
		}
	}

}
