/*
 * Builds the Spring context from example.xml, saves one user per argument through UserService and
 * prints the Result of every query, update, delete and message lookup before closing the context.
 */
package com.elridex.web.example;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.elridex.web.core.QueryFilter;

/**
 * Saves one user per program argument, then prints the Result of each job.
 */
public class Example {

	public static void main(String[] args) {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
				"example.xml");
		UserService service = context.getBean(UserService.class);
		List<User> users = new ArrayList<User>();
		for (String name : args) {
			User user = new User();
			user.setName(name);
			users.add(user);
			System.out.println("save: " + service.save(user));
		}
		System.out.println("findList: " + service.findList(new QueryFilter()));
		// A null filter is accepted; findOne then answers the first row.
		System.out.println("findOne: " + service.findOne(null));
		System.out.println("findForObject: "
				+ service.findForObject("select count(*) n from users"));
		System.out.println("findForList: "
				+ service.findForList("select name from users"));
		QueryFilter filter = new QueryFilter();
		filter.setPageSize(2);
		// Only the page size is set, so findPager picks the page number; the second call asks for
		// page 2, the third and fourth rows.
		System.out.println("findPager page 1: " + service.findPager(filter));
		filter.setPageNum(2);
		System.out.println("findPager page 2: " + service.findPager(filter));
		// Needs at least one argument: with none, users.get(0) throws IndexOutOfBoundsException.
		User first = users.get(0);
		first.setName(first.getName() + " updated");
		System.out.println("update: " + service.update(first));
		System.out.println("delete: "
				+ service.delete(users.get(users.size() - 1).getId()));
		System.out.println("findList: " + service.findList(new QueryFilter()));
		System.out.println("getMessage: "
				+ service.getMessage("welcome", first.getName()));
		context.close();
	}

}
