package org.elberen.orm.common.exception;

/**
 * The class Elberen ORM exception.
 */
public class ElberenORMException extends RuntimeException {

}
