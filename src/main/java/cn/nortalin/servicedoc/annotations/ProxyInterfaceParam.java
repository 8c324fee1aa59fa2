/*
 * Runtime type-level annotation carrying a single parameter name, paramName, which has no default
 * and must be given.
 */
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ProxyInterfaceParam {
    public String paramName();
}
