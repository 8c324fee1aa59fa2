/*
 * Runtime-retained method annotation describing one event field: its name, description, type, and
 * a default value that is empty unless set.
 */
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventField {
    public String name();
    public String description();
    public String defaultValue() default "";
    public Class type();
}
