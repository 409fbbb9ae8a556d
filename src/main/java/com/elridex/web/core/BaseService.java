/*
 * Defines generic persistence operations on entities of type E keyed by K, each reporting its
 * outcome through a Result.
 */
package com.elridex.web.core;

import java.io.Serializable;

public interface BaseService<E, K extends Serializable> {

	Result save(E entity);

	Result delete(K id);

	Result update(E entity);

	Result findOne(QueryFilter queryFilter);

	Result findForObject(String sql);

	Result findForList(String sql);

	Result findList(QueryFilter queryFilter);

	Result findPager(QueryFilter queryFilter);

}
