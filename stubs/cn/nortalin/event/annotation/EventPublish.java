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
 * Marks a class as an event object that is published, with the way it is delivered.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventPublish {
    public PublishType type();

    public enum PublishType {
        LOCAL, REMOTE
    }
}
