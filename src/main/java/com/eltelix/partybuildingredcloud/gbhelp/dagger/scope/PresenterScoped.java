package com.eltelix.partybuildingredcloud.gbhelp.dagger.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 *
 * 标记Presenter Scope
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PresenterScoped
{
}
