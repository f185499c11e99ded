package com.eltelix.partybuildingredcloud.gbhelp.dagger.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 *
 *
 * 标记本地数据仓库
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Local
{
}
