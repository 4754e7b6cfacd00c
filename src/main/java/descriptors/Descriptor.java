package descriptors;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 * Describes a type with its subscriber methods and an enclosing parent descriptor.
 */
public interface Descriptor {

	Class<?> getType();

	SubscriberMethod[] getSubscriberMethods();

	Descriptor getParent();
}
