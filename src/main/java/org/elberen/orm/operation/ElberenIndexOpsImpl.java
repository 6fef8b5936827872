/*
 * Runs one index's operations on a Tarantool space by evaluating Lua that addresses the space by
 * the entity class's simple name and the index by its current name. The constructor reads this
 * index's key positions from the class's Indexes annotation and collects the Field-annotated
 * fields by position. key() turns an entity into a lookup key, entity() turns a returned tuple
 * back into an entity, and number() reads a numeric result. The index name is the only mutable
 * state, and rename changes it so that later calls target the new name.
 */
package org.elberen.orm.operation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.elberen.orm.common.annotations.Indexes;
import org.elberen.orm.common.exception.ElberenIndexNullPointerException;
import org.elberen.orm.common.operation.ElberenIndexOps;
import org.elberen.orm.common.operation.result.ElberenResultSet;
import org.elberen.orm.common.type.IndexType;
import org.elberen.orm.common.type.IteratorType;
import org.elberen.orm.entity.ElberenTuple;
import org.tarantool.TarantoolClient;

/**
 * The index operations of an entity's space, run on a Tarantool server.
 */
public class ElberenIndexOpsImpl<T extends ElberenTuple> implements ElberenIndexOps<T> {
	private final TarantoolClient client;
	private final Class<T> type;
	private final int[] parts;
	/**
	 * A TreeMap keeps positions ascending, so update operations and entity filling both run in
	 * position order.
	 */
	private final Map<Integer, Field> fields = new TreeMap<>();
	private String name;

	public ElberenIndexOpsImpl(TarantoolClient client, Class<T> type, String name) {
		this.client = client;
		this.type = type;
		this.name = name;
		// If no listed index has this name, ElberenIndexNullPointerException is thrown; a class
		// without Indexes fails here with a NullPointerException.
		this.parts = Arrays.stream(type.getAnnotation(Indexes.class).indexList()).filter(index -> index.name().equals(name))
				.findFirst().orElseThrow(ElberenIndexNullPointerException::new).parts();
		for (Field field : type.getDeclaredFields()) {
			if (field.isAnnotationPresent(org.elberen.orm.common.annotations.Field.class)) {
				// This lets value() and entity() read and write non-public fields.
				field.setAccessible(true);
				fields.put(field.getAnnotation(org.elberen.orm.common.annotations.Field.class).position(), field);
			}
		}
	}

	private List<?> call(String method, Object... args) {
		// Arguments reach Lua as the vararg list, and the parentheses around the call keep only
		// its first return value.
		return client.syncOps().eval("return (box.space." + type.getSimpleName() + ".index." + name + ":" + method + "(...))", args);
	}

	private Object value(Field field, T tuple) {
		try {
			return field.get(tuple);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private List<Object> key(T tuple) {
		List<Object> key = new ArrayList<>();
		// Keys follow the index's part order, not field order: for parts {3, 2}, city comes first,
		// then name.
		for (int position : parts) {
			Object value = value(fields.get(position), tuple);
			if (value == null) {
				// Stopping at the first null gives a prefix key: city "oslo" with a null name
				// yields ["oslo"], and a null first part yields an empty key.
				break;
			}
			key.add(value);
		}
		return key;
	}

	private ElberenResultSet<T> entity(String method, Object... args) {
		// A Lua nil result arrives as null and gives an empty result set.
		List<?> tuple = (List<?>) call(method, args).get(0);
		List<T> list = new ArrayList<>();
		if (tuple != null) {
			try {
				T entity = type.getDeclaredConstructor().newInstance();
				for (Map.Entry<Integer, Field> field : fields.entrySet()) {
					// Tuple positions are 1-based, so position 3 reads index 2; positions beyond
					// the tuple's length are set to null.
					Object value = field.getKey() <= tuple.size() ? tuple.get(field.getKey() - 1) : null;
					// Decoded numbers may be another Number subtype, so they are widened to long
					// only for Long fields.
					field.getValue().set(entity, value instanceof Number && field.getValue().getType() == Long.class ? ((Number) value).longValue() : value);
				}
				list.add(entity);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return () -> list;
	}

	private ElberenResultSet<Long> number(String method, Object... args) {
		List<Long> list = List.of(((Number) call(method, args).get(0)).longValue());
		return () -> list;
	}

	@Override
	public ElberenResultSet<T> min() {
		return entity("min");
	}

	@Override
	public ElberenResultSet<T> min(T key) {
		return entity("min", key(key));
	}

	@Override
	public ElberenResultSet<T> max() {
		return entity("max");
	}

	@Override
	public ElberenResultSet<T> max(T key) {
		return entity("max", key(key));
	}

	@Override
	public ElberenResultSet<T> random(int value) {
		return entity("random", value);
	}

	@Override
	public ElberenResultSet<T> update(T tuple) {
		List<Object> operations = new ArrayList<>();
		// Every mapped field, key fields and nulls included, is assigned with "=" at its position.
		fields.forEach((position, field) -> operations.add(Arrays.asList("=", position, value(field, tuple))));
		return entity("update", key(tuple), operations);
	}

	@Override
	public ElberenResultSet<T> delete(T key) {
		return entity("delete", key(key));
	}

	@Override
	public ElberenResultSet<Long> count(T key) {
		return count(key, IteratorType.EQ);
	}

	@Override
	public ElberenResultSet<Long> count(T key, IteratorType iteratorType) {
		// The iterator goes to Lua by its enum name inside an options table.
		return number("count", key(key), Map.of("iterator", iteratorType.name()));
	}

	@Override
	public ElberenResultSet<Long> bsize() {
		return number("bsize");
	}

	@Override
	public void alter(boolean unique, IndexType indexType) {
		call("alter", Map.of("unique", unique, "type", indexType.name()));
	}

	@Override
	public void drop() {
		call("drop");
	}

	@Override
	public void rename(String name) {
		call("rename", name);
		// The name changes only after the server call returns, so a failed rename leaves calls on
		// the old name.
		this.name = name;
	}

	@Override
	public Object eval(String expression) {
		// The expression runs as given, with no arguments and no reference to this index.
		return client.syncOps().eval(expression);
	}
}
