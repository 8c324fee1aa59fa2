/*
 * Runtime annotation for methods, fields or types describing one proxy field; required defaults to
 * false and defaultValue to empty.
 */
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD,ElementType.FIELD,ElementType.TYPE})
public @interface ProxyField {
    public String name();
    public String description();
    public boolean required() default false;
    public String defaultValue() default "";

    //data_type
    public Class type();

}
