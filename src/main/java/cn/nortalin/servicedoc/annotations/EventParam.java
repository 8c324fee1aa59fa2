/*
 * Runtime method annotation wrapping an array of EventField entries, so one method can declare
 * several event fields.
 */
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventParam {
    public EventField[] value();
}
