/*
 * Runtime type-level annotation holding a module code and module name; both must be given, since
 * neither has a default.
 */
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ProxyServcieNotes {
    public String moduleCode();
    public String moduleName();
}
