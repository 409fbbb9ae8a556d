package com.elridex.web.core;

/**
 * The parameter of the mapper's selectList; paging values stay null until set.
 */
public class QueryFilter {

	private Integer pageSize;

	private Integer pageNum;

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getPageNum() {
		return pageNum;
	}

	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}

}
