package descriptors;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 * Describes a type with its parameters and an enclosing parent descriptor.
 */
public interface Descriptor {

	Class<?> getType();

	SubscriberMethod[] getParams();

	Descriptor getParent();
}
