package org.elberen.orm.common.operation;

import org.elberen.orm.common.operation.result.ElberenResultSet;
import org.elberen.orm.common.type.IndexType;
import org.elberen.orm.common.type.IteratorType;
import org.elberen.orm.entity.ElberenTuple;

/**
 * The interface Elberen index ops.
 *
 * @param <T> the ElberenTuple type parameter
 */
public interface ElberenIndexOps<T extends ElberenTuple> extends ElberenOps<T> {

	/**
	 * Min elberen result set.
	 *
	 * @return the elberen result set
	 */
	ElberenResultSet<T> min();

	/**
	 * Min elberen result set.
	 *
	 * @param key the key
	 * @return the elberen result set
	 */
	ElberenResultSet<T> min(T key);

	/**
	 * Max elberen result set.
	 *
	 * @return the elberen result set
	 */
	ElberenResultSet<T> max();

	/**
	 * Max elberen result set.
	 *
	 * @param key the key
	 * @return the elberen result set
	 */
	ElberenResultSet<T> max(T key);

	/**
	 * Random elberen result set.
	 *
	 * @param value the value
	 * @return the elberen result set
	 */
	ElberenResultSet<T> random(int value);

	/**
	 * Update elberen result set.
	 *
	 * @param tuple the tuple
	 * @return the elberen result set
	 */
	ElberenResultSet<T> update(T tuple);

	/**
	 * Delete elberen result set.
	 *
	 * @param key the key
	 * @return the elberen result set
	 */
	ElberenResultSet<T> delete(T key);

	/**
	 * Count elberen result set.
	 *
	 * @param key the key
	 * @return the elberen result set
	 */
	ElberenResultSet<Long> count(T key);

	/**
	 * Count elberen result set.
	 *
	 * @param key the key
	 * @param iteratorType the iterator type
	 * @return the elberen result set
	 */
	ElberenResultSet<Long> count(T key, IteratorType iteratorType);

	/**
	 * Bsize elberen result set.
	 *
	 * @return the elberen result set
	 */
	ElberenResultSet<Long> bsize();

	/**
	 * Alter index with boolean unique
	 *
	 * @param unique the unique
	 * @param indexType the indexType
	 */
	void alter(boolean unique, IndexType indexType);

	/**
	 * Drop index
	 */
	void drop();

	/**
	 * Rename index.
	 *
	 * @param name the name
	 */
	void rename(String name);
}
