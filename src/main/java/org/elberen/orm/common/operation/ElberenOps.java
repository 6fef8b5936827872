package org.elberen.orm.common.operation;

/**
 * The operation charged of execute operations based
 * on some input parameters.
 *
 * @param <T> the type parameter
 */
public interface ElberenOps<T> {


	/**
	 * Eval.
	 *
	 * @param expression the expression
	 * @return the Object
	 */
	Object eval(String expression);
}
