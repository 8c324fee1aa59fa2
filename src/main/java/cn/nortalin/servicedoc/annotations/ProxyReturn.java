/*
 * Runtime method annotation for a return value; both members have defaults, so a bare use gives
 * Void.class and an empty description.
 */
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ProxyReturn {
    public Class value() default Void.class;
    public String description() default "";
}
