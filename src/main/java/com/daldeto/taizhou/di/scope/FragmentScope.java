/*
 * Declares a javax.inject scope annotation that is kept at runtime and recorded in javadoc.
 */
package com.daldeto.taizhou.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
