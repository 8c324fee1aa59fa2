/*
 * Read at runtime from methods; since falls back to "1.0.0" when omitted, while value has no
 * default and must be set.
 */
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口注解类
 * value 接口名称
 * since 接口提供版本
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ProxyOperation {
    public String value();
    public String since() default "1.0.0";
}
