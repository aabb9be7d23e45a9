package components;

import com.google.firebase.components.ComponentFactory;

/** Stands for Firebase's {@code com.google.firebase.components.ComponentFactory}. */
public interface InstanceFactory extends ComponentFactory<Object> {
}
