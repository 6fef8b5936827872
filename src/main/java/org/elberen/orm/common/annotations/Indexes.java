/*
 * Declares a class-level annotation that is kept at runtime and inherited by subclasses, and that
 * groups several Index annotations on one type.
 */
package org.elberen.orm.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The interface Table indices.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Indexes {
	// Required, though an empty array is still allowed.
	Index[] indexList();
}
