/*
 * Implements the generic service on a MyBatis SqlSessionTemplate, building statement ids from the
 * subclass's getNamespace() plus a fixed suffix. Each operation creates a new Result and stores
 * fetched or saved data as its return object. findOne, findList and findPager all run the same
 * selectList statement with the QueryFilter as parameter. findForObject and findForList instead
 * pass a raw string to fixed statements in the query namespace. Only findList turns a thrown
 * exception into an error message; the other methods let exceptions propagate.
 */
package com.elridex.web.core;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import org.apache.ibatis.session.RowBounds;
import org.apache.log4j.Logger;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;

public abstract class BaseServiceImpl<T, K extends Serializable> implements
		BaseService<T, K> {

	private static Logger logger = Logger.getLogger(BaseServiceImpl.class);

	@Autowired
	protected SqlSessionTemplate sessionTemplate;

	@Autowired
	protected MessageSource messageSource;

	public abstract String getNamespace();

	@Override
	public Result save(T entity) {
		logger.debug("save");
		Result result = new Result();
		sessionTemplate.insert(getStatement("save"), entity);
		// The same entity object handed to insert is returned to the caller.
		result.setReturnObj(entity);
		return result;
	}

	@Override
	public Result delete(K id) {
		logger.debug("delete");
		Result result = new Result();
		sessionTemplate.delete(getStatement("delete"), id);
		return result;
	}

	@Override
	public Result update(T entity) {
		logger.debug("update");
		Result result = new Result();
		sessionTemplate.update(getStatement("update"), entity);
		return result;
	}

	@Override
	public Result findOne(QueryFilter filter) {
		logger.debug("findOne");
		Result result = new Result();
		// A null filter is replaced with an empty one so the selectList statement still receives a
		// parameter object.
		if (filter == null) {
			filter = new QueryFilter();
		}
		List<T> list = sessionTemplate
				.<T> selectList(getStatement("selectList"), filter);
		// With zero rows the return object stays unset; with several rows the first is taken, so
		// no error is reported for either case.
		if (list.size() == 1) {
			result.setReturnObj(list.get(0));
		}
		if (list.size() > 1) {
			logger.debug("findOne");
			result.setReturnObj(list.get(0));
		}
		return result;
	}

	@Override
	public Result findForObject(String sql) {
		logger.debug("findForObject");
		Result result = new Result();
		// Uses a fixed statement id outside this service's namespace, so the string is the only
		// parameter.
		List<T> list = sessionTemplate.<T> selectList("query.findOne", sql);
		if (list.size() == 1) {
			result.setReturnObj(list.get(0));
		}
		if (list.size() > 1) {
			result.setReturnObj(list.get(0));
		}
		return result;
	}

	@Override
	public Result findForList(String sql) {
		logger.debug("findForList");
		Result result = new Result();
		result.setReturnObj(sessionTemplate.selectList("query.list", sql));
		return result;
	}

	@Override
	public Result findList(QueryFilter filter) {
		logger.debug("findList");
		Result result = new Result();
		try {
			result.setReturnObj(sessionTemplate.selectList(
					getStatement("selectList"), filter));
		} catch (Exception e) {
			result.addErrormsg(e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public Result findPager(QueryFilter filter) {
		logger.debug("findPager");
		Result result = new Result();
		Integer pageSize = filter.getPageSize();
		Integer pageNum = filter.getPageNum();
		// default paging values when not given
		if (pageSize == null) {
			filter.setPageSize(10);
		}
		if (pageNum == null) {
			filter.setPageNum(1);
		}
		result.setReturnObj(sessionTemplate.selectList(getStatement("selectList"),
				filter, new RowBounds((filter.getPageNum() - 1)
						* filter.getPageSize(), filter.getPageSize())));
		return result;
	}

	public String getMessage(String message, Object... objs) {
		return messageSource.getMessage(message, objs, Locale.getDefault());
	}

	protected String getStatement(String id) {
		// For getNamespace() "a.b" and id "save" this yields "a.b.save".
		return new StringBuilder().append(getNamespace()).append(".")
				.append(id).toString();
	}

}
