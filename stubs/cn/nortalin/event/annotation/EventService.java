/*
 * Stand-in for the maker's event framework, which no registry serves: only the members that
 * EventResourceLoader reads.
 */
package cn.nortalin.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as the event service of one module; eventClass Void.class names no class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventService {
    public String moduleCode();
    public String moduleName();
    public Class eventClass() default Void.class;
}
