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
 * Marks a class as the handler of one module's event action; value is its description.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventHandler {
    public String value();
    public String moduleCode();
    public String actionName();
}
