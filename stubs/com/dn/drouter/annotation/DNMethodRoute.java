// Replacement (stubs/) for the maker's routing helper com.dn.drouter: the method-route annotation.
package com.dn.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a route provider as reachable through ARouteHelper.build(value).invoke(...)
 * once the provider is bound with ARouteHelper.bindRouteProvider.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DNMethodRoute {
    String value();
}
