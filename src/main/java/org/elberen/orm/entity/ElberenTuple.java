package org.elberen.orm.entity;

/**
 * The base class of entity classes.
 */
public abstract class ElberenTuple {
}
