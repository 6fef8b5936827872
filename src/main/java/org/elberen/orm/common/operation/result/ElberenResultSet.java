package org.elberen.orm.common.operation.result;

import java.util.List;

/**
 * The interface Elberen result set.
 *
 * @param <T> the type parameter
 */
public interface ElberenResultSet<T> {
	/**
	 * Get list.
	 *
	 * @return the list
	 */
	List<T>get();
}
