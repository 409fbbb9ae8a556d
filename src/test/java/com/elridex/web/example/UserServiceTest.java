/*
 * Runs UserService against the database configured in example.xml, building a new context before
 * each test and closing it after, and the tests expect an empty users table with ids restarting at
 * 1 each time. The helpers save and all unwrap the entity or list from the returned Result.
 */
package com.elridex.web.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import com.elridex.web.core.QueryFilter;
import com.elridex.web.core.Result;

public class UserServiceTest {

	private ClassPathXmlApplicationContext context;

	private UserService service;

	@Before
	public void start() {
		context = new ClassPathXmlApplicationContext("example.xml");
		service = context.getBean(UserService.class);
	}

	@After
	public void stop() {
		context.close();
	}

	private User save(String name) {
		User user = new User();
		user.setName(name);
		// Returns the saved entity from the Result, carrying the id the database assigned.
		return service.save(user).getReturnObj();
	}

	private List<User> all() {
		return service.findList(new QueryFilter()).getReturnObj();
	}

	@Test
	public void saveReturnsTheEntityWithItsNewId() {
		assertEquals(Integer.valueOf(1), save("ann").getId());
		assertEquals(Integer.valueOf(2), save("bob").getId());
	}

	@Test
	public void updateAndDelete() {
		User ann = save("ann");
		User bob = save("bob");
		ann.setName("anna");
		assertEquals(1, service.update(ann).getResultCode());
		service.delete(bob.getId());
		assertEquals("[User(1, anna)]", all().toString());
	}

	@Test
	public void findOneAnswersTheFirstRow() {
		// An empty table yields a null entity, not an error.
		assertNull(service.findOne(new QueryFilter()).getReturnObj());
		save("ann");
		save("bob");
		assertEquals("User(1, ann)", service.findOne(null).getReturnObj()
				.toString());
	}

	@Test
	public void findListAnswersRowsOrRecordsItsError() {
		save("ann");
		save("bob");
		assertEquals("[User(1, ann), User(2, bob)]", all().toString());
		// Dropping the table makes the next query fail; findList reports this through code 0 and
		// an error message naming USERS instead of throwing.
		new JdbcTemplate(context.getBean(DataSource.class))
				.execute("drop table users");
		Result result = service.findList(new QueryFilter());
		assertEquals(0, result.getResultCode());
		assertEquals(true, result.getErrormsg().contains("USERS"));
	}

	@Test
	public void findForObjectAndFindForListRunTheGivenSql() {
		save("ann");
		save("bob");
		// The column alias n comes back as key N, so rows are maps keyed by upper-case column
		// names.
		assertEquals("{N=2}", service.findForObject(
				"select count(*) n from users").getReturnObj().toString());
		assertEquals("[{NAME=ann}, {NAME=bob}]", service.findForList(
				"select name from users order by id").getReturnObj().toString());
	}

	@Test
	public void findPagerAnswersOnePage() {
		save("ann");
		save("bob");
		save("cy");
		QueryFilter filter = new QueryFilter();
		filter.setPageSize(2);
		filter.setPageNum(2);
		// Page 2 with size 2 skips ann and bob, leaving only cy.
		assertEquals("[User(3, cy)]", service.findPager(filter).getReturnObj()
				.toString());
		filter = new QueryFilter();
		// With neither value set, findPager writes the defaults 10 and 1 into the caller's filter,
		// so all three rows fit one page.
		assertEquals(3, service.findPager(filter).<List<User>> getReturnObj()
				.size());
		assertEquals(Integer.valueOf(10), filter.getPageSize());
		assertEquals(Integer.valueOf(1), filter.getPageNum());
	}

	@Test
	public void getMessageFillsItsArgument() {
		assertEquals("Welcome, ann!", service.getMessage("welcome", "ann"));
	}

}
