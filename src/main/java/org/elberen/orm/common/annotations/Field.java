/*
 * Declares a field annotation kept at runtime, so reflection can read its integer position.
 */
package org.elberen.orm.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The interface Field.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Field {
	// Has no default, so each use must set a position.
	int position();
}
