package org.elberen.orm.common.exception;

/**
 * The class Elberen index NPE.
 */
public class ElberenIndexNullPointerException extends ElberenORMException {

}
