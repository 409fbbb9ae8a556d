package com.elridex.web.example;

import org.springframework.stereotype.Service;

import com.elridex.web.core.BaseServiceImpl;

/**
 * Every job of the library for users, through the mapper of namespace "user".
 */
@Service
public class UserService extends BaseServiceImpl<User, Integer> {

	@Override
	public String getNamespace() {
		return "user";
	}

}
