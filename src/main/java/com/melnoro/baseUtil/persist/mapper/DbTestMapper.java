package com.melnoro.baseUtil.persist.mapper;

/**
 * 数据库连通性检测（MyBatis mapper），如执行"select 1"
 */
public interface DbTestMapper {

    String dbStatusTest();
}
