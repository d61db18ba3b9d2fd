package oracle.sysman.si.extension.util;

import org.eclipse.persistence.config.DescriptorCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;

/**
 * A basic composite of <code>DescriptorCustomizer</code>
 * It is initialized with some <code>DescriptorCustomizer</code> classes 
 * and applies new instances of them in sequence during the customization.
 *
 */
public class CompositeCustomiser implements DescriptorCustomizer {

	private final Class<? extends DescriptorCustomizer>[] customizerClasses;

	/**
	 * This constructor prepares the composite to apply some customizers.
	 * The order in which customizer are instantiated by <code>CompositeCustomiser</code> is
	 * equivalent to the order of <code>Class</code> parameters here.
	 * @param customizerClasses that should be chained.
	 */
	@SafeVarargs
	public CompositeCustomiser(final Class<? extends DescriptorCustomizer>... customizerClasses) {
		// The array is kept as passed; an empty one makes customize do nothing.
		this.customizerClasses = customizerClasses;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.persistence.config.DescriptorCustomizer#customize(org.eclipse.persistence.descriptors.ClassDescriptor)
	 */
	@Override
	public void customize(final ClassDescriptor descriptor) throws Exception {
		for (int i = 0; i < customizerClasses.length; i++) {
			// Each class needs a public no-argument constructor, since a new instance is built on
			// every customize call; customizers run in the order given and the first exception
			// stops the chain.
			DescriptorCustomizer customizer = customizerClasses[i].newInstance();
			customizer.customize(descriptor);
		}
	}

}
