package org.elberen.orm.common.type;

/**
 * The Tarantool index types.
 */
public enum IndexType {
	TREE, HASH, BITSET, RTREE
}
