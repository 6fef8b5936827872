package org.elberen.orm.common.type;

/**
 * The Tarantool iterator types.
 */
public enum IteratorType {
	EQ, REQ, ALL, LT, LE, GE, GT, BITS_ALL_SET, BITS_ANY_SET, BITS_ALL_NOT_SET, OVERLAPS, NEIGHBOR
}
