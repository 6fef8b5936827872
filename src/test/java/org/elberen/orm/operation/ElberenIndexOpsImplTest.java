/*
 * Integration tests against a Tarantool server at localhost:3301. Before each test, the Person
 * space is rebuilt with a primary and a secondary index and three tuples. The tests then drive
 * ElberenIndexOpsImpl through reads, updates, deletes, counts and schema changes.
 */
package org.elberen.orm.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.elberen.orm.common.annotations.Field;
import org.elberen.orm.common.annotations.Index;
import org.elberen.orm.common.annotations.Indexes;
import org.elberen.orm.common.type.IndexType;
import org.elberen.orm.common.type.IteratorType;
import org.elberen.orm.entity.ElberenTuple;
import org.junit.Before;
import org.junit.Test;
import org.tarantool.TarantoolClient;
import org.tarantool.TarantoolClientConfig;
import org.tarantool.TarantoolClientImpl;

/**
 * Tests of ElberenIndexOpsImpl.
 */
public class ElberenIndexOpsImplTest {
	/**
	 * One static client is shared by all tests.
	 */
	private static final TarantoolClient client = new TarantoolClientImpl("localhost:3301", new TarantoolClientConfig());

	/**
	 * A test entity.
	 */
	@Indexes(indexList = {@Index(name = "primary", parts = {1}), @Index(name = "secondary", parts = {3, 2})})
	public static class Person extends ElberenTuple {
		// These positions match the tuple fields, so secondary parts {3, 2} key on city and then
		// name.
		@Field(position = 1)
		Long id;
		@Field(position = 2)
		String name;
		@Field(position = 3)
		String city;
	}

	@Before
	public void setUp() {
		// Dropping any existing space makes each test start from the same three tuples.
		client.syncOps().eval("if box.space.Person then box.space.Person:drop() end"
				+ " local s = box.schema.space.create('Person') s:create_index('primary')"
				+ " s:create_index('secondary', {parts = {3, 'string', 2, 'string'}})"
				+ " for _, t in ipairs({...}) do s:insert(t) end",
				List.of(1, "ann", "oslo"), List.of(2, "bob", "oslo"), List.of(3, "cat", "rome"));
	}

	@Test
	public void readsUpdatesDeletesAndCounts() {
		var primary = new ElberenIndexOpsImpl<>(client, Person.class, "primary");
		var secondary = new ElberenIndexOpsImpl<>(client, Person.class, "secondary");
		Person key = new Person();
		key.city = "oslo";
		// Only city is set, so the key is ["oslo"]; the greatest oslo entry by name is bob.
		Person person = secondary.max(key).get().get(0);
		assertEquals(Long.valueOf(2), person.id);
		assertEquals("bob", person.name);
		person.city = "rome";
		// The key is id 2, and the update rewrites every field, moving bob to rome.
		assertEquals("rome", primary.update(person).get().get(0).city);
		key.city = "rome";
		// Rome now holds bob and cat.
		assertEquals(Long.valueOf(2), secondary.count(key).get().get(0));
		// Only ann's entry, keyed ("oslo", "ann"), sorts before "rome".
		assertEquals(Long.valueOf(1), secondary.count(key, IteratorType.LT).get().get(0));
		assertEquals("bob", primary.delete(person).get().get(0).name);
		// The second delete finds nothing, so the nil result yields an empty set.
		assertTrue(primary.delete(person).get().isEmpty());
		assertTrue(primary.bsize().get().get(0) > 0);
	}

	@Test
	public void altersRenamesAndDrops() {
		var secondary = new ElberenIndexOpsImpl<>(client, Person.class, "secondary");
		secondary.alter(false, IndexType.TREE);
		secondary.rename("renamed");
		assertEquals(List.of(false), secondary.eval("return box.space.Person.index.renamed.unique"));
		// An empty Person gives an empty key, and ALL counts all three tuples under the new name.
		assertEquals(Long.valueOf(3), secondary.count(new Person(), IteratorType.ALL).get().get(0));
		secondary.drop();
		// drop uses the renamed index name.
		assertEquals(List.of(true), secondary.eval("return box.space.Person.index.renamed == nil"));
	}
}
