package descriptors;

import meta.Param;

/**
 * Describes a type with its parameters and an enclosing parent descriptor.
 */
public interface Descriptor {

	Class<?> getType();

	Param[] getParams();

	Descriptor getParent();
}
