/*
 * Runtime annotation for methods or types naming an event operation and its action name; since
 * defaults to "1.0.0".
 */
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD,ElementType.TYPE})
public @interface EventOperation {
    public String value();
    public String since() default "1.0.0";
    // Marked deprecated; when omitted it defaults to Void.class.
    @Deprecated
    public Class eventClass() default Void.class;
    public String actionName();
}
