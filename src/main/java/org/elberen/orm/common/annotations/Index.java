/*
 * Runtime-visible annotation giving an index's name and the field positions forming its key.
 */
package org.elberen.orm.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The interface Index.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Index {
	String name();

	int[] parts();
}
