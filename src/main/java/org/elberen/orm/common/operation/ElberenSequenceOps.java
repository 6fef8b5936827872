package org.elberen.orm.common.operation;

import org.elberen.orm.common.operation.result.ElberenResultSet;

/**
 * The interface Elberen sequence ops.
 */
public interface ElberenSequenceOps extends ElberenOps {

	/**
	 * Next elberen result set.
	 *
	 * @return the elberen result set
	 */
	ElberenResultSet<Long> next();

	/**
	 * Alter.
	 *
	 * @param start the start
	 * @param min the min
	 * @param max the max
	 * @param cycle the cycle
	 * @param cache the cache
	 */
	void alter(long start, long min, long max, boolean cycle, long cache);

	/**
	 * Reset.
	 */
	void reset();

	/**
	 * Set.
	 *
	 * @param start the start
	 */
	void set(long start);

	/**
	 * Drop.
	 */
	void drop();
}
