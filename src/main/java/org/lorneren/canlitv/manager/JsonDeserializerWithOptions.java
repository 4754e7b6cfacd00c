package org.lorneren.canlitv.manager;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.JsonParseException;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class JsonDeserializerWithOptions<T>  implements JsonDeserializer<T> {

    /**
     * Field annotation type used to signify that the field is required and must
     * be non-null in the deserialized object.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RequiredField {
    }

    @Override
    public T deserialize(JsonElement jsonElement, Type type,
                         JsonDeserializationContext jsonDeserializationContext) {
        /*
         * Use the standard deserialization to create the type specified by
         * `type` from the JSON.
         */
        T instance = new Gson().fromJson(new JsonTreeReader(jsonElement), type);
        /*
         * Inspect all the elements/fields in the object that was just
         * deserialized and check them for @RequiredField.
         */
        for(Field field: instance.getClass().getDeclaredFields()) {
            if(field.getAnnotation(RequiredField.class) != null) {
                /*
                 * Check if this field is null.
                 */
                try {
                    // Required so that private fields can be read.
                    field.setAccessible(true);
                    if(field.get(instance) == null) {
                        // Stops at the first null required field and puts its name in the message.
                        throw new JsonParseException("Missing field in JSON: "
                                + field.getName());
                    }
                } catch (IllegalArgumentException ex) {
                } catch (IllegalAccessException ex) {
                }
            }
        }

        return instance;
    }

}
